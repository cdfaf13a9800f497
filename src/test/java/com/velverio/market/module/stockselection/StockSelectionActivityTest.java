/*
 * Checks the stock-selection page against a MarketStandInServer started for each test. Each test
 * holds subjects on the server, builds StockSelectionActivity, finds its ListView in the window's
 * view tree with findList, and polls until the list's subject rows arrive before asserting.
 * classic unwraps the header adapter so that counts and getView positions refer to subject rows
 * only. Every test stops the server in finally so that it does not outlive the test.
 */
package com.velverio.market.module.stockselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.stockselection.activity.StockSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The stock-selection page asks the subject server for the recommended and classic subjects and
 * lists the classic ones.
 */
@RunWith(RobolectricTestRunner.class)
public class StockSelectionActivityTest {

    @Test
    public void listsTheClassicSubjects() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // Of the three held subjects, one is "recommend" and two are "classic". The list is
            // expected to show only the two classic ones.
            server.holdSubject("S001", "recommend", "Electric vehicles", "Cars and batteries");
            server.holdSubject("S002", "classic", "Dividend payers", "Steady dividends");
            server.holdSubject("S003", "classic", "Chip makers", "Semiconductors");
            Activity page = Robolectric.buildActivity(StockSelectionActivity.class).setup().get();
            ListView list = findList(page.getWindow().getDecorView());
            // Polls until two rows arrive or the Waits deadline passes. The real sleep leaves time
            // for work off the main thread, and idleFor runs whatever that work posted to the main
            // looper. On timeout the loop just ends and the assertion below reports the count it
            // found.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && classic(list).getCount() < 2; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            assertEquals(2, classic(list).getCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSubjectWithoutStocksShowsNoLeadingStockInAReusedRow() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // S002 has one stock, so its row shows a leading stock name. S003 has none.
            server.holdSubject("S002", "classic", "Dividend payers", "Steady dividends",
                    new String[]{"E00005", "HSBC", "62.5", "1.2"});
            server.holdSubject("S003", "classic", "Chip makers", "Semiconductors");
            Activity page = Robolectric.buildActivity(StockSelectionActivity.class).setup().get();
            ListView list = findList(page.getWindow().getDecorView());
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && classic(list).getCount() < 2; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            // Row 0 is built fresh with a null convertView, giving the S002 row with "HSBC" as its
            // leading stock.
            View row = classic(list).getView(0, null, list);
            assertEquals("HSBC", ((TextView) row.findViewById(R.id.tv_ladie_stock_name)).getText().toString());
            // the list hands the same row to the next subject while scrolling
            row = classic(list).getView(1, row, list);
            assertEquals("「Chip makers」", ((TextView) row.findViewById(R.id.tv_classic_title)).getText().toString());
            // Once the row is reused for S003, which has no stocks, the leading-stock text must be
            // "" rather than keep "HSBC" from the previous binding.
            assertEquals("", ((TextView) row.findViewById(R.id.tv_ladie_stock_name)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void tappingTheDateHeaderOpensNoSubject() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            server.holdSubject("S002", "classic", "Dividend payers", "Steady dividends");
            Activity page = Robolectric.buildActivity(StockSelectionActivity.class).setup().get();
            ListView list = findList(page.getWindow().getDecorView());
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && classic(list).getCount() < 1; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            assertEquals(1, classic(list).getCount());
            // Drops intents started during setup, so that only a start caused by the click below
            // can be seen.
            shadowOf(page).clearNextStartedActivities();
            // Header positions come first in the outer adapter, so headerViewsCount - 1 is the
            // last header, the one just above the first subject. With one header this is position
            // 0.
            int header = list.getHeaderViewsCount() - 1;
            // The click goes through the outer adapter's position and id, as a real tap on the
            // header would, so the page's item listener receives a header position.
            list.performItemClick(list.getAdapter().getView(header, null, list), header, list.getItemIdAtPosition(header));
            assertNull(shadowOf(page).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    /**
     * A ListView with header or footer views wraps its adapter in HeaderViewListAdapter, whose
     * count includes them. For example, one header plus two subjects counts 3, while the wrapped
     * adapter counts 2.
     */
    private static ListAdapter classic(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Searches the view tree depth-first and returns the first ListView in child order, or null if
     * the tree holds none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
