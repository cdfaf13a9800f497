/*
 * Drives the order records page's history condition tab against local market and trade servers.
 * Each test places a stop-loss sale through placeStopLossSale and taps the condition list's
 * history button. It then takes the started intent from the application's shadow, builds that
 * activity itself and picks the condition fragment out of its fragments. The first test waits for
 * the tab's rows and checks the one order and the history_order request. The second ends the trade
 * session and types into the search box. Both servers start before the try and are stopped in
 * finally, so each test releases them even when an assertion fails.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeConditionOrderPageTest.placeStopLossSale;
import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fennoto.module.tradeorder.CommHistroyConditionOrderFragment;
import com.fennoto.module.tradeorder.CommHistroyOrderRecordActivity;
import com.fennoto.module.tradeorder.CommTodayConditionOrderFragment;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.OrderAdapterItem;
import unnamed.TradeUserSession;

/**
 * The order records page's history condition-order tab ("/tradeOrderManage/ConditionHistroyOrderFragment"),
 * opened from the condition-order list's history button: it asks the trade server for the condition
 * orders of the last week (history_order with an order_type) and lists the stop-loss sale placed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TradeHistoryConditionOrderPageTest {

    @Test
    public void theHistoryConditionTabListsTheConditionOrders() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // The stop-loss sale placed here is the only condition order the history tab is later
            // expected to list.
            CommTodayConditionOrderFragment today = placeStopLossSale(trade);
            today.binding.orderHeader.historyCondition.performClick();
            idle(0.5);
            // Robolectric records started activities instead of launching them, and
            // getNextStartedActivity pops them in order. The loop skips any other page started
            // before, such as those from the log-in, and ends on null if the records page was
            // never started.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (started != null && !CommHistroyOrderRecordActivity.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertNotNull("the history button starts the order records page", started);
            // The activity is built from the recorded intent, so it gets the extras the history
            // button put there, which is how it opens on the condition tab.
            CommHistroyOrderRecordActivity page = Robolectric.buildActivity(CommHistroyOrderRecordActivity.class, started).setup().visible().get();
            idle(1);
            // Tab index 1 is the condition tab, index 0 the plain history orders.
            assertEquals("it opens on the condition tab", 1, page.binding.viewPager.getCurrentItem());
            CommHistroyConditionOrderFragment history = null;
            // The loop keeps the last matching fragment, and history stays null if the page made
            // none.
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommHistroyConditionOrderFragment) history = (CommHistroyConditionOrderFragment) f;
            }
            assertNotNull(history);

            // The rows come from the trade server's reply on another thread, so the main looper is
            // idled in 0.2 s steps until the adapter holds any item or the deadline passes. A null
            // list and an empty list both mean not loaded yet.
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && (history.adapter.getItems() == null || history.adapter.getItems().isEmpty())) idle(0.2);
            assertNotNull("the tab lists rows", history.adapter.getItems());
            // Exactly one row: the single stop-loss sale placed above.
            assertEquals(1, history.adapter.getItems().size());
            OrderAdapterItem row = (OrderAdapterItem) history.adapter.getItems().get(0);
            assertEquals("C0001", row.itemInfo.orderInfo.order_id);
            assertTrue(trade.requests().stream().anyMatch(r -> r.startsWith("history_order")));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void aSearchAfterTheTradeSessionEndedLeavesNoLoadingDialog() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommTodayConditionOrderFragment today = placeStopLossSale(trade);
            today.binding.orderHeader.historyCondition.performClick();
            idle(0.5);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (started != null && !CommHistroyOrderRecordActivity.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            CommHistroyOrderRecordActivity page = Robolectric.buildActivity(CommHistroyOrderRecordActivity.class, started).setup().visible().get();
            idle(1);
            CommHistroyConditionOrderFragment history = null;
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommHistroyConditionOrderFragment) history = (CommHistroyConditionOrderFragment) f;
            }
            assertNotNull(history);
            // This waits for the first load to finish, so the search below runs after the list is
            // shown and not during its loading.
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && (history.adapter.getItems() == null || history.adapter.getItems().isEmpty())) idle(0.2);

            // the trade session ends, then the user types a stock code into the search box
            TradeUserSession.getCurrent().updateLoginState(false, "session ended");
            // Setting the text goes through the box's text listeners as typing would, starting the
            // search while the session is marked logged out.
            history.binding.searchInput.setText("00700");
            idle(0.5);
            // This holds both when no loading dialog was ever made and when one was made and then
            // dismissed.
            assertTrue("no loading dialog is left on screen", history.loadingDialog == null || !history.loadingDialog.isShowing());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
