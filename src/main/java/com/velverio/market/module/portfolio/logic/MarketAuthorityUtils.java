/*
 * Decides which market-data permission prompt a quote screen shows and what tapping it does. The
 * decision uses the user's real-time US, US option and HK rights, the power types stored in
 * JYB_User, and MarketApplication.isTradeBook(). The get…Prompt methods return a resource string,
 * a configured MarketTabConfig title, or an empty string meaning "show nothing". setPermissionJump
 * and setPermissionJumpForUS put such text on a TextView and wire its click to the purchase or
 * level-2 flows, which route by phone binding, login state and MarketTabConfig jump settings.
 * State is static and read at call time: MarketTabConfig close flags, which
 * closeStockDetailPromptTarget sets and setStockDetailRefreshpr reads, plus values kept in
 * JYB_User and JPreferences.
 */
package com.velverio.market.module.portfolio.logic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.event.NeedRefreshRealTimePowerEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.listener.OnSuccessListener;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.R;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import unnamed.QuoteCommonUtils;
import unnamed.AccountManager;
import unnamed.MarketTabConfig;
import unnamed.ResourceLinkRouter;
import unnamed.EmptyViewHelper;

/**
 * Every member is static and the class holds no fields of its own. Each answer is recomputed from
 * global config and stored values on every call, so it changes as soon as those change.
 */
public class MarketAuthorityUtils {
    //判断能否到购买页
    public static boolean isCanGoToBuyMarket() {
        // Returns a constant true, so dealWithTvCanClick takes its enabled branch on every call.
        return true;
    }

    //将获取到的延时的港股股票的 被勾选过的 放入延时的列表
    public static void addHKStockDelayed(ArrayList<StockInList> resutl, Context context) {
        // Both maps are keyed by stock code. The second map decides which codes are touched at
        // all, and the first overrides its value when it holds the same code.
        HashMap<String, Boolean> hkMap = JPreferences.getInstance(context).getAIHHashMapSP(context);
        HashMap<String, Boolean> newestAIHHashMapSP = JPreferences.getInstance(context).getNewestAIHHashMapSP(context);

        // Items are updated in place, and codes absent from the newest map keep their current
        // showAIH value. Example: a code mapped to false in the newest map and to true in hkMap
        // ends with setShowAIH(true).
        for (int k = 0; k < resutl.size(); k++) {
            StockInList stockInList = resutl.get(k);
            String m_code = stockInList.m_code;
            //同步延时设置map
            if (newestAIHHashMapSP.size() > 0 && newestAIHHashMapSP.containsKey(m_code)) {
                if (hkMap.containsKey(m_code)) {
                    stockInList.setShowAIH(hkMap.get(m_code));
                } else {
                    stockInList.setShowAIH(newestAIHHashMapSP.get(m_code));
                }
            }
        }
    }

    /**
     * 判断是否是延时行情，然后根据配置进入对应页面
     * 港股延迟行情根据配置进入登录页或者 真实实时行情添加界面
     */
    public static void gotoBuyLevel2ForMarket(Context context, String finalPrompt, String str) {
        // finalPrompt and str are compared inside gotoBuyLevel2Activity, and equal strings make
        // the call do nothing.
        gotoBuyLevel2Activity(context, finalPrompt, str);
    }

