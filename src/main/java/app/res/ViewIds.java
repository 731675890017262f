/*
 * Holds id resource numbers as named int constants, so code can refer to these identifiers by name
 * instead of by literal. There are only static final fields and no state or methods, so nothing
 * needs a call order. Each value is a compile-time constant that the compiler copies into any
 * class that reads it. Those classes must be recompiled when a value changes.
 */
package app.res;

/**
 * Mirrors {@code id/} resource IDs.
 */
public final class ViewIds {

    /**
     * Every value here, starting at 2131427343, is larger than the largest value in DrawableIds
     * (2131231339), so the two classes share no number.
     */
    public static final int accessibility_action_clickable_span = 2131427343;
    /**
     * The 32 action names, numbered 0 through 31, are ordered as text, not by number: _0 is
     * 2131427344, _1 is 2131427345 and _10 is 2131427346. So base + n does not give action n. For
     * example, 2131427344 + 2 lands on _10, while _2 is 2131427356.
     */
    public static final int accessibility_custom_action_0 = 2131427344;
    public static final int accessibility_custom_action_1 = 2131427345;
    public static final int accessibility_custom_action_10 = 2131427346;
    public static final int accessibility_custom_action_11 = 2131427347;
    public static final int accessibility_custom_action_12 = 2131427348;
    public static final int accessibility_custom_action_13 = 2131427349;
    public static final int accessibility_custom_action_14 = 2131427350;
    public static final int accessibility_custom_action_15 = 2131427351;
    public static final int accessibility_custom_action_16 = 2131427352;
    public static final int accessibility_custom_action_17 = 2131427353;
    public static final int accessibility_custom_action_18 = 2131427354;
    public static final int accessibility_custom_action_19 = 2131427355;
    public static final int accessibility_custom_action_2 = 2131427356;
    public static final int accessibility_custom_action_20 = 2131427357;
    public static final int accessibility_custom_action_21 = 2131427358;
    public static final int accessibility_custom_action_22 = 2131427359;
    public static final int accessibility_custom_action_23 = 2131427360;
    public static final int accessibility_custom_action_24 = 2131427361;
    public static final int accessibility_custom_action_25 = 2131427362;
    public static final int accessibility_custom_action_26 = 2131427363;
    public static final int accessibility_custom_action_27 = 2131427364;
    public static final int accessibility_custom_action_28 = 2131427365;
    public static final int accessibility_custom_action_29 = 2131427366;
    public static final int accessibility_custom_action_3 = 2131427367;
    public static final int accessibility_custom_action_30 = 2131427368;
    public static final int accessibility_custom_action_31 = 2131427369;
    public static final int accessibility_custom_action_4 = 2131427370;
    public static final int accessibility_custom_action_5 = 2131427371;
    public static final int accessibility_custom_action_6 = 2131427372;
    public static final int accessibility_custom_action_7 = 2131427373;
    public static final int accessibility_custom_action_8 = 2131427374;
    public static final int accessibility_custom_action_9 = 2131427375;
    /**
     * This continues directly after accessibility_custom_action_9 at 2131427375, with no skip.
     */
    public static final int action_bar = 2131427376;
    public static final int action_bar_activity_content = 2131427377;
    public static final int action_bar_container = 2131427378;
    public static final int action_bar_root = 2131427379;
    public static final int action_bar_spinner = 2131427380;
    public static final int action_bar_subtitle = 2131427381;
    public static final int action_bar_title = 2131427382;
    public static final int action_container = 2131427383;
    public static final int action_context_bar = 2131427384;
    public static final int action_divider = 2131427385;
    public static final int action_image = 2131427386;
    /**
     * The value skips 2131427387 between action_image and action_menu_divider.
     */
    public static final int action_menu_divider = 2131427388;
    public static final int action_menu_presenter = 2131427389;
    public static final int action_mode_bar = 2131427390;
    public static final int action_mode_bar_stub = 2131427391;
    public static final int action_mode_close_button = 2131427392;
    public static final int action_text = 2131427393;
    public static final int actions = 2131427394;
    public static final int activity_chooser_view_content = 2131427395;
    public static final int add = 2131427396;
    public static final int alertTitle = 2131427399;
    public static final int async = 2131427406;
    public static final int background = 2131427412;
    public static final int blocking = 2131427417;
    public static final int buttonPanel = 2131427421;
    public static final int checkbox = 2131427432;
    public static final int checked = 2131427433;
    public static final int chronometer = 2131427439;
    public static final int containerPanel = 2131427451;
    public static final int content = 2131427452;
    public static final int contentPanel = 2131427454;
    public static final int custom = 2131427459;
    public static final int customPanel = 2131427460;
    public static final int decor_content_parent = 2131427467;
    public static final int default_activity_button = 2131427468;
    public static final int dialog_button = 2131427476;
    public static final int edit_query = 2131427495;
    public static final int expand_activities_button = 2131427502;
    public static final int expanded_menu = 2131427503;
    public static final int forever = 2131427515;
    public static final int fragment_container_view_tag = 2131427516;
    public static final int group_divider = 2131427523;
    public static final int home = 2131427532;
    public static final int icon = 2131427535;
    public static final int icon_group = 2131427537;
    public static final int image = 2131427542;
    public static final int info = 2131427547;
    public static final int italic = 2131427552;
    /**
     * The values 2131427564 and 2131427565 are adjacent even though the suffixes are 1 and 3, so a
     * name's number says nothing about its value.
     */
    public static final int line1 = 2131427564;
    public static final int line3 = 2131427565;
    /**
     * The sort order is case-sensitive character order. listMode (2131427568) comes before
     * list_item (2131427569) because "M" (77) sorts before "_" (95). The same order puts
     * titleDividerNoCustom before title_template below.
     */
    public static final int listMode = 2131427568;
    public static final int list_item = 2131427569;
    public static final int message = 2131427591;
    public static final int multiply = 2131427626;
    public static final int none = 2131427631;
    public static final int normal = 2131427632;
    public static final int notification_background = 2131427633;
    public static final int notification_main_column = 2131427634;
    public static final int notification_main_column_container = 2131427635;
    public static final int off = 2131427636;
    public static final int on = 2131427637;
    public static final int parentPanel = 2131427644;
    public static final int progress = 2131427655;
    public static final int progress_circular = 2131427656;
    public static final int progress_horizontal = 2131427657;
    public static final int radio = 2131427658;
    public static final int right_icon = 2131427667;
    public static final int right_side = 2131427668;
    public static final int screen = 2131427677;
    public static final int scrollIndicatorDown = 2131427679;
    public static final int scrollIndicatorUp = 2131427680;
    public static final int scrollView = 2131427681;
    public static final int search_badge = 2131427683;
    public static final int search_bar = 2131427684;
    public static final int search_button = 2131427685;
    public static final int search_close_btn = 2131427686;
    public static final int search_edit_frame = 2131427687;
    public static final int search_go_btn = 2131427688;
    public static final int search_mag_icon = 2131427689;
    public static final int search_plate = 2131427690;
    public static final int search_src_text = 2131427691;
    public static final int search_voice_btn = 2131427692;
    public static final int select_dialog_listview = 2131427695;
    /**
     * This id is separate from the drawable DrawableIds.seslw_switch_track_on_default. That name
     * looks similar but holds 2131231226, while this one is 2131427702, so the two cannot be
     * swapped.
     */
    public static final int seslw_switch_track_on = 2131427702;
    public static final int shortcut = 2131427703;
    public static final int spacer = 2131427718;
    /**
     * spacer, spacer1 and spacer2 take the three consecutive values 2131427718 through 2131427720.
     */
    public static final int spacer1 = 2131427719;
    public static final int spacer2 = 2131427720;
    public static final int split_action_bar = 2131427724;
    /**
     * src_atop, src_in and src_over are consecutive from 2131427728. They are ordered by the
     * letter after "src_".
     */
    public static final int src_atop = 2131427728;
    public static final int src_in = 2131427729;
    public static final int src_over = 2131427730;
    public static final int submenuarrow = 2131427743;
    public static final int submit_area = 2131427744;
    public static final int tabMode = 2131427746;
    /**
     * The tag_ names form an unbroken run of 13 values, from 2131427747 through 2131427759.
     */
    public static final int tag_accessibility_actions = 2131427747;
    public static final int tag_accessibility_clickable_spans = 2131427748;
    public static final int tag_accessibility_heading = 2131427749;
    public static final int tag_accessibility_pane_title = 2131427750;
    public static final int tag_on_apply_window_listener = 2131427751;
    public static final int tag_on_receive_content_listener = 2131427752;
    public static final int tag_on_receive_content_mime_types = 2131427753;
    public static final int tag_screen_reader_focusable = 2131427754;
    public static final int tag_state_description = 2131427755;
    public static final int tag_transition_group = 2131427756;
    public static final int tag_unhandled_key_event_manager = 2131427757;
    public static final int tag_unhandled_key_listeners = 2131427758;
    public static final int tag_window_insets_animation_callback = 2131427759;
    /**
     * The run resumes at 2131427764 after the tag_ group, which skips four values.
     */
    public static final int text = 2131427764;
    public static final int text2 = 2131427765;
    /**
     * textSpacerNoButtons sorts after text2 because "2" (50) comes before "S" (83) in character
     * order.
     */
    public static final int textSpacerNoButtons = 2131427767;
    public static final int textSpacerNoTitle = 2131427768;
    public static final int time = 2131427781;
    public static final int title = 2131427782;
    public static final int titleDividerNoCustom = 2131427783;
    public static final int title_template = 2131427784;
    public static final int topPanel = 2131427787;
    /**
     * This value, 2131427800, has no numeric link to checked (2131427433). Paired meanings do not
     * mean nearby values.
     */
    public static final int unchecked = 2131427800;
    public static final int uniform = 2131427801;
    public static final int up = 2131427803;
    public static final int visible_removing_fragment_view_tag = 2131427814;
    /**
     * wrap_content holds the largest value in this class, 2131427825, which is still below
     * Integer.MAX_VALUE, so it fits a positive int.
     */
    public static final int wrap_content = 2131427825;
}
