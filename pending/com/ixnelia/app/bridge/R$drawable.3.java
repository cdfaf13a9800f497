package com.ixnelia.app.bridge;

// Drawable resource identifiers.
public final class R$drawable {

    /**
     * Each value follows Android's 0xPPTTEEEE resource id layout: package byte 0x7f, type byte
     * 0x08 for drawables, and a 16-bit entry index. For example, 0x7f08064e splits into package
     * 0x7f, type 0x08 and entry 0x064e (1614). The ids must match the resource table packaged with
     * the app. A changed value makes a lookup return another drawable, or throw
     * Resources.NotFoundException when no entry has that id.
     */
    public static int market_select_broker_list_bg          = 0x7f08064e;
    /**
     * Each id is exactly one above the one before it, in name order, with no gaps or repeats. From
     * 0x7f08064e here to 0x7f0807b4 at the end, that is 0x166 + 1 = 359 entries, one per field. A
     * repeated value would make two names load the same drawable.
     */
    public static int market_sort_icon                      = 0x7f08064f;
    public static int market_stock_baojia_left_checked      = 0x7f080650;
    public static int market_stock_bottom_bar               = 0x7f080651;
    /**
     * Day and night looks use two separate ids, as with the _day/_night pairs throughout this
     * class. Nothing here chooses between them, so a caller has to pick the right one for the
     * current theme.
     */
    public static int market_stock_brief_block_bg_day       = 0x7f080652;
    public static int market_stock_brief_block_bg_night     = 0x7f080653;
    public static int market_stock_details_back             = 0x7f080654;
    public static int market_stock_details_teletext_bt      = 0x7f080655;
    public static int market_stock_discuss_input_bg         = 0x7f080656;
    public static int market_stock_discuss_praise_percent_progress = 0x7f080657;
    public static int market_stock_notice_detail_button_shape = 0x7f080658;
    /**
     * The twelve loading frames have consecutive ids, 0x7f080659 through 0x7f080664 (0x664 - 0x659
     * = 11). Frame n equals loading_01 + (n - 1) only while none of these values changes. Listing
     * the fields by name does not depend on that.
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
    /**
     * Names ending in _en have their own ids, separate from the base names. Choosing a variant by
     * language is left to the caller and does not happen through resource qualifiers on one id.
     * The same holds for the _hk variants further down.
     */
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
    /**
     * The suffix order here is _en_small, while its neighbours use _small_en. Code that builds a
     * field name from parts will not find this one.
     */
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
    /**
     * The mtrl_ and material_ names follow the Material Components drawable naming. Their ids sit
     * in the same 0x7f08 range as the app's own drawables, so they are addressed the same way.
     */
    public static int mtrl_bottomsheet_drag_handle          = 0x7f0806c6;
    public static int mtrl_checkbox_button                  = 0x7f0806c7;
    /**
     * Checkbox and switch drawables that name two states, such as checked_unchecked, are separate
     * entries from the single-state ones. Each state or transition has its own id.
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
    /**
     * The selector2 variant has its own id. Referencing the name without the 2 gives the other
     * drawable.
     */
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
     * The empty, full and half rating drawables are three independent ids, and any of them can be
     * passed wherever a drawable id is expected.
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
    public static int newstock_home_dark                    = 0x7f08078f;
    public static int newstock_home_dark_black              = 0x7f080790;
    public static int newstock_home_dark_black_en           = 0x7f080791;
    public static int newstock_home_dark_white              = 0x7f080792;
    public static int newstock_home_dark_white_en           = 0x7f080793;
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
    public static int night_back_icon                       = 0x7f0807ae;
    public static int night_baojia_flash_gray               = 0x7f0807af;
    public static int night_baojia_red                      = 0x7f0807b0;
    public static int night_baojiao_green                   = 0x7f0807b1;
    public static int night_base_fixed_dot_focused          = 0x7f0807b2;
    public static int night_base_status_bar_bg              = 0x7f0807b3;
    /**
     * This is the last drawable id here, 0x7f0807b4. Any further drawable in the same table would
     * take a higher entry index.
     */
    public static int night_base_status_bar_bg_grey         = 0x7f0807b4;
}
