/*
 * Holds a flat table of int identifiers, each under a descriptive name, and nothing else: no
 * methods are declared and no state changes, so no call order applies. Every field is a public
 * static final int set from a literal, which makes it a compile-time constant. Javac copies that
 * number into each class that reads it, so changing a value here reaches a reader only after the
 * reader is recompiled as well. These constants can also serve as case labels in a switch.
 * Declaration order carries no meaning. In several name groups the numbers rise with the
 * alphabetical order of the names instead, as the comments below trace.
 */
package app.watchface;

/**
 * String resource identifiers.
 */
public final class StringResourceIds {

	/**
	 * The three a11y_ values sit side by side by number: a11y_no_data is …544, a11y_no_permission
	 * …545 and a11y_template_range …546. That is the alphabetical order of the names, not the
	 * order written here, so treat each id as an opaque key and never infer anything from where it
	 * is declared.
	 */
	public static final int a11y_template_range = 2131820546;
	public static final int a11y_no_data = 2131820544;
	public static final int a11y_no_permission = 2131820545;
	/**
	 * Name order holds here too: none_background_image_provider (…111) comes before not_set
	 * (…112), because "non" sorts before "not". Writing not_set above it does not change which
	 * number is the smaller.
	 */
	public static final int not_set = 2131821112;
	public static final int none_background_image_provider = 2131821111;
	/**
	 * altimeter_unit (…575) and analog_clock (…576) are declared twenty lines apart yet hold
	 * adjacent numbers. Constants that look unrelated here can be neighbours by value, so a range
	 * test such as id >= A && id <= B can sweep in names from other groups.
	 */
	public static final int altimeter_unit = 2131820575;
	/**
	 * Keep the _chn, _kor and _jpn suffixes exactly as spelled. These ids interleave by name
	 * rather than grouping by suffix: weather_good_chn is …151, weather_good_kor …152 and
	 * weather_hazardous_chn …153. No suffix therefore owns a contiguous block, and an id range
	 * cannot stand in for a suffix check.
	 */
	public static final int weather_hazardous_chn = 2131821153;
	public static final int weather_unhealthyforsensitive_chn = 2131821174;
	public static final int weather_unhealthy_chn = 2131821173;
	public static final int weather_very_unhealthy_chn = 2131821182;
	public static final int weather_normal_chn = 2131821167;
	public static final int weather_good_chn = 2131821151;
	/**
	 * The level ids do not rise with the level they name: weather_high is …154, weather_low …157
	 * and weather_very_low …180. Comparing two of them with < or > says nothing about which level
	 * is higher, so any ranking has to live in an explicit table.
	 */
	public static final int weather_no_info = 2131821166;
	public static final int weather_moderate = 2131821159;
	public static final int weather_very_high = 2131821177;
	public static final int weather_high = 2131821154;
	public static final int weather_low = 2131821157;
	public static final int weather_very_low = 2131821180;
	public static final int weather_extreme = 2131821149;
	/**
	 * The five weather_name_ ids run consecutively from …161 to …165 in name order: fine_dust,
	 * sunrise, sunset, ultra_fine_dust, uv_index. That differs from the declared order, so
	 * weather_name_fine_dust + 1 is weather_name_sunrise, not weather_name_ultra_fine_dust.
	 */
	public static final int weather_name_fine_dust = 2131821161;
	public static final int weather_name_ultra_fine_dust = 2131821164;
	public static final int weather_name_uv_index = 2131821165;
	public static final int weather_name_sunrise = 2131821162;
	public static final int weather_name_sunset = 2131821163;
	/**
	 * weather_data_with_high_low (…148) sits just above weather_bad_kor (…147), the lowest weather
	 * id here. The weather numbers run from …147 to weather_very_unhealthy_chn at …182.
	 */
	public static final int weather_data_with_high_low = 2131821148;
	public static final int analog_clock = 2131820576;
	public static final int weather_very_high_pm10_kor = 2131821179;
	public static final int weather_extreme_kor = 2131821150;
	public static final int weather_very_bad_kor = 2131821175;
	public static final int weather_bad_kor = 2131821147;
	public static final int weather_not_good_kor = 2131821169;
	public static final int weather_normal_kor = 2131821168;
	public static final int weather_good_kor = 2131821152;
	public static final int weather_very_good_kor = 2131821176;
	public static final int weather_low_kor = 2131821158;
	public static final int weather_high_kor = 2131821155;
	public static final int weather_very_high_kor = 2131821178;
	/**
	 * The three _jpn ids are not adjacent: weather_little_jpn is …156, weather_much_jpn …160 and
	 * weather_very_much_jpn …181, with weather_low (…157) falling between them.
	 */
	public static final int weather_much_jpn = 2131821160;
	public static final int weather_very_much_jpn = 2131821181;
	public static final int weather_little_jpn = 2131821156;
	public static final int weather_partly_sunny = 2131821170;
	/**
	 * The three time_difference_ ids are consecutive in name order: now …136, short_days_and_hours
	 * …137, short_hours_and_minutes …138. The last two are declared in the opposite order, so rely
	 * on the names and not on position.
	 */
	public static final int time_difference_now = 2131821136;
	public static final int time_difference_short_hours_and_minutes = 2131821138;
	public static final int time_difference_short_days_and_hours = 2131821137;
	/**
	 * p1ss_from_p2ss_to_p3ss, pd_degrees and popup_meesage_install_app keep their spellings
	 * exactly as they stand. Renaming a constant breaks every reference to it at compile time. A
	 * changed number, by contrast, compiles without any error.
	 */
	public static final int p1ss_from_p2ss_to_p3ss = 2131821113;
	/**
	 * weather_pd_percent_chance_of_rain (…171) comes just before weather_sunrise_is_at_ps (…172),
	 * again in name order rather than the order declared.
	 */
	public static final int weather_sunrise_is_at_ps = 2131821172;
	public static final int weather_pd_percent_chance_of_rain = 2131821171;
	public static final int popup_meesage_install_app = 2131821120;
	public static final int pd_degrees = 2131821119;
	/**
	 * at_pd_am (…607) and at_pd_pm (…608) are adjacent, so the two values differ by exactly one.
	 */
	public static final int at_pd_am = 2131820607;
	public static final int at_pd_pm = 2131820608;
	/**
	 * no_reminder is …110, while reminder_laundry (…122) sits beside search_menu_title (…123). The
	 * two reminder ids share no numeric range.
	 */
	public static final int no_reminder = 2131821110;
	public static final int reminder_laundry = 2131821122;
	public static final int search_menu_title = 2131821123;
	/**
	 * The seslw_ ids run in name order: condensed …125, light …126, regular …127, switch_off …128
	 * and switch_on …129. The declared order puts light before condensed.
	 */
	public static final int seslw_font_family_light = 2131821126;
	public static final int seslw_font_family_regular = 2131821127;
	public static final int seslw_font_family_condensed = 2131821125;
	public static final int seslw_switch_off = 2131821128;
	public static final int seslw_switch_on = 2131821129;
	/**
	 * The abc_ ids span …547 to …573. The shortcut labels declared further down (…555 to …564)
	 * fall inside that span. Among the searchview descriptions, clear (…566) comes before query
	 * (…567) and search (…568), even though it is declared after both.
	 */
	public static final int abc_action_bar_home_description = 2131820547;
	public static final int abc_action_bar_up_description = 2131820548;
	public static final int abc_action_menu_overflow_description = 2131820549;
	public static final int abc_action_mode_done = 2131820550;
	public static final int abc_activity_chooser_view_see_all = 2131820551;
	public static final int abc_activitychooserview_choose_application = 2131820552;
	/**
	 * abc_capital_off (…553) and abc_capital_on (…554) are adjacent, with off below on.
	 */
	public static final int abc_capital_off = 2131820553;
	public static final int abc_capital_on = 2131820554;
	public static final int abc_search_hint = 2131820565;
	public static final int abc_searchview_description_search = 2131820568;
	public static final int abc_searchview_description_query = 2131820567;
	public static final int abc_searchview_description_clear = 2131820566;
	public static final int abc_searchview_description_submit = 2131820569;
	public static final int abc_searchview_description_voice = 2131820570;
	public static final int abc_shareactionprovider_share_with = 2131820571;
	public static final int abc_shareactionprovider_share_with_application = 2131820572;
	public static final int abc_toolbar_collapse_description = 2131820573;
	/**
	 * The calendar_ ids run consecutively by name: my_event …614, no_upcoming_events …615,
	 * project_meeting …616.
	 */
	public static final int calendar_no_upcoming_events = 2131820615;
	public static final int calendar_my_event = 2131820614;
	public static final int calendar_project_meeting = 2131820616;
	/**
	 * The color_name_ ids cover …626 (color_name_beige) to …804 (color_name_yellowish_white). They
	 * are declared in three separate runs: from here, again from color_name_light_bluish_gray, and
	 * once more after common_signin_button_text_long. Before adding a colour, check all three
	 * runs, because Java rejects a second field with the same name in one class.
	 */
	public static final int color_name_white = 2131820800;
	public static final int color_name_silver = 2131820750;
	public static final int color_name_gray = 2131820681;
	public static final int color_name_black = 2131820627;
	public static final int color_name_red = 2131820745;
	public static final int color_name_deep_red = 2131820675;
	public static final int color_name_deep_pink = 2131820673;
	public static final int color_name_deep_purple = 2131820674;
	public static final int color_name_deep_blue = 2131820667;
	public static final int color_name_blueish_white = 2131820629;
	public static final int color_name_yellowish_white = 2131820804;
	public static final int color_name_dim_gray = 2131820680;
	public static final int color_name_dark_gray = 2131820648;
	public static final int color_name_medium_gray = 2131820725;
	public static final int color_name_light_gray = 2131820702;
	public static final int color_name_very_dark_gray = 2131820767;
	public static final int color_name_dark_red = 2131820661;
	public static final int color_name_dark_pink = 2131820659;
	public static final int color_name_dark_purple = 2131820660;
	public static final int color_name_dark_blue = 2131820646;
	public static final int color_name_reddish_white = 2131820749;
	public static final int color_name_grayish_red = 2131820689;
	public static final int color_name_grayish_pink = 2131820686;
	public static final int color_name_grayish_purple = 2131820688;
	public static final int color_name_grayish_blue = 2131820682;
	public static final int color_name_light_red = 2131820718;
	public static final int color_name_light_pink = 2131820716;
	public static final int color_name_light_purple = 2131820717;
	public static final int color_name_light_blue = 2131820698;
	public static final int color_name_very_dark_red = 2131820775;
	public static final int color_name_very_dark_pink = 2131820773;
	public static final int color_name_very_dark_purple = 2131820774;
	public static final int color_name_very_dark_blue = 2131820765;
	public static final int color_name_pinkish_white = 2131820742;
	public static final int color_name_purplish_white = 2131820744;
	public static final int color_name_violet_white = 2131820786;
	public static final int color_name_very_pale_red = 2131820783;
	public static final int color_name_pale_red = 2131820739;
	public static final int color_name_pale_pink = 2131820736;
	public static final int color_name_pale_purple = 2131820737;
	public static final int color_name_very_pale_purplish_blue = 2131820782;
	public static final int color_name_pale_purplish_blue = 2131820738;
	/**
	 * color_name_blue (…628) falls between color_name_black (…627) and color_name_blueish_white
	 * (…629) by number, though it is declared much later. Name order also puts blueish before
	 * bluish, so color_name_bluish_gray is …630.
	 */
	public static final int color_name_blue = 2131820628;
	public static final int color_name_vivid_red = 2131820795;
	public static final int color_name_vivid_pink = 2131820793;
	public static final int color_name_vivid_purple = 2131820794;
	public static final int color_name_vivid_blue = 2131820787;
	public static final int color_name_strong_reddish_orange = 2131820761;
	public static final int color_name_strong_orange_yellow = 2131820757;
	public static final int color_name_very_pale_violet = 2131820784;
	public static final int color_name_very_pale_purple = 2131820781;
	public static final int color_name_reddish_orange = 2131820747;
	public static final int color_name_orange_yellow = 2131820728;
	public static final int color_name_bluish_gray = 2131820630;
	public static final int color_name_pale_greenish_gray = 2131820734;
	public static final int color_name_light_greenish_gray = 2131820712;
	public static final int color_name_dark_grayish_violet = 2131820653;
	public static final int color_name_dark_grayish_purple = 2131820652;
	public static final int color_name_brilliant_orange_yellow = 2131820638;
	public static final int color_name_brilliant_yellow = 2131820644;
	public static final int color_name_smoke = 2131820751;
	public static final int color_name_grayish_olive = 2131820685;
	public static final int color_name_brilliant_reddish_orange = 2131820642;
	public static final int color_name_beige = 2131820626;
	public static final int color_name_grayish_reddish_brown = 2131820690;
	public static final int color_name_moderate_greenish_yellow = 2131820726;
	public static final int color_name_brilliant_yellow_green = 2131820645;
	public static final int color_name_dark_orange_yellow = 2131820658;
	public static final int color_name_light_violet = 2131820721;
	public static final int color_name_dark_grayish_yellowish_brown = 2131820654;
	public static final int color_name_vivid_yellow_green = 2131820799;
	public static final int color_name_vivid_orange_yellow = 2131820792;
	public static final int color_name_pale_violet = 2131820740;
	public static final int color_name_reddish_gray = 2131820746;
	public static final int color_name_grayish_pinkish_brown = 2131820687;
	public static final int color_name_light_grayish_yellowish_brown = 2131820709;
	public static final int color_name_pale_orange_yellow = 2131820735;
	public static final int color_name_greenish_white = 2131820697;
	public static final int color_name_pale_green = 2131820733;
	public static final int color_name_greenish_gray = 2131820696;
	public static final int color_name_strong_violet = 2131820762;
	public static final int color_name_dark_grayish_green = 2131820650;
	public static final int color_name_grayish_yellow_green = 2131820692;
	public static final int color_name_grayish_greenish_yellow = 2131820684;
	public static final int color_name_yellow_green_white = 2131820803;
	public static final int color_name_pale_blue = 2131820731;
	public static final int color_name_very_pale_blue = 2131820780;
	public static final int color_name_reddish_orange_white = 2131820748;
	public static final int color_name_dark_reddish_brown = 2131820662;
	public static final int color_name_grayish_brown = 2131820683;
	public static final int color_name_light_reddish_brown = 2131820719;
	public static final int color_name_light_yellowish_brown = 2131820724;
	public static final int color_name_vivid_yellow = 2131820798;
	public static final int color_name_light_yellow = 2131820722;
	public static final int color_name_strong_yellow = 2131820763;
	public static final int color_name_deep_yellow = 2131820678;
	public static final int color_name_light_olive_gray = 2131820713;
	public static final int color_name_light_grayish_olive = 2131820704;
	public static final int color_name_dark_grayish_olive = 2131820651;
	public static final int color_name_yellow_green = 2131820802;
	public static final int color_name_light_yellow_green = 2131820723;
	public static final int color_name_dark_yellow_green = 2131820666;
	public static final int color_name_deep_yellow_green = 2131820679;
	public static final int color_name_very_dark_yellow_green = 2131820779;
	public static final int color_name_brilliant_green = 2131820635;
	public static final int color_name_light_green = 2131820710;
	public static final int color_name_orangish_white = 2131820730;
	public static final int color_name_green = 2131820693;
	public static final int color_name_brilliant_blue = 2131820633;
	public static final int color_name_brilliant_bluish_green = 2131820634;
	public static final int color_name_bluish_green_white = 2131820632;
	public static final int color_name_strong_red = 2131820760;
	/**
	 * The shortcut labels follow name order: alt …555, ctrl …556, delete …557, enter …558,
	 * function …559, meta …560, shift …561, space …562 and sym …563. abc_prepend_shortcut_label
	 * comes last at …564, since "prepend" sorts after "menu".
	 */
	public static final int abc_prepend_shortcut_label = 2131820564;
	public static final int abc_menu_meta_shortcut_label = 2131820560;
	public static final int abc_menu_ctrl_shortcut_label = 2131820556;
	public static final int abc_menu_alt_shortcut_label = 2131820555;
	public static final int abc_menu_shift_shortcut_label = 2131820561;
	public static final int abc_menu_sym_shortcut_label = 2131820563;
	public static final int abc_menu_function_shortcut_label = 2131820559;
	public static final int abc_menu_delete_shortcut_label = 2131820557;
	public static final int abc_menu_enter_shortcut_label = 2131820558;
	public static final int abc_menu_space_shortcut_label = 2131820562;
	/**
	 * The health_ ids span …968 (health_activity_calories) to …1038 (health_working_out) and are
	 * declared in no particular order. For example, health_steps is …994 while health_calories is
	 * …975.
	 */
	public static final int health_steps = 2131820994;
	public static final int health_calories = 2131820975;
	public static final int health_bpm = 2131820973;
	public static final int health_water = 2131821034;
	public static final int health_mins = 2131820987;
	public static final int health_kcal = 2131820986;
	public static final int health_activity_calories = 2131820968;
	public static final int health_exercise = 2131820982;
	public static final int health_activity_time = 2131820969;
	public static final int health_daily_activity = 2131820979;
	public static final int health_heart_rate = 2131820984;
	public static final int health_consumed = 2131820977;
	public static final int health_sleep = 2131820992;
	public static final int health_sleep_time = 2131820993;
	public static final int health_together = 2131821000;
	/**
	 * The rank ids follow the string order of their names, not the rank: rank_1 is …002, rank_10
	 * …003, rank_2 …013, rank_3 …024, rank_30 …025 and rank_4 …026. The id for rank n therefore
	 * cannot be computed as health_together_rank_1 + (n - 1). For n = 2 that gives …003, which is
	 * rank_10, so every rank must be mapped by naming its constant. Ranks run from 1 to 30 only.
	 */
	public static final int health_together_rank_1 = 2131821002;
	public static final int health_together_rank_2 = 2131821013;
	public static final int health_together_rank_3 = 2131821024;
	public static final int health_together_rank_4 = 2131821026;
	public static final int health_together_rank_5 = 2131821027;
	public static final int health_together_rank_6 = 2131821028;
	public static final int health_together_rank_7 = 2131821029;
	public static final int health_together_rank_8 = 2131821030;
	public static final int health_together_rank_9 = 2131821031;
	public static final int health_together_rank_10 = 2131821003;
	public static final int health_together_rank_11 = 2131821004;
	public static final int health_together_rank_12 = 2131821005;
	public static final int health_together_rank_13 = 2131821006;
	public static final int health_together_rank_14 = 2131821007;
	public static final int health_together_rank_15 = 2131821008;
	public static final int health_together_rank_16 = 2131821009;
	public static final int health_together_rank_17 = 2131821010;
	public static final int health_together_rank_18 = 2131821011;
	public static final int health_together_rank_19 = 2131821012;
	public static final int health_together_rank_20 = 2131821014;
	public static final int health_together_rank_21 = 2131821015;
	public static final int health_together_rank_22 = 2131821016;
	public static final int health_together_rank_23 = 2131821017;
	public static final int health_together_rank_24 = 2131821018;
	public static final int health_together_rank_25 = 2131821019;
	public static final int health_together_rank_26 = 2131821020;
	public static final int health_together_rank_27 = 2131821021;
	public static final int health_together_rank_28 = 2131821022;
	public static final int health_together_rank_29 = 2131821023;
	public static final int health_together_rank_30 = 2131821025;
	/**
	 * health_together_me (…001) sits between health_together (…000) and health_together_rank_1
	 * (…002), because "me" sorts before "rank".
	 */
	public static final int health_together_me = 2131821001;
	public static final int health_work_out = 2131821037;
	/**
	 * blood_oxygen (…970), blood_pressure (…971) and body_composition (…972) are consecutive by
	 * name, though declared apart.
	 */
	public static final int health_blood_oxygen = 2131820970;
	public static final int health_body_composition = 2131820972;
	public static final int health_stress = 2131820995;
	public static final int health_percentage = 2131820989;
	public static final int health_ecg = 2131820980;
	public static final int health_blood_pressure = 2131820971;
	public static final int health_running = 2131820990;
	public static final int health_walking = 2131821033;
	public static final int health_hiking = 2131820985;
	public static final int health_exercise_bike = 2131820983;
	public static final int health_elliptical_trainer = 2131820981;
	public static final int health_circuit_training = 2131820976;
	public static final int health_cycling = 2131820978;
	public static final int health_running_coach = 2131820991;
	public static final int health_treadmill = 2131821032;
	public static final int health_swimming_pool = 2131820999;
	public static final int health_swimming_outdoor = 2131820998;
	/**
	 * health_weight_machine (…035), health_women_health (…036), health_work_out (…037) and
	 * health_working_out (…038) close the health range. work_out and working_out are separate
	 * constants with different numbers.
	 */
	public static final int health_women_health = 2131821036;
	public static final int health_breathe = 2131820974;
	public static final int health_other_workout = 2131820988;
	/**
	 * health_stress (…995), health_stress_measurement (…996) and health_stress_with_value (…997)
	 * run consecutively, in the order they would sort.
	 */
	public static final int health_stress_measurement = 2131820996;
	public static final int health_stress_with_value = 2131820997;
	public static final int health_working_out = 2131821038;
	public static final int health_weight_machine = 2131821035;
	public static final int ws_navigation_drawer_content_description = 2131821184;
	public static final int ws_action_drawer_content_description = 2131821183;
	public static final int hand_name_skeleton_hands = 2131820965;
	public static final int hand_name_solid_hands = 2131820966;
	/**
	 * The four digital_clock_ ids are consecutive: at_bottom …948, at_bottom_with_date …949,
	 * at_top …950, at_top_with_date …951.
	 */
	public static final int digital_clock_at_bottom = 2131820948;
	public static final int digital_clock_at_bottom_with_date = 2131820949;
	public static final int digital_clock_at_top = 2131820950;
	public static final int digital_clock_at_top_with_date = 2131820951;
	/**
	 * indexes_description_1 to indexes_description_9 are consecutive, …042 to …050, in both name
	 * and number order. Offsets therefore hold within the nine: indexes_description_1 + 4 equals
	 * indexes_description_5 (…046). A computed offset of 9 or more lies outside the nine.
	 */
	public static final int indexes_description_1 = 2131821042;
	public static final int indexes_description_2 = 2131821043;
	public static final int indexes_description_3 = 2131821044;
	public static final int indexes_description_4 = 2131821045;
	public static final int indexes_description_5 = 2131821046;
	public static final int indexes_description_6 = 2131821047;
	public static final int indexes_description_7 = 2131821048;
	public static final int indexes_description_8 = 2131821049;
	public static final int indexes_description_9 = 2131821050;
	public static final int color_name_light_bluish_gray = 2131820699;
	public static final int color_name_light_grayish_orange = 2131820705;
	public static final int color_name_deep_orange = 2131820671;
	/**
	 * The eight moon_phase_ ids, …067 to …074, follow alphabetical order rather than the lunar
	 * cycle. first_quarter is …067, new_moon …070 and waxing_crescent …073. They are also declared
	 * in four scattered places, so mapping a phase to an id needs an explicit table.
	 */
	public static final int moon_phase_full_moon = 2131821068;
	public static final int color_name_light_reddish_orange = 2131820720;
	public static final int color_name_brilliant_red = 2131820641;
	public static final int color_name_yellow = 2131820801;
	public static final int color_name_light_orange_yellow = 2131820715;
	public static final int color_name_pale_bluish_gray = 2131820732;
	public static final int color_name_brilliant_pink = 2131820639;
	public static final int color_name_vivid_violet = 2131820797;
	public static final int color_name_dark_grayish_blue = 2131820649;
	public static final int color_name_light_grayish_reddish_brown = 2131820708;
	public static final int color_name_light_brownish_gray = 2131820701;
	public static final int color_name_brilliant_violet = 2131820643;
	public static final int color_name_dark_bluish_green = 2131820647;
	public static final int color_name_greenish_blue_white = 2131820695;
	public static final int color_name_grayish_violet = 2131820691;
	public static final int color_name_strong_purple = 2131820759;
	public static final int color_name_violet = 2131820785;
	public static final int color_name_vivid_green = 2131820789;
	public static final int moon_phase_new_moon = 2131821070;
	public static final int color_name_deep_greenish_blue = 2131820670;
	public static final int color_name_deep_bluish_green = 2131820668;
	public static final int color_name_vivid_bluish_green = 2131820788;
	public static final int color_name_dark_yellow = 2131820665;
	public static final int color_name_brilliant_orange = 2131820637;
	public static final int color_name_dark_greenish_blue = 2131820656;
	public static final int color_name_orange = 2131820727;
	public static final int color_name_dark_green = 2131820655;
	public static final int color_name_light_orange = 2131820714;
	public static final int moon_phase_waxing_crescent = 2131821073;
	public static final int color_name_light_greenish_blue = 2131820711;
	public static final int color_name_orange_yellowish_white = 2131820729;
	public static final int moon_phase_waning_crescent = 2131821071;
	public static final int color_name_deep_green = 2131820669;
	public static final int color_name_light_grayish_red = 2131820707;
	public static final int color_name_very_dark_grayish_blue = 2131820768;
	public static final int color_name_deep_violet = 2131820677;
	public static final int color_name_strong_green = 2131820754;
	public static final int color_name_deep_orange_yellow = 2131820672;
	/**
	 * complicationDrawable_noDataText (…941) sorts before complication_config (…945) because the
	 * uppercase D precedes the underscore in character order. The mixed-case names must be kept
	 * exactly as written.
	 */
	public static final int complication_config = 2131820945;
	public static final int comp_name_alarm = 2131820823;
	public static final int expand_button_title = 2131820957;
	public static final int complicationDrawable_noDataText = 2131820941;
	public static final int complicationDrawable_textTypeface = 2131820942;
	public static final int complicationDrawable_titleTypeface = 2131820943;
	public static final int style_config = 2131821134;
	/**
	 * compl_battery_percent (…839) and compl_battery_percent_charging (…840) are adjacent, and
	 * compl_data_format_name_data follows at …841.
	 */
	public static final int compl_battery_percent = 2131820839;
	public static final int compl_battery_percent_charging = 2131820840;
	public static final int compl_data_format_name_data = 2131820841;
	/**
	 * preference_copied (…121) and copy (…946) are far apart by number despite their related
	 * names.
	 */
	public static final int preference_copied = 2131821121;
	public static final int copy = 2131820946;
	/**
	 * Unlike most of the file, the common_ ids are declared in the same order as their numbers.
	 * They run consecutively from …805 to …822, and comp_name_alarm continues the run at …823.
	 */
	public static final int common_google_play_services_enable_button = 2131820805;
	public static final int common_google_play_services_enable_text = 2131820806;
	public static final int common_google_play_services_enable_title = 2131820807;
	public static final int common_google_play_services_install_button = 2131820808;
	public static final int common_google_play_services_install_text = 2131820809;
	public static final int common_google_play_services_install_title = 2131820810;
	public static final int common_google_play_services_notification_channel_name = 2131820811;
	public static final int common_google_play_services_notification_ticker = 2131820812;
	public static final int common_google_play_services_unknown_issue = 2131820813;
	public static final int common_google_play_services_unsupported_text = 2131820814;
	public static final int common_google_play_services_update_button = 2131820815;
	public static final int common_google_play_services_update_text = 2131820816;
	public static final int common_google_play_services_update_title = 2131820817;
	public static final int common_google_play_services_updating_text = 2131820818;
	public static final int common_google_play_services_wear_update_text = 2131820819;
	public static final int common_open_on_phone = 2131820820;
	public static final int common_signin_button_text = 2131820821;
	public static final int common_signin_button_text_long = 2131820822;
	/**
	 * This is the third run of color_name_ constants. They still slot into the single name-ordered
	 * numbering, for example color_name_pink …741 and color_name_purple …743, with
	 * color_name_pinkish_white …742 declared earlier between them.
	 */
	public static final int color_name_dark_reddish_orange = 2131820663;
	public static final int color_name_bluish_green = 2131820631;
	public static final int color_name_brilliant_greenish_blue = 2131820636;
	public static final int color_name_brilliant_purple = 2131820640;
	public static final int color_name_dark_orange = 2131820657;
	public static final int color_name_dark_violet = 2131820664;
	public static final int color_name_deep_reddish_orange = 2131820676;
	public static final int color_name_greenish_blue = 2131820694;
	public static final int color_name_light_bluish_green = 2131820700;
	public static final int color_name_light_grayish_brown = 2131820703;
	public static final int color_name_light_grayish_purple = 2131820706;
	public static final int color_name_pink = 2131820741;
	public static final int color_name_purple = 2131820743;
	public static final int color_name_strong_blue = 2131820752;
	public static final int color_name_strong_bluish_green = 2131820753;
	public static final int color_name_strong_greenish_blue = 2131820755;
	public static final int color_name_strong_orange = 2131820756;
	public static final int color_name_strong_pink = 2131820758;
	public static final int color_name_strong_yellow_green = 2131820764;
	public static final int color_name_very_dark_bluish_green = 2131820766;
	public static final int color_name_very_dark_green = 2131820769;
	public static final int color_name_very_dark_greenish_blue = 2131820770;
	public static final int color_name_very_dark_orange = 2131820771;
	public static final int color_name_very_dark_orange_yellow = 2131820772;
	public static final int color_name_very_dark_reddish_orange = 2131820776;
	public static final int color_name_very_dark_violet = 2131820777;
	public static final int color_name_very_dark_yellow = 2131820778;
	public static final int color_name_vivid_greenish_blue = 2131820790;
	public static final int color_name_vivid_orange = 2131820791;
	public static final int color_name_vivid_reddish_orange = 2131820796;
	/**
	 * These four moon phases complete the set of eight. first_quarter (…067) and last_quarter
	 * (…069) leave room for full_moon (…068), which is declared much earlier.
	 */
	public static final int moon_phase_first_quarter = 2131821067;
	public static final int moon_phase_last_quarter = 2131821069;
	public static final int moon_phase_waning_gibbous = 2131821072;
	public static final int moon_phase_waxing_gibbous = 2131821074;
	/**
	 * watchface_settings (…146) sits just below weather_bad_kor (…147), the first weather id, so
	 * the two groups meet with no gap.
	 */
	public static final int watchface_settings = 2131821146;
	/**
	 * The dragndroplist_ ids run drag_release …952, drag_start …953, item_cannot_be_dragged …954.
	 * Start is declared first but has the higher number.
	 */
	public static final int dragndroplist_drag_start = 2131820953;
	public static final int dragndroplist_drag_release = 2131820952;
	public static final int dragndroplist_item_cannot_be_dragged = 2131820954;
	/**
	 * v7_preference_off (…143) and v7_preference_on (…144) are adjacent, with off below on.
	 */
	public static final int v7_preference_off = 2131821143;
	public static final int v7_preference_on = 2131821144;
	public static final int summary_collapsed_preference_list = 2131821135;
	/**
	 * The font_name_ ids run bubbly …962, sans_serif …963, serif …964, which is the reverse of
	 * their declared order.
	 */
	public static final int font_name_serif_font = 2131820964;
	public static final int font_name_sans_serif_font = 2131820963;
	public static final int font_name_bubbly_font = 2131820962;
	/**
	 * The settings_ ids run background_image …130, complications …131, styles …132. Here too the
	 * declared order is reversed.
	 */
	public static final int settings_styles = 2131821132;
	public static final int settings_complications = 2131821131;
	public static final int settings_background_image = 2131821130;
	public static final int city_name_london = 2131820622;
	/**
	 * The compl_name_ ids are spread out: media_controller is …894, reminders …909 and timer …926,
	 * so they do not form one block.
	 */
	public static final int compl_name_timer = 2131820926;
	public static final int compl_name_reminders = 2131820909;
	public static final int compl_name_media_controller = 2131820894;
	/**
	 * status_bar_notification_info_overflow (…133) falls between settings_styles (…132) and
	 * style_config (…134), again by name order.
	 */
	public static final int status_bar_notification_info_overflow = 2131821133;
}
