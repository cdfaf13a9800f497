package com.ixnelia.app.bridge;

/**
 * Holds drawable resource IDs as public static int fields. None of them is final, so none is a
 * compile-time constant. Java will not accept them as switch case labels, so callers that branch
 * on them must use if/else comparisons. Callers also read the stored value at run time rather than
 * copying the number into their own class files. Every value shown has the upper 16 bits 0x7f08,
 * so any map or set keyed on these IDs must keep the full int. Narrowing to a byte would merge
 * distinct entries: 0x7f0804bb and 0x7f0805bb both become 0xbb.
 */
public final class R$drawable {

    /**
     * Fields are listed in ascending character order of their names, and values rise in that same
     * order. The sort is by character, not by meaning. A double underscore sorts before a single
     * one ('_' is below 'l'), which is why ic_stock_track_jjsbl__tips_light (0x7f0804bb) comes
     * before ic_stock_track_jjsbl_light (0x7f0804bd).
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
     * Values are not contiguous. ic_title_bar_shuoming_night is 0x7f0804c7, but the next field
     * here is 0x7f0804ca, a step of 3. No ID should be reached from another by adding an offset;
     * refer to each by its own field.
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
    public static int icon_base_share_and_login_type_facebook = 0x7f0804d8;
    public static int icon_base_share_and_login_type_google = 0x7f0804d9;
    public static int icon_base_share_and_login_type_qq = 0x7f0804da;
    public static int icon_base_share_and_login_type_twitter = 0x7f0804db;
    public static int icon_base_share_and_login_type_wechat = 0x7f0804dc;
    public static int icon_base_share_and_login_type_weibo = 0x7f0804dd;
    public static int icon_base_share_type_wechat_moments = 0x7f0804de;
    public static int icon_base_share_type_whatsapp = 0x7f0804df;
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
     * Here the night variant comes before the day one. icon_home_news_default_night_tg8 is
     * 0x7f080500 and icon_home_news_default_tg8 is 0x7f080501, because "night" sorts before "tg8".
     * So "night = day + 1" holds for many pairs in this class but not for this one. Choose the
     * variant by field name.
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
    /**
     * Three IDs share this stem: icon_search (0x7f08053a), icon_search_day (0x7f08053b) and
     * icon_search_night (0x7f08053c). The plain name and the _day name are distinct IDs, so code
     * switching between light and dark images must name the one it means.
     */
    public static int icon_search_day = 0x7f08053b;
    public static int icon_search_night = 0x7f08053c;
    public static int icon_shai_xuan = 0x7f08053d;
    public static int icon_share_app = 0x7f08053e;
    public static int icon_simulated_trade = 0x7f08053f;
    /**
     * Another step larger than one. icon_simulated_trade is 0x7f08053f and icon_tips is
     * 0x7f080543, a difference of 4.
     */
    public static int icon_tips = 0x7f080543;
    public static int icon_tips_night = 0x7f080544;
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
     * A step of 8 here. key_sell_hk is 0x7f080595 and kline_minute_bg is 0x7f08059d.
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
     * These suffixes are zero-padded, so text order matches numeric order within this run.
     * margin_bg10 is 0x7f0805eb, nine above margin_bg01 at 0x7f0805e2.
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
    public static int margin_choose1 = 0x7f0805ec;
    /**
     * Unpadded numeric suffixes sort as text. margin_choose10 (0x7f0805ed) sits between
     * margin_choose1 (0x7f0805ec) and margin_choose2 (0x7f0805ee). An index n therefore cannot be
     * turned into an ID as margin_choose1 + (n - 1): for n = 2 that gives margin_choose10.
     */
    public static int margin_choose10 = 0x7f0805ed;
    public static int margin_choose2 = 0x7f0805ee;
    public static int margin_choose3 = 0x7f0805ef;
    public static int margin_choose4 = 0x7f0805f0;
    public static int margin_choose5 = 0x7f0805f1;
    public static int margin_choose6 = 0x7f0805f2;
    public static int margin_choose7 = 0x7f0805f3;
    public static int margin_choose8 = 0x7f0805f4;
    public static int margin_choose9 = 0x7f0805f5;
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
    public static int margin_un_choose_guess_point = 0x7f080605;
    public static int margin_un_choose_point = 0x7f080606;
    public static int margin_unchoose1 = 0x7f080607;
    /**
     * The same text ordering applies here. margin_unchoose10 is 0x7f080608, one above
     * margin_unchoose1 at 0x7f080607, and margin_unchoose2 follows at 0x7f080609.
     */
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
     * Text order also puts market_point_sma5 (0x7f080648) after market_point_sma20 (0x7f080647).
     * Any list of these IDs meant to follow the numbers 5, 10, 20 has to be built by name, not
     * from value order.
     */
    public static int market_point_sma10 = 0x7f080646;
    public static int market_point_sma20 = 0x7f080647;
    public static int market_point_sma5 = 0x7f080648;
    public static int market_popwindow_item_bg = 0x7f080649;
    public static int market_rb_left_day_bg = 0x7f08064a;
    public static int market_rb_left_night_bg = 0x7f08064b;
    public static int market_rb_right_day_bg = 0x7f08064c;
    public static int market_rb_right_night_bg = 0x7f08064d;
}