    /**
     * Applies for real-time rights at most once per 30 days per user. The last confirmed time is
     * kept in JYB_User under the user id joined with USER_APPLY_REALTIME_RIGHT_TIME. Inside the
     * window it only shows the already-applied tips. Otherwise it calls openPermission and, on
     * success, queryPermission and a confirm dialog.
     */
    public static void openRealTimeRight(Context context) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        final String flag = AccountUtils.getUserId(context) + JYB_User.USER_APPLY_REALTIME_RIGHT_TIME;
        // An unset key reads as 0L, so a user who never confirmed is compared against the epoch.
        final long lastTime = JYB_User.getInstance(context).getLong(flag, 0L);
        long now = System.currentTimeMillis();
        // Example: a diff of 29 shows the already-applied dialog with no server call, while 30 or
        // more triggers the renewal request.
        int diff = JDate.differentDaysByMillisecond(now, lastTime);
        if (diff >= 30) {
            // The loading dialog is passed down so the failure callback can close it. On success
            // it stays open until the follow-up dialog is confirmed or dismissed.
            openPermission(context, new OnSuccessListener() {
                @Override
                public void onSuccess(String message) {
                    // Fired before the dialog appears and not awaited; its only visible effect is
                    // the sticky event posted on success.
                    queryPermission();
                    DialogUtils.showApplyRealTimeDialog(context, "", new DialogUtils.OnConfirmDialogListener() {
                        @Override
                        public void confirm() {
                            loadingDialog.cancel();
                            // The timestamp is stored only when the user confirms. Dismissing the
                            // dialog any other way leaves the 30-day window unchanged; either way
                            // the loading dialog is closed.
                            JYB_User.getInstance(context).setLong(flag, System.currentTimeMillis());
                        }
                    }, "").setOnDismissListener(dialog -> loadingDialog.cancel());
                }
            }, loadingDialog);
        } else {
            // Confirming here also rewrites the timestamp to now, so confirming inside the window
            // restarts the 30-day count.
            DialogUtils.showApplyRealTimeDialog(context, context.getString(R.string.ti_shi_yu), new DialogUtils.OnConfirmDialogListener() {
                @Override
                public void confirm() {
                    loadingDialog.cancel();
                    JYB_User.getInstance(context).setLong(flag, System.currentTimeMillis());
                }
            }, context.getString(R.string.has_apply_realtime_right_tips)).setOnDismissListener(dialog -> loadingDialog.cancel());
        }
    }

    /**
     * Needs no caller context because it uses BaseApplication.baseContext for both the manager and
     * the session. Failures are ignored. Success posts a sticky NeedRefreshRealTimePowerEvent,
     * which subscribers that register later still receive.
     */
    public static void queryPermission() {
        AccountManager accountManager = AccountManager.initWithContext(BaseApplication.baseContext);
        RequestUserServicePkgs userServicePkgs = new RequestUserServicePkgs();

        // The object returned by putSession is cast back and used as the request, so the request
        // sent is whatever putSession returns.
        RequestUserServicePkgs serviceRequest = (RequestUserServicePkgs) JybApiUtils.putSession(BaseApplication.baseContext, userServicePkgs);
        accountManager.requestUserServicePkgs(serviceRequest, new ReqCallBack<ResponseUserServicePkgs>() {
            @Override
            public void fail(Response arg0) {

            }

            @Override
            public void success(ResponseUserServicePkgs arg0) {
                EventBus.getDefault().postSticky(new NeedRefreshRealTimePowerEvent());
            }
        });
    }

    /**
     * Asks the server to renew the level-2 service. The caller's context is used for dialogs and
     * preferences, while AccountManager is built from the application context. loadingDialog must
     * be non-null because the failure path cancels it directly; onSuccessListener may be null.
     */
    public static void openPermission(final Context context, final OnSuccessListener onSuccessListener, final LoadingDialog loadingDialog) {
        AccountManager am = AccountManager.initWithContext(BaseApplication.baseContext);
        am.renewLevel2Service(context, new SuccessCallBack() {
            @Override
            public void success(Response rs) {
                if (null != onSuccessListener) {
                    onSuccessListener.onSuccess("");
                }
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response rs) {
                loadingDialog.cancel();
                // Only result -4 is handled. It stores -4 under "UserHKPermission" plus the user
                // id and offers the level-2 page. Any other failure only closes the loading
                // dialog, and the success listener is not called.
                if (rs.m_result == -4) {
                    JPreferences.getInstance(context).setInt("UserHKPermission" + AccountUtils.getUserId(context), -4);
                    // The purchase-tip dialog's confirm button opens the level-2 page with fixed
                    // empty-string and boolean arguments.
                    DialogUtils.showTwoSelectDialog(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).GOU_MAI_TI_SHI, new DialogUtils.OnConfirmDialogListener() {
                        @Override
                        public void confirm() {
                            //跳转开通界面
                            BaseRouteConfig.startLevel2Activity("", "", "", false, true);
                        }
                    });
                }
            }
        });
    }

    /**
     * 设置提示按钮的文案与点击跳转
     *
     * @param context          上下文
     * @param permissionButton 展示提示文案的按钮
     * @param showText         提示文案
     * @param isNeedChangeSkin 是否需要切换提示的皮肤
     */
    public static void setPermissionJump(final Context context, final TextView permissionButton, final String showText, boolean isNeedChangeSkin) {
        // In the isTradeBook() branch only the four suspension prompts become clickable, and any
        // other text is shown without a listener. In the broker branch the text is always shown,
        // and a listener is added only when MarketTabConfig.jumpEnabled is true. When jumpEnabled
        // is false, a listener set earlier is not removed.
        if (MarketApplication.isTradeBook()) {
            // finalPrompt is the US suspension text. Passing it into the click lets
            // gotoBuyLevel2Activity ignore taps whose prompt is the US one.
            final String finalPrompt = context.getResources().getString(R.string.jyb_market_us_suspension_prompt);
            dealWithTvCanClick(context, permissionButton);
            if (isNeedChangeSkin) {
                ChangeSkinUtils.getInstance(context).changeMarketPromptSkin(permissionButton);
            }
            // Matching is exact string equality against these resource texts. A showText built any
            // other way, such as a configured title, is clickable only if it equals one of these
            // four strings.
            if (context.getResources().getString(R.string.jyb_market_hk_suspension_prompt).equals(showText)
                    || context.getResources().getString(R.string.broker_market_hk_suspension_prompt).equals(showText)
                    || context.getResources().getString(R.string.broker_market_suspension_ah_prompt).equals(showText)
                    || finalPrompt.equals(showText)) {
                //没有购买入口文案时，展示原提示
                if (TextUtils.isEmpty(getHkFreeOrBuyTitle())) {
                    // Overrides the color dealWithTvCanClick just set, so without a purchase title
                    // the text looks plain but still reacts to clicks.
                    ChangeSkinUtils.getInstance().setBase666Color(permissionButton, BaseConfig.IS_NIGHT_SKIN);
                    permissionButton.setText(showText);
                } else {//如果有购买权限入口
                    // The US prompt keeps its own text even when an HK purchase title exists,
                    // while the other three prompts are replaced by that title. Example: showText
                    // equals the HK suspension prompt and the title is non-empty, so the title is
                    // shown.
                    if (finalPrompt.equals(showText)) {
                        permissionButton.setText(showText);
                    } else {
                        //开通权限文案
                        permissionButton.setText(getHkFreeOrBuyTitle());
                    }
                }
                permissionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the original showText, not the title shown on the button, so the
                        // comparison in gotoBuyLevel2Activity still sees the resource text.
                        gotoBuyLevel2ForMarket(context, finalPrompt, showText);
                    }
                });
            } else {
                permissionButton.setText(showText);
                // Clearing the listener drops any handler a previous call installed on the same
                // view.
                permissionButton.setOnClickListener(null);
            }
        } else {
            //券商版
            permissionButton.setText(showText);
            if (MarketTabConfig.jumpEnabled) {
                permissionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoBuyLevel2Page(context);
                    }
                });
            }
            // The broker branch always ends with the base color and never applies the prompt skin,
            // so isNeedChangeSkin has no effect here.
            ChangeSkinUtils.getInstance().setBase666Color(permissionButton, BaseConfig.IS_NIGHT_SKIN);
        }
    }

    /**
     * 购买行情入口
     */
    public static void gotoBuyMarket(Context context) {
        gotoBuyMarketActivity(context);
    }

    /**
     * Both branches enable and color the view. The enabled branch picks R.color.jyb_base_color_308
     * for night skin and R.color.color_EA961D otherwise.
     */
    private static void dealWithTvCanClick(Context context, TextView permissionButton) {
        if (!isCanGoToBuyMarket()) {
            permissionButton.setEnabled(false);
            ChangeSkinUtils.getInstance().setBase666Color(permissionButton, BaseConfig.IS_NIGHT_SKIN);
        } else {
            permissionButton.setEnabled(true);
            if (BaseConfig.IS_NIGHT_SKIN) {
                permissionButton.setTextColor(context.getResources().getColor(R.color.jyb_base_color_308));
            } else {
                permissionButton.setTextColor(context.getResources().getColor(R.color.color_EA961D));
            }
        }
    }

    //按当前语言取港股购买入口文案
    private static String getHkFreeOrBuyTitle() {
        // An empty result tells callers to fall back to a resource prompt instead of a configured
        // purchase title.
        String title = BaseConfig.isEn() ? MarketTabConfig.hkFreeOrBuyTitleEn : MarketTabConfig.hkFreeOrBuyTitle;
        return title;
    }

    public static String getUsFreeOrBuyTitle() {
        // Same English/default choice for the US stock title, used by the US prompt getters and
        // setPermissionJumpForUS.
        String title = BaseConfig.isEn() ? MarketTabConfig.usFreeOrBuyTitleEn : MarketTabConfig.usFreeOrBuyTitle;
        return title;
    }

    public static String getUsOptionFreeOrBuyTitle() {
        // Same choice for the US option title.
        String title = BaseConfig.isEn() ? MarketTabConfig.usOptionFreeOrBuyTitleEn : MarketTabConfig.usOptionFreeOrBuyTitle;
        return title;
    }

    /**
     * 按市场取美股或港股的行情提示
     */
    public static String getMarketUSHKPromptByMarket(boolean isUS, Context context) {
        // Delegates with isUsOption false, so option rights are never consulted through this
        // overload.
        return getMarketUSHKPromptByMarket(isUS, false, context);
    }

    /**
     * US options get the delay prompt only without real-time option rights. US stocks get text
     * only when not real time and isCanShowUSMarketData() is true, with the trade book preferring
     * a non-empty configured title. Any other case falls to the HK rule: a suspension prompt
     * whenever isRealHKPT() is false, otherwise "".
     */
    public static String getMarketUSHKPromptByMarket(boolean isUS, boolean isUsOption, Context context) {
        if (isUS) {
            if (isUsOption) {
                if (!MarketDataAuthorityControl.isRealTimeUSOption()) {
                    return context.getResources().getString(R.string.jyb_market_usoption_delay_prompt);
                }
                return "";
            }
            // The real-time check uses the application context, not the context argument.
            if (!MarketDataAuthorityControl.isRealTimeUS(BaseApplication.baseContext)) {
                if (MarketDataAuthorityControl.isCanShowUSMarketData()) {
                    if (MarketApplication.isTradeBook()) {
                        if (!TextUtils.isEmpty(getUsFreeOrBuyTitle())) {
                            return getUsFreeOrBuyTitle();
                        }
                        return context.getResources().getString(R.string.jyb_market_us_suspension_prompt);
                    }
                    return context.getResources().getString(R.string.broker_market_us_suspension_prompt);
                }
                // Without permission to show US data at all, no prompt is returned rather than a
                // delay notice.
                return "";
            }
            MarketApplication.isTradeBook();
            return "";
        }
        if (!AccountUtils.isRealHKPT()) {
            if (MarketApplication.isTradeBook()) {
                return context.getResources().getString(R.string.jyb_market_hk_suspension_prompt);
            }
            return context.getResources().getString(R.string.broker_market_hk_suspension_prompt);
        }
        MarketApplication.isTradeBook();
        return "";
    }

    //港股、美股提示，以逗号分隔
    public static String getHasHKUSStockPrompt(boolean isHkStock, boolean isUsStock, Context context) {
        String hKPrompt = getSubjectActivityHKPrompt(context, isHkStock);
        String uSPrompt = getSubjectActivityUSPrompt(context, isUsStock);
        // The comma is always present, so with neither kind of stock the result is just ",".
        // Callers that split on it get the HK part first.
        String result = hKPrompt + "," + uSPrompt;
        return result;
    }

    /**
     * Reads user_us_powerType, defaulting to 0. Only 0 and 1 produce text, and any other stored
     * value leaves the prompt empty in both branches. Trade book shows nothing for 1 and the
     * suspension prompt for 0. Broker shows the real-time notice for 1 and the broker suspension
     * prompt for 0.
     */
    public static String getSubjectActivityUSPrompt(Context context, boolean isUsStock) {
        String prompt = "";
        if (isUsStock) {
            int userUsPowerType = JYB_User.getInstance(context).getInt("user_us_powerType", 0);
            if (MarketApplication.isTradeBook()) {
                if (userUsPowerType == 1) {
                    prompt = "";
                } else if (userUsPowerType == 0) {
                    prompt = context.getResources().getString(R.string.jyb_market_us_suspension_prompt);
                }
            } else {
                if (userUsPowerType == 1) {
                    prompt = context.getResources().getString(R.string.broker_real_time_prompt);
                } else if (userUsPowerType == 0) {
                    prompt = context.getResources().getString(R.string.broker_market_us_suspension_prompt);
                }
            }
        }
        return prompt;
    }

    /**
     * Unlike the US version, every HK value other than 1, including 2, gets the suspension prompt.
     */
    public static String getSubjectActivityHKPrompt(Context context, boolean isHKStock) {
        String prompt = "";
        if (isHKStock) {
            int userHkPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
            if (MarketApplication.isTradeBook()) {
                if (userHkPowerType == 1) {
                    prompt = "";
                } else {
                    prompt = context.getResources().getString(R.string.jyb_market_hk_suspension_prompt);
                }
            } else {
                if (userHkPowerType == 1) {
                    prompt = context.getResources().getString(R.string.broker_real_time_prompt);
                } else {
                    prompt = context.getResources().getString(R.string.broker_market_hk_suspension_prompt);
                }
            }
        }
        return prompt;
    }

    /**
     * Depends only on isRealHKPT() and isTradeBook(). With HK real time, the trade book shows
     * nothing and the broker the real-time notice. Without it, the broker uses the AH suspension
     * text rather than the plain HK one.
     */
    public static String getHomeBottomPrompt(Context context) {
        String prompt = "";
        if (AccountUtils.isRealHKPT()) {
            if (MarketApplication.isTradeBook()) {
                prompt = "";
            } else {
                prompt = context.getResources().getString(R.string.broker_real_time_prompt);
            }
        } else {
            if (MarketApplication.isTradeBook()) {
                prompt = context.getResources().getString(R.string.jyb_market_hk_suspension_prompt);
            } else {
                prompt = context.getResources().getString(R.string.broker_market_suspension_ah_prompt);
            }
        }
        return prompt;
    }

    public static String getHomePrompt() {
        return "";
    }

    /**
     * 按市场标识取行情提示
     */
    public static String getMarketFragment3USorHKPrompt(Context context, String market) {
        // market must be non-null because equals is called on it. Markets fall into mkt_us,
        // HK-like (mkt_hk, ggts) and the rest, where only option_us has its own rule. Any case
        // that does not return early reaches the final check, where the broker gets the real-time
        // notice except for zht and mkt_hs. Example: mkt_hk with real HK rights gives
        // broker_real_time_prompt in the broker and "" in the trade book.
        if (market.equals("mkt_us")) {
            if (!MarketDataAuthorityControl.isRealTimeUS(context) && MarketDataAuthorityControl.isCanShowUSMarketData()) {
                if (MarketApplication.isTradeBook()) {
                    if (!TextUtils.isEmpty(getUsFreeOrBuyTitle())) {
                        return getUsFreeOrBuyTitle();
                    }
                    return context.getResources().getString(R.string.jyb_market_us_suspension_prompt);
                }
                return context.getResources().getString(R.string.broker_market_us_suspension_prompt);
            }
        } else if (!market.equals("mkt_hk") && !market.equals("ggts")) {
            // For option_us without real-time rights, the trade book shows the option delay text.
            // The broker shows the "open" variant when isCanShowUSOptionMarket() is false and the
            // plain option prompt otherwise.
            if (market.equals("option_us") && !MarketDataAuthorityControl.isRealTimeUSOption()) {
                if (MarketApplication.isTradeBook()) {
                    return context.getResources().getString(R.string.jyb_market_usoption_delay_prompt);
                }
                if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                    return context.getResources().getString(R.string.broker_market_us_option_prompt_open);
                }
                return context.getResources().getString(R.string.broker_market_us_option_prompt);
            }
        } else if (!AccountUtils.isRealHKPT()) {
            if (MarketApplication.isTradeBook()) {
                return context.getResources().getString(R.string.jyb_market_hk_suspension_prompt);
            }
            return context.getResources().getString(R.string.broker_market_hk_suspension_prompt);
        }
        // Also reached by mkt_us when the user has real-time US data, or cannot show US data at
        // all, so the broker then gets the real-time notice.
        if (!market.equals("zht") && !market.equals("mkt_hs") && !MarketApplication.isTradeBook()) {
            return context.getResources().getString(R.string.broker_real_time_prompt);
        }
        return "";
    }

    /**
     * 按股票代码取行情提示
     */
    public static String getMarketFragment3USorHKPrompt(String code, Context context) {
        // Same rules keyed by stock code through ReportBase.isUS and isHK. Here a US or HK code
        // with rights returns "" in every build. A code that is neither returns the real-time
        // notice in the broker, with no market exclusions.
        if (ReportBase.isUS(code)) {
            if (!MarketDataAuthorityControl.isRealTimeUS(BaseApplication.baseContext)
                    && MarketDataAuthorityControl.isCanShowUSMarketData()) {
                if (MarketApplication.isTradeBook()) {
                    if (!TextUtils.isEmpty(getUsFreeOrBuyTitle())) {
                        return getUsFreeOrBuyTitle();
                    }
                    return context.getResources().getString(R.string.jyb_market_us_suspension_prompt);
                }
                return context.getResources().getString(R.string.broker_market_us_suspension_prompt);
            }
        } else if (ReportBase.isHK(code)) {
            if (!AccountUtils.isRealHKPT()) {
                if (MarketApplication.isTradeBook()) {
                    return context.getResources().getString(R.string.jyb_market_hk_suspension_prompt);
                }
                return context.getResources().getString(R.string.broker_market_hk_suspension_prompt);
            }
        } else if (!MarketApplication.isTradeBook()) {
            return context.getResources().getString(R.string.broker_real_time_prompt);
        }
        return "";
    }

    /**
     * 港股通列表页的提示
     */
    public static String getSrockRankSGTAcitivtyPrompt(Context context, String market) {
        // Only the ggts market yields text; any other market returns "". A stored power type of 2
        // is checked before real-time rights. Only the broker shows the real-time notice, and only
        // when rights exist and the stored type is 1.
        int userHkPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        String prompt = "";
        if (MarketApplication.isTradeBook()) {
            if (market.equals("ggts")) {
                if (userHkPowerType == 2) {
                    prompt = context.getResources().getString(R.string.jyb_market_hk_list_suspension_prompt);
                } else if (!AccountUtils.isRealHKPT()) {
                    prompt = context.getResources().getString(R.string.jyb_market_hk_suspension_prompt);
                }
            }

        } else {
            //券商版
            if (market.equals("ggts")) { //港股通
                if (userHkPowerType == 2) {
                    prompt = context.getResources().getString(R.string.broker_market_hk_list_suspension_prompt_bmp);
                } else if (!AccountUtils.isRealHKPT()) {
                    prompt = context.getResources().getString(R.string.broker_market_hk_suspension_prompt);
                } else if (userHkPowerType == 1) {
                    prompt = context.getResources().getString(R.string.broker_real_time_prompt);
                }
            }
        }
        return prompt;
    }

    /**
     * 股票主页的美股提示
     */
    public static String getStockMainUSPrompt(Context context, boolean letfSizeIsOption) {
        // In the trade book, the option side picks the option title or option delay text, and the
        // stock side the US title or US suspension text, with a non-empty title winning each time.
        // No rights check happens here, so callers decide whether to show it. The broker delegates
        // and ignores letfSizeIsOption.
        if (MarketApplication.isTradeBook()) {
            return letfSizeIsOption ? (TextUtils.isEmpty(getUsOptionFreeOrBuyTitle()) ? context.getResources().getString(R.string.jyb_market_usoption_delay_prompt) : getUsOptionFreeOrBuyTitle()) : (TextUtils.isEmpty(getUsFreeOrBuyTitle()) ? context.getResources().getString(R.string.jyb_market_us_suspension_prompt) : getUsFreeOrBuyTitle());
        } else {
            return getBrokerUSPrompt(context);
        }
    }

    /**
     * Maps the stored US power type: 1 gives the real-time notice, 0 the suspension text, and
     * anything else "".
     */
    private static String getBrokerUSPrompt(Context context) {
        String broker_us_prompt;
        int userUsPowerType = JYB_User.getInstance(context).getInt("user_us_powerType", 0);
        if (userUsPowerType == 1) {
            broker_us_prompt = context.getResources().getString(R.string.broker_real_time_prompt);
        } else if (userUsPowerType == 0) {
            broker_us_prompt = context.getResources().getString(R.string.broker_market_us_suspension_prompt);
        } else {
            broker_us_prompt = "";
        }
        return broker_us_prompt;
    }

    /**
     * 股票详情的刷新提示
     */
    public static String setStockDetailRefreshpr(Context context, ItemBaseInfo itemBaseInfo, int type, int mStockTime) {
        // Returns the stock-detail refresh notice or "". type is only compared with 2 and
        // mStockTime only with 1. The MarketTabConfig close flags set by
        // closeStockDetailPromptTarget suppress their matching prompts until those static flags
        // are reset.
        String prompt = "";
        int stockAndMarketType = MarketsConstants.getStockAndMarketType(itemBaseInfo);
        // Both power types default to 0 when nothing is stored.
        int hkPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        int usPowerType = JYB_User.getInstance(context).getInt("user_us_powerType", 0);
        if (MarketApplication.isTradeBook()) {
            // Trade book shows nothing when the user has HK real time, or the type is outside 3,
            // 4, 5, 6, 11, 13 with hkMeltero not 1. It also shows nothing once the prompt was
            // closed, for type 2, or when mStockTime is 1. A remaining code with hkMeltero 0 still
            // gets "".
            int hkMeltero = ReportBase.isMelteroHKCode(itemBaseInfo.m_itemcode);
            if (AccountUtils.isRealHKPT() || (stockAndMarketType != 4 && stockAndMarketType != 11
                    && stockAndMarketType != 3 && stockAndMarketType != 5
                    && stockAndMarketType != 6 && stockAndMarketType != 13
                    && hkMeltero != 1) || MarketTabConfig.hkPromptClosed
                    || type == 2 || mStockTime == 1) {
                return "";
            } else {
                //港股
                if (hkMeltero == 0) {
                    return "";
                } else {
                    if (AccountUtils.isRealHKPT()) {
                        prompt = context.getResources().getString(R.string.jyb_hk_manual_refresh_prompt_text);
                    } else {
                        prompt = context.getResources().getString(R.string.jyb_market_hk_suspension_prompt);
                    }
                }
            }
        } else {
            //券商版
            if (ReportBase.isUS(itemBaseInfo.m_itemcode) && usPowerType == 1) {
                return "";
            }
            // Only codes that ReportBase.isHK accepts produce broker text. Type 2 shows the
            // manual-refresh notice unless hkPromptClosed is set. Otherwise, real HK rights with
            // type 1 show the real-time notice unless hkRealTimeClosed is set. Missing rights show
            // the suspension text unless mStockTime is 1 or hkDelayClosed is set. Example: rights
            // present with type 0 gives "".
            if (ReportBase.isHK(itemBaseInfo.m_itemcode)) {
                //港股
                if (hkPowerType == 2) {
                    if (!MarketTabConfig.hkPromptClosed) {
                        prompt = context.getResources().getString(R.string.broker_hk_manual_refresh_prompt_text);
                    }
                } else {
                    if (AccountUtils.isRealHKPT()) {
                        if (hkPowerType == 1) {
                            if (!MarketTabConfig.hkRealTimeClosed) {
                                prompt = context.getResources().getString(R.string.broker_real_time_prompt);
                            }
                        }
                    } else {
                        if (mStockTime != 1) {
                            if (!MarketTabConfig.hkDelayClosed) {
                                prompt = context.getResources().getString(R.string.broker_market_hk_suspension_prompt);
                            }
                        }
                    }
                }
            }
        }
        return prompt;
    }

    /**
     * Joins up to three non-empty prompts with '#', in the order HK, US stock, US option. Empty
     * parts are skipped, so there is no leading or doubled '#'. Example: HK "", US "a", option "b"
     * gives "a#b". The HK part is asked with login state 1, so its branches that need more than 20
     * never fire from here.
     */
    public static String getMyStockFooterPrompt(boolean hasHKHold, boolean hasUSStockHold, boolean hasUSOptionHold) {
        String prompt = "";
        // Strings come from BaseApplication.context_language rather than any caller-supplied
        // context.
        Context context = BaseApplication.context_language;
        int hkPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        // Holding flags become login state 1 or 0, and with 0 the US helper returns "" in both
        // builds.
        String usStockPr = getMyStockUsprString(context, hasUSStockHold ? 1 : 0, false);
        String usOptionPr = getMyStockUsprString(context, hasUSOptionHold ? 1 : 0, true);
        String hKPr = getMyStockHkPrString(context, 1, hkPowerType);
        if (!TextUtils.isEmpty(hKPr)) {
            prompt += hKPr;
        }
        if (!TextUtils.isEmpty(usStockPr)) {
            prompt = prompt + (TextUtils.isEmpty(hKPr) ? "" : "#") + usStockPr;
        }
        if (!TextUtils.isEmpty(usOptionPr)) {
            prompt = prompt + (TextUtils.isEmpty(prompt) ? "" : "#") + usOptionPr;
        }
        return prompt;
    }

    /**
     * userLoginState is only tested against 0. isOption swaps both the title and the rights check
     * to the option versions, but the can-show test stays isCanShowUSMarketData(). With rights,
     * the trade book returns "" and the broker the real-time notice. Without rights and without
     * permission to show US data, both return "".
     */
    public static String getMyStockUsprString(Context context, int userLoginState, boolean isOption) {
        String usPr = getUsFreeOrBuyTitle();
        boolean hasUSAuthority = MarketDataAuthorityControl.isRealTimeUS(context);
        if (isOption) {
            usPr = getUsOptionFreeOrBuyTitle();
            hasUSAuthority = MarketDataAuthorityControl.isRealTimeUSOption();
        }
        if (MarketApplication.isTradeBook()) {
            if (userLoginState > 0) {
                // 判断是否有实时行情权限
                if (hasUSAuthority) {
                    return "";
                } else {
                    if (MarketDataAuthorityControl.isCanShowUSMarketData()) {
                        if (!TextUtils.isEmpty(usPr)) {
                            return usPr;
                        } else {
                            if (isOption) {
                                return context.getResources().getString(R.string.jyb_market_usoption_delay_prompt);
                            } else {
                                // The stock fallback here is us_prompt_text, not the US suspension
                                // prompt the other getters use.
                                return context.getResources().getString(R.string.us_prompt_text);
                            }
                        }
                    }
                }
            }
        } else {
            if (userLoginState > 0) {
                if (hasUSAuthority) {
                    return context.getResources().getString(R.string.broker_real_time_prompt);
                } else {
                    if (MarketDataAuthorityControl.isCanShowUSMarketData()) {
                        return context.getResources().getString(R.string.broker_market_us_suspension_prompt);
                    }
                }
            }
        }
        return "";
    }

    /**
     * The trade book ignores userLoginState except for the type-2 case, while the broker returns
     * "" whenever it is 0 or less. Type 1 gives "" in the trade book but the real-time notice in
     * the broker when rights exist. Example: broker, login 1, type 0, no HK rights gives the
     * broker HK suspension prompt.
     */
    public static String getMyStockHkPrString(Context context, int userLoginState, int hkPowerType) {
        String hkPr = getHkFreeOrBuyTitle();
        if (MarketApplication.isTradeBook()) {
            if (hkPowerType == 1) {
                return "";
            } else {
                if (!AccountUtils.isRealHKPT()) {
                    // 没有行情权限，提示去获取港股权限
                    if (!TextUtils.isEmpty(hkPr)) {
                        return hkPr;
                    }
                    return context.getResources().getString(R.string.jyb_market_hk_suspension_prompt);
                } else {
                    if (hkPowerType == 2 && userLoginState > 20) {
                        return context.getResources().getString(R.string.jyb_market_self_hk_login_and_bmp);
                    }
                    return "";
                }
            }
        } else {
            if (userLoginState > 0) {
                if (hkPowerType == 2) {
                    if (userLoginState > 20) {
                        return context.getResources().getString(R.string.broker_market_self_hk_login_and_bmp);
                    }
                    return "";
                } else {
                    if (!AccountUtils.isRealHKPT()) {
                        return context.getResources().getString(R.string.broker_market_hk_suspension_prompt);
                    } else {
                        if (hkPowerType == 1) {
                            return context.getResources().getString(R.string.broker_real_time_prompt);
                        }
                    }
                }
            }
        }
        return "";
    }

    public static String getMyStockHKPTTips() {
        int userHkPowerType = JYB_User.getInstance(BaseApplication.baseContext).getInt("user_hk_powerType", 0);
        // Passes login state 0, so the broker branch always returns "" and only the trade book can
        // produce text.
        return getMyStockHkPrString(BaseApplication.context_language, 0, userHkPowerType);
    }

    private static boolean isLogin(Context context) {
        return JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS;
    }

    /**
     * 是否美股（含美股期权）市场
     */
    public static boolean isUSPromptByMarket(String market) {
        // Null or empty input is false. Otherwise only an exact match of mkt_us or
        // EmptyViewHelper.marketUsOption counts.
        if (TextUtils.isEmpty(market)) {
            return false;
        } else {
            if (market.equals("mkt_us")) {
                return true;
            } else if (market.equals(EmptyViewHelper.marketUsOption)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 该市场是否展示延时提示
     */
    public static boolean isShowPromptByMarket(String market) {
        // Covers mkt_us, mkt_hk and EmptyViewHelper's HS and ZHT constants; ggts and option
        // markets return false.
        if (TextUtils.isEmpty(market)) {
            return false;
        } else {
            if (market.equals("mkt_us")) {
                return true;
            } else if (market.equals("mkt_hk")
                    || market.equals(EmptyViewHelper.marketHs)
                    || market.equals(EmptyViewHelper.marketZht)
            ) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean getUSMarketDataAuthorityStatus(boolean isUsOption) {
        // The stock check always uses the application context.
        if (isUsOption)
            return MarketDataAuthorityControl.isRealTimeUSOption();
        else
            return MarketDataAuthorityControl.isRealTimeUS(BaseApplication.baseContext);
    }

    /**
     * 提示文案不是美股提示时，按配置跳转开通实时行情
     */
    private static void gotoBuyLevel2Activity(Context context, String finalPrompt, String str) {
        // Does nothing when str equals finalPrompt or buyLevel2Type is 300. With a bound phone,
        // type 1 opens level 2 for non-anonymous logins and the login page otherwise, while any
        // other type goes through openRealTimeRight. Without a bound phone, the configured
        // hkJumpUrl is opened, or the trade jump when that URL is empty.
        boolean bindPhone = AccountUtils.isBindPhone(context);
        String compareStr = finalPrompt;
        if (!TextUtils.equals(compareStr, str) && MarketTabConfig.buyLevel2Type != 300) {
            if (bindPhone) {//绑定手机
                if (MarketTabConfig.buyLevel2Type == 1) {
                    // Login is read straight from the stored loginstate with US_UNLOGIN as
                    // default, whereas gotoBuyMarketActivity asks AccountUtils.isLogin.
                    if (JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
                        BaseRouteConfig.startLevel2Activity("", "", "", false, true);
                    } else {
                        BaseRouteConfig.startLoginActivity();
                    }
                } else {
                    openRealTimeRight(context);
                }
            } else {//未绑定手机
                if (TextUtils.isEmpty(MarketTabConfig.hkJumpUrl)) {
                    QuoteCommonUtils.jumpToTrade(context, true);
                } else {
                    ResourceLinkRouter.handleHomeIconDefault(context, MarketTabConfig.hkJumpUrl, MarketTabConfig.hkJumpParam, "");
                }
            }
        }
    }

    private static void gotoBuyMarketActivity(Context context) {
        boolean bindPhone = AccountUtils.isBindPhone(context);
        // Same routing shape as the HK flow but driven by buyMarketType and marketJumpUrl, with no
        // prompt comparison. A bound phone with a type other than 1 or 300 takes no action.
        if (MarketTabConfig.buyMarketType != 300) {
            if (bindPhone) {
                if (MarketTabConfig.buyMarketType == 1) {
                    if (AccountUtils.isLogin(BaseApplication.baseContext)) {
                        BaseRouteConfig.startLevel2Activity("", "", "", false, true);
                    } else {
                        BaseRouteConfig.startLoginActivity();
                    }
                }
            } else {
                if (TextUtils.isEmpty(MarketTabConfig.marketJumpUrl)) {
                    QuoteCommonUtils.jumpToTrade(context, true);
                } else {
                    ResourceLinkRouter.handleHomeIconDefault(context, MarketTabConfig.marketJumpUrl, MarketTabConfig.marketJumpParam, "");
                }
            }
        }
    }

    /**
     * 已登录时进入实时行情开通页，否则进入验证码登录页
     */
    public static void gotoBuyLevel2Page(Context context) {
        gotoBuyLevel2Activity(context);
    }

    private static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static void gotoBuyLevel2Activity(Context context) {
        // Skips every MarketTabConfig check. Non-anonymous logins open level 2, and anyone else
        // gets the verification-code login screen with argument 4.
        if (JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
            BaseRouteConfig.startLevel2Activity("", "", "", false, true);
        } else {
            MarketActivityStartUtils.startVerificationCodeLoginActivity(context, 4, null);
        }
    }

    //设置美股提示按钮的文案与点击跳转
    public static void setPermissionJumpForUS(final Context context, final TextView permissionButton, final String showText, boolean isNeedChangeSkin, boolean isUsOption) {
        // Unlike setPermissionJump, the trade-book branch always installs a listener that calls
        // gotoBuyMarket, whatever showText is. A non-empty configured US stock or option title
        // replaces showText; otherwise showText is kept with the base color.
        if (MarketApplication.isTradeBook()) {
            dealWithTvCanClick(context, permissionButton);
            if (isNeedChangeSkin) {
                ChangeSkinUtils.getInstance(context).changeMarketPromptSkin(permissionButton);
            }
            if (isUsOption) {
                if (TextUtils.isEmpty(getUsOptionFreeOrBuyTitle())) {
                    ChangeSkinUtils.getInstance().setBase666Color(permissionButton, BaseConfig.IS_NIGHT_SKIN);
                    permissionButton.setText(showText);
                } else {
                    permissionButton.setText(getUsOptionFreeOrBuyTitle());
                }
            } else {
                String usFreeOrBuyTitle = getUsFreeOrBuyTitle();
                if (TextUtils.isEmpty(usFreeOrBuyTitle)) {
                    ChangeSkinUtils.getInstance().setBase666Color(permissionButton, BaseConfig.IS_NIGHT_SKIN);
                    permissionButton.setText(showText);
                } else {
                    permissionButton.setText(usFreeOrBuyTitle);
                }
            }
            permissionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MarketAuthorityUtils.gotoBuyMarket(context);
                }
            });
        } else {
            // Same broker handling as setPermissionJump: text as given, an optional level-2
            // listener, and the base color.
            permissionButton.setText(showText);
            if (MarketTabConfig.jumpEnabled) {
                permissionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoBuyLevel2Page(context);
                    }
                });
            }
            ChangeSkinUtils.getInstance().setBase666Color(permissionButton, BaseConfig.IS_NIGHT_SKIN);
        }
    }

    public static void setPermissionJumpForUS(final Context context, final TextView permissionButton, final String showText, boolean isNeedChangeSkin) {
        // Defaults to US stocks, not options.
        setPermissionJumpForUS(context, permissionButton, showText, isNeedChangeSkin, false);
    }

    //关闭详情页的行情提示
    //market  股票代码
    public static void closeStockDetailPromptTarget(Context context, String market) {
        // Sets one static close flag for setStockDetailRefreshpr. The trade book always sets
        // hkPromptClosed, even for a US code. In the broker, US codes set usPromptClosed, and
        // other codes pick the flag by stored HK power type: 2 gives hkPromptClosed, 1 gives
        // hkRealTimeClosed, and any other value gives hkDelayClosed.
        int userHkPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        if (MarketApplication.isTradeBook()) {
            MarketTabConfig.hkPromptClosed = true;
        } else {
            if (ReportBase.isUS(market)) {
                MarketTabConfig.usPromptClosed = true;
            } else {
                if (userHkPowerType == 2) {
                    MarketTabConfig.hkPromptClosed = true;
                } else {
                    if (userHkPowerType == 1) {
                        MarketTabConfig.hkRealTimeClosed = true;
                    } else {
                        MarketTabConfig.hkDelayClosed = true;
                    }
                }
            }
        }
    }

}
