/*
 * Holds named integer constants, one per string entry, grouped by name prefix and laid out in
 * ascending numeric order except for one swapped pair. Nothing here computes anything. Callers
 * read a field and pass the int on, so the class has no mutable state, no methods and no required
 * call order. Each field is a static final int set from a literal, which makes it a compile-time
 * constant. The Java compiler copies that number into every class that reads it, so changing a
 * value here has no effect on those readers until they are recompiled too.
 */
package app.complication;

/**
 * Declared final, so it cannot be subclassed, and every member is a public static constant that is
 * read without an instance. Because each field is a constant expression, it can serve as a case
 * label in a switch on an int. Such a switch would fail to compile if two labels shared a value.
 * Checked field by field, every value in this class is distinct, so any mix of these constants can
 * share one switch.
 */
public final class StringIds {
    /**
     * Lowest value in the class and the start of the abc_ run. Its 27 fields climb by exactly one
     * each, from 2131820547 here to 2131820573 at abc_toolbar_collapse_description. A new field
     * placed inside this run would therefore need a number outside it, or it would collide with a
     * neighbour.
     */
    public static final int abc_action_bar_home_description = 2131820547;

    public static final int abc_action_bar_up_description = 2131820548;

    public static final int abc_action_menu_overflow_description = 2131820549;

    public static final int abc_action_mode_done = 2131820550;

    public static final int abc_activity_chooser_view_see_all = 2131820551;

    public static final int abc_activitychooserview_choose_application = 2131820552;

    public static final int abc_capital_off = 2131820553;

    public static final int abc_capital_on = 2131820554;

    public static final int abc_menu_alt_shortcut_label = 2131820555;

    public static final int abc_menu_ctrl_shortcut_label = 2131820556;

    public static final int abc_menu_delete_shortcut_label = 2131820557;

    public static final int abc_menu_enter_shortcut_label = 2131820558;

    public static final int abc_menu_function_shortcut_label = 2131820559;

    public static final int abc_menu_meta_shortcut_label = 2131820560;

    public static final int abc_menu_shift_shortcut_label = 2131820561;

    public static final int abc_menu_space_shortcut_label = 2131820562;

    public static final int abc_menu_sym_shortcut_label = 2131820563;

    public static final int abc_prepend_shortcut_label = 2131820564;

    public static final int abc_search_hint = 2131820565;

    public static final int abc_searchview_description_clear = 2131820566;

    public static final int abc_searchview_description_query = 2131820567;

    public static final int abc_searchview_description_search = 2131820568;

    public static final int abc_searchview_description_submit = 2131820569;

    public static final int abc_searchview_description_voice = 2131820570;

    public static final int abc_shareactionprovider_share_with = 2131820571;

    public static final int abc_shareactionprovider_share_with_application = 2131820572;

    public static final int abc_toolbar_collapse_description = 2131820573;

    /**
     * The app_name_ run starts at 2131820579, six above abc_toolbar_collapse_description at
     * 2131820573. No constant in this class uses 2131820574 through 2131820578. From here the run
     * counts up by one across its 27 fields and ends at app_name_worldclock, 2131820605.
     */
    public static final int app_name_alarm = 2131820579;

    public static final int app_name_basic = 2131820580;

    public static final int app_name_battery = 2131820581;

    public static final int app_name_bixby = 2131820582;

    public static final int app_name_calendar = 2131820583;

    public static final int app_name_chronograph = 2131820584;

    public static final int app_name_compass = 2131820585;

    public static final int app_name_daycounter = 2131820586;

    public static final int app_name_general = 2131820587;

    public static final int app_name_media_controller = 2131820588;

    public static final int app_name_message = 2131820589;

    public static final int app_name_moonphase = 2131820590;

    public static final int app_name_none = 2131820591;

    public static final int app_name_phone = 2131820592;

    public static final int app_name_photo = 2131820593;

    public static final int app_name_pptcontroller = 2131820594;

    public static final int app_name_recentapps = 2131820595;

    public static final int app_name_reminder = 2131820596;

    public static final int app_name_samsung_health = 2131820597;

    public static final int app_name_samsung_health_monitor = 2131820598;

    public static final int app_name_stopwatch = 2131820599;

    public static final int app_name_time = 2131820600;

    public static final int app_name_timer = 2131820601;

    public static final int app_name_voicememo = 2131820602;

    public static final int app_name_weather = 2131820603;

    public static final int app_name_workout = 2131820604;

    public static final int app_name_worldclock = 2131820605;

