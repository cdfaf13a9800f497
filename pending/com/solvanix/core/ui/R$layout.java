/*
 * Lists layout resource ids for this package as public static int fields, one per layout, for code
 * that inflates views or sets a screen's content. Each id carries type byte 0x0c in its second
 * byte, unlike 0x03 for arrays and 0x05 for booleans in the sibling classes, so an id from one of
 * the three classes can't equal an id from another. The fields are plain mutable ints and the
 * compiler can't tell a layout id from any other int, so passing one where another kind of id is
 * expected fails only at run time.
 */
package com.solvanix.core.ui;

public final class R$layout {
  private R$layout() {}

  /**
   * The first id, 0x7f0c0001, splits into 0x7f, type 0x0c and entry 0x0001; the entry index has 16
   * bits, so one type can address at most 65536 entries.
   */
  public static int abc_action_bar_title_item = 0x7f0c0001;

  public static int abc_action_bar_up_container = 0x7f0c0002;

  public static int abc_action_menu_item_layout = 0x7f0c0003;

  public static int abc_action_menu_layout = 0x7f0c0004;

  public static int abc_action_mode_bar = 0x7f0c0005;

  public static int abc_action_mode_close_item_material = 0x7f0c0006;

  public static int abc_activity_chooser_view = 0x7f0c0007;

  public static int abc_activity_chooser_view_list_item = 0x7f0c0008;

  public static int abc_alert_dialog_button_bar_material = 0x7f0c0009;

  public static int abc_alert_dialog_material = 0x7f0c000a;

  public static int abc_alert_dialog_title_material = 0x7f0c000b;

  public static int abc_cascading_menu_item_layout = 0x7f0c000c;

  public static int abc_dialog_title_material = 0x7f0c000d;

  public static int abc_expanded_menu_layout = 0x7f0c000e;

  public static int abc_list_menu_item_checkbox = 0x7f0c000f;

  public static int abc_list_menu_item_icon = 0x7f0c0010;

  public static int abc_list_menu_item_layout = 0x7f0c0011;

  public static int abc_list_menu_item_radio = 0x7f0c0012;

  public static int abc_popup_menu_header_item_layout = 0x7f0c0013;

  public static int abc_popup_menu_item_layout = 0x7f0c0014;

  public static int abc_screen_content_include = 0x7f0c0015;

  public static int abc_screen_simple = 0x7f0c0016;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0c0017;

  public static int abc_screen_toolbar = 0x7f0c0018;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0c0019;

  public static int abc_search_view = 0x7f0c001a;

  public static int abc_select_dialog_material = 0x7f0c001b;

  public static int abc_tooltip = 0x7f0c001c;

  /**
   * Field names match resource names exactly as written, including acitivity_pdf_read here, and a
   * lookup by name string must use the same spelling.
   */
  public static int acitivity_pdf_read = 0x7f0c001d;

  public static int activity_baseweb = 0x7f0c001f;

  public static int activity_compliance = 0x7f0c0025;

  public static int activity_cuc_web_view = 0x7f0c0026;

  public static int activity_oauth = 0x7f0c0039;

  public static int activity_oauth_ctc = 0x7f0c003a;

  /**
   * Ids rise in declaration order but skip freely, from 0x003a above to 0x004f here, so
   * neighbouring fields can differ by far more than one.
   */
  public static int ad_banner_layout = 0x7f0c004f;

  public static int add_association_bottom_dialog = 0x7f0c0050;

  public static int app_global_noti_window = 0x7f0c0059;

  public static int app_next_previous_window = 0x7f0c005c;

  /**
   * 0x008b is entry 139, a jump of 47 from 0x005c above; no arithmetic on one of these values
   * reliably gives another valid layout id.
   */
  public static int banner = 0x7f0c008b;

  public static int banner_custom_round_angle = 0x7f0c008c;

  public static int banner_custom_view = 0x7f0c008d;

  public static int banner_indicator_outside = 0x7f0c008e;

  public static int base_blank_withbtn_layout = 0x7f0c0091;

  public static int base_dark_layer = 0x7f0c0095;

  public static int base_empty_text_view = 0x7f0c0097;

