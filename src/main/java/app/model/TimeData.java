package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.icu.text.DateTimePatternGenerator;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.text.format.DateFormat;

import app.colors.names.Logger;
import app.colors.names.OffloadEvents;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

/**
 * Time data wrapper. All values are date/time component snapshots taken on {@link
 * TimeData#updateTime(long, boolean)} call.
 *
 * There can be several instances of this class, one per name.
 * Check {@link app.model.DataHub#getModel(ComplicationType, java.lang.String)}.
 */
public class TimeData extends DataModel {

    /**
     * Helper enum to order am/pm markers.
     */
    public enum AmPmOrder {
        /**
         * UNKNOWN marks an order not yet worked out. resetCaches sets it, and getAmPmPosition
         * replaces it before returning.
         */
        UNKNOWN(-1),
        FIRST(0),
        LAST(1);

        public int mValue;

        AmPmOrder(int val) {
            mValue = val;
        }

        /**
         * Retrives int value.
         *
         * @return The int value.
         */
        public int getValue() { return mValue; }
    }

    /**
     * All time values and format flag snapshot.
     */
    public class TimeSnapshot {
        public boolean is24Hour;

        public long timeMillis;
        public Date date;
        public int millisecond;
        public int second;
        public int minute;
        public int hour12;
        public int hour24;
        public int dayOfMonth;
        public int dayOfWeek;
        public int month;
        public int year;

        public boolean daylightTime;
        public int amPmIndex;

        /**
         * Every field is read once here, so the getters return values for this moment, not for the
         * current clock. is24Hour comes from the system setting, not from cal.
         */
        public TimeSnapshot(Calendar cal) {
            date = cal.getTime();
            is24Hour = DateFormat.is24HourFormat(context);

            millisecond = cal.get(Calendar.MILLISECOND);
            second = cal.get(Calendar.SECOND);
            minute = cal.get(Calendar.MINUTE);
            // HOUR runs 0 to 11 and HOUR_OF_DAY 0 to 23. At 12:30 PM, hour12 is 0 and hour24 is
            // 12.
            hour12 = cal.get(Calendar.HOUR);
            hour24 = cal.get(Calendar.HOUR_OF_DAY);
            dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday.
            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            // Calendar month is zero based, stored one based.
            month = cal.get(Calendar.MONTH) + 1;
            year = cal.get(Calendar.YEAR);
            // useDaylightTime tells whether the default zone has daylight saving rules at all, not
            // whether they apply at this instant. It does not look at the zone set on cal.
            daylightTime = TimeZone.getDefault().useDaylightTime();
            // AM_PM is 0 for AM and 1 for PM. It is also the index into the two-slot am/pm caches.
            amPmIndex = cal.get(Calendar.AM_PM);

            // Epoch milliseconds, which are the same in any time zone.
            timeMillis = cal.getTimeInMillis();
        }

        public static int getDayOfMonth(TimeSnapshot snapshot) {
            return snapshot.dayOfMonth;
        }

        public static int getMonth(TimeSnapshot snapshot) {
            return snapshot.month;
        }

        public static int getYear(TimeSnapshot snapshot) {
            return snapshot.year;
        }

        public static boolean isDaylightTime(TimeSnapshot snapshot) {
            return snapshot.daylightTime;
        }

        public static int getAmPmIndex(TimeSnapshot snapshot) {
            return snapshot.amPmIndex;
        }

        public static Date getDate(TimeSnapshot snapshot) { return snapshot.date; }

        public static int getHour12(TimeSnapshot snapshot) {
            return snapshot.hour12;
        }

        public static int getDayOfWeek(TimeSnapshot snapshot) {
            return snapshot.dayOfWeek;
        }

        public static boolean isAm(TimeSnapshot snapshot) {
            return snapshot.isMorning();
        }

        public static boolean is24Hour(TimeSnapshot snapshot) {
            return snapshot.is24Hour;
        }

        public static long getTimeMillis(TimeSnapshot snapshot) {
            return snapshot.timeMillis;
        }

        public static int getMillisecond(TimeSnapshot snapshot) {
            return snapshot.millisecond;
        }

        public static int getSecond(TimeSnapshot snapshot) {
            return snapshot.second;
        }

        public static int getMinute(TimeSnapshot snapshot) {
            return snapshot.minute;
        }

        public static int getHour24(TimeSnapshot snapshot) {
            return snapshot.hour24;
        }

        /**
         * Returns true if morning, false if not.
         */
        public final boolean isMorning() {
            return amPmIndex == Calendar.AM;
        }
    }

