/*
 * Gives layout resources from the R class that this package resolves their own named int
 * constants. Each field copies the R.layout field with exactly the same name, so every value here
 * equals its R.layout counterpart. The class has no methods and no shared state, and its fields
 * are set when the class initializes.
 */
package watchface.obtalia;

/**
 * The class is final with no declared constructor, so it gets Java's public no-argument one,
 * though all of its fields are static. Each Javadoc line names the layout it mirrors in the form
 * value:R.layout.name. obtalia_fragment is written public final static rather than public static
 * final; Java treats the two orders alike, so that field behaves the same as the rest. The first
 * entries are listed in no particular order, and from abc_action_bar_title_item on the names run
 * in sorted order. To add a layout, declare a field named after the layout file and assign it from
 * R.layout. A renamed or deleted layout makes this file fail to compile at that field.
 */
public final class ObtaliaLayouts {

    /**
     * value:R.layout.candidate_item
     */
    public static final int candidate_item = R.layout.candidate_item;

    /**
     * value:R.layout.config_activity_main
     */
    public static final int config_activity_main = R.layout.config_activity_main;

    /**
     * value:R.layout.selection_item
     */
    public static final int selection_item = R.layout.selection_item;

    /**
     * value:R.layout.obtalia_fragment
     */
    public final static int obtalia_fragment = R.layout.obtalia_fragment;

    /**
     * value:R.layout.tutorial_layout
     */
    public static final int tutorial_layout = R.layout.tutorial_layout;

    /**
     * value:R.layout.abc_action_bar_title_item
     */
    public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;

    /**
     * value:R.layout.abc_action_bar_up_container
     */
    public static final int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;

    /**
     * value:R.layout.abc_action_menu_item_layout
     */
    public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;

    /**
     * value:R.layout.abc_action_menu_layout
     */
    public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;

    /**
     * value:R.layout.abc_action_mode_bar
     */
    public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;

    /**
     * value:R.layout.abc_action_mode_close_item_material
     */
    public static final int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;

    /**
     * value:R.layout.abc_activity_chooser_view
     */
    public static final int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;

    /**
     * value:R.layout.abc_activity_chooser_view_list_item
     */
    public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;

    /**
     * value:R.layout.abc_alert_dialog_button_bar_material
     */
    public static final int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;

    /**
     * value:R.layout.abc_alert_dialog_material
     */
    public static final int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;

    /**
     * value:R.layout.abc_alert_dialog_title_material
     */
    public static final int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;

    /**
     * value:R.layout.abc_cascading_menu_item_layout
     */
    public static final int abc_cascading_menu_item_layout = R.layout.abc_cascading_menu_item_layout;

    /**
     * value:R.layout.abc_dialog_title_material
     */
    public static final int abc_dialog_title_material = R.layout.abc_dialog_title_material;

    /**
     * value:R.layout.abc_expanded_menu_layout
     */
    public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;

    /**
     * value:R.layout.abc_list_menu_item_checkbox
     */
    public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;

    /**
     * value:R.layout.abc_list_menu_item_icon
     */
    public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;

    /**
     * value:R.layout.abc_list_menu_item_layout
     */
    public static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;

    /**
     * value:R.layout.abc_list_menu_item_radio
     */
    public static final int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;

    /**
     * value:R.layout.abc_popup_menu_header_item_layout
     */
    public static final int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;

    /**
     * value:R.layout.abc_popup_menu_item_layout
     */
    public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;

    /**
     * value:R.layout.abc_screen_content_include
     */
    public static final int abc_screen_content_include = R.layout.abc_screen_content_include;

    /**
     * value:R.layout.abc_screen_simple
     */
    public static final int abc_screen_simple = R.layout.abc_screen_simple;

    /**
     * value:R.layout.abc_screen_simple_overlay_action_mode
     */
    public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;

    /**
     * value:R.layout.abc_screen_toolbar
     */
    public static final int abc_screen_toolbar = R.layout.abc_screen_toolbar;

    /**
     * value:R.layout.abc_search_dropdown_item_icons_2line
     */
    public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;

    /**
     * value:R.layout.abc_search_view
     */
    public static final int abc_search_view = R.layout.abc_search_view;

    /**
     * value:R.layout.abc_select_dialog_material
     */
    public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;

    /**
     * value:R.layout.abc_tooltip
     */
    public static final int abc_tooltip = R.layout.abc_tooltip;

    /**
     * value:R.layout.complication_config_layout
     */
    public static final int complication_config_layout = R.layout.complication_config_layout;

