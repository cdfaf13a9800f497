package com.evdevan.versionb.common;

import android.content.Context;
import android.content.res.Resources;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;

/**
 * Build settings of the broker (version B) edition, kept as resources (values/comm.xml) so a
 * build can change them.
 */
public class VersionBConfig {

    private static Resources res() {
        return BaseApplication.baseContext.getResources();
    }

    /** The crypto pages offer the Binance exchange. */
    public static boolean isHaveBiance() {
        return res().getBoolean(R.bool.is_have_biance);
    }

    /** The data pages end with the "report a data error" feedback row. */
    public static boolean isShowFeedbackip() {
        return res().getBoolean(R.bool.versionb_show_feedback_tip);
    }

    /** The home page lists the brokers' transaction ranking. */
    public static boolean isShowTransactionList() {
        return res().getBoolean(R.bool.versionb_show_transaction_list);
    }

    /** The screen is kept on by default (the settings' "keep the screen on"). */
    public static boolean isAlwaysLight() {
        return res().getBoolean(R.bool.is_always_light);
    }

    /** The settings offer the message settings (in builds other than the trade-book one). */
    public static boolean isShowMsgSetting() {
        return res().getBoolean(R.bool.is_show_msg_setting);
    }

    /** The build offers switching to the UAT (test) servers, with their debug information. */
    public static boolean isOpenUATService(Context context) {
        return context.getResources().getBoolean(R.bool.is_open_uat_service);
    }

    /** The home page shows the HK school (GGXT) block. */
    public static boolean isShowGGXT(Context context) {
        return context.getResources().getBoolean(R.bool.versionb_show_ggxt);
    }

    /** The first-start disclaimer dialog is shown. */
    public static boolean isShowDisclaimer() {
        return res().getBoolean(R.bool.versionb_show_disclaimer);
    }

    /** The first-start privacy-policy dialog is shown. */
    public static boolean isShowPrivacyPolicy() {
        return res().getBoolean(R.bool.versionb_show_privacy_policy);
    }

    /** The quote pages' blocks may be shared (their share buttons show). */
    public static boolean isNeedMarketShare() {
        return res().getBoolean(R.bool.versionb_need_market_share);
    }

    /** The splash screen warns on rooted devices. */
    public static boolean isNeedCheckRoot() {
        return res().getBoolean(R.bool.versionb_need_check_root);
    }

    /** The new-stock pages show the HK grey-market calendar (and the home marquee its update notice). */
    public static boolean isNeedNewStockMainHKGBRL() {
        return res().getBoolean(R.bool.is_need_newstock_main_hk_gbrl);
    }

    /** Banners of the live and video-programme kinds are shown (else only to trade-book users). */
    public static boolean isShowBannerLiveVideType() {
        return res().getBoolean(R.bool.is_show_banner_live_video_type);
    }

    /** The HK new-stock pages show the core briefing (the applications' popularity flames). */
    public static boolean isNeedNewStockMainHkHeXinJianYao() {
        return res().getBoolean(R.bool.is_need_newstock_main_hk_hexinjianyao);
    }

    /** The broker (by its key) offers no EIPO subscription in the app. */
    public static boolean isNoSpportEipo(String brokerKey) {
        return java.util.Arrays.asList(res().getStringArray(R.array.versionb_no_support_eipo_brokers)).contains(brokerKey);
    }

    /** The exclusive-settings pop-up may be shown. */
    public static boolean isShowExclusivePopWindow() {
        return res().getBoolean(R.bool.versionb_show_exclusive_pop_window);
    }

    /** The quote disclaimer is the custom-market one (its screen then fetches no server text). */
    public static boolean isNeedShowCustomMarket() {
        return res().getBoolean(R.bool.versionb_need_show_custom_market);
    }

    /** The quote disclaimer is the text without Hong Kong (about_mzsm_nohk) instead of the server's. */
    public static boolean isNeedSetMZSMNoHK() {
        return res().getBoolean(R.bool.versionb_need_set_mzsm_nohk);
    }

    /** The contact screen ends with the broker's footer text (string <broker_key>_contact_footer_text). */
    public static boolean isShowContactFooterText() {
        return res().getBoolean(R.bool.versionb_show_contact_footer_text);
    }

    /** US quotes show the closing price. */
    public static boolean isShowUSClosePrice() {
        return res().getBoolean(R.bool.versionb_show_us_close_price);
    }

    /** The app has the home tab. */
    public static boolean isOpenHomePage() {
        return res().getBoolean(R.bool.versionb_open_home_page);
    }

    /** The main tabs' title bars have the customer-service button. */
    public static boolean isNeedKeFu() {
        return res().getBoolean(R.bool.versionb_need_kefu);
    }

    /** The new-stock pages load their subscription ads (which also give the IPO page's address). */
    public static boolean isNeedNewStockSubscribe() {
        return res().getBoolean(R.bool.versionb_need_new_stock_subscribe);
    }

    /** The app has the trade entry. */
    public static boolean isNeedTrade() {
        return res().getBoolean(R.bool.versionb_need_trade);
    }

    /** The app servers are reached over HTTPS. */
    public static boolean isSupportHttps() {
        return res().getBoolean(R.bool.versionb_support_https);
    }

    /** English can be chosen as language. */
    public static boolean isShowEnglishSetting() {
        return res().getBoolean(R.bool.versionb_show_english_setting);
    }

    /** The message centre is shown. */
    public static boolean isShowMessageCenter() {
        return res().getBoolean(R.bool.versionb_show_message_center);
    }

    /** The first add-to-watch-list tip is shown. */
    public static boolean isNeedShowFirstAddMystock() {
        return res().getBoolean(R.bool.versionb_need_show_first_add_mystock);
    }

