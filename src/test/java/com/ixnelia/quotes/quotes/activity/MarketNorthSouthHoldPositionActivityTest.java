/*
 * Checks the southbound holdings-by-position screen as the home menu routes to it, using only the
 * HTTP server from MarketStandInServer and no login. The test sends the "HsgtHkposition" click
 * through HomeIconRouter, checks that the captured intent names this activity, builds it from that
 * intent and takes the pager's first fragment as the core tab. It then polls the tab's list, stock
 * count and trade day, checks that the server recorded both the position and the detail requests,
 * taps the holding-period sort icon and polls for the new order. The two await overloads poll the
 * looper until a list of names or a label text matches, and names() lays the list out so its rows
 * exist.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MarketNorthSouthHoldPositionFragment;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The southbound holdings by position as the home menu's "HsgtHkposition" opens it: the core tab
 * lists the stand-in's six core stocks by value held and counts them, on the stand-in's trade day; the holding-period header
 * sorts them by the day they entered the position, longest held first.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketNorthSouthHoldPositionActivityTest {

    @Test
    public void coreTabListsAndSortsByHoldingPeriod() throws Exception {
        // Stopped in the finally block whether or not an assertion fails.
        MarketStandInServer http = MarketStandInServer.start();
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // Going through the router checks the menu key's routing too; the remaining arguments
            // are passed exactly as shown.
            HomeIconRouter.handleHomeIconClick(from, "HsgtHkposition", "", "Holdings", "");
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The activity is built from the router's own intent, so its extras are whatever the
            // router put in.
            assertEquals(MarketNorthSouthHoldPositionActivity.class.getName(), next.getComponent().getClassName());
            MarketNorthSouthHoldPositionActivity screen = Robolectric.buildActivity(MarketNorthSouthHoldPositionActivity.class, next).setup().visible().get();
            MarketNorthSouthHoldPositionFragment core = (MarketNorthSouthHoldPositionFragment)
                    ((FragmentPagerAdapter) screen.mBinding.viewPager.getAdapter()).getItem(0);

            RecyclerView list = core.mBinding.rvStockDetail;
            // Expected by value held, largest first.
            await(list, "Tencent", "China Mobile", "HSBC Holdings", "Meituan", "CCB", "Xiaomi");
            // Each label is polled on its own rather than read once after the list fills.
            await(() -> core.mBinding.tvTotalStockCount.getText().toString(), "6 stocks");
            await(() -> core.mBinding.tvSelectTime.getText().toString(), "2026/12/14");
            // The log holds each request as method and path, so these match only a GET to the
            // summary path and a POST to the detail path.
            assertTrue(http.requests().contains("GET /northSouthTrack/northSouth/GetNorthSouthPosition"));
            assertTrue(http.requests().contains("POST /northSouthTrack/northSouth/GetNorthSouthPositionDetail"));

            // After the tap, the expected order is the longest held first, which moves CCB up to
            // second place.
            core.mBinding.sortHeader.ivSortZhouQi.performClick();
            await(list, "Tencent", "CCB", "China Mobile", "HSBC Holdings", "Meituan", "Xiaomi");
        } finally {
            http.stop();
        }
    }

    /**
     * Compares the whole list, so an extra or a missing row keeps it polling and then fails the
     * assertion with the names last read.
     */
    private static void await(RecyclerView list, String... names) throws InterruptedException {
        List<String> expected = java.util.Arrays.asList(names);
        List<String> shown = new ArrayList<>();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !shown.equals(expected); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            shown = names(list);
        }
        assertEquals(expected, shown);
    }

    /**
     * Takes a Supplier so the label's text is read again on every pass and once more for the final
     * assertion.
     */
    private static void await(java.util.function.Supplier<String> text, String expected) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !expected.equals(text.get()); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertEquals(expected, text.get());
    }

    /**
     * An exact 1080 by 4000 measure and layout make the RecyclerView create child views; without
     * them getChildCount can stay at zero, and only rows that fit in 4000 px are read.
     */
    private static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_ns_row_name)).getText().toString());
        }
        return names;
    }
}
