/*
 * Tests a warrant's street goods tab against MarketRdsStandInServer. Each test stores a user name,
 * builds FlashADActivity and polls until MarketSocketService reports a login. It then opens the
 * detail page for one warrant and reselects the tab titled by R.string.stock_jiehuo until the
 * rv_street_goods list has an adapter. The tests cover the summary and chart data, the five-day
 * button, picking that button before the data arrives, and touch selection on the chart. Every
 * test closes the socket service and then stops the server in its finally block.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StreetGoodsListActivity;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.view.StreetGoodsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * A warrant opened as the app's lists open a stock gets the street goods tab: the quote server's
 * street goods (RDS ItemHisStreetGoods) in the chart (20 days, or 5 on its button), the last five
 * days in the summary with the issued amount, and "more" opens the whole list.
 */
@RunWith(RobolectricTestRunner.class)
public class StockStreetGoodFragmentTest {

    @Test
    public void warrantPageShowsItsStreetGoods() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // The user name is stored before the splash activity is built. The login wait that
            // follows ends at the deadline even if no login happened, and later steps then run
            // without one.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                idle();
            }
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E12345", "Test Warrant", "W"));
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            // Each polling round reselects the street goods tab by title, because the pager's tabs
            // may not exist on early rounds.
            androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.vp_stockmain);
            RecyclerView days = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (days == null || days.getAdapter() == null); ) {
                idle();
                for (int t = 0; pager.getAdapter() != null && t < pager.getAdapter().getCount(); t++) {
                    if (page.getString(R.string.stock_jiehuo).contentEquals(pager.getAdapter().getPageTitle(t))) pager.setCurrentItem(t);
                }
                days = page.findViewById(R.id.rv_street_goods);
            }
            // The summary holds five rows, the last five days, while the server has eight days in
            // all.
            assertEquals(5, days.getAdapter().getItemCount());
            assertEquals("Issued: 100.0M", ((TextView) page.findViewById(R.id.tv_street_issue_volume)).getText().toString());
            StreetGoodsView chart = page.findViewById(R.id.street_goods_view);
            // The default 20-day chart holds all 8 days because fewer than 20 exist, and index 7
            // is the last of them. jiehuobi is a float, so it is compared within 0.001.
            assertEquals(8, chart.dataList.size());
            assertEquals(26.4f, chart.dataList.get(7).jiehuobi, 0.001f);
            // The size is asserted with no looper idling in between, so the switch to five days
            // must take effect inside the click itself.
            page.findViewById(R.id.rb_street_five_days).performClick();
            assertEquals(5, chart.dataList.size());

            page.findViewById(R.id.tv_street_more).performClick();
            // The list page is built from the intent that the "more" click started, read from the
            // detail page's shadow.
            StreetGoodsListActivity list = Robolectric.buildActivity(StreetGoodsListActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
            ListView rows = (ListView) list.binding.refreshListView.getRefreshableView();
            // The refreshable ListView can wrap header or footer rows, so its count gets only a
            // lower bound, while its own adapter must hold exactly the eight days.
            assertTrue(rows.getAdapter().getCount() >= 8);
            assertEquals(8, list.adapter.getCount());
            // getView with a null convertView inflates a fresh row, so the first row's date is
            // read without laying out the list.
            assertEquals("2026/12/10", ((TextView) list.adapter.getView(0, null, rows).findViewById(R.id.tv_streetgoods_date)).getText().toString());
        } finally {
            // The socket service is closed before the server stops, so the connection is shut
            // while its peer is still up.
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /** Five days picked before the street goods arrive: the chart draws five days, as its button says. */
    @Test
    public void periodPickedBeforeTheDataArrivesIsDrawn() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                idle();
            }
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E12345", "Test Warrant", "W"));
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1);
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.vp_stockmain);
            RecyclerView days = null;
            boolean picked = false;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (days == null || days.getAdapter() == null); ) {
                idle();
                for (int t = 0; pager.getAdapter() != null && t < pager.getAdapter().getCount(); t++) {
                    if (page.getString(R.string.stock_jiehuo).contentEquals(pager.getAdapter().getPageTitle(t))) pager.setCurrentItem(t);
                }
                days = page.findViewById(R.id.rv_street_goods);
                // The five-day button is clicked once, on the first round where the list exists
                // but has no adapter yet, which is before the street goods are delivered.
                // assertTrue(picked) below proves this window was actually hit.
                if (!picked && days != null && days.getAdapter() == null) {
                    page.findViewById(R.id.rb_street_five_days).performClick();
                    picked = true;
                }
            }
            assertTrue(picked);
            StreetGoodsView chart = page.findViewById(R.id.street_goods_view);
            // The chart holds 5 days even though the data arrived after the pick, so a period
            // picked earlier must be applied to data that comes later.
            assertEquals(5, chart.dataList.size());
        } finally {
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /** A finger just right of the first day's point, well short of the second, picks the first day. */
    @Test
    public void touchNearTheFirstDayShowsTheFirstDay() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                idle();
            }
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E12345", "Test Warrant", "W"));
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1);
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.vp_stockmain);
            RecyclerView days = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (days == null || days.getAdapter() == null); ) {
                idle();
                for (int t = 0; pager.getAdapter() != null && t < pager.getAdapter().getCount(); t++) {
                    if (page.getString(R.string.stock_jiehuo).contentEquals(pager.getAdapter().getPageTitle(t))) pager.setCurrentItem(t);
                }
                days = page.findViewById(R.id.rv_street_goods);
            }
            StreetGoodsView chart = page.findViewById(R.id.street_goods_view);
            assertEquals(8, chart.dataList.size());
            // Giving the chart an explicit 800x400 size makes the column centres computed for a
            // known width.
            chart.layout(0, 0, 800, 400);
            // The touch lands a quarter of the way from the first centre to the second. With
            // centres at 100 and 200, for example, it falls at 125, nearer the first day.
            float first = chart.getColumnCenterX(0), second = chart.getColumnCenterX(1);
            long down = android.os.SystemClock.uptimeMillis();
            // Only a down event is sent, so the selection is checked while the finger is still on
            // the chart.
            chart.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, first + (second - first) / 4, 100, 0));
            // Drawing into an offscreen bitmap runs the chart's drawing pass, and the popup price
            // is checked only after it, so the selected day's text must be set by then.
            chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(800, 400, android.graphics.Bitmap.Config.ARGB_8888)));

            // The expected text is the first day's jiage concatenated with "", so the popup must
            // print the price in Java's default number-to-string form.
            assertEquals(chart.dataList.get(0).jiage + "", ((TextView) page.findViewById(R.id.tv_street_popup_price)).getText().toString());
        } finally {
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /**
     * The main looper is idled first and the real-time sleep follows, giving the socket threads
     * time before the next round.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
