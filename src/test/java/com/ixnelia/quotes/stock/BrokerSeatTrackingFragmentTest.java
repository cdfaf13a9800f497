/*
 * Two Robolectric tests of the stock page's seat-tracking segment. The first logs in against a
 * local MarketRdsStandInServer holding seat moves for two stocks and opens the page for one of
 * them through intentMe. It polls until the seat table's RecyclerView has two rows, lays the rows
 * out at a fixed size, and gathers every non-empty TextView into one string to check order, labels
 * and the other stock's absence. It then opens a second page for a stock with no moves and reads
 * the table's empty view. The second test only checks that intentMe from the application context
 * produces an intent for the page.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.view.tableview.BaseTableRecycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;

/**
 * A stock page opened at its movement tab's seat segment (as a seat move opens it: the tab's title
 * and segment 1) tracks the brokers' moves in the stock that the quote server sends (RDS 11107,
 * seat tracking), the newest first, with the move's radar label; a stock without moves shows the
 * page's empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerSeatTrackingFragmentTest {

    @Test
    public void seatSegmentListsTheStocksSeatMoves() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // The server holds two moves for E09988 and one for E00700, so the E09988 page should
            // show exactly two rows, without 1234.
            server.holdSeatMove("E09988", 2345, "2026-12-14 10:09:00", 5, -1, 120_900L, 80.5);
            server.holdSeatMove("E00700", 1234, "2026-12-14 10:10:00", 5, -1, 1_000L, 388.0);
            server.holdSeatMove("E09988", 6789, "2026-12-14 10:30:00", 1, 1, 50_000L, 80.1);
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // Polls until the socket reports a login or the deadline passes; later asserts catch a
            // login that never came.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                idle();
            }
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E09988", "Test Co", ""));
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            StockDetailsViewPagerActivity.intentMe(from, 0, from.getString(R.string.market_yidong), stocks, 1);
            Intent started = shadowOf(from).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
            BaseTableRecycleView table = null;
            RecyclerView rows = null;
            // The table is looked up again on every pass because the fragment holding it may not
            // exist yet. The loop stops at two rows or at the deadline.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (rows == null || rows.getAdapter() == null || rows.getAdapter().getItemCount() < 2); ) {
                idle();
                table = page.findViewById(R.id.seat_tracking_table);
                rows = table == null ? null : table.getRecyclerViewItem();
            }
            assertNotNull(table);
            // Confirms the server received a request of type 11107 before the rows are read.
            assertTrue(server.requestTypes().contains(11107));
            assertEquals(2, rows.getAdapter().getItemCount());
            // RecyclerView attaches row views only during measure and layout, so without these two
            // calls the text walk would find no rows.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 2000);
            StringBuilder out = new StringBuilder();
            collect(rows, out);
            String text = out.toString();
            // newest first: the big sell order placed at 10:30 by 6789, then the big buy deal by 2345
            int sell = text.indexOf("6789"), buy = text.indexOf("2345");
            // Both numbers must appear, 6789 before 2345, and 1234 from the other stock must not
            // appear at all.
            assertTrue(text, sell >= 0 && sell < buy && !text.contains("1234"));
            assertTrue(text, text.contains("10:30:00") && text.contains("Big buy") && text.contains("Big order placed(Sell)"));

            // a stock without seat moves shows the page's empty text
            ArrayList<ItemBaseInfo> none = new ArrayList<>();
            none.add(new ItemBaseInfo("E00005", "No Moves Co", ""));
            StockDetailsViewPagerActivity.intentMe(from, 0, from.getString(R.string.market_yidong), none, 1);
            StockDetailsViewPagerActivity emptyPage = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
            String shown = "";
            // Polls until the empty view shows the no-data string. While the table is still null,
            // shown stays empty and the loop goes on.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !shown.contains(from.getString(R.string.zanwu_xiwei_zhuizong_data)); ) {
                idle();
                BaseTableRecycleView emptyTable = emptyPage.findViewById(R.id.seat_tracking_table);
                StringBuilder b = new StringBuilder();
                if (emptyTable != null) collect(emptyTable.getBaseLoadingEmptyView(), b);
                shown = b.toString();
            }
            assertTrue(shown, shown.contains(from.getString(R.string.zanwu_xiwei_zhuizong_data)));
        } finally {
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /** A seat move opened from outside a screen (the application's context) still opens the stock page at its movement tab. */
    @Test
    public void theMovementTabOpensFromOutsideAScreen() {
        ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
        stocks.add(new ItemBaseInfo("E09988", "Test Co", ""));
        Application app = RuntimeEnvironment.getApplication();
        // Started from the application rather than an Activity, the shadow still records an intent
        // aimed at the page.
        StockDetailsViewPagerActivity.intentMe(app, 0, app.getString(R.string.market_yidong), stocks, 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StockDetailsViewPagerActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * A depth-first walk that appends each non-empty TextView's text in brackets, giving for
     * example "[6789] [Big buy] ". Subclasses such as buttons count too.
     */
    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Runs 100 ms of main-looper time, then sleeps 50 ms so background threads can deliver.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
