/*
 * Maps drawable resource names to int IDs, one public static field per name, 1126 fields in all,
 * so Java code can name an image, shape or selector instead of writing a raw number. Each value
 * follows the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte 0x08 in every
 * field here, and a 16-bit entry index in the low half. The names are in ASCII order and the
 * values rise strictly with them, from 0x7f080316 at the top to 0x7f0807b4 at the bottom, though
 * some values in that span have no field here. There are no methods, no call order and nothing
 * computed; a caller only reads a field and gets an int.
 */
package com.ixnelia.app.bridge;

/**
 * Declared final, so it cannot be subclassed, and every member is static, so an instance would
 * hold no state. The fields are not final, so Java does not treat them as compile-time constants:
 * they cannot be case labels in a switch, callers read the field's current value at run time
 * instead of a copy fixed when the caller was built, and any code that can see the class may
 * assign a new number, which every later read then returns.
 */
public final class R$drawable {
    /**
     * Worked decode of this value: 0x7f080316 splits into package 0x7f, type 0x08 and entry
     * 0x0316, which is 3*256 + 22 = 790. It is the smallest value in the class, so every other
     * field holds a larger number.
     */
    public static int dialog_14dp_ffffff_bg=0x7f080316;
    /**
     * From here each field is the one above plus one, 0x7f080316 + 1 = 0x7f080317, until
     * finance_see_nianbao_icon; the first jump in the run comes right after that field.
     */
    public static int dialog_bottom_round_rect=0x7f080317;
    public static int dialog_bottom_top_round_rect=0x7f080318;
    /**
     * The _night form sits straight after its base name (0x318 then 0x319) because a name that is
     * a prefix of another sorts first. The class itself does not link the two, so code that
     * switches between a day and a night look has to choose the field on its own.
     */
    public static int dialog_bottom_top_round_rect_night=0x7f080319;
    public static int dialog_cancel_btn=0x7f08031a;
    public static int dialog_edittext_bg_night=0x7f08031b;
    public static int dialog_update_bg=0x7f08031c;
    public static int dialog_update_left_bg=0x7f08031d;
    public static int dialog_update_right_bg=0x7f08031e;
    public static int dikuang=0x7f08031f;
    public static int disclosure_arrow=0x7f080320;
    public static int disclosure_arrow_up=0x7f080321;
    public static int discuss_common_bg=0x7f080322;
    public static int drawable_common_one_key_login=0x7f080323;
    public static int dsgg_popupwindos_bg=0x7f080324;
    public static int dsgg_popupwindos_bg_night=0x7f080325;
    public static int edit_all=0x7f080326;
    /**
     * eipo_book_add_day and eipo_book_add_night come before eipo_book_day_icon because, after the
     * shared eipo_book_ prefix, 'a' is less than 'd'. Day and night suffixes therefore group only
     * within one stem, not across stems.
     */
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
    /**
     * These two names first differ at greend against greenu, so the greendown_redup name gets the
     * lower ID, 0x333, and greenup_reddown gets 0x334. The numbers carry no meaning about colour
     * direction; only the order of the names sets them.
     */
    public static int exp_greendown_redup=0x7f080333;
    public static int exp_greenup_reddown=0x7f080334;
    public static int exp_night=0x7f080335;
    public static int exp_scn=0x7f080336;
    public static int exp_selected=0x7f080337;
    public static int exp_sotck=0x7f080338;
    public static int exp_tcn=0x7f080339;
    public static int exp_teletext=0x7f08033a;
    public static int exp_unselected=0x7f08033b;
    /**
     * Both expand_arrow_ names sort before every expandabletextview name because '_' is 0x5F and
     * 'a' is 0x61, so at the seventh character the underscore is the smaller one.
     */
    public static int expand_arrow_down=0x7f08033c;
    public static int expand_arrow_up=0x7f08033d;
    public static int expandabletextviewdown_day=0x7f08033e;
    public static int expandabletextviewdown_night=0x7f08033f;
    public static int expandabletextviewup_day=0x7f080340;
    public static int expandabletextviewup_night=0x7f080341;
    /**
     * Each expression stem has an _icon and an _icon_big entry side by side, so the big form is
     * the plain form plus one: bgnxbx is 0x342 and its _big is 0x343, and the next stem starts two
     * higher at 0x344.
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
    /**
     * expression_icon_bg sorts between the ffzzssl and kxbd stems because 'i' falls between 'f'
     * and 'k'. It breaks the step of two, so kxbd starts at 0x34f instead of the 0x34e that the
     * pattern above would give.
     */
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
    /**
     * f10money comes before f9f9f9 because names are compared as text, not as numbers: at the
     * second character '1' (0x31) is less than '9' (0x39).
     */
    public static int f10money_night_pie_arrow_top=0x7f080361;
    public static int f9f9f9_tab_12_round_bg=0x7f080362;
    public static int f9f9f9_tab_12_round_bg_night=0x7f080363;
    public static int fade_green=0x7f080364;
    public static int fangkuang_unclickable=0x7f080365;
    public static int fangkuang_unclickable_nigt=0x7f080366;
    public static int fast_scroller_bubble=0x7f080367;
    public static int fast_scroller_handle=0x7f080368;
    public static int faxian_bg=0x7f080369;
    public static int finance_henggang_green_bg=0x7f08036a;
    public static int finance_henggang_yellow_bg=0x7f08036b;
    /**
     * This is 0x7f08036c and the next field is 0x7f08036f; the values 0x36d and 0x36e belong to no
     * field in this class. IDs here are not one dense run, so a neighbour's ID cannot be found by
     * adding one.
     */
    public static int finance_see_nianbao_icon=0x7f08036c;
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
    /**
     * The five guide_static_view entries use two-digit suffixes, so text order matches number
     * order and the run is unbroken: view0N is 0x385 + (N - 1), for example view04 = 0x385 + 3 =
     * 0x388.
     */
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
    /**
     * hk_us_label is 0x7f080393 and the next field, home_broker_flag_icon, is 0x7f0803a2. The
     * fourteen values 0x394 through 0x3a1 belong to no field here, the widest such jump in the
     * class.
     */
    public static int hk_us_label=0x7f080393;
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
    /**
     * The plain name, the _day name and the _night name are three separate entries with three IDs,
     * 0x3bc, 0x3bd and 0x3be. Nothing here makes the plain one stand for either suffixed one, so
     * reading it does not pick a theme.
     */
    public static int home_index_dot_focused=0x7f0803bc;
    public static int home_index_dot_focused_day=0x7f0803bd;
    public static int home_index_dot_focused_night=0x7f0803be;
    public static int home_index_dot_normal=0x7f0803bf;
    public static int home_index_dot_normal_day=0x7f0803c0;
    public static int home_index_dot_normal_night=0x7f0803c1;
    public static int home_info_flow_comm_icon_day=0x7f0803c2;
    public static int home_info_flow_comm_icon_night=0x7f0803c3;
    /**
     * The _broker and _enterprise forms follow the plain default icon because each longer name has
     * the plain one as its prefix; the three IDs run 0x3c4, 0x3c5, 0x3c6.
     */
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
    /**
     * The _en form lands between _divide_bg_night and _night because, after home_newstock_center_,
     * 'e' sorts between 'd' and 'n'. Language suffixes and theme suffixes interleave by letter,
     * not by kind.
     */
    public static int home_newstock_center_en=0x7f080406;
    public static int home_newstock_center_night=0x7f080407;
    public static int home_newstock_qyb_item_round_day_bg=0x7f080408;
    public static int home_newstock_qyb_item_round_night_bg=0x7f080409;
    /**
     * The same letter order places _en between _day and _night for each notice icon: anpan runs
     * _day 0x40a, _en 0x40b, _night 0x40c, and tongzhi and toutiao repeat that three-step pattern
     * with their own IDs.
     */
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
    /**
     * houxuan1_night comes before houxuan2 because at the eighth character '1' is less than '2',
     * so the six entries alternate plain and night. houxuanN is 0x438 + 2(N - 1), for example
     * houxuan3 = 0x438 + 4 = 0x43c, and each _night form is its plain one plus one.
     */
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
     * Between ic_aih at 0x444 and ic_guess_red_bag1 at 0x463 the values jump several times,
     * skipping 0x445-0x446, 0x448-0x44c, 0x453, 0x456, 0x459-0x45a, 0x45c and 0x461-0x462. In this
     * stretch the gap between two neighbouring names says nothing about how alike they are.
     */
    public static int ic_arrow_back_black_24=0x7f080447;
    /**
     * The six call icons form an unbroken run from 0x44d to 0x452: answer, answer_low,
     * answer_video, answer_video_low, decline, decline_low, each _low form directly after its
     * base.
     */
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
     * With single-digit suffixes, text order and number order agree, so bagN is 0x463 + (N - 1)
     * and bag9 = 0x46b. The formula holds only for one digit; a name ending in 10 would sort right
     * after bag1, as margin_choose10 shows further down.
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
     * ic_new_install_2_en follows _2 as a longer name with the same prefix, and comes before _btn1
     * because '2' (0x32) is less than 'b' (0x62). The seven install entries run unbroken from
     * 0x47f to 0x485.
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
    /**
     * ic_new_versionl sorts after all the ic_new_version_ names because '_' (0x5F) is less than
     * 'l' (0x6C) at the character after version, so it takes 0x48c, after close, know and login.
     */
    public static int ic_new_version_close=0x7f080489;
    public static int ic_new_version_know=0x7f08048a;
    public static int ic_new_version_login=0x7f08048b;
    public static int ic_new_versionl=0x7f08048c;
    public static int ic_normal_vip=0x7f08048d;
    /**
     * ic_normal_vip is 0x48d and this entry is 0x490, so 0x48e and 0x48f belong to no field in
     * this class.
     */
    public static int ic_page_indicator=0x7f080490;
    public static int ic_page_indicator_focused=0x7f080491;
    public static int ic_person_kf=0x7f080492;
    public static int ic_person_one_buy_tips=0x7f080493;
    /**
     * The value jumps from 0x493 to 0x49d here; the nine values between belong to no field in this
     * class. A little further down, 0x4a0-0x4a1 and 0x4a3 are skipped as well.
     */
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
     * The six risk levels are unbroken, so ic_stock_risk_N is 0x4b4 + N for N from 0 to 5, giving
     * 0x4b9 for level 5. ic_stock_risk_day follows at 0x4ba because 'd' sorts after '5'.
     */
    public static int ic_stock_risk_0=0x7f0804b4;
    public static int ic_stock_risk_1=0x7f0804b5;
    public static int ic_stock_risk_2=0x7f0804b6;
    public static int ic_stock_risk_3=0x7f0804b7;
    public static int ic_stock_risk_4=0x7f0804b8;
    public static int ic_stock_risk_5=0x7f0804b9;
    public static int ic_stock_risk_day=0x7f0804ba;

