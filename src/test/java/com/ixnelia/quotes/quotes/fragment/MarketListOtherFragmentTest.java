/*
 * Attaches the page to a bare FragmentActivity and pumps the main looper until the adapter holds
 * all expected items or the Waits deadline passes. It then turns the adapter into strings, with
 * headers marked "# ", so the whole section order is checked in one comparison. Next it lays the
 * RecyclerView out at a fixed size so that a view holder exists for the first entry. Finally it
 * clicks that entry and reads the intent the host's shadow recorded.
 */
package com.ixnelia.quotes.quotes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixnelia.quotes.quotes.activity.HKEXFuturesActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.portfolio.adapter.MarketOtherHeaderItem;
import com.velverio.market.module.portfolio.adapter.MarketOtherItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The market tab's "other" page (MarketListOtherFragment, made as MarketFragment3 makes it, by its
 * newInstance with the market "mkt_other"): the server's sections and their entries in the grid;
 * an entry of the HKEX section opens the futures contracts of its block.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketListOtherFragmentTest {

    @Test
    public void sectionsShowTheirEntriesAndAFuturesEntryOpensItsContracts() throws Exception {
        // Started before the page is added, so the server is up when the page loads its sections;
        // the finally block stops it even when an assertion fails.
        MarketStandInServer http = MarketStandInServer.start();
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
            MarketListOtherFragment page = MarketListOtherFragment.newInstance("mkt_other");
            // commitNow runs the transaction synchronously, so the fragment's view and adapter
            // exist when the loop below reads page.adapter.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // Seven is the number of expected rows: three headers and four entries. Each pass
            // idles the main looper for 100 ms and sleeps 25 ms so work on other threads can post
            // back; the loop ends early once all rows are there.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && page.adapter.getItemCount() < 7; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            List<String> rows = new ArrayList<>();
            for (int p = 0; p < page.adapter.getItemCount(); p++) {
                Object item = page.adapter.getItem(p);
                // Every item must be either a header or an entry; any other type fails the cast
                // and so fails the test.
                rows.add(item instanceof MarketOtherHeaderItem ? "# " + ((MarketOtherHeaderItem) item).getTitle()
                        : ((MarketOtherItem) item).getTitle());
            }
            assertEquals(Arrays.asList("# HKEX futures", "HSI futures", "HHI futures", "# Warrants and CBBCs",
                    "Bull/bear certificates", "# Rankings", "Top movers"), rows);

            // An explicit measure and layout at 1080x1920 gives the RecyclerView bounds to bind
            // view holders into. Position 1, the first entry after the HKEX header, needs a holder
            // for the click below.
            page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.recyclerView.layout(0, 0, 1080, 1920);
            View entry = page.recyclerView.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("HSI futures", ((TextView) entry.findViewById(com.velverio.market.R.id.title)).getText().toString());
            entry.performClick();
            // getNextStartedActivity pops the intent the host recorded and gives null if the click
            // started nothing, hence the null check before the component is read.
            Intent next = shadowOf(host).getNextStartedActivity();
            assertTrue(next != null && HKEXFuturesActivity.class.getName().equals(next.getComponent().getClassName()));
            assertEquals("HSI", next.getStringExtra("commodity"));
            assertEquals("HSI futures", next.getStringExtra("titleName"));
        } finally {
            http.stop();
        }
    }
}
