/*
 * Opens the stock movements page from the trade function menu after a log-in and checks the rows
 * the trade server returns. The page is built from the intent the menu click recorded. The test
 * waits for the asynchronous query to fill the list, then checks the header and the first row's
 * cells.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.activity.CommQueryStocksMoveActivity;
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
 * Stock movements: after a trade log-in the trade function "stock movements" (toStockIO) opens the
 * table of the account's stocks moved in and out over the picker's default week, from the trade
 * server (the movement of 20 days ago is outside it).
 */
@RunWith(RobolectricTestRunner.class)
public class StockMovePageTest {

    @Test
    public void theWeeksMovementsAreListed() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toStockIO;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the stock movements page is started", started);
            CommQueryStocksMoveActivity page = Robolectric.buildActivity(CommQueryStocksMoveActivity.class, started).setup().visible().get();
            // The header's first column title is read as soon as the page is built, before any
            // data arrives.
            assertEquals("Stock", page.binding.stocksMoveHeader.firstTitle.getText().toString());

            RecyclerView list = page.findViewById(R.id.rv_stocks_move);
            // Rows come from an asynchronous trade server query, so the test waits for a laid-out
            // child first.
            waitFor(() -> list.getChildCount() > 0);
            // Two rows are expected: the older movement falls outside the default date range.
            assertEquals(2, list.getAdapter().getItemCount());
            // The list is not scrolled, so the first child view is the row at adapter position 0.
            View first = list.getChildAt(0);
            assertEquals("CCB", ((TextView) first.findViewById(R.id.tv_item_a)).getText().toString());
            assertEquals("Stock out", ((TextView) first.findViewById(R.id.tv_item_d)).getText().toString());
            assertEquals("1000", ((TextView) first.findViewById(R.id.tv_item_e)).getText().toString());
            // This stock-out row hides the tv_item_g cell.
            assertEquals(View.GONE, first.findViewById(R.id.tv_item_g).getVisibility());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
