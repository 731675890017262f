/*
 * Describes one choosable effect option: its texts, a thumbnail loaded through a context, and an
 * enabled flag.
 */
package app.obtalia.model;

import android.content.Context;
import android.graphics.Bitmap;

public interface EffectCandidate {
    String getTitle();

    String getDescription();

    String getName();

    Bitmap loadThumbnail(Context context);

    boolean isEnabled();
}
