/*
 * Checks the CSS currency exchange list. Two exchanges are held for 80001234, HKD to USD and USD
 * to HKD, and the page is opened through the menu provider with toQueryCcyExchange. Both exchanges
 * must be listed at first. Picking the second "from" currency must cut the list to the one
 * exchange from that currency, with amounts 500.00 and 3,900.00.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennoto.css.R;
import com.fennoto.css.app.more.CSS_SwapListActivity;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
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
 * The CSS currency exchanges (toQueryCcyExchange): all of today's exchanges at first; picking the
 * "from" currency lists the exchanges of that pair (to the "to" currency shown).
 */
@RunWith(RobolectricTestRunner.class)
public class CssSwapListPageTest {

    @Test
    public void theExchangesOfThePickedPairAreListed() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            trade.holdExchange("80001234", "HKD", "USD", "7800.00", "1000.00");
            // The last two arguments are the from and to amounts, as the row assertions read them:
            // 500.00 from, 3900.00 to.
            trade.holdExchange("80001234", "USD", "HKD", "500.00", "3900.00");
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = "toQueryCcyExchange";
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the exchanges page is started", started);
            CSS_SwapListActivity page = Robolectric.buildActivity(CSS_SwapListActivity.class, started).setup().visible().get();
            ListView list = page.findViewById(R.id.lv_transfer);
            // Two rows at first mean no currency filter applies before a pick.
            waitFor(() -> list.getAdapter().getCount() == 2);

            page.findViewById(R.id.tv_from_ccy).performClick();
            idle(0.5);
            ListView picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_comm_list);
            // The second picker entry is expected to be USD, since the row kept below is the
            // exchange from USD.
            picker.performItemClick(picker.getChildAt(1), 1, 1);
            waitFor(() -> list.getAdapter().getCount() == 1);
            // The idle lets the list lay out its one remaining row before getChildAt(0) reads it.
            idle(0.5);
            View row = list.getChildAt(0);
            assertEquals("500.00", ((TextView) row.findViewById(R.id.tv_swap_from_ccy_price)).getText().toString());
            // The to amount shows a thousands separator, so 3900.00 reads 3,900.00, while 500.00
            // needs none.
            assertEquals("3,900.00", ((TextView) row.findViewById(R.id.tv_swap_to_ccy_price)).getText().toString());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
