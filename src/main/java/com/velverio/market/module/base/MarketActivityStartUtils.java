/*
 * Static launch helpers that route to login, Level 2 market, stock detail, account-opening, web
 * and main-tab screens. Most methods only pick a target and hand off to BaseRouteConfig,
 * BaseRouteService, BaseTradeAgent, ServiceLocator routes or LoginNavigator. The choice usually
 * depends on the build flavor (isTradeBook), the "loginstate" value stored in JYB_User, or
 * AccountUtils.isLogin, all read fresh on each call. The stock detail overloads funnel downward:
 * name, code and type become an ItemBaseInfo, a single item becomes a one-element list at index 0,
 * and the ArrayList overloads bounds-check the index before calling
 * StockDetailsViewPagerActivityIntentMe. The class keeps no state of its own.
 */
package com.velverio.market.module.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.StockCodeUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.LoginNavigator;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.ServiceLocator;
import unnamed.SharePlatform;

/**
 * <pre>
 *     desc    : 一些复杂界面的跳转，放到这里来，每个跳转一个函数
 * </pre>
 */
public class MarketActivityStartUtils {

    //关闭登录界面
    public static void finishLoginActivity() {
        //关闭验证码登录
        BaseRouteService.finishVerificationCodeLoginActivity();
        //关闭密码登录
        BaseRouteService.finishLoginActivity();
    }

    /**
     * Builds the detail item from loose fields. The stored item code is the market prefix from
     * StockCodeUtil.marketCodeToPrefix(type) placed in front of the raw code, while m_type keeps
     * the unprefixed type, so both forms travel together.
     */
    private static ItemBaseInfo getItemBaseInfo(String name, String code, String type) {
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        itemBaseInfo.m_name = name;
        itemBaseInfo.m_itemcode = StockCodeUtil.marketCodeToPrefix(type) + code;
        itemBaseInfo.m_type = type;
        return itemBaseInfo;
    }

