package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeOrderPageTest.confirmOrder;
import static com.velverio.market.module.trade.TradeOrderPageTest.openOrderPage;
import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennoto.module.tradeorder.CommOrderActivity;
import com.fennoto.module.tradeorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * An order the trade server refuses (a sale of more TENCENT than the account holds): the page shows
 * the server's message, the confirmation closes and no order is placed.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeOrderRefusedTest {

    @Test
    public void aSaleBeyondThePositionIsRefused() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommOrderActivity page = openOrderPage("00700");
            PopupWindow confirm = confirmOrder(page, R.id.ib_order_sell, "360.00", "300");
            assertEquals("Confirm sell order", ((TextView) confirm.getContentView().findViewById(R.id.tv_confirm_title)).getText().toString());
            confirm.getContentView().findViewById(R.id.btn_confirm_submit).performClick();
            long end = System.currentTimeMillis() + 20_000;
            while (System.currentTimeMillis() < end && confirm.isShowing()) idle(0.2);
            assertTrue(trade.requests().toString(), trade.requests().stream().anyMatch(r -> r.startsWith("place_order")));
            assertEquals("Not enough shares", ShadowToast.getTextOfLatestToast());
            assertFalse("the confirmation closes", confirm.isShowing());
            assertTrue(trade.placedOrders().isEmpty());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
