/*
 * Tests the CSS price-spread check on a buy of 00700. Both tests store a user name and set up
 * FlashADActivity so the quote socket logs in, then open the order page and wait for a positive
 * best bid, expected to be 388.00. The first test buys at 383.40 through the page. It expects the
 * check dialog with the CSS tip, no order until that is confirmed, and then one order at 383.4
 * once the confirmation popup is submitted. The second test runs checkPriceSpread directly on a
 * copy of the quotation that has no ask, and expects a pass with no tips.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeOrderPageTest.openOrderPage;
import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradeorder.CommOrderActivity;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.view.PlaceOrderCheckListDialog;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.evdevan.comm.utils.shareprefe.JYB_User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.BrokerTradeConfig;
import unnamed.OrderPagePresenter;
import unnamed.OrderRequestChecker;
import unnamed.PlaceOrderData;

/**
 * The CSS broker's order checks (OrderRequestChecker, the provider's createEntrustPresenter): an HK
 * buy more than 20 price steps from the best quotes asks the user with CSS's buy tip, and once
 * confirmed goes on to the order confirmation and the trade server.
 */
@RunWith(RobolectricTestRunner.class)
public class CssOrderSpreadCheckTest {

    @Test
    public void aBuyFarBelowTheBidIsConfirmedWithTheCssTip() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // the quote socket logged in (the best quotes come over it), as TradeOrderBidAskTest does
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // The best quotes come only over the logged-in quote socket, so the order page is
            // opened only after isLogined turns true or the deadline passes.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle(0.1);
            CommOrderActivity page = openOrderPage("00700");
            // The cast exposes mQuotationInfo, the quotation the checks read. Its buy_1 stays at
            // or below zero until the first quote arrives, which the loop below waits out.
            OrderPagePresenter presenter = (OrderPagePresenter) page.orderPresenter;
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && presenter.mQuotationInfo.buy_1 <= 0) idle(0.2);
            assertEquals("the stand-in's best quotes are its last price", 388.0, presenter.mQuotationInfo.buy_1, 0.0001);

            // 383.40 is 23 steps of 0.20 under the bid 388.00: inside the common band (25 steps), outside CSS's (20)
            ((EditText) page.findViewById(R.id.et_price)).setText("383.40");
            ((EditText) page.findViewById(R.id.et_number)).setText("100");
            // The buy tap runs the checks before anything is sent, which is why the trade server
            // is still expected to be empty while the dialog is shown.
            page.findViewById(R.id.ib_order_buy).performClick();
            end = Waits.deadline();
            while (System.currentTimeMillis() < end && !(ShadowDialog.getLatestDialog() instanceof PlaceOrderCheckListDialog)) idle(0.2);
            Dialog latest = ShadowDialog.getLatestDialog();
            assertTrue("the order is checked with the user: " + latest, latest instanceof PlaceOrderCheckListDialog);
            PlaceOrderCheckListDialog check = (PlaceOrderCheckListDialog) latest;
            List<?> tips = check.tips;
            // The CSS wording is matched exactly, so a changed message or a different band of
            // steps fails here.
            assertTrue(tips.toString(), tips.contains("The buy price is more than 20 price steps from the best bid or ask"));
            assertTrue("no order before it is confirmed", trade.placedOrders().isEmpty());

            // Confirming the check moves on to the order confirmation, which is a popup window
            // rather than a dialog. That is why the wait below polls getLatestPopupWindow.
            check.binding.btnConfirm.performClick();
            end = Waits.deadline();
            while (System.currentTimeMillis() < end && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null) idle(0.2);
            PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull("the order confirmation opens", confirm);
            confirm.getContentView().findViewById(R.id.btn_confirm_submit).performClick();
            end = Waits.deadline();
            while (System.currentTimeMillis() < end && trade.placedOrders().isEmpty()) idle(0.2);
            // The trade server's request log is the failure message, to show what arrived if the
            // count is not one.
            assertEquals(trade.requests().toString(), 1, trade.placedOrders().size());
            // Field 3 of the placed order is read as its price; "383.40" parses to 383.4, within
            // the 0.001 tolerance.
            assertEquals(383.4, Double.parseDouble(trade.placedOrders().get(0)[3]), 0.001);
        } finally {
            // The quote socket logged in above is closed before the servers stop, so a later test
            // does not start with it still logged in.
            MarketSocketService.getInstance().close();
            trade.stop();
            rds.stop();
            market.stop();
        }
    }

    @Test
    public void aBuyAtTheBidIsNotAskedAboutWhenTheStockHasNoAsks() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle(0.1);
            CommOrderActivity page = openOrderPage("00700");
            OrderPagePresenter presenter = (OrderPagePresenter) page.orderPresenter;
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && presenter.mQuotationInfo.buy_1 <= 0) idle(0.2);
            assertEquals(388.0, presenter.mQuotationInfo.buy_1, 0.0001);

            // the same buy at the bid, on a book with bids but no asks
            PlaceOrderData order = new PlaceOrderData();
            // The request is built by hand rather than through the page so that the quotation can
            // be changed before the check runs. Side, market, code, trade type, price and quantity
            // match a page buy of 100 at the bid.
            order.requestParams.order_side = BrokerTradeConfig.sideBuy;
            order.requestParams.market_code = BrokerTradeConfig.marketHk;
            order.requestParams.stock_code = "00700";
            order.requestParams.trade_type = presenter.getTradeType();
            order.requestParams.order_price = "388.00";
            order.requestParams.order_qty = "100";
            // The clone leaves the presenter's own quotation untouched when sell_1 is zeroed next.
            // A sell_1 of 0 gives a book with a bid but no ask.
            order.quotationInfo = presenter.mQuotationInfo.clone();
            order.quotationInfo.sell_1 = 0;
            List<String> tips = new ArrayList<>();
            // checkPriceSpread fills tips with any messages for the user and returns whether the
            // order passes; only this one check runs, on a checker built with null.
            BaseResult result = new OrderRequestChecker(null).checkPriceSpread(order, tips);
            assertTrue(tips.toString(), result.result);
            assertTrue(tips.toString(), tips.isEmpty());
        } finally {
            MarketSocketService.getInstance().close();
            trade.stop();
            rds.stop();
            market.stop();
        }
    }
}
