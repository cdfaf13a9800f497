package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.stockSocket.MarketRDSRequestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import standin.MarketRdsStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * The stock page's RDS requests (MarketRDSRequestUtils): the price header's report and time-sharing
 * line of a held stock, and the market's exchange rates, from the quote stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StockRdsRequestTest {

    @Test
    public void reportAndRatesComeFromTheQuoteServer() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // The held stock's previous close is 80 and its latest price 88, which give the
            // asserted change of (88 − 80) / 80 × 100 = 10 percent.
            server.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 81.0, 90.0, 79.0, 88.0, 1000L));
            server.holdRate("USD", 7.75);
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // The requests wait for the login, and the assert after the loop makes a timeout fail
            // here rather than in the reads below.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                idle();
            }
            assertTrue(MarketSocketService.getInstance().isLogined());

            ResponseReportAndOL reportAndOL = new ResponseReportAndOL();
            // Passed with an empty ItemBaseInfo, which the answer must carry back with the
            // requested code.
            reportAndOL.m_itemBaseInfo = new ItemBaseInfo();
            ResponseReportAndOL[] got = new ResponseReportAndOL[1];
            // The callbacks are Kotlin functions, so each lambda returns Unit.INSTANCE; a one-slot
            // array is a holder the lambda may write to.
            MarketRDSRequestUtils.INSTANCE.getStockInfoAndOLData("E09988", reportAndOL, r -> {
                got[0] = r;
                return Unit.INSTANCE;
            });
            boolean[] rates = new boolean[1];
            // Only whether this callback ran is recorded; the rates themselves are checked on
            // MarketQuoteHelper's static fields.
            MarketRDSRequestUtils.INSTANCE.requestMarketDynamicByRDS("E09988", u -> {
                rates[0] = true;
                return Unit.INSTANCE;
            });
            // Waits for both callbacks, since they may arrive in either order.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (got[0] == null || !rates[0]); ) {
                idle();
            }
            assertNotNull("a report (the stand-in saw " + server.quoteRequests() + ", logins " + server.loggedInAccounts() + ")", got[0]);
            assertEquals(88f, got[0].m_report.m_nominal, 0.001f);
            assertEquals(80f, got[0].m_report.m_prevclose, 0.001f);
            assertEquals(10f, got[0].m_report.m_chgPer, 0.001f);
            assertEquals("E09988", got[0].m_itemBaseInfo.m_itemcode);
            assertEquals(4, got[0].m_ol.m_units.size());
            // 7.75 is the USD rate held above.
            assertEquals(7.75f, MarketQuoteHelper.pendingPrice, 0.001f);
            assertEquals(1.08f, MarketQuoteHelper.cnyHkdRate, 0.001f);
        } finally {
            // Closed so the logged-in singleton does not carry over into the next test.
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    @Test
    public void aTurnoverWithNoUnitLetterKeepsItsAmount() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // the stand-in sends the turnover as a plain number: 1000 shares at the day's mean price, 84.5
            server.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 81.0, 90.0, 79.0, 88.0, 1000L));
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                idle();
            }
            ResponseReportAndOL reportAndOL = new ResponseReportAndOL();
            reportAndOL.m_itemBaseInfo = new ItemBaseInfo();
            ResponseReportAndOL[] got = new ResponseReportAndOL[1];
            MarketRDSRequestUtils.INSTANCE.getStockInfoAndOLData("E09988", reportAndOL, r -> {
                got[0] = r;
                return Unit.INSTANCE;
            });
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && got[0] == null; ) {
                idle();
            }
            assertNotNull("a report", got[0]);
            // 84.5 is the mean of the held open, high, low and close, (81 + 90 + 79 + 88) / 4, and
            // 1000 × 84.5 = 84500 must come through unscaled.
            assertEquals(84500d, got[0].m_report.m_turnover, 0.001);
        } finally {
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /**
     * Same pump as in the other tests: one 100 ms shadow-clock idle of the main looper, then 50 ms
     * of real sleep.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
