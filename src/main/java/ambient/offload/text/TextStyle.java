/*
 * Pairs a text alignment with a color binding. The no-argument form gives centered, opaque white
 * text. The constructor passes the color to OffloadUtil.withListener under the TEXT_COLOR
 * capability before storing it.
 */
package ambient.offload.text;

import android.graphics.Color;

import ambient.offload.layout.OffloadUtil;
import ambient.offload.binding.Binding;
import ambient.offload.binding.BindingCapabilities;

public final class TextStyle {
  /**
   * A shared instance, used by OffloadBuilder when a caller passes a null style.
   */
  public static final TextStyle DEFAULT = new TextStyle();

  public final TextAlignment alignment;
  public final Binding<Color> color;

  public TextStyle() {
    // 0xFFFFFFFF in ARGB is fully opaque white.
    this(TextAlignment.CENTER, Binding.of(Color.valueOf(0xFFFFFFFF)));
  }

  public TextStyle(TextAlignment alignment, Binding<Color> color) {
    this.alignment = alignment;
    OffloadUtil.withListener(color, BindingCapabilities.Capability.TEXT_COLOR, "color");
    this.color = color;
  }

  public TextAlignment getAlignment() {
    return this.alignment;
  }

  public Binding<Color> getColor() {
    return this.color;
  }

  public  enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT,
    ;

    TextAlignment() {
    }
  }
}
