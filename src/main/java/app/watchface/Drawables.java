/*
 * Maps drawable names to int resource ids that callers hand to resource lookups; the class holds
 * only public static final int fields, with no methods and no shared mutable state. Most fields
 * get their value inline as a constant. basic_bottom_button_ic_cancel_40x40 and
 * basic_bottom_button_ic_done_40x40 are left blank and filled by the static block at the end,
 * which runs once when the class is first initialized. The values climb down the file in name
 * order, in runs of consecutive numbers broken by jumps.
 */
package app.watchface;

/**
 * <p>Drawable resource ids.</p>
 */
public final class Drawables {

    /**
     * This field has a constant initializer, so Java treats it as a constant variable. Code that
     * reads it carries the number itself, and a new value here reaches other classes only when
     * they are rebuilt. The abc_ run that starts here is contiguous, from 0x7f08006f up to
     * 0x7f0800c1 at abc_vector_test, which makes 83 ids.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08006f;

    public static final int abc_action_bar_item_background_material = 0x7f080070;

    public static final int abc_btn_check_material = 0x7f080071;

    /**
     * This id sits one above abc_btn_check_material, at 0x7f080072. Both are plain ints, so
     * passing one where the other was meant compiles and only shows up when the resource is
     * loaded.
     */
    public static final int abc_btn_check_material_anim = 0x7f080072;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080073;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080074;

    public static final int abc_btn_radio_material = 0x7f080075;

    public static final int abc_btn_radio_material_anim = 0x7f080076;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080077;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080078;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080079;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08007a;

    public static final int abc_cab_background_internal_bg = 0x7f08007b;

    public static final int abc_cab_background_top_material = 0x7f08007c;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08007d;

    public static final int abc_control_background_material = 0x7f08007e;

    public static final int abc_dialog_material_background = 0x7f08007f;

    public static final int abc_edit_text_material = 0x7f080080;

    public static final int abc_ic_ab_back_material = 0x7f080081;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080082;

    public static final int abc_ic_clear_material = 0x7f080083;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080084;

    public static final int abc_ic_go_search_api_material = 0x7f080085;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080086;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080087;

    public static final int abc_ic_menu_overflow_material = 0x7f080088;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080089;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08008a;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08008b;

    public static final int abc_ic_search_api_material = 0x7f08008c;

    /**
     * The three star sizes sit at 0x7f08008d, 0x7f08008e and 0x7f08008f. The size in the name is
     * not derived from the value, so code that picks one has to name the field.
     */
    public static final int abc_ic_star_black_16dp = 0x7f08008d;

    public static final int abc_ic_star_black_36dp = 0x7f08008e;

    public static final int abc_ic_star_black_48dp = 0x7f08008f;

    public static final int abc_ic_star_half_black_16dp = 0x7f080090;

    public static final int abc_ic_star_half_black_36dp = 0x7f080091;

    public static final int abc_ic_star_half_black_48dp = 0x7f080092;

    public static final int abc_ic_voice_search_api_material = 0x7f080093;

    public static final int abc_item_background_holo_dark = 0x7f080094;

    public static final int abc_item_background_holo_light = 0x7f080095;

    public static final int abc_list_divider_material = 0x7f080096;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080097;

    public static final int abc_list_focused_holo = 0x7f080098;

    public static final int abc_list_longpressed_holo = 0x7f080099;

    public static final int abc_list_pressed_holo_dark = 0x7f08009a;

    public static final int abc_list_pressed_holo_light = 0x7f08009b;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08009c;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f08009d;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f08009e;

    public static final int abc_list_selector_disabled_holo_light = 0x7f08009f;

    public static final int abc_list_selector_holo_dark = 0x7f0800a0;

    public static final int abc_list_selector_holo_light = 0x7f0800a1;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800a2;

    public static final int abc_popup_background_mtrl_mult = 0x7f0800a3;

    public static final int abc_ratingbar_indicator_material = 0x7f0800a4;

    public static final int abc_ratingbar_material = 0x7f0800a5;

    public static final int abc_ratingbar_small_material = 0x7f0800a6;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800a7;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800a8;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800a9;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800aa;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800ab;

    public static final int abc_seekbar_thumb_material = 0x7f0800ac;

    public static final int abc_seekbar_tick_mark_material = 0x7f0800ad;

    public static final int abc_seekbar_track_material = 0x7f0800ae;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800af;

    public static final int abc_spinner_textfield_background_material = 0x7f0800b0;

    public static final int abc_switch_thumb_material = 0x7f0800b1;

    public static final int abc_switch_track_mtrl_alpha = 0x7f0800b2;

    public static final int abc_tab_indicator_material = 0x7f0800b3;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800b4;

