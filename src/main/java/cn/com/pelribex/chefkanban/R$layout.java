/*
 * Holds one public static final int for each layout name, in a final class that can't be
 * instantiated, so callers can refer to a layout by a named constant instead of a raw number. The
 * class has no state and no behaviour beyond these constants, and nothing in it is computed at run
 * time. Every initializer is a literal, so each field is a compile-time constant. Java copies such
 * a constant into the bytecode of any class that reads it, so a changed value reaches callers only
 * after they are recompiled.
 */
package cn.com.pelribex.chefkanban;

public final class R$layout {
    /**
     * The private constructor and the final class together mean that no instance or subclass can
     * exist, so the fields are reached only through the class name.
     */
    private R$layout() {}

    /**
     * Values start here at 2131361792 and rise by exactly one per line, in alphabetical order of
     * the names, so every value in this class is unique. The last name, text_tag_layout, is the
     * 94th constant and so equals 2131361792 + 93 = 2131361885.
     */
    public static final int abc_action_bar_title_item = 2131361792;
    public static final int abc_action_bar_up_container = 2131361793;
    public static final int abc_action_menu_item_layout = 2131361794;
    public static final int abc_action_menu_layout = 2131361795;
    public static final int abc_action_mode_bar = 2131361796;
    public static final int abc_action_mode_close_item_material = 2131361797;
    public static final int abc_activity_chooser_view = 2131361798;
    public static final int abc_activity_chooser_view_list_item = 2131361799;
    public static final int abc_alert_dialog_button_bar_material = 2131361800;
    public static final int abc_alert_dialog_material = 2131361801;
    public static final int abc_alert_dialog_title_material = 2131361802;
    public static final int abc_dialog_title_material = 2131361803;
    public static final int abc_expanded_menu_layout = 2131361804;
    public static final int abc_list_menu_item_checkbox = 2131361805;
    public static final int abc_list_menu_item_icon = 2131361806;
    public static final int abc_list_menu_item_layout = 2131361807;
    public static final int abc_list_menu_item_radio = 2131361808;
    public static final int abc_popup_menu_header_item_layout = 2131361809;
    public static final int abc_popup_menu_item_layout = 2131361810;
    public static final int abc_screen_content_include = 2131361811;
    public static final int abc_screen_simple = 2131361812;
    public static final int abc_screen_simple_overlay_action_mode = 2131361813;
    public static final int abc_screen_toolbar = 2131361814;
    public static final int abc_search_dropdown_item_icons_2line = 2131361815;
    public static final int abc_search_view = 2131361816;
    public static final int abc_select_dialog_material = 2131361817;
    public static final int abc_tooltip = 2131361818;
    /**
     * The run continues with no gap after the abc_ group: abc_tooltip is 2131361818 and
     * about_device_fragment is 2131361819. The order follows the full spelling of each name, not
     * any grouping by prefix.
     */
    public static final int about_device_fragment = 2131361819;
    public static final int basicsetting_fragment = 2131361820;
    public static final int design_bottom_navigation_item = 2131361821;
    public static final int design_bottom_sheet_dialog = 2131361822;
    public static final int design_layout_snackbar = 2131361823;
    public static final int design_layout_snackbar_include = 2131361824;
    public static final int design_layout_tab_icon = 2131361825;
    public static final int design_layout_tab_text = 2131361826;
    public static final int design_menu_item_action_area = 2131361827;
    public static final int design_navigation_item = 2131361828;
    public static final int design_navigation_item_header = 2131361829;
    public static final int design_navigation_item_separator = 2131361830;
    public static final int design_navigation_item_subheader = 2131361831;
    public static final int design_navigation_menu = 2131361832;
    public static final int design_navigation_menu_item = 2131361833;
    public static final int design_text_input_password_icon = 2131361834;
    public static final int dialog_color_selected = 2131361835;
    public static final int dialog_confirm_cancel = 2131361836;
    public static final int dialog_down = 2131361837;
    public static final int dialog_loading = 2131361838;
    public static final int dialog_number_choose = 2131361839;
    public static final int empty_layout = 2131361840;
    public static final int exceptioncheck_fragment = 2131361841;
    public static final int guestbinding_fragment = 2131361842;
    /**
     * item_color_selected and the other item_ names sort before itemsetting_fragment because an
     * underscore comes before a lowercase letter in character order. That is why they come ahead
     * of itemsetting_fragment, which has 2131361850.
     */
    public static final int item_color_selected = 2131361843;
    public static final int item_guest_detail = 2131361844;
    public static final int item_guest_group = 2131361845;
    public static final int item_kds_setting = 2131361846;
    public static final int item_point_tint_data = 2131361847;
    public static final int item_point_tint_right_data = 2131361848;
    public static final int item_point_tint_right_two_data = 2131361849;
    public static final int itemsetting_fragment = 2131361850;
    /**
     * The jz_ names are used as they stand. In both name order and value they sit between
     * itemsetting_fragment and keyboard_number, taking 2131361851 through 2131361856.
     */
    public static final int jz_dialog_brightness = 2131361851;
    public static final int jz_dialog_progress = 2131361852;
    public static final int jz_dialog_volume = 2131361853;
    public static final int jz_layout_clarity = 2131361854;
    public static final int jz_layout_clarity_item = 2131361855;
    public static final int jz_layout_std = 2131361856;
    public static final int keyboard_number = 2131361857;
    public static final int layout_guest_detail_title = 2131361858;
    public static final int main_activity = 2131361859;
    public static final int notification_action = 2131361860;
    public static final int notification_action_tombstone = 2131361861;
    public static final int notification_media_action = 2131361862;
    public static final int notification_media_cancel_action = 2131361863;
    public static final int notification_template_big_media = 2131361864;
    public static final int notification_template_big_media_custom = 2131361865;
    public static final int notification_template_big_media_narrow = 2131361866;
    public static final int notification_template_big_media_narrow_custom = 2131361867;
    public static final int notification_template_custom_big = 2131361868;
    public static final int notification_template_icon_group = 2131361869;
    public static final int notification_template_lines_media = 2131361870;
    public static final int notification_template_media = 2131361871;
    public static final int notification_template_media_custom = 2131361872;
    public static final int notification_template_part_chronometer = 2131361873;
    public static final int notification_template_part_time = 2131361874;
    public static final int point_activity = 2131361875;
    public static final int point_two_fragment = 2131361876;
    public static final int point_two_right_item_fragment = 2131361877;
    public static final int remind_fragment = 2131361878;
    public static final int select_dialog_item_material = 2131361879;
    public static final int select_dialog_multichoice_material = 2131361880;
    public static final int select_dialog_singlechoice_material = 2131361881;
    public static final int setting_activity = 2131361882;
    public static final int splash_activity = 2131361883;
    public static final int support_simple_spinner_dropdown_item = 2131361884;
    /**
     * This is the final constant, so its value, 2131361885, is the top of this class's range. No
     * value here is shared with the mipmap, string or xml classes, whose ranges start at
     * 2131427328, 2131492864 and 2131689472.
     */
    public static final int text_tag_layout = 2131361885;
}
