package unnamed;

import android.content.Context;

import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;

import com.fennoto.module.tradebase.route.iprovider.IFunctionMenuClickProvider;

/**
 * The trade pages' way to the broker module's presenters: they come from the registered
 * ITradeBasePresentProvider (this build's, CSS_TradeBasePresentProvider; preparePage is its
 * launchTrade, createOperations its createAccountPresenter). The providers of the first commit give
 * no account presenter (common and CSS alike), so createOperations gives none and the pages fall
 * back to their own log-in.
 */
public class TradeBasePresenterFactory {

    /** The broker module's trade-base provider (registered in MarketApplication). */
    private static com.fennoto.module.tradebase.route.iprovider.ITradeBasePresentProvider provider() {
        com.fennoto.module.tradebase.route.iprovider.ITradeBasePresentProvider provider = ServiceLocator.getInstance().getService(com.fennoto.module.tradebase.route.iprovider.ITradeBasePresentProvider.class);
        return provider != null ? provider : new com.fennoto.css.app.tradebase.CSS_TradeBasePresentProvider();
    }

    private static final TradeBasePresenterFactory INSTANCE = new TradeBasePresenterFactory();

    public static TradeBasePresenterFactory getInstance() {
        return INSTANCE;
    }

    private static final java.util.HashMap<String, Boolean> NEED_REFRESH = new java.util.HashMap<>();

    /** Marks a market's trade pages as needing a reload (a trade fill came in). */
    public synchronized void setNeedRefresh(String marketType, boolean needRefresh) {
        NEED_REFRESH.put(marketType, needRefresh);
    }


    /** The today-order counts loader (the provider's getCapitalPresenter). */
    public static SettingsPresenter getSettingsPresenter() {
        return provider().getCapitalPresenter();
    }

    /**
     * Readies the broker's trade connection for a page: the provider's launchTrade (the common
     * provider's binds the trade heartbeat, HeartbeatService).
     */
    public void preparePage(Context context, String brokerKey, String page) {
        AppLogger.log("preparePage " + page + " " + brokerKey);
        provider().launchTrade(context, brokerKey, page);
    }

    /** The broker's account presenter (session log-in and its checks); none in this build. */
    public static AccountOperations createOperations(String brokerKey, Object owner) {
        return provider().createAccountPresenter(brokerKey, owner instanceof LoadingToast ? (LoadingToast) owner : null);
    }

    /** createOperations under the name the router uses. */
    public static AccountOperations getAccountOperations(String brokerKey, Object owner) {
        return createOperations(brokerKey, owner);
    }

    /**
     * The trade-password check before a trade action (the provider's createTradePresenter).
     */
    public static FingerprintTradeVerifier createVerifier(LoadingToast view) {
        return provider().createTradePresenter(view);
    }

    /**
     * Shares a web page: a picture of the screen with the page's link as its QR code, in the
     * app's share sheet.
     */
    public void h5(String url, android.app.Activity activity) {
        com.evdevan.comm.share.ShareParam shareParam = new com.evdevan.comm.share.ShareParam();
        shareParam.setQRCodeUrl(url);
        shareParam.setOrgBitmap(com.evdevan.comm.utils.image.JImageUtil.captureActivityScreen(activity));
        com.evdevan.comm.moduleconfig.BaseRouteService.showBottomQRcodeShareDialog(activity, shareParam, null);
    }

    /** The change-password page's presenter (the same for every broker). */
    public static ChangePwdPresenter createChangePwdPresenter(ChangePwdView view) {
        return new ChangePwdPresenter(view);
    }

    /** The presenter that cancels the broker account's orders. */
    public static CancelOrderPresenter getCancelOrderPresenter(Object owner) {
        return new CancelOrderPresenter();
    }

    /** The broker module's function-menu handler, where one is registered (none in this build yet). */
    public static IFunctionMenuClickProvider getMenuClickProvider() {
        return ServiceLocator.getInstance().getService(IFunctionMenuClickProvider.class);
    }