    public static final int abc_text_cursor_material = 0x7f0800b5;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0800b6;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f0800b7;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0800b8;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0800b9;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0800ba;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f0800bb;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800bc;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800bd;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800be;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800bf;

    public static final int abc_textfield_search_material = 0x7f0800c0;

    /**
     * This is the last id of the contiguous abc_ run. The next value in the file, 0x7f0800c7, is
     * six higher.
     */
    public static final int abc_vector_test = 0x7f0800c1;

    /**
     * This is a blank final: it has no initializer here and gets 0x7f0800c7 in the static block
     * below. Because it is not a constant variable, it cannot serve as a switch case label or an
     * annotation element. Reading it from another class goes through the field at run time and
     * starts this class's initialization if that has not yet run.
     */
    public static final int basic_bottom_button_ic_cancel_40x40;

    /**
     * Same blank-final treatment as the field above, set to 0x7f0800c8, one higher than the cancel
     * id.
     */
    public static final int basic_bottom_button_ic_done_40x40;

    /**
     * Values resume at 0x7f0800cb, and the btn_ group runs without gaps up to 0x7f0800d2.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800cb;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800cc;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800cd;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ce;

    public static final int btn_radio_off_mtrl = 0x7f0800cf;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d0;

    public static final int btn_radio_on_mtrl = 0x7f0800d1;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d2;

    /**
     * The common_ run is 19 consecutive ids, 0x7f0800d6 through 0x7f0800e8 at the last common_
     * field.
     */
    public static final int common_full_open_on_phone = 0x7f0800d6;

    public static final int common_google_signin_btn_icon_dark = 0x7f0800d7;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800d8;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800d9;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800da;

    public static final int common_google_signin_btn_icon_disabled = 0x7f0800db;

    public static final int common_google_signin_btn_icon_light = 0x7f0800dc;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800dd;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800de;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800df;

    public static final int common_google_signin_btn_text_dark = 0x7f0800e0;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800e1;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800e2;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800e3;

    public static final int common_google_signin_btn_text_disabled = 0x7f0800e4;

    public static final int common_google_signin_btn_text_light = 0x7f0800e5;

    public static final int common_google_signin_btn_text_light_focused = 0x7f0800e6;

    public static final int common_google_signin_btn_text_light_normal = 0x7f0800e7;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800e8;

    /**
     * From here the single ids and small groups are spaced apart: focus_bg is at 0x7f0800f3, and
     * the two generic_confirmation ids follow at 0x7f080100 and 0x7f080101.
     */
    public static final int focus_bg = 0x7f0800f3;

    public static final int generic_confirmation = 0x7f080100;

    public static final int generic_confirmation_animation = 0x7f080101;

    public static final int googleg_disabled_color_18 = 0x7f080102;

    public static final int googleg_standard_color_18 = 0x7f080103;

    /**
     * Here the value jumps to 0x7f08015a. The three ic_elements_ ids that follow are consecutive,
     * 0x7f080161 to 0x7f080163.
     */
    public static final int ic_arrow_down_24dp = 0x7f08015a;

    public static final int ic_elements_comps_bg = 0x7f080161;

    public static final int ic_elements_settings_complications = 0x7f080162;

    public static final int ic_elements_settings_styles = 0x7f080163;

    /**
     * The notification_ and notify_ ids form one unbroken run, 0x7f08018a to 0x7f080195, and
     * open_on_phone continues it at 0x7f080196.
     */
    public static final int notification_action_background = 0x7f08018a;

    public static final int notification_bg = 0x7f08018b;

    public static final int notification_bg_low = 0x7f08018c;

    public static final int notification_bg_low_normal = 0x7f08018d;

    public static final int notification_bg_low_pressed = 0x7f08018e;

    public static final int notification_bg_normal = 0x7f08018f;

    public static final int notification_bg_normal_pressed = 0x7f080190;

    public static final int notification_icon_background = 0x7f080191;

    public static final int notification_template_icon_bg = 0x7f080192;

    public static final int notification_template_icon_low_bg = 0x7f080193;

    public static final int notification_tile_bg = 0x7f080194;

    public static final int notify_panel_notification_icon_bg = 0x7f080195;

    public static final int open_on_phone = 0x7f080196;

    public static final int preference_list_divider_material = 0x7f08019b;

    public static final int preference_wrapped_icon = 0x7f08019c;

    /**
     * The seslw_ block starts at 0x7f0801a8 and runs to 0x7f080203. It is consecutive except for
     * one step of three, between seslw_go_to_top_light and seslw_indicator_fast_scroll_arrow.
     */
    public static final int seslw_alert_dialog_button_bar_background = 0x7f0801a8;

