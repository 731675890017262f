/*
 * Shows the chance of rain for the next three hourly forecasts as three columns, each a tinted
 * icon over an hour label. When fewer than three forecasts are found, it shows a title and a
 * no-information message instead. refreshForecast does the work: it picks preview or live weather
 * and time, asks WeatherUtils for three forecasts from the current time, and stores each column's
 * probability and label. It then sets the content description, toggles which layout is visible and
 * redraws the columns. Widgets are built once in createWidgets, which must call refreshForecast
 * only after every widget exists; locale, enabled, hour and forecast-update callbacks call it
 * again.
 */
package app.watchface.complication.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.icu.util.Calendar;
import android.icu.util.ULocale;

import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.ImageWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.ChangeListener;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewTime;
import app.model.PreviewWeatherData;
import app.model.TimeData;
import app.model.WeatherModel;
import app.model.WeatherModel.HourlyForecast;
import app.colors.names.ImageLoader;
import app.colors.names.Logger;
import app.complication.item.ComplicationBaseItem;
import app.span.layout.Paragraph;
import app.span.layout.ImageNode;
import app.weather.util.WeatherUtils;
import watchface.digital.items.ColorCustomizer;

import java.util.Arrays;
import java.util.List;

public class ChanceOfRainComplication extends ComplicationBaseItem implements ChangeListener, ColorCustomizer.ColorListener {
  private static final String TITLE_FONT = "sec-medium";

  private static final String LABEL_FONT = "sec-medium";

  public final ColorCustomizer colorProvider;

  public final int defaultColor;

  public WeatherModel weatherProvider;

  public TimeData timeProvider;

  public PreviewTime previewTime;

  public PreviewWeatherData previewWeather;

  public FaceWidget faceWidget;

  public TextWidget titleWidget;

  public TextWidget noDataWidget;

  public ImageWidget midIconWidget;

  public TextWidget label0Widget;

  public ImageWidget lowIconWidget;

  public TextWidget label1Widget;

  public ImageWidget highIconWidget;

  public TextWidget label2Widget;

  public int color;

  /**
   * Rain probability per column, left to right; selectIcon maps each one to a bitmap.
   */
  public int chance0;

  public int chance1;

  public int chance2;

  /**
   * True while the no-data layout is shown; it starts true, so createWidgets passes true to
   * refreshForecast to force the first visibility pass even if the state does not change.
   */
  public boolean noDataShown = true;

  public Bitmap lowIcon;

  public Bitmap midIcon;

  public Bitmap highIcon;

  /**
   * Placeholder hour labels, kept until a refresh with three forecasts replaces them.
   */
  public String label0Text = "12PM";

  public String label1Text = "3PM";

  public String label2Text = "6PM";

  public ImageLoader imageLoader;

  public ChanceOfRainComplication(Context paramContext, DisplayMode paramDisplayMode, ColorCustomizer paramColorCustomizer) {
    super(paramContext, "DigitalModularChanceOfRain", paramDisplayMode);
    this.colorProvider = paramColorCustomizer;
    this.defaultColor = this.context.getColor(R.color.chance_of_rain_various_color);
  }

  public final void updateIcons() {
    // Widgets are used by screen position, not by name: the left column at x 102 shows chance0,
    // the middle one chance1 and the right one chance2, and selectIcon picks each image.
    this.midIconWidget.setImage(selectIcon(this.chance0));
    this.lowIconWidget.setImage(selectIcon(this.chance1));
    this.highIconWidget.setImage(selectIcon(this.chance2));
  }

  public final void updateNoDataText() {
    Paragraph.Builder builder = new Paragraph.Builder();
    builder.pushTypeface(LABEL_FONT, 16.0F);
    builder.pushColor(Color.WHITE);
    builder.addText(this.context.getString(R.string.compl_data_no_info));
    builder.popColor();
    builder.popTypeface();
    Paragraph paragraph = builder.build();
    this.noDataWidget.setTextNodes(paragraph);
  }

  public final void updateTitle() {
    Paragraph.Builder builder = new Paragraph.Builder();
    builder.pushColor(this.color);
    // The title's leading icon is the mid-level bitmap tinted with the current color, which is why
    // onColorChanged rebuilds the title.
    builder.addNode(new ImageNode(this.midIcon, 32, 32, 25));
    builder.popColor();
    builder.addSpace(2);
    builder.pushTypeface(TITLE_FONT, 25.0F);
    builder.pushColor(Color.WHITE);
    builder.addText(this.context.getString(R.string.compl_name_chance_of_rain));
    builder.popColor();
    builder.popTypeface();
    builder.addSpace(8);
    Paragraph paragraph = builder.build();
    this.titleWidget.setTextNodes(paragraph);
  }

