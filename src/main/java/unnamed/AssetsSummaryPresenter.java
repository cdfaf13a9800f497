/*
 * Drives an abstract assets summary page: a header with total cash and profit, a list of summary
 * rows, an account bar, and a currency picker. Account lists and the combined cash, currency and
 * holding responses are fetched off the UI thread; their results are written to TradeUserSession
 * and fed to the asset calculator. dispatchRefresh then routes each update to the row, profit and
 * total refreshers, using a caller tag to choose which ones run. Price pushes and holding events
 * recalculate in the background and refresh on the result callback. Shared state is accountItems
 * with its two row indexes, currencyCode, marketType, listExpanded and the persisted eye flag,
 * which replaces every shown value with a mask while closed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.QueryAeSubAccountRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.TradeAccountInfo;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradebase.mvp.repository.AssetsDebounceRequest;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses can override the hooks left empty or permissive here: onHoldStockUpdate,
 * resetAccountState and isSymbolInMarket.
 */
public abstract class AssetsSummaryPresenter extends BaseAssetsPresenter {
    public List<ListViewItemBean> accountItems;
    public List accountRecords;
    /**
     * -1 marks a row as absent; the refreshers below only write into accountItems when their index
     * is above -1.
     */
    public int itemIndex = -1;
    public int marketValueIndex = -1;
    /**
     * Must index a row that exists in accountItems whenever it is above -1, because
     * refreshTotalProfit and setProfitColor index the list without bounds checks.
     */
    public int totalProfitIndex = -1;
    /**
     * Starts as HKD; clearAccount sets it to an empty string, and handleCashResponse then takes
     * the first currency of the next cash response.
     */
    public String currencyCode = BrokerTradeConfig.currencyHkd;
    /**
     * Market filter passed to the calculator, tips and quote filters; setMktType forces it back to
     * mkt_all.
     */
    public String marketType = "mkt_all";
    /**
     * Raw list of currency code strings, taken from the configured defaults or from the rows of
     * the last accepted cash response.
     */
    public List currencyCodes;
    public AssetCalculator assetsCalculator;
    public BaseAnPanPresenter anPanPresenter;
    public BaseTradePresenter priceCache;
    public boolean enabled = true;
    /**
     * Copied from the broker's enableModify order setting in the constructor; when false, US pre-
     * and after-hours pushes are ignored.
     */
    public boolean usPushEnabled = true;
    /**
     * When false, applyListLimit shows at most the first three rows.
     */
    public boolean listExpanded = true;
    /**
     * Holds the running account-list request so requestAccountList can reject a second call while
     * it is not disposed.
     */
    public io.reactivex.disposables.Disposable pendingRequest;

