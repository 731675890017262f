/*
 * Maps each complication kind to a pair of ItemType bounds, mFrom and mTo, which mark the range of
 * item types that kind covers. NONE and the PREVIEW_ entries carry NONE for both bounds, except
 * PREVIEW_NOTIFICATION.
 */
package app.model;

public enum ComplicationType {
   NONE(ItemType.NONE, ItemType.NONE),
   ALARM(ItemType.ALARM, ItemType.ALARM_MAX),
   ALTIMETER(ItemType.ALTIMETER, ItemType.ALTIMETER_MAX),
   CALENDAR(ItemType.CALENDAR, ItemType.CALENDAR_MAX),
   BATTERY(ItemType.BATTERY, ItemType.BATTERY_MAX),
   DEVICE(ItemType.DEVICE, ItemType.DEVICE_MAX),
   HEALTH(ItemType.HEALTH, ItemType.HEALTH_MAX),
   LANGUAGE(ItemType.LANGUAGE, ItemType.LANGUAGE_MAX),
   MOONPHASE(ItemType.MOONPHASE, ItemType.MOONPHASE_MAX),
   WORLDCLOCK(ItemType.WORLDCLOCK, ItemType.WORLDCLOCK_MAX),
   SENSOR(ItemType.SENSOR, ItemType.SENSOR_MAX),
   /**
    * TIME has no TIME/TIME_MAX pair. Its range runs from MILLISECOND to AMPM_SHORT_STRING2
    * instead.
    */
   TIME(ItemType.MILLISECOND, ItemType.AMPM_SHORT_STRING2),
   WEATHER(ItemType.WEATHER, ItemType.WEATHER_MAX),
   DAYCOUNT(ItemType.DAYCOUNT, ItemType.DAYCOUNT_MAX),
   MONOGRAM(ItemType.MONOGRAM, ItemType.MONOGRAM_MAX),
   REMINDERS(ItemType.REMINDERS, ItemType.REMINDERS_MAX),
   STOPWATCH(ItemType.STOPWATCH, ItemType.STOPWATCH_MAX),
   TIMER(ItemType.TIMER, ItemType.TIMER_MAX),
   MEDIACONTROLLER(ItemType.MEDIACONTROLLER, ItemType.MEDIACONTROLLER_MAX),
   NOTIFICATION(ItemType.NOTIFICATION, ItemType.NOTIFICATION_MAX),
   TACHYMETER(ItemType.TACHYMETER, ItemType.TACHYMETER_MAX),
   COMPLICATION(ItemType.COMPLICATION, ItemType.COMPLICATION_MAX),
   PREVIEW_ALARM(ItemType.NONE, ItemType.NONE),
   PREVIEW_ALTIMETER(ItemType.NONE, ItemType.NONE),
   PREVIEW_CALENDAR(ItemType.NONE, ItemType.NONE),
   PREVIEW_BATTERY(ItemType.NONE, ItemType.NONE),
   PREVIEW_HEALTH(ItemType.NONE, ItemType.NONE),
   PREVIEW_MOONPHASE(ItemType.NONE, ItemType.NONE),
   PREVIEW_SENSOR(ItemType.NONE, ItemType.NONE),
   PREVIEW_TIME(ItemType.NONE, ItemType.NONE),
   PREVIEW_WEATHER(ItemType.NONE, ItemType.NONE),
   PREVIEW_DAYCOUNT(ItemType.NONE, ItemType.NONE),
   PREVIEW_MONOGRAM(ItemType.NONE, ItemType.NONE),
   PREVIEW_REMINDERS(ItemType.NONE, ItemType.NONE),
   PREVIEW_STOPWATCH(ItemType.NONE, ItemType.NONE),
   PREVIEW_TIMER(ItemType.NONE, ItemType.NONE),
   PREVIEW_NOTIFICATION(ItemType.TIMER, ItemType.TIMER_MAX);

   public static final String TAG = "ModelType";
   /**
    * Lower bound of the kind's ItemType range. It is set only in the constructor, but it is public
    * and not final, so other code can reassign it.
    */
   public ItemType mFrom;
   /**
    * Upper bound of the same range, paired with mFrom.
    */
   public ItemType mTo;

   private ComplicationType(ItemType from, ItemType to) {
      this.mFrom = from;
      this.mTo = to;
   }
}
