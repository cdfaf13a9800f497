package com.ixnelia.app.bridge;

/**
 * Holds the integer resource IDs of the app's drawables, one public static field per drawable,
 * named after the drawable file. The IDs are assigned by the Android resource build, so each must
 * match the compiled resource table packaged with the app. A value edited by hand points at a
 * different drawable, or at none. The fields are not final, so they are not compile-time
 * constants: Java will not accept them as switch case labels, and callers read the current value
 * at run time.
 */
public final class R$drawable {
    /**
     * An Android resource ID packs three parts: package 0x7f (the app itself), type 0x08 (drawable
     * here, so every field in this class starts with 0x7f08), and a 16-bit entry index. For
     * 0x7f080316, that gives package 0x7f, type 0x08 and entry 0x0316, which is 790.
     */
    public static int dialog_14dp_ffffff_bg=0x7f080316;
    public static int dialog_bottom_round_rect=0x7f080317;
    public static int dialog_bottom_top_round_rect=0x7f080318;
    /**
     * The _day and _night suffixes mark variants of one drawable. In this class the night field
     * often sits next to its day or unsuffixed partner. A field exists only if its drawable
     * exists, so adding one variant does not create the other.
     */
    public static int dialog_bottom_top_round_rect_night=0x7f080319;
    public static int dialog_cancel_btn=0x7f08031a;
    public static int dialog_edittext_bg_night=0x7f08031b;
    public static int dialog_update_bg=0x7f08031c;
    public static int dialog_update_left_bg=0x7f08031d;
    public static int dialog_update_right_bg=0x7f08031e;
    /**
     * The ID order follows the field names in sorted order. Adding or removing a drawable whose
     * name sorts earlier shifts every later entry index when the class is regenerated. An ID
     * stored across builds, for example in preferences, can therefore name a different drawable
     * later. Store the name, or re-resolve it.
     */
    public static int dikuang=0x7f08031f;
    public static int disclosure_arrow=0x7f080320;
    public static int disclosure_arrow_up=0x7f080321;
    public static int discuss_common_bg=0x7f080322;
    public static int drawable_common_one_key_login=0x7f080323;
    public static int dsgg_popupwindos_bg=0x7f080324;
    public static int dsgg_popupwindos_bg_night=0x7f080325;
    public static int edit_all=0x7f080326;
    public static int eipo_book_add_day=0x7f080327;
    public static int eipo_book_add_night=0x7f080328;
    public static int eipo_book_day_icon=0x7f080329;
    public static int eipo_book_day_pressed_icon=0x7f08032a;
    public static int eipo_day_selector=0x7f08032b;
    public static int ellipsoid_btn_blue=0x7f08032c;
    public static int exclusive_havelook2=0x7f08032d;
    public static int exclusive_setting_background_drawable=0x7f08032e;
    public static int exlusive_step3_bg=0x7f08032f;
    public static int exp_close=0x7f080330;
    public static int exp_day=0x7f080331;
    public static int exp_eng=0x7f080332;
    public static int exp_greendown_redup=0x7f080333;
    public static int exp_greenup_reddown=0x7f080334;
    public static int exp_night=0x7f080335;
    public static int exp_scn=0x7f080336;
    public static int exp_selected=0x7f080337;
    public static int exp_sotck=0x7f080338;
    public static int exp_tcn=0x7f080339;
    public static int exp_teletext=0x7f08033a;
    public static int exp_unselected=0x7f08033b;
    public static int expand_arrow_down=0x7f08033c;
    public static int expand_arrow_up=0x7f08033d;
    public static int expandabletextviewdown_day=0x7f08033e;
    public static int expandabletextviewdown_night=0x7f08033f;
    public static int expandabletextviewup_day=0x7f080340;
    public static int expandabletextviewup_night=0x7f080341;
    /**
     * Most expression drawables come in pairs, an _icon and an _icon_big, with adjacent IDs
     * (0x7f080342 and 0x7f080343). expression_icon_bg has no _big partner, so a rule that appends
     * "_big" to any expression name does not hold for every entry.
     */
    public static int expression_bgnxbx_icon=0x7f080342;
    public static int expression_bgnxbx_icon_big=0x7f080343;
    public static int expression_bmjl_icon=0x7f080344;
    public static int expression_bmjl_icon_big=0x7f080345;
    public static int expression_bx_icon=0x7f080346;
    public static int expression_bx_icon_big=0x7f080347;
    public static int expression_cgqz_icon=0x7f080348;
    public static int expression_cgqz_icon_big=0x7f080349;
    public static int expression_edwqd_icon=0x7f08034a;
    public static int expression_edwqd_icon_big=0x7f08034b;
    public static int expression_ffzzssl_icon=0x7f08034c;
    public static int expression_ffzzssl_icon_big=0x7f08034d;
    public static int expression_icon_bg=0x7f08034e;
    public static int expression_kxbd_icon=0x7f08034f;
    public static int expression_kxbd_icon_big=0x7f080350;
    public static int expression_lhl_icon=0x7f080351;
    public static int expression_lhl_icon_big=0x7f080352;
    public static int expression_ndd_icon=0x7f080353;
    public static int expression_ndd_icon_big=0x7f080354;
    public static int expression_qrcs_icon=0x7f080355;
    public static int expression_qrcs_icon_big=0x7f080356;
    public static int expression_wdss_icon=0x7f080357;
    public static int expression_wdss_icon_big=0x7f080358;
    public static int expression_wsql_icon=0x7f080359;
    public static int expression_wsql_icon_big=0x7f08035a;
    public static int expression_xdsl_icon=0x7f08035b;
    public static int expression_xdsl_icon_big=0x7f08035c;
    public static int expression_yllxl_icon=0x7f08035d;
    public static int expression_yllxl_icon_big=0x7f08035e;
    public static int expression_ylmb_icon=0x7f08035f;
    public static int expression_ylmb_icon_big=0x7f080360;
    public static int f10money_night_pie_arrow_top=0x7f080361;
    public static int f9f9f9_tab_12_round_bg=0x7f080362;
    public static int f9f9f9_tab_12_round_bg_night=0x7f080363;
    public static int fade_green=0x7f080364;
    public static int fangkuang_unclickable=0x7f080365;
    /**
     * Field names must match the drawable file names exactly, spelling included. Renaming a field
     * without renaming the resource leaves this class out of step with the compiled table.
     */
    public static int fangkuang_unclickable_nigt=0x7f080366;
    public static int fast_scroller_bubble=0x7f080367;
    public static int fast_scroller_handle=0x7f080368;
    public static int faxian_bg=0x7f080369;
    public static int finance_henggang_green_bg=0x7f08036a;
    public static int finance_henggang_yellow_bg=0x7f08036b;
    public static int finance_see_nianbao_icon=0x7f08036c;
    /**
     * Entry indices here skip from 0x036c to 0x036f. IDs in this class are not contiguous, so the
     * next drawable's ID cannot be computed as the previous one plus one.
     */
    public static int finish_round_bg_white=0x7f08036f;
    public static int fire=0x7f080370;
    public static int flashgreen=0x7f080371;
    public static int flashred=0x7f080372;
    public static int float_close=0x7f080373;
    public static int foot_mask=0x7f080374;
    public static int founds_mention=0x7f080375;
    public static int full_empty_bubble=0x7f080376;
    public static int funds_flow_nodata_background=0x7f080377;
    public static int game_activity_search=0x7f080378;
    public static int game_detail_gridbg=0x7f080379;
    public static int gantanhao_icon=0x7f08037a;
    public static int ggts_more_guid_view=0x7f08037b;
    public static int gonggao=0x7f08037c;
    public static int gray_radius=0x7f08037d;
    public static int gu_label=0x7f08037e;
    public static int guanbixx=0x7f08037f;
    public static int guanwangday=0x7f080380;
    public static int guanwangnight=0x7f080381;
    public static int guess_change_red_bg_anim=0x7f080382;
    public static int guide_jianbian=0x7f080383;
    public static int guide_juxing=0x7f080384;
    public static int guide_static_view01=0x7f080385;
    public static int guide_static_view02=0x7f080386;
    public static int guide_static_view03=0x7f080387;
    public static int guide_static_view04=0x7f080388;
    public static int guide_static_view05=0x7f080389;
    public static int guide_view_register=0x7f08038a;
    public static int hand_jia=0x7f08038b;
    public static int hand_yi=0x7f08038c;
    public static int hd_tab_1d2332_0r_bg_night=0x7f08038d;
    public static int hd_tab_f7f8fa_0r_bg=0x7f08038e;
    public static int head_mask=0x7f08038f;
    public static int help_icon=0x7f080390;
    public static int hk_label=0x7f080391;
    public static int hk_logo_icon=0x7f080392;
    public static int hk_us_label=0x7f080393;
    /**
     * The index jumps from 0x0393 to 0x03a2 here, a gap of 14 entries. Code that walks IDs by
     * arithmetic across this point would land on entries no field in this class names.
     */
    public static int home_broker_flag_icon=0x7f0803a2;
    public static int home_card_enterprise_icon=0x7f0803a3;
    public static int home_card_image_bg_day=0x7f0803a4;
    public static int home_card_image_bg_night=0x7f0803a5;
    public static int home_card_jyq_bg_day=0x7f0803a6;
    public static int home_card_jyq_bg_night=0x7f0803a7;
    public static int home_card_type_green_bg=0x7f0803a8;
    public static int home_card_type_yellow_bg=0x7f0803a9;
    public static int home_card_yanbao_bg_day=0x7f0803aa;
    public static int home_card_yanbao_bg_night=0x7f0803ab;
    public static int home_enterprise_flag_icon=0x7f0803ac;
    public static int home_first_login_bg=0x7f0803ad;
    public static int home_first_login_btn_bg_day=0x7f0803ae;
    public static int home_first_login_btn_bg_night=0x7f0803af;
    public static int home_first_login_close_day=0x7f0803b0;
    public static int home_first_login_close_night=0x7f0803b1;
    public static int home_first_login_level2=0x7f0803b2;
    public static int home_first_login_round_bg_day=0x7f0803b3;
    public static int home_first_login_round_bg_night=0x7f0803b4;
    public static int home_first_login_round_fill_bg_day=0x7f0803b5;
    public static int home_first_login_round_fill_bg_night=0x7f0803b6;
    public static int home_gamereport_icon=0x7f0803b7;
    public static int home_hot_news_icon=0x7f0803b8;
    public static int home_hotnews_01=0x7f0803b9;
    public static int home_hotnews_02=0x7f0803ba;
    public static int home_hotnews_03=0x7f0803bb;
    public static int home_index_dot_focused=0x7f0803bc;
    public static int home_index_dot_focused_day=0x7f0803bd;
    public static int home_index_dot_focused_night=0x7f0803be;
    public static int home_index_dot_normal=0x7f0803bf;
    public static int home_index_dot_normal_day=0x7f0803c0;
    public static int home_index_dot_normal_night=0x7f0803c1;
    public static int home_info_flow_comm_icon_day=0x7f0803c2;
    public static int home_info_flow_comm_icon_night=0x7f0803c3;
    public static int home_info_flow_default_icon=0x7f0803c4;
    public static int home_info_flow_default_icon_broker=0x7f0803c5;
    public static int home_info_flow_default_icon_enterprise=0x7f0803c6;
    public static int home_info_flow_divide_bg_day=0x7f0803c7;
    public static int home_info_flow_divide_bg_night=0x7f0803c8;
    public static int home_info_flow_follow_bg_day=0x7f0803c9;
    public static int home_info_flow_follow_bg_night=0x7f0803ca;
    public static int home_info_flow_play_icon=0x7f0803cb;
    public static int home_info_flow_share_icon_day=0x7f0803cc;
    public static int home_info_flow_share_icon_night=0x7f0803cd;
    public static int home_info_flow_stock_bg_day=0x7f0803ce;
    public static int home_info_flow_stock_bg_night=0x7f0803cf;
    public static int home_input_search_icon_night=0x7f0803d0;
    public static int home_ipo_applystatus_day=0x7f0803d1;
    public static int home_ipo_applystatus_night=0x7f0803d2;
    public static int home_jyq_agree=0x7f0803d3;
    public static int home_jyq_card_bg_day=0x7f0803d4;
    public static int home_jyq_card_bg_green_day=0x7f0803d5;
    public static int home_jyq_card_bg_green_night=0x7f0803d6;
    public static int home_jyq_card_bg_yellow_day=0x7f0803d7;
    public static int home_jyq_card_bg_yellow_night=0x7f0803d8;
    public static int home_jyq_comment_icon_green=0x7f0803d9;
    public static int home_jyq_comment_icon_green_day=0x7f0803da;
    public static int home_jyq_comment_icon_green_night=0x7f0803db;
    public static int home_jyq_comment_icon_yellow=0x7f0803dc;
    public static int home_jyq_disagree=0x7f0803dd;
    public static int home_jyq_item_label_bg_day=0x7f0803de;
    public static int home_jyq_item_label_bg_night=0x7f0803df;
    public static int home_jyq_item_round_day_bg=0x7f0803e0;
    public static int home_jyq_item_round_green_bg_day=0x7f0803e1;
    public static int home_jyq_item_round_green_bg_night=0x7f0803e2;
    public static int home_jyq_item_round_night_bg=0x7f0803e3;
    public static int home_jyq_item_round_yellow_bg_day=0x7f0803e4;
    public static int home_jyq_item_round_yellow_bg_night=0x7f0803e5;
    public static int home_jyq_shengou_progress_bar=0x7f0803e6;
    public static int home_jyq_tv_round_bg_green_day=0x7f0803e7;
    public static int home_jyq_tv_round_bg_green_night=0x7f0803e8;
    public static int home_jyq_tv_round_bg_yellow_day=0x7f0803e9;
    public static int home_jyq_tv_round_bg_yellow_night=0x7f0803ea;
    public static int home_jyq_upmsg=0x7f0803eb;
    public static int home_jyq_vs=0x7f0803ec;
    public static int home_like_icon_normal_day=0x7f0803ed;
    public static int home_like_icon_normal_night=0x7f0803ee;
    public static int home_like_icon_pressed=0x7f0803ef;
    public static int home_memu_more_icon=0x7f0803f0;
    public static int home_menu_add_bg_day=0x7f0803f1;
    public static int home_menu_add_bg_night=0x7f0803f2;
    public static int home_menu_add_icon=0x7f0803f3;
    public static int home_menu_corner_bg_day=0x7f0803f4;
    public static int home_menu_corner_bg_night=0x7f0803f5;
    public static int home_menu_delete_icon_day=0x7f0803f6;
    public static int home_menu_delete_icon_night=0x7f0803f7;
    public static int home_message_back_day=0x7f0803f8;
    public static int home_message_day_up=0x7f0803f9;
    public static int home_moni_game_bg_day=0x7f0803fa;
    public static int home_moni_game_bg_night=0x7f0803fb;
    public static int home_more_day_icon=0x7f0803fc;
    public static int home_more_icon=0x7f0803fd;
    public static int home_more_night_icon=0x7f0803fe;
    public static int home_mymenu_more_icon_day=0x7f0803ff;
    public static int home_mymenu_more_icon_night=0x7f080400;
    public static int home_newscenter_day_selector=0x7f080401;
    public static int home_newscenter_night_selector=0x7f080402;
    public static int home_newstock_center_day=0x7f080403;
    public static int home_newstock_center_divide_bg_day=0x7f080404;
    public static int home_newstock_center_divide_bg_night=0x7f080405;
    public static int home_newstock_center_en=0x7f080406;
    public static int home_newstock_center_night=0x7f080407;
    public static int home_newstock_qyb_item_round_day_bg=0x7f080408;
    public static int home_newstock_qyb_item_round_night_bg=0x7f080409;
    public static int home_notice_anpan_icon_day=0x7f08040a;
    public static int home_notice_anpan_icon_en=0x7f08040b;
    public static int home_notice_anpan_icon_night=0x7f08040c;
    public static int home_notice_bg_day=0x7f08040d;
    public static int home_notice_bg_night=0x7f08040e;
    public static int home_notice_cylinder_edge_icon_day=0x7f08040f;
    public static int home_notice_cylinder_edge_icon_night=0x7f080410;
    public static int home_notice_icon_hkc_day=0x7f080411;
    public static int home_notice_icon_hkc_night=0x7f080412;
    public static int home_notice_news_icon_day=0x7f080413;
    public static int home_notice_news_icon_night=0x7f080414;
    public static int home_notice_tongzhi_icon_day=0x7f080415;
    public static int home_notice_tongzhi_icon_en=0x7f080416;
    public static int home_notice_tongzhi_icon_night=0x7f080417;
    public static int home_notice_toutiao_icon_day=0x7f080418;
    public static int home_notice_toutiao_icon_en=0x7f080419;
    public static int home_notice_toutiao_icon_night=0x7f08041a;
    public static int home_notice_zhibo_icon_day=0x7f08041b;
    public static int home_notice_zhibo_icon_night=0x7f08041c;
    public static int home_only_title_search_icon=0x7f08041d;
    public static int home_playing_game_bg_day=0x7f08041e;
    public static int home_playing_game_bg_night=0x7f08041f;
    public static int home_playing_game_blue_btn_selector=0x7f080420;
    public static int home_playing_game_icon=0x7f080421;
    public static int home_playing_game_state_bg=0x7f080422;
    public static int home_search_icon_day=0x7f080423;
    public static int home_search_icon_night=0x7f080424;
    public static int home_search_round_bg=0x7f080425;
    public static int home_search_round_bg_day=0x7f080426;
    public static int home_small_edit_menu_icon=0x7f080427;
    public static int home_tab_news_def=0x7f080428;
    public static int home_tab_refresh=0x7f080429;
    public static int home_tab_trade_def=0x7f08042a;
    public static int home_title_message=0x7f08042b;
    public static int home_title_message_forhome_day=0x7f08042c;
    public static int home_title_message_night=0x7f08042d;
    public static int home_title_search_day=0x7f08042e;
    public static int home_to_top=0x7f08042f;
    public static int home_top_day_fourmenu_bg=0x7f080430;
    public static int home_top_day_title_bg=0x7f080431;
    public static int home_user_icon_up=0x7f080432;
    public static int home_weatherglass_card_bg_day=0x7f080433;
    public static int home_weatherglass_card_bg_night=0x7f080434;
    public static int homepage_ad_default_day=0x7f080435;
    public static int homepage_ad_default_night=0x7f080436;
    public static int horizatal_two_pop_bg=0x7f080437;
    public static int houxuan1=0x7f080438;
    public static int houxuan1_night=0x7f080439;
    public static int houxuan2=0x7f08043a;
    public static int houxuan2_night=0x7f08043b;
    public static int houxuan3=0x7f08043c;
    public static int houxuan3_night=0x7f08043d;
    public static int hs_aipo=0x7f08043e;
    public static int hs_kechuangban=0x7f08043f;
    public static int hugantong_grade_con=0x7f080440;
    public static int ibroke_progress_bar=0x7f080441;
    public static int ic_account_cac=0x7f080442;
    public static int ic_accout_safe_cpw=0x7f080443;
    public static int ic_aih=0x7f080444;
    /**
     * The ic_ entries have several gaps, for example 0x0444 to 0x0447 and 0x0447 to 0x044d.
     * Reference each icon through its own field.
     */
    public static int ic_arrow_back_black_24=0x7f080447;
    public static int ic_call_answer=0x7f08044d;
    public static int ic_call_answer_low=0x7f08044e;
    public static int ic_call_answer_video=0x7f08044f;
    public static int ic_call_answer_video_low=0x7f080450;
    public static int ic_call_decline=0x7f080451;
    public static int ic_call_decline_low=0x7f080452;
    public static int ic_check_white_48dp=0x7f080454;
    public static int ic_clear_black_24=0x7f080455;
    public static int ic_clear_white_48dp=0x7f080457;
    public static int ic_clock_black_24dp=0x7f080458;
    public static int ic_drawable_stock_risk=0x7f08045b;
    public static int ic_error_outline_white_48dp=0x7f08045d;
    public static int ic_expand_down=0x7f08045e;
    public static int ic_expand_more=0x7f08045f;
    public static int ic_expand_up=0x7f080460;
    /**
     * The nine red-bag frames, 1 to 9, currently have consecutive IDs from 0x7f080463 to
     * 0x7f08046b. That holds only because no other name sorts between them. Index them through an
     * array of these fields rather than as a base ID plus an offset.
     */
    public static int ic_guess_red_bag1=0x7f080463;
    public static int ic_guess_red_bag2=0x7f080464;
    public static int ic_guess_red_bag3=0x7f080465;
    public static int ic_guess_red_bag4=0x7f080466;
    public static int ic_guess_red_bag5=0x7f080467;
    public static int ic_guess_red_bag6=0x7f080468;
    public static int ic_guess_red_bag7=0x7f080469;
    public static int ic_guess_red_bag8=0x7f08046a;
    public static int ic_guess_red_bag9=0x7f08046b;
    public static int ic_holiday_notice_close=0x7f08046c;
    public static int ic_info_outline_white_48dp=0x7f08046d;
    public static int ic_keyboard_arrow_right_black_24dp=0x7f08046e;
    public static int ic_keyboard_black_24dp=0x7f08046f;
    public static int ic_limited_time=0x7f080470;
    public static int ic_m3_chip_check=0x7f080471;
    public static int ic_m3_chip_checked_circle=0x7f080472;
    public static int ic_m3_chip_close=0x7f080473;
    public static int ic_main_home_kf=0x7f080474;
    public static int ic_main_kf_c_bg=0x7f080475;
    public static int ic_main_title_for_home=0x7f080476;
    public static int ic_main_title_kf_night=0x7f080477;
    public static int ic_main_title_kf_nohome=0x7f080478;
    public static int ic_mian_fei_sheng_qing_bg=0x7f080479;
    public static int ic_mtrl_checked_circle=0x7f08047a;
    public static int ic_mtrl_chip_checked_black=0x7f08047b;
    public static int ic_mtrl_chip_checked_circle=0x7f08047c;
    public static int ic_mtrl_chip_close_circle=0x7f08047d;
    public static int ic_mystock_yidong=0x7f08047e;
    /**
     * ic_new_install_2 and ic_new_install_btn1 have _en partners, while ic_new_install_0,
     * ic_new_install_1 and ic_new_install_close have none. A language-suffix lookup must fall back
     * to the plain name.
     */
    public static int ic_new_install_0=0x7f08047f;
    public static int ic_new_install_1=0x7f080480;
    public static int ic_new_install_2=0x7f080481;
    public static int ic_new_install_2_en=0x7f080482;
    public static int ic_new_install_btn1=0x7f080483;
    public static int ic_new_install_btn1_en=0x7f080484;
    public static int ic_new_install_close=0x7f080485;
    public static int ic_new_register_gifts_head=0x7f080486;
    public static int ic_new_stock_czd_day=0x7f080487;
    public static int ic_new_stock_czd_night=0x7f080488;
    public static int ic_new_version_close=0x7f080489;
    public static int ic_new_version_know=0x7f08048a;
    public static int ic_new_version_login=0x7f08048b;
    public static int ic_new_versionl=0x7f08048c;
    public static int ic_normal_vip=0x7f08048d;
    public static int ic_page_indicator=0x7f080490;
    public static int ic_page_indicator_focused=0x7f080491;
    public static int ic_person_kf=0x7f080492;
    public static int ic_person_one_buy_tips=0x7f080493;
    public static int ic_richpush_actionbar_back=0x7f08049d;
    public static int ic_risk_qp_bg=0x7f08049e;
    public static int ic_search_black_24=0x7f08049f;
    public static int ic_self_risk=0x7f0804a2;
    public static int ic_share_fb=0x7f0804a4;
    public static int ic_share_fd=0x7f0804a5;
    public static int ic_share_qq=0x7f0804a6;
    public static int ic_share_td=0x7f0804a7;
    public static int ic_share_td_head=0x7f0804a8;
    public static int ic_share_tt=0x7f0804a9;
    public static int ic_share_wb=0x7f0804aa;
    public static int ic_share_wx=0x7f0804ab;
    public static int ic_share_yjfk=0x7f0804ac;
    public static int ic_small_vip=0x7f0804ad;
    public static int ic_stock_change_remind_add_day=0x7f0804ae;
    public static int ic_stock_change_remind_add_night=0x7f0804af;
    public static int ic_stock_change_remind_delete_day=0x7f0804b0;
    public static int ic_stock_change_remind_delete_night=0x7f0804b1;
    public static int ic_stock_finance_tip_day=0x7f0804b2;
    public static int ic_stock_finance_tip_night=0x7f0804b3;
    /**
     * Six numbered risk drawables, 0 to 5, occupy 0x7f0804b4 through 0x7f0804b9. A level outside
     * 0..5 has no matching field, so any mapping from a level to one of these must range-check
     * first. ic_stock_risk_day follows at 0x7f0804ba and is not part of the numbered run.
     */
    public static int ic_stock_risk_0=0x7f0804b4;
    public static int ic_stock_risk_1=0x7f0804b5;
    public static int ic_stock_risk_2=0x7f0804b6;
    public static int ic_stock_risk_3=0x7f0804b7;
    public static int ic_stock_risk_4=0x7f0804b8;
    public static int ic_stock_risk_5=0x7f0804b9;
    public static int ic_stock_risk_day=0x7f0804ba;
}