    public static final int seslw_bottom_left_round = 0x7f0801a9;

    public static final int seslw_bottom_right_round = 0x7f0801aa;

    public static final int seslw_btn_bottom = 0x7f0801ab;

    public static final int seslw_btn_bottom_background = 0x7f0801ac;

    public static final int seslw_btn_buttonbar_shape = 0x7f0801ad;

    /**
     * The seslw_btn_check ids take seven consecutive values, 0x7f0801ae to 0x7f0801b4. The
     * seslw_btn_radio group further down has the same spread, 0x7f0801c8 to 0x7f0801ce.
     */
    public static final int seslw_btn_check = 0x7f0801ae;

    public static final int seslw_btn_check_off = 0x7f0801af;

    public static final int seslw_btn_check_off_disable = 0x7f0801b0;

    public static final int seslw_btn_check_off_on = 0x7f0801b1;

    public static final int seslw_btn_check_on = 0x7f0801b2;

    public static final int seslw_btn_check_on_disable = 0x7f0801b3;

    public static final int seslw_btn_check_on_off = 0x7f0801b4;

    public static final int seslw_btn_check_small = 0x7f0801b5;

    public static final int seslw_btn_colored = 0x7f0801b6;

    public static final int seslw_btn_colored_background = 0x7f0801b7;

    public static final int seslw_btn_default = 0x7f0801b8;

    public static final int seslw_btn_default_background = 0x7f0801b9;

    public static final int seslw_btn_default_mask = 0x7f0801ba;

    public static final int seslw_btn_image_selectmode_check = 0x7f0801bb;

    public static final int seslw_btn_image_selectmode_check_off = 0x7f0801bc;

    public static final int seslw_btn_image_selectmode_check_off_on = 0x7f0801bd;

    public static final int seslw_btn_image_selectmode_check_on = 0x7f0801be;

    public static final int seslw_btn_image_selectmode_check_on_disable = 0x7f0801bf;

    public static final int seslw_btn_image_selectmode_check_on_off = 0x7f0801c0;

    public static final int seslw_btn_indepth_icon = 0x7f0801c1;

    public static final int seslw_btn_list_selectmode_check = 0x7f0801c2;

    public static final int seslw_btn_list_selectmode_check_off = 0x7f0801c3;

    public static final int seslw_btn_list_selectmode_check_off_on = 0x7f0801c4;

    public static final int seslw_btn_list_selectmode_check_on = 0x7f0801c5;

    public static final int seslw_btn_list_selectmode_check_on_disable = 0x7f0801c6;

    public static final int seslw_btn_list_selectmode_check_on_off = 0x7f0801c7;

    public static final int seslw_btn_radio = 0x7f0801c8;

    public static final int seslw_btn_radio_off = 0x7f0801c9;

    public static final int seslw_btn_radio_off_disable = 0x7f0801ca;

    public static final int seslw_btn_radio_off_on = 0x7f0801cb;

    public static final int seslw_btn_radio_on = 0x7f0801cc;

    public static final int seslw_btn_radio_on_disable = 0x7f0801cd;

    public static final int seslw_btn_radio_on_off = 0x7f0801ce;

    public static final int seslw_btn_small_check = 0x7f0801cf;

    public static final int seslw_btn_small_check_off = 0x7f0801d0;

    public static final int seslw_btn_small_check_off_disable = 0x7f0801d1;

    public static final int seslw_btn_small_check_off_on = 0x7f0801d2;

    public static final int seslw_btn_small_check_on = 0x7f0801d3;

    public static final int seslw_btn_small_check_on_disable = 0x7f0801d4;

    public static final int seslw_btn_small_check_on_off = 0x7f0801d5;

    public static final int seslw_circular_on_top = 0x7f0801d6;

    public static final int seslw_control_background = 0x7f0801d7;

    public static final int seslw_control_small_background = 0x7f0801d8;

    public static final int seslw_fastscroll_thumb = 0x7f0801d9;

    public static final int seslw_fastscroll_thumb_alpha = 0x7f0801da;

    public static final int seslw_fastscroll_track = 0x7f0801db;

    public static final int seslw_fastscroll_track_alpha = 0x7f0801dc;

    public static final int seslw_go_to_top_dark = 0x7f0801dd;

    public static final int seslw_go_to_top_light = 0x7f0801de;

    /**
     * The value jumps from 0x7f0801de to 0x7f0801e1 here, the only break in the seslw_ run.
     */
    public static final int seslw_indicator_fast_scroll_arrow = 0x7f0801e1;

    public static final int seslw_indicator_fast_scroll_bg = 0x7f0801e2;

    public static final int seslw_list_divider_dark = 0x7f0801e3;

    public static final int seslw_list_divider_light = 0x7f0801e4;