  public static int base_empty_view = 0x7f0c0098;

  public static int base_error_tip_layout = 0x7f0c0099;

  public static int base_loading_view = 0x7f0c00a9;

  public static int base_publisher_item = 0x7f0c00ae;

  public static int base_request_blank_layout = 0x7f0c00b1;

  public static int brvah_quick_view_load_more = 0x7f0c00d5;

  /**
   * Logs that print ids in decimal show this one as 2131493177: 0x7f000000 (2130706432) plus
   * 0x0c0000 (786432) plus entry 0x0139 (313).
   */
  public static int clickquestion_dialog = 0x7f0c0139;

  public static int ct_account_auth_activity = 0x7f0c0188;

  public static int ct_account_auth_activity_dynamic = 0x7f0c0189;

  public static int ct_account_privacy_dialog = 0x7f0c018a;

  public static int ct_account_privacy_dialog_dynamic = 0x7f0c018b;

  public static int ct_account_privacy_webview_activity = 0x7f0c018c;

  public static int custom_dialog = 0x7f0c018d;

  public static int customize_dialog_confirm = 0x7f0c018f;

  public static int design_bottom_navigation_item = 0x7f0c019b;

  public static int design_bottom_sheet_dialog = 0x7f0c019c;

  public static int design_layout_snackbar = 0x7f0c019d;

  public static int design_layout_snackbar_include = 0x7f0c019e;

  public static int design_layout_tab_icon = 0x7f0c019f;

  public static int design_layout_tab_text = 0x7f0c01a0;

  public static int design_menu_item_action_area = 0x7f0c01a1;

  public static int design_navigation_item = 0x7f0c01a2;

  public static int design_navigation_item_header = 0x7f0c01a3;

  public static int design_navigation_item_separator = 0x7f0c01a4;

  public static int design_navigation_item_subheader = 0x7f0c01a5;

  public static int design_navigation_menu = 0x7f0c01a6;

  public static int design_navigation_menu_item = 0x7f0c01a7;

  public static int design_text_input_end_icon = 0x7f0c01a8;

  public static int design_text_input_start_icon = 0x7f0c01a9;

  /**
   * 0x01aa is entry 426; from here the dialog_ layouts run with ids that step by one to three, not
   * by a fixed amount.
   */
  public static int dialog_app_global_custom_type = 0x7f0c01aa;

  public static int dialog_apply_realtime_success = 0x7f0c01ab;

  public static int dialog_auto_content = 0x7f0c01ac;

  public static int dialog_big_content_tips = 0x7f0c01ad;

  public static int dialog_confirm_big = 0x7f0c01af;

  public static int dialog_list_content = 0x7f0c01b2;

  public static int dialog_little_tips_content = 0x7f0c01b3;

  public static int dialog_logout_layout = 0x7f0c01b5;

  public static int dialog_look_images_item = 0x7f0c01b6;

  public static int dialog_look_images_view = 0x7f0c01b7;

  public static int dialog_morgan = 0x7f0c01b8;

  public static int dialog_multiline_content = 0x7f0c01b9;

  public static int dialog_multiline_hor_center_content = 0x7f0c01ba;

  public static int dialog_newstock_account_modify = 0x7f0c01bb;

  public static int dialog_newstock_analyse = 0x7f0c01bc;

  public static int dialog_north_south_content = 0x7f0c01bd;

  public static int dialog_number_pick = 0x7f0c01be;

  public static int dialog_only_webview = 0x7f0c01bf;

  public static int dialog_output_trade_detail = 0x7f0c01c0;

  public static int dialog_pushalert = 0x7f0c01c1;

  public static int dialog_pushmessage = 0x7f0c01c2;

  public static int dialog_remind_open_notication = 0x7f0c01c3;

  public static int dialog_scrollview = 0x7f0c01c4;

  public static int dialog_scrollview_compliance = 0x7f0c01c5;

  public static int dialog_share_full = 0x7f0c01c6;

  public static int dialog_share_viewpager_item = 0x7f0c01c7;

  public static int dialog_threeline_content = 0x7f0c01c9;

  public static int dialog_tips_content = 0x7f0c01ca;

  public static int dialog_track_remind_content = 0x7f0c01cb;

