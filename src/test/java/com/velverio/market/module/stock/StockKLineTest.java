package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evdevan.comm.service.reportService.request.RequestReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseTradingSignal;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import unnamed.KLineSuccessListener;
import unnamed.StockChartPresenter;

/**
 * The stock chart's K-line request over HTTP (/jybapp/price/stock/kline): the presenter hands the
 * view the day bar and today's turnover of the stock the quote server holds, and the failure for
 * a stock it doesn't know.
 */
@RunWith(RobolectricTestRunner.class)
public class StockKLineTest {

    @Test
    public void dayKLineComesFromThePriceServer() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer quotes = MarketRdsStandInServer.start();
        try {
            http.useQuotes(quotes);
            quotes.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 81.0, 90.0, 79.0, 88.0, 1000L));
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);

            Object[] got = request("E09988");
            ResponseReportAndKLine kline = (ResponseReportAndKLine) got[0];
            assertNotNull(kline);
            // The message carries the result code and text, so a failed answer shows why there is
            // no bar.
            assertEquals(kline.m_result + " " + kline.m_msg, 1, kline.m_units.size());
            KLine_Unit bar = kline.m_units.get(0);
            assertEquals(81.0f, bar.m_open, 0.001f);
            assertEquals(90.0f, bar.m_high, 0.001f);
            assertEquals(79.0f, bar.m_low, 0.001f);
            assertEquals(88.0f, bar.m_close, 0.001f);
            assertEquals(1000.0, kline.todayBean.getZl(), 0.001);

            Object[] missing = request("E00001");
            assertEquals("day", missing[1]);
            assertEquals(0, ((Response) missing[0]).m_result);
        } finally {
            quotes.stop();
            http.stop();
        }
    }

    private Object[] request(String code) throws InterruptedException {
        // Slot 0 takes the response from either K-line callback, and slot 1 takes the type only on
        // failure; an array lets the anonymous listener write to it.
        final Object[] got = new Object[2];
        StockChartPresenter presenter = new StockChartPresenter(new KLineSuccessListener() {
            @Override
            public void onKLineSuccess(ResponseReportAndKLine response, RequestReportAndKLine requestParams, boolean fromCache) {
                got[0] = response;
            }

            @Override
            public void onHttpKLineFailure(Response response, String klineType) {
                got[0] = response;
                got[1] = klineType;
            }

            // The overview and trading-signal callbacks stay empty: they never set slot 0, so they
            // cannot end the wait.
            @Override
            public void onHttpOlFailure(Response response) {
            }

            @Override
            public void onHttpTradingSignalSuccess(ResponseTradingSignal response) {
            }
        });
        RequestReportAndKLine request = new RequestReportAndKLine();
        request.m_itemcode = code;
        request.m_type = "day";
        request.m_count = 100;
        presenter.requestKLine(request, true);
        // Polls until slot 0 is set or the deadline passes; on a timeout both slots stay null and
        // the caller's casts and asserts fail. Idling the main looper delivers callbacks posted
        // there, and the sleep gives network threads real time to answer.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && got[0] == null; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return got;
    }
}
