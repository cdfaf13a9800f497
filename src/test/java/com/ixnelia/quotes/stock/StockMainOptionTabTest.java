/*
 * Runs one end-to-end scenario under Robolectric against three local servers: the HTTP market
 * server, the RDS quote socket and the ODS option socket. After each asynchronous step it polls
 * the main looper until that step shows up. The order of setup matters: support, preference and
 * contracts are held before FlashADActivity starts, the market socket logs in, and then the ODS
 * client must connect and US option rights must be granted before the stock page opens. The two
 * find helpers walk the view tree and the fragment tree depth first. The finally block resets the
 * flags this test set and closes both sockets before stopping the servers.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.option.core.socket.ODSSocketClientManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.option.view.RelativeLayoutTypeT;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import standin.OptionOdsStandInServer;

/**
 * A US option's quote tab, the option opened as the app opens it: from the app's start to Tesla's
 * page, its option chain's tab, and the chain's 250 call; the option's page opens on the quote tab,
 * whose price header shows the contract's last price and whose chart holds the contract's day line, both from
 * the option stand-in; a trade the option server then pushes moves the header to the trade's price.
 */
@RunWith(RobolectricTestRunner.class)
public class StockMainOptionTabTest {

    @Test
    public void anOptionFromTheChainShowsItsQuoteAndDayLine() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        OptionOdsStandInServer ods = OptionOdsStandInServer.start();
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        try {
            // Everything the chain and the call's page read is held before the app starts; the
            // first figure held for the call, 12.5, is the last price the header assertions below
            // expect.
            http.holdUSOptionSupport(true);
            // Set to true here and set back to false in the finally block, so it does not carry
            // into later tests in the same process.
            user.setBoolean("openFullTickMarket", true);
            ods.holdUnderlyingPrice("NTSLA", 255.0);
            ods.holdContract("NTSLA271217C2500000", 12.5, 11.0, 13.0, 10.5, 900.0);
            ods.holdContract("NTSLA271217P2500000", 6.4, 7.0, 7.2, 6.0, 400.0);
            user.setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // Waits up to the shared deadline for the market socket's log-in and leaves the loop
            // as soon as it is logged in.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle();
            // The authority config is read and the ODS connection is started only after log-in;
            // the next loop waits until the ODS client reports a connection and US option quotes
            // are allowed, both before the page opens.
            MarketDataAuthorityControl.initJYBConfig(RuntimeEnvironment.getApplication());
            BaseRouteService.initODSServer();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(ODSSocketClientManager.INSTANCE.checkClientConnect("") && MarketDataAuthorityControl.isCanShowUSOptionMarket()); ) idle();
            // Drains every activity start queued by start-up, so the next getNextStartedActivity
            // on the application returns the stock page's intent.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

            // Routes to the NTSLA page through the app's router with index 0 of a one-item list;
            // the shadow application only records the start, so the intent is fetched and the
            // activity is built by hand.
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0,
                    new ArrayList<>(Arrays.asList(new ItemBaseInfo("NTSLA", "Tesla", ""))), false);
            StockDetailsViewPagerActivity stock = Robolectric.buildActivity(StockDetailsViewPagerActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
            ((ViewPager) stock.findViewById(R.id.vp_stockmain)).setCurrentItem(1); // the options tab
            RelativeLayoutTypeT[] row = new RelativeLayoutTypeT[1];
            // Searches the decor view for the first shown RelativeLayoutTypeT, the chain's row;
            // the assignment inside the loop condition ends the loop as soon as a row is found.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (row[0] = find(stock.getWindow().getDecorView(), RelativeLayoutTypeT.class)) == null; ) idle();
            assertNotNull(row[0]);
            row[0].llChildMoveLeft.performClick(); // the call
            Intent open = shadowOf(stock).getNextStartedActivity();
            // The row may start the page from the activity or from the application context, so
            // both shadows are checked.
            if (open == null) open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(StockDetailsViewPagerActivity.class.getName(), open.getComponent().getClassName());
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, open).setup().visible().get();

            StockMainFragment tab = null;
            // Polls until the quote tab exists and its last report has a non-zero nominal, meaning
            // the first quote has arrived; the fragment is searched again on each pass because the
            // pager may attach it late.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (tab == null || tab.lastReport == null || tab.lastReport.m_nominal == 0); ) {
                idle();
                tab = find(page.getSupportFragmentManager().getFragments());
            }
            assertNotNull(tab);
            assertEquals(12.5f, tab.lastReport.m_nominal, 0.001f);
            // The price text view sits in the first child of the tab's RecyclerView, the price
            // header row.
            TextView price = tab.recyclerView.getChildAt(0).findViewById(R.id.tv_xj);
            // The view's text lags the report, so it is polled separately; startsWith accepts
            // whatever decimals the formatter adds.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !price.getText().toString().startsWith("12.5"); ) idle();
            assertTrue(price.getText().toString(), price.getText().toString().startsWith("12.5"));

            // the chart's day line: the contract's minutes from the option server, 9:30 to 16:00, ending at the last price
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && tab.reportAndOL.m_ol.m_units.isEmpty(); ) idle();
            // The day line's units arrive after the report; the last of the 14 units must sit at
            // 1600 with the report's last price.
            assertEquals(14, tab.reportAndOL.m_ol.m_units.size());
            assertEquals(1600, tab.reportAndOL.m_ol.m_units.lastElement().m_time);
            assertEquals(12.5f, tab.reportAndOL.m_ol.m_units.lastElement().m_price, 0.001f);

            // a trade at 13.10, pushed by the option server to the page's subscription (the stock page's: with trades), moves the header
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && ods.requests().stream().noneMatch(r -> r.contains("NTSLA271217C2500000") && r.contains("\"trades\"")); ) idle();
            ods.trade("NTSLA271217C2500000", "153000", 13.1, 50, 1);
            // The header row is looked up again on each pass because the RecyclerView may rebind
            // or replace its first child when the quote changes.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(price = tab.recyclerView.getChildAt(0).findViewById(R.id.tv_xj)).getText().toString().startsWith("13.1"); ) idle();
            assertTrue(price.getText().toString(), price.getText().toString().startsWith("13.1"));
        } finally {
            MarketSocketService.getInstance().close();
            // Resets the US option support and the full-tick preference that the test set, so
            // neither carries into later tests in the process.
            http.holdUSOptionSupport(false);
            user.setBoolean("openFullTickMarket", false);
            ODSSocketClientManager.INSTANCE.closeSocket(false);
            ods.stop();
            rds.stop();
            http.stop();
        }
    }

    /**
     * Depth-first search for the first shown view of the type. A hidden match is skipped, but its
     * children are still searched; returns null if nothing matches.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for an added StockMainFragment; it skips instances that are not yet
     * added, and it searches the child fragments only of added fragments.
     */
    private static StockMainFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof StockMainFragment && f.isAdded()) return (StockMainFragment) f;
            if (f.isAdded()) {
                StockMainFragment inner = find(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /**
     * Sleeps 50 ms so socket threads can deliver, then runs the main-looper tasks due within the
     * next 100 ms of the looper's clock.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
