/*
 * Holds app-wide mutable state as static fields: server-based protocol pages, broker and account
 * switches, paid-quote package data and prompt flags, which other code reads and writes directly.
 * fetchDownloadUrl seeds a default download address in shared preferences. It then asks the
 * server's Download config and, when the call succeeds, stores the first entry's url over it.
 * buildMarketTabs walks the market array resource in order and turns each known key into a
 * MarketTab, filtered by preference flags from isFlagEnabled and by authority checks.
 * isFlagEnabled treats a missing flag as enabled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.quotes.bean.MarketTab;
import com.velverio.market.service.home.response.ResponseBrokerConfig;
import com.velverio.market.service.payService.response.ResponsePricesPayConfig;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用 Tab 配置信息
 */
public abstract class MarketTabConfig {

    /**
     * These strings are built once, when the class is first initialised, from the servers
     * ServerManager reports at that moment; later server changes do not reach them.
     */
    public static final String USER_AGREEMENT = ServerManager.getInstance().getPayServer() + "/Protocol/UserAgreement.html";
    public static final String PRIVACY_POLICY = ServerManager.getInstance().getPayServer() + "/Protocol/PrivacyPolicy.html";

    /**
     * The relative path is appended straight to getCouldH5Server() with no separator added.
     */
    public static final String RESEARCH_REPORT_DETAIL_GUTONG = ServerManager.getInstance().getCouldH5Server() + "aiporecord/personInfo.html?hideShareBtn=1";
    public static final String USER_AGREEMENT_INTER = ServerManager.getInstance().getCouldH5Server() + "inter-agreement/UserAgreement.html";
    public static final String PRIVACY_POLICY_INTER = ServerManager.getInstance().getCouldH5Server() + "inter-agreement/PrivacyPolicy.html";
    public static int app_connect_type;
    public static String app_version = "";
    public static String app_device_tye = "";
    public static int app_show_market = 0;
    public static String app_first_show_market_type = "1";
    public static String app_trade_type = "-1";

    public static String
            BROKER_TYPE = "-1";
    public static String brokerId = "";
    public static int rateType;
    /** The night-session (anpan) type chosen on the stock page: 0 none yet, 1 HuiLi, 2 Futu, 3 TGM. */
    public static int anpanType;
    /** The stock page's night-session switch state; the quote tab resets it when it closes or the type changes. */
    public static boolean anpanSwitchFlag;
    public static int RateVisible;
    public static int newVipKey;
    public static boolean auth3rd = false;
    public static boolean upgradeUseLib = false;
    public static double rate;
    public static boolean isBrokerVolMarket = false;
    public static boolean isSameName = false;
    /** Set once the quote tab's trade-detail list has loaded its latest page; a stock switch then keeps the rows until the next page replaces them. */
    public static boolean tradeDetailLoaded;
    public static int marketHSStatus;
    public static int marketHKStatus;
    public static int marketUSStatus;
    public static String cryptoMarketType;
    public static String AGENT_URL;
    public static String mainAccountNo;
    public static String autoExposureStr;
    public static String autoExposureStrM;
    public static String fdMortgageCBTypeStr;
    public static String fdMortgageCBTypeStrM;
    public static String hiddenSurplusStr;
    public static String hiddenSurplusStrM;
    public static String email;
    public static String ver;
    public static String appid;
    public static String login_token;
    public static String security_token;
    public static String brokerName;
    public static boolean isAllAcctOpen4E = false;
    /** Open (online) buying of market-data services is offered; shown on the broker personal centre's test text. */
    public static boolean isOpenBuySupported = false;
    public static boolean isAllAcctOpenChn_Stock_M = false;
    public static boolean isAllAcctOpenChn_Stock_C = false;
    public static boolean isAllAcctOpenChn_Stock_RZ_M = false;
    public static boolean isAllAcctOpenUSA_MGN = false;
    public static int eventCount = 0;
    public static boolean guestLogin = false;
    public static boolean isAutoLogin = false;
    public static boolean usaOptionSwitch = true;
    public static ResponseBrokerConfig.DataBean.PhonelistBean phonelistBean;
    /** The broker's customer-service phone is not offered; nothing in this build sets it. */
    public static boolean hideBrokerPhone;
    public static int cryptoProviderTypeFlag = 0;
    public static String cryptoProviderFlag = "";
    public static String guestLoginBrokerId = "";
    public static int proClauseAgree = 2;
    public static int HAS_BRAND = 1;
    /**
     * Query suffixes for page URLs; the second ends in "code=" so that the caller appends the code
     * value.
     */
    public static String PAGE_REDIRECT_PARAM = "?pageRedirect=1";
    public static String PAGE_REDIRECT_CODE_PARAM = "?pageRedirect=4&code=";

