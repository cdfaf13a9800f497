package com.ixnelia.quotes.stock.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.finance.ui.StockFinanceDetailActivity;
import com.ixnelia.quotes.stock.view.StockF10YLYCView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import standin.MarketStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * A Hong Kong stock's finance tab: a refresh loads the four statements' summaries, the "Financial
 * data" tab brings the statements section up, the income chart's row under the bars shows each
 * report's year-on-year change, and "see detail" opens the income statement's detail page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp") // a tall screen lays out all four sections at once
public class StockFinanceHKUSFragmentTest {

    @Test
    public void financeTabShowsTheStatementsAndOpensTheirDetail() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // Two reports a year apart with one item, so only the newer report has a report a year
            // before to compare against.
            server.holdFinanceStatement("E00700", 2, "HKD", new String[]{"2025-12-31", "2024-12-31"}, new int[]{5, 5});
            server.holdFinanceStatementRow("E00700", 2, "Turnover", 660e9, 600e9);
            View tabView = openFinanceTab(new ItemBaseInfo("E00700", "Tencent", ""));

            ((SmartRefreshLayout) tabView.findViewById(R.id.smartRefreshLayout)).autoRefresh();
            tabView.findViewById(R.id.rb_four).performClick();
            // waitFor hands back the view it found, so the later lookups are scoped to the income
            // chart.
            View income = waitFor(() -> tabView.findViewById(R.id.chart_lrb));
            RecyclerView cells = income.findViewById(R.id.recycler_view);
            waitFor(() -> cells.getAdapter().getItemCount() == 2 ? cells : null);
            // the newer report stands right: 660 against 600 a year before
            assertEquals("+10.00%", change(cells, 1));
            // The older cell has no held report a year before it.
            assertEquals("--", change(cells, 0));

            tabView.findViewById(R.id.tv_seedetail_lrb).performClick();
            Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(StockFinanceDetailActivity.class.getName(), detail.getComponent().getClassName());
            Activity table = Robolectric.buildActivity(StockFinanceDetailActivity.class, detail).setup().get();
            TextView date = table.findViewById(R.id.tv_finance_header_date);
            // The test passes once the detail header starts at the newest report; waitFor throws
            // if that never happens.
            waitFor(() -> date.getText().toString().startsWith("2025-12-31") ? date : null);
        } finally {
            server.stop();
        }
    }

    /** A US stock's finance tab shows the EPS forecast section: the quarters oldest first, the currency. */
    @Test
    public void usFinanceTabShowsTheEpsForecast() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // Held newest first; the fourth argument is the one the chart keeps as value2 (1.3 for
            // 2025-03-31), and null leaves that value absent, as the 2025-09-30 check below
            // expects.
            server.holdEpsForecast("NAAPL", "2025-09-30", 1.8, null, "USD");
            server.holdEpsForecast("NAAPL", "2025-06-30", 1.5, 1.6, "USD");
            server.holdEpsForecast("NAAPL", "2025-03-31", 1.4, 1.3, "USD");
            View tabView = openFinanceTab(new ItemBaseInfo("NAAPL", "Apple", ""));
            StockF10YLYCView chart = waitFor(() -> tabView.findViewById(R.id.jgcgView));
            // The chart is read only once all three entries are in; it lists them oldest first,
            // the reverse of the holding order.
            waitFor(() -> chart.values.size() == 3 ? chart : null);
            StockF10YLYCView.ChartEntity first = (StockF10YLYCView.ChartEntity) chart.values.get(0);
            StockF10YLYCView.ChartEntity last = (StockF10YLYCView.ChartEntity) chart.values.get(2);
            assertEquals("2025-03-31", first.name);
            assertEquals(1.3f, first.value2, 0.001f);
            assertEquals("2025-09-30", last.name);
            assertTrue(last.hasValue1 && !last.hasValue2); // the coming quarter: a forecast, no EPS yet
            RelativeLayout title = tabView.findViewById(R.id.rl_title_layout);
            // The currency label is the title layout's second child.
            assertEquals("Currency:USD", ((TextView) title.getChildAt(1)).getText().toString());
        } finally {
            server.stop();
        }
    }

    private View openFinanceTab(ItemBaseInfo stock) throws InterruptedException {
        ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
        stocks.add(stock);
        MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
        // Starts the pager for a one-stock list at index 0; the started intent is then taken from
        // the application's shadow and built visible.
        BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
        ViewPager pager = page.findViewById(R.id.vp_stockmain);
        // The adapter may still be null right after setup, so the tab search waits for it first.
        waitFor(pager::getAdapter);
        int tab = -1;
        // Compares each page title with the stock_f10_cw string; the last matching index wins, and
        // −1 means no finance tab, which the assert rejects.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (page.getString(R.string.stock_f10_cw).contentEquals(pager.getAdapter().getPageTitle(i))) tab = i;
        }
        assertTrue(tab >= 0);
        pager.setCurrentItem(tab);
        // The fragment comes from the adapter for that index, and its view is awaited until it is
        // non-null.
        Fragment finance = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return waitFor(finance::getView);
    }

    private static String change(RecyclerView cells, int position) {
        // View type 0 is used for every position and the holder is bound directly, so a cell can
        // be read without being laid out.
        RecyclerView.ViewHolder holder = cells.getAdapter().createViewHolder(cells, 0);
        cells.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_s8_tongbi_change)).getText().toString();
    }

    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        // Each pass runs 100 ms of the main looper before asking, so a value the looper posts is
        // seen on the next check; null means keep waiting.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until; ) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        // A timeout fails with an AssertionError instead of returning null.
        throw new AssertionError("not shown");
    }
}