    /**
     * Order matters here: initHeader builds accountItems before refreshEyeState dispatches an
     * EyeOpen refresh, and currencyCodes is filled before its first entry is read, so the
     * configured default list must not be empty.
     */
    public AssetsSummaryPresenter(String broker, ActivityHost view) {
        super(broker, view);
        usPushEnabled = TradeOrderConfig.getInstance(broker).enableModify;
        assetsCalculator = AssetsPresenterFactory.createAssetCalcPresenter("assetsPage", brokerKey, "");
        priceCache = AssetsPresenterFactory.createHoldingPresenter(broker, "assetsPage", null);
        anPanPresenter = TradeBasePresenterFactory.createAnPanPresenter();
        host.setProfitVisible(false);
        host.setAllProfitRateVisible(TradeConfig.getInstance().defaultListExpanded);
        initHeader();

        currencyCodes = defaultCurrencyCodes();
        refreshEyeState();
        // The title is built from the currencyCode field, so with the defaults it reads as HKD
        // regardless of the first default code.
        updateCurrencyTitle((String) currencyCodes.get(0));

    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onPageRefresh(PageLoadingBean from) {
        // If the login connection check fails, the page posts a StringPair with the broker key and
        // stops without requesting anything.
        BaseResult result = ResponseHandler.checkLoginConnect();
        if (!result.result) {
            AppLogger.warn("资金持仓页面可见," + result.errMsg);
            EventBus.getDefault().post(new StringPair(brokerKey, "资金持仓页面," + from.from));
            return;
        }

        // The ready flag is consumed once: it is cleared before resetAccountState, so later
        // refreshes skip the reset until something sets it again.
        if (TradeUserSession.getCurrent().isReady()) {
            TradeUserSession.getCurrent().setReady(false);
            resetAccountState();
        }

        // Likewise the authorized flag triggers one account-list fetch; otherwise the cached
        // account list is used to reselect the logged-in account.
        if (TradeUserSession.getCurrent().isAuthorized()) {
            TradeUserSession.getCurrent().setAuthorized(false);
            requestAccountList(from);
        } else {
            int i = 0;
            if (TradeUserSession.getCurrent().getStockList().size() > 0) {
                int selectedIndex = 0;
                // The loop has no break, so the last row whose account equals the user name wins;
                // with no match the first row (index 0) is selected.
                for (; i < TradeUserSession.getCurrent().getStockList().size(); i++) {
                    TradeAccountInfo.Records.RowItem item = (TradeAccountInfo.Records.RowItem) TradeUserSession.getCurrent().getStockList().get(i);
                    if (TextUtils.equals(item.account, TradeUserSession.getCurrent().getUserName())) {
                        selectedIndex = i;
                    }
                }
                selectAccount((TradeAccountInfo.Records.RowItem) TradeUserSession.getCurrent().getStockList().get(selectedIndex), selectedIndex);
            }
        }
        // Assets are requested on every path past the login check, whether or not the account list
        // was reloaded.
        requestAssets(from);
        refreshEyeState();
    }

    @Override
    public void setMktType(String type) {
        // The argument is ignored; market and currency are always reset to mkt_all and HKD.
        this.marketType = "mkt_all";
        this.currencyCode = BrokerTradeConfig.currencyHkd;
    }

    @Override
    public void onPageLoad(PageLoadingBean from) {
        requestAssets(from);
        // The event tag prefixes "assetsPage" to the caller name, e.g. a caller "resume" gives
        // "assetsPage" + "resume".
        EventBus.getDefault().post(new LoadEvent("assetsPage" + from.from, from.isShowLoading, brokerKey));

    }

    @Override
    public void hideTipLayout(LinearLayout layout_tip) {
        layout_tip.setVisibility(View.GONE);
    }

    @Override
    public void onHoldStockEvent(HoldUpdateEvent event) {
        // Recalculation runs in process off the UI thread; onResult only refreshes the screen when
        // process returned true.
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, Boolean>(null) {

            @Override
            public Boolean process(Object param) {
                boolean earlyExit = false;
                // Returns false, so no recalculation or refresh happens, only when the event is
                // for another market and ignoreOtherMarketUpdate is set; e.g. event mkt_hk on an
                // mkt_all page with the flag on is dropped.
                if ((!TextUtils.equals(event.mktType, marketType)) && TradeConfig.getInstance().ignoreOtherMarketUpdate) {
                    earlyExit = false;
                } else {
                    assetsCalculator.calcuHoldStockCash("资金持仓EventUpdateHold", currencyCode);
                    earlyExit = true;
                }
                return earlyExit;
            }

            @Override
            public void onResult(Boolean result) {
                boolean earlyExit = result;
                if (!earlyExit) {
                    return;
                }
                // The tag contains "HoldStockEvent", which selects the market value, profit and
                // total assets branch of dispatchRefresh.
                dispatchRefresh("HoldStockEvent_" + event.source);
            }
        });

    }

    @Override
    public void setupLayout(LinearLayout layout, Context context) {

    }

    @Override
    public void setupTitle(TextView title) {

    }

    @Override
    public void showTips(boolean showInfo, String needShow) {
        // The dark-pool tip part is empty when needShow contains "-1", when showInfo is false, or
        // when the market is neither mkt_all nor mkt_hk; the market tip is appended in every case.
        String buffer = (needShow.contains("-1") || !showInfo || !TextUtils.equals(marketType, "mkt_all") && !TextUtils.equals(marketType, "mkt_hk")) ? "" :
                anPanPresenter.showAnPanTipsByAssets(needShow);
        buffer = buffer + (MarketUtils3.getMarketTip(marketType));
        host.showMarketProvider(true, buffer);
    }

    @Override
    public void onItemToggle(ListViewItemBean itemBean, int position) {
        // Each toggle flips the flag and redraws the list and arrow immediately.
        listExpanded = !listExpanded;
        updateArrow(listExpanded);
    }

    @Override
    public void setupEmptyView(Context context, StockHoldListView mHoldStockListView, LinearLayout layout_empty) {
        layout_empty.setVisibility(View.GONE);
    }

    @Override
    public void hideBottomLayout(LinearLayout layout_bottom) {
        layout_bottom.setVisibility(View.GONE);
    }

