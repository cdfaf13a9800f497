/*
 * Robolectric tests of the fund section on a stock's analysis tab and of the two pages it opens,
 * each test using its own MarketStandInServer stopped in finally. openArkSection loads the fund
 * stock list, opens the stock page at its analysis tab via openAnalysisTab, and waits until the
 * section's binding has rows and its fund strip has an adapter. Every test starts from that
 * binding. The chart and detail tests build the activity the application recorded and read its
 * data binding from the first child of the content view. Waits sleep and idle the main looper
 * until a condition holds or Waits.deadline() passes.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.activity.ArkTraceChartActivity;
import com.ixnelia.quotes.ark.activity.ArkTraceDetailActivity;
import com.ixnelia.quotes.ark.bean.ArkAnalyseChartBean;
import com.ixnelia.quotes.ark.bean.GetArkStockTrace;
import com.ixnelia.quotes.databinding.ArkTraceActivityDetailBinding;
import com.ixnelia.quotes.databinding.ArkTraceChartActivityBinding;
import com.ixnelia.quotes.databinding.FragmentStockAnalysisArkBinding;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.fragment.StockAnalysisFragment;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.ArkDataCache;
import unnamed.DateSource;
import unnamed.MarketQuoteHelper;

/**
 * A stock the ARK funds hold (the list the app's start loads): its analysis tab shows the ARK
 * section with the funds' strip and the newest ten days of their trace, newest first (the holding
 * of all funds, their own buying that day, the update day); a tap on the chart opens the landscape
 * trace chart with the trace's days, the newest price last; its detail mark opens the trace detail page
 * with every day of the trace in its table; a signed-in user's tap on subscribe subscribes.
 */
@RunWith(RobolectricTestRunner.class)
public class StockAnalysisArkSectionTest {

