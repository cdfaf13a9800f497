/*
 * Each test holds data on the local market HTTP server, opens StockDetailsViewPagerActivity
 * through the app's router with open, turns the ViewPager to the tab titled by a string resource,
 * and polls that tab's views until the held data appears. waitFor fails with its message after 60
 * seconds of wall time and advances the main looper between checks through idle. The view helpers
 * search depth first and count only shown views, so a row scrolled off screen or a hidden section
 * is not found. Every test stops its server in a finally block.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.newsandlive.activity.NewsDetailActivity;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.US13F.activity.US13FBrokerHoldDetailActivity;
import com.ixnelia.quotes.quotes.activity.StockBriefDistributeActivity;
import com.ixnelia.quotes.quotes.fragment.StockNewsFragment;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.fragment.StockAnalysisUSFragment;
import com.ixnelia.quotes.stock.fragment.StockBriefNewFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.MarketStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * The stock page's news, profile and US analysis tabs, each on a stock opened as the app's lists
 * open it and turned to the tab: the news tab lists the stock's held news (a row opens the news
 * page) and, on its announcements category, the held announcements; an HK stock's profile tab shows
 * its held company profile and dividends, the dividends' "more" opening the dividends page; a US
 * stock's analysis tab lists the institutions holding it, largest holding first, and a row opens the
 * institution's holdings page.
 */
@RunWith(RobolectricTestRunner.class)
public class StockPageTabsTest {

    @Test
    public void newsTabListsTheStocksNewsAndAnnouncements() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // News and an announcement are held for NMSFT before the page opens, so the tab's
            // first load finds them.
            server.holdStockNews("NMSFT", "N1001", "Microsoft opens a new data centre", "2026-12-14 09:30:00", "Wire");
            server.stockTabs.holdAnnouncement("NMSFT", "A2001", "Quarterly report 10-Q", "2026-12-10 16:00:00", "https://example.com/10q.htm");
            Opened page = open("NMSFT", "Microsoft", R.string.tab_news);
            StockNewsFragment news = (StockNewsFragment) page.tab;
            // The list is looked up again on each poll because the fragment's view may not exist
            // yet when the tab is turned.
            RecyclerView list = waitForRows(() -> news.getView() == null ? null : news.getView().findViewById(R.id.stock_news_list));
            assertEquals("Microsoft opens a new data centre", text(list.getChildAt(0), R.id.titleView));

            list.getChildAt(0).performClick();
            // The shadow of the page's activity records the news page's intent; its NEWS_ITEM
            // extra carries the clicked row as a NewsInList whose m_nid is the held id.
            Intent opened = shadowOf(page.activity).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("N1001", ((NewsInList) opened.getSerializableExtra("NEWS_ITEM")).m_nid);

