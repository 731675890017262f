/*
 * Shows the next calendar event as a two-line complication: a white title line, and a subtitle
 * line with a tinted schedule icon before the event's time range. updateData picks the source and
 * fills eventBegin, eventEnd, titleText and subtitleText. The source is the preview model, a
 * locked placeholder or the live calendar model. updateTitle and updateSubtitle then turn those
 * strings into paragraphs on the two text widgets, and each ends by refreshing the content
 * description. Lock, locale and enabled callbacks, and calendar-model changes, rerun that same
 * three-step sequence, while a color change rebuilds only the subtitle.
 */
package app.watchface.complication.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;

import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.CalendarPreviewModel;
import app.model.ChangeListener;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.ModelCalendar;
import app.model.TimeData;
import app.colors.names.ImageLoader;
import app.colors.names.Logger;
import app.complication.item.ComplicationBaseItem;
import app.span.layout.Paragraph;
import app.span.layout.ImageNode;
import watchface.digital.items.ColorCustomizer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarComplication
  extends ComplicationBaseItem
  implements ChangeListener, ColorCustomizer.ColorListener
{
  private static final String TAG = "DigitalModularCalendar";
  public final ColorCustomizer colorProvider;
  public final int defaultColor;
  public ModelCalendar calendarProvider;
  public TimeData timeProvider;
  public CalendarPreviewModel previewCalendar;
  public FaceWidget faceWidget;
  public TextWidget titleWidget;
  public TextWidget subtitleWidget;
  /**
   * Tint for the schedule icon, resolved from the color customizer with defaultColor as fallback
   * and replaced in onColorChanged.
   */
  public int color;
  public String titleText = "";
  public String subtitleText = "";
  public ImageLoader imageLoader;
  /**
   * Start and end of the shown event in epoch milliseconds; a zero eventBegin makes performTap
   * open the plain calendar app, and the locked branch of updateData sets both to zero.
   */
  public long eventBegin;
  public long eventEnd;
  
  public CalendarComplication(Context paramContext, DisplayMode paramDisplayMode, ColorCustomizer paramColorCustomizer)
  {
    super(paramContext, TAG, paramDisplayMode);
    colorProvider = paramColorCustomizer;
    defaultColor = context.getColor(R.color.calendar_various_color);
  }
  
  public final void updateSubtitle()
  {
    Paragraph.Builder localBuilder = new Paragraph.Builder();
    localBuilder.pushColor(color);
    // The icon takes the pushed color and the time text gets its own white push, so a color change
    // needs only this paragraph rebuilt.
    localBuilder.addNode(new ImageNode(imageLoader.load("Box_complications/informative_digital_schedule.png"), 24, 24, 18, 0, 0));
    localBuilder.popColor();
    localBuilder.pushColor(Color.WHITE);
    localBuilder.pushTypeface("sec-medium", 16.0F);
    localBuilder.addText(subtitleText);
    localBuilder.popTypeface();
    localBuilder.popColor();
    localBuilder.addSpace(8);
    Paragraph localParagraph = localBuilder.build();
    subtitleWidget.setTextNodes(localParagraph);
    refreshDisplay();
  }
  
  public final void refreshDisplay()
  {
    // The spoken description comes from the live calendar model, not from titleText or
    // subtitleText, so it does not follow the preview or locked text.
    setContentDescription(calendarProvider.getDisplayText(false));
  }
  
  public final void updateTitle()
  {
    Paragraph.Builder localBuilder = new Paragraph.Builder();
	localBuilder.pushTypeface("sec-medium", 25.0F);
    localBuilder.pushColor(Color.WHITE);
    localBuilder.addText(titleText);
    localBuilder.popColor();
    localBuilder.popTypeface();
    Paragraph localParagraph = localBuilder.build();
    titleWidget.setTextNodes(localParagraph);
    refreshDisplay();
  }
  
  @Override
  public void createWidgets()
  {
    super.createWidgets();
    Logger.info(TAG, "onCreate()");
    faceWidget = getWidget();
    imageLoader = new ImageLoader(context);
    calendarProvider = ((ModelCalendar)DataHub.getInstance().getModel(app.model.ComplicationType.CALENDAR));
    // Requested with this display mode here and released with the same mode in onReset; the two
    // calls must stay paired.
    DataModel.onNormalRequest(calendarProvider, mode);
    // timeProvider must be set before updateData runs, because formatTimeRange reads its 24-hour
    // and AM/PM settings.
    timeProvider = ((TimeData)DataHub.getInstance().getModel(app.model.ComplicationType.TIME));
    previewCalendar = ((CalendarPreviewModel)DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_CALENDAR));
    // Paired with the release call in onReset.
    previewCalendar.acquire();
    // Fills the text fields before the widgets exist; updateTitle and updateSubtitle below turn
    // them into paragraphs once the widgets are built.
    updateData();
    color = ColorCustomizer.resolveColor(colorProvider.getCurrentColors(), defaultColor);
    colorProvider.addListener(this);
    // The tap rectangle spans both widgets: left 87, top 235, right 87 + 186 = 273, bottom 269 +
    // 20 = 289.
    setTapAreaRectangle(new Rect(87, 235, 273, 289));
    setComplication(ComplicationType.CALENDAR);
    titleWidget = new TextWidget();
    titleWidget.setGeometry(87, 235, 186, 29);
    titleWidget.setAlign(TextWidget.Align.CENTER);
    titleWidget.setEllipsis(true);
    updateTitle();
    subtitleWidget = new TextWidget();
    subtitleWidget.setGeometry(87, 269, 186, 20);
    subtitleWidget.setAlign(TextWidget.Align.CENTER);
    subtitleWidget.setEllipsis(true);
    updateSubtitle();
    faceWidget.add(titleWidget);
    faceWidget.add(subtitleWidget);
    // Registered only after both widgets exist, since onValueChanged rebuilds their paragraphs.
    calendarProvider.addListener(ItemType.CALENDAR, this);
  }
  
  @Override
  public void onReset()
  {
    super.onReset();
    colorProvider.removeListener(this);
    // Each registration from createWidgets is undone before its reference is cleared, because the
    // calls need the live model objects.
    DataModel.onNormalRelease(calendarProvider, mode);
    calendarProvider.removeListener(ItemType.CALENDAR, this);
    calendarProvider = null;
    previewCalendar.release();
    previewCalendar = null;
    timeProvider = null;
  }
  
  @Override
  public void onLockChanged(boolean paramBoolean)
  {
    super.onLockChanged(paramBoolean);
    // Each state callback reruns updateData before both renders, because the renders only read the
    // fields updateData writes.
    updateData();
    updateTitle();
    updateSubtitle();
  }
  
  @Override
  public void onLocaleChanged()
  {
    super.onLocaleChanged();
    updateData();
    updateTitle();
    updateSubtitle();
  }
  
  @Override
  public void onEnabledChanged(boolean paramBoolean)
  {
    super.onEnabledChanged(paramBoolean);
    updateData();
    updateTitle();
    updateSubtitle();
  }
  
  @Override
  public void onValueChanged(ItemKey paramItemKey, DynamicValue paramDynamicValue)
  {
    // Reacts only to calendar-type keys, and only in NORMAL mode while isEnabled() is false; every
    // other change is ignored.
    if ((mode == DisplayMode.NORMAL) && (!isEnabled()) && (paramItemKey.matchesType(ItemType.CALENDAR)))
    {
      updateData();
      updateTitle();
      updateSubtitle();
    }
  }
  
  // Opens the calendar app, or the event's detail view when an event is shown
  @Override
  public void performTap()
  {
    // A filtered tap is logged and dropped without launching anything.
    if ((tapManager != null) && (tapManager.isFiltered(2, 0, 0, System.currentTimeMillis())))
    {
      Logger.debug(TAG, "tap filtered!!");
      return;
    }
    try
    {
      Intent localIntent = new Intent();
      // With no event start recorded, the calendar app's main screen opens; otherwise a detail
      // view opens for the model's event id at the shown start time.
      if (eventBegin == 0L) {
        localIntent.setAction("android.intent.action.MAIN").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).addCategory("android.intent.category.APP_CALENDAR");
      } else {
    	localIntent.setAction("com.samsung.android.intent.action.LAUNCH_DETAIL_VIEW").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).putExtra("eventId", calendarProvider.getEventId()).putExtra("begin", eventBegin);
      }
      context.startActivity(localIntent);
    }
    catch (Exception localException)
    {
      // A failed launch is printed and swallowed, so the tap handler returns normally.
      localException.printStackTrace();
    }
  }
  
  @Override
  public void onColorChanged(ColorCustomizer.ColorScheme paramColorScheme1, ColorCustomizer.ColorScheme paramColorScheme2)
  {
    // Only a changed resolved color triggers work, and the subtitle is the only paragraph that
    // uses color, so the title is left alone.
    int i = ColorCustomizer.resolveColor(paramColorScheme1, defaultColor);
    if (color != i)
    {
      Logger.info(TAG, "onColorChanged: new color info [" + paramColorScheme1.toString() + "]");
      color = i;
      updateSubtitle();
    }
  }
  
  public final void updateData()
  {
    // Branches are checked in order and each returns early: preview data first, then the locked
    // placeholder, then the live model.
    if (isTapUnavailable())
    {
      eventBegin = previewCalendar.getEventStartMillis();
      eventEnd = previewCalendar.getEventEndMillis();
      titleText = previewCalendar.getMeetingTitle();
      subtitleText = formatTimeRange();
      return;
    }
    if (isLocked())
    {
      // Zeroing eventBegin here makes a tap on the locked face open the plain calendar app.
      eventEnd = (eventBegin = 0L);
      titleText = context.getString(R.string.compl_data_no_upcoming_events);
      subtitleText = context.getString(R.string.app_name_calendar);
      return;
    }
    eventBegin = calendarProvider.getBegin();
    eventEnd = calendarProvider.getEnd();
    titleText = calendarProvider.getTitle();
    subtitleText = formatTimeRange();
    // The overrides apply in order, so when hasNoEvent is true its placeholder text wins even if
    // isMyEvent also matched.
    if (calendarProvider.isMyEvent()) {
      titleText = context.getString(R.string.calendar_my_event);
    }
    if (calendarProvider.hasNoEvent())
    {
      titleText = context.getString(R.string.compl_data_no_upcoming_events);
      subtitleText = context.getString(R.string.app_name_calendar);
    }
  }
  
  // The end time is shown only when the event starts and ends on the same day
  public final String formatTimeRange()
  {
    Calendar localCalendar1 = GregorianCalendar.getInstance();
    localCalendar1.setTimeInMillis(eventBegin);
    Calendar localCalendar2 = GregorianCalendar.getInstance();
    localCalendar2.setTimeInMillis(eventEnd);
    // Fields 1 and 6 are YEAR and DAY_OF_YEAR, and both must match for the same-day case;
    // comparing day of year alone would merge dates a year apart.
    int i = localCalendar1.get(1);
    int j = localCalendar2.get(1);
    int k = localCalendar1.get(6);
    int m = localCalendar2.get(6);
    String str;
    // A 24-hour clock gives HH:mm; otherwise a getAmPm() of 0 puts the marker before the time, and
    // any other value puts it after.
    if (timeProvider.is24Hour()) {
      str = "HH:mm";
    } else if (timeProvider.getAmPm() == 0) {
      str = "aa hh:mm";
    } else {
      str = "hh:mm aa";
    }
    // With a 24-hour clock, 09:00 to 10:30 on the same day gives "09:00~10:30", while an event
    // ending after midnight gives "09:00~" with no end time.
    return i == j && k == m ? String.format(Locale.getDefault(), "%s~%s", new Object[] { new SimpleDateFormat(str).format(new Date(eventBegin)), new SimpleDateFormat(str).format(new Date(eventEnd)) }) : String.format(Locale.getDefault(), "%s~", new Object[] { new SimpleDateFormat(str).format(new Date(eventBegin)) });
  }
}
