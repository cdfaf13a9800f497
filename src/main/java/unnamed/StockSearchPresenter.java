/*
 * Drives stock search for the trade order screens in three ways: a remote search through
 * StockServiceProxy, a local database search used when the remote call fails, and a search history
 * kept in ACache. Results from every source pass through deliverResults. On the "HistroyOrder"
 * page it filters them by the stored market, then hands them to the view. pageType, fixed at
 * construction, sets the markets request parameter and decides whether a selected stock goes
 * straight to the view or out on the EventBus. setMarket must run before results reach
 * deliverResults on the history-order page.
 */
package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.db.database.SearchStockDBHelper;
import com.evdevan.comm.service.reportService.response.ResponseSearchStocks;
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo;
import com.evdevan.comm.utils.ACache;
import com.fennoto.module.dataservice.http.request.Broker_RequestSearchStocks;
import com.fennoto.module.dataservice.http.request.TradeRequestComParams;
import com.fennoto.module.dataservice.http.response.SearchStocksResponse;
import com.fennoto.module.tradecomm.bean.local.StockSearchItem;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class StockSearchPresenter extends BaseStockSearchPresenter {
    /**
     * Set only through setMarket. The market parameter of searchStocks shadows this field.
     * deliverResults calls market.equals on the "HistroyOrder" page, so the field must be non-null
     * there.
     */
    public String market ;
    public StockSearchPresenter(StockSearchView view, String pageType) {
        super(view, pageType);
    }

    @Override
    public void searchStocks(String market, final String keyword) {
        // An empty keyword ends the search without touching the view, so earlier results stay on
        // screen.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // An empty market is only logged; the search still goes on to the support check.
        if (TextUtils.isEmpty(market)){
            AppLogger.log("http接口 股票搜索 marketCode 为空");
        }
        // Markets that fail the check go to the onUnsupportedSearch hook instead of this request.
        if (!isSupportedMarket(market,keyword)){
            onUnsupportedSearch(market,keyword);
            return;
        }

        Broker_RequestSearchStocks searchStocksReq = new Broker_RequestSearchStocks();
        // Session fields are added to the request before the search fields are filled in.
        TradeRequestComParams.putSession(searchStocksReq);
        String key = "" + keyword;
        searchStocksReq.m_markets = getMarketsParam(market);
        searchStocksReq.m_key = key;
        searchStocksReq.m_lang = LanguageUtils.getLanguage();
        //添加筛选   类型
        searchStocksReq.sectype = getSectype(market);
        searchStocksReq.timeout = 5000;
        // The callback runs later, so keyword and market are captured for use in both outcomes.
        StockServiceProxy.getInstance().searchStocks(searchStocksReq, new StockServiceCallback<SearchStocksResponse>() {
            @Override
            public void success(SearchStocksResponse result) {
                handleResponse(result);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // On failure the view first switches to its empty state. The local database search
                // then runs and may replace that state with content.
                AppLogger.log("http接口 股票搜索失败:"+errorCode+","+message);
                view.showEmptyView(true);
                searchLocalStocks( market, keyword);
            }

            public void handleResponse(SearchStocksResponse searchStocksRespFromService) {
                // A null response or a null list still delivers an empty list, so the shown
                // results are replaced in every case.
                ArrayList<StockSearchItem> searchItems = new ArrayList<>();
                if (searchStocksRespFromService != null && searchStocksRespFromService.stockInfos != null) {
                    // The empty or content view is chosen from the raw server count. This happens
                    // before the history-order filter in deliverResults, which may drop items.
                    if (searchStocksRespFromService.stockInfos.size() == 0) {
                        view.showEmptyView(true);
                    } else {
                        view.showContentView(true);
                    }

                    for (SearchStocksResponse.StockInfo searchStocksRespFromService_StockInfo : searchStocksRespFromService.stockInfos) {
                        StockSearchItem info = new StockSearchItem();
                        info.stockName = searchStocksRespFromService_StockInfo.m_name;
                        info.stockCode_jyb = searchStocksRespFromService_StockInfo.m_jybstockCode;
                        // Each entry's market, bare code and suffixed code all come from the one
                        // code string the server returns.
                        info.marketCode = MarketCodeUtils.getMarketByCode(info.stockCode_jyb);
                        info.stockCode_cms = MarketCodeUtils.stripMarketPrefix(searchStocksRespFromService_StockInfo.m_jybstockCode);
                        info.stockCode_suffix = MarketCodeUtils.appendMarketSuffix(info.stockCode_cms, info.marketCode);
                        searchItems.add(info);
                    }

                } else {
                    view.showEmptyView(true);
                }
                deliverResults(keyword, searchItems);

            }
        });
    }
    /**
     * Empty hook called when isSupportedMarket rejects a market; subclasses can override it to
     * search another way.
     */
    public void onUnsupportedSearch(String market, String searchKey) {
    }
    @Override
    public void clearSearchHistory() {
        // Delivering an empty list under an empty key clears the shown history once the cache
        // entry is gone.
        ACache.get(BaseApplication.context_language).remove(cacheKey);
        deliverResults("", new ArrayList<StockSearchItem>());
    }

    @Override
    public void addToSearchHistory(final StockSearchItem item) {
        // The cache read-modify-write runs as an IO task. The selection dispatch below runs at
        // once and does not wait for it.
        RxTaskUtils.subscribeIoWithDefaultError(new IoTask<Void>(null) {
            @Override
            public void onResult(Void param) {
                ArrayList<StockSearchItem> stockSearchItems = new ArrayList<StockSearchItem>();
                Object simpleArrayListFormCache = ACache.get(BaseApplication.context_language).getAsObject(cacheKey);
                if (simpleArrayListFormCache != null) {
                    stockSearchItems = (ArrayList<StockSearchItem>) simpleArrayListFormCache;
                }
                // remove the exist item.
                ArrayList<StockSearchItem> needRemoveItems = new ArrayList<StockSearchItem>();
                // Entries are matched on stockCode_cms alone, so re-adding a stock moves it to the
                // head instead of duplicating it.
                for (int i = 0; i < stockSearchItems.size(); i++) {
                    // if the item is equal.
                    if (stockSearchItems.get(i).stockCode_cms.equals(item.stockCode_cms)) {
                        needRemoveItems.add(stockSearchItems.get(i));
                    }
                }
                stockSearchItems.removeAll(needRemoveItems);

                // Limits the history to 30 entries. If 30 or more remain after de-duplication, the
                // entry at index 29 is dropped. With 30 stored, that leaves 29, and the insert at
                // the head brings the count back to 30.
                int nMax = 30;
                try {
                    if (stockSearchItems.size() >= nMax) {
                        stockSearchItems.remove(nMax - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // add to head.
                stockSearchItems.add(0, item);
                // The whole list is written back under cacheKey with a save time of 10000 * 3000 =
                // 30,000,000.
                ACache.get(BaseApplication.context_language).put(cacheKey, stockSearchItems, 10000 * 3000);
            }
        });
        // On the "orderPage" page the view receives the stock directly. Elsewhere the stock is
        // wrapped in a StockSearchItemHolder and posted on the EventBus.
        if(TextUtils.equals(pageType,"orderPage")){
            
            view.onStockSelected(item);
            return;
        }
        EventBus.getDefault().post(new StockSearchItemHolder(item));
    }

    @Override
    public void setMarket(String market) {
        this.market=market;
    }

    @Override
    public void loadSearchHistory() {
        // A missing cache entry yields an empty list, so the view always receives a list, shown
        // under an empty key.
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, ArrayList<StockSearchItem>>(null) {
            @Override
            public ArrayList<StockSearchItem> process(Object param) {
                // load from acache
                Object stockSearchItemsObj = ACache.get(BaseApplication.context_language).getAsObject(cacheKey);
                ArrayList<StockSearchItem> stockSearchItems = new ArrayList<StockSearchItem>();
                if (stockSearchItemsObj != null) {
                    return (ArrayList<StockSearchItem>) stockSearchItemsObj;
                }
                return stockSearchItems;
            }

            @Override
            public void onResult(ArrayList<StockSearchItem> result) {
                deliverResults("", result);
            }
        });
    }
    public String getMarketsParam(String market){
        // The history-order page sends one letter for the given market: marketHk gives "E",
        // marketUsa gives "N", any China market gives "A", and anything else gives an empty
        // string.
        if (TextUtils.equals(pageType,"HistroyOrder")){
            if (TextUtils.equals(market,BrokerTradeConfig.marketHk)){
                return "E";
            }else if (TextUtils.equals(market,BrokerTradeConfig.marketUsa)){
                return "N";
            }else if (MarketCodeUtils.isAnyChinaMarket(market)){
                //沪深港 全逻辑转化为规定市场
                return "A";
            }
            return "";
        }
        StringBuilder markets=new StringBuilder();
        // Other pages build the parameter from the configured hkTradeTypes, adding each letter
        // once in the order first met. For example, marketHk, marketHgt, marketSgt gives "EA".
        String[] hkTradeTypes = TradeOrderConfig.getDefaultInstance().hkTradeTypes;
        for (int i = 0; i < hkTradeTypes.length; i++) {
            String hkTradeType = hkTradeTypes[i];
            if (TextUtils.equals(hkTradeType,BrokerTradeConfig.marketHk)){
                if (!markets.toString().contains("E"))
                    markets.append("E");
            } else if (TextUtils.equals(hkTradeType,BrokerTradeConfig.marketUsa)){
                if (!markets.toString().contains("N"))
                    markets.append("N");
            }else if (TextUtils.equals(hkTradeType,BrokerTradeConfig.marketHgt) ||TextUtils.equals(hkTradeType,BrokerTradeConfig.marketSgt)){
                if (!markets.toString().contains("A"))
                    markets.append("A");
            } 
        }
        return markets.toString();
    }

    public void searchLocalStocks(String marketCode,String searchKey){
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, ResponseSearchStocks>(null) {
            @Override
            public ResponseSearchStocks process(Object param) {
                // The database query runs off the main thread; its result arrives in onResult.
                return SearchStockDBHelper.queryStockResult(searchKey, false);
            }

            @Override
            public void onResult(ResponseSearchStocks item) {
                // Local results are mapped the same way as remote ones. A null result instead
                // delivers an empty list and shows a no-match toast.
                if (item!=null&&item.m_items!=null){
                    ArrayList<StockSearchItem> searchItems = new ArrayList<>();
                    for (ItemSearchInfo itemSearchInfo : item.m_items) {
                        StockSearchItem info = new StockSearchItem();
                        info.stockName = itemSearchInfo.m_name;
                        info.stockCode_jyb = itemSearchInfo.m_itemcode;
                        info.marketCode = MarketCodeUtils.getMarketByCode(info.stockCode_jyb);
                        info.stockCode_cms = MarketCodeUtils.stripMarketPrefix(itemSearchInfo.m_itemcode);
                        info.stockCode_suffix = MarketCodeUtils.appendMarketSuffix(info.stockCode_cms, info.marketCode);
                        searchItems.add(info);
                    }
                    if (item.m_items.size() == 0) {
                        view.showEmptyView(true);
                    } else {
                        view.showContentView(true);
                    }
                    deliverResults(searchKey, searchItems);
                }else {
                    ArrayList<StockSearchItem> searchItems = new ArrayList<>();
                    deliverResults(searchKey, searchItems);
                    view.showToastString(ResourceUtils.getString2(R.string.btrade_wupipeigupiao));
                }
            }
        });
    }
    public String getSectype(String market) {
        StringBuilder sb = new StringBuilder();
        // A security-type filter is sent only when showPriceHint is set. Otherwise, or for a
        // market not listed, the value is an empty string. For example, marketSza gives "A_A-A"
        // and marketShb gives "A_B-B".
        if (TradeOrderConfig.getDefaultInstance().showPriceHint) {
            if (TextUtils.equals(market, BrokerTradeConfig.marketSgt)||
                    TextUtils.equals(market, BrokerTradeConfig.marketSza)){
                sb.append("A_A-A");
            } else if (TextUtils.equals(market, BrokerTradeConfig.marketHgt)||
                    TextUtils.equals(market, BrokerTradeConfig.marketSha)){
                sb.append("A_B-A");
            } else if (TextUtils.equals(market, BrokerTradeConfig.marketSzb)){
                sb.append("A_A-B");
            } else if (TextUtils.equals(market, BrokerTradeConfig.marketShb)){
                sb.append("A_B-B");
            }
        }
        return sb.toString();
    }

    public void deliverResults(String key, ArrayList<StockSearchItem> items){
        // On the history-order page, a China-market item passes when the stored market is
        // marketCn. Any other item passes only if its market code equals the stored market. A null
        // list skips the filter and goes to the view as is.
        if (TextUtils.equals(pageType,"HistroyOrder")&&items!=null){
            ArrayList<StockSearchItem> arrayList = new ArrayList<>();
            for (int i=0;i<items.size();i++){
                StockSearchItem stockSearchItem = items.get(i);
                if (MarketCodeUtils.isAnyChinaMarket(stockSearchItem.marketCode)&&market.equals(BrokerTradeConfig.marketCn)){
                    arrayList.add(stockSearchItem);
                } else  if (TextUtils.equals(stockSearchItem.marketCode,market)){
                    arrayList.add(stockSearchItem);
                }
            }
            view.showSearchResults(key,arrayList );
        }else {
            view.showSearchResults(key,items );
        }
    }

    public boolean isSupportedMarket(String market,String searchKey){
        
        // The decision rests on MarketCodeUtils.isSupportedMarket, and each rejection is logged.
        if (!MarketCodeUtils.isSupportedMarket(market)){
            AppLogger.log(" 不是港美A股票 使用其他搜索接口");
            return false;
        }
        return true;
    }
}
