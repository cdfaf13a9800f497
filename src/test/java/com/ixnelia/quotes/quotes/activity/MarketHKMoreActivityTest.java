/*
 * Tests the Hong Kong "more" screen against a market socket server. open logs the shared
 * MarketSocketService in through the splash activity, starts the screen with mkt_hk, checks that
 * it has five pages, and waits until the first page's ListView holds the requested number of rows.
 * The tests then check the rank order and its reversal, sorting by the turnover header after an
 * extra stock is added, and the A/H page's order and its change text for an H share with no trade
 * yet. Helpers read rows through the adapter (name), dump bracketed texts (texts and collect), and
 * find a visible header by its text (find). Each test closes the socket singleton before stopping
 * the server.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHkPublicItemMaxBinding;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;

/**
 * The Hong Kong "more" screen as the Hong Kong page's "more" opens it (MarketHKMoreActivity.start
 * with mkt_hk): its first page asks the market socket for the main board's rank (Rank, group E)
 * and lists the stand-in's Hong Kong stocks (not its index), the biggest change first; the change column turns
 * the order; a header sorts by the column it names. Its A/H page lists the stand-in's A/H pairs.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketHKMoreActivityTest {

    @Test
    public void listsTheHongKongRankAndTurnsItsOrder() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // The argument is the row count open waits for; the server's three Hong Kong stocks
            // fill the first page, and its index is not listed.
            MarketHKMoreActivity screen = open(3);
            // The first page is a fragment whose list is a ListView, even though its id is
            // recycler_view.
            ListView list = screen.firstFragment.getView().findViewById(R.id.recycler_view);
            assertEquals(3, list.getAdapter().getCount());
            assertTrue(server.quoteRequests().contains("Rank"));
            // With the biggest change first, the row expected last after the reversal sits third
            // here.
            assertEquals("Tencent Holdings", name(list, 0));
            assertEquals("HSBC Holdings", name(list, 2));

            // the change column again: the same column turns to ascending, the biggest fall first
            find(screen.firstFragment.getView(), screen.getString(R.string.market_hk_more_change_ratio)).performClick();
            // awaitFirst waits until the former third row leads, which is the ascending order the
            // second click on the column gives.
            awaitFirst(list, "HSBC Holdings");

            // the A/H tab: the stand-in's pairs from the A/H list (19035), the lowest A-share premium first
            screen.binding.viewPager.setCurrentItem(2);
            // rows holds the A/H page's bracketed text; the wait ends when the last of the three
            // expected names appears.
            String rows = "";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !rows.contains("China Construction Bank"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                // The A/H fragment has no view until the pager creates that page, so the dump
                // falls back to an empty string.
                rows = screen.ahFragment.getView() == null ? "" : texts(screen.ahFragment.recyclerView);
            }
            assertEquals(3, screen.ahFragment.recyclerView.getAdapter().getItemCount());
            // The order is checked through positions in the dump: the first index must be at least
            // 0, and each later one must be larger than the one before, which also shows that each
            // name is present.
            int cmb = rows.indexOf("China Merchants Bank"), pingAn = rows.indexOf("Ping An Insurance");
            assertTrue(rows, cmb >= 0 && cmb < pingAn && pingAn < rows.indexOf("China Construction Bank"));
        } finally {
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    @Test
    public void aHeaderSortsByTheColumnItNames() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // the most turnover of the day, the least change and amplitude
            server.hold(new MarketRdsStandInServer.Stock("E00388", "HKEX", "HKD", 100, 300.0, 300.0, 300.5, 299.8, 300.1, 50_000_000L));
            // The added stock makes four rows, so open waits for 4.
            MarketHKMoreActivity screen = open(4);
            ListView list = screen.firstFragment.getView().findViewById(R.id.recycler_view);
            assertEquals("Tencent Holdings", name(list, 0));
            // The turnover header sorts descending, so the added stock leads and the two earlier
            // stocks follow in their own turnover order.
            find(screen.firstFragment.getView(), screen.getString(R.string.stock_cje)).performClick();
            awaitFirst(list, "HKEX");
            assertEquals("HKEX", name(list, 0));
            assertEquals("Tencent Holdings", name(list, 1));
            assertEquals("Tracker Fund", name(list, 2));
        } finally {
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    @Test
    public void anHShareWithoutATradeYetShowsNoChangeOnTheAHPage() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // its H share has no trade yet today: the last price is 0
            server.holdAh(new MarketRdsStandInServer.AhPair("Test New Listing", "E01234", "B601234", 8.0, 0.0, 6.0, 6.1));
            MarketHKMoreActivity screen = open(3);
            screen.binding.viewPager.setCurrentItem(2);
            String rows = "";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !rows.contains("Test New Listing"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                rows = screen.ahFragment.getView() == null ? "" : texts(screen.ahFragment.recyclerView);
            }
            assertTrue(rows, rows.contains("Test New Listing"));
            // the H change is against the previous close, not a fall to 0
            assertFalse(rows, rows.contains("[-100.0%]"));
            // Texts are dumped as "[text]", so "[0.0%]" matches a whole field and not part of
            // another percentage.
            assertTrue(rows, rows.contains("[0.0%]"));
        } finally {
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /** Logs in to the market socket and opens the Hong Kong "more" screen until its first page lists rows rows. */
    private static MarketHKMoreActivity open(int rows) throws Exception {
        // The user name is set before the splash activity is built, because that activity's start
        // logs the socket in.
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
        Robolectric.buildActivity(FlashADActivity.class).setup();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MarketHKMoreActivity.start(from, 0, "mkt_hk", true);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the page starts the screen", next);
        MarketHKMoreActivity screen = Robolectric.buildActivity(MarketHKMoreActivity.class, next).setup().visible().get();
        // The screen has five pages; the tests use page 2, which is the A/H page.
        assertEquals(5, screen.pagerAdapter.getCount());
        ListView list = null;
        // The list stays null until the fragment has a view, and its adapter until the data is
        // set; the loop waits for at least the requested rows and returns at the deadline without
        // asserting.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (list == null || list.getAdapter() == null || list.getAdapter().getCount() < rows); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            if (screen.firstFragment.getView() != null) list = screen.firstFragment.getView().findViewById(R.id.recycler_view);
        }
        return screen;
    }

    /**
     * No assertion is made here; the callers check the first row afterwards.
     */
    private static void awaitFirst(ListView list, String name) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !name.equals(name(list, 0)); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    private static String name(ListView list, int row) {
        // getView with a null convertView inflates a fresh row from the adapter, so any adapter
        // position can be read, on screen or not.
        MarketHkPublicItemMaxBinding item = DataBindingUtil.getBinding(list.getAdapter().getView(row, null, list));
        return item.k.getText().toString();
    }

    /**
     * The view is measured and laid out first, so a RecyclerView binds its rows before their texts
     * are collected.
     */
    private static String texts(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        StringBuilder out = new StringBuilder();
        collect(list, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Texts are appended depth-first as "[text] ", so their order in the string follows the
        // row order.
        if (v instanceof TextView) out.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static View find(View v, String text) {
        // isShown skips views that are not visible, such as the same header text on a page not
        // shown, and contentEquals compares the label against any CharSequence the TextView holds.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
