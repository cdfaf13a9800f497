/*
 * Routes trade requests from shared modules into the per-broker trade module. Most public methods
 * first call BaseTradeAgent.isSupportTradeModCode. If the broker is not supported, they log and
 * return a neutral value (false, null, an empty map, 30, or nothing). Otherwise they call
 * setCurrentBroker, so that TradeModuleManager is set up for that key before any session, config
 * or network singleton is read. Account queries run through RxTaskUtils.subscribeLatest: process
 * does the TradeServiceRouter request, and onResult turns the reply into CallBack onSuccess or
 * onError. Navigation methods open a routed page when isTradeAlive holds, and the trade login page
 * otherwise. Login state shared between methods lives in TradeUserSession, ResponseCache and
 * ServerConfig.
 */
package com.fennoto.module.tradebase.route;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.trade.bean.StockOrderInfo;
import com.evdevan.comm.trade.buyselldot.Mou_TradeMain;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.velverio.market.applaction.MarketApplication;
import com.fennoto.module.dataservice.R;
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOQueryRequestParams;
import com.fennoto.module.dataservice.socket.request.LogoutRequestParams;
import com.fennoto.module.dataservice.socket.request.UserconfRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.EIPOMyApplyListInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.tradebase.route.iprovider.IFunctionMenuClickProvider;
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountOperations;
import unnamed.AppConfigManager;
import unnamed.AppLogger;
import unnamed.BrokerAccountSession;
import unnamed.AsyncCallback;
import unnamed.BrokerTradeConfig;
import unnamed.CancelOrderData;
import unnamed.ChineseLocaleUtils;
import unnamed.CloseEvent;
import unnamed.DateFormatUtil;
import unnamed.DateTimeUtils;
import unnamed.FingerprintAuthHelper;
import unnamed.LanguageUtils;
import unnamed.MessageLoadingDialog;
import unnamed.MarketCodeUtils;
import unnamed.NumberUtils;
import unnamed.TradeBasePresenterFactory;
import unnamed.ResourceUtils;
import unnamed.TradeResultCallback;
import unnamed.RouterUtils;
import unnamed.RxTaskUtils;
import unnamed.SessionChecker;
import unnamed.ServerConfig;
import unnamed.StockServiceProxy;
import unnamed.TradeConfig;
import unnamed.TradeMarkerBuilder;
import unnamed.TradeModuleManager;
import unnamed.TradeOrderConfig;
import unnamed.TradePrefs;
import unnamed.TradeServiceRouter;
import unnamed.TradeSettingsConfig;
import unnamed.TradeTypeUtils;
import unnamed.TradeUserSession;
import unnamed.ThemeManager;
import unnamed.ResponseCache;

public class BTradeAgentProvier implements IBTradeRouter {

    /**
     * Sends the current language, upper-cased, with UTF-8 encoding to each of the two keys that is
     * non-empty and whose trade is alive, then re-queries broker details for brokerKey. Each
     * isTradeAlive check also switches the current broker module to the key it checks. setLanguage
     * runs this on a new thread, off the caller's thread.
     */
    private void refreshBrokerLanguage(String brokerKey,String brokerKeyMoni){
        if (!TextUtils.isEmpty(brokerKey) && isTradeAlive(brokerKey, "")) {
            UserconfRequestParams p = new UserconfRequestParams();
            p.language = LanguageUtils.getCurrentLanguage().toUpperCase();
            p.encoding =  "UTF-8";
            TradeServiceRouter.getInstance().changeLoginLanguage(brokerKey, p);
        }
        if (!TextUtils.isEmpty(brokerKeyMoni) && isTradeAlive(brokerKeyMoni, "")) {
            UserconfRequestParams p = new UserconfRequestParams();
            p.language = LanguageUtils.getCurrentLanguage().toUpperCase();
            p.encoding =  "UTF-8";
            TradeServiceRouter.getInstance().changeLoginLanguage(brokerKeyMoni, p);
        }
        StockServiceProxy.getInstance().queryByName(brokerKey,null);

    }




    /**
     * Nothing is prepared here; each broker's module is set up on demand by setCurrentBroker.
     */
    @Override
    public void init(Context context) {

    }

