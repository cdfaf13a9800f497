/*
 * Declares every request the trade module can make for quotes, stock lists, searches and history.
 * Each method takes a callback that receives its result, through one of StockServiceCallback,
 * DataCallBack, TradeResultCallback, CallBack or BaseCallBack. The interface returns nothing
 * directly, so every result reaches its caller only through the callback passed in.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.CallBack;
import com.fennoto.module.dataservice.http.request.Broker_RequestSearchStocks;

import java.util.HashMap;
import java.util.List;

/**
 * The trade module's HTTP/RDS data source: StockServiceProxy hands each call to the one in use
 * (TradeRemoteRepository).
 */
public interface TradeStockDataSource {

    void subscribeQuotes(StockServiceCallback cb);

    void requestQuoteDetail(String code, DataCallBack callback);

    /**
     * Takes a TradeResultCallback rather than a code, so whatever identifies the request to cancel
     * comes from the callback object.
     */
    void cancelRequest(TradeResultCallback cb);

    void fetchMarketData(Context context, CallBack callback);

    /**
     * The argument map is a raw HashMap, so key and value types are not checked at compile time.
     */
    void queryWithParams(HashMap args, TradeResultCallback cb);

    void fetchStockList(List codeList, CallBack callback);

    void fetchIndexData(Context context, CallBack callback);

    void init();

    void release();

    void searchStocks(Broker_RequestSearchStocks broker_requestSearchStocks, StockServiceCallback cb);

    void unsubscribe(DataCallBack callback);

    void queryWithFilters(HashMap filters, TradeResultCallback cb);

    void fetchByCode(String code, CallBack callback);

    void fetchBrokerInfo(Context context, CallBack callback);

    void subscribeByCode(String code, StockServiceCallback cb);

    void requestTrend(String code, DataCallBack callback);

    void queryByName(String name, TradeResultCallback cb);

    void fetchAll(CallBack callback);

    void subscribeSymbol(String symbol, StockServiceCallback cb);

    void requestUpdate(DataCallBack callback);

    void fetchRange(String start, String end, CallBack callback);

    /**
     * Takes the same start and end arguments as fetchRange, but reports through a BaseCallBack
     * instead of a CallBack.
     */
    void fetchRangeBase(String start, String end, BaseCallBack callback);

    void requestHistory(String code, DataCallBack callback);

    void refresh(DataCallBack callback);

    /**
     * The only request here keyed by two strings, a symbol and an exchange.
     */
    void requestPair(String symbol, String exchange, DataCallBack callback);
}
