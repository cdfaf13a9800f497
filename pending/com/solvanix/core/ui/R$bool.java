/*
 * Maps boolean resource names in this package to the integer ids used to look them up, one public
 * static int per resource. The only constructor is private, so the class can't be instantiated.
 * The fields carry ids, not the true or false values; those come from a lookup such as
 * Resources.getBoolean with the id. Because the fields are static and not final, they are shared,
 * mutable state: assigning one changes the id every reader sees from then on.
 */
package com.solvanix.core.ui;

public final class R$bool {
  private R$bool() {}

  /**
   * The first id, 0x7f050000, splits into top byte 0x7f, type byte 0x05 and entry 0x0000; every
   * field here shares the 0x7f05 prefix, so only the low 16 bits tell them apart.
   */
  public static int abc_action_bar_embed_tabs = 0x7f050000;

  public static int abc_config_actionMenuItemAllCaps = 0x7f050001;

  public static int broker_alone_independent_login = 0x7f050002;

  /**
   * Entries are not consecutive: the field above holds entry 0x0002 and this one 0x0004, so no id
   * may be reached by adding one to a neighbour.
   */
  public static int broker_support_updata_check = 0x7f050004;

  public static int enable_system_alarm_service_default = 0x7f050006;

  public static int enable_system_foreground_service_default = 0x7f050007;

  public static int enable_system_job_service_default = 0x7f050008;

  /**
   * Reading isBeta directly yields 0x7f050009, a nonzero int, not the flag; a test like isBeta !=
   * 0 is true whatever the resource holds, so read the flag through a boolean lookup with this id.
   */
  public static int isBeta = 0x7f050009;

  public static int isCanChangeConfigInApp = 0x7f05000a;

  public static int isDebugNeedSendToDingTalk = 0x7f05000b;

  public static int isFirstPublish = 0x7f05000c;

  public static int isGray = 0x7f05000d;

  public static int isNeedAIPOBook = 0x7f05000e;

  public static int isNeedSendToDingTalk = 0x7f05000f;

  public static int isNeedTradeRing = 0x7f050010;

  public static int is_a_stock_soucre_other = 0x7f050011;

  public static int is_always_light = 0x7f050012;

  public static int is_anpan_need_trade = 0x7f050013;

  public static int is_broker_need_account_book = 0x7f050014;

  /**
   * Ids rise with declaration order in this class, from 0x0000 up to 0x008c at the end; here
   * 0x0014 above is followed by 0x0016.
   */
  public static int is_default_night_skin = 0x7f050016;

  public static int is_domain_whitelist = 0x7f050017;

  public static int is_encrypt_uid_session = 0x7f050018;

  public static int is_first_open_apk_disclaimer_show_title = 0x7f050019;

  public static int is_have_biance = 0x7f05001b;

  public static int is_have_tip_on_contactview_bottom = 0x7f05001c;

  public static int is_iaisa_App = 0x7f05001d;

  public static int is_level2_gotrade = 0x7f05001e;

  public static int is_need_a_index_market = 0x7f05001f;

  public static int is_need_add_deviceid = 0x7f050020;

  public static int is_need_anpan = 0x7f050021;

  public static int is_need_checkroot = 0x7f050022;

  public static int is_need_feedback = 0x7f050023;

  /**
   * Like every field here, this one is not final, so it can't be a case label in a switch; compare
   * ids with if-else instead.
   */
  public static int is_need_httpsverify = 0x7f050025;

  public static int is_need_jump_news = 0x7f050026;

  public static int is_need_kf = 0x7f050027;

  public static int is_need_market_share = 0x7f050028;

  public static int is_need_news_red_dot = 0x7f050029;

  public static int is_need_newstock = 0x7f05002a;

  public static int is_need_newstock_eipobook = 0x7f05002b;

  public static int is_need_newstock_main_a = 0x7f05002c;

  public static int is_need_newstock_main_hk_gbrl = 0x7f05002d;

  public static int is_need_newstock_main_hk_hexinjianyao = 0x7f05002e;

  public static int is_need_newstock_main_usa = 0x7f05002f;

  public static int is_need_newstock_share = 0x7f050030;

  public static int is_need_newstock_subscribe = 0x7f050031;

  public static int is_need_online_buy = 0x7f050032;

  public static int is_need_recommands_news = 0x7f050033;

  public static int is_need_secure_screen = 0x7f050034;

  public static int is_need_setmzsm_nohk = 0x7f050035;

  public static int is_need_share = 0x7f050036;

  public static int is_need_show_Newscomment = 0x7f050037;

  public static int is_need_show_comment = 0x7f050038;

  public static int is_need_show_custom_market = 0x7f050039;

  public static int is_need_show_first_addmystock = 0x7f05003a;

  public static int is_need_show_margin = 0x7f05003b;

  public static int is_need_trade = 0x7f05003c;

