/*
 * Covers a ranking of the "other" market page in three tests. The first two build a section from
 * JSON with Gson, start MarketOtherRankActivity through startRankActivity, build the captured
 * intent and read the adapter's items through names(), which polls until a given name is first.
 * The change title is reached by inflating the adapter's view for position 0 and clicking it; the
 * second test then refreshes and waits for lastUpdateTime to move before checking that the flipped
 * order holds. The third test needs no server: it builds StockRankAdapter over two rows, the
 * second with an empty code and name, and checks that a row view reused for that empty slot starts
 * nothing.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.CommonRankRowUnit;
import com.google.gson.Gson;
import com.ixnelia.quotes.R;
import com.velverio.market.Waits;
import com.velverio.market.service.market.response.ResponseMarketOther;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;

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
import unnamed.StockRankAdapter;

/**
 * A ranking of the "other" market page (MarketOtherRankActivity, from its starter as the page's
 * sections open it): the section's stocks from the server, highest change first; a tap on the change
 * title (the change-sorted section "16") asks again lowest first.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketOtherRankActivityTest {

    @Test
    public void rankingListsTheSectionByChangeAndTurnsOver() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            // Gson fills the ListBean straight from JSON: code "16" with asc 0, which the first
            // load shows as highest change first.
            ResponseMarketOther.DataBean.SectionsBean.ListBean section = new Gson().fromJson(
                    "{\"name\":\"Top movers\",\"code\":\"16\",\"asc\":0}", ResponseMarketOther.DataBean.SectionsBean.ListBean.class);
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MarketOtherRankActivity.startRankActivity(from, section, "hk");
            // shadowOf(from) records the started intent instead of opening the page, and that
            // intent is then built directly.
            Intent next = shadowOf(from).getNextStartedActivity();
            MarketOtherRankActivity page = Robolectric.buildActivity(MarketOtherRankActivity.class, next).setup().visible().get();
            assertEquals(Arrays.asList("Alibaba", "Tencent", "HSBC Holdings", "BOC Hong Kong"), names(page, "Alibaba"));

            // The change title is part of the view the adapter gives for position 0; a throwaway
            // FrameLayout serves as parent, and the click on this fresh view is enough to make the
            // page ask again.
            TextView changeTitle = page.adapter.getView(0, null, new FrameLayout(page)).findViewById(R.id.tv_title_3);
            changeTitle.performClick();
            // The same four stocks in reverse, lowest change first.
            assertEquals(Arrays.asList("BOC Hong Kong", "HSBC Holdings", "Tencent", "Alibaba"), names(page, "BOC Hong Kong"));
        } finally {
            http.stop();
        }
    }

    @Test
    public void aRefreshAfterTurningOverKeepsTheNewOrder() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ResponseMarketOther.DataBean.SectionsBean.ListBean section = new Gson().fromJson(
                    "{\"name\":\"Top movers\",\"code\":\"16\",\"asc\":0}", ResponseMarketOther.DataBean.SectionsBean.ListBean.class);
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MarketOtherRankActivity.startRankActivity(from, section, "hk");
            Intent next = shadowOf(from).getNextStartedActivity();
            MarketOtherRankActivity page = Robolectric.buildActivity(MarketOtherRankActivity.class, next).setup().visible().get();
            // The returned names are ignored; both calls only wait until the expected stock is
            // first.
            names(page, "Alibaba");
            TextView changeTitle = page.adapter.getView(0, null, new FrameLayout(page)).findViewById(R.id.tv_title_3);
            changeTitle.performClick();
            names(page, "BOC Hong Kong");

            // lastUpdateTime is the signal for the refresh: the loop below waits until it differs
            // from this snapshot, or until the deadline.
            long shown = page.lastUpdateTime;
            page.pullToRefresh(null);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && page.lastUpdateTime == shown; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            // Read straight from the adapter after the refresh; BOC Hong Kong first shows that the
            // lowest-first order was kept.
            assertEquals("BOC Hong Kong", ((CommonRankRowUnit) page.adapter.getItem(0)).m_name);
        } finally {
            http.stop();
        }
    }

    @Test
    public void aSlotNotYetLoadedInAStocksRecycledRowOpensNothing() throws Exception {
        // No server is started here; a plain Activity is only the context and the launcher whose
        // started intents the shadow records.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ResponseBlockSortInfo rows = new ResponseBlockSortInfo();
        rows.m_rows.add(row("E00700", "Tencent"));
        // This slot has no code and no name yet.
        rows.m_rows.add(row("", ""));
        StockRankAdapter adapter = new StockRankAdapter(page, rows, 1, 0, "16");
        FrameLayout list = new FrameLayout(page);

        // A null convertView inflates a fresh row; tapping its content for Tencent must start an
        // activity, which the shadow records.
        View view = adapter.getView(0, null, list);
        view.findViewById(R.id.rl_content).performClick();
        assertNotNull(shadowOf(page).getNextStartedActivity());

        // the same row view, scrolled on to the slot that has no stock yet
        adapter.getView(1, view, list);
        // The empty slot shows "--" as its name in the reused view.
        assertEquals("--", ((TextView) view.findViewById(R.id.tv_stock_name)).getText().toString());
        view.findViewById(R.id.rl_content).performClick();
        // The earlier getNextStartedActivity call already took Tencent's intent, so null here
        // means the tap on the empty slot started nothing new.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Each row built here gets m_type "2"; the code and name are set as passed, empty strings
     * included.
     */
    private static CommonRankRowUnit row(String code, String name) {
        CommonRankRowUnit row = new CommonRankRowUnit();
        row.m_code = code;
        row.m_name = name;
        row.m_type = "2";
        return row;
    }

    /** The rows' names once the first is the one expected (or after 10 s). */
    private static List<String> names(MarketOtherRankActivity page, String first) throws Exception {
        // The list is cleared and read again on every pass; the null check covers the time before
        // the page has an adapter, and after the deadline the last read is returned, so the
        // caller's assertion shows what was actually listed.
        List<String> names = new ArrayList<>();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (names.isEmpty() || !first.equals(names.get(0))); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            names.clear();
            for (int r = 0; page.adapter != null && r < page.adapter.getCount(); r++) {
                names.add(((CommonRankRowUnit) page.adapter.getItem(r)).m_name);
            }
        }
        return names;
    }
}
