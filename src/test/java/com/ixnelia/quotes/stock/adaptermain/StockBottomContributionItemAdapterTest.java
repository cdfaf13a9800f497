/*
 * Both servers are started. The RDS server holds the index, its three constituents and the index's
 * member list, and the socket then logs in through FlashADActivity. The page is opened from the
 * queued intent, and StockMainFragment is searched for on every polling round, including inside
 * child fragment managers, until its contributionAdapter holds the header and the three
 * constituents. names() scrolls the quote tab's RecyclerView to its end and reads the constituent
 * rows. header() finds the constituents' header, whose change column is clicked to reverse the
 * order.
 */
package com.ixnelia.quotes.stock.adaptermain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.StockMainFragment;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * An A-share index's page, opened as the app's index lists open it after the app's start: its quote tab ends with
 * the index's constituents (StockBottomContributionItemAdapter), asked from the quote socket and listed by change,
 * the largest rise first; the header's change column turns the order round.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBottomContributionItemAdapterTest {

    @Test
    public void anIndexsQuoteTabListsItsConstituentsByChangeAndTheHeaderReversesThem() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("B000300", "CSI 300", "CNY", 100, 3900.0, 3905.0, 3950.0, 3890.0, 3930.0, 900000L));
            rds.hold(new MarketRdsStandInServer.Stock("B600519", "Moutai", "CNY", 100, 1600.0, 1605.0, 1660.0, 1598.0, 1650.0, 3000L));
            rds.hold(new MarketRdsStandInServer.Stock("B601318", "Ping An", "CNY", 100, 50.0, 50.1, 50.2, 48.9, 49.0, 80000L));
            rds.hold(new MarketRdsStandInServer.Stock("A000001", "Ping An Bank", "CNY", 100, 10.0, 10.0, 10.3, 9.9, 10.1, 90000L));
            // The members are given in a different order from the one the list is expected to
            // show, so the asserted order comes from the page's own sorting.
            rds.holdIndex("B000300", Arrays.asList("B600519", "B601318", "A000001"));
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle();
            // The assertion stops the test here if the deadline passed without a login, instead of
            // later with an empty list.
            assertTrue(MarketSocketService.getInstance().isLogined());
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
            // This drains every intent queued by the start activity, so the next
            // getNextStartedActivity() returns the detail page's intent.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("B000300", "CSI 300", "I"));
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
            StockMainFragment tab = null;
            // Four items are the header plus three constituents. The fragment is searched for
            // again on each round because it may not be attached yet.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (tab == null || tab.contributionAdapter == null || tab.contributionAdapter.getItemCount() < 4); ) {
                idle();
                tab = find(page.getSupportFragmentManager().getFragments());
            }
            assertNotNull(tab);
            assertEquals(4, tab.contributionAdapter.getItemCount()); // the header and the three constituents
            assertEquals(Arrays.asList("Moutai", "Ping An Bank", "Ping An"), names(tab.recyclerView));

            // header() only finds rows that are on screen. It runs after names() has scrolled the
            // list to its end, which is where the header and constituents are.
            header(tab.recyclerView).findViewById(R.id.tv_zdf).performClick();
            // names() is read again each round and itself idles, so the re-sort is waited for
            // without a separate delay.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !names(tab.recyclerView).get(0).equals("Ping An"); ) idle();
            assertEquals(Arrays.asList("Ping An", "Ping An Bank", "Moutai"), names(tab.recyclerView));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    /** The constituents' names as the quote tab's list shows them, scrolled to its end. */
    private static List<String> names(RecyclerView list) throws InterruptedException {
        // Scrolling to the last item brings the constituents at the tab's end on screen. The
        // idle() lets the RecyclerView lay them out before its children are read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_stock_name);
            // Only rows with both a name and a code field count, so the header and any other rows
            // in the tab are left out.
            if (name != null && row.findViewById(R.id.tv_stock_code) != null) names.add(name.getText().toString());
        }
        return names;
    }

    private static View header(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first on-screen row containing index_sh_us is taken as the constituents' header.
            // If none is on screen an AssertionError is thrown.
            if (list.getChildAt(i).findViewById(R.id.index_sh_us) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no constituents' header");
    }

    private static StockMainFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof StockMainFragment) return (StockMainFragment) f;
            // getChildFragmentManager() throws IllegalStateException for a fragment that is not
            // attached to a host, so only added fragments are searched inside.
            if (f.isAdded()) {
                StockMainFragment inner = find(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        // A null return tells the caller's wait loop to keep polling.
        return null;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        // The sleep lets replies arrive on other threads, and the main looper is then advanced by
        // 100 ms so their callbacks run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
