/*
 * Opens StockBrokerHoldDetailActivity with a broker name but no broker code. It then digs the
 * broker's daily holdings list out of a row of the page's outer RecyclerView and checks the first
 * bound row and the hint date. The nested list exists only once its outer row is laid out, so each
 * poll scrolls to that row and scans the attached children.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockBrokerHoldDetailActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * A broker's holding of a stock, opened with the broker's name only (as the analysis page's
 * track opens it): the page finds the broker's code in the stand-in's broker list and lists the
 * broker's daily holdings of the stock, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBrokerHoldDetailActivityTest {

    @Test
    public void listsTheBrokersDailyHoldings() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            // Only the broker name is passed; the argument before it is null.
            StockBrokerHoldDetailActivity.Companion.intentMe(stock, new ItemBaseInfo("E00700", "Tencent", ""), null, "Harbour Securities");
            StockBrokerHoldDetailActivity page = Robolectric.buildActivity(StockBrokerHoldDetailActivity.class, shadowOf(stock).getNextStartedActivity()).setup().get();
            RecyclerView rows = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (rows == null || rows.getAdapter().getItemCount() < 3); ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                RecyclerView outer = page.findViewById(R.id.recycler_view);
                // Scrolling to the last outer item brings the row holding the inner list into the
                // attached children; getChildAt sees only attached views.
                outer.scrollToPosition(outer.getAdapter().getItemCount() - 1);
                for (int c = 0; c < outer.getChildCount(); c++) {
                    // Each child is searched under the same id as the outer list, but only inside
                    // that child's subtree.
                    RecyclerView inner = outer.getChildAt(c).findViewById(R.id.recycler_view);
                    // If several children match, the last one scanned wins.
                    if (inner != null) rows = inner;
                }
            }
            // The loop stops at three or more rows, and this requires exactly three.
            assertEquals(3, rows.getAdapter().getItemCount());
            // View type 0 is assumed for the inner list's rows.
            RecyclerView.ViewHolder first = rows.getAdapter().createViewHolder(rows, 0);
            rows.getAdapter().bindViewHolder(first, 0);
            assertEquals("2026-12-14", text(first.itemView, R.id.tv_trade_date));
            assertEquals("383.33", text(first.itemView, R.id.tv_close_price));
            assertEquals("0.13%", text(first.itemView, R.id.tv_hold_ratio));
            // The hint shows the first row's trade date, written with slashes instead of dashes.
            assertEquals("2026/12/14", ((TextView) page.findViewById(R.id.tv_hint_spacer)).getText().toString());
        } finally {
            server.stop();
        }
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // row lacks it.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
