/*
 * Wraps a socket manager fetched once at construction plus several HTTP lookups; each public
 * method is independent and results come back through the view's callbacks.
 * unregisterStockChannels also rewrites the shared MarketQuoteHelper.alertList and posts a
 * SubscribeUnregisterEvent on the default EventBus, so other subscribers learn of the change.
 */
package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.SubscribeUnregisterEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestTradingSignal;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.response.ResponseTradingSignal;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.RxJavaUtils;
import com.velverio.market.module.base.mvp.BasePresenter;
import com.velverio.market.service.newstockService.response.ResponseOpenAdvertisingState;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Manages socket channel subscriptions and HTTP lookups for a stock, reporting results to the
 * StockMarketView view.
 */
public class StockMarketPresenter implements BasePresenter {
    /**
     * Taken from the application-wide instance in the constructor; unregisterStockChannels checks
     * it for null before use.
     */
    public final StockSocketManager socketManager;
    public StockMarketView view;

    @Override
    public void start() {
    }

    public StockMarketPresenter(StockMarketView listener) {
        this.view = listener;
        this.socketManager = StockSocketManager.getInstance(BaseApplication.baseApplication);
    }

    public void unregisterStockChannels(String stockCode) {
        StockSocketManager stockSocketManager = this.socketManager;
        if (stockSocketManager != null) {
            // Every requestItemChannel call in this method passes 0 as its second argument; the
            // stock's own channel here is 8.
            stockSocketManager.requestItemChannel(stockCode, 0, 8);
            // alertList is cleared and refilled from pendingSnapList so it holds exactly the
            // pending codes, which then go out in one call with 6.
            if (MarketQuoteHelper.pendingSnapList != null && !MarketQuoteHelper.pendingSnapList.isEmpty()) {
                MarketQuoteHelper.alertList.clear();
                for (int i = 0; i < MarketQuoteHelper.pendingSnapList.size(); i++) {
                    MarketQuoteHelper.alertList.add(MarketQuoteHelper.pendingSnapList.get(i).code);
                }
                this.socketManager.requestItemChannel(MarketQuoteHelper.alertList, 0, 6);
            }
            // Channels 200 and 201 are only touched in full-tick mode; the first of these calls
            // also passes an extra string argument.
            if (FullTickConfig.isFullTick()) {
                this.socketManager.requestItemChannel(stockCode, 0, 200, "StockMainPresenter.unRegisterStockInfo");
                this.socketManager.requestItemChannel(stockCode, 0, 201);
            }
            // Codes for which ReportBase.isHK is true also get channel 13.
            if (ReportBase.isHK(stockCode)) {
                this.socketManager.requestItemChannel(stockCode, 0, 13);
            }
        }
        // The event is posted even when socketManager is null, so listeners hear of every call.
        EventBus.getDefault().post(new SubscribeUnregisterEvent());
    }

    public void requestTradingSignal(String stockCode) {
        // The request spans from a fixed start date up to today's date from JDate.
        RequestTradingSignal requestTradingSignal = new RequestTradingSignal(stockCode, "20150101", JDate.getTodayDate());
        JybApiUtils.putSession(BaseApplication.baseContext, requestTradingSignal);
        StockDataRepository.getInstance().queryTradingSignal2(requestTradingSignal, new ReqCallBack() {
            @Override
            public void fail(Response response) {
            }

            @Override
            public void success(Response response) {
                onTradingSignalLoaded((ResponseTradingSignal) response);
            }

            public void onTradingSignalLoaded(ResponseTradingSignal responseTradingSignal) {
                StockMarketPresenter.this.view.onHttpTradingSignalSuccess(responseTradingSignal);
            }
        });
    }

    public void requestReportInfo(String stockCode) {
        // The RDS request is fired without waiting for its outcome.
        RDSRequestUtils.getInstance().requestTenReportInfoByRDS(stockCode);
        // The view is then told of a failure at once with a fresh response whose result field is
        // 800, whatever the RDS request does.
        Response responseReportAndOL = new ResponseReportAndOL();
        responseReportAndOL.m_result = 800;
        this.view.onHttpOlFailure(responseReportAndOL);
    }

    public void loadAdvertisement(final String stockCode) {
        // The advertising request is sent only after a 500 ms delay.
        RxJavaUtils.delayTime(500L, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long value) {
                StockDataRepository.getInstance().requestOpenAdvertising(JybApiUtils.getRequestSmart(), stockCode, 1, new BaseCallBack<ResponseOpenAdvertisingState>() {
                    @Override
                    public void onFailure(int code, String message, String detail) {
                    }

                    @Override
                    public void onSuccess(ResponseOpenAdvertisingState responseOpenAdvertisingState) {
                        // Only a response with data and a non-empty URL reaches the view; anything
                        // else, including a failure, is dropped silently.
                        if (responseOpenAdvertisingState != null && responseOpenAdvertisingState.getData() != null && !TextUtils.isEmpty(responseOpenAdvertisingState.getData().getJYBH5Url())) {
                            StockMarketPresenter.this.view.onEvent(responseOpenAdvertisingState.getData().getJYBH5Url());
                        }
                    }
                });
            }
        });
    }
}
