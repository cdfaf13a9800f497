/*
 * Opens the stock page for a mainland code through BaseRouteService and reads its F10 tabs through
 * the ViewPager, with show() selecting a tab by title and polling until its page holds enough
 * rows. The first test holds shareholder, finance, profile, holding-change and finance-detail rows
 * on the server for B000001 and sets the static diagnosis settings. It then checks how each tab
 * shows those rows, follows a finance group into FinanceDetailActivity and checks the URL the
 * diagnosis WebView loaded. The second test opens a code with nothing held and checks that the
 * finance tab ends on its empty view with the loading spinner hidden.
 */
package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.finance.ui.FinanceDetailActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.MarketSpreadCache;

/**
 * A mainland stock (the app's market type 2) opened from a list gets the F10 tabs (an index, type 1,
 * gets the news tab only): its profile tab shows the profile rows and holding changes, its
 * shareholder tab lists the float shareholders and its finance tab the summary rows that the
 * stand-in holds for the code; a finance group's title opens its detail table; the diagnosis tab
 * (when the settings give it) loads the diagnosis page for the code.
 */
@RunWith(RobolectricTestRunner.class)
public class StockF10PagesTest {

    @Test
    public void shareholderAndFinanceTabsShowTheServedRows() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // Holder B's empty bd and the empty jlr value below test how blank fields are shown.
            server.holdF10Row("gd", "B000001", "gdjk", "2024-06-30", "key", "gdrs", "value", "1200");
            server.holdF10Row("gd", "B000001", "lt10", "2024-06-30", "gd", "Holder A", "zb", "12.5", "bd", "+10");
            server.holdF10Row("gd", "B000001", "lt10", "2024-06-30", "gd", "Holder B", "zb", "3", "bd", "");
            server.holdF10Row("cw", "B000001", "zycwzb", "2024-06-30", "key", "mgsy", "value", "0.52");
            server.holdF10Row("cw", "B000001", "zycwzb", "2024-06-30", "key", "jlr", "value", "");
            server.holdF10Row("jj", "B000001", "gsjj", "", "key", "gsmc", "value", "Test Co Ltd");
            server.holdHoldingChange("B000001", "Holder A", "Increase", "1.2M", "2024-07-01");
            server.holdFinanceDetailRow("B000001", 1, "Report", "2024", "2023");
            server.holdFinanceDetailRow("B000001", 1, "Revenue", "120.5", "99.1");
            MarketSpreadCache.diagnosisParam = "on"; // the app's settings turn the diagnosis tab on
            MarketSpreadCache.zhenGuUrl = "http://127.0.0.1:8080/diagnosis?from=app";
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("B000001", "Test Co", ""));
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The page is built from the intent BaseRouteService started, the same way the app's
            // lists open a stock.
            Activity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            ViewPager pager = page.findViewById(R.id.vp_stockmain);

            // Waits until ll_gsjj has a child row; its first row is the company-name row built
            // from the gsjj row held above.
            View brief = show(pager, page.getString(R.string.stock_f10_jk), R.id.ll_gsjj, 1);
            View profileRow = ((LinearLayout) brief.findViewById(R.id.ll_gsjj)).getChildAt(0);
            assertEquals("Company name", ((TextView) profileRow.findViewById(R.id.tv_key)).getText().toString());
            assertEquals("Test Co Ltd", ((TextView) profileRow.findViewById(R.id.tv_value)).getText().toString());
            // The same tab is selected again, this time waiting until the holding-change block has
            // a child.
            View change = show(pager, page.getString(R.string.stock_f10_jk), R.id.ll_chigu_change, 1).findViewById(R.id.ll_chigu_change);
            // The summary joins the change type and amount with a space: "Increase" and "1.2M"
            // give "Increase 1.2M".
            assertEquals("Increase 1.2M", ((TextView) change.findViewById(R.id.change_sum_tv)).getText().toString());

            View holders = show(pager, page.getString(R.string.stock_f10_gd), R.id.ll_ltgd, 2);
            LinearLayout rows = holders.findViewById(R.id.ll_ltgd);
            assertEquals("Holder A", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_gd)).getText().toString());
            // A held share of "12.5" is shown with two decimals and a percent sign, and Holder B's
            // empty change is shown as "--".
            assertEquals("12.50%", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_zb)).getText().toString());
            assertEquals("--", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_bd)).getText().toString());
            // The date title ends with the report date the held rows carry.
            assertTrue(((TextView) holders.findViewById(R.id.tv_ltgd_date_title)).getText().toString().endsWith("2024-06-30"));

            // Finance rows are read by asking the adapter for views directly, so no scrolling or
            // drawing is needed.
            ListView finance = show(pager, page.getString(R.string.stock_f10_cw), R.id.lv_cw, 2).findViewById(R.id.lv_cw);
            View first = finance.getAdapter().getView(0, null, finance);
            assertEquals("EPS", ((TextView) first.findViewById(R.id.tv_key)).getText().toString());
            assertEquals("Key figures", ((TextView) first.findViewById(R.id.tv_type_name)).getText().toString());
            // The empty jlr value is shown as "--", like the empty shareholder change.
            assertEquals("--", ((TextView) finance.getAdapter().getView(1, null, finance).findViewById(R.id.tv_value)).getText().toString());

            // the group's title bar opens its detail table
            first.findViewById(R.id.rl_title).performClick();
            // The click starts FinanceDetailActivity; its intent is taken from the application
            // shadow and the activity is built from it.
            Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity table = Robolectric.buildActivity(FinanceDetailActivity.class, detail).setup().get();
            String title = ((TextView) table.findViewById(R.id.tv_title)).getText().toString();
            // Only the prefix and suffix are checked, so the text inside the brackets can be
            // anything; the message shows the title on failure.
            assertTrue(title, title.startsWith("Test Co(") && title.endsWith(")-Key figures"));
            ListView names = table.findViewById(R.id.left_lv);
            // The detail rows arrive after the activity starts, so the test polls until the left
            // list has two names.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && names.getCount() < 2; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            // Item 0 is the held "Report" row and item 1 "Revenue"; the right list's first view
            // must show 2024, a value held on the Report row.
            assertEquals("Revenue", names.getAdapter().getItem(1));
            ListView values = table.findViewById(R.id.right_lv);
            assertEquals("2024", ((TextView) values.getAdapter().getView(0, null, values).findViewById(R.id.tv_finacelist_name)).getText().toString());

            // With rows 0, show() returns as soon as the page has a view with this id, since a
            // WebView counts as zero rows.
            WebView diagnosis = show(pager, page.getString(R.string.market_ggzd), R.id.webview, 0).findViewById(R.id.webview);
            // The loaded URL is the configured base followed by "&StockCode="; B000001 appears as
            // 000001, without its leading letter.
            assertTrue(shadowOf(diagnosis).getLastLoadedUrl().startsWith("http://127.0.0.1:8080/diagnosis?from=app&StockCode=000001&"));
        } finally {
            // diagnosisParam is static, so it is cleared here to keep the diagnosis tab from
            // carrying into later tests.
            MarketSpreadCache.diagnosisParam = "";
            server.stop();
        }
    }

    @Test
    public void financeTabWithoutRowsShowsTheEmptyViewWithoutTheSpinner() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            // No rows are held for B000002, so the finance tab receives nothing to list.
            stocks.add(new ItemBaseInfo("B000002", "Empty Co", ""));
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            ViewPager pager = page.findViewById(R.id.vp_stockmain);
            Fragment tab = null;
            // The loop selects the tab titled with the finance string and keeps its fragment for
            // the polling below; if several tabs match, the last one wins.
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                if (page.getString(R.string.stock_f10_cw).contentEquals(pager.getAdapter().getPageTitle(i))) {
                    pager.setCurrentItem(i);
                    tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
                }
            }
            // The loop ends when the tab has a view whose empty view is visible, or at the
            // deadline; the assert after it reports a timeout.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until
                    && (tab.getView() == null || tab.getView().findViewById(R.id.empty_view).getVisibility() != View.VISIBLE); ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.empty_view).getVisibility());
            // Once the empty view shows, the spinner must be gone, so a load that ends with no
            // rows must also end the loading state.
            assertEquals(View.GONE, tab.getView().findViewById(R.id.base_loading).getVisibility());
        } finally {
            server.stop();
        }
    }

    /** Selects the tab with the title and waits until its page's list (id) holds the rows. */
    private static View show(ViewPager pager, String title, int id, int rows) throws Exception {
        // -1 means not found; the loop keeps the last matching title, and assertTrue fails with
        // the title as its message when none matched.
        int tab = -1;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.contentEquals(pager.getAdapter().getPageTitle(i))) tab = i;
        }
        assertTrue(title, tab >= 0);
        pager.setCurrentItem(tab);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        for (long until = Waits.deadline(); System.currentTimeMillis() < until; ) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            View list = fragment.getView() == null ? null : fragment.getView().findViewById(id);
            // Rows are counted as a ListView's item count or a LinearLayout's children; any other
            // view counts as 0, which meets only a rows value of 0.
            int count = list instanceof ListView ? ((ListView) list).getCount() : list instanceof LinearLayout ? ((LinearLayout) list).getChildCount() : 0;
            // Returns the fragment's whole view, not the list, so callers can look up other views
            // on the same page.
            if (list != null && count >= rows) return fragment.getView();
            Thread.sleep(50);
        }
        // Reaching the deadline without enough rows fails with the tab's title in the message.
        throw new AssertionError("no rows on the tab " + title);
    }
}
