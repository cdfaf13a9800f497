/*
 * Logs the app's market socket service in against a locally started quote server, then hands a
 * HistoryFsPanel one past day's bar and polls until its time-sharing view holds data. Both waits
 * call idle() between checks until the Waits deadline, and the assert after each loop turns a
 * timeout into a plain failure. The finally block closes the singleton service and stops the
 * server whatever the assertions did.
 */
package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import unnamed.HistoryFsPanel;

/**
 * The K-line's history panel: a past day's bar opens that day's time-sharing line from the quote
 * stand-in, with the day's volume and average price.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryFsPanelTest {

    @Test
    public void pastDayLineComesFromTheQuoteServer() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            server.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 81.0, 90.0, 79.0, 88.0, 1000L));
            // The stored user name is set before FlashADActivity is built; the loop below then
            // waits for that startup to report a login.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                idle();
            }
            assertTrue(MarketSocketService.getInstance().isLogined());

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            View view = LayoutInflater.from(activity).inflate(R.layout.stock_kline_history_fs_panel, null);
            HistoryFsPanel panel = new HistoryFsPanel(activity, view);
            ItemBaseInfo info = new ItemBaseInfo("E09988", "Test Co", "");
            KLine_Unit day = new KLine_Unit();
            day.m_date = 20240105;
            day.m_shares = 2000;
            day.m_turnover = 170000;
            // The expected average follows from the bar: 170000 turnover over 2000 shares is 85.0,
            // the text junJia must show, and the date appears as the plain number 20240105.
            panel.loadData(info, day, false);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && panel.historyFSView.isOlEmpty(); ) {
                idle();
            }
            assertFalse(panel.historyFSView.isOlEmpty());
            assertEquals(View.GONE, panel.errorText.getVisibility());
            assertEquals("20240105", panel.historyDate.getText().toString());
            assertEquals("85.0", panel.junJia.getText().toString());
            // The server records the names of the requests it received, and loading the day must
            // have sent an ItemTimeSharingHistory request.
            assertTrue(server.quoteRequests().contains("ItemTimeSharingHistory"));
        } finally {
            // Closing the singleton service leaves no logged-in connection for a later test to
            // inherit.
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    private static void idle() throws InterruptedException {
        // Runs main-looper work due within 100 ms, then sleeps 50 ms of real time so threads off
        // the main looper can post their results before the next check.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
