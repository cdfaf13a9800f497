package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * A stock opened the way the app's lists open one (BaseRouteService -> the quotes router ->
 * StockDetailsViewPagerActivity.intentMe) shows the single-stock page with the stock's name and
 * code in its title bar. An HK index (the app's market type 3) gets the warrant/news tabs, whose
 * news tab lists the index's news from the stand-in; an HK stock (type 4) gets the HK-stock tabs
 * (their news page is not in the build yet), not the index's news list.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailsPageTest {

    @Test
    public void opensTheStockPageWithItsTitleAndNews() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            server.holdStockNews("EHSCEI", "n1", "Older news", "2024-01-02 09:00:00", "Wire");
            server.holdStockNews("EHSCEI", "n2", "Results out", "2024-01-03 09:00:00", "Desk");
            server.holdStockNews("E09988", "n3", "Stock news", "2024-01-03 10:00:00", "Desk");
            server.holdStockNews("E09988", "n4", "More stock news", "2024-01-04 10:00:00", "Desk");
            opens(new ItemBaseInfo("EHSCEI", "Test Index", "I"), "HSCEI", 2);
            opens(new ItemBaseInfo("E09988", "Test Co", ""), "09988", 0);
        } finally {
            server.stop();
        }
    }

    private void opens(ItemBaseInfo item, String code, int newsRows) throws Exception {
        ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
        stocks.add(item);
        stocks.add(new ItemBaseInfo("E00700", "Other Co", ""));
        MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
        BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        TextView name = page.findViewById(R.id.tv_title_stock_name);
        assertNotNull(name);
        assertEquals(item.m_name, name.getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_title_stock_code)).getText().toString().contains(code));
        RecyclerView news = null;
        for (int i = 0; i < (newsRows > 0 ? 100 : 10) && (news == null || news.getAdapter() == null || news.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            androidx.viewpager.widget.ViewPager tabs = page.findViewById(R.id.vp_stockmain);
            for (int t = 0; tabs.getAdapter() != null && t < tabs.getAdapter().getCount(); t++) { // the news tab (the quote tab is the page's first)
                if (page.getString(R.string.base_news).contentEquals(tabs.getAdapter().getPageTitle(t))) tabs.setCurrentItem(t);
            }
            news = newsList(page);
        }
        assertEquals(newsRows, news == null || news.getAdapter() == null ? 0 : news.getAdapter().getItemCount());
    }

    /** The news tab's list (the quote tab, first on the page, has lists of its own). */
    private static RecyclerView newsList(StockDetailsViewPagerActivity page) {
        View news = newsTab(page.getSupportFragmentManager().getFragments());
        return news == null ? null : news.findViewById(R.id.recycleview);
    }

    private static View newsTab(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f.getClass().getSimpleName().equals("StockNewsListFragment")) return f.getView();
            View inner = f.isAdded() ? newsTab(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