  public static int is_need_trade_share = 0x7f05003d;

  public static int is_news_detail_need_share = 0x7f050040;

  public static int is_open_all_ark = 0x7f050041;

  public static int is_open_all_jingjishang = 0x7f050042;

  public static int is_open_all_pushtype_everyday = 0x7f050043;

  public static int is_open_all_pushtype_new_stock = 0x7f050044;

  public static int is_open_all_pushtype_zgtst = 0x7f050045;

  public static int is_open_brokerpush = 0x7f050046;

  public static int is_open_ggxt = 0x7f050047;

  public static int is_open_home = 0x7f050048;

  public static int is_open_jigouzhuizong = 0x7f050049;

  public static int is_open_push_huifuwode = 0x7f05004a;

  public static int is_open_pushtype_stock_pts = 0x7f05004b;

  public static int is_open_pushtype_tradesuccessful = 0x7f05004c;

  public static int is_open_pushtype_yidongleida = 0x7f05004d;

  public static int is_open_shzp = 0x7f05004e;

  public static int is_open_uat_service = 0x7f05004f;

  public static int is_open_xuangu = 0x7f050050;

  public static int is_showNightDayStatus = 0x7f050051;

  public static int is_showTips_app_background = 0x7f050052;

  public static int is_showTips_app_background_click_home = 0x7f050053;

  /**
   * Names keep their mixed case as written, such as is_show_Option here, and a lookup of a
   * resource by its name string must match that case exactly.
   */
  public static int is_show_Option = 0x7f050054;

  public static int is_show_aih = 0x7f050055;

  public static int is_show_anpan_brokerName = 0x7f050056;

  public static int is_show_banner_live_video_type = 0x7f050057;

  public static int is_show_contact_footer_text = 0x7f050058;

  public static int is_show_crypto = 0x7f050059;

  public static int is_show_crypto_etf_push = 0x7f05005a;

  public static int is_show_dingdanxiaoxi = 0x7f05005b;

  public static int is_show_disclaimer_text = 0x7f05005c;

  public static int is_show_english_setting = 0x7f05005d;

  public static int is_show_every_day_remind = 0x7f05005e;

  public static int is_show_exclusive_popwindow = 0x7f05005f;

  public static int is_show_hk_institutional_tracking = 0x7f050060;

  public static int is_show_hot_list = 0x7f050061;

  public static int is_show_hot_list_and_shzp_list = 0x7f050062;

  public static int is_show_hot_news = 0x7f050063;

  public static int is_show_international_version_style = 0x7f050064;

  public static int is_show_jigouhao = 0x7f050065;

  public static int is_show_jyq_remind = 0x7f050066;

  public static int is_show_jytx = 0x7f050067;

  public static int is_show_market_a_stock_etf_index = 0x7f050068;

  public static int is_show_message_center = 0x7f050069;

  public static int is_show_message_notification = 0x7f05006a;

  public static int is_show_msg_setting = 0x7f05006b;

  public static int is_show_newstock_msg = 0x7f05006c;

  public static int is_show_privacy_policy_hyperlinks = 0x7f05006d;

  public static int is_show_privacy_policy_text = 0x7f05006e;

  public static int is_show_qiyehao = 0x7f05006f;

  public static int is_show_shzp_list = 0x7f050070;

  public static int is_show_shzpmsg = 0x7f050071;

  public static int is_show_stock_diagnosis = 0x7f050072;

  public static int is_show_stock_remind = 0x7f050073;

  public static int is_show_transaction_list = 0x7f050074;

  public static int is_show_us_close_price = 0x7f050075;

  public static int is_show_xwzzmsg = 0x7f050076;

  public static int is_stock_detail_need_share = 0x7f050077;

  public static int is_support_https = 0x7f050078;

  public static int is_tradebook = 0x7f050079;

  /**
   * 0x7f05007c carries entry 124; the jump from 0x0079 above is another skip in the sequence.
   */
  public static int is_yitihua_App = 0x7f05007c;

  public static int mtrl_btn_textappearance_all_caps = 0x7f05007e;

  public static int newstockicon = 0x7f05007f;

  public static int privateMarket_is_UAT = 0x7f050080;

  public static int privateTrade_is_UAT = 0x7f050081;

  public static int showDynamicGuide = 0x7f050083;

  public static int support_market_bear_bull = 0x7f050084;

  public static int support_trade_sb = 0x7f050085;

  public static int support_trade_sha = 0x7f050086;

  public static int support_trade_shb = 0x7f050087;

  public static int support_trade_sza = 0x7f050088;

  public static int support_trade_szb = 0x7f050089;

  public static int use_new_trade_page = 0x7f05008b;

  /**
   * The last and largest id in this class is 0x7f05008c, entry 140, so every bool id here lies
   * between 0x7f050000 and 0x7f05008c inclusive.
   */
  public static int workmanager_test_configuration = 0x7f05008c;
}
