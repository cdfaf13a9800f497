/*
 * Cancels a waiting stop-loss sale from its row in the condition-order tab. The shared
 * placeStopLossSale helper places the order and returns the tab once it lists the order. The test
 * clicks the row, then the row's cancel action, then the confirm button of the latest dialog. It
 * waits until the list shows "Order cancelled" and checks both the trade server's stored order and
 * the list.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeConditionOrderPageTest.placeStopLossSale;
import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTodayOrderPageTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * A condition order waiting for its trigger, cancelled from its row in the order page's
 * condition-order tab: once confirmed, the trade server cancels it and the list shows it cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeConditionOrderCancelTest {

    @Test
    public void aWaitingConditionOrderIsCancelledFromItsRow() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            RecyclerView list = placeStopLossSale(trade).binding.recyclerView;
            // The row's main area is clicked before the cancel action, which is then looked up
            // again in the same first child.
            list.getChildAt(0).findViewById(R.id.itemMain).performClick();
            idle(0.5);
            list.getChildAt(0).findViewById(R.id.tv_cancelorder).performClick();
            idle(0.5);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfin).performClick();
            // The wait stops as soon as the text shows or the deadline passes; a timeout is
            // reported by the asserts that follow, not by the loop.
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && !shows(list, "Order cancelled")) idle(0.2);
            // Element 9 of a stored condition order is its trigger status: "1" while it waits (as
            // TradeConditionOrderPageTest asserts), "4" once cancelled here.
            assertEquals("the trade server cancelled it (trigger status 4)", "4", trade.conditionOrders("80001234").get(0)[9]);
            assertTrue("the list reloads with the order cancelled", shows(list, "Order cancelled"));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