  public static int dialog_track_remind_content_one_button = 0x7f0c01cc;

  public static int dialog_trade_closed_tips = 0x7f0c01cd;

  public static int dialog_trade_disclaimer = 0x7f0c01ce;

  public static int dialog_twoline_content = 0x7f0c01d0;

  public static int dialog_twoline_tips = 0x7f0c01d1;

  public static int empty_base_layout = 0x7f0c01da;

  public static int empty_layout = 0x7f0c01db;

  public static int error_base_layout = 0x7f0c01dd;

  public static int holiday_notice_change_state_layout = 0x7f0c0218;

  public static int home_menu_dot = 0x7f0c0250;

  public static int ime_base_split_test_activity = 0x7f0c025c;

  public static int ime_secondary_split_test_activity = 0x7f0c025d;

  public static int include_pickerview_topbar = 0x7f0c0261;

  public static int include_viewpager = 0x7f0c0264;

  public static int item_dialog_list_content = 0x7f0c0290;

  /**
   * The jyb_ layouts from 0x02b2 to 0x02b6 form an unbroken run of five, but such runs are local
   * and don't hold across the class.
   */
  public static int jyb_base_transparent_view_loading_dialog = 0x7f0c02b2;

  public static int jyb_base_view_loading_dialog = 0x7f0c02b3;

  public static int jyb_view_refresh_footer = 0x7f0c02b4;

  public static int jyb_view_refresh_header = 0x7f0c02b5;

  public static int jyb_view_refresh_header_small = 0x7f0c02b6;

  public static int layout_basepickerview = 0x7f0c02b7;

  public static int layout_tab = 0x7f0c02b8;

  public static int layout_tab_bottom = 0x7f0c02b9;

  public static int layout_tab_left = 0x7f0c02ba;

  public static int layout_tab_right = 0x7f0c02bb;

  public static int layout_tab_segment = 0x7f0c02bc;

  public static int layout_tab_top = 0x7f0c02bd;

  public static int layout_toptitle_view = 0x7f0c02bf;

  public static int level2_remid_from_register = 0x7f0c02c1;

  public static int level2_remid_from_register_gifts = 0x7f0c02c2;

  public static int library_fast_scroller_layout = 0x7f0c02c3;

  public static int live_xet_share_layout = 0x7f0c02c4;

  public static int loading_base_layout = 0x7f0c02c6;

  public static int loading_base_layout_with_text = 0x7f0c02c7;

  /**
   * The five m3_ layouts hold 0x02c9 through 0x02cd without gaps, followed by a jump at the next
   * field.
   */
  public static int m3_alert_dialog = 0x7f0c02c9;

  public static int m3_alert_dialog_actions = 0x7f0c02ca;

  public static int m3_alert_dialog_title = 0x7f0c02cb;

  public static int m3_auto_complete_simple_item = 0x7f0c02cc;

  public static int m3_side_sheet_dialog = 0x7f0c02cd;

  /**
   * 0x02eb is entry 747, and the next field jumps to 0x03ba, entry 954, a gap of 207.
   */
  public static int market_activity_pdf_downl = 0x7f0c02eb;

  public static int material_chip_input_combo = 0x7f0c03ba;

  public static int material_clock_display = 0x7f0c03bb;

  public static int material_clock_display_divider = 0x7f0c03bc;

  public static int material_clock_period_toggle = 0x7f0c03bd;

  public static int material_clock_period_toggle_land = 0x7f0c03be;

  public static int material_clockface_textview = 0x7f0c03bf;

  public static int material_clockface_view = 0x7f0c03c0;

  public static int material_radial_view_group = 0x7f0c03c1;

  public static int material_textinput_timepicker = 0x7f0c03c2;

  public static int material_time_chip = 0x7f0c03c3;

  public static int material_time_input = 0x7f0c03c4;

  public static int material_timepicker = 0x7f0c03c5;

  public static int material_timepicker_dialog = 0x7f0c03c6;

  public static int material_timepicker_textinput_display = 0x7f0c03c7;

  /**
   * The mtrl_ layouts from 0x03cf to 0x03ee run one apart, each id one above the field before it.
   */
  public static int mtrl_alert_dialog = 0x7f0c03cf;