    /* Skin and display switches. */
    public static boolean isNightSkin = false;
    /** Red for rises, green for falls (AccountUtils.getHZLD). */
    public static boolean isHZLD = true;
    /**
     * A separate field from isHZLD above despite the similar name, and it starts false where
     * isHZLD starts true.
     */
    public static boolean isHzld = false;
    public static boolean useTradeBookTips = false;

    /* Broker configuration (ConfigLogic.brokerConfig). */
    public static int brokerType = 0;
    public static String brokerNewsChannel;
    public static int closureIcon;
    public static boolean isClosureIconShown = false;
    public static String darkMarketType;
    /** Dark-pool (grey market) quote source: 1 HuiLi, 2 Futu, 3 TGM. */
    public static int currentDarkType = 1;
    public static String isSubdelMarket;
    public static String logCollection;
    public static String logUid;
    public static String quoteFtzqDarkDisk;
    public static String quotePsgDarkDisk;
    public static String quoteTgmDarkDisk;
    public static String sharingPictures;
    public static String sharingUrl;
    public static String tradeChat;
    public static int tradeRingFlag = 0;
    public static boolean R_2 = false;

    /* Paid quote packages per market (HomeService.getPricesPayConfig); 300 means none. */
    public static HashMap<Integer, ResponsePricesPayConfig.DataBean> hkPayConfigs = new HashMap<>();
    public static HashMap<Integer, ResponsePricesPayConfig.DataBean> usPayConfigs = new HashMap<>();
    public static HashMap<Integer, ResponsePricesPayConfig.DataBean> usOptionPayConfigs = new HashMap<>();
    public static int hkPayType = 300;
    public static int usPayType = 300;
    public static int usOptionPayType = 300;
    public static String hkPayUrl;
    public static String usPayUrl;
    public static String usOptionPayUrl;
    public static String hkResourceType;
    public static String usResourceType;
    public static String usOptionResourceType;
    public static String hkResourceUrl;
    public static String usResourceUrl;
    public static String usOptionResourceUrl;
    public static String hkTitle;
    public static String usTitle;
    public static String usOptionTitle;
    public static String hkTitleEn;
    public static String usTitleEn;
    public static String usOptionTitleEn;
    public static String hkFreeOrBuyTitle;
    public static String hkFreeOrBuyTitleEn;
    public static String usFreeOrBuyTitle;
    public static String usFreeOrBuyTitleEn;
    public static String usOptionFreeOrBuyTitle;
    public static String usOptionFreeOrBuyTitleEn;
    public static int hkServerType = 300;
    public static int usServerType = 300;
    public static int buyLevel2Type = 300;
    public static int buyMarketType = 300;

    /* Market-data prompts and where they lead. */
    public static boolean hkPromptClosed = false;
    public static boolean usPromptClosed = false;
    public static boolean hkDelayClosed = false;
    public static boolean hkRealTimeClosed = false;
    public static boolean jumpEnabled = false;
    public static String hkJumpUrl;
    public static String hkJumpParam;
    public static String marketJumpUrl;
    public static String marketJumpParam;

    /* Advertising. */
    public static boolean hasAd = false;
    public static String newStockSubscribeUrl;
    public static String newStockUrl;
    public static String newStockResourceUrl;
    /**
     * These maps are raw HashMaps, so any key and value type can go in and readers must cast what
     * they get back.
     */
    public static HashMap postionT1HashMap = new HashMap<>();
    public static HashMap fundHashMap = new HashMap<>();
    public static HashMap mStmtTimeHashMap = new HashMap<>();
    public static HashMap orderNoPtypeHashMap = new HashMap<>();
    public static HashMap volIPHashMap = new HashMap<>();
    public static int btn_t1 = 0;

