/*
 * Tests the ARK page's scale tab and the landscape chart it opens, each against a freshly started
 * MarketStandInServer. openArkPage signs a user in, routes the "ArkTrace" home icon and builds
 * ARKMainActivity from the captured intent. Each test then turns the view pager to its last page
 * and uses waitFor, which idles the main looper and lays out the window at 1080×2000 until a
 * condition holds, or fails with "timed out". texts flattens a view tree into '|'-separated
 * TextView texts. A fund is picked as the name-list child whose whole text is "ARKG|".
 */
package com.ixnelia.quotes.ark.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.activity.ARKClloementChartActivity;
import com.ixnelia.quotes.ark.activity.ARKMainActivity;
import com.ixnelia.quotes.stock.view.StockLineBarView2;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The ARK page's scale tab (its last tab) as the home icon "ArkTrace" opens the page: the funds'
 * scale and money in/out per trade day, newest last in the list's data and first in its rows, as
 * the HTTP stand-in computes them from the holdings; picking ARKG in the fund strip shows that
 * fund's.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketArkClloementFragmentTest {

    @Test
    public void scaleTabShowsTheFundsScaleAndFlows() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ARKMainActivity screen = openArkPage();
            // The scale tab is the last fragment, so its index comes from the fragment count
            // rather than a fixed number.
            screen.binding.viewPager.setCurrentItem(screen.fragments.size() - 1);
            MarketArkClloementFragment tab = (MarketArkClloementFragment) screen.arkCollectionFragment;
            // binding is null until the fragment's view exists, so it is checked before the
            // adapter is read. Two items means both trade days have arrived.
            waitFor(screen, () -> tab.binding != null && tab.clloementAdapter.getItemCount() == 2);
            String texts = texts(tab.getView());
            // newest first: date, the holdings' average price, the scale and the day's net flow
            assertTrue(texts, texts.contains("Latest scale:61.80×100M|"));
            // Each row reads date, average price, scale and net flow. The older day's flow is
            // shown as 0.00.
            assertTrue(texts, texts.contains("2026/12/14|55.63|61.80×100M|+2.81×100M|2026/12/11|77.44|58.70×100M|0.00|"));
            View arkg = null;
            // The match uses equals rather than contains, so a child holding other text next to
            // ARKG is not taken.
            for (int i = 0; i < tab.binding.nameListView.getChildCount(); i++) {
                if (texts(tab.binding.nameListView.getChildAt(i)).equals("ARKG|")) arkg = tab.binding.nameListView.getChildAt(i);
            }
            // The failure message lists every name-list text, so a missing entry shows which funds
            // were present.
            assertNotNull(texts(tab.binding.nameListView), arkg);
            ((ViewGroup) arkg).getChildAt(0).performClick();
            // A size check alone could pass on the two items already loaded for all funds. The
            // wait also needs the newest item's value under 1e9f.
            waitFor(screen, () -> tab.cashInOutItems.size() == 2 && tab.cashInOutItems.get(1).value < 1e9f);
            // ARKG sold 300,000 shares each of CRISPR, Beam and 10x and bought 30m of Pacific Biosciences
            texts = texts(tab.getView());
            // ARKG's newest row: scale 7.30×100M and a net flow given in units of 10K.
            assertTrue(texts, texts.contains("2026/12/14|14.63|7.30×100M|+3184.89×10K|"));
            // The request log must hold the POST to getArkValueCashInOutNew, through which the
            // fund's figures are fetched.
            assertTrue(http.requests().toString(), http.requests().contains("POST /arkTracking/ark/getArkValueCashInOutNew"));
        } finally {
            http.stop();
        }
    }

    /** A tap on the scale chart opens it in landscape: all funds' latest scale, then ARKG's. */
    @Test
    public void scaleChartOpensInLandscape() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ARKMainActivity screen = openArkPage();
            screen.binding.viewPager.setCurrentItem(screen.fragments.size() - 1);
            MarketArkClloementFragment tab = (MarketArkClloementFragment) screen.arkCollectionFragment;
            waitFor(screen, () -> tab.binding != null && tab.clloementAdapter.getItemCount() == 2);
            tab.onClickLandscapeScreen(); // the chart's tap
            // The chart intent is read from the application's shadow, where this started activity
            // is recorded.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ARKClloementChartActivity.class.getName(), next.getComponent().getClassName());
            ARKClloementChartActivity chart = Robolectric.buildActivity(ARKClloementChartActivity.class, next).setup().visible().get();
            TextView latest = chart.findViewById(R.id.ark_chart_latest_value);
            StockLineBarView2 bars = chart.findViewById(R.id.ark_chart_bar_chart);
            // Both trade days must be in the bar chart's data before the latest-scale label is
            // read.
            waitFor(chart, () -> bars.dataList.size() == 2);
            assertEquals("Latest scale:61.80×100M", latest.getText().toString());
            RecyclerView names = chart.findViewById(R.id.ark_chart_name_list);
            View arkg = null;
            for (int i = 0; i < names.getChildCount(); i++) {
                if (texts(names.getChildAt(i)).equals("ARKG|")) arkg = names.getChildAt(i);
            }
            assertNotNull(texts(names), arkg);
            ((ViewGroup) arkg).getChildAt(0).performClick();
            waitFor(chart, () -> latest.getText().toString().contains("7.30"));
            assertEquals("Latest scale:7.30×100M", latest.getText().toString());
            assertEquals(2, bars.dataList.size());
        } finally {
            http.stop();
        }
    }

    /** The chart opened on ARKG shows all funds' scale again when its "all" entry is tapped. */
    @Test
    public void scaleChartOpenedOnAFundSwitchesToAllFunds() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ARKMainActivity screen = openArkPage();
            screen.binding.viewPager.setCurrentItem(screen.fragments.size() - 1);
            MarketArkClloementFragment tab = (MarketArkClloementFragment) screen.arkCollectionFragment;
            waitFor(screen, () -> tab.binding != null && tab.clloementAdapter.getItemCount() == 2);
            View arkg = null;
            for (int i = 0; i < tab.binding.nameListView.getChildCount(); i++) {
                if (texts(tab.binding.nameListView.getChildAt(i)).equals("ARKG|")) arkg = tab.binding.nameListView.getChildAt(i);
            }
            assertNotNull(texts(tab.binding.nameListView), arkg);
            ((ViewGroup) arkg).getChildAt(0).performClick();
            waitFor(screen, () -> tab.cashInOutItems.size() == 2 && tab.cashInOutItems.get(1).value < 1e9f);
            tab.onClickLandscapeScreen();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ARKClloementChartActivity chart = Robolectric.buildActivity(ARKClloementChartActivity.class, next).setup().visible().get();
            TextView latest = chart.findViewById(R.id.ark_chart_latest_value);
            // The chart starts on ARKG, so 7.30 shows before any tap in the chart.
            waitFor(chart, () -> latest.getText().toString().contains("7.30"));
            RecyclerView names = chart.findViewById(R.id.ark_chart_name_list);
            ((ViewGroup) names.getChildAt(0)).getChildAt(0).performClick(); // the "all" entry
            // Waits for the all-funds scale of 61.80 to replace ARKG's figure.
            waitFor(chart, () -> latest.getText().toString().contains("61.80"));
            assertEquals("Latest scale:61.80×100M", latest.getText().toString());
        } finally {
            http.stop();
        }
    }

    /**
     * Signs a user in, then reads the started intent from the application's shadow first and from
     * the source activity's shadow second, so either starting context is covered.
     */
    private static ARKMainActivity openArkPage() {
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        user.setString("session", "s-1001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeIconRouter.handleHomeIconClick(from, "ArkTrace", "", "ARK", "");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the home icon starts the ARK page", next);
        return Robolectric.buildActivity(ARKMainActivity.class, next).setup().visible().get();
    }

    /**
     * Unlike a plain poll, this asserts at the end, so a condition that never holds fails the test
     * with "timed out".
     */
    private static void waitFor(Activity screen, java.util.function.BooleanSupplier done) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2000);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String texts(View view) {
        StringBuilder b = new StringBuilder();
        texts(view, b);
        return b.toString();
    }

    /**
     * Walks depth first and includes hidden views too, so texts of gone or invisible views also
     * appear in the result.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
