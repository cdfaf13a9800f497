/*
 * Opens a SPAC's stock detail page through BaseRouteService with MarketStandInServer running and
 * HeldNewStocks.hold applied, after setting the user stock style to 1. Each polling round
 * reselects the tab titled by R.string.jinzhan until the progress pager exists and has at least
 * two pages. The test then checks the three steps, the two pages and which page is current.
 * Clicking the first step must turn the pager to page 0, which shows() confirms by searching the
 * visible views for the listing rows' texts.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.HeldNewStocks;
import standin.MarketStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * A HK SPAC whose merger is announced, opened as the app's lists open a stock, gets the progress
 * tab (picked by its title, as the user taps it: the movement tab comes before it): its three steps (listed, announced, merged) and the pages up to the announcement, opened on
 * the announcement; tapping the first step turns to the listing page with the SPAC's rows from the
 * stand-in (name and code, target industry, sponsors).
 */
@RunWith(RobolectricTestRunner.class)
public class StockSpacProgressMainFragmentTest {

    @Test
    public void announcedSpacShowsItsProgress() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        HeldNewStocks.hold(server);
        try {
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E07802", "Peak Vision SPAC", ""));
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            ViewPager pages = null;
            // The tab is selected by title on every round, because on early rounds the main pager
            // may have no adapter yet; the loop also stops at the deadline.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (pages == null || pages.getAdapter() == null || pages.getAdapter().getCount() < 2); ) {
                idle();
                ViewPager tabs = page.findViewById(R.id.vp_stockmain);
                for (int t = 0; tabs.getAdapter() != null && t < tabs.getAdapter().getCount(); t++) {
                    if (page.getString(R.string.jinzhan).contentEquals(tabs.getAdapter().getPageTitle(t))) tabs.setCurrentItem(t);
                }
                pages = page.findViewById(R.id.vp_spac_progress);
            }
            RecyclerView steps = page.findViewById(R.id.rv_spac_steps);
            assertEquals(3, steps.getAdapter().getItemCount());
            assertEquals(2, pages.getAdapter().getCount());
            // The current page is the last of the two, the announcement page, before any step is
            // tapped.
            assertEquals(1, pages.getCurrentItem());

            // findViewHolderForAdapterPosition returns null if row 0 is not laid out, so the steps
            // list must already be laid out by this point.
            steps.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The industry text serves as the sign that the listing page's rows have been filled
            // in.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !shows(pages, "Healthcare"); ) idle();
            assertEquals(0, pages.getCurrentItem());
            assertTrue(shows(pages, "Peak Vision SPAC (07802.HK)"));
            assertTrue(shows(pages, "Healthcare"));
            assertTrue(shows(pages, "Peak Capital"));
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. A view that is not VISIBLE
     * is rejected together with its whole subtree, even if a child inside it is itself VISIBLE.
     */
    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Looper time is run first and the real-time sleep comes after, so each round starts by
     * delivering anything already posted.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
