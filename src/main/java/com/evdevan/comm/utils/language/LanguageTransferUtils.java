/*
 * Loads a fixed set of UI texts from string resources into public fields of one shared instance,
 * so callers read a field instead of calling getString each time. The private constructor fills
 * every field from a Context, and the language of the texts is whatever that Context's resources
 * resolve to. getInstance(Context) builds the instance on first use and returns it unchanged after
 * that, while the no-argument getInstance and changeLanguage choose
 * BaseApplication.context_language when it is set and BaseApplication.baseContext otherwise.
 * changeLanguage replaces the shared instance with a freshly built one, so new texts reach only
 * code that fetches the instance again.
 */
package com.evdevan.comm.utils.language;

import android.content.Context;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;

/**
 * Common texts read once in the display language. After a language change the instance is
 * dropped (changeSkinUtils = null) and the next getInstance reads them again.
 */
public class LanguageTransferUtils {

    /** The current instance; null until first asked for or after a language change. */
    public static LanguageTransferUtils changeSkinUtils;

    /**
     * The fields are public and not final, so any caller can overwrite a text on the shared
     * instance, and every other reader then sees that value until another instance replaces this
     * one. Each field is set in the constructor, in an order unrelated to the order of these
     * declarations.
     */
    public String BASE_BILION;
    public String TAB_MONEY_FLOW;
    /** The bull/bear certificates' name (the "other" market page's entry). */
    public String NIUXIONG;
    /** The bull/bear page's index labels, its popup's captions and the million unit of its volumes. */
    public String NIU_XIONG_HENG_SHENG;
    /**
     * Nearly every field is filled from the resource with the same name in lowercase, as
     * NIU_XIONG_HENG_SHENG_JIA is from niu_xiong_heng_sheng_jia; the only exceptions are NIUXIONG
     * and NODATA.
     */
    public String NIU_XIONG_HENG_SHENG_JIA;
    public String STOCK_NIUZHENG;
    public String STOCK_XIONGZHENG;
    public String STOCK_TAKE_BACK_PRICE;
    public String STOCK_QI_ZHI_ZHANG_SHU;
    public String STOCK_JIE_HUO_LIANG;
    public String BASE_HUNDERD_MILION;
    public String SHU_JU_WEI_KONG;
    /**
     * Each numbered network-error variant, from BASE_NET_WORK_ERROR through BASE_NET_WORK_ERROR11,
     * is its own resource and field. Adding one means declaring a field here and assigning it in
     * the constructor, otherwise it stays null.
     */
    public String BASE_NET_WORK_ERROR5;
    public String BASE_DATA_ABOUTING;
    public String QING_QIU_WO_DE_ZIXUANSHIBAI;
    public String BASE_COLLECTING;
    public String BASE_COLLECT_ALREADY;
    public String BASE_CONNECT_SERIVCE_ERROR;
    /** The teletext page lost its connection to the market server. */
    public String DISCONNET_WITH_SERVICE;
    /** The capital flow's main inflow, retail inflow and main outflow (the stock page's flow pie labels). */
    public String ZHU_LI_LIU_RU;
    public String SHAN_HU_LIU_RU;
    public String ZHU_LI_LIU_CHU;
    public String BASE_DAY;
    public String BASE_TODAY;
    public String BASE_ENSURE;
    public String BASE_FAIL;
    public String BASE_FRIDAY;
    public String BASE_LAST_DATA;
    /** "Last updated: " before a refresh time. */
    public String ZUI_HOU_GENG_XIN;
    public String BASE_LOAD_MORE;
    /**
     * BASE_MILION, BASE_HUNDERD_MILION, BASE_BILION and BASE_WAN_BILION are separate unit texts;
     * this class only loads them and does no scaling of numbers itself.
     */
    public String BASE_MILION;
    public String BASE_MONDAY;
    public String BASE_MONTH;
    public String BASE_NET_WORK_ERROR;
    public String BASE_NET_WORK_ERROR3;
    public String BASE_WRONG;
    /** Price alerts: the change percentage must be nonzero and below 1000; at most 4 decimals. */
    public String ZHANG_JIA_NOTICE2;
    public String CAN_NOT_ENTRY_OUT_OF_4;
    /** "Log-in failed". */
    public String BASE_DENGLUSHIBAI;
    // News texts.
    public String BASE_CHANNEL_NO_NEWS;
    // Global market groups (the market list's exchange-rate group names).
    public String RMB_ZHONG_JIAN_JIA;
    public String COMMON_INDEX;
    public String BASE_CHANNEL_NO_NEWS2;
    public String BASE_NO_HOT_CHANNEL_RECOMMOND;
    public String BASE_ZAN_SUCCESS;
    public String BASE_ZAN_FAIL;
    public String COMMONT_FAIL_TRY_AGAIN;
    public String BASE_COLLECT_SUCCESS;
    public String BASE_NOT_COLLECT;
    public String BASE_LOAD_DATA_NO_DATA;
    public String BASE_LOAD_DATA_NO_DATA2;
    public String BASE_LOAD_DATA_NO_DATA3;
    public String BASE_LOAD_DATA_NO_DATA4;
    // The finance detail page's report tabs: all, annual, interim.
    public String MARKET_ALL;
    // The brief page's dividend header and the "outside/inside price range" suffixes.
    public String BASE_DIVIDEND_DATE;
    public String JIA_WAI;
    public String JIA_NEI;
    public String MARKET_YEAR_REPORT;
    public String MARKET_MIDDLE_REPORT;
    public String BASE_NET_WORK_ERROR11;
    public String BASE_NET_WORK_ERROR4;
    public String BASE_NET_WORK_ERROR6;
    public String BASE_PAY_SUCCESS;
    public String BASE_PAY_FAIL;
    /** A quotes application was accepted. */
    public String APPLY_SUCCESS;
    /** The quote-application pages of a user with no verified phone: the title, the link text and its log-out question. */
    public String BIND_PHONE_AND_GET_IN;
    public String LOGIN_AGIN;
    public String SHOULD_NEED_LOGOUT_ACCOUNT;
    public String BASE_NET_WORK_ERROR8;
    public String BASE_NET_WORK_ERROR7;
    public String SD_CARD_CAN_NOT_USE;
    public String BASE_GANGYUAN;
    public String BASE_RENMINBI;
    public String BASE_REPLY;
    public String BASE_REPLY2;
    public String BASE_REPLY3;
    public String BASE_REPLY4;
    public String BASE_SATURDAY;
    public String BASE_SUNDY;
    public String BASE_TUESDAY;
    public String BASE_TURSDAY;
    public String BASE_WAN_BILION;
    public String BASE_WEDNESDAY;
    /**
     * BASE_WEEK_1 to BASE_WEEK_7 are seven resources separate from the BASE_MONDAY to BASE_SUNDY
     * set; nothing here ties an index to a day, so that mapping is left to the callers.
     */
    public String BASE_WEEK_1;
    public String BASE_WEEK_2;
    public String BASE_WEEK_3;
    public String BASE_WEEK_4;
    public String BASE_WEEK_5;
    public String BASE_WEEK_6;
    public String BASE_WEEK_7;
    public String BASE_YEAR;
    public String CHONG_XIN_HUO_QU;
    public String CHONG_XIN_HUO_QU_60S;
    public String COMMONT_EMPTY_REWRITE;
    public String COMMONT_NUMBER;
    public String COMMONT_SUCCESS;
    public String FEN_ZHONG_QIAN;
    public String GANG_GANG;
    public String GETDATA_FAIL_TIPS2;
    public String GOU_MAI_TI_SHI;
    public String HUO_QU_YAN_ZHENG_MA;
    public String INPUT_PHONE_ERROR;
    public String SHOU_JI_HAO_BU_NENG_WEI_KONG;
    public String CHONG_XIN_FA_SONG;
    public String ALREADY_HAS;
    public String BIND_SUCCESS;
    public String SET_SUCCESS;
    public String SHOU_JI_GE_SHI_BZQ;
    public String QING_SHU_RU_YAN_ZHENG_MA;
    public String MI_MA_CHANGDU_ZAI_615_ZHIJIAN;
    public String NODATA;
    public String SHU_JU_DU_QU_CUO_WU;
    public String TRY_TO_CONNECT_SERVICE_FAIL;
    public String DOWN_LOAD_FINISH;
    public String XUANGU_TICAI_SHUJU_QINGQIU_SHIBAI;
    public String YI_XIAN_SHI_QUAN_BU_PL;
    /** The A-share market's name (the watchlist editing's section title). */
    public String A_STOCK;
    /** The stock comment screen's notices (StockFeedbackActivity). */
    public String PING_LUN_BU_NENG_WEI_KONG;
    /** The stock comment page's notice when a vote is changed again within a minute. */
    public String YOUR_OPINION_CHANGE_TOO_FAST;
    public String DISSCUSS_NUMBER_OUT_OF_LIMIT;
    public String ANSWER_SUCCESS;
    public String ANSWER_FAIL;
    public String COMMONT_SUCCESS2;
    public String COMMONT_FAIL2;