  public static int mtrl_alert_dialog_actions = 0x7f0c03d0;

  public static int mtrl_alert_dialog_title = 0x7f0c03d1;

  public static int mtrl_alert_select_dialog_item = 0x7f0c03d2;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0c03d3;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0c03d4;

  public static int mtrl_auto_complete_simple_item = 0x7f0c03d5;

  public static int mtrl_calendar_day = 0x7f0c03d6;

  public static int mtrl_calendar_day_of_week = 0x7f0c03d7;

  public static int mtrl_calendar_days_of_week = 0x7f0c03d8;

  public static int mtrl_calendar_horizontal = 0x7f0c03d9;

  public static int mtrl_calendar_month = 0x7f0c03da;

  public static int mtrl_calendar_month_labeled = 0x7f0c03db;

  public static int mtrl_calendar_month_navigation = 0x7f0c03dc;

  public static int mtrl_calendar_months = 0x7f0c03dd;

  public static int mtrl_calendar_vertical = 0x7f0c03de;

  public static int mtrl_calendar_year = 0x7f0c03df;

  public static int mtrl_layout_snackbar = 0x7f0c03e0;

  public static int mtrl_layout_snackbar_include = 0x7f0c03e1;

  public static int mtrl_navigation_rail_item = 0x7f0c03e2;

  public static int mtrl_picker_actions = 0x7f0c03e3;

  public static int mtrl_picker_dialog = 0x7f0c03e4;

  public static int mtrl_picker_fullscreen = 0x7f0c03e5;

  public static int mtrl_picker_header_dialog = 0x7f0c03e6;

  public static int mtrl_picker_header_fullscreen = 0x7f0c03e7;

  public static int mtrl_picker_header_selection_text = 0x7f0c03e8;

  public static int mtrl_picker_header_title_text = 0x7f0c03e9;

  public static int mtrl_picker_header_toggle = 0x7f0c03ea;

  public static int mtrl_picker_text_input_date = 0x7f0c03eb;

  public static int mtrl_picker_text_input_date_range = 0x7f0c03ec;

  public static int mtrl_search_bar = 0x7f0c03ed;

  public static int mtrl_search_view = 0x7f0c03ee;

  public static int my_top_toast = 0x7f0c03f5;

  public static int network_connect_change_state_layout = 0x7f0c0404;

  public static int news_telegraph_share_layout = 0x7f0c043a;

  public static int newstock_account_dialog = 0x7f0c043e;

  public static int newstock_dialog_margin = 0x7f0c0462;

  public static int newstock_input_cost_dialog = 0x7f0c0497;

  public static int newstock_main_analyse_tip_popupwindow = 0x7f0c04ab;

  public static int newstock_simulate_aipo_cancel_order_dialog = 0x7f0c04c2;

  /**
   * The notification_ ids from 0x04d8 (1240) to 0x04e6 run one apart across 15 fields, and the two
   * oauth_ fields after them continue the run to 0x04e8.
   */
  public static int notification_action = 0x7f0c04d8;

  public static int notification_action_tombstone = 0x7f0c04d9;

  public static int notification_media_action = 0x7f0c04da;

  public static int notification_media_cancel_action = 0x7f0c04db;

  public static int notification_template_big_media = 0x7f0c04dc;

  public static int notification_template_big_media_custom = 0x7f0c04dd;

  public static int notification_template_big_media_narrow = 0x7f0c04de;

  public static int notification_template_big_media_narrow_custom = 0x7f0c04df;

  public static int notification_template_custom_big = 0x7f0c04e0;

  public static int notification_template_icon_group = 0x7f0c04e1;

  public static int notification_template_lines_media = 0x7f0c04e2;

  public static int notification_template_media = 0x7f0c04e3;

  public static int notification_template_media_custom = 0x7f0c04e4;

  public static int notification_template_part_chronometer = 0x7f0c04e5;

  public static int notification_template_part_time = 0x7f0c04e6;

  public static int oauth_loading_dialog = 0x7f0c04e7;

  public static int oauth_root_view = 0x7f0c04e8;

  public static int overlay_msg_layout = 0x7f0c04f4;

