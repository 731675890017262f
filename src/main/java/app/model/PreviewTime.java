/*
 * The constructor sets the calendar once to the sample instant, and nothing here moves it, so the
 * reported time stays fixed. setTimeZone changes only how that instant splits into hour, minute
 * and second fields. getSampleMillis is static and recomputed on each call. The other preview
 * models add their offsets to it.
 */
package app.model;

import android.content.Context;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;

import app.colors.names.Logger;

/**
 * Preview time: today at 10:08:00 in the default time zone, shown in the zone set on it.
 */
public class PreviewTime extends PreviewModel {
  public final Calendar calendar = Calendar.getInstance();

  public PreviewTime(Context context, String name) {
    super(context, name);
    calendar.setTimeInMillis(getSampleMillis());
  }

  /**
   * The sample instant that the preview models count from.
   */
  public static long getSampleMillis() {
    // Starts from the current clock, so the date is today's; only the time fields are overwritten.
    Calendar sample = Calendar.getInstance();
    sample.set(Calendar.HOUR_OF_DAY, 10);
    sample.set(Calendar.MINUTE, 8);
    sample.set(Calendar.SECOND, 0);
    sample.set(Calendar.MILLISECOND, 0);
    return sample.getTimeInMillis();
  }

  public void setTimeZone(TimeZone timeZone) {
    // Keeps the instant. For example, 10:08 in UTC read in a zone two hours ahead gives hour 12.
    calendar.setTimeZone(timeZone);
  }

  public long getTimeMillis() {
    return calendar.getTimeInMillis();
  }

  public long getTime() {
    return getTimeMillis();
  }

  public long getTimeInMillis() {
    return getTimeMillis();
  }

  public long getCurrentTime() {
    return getTimeMillis();
  }

  public long getCurrentTimeMillis() {
    return getTimeMillis();
  }

  public int getHourOfDay() {
    return calendar.get(Calendar.HOUR_OF_DAY);
  }

  public int getHour() {
    return getHourOfDay();
  }

  /**
   * 1 to 12.
   */
  public int getHour12() {
    int hour = calendar.get(Calendar.HOUR);
    // Calendar.HOUR runs 0 to 11, so noon and midnight both map to 12.
    return hour == 0 ? 12 : hour;
  }

  public int getMinute() {
    return calendar.get(Calendar.MINUTE);
  }

  public int getSecond() {
    return calendar.get(Calendar.SECOND);
  }

  @Override
  public void onCreate() {
    Logger.debug("ModelPreviewTime", "create");
  }
}