    /**
     * Continues directly from app_name_worldclock, one above it at 2131820606. The next field,
     * bottom_sheet_behavior, then jumps five to 2131820611, so 2131820607 through 2131820610 are
     * left unused by this class.
     */
    public static final int appbar_scrolling_view_behavior = 2131820606;

    public static final int bottom_sheet_behavior = 2131820611;

    /**
     * One above bottom_sheet_behavior at 2131820612. The following character_counter_ fields start
     * at 2131820618, which leaves a gap of five values that no field here takes.
     */
    public static final int bottomsheet_action_expand_halfway = 2131820612;

    public static final int character_counter_content_description = 2131820618;

    public static final int character_counter_overflowed_content_description = 2131820619;

    public static final int character_counter_pattern = 2131820620;

    /**
     * chip_text at 2131820621 is two below clear_text_end_icon_content_description at 2131820623.
     * No constant in this class holds 2131820622.
     */
    public static final int chip_text = 2131820621;

    public static final int clear_text_end_icon_content_description = 2131820623;

    /**
     * The comp_position_ run begins at 2131820824, 201 above
     * clear_text_end_icon_content_description at 2131820623. This is the widest jump between
     * neighbouring fields anywhere in the class. The run's 14 fields rise by one each to
     * comp_position_top_right at 2131820837.
     */
    public static final int comp_position_bottom = 2131820824;

    public static final int comp_position_bottom_center = 2131820825;

    public static final int comp_position_bottom_left = 2131820826;

    public static final int comp_position_bottom_right = 2131820827;

    public static final int comp_position_center = 2131820828;

    public static final int comp_position_left = 2131820829;

    public static final int comp_position_right = 2131820830;

    public static final int comp_position_subdial_bottom = 2131820831;

    public static final int comp_position_subdial_left = 2131820832;

    public static final int comp_position_subdial_right = 2131820833;

    public static final int comp_position_subdial_top = 2131820834;

    public static final int comp_position_top = 2131820835;

    public static final int comp_position_top_left = 2131820836;

    public static final int comp_position_top_right = 2131820837;

    /**
     * Directly follows comp_position_top_right at 2131820838. The compl_data_ run after it starts
     * four higher, at 2131820842.
     */
    public static final int comp_subdial = 2131820838;

    /**
     * The compl_data_ run holds 15 fields that rise by one each, from 2131820842 here to
     * compl_data_units_kcal at 2131820856. The compl_name_ run then continues at the next integer
     * without a gap.
     */
    public static final int compl_data_no_alarms = 2131820842;

    public static final int compl_data_no_events_scheduled = 2131820843;

    public static final int compl_data_no_info = 2131820844;

    public static final int compl_data_no_timer_set = 2131820845;

    public static final int compl_data_no_upcoming_events = 2131820846;

    public static final int compl_data_none = 2131820847;

    public static final int compl_data_sleep_format_hour = 2131820848;

    public static final int compl_data_sleep_format_hour_min = 2131820849;

    public static final int compl_data_sleep_format_min = 2131820850;

    public static final int compl_data_unable_play = 2131820851;

    public static final int compl_data_units_bpm = 2131820852;

    public static final int compl_data_units_cups = 2131820853;

    public static final int compl_data_units_floors = 2131820854;

    public static final int compl_data_units_hpa = 2131820855;

    public static final int compl_data_units_kcal = 2131820856;

    /**
     * The compl_name_ run covers 83 fields and the 83 consecutive values 2131820857 through
     * 2131820939, with no gaps. Only one pair near compl_name_phone is declared out of numeric
     * order, so the set of values is contiguous even though the declaration order is not strictly
     * ascending.
     */
    public static final int compl_name_air_quality = 2131820857;

    public static final int compl_name_alarms = 2131820858;

    public static final int compl_name_altimeter = 2131820859;

    public static final int compl_name_barometer = 2131820860;

    public static final int compl_name_battery = 2131820861;

    public static final int compl_name_bia = 2131820862;

    public static final int compl_name_bixby = 2131820863;

    public static final int compl_name_blood_oxygen = 2131820864;

    public static final int compl_name_blood_pressure = 2131820865;

    public static final int compl_name_body_composition = 2131820866;

    public static final int compl_name_breathe = 2131820867;

    public static final int compl_name_calendar = 2131820868;

    public static final int compl_name_call_history = 2131820869;

    public static final int compl_name_calories = 2131820870;

    public static final int compl_name_chance_of_rain = 2131820871;

    public static final int compl_name_circuit_training = 2131820872;

    public static final int compl_name_consumed = 2131820873;

    public static final int compl_name_cycling = 2131820874;

