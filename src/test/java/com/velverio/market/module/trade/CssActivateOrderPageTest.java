/*
 * Checks activating a held order for the CSS broker, from the order row's menu through the
 * activation page to TradeSocketStandInServer. The test holds order O1004 with status "BAOLIU" for
 * the account and opens the today-order page. It finds the order's adapter index and scrolls to it
 * so it has a view. It expands the row, waits out the menu's one-second throttle, and taps the
 * activate entry. It then builds CSS_ActivateOrderActivity from the recorded Intent, checks the
 * shown fields, and presses the button. It waits for the page to finish, then expects an
 * "activate_order" request and the order's status to become "PAIDUI".
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.css.R;
import com.fennoto.css.app.query.CSS_ActivateOrderActivity;
import com.fennoto.module.tradeorder.CommTodayOrderFragment;
import com.fennoto.module.tradeorder.adapter.CommTodayOrHistoryOrderAdapter;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The CSS broker's order activation: a held order's row on the today-order page has the "activate"
 * menu (ActivateOrderHandler); it opens CSS_ActivateOrderActivity with the order, whose button sends
 * activate_order for the order's group: the stand-in queues the order, the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CssActivateOrderPageTest {

    @Test
    public void aHeldOrderIsActivatedFromItsRow() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // Arguments map to the order's columns in TradeSocketStandInServer: id, code, name,
            // side, price, quantity, a zero, status and time. The status sits at index 7 of each
            // array that orders() returns, which is why the final check reads o[7].
            trade.account("80001234").order("O1004", "00700", "TENCENT", "B", 355.00, 100, 0, "BAOLIU", "08:55:00");
            CommTodayOrderFragment orders = TradeTodayOrderPageTest.openTodayOrderPage();
            RecyclerView list = orders.recyclerView;
            // The list must have at least four items before it is searched.
            waitFor(() -> list.getAdapter().getItemCount() >= 4);
            int row = -1;
            // Scans every item and keeps the last index whose order id is O1004; row stays -1 when
            // none matches.
            java.util.List<unnamed.ItemHolder> items = ((CommTodayOrHistoryOrderAdapter) list.getAdapter()).getItems();
            for (int i = 0; i < items.size(); i++) {
                if ("O1004".equals(items.get(i).tradeInfo.orderInfo.order_id)) row = i;
            }
            assertTrue("the held order is listed", row >= 0);
            // findViewByPosition returns only views that are laid out, so the row is scrolled into
            // place first.
            list.scrollToPosition(row);
            idle(0.5);
            View item = list.getLayoutManager().findViewByPosition(row);
            item.findViewById(com.fennoto.module.tradeorder.R.id.itemMain).performClick();
            idle(0.5);
            // The view is fetched again after the click, because rebinding on expand may put
            // another view at this position.
            item = list.getLayoutManager().findViewByPosition(row);
            View activate = item.findViewById(com.fennoto.module.tradeorder.R.id.tv_menu_shengxiao);
            assertEquals(View.VISIBLE, activate.getVisibility());
            Thread.sleep(1100); // the menu takes one tap a second (Throttle)
            activate.performClick();

            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the activation page is started", started);
            com.velverio.market.applaction.MarketApplication.flag_is_app_restart = 0; // the splash screen has run
            CSS_ActivateOrderActivity page = Robolectric.buildActivity(CSS_ActivateOrderActivity.class, started).setup().visible().get();
            assertEquals("00700", ((TextView) page.findViewById(R.id.tv_stock_code)).getText().toString());
            // The held price 355.00 is shown with three decimals, as "355.000".
            assertEquals("355.000", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
            assertEquals("100", ((TextView) page.findViewById(R.id.tv_number)).getText().toString());
            assertEquals("an HK order shows its expiry row", View.VISIBLE, page.findViewById(R.id.rl_date).getVisibility());

            page.findViewById(R.id.bt_order).performClick();
            // Polls until the page is finishing or Waits.deadline() passes, rather than failing on
            // the first check.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !page.isFinishing(); ) idle(0.2); // the request may queue behind the quote look-ups' time-outs
            // The assertion message is the full request list, so a failure shows what the server
            // did receive.
            assertTrue(trade.requests().toString(), trade.requests().stream().anyMatch(r -> r.startsWith("activate_order")));
            assertTrue("the page closes once the server took it", page.isFinishing());
            assertEquals("指令已发送", ShadowToast.getTextOfLatestToast());
            assertTrue("the order queues", trade.orders("80001234").stream().anyMatch(o -> o[0].equals("O1004") && o[7].equals("PAIDUI")));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
