/*
 * Checks the order detail page for an order that has a trigger. O1002 is given trigger type ZSXJP
 * and price 65.500 at the trade server. The second row of the today-order list is expanded, its
 * detail entry tapped, and the started intent built into CommOrderDetailActivity. Once the detail
 * rows load, the test looks for the CSS side row, a trigger price row and the price itself.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.CommOrderDetailActivity;
import com.fennoto.module.tradeorder.CommTodayOrderFragment;
import com.fennoto.module.tradeorder.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The order detail page under the CSS broker's rows (OrderDetailItemFactory, the query provider's
 * createStatusPresenter): an order with a trigger type shows its trigger price first among the
 * price rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CssOrderDetailTriggerTest {

    @Test
    public void aStopLossOrderShowsItsTriggerPrice() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // The price is held with three decimals, and the last assertion looks for it as 65.5.
            trade.holdOrderTrigger("O1002", "ZSXJP", "65.500");
            CommTodayOrderFragment orders = TradeTodayOrderPageTest.openTodayOrderPage();
            RecyclerView list = orders.recyclerView;
            // Index 1 rather than 0 because the trigger is held on O1002, which the test takes to
            // be the second row.
            list.getChildAt(1).findViewById(R.id.itemMain).performClick();
            idle(0.5);
            list.getChildAt(1).findViewById(R.id.tv_menu_detail).performClick();
            idle(0.5);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the detail page is started", started);
            CommOrderDetailActivity page = Robolectric.buildActivity(CommOrderDetailActivity.class, started).setup().visible().get();

            // The loop polls up to the deadline until the detail adapter has any row. The extra
            // second of idling lets the rest of the rows bind before contains reads them.
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && page.binding.holdingList.getAdapter().getItemCount() == 0) idle(0.2);
            idle(1);
            RecyclerView rows = page.binding.holdingList;
            assertTrue("the CSS side row", TradeOrderDetailPageTest.contains(rows, "Buy/sell"));
            assertTrue("the trigger price row", TradeOrderDetailPageTest.contains(rows, "Trigger price"));
            assertTrue("its trigger price", TradeOrderDetailPageTest.contains(rows, "65.5"));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