    public static final int compl_name_daily_activity = 2131820875;

    public static final int compl_name_date = 2131820876;

    public static final int compl_name_date_and_weather = 2131820877;

    public static final int compl_name_day = 2131820878;

    public static final int compl_name_day_counter = 2131820879;

    public static final int compl_name_detailed_weather = 2131820880;

    public static final int compl_name_dynamic_workout = 2131820881;

    public static final int compl_name_ecg = 2131820882;

    public static final int compl_name_elliptical_trainer = 2131820883;

    public static final int compl_name_emails = 2131820884;

    public static final int compl_name_exercise_bike = 2131820885;

    public static final int compl_name_exercise_list = 2131820886;

    public static final int compl_name_feels_like_temp = 2131820887;

    public static final int compl_name_fine_dust = 2131820888;

    public static final int compl_name_food = 2131820889;

    public static final int compl_name_healthy_pace = 2131820890;

    public static final int compl_name_heart_rate = 2131820891;

    public static final int compl_name_hiking = 2131820892;

    public static final int compl_name_hour = 2131820893;

    public static final int compl_name_media_controller = 2131820894;

    public static final int compl_name_meditation = 2131820895;

    public static final int compl_name_messages = 2131820896;

    public static final int compl_name_minute = 2131820897;

    public static final int compl_name_monogram = 2131820898;

    public static final int compl_name_month = 2131820899;

    public static final int compl_name_moon_phase = 2131820900;

    public static final int compl_name_music = 2131820901;

    public static final int compl_name_none = 2131820902;

    public static final int compl_name_other_workout = 2131820903;

    public static final int compl_name_oxygen = 2131820904;

    /**
     * Here declaration order and numeric order part: compl_name_photo is 2131820906, while
     * compl_name_phone, declared just after it, is 2131820905. Code that assumes the fields ascend
     * in source order, or that picks a new value by adding one to the field above, has to allow
     * for this pair.
     */
    public static final int compl_name_photo = 2131820906;

    /**
     * One below compl_name_photo although declared after it. From compl_name_ppt_controller at
     * 2131820907 onward the run ascends by one again.
     */
    public static final int compl_name_phone = 2131820905;

    public static final int compl_name_ppt_controller = 2131820907;

    public static final int compl_name_recent_apps = 2131820908;

    public static final int compl_name_reminders = 2131820909;

    public static final int compl_name_rowing_machine = 2131820910;

    public static final int compl_name_running = 2131820911;

    public static final int compl_name_running_coach = 2131820912;

    public static final int compl_name_schedule = 2131820913;

    public static final int compl_name_second = 2131820914;

    public static final int compl_name_sleep = 2131820915;

    public static final int compl_name_steps = 2131820916;

    public static final int compl_name_stopwatch = 2131820917;

    public static final int compl_name_stress = 2131820918;

    public static final int compl_name_sunrise = 2131820919;

    public static final int compl_name_sunrise_sunset = 2131820920;

    public static final int compl_name_sunset = 2131820921;

    public static final int compl_name_swimming_outdoor = 2131820922;

    public static final int compl_name_swimming_pool = 2131820923;

    public static final int compl_name_temperature = 2131820924;

    public static final int compl_name_time = 2131820925;

    public static final int compl_name_timer = 2131820926;

    public static final int compl_name_together = 2131820927;

    public static final int compl_name_treadmill = 2131820928;

    public static final int compl_name_ultra_fine_dust = 2131820929;

    public static final int compl_name_uv_index = 2131820930;

    public static final int compl_name_voice_memo = 2131820931;

    public static final int compl_name_walking = 2131820932;

    public static final int compl_name_water = 2131820933;

    public static final int compl_name_weather = 2131820934;

    public static final int compl_name_weather_and_sun = 2131820935;

    public static final int compl_name_weight_machine = 2131820936;

    public static final int compl_name_womens_health = 2131820937;

    public static final int compl_name_work_out = 2131820938;

    /**
     * Highest value of the compl_name_ run at 2131820939. The next field,
     * error_icon_content_description, sits seventeen higher.
     */
    public static final int compl_name_world_clock = 2131820939;

    /**
     * At 2131820956, with 2131820940 through 2131820955 unused by this class.
     * exposed_dropdown_menu_content_description then skips one value to 2131820958.
     */
    public static final int error_icon_content_description = 2131820956;

    public static final int exposed_dropdown_menu_content_description = 2131820958;

    public static final int fab_transformation_scrim_behavior = 2131820959;

    public static final int fab_transformation_sheet_behavior = 2131820960;