    /**
     * Every field comes from context.getString, which resolves against the Context's current
     * configuration, so the Context passed in fixes the language of the whole set. The Context is
     * not stored, so the instance keeps no reference to it. getString throws for an unknown
     * resource id rather than returning null, so a finished instance has a value in every field.
     * If the constructor fails, changeSkinUtils keeps whatever it held before.
     */
    private LanguageTransferUtils(Context context) {
        BASE_BILION = context.getString(R.string.base_bilion);
        A_STOCK = context.getString(R.string.a_stock);
        BASE_COLLECTING = context.getString(R.string.base_collecting);
        BASE_COLLECT_ALREADY = context.getString(R.string.base_collect_already);
        BASE_CONNECT_SERIVCE_ERROR = context.getString(R.string.base_connect_serivce_error);
        DISCONNET_WITH_SERVICE = context.getString(R.string.disconnet_with_service);
        ZHU_LI_LIU_RU = context.getString(R.string.zhu_li_liu_ru);
        SHAN_HU_LIU_RU = context.getString(R.string.shan_hu_liu_ru);
        ZHU_LI_LIU_CHU = context.getString(R.string.zhu_li_liu_chu);
        BASE_DAY = context.getString(R.string.base_day);
        BASE_TODAY = context.getString(R.string.base_today);
        BASE_ENSURE = context.getString(R.string.base_ensure);
        SHOU_JI_HAO_BU_NENG_WEI_KONG = context.getString(R.string.shou_ji_hao_bu_neng_wei_kong);
        CHONG_XIN_FA_SONG = context.getString(R.string.chong_xin_fa_song);
        ALREADY_HAS = context.getString(R.string.already_has);
        BIND_SUCCESS = context.getString(R.string.bind_success);
        SET_SUCCESS = context.getString(R.string.set_success);
        SHOU_JI_GE_SHI_BZQ = context.getString(R.string.shou_ji_ge_shi_bzq);
        QING_SHU_RU_YAN_ZHENG_MA = context.getString(R.string.qing_shu_ru_yan_zheng_ma);
        MI_MA_CHANGDU_ZAI_615_ZHIJIAN = context.getString(R.string.mi_ma_changdu_zai_615_zhijian);
        BASE_FAIL = context.getString(R.string.base_fail);
        BASE_FRIDAY = context.getString(R.string.base_friday);
        BASE_LAST_DATA = context.getString(R.string.base_last_data);
        ZUI_HOU_GENG_XIN = context.getString(R.string.zui_hou_geng_xin);
        BASE_LOAD_MORE = context.getString(R.string.base_load_more);
        BASE_MILION = context.getString(R.string.base_milion);
        BASE_MONDAY = context.getString(R.string.base_monday);
        BASE_MONTH = context.getString(R.string.base_month);
        BASE_NET_WORK_ERROR = context.getString(R.string.base_net_work_error);
        BASE_NET_WORK_ERROR3 = context.getString(R.string.base_net_work_error3);
        BASE_WRONG = context.getString(R.string.base_wrong);
        ZHANG_JIA_NOTICE2 = context.getString(R.string.zhang_jia_notice2);
        CAN_NOT_ENTRY_OUT_OF_4 = context.getString(R.string.can_not_entry_out_of_4);
        BASE_DENGLUSHIBAI = context.getString(R.string.base_denglushibai);
        BASE_CHANNEL_NO_NEWS = context.getString(R.string.base_channel_no_news);
        RMB_ZHONG_JIAN_JIA = context.getString(R.string.rmb_zhong_jian_jia);
        COMMON_INDEX = context.getString(R.string.common_index);
        BASE_CHANNEL_NO_NEWS2 = context.getString(R.string.base_channel_no_news2);
        BASE_NO_HOT_CHANNEL_RECOMMOND = context.getString(R.string.base_no_hot_channel_recommond);
        BASE_ZAN_SUCCESS = context.getString(R.string.base_zan_success);
        BASE_ZAN_FAIL = context.getString(R.string.base_zan_fail);
        COMMONT_FAIL_TRY_AGAIN = context.getString(R.string.commont_fail_try_again);
        BASE_COLLECT_SUCCESS = context.getString(R.string.base_collect_success);
        BASE_NOT_COLLECT = context.getString(R.string.base_not_collect);
        BASE_LOAD_DATA_NO_DATA = context.getString(R.string.base_load_data_no_data);
        BASE_LOAD_DATA_NO_DATA2 = context.getString(R.string.base_load_data_no_data2);
        BASE_LOAD_DATA_NO_DATA3 = context.getString(R.string.base_load_data_no_data3);
        BASE_LOAD_DATA_NO_DATA4 = context.getString(R.string.base_load_data_no_data4);
        MARKET_ALL = context.getString(R.string.market_all);
        BASE_DIVIDEND_DATE = context.getString(R.string.base_dividend_date);
        JIA_WAI = context.getString(R.string.jia_wai);
        JIA_NEI = context.getString(R.string.jia_nei);
        MARKET_YEAR_REPORT = context.getString(R.string.market_year_report);
        MARKET_MIDDLE_REPORT = context.getString(R.string.market_middle_report);
        BASE_NET_WORK_ERROR11 = context.getString(R.string.base_net_work_error11);
        BASE_NET_WORK_ERROR4 = context.getString(R.string.base_net_work_error4);
        BASE_NET_WORK_ERROR6 = context.getString(R.string.base_net_work_error6);
        BASE_PAY_SUCCESS = context.getString(R.string.base_pay_success);
        BASE_PAY_FAIL = context.getString(R.string.base_pay_fail);
        APPLY_SUCCESS = context.getString(R.string.apply_success);
        BIND_PHONE_AND_GET_IN = context.getString(R.string.bind_phone_and_get_in);
        LOGIN_AGIN = context.getString(R.string.login_agin);
        SHOULD_NEED_LOGOUT_ACCOUNT = context.getString(R.string.should_need_logout_account);
        BASE_NET_WORK_ERROR8 = context.getString(R.string.base_net_work_error8);
        BASE_NET_WORK_ERROR7 = context.getString(R.string.base_net_work_error7);
        SD_CARD_CAN_NOT_USE = context.getString(R.string.sd_card_can_not_use);
        BASE_GANGYUAN = context.getString(R.string.base_gangyuan);
        BASE_RENMINBI = context.getString(R.string.base_renminbi);
        BASE_REPLY = context.getString(R.string.base_reply);
        BASE_REPLY2 = context.getString(R.string.base_reply2);
        BASE_REPLY3 = context.getString(R.string.base_reply3);
        BASE_REPLY4 = context.getString(R.string.base_reply4);
        BASE_SATURDAY = context.getString(R.string.base_saturday);
        BASE_SUNDY = context.getString(R.string.base_sundy);
        BASE_TUESDAY = context.getString(R.string.base_tuesday);
        BASE_TURSDAY = context.getString(R.string.base_tursday);
        BASE_WAN_BILION = context.getString(R.string.base_wan_bilion);
        BASE_WEDNESDAY = context.getString(R.string.base_wednesday);
        BASE_WEEK_1 = context.getString(R.string.base_week_1);
        BASE_WEEK_2 = context.getString(R.string.base_week_2);
        BASE_WEEK_3 = context.getString(R.string.base_week_3);
        BASE_WEEK_4 = context.getString(R.string.base_week_4);
        BASE_WEEK_5 = context.getString(R.string.base_week_5);
        BASE_WEEK_6 = context.getString(R.string.base_week_6);
        BASE_WEEK_7 = context.getString(R.string.base_week_7);
        BASE_YEAR = context.getString(R.string.base_year);
        CHONG_XIN_HUO_QU = context.getString(R.string.chong_xin_huo_qu);
        CHONG_XIN_HUO_QU_60S = context.getString(R.string.chong_xin_huo_qu_60s);
        COMMONT_EMPTY_REWRITE = context.getString(R.string.commont_empty_rewrite);
        COMMONT_NUMBER = context.getString(R.string.commont_number);
        COMMONT_SUCCESS = context.getString(R.string.commont_success);
        FEN_ZHONG_QIAN = context.getString(R.string.fen_zhong_qian);
        GANG_GANG = context.getString(R.string.gang_gang);
        GETDATA_FAIL_TIPS2 = context.getString(R.string.getdata_fail_tips2);
        GOU_MAI_TI_SHI = context.getString(R.string.gou_mai_ti_shi);
        HUO_QU_YAN_ZHENG_MA = context.getString(R.string.huo_qu_yan_zheng_ma);
        INPUT_PHONE_ERROR = context.getString(R.string.input_phone_error);
        // Reads the same resource as BASE_LOAD_DATA_NO_DATA4, so the two fields always hold the
        // same text, and editing that resource changes both.
        NODATA = context.getString(R.string.base_load_data_no_data4);
        SHU_JU_DU_QU_CUO_WU = context.getString(R.string.shu_ju_du_qu_cuo_wu);
        TRY_TO_CONNECT_SERVICE_FAIL = context.getString(R.string.try_to_connect_service_fail);
        DOWN_LOAD_FINISH = context.getString(R.string.down_load_finish);
        XUANGU_TICAI_SHUJU_QINGQIU_SHIBAI = context.getString(R.string.xuangu_ticai_shuju_qingqiu_shibai);
        YI_XIAN_SHI_QUAN_BU_PL = context.getString(R.string.yi_xian_shi_quan_bu_pl);
        TAB_MONEY_FLOW = context.getString(R.string.tab_money_flow);
        // Reads niuxiongzheng rather than a resource named after the field, so a search by the
        // field's name will not find the resource.
        NIUXIONG = context.getString(R.string.niuxiongzheng);
        NIU_XIONG_HENG_SHENG = context.getString(R.string.niu_xiong_heng_sheng);
        NIU_XIONG_HENG_SHENG_JIA = context.getString(R.string.niu_xiong_heng_sheng_jia);
        STOCK_NIUZHENG = context.getString(R.string.stock_niuzheng);
        STOCK_XIONGZHENG = context.getString(R.string.stock_xiongzheng);
        STOCK_TAKE_BACK_PRICE = context.getString(R.string.stock_take_back_price);
        STOCK_QI_ZHI_ZHANG_SHU = context.getString(R.string.stock_qi_zhi_zhang_shu);
        STOCK_JIE_HUO_LIANG = context.getString(R.string.stock_jie_huo_liang);
        BASE_HUNDERD_MILION = context.getString(R.string.base_hunderd_milion);
        SHU_JU_WEI_KONG = context.getString(R.string.shu_ju_wei_kong);
        BASE_NET_WORK_ERROR5 = context.getString(R.string.base_net_work_error5);
        BASE_DATA_ABOUTING = context.getString(R.string.base_data_abouting);
        QING_QIU_WO_DE_ZIXUANSHIBAI = context.getString(R.string.qing_qiu_wo_de_zixuanshibai);
        PING_LUN_BU_NENG_WEI_KONG = context.getString(R.string.ping_lun_bu_neng_wei_kong);
        YOUR_OPINION_CHANGE_TOO_FAST = context.getString(R.string.your_opinion_change_too_fast);
        DISSCUSS_NUMBER_OUT_OF_LIMIT = context.getString(R.string.disscuss_number_out_of_limit);
        ANSWER_SUCCESS = context.getString(R.string.answer_success);
        ANSWER_FAIL = context.getString(R.string.answer_fail);
        COMMONT_SUCCESS2 = context.getString(R.string.commont_success2);
        COMMONT_FAIL2 = context.getString(R.string.commont_fail2);
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one instance. The context
     * argument is used only when no instance exists yet and is ignored on later calls, so passing
     * a Context set to another language here does not switch the texts; changeLanguage does that.
     */
    public static synchronized LanguageTransferUtils getInstance(Context context) {
        // Setting the public field to null from outside makes the next call here build a fresh
        // instance from whatever Context is passed then.
        if (changeSkinUtils == null) {
            changeSkinUtils = new LanguageTransferUtils(context);
        }
        return changeSkinUtils;
    }

    /** Reads the texts in the language the UI shows (BaseApplication.context_language when set). */
    /** After a language switch: the texts are read again in the new language. */
    public static synchronized void changeLanguage() {
        // The language Context wins whenever it is non-null, and baseContext is the fallback. For
        // example, once context_language has been set, the texts come from it; while it is still
        // null, they follow baseContext's configuration. Unlike getInstance, this builds a new
        // instance even when one already exists, and callers that kept a reference to the old
        // instance keep its old texts.
        Context context = BaseApplication.context_language != null ? BaseApplication.context_language : BaseApplication.baseContext;
        // The new instance is assigned only after its constructor has finished, and callers that
        // go through getInstance take the same class lock, so they get either the old complete set
        // or the new one.
        changeSkinUtils = new LanguageTransferUtils(context);
    }

    /**
     * Not synchronized itself, but it hands off to the synchronized getInstance(Context), so the
     * check for an existing instance still runs under the class lock.
     */
    public static LanguageTransferUtils getInstance() {
        // Uses the same Context choice as changeLanguage, but that Context matters only when no
        // instance exists yet; after that, the current instance is returned whatever
        // context_language holds.
        Context context = BaseApplication.context_language != null ? BaseApplication.context_language : BaseApplication.baseContext;
        return getInstance(context);
    }
}
