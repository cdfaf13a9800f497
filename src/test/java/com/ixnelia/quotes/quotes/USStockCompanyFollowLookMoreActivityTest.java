/*
 * Drives the analysis section's view holder to start the institutions page, then reads the rows of
 * the page's two USStockDetailFragment tabs. The holdings tab is checked in its first order and
 * again after a column-title tap, the filings tab in date order, and a filing row tap is checked
 * for the Intent it starts. StockInfoCacheConfig.globalItemBaseInfo is static, so it is set before
 * the holder is built and cleared in finally. The list, waitForRows and names helpers all poll
 * against Waits.deadline() through idle(). A second test feeds the holder an empty list directly,
 * without any server.
 */
package com.ixnelia.quotes.quotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.US13F.activity.US13FBrokerHoldDetailActivity;
import com.ixnelia.quotes.quotes.activity.USStockCompanyFollowLookMoreActivity;
import com.ixnelia.quotes.quotes.fragment.USStockDetailFragment;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;
import com.ixnelia.quotes.stock.viewholder.StockAnalysisFragmentJGZhZViewHolder;
import com.velverio.market.Waits;
import com.velverio.market.databinding.ItemviewHscrollRecycleviewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The institution tracking's "more" on an HK stock's analysis tab opens the institutions' page: its first tab lists
 * the institutions holding the stock, largest holding first, and a tap on a title sorts them by that column; its
 * second tab lists their filings, newest first; a tap on a row opens that institution's holdings page.
 */
@RunWith(RobolectricTestRunner.class)
public class USStockCompanyFollowLookMoreActivityTest {

    @Test
    public void lookMoreListsTheInstitutionsSortsThemAndShowsTheirFilings() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // the stock page's analysis tab, whose section the holder fills
            Activity stockPage = Robolectric.buildActivity(Activity.class).setup().get();
            // Static state shared with the code under test; it outlives this test unless the
            // finally block resets it.
            StockInfoCacheConfig.globalItemBaseInfo = new ItemBaseInfo("E00700", "Tencent", "");
            View section = LayoutInflater.from(stockPage).inflate(R.layout.fragment_stock_analysis_jgzz, null);
            // The holder is built only for what its constructor does to the section view; the
            // instance itself is never kept.
            new StockAnalysisFragmentJGZhZViewHolder(stockPage, section, "E00700");
            section.findViewById(R.id.jgzz_look_more).performClick();
            Intent started = shadowOf(stockPage).getNextStartedActivity();
            // Checks which class the "more" tap targets before the Intent is reused to build that
            // page.
            assertEquals(USStockCompanyFollowLookMoreActivity.class.getName(), started.getComponent().getClassName());
            USStockCompanyFollowLookMoreActivity page = Robolectric.buildActivity(USStockCompanyFollowLookMoreActivity.class, started).setup().visible().get();

            RecyclerView holders = list(page, 0);
            waitForRows(holders, 3);
            // names() joins the attached rows with "|", so this checks both the row count and the
            // first order in one string.
            assertEquals("Harbour Capital|Kowloon Asset Management|Victoria Pension Fund", names(holders));
            // the third title is the change of shares: the first tap sorts by it, largest first (on the page)
            View table = holders;
            while (table.findViewById(R.id.rvTopTitList) == null) table = (View) table.getParent();
            // The loop above climbs from the list through its parents until one contains the title
            // row, so the titles and rows belong to the same table.
            RecyclerView titles = table.findViewById(R.id.rvTopTitList);
            // findViewHolderForAdapterPosition returns null for a title that is not bound, so the
            // third title is scrolled in and laid out first.
            titles.scrollToPosition(2);
            idle();
            titles.findViewHolderForAdapterPosition(2).itemView.performClick();
            // Waits while the rows still start "Harbour Capital|Kowloon", the first order; after
            // the tap Victoria Pension Fund moves ahead of Kowloon.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && names(holders).startsWith("Harbour Capital|Kowloon"); ) idle();
            assertEquals("Harbour Capital|Victoria Pension Fund|Kowloon Asset Management", names(holders));

            // rb_newest switches the page to its second tab, whose fragment may only get its view
            // after the looper runs, which list() waits for.
            page.findViewById(R.id.rb_newest).performClick();
            RecyclerView filings = list(page, 1);
            waitForRows(filings, 3);
            // Row 0 of the filings tab must carry the newest date.
            ItemviewHscrollRecycleviewBinding first = DataBindingUtil.getBinding(filings.getChildAt(0));
            assertEquals("2026/12/12", first.tvName.getText().toString());
            // Row 2 has an earlier date than row 0, which confirms the newest-first order.
            assertEquals("2026/12/11", ((ItemviewHscrollRecycleviewBinding) DataBindingUtil.getBinding(filings.getChildAt(2))).tvName.getText().toString());

            // The row's container takes the tap; the Intent it starts names the holdings page and
            // carries the institution's code under "brokerCode".
            first.container.performClick();
            Intent holdings = shadowOf(page).getNextStartedActivity();
            assertEquals(US13FBrokerHoldDetailActivity.class.getName(), holdings.getComponent().getClassName());
            assertEquals("I001", holdings.getStringExtra("brokerCode"));
        } finally {
            // Reset before stopping the server so a failed assertion still leaves the static clear
            // for later tests.
            StockInfoCacheConfig.globalItemBaseInfo = null;
            server.stop();
        }
    }

    @Test
    public void noInstitutionsShowTheTablesNoDataText() throws Exception {
        Activity stockPage = Robolectric.buildActivity(Activity.class).setup().get();
        View section = LayoutInflater.from(stockPage).inflate(R.layout.fragment_stock_analysis_jgzz, null);
        // An empty list is passed straight to the holder, so this test needs no server or page.
        new StockAnalysisFragmentJGZhZViewHolder(stockPage, section, "E00700").setInstitutionsListData(new ArrayList<>());
        idle();
        // With no institutions, the table's no-data view must become visible after the looper
        // runs.
        assertEquals(View.VISIBLE, section.findViewById(R.id.jgzz_table_no_data).getVisibility());
    }

    /** The rows of the page's tab (its fragments in tab order). */
    private static RecyclerView list(USStockCompanyFollowLookMoreActivity page, int tab) throws InterruptedException {
        // The tabs are collected again on each pass because fragment views can be attached after
        // the looper idles; the fragment manager's order gives the tab order.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until; ) {
            List<Fragment> tabs = new ArrayList<>();
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof USStockDetailFragment && f.getView() != null) tabs.add(f);
            }
            if (tabs.size() > tab) {
                // tab indexes only fragments that already have a view, so tab 1 is returned once
                // both tab views exist.
                return tabs.get(tab).getView().findViewById(R.id.rvStockList);
            }
            idle();
        }
        // Reached only after the deadline, with fewer than tab + 1 fragment views attached.
        throw new AssertionError("tab " + tab + " not shown");
    }

    private static void waitForRows(RecyclerView rows, int count) throws InterruptedException {
        // Waits for an adapter and enough attached children; the assertion then needs exactly
        // count items, so extra rows fail as well.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (rows.getAdapter() == null || rows.getChildCount() < count); ) idle();
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    private static String names(RecyclerView rows) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ItemviewHscrollRecycleviewBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            // The separator is added before every name but the first, giving "A|B|C" with no
            // leading or trailing bar.
            out.append(i == 0 ? "" : "|").append(row.tvName.getText());
        }
        return out.toString();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