    /**
     * The broker-key check and the WeChat check are computed up front, but the trade-book branch
     * uses only the WeChat flag.
     */
    public static void goToLevel2(final Context mContext) {
        boolean isSetBrokerKey = BaseTradeAgent.isTradeAlive(mContext.getResources().getString(R.string.broker_key));
        boolean isInstallWX = BaseRouteService.isInstallMedia(mContext, SharePlatform.WEIXIN);

        // In trade-book builds, only anonymous users are sent to verification-code login with
        // request code 201. Every other login state opens the Level 2 page directly with empty URL
        // and title.
        if (MarketApplication.isTradeBook()) {
            if (JYB_User.getInstance(mContext).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_ANONYMOUS) {
                // 游客用户跳转验证码登录
                BaseRouteConfig.startRouteVerificationCodeLoginActivity(201, isInstallWX);
            } else {
                BaseRouteConfig.startLevel2Activity("", "", "", false, isInstallWX);
            }
        } else {
            // Outside trade-book builds, the WeChat flag passed to the Level 2 page comes from
            // isWxInstallAndSupported, which also scans installed packages, instead of from
            // isInstallMedia.
            boolean canOpenLevel2Market = isWxInstallAndSupported(mContext);
            if (JYB_User.getInstance(mContext).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
                BaseRouteConfig.startLevel2Activity("", "", "", false, canOpenLevel2Market);
            } else if (JYB_User.getInstance(mContext).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS || !isSetBrokerKey) {
                isGoTradeOrRealTimeMarket(mContext);
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.trade_login_market_unlogin), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void goToLevel2ByUrl(final Context mContext, String mandatoryUrl) {
        // A URL carrying "pageRedirect=" is opened directly whatever the login state. Other URLs
        // make anonymous users log in first, and the URL is carried through that login.
        if (mandatoryUrl.contains("pageRedirect=")){
            gotoLevel2PageByUrl(mContext,mandatoryUrl);
        }else {
            if (JYB_User.getInstance(mContext).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_ANONYMOUS) {
                goToLevel2PassLogin(mContext, mandatoryUrl);
            } else {
                gotoLevel2PageByUrl(mContext, mandatoryUrl);
            }
        }
    }

    /**
     * 先登陆，再跳到二级市场
     * @param mContext
     * @param mandatoryUrl
     */
    public static void goToLevel2PassLogin(Context mContext, String mandatoryUrl) {
        // Trade-book builds pass the URL to verification-code login under request code 211. Other
        // builds open broker trade login with an empty source tag, so the URL is not carried
        // through that path.
        if (MarketApplication.isTradeBook()) {
            BaseRouteConfig.startRouteVerificationCodeLoginActivity(211, QuoteCommonUtils.isWxInstalled(mContext),mandatoryUrl);
        } else {
            BaseTradeAgent.getLoginTradeActivity(mContext.getString(R.string.broker_key), mContext, false,"");
        }
    }

    /**
     * 检查微信是否已安装并支持
     *
     * @return true 已安装并支持
     */
    public static boolean isWxInstallAndSupported(Context mContext) {
        // The SDK install check runs first. If it reports false, the installed-package list is
        // searched for the WeChat package name, so either check succeeding returns true.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        boolean isSupportLevel2 = false;
        if (api.isWXAppInstalled()) {
            if (api.isWXAppInstalled()) {
                isSupportLevel2 = true;
            }
        }

        if (isSupportLevel2) {
            return true;
        } else {
            // A null package list skips the scan and the method returns false.
            List<PackageInfo> packageInfos = mContext.getPackageManager().getInstalledPackages(0);
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String packName = packageInfos.get(i).packageName;
                    if (packName.equals("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void isGoTradeOrRealTimeMarket(Context mContext) {
        String brokerKey = mContext.getString(R.string.broker_key);
        // The config flag chooses between broker trade login, tagged with source
        // "PURCHASE_MARKET", and the broker real-time phone page.
        if (VersionBConfig.isLevel2GoTrade()) {  //版本B跳转交易
            BaseTradeAgent.getLoginTradeActivity(brokerKey, mContext, false,"PURCHASE_MARKET");
        } else {
            BaseRouteConfig.startBrokerOpenRealTimePhoneActivity();
        }
    }

    /**
     * Nothing is launched for an empty list or an index at or past the end. With 3 items, index 3
     * does nothing and index 2 launches. A negative index is not rejected here. This overload
     * passes false as the last flag, where the matching startStockDetailActivity overload passes
     * true.
     */
    public static void startStockDetailActivityNotKillStockPage(Context mContext, int id, ArrayList<ItemBaseInfo> data) {
        if (!data.isEmpty()) {
            //如果传入的postion 大于集合大小就不跳转了
            if (data.size() > id) {
                BaseRouteService.StockDetailsViewPagerActivityIntentMe(mContext, id, data, false);
            }
        }
    }

    /**
     * Wrapping the single item as a one-element list at index 0 means the size guard in the list
     * overload always passes.
     */
    public static void startStockDetailActivityNotKillStockPage(Context mContext, ItemBaseInfo info) {
        LogUtils.d(info);
        ArrayList<ItemBaseInfo> infos = new ArrayList<>();
        infos.add(info);
        startStockDetailActivityNotKillStockPage(mContext, 0, infos);
    }

    public static void startStockDetailActivityNotKillStockPage(Context mContext, String name, String code, String type) {
        startStockDetailActivityNotKillStockPage(mContext, getItemBaseInfo(name, code, type));
    }

    public static void gotoLevel2PageByUrl(Context mContext, String url, String title) {
        // Both URL overloads open the Level 2 page with an empty first argument and a false flag.
        // They differ only in whether a title is supplied.
        BaseRouteConfig.startLevel2Activity("", url, title, false, QuoteCommonUtils.isWxInstalled(mContext));
    }

    public static void gotoLevel2PageByUrl(Context mContext, String url) {
        BaseRouteConfig.startLevel2Activity("", url, "", false, QuoteCommonUtils.isWxInstalled(mContext));
    }

    public static void gotoLevel2PageByUrlFromNewStock(Context mContext, String url, String title) {
        // Uses the NEWTASK variant, which takes the context, and passes true where the plain URL
        // overloads pass false.
        BaseRouteConfig.startLevel2ActivityNEWTASK(mContext,"", url, title, true, QuoteCommonUtils.isWxInstalled(mContext));
    }

    public static void gotoLevel2PageByUrlIsLoginFromNewStock(Context mContext, String url) {
        // A logged-in user gets the page titled from subscribe_newstock_service. Otherwise
        // verification-code login starts with no arguments, so the URL is not handed to it.
        if (AccountUtils.isLogin(mContext)){
            BaseRouteConfig.startLevel2Activity("", url, mContext.getString(R.string.subscribe_newstock_service), true, QuoteCommonUtils.isWxInstalled(mContext));
        }else {
            BaseRouteConfig.startRouteVerificationCodeLoginActivity();
        }
    }

    public static void startStockDetailActivityYiDong(Context mContext, ItemBaseInfo itemBaseInfo) {
        // The stock detail shortcuts all go through the title-and-type overload. This one uses the
        // market_yidong title with type 1, the analysis variant below passes the caller's pos as
        // the type, and the crypto variant fixes the type at 3.
        startStockDetailActivity(mContext, mContext.getResources().getString(R.string.market_yidong), itemBaseInfo, 1);
    }

    public static void startStockDetailActivityAnalysis(Context mContext, String name, String code, String type, int pos) {
        ItemBaseInfo itemBaseInfo = getItemBaseInfo(name, code, type);
        startStockDetailActivity(mContext, mContext.getResources().getString(R.string.fen_xi), itemBaseInfo, pos);
    }

    public static void startStockDetailActivityAnalysisCrypto(Context mContext, ItemBaseInfo itemBaseInfo) {
        startStockDetailActivity(mContext, mContext.getResources().getString(R.string.fen_xi), itemBaseInfo, 3);
    }

    public static void startFullStickIntroduce(Context mContext) {
        // Opens the full-tick web page, passing 1 as its mode argument.
        BaseRouteService.WebViewActivityIntentMeFullTick(mContext, 1);
    }

    public static void startFinaceDetailActivity(Context mContext, String name, String code, String type, String tag) {
        BaseRouteService.FinanceDetailActivityStartActivity(mContext, name, code, type, tag);
    }

    public static void startSHChangeActivity(Context mContext, String code) {
        BaseRouteService.SHChangeActivityStartActivity(mContext, code);
    }

    public static void startNewSetPhoneActivity(Context mContext) {
        // Passes the fixed source tag "FROM_PLAYING_GAME" to the set-phone page.
        BaseRouteConfig.startSetPhoneActivity("FROM_PLAYING_GAME");
    }

    public static void startMessageCenterActivity(Context mContext) {
        //交易版在非登录的情况下强制跳登录页
        if (!AccountUtils.isLogin(mContext) && BaseApplication.isTradeBook()) {
            // The login result returns to MainTabActivity with request code 4, and the early
            // return keeps the message center from opening before login.
            Intent intent = new Intent();
            LoginNavigator.startLogin(mContext, MainTabActivity.class, intent, 4);
            return;
        }
        BaseRouteConfig.startMessageNoticeCenterActivity();
    }

    public static void startMainActivityByWhat(Context mContext, int type) {
        // MainTabActivity receives the caller's type in the "what" extra. The two fixed-target
        // methods below set "what" to 14 and 19.
        Intent intent = new Intent(mContext, MainTabActivity.class);
        intent.putExtra("what", type);
        mContext.startActivity(intent);
    }

    public static void startBrokerWatchStrengthenActivity(Context mContext, String name, String code) {
        BaseRouteConfig.startBrokerWatchStrengthenActivity(name, code);
    }

    public static void startMainActivityToMyStock(Context mContext){
        Intent intent = new Intent(mContext, MainTabActivity.class);
        intent.putExtra("what", 14);
        // FLAG_ACTIVITY_NEW_TASK lets these two helpers start MainTabActivity from a non-Activity
        // context, which Android otherwise rejects.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public static void startMainActivityToLive(Context mContext){
        Intent intent = new Intent(mContext, MainTabActivity.class);
        intent.putExtra("what", 19);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public static void startOpenSDKActivity(String url) {
        // Defaults the test-URL flag to false.
        startOpenSDKActivity(url,false);
    }

    /**
     * 跳佣金SDK使用
     *
     * @param url
     */
    public static void startOpenSDKActivity(String url, boolean isGDCATestUrl) {
        // The click event is traced before routing, whichever branch runs.
        AnalyticSDKUtils.getInstance().traceEvent("clickOpenAcc_Details");

        //现在是所有类型都走open2 sdk
        if (!TextUtils.isEmpty(url) && url.contains("fromcomp=jyb")) {
            // Only a non-empty URL containing "fromcomp=jyb" goes to startOpen2Activity, which
            // sends isProduct but not isGDCATestUrl. A null or empty URL takes the other branch,
            // which sends isGDCATestUrl but not isProduct.
            startOpen2Activity(url);
        } else {
            ServiceLocator.getInstance().build("/jybopen2/main")
                    .withBoolean("isGDCATestUrl",isGDCATestUrl)
                    .withString("openUrl", url)
                    .withBoolean("isNightSkin", MarketTabConfig.isNightSkin)
                    .navigation();
        }

    }

    public static void startOpen2ActivityNewIntent(String chooseID, String code, String nationCode) {
        // If no IBTradeRouter is registered, the lookup yields null and the call does nothing and
        // reports no error.
        IBTradeRouter serviceInterface = ServiceLocator.getInstance().navigation(IBTradeRouter.class);
        if (serviceInterface != null) {
            // The bundle keys differ from the parameter names: chooseID goes under "businessID"
            // and nationCode goes under "state".
            Bundle bundle = new Bundle();
            bundle.putString("businessID", chooseID);
            bundle.putString("code", code);
            bundle.putString("state", nationCode);
            serviceInterface.startOpenAccountWebActivity("", bundle);
        }
    }

    public static void startOpen2Activity(String url) {
        // The night-skin and product flags are read when the call is made, so the opened page
        // reflects the current values.
        ServiceLocator.getInstance().build("/jybopen2/main")
                .withString("openUrl", url)
                .withBoolean("isNightSkin", MarketTabConfig.isNightSkin)
                .withBoolean("isProduct",BaseApplication.isBaseProduct)
                .navigation();
    }

    public static void startVerificationCodeLoginActivity(Context mContext, int requestCode, IPersonalAndMessageRouter.LoginListener loginListener) {
        //交易版弹验证码登录页，否则跳交易登录
        if (MarketApplication.isTradeBook()) {
            Intent intent = new Intent();
            // Only the trade-book path forwards the caller's request code and listener. The broker
            // trade login in the other branch receives neither.
            LoginNavigator.startLoginWithListener(mContext, MainTabActivity.class, intent,requestCode,loginListener);
        } else {
            BaseTradeAgent.getLoginTradeActivity(mContext.getResources().getString(R.string.broker_key), mContext, false,"");
        }

    }

    //打开ORC页面
    public static void startOcrActivity(){
        // Opens the OCR route, passing only the product flag.
        ServiceLocator.getInstance().build("/jybopen/ocr")
                .withBoolean("isProduct", BaseApplication.isBaseProduct).navigation();
    }


    public static void gotoGGZD(Context mContext, String url, String title) {
        if (AccountUtils.isLogin(mContext)){
            // Logged-in users open the web page directly. Otherwise login starts with request code
            // 0, carrying the URL under "url" and the title under the "requestCode" extra key.
            BaseRouteService.MutualMarketWebActivityIntentMe(mContext,url,title);
        }else {
            Intent intent = new Intent();
            intent.putExtra("url",url);
            intent.putExtra("requestCode",title);
            LoginNavigator.startLogin(mContext, MainTabActivity.class, intent, 0);
        }
    }

    public static void gotoUSInfoH5Activity(Context mContext) {
        //美股IPO
        String  productStr = ServerManager.getInstance().getFinalCouldH5Server();
        // Guarantees exactly one separator before the path is appended. A server value of "h5"
        // becomes "h5/", and "h5/" is left unchanged.
        if (!productStr.endsWith("/")){
            productStr += "/";
        }
        // isIxneLia8 picks the inter-forecast or Forecast path. Non-trade-book builds add
        // isPrivate=1. All four URLs set tagged=1, routerPath=MstockMarket and hideNavBar=1.
        if (MarketApplication.isTradeBook()) {
            if (BaseConfig.isIxneLia8()) {
                productStr = productStr + "inter-forecast/?tagged=1&routerPath=MstockMarket&hideNavBar=1";
            } else {
                productStr = productStr + "Forecast/?tagged=1&routerPath=MstockMarket&hideNavBar=1";
            }
        } else {
            if (BaseConfig.isIxneLia8()) {
                productStr = productStr + "inter-forecast/?tagged=1&isPrivate=1&routerPath=MstockMarket&hideNavBar=1";
            } else {
                productStr = productStr + "Forecast/?tagged=1&isPrivate=1&routerPath=MstockMarket&hideNavBar=1";
            }
        }
        // The assembled URL is passed with a false flag.
        BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(mContext, productStr, false);
    }

    public static void startReadPDFActivity(final Context mContext, String title, String detailURL) {
        // The context argument is not passed on; only the title and URL reach the PDF reader.
        BaseRouteConfig.startPDFReadActivity(title, detailURL);
    }

    public static void startStockDetailActivity(Context mContext, String name, String code, String type) {
        startStockDetailActivity(mContext, getItemBaseInfo(name, code, type));
    }

    public static void startStockDetailActivity(Context mContext, String name, String code, String type, boolean ifpush) {
        // Routes exactly like the four-argument overload above.
        startStockDetailActivity(mContext, getItemBaseInfo(name, code, type));
    }

    /**
     * Unlike the ArrayList overloads, the Vector overloads forward only the selected element, so
     * the details screen gets a one-item list instead of the whole collection and index.
     */
    public static void startStockDetailActivity(Context mContext, int id, Vector<ItemBaseInfo> data) {
        if (!data.isEmpty()) {
            //如果传入的postion 大于集合大小就不跳转了
            if (data.size() > id) {
                startStockDetailActivity(mContext, data.get(id));
            }
        }
    }

    public static void startStockDetailActivity(Context mContext, int id, ArrayList<ItemBaseInfo> data) {
        if (!data.isEmpty()) {
            //如果传入的postion 大于集合大小就不跳转了
            if (data.size() > id) {
                // Passes true as the flag, where the matching NotKillStockPage overload passes
                // false. The next three overloads add a title, a type, or both, and keep the same
                // bounds guard.
                BaseRouteService.StockDetailsViewPagerActivityIntentMe(mContext, id, data, true);
            }
        }
    }

    public static void startStockDetailActivity(Context mContext, int id, String title, ArrayList<ItemBaseInfo> data) {
        if (!data.isEmpty()) {
            //如果传入的postion 大于集合大小就不跳转了
            if (data.size() > id) {
                BaseRouteService.StockDetailsViewPagerActivityIntentMe(mContext, id, title, data);
            }
        }
    }

    public static void startStockDetailActivity(Context mContext, int id, ArrayList<ItemBaseInfo> data, int type) {
        if (!data.isEmpty()) {
            //如果传入的postion 大于集合大小就不跳转了
            if (data.size() > id) {
                BaseRouteService.StockDetailsViewPagerActivityIntentMe(mContext, id, data, true, type);
            }
        }
    }

    public static void startStockDetailActivity(Context mContext, int id, String title, ArrayList<ItemBaseInfo> data, int type) {
        if (!data.isEmpty()) {
            //如果传入的postion 大于集合大小就不跳转了
            if (data.size() > id) {
                BaseRouteService.StockDetailsViewPagerActivityIntentMe(mContext, id, title, data, type);
            }
        }
    }

    /**
     * Same single-element forwarding as the Vector overload above, with the type carried along.
     */
    public static void startStockDetailActivity(Context mContext, int id, Vector<ItemBaseInfo> data, int type) {
        if (!data.isEmpty()) {
            //如果传入的postion 大于集合大小就不跳转了
            if (data.size() > id) {
                startStockDetailActivity(mContext, data.get(id), type);
            }
        }
    }

    public static void startStockDetailActivity(Context mContext, String title, ItemBaseInfo info) {
        // Each single-item overload logs the item and wraps it at index 0 before delegating to the
        // matching list overload.
        LogUtils.d(info);
        ArrayList<ItemBaseInfo> infos = new ArrayList<>();
        infos.add(info);
        startStockDetailActivity(mContext, 0, title, infos);
    }

    public static void startStockDetailActivity(Context mContext, ItemBaseInfo info) {
        LogUtils.d(info);
        ArrayList<ItemBaseInfo> infos = new ArrayList<>();
        infos.add(info);
        startStockDetailActivity(mContext, 0, infos);
    }

    public static void startStockDetailActivity(Context mContext, ItemBaseInfo info, int type) {
        LogUtils.d(info);
        ArrayList<ItemBaseInfo> infos = new ArrayList<>();
        infos.add(info);
        startStockDetailActivity(mContext, 0, infos, type);
    }

    public static void startStockDetailActivity(Context mContext, String title, ItemBaseInfo info, int type) {
        LogUtils.d(info);
        ArrayList<ItemBaseInfo> infos = new ArrayList<>();
        infos.add(info);
        startStockDetailActivity(mContext, 0, title, infos, type);
    }
}