    /**
     * The double underscore puts both __tips names first: after ic_stock_track_jjsbl_ the next
     * character is '_' (0x5F) here and 'l' (0x6C) in ic_stock_track_jjsbl_light, so tips_light and
     * tips_night take 0x4bb and 0x4bc before the plain pair.
     */
    public static int ic_stock_track_jjsbl__tips_light = 0x7f0804bb;
    public static int ic_stock_track_jjsbl__tips_night = 0x7f0804bc;
    public static int ic_stock_track_jjsbl_light = 0x7f0804bd;
    public static int ic_stock_track_jjsbl_night = 0x7f0804be;
    public static int ic_stock_track_lq = 0x7f0804bf;
    public static int ic_stock_track_no_data_black = 0x7f0804c0;
    public static int ic_stock_track_no_data_white = 0x7f0804c1;
    public static int ic_stock_track_right_gump = 0x7f0804c2;
    public static int ic_stock_track_share = 0x7f0804c3;
    public static int ic_stock_track_share_night = 0x7f0804c4;
    public static int ic_timing = 0x7f0804c5;
    public static int ic_title_bar_shuoming_day = 0x7f0804c6;
    public static int ic_title_bar_shuoming_night = 0x7f0804c7;
    /**
     * The value jumps from ic_title_bar_shuoming_night at 0x4c7 to 0x4ca; 0x4c8 and 0x4c9 belong
     * to no field in this class.
     */
    public static int icon_add_button = 0x7f0804ca;
    public static int icon_add_button_night = 0x7f0804cb;
    public static int icon_adr_shuoming = 0x7f0804cc;
    public static int icon_adr_shuoming_night = 0x7f0804cd;
    public static int icon_analysis_report = 0x7f0804ce;
    public static int icon_ark_down = 0x7f0804cf;
    public static int icon_ark_down_night = 0x7f0804d0;
    public static int icon_ark_introduce = 0x7f0804d1;
    public static int icon_ark_introduce_night = 0x7f0804d2;
    public static int icon_arrow_top = 0x7f0804d3;
    public static int icon_baojia_close_night = 0x7f0804d4;
    public static int icon_baojia_close_white = 0x7f0804d5;
    public static int icon_baojia_jiaoyiquan = 0x7f0804d6;
    public static int icon_baojia_lunzheng = 0x7f0804d7;
    /**
     * All six share_and_login_type names come before the two share_type names because "and" sorts
     * before "type"; the run goes facebook 0x4d8 up to weibo 0x4dd, then wechat_moments 0x4de and
     * whatsapp 0x4df.
     */
    public static int icon_base_share_and_login_type_facebook = 0x7f0804d8;
    public static int icon_base_share_and_login_type_google = 0x7f0804d9;
    public static int icon_base_share_and_login_type_qq = 0x7f0804da;
    public static int icon_base_share_and_login_type_twitter = 0x7f0804db;
    public static int icon_base_share_and_login_type_wechat = 0x7f0804dc;
    public static int icon_base_share_and_login_type_weibo = 0x7f0804dd;
    public static int icon_base_share_type_wechat_moments = 0x7f0804de;
    public static int icon_base_share_type_whatsapp = 0x7f0804df;
    /**
     * The theme word sits before the state word in these names, so both day entries (close 0x4e0,
     * open 0x4e1) come before both night entries (0x4e2, 0x4e3). Each day/night pair for one state
     * is two apart, not adjacent.
     */
    public static int icon_black_arrow_day_close = 0x7f0804e0;
    public static int icon_black_arrow_day_open = 0x7f0804e1;
    public static int icon_black_arrow_night_close = 0x7f0804e2;
    public static int icon_black_arrow_night_open = 0x7f0804e3;
    public static int icon_blue_look_more = 0x7f0804e4;
    public static int icon_blue_my_follow = 0x7f0804e5;
    public static int icon_brief_more = 0x7f0804e6;
    public static int icon_brief_more_night = 0x7f0804e7;
    public static int icon_brief_pull_down_night = 0x7f0804e8;
    public static int icon_brief_pull_up_night = 0x7f0804e9;
    public static int icon_business_cooperation = 0x7f0804ea;
    public static int icon_coupon = 0x7f0804eb;
    public static int icon_default_head_small_2 = 0x7f0804ec;
    public static int icon_delete_check = 0x7f0804ed;
    public static int icon_delete_normal = 0x7f0804ee;
    public static int icon_delete_normal_night = 0x7f0804ef;
    public static int icon_detail_shuoming_day = 0x7f0804f0;
    public static int icon_detail_shuoming_night = 0x7f0804f1;
    public static int icon_dialog_close = 0x7f0804f2;
    public static int icon_domestic_filing_day = 0x7f0804f3;
    public static int icon_domestic_filing_night = 0x7f0804f4;
    public static int icon_drag_sort = 0x7f0804f5;
    public static int icon_drag_sort_night = 0x7f0804f6;
    /**
     * icon_feed_back and icon_feedback are two distinct entries with different IDs, 0x4f7 and
     * 0x4f8; the underscore form sorts first because '_' (0x5F) is less than 'b' (0x62).
     */
    public static int icon_feed_back = 0x7f0804f7;
    public static int icon_feedback = 0x7f0804f8;
    public static int icon_filter = 0x7f0804f9;
    public static int icon_flag_broker = 0x7f0804fa;
    public static int icon_gantan = 0x7f0804fb;
    public static int icon_help_center = 0x7f0804fc;
    public static int icon_hk_shzp_tip = 0x7f0804fd;
    public static int icon_home_menu_default = 0x7f0804fe;
    public static int icon_home_menu_default_night = 0x7f0804ff;
    /**
     * Here the theme word comes before the tg8 suffix, so the night form precedes the plain one:
     * default_night_tg8 is 0x500 and default_tg8 is 0x501, because 'n' sorts before 't'.
     */
    public static int icon_home_news_default_night_tg8 = 0x7f080500;
    public static int icon_home_news_default_tg8 = 0x7f080501;
    public static int icon_hot_active = 0x7f080502;
    public static int icon_info = 0x7f080503;
    public static int icon_introduce = 0x7f080504;
    public static int icon_introduce_night = 0x7f080505;
    public static int icon_invitation = 0x7f080506;
    public static int icon_is_subscribe = 0x7f080507;
    public static int icon_jiarushequn = 0x7f080508;
    public static int icon_login_type_more = 0x7f080509;
    public static int icon_login_type_phone = 0x7f08050a;
    public static int icon_logo_watermark = 0x7f08050b;
    public static int icon_logo_watermark_tg8 = 0x7f08050c;
    public static int icon_logo_watermark_tg8_night = 0x7f08050d;
    /**
     * The value jumps from icon_logo_watermark_tg8_night at 0x50d to 0x50f; 0x50e belongs to no
     * field in this class.
     */
    public static int icon_market_stock_tip_a_and_h = 0x7f08050f;
    public static int icon_market_stock_tip_a_and_h_small = 0x7f080510;
    public static int icon_minus_button = 0x7f080511;
    public static int icon_minus_button_night = 0x7f080512;
    public static int icon_my_collection = 0x7f080513;
    public static int icon_my_comment = 0x7f080514;
    public static int icon_my_market = 0x7f080515;
    public static int icon_my_reminder_check = 0x7f080516;
    public static int icon_my_reminder_check_night = 0x7f080517;
    public static int icon_my_reminder_normal = 0x7f080518;
    public static int icon_my_reminder_normal_night = 0x7f080519;
    public static int icon_no_subscribe = 0x7f08051a;
    public static int icon_north_south_tip = 0x7f08051b;
    public static int icon_not_follow_check = 0x7f08051c;
    public static int icon_not_follow_check_normal = 0x7f08051d;
    public static int icon_not_follow_check_normal_night = 0x7f08051e;
    public static int icon_nx_arro_down = 0x7f08051f;
    public static int icon_nx_arro_down_night = 0x7f080520;
    public static int icon_nx_arro_up = 0x7f080521;
    public static int icon_nx_arro_up_night = 0x7f080522;
    public static int icon_option_arrow_down = 0x7f080523;
    public static int icon_option_arrow_down_night = 0x7f080524;
    public static int icon_option_arrow_up = 0x7f080525;
    public static int icon_option_arrow_up_night = 0x7f080526;
    public static int icon_paixu_center = 0x7f080527;
    public static int icon_paixu_center_night = 0x7f080528;
    public static int icon_paixu_down = 0x7f080529;
    public static int icon_paixu_down_night = 0x7f08052a;
    public static int icon_paixu_up = 0x7f08052b;
    public static int icon_paixu_up_night = 0x7f08052c;
    public static int icon_panqianshangla = 0x7f08052d;
    public static int icon_panqianshangla_black = 0x7f08052e;
    public static int icon_panqianxiala = 0x7f08052f;
    public static int icon_panqianxiala_black = 0x7f080530;
    public static int icon_personal_active_list_default = 0x7f080531;
    public static int icon_personal_active_list_default_night = 0x7f080532;
    public static int icon_rank_no1_light = 0x7f080533;
    public static int icon_rank_no2_light = 0x7f080534;
    public static int icon_rank_no3_light = 0x7f080535;
    public static int icon_remark = 0x7f080536;
    public static int icon_remark_night = 0x7f080537;
    public static int icon_right_arrow = 0x7f080538;
    public static int icon_right_arrow_night = 0x7f080539;
    public static int icon_search = 0x7f08053a;
    public static int icon_search_day = 0x7f08053b;
    public static int icon_search_night = 0x7f08053c;
    public static int icon_shai_xuan = 0x7f08053d;
    public static int icon_share_app = 0x7f08053e;
    public static int icon_simulated_trade = 0x7f08053f;
    /**
     * The value jumps from icon_simulated_trade at 0x53f to 0x543, so the three values 0x540 to
     * 0x542 belong to no field here.
     */
    public static int icon_tips = 0x7f080543;
    public static int icon_tips_night = 0x7f080544;
    /**
     * icon_trade_ring sorts between the down and up names because 'r' falls between 'd' and 'u',
     * so the four arrow entries do not form one block: up_green is 0x548, one past ring, not
     * 0x547.
     */
    public static int icon_trade_down_green = 0x7f080545;
    public static int icon_trade_down_red = 0x7f080546;
    public static int icon_trade_ring = 0x7f080547;
    public static int icon_trade_up_green = 0x7f080548;
    public static int icon_trade_up_red = 0x7f080549;
    public static int icon_ts = 0x7f08054a;
    public static int icon_ts_night = 0x7f08054b;
    public static int icon_turn_right_arrow_gomore_day = 0x7f08054c;
    public static int icon_turn_right_arrow_gomore_night = 0x7f08054d;
    public static int icon_update_guide = 0x7f08054e;
    public static int icon_us_buy_market_authority = 0x7f08054f;
    public static int icon_video = 0x7f080550;
    public static int icon_watchlist_has_event_tip = 0x7f080551;
    public static int icon_xiala = 0x7f080552;
    public static int icon_yd_arrow = 0x7f080553;
    public static int image_money_metion = 0x7f080554;
    public static int image_money_metion_us = 0x7f080555;
    public static int image_select = 0x7f080556;
    public static int image_selected = 0x7f080557;
    public static int indeterminate_static = 0x7f080558;
    public static int indicator_bg_bottom = 0x7f080559;
    public static int indicator_bg_top = 0x7f08055a;
    public static int indtrodcution_dot_noselect = 0x7f08055b;
    public static int industry_grid_check = 0x7f08055c;
    public static int industry_grid_check_night = 0x7f08055d;
    public static int industry_grid_uncheck = 0x7f08055e;
    public static int industry_grid_uncheck_night = 0x7f08055f;
    public static int industry_list_check = 0x7f080560;
    public static int industry_list_check_night = 0x7f080561;
    public static int industry_list_uncheck = 0x7f080562;
    public static int industry_list_uncheck_night = 0x7f080563;
    public static int insti_follow_icon_day = 0x7f080564;
    public static int insti_follow_icon_night = 0x7f080565;
    public static int insti_help_icon_day = 0x7f080566;
    public static int insti_help_icon_night = 0x7f080567;
    public static int institution_button_selector_bg = 0x7f080568;
    public static int institution_starlist_bottom_red_day = 0x7f080569;
    public static int introduction_btn_bg_selector = 0x7f08056a;
    public static int introduction_dot_select = 0x7f08056b;
    public static int invite_icon = 0x7f08056c;
    /**
     * These names have no underscore before night, so ipoicon and ipoiconnight sit together only
     * because one is a prefix of the other; iponoclickicon follows because 'n' is greater than 'i'
     * at the fourth character.
     */
    public static int ipo = 0x7f08056d;
    public static int ipoicon = 0x7f08056e;
    public static int ipoiconnight = 0x7f08056f;
    public static int iponoclickicon = 0x7f080570;
    public static int iponoclickiconnight = 0x7f080571;
    public static int jgcg_long_rect_bg = 0x7f080572;
    public static int jgcg_long_rect_bg_night = 0x7f080573;
    public static int jgcg_long_rect_bg_tg8_night = 0x7f080574;
    public static int jiarushequn = 0x7f080575;
    public static int jiejinbgday = 0x7f080576;
    public static int jiejinbgnight = 0x7f080577;
    public static int jiejinlock = 0x7f080578;
    public static int jyb_ad_bottom_logo = 0x7f080579;
    public static int jyb_arrow_down_icon_day = 0x7f08057a;
    public static int jyb_arrow_down_icon_night = 0x7f08057b;
    public static int jyb_arrow_right_icon_day = 0x7f08057c;
    public static int jyb_arrow_right_icon_night = 0x7f08057d;
    public static int jyb_base_ad_bg = 0x7f08057e;
    public static int jyb_base_right_arrow = 0x7f08057f;
    public static int jyb_competion_my_award_money = 0x7f080580;
    public static int jyb_competition_clear_again = 0x7f080581;
    public static int jyb_competition_clear_again_dialog_bg = 0x7f080582;
    public static int jyb_competition_my_invite = 0x7f080583;
    public static int jyb_defalult_bg_launcher = 0x7f080584;
    public static int jyb_defalult_startpage_bg = 0x7f080585;
    public static int jyb_default_ptr_flip = 0x7f080586;
    public static int jyb_default_ptr_flip_white = 0x7f080587;
    public static int jyb_loading_icon = 0x7f080588;
    public static int jyb_newsotck_icon_delete = 0x7f080589;
    public static int jyb_order_add = 0x7f08058a;
    public static int jyb_order_seekbar_thumb = 0x7f08058b;
    public static int jyb_order_sub = 0x7f08058c;
    public static int jyb_rate_loading_anim = 0x7f08058d;
    public static int jyb_refresh_loading_anim = 0x7f08058e;
    public static int jyb_refresh_loading_anim_white = 0x7f08058f;
    public static int jyb_selector_pickerview_btn = 0x7f080590;
    public static int key_back = 0x7f080591;
    public static int key_buy = 0x7f080592;
    public static int key_buy_hk = 0x7f080593;
    public static int key_sell = 0x7f080594;
    public static int key_sell_hk = 0x7f080595;
    /**
     * The value jumps from key_sell_hk at 0x595 to 0x59d; the seven values 0x596 through 0x59c
     * belong to no field in this class.
     */
    public static int kline_minute_bg = 0x7f08059d;
    public static int lajitonghui = 0x7f08059e;
    public static int lajitonglan = 0x7f08059f;
    public static int layer_launcher = 0x7f0805a0;
    public static int left_round_rect = 0x7f0805a1;
    public static int left_round_rect_false = 0x7f0805a2;
    public static int left_slip_img = 0x7f0805a3;
    public static int leve2_award_bt_down = 0x7f0805a4;
    public static int leve2_award_bt_normal = 0x7f0805a5;
    public static int leve2_award_bt_selector = 0x7f0805a6;
    public static int level2_head_decorate = 0x7f0805a7;
    public static int level2_remind_from_register_bg = 0x7f0805a8;
    public static int light_seat_delete = 0x7f0805a9;
    public static int light_seat_delete_all = 0x7f0805aa;
    public static int light_seat_delete_new = 0x7f0805ab;
    public static int light_seat_delete_new_icon = 0x7f0805ac;
    public static int light_seat_delete_new_icon_night = 0x7f0805ad;
    public static int light_seat_unselected = 0x7f0805ae;
    public static int lighted_base = 0x7f0805af;
    public static int lighted_money_border = 0x7f0805b0;
    public static int lighted_unclickable_day = 0x7f0805b1;
    public static int lighted_unclickable_night = 0x7f0805b2;
    public static int line_dotted_bg = 0x7f0805b3;
    public static int line_dotted_bg_night = 0x7f0805b4;
    public static int line_red_bg = 0x7f0805b5;
    public static int line_red_bg_night = 0x7f0805b6;
    public static int list_item_more_day = 0x7f0805b7;
    public static int list_item_more_night = 0x7f0805b8;
    public static int listed_search_icon = 0x7f0805b9;
    public static int liulanqiday = 0x7f0805ba;
    public static int liulanqinight = 0x7f0805bb;
    public static int live_icon = 0x7f0805bc;
    public static int live_share_13_round_bg = 0x7f0805bd;
    public static int live_share_5_round_bg = 0x7f0805be;
    public static int live_share_bg = 0x7f0805bf;
    public static int live_share_fh = 0x7f0805c0;
    public static int live_share_fh2 = 0x7f0805c1;
    public static int live_share_logo = 0x7f0805c2;
    public static int loading_rotate = 0x7f0805c3;
    public static int login_agree_icon = 0x7f0805c4;
    public static int login_bg = 0x7f0805c5;
    public static int login_bg_ctc = 0x7f0805c6;
    public static int login_bg_gray = 0x7f0805c7;
    public static int login_radius_button_bg_day = 0x7f0805c8;
    public static int login_radius_button_bg_night = 0x7f0805c9;
    public static int logo_text_chs = 0x7f0805ca;
    public static int logo_text_chs_night = 0x7f0805cb;
    public static int logo_text_cht = 0x7f0805cc;
    public static int logo_text_cht_night = 0x7f0805cd;
    public static int m3_avd_hide_password = 0x7f0805ce;
    public static int m3_avd_show_password = 0x7f0805cf;
    public static int m3_bottom_sheet_drag_handle = 0x7f0805d0;
    public static int m3_password_eye = 0x7f0805d1;
    public static int m3_popupmenu_background_overlay = 0x7f0805d2;
    public static int m3_radiobutton_ripple = 0x7f0805d3;
    public static int m3_selection_control_ripple = 0x7f0805d4;
    public static int m3_tabs_background = 0x7f0805d5;
    public static int m3_tabs_line_indicator = 0x7f0805d6;
    public static int m3_tabs_rounded_line_indicator = 0x7f0805d7;
    public static int m3_tabs_transparent_background = 0x7f0805d8;
    public static int main_exlusive_bg = 0x7f0805d9;
    public static int main_fresh_guide_btn_bg = 0x7f0805da;
    public static int main_voice_arrow = 0x7f0805db;
    public static int main_voice_cancel_touchh = 0x7f0805dc;
    public static int main_voice_cancel_touchh_hk = 0x7f0805dd;
    public static int main_voice_press_touchh = 0x7f0805de;
    public static int main_voice_press_touchh_hk = 0x7f0805df;
    public static int margin_aipobook_icon = 0x7f0805e0;
    public static int margin_alculator_bg = 0x7f0805e1;
    /**
     * The ten backgrounds use two-digit suffixes, so bgNN is 0x5e2 + (NN - 1) and bg10 = 0x5eb
     * lands last, after bg09 at 0x5ea.
     */
    public static int margin_bg01 = 0x7f0805e2;
    public static int margin_bg02 = 0x7f0805e3;
    public static int margin_bg03 = 0x7f0805e4;
    public static int margin_bg04 = 0x7f0805e5;
    public static int margin_bg05 = 0x7f0805e6;
    public static int margin_bg06 = 0x7f0805e7;
    public static int margin_bg07 = 0x7f0805e8;
    public static int margin_bg08 = 0x7f0805e9;
    public static int margin_bg09 = 0x7f0805ea;
    public static int margin_bg10 = 0x7f0805eb;
    /**
     * Without zero padding, choose10 sorts right after choose1, so the run goes 1 = 0x5ec, 10 =
     * 0x5ed, 2 = 0x5ee. For N from 2 to 9 the ID is 0x5ec + N, so choose9 = 0x5f5; only choose1
     * and choose10 fall outside that formula.
     */
    public static int margin_choose1 = 0x7f0805ec;
    public static int margin_choose10 = 0x7f0805ed;
    public static int margin_choose2 = 0x7f0805ee;
    public static int margin_choose3 = 0x7f0805ef;
    public static int margin_choose4 = 0x7f0805f0;
    public static int margin_choose5 = 0x7f0805f1;
    public static int margin_choose6 = 0x7f0805f2;
    public static int margin_choose7 = 0x7f0805f3;
    public static int margin_choose8 = 0x7f0805f4;
    public static int margin_choose9 = 0x7f0805f5;
    /**
     * Both choose_ point names follow choose9 because '_' (0x5F) is greater than the digit '9'
     * (0x39). Between them, guess_point comes first since 'g' is less than 'p', giving 0x5f6 then
     * 0x5f7.
     */
    public static int margin_choose_guess_point = 0x7f0805f6;
    public static int margin_choose_point = 0x7f0805f7;
    public static int margin_guess_bg = 0x7f0805f8;
    public static int margin_no_enough = 0x7f0805f9;
    public static int margin_progressbar_choose_day = 0x7f0805fa;
    public static int margin_progressbar_choose_night = 0x7f0805fb;
    public static int margin_progressbar_no_choose_day = 0x7f0805fc;
    public static int margin_progressbar_no_choose_night = 0x7f0805fd;
    public static int margin_real_bg = 0x7f0805fe;
    public static int margin_shadow = 0x7f0805ff;
    public static int margin_tips_help_icon = 0x7f080600;
    public static int margin_trend_choose_day = 0x7f080601;
    public static int margin_trend_choose_night = 0x7f080602;
    public static int margin_trend_no_choose_day = 0x7f080603;
    public static int margin_trend_no_choose_night = 0x7f080604;
    /**
     * margin_un_choose_guess_point sorts before margin_unchoose1 because, after margin_un, '_'
     * (0x5F) is less than 'c' (0x63), so the two un_choose names take 0x605 and 0x606 ahead of the
     * unchoose run.
     */
    public static int margin_un_choose_guess_point = 0x7f080605;
    public static int margin_un_choose_point = 0x7f080606;
    /**
     * The unchoose run follows the same text order as choose: unchoose1 = 0x607, unchoose10 =
     * 0x608, and for N from 2 to 9 the ID is 0x607 + N, so unchoose2 = 0x609 and unchoose9 =
     * 0x610.
     */
    public static int margin_unchoose1 = 0x7f080607;
    public static int margin_unchoose10 = 0x7f080608;
    public static int margin_unchoose2 = 0x7f080609;
    public static int margin_unchoose3 = 0x7f08060a;
    public static int margin_unchoose4 = 0x7f08060b;
    public static int margin_unchoose5 = 0x7f08060c;
    public static int margin_unchoose6 = 0x7f08060d;
    public static int margin_unchoose7 = 0x7f08060e;
    public static int margin_unchoose8 = 0x7f08060f;
    public static int margin_unchoose9 = 0x7f080610;
    public static int market_afterday = 0x7f080611;
    public static int market_baojia_request_bt = 0x7f080612;
    public static int market_beforeday = 0x7f080613;
    public static int market_big_chart_bj_rb_text = 0x7f080614;
    public static int market_big_chart_rb_normal = 0x7f080615;
    public static int market_big_minute_pop_textcolor = 0x7f080616;
    public static int market_card_bg_day = 0x7f080617;
    public static int market_card_bg_night = 0x7f080618;
    public static int market_chart_rb_bg_day = 0x7f080619;
    public static int market_chart_rb_bg_night = 0x7f08061a;
    public static int market_exclusive_havelook = 0x7f08061b;
    public static int market_exclusive_next_bg = 0x7f08061c;
    public static int market_freetext_big_close = 0x7f08061d;
    public static int market_fuquan_bg = 0x7f08061e;
    public static int market_ggt_tab_bg = 0x7f08061f;
    public static int market_ggt_tab_bg_night = 0x7f080620;
    public static int market_hk_newstock_background = 0x7f080621;
    public static int market_icon_add_portfolio = 0x7f080622;
    public static int market_icon_buy_pressed = 0x7f080623;
    public static int market_icon_close_large = 0x7f080624;
    public static int market_icon_down_arrow = 0x7f080625;
    public static int market_icon_more_hover = 0x7f080626;
    public static int market_icon_more_normal = 0x7f080627;
    public static int market_icon_stock_cai = 0x7f080628;
    public static int market_icon_stock_cai_ok = 0x7f080629;
    public static int market_icon_stock_discuss_praise = 0x7f08062a;
    public static int market_icon_stock_discuss_praise_night = 0x7f08062b;
    public static int market_icon_stock_discuss_praise_ok = 0x7f08062c;
    public static int market_icon_stock_discuss_praise_ok_night = 0x7f08062d;
    public static int market_icon_stock_discuss_wirte_comment = 0x7f08062e;
    public static int market_icon_stock_zan = 0x7f08062f;
    public static int market_icon_stock_zan_ok = 0x7f080630;
    public static int market_icon_trade_buy = 0x7f080631;
    public static int market_icon_trade_buy_unenable = 0x7f080632;
    public static int market_icon_trade_sell = 0x7f080633;
    public static int market_icon_trade_sell_unenable = 0x7f080634;
    public static int market_icon_up_arrow = 0x7f080635;
    public static int market_index_green_bg_day = 0x7f080636;
    public static int market_index_green_bg_night = 0x7f080637;
    public static int market_index_grey_bg_day = 0x7f080638;
    public static int market_index_grey_bg_night = 0x7f080639;
    public static int market_index_red_bg_day = 0x7f08063a;
    public static int market_index_red_bg_night = 0x7f08063b;
    public static int market_index_snap_arrow_down_day = 0x7f08063c;
    public static int market_index_snap_arrow_down_night = 0x7f08063d;
    public static int market_index_snap_arrow_up_day = 0x7f08063e;
    public static int market_index_snap_arrow_up_night = 0x7f08063f;
    public static int market_klinechart_detail_rect = 0x7f080640;
    public static int market_klinechart_tmol_rect = 0x7f080641;
    public static int market_mkt_background = 0x7f080642;
    public static int market_more_bt = 0x7f080643;
    public static int market_more_bt_day = 0x7f080644;
    public static int market_more_bt_night = 0x7f080645;
    /**
     * sma5 comes after sma20 because names compare character by character: at the character after
     * sma, '1' and '2' are both less than '5'. So the order is sma10 0x646, sma20 0x647, sma5
     * 0x648, not 5, 10, 20.
     */
    public static int market_point_sma10 = 0x7f080646;
    public static int market_point_sma20 = 0x7f080647;
    public static int market_point_sma5 = 0x7f080648;
    public static int market_popwindow_item_bg = 0x7f080649;
    public static int market_rb_left_day_bg = 0x7f08064a;
    public static int market_rb_left_night_bg = 0x7f08064b;
    public static int market_rb_right_day_bg = 0x7f08064c;
    public static int market_rb_right_night_bg = 0x7f08064d;

