package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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

/**
 * A stock opened the way the app's lists open one (BaseRouteService -> the quotes router ->
 * StockDetailsViewPagerActivity.intentMe) shows the single-stock page with the stock's name and
 * code in its title bar, and its news tab lists the stock's news from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailsPageTest {

    @Test
    public void opensTheStockPageWithItsTitleAndNews() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            server.holdStockNews("E09988", "n1", "Older news", "2024-01-02 09:00:00", "Wire");
            server.holdStockNews("E09988", "n2", "Results out", "2024-01-03 09:00:00", "Desk");
            opens();
        } finally {
            server.stop();
        }
    }

    private void opens() throws Exception {
        ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
        stocks.add(new ItemBaseInfo("E09988", "Test Co", ""));
        stocks.add(new ItemBaseInfo("E00700", "Other Co", ""));
        BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        TextView name = page.findViewById(R.id.tv_title_stock_name);
        assertNotNull(name);
        assertEquals("Test Co", name.getText().toString());
        assertEquals("09988", ((TextView) page.findViewById(R.id.tv_title_stock_code)).getText().toString().replaceAll("[^0-9]", ""));
        RecyclerView news = null;
        for (int i = 0; i < 100 && (news == null || news.getAdapter() == null || news.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            news = page.findViewById(R.id.recycleview);
        }
        assertNotNull(news);
        assertEquals(2, news.getAdapter().getItemCount());
    }
}