  public final void updateLabel0() {
    Paragraph.Builder builder = new Paragraph.Builder();
    builder.pushTypeface(LABEL_FONT, 16.0F);
    builder.pushColor(Color.WHITE);
    builder.addText(this.label0Text);
    builder.popColor();
    builder.popTypeface();
    Paragraph paragraph = builder.build();
    this.label0Widget.setTextNodes(paragraph);
  }

  public final void updateLabel1() {
    Paragraph.Builder builder = new Paragraph.Builder();
    builder.pushTypeface(LABEL_FONT, 16.0F);
    builder.pushColor(Color.WHITE);
    builder.addText(this.label1Text);
    builder.popColor();
    builder.popTypeface();
    Paragraph paragraph = builder.build();
    this.label1Widget.setTextNodes(paragraph);
  }

  public final void updateLabel2() {
    Paragraph.Builder builder = new Paragraph.Builder();
    builder.pushTypeface(LABEL_FONT, 16.0F);
    builder.pushColor(Color.WHITE);
    builder.addText(this.label2Text);
    builder.popColor();
    builder.popTypeface();
    Paragraph paragraph = builder.build();
    this.label2Widget.setTextNodes(paragraph);
  }

  public final void updateVisibility() {
    // The title and no-data message show only in the no-data state, and the three icons and labels
    // show only otherwise, so the two layouts never overlap.
    this.titleWidget.setVisible(this.noDataShown);
    this.noDataWidget.setVisible(this.noDataShown);
    this.midIconWidget.setVisible((!this.noDataShown));
    this.lowIconWidget.setVisible((!this.noDataShown));
    this.highIconWidget.setVisible((!this.noDataShown));
    this.label0Widget.setVisible((!this.noDataShown));
    this.label1Widget.setVisible((!this.noDataShown));
    this.label2Widget.setVisible((!this.noDataShown));
  }

