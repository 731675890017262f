/*
 * Shows a day-counter tile: a white name line above a tinted icon and a value text, which is
 * always the no-information string. It reads no data model, so onValueChanged does nothing, and
 * only locale and color changes redraw anything. createWidgets builds and adds the three widgets,
 * registers with NONE as its complication type, and then renders both texts.
 */
package app.watchface.complication.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;

import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.ImageWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.ChangeListener;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.colors.names.ImageLoader;
import app.colors.names.Logger;
import app.complication.item.ComplicationBaseItem;
import app.span.layout.Paragraph;
import watchface.digital.items.ColorCustomizer;

public class DayCounterComplication
  extends ComplicationBaseItem
  implements ChangeListener, ColorCustomizer.ColorListener
{
  private static final String TAG = "DigitalModularDayCounter";
  public final ColorCustomizer colorProvider;
  public final int defaultColor;
  public FaceWidget faceWidget;
  public TextWidget nameWidget;
  public TextWidget valueWidget;
  public ImageWidget icon;
  public int color;
  public String name;
  public String data;
  public ImageLoader imageLoader;
  
  public DayCounterComplication(Context paramContext, DisplayMode paramDisplayMode, ColorCustomizer paramColorCustomizer)
  {
    super(paramContext, TAG, paramDisplayMode);
    colorProvider = paramColorCustomizer;
    defaultColor = context.getColor(R.color.day_counter_various_color);
  }
  
  @Override
  public void createWidgets()
  {
    Logger.info(TAG, "onCreate()");
    faceWidget = getWidget();
    name = context.getString(R.string.compl_name_day_counter);
    data = context.getString(R.string.compl_data_no_info);
    imageLoader = new ImageLoader(context);
    // The color is resolved before the icon widget is created, so its first tint is already
    // correct; onColorChanged later retints only the icon.
    color = ColorCustomizer.resolveColor(colorProvider.getCurrentColors(), defaultColor);
    colorProvider.addListener(this);
    nameWidget = new TextWidget();
    nameWidget.setGeometry(87, 236, 186, 29);
    nameWidget.setAlign(TextWidget.Align.CENTER);
    faceWidget.add(nameWidget);
    icon = new ImageWidget();
    // The 24-wide icon at x 147 ends at 171, where the left-aligned value text begins, so the icon
    // and text sit side by side.
    icon.setGeometry(147, 267, 24, 24);
    icon.setImage(imageLoader.load("Box_complications/informative_digital_d_day.png"));
    icon.setColor(color);
    faceWidget.add(icon);
    valueWidget = new TextWidget();
    valueWidget.setGeometry(171, 270, 80, 20);
    valueWidget.setAlign(TextWidget.Align.LEFT);
    faceWidget.add(valueWidget);
    setTapAreaRectangle(new Rect(87, 236, 273, 291));
    setComplication(ComplicationType.NONE);
    // Both renders run after all widgets are added, since they write into nameWidget and
    // valueWidget.
    updateNameText();
    updateValueText();
  }
  
  @Override
  public void onReset()
  {
    super.onReset();
    colorProvider.removeListener(this);
  }
  
  @Override
  public void onLocaleChanged()
  {
    super.onLocaleChanged();
    updateNameText();
    updateValueText();
  }
  
  @Override
  public void onValueChanged(ItemKey paramItemKey, DynamicValue paramDynamicValue) {}
  
  @Override
  public void onColorChanged(ColorCustomizer.ColorScheme paramColorScheme1, ColorCustomizer.ColorScheme paramColorScheme2)
  {
    int i = ColorCustomizer.resolveColor(paramColorScheme1, defaultColor);
    // Only the icon uses the color, so a change needs no text rebuild.
    if (color != i)
    {
      Logger.info(TAG, "onColorChanged: new color info [" + paramColorScheme1.toString() + "]");
      color = i;
      icon.setColor(color);
    }
  }
  
  public final void updateValueText()
  {
    // Reading the string again on each call lets onLocaleChanged pick up the translated text.
    data = context.getString(R.string.compl_data_no_info);
    Paragraph.Builder localBuilder = new Paragraph.Builder();
    localBuilder.pushTypeface("sec-medium", 16.0F);
    localBuilder.pushColor(Color.WHITE);
    localBuilder.addText(data);
    localBuilder.popColor();
    localBuilder.popTypeface();
    Paragraph localParagraph = localBuilder.build();
    valueWidget.setTextNodes(localParagraph);
  }
  
  public final void updateNameText()
  {
    // Read again here for the same locale reason as in updateValueText.
    name = context.getString(R.string.compl_name_day_counter);
    Paragraph.Builder localBuilder = new Paragraph.Builder();
	localBuilder.pushTypeface("sec-medium", 25.0F);
    localBuilder.pushColor(Color.WHITE);
    localBuilder.addText(name);
    localBuilder.popColor();
    localBuilder.popTypeface();
    Paragraph localParagraph = localBuilder.build();
    nameWidget.setTextNodes(localParagraph);
  }
}
