/*
 * Drives an account assets overview screen: it takes cash, per-currency and holding data from the
 * trade session, runs it through an AssetCalculator, and pushes formatted totals, per-market rows,
 * exchange rates and the eye icon to an AssetsView. onLoad starts the side requests, an
 * account-list request and a cache load, so cached figures can paint the screen before
 * execReqAccAssets' debounced network request reaches onAssetsResponse. Background work goes
 * through RxTaskUtils.subscribeLatest, with calculation in process and view updates in onResult.
 * The eyesOpen flag, ccyCode and the assetItems list are shared state read by the formatting
 * paths, and hidden mode replaces figures with asterisks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.evdevan.comm.bean.TradeFragmentBarShowBean;
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.fennoto.module.dataservice.http.response.TradeAdListResponse;
import com.fennoto.module.dataservice.socket.request.QueryAeSubAccountRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.ExchangeRateInfos;
import com.fennoto.module.dataservice.socket.response.TradeAccountInfo;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradebase.mvp.repository.AssetsDebounceRequest;
import com.fennoto.module.tradebase.mvp.repository.QuoteCacheMap;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommAssetsOverviewPresenter extends AssetsOverviewPresenter {

    /**
     * Guards execReqAccAssets against overlapping requests: a live, undisposed value makes it
     * return early, and an onRefresh source disposes it first.
     */
    public io.reactivex.disposables.Disposable disposable;

    /**
     * Mirrors TradePrefs.isAssetsVisible(); when false, fillItemAssets and updateTotalCashValue
     * replace figures with "*****" and the zero-value color.
     */
    public boolean eyesOpen;//眼睛是否张开 默认闭着

    /**
     * Currency codes offered in the currency popup, held as a raw List of String; getCcyList
     * rebuilds it from the cash response and falls back to the configured defaults when the
     * response yields none.
     */
    public List ccyCodes;
    public AssetsView view;
    public AssetCalculator calculator;
    public BaseTradePresenter holdStockView;
    public BaseAnPanPresenter anPanPresenter;

    public String accountId;
    /**
     * Display currency for the totals and the title; it starts as the HKD constant, the
     * constructor replaces it with the first entry of ccyCodes, and selectCcy changes it.
     */
    public String ccyCode = BrokerTradeConfig.currencyHkd;
    /**
     * Taken from the account's TradeOrderConfig.enableModify; when false, onUsQuoteEvent ignores
     * extended-hours quote pushes.
     */
    public boolean assetsEnabled = true;
    /**
     * Per-market rows shown in the list; buildAssetItems replaces it wholesale, and an empty list
     * makes refreshItems and refreshItemByMarket rebuild instead of updating rows in place.
     */
    public List<AssetItem> assetItems = new ArrayList<>();

    public CommAssetsOverviewPresenter(String accountId, AssetsView view) {
        this.view = view;
        this.accountId = accountId;
        assetsEnabled = TradeOrderConfig.getInstance(accountId).enableModify;

        // No cash response exists yet, so getCcyList(null) yields the configured default
        // currencies and the first becomes the starting display currency; get(0) requires that
        // default list to be non-empty.
        this.ccyCodes = getCcyList(null);
        ccyCode = (String) this.ccyCodes.get(0);

        // The calculator holds the cash and currency maps the page's figures are computed from;
        // holdStockView is the holdings presenter, told to show all markets.
        calculator = AssetsPresenterFactory.createAssetCalcPresenter("assetsPage", this.accountId, "");
        holdStockView = AssetsPresenterFactory.createHoldingPresenter(accountId, "AssetsOverviewPage", null);
        holdStockView.showMessage("mkt_all");
        anPanPresenter = TradeBasePresenterFactory.createAnPanPresenter();

        // The icon choice matches refreshEyes: open or closed eye, with the night-mode drawables
        // replacing the day ones.
        this.eyesOpen = TradePrefs.isAssetsVisible();
        int resOrchard = this.eyesOpen ? R.drawable.tradelogin_open_eyes_day : R.drawable.tradelogin_close_eyes_day;
        if (ThemeManager.isNightMode()) {
            resOrchard = this.eyesOpen ? R.drawable.tradelogin_open_eyes_night : R.drawable.tradelogin_close_eyes_night;
        }
        this.view.setEyesIcon(resOrchard);
    }

    @Override
    public void toggleEyes(Context context) {
        // The new flag is persisted before refreshEyes because refreshEyes rereads visibility from
        // TradePrefs rather than using the field.
        this.eyesOpen = !this.eyesOpen;
        TradePrefs.setAssetsVisible(this.eyesOpen);
        refreshEyes();
    }

    @Override
    public void onLoad(Context context) {
        // refreshData starts the side requests; reqAccountList and loadCache both go through
        // subscribeLatest, so their results arrive later and in no fixed order.
        refreshData("FirstRquest", context);
        reqAccountList();
        loadCache();
    }

    @Override
    public void refreshData(String from, Context context) {
        anPanPresenter.requestTodayDarkList();
        reqOverviewGrid();
        // The context is cast to Activity, so callers must pass an Activity context.
        TradeNoticeManager.getInstance().updateFloatingNotice((Activity) context, true);
        // Popup notices are requested only when the from tag equals "onRefresh"; the first load
        // passes "FirstRquest" and skips them.
        if (TextUtils.equals(from, "onRefresh")) {
            TradeNoticeManager.getInstance().requestPopupNotices("onRefresh", context, 1, this.accountId);
        }
        // Logged-out users get showAdList(null); logged-in users get the list from requestHistory,
        // shown only when the response is non-null and its result is "1".
        if (TradeConfig.getInstance().isLoggedIn) {
            StockServiceProxy.getInstance().requestHistory(this.accountId, new DataCallBack() {
                @Override
                public void onCallBack(Object data) {
                    handleAdList((TradeAdListResponse) data);
                }

                private void handleAdList(TradeAdListResponse response) {
                    if (response != null && TextUtils.equals(response.result, "1")) {
                        CommAssetsOverviewPresenter.this.view.showAdList(response.data);
                    }
                }
            });
        } else {
            this.view.showAdList(null);
        }
        // Runs on every refreshData call, after either ad branch; its success callback resets the
        // tips text.
        subscribeAccountChange();
    }

    @Override
    public void onItemClick(View view, int index, String marketKey, Object data) {
        // Disables querying on the current session before posting the market switch for marketKey
        // and a TradeFragmentBarShowBean of false on EventBus.
        TradeUserSession.getCurrent().setQueryEnabled(false);
        EventBus.getDefault().post(new MarketSwitchEvent(marketKey));
        EventBus.getDefault().post(new TradeFragmentBarShowBean(false));
    }

    @Override
    public void loadHoldStocks(String from, final String marketKey) {
        // Recalculates holding cash for the current ccyCode in process, then refreshes the rows
        // for marketKey in onResult; the Boolean returned is fixed at true.
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, Boolean>(null) {
            @Override
            public Boolean process(Object source) {
                calculator.calcuHoldStockCash(from, ccyCode);
                return true;
            }

            @Override
            public void onResult(Boolean result) {
                applyHoldStocks(result);
            }

            private void applyHoldStocks(Boolean calculated) {
                refreshItems(from, marketKey);
            }
        });
    }

    @Override
    public void execReqAccAssets(Context context, PageLoadingBean loadingBean) {
        // Without a logged-in connection it logs a reconnect, posts a StringPair of the account id
        // and a source tag on EventBus, and returns without requesting.
        BaseResult netResult = ResponseHandler.checkLoginConnect();
        if (!netResult.result) {
            AppLogger.info("账户总览页面 " + netResult.errMsg + "发起重连");
            EventBus.getDefault().post(new StringPair(accountId, "账户总览页面," + loadingBean.from));
            return;
        }
        String from = loadingBean.from;
        // A pull-to-refresh disposes any pending request first, so the in-flight check below lets
        // it through; other sources are dropped while one is still running.
        if (from.contains("onRefresh") && this.disposable != null) {
            this.disposable.dispose();
        }
        if (this.disposable != null && !this.disposable.isDisposed()) {
            AppLogger.error("账户总览页面 zip合并 还在请求 disposable" + from);
            return;
        }
        AccountCash cashInfo = TradeUserSession.getCurrent().getAccountCash();
        AccountCurrencyInfo currencyInfo = TradeUserSession.getCurrent().getCurrencyInfo();
        // The loading dialog is forced only when the session has neither cash nor per-currency
        // data; otherwise the caller's isShowLoading decides.
        if (!AccountCash.isNotNull(cashInfo) && !AccountCurrencyInfo.isNotNull(currencyInfo)) {
            loadingBean.isShowLoading = true;
        }
        if (loadingBean.isShowLoading) {
            this.view.showLoadingDialog();
        }
        // refreshBar calls holdStockView.onHide before the request goes out.
        refreshBar();
        AppLogger.info("账户总览页面 zip合并 请求 来自" + from);
        // The request goes through the shared debounce singleton with the needs-currency config
        // flag; the callback passes onAssetsResponse the loading bean carried by the delivered
        // response's request info, so its from tag names the request that was answered.
        AssetsDebounceRequest.RequestInfo requestInfo = new AssetsDebounceRequest.RequestInfo(loadingBean, TradeConfig.getInstance().isNeedCurrency);
        AssetsDebounceRequest.INSTANCE.request(requestInfo, new AssetsDebounceRequest.FlowReceiver() {
            @Override
            public void onReceive(AssetsDebounceRequest.ResponseValue response) {
                onAssetsResponse(response.getRequestInfo().getLoadingBean());
            }
        });
    }

    @Override
    public void onUsQuoteEvent(StockSocketUSAfterEvent event) {
        AppLogger.debug("资金总览,收到美股盘前盘后 推送报价,股票代码:" + event.stockCode);
        if (!assetsEnabled) {
            return;
        }
        // Reads the price from the market quote cache rather than the event; a missing snapshot or
        // a price not above zero, such as 0.0 or NaN, ends here.
        USPanHouSnapshotItemBean snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(event.stockCode).snapshotItemBean;
        if (snapshotItemBean == null || !(snapshotItemBean.getXj() > 0.0F)) {
            return;
        }
        float price = snapshotItemBean.getXj();
        reciveRDSLastPrice(event.stockCode, price);
    }

    @Override
    public void showTips(boolean isShow) {
        // true takes the text from anPanPresenter.showAnPanTipsByOverview; false shows the tip for
        // "mkt_all".
        if (isShow) {
            String tips = anPanPresenter.showAnPanTipsByOverview();
            view.showTipsText(tips);
        } else {
            view.showTipsText(MarketUtils3.getMarketTip("mkt_all"));
        }
    }

    @Override
    public void showCcyPopup(View anchor) {
        List<PopWindowsBean> ccyList = new ArrayList<PopWindowsBean>();
        // One popup entry per code in ccyCodes, labelled with its normalized text and carrying the
        // raw code as its value; the entry equal to the current ccyCode gets the blue text color.
        for (int i = 0; i < ccyCodes.size(); i++) {
            String ccyCode = (String) ccyCodes.get(i);
            String ccyTxt = MarketCodeUtils.getNormalizedMarket(ccyCode);
            PopWindowsBean ccyModel = new PopWindowsBean("ccy", ccyTxt, ccyCode);
            if (TextUtils.equals(this.ccyCode, ccyCode)) {
                ccyModel.textColor = R.color.broker_blue_308_color;
            }
            ccyList.add(ccyModel);
        }
        final CommListPopup popup = new CommListPopup(anchor.getContext(), ccyList, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean item) {
                // Selection applies the code at once through selectCcy, and returning true reports
                // the item as handled.
                selectCcy(item);
                return true;
            }
        });
        // Offsets of 10dp horizontally and -10dp vertically, converted to pixels, place the
        // drop-down at the anchor's end-bottom.
        int mRight = DisplayMetricsUtils.dpToPx(10f);
        int mBottom = -DisplayMetricsUtils.dpToPx(10f);
        popup.showDropDown(anchor, mRight, mBottom, Gravity.END | Gravity.BOTTOM);
    }

    @Override
    public void refreshBar() {
        if (this.holdStockView != null) {
            this.holdStockView.onHide();
        }
    }

    /**
     * Rebuilds assetItems from the session's per-currency records, one record at a time: HKD maps
     * to "mkt_hk", USD to "mkt_usa" and CNY to "mkt_zht", the last two only when isMarketSupported
     * passes (a USD or CNY record for an unsupported market is dropped). Any other currency is
     * added as a bare row with no marketKey, title or sortOrder set here. When the session has no
     * currency data the previous list is kept.
     */
    public void buildAssetItems(String from) {
        List<AssetItem> list = new ArrayList<>();
        AccountCurrencyInfo currencyInfo = TradeUserSession.getCurrent().getCurrencyInfo();
        if (AccountCurrencyInfo.isNotNull(currencyInfo)) {
            List<AccountCurrencyInfo.records.RowItem> rows = currencyInfo.records.row;
            for (AccountCurrencyInfo.records.RowItem ccyItem : rows) {
                AssetItem item = new AssetItem();
                item.accountRecord = ccyItem;
                String ccyCodeTxt = "(" + MarketCodeUtils.getNormalizedMarket(ccyItem.ccy_code) + ")";
                if (TextUtils.equals(ccyItem.ccy_code, BrokerTradeConfig.currencyHkd)) {
                    item.sortOrder = 1;
                    item.marketKey = "mkt_hk";
                    item.title = MarketCodeUtils.getMarketLabel("mkt_hk") + ccyCodeTxt;
                    item.iconRes = R.drawable.tradecomm_market_hk;
                    list.add(item);
                } else if (TextUtils.equals(ccyItem.ccy_code, BrokerTradeConfig.currencyUsd)) {
                    if (TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketUsa)) {
                        item.sortOrder = 2;
                        item.marketKey = "mkt_usa";
                        item.title = MarketCodeUtils.getMarketLabel("mkt_usa") + ccyCodeTxt;
                        item.iconRes = R.drawable.tradecomm_market_usa;
                        list.add(item);
                    }
                } else if (TextUtils.equals(ccyItem.ccy_code, BrokerTradeConfig.currencyCny)) {
                    if (TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketHgt)) {
                        item.sortOrder = 3;
                        item.marketKey = "mkt_zht";
                        item.title = MarketCodeUtils.getMarketLabel("mkt_zht") + ccyCodeTxt;
                        item.iconRes = R.drawable.tradecomm_market_hs;
                        list.add(item);
                    }
                } else {
                    list.add(item);
                }
                // Figures are filled only for rows with a marketKey and only when the from tag
                // lacks "initData"; other rows keep just what was set above.
                if (!from.contains("initData") && !TextUtils.isEmpty(item.marketKey)) {
                    fillItemAssets(from, item);
                }
            }
            // Sorts ascending by sortOrder: HK 1, US 2, CNY 3, with rows given no order here
            // placed by AssetItem's default value.
            Collections.sort(list, new Comparator<AssetItem>() {
                @Override
                public int compare(AssetItem leftItem, AssetItem rightItem) {
                    return leftItem.sortOrder - rightItem.sortOrder;
                }
            });
            // The field is swapped for the finished, sorted list in a single assignment.
            assetItems = list;
        }
    }

    public void fillItemAssets(String from, AssetItem item) {
        String marketKey = item.marketKey;
        // The currency passed to the calculator is derived from the row's marketKey via
        // toMarketCode, not taken from the page's ccyCode.
        String ccyCode = MarketCodeUtils.toMarketCode(marketKey);
        String totalAssets = calculator.calcuTotalAssets(from, marketKey, ccyCode);
        item.totalAssets = totalAssets;

        String[] dArrays = calculator.calcuTodayProfit(from, marketKey, ccyCode);
        String todayProfit = "";
        String todayProfitRate = "";
        // The profit array is read only with at least two entries: index 0 is the amount and index
        // 1 the rate, otherwise both stay empty. A rate of "1.23" becomes "1.23%", and an empty
        // rate stays empty.
        if (dArrays != null && dArrays.length >= 2) {
            todayProfit = dArrays[0];
            todayProfitRate = dArrays[1];
        }
        item.todayProfit = todayProfit;
        item.todayProfitRate = TextUtils.isEmpty(todayProfitRate) ? "" : todayProfitRate + "%";
        // The color follows the profit string through ThemeManager.getColorByString.
        item.todayProfitColor = ThemeManager.getInstance().getColorByString(todayProfit);

        // Without this override a "--" rate would display as "--%"; it also uses the zero-value
        // color.
        if (TextUtils.equals(todayProfitRate, "--")) {
            item.todayProfitRate = "--";
            item.todayProfitColor = ThemeManager.getInstance().getColorByValue(0.0F);
        }

        // Hidden mode masks every figure with five asterisks and zero-value colors, including
        // marketValue and availableCash, which this method does not otherwise set.
        if (!eyesOpen) {
            item.totalAssets = "*****";
            item.marketValue = "*****";
            item.availableCash = "*****";
            item.totalPLColor = ThemeManager.getInstance().getColorByValue(0.0F);

            item.todayProfit = "*****";
            item.todayProfitRate = "*****";
            item.todayProfitColor = ThemeManager.getInstance().getColorByValue(0.0F);
        }
    }

    public void reqAccountList() {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Void, TradeAccountInfo>(null) {
            @Override
            public TradeAccountInfo process(Void source) {
                return loadAccountList(source);
            }

            @Override
            public void onResult(TradeAccountInfo result) {
                handleAccountList(result);
            }

            // Runs in process: accounts of type accountTypeAe, or any account when
            // allowAccountList is on, query the server with buildAccountParams; all others get a
            // TradeAccountInfo with an empty row list instead of a server call.
            private TradeAccountInfo loadAccountList(Void source) {
                TradeAccountInfo response = null;
                String accountType = TradeUserSession.getCurrent().getUserInfo().accountType;
                if (TextUtils.equals(BrokerTradeConfig.accountTypeAe, accountType) ||
                        TradeConfig.getInstance().allowAccountList) {
                    QueryAeSubAccountRequestParams params = buildAccountParams();
                    response = TradeServiceRouter.getInstance().getAccountList(accountId, params);
                } else {
                    TradeAccountInfo info = new TradeAccountInfo();
                    info.records = new TradeAccountInfo.Records();
                    info.records.row = new ArrayList<>();
                    response = info;
                }
                return response;
            }

            private void handleAccountList(TradeAccountInfo response) {
                // A null response leaves the session account list and the selection unchanged.
                if (response == null) {
                    AppLogger.error("execReqAccountList,响应错误 == null");
                    return;
                }
                if (TradeAccountInfo.isNotNull(response)) {
                    TradeUserSession.getCurrent().setStockList(response.records.row);
                }
                // With no accounts in the session, one entry is built from the logged-in user's
                // name, user name and account type, so index 0 below exists.
                if (TradeUserSession.getCurrent().getStockList().size() == 0) {
                    List<TradeAccountInfo.Records.RowItem> rowItemList = new ArrayList<>();
                    TradeAccountInfo.Records.RowItem accountModel = new TradeAccountInfo.Records.RowItem();
                    accountModel.name_chs = TradeUserSession.getCurrent().getUserInfo().userName;
                    accountModel.account = TradeUserSession.getCurrent().getUserName();
                    accountModel.account_type = TradeUserSession.getCurrent().getUserInfo().accountType;
                    rowItemList.add(accountModel);
                    TradeUserSession.getCurrent().setStockList(rowItemList);
                }
                // The first account is always the one selected, so the view's onAccountChanged
                // fires on each non-null response.
                TradeAccountInfo.Records.RowItem acountModel = (TradeAccountInfo.Records.RowItem) TradeUserSession.getCurrent().getStockList().get(0);
                selectAccount(acountModel, 0);
            }
        });
    }

    public QueryAeSubAccountRequestParams buildAccountParams() {
        QueryAeSubAccountRequestParams params = new QueryAeSubAccountRequestParams();
        // Both ae and userid carry the current user name, alongside the session password.
        params.ae = TradeUserSession.getCurrent().getCurrentUserName();
        params.userid = TradeUserSession.getCurrent().getCurrentUserName();
        params.pwd = TradeUserSession.getCurrent().getPassword();
        return params;
    }

    public void reqOverviewGrid() {
        // The function grid is requested for the market type name of the current display currency,
        // so it depends on ccyCode being set.
        String marketTypeName = MarketCodeUtils.toMarketTypeName(this.ccyCode);
        TradeFunctionPresenterFactory.createAllBusinessPresenter(this.view).getAssetsOverviewFuncGridData(marketTypeName);
    }

    public void selectCcy(PopWindowsBean item) {
        // ccyCode is stored before updateTitle, which reads the field, and before holding cash and
        // totals are recalculated in the new currency. The calculation runs on the calling thread
        // here, and the asset rows are not rebuilt.
        String ccyCode = (String) item.value;
        this.ccyCode = ccyCode;
        updateTitle(this.ccyCode);
        calculator.calcuHoldStockCash("selectCcyCode", ccyCode);
        updateTotalCashValue("selectCcyCode");
    }

    public void onAssetsResponse(PageLoadingBean loadingBean) {
        String from = loadingBean.from;
        AppLogger.info("账户总览页面 zip请求 Response：" + from);
        // Loading is hidden first, so the dialog closes even when the responses below are errors.
        this.view.hideLoadingDialog();

        AccountCash cashInfo = TradeUserSession.getCurrent().getAccountCash();
        AccountCurrencyInfo currencyInfo = TradeUserSession.getCurrent().getCurrencyInfo();
        TradeHoldStockInfo holdingInfo = TradeUserSession.getCurrent().getHoldStockInfo();
        // Holdings are bound before the cash checks, whatever their outcome.
        holdStockView.bindHoldStock(loadingBean, holdingInfo);
        String errMsg = "";

        // 账户汇总
        boolean cashOk = ResponseHandler.handleRespone(cashInfo);
        // A valid cash summary feeds the calculator and rebuilds ccyCodes; ccyCode is reset to the
        // first code only if empty, so a chosen currency stays even when the new list lacks it.
        if (cashOk && AccountCash.isNotNull(cashInfo)) {
            calculator.putToCashMap(cashInfo);
            ccyCodes = getCcyList(cashInfo);
            if (TextUtils.isEmpty(ccyCode)) {
                ccyCode = (String) ccyCodes.get(0);
            }
            updateTitle(ccyCode);
        }

        // 分币种真实资金接口
        if (AccountCurrencyInfo.isNotNull(currencyInfo) && ResponseHandler.handleRespone(currencyInfo)) {
            calculator.putToCurrencyMap(currencyInfo);
            buildAssetItems(from);
            refreshItems(from, "all");
        } else {
            String errCode = "";
            if (currencyInfo == null) {
                errCode = "local_error_1";
                errMsg = ErrorCodeMapper.getInstance().getErrorMessage("local_error_1");
            } else {
                errMsg = currencyInfo.errMsg;
                errCode = currencyInfo.result;
            }
            this.view.showError(errMsg);
            AppLogger.info("账户总览 分币种真实资金接口 响应错误: " + errCode + errMsg);
        }
        // Exchange rates here come from the session's getOrderList; loadCache supplies them from
        // the saved rate response instead.
        updateExchangeRate(TradeUserSession.getCurrent().getOrderList());
        // refreshLoading calls holdStockView.clearData at the end of each response.
        refreshLoading();
    }

    /**
     * Collects ccy_code from each non-null cash row in order, duplicates included; rows HKD, null,
     * USD give [HKD, USD]. With a null cashInfo or no usable rows it returns an Arrays.asList view
     * of the configured defaults, which is fixed-size, so callers must not add to it.
     */
    public List getCcyList(AccountCash cashInfo) {
        List ccys = new ArrayList<>();
        if (AccountCash.isNotNull(cashInfo)) {
            for (int i = 0; i < cashInfo.records.row.size(); i++) {
                AccountCash.Records.RowItem item = cashInfo.records.row.get(i);
                if (item != null) {
                    ccys.add(item.ccy_code);
                }
            }
        }
        ccys = ccys.isEmpty() ? Arrays.asList(TradeConfig.getInstance().currencyCodeDefaults) : ccys;
        return ccys;
    }

    public void loadCache() {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, String>(null) {

            @Override
            public String process(Object source) {
                try {
                    long startTime = System.currentTimeMillis();

                    // Prefers the in-memory session data for this broker account and falls back to
                    // the XML saved in TradePrefs for each piece that is missing.
                    AccountCash cashInfo = TradeUserSession.getByBroker(accountId).getAccountCash();
                    AccountCurrencyInfo currencyInfo = TradeUserSession.getByBroker(accountId).getCurrencyInfo();
                    if (!AccountCash.isNotNull(cashInfo)) {
                        cashInfo = XmlHelper.fromXml(TradePrefs.getLastCashResponse(), AccountCash.class);
                    }
                    if (!AccountCurrencyInfo.isNotNull(currencyInfo)) {
                        currencyInfo = XmlHelper.fromXml(TradePrefs.getLastCurrencyResponse(), AccountCurrencyInfo.class);
                    }
                    // Holdings are read only from the saved JSON, not from the session.
                    TradeHoldStockInfo holdingInfo = (TradeHoldStockInfo) JsonUtils.fromJson2(TradePrefs.getLastHoldingStockResponse(), TradeHoldStockInfo.class);
                    // Both cash and currency data must be usable; otherwise nothing is stored and
                    // null is returned, so onResult skips the screen update.
                    if (AccountCash.isNotNull(cashInfo) && AccountCurrencyInfo.isNotNull(currencyInfo)) {
                        TradeUserSession.getByBroker(accountId).setAccountCash(cashInfo);
                        TradeUserSession.getByBroker(accountId).setCurrencyInfo(currencyInfo);
                        calculator.putToCashMap(cashInfo);
                        calculator.putToCurrencyMap(currencyInfo);
                        if (TradeHoldStockInfo.isNotNull(holdingInfo)) {
                            // Each cached holding's quote is stored in QuoteCacheMap and passed to
                            // holdStockView before holding cash is recalculated.
                            for (int i = 0; i < holdingInfo.records.row.size(); i++) {
                                TradeHoldStockInfo.Records.RowItem item = holdingInfo.records.row.get(i);
                                QuoteCacheMap.INSTANCE.putQuoteInfo(item.market_code, item.stock_code, item.quotationInfo);
                                holdStockView.onQuoteUpdate(item.market_code, item.stock_code, item.quotationInfo);
                            }
                            TradeUserSession.getByBroker(accountId).setHoldStockInfo(holdingInfo);
                            calculator.calcuHoldStockCash("账户总览cacheLoad", ccyCode);
                        }
                        long spent = System.currentTimeMillis() - startTime;
                        AppLogger.info("账户总览页面 读取资金持仓 缓存数据 耗时:" + spent);
                        return "1";
                    }
                } catch (Exception e) {
                    AppLogger.error("账户总览页面 读取资金持仓 缓存数据:", e);
                }
                return null;
            }

            @Override
            public void onResult(String result) {
                handleCacheResult(result);
            }

            private void handleCacheResult(String response) {
                try {
                    // "1" is the success marker returned by process; totals and rows are drawn
                    // from the cached data and the loading dialog closed.
                    if (TextUtils.equals(response, "1")) {
                        updateTotalCashValue("CacheData");
                        buildAssetItems("CacheData");
                        view.refreshAssetItems(assetItems);
                        view.hideLoadingDialog();
                    }
                    // The saved rate response is applied even when the cash cache was unusable.
                    String json = TradePrefs.getLastRateResponse();
                    ExchangeRateInfos rateInfo = XmlHelper.fromXml(json, ExchangeRateInfos.class);
                    if (ExchangeRateInfos.isNotNull(rateInfo)) {
                        updateExchangeRate(rateInfo.exrate.row);
                    }
                    refreshLoading();
                } catch (Exception e) {
                    AppLogger.error("账户总览页面 读取资金持仓 缓存数据:", e);
                }
            }
        });
    }

    /**
     * RDS 现价推送
     *
     * @param stockCode
     * @param price
     */
    public void reciveRDSLastPrice(final String stockCode, final float price) {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, Boolean>(null) {
            @Override
            public Boolean process(Object source) {
                // checkPriceLimit decides whether the pushed price changes anything; only then is
                // holding cash recalculated here and, in onResult, the totals and the row of the
                // stock's market refreshed.
                boolean quoteChanged = holdStockView.checkPriceLimit(stockCode, price);
                if (quoteChanged) {
                    calculator.calcuHoldStockCash(stockCode + "RDS现价推送" + price, ccyCode);
                }
                return quoteChanged;
            }

            @Override
            public void onResult(Boolean result) {
                refreshAfterPrice(result);
            }

            private void refreshAfterPrice(Boolean quoteChanged) {
                if (quoteChanged) {
                    updateTotalCashValue(stockCode + "RDS现价推送" + price);
                    String market = MarketCodeUtils.getMarketByCode(stockCode);
                    // The from tag contains "现价推送", which makes refreshItemByMarket skip
                    // rebuilding when the list is empty.
                    refreshItemByMarket(stockCode + "RDS现价推送", market);
                }
            }
        });
    }

    public void subscribeAccountChange() {
        // Hands cancelRequest a callback whose success resets the tips to the all-markets text;
        // errors are ignored.
        StockServiceProxy.getInstance().cancelRequest(new TradeResultCallback() {
            @Override
            public void onSuccess(Object requestKey) {
                handleResult((String) requestKey);
            }

            @Override
            public void onError(String requestKey, String error) {

            }

            private void handleResult(String key) {
                showTips(false);
            }
        });
    }

    public void refreshLoading() {
        if (holdStockView != null) {
            holdStockView.clearData();
        }
    }

    /**
     * 切换当前账号
     */
    public void selectAccount(TradeAccountInfo.Records.RowItem accountModel, int position) {
        // A null account is ignored; otherwise the session's account number and account type are
        // switched before the view is told.
        if (accountModel == null) {
            return;
        }
        TradeUserSession.getCurrent().setAccountNo(accountModel.account);
        TradeUserSession.getCurrent().getUserInfo().accountType = accountModel.account_type;
        view.onAccountChanged();
    }

    public void updateTotalCashValue(String from) {
        AppLogger.debug(from + ",账户汇总 更新总资金");
        // Totals and P/L are for all markets in the current ccyCode.
        String totalAssets = calculator.calcuTotalAssets(from, "mkt_all", ccyCode);
        String totalPL = calculator.getTotalPL("mkt_all", ccyCode);

        int plColor = ThemeManager.getInstance().getColorByString(totalPL);
        // Both values are cut to 2 decimals with grouping; a P/L whose formatted text converts to
        // a number above zero gets a leading "+".
        String allAssetsTxt = TradeNumberFormatUtils.cutDecimalAndGroup(totalAssets, 2, true);
        String totalPLTxt = TradeNumberFormatUtils.cutDecimalAndGroup(totalPL, 2, true);
        if (NumberUtils.toDouble(totalPLTxt) > 0) {
            totalPLTxt = "+" + totalPLTxt;
        }

        // Hidden mode masks both texts and uses the zero-value color.
        if (!eyesOpen) {
            plColor = ThemeManager.getInstance().getColorByValue(0.0F);
            allAssetsTxt = "*****";
            totalPLTxt = "*****";
        }
        view.showTotalProfit(totalPLTxt, plColor);
        view.showTotalAssets(allAssetsTxt);
    }

    /**
     * 刷新列表的各项
     * @param marketKey
     */
    public void refreshItems(String from, String marketKey) {
        updateTotalCashValue(from);
        // 1.当前列表为空时 才需要重新创建列表
        if (assetItems.size() == 0) {
            // An empty list is rebuilt unless from is empty or contains "EventUpdateHold_Event";
            // in that case only the totals above are refreshed.
            if (!TextUtils.isEmpty(from) && !from.contains("EventUpdateHold_Event")) {
                buildAssetItems(from);
                view.refreshAssetItems(assetItems);
                return;
            }
        } else {
            // 2.不是刷新全部 部分刷新
            if (!TextUtils.equals(marketKey, "all")) {
                refreshItemByMarket(from, marketKey);
                return;
            }
            // 3.刷新全部市场(港股 美股 沪深)
            for (int i = 0; i < assetItems.size(); i++) {
                AssetItem item = assetItems.get(i);
                if (TextUtils.equals(item.marketKey, "mkt_hk")) {
                    fillItemAssets(from, item);
                    view.refreshItemAt(assetItems, i);
                } else if (TextUtils.equals(item.marketKey, "mkt_usa")) {
                    fillItemAssets(from, item);
                    view.refreshItemAt(assetItems, i);
                } else if (TextUtils.equals(item.marketKey, "mkt_zht")) {
                    fillItemAssets(from, item);
                    view.refreshItemAt(assetItems, i);
                }
            }
        }
    }

    public void updateTitle(String ccyCode) {
        // The text comes from the ccyCode field, not the parameter, so callers set the field
        // first, as selectCcy does; the title is the configured header followed by that text in
        // parentheses.
        String ccyTxt = MarketCodeUtils.getNormalizedMarket(this.ccyCode);
        ccyTxt = "(" + ccyTxt + ")";
        String title = TradeConfig.getInstance().headerTitle;
        title += ccyTxt;
        view.setTitle(title);
    }

    public void refreshEyes() {
        // Rereads visibility from TradePrefs, swaps the icon, then redraws the totals and rebuilds
        // every row so masking applies or lifts.
        this.eyesOpen = TradePrefs.isAssetsVisible();
        int resOrchard = this.eyesOpen ? R.drawable.tradelogin_open_eyes_day : R.drawable.tradelogin_close_eyes_day;
        if (ThemeManager.isNightMode()) {
            resOrchard = this.eyesOpen ? R.drawable.tradelogin_open_eyes_night : R.drawable.tradelogin_close_eyes_night;
        }
        view.setEyesIcon(resOrchard);
        updateTotalCashValue("assetsVisible");
        buildAssetItems("assetsVisible");
        view.refreshAssetItems(assetItems);
    }

    public void updateExchangeRate(List rates) {
        String usRate = "";
        String rmbRate = "";
        // Each entry is cast to ExchangeRateInfos.Exrate.Row, so the list must hold only those;
        // the HKD-based rates for USD and CNY are kept, a later match overwrites an earlier one,
        // and a missing pair leaves an empty string in the formatted text.
        if (rates != null && !rates.isEmpty()) {
            for (int i = 0; i < rates.size(); i++) {
                ExchangeRateInfos.Exrate.Row item = (ExchangeRateInfos.Exrate.Row) rates.get(i);
                if (TextUtils.equals(item.base_ccy, BrokerTradeConfig.currencyHkd) && TextUtils.equals(item.ccy_code, BrokerTradeConfig.currencyUsd)) {
                    usRate = item.rate;
                } else if (TextUtils.equals(item.base_ccy, BrokerTradeConfig.currencyHkd) && TextUtils.equals(item.ccy_code, BrokerTradeConfig.currencyCny)) {
                    rmbRate = item.rate;
                }
            }
        }
        String exchangeRateTxt = String.format(ResourceUtils.getString2(R.string.btrade_exchange_rate), usRate, rmbRate);
        view.showExchangeRate(exchangeRateTxt);
    }

    public void refreshItemByMarket(String from, String marketKey) {
        if (assetItems.size() == 0) {
            // On an empty list it rebuilds unless the tag is empty or contains "现价推送", so price
            // pushes only update existing rows.
            if (!TextUtils.isEmpty(from) && !from.contains("现价推送")) {
                buildAssetItems(from);
                view.refreshAssetItems(assetItems);
                return;
            }
        } else {
            // Refills only the first row matching the market family: the HK market code, any US
            // market or any China market; it returns after that one row.
            for (int i = 0; i < assetItems.size(); i++) {
                AssetItem item = assetItems.get(i);
                if (TextUtils.equals(marketKey, BrokerTradeConfig.marketHk) &&
                        TextUtils.equals(item.marketKey, "mkt_hk")) {
                    fillItemAssets(from, item);
                    view.refreshItemAt(assetItems, i);
                    return;
                }
                if (MarketCodeUtils.isUsMarket(marketKey) && TextUtils.equals(item.marketKey, "mkt_usa")) {
                    fillItemAssets(from, item);
                    view.refreshItemAt(assetItems, i);
                    return;
                }
                if (MarketCodeUtils.isAnyChinaMarket(marketKey) && TextUtils.equals(item.marketKey, "mkt_zht")) {
                    fillItemAssets(from, item);
                    view.refreshItemAt(assetItems, i);
                    return;
                }
            }
        }
    }
}