    /**
     * Shared by all instances. Only the model named "default" initializes and releases it.
     */
    public static OffloadEvents timeSource = new OffloadEvents();

    /**
     * Starts null, so the first refreshLocale call always runs resetCaches. That call is also what
     * moves amPmOrder from null to UNKNOWN.
     */
    public String lastCountry;
    // Need 2 slots, see amPmIndex.
    public String[] cachedAmPm = new String[2];
    public String[] cachedAmPmEnglish = new String[2];
    public String[] cachedAmPmShort = new String[2];
    public String[] cachedAmPmShort2 = new String[2];
    public AmPmOrder amPmOrder;

    public Calendar calendar;
    /**
     * Field initializers run after the super constructor and before calendar is assigned, so this
     * first snapshot uses its own Calendar.
     */
    public TimeSnapshot snapshot = new TimeSnapshot(Calendar.getInstance());

    // Whether the time zone receiver is registered.
    public boolean registered = false;

    public BroadcastReceiver timeZoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Send signal for main thread to handle the change.
            if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                // The posted value carries nothing; timeZoneObserver ignores it and reacts only to
                // the signal.
                getTimeZoneSignal(TimeData.this).postValue(0);
            }
        }
    };

    // Bridge to send a signal from non-main thread to main thread.
    public MutableLiveData<Integer> timeZoneSignal = new MutableLiveData<>(0);
    /**
     * Re-reads the current time with the time zone flag set.
     */
    public Observer<Integer> timeZoneObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer signal) {
            dispatchTimeZoneChanged(TimeData.this);
        }
    };

    /**
     * A format change is handled as a time update without a zone change. The new snapshot re-reads
     * the 24-hour setting and fires IS_24HOUR_MODE if it differs.
     */
    public OffloadEvents.OffloadCallback timeSourceListener = new OffloadEvents.OffloadCallback() {
        @Override
        public void onChanged() {
            dispatchTimeFormatChanged(TimeData.this);
        }
    };

    public TimeData(Context context, String name) {
        super(context, name);
        calendar = Calendar.getInstance();
    }

    @Override
    public void onListenerAdded(ItemType type) {

    }

    @Override
    public void onListenerRemoved(ItemType type) {

    }

    /**
     * Returns position for "am/pm" string depending on locale:
     * {@link AmPmOrder#FIRST} or {@link AmPmOrder#LAST}.
     *
     * @return The position value.
     */
    public int getAmPmPosition() {
        // Runs first so that a country change resets amPmOrder to UNKNOWN and the order below is
        // worked out again.
        refreshLocale();

        DateTimePatternGenerator dtpg = DateTimePatternGenerator.getInstance(Locale.getDefault());
        if (amPmOrder == AmPmOrder.UNKNOWN) {
            // "hmma" is a skeleton; the generator returns the locale's pattern for hour, minute
            // and marker. A pattern starting with "a" puts am/pm before the time, so "h:mm a"
            // gives LAST.
            String format = dtpg.getBestPattern("hmma");
            boolean firstPositionUser = format.startsWith("a");

            // Let's reverse position for Hebrew (he). It's an exceptional one.
            String locale = Locale.getDefault().toLanguageTag();
            boolean firstPosition = locale.startsWith("he") ? !firstPositionUser : firstPositionUser;
            amPmOrder = firstPosition ? AmPmOrder.FIRST : AmPmOrder.LAST;
        }

        // Always 0 or 1 here. Neither UNKNOWN nor the null held before the first reset survives
        // the block above.
        int result = amPmOrder.getValue();

        return result;
    }

    /**
     * Returns am/pm position; Arabic and Persian always use position 1.
     *
     * @return The position value.
     */
    public int getAmPmPositionForLocale() {
        String locale = Locale.getDefault().getLanguage();
        // For these languages the order is neither looked up nor cached. The 1 returned below
        // matches AmPmOrder.LAST.
        if (!locale.startsWith("ar") && !locale.startsWith("fa")) {
            return getAmPmPosition();
        }
        Logger.verbose("ModelTime", String.format("locale[%s] position[1]", locale));

        return 1;
    }

    /**
     * Returns the localized am/pm string, or "AM"/"PM" (Persian "ق.ظ"/"ب.ظ") when it is
     * 3 characters or longer.
     *
     * @return The short am/pm string.
     */
    public String getAmPmShortString() {
        refreshLocale();

        // The slot is chosen by the snapshot's am/pm index, so the string follows the last
        // updateTime call, not the current clock.
        if (cachedAmPmShort[TimeSnapshot.getAmPmIndex(snapshot)] == null) {
            // Filled from the localized string, which getAmPmString caches in its own array.
            cachedAmPmShort[TimeSnapshot.getAmPmIndex(snapshot)] = getAmPmString();
            // Markers of 3 or more characters are replaced. A 4-character marker becomes "AM" or
            // "PM", or the Persian pair for "fa"; shorter markers are kept as they are.
            if (cachedAmPmShort[TimeSnapshot.getAmPmIndex(snapshot)].length() >= 3) {
                String locale = Locale.getDefault().getLanguage();
                if (locale.startsWith("fa")) {
                    cachedAmPmShort[TimeSnapshot.getAmPmIndex(snapshot)] = TimeSnapshot.isAm(snapshot) ? "ق.ظ" : "ب.ظ";
                } else {
                    cachedAmPmShort[TimeSnapshot.getAmPmIndex(snapshot)] = TimeSnapshot.isAm(snapshot) ? "AM" : "PM";
                }
            }
        }

        return cachedAmPmShort[TimeSnapshot.getAmPmIndex(snapshot)];
    }

    /**
     * ALWAYS returns "AM" or "PM" equivalent
     *
     * @return The "AM" or "PM" string.
     */
    public String getAmPmShortString2() {
        refreshLocale();

        if (cachedAmPmShort2[TimeSnapshot.getAmPmIndex(snapshot)] == null) {
            String l = Locale.getDefault().getLanguage();
            // For "ar" and "fa" this always gives the Latin "AM"/"PM", even where
            // getAmPmShortString would give the Persian pair.
            if (l.startsWith("ar") || l.startsWith("fa")) {
                cachedAmPmShort2[TimeSnapshot.getAmPmIndex(snapshot)] = TimeSnapshot.isAm(snapshot) ? "AM" : "PM";
            } else {
                // Other languages get the result of getAmPmShortString, copied into this cache.
                cachedAmPmShort2[TimeSnapshot.getAmPmIndex(snapshot)] = getAmPmShortString();
            }
        }

        return cachedAmPmShort2[TimeSnapshot.getAmPmIndex(snapshot)];
    }

    /**
     * Returns am/pm indicator state index value. {@link Calendar#AM} or {@link Calendar#PM}.
     *
     * @return The am/pm state value.
     */
    public int getAmPmState() {
        // 0 means AM and 1 means PM.
        return TimeSnapshot.getAmPmIndex(snapshot);
    }

    /**
     * Localized am/pm string.
     *
     * @return The am/pm string.
     */
    public String getAmPmString() {
        refreshLocale();
        if (cachedAmPm[TimeSnapshot.getAmPmIndex(snapshot)] == null) {
            cachedAmPm[TimeSnapshot.getAmPmIndex(snapshot)] = formatAmPm(TimeSnapshot.isAm(snapshot));
        }

        return cachedAmPm[TimeSnapshot.getAmPmIndex(snapshot)];
    }

    /**
     * Converts boolean value into "am/pm" string.
     *
     * @param value The flag showing morning or afternoon.
     * @return The am/pm string.
     */
    public final String formatAmPm(boolean value) {
        return formatAmPmLocale(value, Locale.getDefault());
    }

    /**
     * Converts boolean value into "am/pm" string for specified locale.
     *
     * @param value The flag showing morning or afternoon.
     * @param locale The locale.
     * @return The am/pm string.
     */
    public final String formatAmPmLocale(boolean value, Locale locale) {
        // Pattern "a" prints only the marker, so any morning or evening time would do; 9:00 and
        // 21:00 stand for AM and PM. With Locale.US the results are "AM" and "PM".
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("a");
        if (value) {
            return (LocalTime.of(9, 0).format(formatter.withLocale(locale)));
        } else {
            return (LocalTime.of(21, 0).format(formatter.withLocale(locale)));
        }
    }

    /**
     * Returns the am/pm string in US English.
     *
     * @return The English am pm.
     */
    public String getAmPmStringEnglish() {
        refreshLocale();

        if (cachedAmPmEnglish[TimeSnapshot.getAmPmIndex(snapshot)] == null) {
            // The locale is fixed, so this value only changes with the am/pm index. The country
            // check still drops it along with the other caches.
            cachedAmPmEnglish[TimeSnapshot.getAmPmIndex(snapshot)] = formatAmPmLocale(TimeSnapshot.isAm(snapshot), Locale.US);
        }

        return cachedAmPmEnglish[TimeSnapshot.getAmPmIndex(snapshot)];
    }

    /**
     * Returns day of the month from 1 to 31.
     *
     * @return The day of the month.
     */
    public int getDayOfMonth() {
        return TimeSnapshot.getDayOfMonth(snapshot);
    }

    /**
     * Returns day of the month from 0 to 30.
     *
     * @return The day of the month.
     */
    public int getDayOfMonthZeroBased() {
        return TimeSnapshot.getDayOfMonth(snapshot) - 1;
    }

    /**
     * Returns day hour in interval from 0.0 to 30.50 for 12PM.
     *
     * @return The day hour value.
     */
    public float getDayHourZeroBased() {
        return getDayHour() - 1;
    }

    /**
     * Returns day hour in interval from 1.0 to 31.50 for 12PM.
     * <p>
     * Changes once an hour.
     *
     * @return The day hour value.
     */
    public float getDayHour() {
        // Day plus elapsed hours as a fraction of 24. The 15th at 18:00 gives 15 + 18 / 24 =
        // 15.75. Minutes are ignored, so the value steps once an hour.
        float value = TimeSnapshot.getDayOfMonth(snapshot) + getHour0To23() / 24f;
        return value;
    }

    /**
     * Returns day of week, Calendar.MONDAY value is 2.
     *
     * @return The day of the week.
     */
    public int getDayOfWeek() {
        return TimeSnapshot.getDayOfWeek(snapshot);
    }

    /**
     * Returns current month length.
     *
     * @return The number of days in the month.
     */
    public int getDaysInMonth() {
        int month = TimeSnapshot.getMonth(snapshot);
        if (month == 2) {
            // Gregorian leap rule, where && binds tighter than ||. 2024 and 2000 give 29; 1900
            // gives 28.
            return TimeSnapshot.getYear(snapshot) % 4 == 0 && TimeSnapshot.getYear(snapshot) % 100 != 0 ||
                    TimeSnapshot.getYear(snapshot) % 400 == 0
                    ? 29
                    : 28;
        }
        if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        }

        // January, March, May, July, August, October and December; month is one based.
        return 31;
    }

    /**
     * Returns hour from 0 to 11 for 12PM.
     *
     * @return The hour value.
     */
    public int getHour0To11() {
        return TimeSnapshot.getHour12(snapshot) == 12 ? 0 : TimeSnapshot.getHour12(snapshot);
    }

    /**
     * Returns hour from 0 to 23 for 24PM.
     *
     * @return The hour value.
     */
    public int getHour0To23() {
        return TimeSnapshot.getHour24(snapshot) == 24 ? 0 : TimeSnapshot.getHour24(snapshot);
    }

    /**
     * Returns hour from 1 to 12 for 12PM.
     *
     * @return The hour value.
     */
    public int getHour1To12() {
        // Hour 0 is shown as 12, so both 00:15 and 12:15 give 12.
        return TimeSnapshot.getHour12(snapshot) == 0 ? 12 : TimeSnapshot.getHour12(snapshot);
    }

    /**
     * Returns hour from 1 to 24 for 24PM.
     *
     * @return The hour value.
     */
    public int getHour1To24() {
        // Hour 0 is reported as 24, while 13:00 stays 13.
        return TimeSnapshot.getHour24(snapshot) == 0 ? 24 : TimeSnapshot.getHour24(snapshot);
    }

    /**
     * Returns milliseconds from 0 to 999.
     *
     * @return The milliseconds value.
     */
    public int getMillisecond() {
        return TimeSnapshot.getMillisecond(snapshot);
    }

    /**
     * Returns minute from 0 to 59.
     *
     * @return The minutes value.
     */
    public int getMinute() {
        return TimeSnapshot.getMinute(snapshot);
    }

    /**
     * Returns minute with seconds in it from 0 to 59.50.
     *
     * @return The minutes value.
     */
    public float getMinuteSecond() {
        // 10 minutes 30 seconds gives 10.5; milliseconds are ignored.
        float value = TimeSnapshot.getMinute(snapshot) + TimeSnapshot.getSecond(snapshot) / 60f;
        return value;
    }

    /**
     * Returns month from 1 to 12 starting from January.
     *
     * @return The month value.
     */
    public int getMonth() {
        return TimeSnapshot.getMonth(snapshot);
    }

    /**
     * Returns month from 0 to 11 starting from January.
     *
     * @return The month value.
     */
    public int getMonthZeroBased() {
        return TimeSnapshot.getMonth(snapshot) - 1;
    }

    /**
     * Returns month day in interval from 0.0 to 11.50 for 12PM.
     *
     * @return The month day value.
     */
    public float getMonthDayZeroBased() {
        return getMonthDay() - 1;
    }

    /**
     * Returns month day in interval from 1.0 to 12.50 for 12PM.
     * <p>
     * Changes once a day.
     *
     * @return The interval from 1.0 to 13.0.
     */
    public float getMonthDay() {
        int monthDay = getDayOfMonthZeroBased();

        // Month plus elapsed days as a fraction of this month's length. March 16 gives 3 + 15 / 31
        // ≈ 3.48. Feb 29 in a leap year gives 2 + 28 / 29 ≈ 2.97, so the value stays below the
        // next month.
        return TimeSnapshot.getMonth(snapshot) + (float) monthDay / getDaysInMonth();
    }

    /**
     * Returns seconds from 0 to 59.
     *
     * @return The seconds value.
     */
    public int getSecond() {
        return TimeSnapshot.getSecond(snapshot);
    }

    /**
     * Returns seconds with milliseconds in it from 0 to 59.999. Changes once a millisecond.
     *
     * @return The seconds value.
     */
    public float getSecondMillisecond() {
        // 12 seconds 250 milliseconds gives 12.25.
        float value = TimeSnapshot.getSecond(snapshot) + TimeSnapshot.getMillisecond(snapshot) / 1000f;
        return value;
    }

    /**
     * Returns seconds since midnight.
     *
     * @return The time amount value.
     */
    public int getSecondsInDay() {
        // A fresh Calendar in the default zone is set to the snapshot's instant.
        // MILLISECONDS_IN_DAY is then wall-clock time since local midnight in that zone.
        Calendar c = Calendar.getInstance();
        c.setTime(TimeSnapshot.getDate(snapshot));
        long morning = (long) c.get(Calendar.MILLISECONDS_IN_DAY);
        float amount = morning / 1000f;
        // Truncates: 01:00:30.500 is 3,630,500 ms, which gives 3630.
        return (int) amount;
    }

    /**
     * Returns UTC/GMT timestamp.
     *
     * @return The UTC/GMT timestamp.
     */
    public long getUtcTimestamp() {
        return TimeSnapshot.getTimeMillis(snapshot);
    }

    /**
     * Returns UTC/GMT seconds.
     *
     * @return The UTC/GMT seconds.
     */
    public long getUtcSeconds() {
        return TimeSnapshot.getTimeMillis(snapshot) / 1000;
    }

    /**
     * Returns year.
     *
     * @return The year value.
     */
    public int getYear() {
        return TimeSnapshot.getYear(snapshot);
    }

    public float getYearMonth() {
        // Year plus elapsed months: July 2024 (zero based 6) gives 2024 + 6 / 12 = 2024.5. A float
        // near 2024 resolves steps of about 0.0001, which is fine enough for twelfths.
        float value = TimeSnapshot.getYear(snapshot) + getMonthZeroBased() / 12f;
        return value;
    }

    /**
     * Returns float value with year and monthDay inside.
     *
     * @return The year and monthDay.
     */
    public float getYearMonthDay() {
        // Uses the fractional month: March 16 gives 2024 + 2.48 / 12 ≈ 2024.21.
        float value = TimeSnapshot.getYear(snapshot) + getMonthDayZeroBased() / 12f;
        return value;
    }

    public boolean is24HourFormat() {
        return TimeSnapshot.is24Hour(snapshot);
    }

    // The names the complications call these values by.
    public long getTimeMillis() { return getUtcTimestamp(); }
    public long getTimeInMillis() { return getUtcTimestamp(); }
    public long getCurrentTime() { return getUtcTimestamp(); }
    public long getCurrentMillis() { return getUtcTimestamp(); }
    public long getCurrentTimeMillis() { return getUtcTimestamp(); }
    public int getHour() { return getHour0To23(); }
    public int getHourOfDay() { return getHour0To23(); }
    public int getHour12() { return getHour1To12(); }
    public boolean is24HourMode() { return is24HourFormat(); }
    public boolean is24Hour() { return is24HourFormat(); }
    public int getAmPm() { return getAmPmPosition(); }
    public int getTimeFormat() { return getAmPmPosition(); }

    /**
     * @return true if daylightSavingTime is accounted in the timezone, false otherwise.
     */
    public boolean isDstOn() {
        return TimeSnapshot.isDaylightTime(snapshot);
    }

    @Override
    public void onCreate() {
        Logger.verbose("ModelTime", "create [" + name +"]");
        // Registration only happens for the "default" model, and only while started and notifying.
        // That is why the call is repeated from onStart and onChangeNotifyStart.
        registerTimeZoneReceiver();
        if (name.equals("default")) {
            timeSource.init(context);
        }
        // Every instance observes its own signal and joins the shared time source callbacks,
        // whatever its name.
        timeZoneSignal.observeForever(timeZoneObserver);
        timeSource.addCallback(timeSourceListener);
    }

    @Override
    public void onDestroy() {
        Logger.verbose("ModelTime", "destroy [" + name +"]");
        unregisterTimeZoneReceiver();
        timeZoneSignal.removeObserver(timeZoneObserver);
        // The callback is removed before the default model releases the shared source.
        timeSource.removeCallback(timeSourceListener);
        if (name.equals("default")) {
            timeSource.release();
        }
    }

    @Override
    public void onStart() {
        // We need to make sure there're listeners registered.
        if (hasListeners()) {
            // Without listeners the receiver stays off until onChangeNotifyStart registers it.
            registerTimeZoneReceiver();
        }
    }

    @Override
    public void onStop() {
        unregisterTimeZoneReceiver();
    }

    /**
     * Takes a new snapshot and notifies listeners of every value that changed.
     */
    public void updateTime(long timeMillis, boolean timeZoneChanged) {
        if (timeZoneChanged && name.equals("default")) {
            // Only the default model follows the system zone; named models keep the zone given
            // through setTimeZone. The zone is set before the time so that the fields below are
            // computed in it.
            calendar.setTimeZone(TimeZone.getDefault());
        }

        calendar.setTimeInMillis(timeMillis);
        // Create time wrapper to avoid firing the event for the same value.
        TimeSnapshot newSnapshot = new TimeSnapshot(calendar);

        // Every flag compares the old snapshot with the new one, so all of them must be computed
        // before snapshot is replaced below.
        boolean isFormatFlagChanged = TimeSnapshot.is24Hour(snapshot) != TimeSnapshot.is24Hour(newSnapshot);
        boolean isTimeMillisChanged = TimeSnapshot.getTimeMillis(snapshot) != TimeSnapshot.getTimeMillis(newSnapshot);
        boolean isMillisecondChanged = TimeSnapshot.getMillisecond(snapshot) != TimeSnapshot.getMillisecond(newSnapshot);
        boolean isSecondChanged = TimeSnapshot.getSecond(snapshot) != TimeSnapshot.getSecond(newSnapshot);
        boolean isMinuteChanged = TimeSnapshot.getMinute(snapshot) != TimeSnapshot.getMinute(newSnapshot);
        boolean isHour24Changed = TimeSnapshot.getHour24(snapshot) != TimeSnapshot.getHour24(newSnapshot);
        boolean isDayOfMonthChanged = TimeSnapshot.getDayOfMonth(snapshot) != TimeSnapshot.getDayOfMonth(newSnapshot);
        boolean isMonthChanged = TimeSnapshot.getMonth(snapshot) != TimeSnapshot.getMonth(newSnapshot);
        boolean isYearChanged = TimeSnapshot.getYear(snapshot) != TimeSnapshot.getYear(newSnapshot);

        // Combined values change along with any of their components.
        boolean isSecondMillisecondChanged = isMillisecondChanged || isSecondChanged;
        boolean isMinuteSecondChanged = isSecondChanged || isMinuteChanged;
        boolean isHourMinuteChanged = isMinuteChanged || isHour24Changed;
        boolean isDayHourChanged = isHour24Changed || isDayOfMonthChanged;
        // Day of week is not compared directly. It can only change with the date, so a change in
        // any date part re-sends it.
        boolean isDayOfWeekChanged = isDayOfMonthChanged || isMonthChanged || isYearChanged;
        boolean isDaysInMonthChanged = isMonthChanged || isYearChanged;
        boolean isMonthDayChanged = isDayOfMonthChanged || isMonthChanged;
        boolean isYearMonthChanged = isMonthChanged || isYearChanged;
        boolean isYearMonthDayChanged = isDayOfMonthChanged || isMonthChanged || isYearChanged;

        // The daylight saving flag is also re-sent on every minute change.
        boolean isDaylightSavingOnChanged = TimeSnapshot.isDaylightTime(snapshot) != TimeSnapshot.isDaylightTime(newSnapshot)
                || isMinuteChanged;
        // AM_PM changes only with hour24, so the am/pm strings are re-sent only at noon and
        // midnight. A locale change alone does not re-send them.
        boolean isAmPmStateChanged = TimeSnapshot.getAmPmIndex(snapshot) != TimeSnapshot.getAmPmIndex(newSnapshot);

        // The getters used in the notifications read this field, so it must be replaced before any
        // listener is called.
        snapshot = newSnapshot;

        if (isFormatFlagChanged) {
            notifyListeners(new ItemKey(ItemType.IS_24HOUR_MODE),
                    new DynamicValue(is24HourFormat()), false);
        }
        if (isMillisecondChanged) {
            notifyListeners(new ItemKey(ItemType.MILLISECOND),
                    new DynamicValue(getMillisecond()), false);
        }
        if (isSecondMillisecondChanged) {
            notifyListeners(new ItemKey(ItemType.SECOND_MILLISECOND),
                    new DynamicValue(getSecondMillisecond()), false);
        }
        if (isTimeMillisChanged) {
            notifyListeners(new ItemKey(ItemType.UTC_TIMESTAMP),
                    new DynamicValue(getUtcTimestamp()), false);
            // Tied to the timestamp flag, so it is re-sent on every millisecond change even when
            // the whole second has not moved.
            notifyListeners(new ItemKey(ItemType.SECONDS_IN_DAY),
                    new DynamicValue(getSecondsInDay()), false);
        }
        if (isSecondChanged) {
            notifyListeners(new ItemKey(ItemType.SECOND),
                    new DynamicValue(getSecond()), false);
        }
        if (isMinuteChanged) {
            notifyListeners(new ItemKey(ItemType.MINUTE),
                    new DynamicValue(getMinute()), false);
        }
        if (isMinuteSecondChanged) {
            notifyListeners(new ItemKey(ItemType.MINUTE_SECOND),
                    new DynamicValue(getMinuteSecond()), false);
        }
        // All four hour formats derive from hour24 alone, so they share its flag.
        if (isHour24Changed) {
            notifyListeners(new ItemKey(ItemType.HOUR_0_11),
                    new DynamicValue(getHour0To11()), false);
            notifyListeners(new ItemKey(ItemType.HOUR_1_12),
                    new DynamicValue(getHour1To12()), false);
            notifyListeners(new ItemKey(ItemType.HOUR_0_23),
                    new DynamicValue(getHour0To23()), false);
            notifyListeners(new ItemKey(ItemType.HOUR_1_24),
                    new DynamicValue(getHour1To24()), false);
        }
        if (isHourMinuteChanged) {
            notifyListeners(new ItemKey(ItemType.HOUR_0_11_MINUTE),
                    new DynamicValue(getHour0To11() + getMinute() / 60f), false);
            notifyListeners(new ItemKey(ItemType.HOUR_1_12_MINUTE),
                    new DynamicValue(getHour1To12() + getMinute() / 60f), false);
            notifyListeners(new ItemKey(ItemType.HOUR_0_23_MINUTE),
                    new DynamicValue(getHour0To23() + getMinute() / 60f), false);
            notifyListeners(new ItemKey(ItemType.HOUR_1_24_MINUTE),
                    new DynamicValue(getHour1To24() + getMinute() / 60f), false);
        }
        if (isDayOfMonthChanged) {
            notifyListeners(new ItemKey(ItemType.DAY),
                    new DynamicValue(getDayOfMonth()), false);
            notifyListeners(new ItemKey(ItemType.DAY_0_30),
                    new DynamicValue(getDayOfMonthZeroBased()), false);
        }
        if (isDayHourChanged) {
            notifyListeners(new ItemKey(ItemType.DAY_HOUR),
                    new DynamicValue(getDayHour()), false);
            notifyListeners(new ItemKey(ItemType.DAY_0_30_HOUR),
                    new DynamicValue(getDayHourZeroBased()), false);
        }
        if (isDayOfWeekChanged) {
            notifyListeners(new ItemKey(ItemType.DAY_OF_WEEK),
                    new DynamicValue(getDayOfWeek()), false);
        }
        if (isDaysInMonthChanged) {
            notifyListeners(new ItemKey(ItemType.DAYS_IN_MONTH),
                    new DynamicValue(getDaysInMonth()), false);
        }
        if (isMonthChanged) {
            notifyListeners(new ItemKey(ItemType.MONTH),
                    new DynamicValue(getMonth()), false);
            notifyListeners(new ItemKey(ItemType.MONTH_0_11),
                    new DynamicValue(getMonthZeroBased()), false);
        }
        if (isMonthDayChanged) {
            notifyListeners(new ItemKey(ItemType.MONTH_DAY),
                    new DynamicValue(getMonthDay()), false);
            notifyListeners(new ItemKey(ItemType.MONTH_0_11_DAY),
                    new DynamicValue(getMonthDayZeroBased()), false);
        }
        if (isYearChanged) {
            notifyListeners(new ItemKey(ItemType.YEAR),
                    new DynamicValue(getYear()), false);
        }
        if (isYearMonthChanged) {
            notifyListeners(new ItemKey(ItemType.YEAR_MONTH),
                    new DynamicValue(getYearMonth()), false);
        }
        if (isYearMonthDayChanged) {
            notifyListeners(new ItemKey(ItemType.YEAR_MONTH_DAY),
                    new DynamicValue(getYearMonthDay()), false);
        }
        if (isDaylightSavingOnChanged) {
            notifyListeners(new ItemKey(ItemType.IS_DST_ON),
                    new DynamicValue(isDstOn()), false);
        }
        if (isAmPmStateChanged) {
            notifyListeners(new ItemKey(ItemType.AMPM_STATE),
                    new DynamicValue(getAmPmState()), false);
            notifyListeners(new ItemKey(ItemType.AMPM_STRING),
                    new DynamicValue(getAmPmString()), false);
            notifyListeners(new ItemKey(ItemType.AMPM_STRING_ENG),
                    new DynamicValue(getAmPmStringEnglish()), false);
            notifyListeners(new ItemKey(ItemType.AMPM_SHORT_STRING),
                    new DynamicValue(getAmPmShortString()), false);
            notifyListeners(new ItemKey(ItemType.AMPM_SHORT_STRING2),
                    new DynamicValue(getAmPmShortString2()), false);
        }
    }

    public static OffloadEvents getTimeSource() {
        return timeSource;
    }

    public static MutableLiveData<Integer> getTimeZoneSignal(TimeData model) {
        return model.timeZoneSignal;
    }

    public static void dispatchTimeZoneChanged(TimeData model) {
        model.onTimeZoneChanged();
    }

    public final void onTimeZoneChanged() {
        Logger.debug("ModelTime", "timezoneChanged");
        updateTime(System.currentTimeMillis(), true);
    }

    public static void dispatchTimeFormatChanged(TimeData model) {
        model.onTimeFormatChanged();
    }

    public final void onTimeFormatChanged() {
        Logger.debug("ModelTime", "timeFormatChanged");
        updateTime(System.currentTimeMillis(), false);
    }

    public final void refreshLocale() {
        // Only the country is compared, so a language switch within the same country keeps the
        // cached strings.
        String locale = Locale.getDefault().getCountry();
        // Cached am/pm strings and order are dropped when the country changes.
        if (!locale.equals(lastCountry)) {
            resetCaches();
            lastCountry = locale;
        }
    }

    public final void registerTimeZoneReceiver() {
        // The flag prevents a second registration. Only the default model registers, and only
        // while notifying and started.
        if (!registered && name.equals("default") && isNotifying() && isStarted()) {
            Logger.verbose("ModelTime", "registerReceiver[" + name + "]");
            registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            context.registerReceiver(timeZoneReceiver, filter);

            // The shared time source listens only while the receiver is registered;
            // unregisterTimeZoneReceiver stops both.
            timeSource.startListening();
        }
    }

    public final void resetCaches() {
        // New arrays replace the old ones, so a string computed for the old country is never
        // returned again.
        amPmOrder = AmPmOrder.UNKNOWN;
        cachedAmPm = new String[2];
        cachedAmPmEnglish = new String[2];
        cachedAmPmShort = new String[2];
        cachedAmPmShort2 = new String[2];
    }

    public void setTimeZone(TimeZone tz) {
        // Takes effect on the next updateTime. For the default model, a zone change replaces it
        // with the system zone.
        calendar.setTimeZone(tz);
    }

    @Override
    public void onChangeNotifyStart() {
        registerTimeZoneReceiver();
    }

    @Override
    public void onChangeNotifyStop() {
        unregisterTimeZoneReceiver();
    }

    public final void unregisterTimeZoneReceiver() {
        // Exceptions are printed and swallowed so that onStop, onDestroy and onChangeNotifyStop
        // carry on.
        try {
            if (registered) {
                Logger.verbose("ModelTime", "unregisterReceiver[" + name + "]");
                // Cleared first, so a later call does nothing even if unregistering throws.
                registered = false;
                context.unregisterReceiver(timeZoneReceiver);
                timeSource.stopListening();
            }
        } catch (Exception skipped) {
            skipped.printStackTrace();
        }
    }
}