    public static int market_select_broker_list_bg          = 0x7f08064e;
    public static int market_sort_icon                      = 0x7f08064f;
    public static int market_stock_baojia_left_checked      = 0x7f080650;
    public static int market_stock_bottom_bar               = 0x7f080651;
    public static int market_stock_brief_block_bg_day       = 0x7f080652;
    public static int market_stock_brief_block_bg_night     = 0x7f080653;
    public static int market_stock_details_back             = 0x7f080654;
    public static int market_stock_details_teletext_bt      = 0x7f080655;
    public static int market_stock_discuss_input_bg         = 0x7f080656;
    public static int market_stock_discuss_praise_percent_progress = 0x7f080657;
    public static int market_stock_notice_detail_button_shape = 0x7f080658;
    /**
     * The twelve loading frames use two-digit suffixes and are unbroken: loading_N is 0x659 + (N -
     * 1), so _05 = 0x65d and _12 = 0x664. The pdf entry right after is 0x665, so a loop over these
     * names should stop at 12, not at a range of IDs.
     */
    public static int market_stock_notice_detail_loading_01 = 0x7f080659;
    public static int market_stock_notice_detail_loading_02 = 0x7f08065a;
    public static int market_stock_notice_detail_loading_03 = 0x7f08065b;
    public static int market_stock_notice_detail_loading_04 = 0x7f08065c;
    public static int market_stock_notice_detail_loading_05 = 0x7f08065d;
    public static int market_stock_notice_detail_loading_06 = 0x7f08065e;
    public static int market_stock_notice_detail_loading_07 = 0x7f08065f;
    public static int market_stock_notice_detail_loading_08 = 0x7f080660;
    public static int market_stock_notice_detail_loading_09 = 0x7f080661;
    public static int market_stock_notice_detail_loading_10 = 0x7f080662;
    public static int market_stock_notice_detail_loading_11 = 0x7f080663;
    public static int market_stock_notice_detail_loading_12 = 0x7f080664;
    public static int market_stock_notice_detail_pdf        = 0x7f080665;
    public static int market_stock_slect_bg                 = 0x7f080666;
    public static int market_stock_state_bg_green           = 0x7f080667;
    public static int market_stock_state_bg_normal          = 0x7f080668;
    public static int market_stock_state_bg_red             = 0x7f080669;
    public static int market_stock_tip_gu                   = 0x7f08066a;
    public static int market_stock_tip_gu_en                = 0x7f08066b;
    public static int market_stock_tip_gu_small             = 0x7f08066c;
    public static int market_stock_tip_gu_small_en          = 0x7f08066d;
    public static int market_stock_tip_hgt                  = 0x7f08066e;
    public static int market_stock_tip_hgt_en               = 0x7f08066f;
    public static int market_stock_tip_hgt_small            = 0x7f080670;
    public static int market_stock_tip_hgt_small_en         = 0x7f080671;
    public static int market_stock_tip_hkdualcounter        = 0x7f080672;
    public static int market_stock_tip_hkdualcounter_small  = 0x7f080673;
    public static int market_stock_tip_jnz_jn               = 0x7f080674;
    public static int market_stock_tip_jnz_jw               = 0x7f080675;
    public static int market_stock_tip_kcb                  = 0x7f080676;
    public static int market_stock_tip_kcb_en               = 0x7f080677;
    public static int market_stock_tip_kcb_en_small         = 0x7f080678;
    public static int market_stock_tip_rong                 = 0x7f080679;
    public static int market_stock_tip_rong_en              = 0x7f08067a;
    public static int market_stock_tip_rong_small           = 0x7f08067b;
    public static int market_stock_tip_rong_small_en        = 0x7f08067c;
    public static int market_stock_tip_sgt                  = 0x7f08067d;
    public static int market_stock_tip_sgt_en               = 0x7f08067e;
    public static int market_stock_tip_sgt_small            = 0x7f08067f;
    public static int market_stock_tip_sgt_small_en         = 0x7f080680;
    public static int market_stock_tip_us                   = 0x7f080681;
    public static int market_stock_tip_us_small             = 0x7f080682;
    public static int market_stock_title_hk                 = 0x7f080683;
    public static int market_stock_title_sh                 = 0x7f080684;
    public static int market_stock_title_sz                 = 0x7f080685;
    public static int market_stock_title_us                 = 0x7f080686;
    public static int market_stock_zancai_bg                = 0x7f080687;
    /**
     * Suffixes that start with a digit sort before those that start with a letter, so 333, 666 and
     * 858b96 precede ccc; 858b96 takes 0x68a, between 666 at 0x689 and ccc at 0x68b.
     */
    public static int market_tab_bg_333                     = 0x7f080688;
    public static int market_tab_bg_666                     = 0x7f080689;
    public static int market_tab_bg_858b96                  = 0x7f08068a;
    public static int market_tab_bg_ccc                     = 0x7f08068b;
    public static int market_tab_text                       = 0x7f08068c;
    public static int market_tag_icon_arrow_right_day       = 0x7f08068d;
    public static int market_tag_icon_arrow_right_night     = 0x7f08068e;
    public static int market_teletext_buy_level2_icon       = 0x7f08068f;
    public static int market_teletext_buy_level2_icon_night = 0x7f080690;
    public static int market_title_buy_icon_day             = 0x7f080691;
    public static int market_title_buy_icon_night           = 0x7f080692;
    public static int market_title_close_icon_day           = 0x7f080693;
    public static int market_title_close_icon_night         = 0x7f080694;
    public static int market_trade_buy                      = 0x7f080695;
    public static int market_trade_order_text               = 0x7f080696;
    public static int market_trade_sell                     = 0x7f080697;
    public static int market_view_more_popwindow_bg         = 0x7f080698;
    public static int market_yidong                         = 0x7f080699;
    public static int market_yidong_green_bg_day            = 0x7f08069a;
    public static int market_yidong_green_bg_night          = 0x7f08069b;
    public static int market_yidong_radar_set_icon          = 0x7f08069c;
    public static int market_yidong_radar_stock_set_icon    = 0x7f08069d;
    public static int market_yidong_red_bg_day              = 0x7f08069e;
    public static int market_yidong_red_bg_night            = 0x7f08069f;
    public static int market_yidong_set_edit_bg             = 0x7f0806a0;
    public static int market_yidong_set_edit_bg_night       = 0x7f0806a1;
    public static int market_zht_faxian_bg_day              = 0x7f0806a2;
    public static int market_zht_faxian_bg_night            = 0x7f0806a3;
    public static int match_content_guide                   = 0x7f0806a4;
    public static int material_cursor_drawable              = 0x7f0806a5;
    public static int material_ic_calendar_black_24dp       = 0x7f0806a6;
    public static int material_ic_clear_black_24dp          = 0x7f0806a7;
    public static int material_ic_edit_black_24dp           = 0x7f0806a8;
    /**
     * The four keyboard arrows sort by word, not by direction: left 0x6a9, next 0x6aa, previous
     * 0x6ab, right 0x6ac. Left and previous are therefore not neighbours, nor are right and next.
     */
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0806a9;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0806aa;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0806ab;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0806ac;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0806ad;
    public static int material_ic_menu_arrow_up_black_24dp  = 0x7f0806ae;
    public static int max_rate_help                         = 0x7f0806af;
    public static int mazhandingyue                         = 0x7f0806b0;
    public static int message_notice_close_ic               = 0x7f0806b1;
    public static int mingxi_gengxitiaoshu_bg               = 0x7f0806b2;
    public static int mingxijiantou                         = 0x7f0806b3;
    public static int modul_share_day                       = 0x7f0806b4;
    public static int modul_share_icon_night                = 0x7f0806b5;
    public static int money_metions                         = 0x7f0806b6;
    public static int money_metions_white                   = 0x7f0806b7;
    public static int monidasaiicon                         = 0x7f0806b8;
    public static int monigamemoreicon                      = 0x7f0806b9;
    public static int monizhanghuicon                       = 0x7f0806ba;
    public static int mountain_choose                       = 0x7f0806bb;
    public static int mountain_unchoose                     = 0x7f0806bc;
    public static int msf_arrow_dowm                        = 0x7f0806bd;
    public static int msf_gg                                = 0x7f0806be;
    public static int msf_news                              = 0x7f0806bf;
    public static int msf_zj                                = 0x7f0806c0;
    public static int msg_dingdanxiaoxi                     = 0x7f0806c1;
    public static int msg_gegugonggao                       = 0x7f0806c2;
    public static int msg_gujiatixing                       = 0x7f0806c3;
    public static int msg_xiaomishu                         = 0x7f0806c4;
    public static int msg_xingutuisong                      = 0x7f0806c5;
    public static int mtrl_bottomsheet_drag_handle          = 0x7f0806c6;
    public static int mtrl_checkbox_button                  = 0x7f0806c7;
    /**
     * The two button names with a state pair sort around the icon names: button_checked_unchecked
     * comes before button_icon because 'c' is less than 'i', and button_unchecked_checked comes
     * after every button_icon_ name because 'u' is greater than 'i'.
     */
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f0806c8;
    public static int mtrl_checkbox_button_icon             = 0x7f0806c9;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0806ca;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0806cb;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0806cc;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0806cd;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0806ce;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0806cf;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f0806d0;
    public static int mtrl_dialog_background                = 0x7f0806d1;
    public static int mtrl_dropdown_arrow                   = 0x7f0806d2;
    public static int mtrl_ic_arrow_drop_down               = 0x7f0806d3;
    public static int mtrl_ic_arrow_drop_up                 = 0x7f0806d4;
    public static int mtrl_ic_cancel                        = 0x7f0806d5;
    public static int mtrl_ic_check_mark                    = 0x7f0806d6;
    public static int mtrl_ic_checkbox_checked              = 0x7f0806d7;
    public static int mtrl_ic_checkbox_unchecked            = 0x7f0806d8;
    public static int mtrl_ic_error                         = 0x7f0806d9;
    public static int mtrl_ic_indeterminate                 = 0x7f0806da;
    public static int mtrl_navigation_bar_item_background   = 0x7f0806db;
    public static int mtrl_popupmenu_background             = 0x7f0806dc;
    public static int mtrl_popupmenu_background_overlay     = 0x7f0806dd;
    /**
     * The ten mtrl_switch_thumb names run unbroken from 0x6de to 0x6e7, the plain thumb first
     * since it is a prefix of the others. The order is by the words after thumb_, so
     * checked_pressed and pressed_checked are separate entries 0x6e0 and 0x6e3.
     */
    public static int mtrl_switch_thumb                     = 0x7f0806de;
    public static int mtrl_switch_thumb_checked             = 0x7f0806df;
    public static int mtrl_switch_thumb_checked_pressed     = 0x7f0806e0;
    public static int mtrl_switch_thumb_checked_unchecked   = 0x7f0806e1;
    public static int mtrl_switch_thumb_pressed             = 0x7f0806e2;
    public static int mtrl_switch_thumb_pressed_checked     = 0x7f0806e3;
    public static int mtrl_switch_thumb_pressed_unchecked   = 0x7f0806e4;
    public static int mtrl_switch_thumb_unchecked           = 0x7f0806e5;
    public static int mtrl_switch_thumb_unchecked_checked   = 0x7f0806e6;
    public static int mtrl_switch_thumb_unchecked_pressed   = 0x7f0806e7;
    public static int mtrl_switch_track                     = 0x7f0806e8;
    public static int mtrl_switch_track_decoration          = 0x7f0806e9;
    public static int mtrl_tabs_default_indicator           = 0x7f0806ea;
    public static int mun_do_8_round_bg                     = 0x7f0806eb;
    public static int mun_do_8_round_bg_no_select           = 0x7f0806ec;
    public static int my_candle_bottom_full_screen          = 0x7f0806ed;
    public static int my_candle_bottom_full_screen_light    = 0x7f0806ee;
    public static int my_rq_close                           = 0x7f0806ef;
    public static int my_stock_cancel_order_icon            = 0x7f0806f0;
    public static int my_toast_center_bg                    = 0x7f0806f1;
    public static int mystock_add_group                     = 0x7f0806f2;
    public static int mystock_add_icon_day                  = 0x7f0806f3;
    public static int mystock_add_icon_night                = 0x7f0806f4;
    public static int mystock_addstock_btn_bg               = 0x7f0806f5;
    public static int mystock_addstock_btn_icon             = 0x7f0806f6;
    public static int mystock_bottom_dialog_bg_day          = 0x7f0806f7;
    public static int mystock_bottom_dialog_bg_night        = 0x7f0806f8;
    public static int mystock_edit_delete_day               = 0x7f0806f9;
    public static int mystock_edit_delete_night             = 0x7f0806fa;
    public static int mystock_edit_drag_day                 = 0x7f0806fb;
    public static int mystock_edit_drag_night               = 0x7f0806fc;
    public static int mystock_edit_icon_day                 = 0x7f0806fd;
    public static int mystock_edit_icon_night               = 0x7f0806fe;
    public static int mystock_edit_pop_bg                   = 0x7f0806ff;
    public static int mystock_edit_up_day                   = 0x7f080700;
    public static int mystock_guide_arrow_up                = 0x7f080701;
    public static int mystock_guide_arrow_up_green          = 0x7f080702;
    public static int mystock_ic_hold                       = 0x7f080703;
    public static int mystock_list_add_icon_day             = 0x7f080704;
    public static int mystock_list_add_icon_night           = 0x7f080705;
    public static int mystock_paixu_icon_center_day         = 0x7f080706;
    public static int mystock_paixu_icon_center_night       = 0x7f080707;
    public static int mystock_paixu_icon_down_day           = 0x7f080708;
    public static int mystock_paixu_icon_down_night         = 0x7f080709;
    public static int mystock_paixu_icon_up_day             = 0x7f08070a;
    public static int mystock_paixu_icon_up_night           = 0x7f08070b;
    public static int mystock_restore_sort_icon             = 0x7f08070c;
    public static int mystock_righttitle_bg_day_selector    = 0x7f08070d;
    public static int mystock_righttitle_bg_night_selector  = 0x7f08070e;
    public static int mystock_righttitle_bg_night_selector2 = 0x7f08070f;
    public static int mystock_set_icon_day                  = 0x7f080710;
    public static int mystock_set_icon_night                = 0x7f080711;
    public static int mystock_style_fenshi_day              = 0x7f080712;
    public static int mystock_style_fenshi_night            = 0x7f080713;
    public static int mystock_style_setting_day             = 0x7f080714;
    public static int mystock_style_setting_night           = 0x7f080715;
    public static int mystock_triangle_down                 = 0x7f080716;
    public static int mz_start                              = 0x7f080717;
    public static int navigation_empty_icon                 = 0x7f080718;
    public static int network_connect_state_error_dark      = 0x7f080719;
    public static int network_connect_state_error_light     = 0x7f08071a;
    public static int network_connect_state_right_arrows    = 0x7f08071b;
    public static int new_base_dialog_bg                    = 0x7f08071c;
    public static int new_base_icon_down_arrow              = 0x7f08071d;
    public static int new_base_icon_up_arrow                = 0x7f08071e;
    /**
     * new_home_index_dot_ names sit far from home_index_dot_ (0x71f against 0x3bc) because the
     * new_ prefix decides their place. A shared tail in a name does not bring entries together;
     * only a shared start does.
     */
    public static int new_home_index_dot_focused_day        = 0x7f08071f;
    public static int new_home_index_dot_focused_night      = 0x7f080720;
    public static int new_home_index_dot_normal_day         = 0x7f080721;
    public static int new_home_index_dot_normal_night       = 0x7f080722;
    public static int new_icon_clock                        = 0x7f080723;
    public static int new_stock_detail_guess                = 0x7f080724;
    public static int new_stock_detail_guess_night          = 0x7f080725;
    public static int new_stock_down_arrow                  = 0x7f080726;
    public static int new_stock_margin_down                 = 0x7f080727;
    public static int new_stock_margin_up                   = 0x7f080728;
    public static int new_stock_my_rq_close                 = 0x7f080729;
    /**
     * The three rating bar states sort as empty 0x72a, full 0x72b, half 0x72c, which is letter
     * order, not fill order; full and half are not ranked by amount.
     */
    public static int new_stock_rating_bar_empty            = 0x7f08072a;
    public static int new_stock_rating_bar_full             = 0x7f08072b;
    public static int new_stock_rating_bar_half             = 0x7f08072c;
    public static int new_stock_right_arrow                 = 0x7f08072d;
    public static int new_stock_sj_right                    = 0x7f08072e;
    public static int new_stock_up_arrow                    = 0x7f08072f;
    public static int new_stock_vip_china                   = 0x7f080730;
    public static int new_stock_vip_use_tip_bg              = 0x7f080731;
    public static int new_stock_zhongqian_select            = 0x7f080732;
    public static int new_stock_zhongqian_unselect          = 0x7f080733;
    public static int news_banner_indicator                 = 0x7f080734;
    public static int news_banner_indicator_night           = 0x7f080735;
    public static int news_banner_indicator_normal          = 0x7f080736;
    public static int news_banner_indicator_normal_night    = 0x7f080737;
    public static int news_bg_tm                            = 0x7f080738;
    public static int news_bt                               = 0x7f080739;
    public static int news_bt_down                          = 0x7f08073a;
    public static int news_bt_up                            = 0x7f08073b;
    public static int news_change_but_bg                    = 0x7f08073c;
    public static int news_change_but_bg_night              = 0x7f08073d;
    public static int news_change_buttom_bg                 = 0x7f08073e;
    public static int news_channel_title                    = 0x7f08073f;
    public static int news_channel_title_night              = 0x7f080740;
    public static int news_close                            = 0x7f080741;
    public static int news_collect_no                       = 0x7f080742;
    public static int news_collected                        = 0x7f080743;
    public static int news_common                           = 0x7f080744;
    public static int news_empty_page                       = 0x7f080745;
    public static int news_label_delete                     = 0x7f080746;
    public static int news_label_normal                     = 0x7f080747;
    public static int news_label_not_edit                   = 0x7f080748;
    public static int news_live_308_2_round_but_bg          = 0x7f080749;
    public static int news_live_80_333_2_round_but_bg       = 0x7f08074a;
    public static int news_live_blue_14_round_but_bg        = 0x7f08074b;
    public static int news_live_gray_14_round_but_bg        = 0x7f08074c;
    public static int news_live_jb_bg                       = 0x7f08074d;
    public static int news_live_jb_bg_night                 = 0x7f08074e;
    public static int news_live_share_bg                    = 0x7f08074f;
    public static int news_live_white_7_round_bg            = 0x7f080750;
    public static int news_live_white_7_round_bg_night      = 0x7f080751;
    public static int news_live_yg_bg                       = 0x7f080752;
    public static int news_live_yg_bg2                      = 0x7f080753;
    public static int news_live_yg_bg_night                 = 0x7f080754;
    public static int news_live_yg_bg_night2                = 0x7f080755;
    public static int news_main_txtsize_big                 = 0x7f080756;
    public static int news_main_txtsize_small               = 0x7f080757;
    public static int news_my_tab_bg                        = 0x7f080758;
    public static int news_my_tab_bg_night                  = 0x7f080759;
    public static int news_my_tab_text                      = 0x7f08075a;
    public static int news_my_tab_text_night                = 0x7f08075b;
    public static int news_pd_more                          = 0x7f08075c;
    public static int news_pd_more_night                    = 0x7f08075d;
    public static int news_round_add                        = 0x7f08075e;
    public static int news_round_delete                     = 0x7f08075f;
    public static int news_round_delete_night               = 0x7f080760;
    public static int news_shade_left                       = 0x7f080761;
    public static int news_shade_right                      = 0x7f080762;
    /**
     * Each subscibe state has a plain, an _en and an _hk form in that order, since the plain name
     * is a prefix and 'e' is less than 'h'. The false group takes 0x763 to 0x765 and the true
     * group 0x766 to 0x768.
     */
    public static int news_subscibe_false                   = 0x7f080763;
    public static int news_subscibe_false_en                = 0x7f080764;
    public static int news_subscibe_false_hk                = 0x7f080765;
    public static int news_subscibe_true                    = 0x7f080766;
    public static int news_subscibe_true_en                 = 0x7f080767;
    public static int news_subscibe_true_hk                 = 0x7f080768;
    public static int news_telegraph_hot_icon               = 0x7f080769;
    public static int news_telegraph_hot_icon_night         = 0x7f08076a;
    public static int news_telegraph_item_bg                = 0x7f08076b;
    public static int news_telegraph_item_bg_night          = 0x7f08076c;
    public static int news_telegraph_share_icon             = 0x7f08076d;
    public static int news_telegraph_share_icon_night       = 0x7f08076e;
    public static int news_title_rectangle_bgl              = 0x7f08076f;
    public static int news_up                               = 0x7f080770;
    public static int newstock_accont_dialog_bg             = 0x7f080771;
    public static int newstock_accont_dialog_night_bg       = 0x7f080772;
    public static int newstock_account_add                  = 0x7f080773;
    public static int newstock_account_head_bg              = 0x7f080774;
    public static int newstock_account_main_head_bg         = 0x7f080775;
    public static int newstock_account_mark                 = 0x7f080776;
    public static int newstock_account_no_data              = 0x7f080777;
    public static int newstock_account_other_head_bg        = 0x7f080778;
    public static int newstock_account_search               = 0x7f080779;
    public static int newstock_account_stock_change         = 0x7f08077a;
    public static int newstock_account_stock_delete         = 0x7f08077b;
    public static int newstock_admin_down                   = 0x7f08077c;
    public static int newstock_admin_up                     = 0x7f08077d;
    public static int newstock_analyse_chage_layout_night_bg = 0x7f08077e;
    public static int newstock_analyse_change_btn_bg        = 0x7f08077f;
    public static int newstock_analyse_change_btn_night     = 0x7f080780;
    public static int newstock_analyse_change_layout_bg     = 0x7f080781;
    public static int newstock_analyse_change_layout_night  = 0x7f080782;
    public static int newstock_analyse_change_type_choose_bg_day = 0x7f080783;
    public static int newstock_analyse_change_type_choose_bg_night = 0x7f080784;
    public static int newstock_blue_yuandian                = 0x7f080785;
    public static int newstock_but_blue                     = 0x7f080786;
    public static int newstock_but_gray                     = 0x7f080787;
    public static int newstock_calculator_icon              = 0x7f080788;
    public static int newstock_check_btn_close_black        = 0x7f080789;
    public static int newstock_check_btn_close_white        = 0x7f08078a;
    public static int newstock_check_btn_open_blue          = 0x7f08078b;
    public static int newstock_close_analyse                = 0x7f08078c;
    public static int newstock_close_analyse_dark           = 0x7f08078d;
    public static int newstock_close_analyse_night          = 0x7f08078e;
    /**
     * Here the _en form follows its own colour right away, giving dark 0x78f, dark_black 0x790,
     * dark_black_en 0x791, dark_white 0x792, dark_white_en 0x793, because the language suffix
     * comes after the colour word.
     */
    public static int newstock_home_dark                    = 0x7f08078f;
    public static int newstock_home_dark_black              = 0x7f080790;
    public static int newstock_home_dark_black_en           = 0x7f080791;
    public static int newstock_home_dark_white              = 0x7f080792;
    public static int newstock_home_dark_white_en           = 0x7f080793;
    /**
     * Names that share the _yuandian ending sort by the word before it, so they spread out: blue
     * 0x785, hongse 0x794, huangse 0x796, lanse 0x798, lvse 0x799 and zise 0x7a8.
     */
    public static int newstock_hongse_yuandian              = 0x7f080794;
    public static int newstock_hot                          = 0x7f080795;
    public static int newstock_huangse_yuandian             = 0x7f080796;
    public static int newstock_icon_new                     = 0x7f080797;
    public static int newstock_lanse_yuandian               = 0x7f080798;
    public static int newstock_lvse_yuandian                = 0x7f080799;
    public static int newstock_open_analyse                 = 0x7f08079a;
    public static int newstock_open_analyse_dark            = 0x7f08079b;
    public static int newstock_open_analyse_night           = 0x7f08079c;
    public static int newstock_pop_bg                       = 0x7f08079d;
    public static int newstock_radius_button_bg_day         = 0x7f08079e;
    public static int newstock_radius_button_bg_night       = 0x7f08079f;
    public static int newstock_renqi_day                    = 0x7f0807a0;
    public static int newstock_renqi_night                  = 0x7f0807a1;
    public static int newstock_sanjiao_up                   = 0x7f0807a2;
    public static int newstock_selector_check_btn_blue_day  = 0x7f0807a3;
    public static int newstock_selector_check_btn_blue_night = 0x7f0807a4;
    public static int newstock_share_card_bottom_round_rect = 0x7f0807a5;
    public static int newstock_share_card_top_round_rect    = 0x7f0807a6;
    public static int newstock_share_margin_watermark       = 0x7f0807a7;
    public static int newstock_zise_yuandian                = 0x7f0807a8;
    public static int newstockdetailbtnbg                   = 0x7f0807a9;
    public static int newstocktable_fire                    = 0x7f0807aa;
    public static int newstocktable_fire_half               = 0x7f0807ab;
    public static int newstocktablesaojiaoday               = 0x7f0807ac;
    public static int newstocktablesaojiaonight             = 0x7f0807ad;
    /**
     * Names that start with night_ group together near the end of the class, while names that end
     * in _night sit next to their day forms. Where a theme word appears in the name decides
     * whether such entries are neighbours.
     */
    public static int night_back_icon                       = 0x7f0807ae;
    public static int night_baojia_flash_gray               = 0x7f0807af;
    public static int night_baojia_red                      = 0x7f0807b0;
    public static int night_baojiao_green                   = 0x7f0807b1;
    public static int night_base_fixed_dot_focused          = 0x7f0807b2;
    public static int night_base_status_bar_bg              = 0x7f0807b3;
    /**
     * This is the largest value, 0x7f0807b4, with entry 0x07b4 = 7*256 + 180 = 1972. The span from
     * 790 to 1972 holds 1183 values; 1126 of them are fields here and 57 belong to no field in
     * this class.
     */
    public static int night_base_status_bar_bg_grey         = 0x7f0807b4;
}
