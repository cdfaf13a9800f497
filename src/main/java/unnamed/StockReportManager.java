/*
 * A process-wide singleton that sends stock report actions (praise, bullish and bearish votes,
 * comments and comment lists) to an IReportService. It keeps praised and unpraised symbols in
 * JPreferences. Each request method runs the service call through RxJavaUtils or as an AsyncTask
 * on the shared pool, then calls success when the response's m_result is 1 and fail otherwise.
 * Price info goes through MarketRDSRequestUtils instead and is wrapped into a ResponseStocksInfo.
 * initialize must run before the praise-set helpers, because it loads the sets and the preferences
 * they write to.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.evdevan.comm.listener.IOTaskCallBack;
import com.evdevan.comm.listener.UITaskCallBack;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.impl.IReportServiceImpl;
import com.evdevan.comm.service.reportService.request.RequestBullishBearish;
import com.evdevan.comm.service.reportService.request.RequestComment;
import com.evdevan.comm.service.reportService.request.RequestCommentList;
import com.evdevan.comm.service.reportService.request.RequestQueryBullishBearish;
import com.evdevan.comm.service.reportService.request.RequestReplyComment;
import com.evdevan.comm.service.reportService.request.RequestStockPraise;
import com.evdevan.comm.service.reportService.request.RequestStocksInfo;
import com.evdevan.comm.service.reportService.response.ResponseBullishBearish;
import com.evdevan.comm.service.reportService.response.ResponseComment;
import com.evdevan.comm.service.reportService.response.ResponseCommentList;
import com.evdevan.comm.service.reportService.response.ResponseStockPraise;
import com.evdevan.comm.service.reportService.response.ResponseStocksInfo;
import com.evdevan.comm.service.reportService.stockdata.IReportService;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.service.stockSocket.MarketRDSRequestUtils;

import java.util.HashSet;

public class StockReportManager {

    public IReportService reportService;
    /**
     * Created eagerly; initialize sets up this same object and returns it, so all callers share
     * one cache of symbols.
     */
    public static StockReportManager instance = new StockReportManager();
    public Context context;
    public HashSet<String> praisedStocks;
    public HashSet<String> unpraisedStocks;
    public JPreferences preferences;

    /**
     * Only the service is set here; context, preferences and the symbol sets stay null until
     * initialize runs.
     */
    public StockReportManager() {
        this.reportService = new IReportServiceImpl();
    }

    public static StockReportManager initialize(Context context) {
        // The context is replaced on every call, but preferences and the sets load only on the
        // first call, while preferences is still null.
        instance.context = context;
        if (instance.preferences == null) {
            instance.preferences = JPreferences.getInstance(context);
            // Each set is read from its stored key and defaults to empty. The add and remove
            // helpers change these same objects and write them back under the same keys.
            instance.praisedStocks = (HashSet<String>) instance.preferences.getStringSet("stock_praise", new HashSet<>());
            instance.unpraisedStocks = (HashSet<String>) instance.preferences.getStringSet("stock_unpraise", new HashSet<>());
        }
        return instance;
    }

    public void praiseStock(final RequestStockPraise praisedRequest, final ReqCallBack back) {
        // The first callback gets the response from the service, and the second receives it and
        // routes it by m_result.
        RxJavaUtils.doIOTaskUICallBack(new IOTaskCallBack<ResponseStockPraise>() {
            @Override
            public ResponseStockPraise doOnIOThread() {
                return reportService.stockPraise(praisedRequest);
            }
        }, new UITaskCallBack<ResponseStockPraise>() {
            @Override
            public void doOnUIThread(ResponseStockPraise result) {
                // 1 is the only success code; 0, negative numbers and every other value go to
                // fail.
                if (result.m_result == 1) {
                    back.success(result);
                } else {
                    back.fail(result);
                }
            }
        });
    }

    public void unpraiseStock(final RequestStockPraise request, final ReqCallBack callBack) {
        // AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread.
        // THREAD_POOL_EXECUTOR lets several requests run in parallel instead of waiting on the
        // default serial executor.
        new AsyncTask<Void, Void, ResponseStockPraise>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseStockPraise doInBackground(Void... params) {
                return reportService.stockUnPraise(request);
            }

            @Override
            protected void onPostExecute(ResponseStockPraise response) {
                super.onPostExecute(response);
                // The response is read directly, so the service must return a non-null object
                // here.
                if (response.m_result == 1) {
                    callBack.success(response);
                } else {
                    callBack.fail(response);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Follows the same pattern as unpraiseStock, but calls the bullish endpoint and passes the
     * response on unchanged.
     */
    public void requestBullish(final RequestBullishBearish request, final ReqCallBack callBack) {
        new AsyncTask<Void, Void, ResponseBullishBearish>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseBullishBearish doInBackground(Void... params) {
                ResponseBullishBearish response = reportService.bullish(request);
                int result = response.m_result;
                return response;
            }

            @Override
            protected void onPostExecute(ResponseBullishBearish response) {
                super.onPostExecute(response);
                if (response.m_result == 1) {
                    callBack.success(response);
                } else {
                    callBack.fail(response);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Mirrors requestBullish for the bearish endpoint, with the same request and response types.
     */
    public void requestBearish(final RequestBullishBearish request, final ReqCallBack callBack) {
        new AsyncTask<Void, Void, ResponseBullishBearish>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseBullishBearish doInBackground(Void... params) {
                ResponseBullishBearish response = reportService.bearish(request);
                int result = response.m_result;
                return response;
            }

            @Override
            protected void onPostExecute(ResponseBullishBearish response) {
                super.onPostExecute(response);
                if (response.m_result == 1) {
                    callBack.success(response);
                } else {
                    callBack.fail(response);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Posts a comment; both success and fail receive the ResponseComment.
     */
    public void requestComment(final RequestComment request, final ReqCallBack callBack) {
        new AsyncTask<Void, Void, ResponseComment>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseComment doInBackground(Void... params) {
                return reportService.comment(request);
            }

            @Override
            protected void onPostExecute(ResponseComment response) {
                super.onPostExecute(response);
                if (response.m_result == 1) {
                    callBack.success(response);
                } else {
                    callBack.fail(response);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A reply has its own request type but comes back as the same ResponseComment that
     * requestComment uses.
     */
    public void replyComment2(final RequestReplyComment request, final ReqCallBack callBack) {
        new AsyncTask<Void, Void, ResponseComment>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseComment doInBackground(Void... params) {
                return reportService.replyComment(request);
            }

            @Override
            protected void onPostExecute(ResponseComment response) {
                super.onPostExecute(response);
                if (response.m_result == 1) {
                    callBack.success(response);
                } else {
                    callBack.fail(response);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches comments for the request and passes the ResponseCommentList to the matching
     * callback.
     */
    public void queryCommentList2(final RequestCommentList request, final ReqCallBack callBack) {
        new AsyncTask<Void, Void, ResponseCommentList>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseCommentList doInBackground(Void... params) {
                return reportService.queryCommentList(request);
            }

            @Override
            protected void onPostExecute(ResponseCommentList response) {
                super.onPostExecute(response);
                if (response.m_result == 1) {
                    callBack.success(response);
                } else {
                    callBack.fail(response);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Calls the cancel endpoint with the same request type that requestBullish and requestBearish
     * take.
     */
    public void cancelBullishBearish2(final RequestBullishBearish request, final ReqCallBack callBack) {
        new AsyncTask<Void, Void, ResponseBullishBearish>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseBullishBearish doInBackground(Void... params) {
                ResponseBullishBearish response = reportService.cancelBullishBearish(request);
                int result = response.m_result;
                return response;
            }

            @Override
            protected void onPostExecute(ResponseBullishBearish response) {
                super.onPostExecute(response);
                if (response.m_result == 1) {
                    callBack.success(response);
                } else {
                    callBack.fail(response);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Queries with its own request type, and the answer comes back as a ResponseBullishBearish.
     */
    public void queryBullishBearish2(final RequestQueryBullishBearish request, final ReqCallBack callBack) {
        new AsyncTask<Void, Void, ResponseBullishBearish>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseBullishBearish doInBackground(Void... params) {
                return reportService.queryBullishBearish(request);
            }

            @Override
            protected void onPostExecute(ResponseBullishBearish response) {
                super.onPostExecute(response);
                if (response.m_result == 1) {
                    callBack.success(response);
                } else {
                    callBack.fail(response);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Each change is written to preferences at once. Adding a symbol that is already present
     * leaves the set as it is but still rewrites the key.
     */
    public void addPraised(String symbol) {
        praisedStocks.add(symbol);
        preferences.setStringSet("stock_praise", praisedStocks);
    }

    public void removePraised(String symbol) {
        praisedStocks.remove(symbol);
        preferences.setStringSet("stock_praise", praisedStocks);
    }

    /**
     * Unpraised symbols follow the same rule: update the set in memory, then persist it under
     * "stock_unpraise".
     */
    public void addUnpraised(String symbol) {
        unpraisedStocks.add(symbol);
        preferences.setStringSet("stock_unpraise", unpraisedStocks);
    }

    public void removeUnpraised(String symbol) {
        unpraisedStocks.remove(symbol);
        preferences.setStringSet("stock_unpraise", unpraisedStocks);
    }

    public void requestStocksInfo(RequestStocksInfo request, ReqCallBack callBack) {
        // Only the first item of m_items is sent, so the request needs at least one item; an empty
        // list throws IndexOutOfBoundsException.
        MarketRDSRequestUtils.INSTANCE.requestStockReportInfByRDS(request.m_items.get(0), responseStockIndex -> {

            ResponseStocksInfo response = new ResponseStocksInfo();

            if (responseStockIndex != null) {
                // A single StockInList holds the price, change and change ratio, each parsed by
                // JNumber.getFloat from the market fields.
                StockInList info = new StockInList();
                info.m_price = JNumber.getFloat(responseStockIndex.Nominal);
                info.m_chg = JNumber.getFloat(responseStockIndex.Ch);
                info.m_chgRatio = JNumber.getFloat(responseStockIndex.ChgPer);
                response.m_items.add(info);
                callBack.success(response);
            } else {
                // A null market answer is reported to fail with m_result set to -100.
                response.m_result = -100;
                callBack.fail(response);
            }
            // The lambda returns null; results reach the caller only through callBack.
            return null;
        });
    }
}