    @Override
    public void showCurrencyPicker(TextView marketView) {
        // Each currency item whose value occurs inside currencyCode gets the highlight colour; the
        // match uses contains, not equality.
        List<PopWindowsBean> items = buildCurrencyPopItems();
        for (int i = 0; i < items.size(); i++) {
            marketView.getText().toString();
            PopWindowsBean item = items.get(i);
            if (currencyCode.contains((String) item.value)) {
                item.textColor = R.color.broker_blue_308_color;
            }

        }

        // Selecting an item forwards to onPopItemSelected, and returning true reports the
        // selection as handled.
        CommListPopup v = new CommListPopup(marketView.getContext(), items, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int index, PopWindowsBean item) {
                onPopItemSelected(marketView.getContext(), index, item);
                return true;
            }
        });
        // The popup is anchored to the currency view with a 10dp horizontal and -10dp vertical
        // offset, aligned end and bottom.
        v.showDropDown(marketView, DisplayMetricsUtils.dpToPx(10.0F), -DisplayMetricsUtils.dpToPx(10.0F), Gravity.END | Gravity.BOTTOM);
    }

    @Override
    public void reciveRDSLastPrice(String stockCode, float lastPriceYuan) {
        // Base isSymbolInMarket accepts every code, so this filter only rejects when a subclass
        // narrows it.
        if (!isSymbolInMarket(stockCode, marketType)) {
            AppLogger.debug(marketType + "资金持仓,RDS订阅,股票代码:" + stockCode + ",不在當前市場,不刷新");
            return;
        }
        handleRdsPrice(stockCode, lastPriceYuan);

    }

    /**
     * Checks and recalculates off the UI thread, then on the result refreshes the summary and
     * passes the push to the host.
     */
    public void handleRdsPrice(final String sig, final float px) {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, Boolean>(null) {
            @Override
            public Boolean process(Object param) {
                // 接收RDS 订阅推送
                priceCache.showMessage(marketType);
                // checkPriceLimit decides whether the new price matters; only then is the holding
                // cash recalculated and the UI refreshed.
                boolean bRefreshUI = priceCache.checkPriceLimit(sig, px);
                if (bRefreshUI) {
                    AppLogger.debug(marketType + "资金持仓,接收 RDS订阅 ,股票" + sig + ",现价：" + px + ",计算资金净值");
                    assetsCalculator.calcuHoldStockCash(marketType + "资金持仓RDS", currencyCode);
                }
                return bRefreshUI;
            }

            @Override
            public void onResult(Boolean result) {
                boolean bRefreshUI = result;
                if (bRefreshUI) {
                    // The tag contains "HoldStockEvent", so market value, profit and totals are
                    // redrawn; the stock code is appended for logging.
                    dispatchRefresh("HoldStockEvent_receiveRDS" + "," + sig);
                    host.onRdsQuotePush("receiveRDS" + "," + sig, sig, px);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // empty
    }

    public void onHoldStockUpdate(String pageCaller) {
        // 空实现，子类可重写
    }

    /**
     * enabled is what isEnabled reports; listExpanded is only stored, and takes effect on the next
     * updateArrow or applyListLimit.
     */
    public void setDisplayFlags(boolean ready, boolean listExpanded) {
        this.enabled = ready;
        this.listExpanded = listExpanded;
    }

    @Override
    public void loadFuncGrid() {
        TradeIconCallback marketPresenter = TradeFunctionPresenterFactory.createAllBusinessPresenter(host);
        marketPresenter.getAssetsFuncGridData(marketType);
    }

    @Override
    public void onUsAfterHoursEvent(StockSocketUSAfterEvent event) {
        // Only US stock codes pass, and only while US pushes are enabled and the page shows
        // mkt_all or mkt_usa.
        if (!MarketCodeUtils.isUsStock(event.stockCode)) {
            return;
        }

        if (!usPushEnabled || (!TextUtils.equals(marketType, "mkt_all") && !TextUtils.equals(marketType, "mkt_usa"))) {
            return;
        }
        MarketQuoteHelper quoteHelper = MarketQuoteHelper.getInstance();
        com.velverio.market.module.quotes.bean.StockDetailCache quoteCache = quoteHelper.getStockDetailCache(event.stockCode);
        USPanHouSnapshotItemBean itemBean = quoteCache.snapshotItemBean;
        // The price comes from the cached snapshot, not from the event; a missing snapshot or a
        // price of zero or below is ignored.
        if (itemBean != null && itemBean.getXj() > 0) {
            float lastPrice = itemBean.getXj();
            AppLogger.debug("收到美股盘前盘后 推送报价,股票代码:" + event.stockCode + "现价:" + lastPrice);
            // Goes through reciveRDSLastPrice so after-hours prices get the same market filter as
            // regular pushes.
            reciveRDSLastPrice(event.stockCode, lastPrice);
        }
    }

    @Override
    public void onViewReady(Context context) {
        // Cached assets are shown first so the page has values before any network response
        // arrives.
        loadFuncGrid();
        loadCachedAssets();
    }

    @Override
    public void execJYBData(Context context) {
        registerAfterHoursCallback();
        anPanPresenter.requestTodayDarkList();
    }

    public void resetAccountState() {
    }

    /**
     * A null row is ignored; otherwise the session's account number and type are switched before
     * the account bar is rebuilt.
     */
    public void selectAccount(TradeAccountInfo.Records.RowItem info, int index) {
        if (info == null) {
            return;
        }
        TradeUserSession.getCurrent().setAccountNo(info.account);
        TradeUserSession.getCurrent().getUserInfo().accountType = info.account_type;
        String accountTypeDesc = MarketCodeUtils.getMarketSettingValue(TradeUserSession.getCurrent().getUserInfo().accountType);
        // Title format is the account type label followed by the account in parentheses, e.g.
        // label "Cash" and account "123" give "Cash(123)".
        String title = accountTypeDesc + "(" + info.account + ")";
        AccountBarBean barBean = new AccountBarBean();
        barBean.rightButtonVisibility = View.VISIBLE;
        barBean.title = title;
        barBean.desc = BrokerAccountSession.getInstance().brokerDisplayName;
        barBean.iconRes = R.drawable.tradeassets_broker_account;
        // selectedIndex lets the bar mark the chosen entry among the popup items built from the
        // session's account list.
        barBean.selectedIndex = index;
        barBean.items = buildAccountPopItems();
        host.updateAccountBar(barBean);
    }

    /**
     * Routes by caller tag: cash and currency responses refresh asset values only; any tag
     * containing HoldStockEvent refreshes market value, profit, the subclass hook and total
     * assets; EyeOpen runs all of these. Any other tag, such as ClickPopWindow, matches no branch.
     */
    public void dispatchRefresh(String pageCaller) {
        if (TextUtils.equals(pageCaller, "CashResponse") || TextUtils.equals(pageCaller, "CurrencyInfoResponse")) {
            refreshAssetValues();
        }

        if (pageCaller.contains("HoldStockEvent")) {
            refreshMarketValue();
            refreshTotalProfit();
            onHoldStockUpdate(pageCaller + "," + marketType);
            refreshTotalAssets(pageCaller + "," + marketType);
        }

        if (TextUtils.equals(pageCaller, "EyeOpen")) {
            refreshMarketValue();
            refreshTotalProfit();
            onHoldStockUpdate(pageCaller + "," + marketType);
            refreshTotalAssets(pageCaller + "," + marketType);
            refreshAssetValues();
        }
    }

    /**
     * Draws masked rows while the eye is closed and the real rows otherwise, then sets the arrow
     * to match the given expansion state.
     */
    public void updateArrow(boolean listExpanded) {

        if (accountItems == null || accountItems.size() == 0) {
            createItemList();
        }
        if (!isEyeOpen()) {
            showMaskedValues("******");
        } else {
            applyListLimit(accountItems);
        }

        if (listExpanded) {
            host.setExpandIcon(R.drawable.tradecomm_arrow_up_max);
        } else {
            host.setExpandIcon(R.drawable.tradecomm_arrow_down_max);
        }

    }

    public void loadCachedAssets() {
        // Stores whether the session holds any order info as the market flag before the cache is
        // read.
        AbstractMap map = TradeUserSession.getCurrent().getOrderInfos();
        setMarketFlag(marketType, !map.isEmpty());
        // Reads cached data off the UI thread and returns "1" on success or null on failure; only
        // "1" triggers a refresh on the result callback.
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, String>(null) {
            @Override
            public String process(Object param) {
                String bIsSuccess = null;
                try {
                    long loadStartTime = System.currentTimeMillis();
                    AccountCash cash = TradeUserSession.getByBroker(brokerKey).getAccountCash();
                    AccountCurrencyInfo currency = TradeUserSession.getByBroker(brokerKey).getCurrencyInfo();
                    // In-session cash and currency are preferred; the persisted XML responses are
                    // only parsed when the session copies are not usable.
                    if (!AccountCash.isNotNull(cash)) {
                        cash = XmlHelper.fromXml(TradePrefs.getLastCashResponse(), AccountCash.class);
                    }
                    if (!AccountCurrencyInfo.isNotNull(currency)) {
                        currency = XmlHelper.fromXml(TradePrefs.getLastCurrencyResponse(), AccountCurrencyInfo.class);
                    }
                    TradeHoldStockInfo holdInfo = (TradeHoldStockInfo) JsonUtils.fromJson2(TradePrefs.getLastHoldingStockResponse(), TradeHoldStockInfo.class);
                    // Nothing is applied unless both cash and currency are usable; cached holdings
                    // alone never fill the page.
                    if (AccountCash.isNotNull(cash) && AccountCurrencyInfo.isNotNull(currency)) {
                        // 刷新资金、持仓、资金网格
                        TradeUserSession.getByBroker(brokerKey).setAccountCash(cash);
                        TradeUserSession.getByBroker(brokerKey).setCurrencyInfo(currency);
                        assetsCalculator.putToCashMap(cash);
                        assetsCalculator.putToCurrencyMap(currency);
                        if (TradeHoldStockInfo.isNotNull(holdInfo)) {
                            // Each holding's saved quotation seeds the price cache before
                            // calcuHoldStockCash runs, so the recalculation uses those prices.
                            for (int i = 0; i < holdInfo.records.row.size(); i++) {
                                TradeHoldStockInfo.Records.RowItem rowItem = holdInfo.records.row.get(i);
                                StockQuotationInfo quotationInfo = rowItem.quotationInfo;
                                priceCache.onQuoteUpdate(rowItem.market_code, rowItem.stock_code, quotationInfo);
                            }
                            TradeUserSession.getByBroker(brokerKey).setHoldStockInfo(holdInfo);
                            assetsCalculator.calcuHoldStockCash("cacheLoad", currencyCode);
                        }
                        AppLogger.info("资金持仓页面 读取缓存数据,耗时:" + (System.currentTimeMillis() - loadStartTime));
                        bIsSuccess = "1";
                    }
                } catch (Exception e) {
                    AppLogger.error("读取缓存错误:", e.getMessage());
                    bIsSuccess = null;
                }
                return bIsSuccess;
            }

            @Override
            public void onResult(String result) {
                String bIsSuccess = result;
                if (TextUtils.equals(bIsSuccess, "1")) {
                    updateCurrencyTitle(currencyCode);
                    // CashResponse refreshes only the asset value rows; market value and profit
                    // come later from holding events.
                    dispatchRefresh("CashResponse");
                } else {
                    AppLogger.error("读取缓存数据 错误:");
                }
            }
        });
    }

    public void updateCurrencyTitle(String currency) {
        // 添加显示当前货币
        String show_currencyCode = MarketCodeUtils.getNormalizedMarket(currencyCode);
        // Title is the configured header title followed by the normalized currency in parentheses.
        String title = TradeConfig.getInstance().headerTitle + "(" + show_currencyCode + ")";
        host.setTotalCashLabel(title);
    }

    public void requestAccountList(PageLoadingBean from) {
        // A second call while the previous request is still running only closes the loading dialog
        // and returns.
        if (pendingRequest != null && !pendingRequest.isDisposed()) {
            host.dismissLoadingDialog();
            AppLogger.error("execReqAccountList,拦截重复请求");
            return;
        } else {
            AppLogger.info("execReqAccountList, 请求账户列表 来自=" + from.from);
        }
        if (from.isShowLoading) {
            host.showLoadingDialog();
        }
        // The disposable is kept in pendingRequest so the duplicate check above can see it.
        pendingRequest = RxTaskUtils.subscribeLatest(new AsyncCallback<Void, TradeAccountInfo>(null) {

            @Override
            public TradeAccountInfo process(Void param) {
                TradeAccountInfo eGetInfo = null;
                String userType = TradeUserSession.getCurrent().getUserInfo().accountType;
                // Only AE accounts, or configs that allow account lists, query the server; other
                // users get an empty list so the fallback below builds their own account.
                if (TextUtils.equals(BrokerTradeConfig.accountTypeAe, userType) || TradeConfig.getInstance().allowAccountList) {
                    QueryAeSubAccountRequestParams requestParams = buildAccountRequestParams();
                    eGetInfo = TradeServiceRouter.getInstance().getAccountList(brokerKey, requestParams);
                } else {
                    eGetInfo = new TradeAccountInfo();
                    eGetInfo.records = new TradeAccountInfo.Records();
                    List<TradeAccountInfo.Records.RowItem> list = new ArrayList<>();
                    eGetInfo.records.row = list;
                }
                return eGetInfo;
            }

            @Override
            public void onResult(TradeAccountInfo result) {
                TradeAccountInfo eGetInfo = result;
                host.dismissLoadingDialog();

                // A null result stops here, leaving the session's account list and the account bar
                // unchanged.
                if (eGetInfo == null) {
                    AppLogger.error("execReqAccountList,响应错误 == null");
                    return;
                }

                if (TradeAccountInfo.isNotNull(eGetInfo)) {
                    TradeUserSession.getCurrent().setStockList(eGetInfo.records.row);
                }

                // 没有查到账户
                if (TradeUserSession.getCurrent().getStockList().size() == 0) {
                    List<TradeAccountInfo.Records.RowItem> list = new ArrayList<TradeAccountInfo.Records.RowItem>();
                    // 构造当前账号
                    TradeAccountInfo.Records.RowItem info = new TradeAccountInfo.Records.RowItem();
                    info.name_chs = TradeUserSession.getCurrent().getUserInfo().userName;
                    info.account = TradeUserSession.getCurrent().getUserName();
                    info.account_type = TradeUserSession.getCurrent().getUserInfo().accountType;
                    list.add(info);
                    TradeUserSession.getCurrent().setStockList(list);
                }

                accountRecords = TradeUserSession.getCurrent().getStockList();
                // The first account is always selected after a fetch, not the previously selected
                // one.
                selectAccount((TradeAccountInfo.Records.RowItem) accountRecords.get(0), 0);
            }
        });
    }

    public QueryAeSubAccountRequestParams buildAccountRequestParams() {
        QueryAeSubAccountRequestParams requestParams = new QueryAeSubAccountRequestParams();
        // The current user name is sent both as the AE and as the user id.
        requestParams.ae = TradeUserSession.getCurrent().getCurrentUserName();
        requestParams.userid = TradeUserSession.getCurrent().getCurrentUserName();
        requestParams.pwd = TradeUserSession.getCurrent().getPassword();
        return requestParams;
    }

    /**
     * Each account row becomes an "account" popup item whose value is the row itself;
     * onPopItemSelected casts it back to a row.
     */
    public List buildAccountPopItems() {
        List items = new ArrayList();
        accountRecords = TradeUserSession.getCurrent().getStockList();
        for (int i = 0; i < accountRecords.size(); i++) {
            TradeAccountInfo.Records.RowItem item = (TradeAccountInfo.Records.RowItem) TradeUserSession.getCurrent().getStockList().get(i);
            String account = item.account;
            String accountTypeDesc = MarketCodeUtils.getMarketSettingValue(item.account_type);
            String title = accountTypeDesc + "(" + account + ")";
            PopWindowsBean popItem = new PopWindowsBean("account", title, "", R.drawable.tradeassets_broker_account, "", true);
            popItem.value = accountRecords.get(i);
            items.add(popItem);
        }
        return items;
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the configured array, so callers must not
     * add or remove entries.
     */
    public List defaultCurrencyCodes() {
        List currencies = new ArrayList();
        currencies = Arrays.asList(TradeConfig.getInstance().currencyCodeDefaults);
        return currencies;
    }

    /**
     * Replaces the session's cash, currency, holdings and trade list with empty objects and feeds
     * empty data to the calculator so its totals are recomputed from nothing.
     */
    public void clearAccount() {
        TradeUserSession.getCurrent().setAccountCash(new AccountCash());
        TradeUserSession.getCurrent().setCurrencyInfo(new AccountCurrencyInfo());
        TradeUserSession.getCurrent().setHoldStockInfo(new TradeHoldStockInfo());
        TradeUserSession.getCurrent().setTradeList(new ArrayList<>());
        if (assetsCalculator != null) {
            assetsCalculator.putToCurrencyMap(new AccountCurrencyInfo());
            assetsCalculator.putToCashMap(new AccountCash());
            assetsCalculator.calcuHoldStockCash("clearAccount", currencyCode);
        }
        // 重新构建
        accountItems = createItemList();
        // An empty code makes handleCashResponse adopt the first currency from the next cash
        // response.
        currencyCode = "";
        SettingsPresenter settingsPresenter = TradeBasePresenterFactory.getSettingsPresenter();
        // Both market flags for the current market are reset to zero.
        settingsPresenter.saveValue(marketType, BrokerTradeConfig.marketFlagOne, 0, 0);
        settingsPresenter.saveValue(marketType, BrokerTradeConfig.marketFlagTwo, 0, 0);
    }

    public void handleCashResponse(PageLoadingBean from, AccountCash cashInfos) {
        // On success the calculator gets the cash first, then the currency list is rebuilt from
        // it; the current code is only replaced when it is empty.
        if (ResponseHandler.handleRespone(cashInfos)) {
            assetsCalculator.putToCashMap(cashInfos);
            currencyCodes = extractCurrencyCodes(cashInfos);
            if (TextUtils.isEmpty(currencyCode)) {
                currencyCode = (String) currencyCodes.get(0);
            }

            updateCurrencyTitle(currencyCode);

            dispatchRefresh("CashResponse");
        } else {
            if (cashInfos == null) {
                AppLogger.error("请求汇总资金,响应错误 cashInfos== null");
            } else {
                AppLogger.error("请求汇总资金,响应错误: " + cashInfos.result + cashInfos.errMsg);
            }
        }
    }

    public void handleCurrencyResponse(PageLoadingBean topPage, AccountCurrencyInfo currency) {

        // Currency data must be both non-null by isNotNull and accepted by handleRespone before it
        // reaches the calculator.
        if (AccountCurrencyInfo.isNotNull(currency) && ResponseHandler.handleRespone(currency)) {
            assetsCalculator.putToCurrencyMap(currency);
            updateCurrencyTitle(currencyCode);

            dispatchRefresh("CurrencyInfoResponse");
        } else {
            if (currency == null) {
                AppLogger.error("execReqAccAssets,响应错误 ");
            } else {
                AppLogger.error("execReqAccAssets,响应错误 " + currency.result + currency.errMsg);
            }
        }
    }

    /**
     * Keeps each non-null row's currency code in response order, duplicates included; with no
     * usable rows the defaults are returned. E.g. rows HKD, null, USD give [HKD, USD].
     */
    public List extractCurrencyCodes(AccountCash cashInfos) {
        List codes = defaultCurrencyCodes();
        List currencyCodes = new ArrayList();
        if (AccountCash.isNotNull(cashInfos)) {
            for (int i = 0; i < cashInfos.records.row.size(); i++) {
                AccountCash.Records.RowItem item = cashInfos.records.row.get(i);
                if (item == null) {
                    continue;
                }
                currencyCodes.add(item.ccy_code);
            }
        }

        List currency = currencyCodes;
        if (currency.isEmpty()) {
            currency = codes;
        }
        return currency;
    }

    /**
     * Each item shows the normalized label but keeps the raw code as value, which
     * onPopItemSelected stores in currencyCode.
     */
    public List buildCurrencyPopItems() {
        List items = new ArrayList();
        for (int i = 0; i < currencyCodes.size(); i++) {
            String code = (String) currencyCodes.get(i);
            String showText = MarketCodeUtils.getNormalizedMarket(code);
            items.add(new PopWindowsBean("ccy", showText, code));
        }
        return items;
    }

    public void refreshMarketValue() {
        // Skipped while the eye is closed so the masked text is not overwritten with a real value.
        if (marketValueIndex > -1 && isEyeOpen()) {
            String value = assetsCalculator.getStockMarketValue(marketType, currencyCode);
            accountItems.get(marketValueIndex).itemValue = value;
            host.notifyAssetItemChanged(accountItems, marketValueIndex);
        }
    }

    public void refreshTotalProfit() {
        if (totalProfitIndex > -1 && isEyeOpen()) {
            String value = assetsCalculator.getTotalPL(marketType, currencyCode);

            // Positive values get a leading plus, e.g. "12.5" becomes "+12.5"; "0" and "-3" stay
            // as they are.
            if (NumberUtils.toFloat(value) > 0) {
                value = "+" + value;
            }

            accountItems.get(totalProfitIndex).itemValue = value;
            // Colour is chosen from the final string, so the added plus sign is part of what
            // getColorByString sees.
            setProfitColor(value);
            host.notifyAssetItemChanged(accountItems, totalProfitIndex);
        }
    }

    /**
     * The icon depends on both theme and eye state; an open eye then triggers a full EyeOpen
     * refresh, a closed one masks everything.
     */
    public void refreshEyeState() {
        int icon_resId = R.drawable.tradelogin_open_eyes_day;
        if (ThemeManager.isDarkMode()) {
            icon_resId = isEyeOpen() ? R.drawable.tradelogin_open_eyes_night : R.drawable.tradelogin_close_eyes_night;
        } else {
            icon_resId = isEyeOpen() ? R.drawable.tradelogin_open_eyes_day : R.drawable.tradelogin_close_eyes_day;
        }
        host.setEyeIcon(icon_resId);
        if (isEyeOpen()) {
            notifyEyeOpen();
        } else {
            String hideValue = "******";
            showMaskedValues(hideValue);
        }

    }

    public void showMaskedValues(String hideValue) {
        // The colour for 0.0 is used so masked profit values carry no gain or loss colouring.
        int color = ThemeManager.getInstance().getColorByValue(0.0f);
        host.setAllProfitValue(hideValue, color);
        host.setAllProfitRate(hideValue, color);
        host.setTotalCash(hideValue);
        // Masks the list returned by createItemList and pushes it through applyListLimit, so
        // collapse still applies to masked rows.
        List items = createItemList();
        for (int i = 0; i < items.size(); i++) {
            ListViewItemBean item = (ListViewItemBean) items.get(i);
            item.itemValue = hideValue;
        }
        applyListLimit(items);
    }

    /**
     * In expanded mode the list is passed through unchanged; a null list in collapsed mode is also
     * handed to the host as is.
     */
    public void applyListLimit(List items) {
        if (!listExpanded) {
            // Collapsed shows the first 3 rows. With fewer than 3 rows all rows are pushed.
            if (items != null && items.size() >= 3) {
                List list = new ArrayList();
                for (int i = 0; i < 3; i++) {
                    list.add((ListViewItemBean) items.get(i));
                }
                host.setAssetsList(list);
            } else {
                host.setAssetsList(items);
            }
        } else {
            host.setAssetsList(items);
        }
    }

    /**
     * Both colour entries get the same value; totalProfitIndex must be a valid row index when this
     * runs.
     */
    public void setProfitColor(String plValue) {
        int color = ThemeManager.getInstance().getColorByString(plValue);
        accountItems.get(totalProfitIndex).itemValueColor = new int[]{
                color, color};
    }

    @Override
    public void refreshTotalAssets(String fromSource) {
        // While the eye is closed the masked total is left in place.
        if (isEyeOpen()) {
            host.setTotalCash(assetsCalculator.calcuTotalAssets(fromSource, marketType, currencyCode));
        }
    }

    public void notifyEyeOpen() {
        dispatchRefresh("EyeOpen");
    }

    /**
     * Builds the initial account bar from the logged-in user name before any account list is
     * fetched, then creates and shows the rows.
     */
    public void initHeader() {
        String title = ResourceUtils.getString2(R.string.btrade_zonghezhanghu) + "(" + TradeUserSession.getCurrent().getUserName() + ")";
        AccountBarBean barBean = new AccountBarBean();
        barBean.title = title;
        barBean.desc = BrokerAccountSession.getInstance().brokerDisplayName;
        host.updateAccountBar(barBean);
        TradeConfig config = TradeConfig.getInstance();
        host.setTotalCashTitle(config.headerTitle);
        host.setAllProfitLabel(config.headerSubtitle);
        accountItems = createItemList();
        host.setAssetsList(accountItems);
        updateArrow(listExpanded);
    }

    public void setMarketFlag(String type, boolean hasOrders) {
        TradeBasePresenterFactory.getSettingsPresenter().saveFlag(type, hasOrders);
    }

    @Override
    public boolean canShowAssets(String accountType) {
        return LanguageUtils.isDefaultLanguage() && TradeUserSession.getByBroker(brokerKey).isTradeEnabled();
    }

    @Override
    public void requestAssets(PageLoadingBean bean) {
        // The broker key is written into the bean before the login check, so it is set even when
        // the request is abandoned.
        bean.brokerKey = brokerKey;
        BaseResult result = ResponseHandler.checkLoginConnect();
        if (!result.result) {
            AppLogger.error("资金持仓页面 可见," + result.errMsg);
            EventBus.getDefault().post(new StringPair(brokerKey, "资金持仓页面," + bean.from));
            return;
        }
        if (bean.isShowLoading) {
            host.showLoadingDialog();
        }
        AssetsDebounceRequest.RequestInfo info = new AssetsDebounceRequest.RequestInfo(bean, TradeConfig.getInstance().isNeedCurrency);
        // The receiver only gets the loading bean back; handleDebounceResponse reads the actual
        // data from the session.
        AssetsDebounceRequest.INSTANCE.request(info, new AssetsDebounceRequest.FlowReceiver() {
            @Override
            public void onReceive(AssetsDebounceRequest.ResponseValue value) {
                handleDebounceResponse(value.getRequestInfo().getLoadingBean());
            }
        });
    }

    /**
     * Reads cash, currency and holdings from the current session, which the request is expected to
     * have filled before this runs.
     */
    public void handleDebounceResponse(PageLoadingBean loadingBean) {
        // 收到所有资金持仓接口的响应
        AppLogger.info(marketType + "资金持仓页面 Debounce 合并 响应：" + loadingBean.from);
        host.dismissLoadingDialog();
        AccountCash cashInfos = TradeUserSession.getCurrent().getAccountCash();
        AccountCurrencyInfo currencyInfo = TradeUserSession.getCurrent().getCurrencyInfo();
        TradeHoldStockInfo holdInfo = TradeUserSession.getCurrent().getHoldStockInfo();
        boolean bCashRespSuccess = ResponseHandler.handleRespone(cashInfos);
        boolean bCurrencyRespSuccess = ResponseHandler.handleRespone(currencyInfo);
        ResponseHandler.handleRespone(holdInfo);

        // Currency is only handled after cash, so the currency list and title are already set when
        // the currency response is applied.
        if (bCashRespSuccess || AccountCash.isNotNull(cashInfos)) {
            handleCashResponse(loadingBean, cashInfos);
            if (AccountCurrencyInfo.isNotNull(currencyInfo) || bCurrencyRespSuccess) {
                handleCurrencyResponse(loadingBean, currencyInfo);
            }
        }
        if (TradeHoldStockInfo.isNotNull(holdInfo)) {
            // Each holding's quotation is pushed into the price cache before the holdings are
            // bound or the event is posted.
            for (int i = 0; i < holdInfo.records.row.size(); i++) {
                TradeHoldStockInfo.Records.RowItem holdItem = holdInfo.records.row.get(i);
                StockQuotationInfo quotationInfo = holdItem.quotationInfo;
                priceCache.onQuoteUpdate(holdItem.market_code, holdItem.stock_code, quotationInfo);
            }
        }

        // When another screen listens for ChangeAnPanEvent it takes over; otherwise holdings are
        // bound here so market values are still computed.
        if (EventBus.getDefault().hasSubscriberForEvent(ChangeAnPanEvent.class)) {
            EventBus.getDefault().post(new ChangeAnPanEvent(loadingBean));
        } else {
            AppLogger.info(marketType + "资金持仓页面 Debounce 合并 响应 持仓页面不可见：计算市值");
            priceCache.bindHoldStock(loadingBean, holdInfo);
        }
    }

    /**
     * On success the tips are shown with needShow "-1", which leaves only the market tip; errors
     * are ignored.
     */
    public void registerAfterHoursCallback() {
        StockServiceProxy.getInstance().cancelRequest(new TradeResultCallback() {
            public void showDefaultTips(String stockCode) {
                showTips(false, "-1");
            }

            @Override
            public void onSuccess(Object result) {
                showDefaultTips((String) result);
            }

            @Override
            public void onError(String code, String msg) {

            }

        });
    }

    @Override
    public void toggleEyeVisibility() {
        TradePrefs.setAssetsVisible(!isEyeOpen());
        refreshEyeState();
    }

    /**
     * Read from preferences on every call, so the state survives page recreation.
     */
    public boolean isEyeOpen() {
        return TradePrefs.isAssetsVisible();
    }

    /**
     * Accepts every stock code; subclasses can override to drop pushes from other markets.
     */
    public boolean isSymbolInMarket(String stockCode, String marketType) {
        return true;
    }

    @Override
    public void onPause() {
        // empty
    }

    @Override
    public void onPopItemSelected(Context context, int index, PopWindowsBean bean) {
        if (TextUtils.equals("ccy", bean.type)) {
            currencyCode = (String) bean.value;
            updateCurrencyTitle(currencyCode);
        } else if (TextUtils.equals("account", bean.type)) {
            selectAccount((TradeAccountInfo.Records.RowItem) bean.value, index);
            clearAccount();
            EventBus.getDefault().post(new SwitchAccountEvent());
            setMarketFlag(marketType, false);
        }
        dispatchRefresh("ClickPopWindow");
        // Every selection ends with a reload that shows the loading dialog and is tagged
        // ClickPopWindow.
        onPageLoad(new PageLoadingBean(true, "ClickPopWindow", marketType, brokerKey));
    }
}