  public static int pager_navigator_layout = 0x7f0c04f5;

  public static int pager_navigator_layout_no_scroll = 0x7f0c04f6;

  public static int pdf_fragment_downing_dialog = 0x7f0c04f7;

  /**
   * 0x0527 is entry 1319; the personal_ ids that follow step by one, two or seven, so the spacing
   * gives no clue to the next value.
   */
  public static int personal_dialog_cleancache = 0x7f0c0527;

  public static int personal_dialog_confirm = 0x7f0c0528;

  public static int personal_dialog_pic_bg = 0x7f0c052a;

  public static int personal_item_divide = 0x7f0c0531;

  public static int personal_item_divide_short = 0x7f0c0532;

  public static int pickerview_options = 0x7f0c0550;

  public static int pickerview_time = 0x7f0c0552;

  public static int psts_tab = 0x7f0c0564;

  public static int push_notification = 0x7f0c056a;

  public static int registration_award_layout = 0x7f0c0573;

  public static int reportstock_dialog = 0x7f0c0574;

  public static int reportstocktitle_dialog = 0x7f0c0575;

  public static int scroll_empty_layout = 0x7f0c0576;

  public static int select_dialog_item_material = 0x7f0c0584;

  public static int select_dialog_multichoice_material = 0x7f0c0585;

  public static int select_dialog_singlechoice_material = 0x7f0c0586;

  /**
   * share_pic_activity at 0x058f and share_qrcode_img_and_but at 0x0590 are adjacent, but the
   * shared_ group after them starts at 0x0596.
   */
  public static int share_pic_activity = 0x7f0c058f;

  public static int share_qrcode_img_and_but = 0x7f0c0590;

  public static int shared_dian_bao_bottom_qc_bitmap = 0x7f0c0596;

  public static int shared_foot_mzsm_bitmap = 0x7f0c0597;

  public static int shared_new_bottom_qc_bitmap = 0x7f0c0598;

  public static int shared_top_foot_bitmap = 0x7f0c0599;

  public static int srl_classics_footer = 0x7f0c059f;

  public static int stock_analyse_tip_popupwindow = 0x7f0c05a6;

  public static int stock_dialog_anpan_broker = 0x7f0c05e7;

  public static int subject_bottom_share_pop = 0x7f0c0685;

  public static int subject_bottom_share_pop_tg8 = 0x7f0c0686;

  public static int subject_share_pop = 0x7f0c069a;

  public static int support_simple_spinner_dropdown_item = 0x7f0c06a0;

  public static int title_layout = 0x7f0c06ae;

  public static int trade_account_stock_position_childer_item = 0x7f0c06b3;

  public static int trade_layout_empty_tips = 0x7f0c06c8;

  public static int trade_search_fragment_item = 0x7f0c06c9;

  /**
   * Ids rise with declaration order, yet names don't sort here:
   * ixnelia_account_stock_position_item follows trade_search_fragment_item while carrying the
   * larger 0x0704 (1796), so ordering by name and by id give different results.
   */
  public static int ixnelia_account_stock_position_item = 0x7f0c0704;

  public static int ixnelia_quick_view_load_more = 0x7f0c0705;

  public static int ucrop_activity_photobox = 0x7f0c0749;

  public static int ucrop_aspect_ratio = 0x7f0c074a;

  public static int ucrop_controls = 0x7f0c074b;

  public static int ucrop_fragment_photobox = 0x7f0c074c;

  public static int ucrop_layout_rotate_wheel = 0x7f0c074d;

  public static int ucrop_layout_scale_wheel = 0x7f0c074e;

  /**
   * The ucrop_ layouts hold seven consecutive ids, 0x0749 through 0x074f, ending here.
   */
  public static int ucrop_view = 0x7f0c074f;

  public static int vip_aih_tip_dialog = 0x7f0c0780;

  public static int vip_tip_dialog = 0x7f0c0781;

  /**
   * The last and largest id in this class is 0x7f0c0782, entry 1922, so every layout id here lies
   * between 0x7f0c0001 and 0x7f0c0782 inclusive.
   */
  public static int vip_tip_dialog_three_btn = 0x7f0c0782;
}
