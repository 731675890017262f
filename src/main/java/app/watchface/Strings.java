/*
 * Holds int resource ids for formatted texts: 16 public static final fields and no methods. Six of
 * them, the time_difference_ ids, carry inline constants; the other ten are blank finals filled by
 * the static block when the class initializes.
 */
package app.watchface;

/**
 * <p>Resource ids of formatted texts.</p>
 */
public final class Strings {

    public static final int compl_value_day_counter_gone;

    public static final int compl_value_day_counter_remain;

    public static final int compl_value_timer_hours;

    public static final int compl_value_timer_minutes;

    public static final int compl_value_timer_seconds;

    public static final int health_step_count;

    public static final int health_step_target;

    public static final int pd_reminders;

    public static final int time_difference_short_days = 0x7f100009;

    public static final int time_difference_short_hours = 0x7f10000a;

    public static final int time_difference_short_minutes = 0x7f10000b;

    public static final int time_difference_words_days = 0x7f10000c;

    public static final int time_difference_words_hours = 0x7f10000d;

    public static final int time_difference_words_minutes = 0x7f10000e;

    public static final int weather_feels_like_pd_degrees;

    public static final int weather_p1s_and_p2d_degrees;

    static {
        // Because these ten fields are assigned here, they are not constant variables and cannot
        // be used as switch case labels. Their values span 0x7f100000 to 0x7f100010, with the
        // inline ids falling in between.
        compl_value_day_counter_gone = 0x7f100000;
        compl_value_day_counter_remain = 0x7f100001;
        compl_value_timer_hours = 0x7f100002;
        compl_value_timer_minutes = 0x7f100003;
        compl_value_timer_seconds = 0x7f100004;
        health_step_count = 0x7f100005;
        health_step_target = 0x7f100006;
        pd_reminders = 0x7f100008;
        weather_feels_like_pd_degrees = 0x7f10000f;
        weather_p1s_and_p2d_degrees = 0x7f100010;
    }
}
