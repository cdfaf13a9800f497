/*
 * Gives one shared TradeStockDataSource that forwards every call to a static delegate. The first
 * getInstance call creates a TradeRemoteRepository, runs its init, and only then creates the
 * proxy; later calls return the same proxy. Each forwarding method reads the delegate at call
 * time, so after reset every proxy, old or new, uses the new repository. The proxy adds no state
 * or checks of its own, and results and failures arrive through the callbacks handed to the
 * delegate.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.CallBack;
import com.fennoto.module.dataservice.http.request.Broker_RequestSearchStocks;

import java.util.HashMap;
import java.util.List;

public class StockServiceProxy implements TradeStockDataSource {

    public static StockServiceProxy instance;
    /**
     * This field is public and static, so every proxy shares it, and any code that assigns it
     * redirects all forwarding calls.
     */
    public static TradeStockDataSource delegate;

    public static StockServiceProxy getInstance() {
        // Creation happens under the class lock, so concurrent first calls build only one
        // delegate. The return reads the field after the lock is released.
        synchronized (StockServiceProxy.class) {
            if (instance == null) {
                delegate = new TradeRemoteRepository();
                delegate.init();
                instance = new StockServiceProxy();
            }
        }
        return instance;
    }

    /**
     * reset runs without the lock and does nothing before the first getInstance call. It does not
     * call release on the delegate it replaces.
     */
    public static void reset() {
        if (instance != null) {
            delegate = new TradeRemoteRepository();
            delegate.init();
            instance = new StockServiceProxy();
        }
    }

    @Override
    public void subscribeQuotes(StockServiceCallback cb) {
        delegate.subscribeQuotes(cb);
    }

    @Override
    public void requestQuoteDetail(String code, DataCallBack callback) {
        delegate.requestQuoteDetail(code, callback);
    }

    @Override
    public void cancelRequest(TradeResultCallback cb) {
        delegate.cancelRequest(cb);
    }

    @Override
    public void fetchMarketData(Context context, CallBack callback) {
        delegate.fetchMarketData(context, callback);
    }

    @Override
    public void queryWithParams(HashMap args, TradeResultCallback cb) {
        delegate.queryWithParams(args, cb);
    }

    @Override
    public void fetchStockList(List codeList, CallBack callback) {
        delegate.fetchStockList(codeList, callback);
    }

    @Override
    public void fetchIndexData(Context context, CallBack callback) {
        delegate.fetchIndexData(context, callback);
    }

    @Override
    public void init() {
    }

    @Override
    public void release() {
        // This releases the current delegate but leaves it and the singleton in place, so later
        // calls still go to it.
        delegate.release();
    }

    @Override
    public void searchStocks(Broker_RequestSearchStocks broker_requestSearchStocks, StockServiceCallback cb) {
        delegate.searchStocks(broker_requestSearchStocks, cb);
    }

    @Override
    public void unsubscribe(DataCallBack callback) {
        delegate.unsubscribe(callback);
    }

    @Override
    public void queryWithFilters(HashMap filters, TradeResultCallback cb) {
        delegate.queryWithFilters(filters, cb);
    }

    @Override
    public void fetchByCode(String code, CallBack callback) {
        delegate.fetchByCode(code, callback);
    }

    @Override
    public void fetchBrokerInfo(Context context, CallBack callback) {
        delegate.fetchBrokerInfo(context, callback);
    }

    @Override
    public void subscribeByCode(String code, StockServiceCallback cb) {
        delegate.subscribeByCode(code, cb);
    }

    @Override
    public void requestTrend(String code, DataCallBack callback) {
        delegate.requestTrend(code, callback);
    }

    @Override
    public void queryByName(String name, TradeResultCallback cb) {
        delegate.queryByName(name, cb);
    }

    @Override
    public void fetchAll(CallBack callback) {
        delegate.fetchAll(callback);
    }

    @Override
    public void subscribeSymbol(String symbol, StockServiceCallback cb) {
        delegate.subscribeSymbol(symbol, cb);
    }

    @Override
    public void requestUpdate(DataCallBack callback) {
        delegate.requestUpdate(callback);
    }

    @Override
    public void fetchRange(String start, String end, CallBack callback) {
        delegate.fetchRange(start, end, callback);
    }

    @Override
    public void fetchRangeBase(String start, String end, BaseCallBack callback) {
        delegate.fetchRangeBase(start, end, callback);
    }

    @Override
    public void requestHistory(String code, DataCallBack callback) {
        delegate.requestHistory(code, callback);
    }

    @Override
    public void refresh(DataCallBack callback) {
        delegate.refresh(callback);
    }

    @Override
    public void requestPair(String symbol, String exchange, DataCallBack callback) {
        delegate.requestPair(symbol, exchange, callback);
    }
}
