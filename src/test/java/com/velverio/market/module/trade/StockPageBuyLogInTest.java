/*
 * Follows a logged-out Trade tap on a stock page through log-in to the order page. The app is
 * started through FlashADActivity until the market socket logs in, then the search page finds the
 * stock and opens its detail page. Tapping Trade there starts the log-in page, which the test
 * fills and submits. Intents are drained through next, which drops every intent of another class.
 * Polling relies on idle: a real sleep for background replies, then a run of the main looper.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.fennoto.loginmodule.AlphaTradeLoginActivity;
import com.fennoto.loginmodule.AlphaTradeLoginFragment;
import com.fennoto.loginmodule.R;
import com.fennoto.module.tradeorder.CommOrderActivity;
import com.ixnelia.quotes.stock.StockMainFragment;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.search.activity.NewMainSearchActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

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
import unnamed.StockBottomBar;

/**
 * A logged-out user taps Trade on a stock's page (StockBottomBar): the trade log-in page opens
 * (AlphaTradeLoginActivity, from "12"); once the account logs in there, the log-in hands its data
 * on to BrokerLoginNavigator, which opens the order page for that stock and closes the log-in page.
 */
@RunWith(RobolectricTestRunner.class)
public class StockPageBuyLogInTest {

    @Test
    public void tradeWhileLoggedOutLogsInAndOpensTheStocksOrderPage() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // Gives the quote server a record for E00700 so the detail page has data, and the
            // search server a matching result.
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Tencent Holdings", "HKD", 100, 380.0, 382.0, 390.0, 379.0, 387.9, 100000L));
            market.holdSearchStock("E00700", "Tencent Holdings", "2");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // The market socket must be logged in before the search and detail pages can load
            // quotes.
            waitFor(() -> MarketSocketService.getInstance().isLogined());
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page
            // Drains every intent recorded so far, so the next one read is the search page's.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

            // the stock's page, from the search page
            BaseRouteService.MainSearchActivityStartActivity1(RuntimeEnvironment.getApplication(), 0, 2);
            NewMainSearchActivity search = Robolectric.buildActivity(NewMainSearchActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
            TradeTestLogIn.idle(0.5);
            search.binding.etSearch.setText("00700");
            // A one-slot array lets the lambda store the list it finds, since a captured local
            // must be effectively final.
            RecyclerView[] found = new RecyclerView[1];
            waitFor(() -> {
                // The result list lives in a child fragment tagged "search" that exists only once
                // the query has run, so each poll looks it up again.
                Fragment list = search.getSearchStockFragment().getChildFragmentManager().findFragmentByTag("search");
                if (list != null && list.getView() != null) found[0] = list.getView().findViewById(com.ixnelia.module_search.R.id.recycleview);
                return found[0] != null && found[0].getChildCount() > 0;
            });
            found[0].getChildAt(0).performClick();
            // The detail intent is recorded on the search activity, which is why its own shadow is
            // read.
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class,
                    shadowOf(search).getNextStartedActivity()).setup().visible().get();
            StockMainFragment[] tab = new StockMainFragment[1];
            // The bottom bar is created late and made visible later, so the wait requires the
            // fragment, its helper and a shown Trade view.
            waitFor(() -> (tab[0] = find(page.getSupportFragmentManager().getFragments())) != null
                    && tab[0].bottomBarHelper != null && ((StockBottomBar) tab[0].bottomBarHelper).tradeLayout.isShown());

            // Trade, logged out: the log-in page
            View tradeButton = ((StockBottomBar) tab[0].bottomBarHelper).tradeLayout;
            assertTrue("the bottom bar shows Trade", tradeButton.isShown());
            TradeTestLogIn.idle(0.5);
            tradeButton.performClick();
            Intent started = null;
            // Polls until the Waits deadline; each pass runs idle and pulls the next log-in
            // intent, dropping any other.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && started == null; ) {
                idle();
                started = next(AlphaTradeLoginActivity.class);
            }
            assertNotNull("the log-in page opens", started);
            AlphaTradeLoginActivity loginPage = Robolectric.buildActivity(AlphaTradeLoginActivity.class, started).setup().visible().get();
            // Takes the view of the log-in fragment; if none is found, form stays null and the
            // lines below throw.
            View form = null;
            for (Fragment f : loginPage.getSupportFragmentManager().getFragments()) {
                if (f instanceof AlphaTradeLoginFragment) form = f.getView();
            }
            ((CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true);
            ((EditText) form.findViewById(R.id.et_account)).setText("80001234");
            ((EditText) form.findViewById(R.id.et_pwd)).setText("trade123");
            Thread.sleep(1100); // the log-in button takes one tap a second (Throttle)
            form.findViewById(R.id.bt_login).performClick();

            // logged in: the order page for the stock, and the log-in page closed
            Intent order = null;
            // The order page is started only after the log-in reply has been handled, so this also
            // waits on the server.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && order == null; ) {
                idle();
                order = next(CommOrderActivity.class);
            }
            assertNotNull("the order page opens " + trade.requests(), order);
            // The order intent carries the stock in the stock_info bundle under stockCode_jyb,
            // with the same code as the detail page.
            assertEquals("E00700", order.getBundleExtra("stock_info").getString("stockCode_jyb"));
            assertTrue("the log-in page closes", loginPage.isFinishing());
            CommOrderActivity orderPage = Robolectric.buildActivity(CommOrderActivity.class, order).setup().visible().get();
            idle();
            // The shown code is used as the message, so a failure prints what the view held.
            assertTrue(orderPage.stockSelectHolder.stockCodeView.getText().toString(),
                    orderPage.stockSelectHolder.stockCodeView.getText().toString().contains("00700"));
        } finally {
            // Closes the market socket before its server stops.
            MarketSocketService.getInstance().close();
            trade.stop();
            rds.stop();
            market.stop();
        }
    }

    /** The next started activity of the given class, passing over any other. */
    private static Intent next(Class<?> page) {
        // Each call consumes intents: a non-matching one is removed, so a later call never sees
        // it.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents without a component are passed over, since their class cannot be compared.
            if (i.getComponent() != null && page.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /**
     * Searches depth-first, returning the first StockMainFragment; only added fragments have their
     * children searched.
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

    private static void idle() throws InterruptedException {
        // The real sleep lets background threads deliver replies before the main looper runs.
        Thread.sleep(50);
        // Runs the main looper for 100 ms of its clock, executing the tasks due in that time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