    /** Screens are protected from screenshots. */
    public static boolean isNeedSecureScreen() {
        return res().getBoolean(R.bool.versionb_need_secure_screen);
    }

    /** Option quotes are shown. */
    public static boolean isShowOption() {
        return res().getBoolean(R.bool.versionb_show_option);
    }

    /** HTTPS certificates are checked against the app's own list. */
    public static boolean isNeedHttpsVerify() {
        return res().getBoolean(R.bool.versionb_need_https_verify);
    }

    /** The level-2 entry leads to the trade module. */
    public static boolean isLevel2GoTrade() {
        return res().getBoolean(R.bool.versionb_level2_go_trade);
    }

    /** The dark-pool (anpan) entry may be shown. */
    public static boolean isCanShowHuiLiAnpan() {
        return res().getBoolean(R.bool.versionb_can_show_huilianpan);
    }

    /** A tip is shown when the app goes to the background. */
    public static boolean isShowTipsAppBackground() {
        return res().getBoolean(R.bool.versionb_show_tips_app_background);
    }

    /** The background tip is also shown on the home key. */
    public static boolean isShowTipsAppBackgroundClickHome() {
        return res().getBoolean(R.bool.versionb_show_tips_app_background_click_home);
    }

    public static boolean isDefaultNightSkin(Context context) {
        return context.getResources().getBoolean(R.bool.versionb_default_night_skin);
    }

    /** Kind of root warning: 2 lets the user go on, other values only warn. */
    public static int getShowRootTipCount() {
        return res().getInteger(R.integer.versionb_show_root_tip_count);
    }

    /** The search page shows the hot lists (SearchBillBoardFragment's hot cards). */
    public static boolean isShowHotList() {
        return res().getBoolean(R.bool.versionb_show_hot_list);
    }

    /** The search page shows the sweep/dump lists. */
    public static boolean isShowSHZPList() {
        return res().getBoolean(R.bool.versionb_show_shzp_list);
    }

    /** The search page shows the lists' pager: either list is on. */
    public static boolean isShowHotListAndSHZPList() {
        return isShowHotList() || isShowSHZPList();
    }

    /** The news search page shows the hot news. */
    public static boolean isShowHotNews() {
        return res().getBoolean(R.bool.versionb_show_hot_news);
    }

    /** News and charts offer sharing. */
    public static boolean isNeedShare() {
        return res().getBoolean(R.bool.versionb_need_share);
    }

    /** The news detail screen shows its comment bar. */
    public static boolean isShowNewsCommnet() {
        return res().getBoolean(R.bool.versionb_show_news_comment);
    }

    /** The A-share market page shows the A-share ETFs (510050, 159901, 159915) instead of the indices. */
    public static boolean isNeedShowMarketAStockETFIndex() {
        return res().getBoolean(R.bool.versionb_need_show_market_astock_etf_index);
    }

    /** The A-share indices come from another source, which the market page notes under them. */
    public static boolean isAStockIndexOtherSoucre() {
        return res().getBoolean(R.bool.versionb_astock_index_other_source);
    }

    /** Grey-market (anpan) stocks can be traded from the stock page. */
    public static boolean isAnpanNeedTrade() {
        return res().getBoolean(R.bool.versionb_anpan_need_trade);
    }

    /** The stock page shows the stock-diagnosis tab. */
    public static boolean isShowStockDiagnosis() {
        return res().getBoolean(R.bool.versionb_show_stock_diagnosis);
    }

    /** Institution tracking has its HK (shareholder) page beside the US 13F one. */
    public static boolean isShowHKInstitutionalTracking() {
        return res().getBoolean(R.bool.versionb_show_hk_institutional_tracking);
    }

    /** The broker edition offers the push subscriptions (e.g. of institutions' position changes). */
    public static boolean isOpenBrokerPush() {
        return res().getBoolean(R.bool.versionb_open_broker_push);
    }

    /** The stock page and the broker personal centre show the "my follows" (enterprise) entry. */
    public static boolean isShowStockQYHIcon() {
        return res().getBoolean(R.bool.versionb_show_stock_qyh_icon);
    }

    /** The market-data services are bought online in the app (else the broker's customer service opens them). */
    public static boolean isNeedStockOnlineBuy() {
        return res().getBoolean(R.bool.versionb_need_stock_online_buy);
    }

    /** The stock page shows an HK stock's dual (HKD/RMB) counter badge and row. */
    public static boolean isNeedHKDualCounter() {
        return res().getBoolean(R.bool.versionb_need_hk_dual_counter);
    }

    /** The broker (its key) offers no new-stock subscription (eIPO) in the app. */
    public static boolean isNoNewEipo(String brokerKey) {
        return java.util.Arrays.asList(res().getStringArray(R.array.versionb_no_new_eipo_brokers)).contains(brokerKey);
    }

    /** The web pages get the device id (deviceid=) added to their address. */
    public static boolean isNeedAddDeviceID() {
        return res().getBoolean(R.bool.versionb_need_add_device_id);
    }

    /** The stock page's bottom bar offers sharing. */
    public static boolean isStockDetailNeedShare() {
        return res().getBoolean(R.bool.versionb_stock_detail_need_share);
    }

    /** The stock page's bottom bar offers the stock's comments. */
    public static boolean isShowStockCommnet() {
        return res().getBoolean(R.bool.versionb_show_stock_comment);
    }

    /** The stock page's bottom bar offers the price reminder. */
    public static boolean isShowStockRemind() {
        return res().getBoolean(R.bool.versionb_show_stock_remind);
    }

    /** The broker queue of a grey-market (anpan) stock shows the brokers' names. */
    public static boolean isShowAnpanBrokerName() {
        return res().getBoolean(R.bool.versionb_show_anpan_broker_name);
    }
}
