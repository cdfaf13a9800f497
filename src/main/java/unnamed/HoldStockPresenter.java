/*
 * Shows the account's stock holdings as a list, which it can filter by market and sort. A saved
 * JSON snapshot is shown first. Fresh holdings then come through a debounced request, and each row
 * is merged with cached or newly queried quotes before the display items are rebuilt. While quotes
 * are merged, onQuoteUpdate collects the codes allowed price pushes into rdsStockCodes and
 * odsStockCodes, and clearData re-registers those lists. Later pushes reach checkPriceLimit and
 * updateRow, which recompute one row in place. Many methods share state through fields (mktType,
 * sortField, sortOrder, holdItems, ratioCalculator, hasDarkPool) and through the hold info stored
 * on the current TradeUserSession, which they read back instead of taking it as a parameter.
 * buildParams adds up market value and profit across all rows into totals per currency.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.gson.reflect.TypeToken;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.IMarketModuleService;
import com.evdevan.comm.utils.JToast;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams;
import com.fennoto.module.dataservice.socket.response.ExchangeRateInfos;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradeassets.adapter.HoldingItem;
import com.fennoto.module.tradeassets.config.HoldStockHeadEnum;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseUSOptionPresenter;
import com.fennoto.module.tradebase.mvp.repository.HoldStockDebounceRequest;
import com.fennoto.module.tradebase.mvp.repository.JYBQuoteRepository;
import com.fennoto.module.tradebase.mvp.repository.ODSQuotesRepository;
import com.fennoto.module.tradebase.mvp.repository.QuoteCacheMap;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HoldStockPresenter extends BaseTradePresenter {
    /**
     * Market tab key: "mkt_all", "mkt_hk", "mkt_zht" or "mkt_usa". It may be empty; getMktType
     * then returns "mkt_all" and also writes that default back into this field.
     */
    public String mktType;
    /**
     * Name of the HoldStockHeadEnum column used for sorting. buildFilteredList overwrites it from
     * TradePrefs each time it runs, so the saved preference wins over any value set in memory.
     */
    public String sortField;
    /**
     * Sort direction. 0 means unsorted: buildFilteredList then skips sorting and applySortIcons
     * shows the default icon.
     */
    public int sortOrder;
    /**
     * Built lazily by buildHoldItemList and set back to null by loadPage. setHoldRatioItem calls
     * it without a null check, so it depends on a build having run first.
     */
    public AssetCalculator ratioCalculator;
    /**
     * Full codes of non-option rows whose quote may be pushed. onQuoteUpdate adds to it without
     * duplicates, queryQuotes replaces it with a new list, and onHide and clearData unregister and
     * re-register it.
     */
    public ArrayList rdsStockCodes = new ArrayList<>();
    /**
     * Same as rdsStockCodes, but for US option rows; registerOdsPrices registers it.
     */
    public ArrayList odsStockCodes = new ArrayList<>();
    /**
     * Last unfiltered item list made by buildHoldItemList. The market popup filters this list
     * again without rebuilding it, and the OpenEyes toggle refreshes the view with it.
     */
    public List holdItems = new ArrayList<>();
    /**
     * Placeholder text returned when a profit or rate cannot be computed. Callers compare against
     * it to decide whether to format a value or to append "%".
     */
    public String defaultValue = "--";
    /**
     * Receives hold-stock results pushed through an Observer and passes them to bindHoldStock,
     * with the same market check that loadPage's receiver applies.
     */
    public Observer holdStockObserver = new Observer() {
        public void onHoldStockChanged(HoldStockResult result) {
            if (result != null) {
                TradeHoldStockInfo holdStockInfo = result.holdStockInfo;
                PageLoadingBean bean = result.loadingBean;
                String tag = pageTag + ",市场" + mktType + ",收到持仓LiveData:" + bean.from;
                // The check passes when the info is null or carries a result or records. A null
                // info is therefore still handed on to bindHoldStock.
                if (holdStockInfo == null || holdStockInfo.result != null || holdStockInfo.records != null) {
                    // In single-market mode each page shows one market, so a result tagged with
                    // another mktType is ignored rather than allowed to overwrite this page.
                    if (TradeConfig.getInstance().singleMarket && !TextUtils.equals(bean.mktType, mktType)) {
                        AppLogger.error(tag + "不刷新,mktType = " + bean.mktType);
                        return;
                    }
                    AppLogger.info(tag);
                    bindHoldStock(bean, holdStockInfo);
                }
            }
        }

        @Override
        public void onChanged(Object o) {
            onHoldStockChanged((HoldStockResult) o);
        }
    };
    /**
     * Reset at the start of buildHoldItemList and set by setDarkFlagItem when any row is in the
     * hkAlt market. It decides which AccountChangedEvent is posted.
     */
    public boolean hasDarkPool = false;
    public String pageTag;
    /**
     * The list view this presenter drives. Most methods check it for null, but applySortIcons,
     * refresh, resortHoldList, showMarketPopup and the OpenEyes branch use it directly.
     */
    public StockHoldListView view;
    /**
     * Broker key. It selects the session in showCache, decides the P/L mode through
     * TradeTypeUtils.usesPositionPl, and travels with the posted events.
     */
    public String source;
    public IMarketModuleService marketService;
    public BaseUSOptionPresenter usOptionPresenter;
    public BaseAnPanPresenter anPanPresenter;

    public HoldStockPresenter(String source, String pageTag, StockHoldListView stockHoldListView) {
        this.pageTag = pageTag;
        view = stockHoldListView;
        this.source = source;
        setDefaultValue("--");
        // Fields are still unset when the constructor runs, so the market module service is always
        // looked up from the ServiceLocator here.
        if (marketService == null) {
            marketService = ServiceLocator.getInstance()
                    .getService(IMarketModuleService.class);
        }
        usOptionPresenter = TradeBasePresenterFactory.createUsOptionPresenter();
        anPanPresenter = TradeBasePresenterFactory.createAnPanPresenter();
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public void onShow() {
        ArrayList items = getItems();
        // getItems in this class returns three keys, so the settings control stays GONE unless a
        // subclass returns more than three.
        if (items.size() > 3) {
            view.setHoldSettingVisible(View.VISIBLE);
        } else {
            view.setHoldSettingVisible(View.GONE);
        }
    }

    @Override
    public void onHide() {
        // Stops price pushes for the collected RDS codes. Any exception is logged and swallowed,
        // so hiding the page never fails because of the quote service.
        try {
            if (marketService != null && rdsStockCodes != null) {
                marketService.unRegisterLastPrice(rdsStockCodes);
            }
        } catch (Exception e) {
            AppLogger.error("持仓取消订阅", e);
        }
    }

    @Override
    public void clearData() {
        // Re-subscription step: onHide first drops the existing registrations, then the current
        // rdsStockCodes are registered again with null as the first argument. It runs at the end
        // of every updateQuotes, so subscriptions follow the newest code list.
        if (marketService != null && rdsStockCodes != null) {
            onHide();
            marketService.registerLastPrice(null, rdsStockCodes);
            StringBuilder sb = new StringBuilder();
            for (String code : (ArrayList<String>) rdsStockCodes) {
                sb.append(code).append(",");
            }
            AppLogger.info(pageTag + ",订阅RDS价格的股票List=" + rdsStockCodes.size() + "," + sb);
        }
        // Option codes are registered separately and whether or not the RDS branch ran, because
        // registerOdsPrices does its own empty check.
        registerOdsPrices();
    }

    public boolean isFuTuAnPanStock(String stockCode, String marketCode) {
        // True only when anPanPresenter recognises the stock and the configured server URL equals
        // BrokerTradeConfig.brokerFutu. If the URL is empty, the base URL is compared with it
        // instead. onQuoteUpdate uses this stricter check, while queryQuotes asks anPanPresenter
        // directly.
        if (anPanPresenter.isAnPanStock(stockCode, marketCode)) {
            if (TextUtils.equals(ServerConfig.getInstance().getUrl(), BrokerTradeConfig.brokerFutu)) {
                return true;
            } else {
                if (TextUtils.isEmpty(ServerConfig.getInstance().getUrl())
                        && TextUtils.equals(ServerConfig.getInstance().getBaseUrl(), BrokerTradeConfig.brokerFutu)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showLoading(Context context, PageLoadingBean loadingBean) {
        // Reads the last saved holdings JSON through RxTaskUtils.subscribeLatest so that parsing
        // stays off the caller's thread, then shows it through showCache before any network data
        // arrives.
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public void onResult(Object object) {
                showCache((TradeHoldStockInfo) object);
            }

            @Override
            public TradeHoldStockInfo process(Object object) {
                // Any parse failure returns null; showCache's isNotNull check then skips it, so a
                // broken or missing snapshot leaves the list untouched.
                try {
                    long start = System.currentTimeMillis();
                    TradeHoldStockInfo holdStockInfo = (TradeHoldStockInfo) JsonUtils.fromJson2(
                            TradePrefs.getLastHoldingStockResponse(), TradeHoldStockInfo.class);
                    AppLogger.info("持仓页面 读取缓存数据,耗时:" + (System.currentTimeMillis() - start));
                    return holdStockInfo;
                } catch (Exception e) {
                    AppLogger.error("持仓页面 读取缓存数据", e);
                    return null;
                }
            }

            public void showCache(TradeHoldStockInfo holdStockInfo) {
                // Snapshot display order: store the info on the broker's session, merge quotes
                // with a null list so only QuoteCacheMap or the row's own quote is used (this also
                // avoids saving the snapshot again), then rebuild the list and post the totals
                // event.
                if (TradeHoldStockInfo.isNotNull(holdStockInfo)) {
                    TradeUserSession.getByBroker(source).setHoldStockInfo(holdStockInfo);
                    updateQuotes("CacheLoad", holdStockInfo, null);
                    refreshHoldView("CacheLoad", holdStockInfo);
                    postMarketValueEvent("CacheLoad", "all");
                }
            }
        });
    }

    @Override
    public void loadPage(Context context, PageLoadingBean loadingBean) {
        // Guards run in order: not logged in or not connected closes the dialog and stops; in
        // single-market mode a request for another market is dropped; a null context is dropped.
        // No request is sent when any guard fails.
        BaseResult baseResult = ResponseHandler.checkLoginConnect();
        if (!baseResult.result) {
            if (view != null) {
                view.dismissLoadingDialog();
            }
            AppLogger.error("持仓接口," + baseResult.errMsg);
            return;
        }
        if (TradeConfig.getInstance().singleMarket) {
            if (!getMktType().equals(loadingBean.mktType)) {
                AppLogger.error(pageTag + "当前页面:" + getMktType() + "与请求市场" + loadingBean.mktType + "不一致: 持仓请求 不刷新 from=" + loadingBean.from);
                return;
            }
        }
        if (context == null) {
            AppLogger.error("activity = null 持仓请求 不刷新 from=" + loadingBean.from);
            return;
        }
        // A visible loading request resets the in-memory sort. buildFilteredList later restores
        // sortField and sortOrder from TradePrefs, so the saved sort still applies after the
        // reload.
        if (loadingBean.isShowLoading) {
            if (view != null) {
                view.showLoadingDialog();
            }
            sortOrder = 0;
            sortField = "";
        }
        // Clearing it makes the next buildHoldItemList ask AssetsPresenterFactory for a fresh
        // calculator instead of reusing the old instance.
        ratioCalculator = null;
        // The loading bean rides along with the request so the receiver can read back its from tag
        // and mktType when the response arrives.
        HoldStockDebounceRequest.RequestInfo request = new HoldStockDebounceRequest.RequestInfo(new HoldingStockRequestParams(), loadingBean);
        HoldStockDebounceRequest.FlowReceiver flowReceiver = new HoldStockDebounceRequest.FlowReceiver() {
            @Override
            public void onReceive(HoldStockDebounceRequest.ResponseValue responseValue) {
                HoldStockDebounceRequest.RequestInfo requestInfo = responseValue.getRequestInfo();
                PageLoadingBean bean = requestInfo.getLoadingBean();
                TradeHoldStockInfo holdStockInfo = responseValue.getResponseInfo();
                String tag = pageTag + ",市场" + mktType + ",收到持仓LiveData:" + bean.from;
                // The market is checked again on arrival because mktType may have changed while
                // the request was pending.
                if (TradeConfig.getInstance().singleMarket) {
                    if (!TextUtils.equals(bean.mktType, mktType)) {
                        AppLogger.error(tag + "不刷新,mktType = " + bean.mktType);
                        return;
                    }
                }
                AppLogger.info(bean.from);
                bindHoldStock(bean, holdStockInfo);
            }
        };
        HoldStockDebounceRequest.INSTANCE.request(request, flowReceiver);
    }

    @Override
    public void bindHoldStock(PageLoadingBean loadingBean, TradeHoldStockInfo response) {
        // On success the info goes onto the current session before any quote work, since the quote
        // listener and refreshHoldView read it back from there. On failure holdItems is emptied
        // and the error response is passed to refreshHoldView, which chooses between a placeholder
        // and a toast.
        if (ResponseHandler.handleRespone(response)) {
            TradeUserSession.getCurrent().setHoldStockInfo(response);
            // isRdsEnabled returns true in this class, so a successful response always goes
            // through queryQuotes; the else branch shows the holdings without fresh quotes.
            if (isRdsEnabled()) {
                queryQuotes(loadingBean, response);
            } else {
                refreshHoldView("不使用交易宝行情,更新持仓",response);
                postMarketValueEvent("不使用rds查询现价", "all");
            }
            EventBus.getDefault().post(new MaxSellRefreshEvent(source, pageTag));
        } else {
            holdItems = new ArrayList();
            postMarketValueEvent("持仓请求报错", "all");
            refreshHoldView("持仓请求报错",response);
            AppLogger.error(pageTag + "查询股票持仓信息 response = null || result != 1 来自=" + source);
        }
    }

    public void queryQuotes(PageLoadingBean loadingBean, TradeHoldStockInfo response) {
        // TempList receives quote objects for non-option rows, which go to the RDS query. odsList
        // receives full codes of US option rows. Both code fields are replaced first so
        // onQuoteUpdate fills them from scratch.
        List TempList = new ArrayList();
        List<String> odsList = new ArrayList<>();
        rdsStockCodes = new ArrayList();
        odsStockCodes = new ArrayList();
        if (TradeHoldStockInfo.isNotNull(response)) {
            for (int i = 0; i < response.records.row.size(); i++) {
                TradeHoldStockInfo.Records.RowItem rowItem = response.records.row.get(i);
                if (MarketCodeUtils.isSupportedMarket(rowItem.market_code)) {
                    String stockCode = rowItem.stock_code;
                    String marketCode = rowItem.market_code;
                    StockQuotationInfo quotationInfo = QuoteCacheMap.INSTANCE.getQuoteInfo(marketCode, stockCode);
                    // When QuoteCacheMap has no entry the row's own quotationInfo is used, so a
                    // supported row must carry a non-null quote by this point.
                    if (quotationInfo == null) {
                        quotationInfo = rowItem.quotationInfo;
                    }
                    quotationInfo.stockCode_cms = stockCode;
                    quotationInfo.marketCode_cms = marketCode;

                    //暗盘
                    if (TextUtils.equals(marketCode, MarketConstants.hkAlt)) {
                        if (anPanPresenter.isTGMAnPanStock(stockCode, marketCode)) {
                            quotationInfo.darkType = "TGM";

                        } else if (anPanPresenter.isFuTuAnPanStock(stockCode, marketCode)) {
                            quotationInfo.darkType = "FuTu";

                        } else {
                            quotationInfo.darkType = "";
                        }
                    }

                    // Subscription permission is decided and the code lists are filled before the
                    // row keeps its copy, so the flag set by onQuoteUpdate is carried into the
                    // clone.
                    onQuoteUpdate(marketCode, stockCode, quotationInfo);

                    // The row gets a clone. TempList still holds the looked-up instance, which may
                    // be the one shared by QuoteCacheMap.
                    rowItem.quotationInfo = quotationInfo.clone();
                    if (USAOptionUtils.INSTANCE.isUSAOption(marketCode)) {
                        odsList.add(MarketCodeUtils.buildFullCode(stockCode, marketCode));
                    } else {
                        TempList.add(quotationInfo);
                    }
                }
            }
        }
        // The same listener serves the RDS query and, when options exist, the ODS query, so the
        // list can be rebuilt once per query. It uses the session's hold info, not the response
        // captured here.
        QuoteListener listener = new QuoteListener() {
            @Override
            public void onResult(String tag1, Object object) {
                handleResult(tag1, (List) object);
            }

            public void handleResult(String tag2, List list) {
                TradeHoldStockInfo holdStockInfo = TradeUserSession.getCurrent().getHoldStockInfo();
                // An empty or null result still refreshes the list, but with a null quote list:
                // updateQuotes then falls back to cached quotes and does not save the snapshot.
                if (list == null || list.isEmpty()) {
                    updateQuotes(tag2 + ",查询失败",holdStockInfo,null);
                } else {
                    updateQuotes(tag2 + ",查询成功",holdStockInfo,list);
                }
                refreshHoldView(tag2,holdStockInfo);
                postMarketValueEvent(tag2, "all");
            }
        };
        // Empty hook in this class, called after the code lists are rebuilt and before any quote
        // query starts.
        onHoldInfoPrepared(response);
        String tag = loadingBean.from + ",持仓列表";
        JYBQuoteRepository reository = JYBQuoteRepository.INSTANCE;
        // shouldQueryOds and isQueryDark are both read from the current mktType at the moment of
        // the call.
        reository.queryRDSQuotes("holding", tag, TempList, shouldQueryOds(), isQueryDark(), listener);
        if (!odsList.isEmpty()) {
            reository.queryODS(tag,odsList,listener);
        }
    }

    public void registerOdsPrices() {
        // Nothing is registered or logged when no option row was allowed to subscribe.
        if (odsStockCodes == null || odsStockCodes.isEmpty()) {
            return;
        }
        ODSQuotesRepository repository = ODSQuotesRepository.INSTANCE;
        repository.registerODSPrice(odsStockCodes);
        StringBuilder sb = new StringBuilder();
        for (String code : (ArrayList<String>) odsStockCodes) {
            sb.append(code).append(",");
        }
        AppLogger.info(pageTag + ",订阅期权ODS价格 持仓股票List=" + sb.toString());
    }
    public List getCurrentItems() {
        if (view != null) {
            // Returns the view's own adapter list, the same objects updateRow edits in place. It
            // is null when no view is attached.
            return view.getAdapterItems();
        }
        return null;
    }

    /**
     * sortOrder 为 1 时降序, 为 2 时升序
     */
    public void sortHoldList(String sortName, List holdingItems) {
        // Values are parsed from the display text. HoldRatio uses secondaryText because its
        // visible text carries a "%" sign. An unknown sortName or a sortOrder of 0 makes every
        // comparison return 0, and because Collections.sort is stable the existing order is kept.
        Collections.sort(holdingItems, new Comparator<HoldingItem>() {
            @Override
            public int compare(HoldingItem a, HoldingItem b) {
                if (sortOrder == 1) {
                    if (TextUtils.equals(sortName, HoldStockHeadEnum.PL.name())) {
                        return Double.compare(NumberUtils.toDouble(b.plColumn.leftText.text)
                                , NumberUtils.toDouble(a.plColumn.leftText.text));
                    }
                    if (TextUtils.equals(sortName, HoldStockHeadEnum.MarketValue.name())) {
                        return Double.compare(NumberUtils.toDouble(b.marketValueColumn.rightText.text)
                                , NumberUtils.toDouble(a.marketValueColumn.rightText.text));
                    }
                    if (TextUtils.equals(sortName, HoldStockHeadEnum.TodayPL.name())) {
                        return Double.compare(NumberUtils.toDouble(b.todayPlColumn.leftText.text)
                                , NumberUtils.toDouble(a.todayPlColumn.leftText.text));
                    }
                    if (TextUtils.equals(sortName, HoldStockHeadEnum.HoldRatio.name())) {
                        return Double.compare(NumberUtils.toDouble(b.holdRatioColumn.leftText.secondaryText)
                                , NumberUtils.toDouble(a.holdRatioColumn.leftText.secondaryText));
                    }
                } else if (sortOrder == 2) {
                    if (TextUtils.equals(sortName, HoldStockHeadEnum.PL.name())) {
                        return Double.compare(NumberUtils.toDouble(a.plColumn.leftText.text)
                                , NumberUtils.toDouble(b.plColumn.leftText.text));
                    }
                    if (TextUtils.equals(sortName, HoldStockHeadEnum.MarketValue.name())) {
                        return Double.compare(NumberUtils.toDouble(a.marketValueColumn.rightText.text)
                                , NumberUtils.toDouble(b.marketValueColumn.rightText.text));
                    }
                    if (TextUtils.equals(sortName, HoldStockHeadEnum.TodayPL.name())) {
                        return Double.compare(NumberUtils.toDouble(a.todayPlColumn.leftText.text)
                                , NumberUtils.toDouble(b.todayPlColumn.leftText.text));
                    }
                    if (TextUtils.equals(sortName, HoldStockHeadEnum.HoldRatio.name())) {
                        return Double.compare(NumberUtils.toDouble(a.holdRatioColumn.leftText.secondaryText)
                                , NumberUtils.toDouble(b.holdRatioColumn.leftText.secondaryText));
                    }
                }
                return 0;
            }
        });
        // Icons are updated after sorting, so the headers match the order just applied.
        applySortIcons(sortName);
    }

    public void applySortIcons(String clickSortName) {
        ThemeManager.isNightMode();
        // icon starts as the default and is replaced only for sortOrder 1 (down) or 2 (up), each
        // in the day or night version.
        int icon = ThemeManager.isNightMode() ? R.drawable.tradecomm_sort_def_night
                : R.drawable.tradecomm_sort_def_day;
        if (sortOrder == 1) {
            icon = ThemeManager.isNightMode() ? R.drawable.tradecomm_sort_down_night
                    : R.drawable.tradecomm_sort_down_day;
        } else if (sortOrder == 2) {
            icon = ThemeManager.isNightMode() ? R.drawable.tradecomm_sort_up_night
                    : R.drawable.tradecomm_sort_up_day;
        }
        ArrayList headItems = getHeaders();
        // Only the header whose key equals clickSortName gets the chosen icon. The others keep the
        // default that setHeadItem gave when getHeaders rebuilt them, so an empty name shows the
        // default icon on every header.
        for (Object obj : headItems) {
            HoldingItem.HoldingItemInfo itemInfo = (HoldingItem.HoldingItemInfo) obj;
            if (TextUtils.equals(clickSortName, HoldStockHeadEnum.PL.name())
                    && TextUtils.equals(itemInfo.key, HoldStockHeadEnum.PL.name())) {
                itemInfo.sortIcon = icon;
            } else if (TextUtils.equals(clickSortName, HoldStockHeadEnum.MarketValue.name())
                    && TextUtils.equals(itemInfo.key, HoldStockHeadEnum.MarketValue.name())) {
                itemInfo.sortIcon = icon;
            } else if (TextUtils.equals(clickSortName, HoldStockHeadEnum.TodayPL.name())
                    && TextUtils.equals(itemInfo.key, HoldStockHeadEnum.TodayPL.name())) {
                itemInfo.sortIcon = icon;
            } else if (TextUtils.equals(clickSortName, HoldStockHeadEnum.HoldRatio.name())
                    && TextUtils.equals(itemInfo.key, HoldStockHeadEnum.HoldRatio.name())) {
                itemInfo.sortIcon = icon;
            }
        }
        view.updateHeadListView(headItems);
    }

    public void updateNowPrice(String tag, HoldingItem holdingItem, float price) {
        // Changes the row's quote in place, then rebuilds every column of the item. fillHoldItem
        // stores a clone of that row back into holdingItem.rowItem.
        TradeHoldStockInfo.Records.RowItem rowItem = holdingItem.rowItem;
        rowItem.quotationInfo.setNowPrice(price);
        fillHoldItem(tag, rowItem, holdingItem);
    }

    public void updateStockName(TradeHoldStockInfo.Records.RowItem rowItem, StockQuotationInfo quationInfo) {
        // An empty or missing pushed name keeps the current one, so a partial quote does not blank
        // the name column.
        if (quationInfo != null && !TextUtils.isEmpty(quationInfo.stockName)) {
            rowItem.quotationInfo.stockName = quationInfo.stockName;
        }
    }

    public void updateQuotes(String tag, TradeHoldStockInfo response, List quationInfos) {
        // Each supported row starts from its cached or own quote. If a quote list is given, the
        // first entry whose stockCode_cms equals the row's stock code replaces it. The market code
        // is not compared, so rows that share a code across markets take the same entry.
        if (TradeHoldStockInfo.isNotNull(response)) {
            for (int i = 0; i < response.records.row.size(); i++) {
                TradeHoldStockInfo.Records.RowItem rowItem = response.records.row.get(i);
                String marketCode = rowItem.market_code;
                String stockCode = rowItem.stock_code;
                if (MarketCodeUtils.isSupportedMarket(marketCode)) {
                    StockQuotationInfo stockQuationInfo = QuoteCacheMap.INSTANCE
                            .getQuoteInfo(marketCode, stockCode);
                    if (stockQuationInfo == null) {
                        stockQuationInfo = rowItem.quotationInfo;
                    }
                    stockQuationInfo.stockCode_cms = stockCode;
                    stockQuationInfo.marketCode_cms = marketCode;
                    rowItem.quotationInfo = stockQuationInfo.clone();
                    if (quationInfos != null) {
                        for (int j = 0; j < quationInfos.size(); j++) {
                            StockQuotationInfo stockInfo = (StockQuotationInfo) quationInfos.get(j);
                            if (TextUtils.equals(stockCode, stockInfo.stockCode_cms)) {
                                rowItem.quotationInfo = stockInfo.clone();
                                // A prev_close of zero is filled from the quote's closePrice.
                                // getNowPriceText falls back to prev_close when no live or close
                                // price exists.
                                if (NumberUtils.toFloat(rowItem.prev_close) == 0) {
                                    rowItem.prev_close = String.valueOf(stockInfo.closePrice);
                                }
                                updateStockName(rowItem, stockInfo);
                                // An empty currency is derived from the market code through
                                // MarketCodeUtils.getRelatedMarket, so grouping by currency later
                                // has a value.
                                if (TextUtils.isEmpty(rowItem.getCcy())) {
                                    rowItem.ccy = MarketCodeUtils.getRelatedMarket(marketCode);
                                }
                                break;
                            }
                        }
                    }
                    // Runs for every supported row, matched or not, so the subscription lists
                    // cover all rows and not only the ones in the query result.
                    onQuoteUpdate(marketCode, stockCode, rowItem.quotationInfo);
                }
            }

            // Only quotes that come from a query are saved as the snapshot. Runs that use cached
            // quotes alone do not overwrite the saved JSON.
            if (quationInfos == null) {
                AppLogger.info(tag + ",使用缓存 更新持仓行情信息 " + getMktType());
            } else {
                AppLogger.info(tag + ",更新持仓行情信息 " + getMktType());
                saveHoldCache(tag,response);
            }
            TradeUserSession.getCurrent().setHoldStockInfo(response);
        }
        // Called even when the response is null, so subscriptions are re-registered with whatever
        // codes were collected.
        clearData();
    }

    public void saveHoldCache(String tag, TradeHoldStockInfo response) {
        // Serialises and writes the snapshot on an IO thread. The thread is renamed only so that
        // log lines can be told apart.
        RxTaskUtils.subscribeIoWithDefaultError(new IoTask(null) {
            @Override
            public void onResult(Object object) {
                Thread.currentThread().setName("saveHoldStockData");
                TradePrefs.setLastHoldingStockResponse(JsonUtils.toJson3(response));
                AppLogger.info(tag + " 缓存持仓数据");
            }
        });
    }

    public void postMarketValueEvent(String from, String statusCode) {
        // The totals event is not posted for the "orderPage" tag; every other tag posts it with
        // the current market and the broker source.
        if (!TextUtils.equals(pageTag, "orderPage")) {
            HoldUpdateEvent event = new HoldUpdateEvent(getMktType(), statusCode, from,source);
            AppLogger.debug("发送更新持仓市值Event " + event);
            EventBus.getDefault().post(event);
        }
    }
    public void refreshHoldView(String from, TradeHoldStockInfo tradeHoldResponse) {
        // A null response only closes the loading dialog. A response that ResponseHandler accepts
        // is rebuilt in the background.
        if (view != null) {
            view.dismissLoadingDialog();
            if (tradeHoldResponse != null) {
                AppLogger.info(from + ",更新持仓列表");
                if (ResponseHandler.handleRespone(tradeHoldResponse)) {
                    // Building and filtering run in process, off the caller's thread; onResult
                    // then hands the finished list to the view.
                    RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
                        @Override
                        public void onResult(Object object) {
                            showHoldList((List) object);
                        }

                        @Override
                        public List process(Object object) {
                            Thread.currentThread().setName("buildHoldItemList");
                            long start = System.currentTimeMillis();
                            List itemList = buildHoldItemList(from, tradeHoldResponse);
                            List filteredList = buildFilteredList(itemList);
                            long costTime = System.currentTimeMillis() - start;
                            AppLogger.info(from + ",构建持仓列表 " + Thread.currentThread().getName() + "耗时:" + costTime + "ms");
                            return filteredList;
                        }

                        public void showHoldList(List filteredList) {
                            // An empty result shows the no-holdings text and sets the title count
                            // to 0 explicitly.
                            if (filteredList.isEmpty()) {
                                view.showNoData(ResourceUtils.getString2(R.string.btrade_no_hold_stock));
                                view.setMarketTypeView(getMarketTypeName() + "(" + 0 + ")");
                            } else {
                                view.showData();
                            }
                            view.updateStockHoldListView(filteredList);
                        }
                    });
                    return;
                }
                // Error with no rows shown yet: a result containing "local_error" keeps the
                // generic R.string.btrade_error_code_11 text; otherwise errMsg is shown, or the
                // result code when errMsg is empty.
                if (getCurrentItems() == null || getCurrentItems().isEmpty()) {
                    String errText = ResourceUtils.getString2(R.string.btrade_error_code_11);
                    if (tradeHoldResponse.result != null && !tradeHoldResponse.result.contains("local_error")) {
                        errText = TextUtils.isEmpty(tradeHoldResponse.errMsg) ? tradeHoldResponse.result : tradeHoldResponse.errMsg;
                    }
                    view.showNoData(errText);
                    view.updateStockHoldListView(new ArrayList<>());
                } else {
                    // Error while rows are already shown: the list is kept and only a toast
                    // appears, and "local_error" results give no toast at all.
                    if (tradeHoldResponse.result != null) {
                        if (!tradeHoldResponse.result.contains("local_error")) {
                            String errMsg = TextUtils.isEmpty(tradeHoldResponse.errMsg) ? tradeHoldResponse.result : tradeHoldResponse.errMsg;
                            view.showToastString(errMsg);
                        }
                    }
                }
            }
        }
    }

    /**
     * 构建股票持仓信息
     */
    public List buildHoldItemList(String tag, TradeHoldStockInfo response) {
        // hasDarkPool is cleared before the rows are filled so setDarkFlagItem can set it again.
        // The ratio calculator is given currency, cash and stock data only when the HoldRatio
        // column is configured, and the hold cash is computed in HKD.
        List items = new ArrayList();
        hasDarkPool = false;
        if (TradeHoldStockInfo.isNotNull(response)) {
            if (ratioCalculator == null) {
                ratioCalculator = AssetsPresenterFactory.createAssetCalcPresenter(pageTag, source,"");
            }
            List headList = getFooters();
            // getFooters returns the configured column keys, so this checks whether the HoldRatio
            // column is shown.
            boolean supportRatio = headList.contains(HoldStockHeadEnum.HoldRatio.name());
            if (supportRatio) {
                ratioCalculator.putToCurrencyMap(TradeUserSession.getCurrent().getCurrencyInfo());
                ratioCalculator.putToCashMap(TradeUserSession.getCurrent().getAccountCash());
                ratioCalculator.putToHoldMap(TradeUserSession.getCurrent().getStockCache());
                String ccy = BrokerTradeConfig.currencyHkd;
                ratioCalculator.calcuHoldStockCash(tag + "HoldRatio", ccy);
            }
            Iterator rowIterator = response.records.row.iterator();
            while (rowIterator.hasNext()) {
                TradeHoldStockInfo.Records.RowItem rowItem = (TradeHoldStockInfo.Records.RowItem) rowIterator.next();
                HoldingItem item = new HoldingItem();
                fillHoldItem(tag, rowItem, item);
                items.add(item);
            }
        }
        // The full, unfiltered list is kept for later filtering by the market popup.
        holdItems = items;
        // The "0" event is posted only when a dark-pool row exists and the tab is all or HK; every
        // other case posts "-1".
        if (hasDarkPool && (TextUtils.equals(getMktType(), "mkt_all") || TextUtils.equals(getMktType(), "mkt_hk"))) {
            EventBus.getDefault().post(new AccountChangedEvent("0"));
        } else {
            EventBus.getDefault().post(new AccountChangedEvent("-1"));
        }
        return items;
    }
    public List buildFilteredList(List holdItems) {
        // "mkt_hk" keeps Hong Kong market rows, "mkt_zht" keeps HGT and SGT rows, "mkt_usa" keeps
        // US rows, and "mkt_all" or any other value keeps every row. With a null input the title
        // is not updated and the result is empty.
        List filteredList = new ArrayList();
        if(holdItems != null){
            for (int i = 0; i < holdItems.size(); i++) {
                HoldingItem holdItem = (HoldingItem) holdItems.get(i);
                TradeHoldStockInfo.Records.RowItem rowItem = holdItem.rowItem;
                if (TextUtils.equals(getMktType(), "mkt_hk")) {
                    if (MarketCodeUtils.isHongKongMarket(rowItem.market_code)) {
                        filteredList.add(holdItem);
                    }
                } else if (TextUtils.equals(getMktType(), "mkt_zht")) {
                    if (isZhtMarket(rowItem.market_code)) {
                        filteredList.add(holdItem);
                    }
                } else if (TextUtils.equals(getMktType(), "mkt_usa")) {
                    if (MarketCodeUtils.isUsMarket(rowItem.market_code)) {
                        filteredList.add(holdItem);
                    }
                } else {
                    filteredList.add(holdItem);
                }
            }
            if (view != null) {
                view.setMarketTypeView(getMarketTypeName() + "(" + filteredList.size() + ")");
            }
        }

        // The count is posted before sorting, since the number of rows is the same in any order.
        postHoldCount(holdItems, filteredList);
        // The saved sort is reloaded here, so any caller that changes the sort must save it to
        // TradePrefs first.
        sortField = TradePrefs.getHoldSort();
        sortOrder = TradePrefs.getHoldSortType();
        if (sortOrder == 0) {
            applySortIcons("");
        } else {
            sortHoldList(sortField, filteredList);
        }
        return filteredList;
    }

    public void adjustColumnWidths(ArrayList headList) {
        // Columns not marked fixed share one third of the width left after 24dp of padding and
        // 100dp for the eye column. On a 1080px screen at density 3: 1080 − 72 − 300 = 708, so
        // each column gets 236px. Lists with fewer than three columns keep their existing widths.
        int screenWidth = DisplayMetricsUtils.getScreenWidth() - DisplayMetricsUtils.dpToPx(24f);
        int openEyesWidth = DisplayMetricsUtils.dpToPx(100f);
        screenWidth -= openEyesWidth;
        int keepCostWidth = screenWidth / 3;
        if (headList.size() >= 3) {
            for (int idx = 0; idx < headList.size(); idx++) {
                HoldingItem.HoldingItemInfo itemInfo = (HoldingItem.HoldingItemInfo) headList.get(idx);
                if (!itemInfo.fixed) {
                    itemInfo.width = keepCostWidth;
                }
            }
        }
    }

    public void postHoldCount(List holdItems, List filteredList) {
        // Single-market pages count only the filtered rows; otherwise all rows count. With no rows
        // the count is 0.
        int size = 0;
        if (TradeConfig.getInstance().singleMarket) {
            size = filteredList.size();
        } else if (holdItems != null) {
            size = holdItems.size();
        }
        EventBus.getDefault().post(new OrderNumEvent(size, source, getMktType()));
    }

    public void setHeadItem(String headKey, HoldingItem.HoldingItemInfo itemInfo) {
        // Only MarketValue, PL, TodayPL and HoldRatio get a sort icon, which makes them the
        // sortable columns. KeepCostPrice (100dp), CCY (60dp) and OpenEyes (60dp) are marked fixed
        // so adjustColumnWidths skips them. An unknown key leaves itemInfo unchanged.
        int sortIcon = ThemeManager.isNightMode() ? R.drawable.tradecomm_sort_def_night
                : R.drawable.tradecomm_sort_def_day;
        if (TextUtils.equals(headKey, HoldStockHeadEnum.MarketValue.name())) {
            itemInfo.key = HoldStockHeadEnum.MarketValue.name();
            itemInfo.leftText.text = ResourceUtils.getString2(R.string.btrade_chicang);
            itemInfo.rightText.text = ResourceUtils.getString2(R.string.btrade_shizhi);
            itemInfo.sortIcon = sortIcon;
        } else if (TextUtils.equals(headKey, HoldStockHeadEnum.Price.name())) {
            itemInfo.key = HoldStockHeadEnum.Price.name();
            itemInfo.leftText.text = ResourceUtils.getString2(R.string.btrade_xianjia);
            itemInfo.rightText.text = ResourceUtils.getString2(R.string.btrade_chengbenjia);
        } else if (TextUtils.equals(headKey, HoldStockHeadEnum.KeepCostPrice.name())) {
            itemInfo.key = HoldStockHeadEnum.KeepCostPrice.name();
            itemInfo.leftText.text = ResourceUtils.getString2(R.string.btrade_keep_cost_price);
            itemInfo.rightText.text = "";
            itemInfo.width = DisplayMetricsUtils.dpToPx(100f);
            itemInfo.fixed = true;
        } else if (TextUtils.equals(headKey, HoldStockHeadEnum.PL.name())) {
            itemInfo.key = HoldStockHeadEnum.PL.name();
            itemInfo.leftText.text = ResourceUtils.getString2(R.string.btrade_fudong_yingkui);
            itemInfo.rightText.text = ResourceUtils.getString2(R.string.btrade_bili);
            itemInfo.sortIcon = sortIcon;
        } else if (TextUtils.equals(headKey, HoldStockHeadEnum.CCY.name())) {
            itemInfo.key = HoldStockHeadEnum.CCY.name();
            itemInfo.leftText.text = ResourceUtils.getString2(R.string.btrade_bizhong);
            itemInfo.rightText.text = "";
            itemInfo.width = DisplayMetricsUtils.dpToPx(60f);
            itemInfo.fixed = true;
        } else if (TextUtils.equals(headKey, HoldStockHeadEnum.TodayPL.name())) {
            itemInfo.key = HoldStockHeadEnum.TodayPL.name();
            itemInfo.leftText.text = ResourceUtils.getString2(R.string.btrade_jinriyingkui);
            itemInfo.rightText.text = ResourceUtils.getString2(R.string.btrade_bili);
            itemInfo.sortIcon = sortIcon;
        } else if (TextUtils.equals(headKey, HoldStockHeadEnum.HoldRatio.name())) {
            itemInfo.key = HoldStockHeadEnum.HoldRatio.name();
            itemInfo.leftText.text = ResourceUtils.getString2(R.string.btrade_chicang_zhanbi);
            itemInfo.rightText.text = "";
            itemInfo.sortIcon = sortIcon;
        } else if (TextUtils.equals(headKey, HoldStockHeadEnum.OpenEyes.name())) {
            itemInfo.key = HoldStockHeadEnum.OpenEyes.name();
            itemInfo.leftText.text = "";
            itemInfo.rightText.text = "";
            itemInfo.width = DisplayMetricsUtils.dpToPx(60f);
            itemInfo.fixed = true;
        }
    }
    public boolean shouldQueryOds() {
        // ODS quotes are queried only when US quotes are enabled, order modify is enabled, and the
        // tab is US or all; all three must hold.
        boolean enableOds = MarketUtils3.isUsQuoteEnabled();
        enableOds = enableOds && TradeOrderConfig.getDefaultInstance().enableModify;
        enableOds = enableOds && (getMktType().equals("mkt_usa")
                || getMktType().equals("mkt_all"));
        return enableOds;
    }
    public boolean isQueryDark() {
        return anPanPresenter.isQueryDark(getMktType());
    }
    public void fillHoldItem(String tag, TradeHoldStockInfo.Records.RowItem rowItem, HoldingItem holdItem) {
        // The order of these calls matters. headKeys must be set before the setters that check it.
        // setOpenEyesItem sets eyesOpen before the others copy it into openState.
        // setMarketValueItem writes rowItem.market_value before setTodayPlItem and
        // setHoldRatioItem read it. setOptionItem runs after setStockNameItem and replaces the
        // name column for option rows.
        String nowPrice = getNowPriceText(rowItem);
        holdItem.headKeys = getFooters();
        holdItem.headKeyText = TextUtils.join(",", holdItem.headKeys);
        holdItem.nightMode = ThemeManager.isNightMode();
        setHeadRowItems(holdItem, rowItem);
        setOpenEyesItem(holdItem, rowItem);
        setStockNameItem(holdItem, rowItem);
        setPriceItem(holdItem, rowItem, nowPrice);
        setCostItem(holdItem, rowItem);
        setKeepCostItem(holdItem, rowItem);
        setMarketValueItem(holdItem, rowItem, nowPrice);
        setQtyItem(holdItem, rowItem);
        setPlItem(holdItem, rowItem);
        setDarkFlagItem(holdItem, rowItem);
        setOptionItem(holdItem, rowItem);
        setRecallItem(holdItem, rowItem);
        setTodayPlItem(holdItem, rowItem);
        setHoldRatioItem(tag, holdItem, rowItem);
        setCcyItem(holdItem, rowItem);
        setExtraItem(holdItem, rowItem, nowPrice);
        // The item keeps a clone, so later edits to the session row do not change an item that is
        // already displayed.
        holdItem.rowItem = rowItem.clone();
    }

    public boolean isRdsEnabled() {
        // Fixed to true here, so bindHoldStock always takes the quote-query path.
        return true;
    }


    @Override
    public boolean checkPriceLimit(String stockCode, float price) {
        // A non-positive price or missing holdings returns false at once. Otherwise the session
        // rows are scanned for the first row whose subscription code from getJYBAnPanStockCode
        // equals the pushed code.
        if (price <= 0f) {
            return false;
        }
        TradeHoldStockInfo response = TradeUserSession.getCurrent().getHoldStockInfo();
        if (!TradeHoldStockInfo.isNotNull(response)) {
            return false;
        }
        boolean shouldRefresh = false;
        StringBuilder builder = new StringBuilder("接收 RDS订阅  股票代码" + stockCode + "，现价" + price + ",");
        int i = 0;
        while (true) {
            if (i >= response.records.row.size()) {
                break;
            }
            TradeHoldStockInfo.Records.RowItem rowItem = response.records.row.get(i);
            StockQuotationInfo quotationInfo = rowItem.quotationInfo;
            String code = rowItem.stock_code;
            if (code == null || quotationInfo == null) {
                i++;
                continue;
            }
            if (!TextUtils.equals(anPanPresenter.getJYBAnPanStockCode(code, rowItem.market_code), stockCode)) {
                i++;
                continue;
            }
            // Rows with an unchanged price, a missing code or quote, or no push permission are
            // skipped and the scan goes on. The first permitted row with a new price is updated
            // and ends the scan with true.
            if (price == rowItem.quotationInfo.nowPrice) {
                builder.append("现价没变化");
                i++;
                continue;
            }
            if (quotationInfo.isSubscribeRDS()) {
                rowItem.quotationInfo.setNowPrice(price);
                // Market value, P/L and P/L rate are recomputed in that order and stored on the
                // session row, so buildParams sees the new values.
                calcMarketValue(rowItem);
                calcProfitValue(rowItem);
                calcProfitRateValue(rowItem);
                builder.append("现价改变为:").append(price);
                shouldRefresh = true;
                break;
            } else {
                builder.append("没权限订阅RDS");
                i++;
                continue;
            }
        }
        AppLogger.debug(builder.toString());
        return shouldRefresh;
    }

    @Override
    public void updateRow(String tag, boolean updateFlag, String stockCode, float price) {
        // Works on the adapter's items rather than the session, and redraws only the position that
        // changed.
        if (price <= 0) {
            return;
        }
        List currentItems = getCurrentItems();
        if (currentItems == null || currentItems.isEmpty()) {
            return;
        }
        for (int i = 0; i < currentItems.size(); i++) {
            HoldingItem holdItem = (HoldingItem) currentItems.get(i);
            if (holdItem != null) {
                TradeHoldStockInfo.Records.RowItem rowItem = holdItem.rowItem;
                if (rowItem != null) {
                    StockQuotationInfo quotationInfo = rowItem.quotationInfo;
                    if (quotationInfo != null
                            && TextUtils.equals(anPanPresenter.getJYBAnPanStockCode(rowItem.stock_code, rowItem.market_code), stockCode)) {
                        if (rowItem.quotationInfo.isSubscribeRDS()) {
                            float oldPrice = quotationInfo.nowPrice;
                            // When updateFlag is set an unchanged price ends the scan at once
                            // without redrawing. With updateFlag false the row is updated and
                            // redrawn even if the price is the same.
                            if (updateFlag && price == oldPrice) {
                                AppLogger.debug(tag + " RDS订阅 ," + stockCode + ",现价一致,不刷新持仓列表" + getMktType());
                                return;
                            }
                            updateNowPrice(tag + "RDS订阅," + stockCode, holdItem, price);
                            AppLogger.debug(tag + "RDS订阅," + stockCode + ",刷新持仓列表" + getMktType());
                            if (view != null) {
                                view.updateStockHoldListView(currentItems, i);
                            }
                            return;
                        }
                        // Rows without push permission are only logged, and the scan continues to
                        // later rows.
                        AppLogger.debug(tag + ",RDS订阅," + stockCode + ",没有行情权限 不刷新持仓列表");
                    }
                }
            }
        }
    }

    public String getMarketTypeName() {
        // Any market key other than hk, zht or usa gets the "all" label.
        String name = ResourceUtils.getString2(R.string.btrade_quanbu);
        if (TextUtils.equals(getMktType(), "mkt_hk")) {
            name = ResourceUtils.getString2(R.string.btrade_ganggu);
        } else if (TextUtils.equals(getMktType(), "mkt_zht")) {
            name = ResourceUtils.getString2(R.string.btrade_zhonghuatong);
        } else if (TextUtils.equals(getMktType(), "mkt_usa")) {
            name = ResourceUtils.getString2(R.string.btrade_meigu);
        }
        return name;
    }

    public String getProfitText(TradeHoldStockInfo.Records.RowItem rowItem) {
        // Returns the placeholder when the quantity is zero or the cost is not positive; otherwise
        // returns (now − cost) × |qty|.
        if (isProfitEmpty(rowItem)) {
            return getDefaultValue();
        }
        return calcProfit(rowItem);
    }

    public String getProfitRateText(TradeHoldStockInfo.Records.RowItem rowItem) {
        // A non-positive cost returns the placeholder, which avoids dividing by zero in
        // calcProfitRate.
        if (isCostEmpty(rowItem)) {
            return getDefaultValue();
        }
        return calcProfitRate(rowItem);
    }

    public String getProfitDisplay(TradeHoldStockInfo.Records.RowItem rowItem) {
        // With zero quantity the server's pl string is returned as it is. Otherwise the profit is
        // computed even for a zero cost: cost 0, now 5 and qty 100 give 500.
        double qty = getQtyValue(rowItem);
        if (qty == 0) {
            return rowItem.pl;
        }
        return calcProfit(rowItem);
    }

    public String getProfitRateDisplay(TradeHoldStockInfo.Records.RowItem rowItem) {
        // Reads the raw cost_price, while getProfitRateText reads the formatted cost text. Both
        // return the placeholder for a non-positive cost.
        if (NumberUtils.toFloat(rowItem.cost_price) <= 0) {
            return getDefaultValue();
        }
        return calcProfitRate(rowItem);
    }

    public boolean isProfitEmpty(TradeHoldStockInfo.Records.RowItem rowItem) {
        // Cost is parsed from the formatted text of getCostPriceText, so it is rounded to 2, 3 or
        // 4 places before the comparison.
        double qty = getQtyValue(rowItem);
        float costPrice = NumberUtils.toFloat(getCostPriceText(rowItem));
        return qty == 0 || costPrice <= 0;
    }

    public boolean isNonPositive(float value) {
        return value <= 0;
    }

    public boolean isCostEmpty(TradeHoldStockInfo.Records.RowItem rowItem) {
        return NumberUtils.toFloat(getCostPriceText(rowItem)) <= 0;
    }

    public boolean isRateEmpty(float nowPrice, double qty) {
        // A rate is not computed when there is no positive current price or the quantity is zero.
        return nowPrice <= 0 || qty == 0;
    }

    public boolean isHalted(TradeHoldStockInfo.Records.RowItem rowItem) {
        // Only marketHk rows can be halted, and only for itemType W, N or T with halt equal to
        // "1". The row's quotationInfo must not be null.
        if (TextUtils.equals(rowItem.market_code, BrokerTradeConfig.marketHk)) {
            StockQuotationInfo quotationInfo = rowItem.quotationInfo;
            if ((TextUtils.equals(quotationInfo.itemType, "W") || TextUtils.equals(quotationInfo.itemType, "N")
                    || TextUtils.equals(quotationInfo.itemType, "T")) && TextUtils.equals(quotationInfo.halt, "1")) {
                return true;
            }
        }
        return false;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public ArrayList getItems() {
        ArrayList headList = new ArrayList();
        headList.add(HoldStockHeadEnum.MarketValue.name());
        headList.add(HoldStockHeadEnum.Price.name());
        headList.add(HoldStockHeadEnum.PL.name());
        return headList;
    }

    @Override
    public void refresh() {
        HoldingItem.HoldingItemInfo headInfo = new HoldingItem.HoldingItemInfo();
        // Single-market pages label the fixed first column with the name/code text. Otherwise the
        // left text is empty and the right shows the "all" label.
        boolean strictMarketCheck = TradeConfig.getInstance().singleMarket;
        HoldingItem.TextInfo leftText = headInfo.leftText;
        if (strictMarketCheck) {
            leftText.text = ResourceUtils.getString2(R.string.btrade_mingchengdaima);
            headInfo.rightText.text = "";
        } else {
            leftText.text = "";
            headInfo.rightText.text = ResourceUtils.getString2(R.string.btrade_quanbu);
        }
        view.updateFixedHeadView(headInfo);
    }

    @Override
    public ArrayList getFooters() {
        String localHeadStr = TradePrefs.getHoldstockHeadSort();
        ArrayList headItems = getItems();
        // Saved layouts are used only when getItems includes OpenEyes. The getItems in this class
        // does not, so here the defaults are returned unless a subclass adds it. OpenEyes is then
        // appended to a valid saved list.
        if (!TextUtils.isEmpty(localHeadStr) && headItems.contains(HoldStockHeadEnum.OpenEyes.name())) {
            // 本地缓存的表头少于3项时使用默认表头
            ArrayList localList = (ArrayList) JsonUtils.fromJsonType(localHeadStr, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (localList != null && localList.size() >= 3) {
                localList.add(HoldStockHeadEnum.OpenEyes.name());
                return localList;
            }
        }
        return headItems;
    }

    @Override
    public ArrayList getHeaders() {
        // One header object per configured key, built fresh on each call, so sort icons start at
        // the default before applySortIcons marks one column.
        ArrayList footers = getFooters();
        ArrayList headItems = new ArrayList();
        Iterator footerIterator = footers.iterator();
        while (footerIterator.hasNext()) {
            String footer = (String) footerIterator.next();
            HoldingItem.HoldingItemInfo pairInfo = new HoldingItem.HoldingItemInfo();
            setHeadItem(footer, pairInfo);
            headItems.add(pairInfo);
        }
        adjustColumnWidths(headItems);
        return headItems;
    }

    @Override
    public void bindItemView(View view, int position, String tag, Object holdItem) {
        HoldingItem item = (HoldingItem) holdItem;
        // Dispatches on the tag the view attached to the clicked element.
        if (TextUtils.equals(tag, "toMarketQuationPage")) {
            onQuoteClick(view.getContext(), item);
        } else if (TextUtils.equals(tag, "toTradePage")) {
            onTradeClick(view.getContext(), item);
        } else if (TextUtils.equals(tag, "toHoldDetail")) {
            onHoldDetailClick(view.getContext(), item);
        } else if (TextUtils.equals(tag, "toShareHolding")) {
            onShareClick(view.getContext(), item);
        } else if (TextUtils.equals(tag, "OpenEyes")) {
            // The preference is a comma-terminated list of hidden stock codes. Hiding "700" when
            // "9988," is stored gives "9988,700,". Showing it again: ",9988,700," becomes ",9988,"
            // and then "9988," after substring(1).
            String openEyesStock = TradePrefs.getHoldstockVisible();
            if (("," + openEyesStock).contains("," + item.rowItem.stock_code + ",")) {
                TradePrefs.setHoldstockVisible(("," + openEyesStock).replace("," + item.rowItem.stock_code + ",", ",").substring(1));
            } else {
                TradePrefs.setHoldstockVisible(openEyesStock + item.rowItem.stock_code + ",");
            }
            // The item is refilled so every column picks up the new eyesOpen state before that
            // position is redrawn.
            fillHoldItem("OpenEyes", item.rowItem, item);
            this.view.updateStockHoldListView(holdItems, position);
        }
    }

    public boolean isZhtMarket(String marketCode) {
        // HGT and SGT codes make up the zht tab, both in buildFilteredList and in the popup
        // counts.
        return TextUtils.equals(marketCode, BrokerTradeConfig.marketHgt)
                || TextUtils.equals(marketCode, BrokerTradeConfig.marketSgt);
    }
    /***** 点击事件 */
    public void onShareClick(Context context, HoldingItem holdingItem) {
    }

    public void onTradeClick(Context context, HoldingItem holdingItem) {
        // Throttle.isRepeatDefault drops repeated taps within its window.
        if (Throttle.isRepeatDefault()) {
            return;
        }
        if (holdingItem.rowItem != null) {
            String marketCode = holdingItem.rowItem.market_code;
            String tradeMktCode = marketCode;
            // US options are traded under marketUsa. An hkAlt row passes when anPanPresenter
            // supports its trading, even if TradeTypeUtils rejects the market. Any other
            // unsupported market shows a toast and stops.
            if (USAOptionUtils.INSTANCE.isUSAOption(marketCode)) {
                tradeMktCode = BrokerTradeConfig.marketUsa;
            }
            if ((!TextUtils.equals(tradeMktCode, MarketConstants.hkAlt) || !anPanPresenter.isSupportAnPanTrade()) && !TradeTypeUtils.isMarketSupported(tradeMktCode)) {
                JToast.toast(context, context.getString(R.string.btrade_zanbuzhichigaishichang));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("stockCode_cms", holdingItem.rowItem.stock_code);
            // Options pass itemType "P" with their own market code; other rows pass the full code
            // from buildFullCode and the trade market code.
            if (USAOptionUtils.INSTANCE.isUSAOption(holdingItem.rowItem.market_code)) {
                bundle.putString("itemType", "P");
                bundle.putString("marketCode", holdingItem.rowItem.market_code);
            } else {
                String marketCode1 = MarketCodeUtils.buildFullCode(holdingItem.rowItem.stock_code, holdingItem.rowItem.market_code);
                bundle.putString("stockCode_jyb", marketCode1);
                bundle.putString("marketCode", tradeMktCode);
            }
            bundle.putString("ccyCode", stockCode);
            RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", bundle);
            AppLogger.info("点击跳转到下单页面:stockCode_cms = " + holdingItem.rowItem.stock_code);
        }
    }

    public void onQuoteClick(Context context, HoldingItem holdingItem) {
        // Throttled like the trade click, then opens the quote page for the row's market and code.
        if (Throttle.isRepeatDefault()) {
            return;
        }
        if (holdingItem.rowItem != null) {
            String stockCode_cms = holdingItem.rowItem.stock_code;
            String marketCode = holdingItem.rowItem.market_code;
            MarketCodeUtils.openStockDetail(marketCode, stockCode_cms, "", "");
            AppLogger.info("点击跳转到行情报价页面:stockCode_cms = " + stockCode_cms);
        }
    }

    public void onHoldDetailClick(Context context, HoldingItem holdingItem) {
        // The values for price, market value and P/L come from the row as the last fillHoldItem
        // left it, not from a new calculation.
        if (Throttle.isRepeatDefault()) {
            return;
        }
        TradeHoldStockInfo.Records.RowItem rowItem = holdingItem.rowItem;
        if (rowItem != null) {
            AppLogger.info("点击跳转到持仓详情页面:stockCode_cms = " + rowItem.stock_code);
            List orderDetailList = new ArrayList();
            // Option rows use the option name and code labels; all other rows use the stock
            // labels.
            if (USAOptionUtils.INSTANCE.isUSAOption(rowItem.market_code)) {
                orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_qiquanmingcheng), rowItem.quotationInfo.stockName));
                orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_qiquandaima), rowItem.stock_code));
            } else {
                orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_gupiaomingcheng), rowItem.quotationInfo.stockName));
                orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_gupiaodaima), rowItem.stock_code));
            }
            orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_shichangleixing), MarketCodeUtils.getCodeMarketValue(rowItem.market_code)));
            orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_zhengquan_shuliang),
                    TradeNumberFormatUtils.cutDecimalAndGroup(rowItem.qty, 0, true)));
            orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_kemai_shuliang),
                    TradeNumberFormatUtils.cutDecimalAndGroup(rowItem.qty_sellable, 0, true)));
            orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_dongjie_shuliang),
                    TradeNumberFormatUtils.cutDecimalAndGroup(rowItem.qty_sell_pending, 0, true)));
            orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_chengbenjia), getCostPriceText(rowItem)));
            orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_dangqianjia), getNowPriceText(rowItem)));
            orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_zuoshoujia),
                    TradeNumberFormatUtils.formatPrice(rowItem.prev_close, true, rowItem.market_code, rowItem.quotationInfo.itemType)));
            orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_zuixin_shizhi), rowItem.market_value));
            orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_bizhong), MarketCodeUtils.getMarketSetting(rowItem.getCcy())));
            orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_fudong_yingkui), rowItem.profitLoss));
            orderDetailList.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_yingkui_bilie), rowItem.profitLossRate + "%"));
            HoldStockDetailDialog dialog = new HoldStockDetailDialog(context, ResourceUtils.getString2(R.string.btrade_chicangxiangqing)
                    , ResourceUtils.getString2(R.string.btrade_queding));
            // The dialog is shown first and then given its rows, and DialogManager keeps track of
            // it.
            dialog.show();
            dialog.setOrderDetails(orderDetailList);
            DialogManager.getInstance().addDialog(dialog);
        }
    }

    public void onSettingClick(View view) {
        // Only routes to the settings screen; the column layout it saves is read back through
        // TradePrefs by getFooters.
        RouterUtils.navigate("/tradeAssets/StockHoldingSettingActivity");
    }

    @Override
    public void setItemTag(View view, String tag) {
        // "ShowMarket" opens the market filter popup using the session's holdings. "Setting" opens
        // the column settings. Any other tag is treated as a sortable column key.
        if (TextUtils.equals(tag, "ShowMarket")) {
            TradeHoldStockInfo holdStockInfo = TradeUserSession.getCurrent().getHoldStockInfo();
            showMarketPopup((TextView) view, holdStockInfo);
        } else if (TextUtils.equals(tag, "Setting")) {
            onSettingClick(view);
        } else {
            // 同一列重复点击时排序在 默认/降序/升序 之间循环, 换列时从降序开始
            int newOrder;
            // Trace of the order arithmetic. On the already selected column, a stored 1 becomes 0,
            // 0 becomes 2 and 2 becomes 1. On a different column it is reset first and always ends
            // at 1.
            if (TextUtils.equals(tag, HoldStockHeadEnum.MarketValue.name())) {
                sortOrder++;
                if (!TextUtils.equals(sortField, HoldStockHeadEnum.MarketValue.name())) {
                    sortOrder = 0;
                }
                newOrder = sortOrder + 1;
                sortOrder = newOrder % 3;
                sortField = HoldStockHeadEnum.MarketValue.name();
                resortHoldList("clickSort MarketValue");
            } else if (TextUtils.equals(tag, HoldStockHeadEnum.PL.name())) {
                sortOrder++;
                if (!TextUtils.equals(sortField, HoldStockHeadEnum.PL.name())) {
                    sortOrder = 0;
                }
                newOrder = sortOrder + 1;
                sortOrder = newOrder % 3;
                sortField = HoldStockHeadEnum.PL.name();
                resortHoldList("clickSort PL");
            } else if (TextUtils.equals(tag, HoldStockHeadEnum.TodayPL.name())) {
                sortOrder++;
                if (!TextUtils.equals(sortField, HoldStockHeadEnum.TodayPL.name())) {
                    sortOrder = 0;
                }
                newOrder = sortOrder + 1;
                sortOrder = newOrder % 3;
                sortField = HoldStockHeadEnum.TodayPL.name();
                resortHoldList("clickSort TodayPL");
            } else if (TextUtils.equals(tag, HoldStockHeadEnum.HoldRatio.name())) {
                sortOrder++;
                if (!TextUtils.equals(sortField, HoldStockHeadEnum.HoldRatio.name())) {
                    sortOrder = 0;
                }
                newOrder = sortOrder + 1;
                sortOrder = newOrder % 3;
                sortField = HoldStockHeadEnum.HoldRatio.name();
                resortHoldList("clickSort HoldRatio");
            }
        }
    }

    public void resortHoldList(String from) {
        // The sort is saved first because buildFilteredList reloads sortField and sortOrder from
        // TradePrefs. The rows are rebuilt from the session holdings on the calling thread.
        TradePrefs.setHoldSort(sortField);
        TradePrefs.setHoldSortType(sortOrder);
        TradeHoldStockInfo holdStockInfo = TradeUserSession.getCurrent().getHoldStockInfo();
        List filteredList = buildFilteredList(buildHoldItemList("clickSort" + from, holdStockInfo));
        sortHoldList(sortField, filteredList);
        view.updateStockHoldListView(filteredList);
    }

    public void onHoldInfoPrepared(TradeHoldStockInfo tradeHoldResponse) {
    }

    public String calcProfitValue(TradeHoldStockInfo.Records.RowItem rowItem) {
        // Clears profitLoss first so no earlier value survives. A non-positive current price
        // stores and returns the placeholder before any calculation.
        String plValue = "";
        rowItem.profitLoss = "";
        float nowPrice = NumberUtils.toFloat(getNowPriceText(rowItem));
        if (isNonPositive(nowPrice)) {
            rowItem.profitLoss = getDefaultValue();
            return getDefaultValue();
        }
        // Sources that use position P/L fall back to the server's pl when quantity is zero; other
        // sources return the placeholder when quantity or cost is missing.
        if (TradeTypeUtils.usesPositionPl(source)) {
            plValue = getProfitDisplay(rowItem);
        } else {
            plValue = getProfitText(rowItem);
        }
        // Only numbers are formatted; the placeholder is stored unchanged.
        if (!TextUtils.equals(plValue, getDefaultValue())) {
            plValue = formatProfitValue(plValue);
        }
        rowItem.profitLoss = plValue;
        return plValue;
    }

    public String calcProfitRateValue(TradeHoldStockInfo.Records.RowItem rowItem) {
        String plRate = "";
        rowItem.profitLossRate = "";
        float nowPrice = NumberUtils.toFloat(getNowPriceText(rowItem));
        // A missing price or zero quantity stores and returns the placeholder; otherwise the
        // chosen rate is cut to two decimals.
        if (isRateEmpty(nowPrice, getQtyValue(rowItem))) {
            rowItem.profitLossRate = getDefaultValue();
            return getDefaultValue();
        }
        if (TradeTypeUtils.usesPositionPl(source)) {
            plRate = getProfitRateDisplay(rowItem);
        } else {
            plRate = getProfitRateText(rowItem);
        }
        if (!TextUtils.equals(plRate, getDefaultValue())) {
            plRate = TradeNumberFormatUtils.cutDecimalAndGroup(plRate, 2, true);
        }
        rowItem.profitLossRate = plRate;
        return plRate;
    }

    public void setPlItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        // Positive values get a "+" prefix after the colour is chosen from the unprefixed string.
        // The rate gets "%" unless it is the placeholder.
        String plValue = calcProfitValue(rowItem);
        holdingItem.plColumn.leftText.text = plValue;
        holdingItem.plColumn.leftText.color = ThemeManager.getInstance().getColorByString(plValue);
        if (NumberUtils.toDouble(plValue) > 0) {
            holdingItem.plColumn.leftText.text = "+" + holdingItem.plColumn.leftText.text;
        }
        String rateValue = calcProfitRateValue(rowItem);
        if (TextUtils.equals(rateValue, getDefaultValue())) {
            holdingItem.plColumn.rightText.text = rateValue;
        } else {
            holdingItem.plColumn.rightText.text = rateValue + "%";
        }
        if (NumberUtils.toDouble(rateValue) > 0) {
            holdingItem.plColumn.rightText.text = "+" + holdingItem.plColumn.rightText.text;
        }
        holdingItem.plColumn.rightText.color = ThemeManager.getInstance().getColorByString(rateValue);
        holdingItem.plColumn.openState = holdingItem.eyesOpen;
    }

    public void setHoldRatioItem(String tag, HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        // Skipped unless the HoldRatio column is shown. A zero market value shows "--"; otherwise
        // the calculator works out the share from the row's currency and market value.
        if (!holdingItem.headKeys.contains(HoldStockHeadEnum.HoldRatio.name())) {
            return;
        }
        String holdRatioValue = "--";
        if (NumberUtils.toDouble(rowItem.market_value) == 0) {
            holdRatioValue = "--";
        } else {
            holdRatioValue = ratioCalculator.calcuHoldRatio(tag, "mkt_all", rowItem.getCcy(), rowItem.market_value);
        }
        holdingItem.holdRatioColumn.leftText.text = !TextUtils.equals(holdRatioValue, "--") ? holdRatioValue + "%" : "--";
        // secondaryText keeps the bare ratio without "%" so sortHoldList can parse it.
        holdingItem.holdRatioColumn.leftText.secondaryText = holdRatioValue;
        holdingItem.holdRatioColumn.openState = holdingItem.eyesOpen;
    }

    public void setHeadRowItems(HoldingItem holdItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        // Column objects are collected in the order of headKeys, so a row's cells line up with the
        // headers from getHeaders. Fixed widths are set before adjustColumnWidths shares out the
        // rest.
        ArrayList headInfoList = new ArrayList();
        ArrayList headKeys = holdItem.headKeys;
        Iterator keyIterator = headKeys.iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            if (TextUtils.equals(key, HoldStockHeadEnum.MarketValue.name())) {
                headInfoList.add(holdItem.marketValueColumn);
            } else if (TextUtils.equals(key, HoldStockHeadEnum.Price.name())) {
                headInfoList.add(holdItem.priceColumn);
            } else if (TextUtils.equals(key, HoldStockHeadEnum.KeepCostPrice.name())) {
                holdItem.keepCostColumn.key = HoldStockHeadEnum.KeepCostPrice.name();
                holdItem.keepCostColumn.width = DisplayMetricsUtils.dpToPx(100f);
                holdItem.keepCostColumn.fixed = true;
                headInfoList.add(holdItem.keepCostColumn);
            } else if (TextUtils.equals(key, HoldStockHeadEnum.PL.name())) {
                headInfoList.add(holdItem.plColumn);
            } else if (TextUtils.equals(key, HoldStockHeadEnum.CCY.name())) {
                holdItem.ccyColumn.width = DisplayMetricsUtils.dpToPx(60f);
                holdItem.ccyColumn.fixed = true;
                headInfoList.add(holdItem.ccyColumn);
            } else if (TextUtils.equals(key, HoldStockHeadEnum.TodayPL.name())) {
                headInfoList.add(holdItem.todayPlColumn);
            } else if (TextUtils.equals(key, HoldStockHeadEnum.HoldRatio.name())) {
                headInfoList.add(holdItem.holdRatioColumn);
            } else if (TextUtils.equals(key, HoldStockHeadEnum.OpenEyes.name())) {
                holdItem.openEyesColumn.width = DisplayMetricsUtils.dpToPx(60f);
                holdItem.openEyesColumn.fixed = true;
                headInfoList.add(holdItem.openEyesColumn);
            }
        }
        adjustColumnWidths(headInfoList);
        holdItem.columns = headInfoList;
    }
    public void setOpenEyesItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        String openEyesStock = TradePrefs.getHoldstockVisible();
        holdingItem.openEyesColumn.key = HoldStockHeadEnum.OpenEyes.name();
        // Both sides are wrapped in commas, so code "70" does not match a stored "700,". A listed
        // code means hidden: eyesOpen becomes false and the closed-eye icon is used.
        if (("," + openEyesStock).contains("," + rowItem.stock_code + ",")) {
            holdingItem.openEyesColumn.leftText.iconRes = R.drawable.tradelogin_close_eyes_day;
            holdingItem.eyesOpen = false;
        } else {
            holdingItem.openEyesColumn.leftText.iconRes = R.drawable.tradelogin_open_eyes_day;
            holdingItem.eyesOpen = true;
        }
    }

    public void setRecallItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        // Reset on every fill so a row that is no longer halted loses the icon; the language
        // chooses the English or Chinese version.
        holdingItem.recallIconRes = 0;
        if (isHalted(rowItem)) {
            String languageCode = LanguageUtils.getCurrentLanguage();
            if (TextUtils.equals(languageCode, LanguageUtils.ENGLISH)) {
                holdingItem.recallIconRes = R.drawable.holding_recall_eng;
            } else {
                holdingItem.recallIconRes = R.drawable.holding_recall_zh;
            }
        }
    }

    @Override
    public void onQuoteUpdate(String marketCode, String stockCode, StockQuotationInfo quotationInfo) {
        // hkAlt rows subscribe under getJYBAnPanStockCode instead of the full code. They get
        // permission in the trade-book build, for TGM stocks, or for stocks passing
        // isFuTuAnPanStock; otherwise the dark-pool setting decides. Other markets ask
        // MarketUtils3.isSubscribeAllowed.
        String fullCode = MarketCodeUtils.buildFullCode(stockCode, marketCode);
        if (TextUtils.equals(marketCode, MarketConstants.hkAlt)) {
            fullCode = anPanPresenter.getJYBAnPanStockCode(stockCode, marketCode);
            if (BaseApplication.isTradeBook()) {
                quotationInfo.setSubscribeRDS(true);
            } else if (anPanPresenter.isTGMAnPanStock(stockCode, marketCode)) {
                quotationInfo.setSubscribeRDS(true);
            } else if (isFuTuAnPanStock(stockCode, marketCode)) {
                quotationInfo.setSubscribeRDS(true);
            } else {
                quotationInfo.setSubscribeRDS(MarketUtils3.isDarkPoolEnabled());
            }
        } else {
            quotationInfo.setSubscribeRDS(MarketUtils3.isSubscribeAllowed(false, marketCode, stockCode, quotationInfo.itemType));
        }
        // Only permitted codes are collected; options go to the ODS list and all other rows to the
        // RDS list, each code at most once.
        if (quotationInfo.isSubscribeRDS()) {
            if (USAOptionUtils.INSTANCE.isUSAOption(marketCode)) {
                if (!odsStockCodes.contains(fullCode)) {
                    odsStockCodes.add(fullCode);
                }
            } else if (!rdsStockCodes.contains(fullCode)) {
                rdsStockCodes.add(fullCode);
            }
        }
    }
    public void setDarkFlagItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        // The flag is only set, never cleared. A fresh item from buildHoldItemList starts without
        // it.
        if (TextUtils.equals(rowItem.market_code, MarketConstants.hkAlt)) {
            holdingItem.tintRes = R.drawable.tradecomm_drakflag;
            hasDarkPool = true;
        }
    }
    public void setKeepCostItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        // Skipped unless KeepCostPrice is configured. The value is formatted by formatCostPrice,
        // so bad input shows the placeholder.
        if (!holdingItem.headKeys.contains(HoldStockHeadEnum.KeepCostPrice.name())) {
            return;
        }
        holdingItem.keepCostColumn.leftText.text = formatCostPrice(rowItem.keep_cost_price);
        holdingItem.keepCostColumn.rightText.text = "";
        holdingItem.keepCostColumn.openState = holdingItem.eyesOpen;
    }
    public void setPriceItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem, String nowPrice) {
        // The price was already formatted by getNowPriceText and is formatted again for the row's
        // market and item type.
        holdingItem.priceColumn.leftText.text = TradeNumberFormatUtils.formatPrice(nowPrice, false, rowItem.market_code, rowItem.quotationInfo.itemType);
        holdingItem.priceColumn.openState = holdingItem.eyesOpen;
    }
    public void setCostItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        // The cost shares the price column as its right-hand text.
        holdingItem.priceColumn.rightText.text = getCostPriceText(rowItem);
        holdingItem.priceColumn.openState = holdingItem.eyesOpen;
    }
    public void setCcyItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        // Skipped unless the CCY column is configured; it shows the raw ccy field.
        boolean supportCcy = holdingItem.headKeys.contains(HoldStockHeadEnum.CCY.name());
        if (!supportCcy) {
            return;
        }
        holdingItem.ccyColumn.leftText.text = rowItem.ccy;
        holdingItem.ccyColumn.openState = holdingItem.eyesOpen;
    }
    public void setMarketValueItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem, String nowPrice) {
        // Market value is written back to the row because setTodayPlItem and setHoldRatioItem read
        // rowItem.market_value afterwards.
        String marketValue = getMarketValueText(rowItem, nowPrice);
        rowItem.market_value = marketValue;
        holdingItem.marketValueColumn.rightText.text = marketValue;
        holdingItem.marketValueColumn.openState = holdingItem.eyesOpen;
    }
    public String getMarketValueText(TradeHoldStockInfo.Records.RowItem rowItem, String nowPrice) {
        double marketPrice = NumberUtils.toDouble(nowPrice);
        String marketValue;
        // A price of zero or below gives "0.00" without calling calcMarketValue.
        if (marketPrice <= 0) {
            marketValue = "0.00";
        } else {
            marketValue = calcMarketValue(rowItem);
        }
        return marketValue;
    }
    public void setTodayPlItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        if (!holdingItem.headKeys.contains(HoldStockHeadEnum.TodayPL.name())) {
            return;
        }
        // Today's P/L = market_value − prev_mv_plus_net_buy_amt. With 1100 and 1000: P/L 100, rate
        // 100 / |1000| = 0.1000, × 100 = 10, shown as "+10.00%". If either value is zero the rate
        // shows "--".
        String todayPlValue = DecimalMath.subtractStrings(rowItem.market_value, rowItem.prev_mv_plus_net_buy_amt);
        todayPlValue = formatProfitValue(todayPlValue);
        String profitRate;
        String profitRateDisplay;
        if (NumberUtils.toDouble(rowItem.market_value) == 0 || NumberUtils.toDouble(rowItem.prev_mv_plus_net_buy_amt) == 0) {
            profitRate = "";
            profitRateDisplay = "--";
        } else {
            profitRate = DecimalMath.divideStrings(todayPlValue, String.valueOf(Math.abs(NumberUtils.toFloat(
                    rowItem.prev_mv_plus_net_buy_amt))), 4);
            profitRate = DecimalMath.multiplyStrings(profitRate, "100");
            profitRateDisplay = TradeNumberFormatUtils.cutDecimalAndGroup(profitRate, 2, true) + "%";
        }
        holdingItem.todayPlColumn.leftText.text = todayPlValue;
        // The "+" sign is added after the value is formatted, and the colour is taken from the
        // unsigned text.
        if (NumberUtils.toDouble(todayPlValue) > 0) {
            holdingItem.todayPlColumn.leftText.text = "+" + todayPlValue;
        }
        holdingItem.todayPlColumn.leftText.color = ThemeManager.getInstance().getColorByString(todayPlValue);
        holdingItem.todayPlColumn.openState = holdingItem.eyesOpen;
        holdingItem.todayPlColumn.rightText.text = profitRateDisplay;
        if (NumberUtils.toDouble(profitRate) > 0) {
            holdingItem.todayPlColumn.rightText.text = "+" + holdingItem.todayPlColumn.rightText.text;
        }
        holdingItem.todayPlColumn.rightText.color = ThemeManager.getInstance().getColorByString(profitRate);
    }
    /**
     * will_expire values "1" and "2" select the two expiry labels. Any other value, and any
     * non-option row, sets expireText.hidden to true.
     */
    public void setOptionItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        String optionLinkStock;
        String optionDatePrice;
        // When the option's linked stock is blank, the left name text is hidden and the right
        // shows the option code. Otherwise the linked stock and the date/price text replace what
        // setStockNameItem wrote.
        if (USAOptionUtils.INSTANCE.isUSAOption(rowItem.market_code)) {
            optionLinkStock = USAOptionUtils.INSTANCE.getOptionLinkStock(rowItem.quotationInfo);
            optionDatePrice = USAOptionUtils.INSTANCE.getOptionDatePrice(rowItem.quotationInfo);
            if (TextUtils.isEmpty(optionLinkStock.trim())) {
                holdingItem.nameColumn.leftText.hidden = true;
                holdingItem.nameColumn.leftText.text = "";
                holdingItem.nameColumn.rightText.text = rowItem.stock_code;
            } else {
                holdingItem.nameColumn.leftText.hidden = false;
                holdingItem.nameColumn.leftText.text = optionLinkStock;
                holdingItem.nameColumn.rightText.text = optionDatePrice;
            }
            if (TextUtils.equals(rowItem.will_expire, "1")) {
                holdingItem.nameColumn.expireText.hidden = false;
                holdingItem.nameColumn.expireText.text = ResourceUtils.getString2(R.string.btrade_linqi);
                holdingItem.nameColumn.expireText.color = R.color.broker_blue_308_color;
            } else if (TextUtils.equals(rowItem.will_expire, "2")) {
                holdingItem.nameColumn.expireText.hidden = false;
                holdingItem.nameColumn.expireText.text = ResourceUtils.getString2(R.string.btrade_daoqi);
                holdingItem.nameColumn.expireText.color = R.color.jyb_textcolor666;
            } else {
                holdingItem.nameColumn.expireText.hidden = true;
            }
        } else {
            holdingItem.nameColumn.expireText.hidden = true;
        }
    }
    /**
     * Empty hook that receives the formatted current price after all the other columns are filled.
     */
    public void setExtraItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem, String nowPrice) {
    }
    public void setStockNameItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        // An empty name, or one matching R.string.btrade_weizhigupiao ignoring case, is replaced
        // by the row's stock_name and written back into the quote.
        if (TextUtils.isEmpty(rowItem.quotationInfo.stockName)
                || rowItem.quotationInfo.stockName.equalsIgnoreCase(ResourceUtils.getString2(R.string.btrade_weizhigupiao))) {
            rowItem.quotationInfo.stockName = rowItem.stock_name;
        }
        holdingItem.nameColumn.leftText.text = rowItem.quotationInfo.stockName;
        // The right-hand text is the code with its market suffix from
        // MarketCodeUtils.appendMarketSuffix.
        String symbolMarketCode = MarketCodeUtils.appendMarketSuffix(rowItem.stock_code, rowItem.market_code);
        holdingItem.nameColumn.rightText.text = symbolMarketCode;
        holdingItem.nameColumn.openState = holdingItem.eyesOpen;
    }
    public void setQtyItem(HoldingItem holdingItem, TradeHoldStockInfo.Records.RowItem rowItem) {
        // Quantity fills the left side of the market value column, cut to whole units with
        // grouping.
        String qty = getQtyText(rowItem);
        holdingItem.marketValueColumn.leftText.text = qty;
        holdingItem.marketValueColumn.openState = holdingItem.eyesOpen;
    }

    public void showMarketPopup(TextView titleText, TradeHoldStockInfo response) {
        // Choosing an item sets mktType through showMessage and filters the existing holdItems
        // again without rebuilding them. The title text becomes the chosen label.
        List marketItems = buildMarketPopItems(response);
        CommListPopup popup = new CommListPopup(titleText.getContext(), marketItems, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean data) {
                String marketType = (String) data.value;
                showMessage(marketType);
                List filteredList = buildFilteredList(holdItems);
                titleText.setText(data.name);
                view.updateStockHoldListView(filteredList);
                if (!filteredList.isEmpty()) {
                    view.showData();
                } else {
                    view.showNoData(ResourceUtils.getString2(R.string.btrade_no_hold_stock));
                }
                return true;
            }
        });
        popup.showDropDown(titleText, DisplayMetricsUtils.dpToPx(15f),
                -DisplayMetricsUtils.dpToPx(15f), Gravity.BOTTOM | Gravity.LEFT);
    }

    @Override
    public void showMessage(String mktType) {
        // An empty market key is stored as "mkt_all" and passed to the view so it shows the
        // current tab.
        if (TextUtils.isEmpty(mktType)) {
            mktType = "mkt_all";
        }
        this.mktType = mktType;
        if (view != null) {
            view.setCurrMktType(mktType);
        }
    }

    public String getMktType() {
        // Also writes the default back, so mktType is never empty after this call.
        if (TextUtils.isEmpty(mktType)) {
            mktType = "mkt_all";
        }
        return mktType;
    }

    public List buildMarketPopItems(TradeHoldStockInfo response) {
        List MarketItems = new ArrayList();
        // The "all" count includes every row. The HK count matches marketHk exactly, while the HK
        // tab filter uses MarketCodeUtils.isHongKongMarket. The current tab's entry is coloured
        // blue.
        int allCount = 0;
        int hkCount = 0;
        int zhtCount = 0;
        int usaCount = 0;
        if (TradeHoldStockInfo.isNotNull(response)) {
            allCount = response.records.row.size();
            Iterator holdIterator = response.records.row.iterator();
            while (holdIterator.hasNext()) {
                TradeHoldStockInfo.Records.RowItem rowItem = (TradeHoldStockInfo.Records.RowItem) holdIterator.next();
                if (TextUtils.equals(BrokerTradeConfig.marketHk, rowItem.market_code)) {
                    hkCount++;
                }
                if (TextUtils.equals(BrokerTradeConfig.marketHgt, rowItem.market_code)
                        || TextUtils.equals(BrokerTradeConfig.marketSgt, rowItem.market_code)) {
                    zhtCount++;
                }
                if (MarketCodeUtils.isUsMarket(rowItem.market_code)) {
                    usaCount++;
                }
            }
        }
        MarketItems.add(new PopWindowsBean("market"
                , ResourceUtils.getString2(R.string.btrade_quanbu) + "(" + allCount + ")", "mkt_all"));
        MarketItems.add(new PopWindowsBean("market"
                , ResourceUtils.getString2(R.string.btrade_ganggu) + "(" + hkCount + ")", "mkt_hk"));
        MarketItems.add(new PopWindowsBean("market"
                , ResourceUtils.getString2(R.string.btrade_zhonghuatong) + "(" + zhtCount + ")", "mkt_zht"));
        MarketItems.add(new PopWindowsBean("market"
                , ResourceUtils.getString2(R.string.btrade_meigu) + "(" + usaCount + ")", "mkt_usa"));
        for (int i = 0; i < MarketItems.size(); i++) {
            PopWindowsBean popWindowsBean = (PopWindowsBean) MarketItems.get(i);
            String value = (String) popWindowsBean.value;
            if (getMktType().equals(value)) {
                popWindowsBean.textColor = R.color.broker_blue_308_color;
            }
        }
        return MarketItems;
    }

    @Override
    public void onReceiveMarketUpdateEvent(MarketUpdateEvent updateEvent) {
    }

    public String getQtyText(TradeHoldStockInfo.Records.RowItem rowItem) {
        // Zero decimals with grouping; getQtyValue and calcMarketValue parse this text back into a
        // number.
        return TradeNumberFormatUtils.cutDecimalAndGroup(rowItem.qty, 0, true);
    }

    public double getQtyValue(TradeHoldStockInfo.Records.RowItem rowItem) {
        // The quantity is taken as an absolute value, and US option quantities are multiplied by
        // 100 per contract: "-3" contracts give 300.
        double qtyValue = NumberUtils.toDouble(getQtyText(rowItem));
        qtyValue = Math.abs(qtyValue);
        if (USAOptionUtils.INSTANCE.isUSAOption(rowItem.market_code)) {
            qtyValue *= 100.0d;
        }
        return qtyValue;
    }

    public String getNowPriceText(TradeHoldStockInfo.Records.RowItem rowItem) {
        // A null row gives "0". hkAlt rows read the price field chosen by darkType.
        if (rowItem == null) {
            return "0";
        }
        String nowPrice = "" + rowItem.quotationInfo.nowPrice;
        if (TextUtils.equals(rowItem.market_code, MarketConstants.hkAlt)) {
            if (TextUtils.equals(rowItem.quotationInfo.darkType, "TGM")) {
                nowPrice = "" + rowItem.quotationInfo.nowPrice_TGM;

            } else if (TextUtils.equals(rowItem.quotationInfo.darkType, "FuTu")) {
                nowPrice = "" + rowItem.quotationInfo.nowPrice_FuTu;

            }
        }
        // When the price is zero it falls back to closePrice if positive, otherwise to prev_close.
        // A halted HK row then gets "0.01" instead, so it still has a positive price.
        if (NumberUtils.toDouble(nowPrice) == 0) {
            if (rowItem.quotationInfo.closePrice > 0) {
                nowPrice = rowItem.quotationInfo.closePrice + "";
            } else {
                nowPrice = rowItem.prev_close;
            }

            if (isHalted(rowItem)) {
                nowPrice = "0.01";
            }
        }

        nowPrice = TradeNumberFormatUtils.formatPrice(nowPrice, false, rowItem.market_code, rowItem.quotationInfo.itemType);
        return nowPrice;
    }

    public String calcProfit(TradeHoldStockInfo.Records.RowItem rowItem) {
        // (now − cost) × |qty|: now 12.5, cost 10 and qty 200 give 500. Because the quantity is
        // absolute, the sign comes only from the price difference.
        String nowPrice = getNowPriceText(rowItem);
        String costPrice = rowItem.cost_price;
        String qty = getQtyValue(rowItem) + "";
        String profit = DecimalMath.subtractStrings(nowPrice, costPrice);
        profit = DecimalMath.multiplyStrings(qty, profit);
        return profit;
    }

    public final String formatCostPrice(String costText) {
        // Commas are removed before parsing. Zero gets 2 places, an absolute value above 1 gets 3,
        // and anything else gets 4: "1,234.5" gets 3 places and "0.85" gets 4. Empty or unparsable
        // text returns the placeholder.
        if (TextUtils.isEmpty(costText)) {
            return getDefaultValue();
        }
        try {
            String normalized = costText.trim().replace(",", "");
            BigDecimal costValue = new BigDecimal(normalized);
            int fractionDigits;
            if (costValue.signum() == 0) {
                fractionDigits = 2;
            } else if (costValue.abs().compareTo(BigDecimal.ONE) > 0) {
                fractionDigits = 3;
            } else {
                fractionDigits = 4;
            }
            normalized = costValue.toPlainString();
            return TradeNumberFormatUtils.cutDecimalAndGroup(normalized, fractionDigits, true);
        } catch (NumberFormatException e) {
            return getDefaultValue();
        }
    }

    public String getCostPriceText(TradeHoldStockInfo.Records.RowItem rowItem) {
        // Same 2/3/4 decimal tiers as formatCostPrice, but without grouping and without a
        // placeholder. A cost of exactly 1 falls in the 4-place tier.
        double costPrice = NumberUtils.toDouble(rowItem.cost_price);
        int fractionDigits;
        if (costPrice == 0) {
            fractionDigits = 2;
        } else if (Math.abs(costPrice) > 1) {
            fractionDigits = 3;
        } else {
            fractionDigits = 4;
        }
        return TradeNumberFormatUtils.cutDecimalAndGroup(rowItem.cost_price, fractionDigits, false);
    }

    public String calcProfitRate(TradeHoldStockInfo.Records.RowItem rowItem) {
        // Rate = (now − cost) / |cost| to 4 places, × 100: cost 10 and now 12.5 give 0.25, shown
        // as 25. The absolute cost keeps the sign equal to the direction of the price move.
        String costPrice = rowItem.cost_price;
        String nowPrice = getNowPriceText(rowItem);
        String profit = DecimalMath.subtractStrings(nowPrice, costPrice);
        String number = DecimalMath.divideStrings(profit, String.valueOf(Math.abs(NumberUtils.toFloat(costPrice))), 4);
        return DecimalMath.multiplyStrings(number, "100");
    }

    public String formatProfitValue(String profitValue) {
        // Values strictly between 0 and 0.01 in absolute size keep 4 decimals so they do not round
        // to zero; 0.0035 stays visible. Everything else gets 2.
        float absoluteValue = Math.abs(NumberUtils.toFloat(profitValue));
        boolean preciseMode = absoluteValue < 0.01 && absoluteValue > 0;
        if (preciseMode) {
            return TradeNumberFormatUtils.cutDecimalAndGroup(profitValue, 4, true);
        }
        return TradeNumberFormatUtils.cutDecimalAndGroup(profitValue, 2, true);
    }

    public String calcMarketValue(TradeHoldStockInfo.Records.RowItem rowItem) {
        // now × |qty|, with options × 100, cut to 2 decimals: 12.5 × 200 = 2500.00. The result is
        // also stored on the row.
        String nowPrice = getNowPriceText(rowItem);
        double qtyValue = NumberUtils.toDouble(getQtyText(rowItem));
        qtyValue = Math.abs(qtyValue);
        if (USAOptionUtils.INSTANCE.isUSAOption(rowItem.market_code)) {
            qtyValue *= 100;
        }
        String marketValue = DecimalMath.multiplyStrings(nowPrice, String.valueOf(qtyValue));
        marketValue = TradeNumberFormatUtils.cutDecimalAndGroup(marketValue, 2, true);
        rowItem.market_value = marketValue;
        return marketValue;
    }

    @Override
    public HashMap buildParams(String from, String currency) {
        long start = System.currentTimeMillis();
        HashMap hashMap = new HashMap();
        try {
            TradeHoldStockInfo tradeHoldResponse = TradeUserSession.getCurrent().getHoldStockInfo();
            List rateList = TradeUserSession.getCurrent().orderList;
            if (!TradeHoldStockInfo.isNotNull(tradeHoldResponse)) {
                return hashMap;
            }
            // Single-currency mode: each row is converted into the requested currency with the
            // first rate row where ccy_code is the row's currency and base_ccy is the requested
            // one. With no match the rate is "1". The results are then summed.
            if (!TradeConfig.getInstance().multiMarket) {
                String allPl = "";
                String allMarketValue = "";
                for (TradeHoldStockInfo.Records.RowItem rowItem : tradeHoldResponse.records.row) {
                    String ccy = rowItem.getCcy();
                    String marketValue = calcMarketValue(rowItem);
                    String pl = calcProfitValue(rowItem);
                    String rate = "1";
                    for (int i = 0; i < rateList.size(); i++) {
                        ExchangeRateInfos.Exrate.Row rateItem = (ExchangeRateInfos.Exrate.Row) rateList.get(i);
                        if (TextUtils.equals(ccy, rateItem.ccy_code)
                                && TextUtils.equals(currency, rateItem.base_ccy) && rateItem.rate != null) {
                            rate = rateItem.rate;
                            break;
                        }
                    }

                    String convertedPl = DecimalMath.multiplyStrings(pl, rate);
                    String convertedMarketValue = DecimalMath.multiplyStrings(marketValue, rate);
                    allPl = DecimalMath.addStrings(convertedPl, allPl);
                    allMarketValue = DecimalMath.addStrings(convertedMarketValue, allMarketValue);
                    AppLogger.debug("计算持仓市值===代码:" + rowItem.stock_code + ", 转换前市值:" + marketValue + ",汇率:"
                            + rate + ",转换后市值:" + convertedMarketValue + ",总市值:" + allMarketValue);
                }

                // The same totals are stored under plain keys and under keys with the lowercase
                // currency suffix.
                hashMap.put("mkt_all_pl", TradeNumberFormatUtils.formatNumber(allPl, 2, false));
                hashMap.put("mkt_all_marketValue", TradeNumberFormatUtils.formatNumber(allMarketValue, 2, false));
                hashMap.put("mkt_all_pl_" + currency.toLowerCase(), TradeNumberFormatUtils.formatNumber(allPl, 2, false));
                hashMap.put("mkt_all_marketValue_" + currency.toLowerCase(), TradeNumberFormatUtils.formatNumber(allMarketValue, 2, false));
            } else {
                String hkdPl = "0";
                String cnyPl = "0";
                String cnyMarketValue = "0";
                String usdMarketValue = "0";
                String usdPl = "0";
                String allPl = "";
                String allMarketValue = "";
                String hkdMarketValue = "0";
                Iterator rowIterator = tradeHoldResponse.records.row.iterator();
                while (rowIterator.hasNext()) {
                    try {
                        TradeHoldStockInfo.Records.RowItem rowItem = (TradeHoldStockInfo.Records.RowItem) rowIterator.next();
                        String ccy = rowItem.getCcy();
                        String marketValue = calcMarketValue(rowItem);
                        String pl = calcProfitValue(rowItem);
                        String baseCcy = "1";
                        // Multi-market mode converts each row to HKD. The loop has no break, so
                        // the last matching rate row wins. A USD value of 100 at rate 7.8 becomes
                        // 780.
                        for (int i = 0; i < rateList.size(); i++) {
                            ExchangeRateInfos.Exrate.Row rateItem = (ExchangeRateInfos.Exrate.Row) rateList.get(i);
                            if (TextUtils.equals(BrokerTradeConfig.currencyHkd, rateItem.base_ccy)
                                    && TextUtils.equals(ccy, rateItem.ccy_code) && rateItem.rate != null) {
                                baseCcy = rateItem.rate;
                            }
                        }
                        pl = DecimalMath.multiplyStrings(pl, baseCcy);
                        marketValue = DecimalMath.multiplyStrings(marketValue, baseCcy);
                        // Converted values are put into one bucket per market (HK, US or China)
                        // and also added to the overall totals.
                        if (MarketCodeUtils.isHongKongMarket(rowItem.market_code)) {
                            hkdPl = DecimalMath.addStrings(hkdPl, pl);
                            hkdMarketValue = DecimalMath.addStrings(hkdMarketValue, marketValue);
                        } else if (MarketCodeUtils.isUsMarket(rowItem.market_code)) {
                            usdPl = DecimalMath.addStrings(usdPl, pl);
                            usdMarketValue = DecimalMath.addStrings(usdMarketValue, marketValue);
                        } else if (MarketCodeUtils.isAnyChinaMarket(rowItem.market_code)) {
                            cnyPl = DecimalMath.addStrings(cnyPl, pl);
                            cnyMarketValue = DecimalMath.addStrings(cnyMarketValue, marketValue);
                        }
                        // 算出总的持仓市值和盈亏
                        allPl = DecimalMath.addStrings(pl, allPl);
                        allMarketValue = DecimalMath.addStrings(marketValue, allMarketValue);
                    } catch (Exception e) {
                        AppLogger.error("计算市值盈亏", e);
                        // A failure on any row returns the map before anything has been put into
                        // it, so callers get an empty map instead of partial totals.
                        return hashMap;
                    }
                }
                String hkd2Currency = "1";
                String hkd2Usd = "1";
                String hkd2Cny = "1";
                // 换算汇率
                for (int i = 0; i < rateList.size(); i++) {
                    try {
                        ExchangeRateInfos.Exrate.Row rateItem = (ExchangeRateInfos.Exrate.Row) rateList.get(i);
                        if (TextUtils.equals(BrokerTradeConfig.currencyHkd, rateItem.base_ccy)
                                && TextUtils.equals(currency, rateItem.ccy_code)
                                && rateItem.rate != null) {
                            hkd2Currency = rateItem.rate;
                        }
                        if (TextUtils.equals(BrokerTradeConfig.currencyHkd, rateItem.base_ccy)
                                && TextUtils.equals(BrokerTradeConfig.currencyUsd, rateItem.ccy_code)
                                && rateItem.rate != null) {
                            hkd2Usd = rateItem.rate;
                        }
                        if (TextUtils.equals(BrokerTradeConfig.currencyHkd, rateItem.base_ccy)
                                && TextUtils.equals(BrokerTradeConfig.currencyCny, rateItem.ccy_code)
                                && rateItem.rate != null) {
                            hkd2Cny = rateItem.rate;
                        }
                    } catch (Exception e) {
                        AppLogger.error("计算市值盈亏", e);
                        return hashMap;
                    }
                }
                // mkt_all_pl and mkt_all_marketValue are divided by the HKD-to-requested-currency
                // rate, while the keys with the currency suffix are divided by "1" and stay in
                // HKD.
                hashMap.put("mkt_all_pl", DecimalMath.divideStrings(allPl, hkd2Currency, 3));
                hashMap.put("mkt_all_marketValue", DecimalMath.divideStrings(allMarketValue, hkd2Currency, 3));
                hashMap.put("mkt_all_marketValue_" + currency.toLowerCase(), DecimalMath.divideStrings(allMarketValue, "1", 3));
                hashMap.put("mkt_all_marketValue_hkd", DecimalMath.divideStrings(allMarketValue, "1", 3));
                hashMap.put("mkt_all_marketValue_usd", DecimalMath.divideStrings(allMarketValue, hkd2Usd, 3));
                hashMap.put("mkt_all_marketValue_cny", DecimalMath.divideStrings(allMarketValue, hkd2Cny, 3));
                hashMap.put("mkt_all_pl_" + currency.toLowerCase(), DecimalMath.divideStrings(allPl, "1", 3));
                hashMap.put("mkt_all_pl_hkd", DecimalMath.divideStrings(allPl, "1", 3));
                hashMap.put("mkt_all_pl_usd", DecimalMath.divideStrings(allPl, hkd2Usd, 3));
                hashMap.put("mkt_all_pl_cny", DecimalMath.divideStrings(allPl, hkd2Cny, 3));
                // Per-market figures are shown in each market's own currency: HK stays in HKD, US
                // is divided by the USD rate, and zht by the CNY rate.
                hashMap.put("mkt_hk_pl", DecimalMath.divideStrings(hkdPl, "1", 3));
                hashMap.put("mkt_usa_pl", DecimalMath.divideStrings(usdPl, hkd2Usd, 3));
                hashMap.put("mkt_zht_pl", DecimalMath.divideStrings(cnyPl, hkd2Cny, 3));
                hashMap.put("mkt_hk_marketValue", DecimalMath.divideStrings(hkdMarketValue, "1", 3));
                hashMap.put("mkt_usa_marketValue", DecimalMath.divideStrings(usdMarketValue, hkd2Usd, 3));
                hashMap.put("mkt_zht_marketValue", DecimalMath.divideStrings(cnyMarketValue, hkd2Cny, 3));
            }
            long delta = System.currentTimeMillis() - start;
            AppLogger.debug(from + ",计算市值盈亏 " + Thread.currentThread().getName() + "耗时:" + delta + "ms");
        } catch (Exception e) {
            AppLogger.error("计算市值盈亏", e);
        }
        return hashMap;
    }
}
