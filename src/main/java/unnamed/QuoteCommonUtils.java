/*
 * Gathers helpers for the quote screens: it reads and writes chart and layout choices in the
 * market preference store, rebuilds the saved market-tab order with localized names and permission
 * filtering, tests whether a market is open from a head-page status, and sends the user to
 * trading, VIP, personal or order pages. The jump methods read login state and settings from the
 * user store, then branch on market code, build type and the static server types and pay configs
 * in MarketTabConfig. They end in openHkTrade or openUsTrade when no configured resource link
 * applies.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBrokerAppConfigRouter;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseMarketHeadPage;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.quotes.bean.MarketTab;
import com.velverio.market.service.payService.response.ResponsePricesPayConfig;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshExpandableListView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Description 行情通用工具类
 */
public abstract class QuoteCommonUtils {

    public static void checkMarket(Context context, String marketCode){
        if(TextUtils.equals(marketCode, "mkt_hs")){
        }else if(TextUtils.equals(marketCode, "mkt_hk")){
            //港股
        }else if(TextUtils.equals(marketCode, "mkt_hgt")){
        }else if(TextUtils.equals(marketCode, "mkt_us")){
            //美股
        }else if(TextUtils.equals(marketCode, "mkt_glob")){
        }
    }

    /**
     * Stores two values, the bucode string under "fuquan" and the position under "fuxuan_type";
     * only the position is read back, by getFuxuanType.
     */
    public static void saveFuxuan(Context context, String bucode, int position){
        MarketPreferences.getInstance(context).putString2("fuquan",bucode);
        MarketPreferences.getInstance(context).putInt2("fuxuan_type",position);
    }

    public static int getFuxuanType(Context context,int defValue) {
        return MarketPreferences.getInstance(context).getInt("fuxuan_type",defValue);
    }

    public static void saveMinuteType(Context context, int position){
        MarketPreferences.getInstance(context).putInt2("sp_selectminutype_key",position);
    }

    /**
     * Falls back to 1 when no minute type was saved.
     */
    public static int getMinuteType(Context context) {
        return MarketPreferences.getInstance(context).getInt("sp_selectminutype_key",1);
    }

    public static void saveKlineType(Context context, String mCheckId){
        MarketPreferences.getInstance(context).putString2("checkid_klinetype",mCheckId);
    }

    public static String getKlineType(Context context,String defValue) {
        // Returns defValue until saveKlineType has stored a check id.
        return MarketPreferences.getInstance(context).getString("checkid_klinetype",defValue);
    }

    public static void saveKlineBottomView(Context context, int position){
        MarketPreferences.getInstance(context).putInt2("sp_kline_bottom_view_key",position);
    }

    public static int getKlineBottomView(Context context,int defValue) {
        return MarketPreferences.getInstance(context).getInt("sp_kline_bottom_view_key",defValue);
    }

    public static void saveKlineTopView(Context context, int position){
        MarketPreferences.getInstance(context).putInt2("sp_kline_top_view_key",position);
    }

    public static int getKlineTopView(Context context,int defValue) {
        return MarketPreferences.getInstance(context).getInt("sp_kline_top_view_key",defValue);
    }

    public static void saveOlBottomView(Context context, int position){
        // The key ends with the user id, so each account keeps its own choice; for user id 123 the
        // key is sp_ol_bottom_view_key123, and getOlBottomView builds the same key.
        MarketPreferences.getInstance(context).putInt2("sp_ol_bottom_view_key"+AccountUtils.getUserId(context),position);
    }

    public static int getOlBottomView(Context context,int defValue) {
        return MarketPreferences.getInstance(context).getInt("sp_ol_bottom_view_key"+AccountUtils.getUserId(context),defValue);
    }

    /**
     * Serialized to JSON under the key that getSortedMarkets reads back as a list of MarketTab.
     */
    public static void saveSortedMarkets(Context context, ArrayList marketList){
        JPreferences.getInstance(context).putJsonString("marketsortednew8.0",marketList);
    }

