/*
 * open() starts the page the way the app does, through the static start helper from a plain
 * activity, then builds the page from the intent that helper recorded. It polls until the adapter
 * for the chosen mode has rows. Each test then inflates rows through the adapter's getView and
 * reads them through their data bindings. Each test starts its own server and stops it in finally.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.databinding.StockHkBuyBackActivityItemBinding;
import com.ixnelia.quotes.databinding.StockHkChangeActivityItemBinding;
import com.ixnelia.quotes.stock.activity.StockF10BuyBackAndChangeActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * A Hong Kong stock's F10 "more" page: in equity-change mode it lists the server's share capital
 * changes (cause, issued and H shares, day, registered capital or "--"); in buy-back mode the
 * buy-back days newest first, with the shares bought back so far.
 */
@RunWith(RobolectricTestRunner.class)
public class StockF10BuyBackAndChangeActivityTest {

    /**
     * The same boolean chooses the page mode and which adapter to wait on: changeAdapter for true,
     * buyBackAdapter for false.
     */
    private static StockF10BuyBackAndChangeActivity open(boolean equityChanges) throws Exception {
        Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
        StockF10BuyBackAndChangeActivity.start(stock, "E00700", "mkt_hk", new ItemBaseInfo("E00700", "Tencent", ""), equityChanges);
        // getNextStartedActivity pops the intent that start() recorded, so the built page receives
        // exactly the extras start() put there.
        StockF10BuyBackAndChangeActivity page = Robolectric.buildActivity(StockF10BuyBackAndChangeActivity.class, shadowOf(stock).getNextStartedActivity()).setup().visible().get();
        BaseAdapter adapter = equityChanges ? page.changeAdapter : page.buyBackAdapter;
        // The wait ends as soon as any row exists. The exact counts asserted in the tests
        // therefore rely on a whole reply landing in one update.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && adapter.getCount() == 0; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        return page;
    }

    @Test
    public void listsTheEquityChanges() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            StockF10BuyBackAndChangeActivity page = open(true);
            assertEquals(3, page.changeAdapter.getCount());
            // The same header view, binding.j, reads "Change reason" in this mode and "Highest
            // price" in buy-back mode.
            assertEquals("Change reason", page.binding.j.getText().toString());
            assertEquals("Total shares", page.binding.c.b.getText().toString());
            // A null convertView makes the adapter inflate a fresh row with binding.f as its
            // parent; DataBindingUtil.getBinding then returns the binding attached to that row.
            StockHkChangeActivityItemBinding first = DataBindingUtil.getBinding(page.changeAdapter.getView(0, null, page.binding.f));
            assertEquals("Share award scheme", first.d.getText().toString());
            assertEquals("95.80×100M", first.e.getText().toString());
            assertEquals("2026/11/20", first.g.getText().toString());
            // The first change has no registered capital and shows "--", while the last row shows
            // a figure in the same ×100M format as the share counts.
            assertEquals("--", first.h.getText().toString());
            StockHkChangeActivityItemBinding last = DataBindingUtil.getBinding(page.changeAdapter.getView(2, null, page.binding.f));
            assertEquals("100.00×100M", last.h.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void listsTheBuyBacksNewestFirst() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            StockF10BuyBackAndChangeActivity page = open(false);
            // Row 0 is the newest buy-back; the share quantities use the ×10K unit.
            assertEquals(2, page.buyBackAdapter.getCount());
            assertEquals("Highest price", page.binding.j.getText().toString());
            StockHkBuyBackActivityItemBinding newest = DataBindingUtil.getBinding(page.buyBackAdapter.getView(0, null, page.binding.f));
            assertEquals("418.0", newest.tvName.getText().toString());
            assertEquals("120.00×10K", newest.tvChange.getText().toString());
            assertEquals("2026/12/08", newest.tvVolume.getText().toString());
            assertEquals("220.00×10K", newest.tvHigh.getText().toString());
            assertEquals("0.0230%", newest.tvLow.getText().toString());
        } finally {
            server.stop();
        }
    }
}