    /**
     * value:R.layout.config_layout
     */
    public static final int config_layout = R.layout.config_layout;

    /**
     * value:R.layout.configlist_item_layout
     */
    public static final int configlist_item_layout = R.layout.configlist_item_layout;

    /**
     * value:R.layout.custom_dialog
     */
    public static final int custom_dialog = R.layout.custom_dialog;

    /**
     * value:R.layout.expand_button
     */
    public static final int expand_button = R.layout.expand_button;

    /**
     * value:R.layout.focus_bg_layout
     */
    public static final int focus_bg_layout = R.layout.focus_bg_layout;

    /**
     * value:R.layout.image_frame
     */
    public static final int image_frame = R.layout.image_frame;

    /**
     * value:R.layout.notification_action
     */
    public static final int notification_action = R.layout.notification_action;

    /**
     * value:R.layout.notification_action_tombstone
     */
    public static final int notification_action_tombstone = R.layout.notification_action_tombstone;

    /**
     * value:R.layout.notification_template_custom_big
     */
    public static final int notification_template_custom_big = R.layout.notification_template_custom_big;

    /**
     * value:R.layout.notification_template_icon_group
     */
    public static final int notification_template_icon_group = R.layout.notification_template_icon_group;

    /**
     * value:R.layout.notification_template_part_chronometer
     */
    public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;

    /**
     * value:R.layout.notification_template_part_time
     */
    public static final int notification_template_part_time = R.layout.notification_template_part_time;

    /**
     * value:R.layout.preference
     */
    public static final int preference = R.layout.preference;

    /**
     * value:R.layout.preference_category
     */
    public static final int preference_category = R.layout.preference_category;

    /**
     * value:R.layout.preference_category_material
     */
    public static final int preference_category_material = R.layout.preference_category_material;

    /**
     * value:R.layout.preference_dialog_edittext
     */
    public static final int preference_dialog_edittext = R.layout.preference_dialog_edittext;

    /**
     * value:R.layout.preference_dropdown
     */
    public static final int preference_dropdown = R.layout.preference_dropdown;

    /**
     * value:R.layout.preference_dropdown_material
     */
    public static final int preference_dropdown_material = R.layout.preference_dropdown_material;

    /**
     * value:R.layout.preference_information
     */
    public static final int preference_information = R.layout.preference_information;

    /**
     * value:R.layout.preference_information_material
     */
    public static final int preference_information_material = R.layout.preference_information_material;

    /**
     * value:R.layout.preference_list_fragment
     */
    public static final int preference_list_fragment = R.layout.preference_list_fragment;

    /**
     * value:R.layout.preference_material
     */
    public static final int preference_material = R.layout.preference_material;

    /**
     * value:R.layout.preference_recyclerview
     */
    public static final int preference_recyclerview = R.layout.preference_recyclerview;

    /**
     * value:R.layout.preference_widget_checkbox
     */
    public static final int preference_widget_checkbox = R.layout.preference_widget_checkbox;

    /**
     * value:R.layout.preference_widget_seekbar
     */
    public static final int preference_widget_seekbar = R.layout.preference_widget_seekbar;

    /**
     * value:R.layout.preference_widget_seekbar_material
     */
    public static final int preference_widget_seekbar_material = R.layout.preference_widget_seekbar_material;

    /**
     * value:R.layout.preference_widget_switch
     */
    public static final int preference_widget_switch = R.layout.preference_widget_switch;

    /**
     * value:R.layout.preference_widget_switch_compat
     */
    public static final int preference_widget_switch_compat = R.layout.preference_widget_switch_compat;

    /**
     * value:R.layout.select_dialog_item_material
     */
    public static final int select_dialog_item_material = R.layout.select_dialog_item_material;

    /**
     * value:R.layout.select_dialog_multichoice_material
     */
    public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;

    /**
     * value:R.layout.select_dialog_singlechoice_material
     */
    public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;

    /**
     * value:R.layout.seslw_alert_dialog_bottom_button_bar_material
     */
    public static final int seslw_alert_dialog_bottom_button_bar_material = R.layout.seslw_alert_dialog_bottom_button_bar_material;

    /**
     * value:R.layout.seslw_alert_dialog_button_bar_material
     */
    public static final int seslw_alert_dialog_button_bar_material = R.layout.seslw_alert_dialog_button_bar_material;

    /**
     * value:R.layout.seslw_alert_dialog_material
     */
    public static final int seslw_alert_dialog_material = R.layout.seslw_alert_dialog_material;

