/*
 * Implements IMarketModuleService for the market app: it passes login, sharing, home-screen clicks
 * and open-account requests to helper classes, and manages quote subscriptions over the stock
 * socket. Last-price and bid/ask subscriptions are tracked in fields, so a new request first
 * unsubscribes the previous one. Unsubscribing has an effect only once stockSocketManager has been
 * set, either by a subscription connect or by getTenDangPrice. Broker binding and service-package
 * refresh work through network callbacks, and the package refresh logs in to RDS again whether it
 * succeeds or fails.
 */
package com.velverio.market.applaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IMarketModuleService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.ReponseBindBroker;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.watchlist.WatchListBaseUtils;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.R;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.home.HomeService;
import com.velverio.market.service.home.response.ResponseShareUrl;
import com.velverio.market.service.personalService.PersonalService;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;

import java.util.ArrayList;

import unnamed.StockWatchListHelper;
import unnamed.AccountManager;
import unnamed.LoginNavigator;
import unnamed.NewStockTypes;
import unnamed.ResourceLinkRouter;

public class MarketModuleService implements IMarketModuleService {
    /**
     * Symbol of the current bid/ask subscription; getTradeAbidASK5 replaces it after unsubscribing
     * the old one.
     */
    private String tradeSymbol;
    /**
     * The last list passed to registerLastPrice, kept so the next call can unsubscribe its symbols
     * first.
     */
    private ArrayList lastPriceList;
    /**
     * Set by connectSocketAndSubscribe and getTenDangPrice; while it is null, sendChannelRequest
     * sends nothing, so unsubscribes before any subscription have no effect.
     */
    private StockSocketManager stockSocketManager;

    @Override
    public void init(Context context) {

    }

    @Override
    public void goToLoginAndNext(Context context, Class clszz, Intent intent) {
        LoginNavigator.startLogin(context, clszz, intent, 1);
    }

    @Override
    public void logoutMarket() {
        AccountManager.initWithContext(BaseApplication.baseContext).logoutWithoutDialog();
    }

    @Override
    public void registerLastPrice(Activity activity, ArrayList lastPriceList) {
        // The previously stored list is unsubscribed before the new one is stored and subscribed,
        // so passing the same list again sends an unregister and then a register for each symbol.
        // Null or empty input clears the stored list without subscribing anything. Elements are
        // cast to String.
        unRegisterLastPrice(this.lastPriceList);
        this.lastPriceList = lastPriceList;
        if (lastPriceList != null && lastPriceList.size() > 0) {
            for (int i = 0; i < lastPriceList.size(); i++) {
                connectSocketAndSubscribe(activity, (String) lastPriceList.get(i), 6);
            }
        }
    }

    //订阅买盘卖盘和价格
    @Override
    public void getTradeAbidASK5(Activity activity, String code) {
        LogUtil.e("TradeAbidASK5", "取消当前的订阅 = " + tradeSymbol);
        // Unsubscribes the previous symbol first; while tradeSymbol is still null this does
        // nothing, so the first call only registers.
        sendChannelRequest(tradeSymbol, 8);
        tradeSymbol = code;
        LogUtil.e("TradeAbidASK5", "进行当前的订阅 = " + code);
        connectSocketAndSubscribe(activity, code, 8);
    }
    @Override
    public void unRegisterBidASK5(String code) {
        // Unregisters only the given code; tradeSymbol keeps its value, so a later
        // getTradeAbidASK5 sends an unregister for it again.
        sendChannelRequest(code, 8);
    }

    /**
     * @param activity
     * @param code     code
     * @param type     type 6 最新价格；8 5档盘口
     */
    private void connectSocketAndSubscribe(Activity activity, String code, int type) {

        // Only codes for which MarketDataAuthorityControl.isConnectRDS returns true are
        // subscribed; for other codes nothing is sent and stockSocketManager may stay unset.
        if (MarketDataAuthorityControl.isConnectRDS(code)) {
            stockSocketManager = StockSocketManager.getInstance(activity);
            stockSocketManager.connect(new StockSocketManager.SocketConnectListener() {
                @Override
                public void onSocketConnectListener(boolean isSuccess) {
                    // The register request is issued from the connect listener, after the
                    // connection attempt reports back, whatever isSuccess holds.
                    stockSocketManager.requestItemChannel(code, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, type);
                }
            });

        }

    }