    public static void fetchDownloadUrl() {

        // Seeds a default download address only when none is stored yet, so a URL saved by an
        // earlier successful fetch is kept until the new response arrives.
        String url = CommSharedUtil.getInstance(MarketApplication.baseContext).getString("app_download_url");
        if (TextUtils.isEmpty(url)) {
            CommSharedUtil.getInstance(MarketApplication.baseContext).putString("app_download_url", "https://download.app.example/operation/");
            // The second put replaces the first when BaseConfig.isIxneLia8() is true.
            if (BaseConfig.isIxneLia8()) {
                CommSharedUtil.getInstance(MarketApplication.baseContext).putString("app_download_url", "https://download.intl.example/inter-operation/");
            }
        }
        // The request runs asynchronously; the method returns at once, and the stored URL changes
        // only later, in onResponse.
        String imgUrl = new UrlBuilder().setHost(ServerManager.getInstance().getJYBServer()).setPath("/jybapp/Config/Download").build();
        ((GetRequestBuilder) HttpClientManager.get().url(imgUrl))
                .build()
                .execute(new ResultCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are dropped, so the preference keeps the seeded or previously
                        // saved address.
                        e.getMessage();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        String result = (String) response;
                        LogUtil.i("response", result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int msg = jsonObject.optInt("result");
                            // Only a result of 1 is handled; any other value leaves the stored URL
                            // untouched.
                            if (msg == 1) {
                                JSONArray array = jsonObject.optJSONArray("data");
                                // JSONArray.isNull(0) is also true for an empty array, so both a
                                // missing and an empty data array return here.
                                if (array == null || array.isNull(0)) {
                                    return;
                                }
                                // Only the first entry is used, and its url overwrites the stored
                                // download address.
                                JSONObject json = array.getJSONObject(0);
                                if (json != null) {
                                    json.optString("name");
                                    String url = json.optString("url");
                                    CommSharedUtil.getInstance(MarketApplication.baseContext).putString("app_download_url", url);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Reads the flag as a string with "1" as the default, so an absent flag counts as enabled. Any
     * stored value that begins with "1", such as "1" or "10", is true, and everything else is
     * false. The result is a boxed Boolean.
     */
    public static Boolean isFlagEnabled(String key) {
        if (JPreferences.getInstance(MarketApplication.baseContext).getString(key, "1").startsWith("1"))
            return true;
        else
            return false;
    }

    /**
     * set tab info
     *
     * @param context
     * @return List<MarketTab>
     */
    public static ArrayList<MarketTab> buildMarketTabs(Context context) {

        ArrayList<MarketTab> list = new ArrayList<>();
        // Tabs follow the order of this array. Entries matching no case are skipped, and a key
        // listed twice would give two tabs.
        String[] allMarkets = context.getResources().getStringArray(R.array.myMarketArray);
        for (int i = 0; i < allMarkets.length; i++) {
            switch (allMarkets[i]) {
                case "mkt_hk": //香港股票 港股
                    // Hong Kong, Shanghai-Shenzhen and US tabs each depend on their own
                    // broker-config flag from isFlagEnabled.
                    if (isFlagEnabled("flag_brokerconfig_gg")) {
                        list.add(new MarketTab("mkt_hk", context.getString(R.string.trade_ganggu)));
                    }
                    break;
                case "mkt_hs"://沪深股票
                    if (isFlagEnabled("flag_brokerconfig_hs")) {
                        list.add(new MarketTab("mkt_hs", context.getResources().getString(R.string.stock_husheng)));
                    }
                    break;
                case "ggts"://港股通
                    // The ggts, zht, global and other tabs are added with no condition.
                    list.add(new MarketTab("ggts", context.getResources().getString(R.string.market_ggts)));
                    break;
                case "zht"://中华通
                    list.add(new MarketTab("zht", context.getResources().getString(R.string.zhong_hua_tong)));
                    break;
                case "mkt_us": //美股
                    if (isFlagEnabled("flag_brokerconfig_mg")) {
                        list.add(new MarketTab("mkt_us", context.getResources().getString(R.string.stock_meigu)));
                    }
                    break;
                case "option_us":
                    // The US options tab appears when the authority check allows it, or when the
                    // app is not a trade-book build and VersionBConfig says to show options.
                    if (MarketDataAuthorityControl.isCanShowUSOptionMarket() || (!BaseApplication.isTradeBook() && VersionBConfig.isShowOption())) {
                        list.add(new MarketTab("option_us", context.getResources().getString(R.string.qiquan)));
                    }
                    break;
                case "crypto"://数字货币
                    // The check's result is discarded, and no tab is added for crypto in this
                    // method.
                    MarketDataAuthorityControl.isCanShowCryptoMarket();
                    break;
                case "mkt_glob":   //全球
                    list.add(new MarketTab("mkt_glob", context.getResources().getString(R.string.base_globel)));
                    break;
                case "mkt_other":   //其他
                    list.add(new MarketTab("mkt_other", context.getResources().getString(R.string.base_others)));
                    break;

            }
        }
        return list;
    }

    /** Grey-market (AnPan) source of the open stock page: 0 none, 1, 2 or 3 (3 for TGM). */
    public static int anPanMarketType;
    /** Style of the single-stock page last chosen: 1 the detail page, 2 the teletext page. */
    public static int currentStockStyle;
    /** The open HK stock's trading is suspended. */
    public static boolean hkTradeDisabled;
    /** Which HK buy/sell tip the title bar shows: 1 or 300 real-time, 0 delayed, other keep. */
    public static int hkPromptType = -1;
    /** The title bar's buy/sell tip shows its cart icon. */
    public static boolean isShowBuySellIcon;
}
