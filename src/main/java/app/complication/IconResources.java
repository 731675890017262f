/*
 * Holds int identifiers for launcher and category icons as named constants, so code can refer to
 * an icon by name instead of a raw number.
 */
package app.complication;

/**
 * These are compile-time constants, so callers inline their values and must be recompiled if one
 * changes.
 */
public final class IconResources {

    public static final int alarm_launcher_icon = 0x7f0f0000;
    public static final int battery_category_icon = 0x7f0f0001;
    public static final int bixby_launcher_icon = 0x7f0f0002;
    public static final int calendar_launcher_icon = 0x7f0f0003;
    public static final int contacts_launcher_icon = 0x7f0f0004;
    public static final int d_day_category_icon = 0x7f0f0005;
    public static final int health_monitor_launcher_icon = 0x7f0f0006;
    /**
     * The values skip between the previous constant and this one, so no icon's value can be
     * derived from another's by adding an offset.
     */
    public static final int media_controller_launcher_icon = 0x7f0f0009;
    public static final int messages_launcher_icon = 0x7f0f000a;
    public static final int phone_launcher_icon = 0x7f0f000b;
    public static final int photo_category_icon = 0x7f0f000c;
    public static final int ppt_category_icon = 0x7f0f000d;
    public static final int recent_launcher_icon = 0x7f0f000e;
    public static final int reminder_launcher_icon = 0x7f0f000f;
    public static final int samsung_health_launcher_icon = 0x7f0f0010;
    public static final int stopwatch_launcher_icon = 0x7f0f0011;
    public static final int timer_launcher_icon = 0x7f0f0012;
    public static final int weather_launcher_icon = 0x7f0f0013;
    public static final int worldclock_launcher_icon = 0x7f0f0014;

}
