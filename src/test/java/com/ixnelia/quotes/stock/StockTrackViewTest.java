/*
 * Each test starts the market servers it needs, builds a StockTrackView on a plain Activity, gives
 * it a stock through setStockInfo, and then polls with idle() until rows appear or the
 * Waits.deadline() time passes. After that it reads the rows back through text(). The live-chart
 * tests first log MarketSocketService in: they store a user name, start FlashADActivity and wait
 * for isLogined(). They also put an ItemReport into the static
 * StockInfoCacheConfig.globalIemReport. Every finally block stops the servers it started even when
 * an assertion fails, and the live tests also clear that static field and close the socket
 * service.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;
import com.ixnelia.quotes.stock.view.StockTrackView;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The analysis tab's broker tracking: given a stock, its holding distribution lists the brokers
 * the stand-in holds it with, each with its part of the issued shares, under the brokers' total;
 * a span of days lists the brokers that added to (left) or cut (right) their holding over it; live,
 * today's buying and selling brokers fill the two columns.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTrackViewTest {

    @Test
    public void listsTheBrokersHoldingTheStock() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            StockTrackView track = new StockTrackView(stock);
            track.setStockInfo("E00700", "Tencent");
            LinearLayout brokers = track.findViewById(R.id.llBroker);
            // The wait relies on llBroker already holding a first child before the data arrives,
            // since getChildAt(0) is read on every round. It ends once that child carries a
            // tvBorkerName field, which means it has become a broker row.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && brokers.getChildAt(0).findViewById(R.id.tvBorkerName) == null; ) {
                idle();
            }
            assertEquals(1, brokers.getChildCount());
            View row = brokers.getChildAt(0);
            assertEquals("Harbour Securities", text(row, R.id.tvBorkerName));
            assertEquals("0.13%", text(row, R.id.tvBrokerValue));
            // With a single broker row, the asserted total line carries the same 0.13% as that
            // row.
            assertEquals("Brokers' total holding: 0.13%", text(track, R.id.chiguzongbili));
        } finally {
            server.stop();
        }
    }

    @Test
    public void fiveDaysListTheNetBuyers() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            StockTrackView track = new StockTrackView(stock);
            track.setStockInfo("E00700", "Tencent");
            // The click only switches the span. The list arrives asynchronously, so the loop below
            // waits for the left column to fill.
            track.findViewById(R.id.rbFiveDay).performClick();
            LinearLayout buyers = track.findViewById(R.id.leftLL);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && buyers.getChildCount() == 0; ) {
                idle();
            }
            assertEquals(1, buyers.getChildCount());
            assertEquals("Harbour Securities", text(buyers.getChildAt(0), R.id.brokerName));
            // The span's change is shown with three decimals (0.130%), while the holding rows in
            // the first test show two (0.13%).
            assertEquals("0.130%", text(buyers.getChildAt(0), R.id.chigu_biandong));
            // The right column is checked only after the left one has filled, so an empty right
            // column here is the span's result and not a list still loading.
            assertEquals(0, ((LinearLayout) track.findViewById(R.id.rightLL)).getChildCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void liveChartSplitsTodaysBuyersAndSellers() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // The quote is held on the RDS server before the app logs in, so it is already there
            // when the socket asks for it.
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Tencent", "HKD", 100, 380.0, 381.0, 385.0, 379.0, 383.0, 10_000_000L));
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // The loop ends on login or on the deadline. Nothing after it asserts the login, so a
            // failed login shows up as empty columns.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                idle();
            }
            ItemReport report = new ItemReport();
            report.zgb = "9200000000";
            // This is a static field that the view can read. It is set before the view is built
            // and given its stock, and it is reset in finally so later tests do not see it.
            StockInfoCacheConfig.globalIemReport = report;
            StockTrackView track = new StockTrackView(Robolectric.buildActivity(Activity.class).setup().get());
            track.setStockInfo("E00700", "Tencent");
            LinearLayout buyers = track.findViewById(R.id.leftLL);
            // Only the first buyer row is waited for. The seller column and tvMMDes are read right
            // after, so they must be filled in the same round as the buyers.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && buyers.getChildCount() == 0; ) {
                idle();
            }
            assertEquals(2, buyers.getChildCount());
            assertEquals("Harbour Securities", text(buyers.getChildAt(0), R.id.brokerName));
            LinearLayout sellers = track.findViewById(R.id.rightLL);
            assertEquals(1, sellers.getChildCount());
            assertEquals("Kowloon Brokerage", text(sellers.getChildAt(0), R.id.brokerName));
            assertEquals("Updated2026/12/14 16:00(listed brokers: 29.00%)", text(track, R.id.tvMMDes));
        } finally {
            StockInfoCacheConfig.globalIemReport = null;
            // The socket service obtained through getInstance() is closed before the server it
            // talks to is stopped.
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    /** Live again before a span's list arrives: the late list does not replace today's buyers and sellers. */
    @Test
    public void backToLiveKeepsTodaysChartWhenASpanArrivesLate() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Tencent", "HKD", 100, 380.0, 381.0, 385.0, 379.0, 383.0, 10_000_000L));
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                idle();
            }
            ItemReport report = new ItemReport();
            report.zgb = "9200000000";
            StockInfoCacheConfig.globalIemReport = report;
            StockTrackView track = new StockTrackView(Robolectric.buildActivity(Activity.class).setup().get());
            track.setStockInfo("E00700", "Tencent");
            LinearLayout buyers = track.findViewById(R.id.leftLL);
            LinearLayout sellers = track.findViewById(R.id.rightLL);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && buyers.getChildCount() == 0; ) {
                idle();
            }
            // Five-day and then live are clicked back to back with no idle() between them, so the
            // span's request is still unanswered when the live view returns.
            track.findViewById(R.id.rbFiveDay).performClick();
            track.findViewById(R.id.rbRealTime).performClick();
            // This waits until the HTTP server has logged a path ending in
            // GetBrokerHoldStockChangeRank, which shows that the span's request really went out
            // and that its reply can land after the switch back.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until
                    && server.requests().stream().noneMatch(r -> r.endsWith("/stockData/GetBrokerHoldStockChangeRank")); ) {
                idle();
            }
            // Ten more rounds, each about 50 ms asleep plus 100 ms of main-looper time, give the
            // late reply room to be handled before the columns are checked.
            for (int i = 0; i < 10; i++) {
                idle();
            }
            // These are the same counts and first buyer as before the two clicks, so the late span
            // list has not replaced the live columns.
            assertEquals(2, buyers.getChildCount());
            assertEquals("Harbour Securities", text(buyers.getChildAt(0), R.id.brokerName));
            assertEquals(1, sellers.getChildCount());
        } finally {
            StockInfoCacheConfig.globalIemReport = null;
            MarketSocketService.getInstance().close();
            rds.stop();
            server.stop();
        }
    }

    /**
     * The sleep lets the socket and HTTP threads deliver their replies. Advancing the paused main
     * looper by 100 ms then runs the callbacks they posted, including tasks delayed within that
     * window.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    /**
     * This throws a NullPointerException if the id is not under the view, and a ClassCastException
     * if the view found is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
