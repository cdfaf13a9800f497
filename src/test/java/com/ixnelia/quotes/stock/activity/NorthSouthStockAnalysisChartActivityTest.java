/*
 * The test first loads the Connect lists through NorthSouthService and waits until E00700 is in
 * them. It then opens the detail page from the queued intent, finds the analysis tab by its fen_xi
 * title, and waits for the fragment's ganggutongHolder to supply hkController. Triggering that
 * panel's expand listener starts NorthSouthStockAnalysisChartActivity, which is built from the
 * captured intent. Its StockLineBarView2 is read through newest() for the values shown before and
 * after the cost-price tab, and the tip is checked after calling the chart's item listener
 * directly.
 */
package com.ixnelia.quotes.stock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.fragment.StockAnalysisFragment;
import com.ixnelia.quotes.stock.view.StockLineBarView2;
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
import unnamed.MarketQuoteHelper;
import unnamed.NorthSouthService;
import unnamed.StockAnalysisTabPanel;

/**
 * A Stock Connect stock's analysis tab (the Connect lists loaded, as the app's start loads them): the
 * southbound panel's chart expands to the landscape chart (NorthSouthStockAnalysisChartActivity), which asks
 * the channel's holdings by day and draws them with the close price; the cost-price tab redraws the line with
 * the holders' average cost, and a long press shows the day's stake in the tip.
 */
@RunWith(RobolectricTestRunner.class)
public class NorthSouthStockAnalysisChartActivityTest {

    @Test
    public void theLandscapeChartDrawsTheChannelsDaysAndSwitchesToTheCostPrice() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            NorthSouthService.getInstance().refreshStockList();
            // The page is opened only after E00700 is in the Connect list, so the analysis tab is
            // built with the Connect panel.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !NorthSouthService.getInstance().containsType1("E00700"); ) idle();
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E00700", "Tencent", ""));
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
            ViewPager pager = page.findViewById(R.id.vp_stockmain);
            int tab = -1;
            // The pager's adapter may still be null or lack the analysis tab, so the titles are
            // scanned again on every round until fen_xi is found.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && tab < 0; ) {
                idle();
                for (int t = 0; pager.getAdapter() != null && t < pager.getAdapter().getCount(); t++) {
                    if (page.getString(R.string.fen_xi).contentEquals(pager.getAdapter().getPageTitle(t))) tab = t;
                }
            }
            pager.setCurrentItem(tab);
            StockAnalysisFragment analysis = (StockAnalysisFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            StockAnalysisTabPanel hk = null;
            // hk is looked up again on each round because ganggutongHolder stays null until the
            // analysis tab builds it. The wait ends once hk's binding.m has children.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (hk == null || hk.binding.m.getChildCount() == 0); ) {
                idle();
                hk = analysis.ganggutongHolder == null ? null : analysis.ganggutongHolder.hkController;
            }

            // The expand listener is called directly, as the panel's button would call it, and the
            // activity it starts is taken from the application's shadow.
            hk.binding.a.expandListener.onExpandClick();
            Intent chart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(NorthSouthStockAnalysisChartActivity.class.getName(), chart.getComponent().getClassName());
            NorthSouthStockAnalysisChartActivity landscape = Robolectric.buildActivity(NorthSouthStockAnalysisChartActivity.class, chart).setup().get();
            StockLineBarView2 lines = landscape.findViewById(R.id.nsc_chart);
            // newest() returns null until three labelled days are drawn, so this loop also covers
            // the chart's request to the server.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && newest(lines) == null; ) idle();
            // the HK channel's newest day (2026-12-14): 690M of 9.2G issued shares, closing at 421.40, held at 398.20
            assertEquals("7.500", newest(lines).leftValue);
            assertEquals("421.40", newest(lines).rightValue);

            landscape.findViewById(R.id.nsc_tab2).performClick();
            idle();
            // Only one idle() runs after the tab click, so the cost-price line has to be redrawn
            // within that round.
            assertEquals("398.20", newest(lines).rightValue);

            // The listener is called directly instead of through a touch, and the tip is checked
            // right after with no idle(), so the tip has to be filled synchronously.
            lines.itemListener.onLongItemRect(true, true, 2);
            assertEquals(View.VISIBLE, landscape.findViewById(R.id.nsc_tip).getVisibility());
            assertEquals("2026/12/14", ((TextView) landscape.findViewById(R.id.nsc_tip_date)).getText().toString());
            assertEquals("7.500%", ((TextView) landscape.findViewById(R.id.nsc_tip_rate)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The chart's newest day once the three days are drawn (pads stand before them). */
    private static StockLineBarView2.StockItem newest(StockLineBarView2 chart) {
        // Padding items have no label, so only items whose label is not empty count as days. For
        // example, two labelled days among the pads give null, while three give the list's last
        // item, whatever its label.
        List<StockLineBarView2.StockItem> items = chart.dataList;
        int days = 0;
        for (StockLineBarView2.StockItem item : items) if (item.label != null && !item.label.isEmpty()) days++;
        return days < 3 ? null : items.get(items.size() - 1);
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        // The sleep lets replies arrive on other threads, and the main looper is then advanced by
        // 100 ms so their callbacks run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
