/*
 * Drives a quick price change from the today-order list. The test starts the market and trade
 * servers and opens the list. It taps the first row's price-add button and accepts the dialog that
 * follows, then polls until the row shows the stepped price. It also checks that the trade server
 * received a modify request. Both servers are stopped in finally, so a failed assertion still
 * shuts them down.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTodayOrderPageTest.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.CommTodayOrderFragment;
import com.fennoto.module.tradeorder.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * A today-order row's quick price change: its "+" steps the pending order's price up one HK price
 * step (CommPriceSpreadPresenter: 0.20 between 200 and 500), and once confirmed the trade server
 * changes the order and the list shows the new price.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeModifyOrderTest {

    @Test
    public void aRowsPlusChangesThePendingOrdersPrice() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommTodayOrderFragment orders = TradeTodayOrderPageTest.openTodayOrderPage();
            RecyclerView list = orders.recyclerView;
            View row = list.getChildAt(0);
            // Row 0 must be the pending TENCENT order at 360.00, because the later check looks for
            // exactly one step above that price.
            assertTrue("the pending TENCENT order at 360", shows(row, "TENCENT") && shows(row, "360.00"));
            View plus = row.findViewById(R.id.iv_priceadd);
            // The visibility is checked first, so a failure points at the row's state rather than
            // at a missing modify request further down.
            assertTrue("its price may be changed", plus.getVisibility() == View.VISIBLE);

            plus.performClick();
            // Idling lets the main looper run, so the dialog the click opens exists before
            // getLatestDialog reads it.
            idle(0.5);
            // Clicking tv_comfin in the newest dialog confirms the change and sends the request to
            // the trade server.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfin).performClick();
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && !shows(list.getChildAt(0), "360.20")) idle(0.2);
            assertTrue("the list shows the new price", shows(list.getChildAt(0), "360.20"));
            // The request log is the failure message, so a missing modify shows what the server
            // did get. Any request starting with modify_order passes.
            assertTrue(trade.requests().toString(), trade.requests().stream().anyMatch(r -> r.startsWith("modify_order")));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