  @Override
  public void createWidgets() {
    super.createWidgets();
    Logger.info("DigitalModularChanceOfRain", "onCreate()");
    this.faceWidget = getWidget();
    this.imageLoader = new ImageLoader(this.context);
    // All three bitmaps are loaded before any widget or paragraph refers to them; selectIcon and
    // updateTitle reuse these references.
    this.lowIcon = this.imageLoader.load("Box_complications/informative_digital_rain_low.png");
    this.midIcon = this.imageLoader.load("Box_complications/informative_digital_rain_mid.png");
    this.highIcon = this.imageLoader.load("Box_complications/informative_digital_rain_high.png");
    this.color = ColorCustomizer.resolveColor(this.colorProvider.getCurrentColors(), this.defaultColor);
    this.colorProvider.addListener(this);
    this.timeProvider = (TimeData) DataHub.getInstance().getModel(app.model.ComplicationType.TIME);
    // Each normal request uses this.mode and is matched by a release with the same mode in
    // onReset.
    DataModel.onNormalRequest(this.timeProvider, this.mode);
    this.weatherProvider = (WeatherModel) DataHub.getInstance().getModel(app.model.ComplicationType.WEATHER);
    DataModel.onNormalRequest(this.weatherProvider, this.mode);
    this.previewTime = (PreviewTime) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_TIME);
    // Preview models are acquired here and released in onReset; refreshForecast reads them outside
    // the live case of NORMAL mode with isEnabled() false.
    this.previewTime.acquire();
    this.previewWeather = (PreviewWeatherData) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_WEATHER);
    this.previewWeather.acquire();
    this.titleWidget = new TextWidget();
    this.titleWidget.setGeometry(87, 236, 186, 29);
    this.titleWidget.setAlign(TextWidget.Align.CENTER);
    this.titleWidget.setEllipsis(true);
    updateTitle();
    this.noDataWidget = new TextWidget();
    this.noDataWidget.setGeometry(75, 269, 210, 20);
    this.noDataWidget.setAlign(TextWidget.Align.CENTER);
    updateNoDataText();
    this.midIconWidget = new ImageWidget();
    // Columns sit 62 pixels apart, with icons at x 102, 164 and 226, each 32 wide; each 80-wide
    // label starts 24 pixels left of its icon, so 78 + 40 = 102 + 16 = 118 centres it under the
    // icon.
    this.midIconWidget.setGeometry(102, 236, 32, 32);
    this.midIconWidget.setImage(this.midIcon);
    this.midIconWidget.setColor(this.color);
    this.label0Widget = new TextWidget();
    this.label0Widget.setGeometry(78, 270, 80, 20);
    this.label0Widget.setAlign(TextWidget.Align.CENTER);
    updateLabel0();
    this.lowIconWidget = new ImageWidget();
    this.lowIconWidget.setGeometry(164, 236, 32, 32);
    this.lowIconWidget.setImage(this.lowIcon);
    this.lowIconWidget.setColor(this.color);
    this.label1Widget = new TextWidget();
    this.label1Widget.setGeometry(140, 270, 80, 20);
    this.label1Widget.setAlign(TextWidget.Align.CENTER);
    updateLabel1();
    this.highIconWidget = new ImageWidget();
    this.highIconWidget.setGeometry(226, 236, 32, 32);
    this.highIconWidget.setImage(this.highIcon);
    this.highIconWidget.setColor(this.color);
    this.label2Widget = new TextWidget();
    this.label2Widget.setGeometry(202, 270, 80, 20);
    this.label2Widget.setAlign(TextWidget.Align.CENTER);
    updateLabel2();
    // Runs after every widget exists because it may call updateVisibility and the label renders;
    // passing true forces visibility to be applied on this first call.
    refreshForecast(true);
    // The tap rectangle runs from the title row at y 236 down to the bottom of the labels at 270 +
    // 20 = 290.
    setTapAreaRectangle(new Rect(87, 236, 273, 290));
    setComplication(ComplicationType.CHANCE_OF_RAIN);
    this.faceWidget.add(this.titleWidget);
    this.faceWidget.add(this.noDataWidget);
    this.faceWidget.add(this.midIconWidget);
    this.faceWidget.add(this.label0Widget);
    this.faceWidget.add(this.lowIconWidget);
    this.faceWidget.add(this.label1Widget);
    this.faceWidget.add(this.highIconWidget);
    this.faceWidget.add(this.label2Widget);
    // Listeners are added after the first refresh, so any callback finds every widget already
    // built.
    this.timeProvider.addListener(ItemType.HOUR_0_23, this);
    this.weatherProvider.addListener(ItemType.WEATHER_HOURLY_FORECAST_UPDATED, this);
  }

  @Override
  public void onReset() {
    super.onReset();
    this.colorProvider.removeListener(this);
    // Each release and listener removal happens before its reference is cleared, since both calls
    // need the model object.
    DataModel.onNormalRelease(this.timeProvider, this.mode);
    this.timeProvider.removeListener(ItemType.HOUR_0_23, this);
    this.timeProvider = null;
    DataModel.onNormalRelease(this.weatherProvider, this.mode);
    this.weatherProvider.removeListener(ItemType.WEATHER_HOURLY_FORECAST_UPDATED, this);
    this.weatherProvider = null;
    this.previewTime.release();
    this.previewTime = null;
    this.previewWeather.release();
    this.previewWeather = null;
  }

  @Override
  public void onLocaleChanged() {
    super.onLocaleChanged();
    refreshForecast(false);
  }

  @Override
  public void onEnabledChanged(boolean paramBoolean) {
    super.onEnabledChanged(paramBoolean);
    refreshForecast(false);
  }

  @Override
  public void onValueChanged(ItemKey paramItemKey, DynamicValue paramDynamicValue) {
    // Refreshes only in NORMAL mode while not enabled, and only on an hour tick or a forecast
    // update; the hour key moves the three columns forward as time passes.
    if (this.mode == DisplayMode.NORMAL && !isEnabled() && (paramItemKey.matchesType(ItemType.WEATHER_HOURLY_FORECAST_UPDATED) || paramItemKey.matchesType(ItemType.HOUR_0_23))) {
      refreshForecast(false);
    }
  }

  @Override
  public void onColorChanged(ColorCustomizer.ColorScheme paramColorScheme1, ColorCustomizer.ColorScheme paramColorScheme2) {
    int i = ColorCustomizer.resolveColor(paramColorScheme1, this.defaultColor);
    // Skips work when the resolved color is unchanged; otherwise it retints the three icon widgets
    // and rebuilds the title, and the white labels are left untouched.
    if (this.color != i) {
      Logger.info("DigitalModularChanceOfRain", "onColorChanged: new color info [" + paramColorScheme1.toString() + "]");
      this.color = i;
      this.midIconWidget.setColor(i);
      this.lowIconWidget.setColor(this.color);
      this.highIconWidget.setColor(this.color);
      updateTitle();
    }
  }

  public final Bitmap selectIcon(int paramInt) {
    // Below 20 gives the low icon, 20 to 59 the mid icon, and 60 or more the high icon; for
    // example, 15 is low, 20 is mid and 60 is high.
    if (paramInt < 20)
      return this.lowIcon;
    if (paramInt < 60)
      return this.midIcon;
    return this.highIcon;
  }

  // Three hourly forecasts are needed to fill the three columns
  public final void refreshForecast(boolean paramBoolean) {
	Calendar calendar;  
    List<HourlyForecast> list;
    long l;
    // Uses preview data outside NORMAL mode or while isEnabled() is true, and live weather and
    // clock otherwise, the same condition onValueChanged tests.
    if (this.mode != DisplayMode.NORMAL || isEnabled()) {
      list = this.previewWeather.getHourlyForecasts();
      l = this.previewTime.getTimeMillis();
    } else {
      list = this.weatherProvider.getHourlyForecasts();
      l = this.timeProvider.getCurrentMillis();
    }
    boolean noData = false;
    // Asks for three forecasts starting from time l; fewer than three switches to the no-data
    // layout and leaves the previous chances and labels in place.
    List<HourlyForecast> list1 = WeatherUtils.getRequiredHourlyForecasts(3, list, l, false);
    Logger.info("DigitalModularChanceOfRain", "updateChanceOfRainForecastInfo: requiredForecasts = " + list1.toString());
    if (list1.size() < 3) {
      Logger.warning("DigitalModularChanceOfRain", "updateChanceOfRainForecastInfo: requiredForecasts size = [" + list1.size() + "]");
      setContentDescription(this.context.getString(R.string.compl_data_no_info));
      noData = true;
    } else {
      calendar = Calendar.getInstance();
      this.chance0 = list1.get(0).rainProbability;
	  // The pattern haa, formatted in English and upper-cased, turns a 15:00 forecast into 3PM and
	  // a 09:00 forecast into 9AM.
	  this.label0Text = WeatherUtils.formatDateInLocale("haa", ((HourlyForecast)list1.get(0)).timestamp, ULocale.ENGLISH).toUpperCase();
      calendar.setTimeInMillis(((HourlyForecast)list1.get(0)).timestamp);
      // Field 11 is HOUR_OF_DAY; the three hours from 0 to 23 go to the weather model to build the
      // spoken description.
      int i = calendar.get(11);
      this.chance1 = list1.get(1).rainProbability;
      this.label1Text = WeatherUtils.formatDateInLocale("haa", ((HourlyForecast)list1.get(1)).timestamp, ULocale.ENGLISH).toUpperCase();
      calendar.setTimeInMillis(((HourlyForecast)list1.get(1)).timestamp);
      int j = calendar.get(11);
      this.chance2 = list1.get(2).rainProbability;
      this.label2Text = WeatherUtils.formatDateInLocale("haa", ((HourlyForecast)list1.get(2)).timestamp, ULocale.ENGLISH).toUpperCase();
      calendar.setTimeInMillis(((HourlyForecast)list1.get(2)).timestamp);
      int k = calendar.get(11);
      setContentDescription(this.weatherProvider.getRainChanceDescription(Arrays.asList(new Integer[] { Integer.valueOf(i), Integer.valueOf(j), Integer.valueOf(k) })));
    }
    
    // Visibility is reapplied only when the state flips or when forced, so a repeat refresh in the
    // same state skips the eight setVisible calls.
    if (this.noDataShown != noData || paramBoolean) {
      this.noDataShown = noData;
      updateVisibility();
    }
    // Column content is redrawn only while shown; in the no-data state the hidden icons and labels
    // keep their last images and text.
    if (!(this.noDataShown)) {
      updateIcons();
      updateLabel0();
      updateLabel1();
      updateLabel2();
    }
  }

 
}