    private void sendChannelRequest(String code, final int type) {
        // Skips when no socket manager exists yet or the code is null or empty.
        if (stockSocketManager != null && !TextUtils.isEmpty(code)) {
            stockSocketManager.requestItemChannel(code, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, type);
        }
    }

    @Override
    public void unRegisterLastPrice(ArrayList lastPriceList) {
        // Unregisters the symbols of the list passed in; the stored lastPriceList field is not
        // changed.
        if (lastPriceList != null && lastPriceList.size() > 0) {
            for (int i = 0; i < lastPriceList.size(); i++) {
                sendChannelRequest((String) lastPriceList.get(i), 6);
            }
        }
    }

    @Override
    public void reLoginRDSWithPermission() {
        refreshUserServicePkgs();
    }

    @Override
    public void shareLoginToTradeRing(final Context context) {
        // Logged-in users go straight to the trade-ring share. Others are sent to log in, and the
        // share runs only if the listener reports a successful login.
        if (AccountUtils.isLogin(context)) {
            BaseRouteConfig.shareToTradeRingActivity(0);
        } else {
            IPersonalAndMessageRouter.LoginListener loginListener = new IPersonalAndMessageRouter.LoginListener() {

                @Override
                public void login(boolean isLogin) {
                    if (isLogin) {
                        BaseRouteConfig.shareToTradeRingActivity(0);
                    }
                }
            };
            Intent intent = new Intent();
            LoginNavigator.startLoginWithListener(context, MainTabActivity.class, intent, 4, loginListener);
        }

    }

    @Override
    public void startOpenAccountUrl(String url) {
        MarketActivityStartUtils.startOpenSDKActivity(url);
    }

