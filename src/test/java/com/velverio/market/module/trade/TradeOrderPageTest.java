/*
 * Tests the order placement page. openOrderPage logs in the demo account and routes to the page
 * with a stock_info bundle, then builds the activity from the captured intent. confirmOrder types
 * a price and quantity, taps a side button and returns the newest popup. The first test checks the
 * confirmation's fee-inclusive total and the order the trade server records. The second checks the
 * confirmation's stock row, and the third checks that the page opens without a stock.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennoto.module.tradeorder.CommOrderActivity;
import com.fennoto.module.tradeorder.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.MarketCodeUtils;
import unnamed.RouterUtils;

/**
 * The order placement page ("/tradeorder/orderActivity", opened with the "stock_info" bundle a
 * holdings row sends): a price and quantity typed in, Buy opens the order confirmation (its total
 * the order's amount plus the fees the trade server quotes), and its submit places the order at the
 * trade server.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeOrderPageTest {

    @Test
    public void aBuyOrderIsPlacedThroughTheOrderPage() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommOrderActivity page = openOrderPage("00700");
            // Buys 100 shares of 00700 at 350.00, which is an amount of 35,000.
            PopupWindow confirm = confirmOrder(page, R.id.ib_order_buy, "350.00", "100");
            assertEquals("Confirm buy order", ((TextView) confirm.getContentView().findViewById(R.id.tv_confirm_title)).getText().toString());
            TextView total = confirm.getContentView().findViewById(R.id.tv_confirm_total);
            long feesBy = Waits.deadline();
            while (System.currentTimeMillis() < feesBy && total.getText().toString().startsWith("35,000")) idle(0.2);
            // 35,000 plus 50.98 in fees gives 35,050.98.
            assertEquals("a buy's total adds the fees the trade server quotes (50.98 on 35,000)", "35,050.98", total.getText().toString());

            confirm.getContentView().findViewById(R.id.btn_confirm_submit).performClick();
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && trade.placedOrders().isEmpty()) idle(0.2);
            List<String[]> placed = trade.placedOrders();
            // The request log is the message, so a missing or extra order shows what was actually
            // sent.
            assertEquals(trade.requests().toString(), 1, placed.size());
            // Each placed order is a string array: index 1 is the code, 2 the side (B for buy), 3
            // the price and 4 the quantity.
            assertEquals("00700", placed.get(0)[1]);
            assertEquals("B", placed.get(0)[2]);
            // The price is compared as a number, since the server may format it differently from
            // the typed 350.00.
            assertEquals(350.0, Double.parseDouble(placed.get(0)[3]), 0.001);
            assertEquals("100", placed.get(0)[4]);
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * The confirmation's stock row, opened before any name for the stock has come, shows the code
     * alone rather than the word null before it.
     */
    @Test
    public void theConfirmationsStockRowShowsNoNullName() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommOrderActivity page = openOrderPage("00700");
            PopupWindow confirm = confirmOrder(page, R.id.ib_order_buy, "350.00", "100");
            ViewGroup items = confirm.getContentView().findViewById(R.id.ll_confirm_items);
            // The stock row is the first child of ll_confirm_items. With no name loaded yet, it
            // must end with the full code 00700.HK and contain no "null".
            String row = ((TextView) items.getChildAt(0).findViewById(R.id.tv_confirm_item_name)).getText().toString();
            assertTrue(row, row.endsWith("00700.HK"));
            assertFalse(row, row.contains("null"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void theOrderPageOpensWithoutAStock() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            logIn("80001234", "trade123");
            // Routing without a bundle opens the page with no stock selected.
            RouterUtils.navigate("/tradeorder/orderActivity");
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the order page is started", started);
            CommOrderActivity page = Robolectric.buildActivity(CommOrderActivity.class, started).setup().visible().get();
            idle(1);
            // A visible buy button shows that the page laid itself out even with no stock.
            assertEquals("the page shows its buy button", View.VISIBLE, page.findViewById(R.id.ib_order_buy).getVisibility());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /** Logs in the demo account and opens the order page for an HK stock through its route. */
    static CommOrderActivity openOrderPage(String code) throws Exception {
        logIn("80001234", "trade123");
        Bundle stock = new Bundle();
        stock.putString("stockCode_cms", code);
        // stockCode_jyb carries the code as buildFullCode forms it for HK, while stockCode_cms
        // carries the bare code.
        stock.putString("stockCode_jyb", MarketCodeUtils.buildFullCode(code, "HK"));
        stock.putString("marketCode", "HK");
        // The bundle goes under the stock_info key, as a holdings row sends it, so the page reads
        // it by the same path.
        RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", stock);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the order page is started", started);
        CommOrderActivity page = Robolectric.buildActivity(CommOrderActivity.class, started).setup().visible().get();
        // Two seconds of idling let the page load before callers type into it.
        idle(2);
        return page;
    }

    /** Types the price and quantity, taps buy or sell and returns the order confirmation. */
    static PopupWindow confirmOrder(CommOrderActivity page, int sideButton, String price, String qty) throws Exception {
        ((EditText) page.findViewById(R.id.et_price)).setText(price);
        ((EditText) page.findViewById(R.id.et_number)).setText(qty);
        // sideButton is a side button id such as ib_order_buy. The confirmation is a PopupWindow,
        // read back from Robolectric after idling.
        page.findViewById(sideButton).performClick();
        idle(1);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the order confirmation opens", confirm);
        return confirm;
    }
}
