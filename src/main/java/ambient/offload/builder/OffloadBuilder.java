/*
 * Gathers layout elements in a list and wraps them in one GroupElement on build. Bitmaps go to the
 * front of the list and everything else goes to the end. The two text methods make TextElements
 * bound to a time format and placed at a translation of (x, y), with identity rotation and the
 * default style when none is given.
 */
package ambient.offload.builder;

import android.graphics.Bitmap;

import ambient.offload.layout.BitmapElement;
import ambient.offload.layout.GroupElement;
import ambient.offload.layout.LayoutElement;
import ambient.offload.layout.RotationGroupBuilder;
import ambient.offload.layout.TextElement;
import ambient.offload.layout.TranslationBuilder;
import ambient.offload.binding.TimeFormatBindings;
import ambient.offload.text.FrameSource;
import ambient.offload.text.TextStyle;

public final class OffloadBuilder {
  public final java.util.ArrayList<LayoutElement> elements = new java.util.ArrayList<LayoutElement>();

  /**
   * Inserting at index 0 puts each bitmap ahead of everything added so far. Adding A and then B
   * gives [B, A, ...].
   */
  public OffloadBuilder addBitmap(Bitmap bitmap) {
    this.elements.add(0, new BitmapElement(bitmap));
    return this;
  }

  public OffloadBuilder addElement(LayoutElement element) {
    this.elements.add(element);
    return this;
  }

  public OffloadBuilder addStyledText(boolean hasLeadingZero, FrameSource frames, float x, float y, TextStyle style) {
    TranslationBuilder translationprovider = new TranslationBuilder(x, y);
    java.util.ArrayList<LayoutElement> arraylist = this.elements;
    // This binds the 24-hour hour format. A null style falls back to TextStyle.DEFAULT.
    TextElement textelement = new TextElement(TimeFormatBindings.hour24Format(hasLeadingZero), frames, (style != null)?(style) : (TextStyle.DEFAULT), RotationGroupBuilder.IDENTITY, translationprovider);
    arraylist.add(textelement);
    return this;
  }

  public OffloadBuilder addTextAligned(boolean hasLeadingZero, FrameSource frames, float x, float y, TextStyle style) {
    TranslationBuilder translationprovider = new TranslationBuilder(x, y);
    java.util.ArrayList<LayoutElement> arraylist = this.elements;
    // This works like addStyledText but binds the minute format.
    TextElement textelement = new TextElement(TimeFormatBindings.minuteFormat(hasLeadingZero), frames, (style != null)?(style) : (TextStyle.DEFAULT), RotationGroupBuilder.IDENTITY, translationprovider);
    arraylist.add(textelement);
    return this;
  }

  /**
   * Each call builds a new group from the current list. The list is not cleared, so later adds
   * followed by another build include the earlier elements.
   */
  public LayoutElement build() {
    GroupElement elementgroup = new GroupElement();
    for (LayoutElement element : this.elements) {
      elementgroup.addChild(element);
    }
    return elementgroup;
  }
}