    @Override
    public void share(final Activity activity, Bitmap bitmap, String stockName, String stockCode) {
        // The watermark is drawn at the bottom-left of the captured bitmap with zero offsets, and
        // both bitmaps stay in fields until the next share replaces them.
        watermarkBitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.ixnelia_watermark_icon)).getBitmap();
        shareBitmap = JImageUtil.createWaterMaskLeftBottom(activity, bitmap, watermarkBitmap, 0, 0);
        // The share-URL request carries the combined bitmap and the stock name. On success with
        // data, the dialog uses the fixed Android download URL as its QR code rather than the
        // response data. Failures do nothing.
        PersonalService.getInstance().getShareUrl(AccountUtils.getRequestSmart(activity), shareBitmap, stockName, NewStockTypes.newStockType, new BaseCallBack<ResponseShareUrl>() {
            @Override
            public void onSuccess(ResponseShareUrl response) {
                if (response.getData() != null) {
                    ShareParam shareBean = new ShareParam();
                    shareBean.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    BaseRouteService.showBottomQRcodeShareDialog(activity, shareBean, null);
                }
            }

            @Override
            public void onFailure(int errCode, String erroString, String error) {

            }
        });
    }

    private Bitmap watermarkBitmap;
    private Bitmap shareBitmap;

    //首页点击跳转的方法
    @Override
    public void adClickToPage(Context context, String broker, String oprationName) {
        // Calls handleHomeIconDefault with an empty last argument, while the five-argument
        // overload below uses handleHomeIconClick instead.
        ResourceLinkRouter.handleHomeIconDefault(context, broker, oprationName, "");
    }

    @Override
    public void addMyStockList(ArrayList list) {
        new ArrayList<>(PortfolioLogic.getInstance(BaseApplication.baseContext).myStock);
        // Adds the stock list kept for the not-logged-in state to the watch-list helper.
        StockWatchListHelper.getInstance(null).addStockList(WatchListBaseUtils.INSTANCE.getUnLoginStockList());
    }

    @Override
    public void queryRDSMultiPrice(ArrayList symbols) {
        // Null or empty input sends no request.
        if (symbols == null || symbols.isEmpty()) {
            return;
        }
        // Joins the symbols with a trailing comma: ["A", "B"] becomes "A,B,".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < symbols.size(); i++) {
            sb.append(symbols.get(i) + ",");
        }
        String symbolCodes = sb.toString();
        RDSRequestUtils.getInstance().requestMultiPrice(symbolCodes);

    }

    @Override
    public void adClickToPage(Context context, String broker, String oprationName, String key, String value) {
        ResourceLinkRouter.handleHomeIconClick(context, broker, oprationName, key, value);
    }

    @Override
    public void getTenDangPrice(String code) {
        // Runs on an IO thread and also replaces stockSocketManager with the getInstance(null)
        // result, which later unsubscribes then use.
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                stockSocketManager = StockSocketManager.getInstance(null);
                // The ten-level report is requested even for an empty code; only the static and
                // order-book request is skipped in that case.
                RDSRequestUtils.getInstance().requestTenReportInfoByRDS(code);
                //查询盘口数据
                if (!TextUtils.isEmpty(code)) {
                    RDSRequestUtils.getInstance().requestStockStaticByRDSAnPan(stockSocketManager, code);
                }

            }
        });

    }
    /**
     * ---------------- 绑定经纪商各种业务分支--------------------
     *
     * @param context
     * @param brokerNo
     * @param password
     * @param clearkey
     * @param tradeaccount
     * @param location
     */

    public void queryAndBindBroker(final Context context, final String brokerNo, final String password, final String clearkey, final String tradeaccount, String location) {
        // Keeps the part after the first dot as ORG_TradeAccount: "12.3456" gives "3456" and
        // "a.b.c" gives "b.c". Without a dot, the previous ORG_TradeAccount stays.
        if (!TextUtils.isEmpty(tradeaccount)) {
            if (tradeaccount.contains(".")) {
                int index = tradeaccount.indexOf(".");
                BaseTradeAgent.ORG_TradeAccount = tradeaccount.substring(index + 1);
            }

        }
        // Sends the bind request with the fixed values "trade" and "1"; both callbacks call
        // refreshUserServicePkgs, and on failure this happens before the toast check.
        HomeService.getInstance().queryBindBroker(AccountUtils.getRequestSmart(context),
                "trade", brokerNo, password, clearkey, tradeaccount, "1", new BaseCallBack<ReponseBindBroker>() {
                    @Override
                    public void onSuccess(ReponseBindBroker reponseBindBroker) {
                        if (reponseBindBroker.getData() != null) {
                            // pt and pl must be numeric strings; Integer.valueOf throws
                            // NumberFormatException otherwise, and the refresh below is then never
                            // reached.
                            int pt = Integer.valueOf(reponseBindBroker.getData().getPt());
                            int pl = Integer.valueOf(reponseBindBroker.getData().getPl());
                            // user_market_pt is written only when pt is 1, so a stored 1 survives
                            // later binds that return other values; pl is stored every time.
                            if (pt == 1) {
                                JYB_User.getInstance(context).setInt("user_market_pt", pt);


                            }
                            JYB_User.getInstance(context).setInt("user_market_pl", pl);

                            // The refresh runs only when data is non-null; a success with null
                            // data changes nothing.
                            refreshUserServicePkgs();

                        }
                    }

                    @Override
                    public void onFailure(int errCode, String erroString, String error) {
                        refreshUserServicePkgs();
                        // Error code -10 is the only failure that shows a message.
                        if (errCode == -10) {
                            JToast.toast(context, R.string.bind_trade_more_than_ten_tips);
                        }
                    }
                });
    }

    /**
     * Attaches the session to a fresh request, asks AccountManager for the service packages, and
     * logs in to RDS again whether the request succeeds or fails. bindAliasAndSetTag runs right
     * away, without waiting for the response.
     */
    public void refreshUserServicePkgs() {
        RequestUserServicePkgs request = new RequestUserServicePkgs();
        RequestUserServicePkgs requestBody = (RequestUserServicePkgs) JybApiUtils.putSession(BaseApplication.baseContext, request);
        AccountManager.initWithContext(BaseApplication.baseContext).requestUserServicePkgs(requestBody, new ReqCallBack() {
            @Override
            public void success(Response response) {
                handlePkgs((ResponseUserServicePkgs) response);
            }

            @Override
            public void fail(Response response) {
                RDSRequestUtils.getInstance().reLoginToRDS();
            }

            private void handlePkgs(ResponseUserServicePkgs response) {
                //服务套餐权限
                //登陆RDS
                RDSRequestUtils.getInstance().reLoginToRDS();
            }
        });
        BaseRouteService.bindAliasAndSetTag();
    }
}
