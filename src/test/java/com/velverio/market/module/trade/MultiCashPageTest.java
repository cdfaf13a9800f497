/*
 * Opens the multi-currency cash page through the Menu_toMultiCash menu click and checks its header
 * and first row. The first header cell is fixed text, and the second must match the page
 * presenter's getTitles. The cell at titles.length - 1 in the scrolling header is expected to be
 * gone. The list is then polled until a row is laid out, and a single currency row is expected.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.activity.CommMultiCashActivity;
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
 * Cash by currency: after a trade log-in the trade function "multi-currency cash" (toMultiCash)
 * opens the table of the account's cash per currency from the trade server, under the header the
 * broker's presenter names (the unused header cells are hidden).
 */
@RunWith(RobolectricTestRunner.class)
public class MultiCashPageTest {

    @Test
    public void theCashPerCurrencyIsListed() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toMultiCash;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the multi-currency cash page is started", started);
            CommMultiCashActivity page = Robolectric.buildActivity(CommMultiCashActivity.class, started).setup().visible().get();
            // The titles come from the page's own presenter, so the header check follows its list
            // rather than fixed strings. titles[0] is not compared, since the first header cell is
            // checked as Currency.
            String[] titles = page.presenter.getTitles();
            assertEquals("Currency", page.binding.tvHeader1.getText().toString());
            assertEquals(titles[1], page.binding.tvHeader2.getText().toString());
            ViewGroup heads = (ViewGroup) page.binding.headScrollView.getChildAt(0);
            // The assertion treats the cells before index titles.length - 1 as used and that index
            // as the first unused one; with 4 titles, that is cell 3.
            assertEquals("the header cells past the titles are hidden", View.GONE, heads.getChildAt(titles.length - 1).getVisibility());

            RecyclerView list = page.findViewById(R.id.lv_currency_list);
            // The rows come from the trade server after the page is built, so the list is polled
            // until a row is laid out.
            waitFor(() -> list.getChildCount() > 0);
            assertEquals(1, list.getAdapter().getItemCount());
            ViewGroup cells = list.getChildAt(0).findViewById(R.id.ll_content_container);
            // The currency is read from the row's first child view. The amounts are in
            // ll_content_container, whose first cell must hold 250,000.00.
            assertEquals("HKD", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
            assertEquals("250,000.00", ((TextView) cells.getChildAt(0)).getText().toString());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
