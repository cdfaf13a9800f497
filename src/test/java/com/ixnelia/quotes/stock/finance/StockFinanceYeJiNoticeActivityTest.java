package com.ixnelia.quotes.stock.finance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.finance.ui.StockFinanceYeJiNoticeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The results-notice list of a stock (the finance tab's "more"): the first page shows 20 of the
 * stand-in's 23 board meetings, loading more adds the other 3; a stock with none shows the
 * empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class StockFinanceYeJiNoticeActivityTest {

    @Test
    public void listsTheNoticesPageByPage() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            for (int i = 0; i < 23; i++) {
                // Periods count down from 2026 Interim, purposes run Results 0 to Results 22, and
                // dates cycle through 2026-08-10 to 2026-08-19, so meeting i is easy to pick out.
                server.holdBoardMeeting("E00700", (2026 - i) + " Interim", "Results " + i, "2026-08-" + (10 + i % 10));
            }
            StockFinanceYeJiNoticeActivity page = open("E00700");
            // waitForRows can return a shorter list on timeout, hence the separate count check.
            RecyclerView rows = waitForRows(page, 20);
            assertEquals(20, rows.getAdapter().getItemCount());
            RecyclerView.ViewHolder first = rows.getAdapter().createViewHolder(rows, 0);
            rows.getAdapter().bindViewHolder(first, 0);
            assertEquals("2026 Interim", text(first.itemView, R.id.tv_yeji_period));
            assertEquals("Results 0", text(first.itemView, R.id.tv_yeji_purpose));
            // The first row shows meeting 0, the first one held, with i = 0 giving day 10.
            assertEquals("2026-08-10", text(first.itemView, R.id.tv_yeji_date));

            ((SmartRefreshLayout) ((View) page.findViewById(R.id.recycler_view).getParent())).autoLoadMore();
            assertEquals(23, waitForRows(page, 23).getAdapter().getItemCount());

            // E09988 has no meetings held; the loop stops once the empty text shows or the
            // deadline passes, and the asserts then check both views.
            BaseLoadingEmptyView none = open("E09988").mBinding.loadedView;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && none.getTvEmpty().getVisibility() != View.VISIBLE; ) {
                idle();
            }
            assertEquals(View.VISIBLE, none.getVisibility());
            assertEquals(View.VISIBLE, none.getTvEmpty().getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void loadingMoreAfterTheLastFullPageKeepsTheRows() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            for (int i = 0; i < 20; i++) {
                server.holdBoardMeeting("E00700", (2026 - i) + " Interim", "Results " + i, "2026-08-" + (10 + i % 10));
            }
            StockFinanceYeJiNoticeActivity page = open("E00700");
            waitForRows(page, 20);
            SmartRefreshLayout refresh = (SmartRefreshLayout) ((View) page.findViewById(R.id.recycler_view).getParent());
            refresh.autoLoadMore();
            // With exactly 20 held there is nothing more to arrive, so instead of waiting on a
            // condition the looper runs for a fixed two seconds.
            for (long until = System.currentTimeMillis() + 2000; System.currentTimeMillis() < until; ) {
                idle();
            }
            BaseLoadingEmptyView loaded = page.mBinding.loadedView;
            // The loaded view stays gone, so the empty view does not cover the 20 rows already
            // shown.
            assertEquals(View.GONE, loaded.getVisibility());
            assertEquals(20, waitForRows(page, 20).getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    private static StockFinanceYeJiNoticeActivity open(String code) {
        Activity finance = Robolectric.buildActivity(Activity.class).setup().get();
        StockFinanceYeJiNoticeActivity.Companion.intentMe(finance, new ItemBaseInfo(code, "Stock", ""));
        return Robolectric.buildActivity(StockFinanceYeJiNoticeActivity.class, shadowOf(finance).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView waitForRows(Activity page, int count) throws InterruptedException {
        RecyclerView rows = null;
        // Loops while the list is missing or has fewer than count rows. Each pass idles, then
        // rescans the outer recycler's children so the latest bound inner list is used; the result
        // is null if the list is never found.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (rows == null || rows.getAdapter().getItemCount() < count); ) {
            idle();
            RecyclerView outer = page.findViewById(R.id.recycler_view);
            for (int c = 0; c < outer.getChildCount(); c++) {
                RecyclerView inner = outer.getChildAt(c).findViewById(R.id.recycler_view_yeji);
                if (inner != null) rows = inner;
            }
        }
        return rows;
    }

    private static void idle() throws InterruptedException {
        // Sleeps 50 ms, then runs 100 ms of the main looper, so one call both waits and lets
        // posted work run.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
