/*
 * Holds one public static final int for each string name, in a final class that can't be
 * instantiated, so code can name a string by a constant instead of by a number. Values begin at
 * 2131492864 and rise by one for each of the 134 names in alphabetical order, ending at
 * 2131492997, so no value repeats within the class. Every field is a compile-time constant, so a
 * reader gets the value copied in when it is compiled and sees a change only after it is
 * recompiled.
 */
package cn.com.pelribex.chefkanban;

public final class R$string {
    /**
     * The private constructor keeps the class from being instantiated. Because the class is also
     * final, only its static fields are usable.
     */
    private R$string() {}

    /**
     * This is the first and lowest value. Each name's value is 2131492864 plus its zero-based
     * position in the list; for example, abc_capital_off is the seventh name, so its value is
     * 2131492864 + 6 = 2131492870.
     */
    public static final int abc_action_bar_home_description = 2131492864;
    public static final int abc_action_bar_up_description = 2131492865;
    public static final int abc_action_menu_overflow_description = 2131492866;
    public static final int abc_action_mode_done = 2131492867;
    public static final int abc_activity_chooser_view_see_all = 2131492868;
    public static final int abc_activitychooserview_choose_application = 2131492869;
    public static final int abc_capital_off = 2131492870;
    public static final int abc_capital_on = 2131492871;
    public static final int abc_font_family_body_1_material = 2131492872;
    public static final int abc_font_family_body_2_material = 2131492873;
    public static final int abc_font_family_button_material = 2131492874;
    public static final int abc_font_family_caption_material = 2131492875;
    public static final int abc_font_family_display_1_material = 2131492876;
    public static final int abc_font_family_display_2_material = 2131492877;
    public static final int abc_font_family_display_3_material = 2131492878;
    public static final int abc_font_family_display_4_material = 2131492879;
    public static final int abc_font_family_headline_material = 2131492880;
    public static final int abc_font_family_menu_material = 2131492881;
    public static final int abc_font_family_subhead_material = 2131492882;
    public static final int abc_font_family_title_material = 2131492883;
    public static final int abc_search_hint = 2131492884;
    public static final int abc_searchview_description_clear = 2131492885;
    public static final int abc_searchview_description_query = 2131492886;
    public static final int abc_searchview_description_search = 2131492887;
    public static final int abc_searchview_description_submit = 2131492888;
    public static final int abc_searchview_description_voice = 2131492889;
    public static final int abc_shareactionprovider_share_with = 2131492890;
    public static final int abc_shareactionprovider_share_with_application = 2131492891;
    public static final int abc_toolbar_collapse_description = 2131492892;
    public static final int about_device = 2131492893;
    public static final int add_order_remind = 2131492894;
    public static final int adjoin_show = 2131492895;
    /**
     * app_name comes before appbar_scrolling_view_behavior because an underscore sorts before a
     * lowercase b, which keeps the values in strict name order.
     */
    public static final int app_name = 2131492896;
    public static final int appbar_scrolling_view_behavior = 2131492897;
    public static final int at_once_order_remind = 2131492898;
    public static final int at_once_order_remind_one = 2131492899;
    public static final int auto_page = 2131492900;
    public static final int basic_setting = 2131492901;
    public static final int bian = 2131492902;
    public static final int binding_guest = 2131492903;
    public static final int bottom_sheet_behavior = 2131492904;
    public static final int btn_connect = 2131492905;
    public static final int can_show = 2131492906;
    /**
     * cancel sorts after can_show because an underscore comes before c in character order.
     */
    public static final int cancel = 2131492907;
    public static final int character_counter_pattern = 2131492908;
    public static final int click_to_restart = 2131492909;
    public static final int col_num = 2131492910;
    public static final int color_change = 2131492911;
    public static final int color_change_order = 2131492912;
    public static final int custom_bg_color = 2131492913;
    public static final int default_str = 2131492914;
    public static final int exception_check = 2131492915;
    public static final int guest_binding = 2131492916;
    public static final int hurry_order_remind = 2131492917;
    public static final int item_setting = 2131492918;
    public static final int item_size = 2131492919;
    public static final int kds_setting = 2131492920;
    /**
     * The digit keys run in step with their digits: key_N equals key_0 + N, so key_0 is 2131492921
     * and key_9 is 2131492921 + 9 = 2131492930. This holds only because the names sort in digit
     * order and sit next to each other, not because of any rule in the class.
     */
    public static final int key_0 = 2131492921;
    public static final int key_1 = 2131492922;
    public static final int key_2 = 2131492923;
    public static final int key_3 = 2131492924;
    public static final int key_4 = 2131492925;
    public static final int key_5 = 2131492926;
    public static final int key_6 = 2131492927;
    public static final int key_7 = 2131492928;
    public static final int key_8 = 2131492929;
    public static final int key_9 = 2131492930;
    /**
     * key_clear follows key_9 because letters sort after digits, and it continues the run at
     * 2131492931 with no gap.
     */
    public static final int key_clear = 2131492931;
    public static final int key_clear_value = 2131492932;
    public static final int key_del_value = 2131492933;
    public static final int key_finish = 2131492934;
    public static final int key_finish_value = 2131492935;
    public static final int key_left_value = 2131492936;
    public static final int key_right_value = 2131492937;
    public static final int key_symbol_1 = 2131492938;
    /**
     * make_often_show follows key_symbol_1 and takes 2131492938 + 1 = 2131492939. The key_ block
     * therefore covers 18 values, from 2131492921 to 2131492938.
     */
    public static final int make_often_show = 2131492939;
    public static final int manual_page = 2131492940;
    public static final int merge_time_setting = 2131492941;
    public static final int mode_change = 2131492942;
    public static final int no_url = 2131492943;
    public static final int ok = 2131492944;
    public static final int only_show = 2131492945;
    /**
     * The order_..._color_value names and the remind_ names further down are separate constants
     * with unrelated values. Nothing here links order_hurry_color_value, at 2131492947, to
     * remind_hurry, at 2131492969.
     */
    public static final int order_early_waring_color_value = 2131492946;
    public static final int order_hurry_color_value = 2131492947;
    public static final int order_model = 2131492948;
    public static final int order_overtime_color_value = 2131492949;
    public static final int order_show = 2131492950;
    public static final int order_slow_start_color_value = 2131492951;
    public static final int order_start_color_value = 2131492952;
    public static final int order_stop_food_color_value = 2131492953;
    public static final int order_urgent_color_value = 2131492954;
    public static final int order_wait_color_value = 2131492955;
    public static final int overtime_order_remind = 2131492956;
    public static final int page_time = 2131492957;
    public static final int password_toggle_content_description = 2131492958;
    /**
     * path_password_eye and its two mask variants sit together because each longer name starts
     * with the shorter one, and a name sorts before any longer name it is a prefix of.
     */
    public static final int path_password_eye = 2131492959;
    public static final int path_password_eye_mask_strike_through = 2131492960;
    public static final int path_password_eye_mask_visible = 2131492961;
    public static final int path_password_strike_through = 2131492962;
    public static final int play_name = 2131492963;
    public static final int point_model = 2131492964;
    public static final int point_model_choose = 2131492965;
    public static final int point_model_num = 2131492966;
    /**
     * re_broadcast comes before remind_early_warning because an underscore sorts before m. replay
     * comes after all the remind_ names because p sorts after m.
     */
    public static final int re_broadcast = 2131492967;
    public static final int remind_early_warning = 2131492968;
    public static final int remind_hurry = 2131492969;
    public static final int remind_overtime = 2131492970;
    public static final int remind_setting = 2131492971;
    public static final int remind_slow_start = 2131492972;
    public static final int remind_start = 2131492973;
    public static final int remind_stop_food = 2131492974;
    public static final int remind_urgent = 2131492975;
    public static final int remind_wait = 2131492976;
    public static final int replay = 2131492977;
    public static final int right_tips_merge_show = 2131492978;
    public static final int right_tips_show = 2131492979;
    public static final int row_num = 2131492980;
    public static final int save_time = 2131492981;
    public static final int search_menu_title = 2131492982;
    public static final int server_url = 2131492983;
    public static final int setting = 2131492984;
    public static final int show_table = 2131492985;
    public static final int show_take = 2131492986;
    public static final int start_order_remind = 2131492987;
    public static final int status_bar_notification_info_overflow = 2131492988;
    public static final int time_between = 2131492989;
    public static final int time_count = 2131492990;
    public static final int tips_not_wifi = 2131492991;
    public static final int tips_not_wifi_cancel = 2131492992;
    public static final int tips_not_wifi_confirm = 2131492993;
    public static final int upper_qi_remind = 2131492994;
    public static final int video_loading_failed = 2131492995;
    public static final int voice_setting = 2131492996;
    /**
     * This is the last and highest value, 2131492997, which equals 2131492864 + 133 for the 134th
     * name. The range lies above the layout and mipmap ranges and below the xml range, so no value
     * is shared with them.
     */
    public static final int warning_order_remind = 2131492997;
}