            // Switching to the announcements category reloads the same RecyclerView, so the check
            // waits for its first row's title to change.
            news.getView().findViewById(R.id.stock_news_tab_notice).performClick();
            waitFor(() -> list.getChildCount() > 0 && "Quarterly report 10-Q".equals(text(list.getChildAt(0), R.id.titleView)),
                    "the announcements category lists the held announcement");
        } finally {
            server.stop();
        }
    }

    /**
     * Financial reports come 5 a page, as their request asks, and a pull up loads the next page; the
     * load-more then ends, so a pull down refreshes the first page again.
     */
    @Test
    public void newsTabPagesTheFinancialReportsByTheirRequestSize() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            server.holdStockNews("NMSFT", "N1001", "Microsoft opens a new data centre", "2026-12-14 09:30:00", "Wire");
            // Seven reports, F3007 down to F3001, are held; with pages of 5 the first load gives 5
            // items and one load-more brings the count to 5 + 2 = 7.
            for (int i = 7; i >= 1; i--) {
                server.stockTabs.holdFinancialReport("NMSFT", "F300" + i, "Financial report " + i, "2026-0" + i + "-28 16:00:00");
            }
            Opened page = open("NMSFT", "Microsoft", R.string.tab_news);
            StockNewsFragment news = (StockNewsFragment) page.tab;
            // Waits only for the default news list to show rows before switching to the financial
            // category.
            waitForRows(() -> news.getView() == null ? null : news.getView().findViewById(R.id.stock_news_list));
            news.getView().findViewById(R.id.stock_news_tab_financial).performClick();
            waitFor(() -> news.getItems().size() == 5, "the first page holds 5 financial reports");
            SmartRefreshLayout refresh = news.getView().findViewById(R.id.stock_news_refresh);
            // SmartRefreshLayout.autoLoadMore returns true when it starts a load-more; the second
            // page is then appended to getItems.
            assertTrue(refresh.autoLoadMore());
            waitFor(() -> news.getItems().size() == 7, "the second page adds the other 2");
            // The refresh below is started only after the load-more state has gone back to None.
            waitFor(() -> refresh.getState() == RefreshState.None, "the load-more ends");
            assertTrue("a pull down refreshes again", refresh.autoRefresh());
            // After the refresh the list holds 5 items again, not 7, so the refresh replaces the
            // loaded pages with the first page.
            waitFor(() -> news.getItems().size() == 5 && refresh.getState() == RefreshState.None, "the refresh loads the first page");
        } finally {
            server.stop();
        }
    }

    /** An HK stock's finance tab shows the stock's main business: the held breakdown's items. */
    @Test
    public void financeTabShowsAnHKStocksMainBusiness() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            server.holdRevenueComponent("E00700", "cp", "2025-12-31 00:00:00", "Value-added services", 300e9, 60, "HKD");
            server.holdRevenueComponent("E00700", "cp", "2025-12-31 00:00:00", "Online advertising", 120e9, 24, "HKD");
            Opened page = open("E00700", "Tencent", R.string.stock_f10_cw);
            // texts joins the text of every TextView in brackets, so searching for the bracketed
            // item name matches a whole view's text and not part of a longer one.
            waitFor(() -> page.tab.getView() != null && texts(page.tab.getView(), new StringBuilder()).indexOf("[Online advertising]") >= 0,
                    "the main business lists the held items");
        } finally {
            server.stop();
        }
    }

    @Test
    public void profileTabShowsTheCompanyAndItsDividends() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // holdCompany takes field names and values in pairs.
            server.stockTabs.holdCompany("E00005", "shortName", "HSBC HOLDINGS", "institutionName", "HSBC Holdings plc",
                    "chairman", "Mark Tucker", "listingDate", "1991-07-15 00:00:00", "principalActivities", "Banking and financial services.");
            server.stockTabs.holdDividend("E00005", "2026-10-29", "Third interim dividend USD 0.10", "0.10", "2026-11-06", "2026-12-18");
            Opened page = open("E00005", "HSBC", R.string.stock_f10_jk);
            StockBriefNewFragment profile = (StockBriefNewFragment) page.tab;
            // Waits for rows, then separately for the company name, because the list may show rows
            // before the profile data is bound.
            RecyclerView list = waitForRows(() -> profile.getView() == null ? null : profile.getView().findViewById(R.id.stock_brief_list));
            waitFor(() -> "HSBC HOLDINGS".equals(textIn(list, R.id.company_name)), "the profile shows the held company");
            assertEquals("Mark Tucker", textIn(list, R.id.tv_boss));
            list.scrollToPosition(2); // an HK stock's sections: company, listing, dividends, ...
            waitFor(() -> "Third interim dividend USD 0.10".equals(textIn(list, R.id.distribute_item_details)), "the profile lists the held dividend");
            // The second date held for the dividend is the one expected in the ex-date view.
            assertEquals("2026-11-06", textIn(list, R.id.distribute_item_ex_date));

            // find returns only shown views, so the more button must be on screen after the scroll
            // to position 2.
            find(list, R.id.distribute_section_more).performClick();
            Intent opened = shadowOf(page.activity).getNextStartedActivity();
            assertEquals(StockBriefDistributeActivity.class.getName(), opened.getComponent().getClassName());
            // The dividends page receives the stock code as the extra "code".
            assertEquals("E00005", opened.getStringExtra("code"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void profileTabSaysWhenAnHKStockHasNoIndustries() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // Only a short name is held and no industries, so the listing section is expected to
            // show its empty view.
            server.stockTabs.holdCompany("E00005", "shortName", "HSBC HOLDINGS");
            Opened page = open("E00005", "HSBC", R.string.stock_f10_jk);
            StockBriefNewFragment profile = (StockBriefNewFragment) page.tab;
            RecyclerView list = waitForRows(() -> profile.getView() == null ? null : profile.getView().findViewById(R.id.stock_brief_list));
            list.scrollToPosition(1); // the listing section, after the company
            waitFor(() -> find(list, R.id.tv_industry_empty) != null, "the listing section says it has no industries");
        } finally {
            server.stop();
        }
    }

    @Test
    public void usAnalysisTabListsTheInstitutionsHoldingTheStock() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // The second institution holds the larger figure, 97,000,000 against 42,000,000, so
            // with largest first it is expected in row 0 even though it was held second.
            server.stockTabs.holdUSInstitution("NMSFT", "I-17", "Harbour Capital", "Harbour Capital", 42_000_000L, 1_500_000L,
                    0.56, 0.02, 3, "2026-09-30", true);
            server.stockTabs.holdUSInstitution("NMSFT", "I-23", "Kowloon Asset Management", "Kowloon Asset Management", 97_000_000L,
                    -2_000_000L, 1.30, -0.03, 4, "2026-09-30", false);
            Opened page = open("NMSFT", "Microsoft", R.string.fen_xi);
            StockAnalysisUSFragment analysis = (StockAnalysisUSFragment) page.tab;
            RecyclerView[] rows = new RecyclerView[1];
            // The institutions table wraps its own RecyclerView; the poll waits until that list's
            // adapter reports both rows.
            waitFor(() -> {
                View table = analysis.getView() == null ? null : find(analysis.getView(), R.id.baseTableCustomRecycleView);
                rows[0] = table == null ? null : ((com.velverio.market.view.tableview.BaseTableCustomRecycleView) table).getRecyclerViewItem();
                return rows[0] != null && rows[0].getAdapter() != null && rows[0].getAdapter().getItemCount() == 2;
            }, "the analysis tab lists the two held institutions");
            // Measuring and laying out the list by hand at 1080 by 2000 pixels makes it bind its
            // rows, so position 0 has a view holder to read.
            rows[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows[0].layout(0, 0, 1080, 2000);
            View first = rows[0].findViewHolderForAdapterPosition(0).itemView;
            // The failure message lists every text in the row, which shows what was bound instead.
            assertTrue(texts(first, new StringBuilder()).toString(), texts(first, new StringBuilder()).toString().contains("Kowloon Asset Management"));

            first.performClick();
            Intent opened = shadowOf(page.activity).getNextStartedActivity();
            assertEquals(US13FBrokerHoldDetailActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** The stock page (its activity) and the tab it was turned to. */
    private static final class Opened {
        /**
         * The built page, set up and made visible.
         */
        StockDetailsViewPagerActivity activity;
        /**
         * The fragment for the chosen page, read from the pager adapter's getItem.
         */
        Fragment tab;
    }

    /** Opens the stock's page as the app's lists do and turns it to the tab with the title. */
    private static Opened open(String code, String name, int title) throws Exception {
        ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
        stocks.add(new ItemBaseInfo(code, name, ""));
        MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
        BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
        // The intent the router just recorded on the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Opened opened = new Opened();
        opened.activity = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
        ViewPager pager = opened.activity.findViewById(R.id.vp_stockmain);
        String wanted = opened.activity.getString(title);
        // The index lives in an array so the lambda can set it; the poll runs until the adapter
        // has a page with the wanted title, and if several pages match, the last one wins.
        int[] tab = {-1};
        waitFor(() -> {
            for (int t = 0; pager.getAdapter() != null && t < pager.getAdapter().getCount(); t++) {
                // contentEquals compares the String with the CharSequence that getPageTitle
                // returns; a null title does not match.
                if (wanted.contentEquals(pager.getAdapter().getPageTitle(t))) tab[0] = t;
            }
            return tab[0] >= 0;
        }, "the page has the tab " + wanted);
        pager.setCurrentItem(tab[0]);
        // Lets the pager attach the chosen page before its fragment is read from the adapter.
        idle();
        opened.tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab[0]);
        return opened;
    }

    /**
     * Supplies the list to wait for; it is called on every poll, so a view created late is still
     * picked up.
     */
    private interface ViewSource {
        RecyclerView get();
    }

    /**
     * Returns the first non-null list that has at least one child, or fails after waitFor's
     * 60-second limit.
     */
    private static RecyclerView waitForRows(ViewSource source) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = source.get()) != null && list[0].getChildCount() > 0, "the tab's list has rows");
        return list[0];
    }

    /**
     * The condition is checked before each idle, so a condition that is already true returns
     * without idling; the assertion fails with the message once 60,000 ms of wall time have
     * passed.
     */
    private static void waitFor(BooleanSupplier condition, String what) throws Exception {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < deadline);
            idle();
        }
    }

    /**
     * Depth-first search for the first shown view with the id; returns null if there is none.
     */
    private static View find(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns null when no shown view has the id; a view with the id that is not a TextView throws
     * ClassCastException.
     */
    private static String textIn(View parent, int id) {
        View v = find(parent, id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /**
     * Uses findViewById, which ignores visibility; it throws NullPointerException if the id is
     * absent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Appends each TextView's text in tree order as "[text] " and returns the same builder, so
     * calls can be chained.
     */
    private static StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Sleeps 50 ms for the server threads, then runs the main-looper tasks due within the next 100
     * ms.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
