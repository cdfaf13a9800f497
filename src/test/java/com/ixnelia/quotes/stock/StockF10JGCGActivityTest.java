/*
 * Launches the holdings page from a plain activity with a running MarketStandInServer, waits
 * through waitFor for the first page of rows, then triggers load-more through
 * SmartRefreshLayout.autoLoadMore. The first test reads the top row's cells. The second records
 * adapter notifications to check that the next page arrives as an insertion below the rows already
 * shown. waitFor polls up to Waits.deadline() and then asserts the exact count.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockUsF10CgmxItemBinding;
import com.ixnelia.quotes.stock.activity.StockF10JGCGActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * A US stock's institutional holdings page lists the server's reports a page of 30 at a time,
 * newest first (date, institutions, shares, percent of the shares issued); pulling up adds the
 * next page.
 */
@RunWith(RobolectricTestRunner.class)
public class StockF10JGCGActivityTest {

    @Test
    public void listsTheReportsAndLoadsTheNextPage() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            StockF10JGCGActivity.launch(stock, "NAAPL", new ItemBaseInfo("NAAPL", "Apple", "US"));
            StockF10JGCGActivity page = Robolectric.buildActivity(StockF10JGCGActivity.class, shadowOf(stock).getNextStartedActivity()).setup().visible().get();
            RecyclerView list = page.findViewById(R.id.recyclerView);
            // 30 is the first page's size.
            waitFor(list, 30);
            StockUsF10CgmxItemBinding first = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
            // The date is formatted with slashes, and the share percentage has two decimals and a
            // percent sign.
            assertEquals("2026/09/30", first.textFirst.getText().toString());
            assertEquals("4000", first.textSecond.getText().toString());
            assertEquals("63.33%", first.textFourth.getText().toString());
            ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
            waitFor(list, 36);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theNextPageIsAddedBelowTheRowsShown() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            StockF10JGCGActivity.launch(stock, "NAAPL", new ItemBaseInfo("NAAPL", "Apple", "US"));
            StockF10JGCGActivity page = Robolectric.buildActivity(StockF10JGCGActivity.class, shadowOf(stock).getNextStartedActivity()).setup().visible().get();
            RecyclerView list = page.findViewById(R.id.recyclerView);
            waitFor(list, 30);
            // Notifications are recorded as strings in arrival order, so the assertion checks both
            // their kind and their sequence.
            List<String> told = new ArrayList<>();
            // The observer is registered after the first page lands, so only the load-more update
            // is recorded.
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int from, int count) {
                    told.add("changed " + from + "+" + count);
                }

                @Override
                public void onItemRangeInserted(int from, int count) {
                    told.add("inserted " + from + "+" + count);
                }
            });
            ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
            waitFor(list, 36);
            // onChanged is not overridden, so a full notifyDataSetChanged would go unrecorded. The
            // list must hold exactly one insertion of 6 rows at position 30 and no range change.
            assertEquals(Arrays.asList("inserted 30+6"), told);
        } finally {
            server.stop();
        }
    }

    /**
     * The adapter may not be attached yet when polling starts, so a null adapter counts as not
     * ready. The wait stops at rows or more, and the final equality also fails on overshoot.
     */
    private static void waitFor(RecyclerView list, int rows) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (list.getAdapter() == null || list.getAdapter().getItemCount() < rows); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
