package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockBrokerHoldListActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The broker holdings page, opened as the home menu opens it (no broker given), takes the first
 * broker of the stand-in's list and lists the stocks it holds, largest ratio change first; a click
 * on the change column's title lists them smallest change first.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBrokerHoldListActivityTest {

    @Test
    public void listsTheFirstBrokersHoldingsAndSortsOnClick() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity menu = Robolectric.buildActivity(Activity.class).setup().get(); // the screen the menu is on
            BaseRouteService.StockBrokerHoldListActivityIntentMe(menu, null, null, null);
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertNotNull(started);
            StockBrokerHoldListActivity page = Robolectric.buildActivity(StockBrokerHoldListActivity.class, started).setup().get();
            assertEquals("Harbour Securities", ((TextView) page.findViewById(R.id.tv_broker_name)).getText().toString());
            View row = firstRow(page, "Tencent");
            assertEquals("00700.HK", ((TextView) row.findViewById(R.id.tv_stock_code)).getText().toString());
            assertEquals("0.13%", ((TextView) row.findViewById(R.id.tv_hold)).getText().toString());
            ((RecyclerView) page.findViewById(R.id.recycler_view)).scrollToPosition(1); // the list's title row
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            page.findViewById(R.id.tv_title_right).performClick();
            assertEquals("-0.01%", ((TextView) firstRow(page, "Alibaba").findViewById(R.id.tv_change)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** Waits until the list's first row (bound by the page's list adapter) shows the stock (name). */
    private static View firstRow(StockBrokerHoldListActivity page, String name) throws Exception {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            RecyclerView outer = page.findViewById(R.id.recycler_view);
            outer.scrollToPosition(outer.getAdapter().getItemCount() - 1); // the list is the page's last section
            for (int c = 0; c < outer.getChildCount(); c++) {
                RecyclerView list = outer.getChildAt(c).findViewById(R.id.recycler_view);
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
                    list.getAdapter().bindViewHolder(holder, 0);
                    TextView stock = holder.itemView.findViewById(R.id.tv_stock_name);
                    if (name.contentEquals(stock.getText())) return holder.itemView;
                }
            }
        }
        throw new AssertionError("no row " + name);
    }
}
