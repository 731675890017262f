package app.watchface.complication.item;

import android.content.Context;

import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.complication.item.ComplicationBaseItem;
import app.model.DataHub;
import app.model.Models;
import app.span.layout.Node2;
import app.span.layout.TextNode;
import app.watchface.informative.digital.typo.display.DisplayMode;
import watchface.digital.items.ColorCustomizer;

/** Test helper: a box item made, built and shown the way the face and its engine do it. */
public final class BoxItems {
  public static ComplicationBaseItem show(String candidate) {
    Context context = Models.context();
    DataHub hub = DataHub.getInstance();
    ColorCustomizer colors = new ColorCustomizer(context);
    colors.setSelectedKey("color_1");
    ComplicationBaseItem item = create(context, candidate, colors);
    FaceWidget root = new FaceWidget();
    root.setGeometry(0, 0, 360, 360);
    item.rebuild();
    root.add(item.getWidget());
    item.setVisible(true);
    hub.onVisible();
    item.setEnabled(false);
    Models.idle(250);
    return item;
  }

  /** The face's createBoxComponent, case for case. */
  static ComplicationBaseItem create(Context context, String candidate, ColorCustomizer colors) {
    DisplayMode mode = DisplayMode.NORMAL;
    switch (candidate) {
      case "box_air_quality": return new AirQualityComplication(context, mode, colors);
      case "box_alarm": return new AlarmComplication(context, mode, colors);
      case "box_calendar": return new CalendarComplication(context, mode, colors);
      case "box_chance_of_rain": return new ChanceOfRainComplication(context, mode, colors);
      case "box_d_day": return new DayCounterComplication(context, mode, colors);
      case "box_detail_weather": return new TotalWeatherWidget(context, mode, colors);
      case "box_reminder": return new ReminderComplication(context, mode, colors);
      case "box_steps": return new StepsComplication(context, mode, colors);
      case "box_sunrise": return new SunriseSunsetComplication(context, mode, colors);
      case "box_temperature": return new TemperatureComplication(context, mode, colors);
      case "box_timer": return new TimerComplication(context, mode, colors);
      case "box_weather": return new WeatherComplication(context, mode, colors);
      case "box_worldclock": return new WorldClockComplication(context, mode, colors);
      default: throw new IllegalArgumentException(candidate);
    }
  }

  /** The text of every shown text widget under the item, in tree order, joined by " | ". */
  public static String texts(ComplicationBaseItem item) {
    StringBuilder out = new StringBuilder();
    collect(item.getWidget(), out);
    return out.toString();
  }

  private static void collect(FaceWidget widget, StringBuilder out) {
    if (!widget.getVisible()) return;
    if (widget instanceof TextWidget && ((TextWidget) widget).getText() != null) {
      StringBuilder text = new StringBuilder();
      for (Node2 node : ((TextWidget) widget).getText().nodes) {
        if (node instanceof TextNode) text.append(((TextNode) node).text);
      }
      if (text.length() > 0) out.append(out.length() > 0 ? " | " : "").append(text);
    }
    for (FaceWidget child : widget.getChildren()) collect(child, out);
  }
}
