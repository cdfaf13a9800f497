/*
 * Walks the buy/sell dot flow from app start under Robolectric against three servers:
 * MarketStandInServer, MarketRdsStandInServer and TradeSocketStandInServer. The test logs in to
 * trade from the main tab, then waits until the session holds the day's orders. It then searches
 * for the stock, opens its detail page and finds the StockMainFragment that holds the cv_kline
 * chart. The test waits for the chart to load its dots, switches it to the day K-line, draws one
 * frame and holds a touch on a bar until the dot bar shows. Tapping the dot bar opens
 * BrokersBuySellDotActivity, whose whole text tree is checked for the order's price, quantity and
 * account. The helpers find, texts and idle handle nested fragments, text gathering and the mixed
 * real-time and looper waiting.
 */
package com.velverio.market.module.buyselldot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.fennoto.loginmodule.R;
import com.ixnelia.quotes.stock.StockMainFragment;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.search.activity.NewMainSearchActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.buyselldot.ui.BrokersBuySellDotActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.view.kline.MyCandleChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.MarketQuoteHelper;
import unnamed.TradeUserSession;

/**
 * The brokers' buy/sell dot page from the app's start: the broker's trade logged in (trade tab),
 * a searched stock's page, its quote tab's chart on the day K-line draws the dot of today's filled
 * order; a long press on that bar shows the chart block's dot bar, whose tap opens the page with
 * the stock's title, the trade's price and quantity and the trade account.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokersBuySellDotActivityTest {

    @Test
    public void theChartsDotBarOpensTheDayDots() throws Exception {
        // The three servers are started before the splash runs, and they are stopped in the
        // finally block in the reverse order.
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Tencent Holdings", "HKD", 100, 380.0, 382.0, 390.0, 379.0, 387.9, 100000L));
            market.holdSearchStock("E00700", "Tencent Holdings", "2");
            // The order's price 386.00 and quantity 300 are the values searched for in the dots
            // page's text at the end, together with the account number.
            trade.account("80001234").order("O1009", "00700", "TENCENT", "B", 386.00, 300, 300, "WQCJ", "10:30:00");
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setInt("user_hk_powerType", 1);
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle(0.1);
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1);
            // This drains the intents the splash started, so later reads of started activities see
            // only the ones this test triggers.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

            // the broker's trade logged in from the trade tab
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            idle(2);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(2);
            // Lookups start from the root view of the account field, so they find the form's other
            // fields wherever the form sits in the hierarchy.
            View login = main.findViewById(R.id.et_account).getRootView();
            ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
            ((EditText) login.findViewById(R.id.et_account)).setText("80001234");
            ((EditText) login.findViewById(R.id.et_pwd)).setText("trade123");
            Thread.sleep(1100);
            login.findViewById(R.id.bt_login).performClick();
            // This polls until TradeUserSession reports a login for the broker key from
            // BuySellDotUtils; the next loop then waits for a non-empty order list, which the
            // chart's dots are drawn from.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !TradeUserSession.isUserLoggedIn(BuySellDotUtils.INSTANCE.getBrokerKey(), ""); ) idle(0.2);
            // the trade tab's order list loads the account's orders of the day
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && TradeUserSession.getCurrent().getOrderInfos().isEmpty(); ) idle(0.2);
            while (shadowOf(main).getNextStartedActivity() != null) { }

            // the stock's page from the search, its quote tab's chart on the day K-line
            BaseRouteService.MainSearchActivityStartActivity1(main, 0, 2);
            // The search activity is built from the intent that the route call just recorded on
            // the main activity.
            NewMainSearchActivity search = Robolectric.buildActivity(NewMainSearchActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().visible().get();
            idle(0.1);
            search.binding.etSearch.setText("00700");
            RecyclerView[] found = new RecyclerView[1];
            // The fragment tagged "search" and its list view only appear after the query runs, so
            // they are looked up again on each pass until the list has a child.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (found[0] == null || found[0].getChildCount() == 0); ) {
                idle(0.1);
                Fragment list = search.getSearchStockFragment().getChildFragmentManager().findFragmentByTag("search");
                if (list != null && list.getView() != null) found[0] = list.getView().findViewById(com.ixnelia.module_search.R.id.recycleview);
            }
            found[0].getChildAt(0).performClick();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class,
                    shadowOf(search).getNextStartedActivity()).setup().visible().get();
            StockMainFragment tab = null;
            // The detail page's fragments are nested, so each pass searches the whole fragment
            // tree again until a StockMainFragment with the cv_kline view is found.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (tab == null || tab.getView() == null
                    || tab.getView().findViewById(com.ixnelia.quotes.R.id.cv_kline) == null); ) {
                idle(0.1);
                tab = find(page.getSupportFragmentManager().getFragments());
            }
            // the time-sharing chart first takes the dots of today's orders, then the day K-line its own
            MyCandleChart chart = tab.getView().findViewById(com.ixnelia.quotes.R.id.cv_kline);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && chart.buySellDotListEntities == null; ) idle(0.2);
            tab.getView().findViewById(com.ixnelia.quotes.R.id.rb_rk).performClick();
            // The day K-line is treated as ready only when endIndex is nonzero and buySellDotList
            // has at least one entry.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (chart.endIndex == 0 || chart.buySellDotList == null || chart.buySellDotList.isEmpty()); ) idle(0.2);
            assertNotNull(chart.buySellDotList);

            // a long press on the day's bar shows the dot bar; its tap opens the dots page
            chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888))); // a frame: the chart lays its bars out as it draws
            // A long press is made by sending ACTION_DOWN, letting a second of looper time pass,
            // and only then sending ACTION_UP. The point is a twentieth of the width and a third
            // of the height, so a 1000 × 600 chart is pressed at (50, 200).
            long down = SystemClock.uptimeMillis();
            float x = chart.getWidth() / 20f, y = chart.getHeight() / 3f;
            chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            idle(1);
            View dotBar = tab.getView().findViewById(com.ixnelia.quotes.R.id.rl_buy_sell_dot);
            // The dot bar must be visible while the finger is still down, before the up event is
            // sent.
            assertEquals(View.VISIBLE, dotBar.getVisibility());
            chart.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            dotBar.performClick();
            Intent open = shadowOf(page).getNextStartedActivity();
            assertEquals(BrokersBuySellDotActivity.class.getName(), open.getComponent().getClassName());
            BrokersBuySellDotActivity dots = Robolectric.buildActivity(BrokersBuySellDotActivity.class, open).setup().visible().get();
            idle(1);
            assertTrue(((TextView) dots.findViewById(com.velverio.market.R.id.tv_title)).getText().toString()
                    .startsWith("Buy/sell points-Tencent"));
            View table = dots.findViewById(com.velverio.market.R.id.recycleview);
            // Text is gathered from the whole window, not just the table, so a value shown
            // anywhere on the page counts; the assertion message prints everything that was found.
            String all = texts(table.getRootView());
            assertTrue(all, all.contains("386") && all.contains("300") && all.contains("Trade account:80001234"));
        } finally {
            MarketSocketService.getInstance().close();
            trade.stop();
            rds.stop();
            market.stop();
        }
    }

    /**
     * Searches depth first and returns the first StockMainFragment found, or null. It only
     * searches inside fragments that are added, because asking an unattached fragment for its
     * child manager throws.
     */
    private static StockMainFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof StockMainFragment) return (StockMainFragment) f;
            if (f.isAdded()) {
                StockMainFragment inner = find(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /**
     * Returns a TextView's text followed by "|", and for a ViewGroup the joined texts of its
     * children in order. The separator keeps neighbours apart, so views showing "38" and "6" give
     * "38|6|", which does not contain "386".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /**
     * Sleeps in real time for 30% of the given span so that network threads can deliver, then
     * advances the main looper by the full span. For example, idle(2) sleeps 600 ms and runs 2000
     * ms of looper time.
     */
    private static void idle(double seconds) throws Exception {
        Thread.sleep((long) (seconds * 300));
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }
}