    /**
     * value:R.layout.seslw_alert_dialog_single_button_bar_material
     */
    public static final int seslw_alert_dialog_single_button_bar_material = R.layout.seslw_alert_dialog_single_button_bar_material;

    /**
     * value:R.layout.seslw_alert_dialog_single_button_material
     */
    public static final int seslw_alert_dialog_single_button_material = R.layout.seslw_alert_dialog_single_button_material;

    /**
     * value:R.layout.seslw_alert_dialog_title_material
     */
    public static final int seslw_alert_dialog_title_material = R.layout.seslw_alert_dialog_title_material;

    /**
     * value:R.layout.seslw_indicator_layout
     */
    public static final int seslw_indicator_layout = R.layout.seslw_indicator_layout;

    /**
     * value:R.layout.seslw_ws_overlay_confirmation_text
     */
    public static final int seslw_ws_overlay_confirmation_text = R.layout.seslw_ws_overlay_confirmation_text;

    /**
     * value:R.layout.seslw_ws_overlay_confirmation_text_icon
     */
    public static final int seslw_ws_overlay_confirmation_text_icon = R.layout.seslw_ws_overlay_confirmation_text_icon;

    /**
     * value:R.layout.style_options_layout
     */
    public static final int style_options_layout = R.layout.style_options_layout;

    /**
     * value:R.layout.stylelist_item_layout
     */
    public static final int stylelist_item_layout = R.layout.stylelist_item_layout;

    /**
     * value:R.layout.support_simple_spinner_dropdown_item
     */
    public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;

    /**
     * value:R.layout.ws_action_drawer_item_view
     */
    public static final int ws_action_drawer_item_view = R.layout.ws_action_drawer_item_view;

    /**
     * value:R.layout.ws_action_drawer_peek_view
     */
    public static final int ws_action_drawer_peek_view = R.layout.ws_action_drawer_peek_view;

    /**
     * value:R.layout.ws_action_drawer_title_view
     */
    public static final int ws_action_drawer_title_view = R.layout.ws_action_drawer_title_view;

    /**
     * value:R.layout.ws_navigation_drawer_item_view
     */
    public static final int ws_navigation_drawer_item_view = R.layout.ws_navigation_drawer_item_view;

    /**
     * value:R.layout.ws_navigation_drawer_view
     */
    public static final int ws_navigation_drawer_view = R.layout.ws_navigation_drawer_view;

    /**
     * value:R.layout.ws_overlay_confirmation
     */
    public static final int ws_overlay_confirmation = R.layout.ws_overlay_confirmation;

    /**
     * value:R.layout.ws_single_page_nav_drawer_1_item
     */
    public static final int ws_single_page_nav_drawer_1_item = R.layout.ws_single_page_nav_drawer_1_item;

    /**
     * value:R.layout.ws_single_page_nav_drawer_2_item
     */
    public static final int ws_single_page_nav_drawer_2_item = R.layout.ws_single_page_nav_drawer_2_item;

    /**
     * value:R.layout.ws_single_page_nav_drawer_3_item
     */
    public static final int ws_single_page_nav_drawer_3_item = R.layout.ws_single_page_nav_drawer_3_item;

    /**
     * value:R.layout.ws_single_page_nav_drawer_4_item
     */
    public static final int ws_single_page_nav_drawer_4_item = R.layout.ws_single_page_nav_drawer_4_item;

    /**
     * value:R.layout.ws_single_page_nav_drawer_5_item
     */
    public static final int ws_single_page_nav_drawer_5_item = R.layout.ws_single_page_nav_drawer_5_item;

    /**
     * value:R.layout.ws_single_page_nav_drawer_6_item
     */
    public static final int ws_single_page_nav_drawer_6_item = R.layout.ws_single_page_nav_drawer_6_item;

    /**
     * value:R.layout.ws_single_page_nav_drawer_7_item
     */
    public static final int ws_single_page_nav_drawer_7_item = R.layout.ws_single_page_nav_drawer_7_item;

    /**
     * value:R.layout.ws_single_page_nav_drawer_peek_view
     */
    public static final int ws_single_page_nav_drawer_peek_view = R.layout.ws_single_page_nav_drawer_peek_view;

    /**
     * value:R.layout.ws_single_page_nav_drawer_text
     */
    public static final int ws_single_page_nav_drawer_text = R.layout.ws_single_page_nav_drawer_text;

    /**
     * value:R.layout.ws_wearable_drawer_view
     */
    public static final int ws_wearable_drawer_view = R.layout.ws_wearable_drawer_view;

}
