package ambient.offload.layout;

import android.annotation.Hide;
import android.content.Context;
import android.graphics.Color;
import android.util.Pair;

import com.google.android.clockwork.ambient.offload.types.BindableColor;
import com.google.android.clockwork.ambient.offload.types.BindableString;
import com.google.android.clockwork.ambient.offload.types.StringResource;

import ambient.offload.binding.Binding;
import ambient.offload.binding.BindingCapabilities;
import ambient.offload.text.FrameSource;
import ambient.offload.text.TextStyle;

import java.util.Objects;
import java.util.Optional;

/**
 * Draws text in an ambient layout.
 */
public final class TextElement extends LayoutElement {

  public final Binding<String> content;
  public final TextStyle textStyle;
  public final FrameSource font;

  /**
   * Constructs a new Ambient Text Element.
   *
   * @param content the text to display or data bound value
   * @param font the font to render the text with
   * @param textStyle the parameters that control the text's color and alignment.
   * @param offloadRotationGroup rotation of the element
   * @param offloadTranslationGroup translation of the element.
   */
  public TextElement(
      Binding<String> content,
      FrameSource font,
      TextStyle textStyle,
      RotationGroupBuilder offloadRotationGroup,
      TranslationBuilder offloadTranslationGroup) {
    super(offloadRotationGroup, offloadTranslationGroup);
    OffloadUtil.withListener(content, BindingCapabilities.Capability.TEXT_CONTENT, "content");
    this.content = content;
    this.font = Objects.requireNonNull(font, "font");
    this.textStyle = Objects.requireNonNull(textStyle, "textStyle");
  }

  @Hide
  @Override
  public void apply(Context context, OffloadBundle offloadBundle, GroupRef listener) {
    StringResource stringResource = new StringResource();
    // id comes from LayoutElement and serves as the resource key, so rendering the same element
    // twice adds a single string resource.
    stringResource.textId = id;

    Pair<Optional<String>, String> textBinding = content.evaluate(offloadBundle);
    BindableString text = new BindableString();
    // A bound text has no constant value, so the string is null and only the label is set.
    text.stringValue = textBinding.first.orElse(null);
    text.label = textBinding.second;
    stringResource.text = text;

    stringResource.fontId = font.measure(context, offloadBundle);

    Pair<Optional<Color>, String> colorPair = textStyle.getColor().evaluate(offloadBundle);
    BindableColor color = new BindableColor();
    // A bound color stores 0 as a placeholder value next to its label.
    color.colorValue = colorPair.first.isPresent() ? colorPair.first.get().toArgb() : 0;
    color.colorName = colorPair.second;
    stringResource.textColor = color;

    TextStyle.TextAlignment alignment = textStyle.getAlignment();
    // Alignment is written as LEFT=0, CENTER=1, RIGHT=2. Any other alignment leaves the field at its
    // default.
    if (alignment == TextStyle.TextAlignment.LEFT) {
      stringResource.alignment = 0;
    } else if (alignment == TextStyle.TextAlignment.RIGHT) {
      stringResource.alignment = 2;
    } else if (alignment == TextStyle.TextAlignment.CENTER) {
      stringResource.alignment = 1;
    }
    if (listener != null) {
      // The group is given the id even when the bundle already holds a resource with that id and
      // skips this one.
      listener.appendGroupId(stringResource.textId);
    }
    offloadBundle.addStringResource(stringResource);
  }
}