    public static ArrayList getSortedMarkets(Context context){
        ArrayList list = null;
        // An empty string means nothing was saved; the list then stays null, both removal steps
        // are skipped and the method returns null rather than an empty list.
        String result = JPreferences.getInstance(context).getString("marketsortednew8.0","");
        if(!TextUtils.isEmpty(result))
            list = new Gson().fromJson(result, new TypeToken<List<MarketTab>>(){}.getType());

        if(list != null && list.size() > 0){
            // Stored names are replaced with the current resource strings, so a saved order shows
            // in the present language; codes not listed in the switch keep their saved name.
            for (int i = 0; i < list.size(); i++) {
                // A switch on a String compares with equals; each element is cast because the list
                // is raw.
                switch (((MarketTab) list.get(i)).marketCode){
                    case "mkt_hs":
                        ((MarketTab) list.get(i)).marketName = context.getResources().getString(R.string.stock_husheng);
                        break;
                    case "mkt_us":
                        ((MarketTab) list.get(i)).marketName = context.getResources().getString(R.string.stock_meigu);
                        break;
                    case "mkt_hk":
                        ((MarketTab) list.get(i)).marketName = context.getString(R.string.trade_ganggu);
                        break;
                    case "mkt_glob":
                        ((MarketTab) list.get(i)).marketName = context.getResources().getString(R.string.base_globel);
                        break;
                    case "zht":
                        ((MarketTab) list.get(i)).marketName = context.getResources().getString(R.string.zhong_hua_tong);
                        break;
				    case "ggts":
                         ((MarketTab) list.get(i)).marketName = context.getResources().getString(R.string.market_ggts);
                        break;
                    case "crypto":
                        // Crypto and US option tabs are named only when the account may see them;
                        // otherwise they keep their stored name and are dropped below.
                        if(MarketDataAuthorityControl.isCanShowCryptoMarket()){
                            ((MarketTab) list.get(i)).marketName = context.getResources().getString(R.string.jia_mi_huo_bi);
                        }
                        break;
                    case "option_us":
                        // A US option tab is visible with the option-market permission, or in a
                        // build that is not trade-book when the version config shows options.
                        if(MarketDataAuthorityControl.isCanShowUSOptionMarket() || (!BaseApplication.isTradeBook() && VersionBConfig.isShowOption())){
                            ((MarketTab) list.get(i)).marketName = context.getResources().getString(R.string.qiquan);
                        }
                        break;
                }
            }
        }

        // removeIf needs API 24, so on older devices a hidden crypto tab stays in the returned
        // list with its stored name.
        if(!MarketDataAuthorityControl.isCanShowCryptoMarket() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            if(list != null) {
                list.removeIf((Predicate<MarketTab>) marketTab -> TextUtils.equals(marketTab.marketCode, "crypto"));
            }
        }

        // Uses the same visibility test as the option_us case above, so a tab that was renamed is
        // never removed.
        if(!(MarketDataAuthorityControl.isCanShowUSOptionMarket() || (!BaseApplication.isTradeBook() && VersionBConfig.isShowOption())) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            if(list != null) {
                list.removeIf((Predicate<MarketTab>) marketTab -> TextUtils.equals(marketTab.marketCode, "option_us"));
            }
        }

        return list;
    }

    /**
     * Description 判断是否安装或支持微信
     */
    public static boolean isWxInstalled(Context context){
        // A new API object is made on each call.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // True only when the app is installed and also supports the API.
        return msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
    }

    public static boolean isMarketOpen(ResponseMarketHeadPage headPage, String marketCode) {
        // A null head page counts as open; otherwise a status field starting with "c" marks that
        // board as closed.
        if(headPage != null){
            // Both A and B must start with "c" to return false; with A starting with "c" and B
            // not, the method still returns true.
            if("mkt_hs".equals(marketCode)){
                if(headPage.m_marketStatus.A.startsWith("c") && headPage.m_marketStatus.B.startsWith("c")){
                    return false;
                }
            }else if("mkt_us".equals(marketCode)){
                if(headPage.m_marketStatus.N.startsWith("c")){
                    return false;
                }
            }else if("mkt_other".equals(marketCode)){
                if(headPage.m_marketStatus.X.startsWith("c")){
                    return false;
                }
            }else if("ggts".equals(marketCode)){
                // ggts needs both E and A to start with "c" to count as closed.
                if(headPage.m_marketStatus.E.startsWith("c") && headPage.m_marketStatus.A.startsWith("c")){
                    return false;
                }
            }else{
                // Every other code, mkt_hk included, is judged by E alone.
                if(headPage.m_marketStatus.E.startsWith("c")){
                    return false;
                }
            }
        }
        return true;
    }

