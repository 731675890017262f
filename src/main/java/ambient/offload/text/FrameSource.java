/*
 * Abstract base for frame sources. Its constructor runs OffloadUtil.checkSupported before any
 * subclass setup, and each subclass implements measure to return an int.
 */
package ambient.offload.text;

import android.annotation.Hide;
import android.content.Context;

import ambient.offload.layout.OffloadBundle;
import ambient.offload.layout.OffloadUtil;

public abstract class FrameSource {
  public FrameSource() {
    OffloadUtil.checkSupported();
  }

  @Hide
  public abstract int measure(Context context, OffloadBundle bundle);
}