    public static final int seslw_list_go_to_top_dark = 0x7f0801e5;

    public static final int seslw_list_go_to_top_light = 0x7f0801e6;

    public static final int seslw_list_selector_dark = 0x7f0801e7;

    public static final int seslw_list_selector_light = 0x7f0801e8;

    public static final int seslw_negative_btn_buttonbar_shape = 0x7f0801e9;

    public static final int seslw_neutral_btn_shape = 0x7f0801ea;

    public static final int seslw_positive_btn_buttonbar_shape = 0x7f0801eb;

    public static final int seslw_primary_assist_btn_arrow = 0x7f0801ec;

    public static final int seslw_primary_assist_btn_bar = 0x7f0801ed;

    public static final int seslw_progress = 0x7f0801ee;

    public static final int seslw_progress_circle = 0x7f0801ef;

    public static final int seslw_progress_circle_small = 0x7f0801f0;

    public static final int seslw_progress_small = 0x7f0801f1;

    public static final int seslw_switch_background = 0x7f0801f2;

    public static final int seslw_switch_thumb_off_default = 0x7f0801f3;

    public static final int seslw_switch_thumb_off_disabled_dark = 0x7f0801f4;

    public static final int seslw_switch_thumb_on_default = 0x7f0801f5;

    public static final int seslw_switch_thumb_on_disabled_dark = 0x7f0801f6;

    public static final int seslw_switch_thumb_selector_dark = 0x7f0801f7;

    public static final int seslw_switch_track_off_default = 0x7f0801f8;

    public static final int seslw_switch_track_off_disabled = 0x7f0801f9;

    public static final int seslw_switch_track_on_default = 0x7f0801fa;

    public static final int seslw_switch_track_on_disabled = 0x7f0801fb;

    public static final int seslw_switch_track_selector = 0x7f0801fc;

    public static final int seslw_toast_popup_fail = 0x7f0801fd;

    public static final int seslw_toast_popup_show_on_device = 0x7f0801fe;

    public static final int seslw_toast_popup_success = 0x7f0801ff;

    public static final int seslw_top_left_round = 0x7f080200;

    public static final int seslw_top_right_round = 0x7f080201;

    public static final int seslw_vector_drawable_progress = 0x7f080202;

    public static final int seslw_vector_drawable_progress_small = 0x7f080203;

    /**
     * The value jumps to 0x7f08026a here; the dark and light tooltip ids are adjacent.
     */
    public static final int tooltip_frame_dark = 0x7f08026a;

    public static final int tooltip_frame_light = 0x7f08026b;

    /**
     * This field, at 0x7f080273, is distinct from seslw_toast_popup_success at 0x7f0801ff.
     * Choosing one or the other changes which resource gets loaded.
     */
    public static final int tw_toast_popup_success = 0x7f080273;

    /**
     * The ws_ run is the last in the file: 15 consecutive ids from 0x7f08027d to 0x7f08028b.
     */
    public static final int ws_action_item_background = 0x7f08027d;

    public static final int ws_action_item_icon_background = 0x7f08027e;

    public static final int ws_full_sad = 0x7f08027f;

    public static final int ws_ic_expand_less_white_22 = 0x7f080280;

    public static final int ws_ic_expand_more_white_22 = 0x7f080281;

    public static final int ws_ic_more_horiz_24dp_wht = 0x7f080282;

    public static final int ws_ic_more_vert_24dp_wht = 0x7f080283;

    public static final int ws_open_on_phone_animation = 0x7f080284;

    public static final int ws_switch_thumb_material_anim = 0x7f080285;

    /**
     * The width-suffixed thumbs 14w to 18w take 0x7f080286 to 0x7f08028a, so the suffix and the
     * value rise together. Nothing in this class links them, though, so a lookup by width needs
     * its own table of these fields.
     */
    public static final int ws_switch_thumb_mtrl_14w = 0x7f080286;

    public static final int ws_switch_thumb_mtrl_15w = 0x7f080287;

    public static final int ws_switch_thumb_mtrl_16w = 0x7f080288;

    public static final int ws_switch_thumb_mtrl_17w = 0x7f080289;

    public static final int ws_switch_thumb_mtrl_18w = 0x7f08028a;

    public static final int ws_switch_track_mtrl = 0x7f08028b;

    static {
        // This block runs once, when the class is initialized. These are the only two fields
        // without an inline value, and Java requires each static blank final to be assigned
        // exactly once here.
        basic_bottom_button_ic_cancel_40x40 = 0x7f0800c7;
        // The order of these two assignments has no effect, since neither reads the other.
        basic_bottom_button_ic_done_40x40 = 0x7f0800c8;
    }
}
