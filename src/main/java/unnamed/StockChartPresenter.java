/*
 * Fetches chart data for the KLineSuccessListener view: requestKLine and requestTradingSignal
 * query StockDataRepository and report results through the view's callbacks. subscribeItemChannel
 * asks the stock socket manager for two channel subscriptions on a code. The socket manager is
 * taken once from the application-wide instance at construction.
 */
package unnamed;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.request.RequestReportAndKLine;
import com.evdevan.comm.service.reportService.request.RequestTradingSignal;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseTradingSignal;
import com.evdevan.comm.service.reportService.stockdata.TradeingSignal;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.module.base.mvp.BasePresenter;
import com.velverio.market.service.stockSocket.StockSocketManager;

import java.util.ArrayList;

public class StockChartPresenter implements BasePresenter {

    public KLineSuccessListener view;
    public final StockSocketManager socketManager;

    public StockChartPresenter(final KLineSuccessListener view) {
        this.view = view;
        this.socketManager = StockSocketManager.getInstance(BaseApplication.baseApplication);
    }

    public static KLineSuccessListener getView(StockChartPresenter presenter) {
        return presenter.view;
    }

    /**
     * The original request and isRefresh go back to the view with the response so it can tell
     * which load finished.
     */
    public void requestKLine(final RequestReportAndKLine request, final boolean isRefresh) {
        StockDataRepository.getInstance().queryKLine(request, new ReqCallBack() {
            @Override
            public void success(final Response response) {
                handleKLine((ResponseReportAndKLine) response);
            }

            public void handleKLine(final ResponseReportAndKLine response) {
                view.onKLineSuccess(response, request, isRefresh);
            }

            @Override
            public void fail(final Response errorResponse) {
                // On failure only the error response and the request's m_type are reported.
                view.onHttpKLineFailure(errorResponse, request.m_type);
            }
        });
    }

    public void requestTradingSignal(final String code) {
        final String date = JDate.getTodayDate();
        // The range starts at a fixed constant and ends at today's date from JDate.
        final RequestTradingSignal request = new RequestTradingSignal(code, "20150101", date);
        // The session is attached to the request before it is sent.
        JybApiUtils.putSession(BaseApplication.baseContext, request);
        StockDataRepository.getInstance().queryTradingSignal2(request, new ReqCallBack() {
            @Override
            public void success(final Response response) {
                handleSignal((ResponseTradingSignal) response);
            }

            public void handleSignal(final ResponseTradingSignal response) {
                final ArrayList<TradeingSignal> datas = response.m_datas;
                // A null or empty signal list notifies nobody, and fail is empty too, so the view
                // hears only of non-empty results.
                if (datas != null && datas.size() > 0) {
                    view.onHttpTradingSignalSuccess(response);
                }
            }

            @Override
            public void fail(final Response errorResponse) {
            }
        });
    }

    public void subscribeItemChannel(final String code) {
        if (socketManager != null) {
            // Two channel requests go out for the same code with different arguments; the second
            // is tagged "StockBigChartPresenter".
            socketManager.requestItemChannel(code, 0, 8);
            socketManager.requestItemChannel(code, 0, 200, "StockBigChartPresenter");
        }
    }

    /**
     * Empty: nothing is loaded on start; callers trigger each request themselves.
     */
    @Override
    public void start() {
    }
}