    /**
     * Jumps 79 above fab_transformation_sheet_behavior at 2131820960, to 2131821039. The class
     * defines nothing in between.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131821039;

    public static final int icon_content_description = 2131821040;

    /**
     * At 2131821051, eleven above icon_content_description at 2131821040. From here the material_
     * fields continue one step at a time with no gap.
     */
    public static final int item_view_role_description = 2131821051;

    /**
     * The material_ run holds 15 fields that rise by one each, from 2131821052 here to
     * material_timepicker_text_input_mode_description at 2131821066.
     */
    public static final int material_clock_display_divider = 2131821052;

    public static final int material_clock_toggle_content_description = 2131821053;

    public static final int material_hour_selection = 2131821054;

    public static final int material_hour_suffix = 2131821055;

    public static final int material_minute_selection = 2131821056;

    public static final int material_minute_suffix = 2131821057;

    public static final int material_slider_range_end = 2131821058;

    public static final int material_slider_range_start = 2131821059;

    public static final int material_timepicker_am = 2131821060;

    public static final int material_timepicker_clock_mode_description = 2131821061;

    public static final int material_timepicker_hour = 2131821062;

    public static final int material_timepicker_minute = 2131821063;

    public static final int material_timepicker_pm = 2131821064;

    public static final int material_timepicker_select_time = 2131821065;

    public static final int material_timepicker_text_input_mode_description = 2131821066;

    /**
     * The mtrl_ run starts at 2131821075, nine above the last material_ field. Its 35 fields, the
     * mtrl_picker_ ones included, rise by one each to mtrl_picker_toggle_to_year_selection at
     * 2131821109.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821075;

    public static final int mtrl_chip_close_icon_content_description = 2131821076;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131821077;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131821078;

    public static final int mtrl_picker_a11y_next_month = 2131821079;

    public static final int mtrl_picker_a11y_prev_month = 2131821080;

    public static final int mtrl_picker_announce_current_selection = 2131821081;

    public static final int mtrl_picker_cancel = 2131821082;

    public static final int mtrl_picker_confirm = 2131821083;

    public static final int mtrl_picker_date_header_selected = 2131821084;

    public static final int mtrl_picker_date_header_title = 2131821085;

    public static final int mtrl_picker_date_header_unselected = 2131821086;

    public static final int mtrl_picker_day_of_week_column_header = 2131821087;

    public static final int mtrl_picker_invalid_format = 2131821088;

    public static final int mtrl_picker_invalid_format_example = 2131821089;

    public static final int mtrl_picker_invalid_format_use = 2131821090;

    public static final int mtrl_picker_invalid_range = 2131821091;

    public static final int mtrl_picker_navigate_to_year_description = 2131821092;

    public static final int mtrl_picker_out_of_range = 2131821093;

    public static final int mtrl_picker_range_header_only_end_selected = 2131821094;

    public static final int mtrl_picker_range_header_only_start_selected = 2131821095;

    public static final int mtrl_picker_range_header_selected = 2131821096;

    public static final int mtrl_picker_range_header_title = 2131821097;

    public static final int mtrl_picker_range_header_unselected = 2131821098;

    public static final int mtrl_picker_save = 2131821099;

    public static final int mtrl_picker_text_input_date_hint = 2131821100;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821101;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821102;

    public static final int mtrl_picker_text_input_day_abbr = 2131821103;

    public static final int mtrl_picker_text_input_month_abbr = 2131821104;

    public static final int mtrl_picker_text_input_year_abbr = 2131821105;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821106;

    public static final int mtrl_picker_toggle_to_day_selection = 2131821107;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821108;

    public static final int mtrl_picker_toggle_to_year_selection = 2131821109;

    /**
     * Resumes at 2131821114, five above the end of the mtrl_ run. The four path_password_ fields
     * that follow take the next consecutive values, 2131821115 through 2131821118.
     */
    public static final int password_toggle_content_description = 2131821114;

    public static final int path_password_eye = 2131821115;

    public static final int path_password_eye_mask_strike_through = 2131821116;

    public static final int path_password_eye_mask_visible = 2131821117;

    public static final int path_password_strike_through = 2131821118;

    /**
     * At 2131821123, five above path_password_strike_through. The last field,
     * status_bar_notification_info_overflow, is ten higher again.
     */
    public static final int search_menu_title = 2131821123;

    /**
     * Highest value in the class and the last field, 2131821133. A field added after it by
     * counting upward would not collide with any constant declared here.
     */
    public static final int status_bar_notification_info_overflow = 2131821133;
}
