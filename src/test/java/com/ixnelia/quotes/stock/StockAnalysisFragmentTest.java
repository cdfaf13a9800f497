/*
 * Robolectric tests that open a stock's detail pager, turn it to its analysis tab and check what
 * each section renders from the test market server's answers. Each test starts the server and
 * seeds any shared state the tab reads (the cached report, the Connect lists, the crypto ETF
 * cache). It then opens the page through openAnalysisTab. It polls with idle until the wanted
 * views fill or Waits.deadline() passes, and then asserts. The server is stopped in finally, and
 * the cached report is reset, so later tests in the same JVM start from the same state. idle
 * sleeps real time so background threads can get their answers, then advances the main looper so
 * the results they posted reach the views.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.ixnelia.quotes.R;
import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.quotes.cryptoETF.activity.CryptoETFMainActivityTest;
import com.ixnelia.quotes.databinding.StockShortSellingChartViewBinding;
import com.ixnelia.quotes.stock.activity.HorizontalOwnershipCRActivity;
import com.ixnelia.quotes.stock.activity.NorthSouthStockAnalysisDetailActivity;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;
import com.ixnelia.quotes.stock.fragment.StockAnalysisFragment;
import com.ixnelia.quotes.stock.view.StockLineBarView3;
import com.ixnelia.quotes.stock.view.StockOwnershipChartView;
import com.ixnelia.quotes.stock.view.StockShortSellingChartView;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.HkShareholdingPanel;
import unnamed.MarketSpreadCache;
import unnamed.NorthSouthService;
import unnamed.MarketQuoteHelper;

/**
 * An HK stock's page opened as the app's lists open a stock: its analysis tab shows the broker
 * tracking (the brokers holding the stock), the holding moves and, for a stock with short selling
 * (the quote's m_gk, as the quote tab leaves it in the cache), the short-selling section with its tab;
 * tapping that tab scrolls the page to the section and marks the tab. A stock institutions hold also gets the
 * institution tracking: the institutions' stakes and their moves, the largest holding first. A crypto ETF's tab shows its
 * fund tracking instead. A stock with ownership concentration lists its top participants' holdings over the last days
 * (top 5, 10 or 20) and draws them by day; the chart's expand button opens the landscape chart. A Stock Connect stock
 * (the Connect lists loaded, as the app's start loads them) lists its Connect holdings by channel, and the panel's
 * link opens the holdings page of the channel shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StockAnalysisFragmentTest {

    @Test
    public void analysisTabShowsItsSectionsAndTabsScrollToThem() throws Exception {
        // Started before the page opens, so the tab's first requests already reach it.
        MarketStandInServer server = MarketStandInServer.start();
        ItemReport report = new ItemReport();
        // The report goes into the global cache before the page opens, as the quote tab would
        // leave it, so the analysis tab finds m_gk set when it builds its sections.
        report.m_gk = 1;
        report.zgb = "9200000000";
        StockInfoCacheConfig.globalIemReport = report;
        try {
            StockAnalysisFragment analysis = openAnalysisTab("E00700", "Tencent");
            View section = null;
            RecyclerView moves = null;
            LinearLayout brokers = null;
            // The conditions short-circuit in order: daily(section) is only reached once section
            // is non-null. Otherwise the loop runs until the adapter has rows, the first broker
            // row has its name view and the daily chart's update text is non-empty, or the
            // deadline passes.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (section == null || moves == null || moves.getAdapter().getItemCount() == 0
                    || brokers.getChildCount() == 0 || brokers.getChildAt(0).findViewById(R.id.tvBorkerName) == null
                    || daily(section).updateText.length() == 0); ) {
                idle();
                View root = analysis.getView();
                if (root != null) {
                    // section is taken from gksjLayout only once the daily chart view exists under
                    // the root, so daily() can find it inside.
                    section = root.findViewById(R.id.mhsslv_daily_mhsslv) == null ? null : analysis.gksjLayout;
                    moves = root.findViewById(R.id.cgyd_recyclerView);
                    brokers = root.findViewById(R.id.llBroker);
                }
            }
            assertEquals("Harbour Securities", ((TextView) brokers.getChildAt(0).findViewById(R.id.tvBorkerName)).getText().toString());
            assertEquals(3, moves.getAdapter().getItemCount());
            assertEquals("Updated2026/12/14 16:30", daily(section).updateText.getText().toString());
            // This stock has the cached report but is no crypto ETF, so the short-selling tab
            // shows and the fund tracking tab stays hidden.
            assertEquals(View.VISIBLE, analysis.gksjRadio.getVisibility());
            assertEquals(View.GONE, analysis.jjzzRadio.getVisibility());

            String institutions = "";
            // The institution rows arrive after the broker rows, so this waits separately,
            // re-flattening the whole layout each pass until both the name and the change label
            // appear.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(institutions.contains("Kowloon Asset Management") && institutions.contains("[Added]")); ) {
                idle();
                institutions = analysis.jgzzLayout == null ? "" : texts(analysis.jgzzLayout, new StringBuilder()).toString();
            }
            assertEquals(View.VISIBLE, analysis.jgzzRadio.getVisibility());
            // The bracketed form matches only a TextView whose whole text is that name. The index
            // comparison checks that the first-named institution is listed above the second, the
            // largest holding first.
            assertTrue(institutions, institutions.contains("[Harbour Capital]") && institutions.contains("[Added]")
                    && institutions.indexOf("Harbour Capital") < institutions.indexOf("Kowloon Asset Management"));

            analysis.gksjRadio.performClick();
            idle();
            // The refreshable wrapper holds the real ScrollView, and its scrollY is what the tab
            // click changes.
            ScrollView scroll = (ScrollView) analysis.refreshScrollView.getRefreshableView();
            assertEquals(section.getTop(), scroll.getScrollY());
            // Guards against a trivial pass: with the section at top 0, an unscrolled view would
            // also match.
            assertTrue(section.getTop() > 0);
            assertEquals(Typeface.BOLD, ((RadioButton) analysis.gksjRadio).getTypeface().getStyle());
        } finally {
            StockInfoCacheConfig.globalIemReport = null;
            server.stop();
        }
    }

    @Test
    public void cryptoEtfGetsTheFundTrackingSection() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // These helpers set the server's spot and fund-day answers for the ETF before anything
            // asks for them.
            CryptoETFMainActivityTest.holdHkSpot(server);
            CryptoETFMainActivityTest.holdFundDays(server);
            // The tab decides its sections when it opens, so the code must be known as a crypto
            // ETF first.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSpreadCache.isCryptoEtf("E03042"); ) {
                idle();
            }
            StockAnalysisFragment analysis = openAnalysisTab("E03042", "ChinaAMC Bitcoin ETF");
            RecyclerView days = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (days == null || days.getChildCount() == 0); ) {
                idle();
                days = analysis.getView() == null ? null : analysis.getView().findViewById(R.id.recyclerViewdata);
            }
            assertEquals(5, days.getAdapter().getItemCount());
            assertEquals("2026/12/15", ((TextView) days.getChildAt(0).findViewById(R.id.cetf_data_date)).getText().toString());
            assertEquals(View.VISIBLE, analysis.jjzzRadio.getVisibility());
            // No report is cached in this test, so the short-selling tab stays hidden.
            assertEquals(View.GONE, analysis.gksjRadio.getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void ownershipConcentrationListsTheTopHoldersAndItsChartOpensLandscape() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            StockAnalysisFragment analysis = openAnalysisTab("E00700", "Tencent");
            RecyclerView rows = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (rows == null || rows.getChildCount() == 0); ) {
                idle();
                // The list lives inside ownershipCrLayout, which exists only once the tab has
                // built that section.
                rows = analysis.ownershipCrLayout == null ? null : analysis.ownershipCrLayout.findViewById(R.id.ocr_rv_list);
            }
            assertEquals(View.VISIBLE, analysis.ownershipCrRadio.getVisibility());
            assertEquals(5, rows.getAdapter().getItemCount());
            assertEquals("Latest", text(rows.getChildAt(0), R.id.ocr_item_title));
            assertEquals("5,100,000,000", text(rows.getChildAt(0), R.id.ocr_item_volume));
            assertEquals("55.43%", text(rows.getChildAt(0), R.id.ocr_item_percent));

            // Switching to top 10 refills the same RecyclerView, so the first row's volume changes
            // in place.
            analysis.ownershipCrLayout.findViewById(R.id.rbTop10).performClick();
            idle();
            assertEquals("6,300,000,000", text(rows.getChildAt(0), R.id.ocr_item_volume));

            StockOwnershipChartView chart = analysis.ownershipCrLayout.findViewById(R.id.ic_chart_view);
            // The chart's points come in after the list rows, so it is polled on its own.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && chart.getList().isEmpty(); ) idle();
            assertEquals(5, chart.getList().size());
            // The fifth and last point is the latest day, and the date label above the chart shows
            // the same day.
            assertEquals("2026/12/14", chart.getList().get(4).date);
            assertEquals("2026/12/14", text(analysis.ownershipCrLayout, R.id.ic_date_select));

            // Drawing on a bitmap of the chart's laid-out size is what places the expand button's
            // rectangle. The page was made visible, so the size is non-zero, and
            // Bitmap.createBitmap would throw on zero.
            chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
            Field expand = StockLineBarView3.class.getDeclaredField("mRectExpand");
            expand.setAccessible(true);
            // The rectangle is a private field declared on StockLineBarView3, so it is read by
            // reflection from that class.
            Rect button = (Rect) expand.get(chart);
            // A single ACTION_DOWN at the button's centre is enough to start the landscape
            // activity.
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, button.exactCenterX(), button.exactCenterY(), 0));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(HorizontalOwnershipCRActivity.class.getName(), started.getComponent().getClassName());
            // The started intent is built into the landscape activity, so it gets exactly what the
            // chart passed.
            HorizontalOwnershipCRActivity landscape = Robolectric.buildActivity(HorizontalOwnershipCRActivity.class, started).setup().get();
            StockOwnershipChartView big = landscape.findViewById(R.id.hoc_line_bar);
            assertEquals(5, big.getList().size());
            assertEquals("2026/12/14", text(landscape.getWindow().getDecorView(), R.id.hoc_trade_date));
        } finally {
            server.stop();
        }
    }

    @Test
    public void stockConnectPanelListsTheHoldingsAndOpensTheHoldingsPage() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            NorthSouthService.getInstance().refreshStockList();
            // The lists load in the background; the page is opened only after the code is found,
            // so the panel is built on the first pass.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !NorthSouthService.getInstance().containsType1("E00700"); ) idle();
            StockAnalysisFragment analysis = openAnalysisTab("E00700", "Tencent");
            RecyclerView hk = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (hk == null || hk.getChildCount() == 0); ) {
                idle();
                // The HK list is reached through the panel's hkController binding, whose field m
                // is the RecyclerView.
                hk = analysis.ganggutongHolder == null ? null : analysis.ganggutongHolder.hkController.binding.m;
            }
            HkShareholdingPanel panel = analysis.ganggutongHolder;
            assertEquals(View.VISIBLE, analysis.ganggutongRadio.getVisibility());
            assertEquals(3, hk.getAdapter().getItemCount());
            assertEquals("2026/12/14", text(hk.getChildAt(0), R.id.tv_time));
            assertEquals("7.500%", text(hk.getChildAt(0), R.id.tv_shizhizhanbi));

            // Tapping binding.g swaps the panels: hkHuView shows and hkView hides, and its own
            // list then fills.
            panel.binding.g.performClick();
            idle();
            assertEquals(View.VISIBLE, panel.hkHuView.getVisibility());
            assertEquals(View.GONE, panel.hkView.getVisibility());
            RecyclerView shanghai = panel.hkHuController.binding.m;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && shanghai.getChildCount() == 0; ) idle();
            assertEquals(2, shanghai.getAdapter().getItemCount());

            // The link on the shown Shanghai panel starts the holdings page, and the page's title
            // names that channel.
            panel.hkHuController.binding.b.performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(NorthSouthStockAnalysisDetailActivity.class.getName(), started.getComponent().getClassName());
            NorthSouthStockAnalysisDetailActivity page = Robolectric.buildActivity(NorthSouthStockAnalysisDetailActivity.class, started).setup().get();
            RecyclerView days = page.findViewById(R.id.nsd_list);
            // The adapter can still be null before the first answer, so it is checked before its
            // rows.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (days.getAdapter() == null || days.getChildCount() == 0); ) idle();
            assertEquals(2, days.getAdapter().getItemCount());
            assertEquals(page.getString(R.string.hu_gu_tong_hu2), ((TopTitleView) page.findViewById(R.id.top_titleview)).tv_title.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aStockInHkConnectAndOneOtherChannelShowsOnlyTheHkPanelFirst() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // HSBC is in HK Connect and in the Shanghai channel, not in the Shenzhen one
            NorthSouthService.getInstance().refreshStockList();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !NorthSouthService.getInstance().containsType1("E00005"); ) idle();
            StockAnalysisFragment analysis = openAnalysisTab("E00005", "HSBC Holdings");
            // Only the panel's existence is awaited; the checks are about which sub-panel shows
            // first, not its data.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && analysis.ganggutongHolder == null; ) idle();
            HkShareholdingPanel panel = analysis.ganggutongHolder;
            assertTrue("the HK tab is the checked one", panel.binding.i.isChecked());
            assertEquals(View.VISIBLE, panel.hkView.getVisibility());
            assertEquals("the Shanghai panel waits for its tab", View.GONE, panel.hkHuView.getVisibility());
        } finally {
            server.stop();
        }
    }

    /**
     * Casts the found view, so an id that is absent or not a TextView throws here.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the stock's page as the app's lists do and turns it to its analysis tab. */
    private static StockAnalysisFragment openAnalysisTab(String code, String name) throws Exception {
        ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
        stocks.add(new ItemBaseInfo(code, name, ""));
        MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
        BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // visible() lets the views lay out, which later checks rely on: a section top above zero
        // and a chart with a real size.
        StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
        ViewPager pager = page.findViewById(R.id.vp_stockmain);
        int tab = -1;
        // The pager's adapter and titles can appear only after the page loads, so titles are
        // rescanned each pass until one equals R.string.fen_xi.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && tab < 0; ) {
            idle();
            for (int t = 0; pager.getAdapter() != null && t < pager.getAdapter().getCount(); t++) {
                // getPageTitle returns a CharSequence, hence contentEquals. If two titles matched,
                // the last one would win.
                if (page.getString(R.string.fen_xi).contentEquals(pager.getAdapter().getPageTitle(t))) tab = t;
            }
        }
        assertTrue(tab >= 0);
        pager.setCurrentItem(tab);
        return (StockAnalysisFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /**
     * Reaches the chart's binding to read its update text directly.
     */
    private static StockShortSellingChartViewBinding daily(View section) {
        return ((StockShortSellingChartView) section.findViewById(R.id.mhsslv_daily_mhsslv)).mBinding;
    }

    /**
     * Walks the tree depth-first, appending each non-empty TextView as "[text] ". For example, a
     * layout holding TextViews "A", "" and "B" yields "[A] [B] ".
     */
    private static StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static void idle() throws InterruptedException {
        // A real 50 ms pause lets server and background threads answer; idleFor then runs the
        // main-looper tasks due within 100 ms of looper time, so each polling pass moves both
        // clocks.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
