/*
 * Changes a pending order from the edit page and checks that the change reaches the trade server
 * and the today-order list. The list comes from TradeTodayOrderPageTest.openTodayOrderPage, and
 * the pending TENCENT buy is its first row. Clicking the row and then its edit action records an
 * intent, and the test builds CommEditOrderActivity from it. The test checks the pre-filled price
 * and that only the buy button is offered. It then types a new price and quantity, submits through
 * the confirmation popup, waits for a modify_order request and waits for the same list's first row
 * to show the new price.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTodayOrderPageTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.CommEditOrderActivity;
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
 * The order edit page ("/tradeorder/orderEditActivity"): a today-order row's edit opens it on the
 * pending TENCENT buy (its side alone offered), a new price and quantity typed in, its button
 * opens the confirmation, whose submit changes the order at the trade server; the today-order list
 * then shows the changed order.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeEditOrderPageTest {

    @Test
    public void aPendingOrderIsChangedOnTheEditPage() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommTodayOrderFragment orders = TradeTodayOrderPageTest.openTodayOrderPage();
            RecyclerView list = orders.recyclerView;
            assertTrue("the pending TENCENT order first", shows(list.getChildAt(0), "TENCENT"));
            // The row's main area is clicked first, then the edit action is looked up again in the
            // same first child.
            list.getChildAt(0).findViewById(R.id.itemMain).performClick();
            idle(0.5);
            list.getChildAt(0).findViewById(R.id.tv_menu_editorder).performClick();
            idle(0.5);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the edit page is started", started);
            assertEquals(CommEditOrderActivity.class.getName(), started.getComponent().getClassName());
            // The activity is built from the recorded intent, so it receives the order the row
            // passed along.
            CommEditOrderActivity page = Robolectric.buildActivity(CommEditOrderActivity.class, started).setup().visible().get();
            idle(2);
            // The price comes from the order (the TENCENT buy at 360.00), formatted with two
            // decimals.
            assertEquals("the order's price filled in", "360.00", ((EditText) page.findViewById(R.id.et_price)).getText().toString());
            // A buy offers only its own side, so the sell button is GONE rather than merely
            // disabled.
            assertEquals("a buy: its sell button hidden", View.GONE, page.findViewById(R.id.ib_order_sell).getVisibility());

            ((EditText) page.findViewById(R.id.et_price)).setText("358.00");
            ((EditText) page.findViewById(R.id.et_number)).setText("200");
            page.findViewById(R.id.ib_order_buy).performClick();
            idle(1);
            PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull("the confirmation opens", confirm);
            ((TextView) confirm.getContentView().findViewById(R.id.btn_confirm_submit)).performClick();

            // The first wait only proves that the page sent a modify_order request; the message of
            // the following assert is the full request log, for diagnosis.
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && trade.requests().stream().noneMatch(r -> r.startsWith("modify_order"))) idle(0.2);
            assertTrue(trade.requests().toString(), trade.requests().stream().anyMatch(r -> r.startsWith("modify_order")));
            // The second wait checks the list held from before the edit page opened, so it passes
            // only if that fragment reloads with the changed order.
            end = Waits.deadline();
            while (System.currentTimeMillis() < end && !shows(list.getChildAt(0), "358.00")) idle(0.2);
            assertTrue("the list shows the new price", shows(list.getChildAt(0), "358.00"));
            assertTrue("and the new quantity", shows(list.getChildAt(0), "200"));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