    //撤单
    @Override
    public void CancelOrder(Context context, String aiq, StockOrderInfo orderInfo, CallBack callBack) {
        // An unsupported broker only gets a log line; callBack is never invoked on this path.
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return;
        }
        if (context != null && orderInfo != null) {
            setCurrentBroker(aiq);
            // Copies into an OrderInfoResp only the fields the cancel presenter reads; ccy_code
            // becomes ccy. related_order_id and orderGroupID are copied only when non-empty, so a
            // blank value leaves the response's own default in place.
            CancelOrderData data = new CancelOrderData();
            OrderInfoResp resp = new OrderInfoResp();
            resp.order_id = orderInfo.order_id;
            if (!TextUtils.isEmpty(orderInfo.related_order_id)) {
                resp.related_order_id = orderInfo.related_order_id;
            }
            if (!TextUtils.isEmpty(orderInfo.orderGroupID)) {
                resp.orderGroupID = orderInfo.orderGroupID;
            }
            resp.stock_code = orderInfo.stock_code;
            resp.trade_type = orderInfo.trade_type;
            resp.ccy = orderInfo.ccy_code;
            resp.market_code = orderInfo.market_code;
            resp.order_price = orderInfo.order_price;
            resp.order_side = orderInfo.order_side;
            resp.order_qty = orderInfo.order_qty;
            data.orderInfo = resp;
            // The presenter receives the source tag "TradeMarking" together with callBack, and
            // reports the cancel result through it.
            TradeBasePresenterFactory.getCancelOrderPresenter(null).cancelOrder(context, "TradeMarking", aiq, data, callBack);
            return;
        }
        // Reached when context or orderInfo is null; the caller sees a toast, not a callback.
        JToast.toastCenter(context, "orderInfo = null");
    }

    /**
     * Empty implementation: no login is attempted and callBack is never called.
     */
    @Override
    public void loginMoNiTrade(String brokerKey, String aiq, String aiqCode, HashMap extra, CallBack callBack) {

    }

    /**
     * 重新设置了语言，券商要刷新一下
     * @param context
     */
    @Override
    public void setLanguage(Context context) {
        // In trade-book mode two keys are refreshed: the last used broker and the moni key read
        // from resources. The moni module is reset and reloaded first. In other modes only
        // AccountUtils.getBrokerKey is used and brokerKeyMoni stays empty.
        String brokerKeyMoni="";
        String brokerKey="";

        if(MarketApplication.isTradeBook()){
            brokerKey=AccountUtils.getLastBroker();
            brokerKeyMoni=ResourceUtils.getString2(R.string.moni_broker_key);
            TradeModuleManager.resetProvider(brokerKeyMoni);
            TradeModuleManager.initTradeModule(context,brokerKeyMoni,true);
        }
        else {
            brokerKey=AccountUtils.getBrokerKey();
        }

        // This check comes after the moni reload, so the moni module is refreshed even when
        // brokerKey turns out unsupported.
        if(!BaseTradeAgent.isSupportTradeModCode(brokerKey)){
            AppLogger.error("当前券商不是新版交易"+brokerKey);
            return;
        }

        // resetProvider followed by initTradeModule(..., true) reloads brokerKey's module before
        // the locale and theme are reapplied below.
        if(!TextUtils.isEmpty(brokerKey)){
            TradeModuleManager.resetProvider(brokerKey);
            TradeModuleManager.initTradeModule(context,brokerKey,true);
        }

        ChineseLocaleUtils.setLanguageByType(context, LanguageUtil.getInstance().getLanguageType());
        ThemeManager.getInstance().refresh();

        // brokerKey and brokerKeyMoni are reassigned above, so they are not effectively final;
        // these copies let the lambda capture them.
        final String aiq_key= brokerKey;
        final String aiq_keyMoni= brokerKeyMoni;
        new Thread(() -> refreshBrokerLanguage(aiq_key,aiq_keyMoni)).start();
    }


    @Override
    public void setHZLD(Context context, boolean setOrientation) {
        // Both arguments are ignored; the only effect is a theme reset.
        ThemeManager.resetTheme();
    }

    /**
     * 退出券商交易登录
     * @param aiq
     * @param msg 退出原因
     */
    @Override
    public void logoutBrokerTrade(String aiq, String msg) {

        // Every logout request is logged, including those for unsupported brokers, before the
        // support check.
        TradeLogInfo ti = new TradeLogInfo();
        ti.errorResult = "退出交易登录 brokerkey=" + aiq;
        ti.errorMsg = msg;
        AppLogger.logTradeInfo(ti);

        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return;
        }
        setCurrentBroker(aiq);
        // In trade-book mode the trade socket is closed and the stock proxy is reset. "RDSlogOut"
        // additionally wipes every broker's session and the response cache.
        if(MarketApplication.isTradeBook()) {
            //关闭交易socket
            TradeServiceRouter.getInstance().closeSocket(aiq);
            StockServiceProxy.reset();
            if(TextUtils.equals(msg,"RDSlogOut")){
                //清除所有session，清除所有缓存
                TradeUserSession.clearAll();
                ResponseCache.getInstance().clear();
            }

        }else{
            // Outside trade-book mode, "RDSlogOut" returns right away and leaves trading logged
            // in. Every other reason sends a logout request for aiq.
            if(TextUtils.equals(msg,"RDSlogOut")){ //行情RDS被踢不影响交易
                AppLogger.error("RDS行情被踢,不影响交易功能 "+aiq);
                return;
            }
            LogoutRequestParams p=new LogoutRequestParams();
            TradeServiceRouter.getInstance().logout(aiq, p);
        }
        // "PersonalLogOut" and "AccountSecurity" clear every broker's session and all cached
        // responses. Other reasons only reach the per-broker reset below.
        if (TextUtils.equals(msg, "PersonalLogOut") || TextUtils.equals(msg,"AccountSecurity")) {
            //清除所有session
            TradeUserSession.clearAll();
            //清除所有交易缓存
            ResponseCache.getInstance().clear();
        }

        //只清除aiq对应的交易数据
        TradeUserSession.createInstanceFor(aiq);
        // createInstanceFor(aiq) above replaces only aiq's session, while ServerConfig is reset on
        // every logout that gets this far.
        ServerConfig.getInstance().reset();
        // The account operations receive the reason text with a logout suffix appended, plus an
        // empty third argument.
        AccountOperations accountOperations = TradeBasePresenterFactory.getAccountOperations(aiq, null);
        if (accountOperations != null) {
            accountOperations.verifyPassword(msg+",退出交易登录",aiq, "");
        }
        // msg must be non-null here, because equals is called on it. For example, "ChangePwd" maps
        // to Reason.ChangePwd, and "RDSlogOut" in trade-book mode maps to OTHER.
        CloseEvent.Reason closereason;
        if (msg.equals("BrokerPersonalActivity")) {
            closereason  = CloseEvent.Reason.PERSONALCENTER;
        } else if (msg.equals("AccountSecurity")) {
            closereason  = CloseEvent.Reason.ACCOUNTSECURITY;
        } else if (msg.equals("ChangePwd")) {
            closereason  = CloseEvent.Reason.ChangePwd;
        }  else {
            closereason  = CloseEvent.Reason.OTHER;
        }
        CloseEvent ce = new CloseEvent(closereason, aiq);
        // The event is posted sticky, so a subscriber that registers later still receives the last
        // close event.
        EventBus.getDefault().postSticky(ce);
    }


    @Override
    public void logoutBrokerTrade2(String aiq,String msg) {
        // Logs out every other broker and leaves aiq alone. Each session key that is non-empty,
        // supported and not equal to aiq (ignoring case) is marked logged out with msg and has its
        // socket closed. The stock proxy is reset once per closed broker.
        HashMap<String, TradeUserSession> map = TradeUserSession.getInstances();
        if (map != null) {
            for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                String ia = (String) entry.getKey();
                if (!TextUtils.isEmpty(ia) && BaseTradeAgent.isSupportTradeModCode(ia) && !ia.equalsIgnoreCase(aiq)) {
                    TradeUserSession session = map.get(ia);
                    if (session != null) {
                        session.updateLoginState(false,msg);
                    }
                    TradeServiceRouter.getInstance().closeSocket(ia);
                    StockServiceProxy.reset();
                }
            }
        }
    }

    /**
     * 预加载交易
     */
    @Override
    public void preLoadTrade(String aiq) {
        // The stock proxy is refreshed even for an empty aiq. A session login is attempted only
        // for native EIPO brokers, and SessionLoginCallBack warms the cache once it succeeds.
        StockServiceProxy.getInstance().refresh(null);
        if (!TextUtils.isEmpty(aiq)) {
            if (TradeTypeUtils.isNativeEipo(aiq)) {
                sessionLogin("appStartLogin", aiq, "", new SessionLoginCallBack(this, aiq));
            }
        }
    }

    //获取持仓成本价
    @Override
    public void queryStockCostPrice(String brokerKey, String stockCode, CallBack callBack) {
        // The broker must be both supported and alive; otherwise the caller gets onError with code
        // "-1".
        if(BaseTradeAgent.isSupportTradeModCode(brokerKey)&&BaseTradeAgent.isTradeAlive(brokerKey)){
            setCurrentBroker(brokerKey);
            // process performs the blocking holdings request, and onResult hands the reply to
            // handleCostPrice.
            RxTaskUtils.subscribeLatest(new AsyncCallback<Object, TradeHoldStockInfo>(null) {
                @Override
                public void onResult(TradeHoldStockInfo tradeHoldStockInfo) {
                    handleCostPrice(tradeHoldStockInfo);
                }

                @Override
                public TradeHoldStockInfo process(Object param) {
                HoldingStockRequestParams p = new HoldingStockRequestParams();
                return TradeServiceRouter.getInstance().getHoldingStockInfo(brokerKey,p);
                }

                private void handleCostPrice(TradeHoldStockInfo tradeHoldStockInfo) {
                    // Holding rows carry bare codes, so the market prefix is stripped from
                    // stockCode before comparing.
                    String item_code= MarketCodeUtils.stripMarketPrefix(stockCode);
                    if(TradeHoldStockInfo.isNotNull(tradeHoldStockInfo)&&tradeHoldStockInfo.result.equals("1")){
                        // The first row with a matching code and qty > 0 yields cost_price, and
                        // the scan stops there. If no row matches, neither onSuccess nor onError
                        // is called.
                        for (TradeHoldStockInfo.Records.RowItem item : tradeHoldStockInfo.records.row) {

                            if( TextUtils.equals(item_code, item.stock_code)){
                                if (NumberUtils.toDouble(item.qty) >0) {
                                    String cost_price = item.cost_price;
                                    AppLogger.error("股票:"+item_code+",成本价cost_price="+cost_price);
                                    if(callBack!=null){
                                        callBack.onSuccess(cost_price);
                                    }
                                    break;
                                }
                            }


                        }
                    }else{
                        String code;
                        String errorMsg;
                        // The reply's result and errMsg are used when result is present. Otherwise
                        // the code is "=1" with a generic holdings-failure message.
                        if(tradeHoldStockInfo!=null&&tradeHoldStockInfo.result!=null){
                            code=tradeHoldStockInfo.result;
                            errorMsg=tradeHoldStockInfo.errMsg;
                        }else{
                            code="=1";
                            errorMsg="持仓请求失败";
                        }
                        AppLogger.error("股票成本价:"+code+","+errorMsg);
                        if(callBack!=null){
                            callBack.onError(code,errorMsg);
                        }
                    }
                }
            });

            return;
        }
        AppLogger.error("当前券商不是新版交易"+brokerKey);
        if(callBack!=null){
            callBack.onError("-1"," !isSupportTradeModCode || !isTradeAlive");
        }
    }

    //持仓
    @Override
    public void queryStockHolding(String aiq, CallBack callBack) {
        // Unlike queryStockCostPrice, the failure path at the end of this method passes empty
        // strings for both code and message.
        if(BaseTradeAgent.isSupportTradeModCode(aiq)&& BaseTradeAgent.isTradeAlive(aiq)){
            setCurrentBroker(aiq);

            RxTaskUtils.subscribeLatest(new  AsyncCallback<Object, TradeHoldStockInfo>(null) {

                @Override
                public void onResult(TradeHoldStockInfo tradeHoldStockInfo) {
                    handleHolding(tradeHoldStockInfo);
                }

                @Override
                public TradeHoldStockInfo process(Object param) {
                HoldingStockRequestParams p = new HoldingStockRequestParams();
                return TradeServiceRouter.getInstance().getHoldingStockInfo(aiq,p);
                }

                private void handleHolding(TradeHoldStockInfo tradeHoldStockInfo) {
                    // Collects full codes (stock code joined with its market) for each position
                    // with qty > 0 in a supported market. sb only feeds the log line. An account
                    // with no such positions gets onSuccess with an empty list.
                    if(TradeHoldStockInfo.isNotNull(tradeHoldStockInfo)&&tradeHoldStockInfo.result.equals("1")){
                        List<String> codes=new ArrayList<>();
                        StringBuffer sb = new StringBuffer();
                        for (TradeHoldStockInfo.Records.RowItem item : tradeHoldStockInfo.records.row) {
                            if (NumberUtils.toDouble(item.qty) > 0 ) {
                                if(MarketCodeUtils.isSupportedMarket(item.market_code)){
                                    String code= MarketCodeUtils.buildFullCode(item.stock_code,item.market_code);
                                    codes.add(code);
                                    sb.append(code);
                                    sb.append(",");
                                }
                            }
                        }
                        AppLogger.info("自选持仓标识"+sb.toString());
                        if(callBack!=null){
                            callBack.onSuccess(codes);
                        }

                    }else{
                        String code;
                        String errorMsg;
                        if(tradeHoldStockInfo!=null&&tradeHoldStockInfo.result!=null){
                            code=tradeHoldStockInfo.result;
                            errorMsg=tradeHoldStockInfo.errMsg;
                        }else{
                            code="=1";
                            errorMsg="持仓请求失败";
                        }
                        if(callBack!=null){
                            callBack.onError(code,errorMsg);
                        }
                    }
                }
            });

            return;
        }
        AppLogger.error("当前券商不是新版交易"+aiq);
        if(callBack!=null){
            callBack.onError("","");
        }
    }

    //交易资金
    /**
     * 分币种现金
     * @params ccy 货币
     * @params cashOrBuyingPower 金额类型 balance / cash / ipo_cash
     * @params callBack  回调
     */
    @Override
    public void execAccountCash(Context context, String aiq, String ccy, String cashOrBuyingPower, CallBack callBack) {
        // An unsupported broker returns without calling callBack.
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return;
        }
        setCurrentBroker(aiq);
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, AccountCurrencyInfo>(null) {
            @Override
            public void onResult(AccountCurrencyInfo result) {
                handleCurrencyInfo(result);
            }


            @Override
            public AccountCurrencyInfo process(Object param) {
                CurrencyRequestParams p = new CurrencyRequestParams();
                AccountCurrencyInfo info = TradeServiceRouter.getInstance().getCurrencyInfo(aiq,p);

                return info;
            }

            private void handleCurrencyInfo(AccountCurrencyInfo accountCurrencyInfo) {
                // "1".equals(...) keeps a null result from throwing and sends that reply to the
                // error branch.
                if(AccountCurrencyInfo.isNotNull(accountCurrencyInfo)&&"1".equals(accountCurrencyInfo.result)) {
                    String cash="";
                    // Takes the first row whose ccy_code equals ccy, ignoring case; ccy must be
                    // non-null. For example, ccy "hkd" with type "cash" returns item.cash from the
                    // "HKD" row. An unknown type, or a currency with no row, ends the scan with
                    // cash still "" and reports onSuccess("").
                    for (AccountCurrencyInfo.records.RowItem item : accountCurrencyInfo.records.row) {
                        if(ccy.equalsIgnoreCase(item.ccy_code)) {
                            if (TextUtils.equals(cashOrBuyingPower, "balance")) {
                                cash=item.balance;
                                break;
                            } else if (TextUtils.equals(cashOrBuyingPower, "cash")) {
                                cash=item.cash;
                                break;
                            } else if (TextUtils.equals(cashOrBuyingPower, "ipo_cash")) {
                                cash=item.ipo_cash;
                                break;
                            }
                        }
                    }
                    if(callBack!=null){
                        callBack.onSuccess(cash);
                    }
                }else{
                    // Starts from "-1" and a generic funds-request message, and overrides each
                    // with the reply's field only when that field is non-empty.
                    String code="-1";
                    String errorMsg="资金请求错误";
                    if(accountCurrencyInfo!=null){
                        if(!TextUtils.isEmpty(accountCurrencyInfo.result)){
                            code=accountCurrencyInfo.result;
                        }
                        if(!TextUtils.isEmpty(accountCurrencyInfo.errMsg)){
                            errorMsg=accountCurrencyInfo.errMsg;
                        }
                    }
                    AppLogger.error("BTradeAgentProvier::execAccountCash() 分币种资金请求失败, code="+code+", error="+errorMsg);
                    if(callBack!=null){
                        callBack.onError(code,errorMsg);
                    }
                }
            }

        });
    }




    //支持美股期权交易
    @Override
    public boolean supportUSAOptionTrade(String aiq) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return false;
        }
        setCurrentBroker(aiq);
        // The answer is the isUsMarket flag of aiq's TradeOrderConfig.
        return  TradeOrderConfig.getInstance(aiq).isUsMarket;
    }


    //判断券商是否支持买卖点
    @Override
    public boolean isSupportSalePoint(Context context,String aiq) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return false;
        }
        // Whether marks can be shown is decided entirely by TradeMarkerBuilder.isMarkerSupported.
        TradeMarkerBuilder tmb = new TradeMarkerBuilder();
        return tmb.isMarkerSupported(aiq);
    }

    /**
     * 判断券商是否支持分时图买卖点
     * @param context
     * @param aiq
     * @return
     */
    @Override
    public boolean isSupportTimeSharingSalePoint(Context context, String aiq) {
        // Returns true for every broker and context, supported or not.
        return true;
    }

    /**
     * 判断登录的用户名是否支持指纹登录
     * @param aiq
     * @param username
     * @return
     */
    @Override
    public boolean isSupportFingerLogin(String aiq, String username) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return false;
        }
        // Uses the application base context, not a caller context, to check fingerprint enablement
        // for this broker and user.
        return FingerprintAuthHelper.getInstance(BaseApplication.baseContext).checkEnabled(aiq, username);
    }

    //判断交易是否在线
    @Override
    public boolean isTradeAlive(String aiq, String ignore) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return false;
        }
        // Has a side effect: the current broker module switches to aiq. Trade counts as alive when
        // either the account operations report a valid password or the session reports the user
        // logged in. The socket connection is not checked here, unlike sessionLogin.
        setCurrentBroker(aiq);
        AccountOperations accountOperations = TradeBasePresenterFactory.getAccountOperations(aiq, null);
        boolean isSessionValid = accountOperations != null && accountOperations.isPasswordValid(aiq, ignore);
        boolean isInternetSession = TradeUserSession.isUserLoggedIn(aiq, ignore);

        return (isInternetSession || isSessionValid);
    }

    @Override
    public void jumpTradePushMsgDetail(String aiq, String msg, Bundle data, CallBack callBack) {

    }

    //切换到该券商的交易模块
    public void setCurrentBroker(String aiq) {
        // An empty key leaves the current module unchanged. Any other key re-runs
        // TradeModuleManager.init with the language context on every call.
        if(!TextUtils.isEmpty(aiq)){
            TradeModuleManager.init(BaseApplication.context_language,aiq);
        }
    }



    //获取交易登录信息
    @Override
    public HashMap getTradeLoginInfo(String aiq) {
        // Unsupported brokers get an empty map. Otherwise the map holds the keys "loginSession"
        // and "tradeLoginId", read from aiq's TradeUserSession.
        HashMap map = new HashMap();
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return map;
        }

        setCurrentBroker(aiq);
        String loginSession = TradeUserSession.getByBroker(aiq).getInternetSession();
        String tradeLoginId=TradeUserSession.getByBroker(aiq).getCurrentUserName();
        map.put("loginSession",loginSession);
        map.put("tradeLoginId",tradeLoginId);
        return map;
    }


    //判断帐号是否支持当前市场
    @Override
    public boolean accountSupportMarket(String aiq, String sp_tag, String accountId) {
        // Accepts every market and account.
        return true;
    }

    @Override
    public boolean supporVATrade(String aiq) {
        // Always false, whatever the broker.
        return false;
    }

    //校验session
    @Override
    public void sessionLogin(String msg, String aiq, String useName, CallBack callBack) {
        if (BaseTradeAgent.isSupportTradeModCode(aiq)) {
            setCurrentBroker(aiq);
            // Short-circuits only when the session is logged in and the socket for aiq is
            // connected. The success text then reports that no session login was needed.
            if ((TradeUserSession.isUserLoggedIn(aiq, useName)) && TradeServiceRouter.getInstance().isConnect(aiq)) { //该登录在交易已在线
                if(callBack!=null){
                    callBack.onSuccess("1,交易在线,不session登录");
                }
            } else {
                AccountOperations accountOperations = TradeBasePresenterFactory.getAccountOperations(aiq, null);
                // Otherwise a valid saved password is required before a login request is posted.
                // The login result object is cast to String and passed to callBack.onSuccess.
                if (accountOperations != null && accountOperations.isPasswordValid(aiq, useName)) {
                    //需要发起交易登录
                    accountOperations.postRequest(msg, new HashMap(), new TradeResultCallback() {
                        @Override
                        public void onSuccess(Object obj) {
                            onLoginDone((String)obj);
                        }

                        public void onLoginDone(String aiq) {
                            if(callBack!=null){
                                callBack.onSuccess(aiq);
                            }
                        }

                        @Override
                        public void onError(String error, String errorMsg) {
                            if(callBack!=null){
                                callBack.onError(error,errorMsg);
                            }
                        }
                    });
                }else{
                    if(callBack!=null){
                        callBack.onError("-1","当前券商不支持session免密登录"+aiq);
                    }
                }
            }
        }else{
            AppLogger.error("当前券商不是新版交易"+aiq);
            if(callBack!=null){
                callBack.onError("-1","当前券商不是新版交易"+aiq);
            }
        }
    }

    @Override
    public String getTradeLoginId(String aiq) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return "";
        }
        // Reads the user name from aiq's session after switching to aiq's module.
        setCurrentBroker(aiq);
        return TradeUserSession.getByBroker(aiq).getCurrentUserName();
    }


    @Override
    public Mou_TradeMain getTradeToday(String aiq, String aiqCode, String ignoreMarketCode, int count) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return null;
        }
        setCurrentBroker(aiq);
        TradeMarkerBuilder tmb = new TradeMarkerBuilder();
        // count is passed on as a string; the three-argument overload sends 0, which becomes "0".
        return tmb.queryIntradayTradeMarks(aiq,aiqCode, ignoreMarketCode, false, "" + count);
    }
    @Override
    public Mou_TradeMain getTradeToday(String aiq, String aiqCode, String ignoreMarketCode) {
        return getTradeToday(aiq,aiqCode, ignoreMarketCode,0);
    }

    @Override
    public Mou_TradeMain getTradeHistory(String aiq, String back, String num, String pre, String tag) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return null;
        }
        setCurrentBroker(aiq);
        TradeMarkerBuilder tmb = new TradeMarkerBuilder();
        // back, num, pre and tag are passed through to TradeMarkerBuilder unchanged.
        return tmb.queryTradeMarks(aiq, back, num, pre, tag);
    }

    /**
     * 提取URL中"loadUrl="之后的内容
     */
    private String extractLoadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Returns everything after the first "loadUrl=", without decoding, including any later
        // parameters. For example, "x?function=a&loadUrl=h5/p?q=1&r=2" yields "h5/p?q=1&r=2". The
        // result is "" when the marker is absent or the url is empty.
        int index = url.indexOf("loadUrl=");
        if (index == -1) return "";
        String substring = url.substring(index + "loadUrl=".length());
        AppLogger.debug("BTradeAgent::getFullLoadUrl() = " + substring);
        return substring;
    }

    private void openFunctionMenu(Context context, String loadUrl) {
        // The menu provider resolves the URL into a FunctionMenuInfo and then handles the click
        // with that same context.
        IFunctionMenuClickProvider menuClickProvider = TradeBasePresenterFactory.getMenuClickProvider();
        FunctionMenuInfo functionMenuInfo = menuClickProvider.getFunctionMenu(context, loadUrl);
        menuClickProvider.onMenuClick(functionMenuInfo, context);
    }
    /**
     * 首页图标进入交易功能，从h5跳原生菜单
     * @param context
     * @param url 带有function和loadUrl参数的链接
     */
    @Override
    public void homeIconTradeMoreClick(Context context, String aiq, String url) {
        if (!BaseTradeAgent.isSupportTradeModCode(aiq)) {
            AppLogger.error("当前券商不是新版交易" + aiq);
            return;
        }
        setCurrentBroker(aiq);
        if (!TextUtils.isEmpty(url)) {
            //先处理url中带有“#”的情况
            String filterUrl = url.replaceAll("#","%23");
            Uri uri = Uri.parse(filterUrl);
            String functionCode = uri.getQueryParameter("function");
            String subLoadUrl = extractLoadUrl(filterUrl);
            // When trade is not alive, the user is sent to the login page. The bundle carries org,
            // the function code, the extracted loadUrl and tag "TradeMore", so the menu can be
            // reopened after login.
            if (!isTradeAlive(aiq,"")) { //交易不在线，需要重新登录
                Bundle bundle = new Bundle();
                bundle.putString("org",aiq);
                bundle.putString("from",functionCode);
                bundle.putString("loadUrl",subLoadUrl);
                bundle.putString("tag","TradeMore");
                startTradeLoginActivity(aiq, bundle);
            } else {
                // An already connected session opens the menu with the whole filtered URL, as the
                // post-login path below does: the menu lookup reads function and loadUrl from it.
                if(TradeUserSession.isUserLoggedIn(aiq, "") && TradeServiceRouter.getInstance().isConnect(aiq)){
                    openFunctionMenu(context, filterUrl);
                    return;
                }
                // isTradeAlive can also be true through a valid password with no connected
                // session. In that case a "homeIcon" login runs first and the menu opens on
                // success; a failure shows a login-failed toast. With neither a connected session
                // nor a valid password, nothing is opened.
                AccountOperations accountOperations = TradeBasePresenterFactory.getAccountOperations(aiq, null);
                if (accountOperations != null && accountOperations.isPasswordValid(aiq,"")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("brokerKey", aiq);
                    accountOperations.postRequest("homeIcon", params, new TradeResultCallback() {

                        public void onLoginDone(String accountId) {
                            openFunctionMenu(context,filterUrl);
                        }

                        @Override
                        public void onError(String error, String errorMsg) {
                            JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_denglushibai));
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            onLoginDone((String)obj);
                        }
                    });
                }
            }
        }
    }

    //手机首页icon 进入功能
    @Override
    public boolean homeIconOtherTypeClick(Context context, String aiq, String threeTagType, String threeTagValue, Bundle menuInfoBundle) {
        if (!BaseTradeAgent.isSupportTradeModCode(aiq)) {
            AppLogger.error("当前券商不是新版交易" + aiq);
            return false;
        }
        setCurrentBroker(aiq);
        IFunctionMenuClickProvider menuClickProvider = TradeBasePresenterFactory.getMenuClickProvider();
        // Returns whatever the menu provider's handleNavigation reports for the given tag type and
        // value.
        return menuClickProvider.handleNavigation(context, threeTagType, threeTagValue, menuInfoBundle);
    }

    //首页icon 打开H5
    @Override
    public void homeIconH5TypeClick(Context context, String aiq, String url) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易" + aiq);
            return;
        }
        setCurrentBroker(aiq);
        Bundle bundle=new Bundle();
        bundle.putString("url", url);

        // The url reaches the web view route as a plain string extra under "url".
        RouterUtils.navigateWithString("/tradeFunction/CommOpenAccountWebViewActivity","url",url);
    }

    @Override
    public Fragment getLoginFragment(String org, Bundle data) {
        // Returns null for an empty or unsupported org.
        if (TextUtils.isEmpty(org) || !BaseTradeAgent.isSupportTradeModCode(org)) {
            return null;
        }
        setCurrentBroker(org);
        // data must be non-null; org is written into the caller's own bundle before routing.
        data.putString("org", org);
        //通过路由获取
        return RouterUtils.getFragmentWithBundle("/BrokerLogin/baseTradeFragment","data",data);
    }

    @Override
    public Fragment getTradeFragment(String org) {

        if (TextUtils.isEmpty(org) || !BaseTradeAgent.isSupportTradeModCode(org)) {
            return null;
        }
        setCurrentBroker(org);
        // Same route as getLoginFragment, but with a fresh bundle holding only org.
        Bundle data = new Bundle();
        data.putString("org", org);
        //通过路由获取
        return RouterUtils.getFragmentWithBundle("/BrokerLogin/baseTradeFragment","data",data);
    }

    @Override
    public Fragment gotoTradeAccountFragment(String aiq) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return null;
        }
        setCurrentBroker(aiq);
        Bundle data = new Bundle();
        data.putString("org", aiq);
        // The fragment route comes from TradeConfig.assetsRoute, and org is passed in the "data"
        // bundle.
        return RouterUtils.getFragmentWithBundle(TradeConfig.getInstance().assetsRoute,"data",data);
    }

    @Override
    public int getTradeKeepLiveTime(Context context, String aiq) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            // 30 is used both as the value for unsupported brokers and as the stored default
            // below.
            return 30;
        }
        // Sets the broker key in BrokerAccountSession, upper-cased, instead of calling
        // setCurrentBroker.
        BrokerAccountSession.setBrokerKey(aiq.toUpperCase());
        // SessionChecker.checkAccount runs for aiq before the keep-alive time is read.
        SessionChecker.checkAccount(aiq);
        // A routed settings provider, when present, decides the value through getDisplayMode.
        // Otherwise the stored keep-online time is read, defaulting to 30.
        ISettingsModConfigProvider route = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
        if (route != null) { //有路由配置则直接读取
            return route.getDisplayMode();
        }

        return TradePrefs.getKeepOnlineTime(30);
    }

    @Override
    public void setTradeFragmentShowFlag(String aiq, boolean show) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return;
        }
        setCurrentBroker(aiq);
        // The flag is stored on aiq's own session, not on the current one.
        TradeUserSession.getByBroker(aiq).setTradeFragmentShowFlag(show);
    }

    /**
     * 跳转交易登录页
     */
    @Override
    public void startTradeLoginActivity(String aiq, Bundle data) {
        if (!BaseTradeAgent.isSupportTradeModCode(aiq)) {
            AppLogger.error("当前券商不是新版交易"+aiq);
            return;
        }
        setCurrentBroker(aiq);
        // The login page path comes from AppConfigManager, and the bundle travels under "data".
        RouterUtils.navigateWithBundle(AppConfigManager.getInstance().loginActivityPath,"data",data);
    }

    // 进入开户流程
    @Override
    public void startOpenAccountWebActivity(String aiq, Bundle data) {

        // An empty aiq skips both the support check and the broker switch, but the page is still
        // opened.
        if (!TextUtils.isEmpty(aiq)) {
            if (!BaseTradeAgent.isSupportTradeModCode(aiq)) {
                AppLogger.error("当前券商不是新版交易" + aiq);
                return;
            }
            setCurrentBroker(aiq);
        }
        
        // A null bundle opens nothing; otherwise only its "url" string is forwarded.
        if (data != null) {
            RouterUtils.navigateWithString("/tradeFunction/CommOpenAccountWebViewActivity","url",data.getString("url"));
        }
    }

    // 进入订单详情
    @Override
    public void startOrderDetail(String aiq, Bundle data) {
        if (!BaseTradeAgent.isSupportTradeModCode(aiq)) {
            AppLogger.error("当前券商不是新版交易" + aiq);
            return;
        }
        setCurrentBroker(aiq);
        // When trade is alive, the bundle goes to the order detail page under "orderbundle".
        // Otherwise org is added to the same bundle and the login page opens instead, so data must
        // be non-null.
        if (isTradeAlive(aiq, "")) {
            RouterUtils.navigateWithBundle("/tradeOrderManage/CommOrderDetailActivity", "orderbundle", data);
        } else {
            data.putString("org", aiq);
            startTradeLoginActivity(aiq, data);

        }

    }


    // 进入下单页面
    @Override
    public void startOrderActivity(String aiq, Bundle data) {

        // No explicit setCurrentBroker call is made here; the isTradeAlive call below performs the
        // switch for a supported aiq.
        if (!BaseTradeAgent.isSupportTradeModCode(aiq)) {
            AppLogger.error("当前券商不是新版交易" + aiq);
            return;
        }
        if(data == null) {
            AppLogger.error("startOrderActivity bundle == null");
            return;
        }

        // The market code is derived from the "stockCode_jyb" string and stored back into the same
        // bundle.
        String stockCode = data.getString("stockCode_jyb");
        String marketCode = MarketCodeUtils.getMarketByCode(stockCode);
        data.putString("marketCode", marketCode);
        if (isTradeAlive(aiq, "")) {
            data.putString("marketCode", marketCode);
            // The order page path is read from the default TradeOrderConfig instance, not aiq's.
            RouterUtils.navigateWithBundle(TradeOrderConfig.getDefaultInstance().orderActivityPath,"stock_info", data);
        } else {
            data.putString("org", aiq);
            // For the login detour, "from" is set to "12" alongside org.
            data.putString("from", "12");
            startTradeLoginActivity(aiq, data);
        }
    }



    //跳转 H5
    @Override
    public void startH5BusinessActivity(String aiq, Bundle data) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return;
        }
        setCurrentBroker(aiq);
        if (data != null) {
            // Same route as startXJBH5BusinessActivity; only the resourceType written into the
            // caller's bundle differs.
            data.putString("resourceType", FunctionMenuInfo.Menu_toCommH5);
            RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity","menuInfoBundle",data);
        }
    }

    @Override
    public void startXJBH5BusinessActivity(String aiq, Bundle data) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return;
        }
        setCurrentBroker(aiq);
        if (data != null) {
            // Menu_toXJBAD as the resourceType is what separates this from
            // startH5BusinessActivity.
            data.putString("resourceType", FunctionMenuInfo.Menu_toXJBAD);
            RouterUtils.navigateWithBundle("/tradeFunction/H5BusinessActivity","menuInfoBundle", data);
        }
    }


    // 打开 入金
    @Override
    public void startCashIn2Activity(Context context,String aiq) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return;
        }
        setCurrentBroker(aiq);
        FunctionMenuInfo fi=new FunctionMenuInfo();
        // aiq must be non-null. "TGM", in any case, uses the H5 cash-in menu; every other broker
        // uses Menu_toCashIn2.
        if(TextUtils.equals(aiq.toUpperCase(),"TGM")){
            fi.menuType=FunctionMenuInfo.Menu_toH5CashIn;
        }
        else {
            fi.menuType = FunctionMenuInfo.Menu_toCashIn2;
        }
        IFunctionMenuClickProvider menuClickProvider = TradeBasePresenterFactory.getMenuClickProvider();
        menuClickProvider.onMenuClick(fi,context);
    }

    //进入EIPO，原生或H5
    @Override
    public void startEipoActivity(final Context context, final String aiq, final String stockCode) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return;
        }
        setCurrentBroker(aiq);
        final IFunctionMenuClickProvider menuClickProvider = TradeBasePresenterFactory.getMenuClickProvider();

        // H5 EIPO brokers go through Menu_toH5Eipo with the stock code attached.
        if(!TradeTypeUtils.isNativeEipo(aiq)&&TradeTypeUtils.isH5Eipo(aiq)) {
            FunctionMenuInfo fi = new FunctionMenuInfo();
            fi.menuType = FunctionMenuInfo.Menu_toH5Eipo;
            Bundle bd = new Bundle();
            bd.putString("stockCode", stockCode);
            fi.initentData = bd;
            menuClickProvider.onMenuClick(fi, context);
        }
        else {
            //如果stockCode为空
            if (TextUtils.isEmpty(stockCode)) {
                FunctionMenuInfo item = new FunctionMenuInfo();
                item.menuType = FunctionMenuInfo.Menu_toEipo;
                menuClickProvider.onMenuClick(item, context);
                return;
            }

            // The loading dialog stays up until queryIpoApplied answers. An already applied stock
            // opens the apply-record detail page; otherwise the apply page opens. Both carry
            // stockCode, org and fromPage "marketeipo".
            final MessageLoadingDialog loadingDialog = new MessageLoadingDialog(context);
            loadingDialog.show();
            queryIpoApplied(aiq, stockCode, new CallBack() {
                public void onApplyChecked(Boolean isApply) {
                    loadingDialog.dismiss();
                    Bundle bd = new Bundle();
                    bd.putString("stockCode", stockCode);
                    bd.putString("org", aiq);
                    bd.putString("fromPage", "marketeipo");
                    if(isApply) {
                        bd.putString("toPage", "applyRecordDetail");
                        RouterUtils.navigateWithBundle("/tradeEIPO/MyApplyDetailActivity","stockInfo",bd);
                    } else {
                        bd.putString("toPage", "applyDetail");
                        RouterUtils.navigateWithBundle("/tradeEIPO/ApplyDetailActivity","stockInfo",bd);
                    }
                }

                @Override
                public void onError(String error, String errorMsg) {
                    // A failed lookup falls back to the general EIPO menu instead of a stock page.
                    loadingDialog.dismiss();
                    FunctionMenuInfo item = new FunctionMenuInfo();
                    item.menuType = FunctionMenuInfo.Menu_toEipo;
                    menuClickProvider.onMenuClick(item, context);
                }

                @Override
                public void onSuccess(Object obj) {
                    onApplyChecked((Boolean) obj);
                }
            });
        }

    }


    //查询券商详情
    @Override
    public void queryBrokerDetail(String aiq) {
        if(!BaseTradeAgent.isSupportTradeModCode(aiq)){
            AppLogger.error("当前券商不是新版交易"+aiq);
            return;
        }
        // Only the support check guards this call; setCurrentBroker is not called first.
        StockServiceProxy.getInstance().queryByName(aiq,null);
    }
    /**
     * 查询近四个月的新股认购记录，回调该股票是否已认购
     * @param stockCode
     */
    private void queryIpoApplied(String broker, String stockCode, CallBack callBack) {
        if(!BaseTradeAgent.isSupportTradeModCode(broker)){
            AppLogger.error("当前券商不是新版交易"+broker);
            return;
        }
        setCurrentBroker(broker);
        RxTaskUtils.subscribeLatest(new  AsyncCallback<Object, EIPOMyApplyListInfo>(null) {
            @Override
            public void onResult(EIPOMyApplyListInfo result) {
                handleIpoList(result);
            }

            @Override
            public EIPOMyApplyListInfo process(Object param) {
                // Queries the window from four calendar months ago to now, formatted in GMT+8 as
                // "yyyy/MM/dd". The same range is also sent as the listing-date bounds in extra.
                // getMyIpoList is given no broker key; setCurrentBroker(broker) above is the only
                // per-broker step before it.
                IPOQueryRequestParams p = new IPOQueryRequestParams();
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH,-4);

                p.begin_date = DateFormatUtil.formatDateGmt8(calendar.getTime(), "yyyy/MM/dd");
                p.end_date = DateFormatUtil.formatDateGmt8(Calendar.getInstance().getTime(), "yyyy/MM/dd");

                IPOQueryRequestParams.IPOQueryExtra extra=new IPOQueryRequestParams.IPOQueryExtra();
                extra.list_date_std=DateFormatUtil.formatDateGmt8(calendar.getTime(), "yyyy/MM/dd");
                extra.list_date_end=DateFormatUtil.formatDateGmt8(Calendar.getInstance().getTime(), "yyyy/MM/dd");
                p.extra = extra;
                EIPOMyApplyListInfo info = TradeServiceRouter.getInstance().getMyIpoList(p);

                return info;
            }

            private void handleIpoList(EIPOMyApplyListInfo eipoMyApplyListInfo) {
                // A null reply or a result other than "1" yields onError("-1", "").
                if (eipoMyApplyListInfo == null || !TextUtils.equals(eipoMyApplyListInfo.result, "1")) {
                    if(callBack!=null){
                        callBack.onError("-1","");
                    }
                    return;
                }
                boolean isIpoApplied = false;
                // The fetched rows, or an empty list when there are none, are stored on the
                // broker's session. A row counts as applied when its stock_code equals stockCode
                // with the HK market prefix stripped.
                if(EIPOMyApplyListInfo.isNotNull(eipoMyApplyListInfo)&&eipoMyApplyListInfo.records.row.size() > 0) {
                    List<EIPOMyApplyListInfo.Records.RowItem> list = eipoMyApplyListInfo.records.row;
                    TradeUserSession.getByBroker(broker).setTradeList(list);
                    for (int i = 0; i < list.size(); i++) {
                        String marketStripPrefix=MarketCodeUtils.stripMarketPrefixIfSupported(stockCode,BrokerTradeConfig.marketHk);
                        if (list.get(i)!=null &&TextUtils.equals(list.get(i).stock_code,marketStripPrefix)) {
                            isIpoApplied = true;
                            break;
                        }
                    }
                }else {
                    ArrayList<EIPOMyApplyListInfo.Records.RowItem> list = new ArrayList();
                    TradeUserSession.getByBroker(broker).setTradeList(list);
                }
                if(callBack!=null){
                    callBack.onSuccess(isIpoApplied);
                }
            }
        });


    }

    @Override
    public ArrayList getSupportMarket(String org) {
        ArrayList list = new ArrayList();
        if (!BaseTradeAgent.isSupportTradeModCode(org)) {
            AppLogger.error("当前券商不是新版交易" + org);
            return list;
        }
        setCurrentBroker(org);
        // Each configured trade type becomes a one-letter code: marketHk gives "E", marketHgt "B",
        // marketUsa "N" and marketSgt "A". Other types are skipped. Order and duplicates follow
        // hkTradeTypes, so {marketHk, marketUsa} yields ["E", "N"].
        TradeOrderConfig config = TradeOrderConfig.getInstance(org);
        String[] types = config.hkTradeTypes;

        for (int i = 0; i < types.length; i++) {
            String type = types[i];
            if (TextUtils.equals(type, BrokerTradeConfig.marketHk)) {
                list.add("E");
            } else if (TextUtils.equals(type, BrokerTradeConfig.marketHgt)) {
                list.add("B");
            } else if (TextUtils.equals(type, BrokerTradeConfig.marketUsa)) {
                list.add("N");
            } else if (TextUtils.equals(type, BrokerTradeConfig.marketSgt)) {
                list.add("A");
            }
        }

        return list;
    }

}
