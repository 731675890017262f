/*
 * Wraps a sprite sheet as a text frame source, with an optional character mapping and optional
 * font metrics. The constructor checks that the mapping fits within the sheet's frame count.
 * measure converts the sheet into a resource, attaches font info built from the mapping and
 * metrics, registers the resource with the bundle and returns its id.
 */
package ambient.offload.text;

import android.annotation.Hide;
import android.content.Context;
import android.graphics.Paint;

import com.google.android.clockwork.ambient.offload.types.FontInfo;
import com.google.android.clockwork.ambient.offload.types.FontMetrics;
import com.google.android.clockwork.ambient.offload.types.SpriteSheetPngResource;

import ambient.offload.layout.OffloadBundle;
import ambient.offload.layout.SpriteSheetBase;

import java.util.Objects;

public final class PngStripFrameSource extends FrameSource {
  public final char[] frameMapping;
  public final SpriteSheetBase pngStrip;
  /**
   * This may be null, in which case no metrics are attached.
   */
  public final Paint.FontMetrics fontMetrics;

  public PngStripFrameSource(SpriteSheetBase pngStrip, char[] frameMapping, Paint.FontMetrics fontMetrics) {
    this.pngStrip = Objects.requireNonNull(pngStrip, "pngStrip");
    // A null mapping skips the check. A mapping as long as the frame count is allowed: 10
    // characters for 10 frames passes, while 11 throws.
    if (frameMapping != null && frameMapping.length > pngStrip.getCount()) {
      throw new IllegalArgumentException("Frame mapping is larger than PNG strip frame count");
    }
    this.frameMapping = frameMapping;
    this.fontMetrics = fontMetrics;
  }

  @Override
  @Hide
  public int measure(Context context, OffloadBundle data) {
    // Builds a sprite-sheet resource, registers it with the bundle and returns its id, which a StringResource names as its font.
    SpriteSheetPngResource resource = this.pngStrip.toResource(context);
    // A new FontInfo replaces whatever toResource set, so family and metrics come only from this
    // object.
    resource.fontInfo = new FontInfo();
    if (frameMapping != null) {
      // The mapping characters are stored, in order, as the font family string.
      resource.fontInfo.family = new String(frameMapping);
    }
    if (fontMetrics != null) {
      resource.fontInfo.metrics = new FontMetrics();
      // Fields are copied across under matching names; float values are truncated toward zero by
      // the int cast.
      resource.fontInfo.metrics.ascent = (int) fontMetrics.ascent;
      resource.fontInfo.metrics.bottom = (int) fontMetrics.bottom;
      resource.fontInfo.metrics.descent = (int) fontMetrics.descent;
      resource.fontInfo.metrics.leading = (int) fontMetrics.leading;
      resource.fontInfo.metrics.top = (int) fontMetrics.top;
    }
    // The resource must be registered before its id is returned, so that the id refers to
    // something in the bundle.
    data.addSpriteSheet(resource);
    return resource.id;
  }
}
