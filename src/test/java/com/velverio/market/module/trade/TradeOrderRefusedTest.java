package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeOrderPageTest.openOrderPage;
import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTodayOrderPageTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennoto.module.tradeorder.CommOrderActivity;
import com.fennoto.module.tradeorder.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * An order the trade server refuses (a sale of more TENCENT than the account holds): the page's own
 * check warns first (the CSS broker's max sell, from the server), confirmed anyway the confirmation
 * opens; the page shows the server's message, the confirmation closes and no order is placed.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeOrderRefusedTest {

    @Test
    public void aSaleBeyondThePositionIsRefused() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommOrderActivity page = openOrderPage("00700");
            ((EditText) page.findViewById(R.id.et_price)).setText("360.00");
            ((EditText) page.findViewById(R.id.et_number)).setText("300");
            page.findViewById(R.id.ib_order_sell).performClick();
            idle(1);
            // the page's own check first: more than the maximum the server says may be sold (max_sell)
            Dialog check = ShadowDialog.getLatestDialog();
            assertTrue("the check list warns", check != null && check.isShowing());
            assertTrue(shows(check.getWindow().getDecorView(), "The quantity exceeds the maximum you can sell"));
            check.findViewById(R.id.btnConfirm).performClick();
            idle(1);
            PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("Confirm sell order", ((TextView) confirm.getContentView().findViewById(R.id.tv_confirm_title)).getText().toString());
            confirm.getContentView().findViewById(R.id.btn_confirm_submit).performClick();
            long end = Waits.deadline();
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
