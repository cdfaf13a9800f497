/*
 * One Robolectric test follows the broker-tracking view's more link to the broker holdings page
 * and checks that page's single row against the data a local MarketStandInServer serves. A
 * one-entry switch list is placed in MarketSpreadCache before the view is built. It is cleared in
 * finally, along with stopping the server, so later tests start without either. Results arrive
 * from background threads, so each wait loop sleeps and idles the main looper until a view
 * condition holds or Waits.deadline() passes.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.BrokerItemDataDetailActivity;
import com.ixnelia.quotes.stock.view.StockTrackView;
import com.pulltorefresh.library.PullToRefreshListView;
import com.velverio.market.Waits;
import com.velverio.market.service.newstockService.response.ResponseSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.MarketSpreadCache;

/**
 * The broker tracking's "more" (with the theme switch 10001 on) opens the brokers' holdings page of
 * the stock, which lists the stand-in's brokers holding it, with their part of the issued shares.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerItemDataDetailActivityTest {

    @Test
    public void moreListsTheBrokersHoldingTheStock() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        ResponseSwitch switches = new ResponseSwitch();
        switches.data = new ArrayList<>();
        ResponseSwitch.Data theme = new ResponseSwitch.Data();
        theme.code = "10001";
        theme.flag = 1;
        switches.data.add(theme);
        // This is set before StockTrackView is created, so the view reads the switch with flag 1
        // when it builds its more link.
        MarketSpreadCache.switchResponse = switches;
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            StockTrackView track = new StockTrackView(stock);
            track.setStockInfo("E00700", "Tencent");
            LinearLayout brokers = track.findViewById(R.id.llBroker);
            // The loop ends once the first broker row has a name view, which means the broker data
            // has been bound, or once the deadline passes.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && brokers.getChildAt(0).findViewById(R.id.tvBorkerName) == null; ) {
                idle();
            }
            track.findViewById(R.id.borker_showmore).performClick();
            // The application's shadow records activity starts made from any context, including
            // the view's own Activity.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(BrokerItemDataDetailActivity.class.getName(), started.getComponent().getClassName());

            BrokerItemDataDetailActivity page = Robolectric.buildActivity(BrokerItemDataDetailActivity.class, started).setup().get();
            ListView list = ((PullToRefreshListView) page.findViewById(R.id.recyclerView)).getRefreshableView();
            // The pull-to-refresh ListView wraps its adapter in a HeaderViewListAdapter, so data
            // rows are counted and built on the wrapped adapter, not the header-inclusive one.
            ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && rows.getCount() == 0; ) {
                idle();
            }
            // The served data has exactly one holding broker. Its row shows the name in
            // tvBrokerChange and the share of issued shares in tvBrokerValue as a percentage with
            // two decimals.
            assertEquals(1, rows.getCount());
            View row = rows.getView(0, null, list);
            assertEquals("Harbour Securities", ((TextView) row.findViewById(R.id.tvBrokerChange)).getText().toString());
            assertEquals("0.13%", ((TextView) row.findViewById(R.id.tvBrokerValue)).getText().toString());
            assertEquals(View.GONE, page.findViewById(R.id.rlEmpty).getVisibility());
        } finally {
            MarketSpreadCache.switchResponse = null;
            server.stop();
        }
    }

    /**
     * Sleeps first so background threads can post their results, then runs 100 ms of main-looper
     * time so posted and delayed tasks fire.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
