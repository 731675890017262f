/*
 * Maps drawable names to fixed int resource ids, so other code can name an image through a
 * compiler-checked field instead of a raw number. The class has no methods and no changing state:
 * each of its 364 fields is a public static final int set from an int literal. The values rise
 * strictly in declaration order, so no two fields share an id, though the runs of consecutive
 * values are broken by jumps. Each field is a constant variable, so the compiler copies its value
 * into every class that reads it. A changed number here takes effect in those classes only after
 * they are recompiled too.
 */
package app.complication;

/**
 * Drawable resource ids.
 */
public final class DrawableResources {
    /**
     * Starts a run of 88 consecutive ids, from 2131230831 here to avd_show_password at 2131230918,
     * each one the previous plus 1; for example the next field is 2131230831 + 1 = 2131230832.
     * Read every id by its field name and never compute it from a neighbour, because the run ends
     * and the value after it jumps by 3.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230831;
    /**
     * Every field is a constant expression with a value distinct from all the others, so any set
     * of these fields can be used as case labels in one switch without a duplicate-label compile
     * error. Because they are final, assigning to one anywhere else fails to compile.
     */
    public static final int abc_action_bar_item_background_material = 2131230832;
    public static final int abc_btn_check_material = 2131230833;
    /**
     * abc_btn_check_material is 2131230833 and this field is 2131230834. Both are plain ints, so
     * the compiler cannot catch code that passes one where the other was meant. The lookup simply
     * gets a different drawable.
     */
    public static final int abc_btn_check_material_anim = 2131230834;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230835;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230836;
    public static final int abc_btn_radio_material = 2131230837;
    public static final int abc_btn_radio_material_anim = 2131230838;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230839;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230840;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230841;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230842;
    public static final int abc_cab_background_internal_bg = 2131230843;
    public static final int abc_cab_background_top_material = 2131230844;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230845;
    public static final int abc_control_background_material = 2131230846;
    public static final int abc_dialog_material_background = 2131230847;
    public static final int abc_edit_text_material = 2131230848;
    public static final int abc_ic_ab_back_material = 2131230849;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230850;
    public static final int abc_ic_clear_material = 2131230851;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230852;
    public static final int abc_ic_go_search_api_material = 2131230853;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230854;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230855;
    public static final int abc_ic_menu_overflow_material = 2131230856;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230857;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230858;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230859;
    public static final int abc_ic_search_api_material = 2131230860;
    public static final int abc_ic_star_black_16dp = 2131230861;
    public static final int abc_ic_star_black_36dp = 2131230862;
    public static final int abc_ic_star_black_48dp = 2131230863;
    public static final int abc_ic_star_half_black_16dp = 2131230864;
    public static final int abc_ic_star_half_black_36dp = 2131230865;
    public static final int abc_ic_star_half_black_48dp = 2131230866;
    public static final int abc_ic_voice_search_api_material = 2131230867;
    public static final int abc_item_background_holo_dark = 2131230868;
    public static final int abc_item_background_holo_light = 2131230869;
    public static final int abc_list_divider_material = 2131230870;
    public static final int abc_list_divider_mtrl_alpha = 2131230871;
    public static final int abc_list_focused_holo = 2131230872;
    public static final int abc_list_longpressed_holo = 2131230873;
    public static final int abc_list_pressed_holo_dark = 2131230874;
    public static final int abc_list_pressed_holo_light = 2131230875;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230876;
    public static final int abc_list_selector_background_transition_holo_light = 2131230877;
    public static final int abc_list_selector_disabled_holo_dark = 2131230878;
    public static final int abc_list_selector_disabled_holo_light = 2131230879;
    public static final int abc_list_selector_holo_dark = 2131230880;
    public static final int abc_list_selector_holo_light = 2131230881;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230882;
    public static final int abc_popup_background_mtrl_mult = 2131230883;
    public static final int abc_ratingbar_indicator_material = 2131230884;
    public static final int abc_ratingbar_material = 2131230885;
    public static final int abc_ratingbar_small_material = 2131230886;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230887;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230888;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230889;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230890;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230891;
    public static final int abc_seekbar_thumb_material = 2131230892;
    public static final int abc_seekbar_tick_mark_material = 2131230893;
    public static final int abc_seekbar_track_material = 2131230894;
    public static final int abc_spinner_mtrl_am_alpha = 2131230895;
    public static final int abc_spinner_textfield_background_material = 2131230896;
    public static final int abc_switch_thumb_material = 2131230897;
    public static final int abc_switch_track_mtrl_alpha = 2131230898;
    public static final int abc_tab_indicator_material = 2131230899;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230900;
    public static final int abc_text_cursor_material = 2131230901;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230902;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230903;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230904;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230905;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230906;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230907;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230908;
    public static final int abc_textfield_default_mtrl_alpha = 2131230909;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230910;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230911;
    public static final int abc_textfield_search_material = 2131230912;
    /**
     * Sits at 2131230913 inside the first run like any other entry. Its value follows the same
     * ascending order as the rest.
     */
    public static final int abc_vector_test = 2131230913;
    /**
     * alarm and alarm_bg hold 2131230914 and 2131230915, with the _bg entry one above the plain
     * name. Several later pairs, such as contacts/contacts_bg, messages/messages_bg and
     * timer/timer_bg, show the same +1 step. It is not a rule to rely on, as calendar_background
     * and calendar_foreground further down show.
     */
    public static final int alarm = 2131230914;
    public static final int alarm_bg = 2131230915;
    public static final int app_icon_watchface = 2131230916;
    public static final int avd_hide_password = 2131230917;
    public static final int avd_show_password = 2131230918;
    /**
     * The first jump in the listing: avd_show_password is 2131230918 and this field is 2131230921,
     * a difference of 3. Any loop or offset arithmetic across this boundary gives values that no
     * field here holds.
     */
    public static final int bixby = 2131230921;
    public static final int bixby_bg = 2131230922;
    public static final int btn_checkbox_checked_mtrl = 2131230923;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230924;
    public static final int btn_checkbox_unchecked_mtrl = 2131230925;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230926;
    public static final int btn_radio_off_mtrl = 2131230927;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230928;
    public static final int btn_radio_on_mtrl = 2131230929;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230930;
    /**
     * calendar_background (2131230932) comes before calendar_foreground (2131230933) because the
     * fields follow name order. So the background here has the lower id, the reverse of the
     * alarm/alarm_bg pair. Pick each id by name, never by assuming which of a pair is +1.
     */
    public static final int calendar_background = 2131230932;
    public static final int calendar_foreground = 2131230933;
    /**
     * Jumps from 2131230933 to 2131230953, a step of 20. This is the largest gap so far, and a
     * reason to avoid any range check on ids built from the first and last field of a group.
     */
    public static final int contacts = 2131230953;
    public static final int contacts_bg = 2131230954;
    public static final int design_bottom_navigation_item_background = 2131230956;
    public static final int design_fab_background = 2131230957;
    public static final int design_ic_visibility = 2131230958;
    public static final int design_ic_visibility_off = 2131230959;
    public static final int design_password_eye = 2131230960;
    public static final int design_snackbar_background = 2131230961;
    /**
     * Starts a run of 84 consecutive ids, from 2131230980 here to
     * gw_watch_complication_ic_worldclock at 2131231063. The eleven numbered entries 00 to 10 take
     * 2131230980 to 2131230990, so for now the value minus 2131230980 equals the number in the
     * name: _04_swimming is 2131230984 - 2131230980 = 4. That equality lasts only while nothing is
     * inserted before them, so look each one up by field.
     */
    public static final int gw_watch_complication_ic_00_exerciselist = 2131230980;
    public static final int gw_watch_complication_ic_01_running = 2131230981;
    public static final int gw_watch_complication_ic_02_walking = 2131230982;
    public static final int gw_watch_complication_ic_03_cycling = 2131230983;
    public static final int gw_watch_complication_ic_04_swimming = 2131230984;
    public static final int gw_watch_complication_ic_05_treadmill = 2131230985;
    public static final int gw_watch_complication_ic_06_exercise_bike = 2131230986;
    public static final int gw_watch_complication_ic_07_elliptical = 2131230987;
    public static final int gw_watch_complication_ic_08_other_workout = 2131230988;
    public static final int gw_watch_complication_ic_09_swimming_outside = 2131230989;
    public static final int gw_watch_complication_ic_10_hiking = 2131230990;
    public static final int gw_watch_complication_ic_airquality_finedust = 2131230991;
    public static final int gw_watch_complication_ic_airquality_ultrafinedust = 2131230992;
    public static final int gw_watch_complication_ic_alarm = 2131230993;
    public static final int gw_watch_complication_ic_barometer = 2131230994;
    /**
     * gw_watch_complication_ic_battery, _battery1 and _battery2 are three separate ids,
     * 2131230995, 2131230996 and 2131230997. Code that needs a particular one must name it
     * exactly, because the bare name gives the first. The step, step1 and step2 entries at
     * 2131231038 to 2131231040 work the same way.
     */
    public static final int gw_watch_complication_ic_battery = 2131230995;
    public static final int gw_watch_complication_ic_battery1 = 2131230996;
    public static final int gw_watch_complication_ic_battery2 = 2131230997;
    public static final int gw_watch_complication_ic_bia = 2131230998;
    public static final int gw_watch_complication_ic_bixby = 2131230999;
    public static final int gw_watch_complication_ic_blood = 2131231000;
    public static final int gw_watch_complication_ic_breathe = 2131231001;
    public static final int gw_watch_complication_ic_caffeine = 2131231002;
    public static final int gw_watch_complication_ic_calories = 2131231003;
    public static final int gw_watch_complication_ic_circuit_training = 2131231004;
    public static final int gw_watch_complication_ic_contact = 2131231005;
    public static final int gw_watch_complication_ic_daily_activity = 2131231006;
    public static final int gw_watch_complication_ic_date = 2131231007;
    public static final int gw_watch_complication_ic_date_weather = 2131231008;
    public static final int gw_watch_complication_ic_dday = 2131231009;
    public static final int gw_watch_complication_ic_dust = 2131231010;
    public static final int gw_watch_complication_ic_edit = 2131231011;
    public static final int gw_watch_complication_ic_email = 2131231012;
    /**
     * gw_watch_complication_ic_exerciselist is 2131231013, a different id from
     * gw_watch_complication_ic_00_exerciselist at 2131230980. The two names differ only by the _00
     * prefix but refer to separate resources.
     */
    public static final int gw_watch_complication_ic_exerciselist = 2131231013;
    public static final int gw_watch_complication_ic_feelingtemperature = 2131231014;
    public static final int gw_watch_complication_ic_floor = 2131231015;
    public static final int gw_watch_complication_ic_food = 2131231016;
    public static final int gw_watch_complication_ic_heartrate = 2131231017;
    public static final int gw_watch_complication_ic_media = 2131231018;
    public static final int gw_watch_complication_ic_meditationtime = 2131231019;
    public static final int gw_watch_complication_ic_message = 2131231020;
    public static final int gw_watch_complication_ic_monogram = 2131231021;
    public static final int gw_watch_complication_ic_month = 2131231022;
    public static final int gw_watch_complication_ic_moonphase = 2131231023;
    public static final int gw_watch_complication_ic_music = 2131231024;
    public static final int gw_watch_complication_ic_notifications = 2131231025;
    public static final int gw_watch_complication_ic_phone_call_log = 2131231026;
    public static final int gw_watch_complication_ic_photo = 2131231027;
    public static final int gw_watch_complication_ic_pptcontroller = 2131231028;
    public static final int gw_watch_complication_ic_rainfall_probability = 2131231029;
    public static final int gw_watch_complication_ic_recentapps = 2131231030;
    public static final int gw_watch_complication_ic_reminder = 2131231031;
    public static final int gw_watch_complication_ic_running_coach = 2131231032;
    public static final int gw_watch_complication_ic_schedule = 2131231033;
    public static final int gw_watch_complication_ic_sec = 2131231034;
    public static final int gw_watch_complication_ic_shortcut = 2131231035;
    public static final int gw_watch_complication_ic_sleep = 2131231036;
    public static final int gw_watch_complication_ic_speed = 2131231037;
    public static final int gw_watch_complication_ic_step = 2131231038;
    public static final int gw_watch_complication_ic_step1 = 2131231039;
    public static final int gw_watch_complication_ic_step2 = 2131231040;
    public static final int gw_watch_complication_ic_stopwatch = 2131231041;
    public static final int gw_watch_complication_ic_stress = 2131231042;
    public static final int gw_watch_complication_ic_sunset = 2131231043;
    public static final int gw_watch_complication_ic_time = 2131231044;
    public static final int gw_watch_complication_ic_timer = 2131231045;
    public static final int gw_watch_complication_ic_together = 2131231046;
    public static final int gw_watch_complication_ic_total_weather = 2131231047;
    /**
     * gw_watch_complication_ic_uv (2131231048) and gw_watch_complication_ic_uv_index (2131231049)
     * are separate ids, even though one name is a prefix of the other. A search by name prefix
     * would match both.
     */
    public static final int gw_watch_complication_ic_uv = 2131231048;
    public static final int gw_watch_complication_ic_uv_index = 2131231049;
    public static final int gw_watch_complication_ic_various = 2131231050;
    public static final int gw_watch_complication_ic_voicememo = 2131231051;
    public static final int gw_watch_complication_ic_water = 2131231052;
    public static final int gw_watch_complication_ic_waterandcaffeine = 2131231053;
    public static final int gw_watch_complication_ic_weather = 2131231054;
    public static final int gw_watch_complication_ic_weather_sunset = 2131231055;
    public static final int gw_watch_complication_ic_weather_temperature = 2131231056;
    public static final int gw_watch_complication_ic_weather_time = 2131231057;
    public static final int gw_watch_complication_ic_weatherandsun = 2131231058;
    public static final int gw_watch_complication_ic_week = 2131231059;
    public static final int gw_watch_complication_ic_weight_machines = 2131231060;
    public static final int gw_watch_complication_ic_windspeed = 2131231061;
    public static final int gw_watch_complication_ic_womenhealth = 2131231062;
    public static final int gw_watch_complication_ic_worldclock = 2131231063;
    /**
     * health_monitor is 2131231064, one above the last gw_watch_complication entry at 2131231063,
     * and health_monitor_bg follows at 2131231065. After that the listing skips to 2131231067.
     */
    public static final int health_monitor = 2131231064;
    public static final int health_monitor_bg = 2131231065;
    /**
     * ic_battery, ic_battery_bg and ic_battery_mipmap take the three consecutive ids 2131231067,
     * 2131231068 and 2131231069. This is a trio, not a pair, so the +1 step seen with other _bg
     * names does not mark the last member.
     */
    public static final int ic_battery = 2131231067;
    public static final int ic_battery_bg = 2131231068;
    public static final int ic_battery_mipmap = 2131231069;
    public static final int ic_bg = 2131231070;
    public static final int ic_clock_black_24dp = 2131231071;
    public static final int ic_d_day_bg = 2131231072;
    /**
     * ic_d_day_bg is 2131231072 and this field is 2131231076, a jump of 4. The next jump, to
     * ic_mtrl_checked_circle at 2131231079, is 3.
     */
    public static final int ic_keyboard_black_24dp = 2131231076;
    public static final int ic_mtrl_checked_circle = 2131231079;
    public static final int ic_mtrl_chip_checked_black = 2131231080;
    public static final int ic_mtrl_chip_checked_circle = 2131231081;
    public static final int ic_mtrl_chip_close_circle = 2131231082;
    /**
     * ic_none is 2131231083, a different id from setting_list_ic_none at 2131231299. Choosing
     * between them changes which drawable is loaded. Neither value is zero, so neither can be
     * confused with an unset int field.
     */
    public static final int ic_none = 2131231083;
    public static final int ic_photo_bg = 2131231084;
    public static final int ic_public = 2131231085;
    /**
     * ic_recent_bg (2131231086) and recent_bg (2131231136) are two separate ids with similar
     * names. The 50 between them is just the distance in this listing.
     */
    public static final int ic_recent_bg = 2131231086;
    public static final int ic_sleep_bg = 2131231087;
    public static final int ic_time = 2131231088;
    /**
     * Starts a run of 36 consecutive ids, from 2131231090 here to
     * notify_panel_notification_icon_bg at 2131231125. The value then jumps by 2 to phone at
     * 2131231127.
     */
    public static final int material_cursor_drawable = 2131231090;
    public static final int material_ic_calendar_black_24dp = 2131231091;
    public static final int material_ic_clear_black_24dp = 2131231092;
    public static final int material_ic_edit_black_24dp = 2131231093;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231094;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231095;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231096;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231097;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231098;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231099;
    /**
     * media_controller (2131231100) and media_controller_bg (2131231101) follow the +1 pairing
     * seen elsewhere. The ids are still separate constants and must be read one by one.
     */
    public static final int media_controller = 2131231100;
    public static final int media_controller_bg = 2131231101;
    public static final int messages = 2131231102;
    public static final int messages_bg = 2131231103;
    public static final int mtrl_dialog_background = 2131231104;
    public static final int mtrl_dropdown_arrow = 2131231105;
    public static final int mtrl_ic_arrow_drop_down = 2131231106;
    public static final int mtrl_ic_arrow_drop_up = 2131231107;
    public static final int mtrl_ic_cancel = 2131231108;
    public static final int mtrl_ic_error = 2131231109;
    public static final int mtrl_popupmenu_background = 2131231110;
    public static final int mtrl_popupmenu_background_dark = 2131231111;
    public static final int mtrl_tabs_default_indicator = 2131231112;
    public static final int navigation_empty_icon = 2131231113;
    /**
     * Starts a block of twelve notification_ and notify_ ids from 2131231114 to 2131231125, all
     * inside the same consecutive run. notification_bg_low and notification_bg_low_normal, at
     * 2131231116 and 2131231117, are distinct entries despite the shared prefix.
     */
    public static final int notification_action_background = 2131231114;
    public static final int notification_bg = 2131231115;
    public static final int notification_bg_low = 2131231116;
    public static final int notification_bg_low_normal = 2131231117;
    public static final int notification_bg_low_pressed = 2131231118;
    public static final int notification_bg_normal = 2131231119;
    public static final int notification_bg_normal_pressed = 2131231120;
    public static final int notification_icon_background = 2131231121;
    public static final int notification_template_icon_bg = 2131231122;
    public static final int notification_template_icon_low_bg = 2131231123;
    public static final int notification_tile_bg = 2131231124;
    public static final int notify_panel_notification_icon_bg = 2131231125;
    public static final int phone = 2131231127;
    public static final int phone_bg = 2131231128;
    public static final int ppt_controller = 2131231129;
    public static final int ppt_controller_bg = 2131231130;
    public static final int recent = 2131231135;
    public static final int recent_bg = 2131231136;
    public static final int reminder = 2131231137;
    public static final int reminder_bg = 2131231138;
    public static final int samsung_health = 2131231139;
    public static final int samsung_health_bg = 2131231140;
    /**
     * Jumps to 2131231236, 96 above the field before it (2131231140). This starts the longest
     * consecutive run, 101 values up to timer_bg at 2131231336, covering every setting_list_ entry
     * and the stopwatch, test_custom_background and timer fields after them.
     */
    public static final int setting_list_2dots = 2131231236;
    public static final int setting_list_chronograph_bg = 2131231237;
    /**
     * The setting_list_chronograph_ group (2131231237 to 2131231241) is apart from the
     * setting_list_ic_chronograph_ group (2131231258 to 2131231261). setting_list_chronograph_hr
     * and setting_list_ic_chronograph_hour, for instance, differ by 20 and are separate resources.
     */
    public static final int setting_list_chronograph_hands = 2131231238;
    public static final int setting_list_chronograph_hr = 2131231239;
    public static final int setting_list_chronograph_min = 2131231240;
    public static final int setting_list_chronograph_sec = 2131231241;
    public static final int setting_list_ic_active = 2131231242;
    public static final int setting_list_ic_alarm = 2131231243;
    /**
     * setting_list_ic_alarm (2131231243) and setting_list_ic_alarms (2131231244) are two ids, one
     * apart. A one-letter slip in the field name still compiles and picks the other drawable.
     */
    public static final int setting_list_ic_alarms = 2131231244;
    public static final int setting_list_ic_altibarometer = 2131231245;
    public static final int setting_list_ic_barometer = 2131231246;
    public static final int setting_list_ic_battery = 2131231247;
    public static final int setting_list_ic_bia = 2131231248;
    public static final int setting_list_ic_bike = 2131231249;
    public static final int setting_list_ic_bixby = 2131231250;
    public static final int setting_list_ic_blood_oxygen = 2131231251;
    public static final int setting_list_ic_blood_presure = 2131231252;
    public static final int setting_list_ic_body_composition = 2131231253;
    public static final int setting_list_ic_breath = 2131231254;
    /**
     * setting_list_ic_breath (2131231254) and setting_list_ic_breathe (2131231255) are separate
     * ids. So are setting_list_ic_moon_phase and setting_list_ic_moonphase (2131231297,
     * 2131231298), and setting_list_ic_reminder and setting_list_ic_reminders (2131231308,
     * 2131231309).
     */
    public static final int setting_list_ic_breathe = 2131231255;
    public static final int setting_list_ic_calendar = 2131231256;
    public static final int setting_list_ic_chace_of_rain = 2131231257;
    public static final int setting_list_ic_chronograph = 2131231258;
    public static final int setting_list_ic_chronograph_hour = 2131231259;
    public static final int setting_list_ic_chronograph_min = 2131231260;
    public static final int setting_list_ic_chronograph_second = 2131231261;
    public static final int setting_list_ic_comsumed = 2131231262;
    public static final int setting_list_ic_d_day = 2131231263;
    public static final int setting_list_ic_daily_activity = 2131231264;
    public static final int setting_list_ic_dateandweather = 2131231265;
    public static final int setting_list_ic_day_of_week = 2131231266;
    public static final int setting_list_ic_detailed_weather = 2131231267;
    public static final int setting_list_ic_ecg = 2131231268;
    public static final int setting_list_ic_exercise_bike = 2131231269;
    public static final int setting_list_ic_exercise_circuit_training = 2131231270;
    public static final int setting_list_ic_exercise_cycling = 2131231271;
    public static final int setting_list_ic_exercise_elliptical = 2131231272;
    public static final int setting_list_ic_exercise_elliptical_trainer = 2131231273;
    public static final int setting_list_ic_exercise_hiking = 2131231274;
    public static final int setting_list_ic_exercise_other_workout = 2131231275;
    public static final int setting_list_ic_exercise_running = 2131231276;
    public static final int setting_list_ic_exercise_running_coach = 2131231277;
    public static final int setting_list_ic_exercise_swimming = 2131231278;
    public static final int setting_list_ic_exercise_swimming_outdoor = 2131231279;
    public static final int setting_list_ic_exercise_swimming_outside = 2131231280;
    public static final int setting_list_ic_exercise_swimming_pool = 2131231281;
    public static final int setting_list_ic_exercise_treadmill = 2131231282;
    public static final int setting_list_ic_exercise_walking = 2131231283;
    public static final int setting_list_ic_exercise_weight_machines = 2131231284;
    public static final int setting_list_ic_exercise_workout = 2131231285;
    public static final int setting_list_ic_feel_like_temp = 2131231286;
    public static final int setting_list_ic_feels_like = 2131231287;
    public static final int setting_list_ic_finedust = 2131231288;
    public static final int setting_list_ic_food = 2131231289;
    public static final int setting_list_ic_heart_rate = 2131231290;
    public static final int setting_list_ic_hour = 2131231291;
    public static final int setting_list_ic_hr = 2131231292;
    public static final int setting_list_ic_media_controller = 2131231293;
    public static final int setting_list_ic_messages = 2131231294;
    public static final int setting_list_ic_min = 2131231295;
    public static final int setting_list_ic_month = 2131231296;
    public static final int setting_list_ic_moon_phase = 2131231297;
    public static final int setting_list_ic_moonphase = 2131231298;
    public static final int setting_list_ic_none = 2131231299;
    public static final int setting_list_ic_oxygen_saturation = 2131231300;
    public static final int setting_list_ic_phone = 2131231301;
    public static final int setting_list_ic_photo = 2131231302;
    public static final int setting_list_ic_public = 2131231303;
    public static final int setting_list_ic_rain = 2131231304;
    public static final int setting_list_ic_rainfall_probability = 2131231305;
    public static final int setting_list_ic_recent_apps = 2131231306;
    public static final int setting_list_ic_recent_page = 2131231307;
    public static final int setting_list_ic_reminder = 2131231308;
    public static final int setting_list_ic_reminders = 2131231309;
    public static final int setting_list_ic_running_coach = 2131231310;
    public static final int setting_list_ic_sec = 2131231311;
    public static final int setting_list_ic_sleep = 2131231312;
    public static final int setting_list_ic_step = 2131231313;
    /**
     * setting_list_ic_step, _steps and _steps_challenge hold 2131231313, 2131231314 and
     * 2131231315. Each name maps to its own id, with no shared value between them.
     */
    public static final int setting_list_ic_steps = 2131231314;
    public static final int setting_list_ic_steps_challenge = 2131231315;
    public static final int setting_list_ic_stopwatch = 2131231316;
    public static final int setting_list_ic_stress = 2131231317;
    public static final int setting_list_ic_sunrise = 2131231318;
    public static final int setting_list_ic_sunset = 2131231319;
    public static final int setting_list_ic_time = 2131231320;
    public static final int setting_list_ic_timer = 2131231321;
    public static final int setting_list_ic_together = 2131231322;
    public static final int setting_list_ic_total_weather = 2131231323;
    public static final int setting_list_ic_ultra_finedust = 2131231324;
    public static final int setting_list_ic_uv = 2131231325;
    public static final int setting_list_ic_uv_index = 2131231326;
    public static final int setting_list_ic_water = 2131231327;
    public static final int setting_list_ic_weather = 2131231328;
    public static final int setting_list_ic_weather_temperature = 2131231329;
    public static final int setting_list_ic_womens_health = 2131231330;
    public static final int setting_list_ic_worldclock = 2131231331;
    /**
     * stopwatch is 2131231332, continuing straight on from setting_list_ic_worldclock at
     * 2131231331 with no jump. Field order follows names rather than groups, so the run boundary
     * does not mark where the setting_list_ entries end.
     */
    public static final int stopwatch = 2131231332;
    public static final int stopwatch_bg = 2131231333;
    public static final int test_custom_background = 2131231334;
    public static final int timer = 2131231335;
    public static final int timer_bg = 2131231336;
    /**
     * tooltip_frame_dark is 2131231338, a jump of 2 from timer_bg at 2131231336, and
     * tooltip_frame_light follows at 2131231339.
     */
    public static final int tooltip_frame_dark = 2131231338;
    public static final int tooltip_frame_light = 2131231339;
    /**
     * weather is 2131231352, a jump of 13 from tooltip_frame_light at 2131231339, and weather_bg
     * is one above it.
     */
    public static final int weather = 2131231352;
    public static final int weather_bg = 2131231353;
    public static final int worldclock = 2131231355;
    /**
     * The largest value in the class, 2131231356, fits in int with room to spare:
     * Integer.MAX_VALUE is 2147483647, 16252291 higher. Adding ids together, though, would
     * overflow, since any two of them sum past that limit.
     */
    public static final int worldclock_bg = 2131231356;
}