    /**
     * The broker module's order-status rules: the provider's getOrderStatusPresenter (CSS's gives
     * CSS_OrderStatusPresenter; CSS is the one broker module of this build).
     */
    public static BaseOrderStatusPresenter getOrderStatusPresenter() {
        return provider().getOrderStatusPresenter();
    }

    /** The order notices' texts (the provider's getHoldPresenter: title and content of a pushed fill). */
    public static TradeMsgFormatter getHoldPresenter() {
        return provider().getHoldPresenter();
    }

    /** The fingerprint log-in page's presenter (the same for every broker). */
    public static BaseDialogPresenter createFingerprintLoginPresenter(String brokerKey, LoginView view) {
        return new BrokerLoginPresenter(brokerKey, view);
    }

    /** The factory for a broker (one for all brokers). */
    public static TradeBasePresenterFactory get(String brokerKey) {
        return INSTANCE;
    }

    private static final java.util.HashMap<String, TradeSessionManager> SESSIONS = new java.util.HashMap<>();

    /**
     * The broker's trade-server session helper (server list, choice of server), one per broker: the
     * provider's getFundPresenter (CSS's gives EstatementUrlParser, which also takes the
     * e-statement address from the servers' TradeMode.ini).
     */
    public static synchronized TradeSessionManager getTradeSession(String brokerKey) {
        String key = brokerKey == null ? "" : brokerKey;
        TradeSessionManager session = SESSIONS.get(key);
        if (session == null) {
            session = provider().getFundPresenter();
            SESSIONS.put(key, session);
        }
        return session;
    }

    /** Notes a log-in attempt: the account's broker uses the given server for it. */
    public void recordLogin(String brokerKey, String account, com.fennoto.module.tradecomm.bean.market.TradeServerInfo server) {
        if (server != null) {
            BrokerAccountSession.getByBroker(brokerKey).serverInfo = server;
        }
        AppLogger.log("login " + brokerKey + " " + account + " at " + server);
    }

    /**
     * Opens the broker's trade page after a log-in: readies the page's connection; the trade tab
     * (BrokerTradeFragment) shows the logged-in page when it is shown next.
     */
    public void navigateToPage(Context context, String brokerKey, String page) {
        preparePage(context, brokerKey, page);
    }

    /** The grey-market (dark pool) rules: the provider's getAnPanPresenter. */
    public static com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter createAnPanPresenter() {
        return provider().getAnPanPresenter();
    }

    /** The US option rules: the provider's getUsOptionPresenter (the common provider gives none). */
    public static com.fennoto.module.tradebase.mvp.base.BaseUSOptionPresenter createUsOptionPresenter() {
        return provider().getUsOptionPresenter();
    }

    /**
     * The broker's order service (placing, changing and cancelling orders): a broker module's
     * registered one, else the provider's createEntrustPresenter on the page (CSS's gives
     * OrderRequestChecker; its loading shown where the page is a TradeContext).
     */
    public static TradeService createTradeService(LoadingToast view) {
        TradeService service = ServiceLocator.getInstance().getService(TradeService.class);
        return service != null ? service : provider().createEntrustPresenter(view instanceof TradeContext ? (TradeContext) view : null);
    }

    /** Drops the brokers' trade-server session helpers (after an order timed out), so they start again. */
    public static synchronized void resetPresenters() {
        SESSIONS.clear();
    }

    /**
     * The market's price steps: a broker module's registered ones, else the provider's
     * getPriceSpreadPresenter (the common provider's: a new CommPriceSpreadPresenter).
     */
    public static com.fennoto.module.tradebase.mvp.BasePriceSpreadPresenter createPriceSpreadPresenter() {
        com.fennoto.module.tradebase.mvp.BasePriceSpreadPresenter presenter = ServiceLocator.getInstance().getService(com.fennoto.module.tradebase.mvp.BasePriceSpreadPresenter.class);
        return presenter != null ? presenter : provider().getPriceSpreadPresenter();
    }

    /** The condition-order lists' market filter (the provider's). */
    public static ConditionOrderFilter getConditionOrderFilter() {
        return new ConditionOrderFilter();
    }
}
