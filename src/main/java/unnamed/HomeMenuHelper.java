/*
 * Static helpers for a home menu screen that route taps to stock, market, trading-ring,
 * trade-center and share pages, and toggle message-center and badge views. Routes that need an
 * account check AccountUtils.isLogin first; when logged out they start log-in and repeat the
 * action from a listener only if it reports success. Shared state lives outside the class:
 * applyHomeIconConfig copies server icon entries into static BaseConfig fields, showLogoutDialog
 * sets a BaseConfig flag, and showNewStockApplyReminder stores the time it last showed in
 * JPreferences.
 */
package unnamed;

import com.evdevan.comm.bean.HomeMenuMultiItemEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.bean.NewEipoApplyStockItemBean;
import com.evdevan.comm.bean.ResponseHomeIconList;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.home.bean.HomeIpoWeatherCountBean;
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class HomeMenuHelper {

    public static ArrayList<ResponseHomeIconList.DataBean.ListBean> tradeMenuTitles = new ArrayList<>();
    public static ArrayList<HomeMenuMultiItemEntity> homeMenuItems = new ArrayList<>();
    public static HashMap<String, List<MultiItemEntity>> menuCache = new HashMap<>();
    public static final ArrayList menuBeanList = new ArrayList<>();

    /**
     * Compares title with three strings resolved through BaseApplication.context_language, so a
     * match depends on that context's language. It returns 1, 2 or 3 for the first match and -1
     * when none matches, including a null title, since TextUtils.equals is null-safe.
     */
    public static int getMenuTypeByTitle(String title) {
        String strData = BaseApplication.context_language.getString(R.string.shujuzhongxin);
        String strMsg = BaseApplication.context_language.getString(R.string.hangqingzixun);
        String strTools = BaseApplication.context_language.getString(R.string.xiaogongju);

        if (TextUtils.equals(strData, title)) {
            return 1;
        } else if (TextUtils.equals(strMsg, title)) {
            return 2;
        } else if (TextUtils.equals(strTools, title)) {
            return 3;
        }

        return -1;
    }

    /** Opens the stock page of the stock with the given code. */
    public static void openStock(Context context, String stockCode) {
        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, stockCode, stockCode, "");
    }

    /**
     * Links containing BaseConfig.GGZD open the dedicated GGZD screen; every other link, including
     * a null or empty one, opens in the generic mutual-market web page.
     */
    public static void openMarketPage(final Context mContext, String itemUrl) {
        if (isGgzdLink(itemUrl)) {
            MarketActivityStartUtils.gotoGGZD(mContext, itemUrl, null);
        } else {
            BaseRouteService.MutualMarketWebActivityIntentMe(mContext, itemUrl, null);
        }
    }

    /**
     * The URL is the cloud H5 server plus "TradingRing/", with a slash added first only if
     * missing: "h5host" and "h5host/" both become "h5host/TradingRing/".
     */
    public static void openTradingRing(final Context mContext, final String title) {
        if (AccountUtils.isLogin(mContext)) {
            String couldH5Server = ServerManager.getInstance().getFinalCouldH5Server();
            if (!couldH5Server.endsWith("/")) {
                couldH5Server += "/";
            }
            couldH5Server += "TradingRing/";
            BaseRouteConfig.startTradeRingActivity(couldH5Server, title);
        } else {
            // The server is read again inside the listener, so the URL uses the value current when
            // log-in finishes; a failed or cancelled log-in opens nothing.
            LoginNavigator.startLoginWithListener(mContext, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean isLogin) {
                    if (isLogin) {
                        String couldH5Server = ServerManager.getInstance().getFinalCouldH5Server();
                        if (!couldH5Server.endsWith("/")) {
                            couldH5Server += "/";
                        }
                        couldH5Server += "TradingRing/";
                        BaseRouteConfig.startTradeRingActivity(couldH5Server, title);
                    }
                }
            });
        }
    }

    /**
     * Builds the same TradingRing URL as openTradingRing, but opens the new-stock variant, passing
     * code, name and market through.
     */
    public static void openNewStockTradingRing(final Context mContext, final String code, final String name, final String market) {
        if (AccountUtils.isLogin(mContext)) {
            String couldH5Server = ServerManager.getInstance().getFinalCouldH5Server();
            if (!couldH5Server.endsWith("/")) {
                couldH5Server += "/";
            }
            couldH5Server += "TradingRing/";
            BaseRouteService.NewStockTradeRingActivityIntentMe(mContext, couldH5Server, code, name, market);
        } else {
            LoginNavigator.startLoginWithListener(mContext, MainTabActivity.class, new Intent(), 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean isLogin) {
                    if (isLogin) {
                        String couldH5Server = ServerManager.getInstance().getFinalCouldH5Server();
                        if (!couldH5Server.endsWith("/")) {
                            couldH5Server += "/";
                        }
                        couldH5Server += "TradingRing/";
                        BaseRouteService.NewStockTradeRingActivityIntentMe(mContext, couldH5Server, code, name, market);
                    }
                }
            });
        }
    }

    /**
     * An empty or null url opens the trade-center list at once, with no log-in check. A non-empty
     * url needs log-in, then the disclaimer, and only on confirm opens trade log-in for that url
     * under "HG".
     */
    public static void openTradeCenter(final Context mContext, final String url) {
        if (TextUtils.isEmpty(url)) {
            BaseRouteService.gotoTradeCenterList(mContext, url, "HG");
        } else {
            if (!AccountUtils.isLogin(mContext)) {
                // TradeDisclaimerLoginListener shows the same disclaimer after a successful
                // log-in, so both branches end at the same trade log-in call.
                LoginNavigator.startLoginWithListener(mContext, MainTabActivity.class, new Intent(), 4, new TradeDisclaimerLoginListener(mContext, url));
                return;
            }
            BaseRouteService.showTradeDisclaimer(mContext, new DialogUtils.OnConfirmDialogListener() {
                @Override
                public void confirm() {
                    BaseRouteService.goToTradeLoginActivityByOrgIsLogin(mContext, url, "", "HG");
                }
            });
        }

    }

    /** Trading with the broker orgCode: its trade center when its session is live, else its trade log-in. */
    public static void openDeal(Context context, String orgCode) {
        BaseRouteService.goToTradeLoginActivityByOrgIsLogin(context, orgCode, "", "HG");
    }

    /**
     * True only for a non-empty url that contains BaseConfig.GGZD anywhere in it.
     */
    public static boolean isGgzdLink(String url) {
        return !TextUtils.isEmpty(url) && url.contains(BaseConfig.GGZD);
    }

    public static void openShareOrLevel2(final Context mContext, final String url) {
        // The level-2 flag is stored per user under "UserHKPermission" plus the user id,
        // defaulting to 0 when absent.
        int hasHKlevel2 = JPreferences.getInstance(mContext).getInt("UserHKPermission" + AccountUtils.getUserId(mContext), 0);
        boolean wxInstalled = QuoteCommonUtils.isWxInstalled(mContext);

        // The permission and WeChat values only matter here; a non-empty url goes straight to the
        // share page.
        if (TextUtils.isEmpty(url)) {
            QuoteCommonUtils.openHkTrade(mContext, wxInstalled, hasHKlevel2);
        } else {
            BaseRouteService.ShareAndGiveLevel2ActivityIntentMeFromQuotes(url, mContext);
        }
    }

    /**
     * Sets static BaseConfig fields by each entry's ResourceType; unknown types are skipped, and a
     * null or empty list changes nothing. Later entries of one type overwrite earlier ones. This
     * method only ever sets flags to true, so a type missing from a later list keeps its earlier
     * value.
     */
    public static void applyHomeIconConfig(List<ResponseHomeIconList.DataBean.ListBean> listDatas) {
        if (listDatas != null && !listDatas.isEmpty()) {

            for (ResponseHomeIconList.DataBean.ListBean listBean : listDatas) {
                String resourceType = listBean.ResourceType;
                String redirectLink = listBean.RedirectLink;
                if (TextUtils.equals(resourceType, "MutualMarket")) {
                    // Only a link that itself contains the GGZD marker replaces GGZD_URL.
                    if (!TextUtils.isEmpty(redirectLink) && redirectLink.contains(BaseConfig.GGZD))
                        BaseConfig.GGZD_URL = redirectLink;
                } else if (TextUtils.equals(resourceType, "BullAndBear")) {
                    // Unlike the other types, BullAndBear sets its flag even when the link is
                    // empty.
                    BaseConfig.isShowDUOKONG = true;
                } else if (TextUtils.equals(resourceType, "newstock")) {
                    if (!TextUtils.isEmpty(redirectLink)) {
                        BaseConfig.Calculator_HOST = redirectLink;
                        BaseConfig.isvoluationCalculator_HOST = true;
                    }

                } else if (TextUtils.equals(resourceType, "RiskMagnifier")) {
                    if (!TextUtils.isEmpty(redirectLink))
                        BaseConfig.RISK_MAGNIFIER = redirectLink;
                } else if (TextUtils.equals(resourceType, "BigV")) {
                    if (!TextUtils.isEmpty(redirectLink))
                        BaseConfig.BigV_URL = redirectLink;
                } else if (TextUtils.equals(resourceType, "TurnLongTurnShort")) {
                    if (!TextUtils.isEmpty(redirectLink)) {
                        BaseConfig.IsConvertURLexist = true;
                    }
                }
            }
        }

    }

    /**
     * Keeps a most-recent-first list of up to five clicked icons under "flag_last_click_menu",
     * matched by IconNo. When getDataList returns null, nothing is stored.
     */
    public static void recordLastClickedMenu(final Context mContext, ResponseHomeIconList.DataBean.ListBean listBean) {
        if (listBean != null) {
            List<ResponseHomeIconList.DataBean.ListBean> tempList = CommSharedUtil.getInstance(mContext).getDataList("flag_last_click_menu", ResponseHomeIconList.DataBean.ListBean.class);
            if (tempList != null) {

                // Removing any entry with the same IconNo moves a repeated icon to the front
                // instead of listing it twice.
                Iterator iterator = tempList.iterator();
                while (iterator.hasNext()) {
                    ResponseHomeIconList.DataBean.ListBean b = (ResponseHomeIconList.DataBean.ListBean) iterator.next();
                    if (TextUtils.equals(b.IconNo, listBean.IconNo))
                        iterator.remove();
                }

                // Trims only at exactly five, after the duplicate removal. Example: [A,B,C,D,E]
                // clicked C gives [A,B,D,E], no trim, then [C,A,B,D,E]; clicked F drops E and
                // gives [F,A,B,C,D].
                if (tempList.size() == 5) {
                    tempList.remove(4);
                }
                tempList.add(0, listBean);
                CommSharedUtil.getInstance(mContext).setData("flag_last_click_menu", tempList);
            }

        }
    }

    /**
     * Leaves the height unchanged when the recorded status-bar height is 0 or below; the existing
     * LayoutParams object is edited in place.
     */
    public static void applyStatusBarHeight(View llTitle) {
        if (BaseConfig.AppStatusBarHeight > 0) {
            llTitle.getLayoutParams().height = BaseConfig.AppStatusBarHeight;
        }
    }

    /**
     * Outside the TradeBook build the dot is hidden whenever the entry is, and shown only when the
     * entry is visible and MessageBadgeManager reports unread messages. In TradeBook the entry is
     * always visible.
     */
    public static void updateMessageCenterVisibility(final Context mContext, View llMessageCenter, View msgPoint) {
        if (!BaseApplication.isTradeBook()) {
            // Version B: the message-center entry follows VersionBConfig
            boolean isShow = VersionBConfig.isShowMessageCenter();
            llMessageCenter.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                msgPoint.setVisibility(MessageBadgeManager.hasUnreadMessage(mContext) ? View.VISIBLE : View.GONE);
            }else{
                msgPoint.setVisibility(View.GONE);
            }
        } else {
            llMessageCenter.setVisibility(View.VISIBLE);
            msgPoint.setVisibility(MessageBadgeManager.hasUnreadMessage(mContext) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * In the non-TradeBook branch visibility follows the passed count and the text is cleared when
     * it is 0 or below; a positive count sets no text here. In TradeBook the count is ignored and
     * visibility comes from MessageBadgeManager.
     */
    public static void updateBadgeVisibility(final Context mContext, View llMessageCenter, TextView tvMsgBadgeCount, int unReadMessageCount) {
        if (!BaseApplication.isTradeBook()) {
            // Version B
            if (unReadMessageCount > 0) {
                tvMsgBadgeCount.setVisibility(View.VISIBLE);
            } else {
                tvMsgBadgeCount.setVisibility(View.GONE);
                tvMsgBadgeCount.setText("");
            }
        } else {
            llMessageCenter.setVisibility(View.VISIBLE);
            tvMsgBadgeCount.setVisibility(MessageBadgeManager.hasUnreadMessage(mContext) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs only for a logged-in user while BaseConfig.isHasShowLogoutDialog is false; confirming
     * opens the personal logout screen.
     */
    public static void showLogoutDialog(final Context mContext) {
        if (!AccountUtils.isLogin(mContext)) {
            return;
        }
        if (BaseConfig.isHasShowLogoutDialog) {
            return;
        }
        DialogHelper.showLogoutDialog(mContext, true, mContext.getString(com.velverio.market.R.string.ti_shi_yu), mContext.getString(com.velverio.market.R.string.quchexiao),
                mContext.getString(com.velverio.market.R.string.logouting_tip_content), new DialogUtils.OnConfirmDialogListener() {
                    @Override
                    public void confirm() {
                        BaseRouteService.PersonalLogoutActivityIntentMe(mContext, true);
                    }
                });
        // The flag is set when the dialog is shown, not on confirm, so a dismissed dialog still
        // blocks later calls.
        BaseConfig.isHasShowLogoutDialog = true;
    }

    /**
     * TradeBook only: shows the apply dialog when at least one interval day has passed since the
     * stored time. The default of 0 dates from the epoch, so the first call with stocks passes the
     * check.
     */
    public static void showNewStockApplyReminder(final Context mContext, HomeIpoWeatherCountBean mHomeIpoWeatherCountBean) {
        if (BaseApplication.isTradeBook()) {
            long lastShowTime = JPreferences.getInstance(mContext).getLong("FLAG_Show_Apply_NewStock_Time", 0L);
            long day = JDate.getIntervalDays(new Date(lastShowTime), new Date());
            if (day >= 1 && mHomeIpoWeatherCountBean != null) {
                ArrayList<ResponseNewStockHomePage.DataBean.ApplystocksBean> tempList = mHomeIpoWeatherCountBean.applystocksBeans;
                // A null or empty stock list leaves the stored time unchanged, so the check runs
                // again on the next call.
                if (tempList != null && !tempList.isEmpty()) {
                    ArrayList<NewEipoApplyStockItemBean> itemList = new ArrayList<>();
                    for (int i = 0; i < tempList.size(); i++) {
                        ResponseNewStockHomePage.DataBean.ApplystocksBean data = tempList.get(i);
                        ResponseNewStockHomePage.DataBean.ApplystocksBean.IpopriceBean ipopriceBean = data.getIpoprice();

                        String currency = data.getCurrency();
                        // A blank or literal "null" currency becomes empty: floor 10.5 and ceiling
                        // 12.0 give "10.5-12.0 " with a trailing space, or "10.5-12.0 HKD" with
                        // HKD.
                        if (TextUtils.isEmpty(currency) || TextUtils.equals(currency, "null")) {
                            currency = "";
                        }
                        NewEipoApplyStockItemBean newEipoApplyStockItemBean = new NewEipoApplyStockItemBean(data.getName(),
                                data.getCode(), ipopriceBean.getFloor() + "-" + ipopriceBean.getCeiling() + " " + currency);
                        itemList.add(newEipoApplyStockItemBean);
                    }
                    // The time is saved before the dialog opens, so the daily limit holds even if
                    // the user dismisses it.
                    JPreferences.getInstance(mContext).setLong("FLAG_Show_Apply_NewStock_Time", new Date().getTime());
                    BaseRouteService.showNewEIPOApplyStockDialog(mContext, itemList, new DialogUtils.OnConfirmDialogListener() {
                        @Override
                        public void confirm() {
                            BaseRouteConfig.gotoNewStockCommonActivity("", false);
                        }
                    });
                }
            }
        }
    }

}
