package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.RequestStockFinance;
import com.evdevan.comm.service.newsService.RequestStockFundmental;
import com.evdevan.comm.service.newsService.RequestStockGd;
import com.evdevan.comm.service.newsService.ResponseStockFinance;
import com.evdevan.comm.service.newsService.ResponseStockFundmental;
import com.evdevan.comm.service.newsService.ResponseStockGd;
import com.evdevan.comm.service.newsService.impl.INewsServiceImpl;
import com.evdevan.comm.service.reportService.impl.IReportServiceImpl;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.request.RequestMarketHeadPage;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseMarketHeadPage;
import com.evdevan.comm.service.response.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The market pages' block-ranking and market head-page requests: each runs the report service's
 * call on a background thread and hands the response to the callback on the main thread
 * (success when m_result is 1); so do a stock's F10 profile, shareholder and finance summaries (the news
 * service's F10 calls, StockRequestManager in the first commit). It also keeps, per market and for this run, the last head page
 * and index list that the market pages showed.
 */
public class BlockSortRequester {

    private static BlockSortRequester instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, ResponseMarketHeadPage> headPages = new HashMap<>();
    private final Map<String, ArrayList> indexLists = new HashMap<>();

    private BlockSortRequester() {
    }

    public static synchronized BlockSortRequester getInstance(Context context) {
        if (instance == null) {
            instance = new BlockSortRequester();
        }
        return instance;
    }

    /** Disposing the returned task drops its response (the callback is not called). */
    public Disposable requestBlockSortInfo(final RequestBlockSortInfo request, final ReqCallBack<ResponseBlockSortInfo> callBack) {
        Task task = new Task();
        executor.execute(() -> deliver(task, IReportServiceImpl.getInstance().queryBlockSortInfo(request), callBack));
        return task;
    }

    public Disposable requestMarketHeadPage(final RequestMarketHeadPage request, final ReqCallBack<ResponseMarketHeadPage> callBack) {
        Task task = new Task();
        executor.execute(() -> deliver(task, IReportServiceImpl.getInstance().queryMarketHeadPage(request), callBack));
        return task;
    }

    /** The F10 shareholder summary of a stock (StockGdPresenter). */
    public Disposable request(final RequestStockGd request, final ReqCallBack<ResponseStockGd> callBack) {
        Task task = new Task();
        executor.execute(() -> deliver(task, new INewsServiceImpl().queryStockGd(request), callBack));
        return task;
    }

    /** The F10 finance summary of a stock (FinanceStockPresenter). */
    public Disposable requestStockFinance(final RequestStockFinance request, final ReqCallBack<ResponseStockFinance> callBack) {
        Task task = new Task();
        executor.execute(() -> deliver(task, new INewsServiceImpl().queryStockFinance(request), callBack));
        return task;
    }

    /** The F10 profile of a stock (StockDetailPresenter). */
    public Disposable requestStockFundamental(final RequestStockFundmental request, final ReqCallBack<ResponseStockFundmental> callBack) {
        Task task = new Task();
        executor.execute(() -> deliver(task, new INewsServiceImpl().queryStockFundmental(request), callBack));
        return task;
    }

    public synchronized void cacheHeadPage(String market, ResponseMarketHeadPage headPage) {
        headPages.put(market, headPage);
    }

    public synchronized ResponseMarketHeadPage getCachedHeadPage(String market) {
        return headPages.get(market);
    }

    public synchronized void cacheIndexList(String market, ArrayList indexList) {
        indexLists.put(market, indexList);
    }

    /** The market's last index list (cacheIndexList); empty when none was kept yet. */
    @SuppressWarnings("unchecked")
    public synchronized ArrayList<com.evdevan.comm.service.reportService.stockdata.StockInList> getCachedIndexList(String market) {
        ArrayList list = indexLists.get(market);
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    private <T extends Response> void deliver(final Task task, final T result, final ReqCallBack<T> callBack) {
        mainHandler.post(() -> {
            if (task.isDisposed()) {
                return;
            }
            if (result.m_result == 1) {
                callBack.success(result);
            } else {
                callBack.fail(result);
            }
        });
    }

    private static final class Task implements Disposable {
        private volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
