/*
 * Drives the discovery page from the HK connect page: it opens the app through
 * MarketListGGTFragmentTest.open, clicks the connect card's flow row, and builds the activity from
 * the intent that click started. Each ViewPager tab is then read through the RecyclerView adapter
 * it holds. The names helper polls the main looper until a tab's sortedList reaches the expected
 * size, so every check waits on data that arrives asynchronously instead of on a fixed delay. Both
 * servers start before the app and stop in finally, after the socket service is closed.
 */
package com.ixnelia.quotes.quotes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.MarketFaXianMainActivity;
import com.ixnelia.quotes.quotes.adapter.MarketFaXianFLowItemAdapter;
import com.velverio.market.Waits;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The connect discovery page (MarketFaXianMainActivity), opened by the HK connect card's flow row
 * (NorthSouthView): its inflow tab lists the southbound stocks bought over 5 days, most first; the
 * Shanghai link keeps its own; the outflow tab lists the stocks sold, most first.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketFaXianFlowFragmentTest {

    @Test
    public void connectCardOpensTheDiscoveryListsByLinkAndDirection() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            MarketListGGTFragment page = MarketListGGTFragmentTest.open("ggts", MarketListGGTFragment.class, "+");
            page.getView().findViewById(R.id.rl_trade_layer).performClick();
            Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
            assertNotNull(next);
            MarketFaXianMainActivity discover = Robolectric.buildActivity(MarketFaXianMainActivity.class, next).setup().visible().get();
            ViewPager pager = discover.findViewById(R.id.vp_stockmain);
            // The rows are only found if getItem returns the fragment the pager shows; a new
            // instance has no view, so adapter gives null and names waits until the deadline.
            Fragment inflow = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
            assertEquals("[Tencent, HSBC Holdings, Xiaomi]", names(inflow, 3).toString());
            // a day's inflow going back 0.9 a day: 1,250 million x 4.0951 over 5 days; 1.68% of the held shares
            MarketFaXianFLowItemAdapter rows = adapter(inflow);
            // The factor is 1 + 0.9 + 0.81 + 0.729 + 0.6561 = 4.0951, and 1,250,000,000 x 4.0951 =
            // 5,118,875,000; the delta of 1 absorbs rounding in the double.
            assertEquals(5118875000.0, rows.sortedList.get(0).fund, 1);
            assertEquals(1.68, rows.sortedList.get(0).percent, 0.001);
            inflow.getView().findViewById(R.id.rb_left).performClick();
            assertEquals("[Tencent, HSBC Holdings]", names(inflow, 2).toString());
            // Turning to the second page first lets the pager attach the outflow fragment, so it
            // has a view to read.
            pager.setCurrentItem(1);
            Fragment outflow = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
            assertEquals("[China Mobile, Meituan]", names(outflow, 2).toString());
        } finally {
            // The socket service is closed before the servers stop, so it does not keep a
            // connection to a server that is going away.
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    private static MarketFaXianFLowItemAdapter adapter(Fragment tab) {
        // This gives null while the tab has no view, which names treats as an empty list and keeps
        // waiting.
        View view = tab.getView();
        return view == null ? null : (MarketFaXianFLowItemAdapter) ((RecyclerView) view.findViewById(R.id.recycler_yidong)).getAdapter();
    }

    /** Waits for the tab's list to hold the given number of rows and gives their names in order. */
    private static List<String> names(Fragment tab, int count) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // On timeout the loop returns whatever it read last, so the caller's assertEquals shows
        // the actual rows instead of failing here.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && names.size() != count; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The short sleep gives threads off the main looper time to deliver socket replies
            // between idles.
            Thread.sleep(25);
            MarketFaXianFLowItemAdapter rows = adapter(tab);
            // The list is rebuilt on every pass so it reflects only the adapter's current
            // sortedList.
            names.clear();
            for (int k = 0; rows != null && k < rows.sortedList.size(); k++) names.add(rows.sortedList.get(k).name);
        }
        System.out.println("discovery rows: " + names);
        return names;
    }
}