    @Test
    public void arkSectionShowsTheFundsTrace() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            FragmentStockAnalysisArkBinding ark = openArkSection();
            // The strip, date label, row count and newest row are checked together. Holding and
            // buying are formatted with ReportBase, so the expected strings follow the app's own
            // unit rules.
            assertEquals(3, ark.b.w.getAdapter().getItemCount()); // all, ARKK, ARKW
            assertEquals("Updated2026/12/14", ark.b.P.getText().toString());
            RecyclerView rows = ark.k.getRecyclerViewItem();
            assertEquals(10, rows.getAdapter().getItemCount());
            View newest = rows.getChildAt(0);
            android.content.Context context = RuntimeEnvironment.getApplication();
            // The same formatter the row uses builds the expected holding, and the day's buying
            // adds a leading plus.
            assertEquals(ReportBase.moreThanTenThousandKeepTwo("15666500", false, "", context),
                    ((TextView) newest.findViewById(R.id.tv_list_chicanggushu)).getText().toString());
            assertEquals("+" + ReportBase.moreThanTenThousandKeepTwo("75000", false, "", context),
                    ((TextView) newest.findViewById(R.id.tv_list_maimaigushu)).getText().toString());
            assertEquals("2.20%", ((TextView) newest.findViewById(R.id.tv_shizhizhanbi)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** On the compare tab, choosing a fund in the strip shows that fund's own holding in the rows. */
    @Test
    public void fundChosenOnTheCompareTabShowsItsTrace() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            FragmentStockAnalysisArkBinding ark = openArkSection();
            // ark.b.t switches to the compare tab before a fund is chosen. Child 1 of the strip is
            // the entry after "all".
            ark.b.t.performClick();
            ark.b.w.getChildAt(1).findViewById(R.id.rb).performClick(); // ARKK
            String arkk = ReportBase.moreThanTenThousandKeepTwo("12535000", false, "", RuntimeEnvironment.getApplication());
            RecyclerView rows = ark.k.getRecyclerViewItem();
            // The rows refresh after the choice, so the newest holding is polled until it reads
            // the chosen fund's own value.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !arkk.equals(newestHolding(rows)); ) {
                idle();
            }
            assertEquals(arkk, newestHolding(rows));
        } finally {
            server.stop();
        }
    }

    /**
     * Returns null while no row is attached, so the polling loop keeps waiting instead of
     * throwing.
     */
    private static String newestHolding(RecyclerView rows) {
        View newest = rows.getChildAt(0);
        return newest == null ? null : ((TextView) newest.findViewById(R.id.tv_list_chicanggushu)).getText().toString();
    }

    @Test
    public void chartTapOpensTheTraceChart() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            FragmentStockAnalysisArkBinding ark = openArkSection();
            // The chart's axis click listener is called directly, standing in for a tap on the
            // chart.
            ark.b.a.axisClickListener.onClick(ark.b.a);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ArkTraceChartActivity.class.getName(), started.getComponent().getClassName());
            ArkTraceChartActivity page = Robolectric.buildActivity(ArkTraceChartActivity.class, started).setup().visible().get();
            // The activity's data binding is taken from the first child of android.R.id.content,
            // where the inflated layout root sits.
            ArkTraceChartActivityBinding chart = DataBindingUtil.getBinding(
                    ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
            DateSource days = chart.c.getMBinding().chartView.getAdapter();
            // Waits for both the day adapter and the date label, since the two can be filled at
            // different times.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (days.getCount() == 0 || chart.y.getText().length() == 0); ) {
                idle();
            }
            assertEquals("Updated2026/12/14", chart.y.getText().toString());
            // At least eleven days must be present, more than the section's ten rows. The last
            // item is the newest, with price 88.65 and a buy mark.
            assertTrue(String.valueOf(days.getCount()), days.getCount() >= 11);
            ArkAnalyseChartBean last = (ArkAnalyseChartBean) days.getItem(days.getCount() - 1);
            assertEquals("88.65", last.getBb());
            assertEquals("buy", last.getAaTop());
            // The chart page's fund strip also holds three entries.
            assertEquals(3, chart.o.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void detailMarkOpensTheTraceDetail() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            FragmentStockAnalysisArkBinding ark = openArkSection();
            // ark.g is the detail mark; the detail page's intent is then read from the
            // application's record.
            ark.g.performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ArkTraceDetailActivity.class.getName(), started.getComponent().getClassName());
            ArkTraceDetailActivity page = Robolectric.buildActivity(ArkTraceDetailActivity.class, started).setup().visible().get();
            ArkTraceActivityDetailBinding detail = DataBindingUtil.getBinding(
                    ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
            RecyclerView rows = detail.j.getRecyclerViewItem();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0); ) {
                idle();
            }
            assertEquals(11, rows.getAdapter().getItemCount()); // every day of the trace
            assertEquals("Updated2026/12/14", detail.b.P.getText().toString());
            assertEquals(3, detail.b.w.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    /** The trace detail's summary over several days shows the mean of the days' buy prices. */
    @Test
    public void traceDetailSummaryAveragesTheBuyPrices() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            FragmentStockAnalysisArkBinding ark = openArkSection();
            ark.g.performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ArkTraceDetailActivity page = Robolectric.buildActivity(ArkTraceDetailActivity.class, started).setup().visible().get();
            ArkTraceActivityDetailBinding detail = DataBindingUtil.getBinding(
                    ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
            RecyclerView rows = detail.j.getRecyclerViewItem();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0); ) {
                idle();
            }
            // The page's private trace list is read by reflection, so the expected mean comes from
            // the same days the page holds.
            java.util.List<GetArkStockTrace.DataBean> trace = ReflectionHelpers.getField(page, "mListStockTrace");
            float sum = 0;
            int days = 0;
            for (GetArkStockTrace.DataBean day : trace) {
                // Null or zero buy prices are left out of both the sum and the count. For example,
                // prices 10, 0 and 20 give 30 / 2 = 15.
                float price = day.buyPrice == null ? 0f : Float.parseFloat(day.buyPrice);
                if (price != 0f) {
                    sum += price;
                    days++;
                }
            }
            // More than one priced day is required, so the check covers a real mean over several
            // days.
            assertTrue(String.valueOf(days), days > 1);
            // Calling the chart callback for the range 0 to the list size, as if every day were
            // drawn, fills the summary from all days.
            page.onDrawingDataCount(0, trace.size());
            // The summary shows that mean with a leading plus, through the same formatter.
            assertEquals("+" + ReportBase.moreThanTenThousandKeepTwo("" + (sum / days), false, "", page),
                    detail.b.A.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** A signed-in user taps subscribe: the stand-in holds the subscription and the button shows it. */
    @Test
    public void subscribeTapSubscribes() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            // Marks the user as signed in (not anonymous) with uid 1001 before the section is
            // built, so the subscribe tap runs as that user.
            user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            user.setString("uid", "1001");
            FragmentStockAnalysisArkBinding ark = openArkSection();
            String subscribed = RuntimeEnvironment.getApplication().getString(R.string.yidingyue);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.subscription), ark.p.getText().toString());
            ark.p.performClick();
            // Polls until the button text turns into the subscribed string. The server's request
            // log must then hold the userSubscribe GET.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !subscribed.contentEquals(ark.p.getText()); ) {
                idle();
            }
            assertEquals(subscribed, ark.p.getText().toString());
            assertTrue(server.requests().toString(), server.requests().contains("GET /member/subscribe/userSubscribe"));
        } finally {
            server.stop();
        }
    }

    /** Loads the ARK stock list as the app's start does, opens Alibaba's analysis tab and waits for its ARK rows. */
    private static FragmentStockAnalysisArkBinding openArkSection() throws Exception {
        // Starts the fund list load. ArkDataCache.arkStockList stays null until the response is
        // stored, which the loop waits for.
        BaseRouteService.ARKUtilsGetArkStockList();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && ArkDataCache.arkStockList == null; ) {
            idle();
        }
        // Every test here relies on E09988 being in the loaded list.
        assertTrue(ArkDataCache.containsJybCode("E09988"));
        StockAnalysisFragment analysis = openAnalysisTab("E09988", "Alibaba");
        FragmentStockAnalysisArkBinding ark = null;
        // Polls until the fragment has built the section's layout and holder, the rows have
        // children, and the strip has an adapter. The binding is read again each pass because
        // arkLayout is null until the fragment creates it.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (ark == null || ark.k.getRecyclerViewItem().getChildCount() == 0
                || ark.b.w.getAdapter() == null); ) {
            idle();
            if (analysis.arkLayout != null && analysis.arkViewHolder != null) {
                ark = DataBindingUtil.getBinding(analysis.arkLayout);
            }
        }
        assertNotNull(ark);
        // Both the section and its radio group must be visible before any test uses them.
        assertEquals(View.VISIBLE, analysis.arkLayout.getVisibility());
        assertEquals(View.VISIBLE, analysis.arkRadio.getVisibility());
        return ark;
    }

    /** Opens the stock's page as the app's lists do and turns it to its analysis tab. */
    private static StockAnalysisFragment openAnalysisTab(String code, String name) throws Exception {
        ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
        stocks.add(new ItemBaseInfo(code, name, ""));
        MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
        BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
        ViewPager pager = page.findViewById(R.id.vp_stockmain);
        int tab = -1;
        // Finds the analysis tab by its title, since its index depends on which tabs the page
        // builds. The pager's adapter may still be null on early passes.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && tab < 0; ) {
            idle();
            for (int t = 0; pager.getAdapter() != null && t < pager.getAdapter().getCount(); t++) {
                if (page.getString(R.string.fen_xi).contentEquals(pager.getAdapter().getPageTitle(t))) tab = t;
            }
        }
        assertTrue(tab >= 0);
        pager.setCurrentItem(tab);
        return (StockAnalysisFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /**
     * Sleeps 50 ms for background threads, then advances the main looper by 100 ms.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
