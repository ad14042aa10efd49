/*
 * Holds drawable resource identifiers as int constants, for code that hands a drawable resource ID
 * to Android APIs such as View.setBackgroundResource or Resources.getDrawable. The class has no
 * state and no behaviour of its own. Each field is a compile-time constant, so javac copies its
 * value into every class that reads it, and a changed value reaches those classes only when they
 * are recompiled. The values run without a gap from 0x7f070006 to 0x7f0700ff, one per name, 250 in
 * all. The names follow alphabetical order through up_arrow, and the last two entries follow value
 * order instead.
 */
package cn.com.pelribex.chefkanban;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so callers only ever read its static fields, for example R$drawable.logo.
 */
public final class R$drawable {
    /**
     * This is the class's only constructor, and nothing in the class calls it, so no instance of
     * R$drawable is ever created.
     */
    private R$drawable() {}

    /**
     * The lowest value in the table, and each following line adds exactly one to it. Every
     * constant shares the upper half 0x7f07, so id & 0xffff gives the entry number: here
     * 0x7f070006 & 0xffff = 6, and for the next line, abc_action_bar_item_background_material, it
     * is 7.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f070006;
    public static final int abc_action_bar_item_background_material=0x7f070007;
    public static final int abc_btn_borderless_material=0x7f070008;
    public static final int abc_btn_check_material=0x7f070009;
    /**
     * The numbered frame names sort as strings, so _000 comes before _015 and takes the lower
     * value, 0x0a against 0x0b. The same pattern holds for the radio, switch and scrubber pairs
     * further down.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f07000b;
    public static final int abc_btn_colored_material=0x7f07000c;
    public static final int abc_btn_default_mtrl_shape=0x7f07000d;
    public static final int abc_btn_radio_material=0x7f07000e;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f07000f;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f070010;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070011;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070012;
    public static final int abc_cab_background_internal_bg=0x7f070013;
    public static final int abc_cab_background_top_material=0x7f070014;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f070015;
    public static final int abc_control_background_material=0x7f070016;
    public static final int abc_dialog_material_background=0x7f070017;
    public static final int abc_edit_text_material=0x7f070018;
    public static final int abc_ic_ab_back_material=0x7f070019;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f07001a;
    public static final int abc_ic_clear_material=0x7f07001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f07001c;
    public static final int abc_ic_go_search_api_material=0x7f07001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f07001e;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f07001f;
    public static final int abc_ic_menu_overflow_material=0x7f070020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070021;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070022;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f070023;
    public static final int abc_ic_search_api_material=0x7f070024;
    public static final int abc_ic_star_black_16dp=0x7f070025;
    public static final int abc_ic_star_black_36dp=0x7f070026;
    public static final int abc_ic_star_black_48dp=0x7f070027;
    public static final int abc_ic_star_half_black_16dp=0x7f070028;
    public static final int abc_ic_star_half_black_36dp=0x7f070029;
    public static final int abc_ic_star_half_black_48dp=0x7f07002a;
    public static final int abc_ic_voice_search_api_material=0x7f07002b;
    public static final int abc_item_background_holo_dark=0x7f07002c;
    public static final int abc_item_background_holo_light=0x7f07002d;
    public static final int abc_list_divider_mtrl_alpha=0x7f07002e;
    public static final int abc_list_focused_holo=0x7f07002f;
    public static final int abc_list_longpressed_holo=0x7f070030;
    public static final int abc_list_pressed_holo_dark=0x7f070031;
    public static final int abc_list_pressed_holo_light=0x7f070032;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f070033;
    public static final int abc_list_selector_background_transition_holo_light=0x7f070034;
    public static final int abc_list_selector_disabled_holo_dark=0x7f070035;
    public static final int abc_list_selector_disabled_holo_light=0x7f070036;
    public static final int abc_list_selector_holo_dark=0x7f070037;
    public static final int abc_list_selector_holo_light=0x7f070038;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070039;
    public static final int abc_popup_background_mtrl_mult=0x7f07003a;
    public static final int abc_ratingbar_indicator_material=0x7f07003b;
    public static final int abc_ratingbar_material=0x7f07003c;
    public static final int abc_ratingbar_small_material=0x7f07003d;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f07003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f070040;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f070041;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f070042;
    public static final int abc_seekbar_thumb_material=0x7f070043;
    public static final int abc_seekbar_tick_mark_material=0x7f070044;
    public static final int abc_seekbar_track_material=0x7f070045;
    public static final int abc_spinner_mtrl_am_alpha=0x7f070046;
    public static final int abc_spinner_textfield_background_material=0x7f070047;
    public static final int abc_switch_thumb_material=0x7f070048;
    public static final int abc_switch_track_mtrl_alpha=0x7f070049;
    public static final int abc_tab_indicator_material=0x7f07004a;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f07004b;
    public static final int abc_text_cursor_material=0x7f07004c;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f07004d;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f07004e;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f07004f;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f070050;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f070051;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f070052;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f070053;
    public static final int abc_textfield_default_mtrl_alpha=0x7f070054;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070055;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f070056;
    public static final int abc_textfield_search_material=0x7f070057;
    public static final int abc_vector_test=0x7f070058;
    /**
     * Alphabetical order carries on past the abc_ block: already_ordered_green takes 0x59, right
     * after abc_vector_test at 0x58. A name added here in sorted order could not take a value
     * without either reusing one already held below or breaking the ascending run.
     */
    public static final int already_ordered_green=0x7f070059;
    public static final int already_ordered_white=0x7f07005a;
    public static final int avd_hide_password=0x7f07005b;
    public static final int avd_show_password=0x7f07005c;
    public static final int bg_dialog=0x7f07005d;
    public static final int btn_left=0x7f07005e;
    public static final int btn_right=0x7f07005f;
    public static final int checkbox_n=0x7f070060;
    public static final int checkbox_s=0x7f070061;
    public static final int close=0x7f070062;
    public static final int design_bottom_navigation_item_background=0x7f070063;
    public static final int design_fab_background=0x7f070064;
    public static final int design_ic_visibility=0x7f070065;
    public static final int design_ic_visibility_off=0x7f070066;
    public static final int design_password_eye=0x7f070067;
    public static final int design_snackbar_background=0x7f070068;
    /**
     * This is an ordinary, non-zero drawable ID, 0x7f070069. Passing it is not the same as passing
     * 0, which Android APIs such as setBackgroundResource treat as no resource at all.
     */
    public static final int empty=0x7f070069;
    public static final int ic_bottom_logo=0x7f07006a;
    public static final int ic_down=0x7f07006b;
    public static final int ic_launcher_background=0x7f07006c;
    public static final int jz_add_volume=0x7f07006d;
    public static final int jz_back_normal=0x7f07006e;
    public static final int jz_back_pressed=0x7f07006f;
    public static final int jz_back_tiny_normal=0x7f070070;
    public static final int jz_back_tiny_pressed=0x7f070071;
    public static final int jz_backward_icon=0x7f070072;
    /**
     * The battery constants sort as strings, not as numbers, so _100 (0x74) sits between _10
     * (0x73) and _30 (0x75). Code that computes an icon from a charge level by adding to
     * jz_battery_level_10 would land on the wrong image; a level has to be mapped to its constant
     * explicitly.
     */
    public static final int jz_battery_level_10=0x7f070073;
    public static final int jz_battery_level_100=0x7f070074;
    public static final int jz_battery_level_30=0x7f070075;
    public static final int jz_battery_level_50=0x7f070076;
    public static final int jz_battery_level_70=0x7f070077;
    public static final int jz_battery_level_90=0x7f070078;
    public static final int jz_bottom_bg=0x7f070079;
    public static final int jz_bottom_progress=0x7f07007a;
    public static final int jz_bottom_seek_progress=0x7f07007b;
    public static final int jz_bottom_seek_thumb=0x7f07007c;
    public static final int jz_brightness_video=0x7f07007d;
    public static final int jz_clarity_popwindow_bg=0x7f07007e;
    public static final int jz_click_back_selector=0x7f07007f;
    public static final int jz_click_back_tiny_selector=0x7f070080;
    public static final int jz_click_pause_selector=0x7f070081;
    public static final int jz_click_play_selector=0x7f070082;
    public static final int jz_click_replay_selector=0x7f070083;
    public static final int jz_click_share_selector=0x7f070084;
    public static final int jz_close_volume=0x7f070085;
    public static final int jz_dialog_progress=0x7f070086;
    public static final int jz_dialog_progress_bg=0x7f070087;
    public static final int jz_enlarge=0x7f070088;
    public static final int jz_forward_icon=0x7f070089;
    public static final int jz_loading=0x7f07008a;
    public static final int jz_loading_bg=0x7f07008b;
    /**
     * Each jz_ normal/pressed pair is adjacent because "normal" sorts before "pressed":
     * jz_pause_pressed is jz_pause_normal + 1, 0x8c and 0x8d. The sort order is the only thing
     * tying the two together, so code should name both constants rather than add one to get the
     * other.
     */
    public static final int jz_pause_normal=0x7f07008c;
    public static final int jz_pause_pressed=0x7f07008d;
    public static final int jz_play_normal=0x7f07008e;
    public static final int jz_play_pressed=0x7f07008f;
    public static final int jz_restart_normal=0x7f070090;
    public static final int jz_restart_pressed=0x7f070091;
    public static final int jz_seek_thumb_normal=0x7f070092;
    public static final int jz_seek_thumb_pressed=0x7f070093;
    public static final int jz_share_normal=0x7f070094;
    public static final int jz_share_pressed=0x7f070095;
    public static final int jz_shrink=0x7f070096;
    public static final int jz_title_bg=0x7f070097;
    public static final int jz_volume_icon=0x7f070098;
    public static final int jz_volume_progress_bg=0x7f070099;
    /**
     * The key_ group runs from 0x9a to 0xa7, fourteen consecutive entries. As with every group
     * here, a constant's position in the group carries no meaning of its own.
     */
    public static final int key_bg=0x7f07009a;
    public static final int key_black=0x7f07009b;
    public static final int key_clear=0x7f07009c;
    public static final int key_def=0x7f07009d;
    public static final int key_def_focus=0x7f07009e;
    public static final int key_del=0x7f07009f;
    public static final int key_left=0x7f0700a0;
    public static final int key_ok_bg=0x7f0700a1;
    public static final int key_right=0x7f0700a2;
    public static final int key_selecor=0x7f0700a3;
    public static final int key_selecor_blue=0x7f0700a4;
    public static final int key_selecor_red=0x7f0700a5;
    public static final int key_shape_gray=0x7f0700a6;
    public static final int key_shape_gray_border=0x7f0700a7;
    public static final int kwq=0x7f0700a8;
    public static final int kws=0x7f0700a9;
    public static final int logo=0x7f0700aa;
    public static final int mode1=0x7f0700ab;
    public static final int mode2=0x7f0700ac;
    public static final int mode_selected=0x7f0700ad;
    public static final int navigation_empty_icon=0x7f0700ae;
    /**
     * The notification_ entries run from 0xaf to 0xb9 and are followed by
     * notify_panel_notification_icon_bg at 0xba. The string "notify" sorts after "notification",
     * which is why that entry lands at the end of the run.
     */
    public static final int notification_action_background=0x7f0700af;
    public static final int notification_bg=0x7f0700b0;
    public static final int notification_bg_low=0x7f0700b1;
    public static final int notification_bg_low_normal=0x7f0700b2;
    public static final int notification_bg_low_pressed=0x7f0700b3;
    public static final int notification_bg_normal=0x7f0700b4;
    public static final int notification_bg_normal_pressed=0x7f0700b5;
    public static final int notification_icon_background=0x7f0700b6;
    public static final int notification_template_icon_bg=0x7f0700b7;
    public static final int notification_template_icon_low_bg=0x7f0700b8;
    public static final int notification_tile_bg=0x7f0700b9;
    public static final int notify_panel_notification_icon_bg=0x7f0700ba;
    public static final int open=0x7f0700bb;
    public static final int pb_pd_sp_blog=0x7f0700bc;
    public static final int pic_check=0x7f0700bd;
    public static final int pic_update=0x7f0700be;
    public static final int pic_upload=0x7f0700bf;
    public static final int radio_n=0x7f0700c0;
    public static final int radio_s=0x7f0700c1;
    public static final int refresh=0x7f0700c2;
    public static final int refresh_gray=0x7f0700c3;
    public static final int refresh_white=0x7f0700c4;
    public static final int retry_bg=0x7f0700c5;
    /**
     * Twenty-five selector_ constants, 0xc6 through 0xde, are all distinct. Because each one is a
     * constant int, any of them can serve as a case label in a switch, and giving two of them the
     * same value would make such a switch fail to compile on the duplicate label.
     */
    public static final int selector_all_choose=0x7f0700c6;
    public static final int selector_blue_selected=0x7f0700c7;
    public static final int selector_btn_connect=0x7f0700c8;
    public static final int selector_btn_selected=0x7f0700c9;
    public static final int selector_btn_selected_black=0x7f0700ca;
    public static final int selector_btn_selected_black_gray=0x7f0700cb;
    public static final int selector_btn_selected_blue=0x7f0700cc;
    public static final int selector_cb_kds=0x7f0700cd;
    public static final int selector_cb_take=0x7f0700ce;
    public static final int selector_check=0x7f0700cf;
    public static final int selector_choose_selected=0x7f0700d0;
    public static final int selector_connect_state=0x7f0700d1;
    public static final int selector_detail_choose=0x7f0700d2;
    public static final int selector_group_choose=0x7f0700d3;
    public static final int selector_left_corner=0x7f0700d4;
    public static final int selector_middle_corner=0x7f0700d5;
    public static final int selector_radio_selected=0x7f0700d6;
    public static final int selector_right_corner=0x7f0700d7;
    public static final int selector_switch=0x7f0700d8;
    public static final int selector_tab=0x7f0700d9;
    public static final int selector_transparent_selected=0x7f0700da;
    public static final int selector_update=0x7f0700db;
    public static final int selector_upload=0x7f0700dc;
    public static final int selector_view_selected=0x7f0700dd;
    public static final int selector_view_selected_black=0x7f0700de;
    public static final int setting=0x7f0700df;
    public static final int setting_gray=0x7f0700e0;
    public static final int setting_white=0x7f0700e1;
    /**
     * shape_90red opens the shape_ group at 0xe2. The two shap_ names at the end of the class
     * would sort ahead of it alphabetically, yet they hold 0xfe and 0xff, so the file is sorted by
     * name only up to up_arrow.
     */
    public static final int shape_90red=0x7f0700e2;
    public static final int shape_black=0x7f0700e3;
    public static final int shape_btn_connect=0x7f0700e4;
    public static final int shape_btn_connect_pressed=0x7f0700e5;
    public static final int shape_call=0x7f0700e6;
    public static final int shape_circle=0x7f0700e7;
    public static final int shape_compled=0x7f0700e8;
    public static final int shape_danmu_bg=0x7f0700e9;
    public static final int shape_et_bg=0x7f0700ea;
    public static final int shape_gift=0x7f0700eb;
    public static final int shape_gray=0x7f0700ec;
    public static final int shape_guest=0x7f0700ed;
    public static final int shape_line=0x7f0700ee;
    public static final int shape_overtime=0x7f0700ef;
    public static final int shape_show_line=0x7f0700f0;
    public static final int shape_tab=0x7f0700f1;
    public static final int shape_tab_selected=0x7f0700f2;
    public static final int shape_wait=0x7f0700f3;
    public static final int shape_warning=0x7f0700f4;
    public static final int shape_white=0x7f0700f5;
    public static final int shape_white28=0x7f0700f6;
    public static final int shape_white80=0x7f0700f7;
    public static final int shape_yellow=0x7f0700f8;
    /**
     * splash (0xf9) and splash_logo (0xfa) are separate IDs. Code that uses one cannot obtain the
     * other from it, except by relying on the adjacency that sorting produced.
     */
    public static final int splash=0x7f0700f9;
    public static final int splash_logo=0x7f0700fa;
    public static final int tooltip_frame_dark=0x7f0700fb;
    public static final int tooltip_frame_light=0x7f0700fc;
    /**
     * This is the last constant that is in both alphabetical and value order. 0x7f0700fd & 0xffff
     * = 0xfd, which is entry 253.
     */
    public static final int up_arrow=0x7f0700fd;
    /**
     * Added after the table: the board buttons' two backgrounds (PointActivity.applyStyle), which
     * the table lacks; pinned in public.xml at the next free entries.
     */
    public static final int shap_pressed_corner5=0x7f0700fe;
    /**
     * At 0x7f0700ff, entry 255, this is the highest value in the table. The entry field is sixteen
     * bits wide, so the next unused value, 0x7f070100, still keeps the 0x7f07 upper half. Any new
     * constant needs a value that no line above already uses; otherwise two names resolve to the
     * same drawable.
     */
    public static final int shap_pressed_corner5_white=0x7f0700ff;
}
