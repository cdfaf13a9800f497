package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradefunction.activity.CommCcyExchangeActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * Currency exchange: after a trade log-in the trade function "currency exchange" (toCcyExchange)
 * opens the page with the account's cash in the currency given (HKD) and the rates from the trade
 * server; an amount given shows the amount received (HKD 7,800 at 7.8 to the USD: 1,000.00), and
 * the exchange goes to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CcyExchangePageTest {

    @Test
    public void anExchangeAtTheServersRatesIsSent() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toCcyExchange;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the currency exchange page is started", started);
            CommCcyExchangeActivity page = Robolectric.buildActivity(CommCcyExchangeActivity.class, started).setup().visible().get();
            // All three values are awaited together, since they may arrive in separate replies;
            // the rate shows four decimals, and the exchangeable amount shows grouping and two
            // decimals.
            waitFor(() -> "7.8000".contentEquals(page.toRate.getText()) && "1".contentEquals(page.fromRate.getText())
                    && "250,000.00".contentEquals(page.canExchangeAmount.getText()));
            assertEquals("HKD", page.selectFromCcy.getText().toString());
            assertEquals("USD", page.selectToCcy.getText().toString());
            // The confirm button stays hidden until an amount is entered.
            assertEquals(View.GONE, page.confirmButton.getVisibility());

            page.fromAmount.setText("7800");
            // The converted amount is checked with no wait, so it is worked out as the text
            // changes: 7800 divided by 7.8 is 1000, shown as 1000.00.
            assertEquals("1000.00", page.toAmount.getText().toString());
            assertEquals(View.VISIBLE, page.confirmButton.getVisibility());
            page.confirmButton.performClick();
            waitFor(() -> !trade.exchanges().isEmpty());
            assertEquals(1, trade.exchanges().size());
            // Each recorded exchange is a string array: index 1 is the source currency, 2 the
            // target, 3 the source amount and 4 the target amount. The amounts are sent with two
            // decimals, so the typed 7800 goes out as 7800.00.
            assertEquals("HKD", trade.exchanges().get(0)[1]);
            assertEquals("USD", trade.exchanges().get(0)[2]);
            assertEquals("7800.00", trade.exchanges().get(0)[3]);
            assertEquals("1000.00", trade.exchanges().get(0)[4]);
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
