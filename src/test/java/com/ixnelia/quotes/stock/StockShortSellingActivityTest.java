/*
 * Drives the daily short-selling page against a MarketStandInServer that is started per test and
 * stopped in a finally block. open() configures a StockShortSellingChartView inside a bare
 * activity, clicks its detail button and builds StockShortSellingActivity from the intent that
 * click starts. Each test then polls with idle() until the list has rows or Waits.deadline()
 * passes, and reads the first row through cell(). The daily test also taps the chart and expects
 * the landscape chart page to be started.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockShortSellingActivity;
import com.ixnelia.quotes.stock.activity.StockShortSellingLandscapeActivity;
import com.ixnelia.quotes.stock.view.StockShortSellingChartView;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The short-selling chart block's detail link (as the stock's analysis tab shows the block) opens
 * the daily short selling page, which lists the stand-in's trading days newest first; a tap on
 * its chart opens the chart sideways. The short position page lists the reported positions.
 */
@RunWith(RobolectricTestRunner.class)
public class StockShortSellingActivityTest {

    @Test
    public void detailLinkListsTheDailyShortSellingAndTheChartTurnsSideways() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            StockShortSellingActivity page = open(false);
            RecyclerView list = page.findViewById(R.id.ss_list);
            // The loop ends once an adapter with at least one row exists or the deadline passes;
            // on timeout the assertions below fail.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); ) {
                idle();
            }
            // The first row is the newest trading day, so its date is the server's latest day.
            assertEquals(5, list.getAdapter().getItemCount());
            assertEquals("2026/12/14", cell(list, R.id.ss_row_date));
            // 2.2M of the 11M shares traded were sold short
            assertEquals("20%", cell(list, R.id.ss_row_ratio));

            StockShortSellingChartView chart = page.findViewById(R.id.stockDiagramShortSellingChartView);
            // A tap is built from a down and an up at the same point 50 ms apart, and both events
            // share the down time t, as one gesture's events must.
            long t = SystemClock.uptimeMillis();
            chart.mBinding.chartView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
            chart.mBinding.chartView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
            // One second of main-looper time is run so that any work the tap posted, delayed or
            // not, executes before the started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            // The intent is read from the application's shadow rather than the page's, so it is
            // caught whichever context started the landscape page.
            Intent sideways = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(StockShortSellingLandscapeActivity.class.getName(), sideways.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void shortPositionsAreTheReportedDays() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // Passing true selects the short position list instead of the daily short selling
            // list.
            StockShortSellingActivity page = open(true);
            RecyclerView list = page.findViewById(R.id.ss_list);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); ) {
                idle();
            }
            // The one reported position held, 12/11
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("2026/12/11", cell(list, R.id.ss_row_date));
        } finally {
            server.stop();
        }
    }

    /**
     * shortPosition picks the positions list over the daily list; the other two config flags stay
     * false. The ItemBaseInfo carries only code and name. The class-name assertion pins that the
     * detail click starts StockShortSellingActivity, and the activity is then built from that same
     * intent, so it receives exactly the extras the click put there.
     */
    private static StockShortSellingActivity open(boolean shortPosition) throws Exception {
        Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
        StockShortSellingChartView block = new StockShortSellingChartView(stock, null);
        ItemBaseInfo info = new ItemBaseInfo();
        info.m_itemcode = "E00700";
        info.m_name = "Tencent";
        block.setShortSellingTypeConfig(shortPosition, false, info, false);
        block.mBinding.detailButton.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StockShortSellingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(StockShortSellingActivity.class, started).setup().get();
    }

    /**
     * Creates and binds a fresh holder for position 0 instead of reading laid-out children, so the
     * first row can be read even if the RecyclerView was never laid out. Raw types are used
     * because the adapter's holder type is unknown here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String cell(RecyclerView list, int id) {
        RecyclerView.Adapter rows = list.getAdapter();
        RecyclerView.ViewHolder first = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(first, 0);
        return ((TextView) first.itemView.findViewById(id)).getText().toString();
    }

    /**
     * The real-time sleep gives the server and any background threads time to answer; the 100 ms
     * of main-looper time then delivers the callbacks they posted.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