    public static void showRefresh(PullToRefreshBase pulltorefreshbaseview) {
        // Any failure from the loading proxy is printed and swallowed, leaving the header
        // unchanged.
        try {
            pulltorefreshbaseview.getLoadingLayoutProxy().setIsShowRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A quote list's pull-to-refresh: its header shows the refresh state. */
    public static void setupPullToRefresh(PullToRefreshBase pulltorefreshbaseview) {
        // Only delegates; pass any pull-to-refresh view, its header gets the same flag as in
        // showRefresh.
        showRefresh(pulltorefreshbaseview);
    }

    /**
     * Same as showRefresh, for the expandable list view type.
     */
    public static void showExpandableRefresh(PullToRefreshExpandableListView pulltorefreshbaseview) {
        try {
            pulltorefreshbaseview.getLoadingLayoutProxy().setIsShowRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A code passing neither the HK nor the US test returns without opening anything.
     */
    public static void jumpToMarket(final Context context, String marketCodeT) {
        boolean isWechatInstalled = isWxInstalled(context);

        String uid = JYB_User.getInstance(context).getUid();;
        String brokerKey = context.getResources().getString(R.string.broker_key);
        boolean isSupportModCode = BaseTradeAgent.isTradeAlive(brokerKey);
        // The permission key is UserHKPermission followed by the uid and reads 0 when unset; for
        // uid 42 the key is UserHKPermission42.
        int hkPermission = JPreferences.getInstance(context).getInt(String.format("%s%s", "UserHKPermission", uid), 0);

        if (ReportBase.isHK(marketCodeT) || marketCodeT.equals("mkt_hk")) {
            // A configured HK resource type wins only in trade-book builds, opening hkResourceUrl;
            // otherwise the HK trade flow in openHkTrade starts.
            if (!TextUtils.isEmpty(MarketTabConfig.hkResourceType) && MarketApplication.isTradeBook()) {
                ResourceLinkRouter.handleHomeIconDefault(context, MarketTabConfig.hkResourceType, MarketTabConfig.hkResourceUrl, "");
            } else {
                openHkTrade(context, isWechatInstalled, hkPermission);
            }
        } else if (ReportBase.isUS(marketCodeT) || marketCodeT.equals("mkt_us")) {
            // The US branch follows the same rule with the US resource type and URL, falling back
            // to openUsTrade.
            if (!TextUtils.isEmpty(MarketTabConfig.usResourceType) && MarketApplication.isTradeBook()) {
                ResourceLinkRouter.handleHomeIconDefault(context, MarketTabConfig.usResourceType, MarketTabConfig.usResourceUrl, "");
            } else {
                openUsTrade(context, isWechatInstalled, brokerKey,isSupportModCode);
            }
        }
    }

    /**
     * Description 进入VIP页面
     */
    public static void jumpToVip(final Context context, String marketCodeT, int position) {
        // Reads the same inputs as jumpToMarket; position then selects the pay config entry of the
        // chosen market.
        boolean isWechatInstalled = isWxInstalled(context);
        String uid = JYB_User.getInstance(context).getUid();;
        String brokerKey = context.getResources().getString(R.string.broker_key);
        boolean isSupportModCode = BaseTradeAgent.isTradeAlive(brokerKey);
        int hkPermission = JPreferences.getInstance(context).getInt(String.format("%s%s", "UserHKPermission", uid), 0);

        if (ReportBase.isHK(marketCodeT) || marketCodeT.equals("mkt_hk")) {
            ResponsePricesPayConfig.DataBean item = MarketTabConfig.hkPayConfigs.get(position);
            // A null pay config entry ends the call without opening anything.
            if (item != null) {
                // Positions 0 and 1 act alike: a configured link in trade-book builds, otherwise
                // the trade flow; positions other than 0 to 3 do nothing.
                if (position == 0) {
                    if (!TextUtils.isEmpty(item.resourceurl) && MarketApplication.isTradeBook()) {
                        ResourceLinkRouter.handleHomeIconDefault(context, item.resourcetype, item.resourceurl, "");
                    } else {
                        openHkTrade(context, isWechatInstalled, hkPermission);
                    }
                } else if (position == 1) {
                    if (!TextUtils.isEmpty(item.resourceurl) && MarketApplication.isTradeBook()) {
                        ResourceLinkRouter.handleHomeIconDefault(context, item.resourcetype, item.resourceurl, "");
                    } else {
                        openHkTrade(context, isWechatInstalled, hkPermission);
                    }
                } else if (position == 2) {
                    // With a URL in a trade-book build, type MemberOnSale opens the VIP page at
                    // that URL and any other type a plain web view; without one, the one-purchase
                    // VIP page opens.
                    if (!TextUtils.isEmpty(item.resourceurl) && MarketApplication.isTradeBook()) {
                        if (item.resourcetype.equals("MemberOnSale")) {
                            BaseRouteService.VipH5AcitivtyIntentMe(context, "", item.resourceurl, "", null);
                        } else {
                            BaseRouteService.WebViewActivityIntentMe(context, "", item.resourceurl, "", null);
                        }
                    } else {
                        BaseRouteService.VipH5AcitivtyIntentOneBuy(context);
                    }
                } else if (position == 3) {
                    // Same pattern for position 3, keyed on MemberToBuy and falling back to the
                    // VIP centre.
                    if (!TextUtils.isEmpty(item.resourceurl) && MarketApplication.isTradeBook()) {
                        if (item.resourcetype.equals("MemberToBuy")) {
                            BaseRouteService.VipH5AcitivtyIntentMe(context, "", item.resourceurl, "", null);
                        } else {
                            BaseRouteService.WebViewActivityIntentMe(context, "", item.resourceurl, "", null);
                        }
                    } else {
                        BaseRouteService.VipH5AcitivtyIntentVipCenter(context);
                    }
                }
            }
        } else if (ReportBase.isUS(marketCodeT) || marketCodeT.equals("mkt_us")) {
            // Mirrors the HK branch with the US pay configs and openUsTrade.
            ResponsePricesPayConfig.DataBean item = MarketTabConfig.usPayConfigs.get(position);
            if (item != null) {
                if (position == 0) {
                    if (!TextUtils.isEmpty(item.resourceurl) && MarketApplication.isTradeBook()) {
                        ResourceLinkRouter.handleHomeIconDefault(context, item.resourcetype, item.resourceurl, "");
                    } else {
                        openUsTrade(context, isWechatInstalled, brokerKey,isSupportModCode);
                    }
                } else if (position == 1) {
                    if (!TextUtils.isEmpty(item.resourceurl) && MarketApplication.isTradeBook()) {
                        ResourceLinkRouter.handleHomeIconDefault(context, item.resourcetype, item.resourceurl, "");
                    } else {
                        openUsTrade(context, isWechatInstalled, brokerKey,isSupportModCode);
                    }
                } else if (position == 2) {
                    if (!TextUtils.isEmpty(item.resourceurl) && MarketApplication.isTradeBook()) {
                        if (item.resourcetype.equals("MemberOnSale")) {
                            BaseRouteService.VipH5AcitivtyIntentMe(context, "", item.resourceurl, "", null);
                        } else {
                            BaseRouteService.WebViewActivityIntentMe(context, "", item.resourceurl, "", null);
                        }
                    } else {
                        BaseRouteService.VipH5AcitivtyIntentOneBuy(context);
                    }
                } else if (position == 3) {
                    if (!TextUtils.isEmpty(item.resourceurl) && MarketApplication.isTradeBook()) {
                        if (item.resourcetype.equals("MemberToBuy")) {
                            BaseRouteService.VipH5AcitivtyIntentMe(context, "", item.resourceurl, "", null);
                        } else {
                            BaseRouteService.WebViewActivityIntentMe(context, "", item.resourceurl, "", null);
                        }
                    } else {
                        BaseRouteService.VipH5AcitivtyIntentVipCenter(context);
                    }
                }
            }
        }
    }

    /**
     * Description 进入交易页面
     */
    public static void jumpToTrade(final Context context, boolean isHK) {
        boolean isWechatInstalled = isWxInstalled(context);
        String uid = JYB_User.getInstance(context).getUid();;
        String brokerKey = context.getResources().getString(R.string.broker_key);
        boolean isSupportModCode = BaseTradeAgent.isTradeAlive(brokerKey);
        int hkPermission = JPreferences.getInstance(context).getInt(String.format("%s%s", "UserHKPermission", uid), 0);
        // Picks the flow directly, skipping the market-code tests and resource links that
        // jumpToMarket applies.
        if (isHK) {
            openHkTrade(context, isWechatInstalled, hkPermission);
        }else {
            openUsTrade(context, isWechatInstalled, brokerKey,isSupportModCode);
        }

    }

    public static void openHkTrade(Context context, final boolean isWechatInstalled, int hkPermission){
        // Server types 1 and 300 share one flow, 0 has another, and any other value opens nothing.
        if (MarketTabConfig.hkServerType == 1 || MarketTabConfig.hkServerType == 300) {
            if (MarketApplication.isTradeBook()){
                // loginstate reads as US_UNLOGIN when unset, so an account with no saved state is
                // treated as logged out and sent to login.
                if (JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
                    BaseRouteConfig.startLevel2Activity("","","",false,isWechatInstalled);
                }else {
                    BaseRouteConfig.startLoginActivity();
                }
            }else {
                if (JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {//判断登录状态
                    BaseRouteConfig.startLevel2Activity("","","",false,isWechatInstalled);
                }else {
                    // Outside trade-book builds a logged-out user goes to the trade-or-real-time
                    // choice instead of the login screen.
                    MarketActivityStartUtils.isGoTradeOrRealTimeMarket(context);
                }
            }

        }else if (MarketTabConfig.hkServerType == 0) {
            // Under server type 0 a logged-in user is routed by phone binding, a logged-out user
            // by the stored HK permission.
            if (JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
                // u_phone_verified reads 0 when unset, so a missing flag is handled like an
                // unbound phone.
                if(JYB_User.getInstance(context).getInt("u_phone_verified",0) == 0) {//未绑定手机
                    BaseRouteService.LoginedAndNoPhoneOpenActivityStartActivity(context, 0);
                }else{
                    // When isIxneLia8 returns true the bound-phone case opens nothing.
                    if (!BaseConfig.isIxneLia8()) {
                        BaseRouteConfig.startLoginedAndHadPhoneOpenActivity(0);
                    }
                }
            }else{
                // Only a permission of exactly -4 shows the two-choice dialog, whose text comes
                // from the language table of the application context.
                if(hkPermission == -4){
                    DialogUtils.showTwoSelectDialog(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).GOU_MAI_TI_SHI, new DialogUtils.OnConfirmDialogListener() {
                        @Override
                        public void confirm() {
                            // isWechatInstalled is captured by this listener, which is why the
                            // parameter is final; confirming opens the same page as the logged-in
                            // path.
                            BaseRouteConfig.startLevel2Activity("","","",false,isWechatInstalled);
                        }
                    });
                }else {
                    // Any other permission starts the anonymous opening flow for mkt_hk, unless
                    // isIxneLia8 returns true.
                    if (!BaseConfig.isIxneLia8()) {
                        BaseRouteConfig.startAnomyLoginOpenActivity("mkt_hk");
                    }
                }
            }
        }
    }

    public static void openUsTrade(Context context, final boolean isWechatInstalled, String brokerKey,boolean isSupportModCode){
        // Follows the paths of openHkTrade, but the type 0 branch has no permission dialog and no
        // isIxneLia8 check.
        if (MarketTabConfig.usServerType == 1 || MarketTabConfig.usServerType == 300 ) {
            if (MarketApplication.isTradeBook()){
                if (JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
                    BaseRouteConfig.startLevel2Activity("","","",false,isWechatInstalled);
                }else {
                    BaseRouteConfig.startLoginActivity();
                }
            }else {
                if (JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
                    BaseRouteConfig.startLevel2Activity("","","",false,isWechatInstalled);
                }else {
                    MarketActivityStartUtils.isGoTradeOrRealTimeMarket(context);
                }
            }

        }else if (MarketTabConfig.usServerType == 0) {
            // A logged-in user without a bound phone gets the US no-phone opening page; with one,
            // the US opening page for bound phones.
            if (JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
                if(JYB_User.getInstance(context).getInt("u_phone_verified",0) == 0) {//未绑定手机
                    BaseRouteService.LoginedAndNoPhoneOpenUSActivityStartActivity(context, 0);
                }else{
                    BaseRouteConfig.startLoginedAndHadPhoneOpenUSActivity();
                }
            }else{
                // Logged-out users always get the anonymous opening flow for mkt_us here.
                BaseRouteConfig.startAnomyLoginOpenActivity("mkt_us");
            }
        }
    }

    public static void openPersonal(Context context) {
        // Trade-book builds use the built-in personal page; other builds open the broker's page
        // when its trade mod code is supported, else the broker personal page.
        if (MarketApplication.isTradeBook()) {
            BaseRouteConfig.startPersonalActivity();
        }else {
            if (BaseTradeAgent.isSupportTradeModCode(context.getResources().getString(R.string.broker_key))){
                IBrokerAppConfigRouter brokerAppConfigRouter = ServiceLocator.getInstance().getService(IBrokerAppConfigRouter.class);
                // With no router registered in the service locator, nothing opens.
                if (brokerAppConfigRouter != null) {
                    brokerAppConfigRouter.startBrokerPersonalActivity();
                }
            }else {
                BaseRouteConfig.startPersonalBrokerActivity();
            }
        }
    }

    /** The buy/sell (order) page of the stock at the app's broker; the order page picks the side. */
    public static void toBuySellPage(Context context, String stockCode) {
        // Only the stock code is set in the info object, its other two fields are empty strings,
        // and the broker key comes from the app resources.
        BaseTradeAgent.gotoBrokerTrade(context, context.getResources().getString(R.string.broker_key), 0, "",
                new com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo(stockCode, "", ""));
    }
}
