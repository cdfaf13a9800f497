/*
 * Drives the scrip dividend pages under Robolectric against the market and trade servers each test
 * starts. Each test logs in, fires the scrip dividend menu item through the menu-click provider
 * and builds the page from the intent that click recorded. The first test reads the single list
 * row, opens its detail, enters a scrip quantity, confirms, and checks what the trade server
 * recorded. The second ends the trade session and checks that a pull-to-refresh still stops. Both
 * wait on background replies with waitFor and stop the servers in finally.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.activity.CommScripDividendDetailActivity;
import com.fennoto.module.tradefunction.activity.CommScripDividendListActivity;
import com.fennoto.module.tradefunction.databinding.BtradefunctionScripDividendListItemBinding;
import com.fennoto.module.tradefunction.viewholder.CommScripDividendViewHolder;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CommonDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;
import unnamed.TradeUserSession;

/**
 * Scrip dividends: after a trade log-in the trade function "scrip dividend" (toScripDividend) opens
 * the table of the dividends on the stocks the account holds, from the trade server: the stock,
 * its deadline, the shares held at book close, and the shares elected for scrip and for cash. A
 * row opens its detail page, where the shares taken in scrip are chosen and, once confirmed, sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ScripDividendPageTest {

    @Test
    public void theDividendsOfTheHeldStocksAreListedAndAnElectionIsSent() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // Logs the account in through the shared helper; the main tab activity it returns is
            // the host for the menu click below.
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toScripDividend;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            // The click only records the intent and Robolectric does not create the activity, so
            // the page is built from that recorded intent.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the scrip dividend page is started", started);
            CommScripDividendListActivity page = Robolectric.buildActivity(CommScripDividendListActivity.class, started)
                    .setup().visible().get();
            // The four header columns match the four cells each row holds at indexes 0 to 3 below.
            assertEquals("four header columns after the name", 4, page.binding.headerContainer.getChildCount());

            RecyclerView list = page.findViewById(R.id.rv_scrip_dividend_list);
            // The rows arrive from an asynchronous trade server reply, so the test waits until the
            // list has laid out a child before counting.
            waitFor(() -> list.getChildCount() > 0);
            assertEquals(1, list.getAdapter().getItemCount());
            BtradefunctionScripDividendListItemBinding row = (BtradefunctionScripDividendListItemBinding)
                    ((CommScripDividendViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
            assertEquals("HSBC HOLDINGS", row.tvPrimary.getText().toString());
            assertEquals("00005", row.tvSecondary.getText().toString());
            ViewGroup cells = row.contentLayout;
            String shares = page.getString(R.string.btrade_gu);
            // The expected deadline is computed on each run as seven days after today, formatted
            // year/month/day with slashes, so it follows the clock.
            String deadline = java.time.LocalDate.now().plusDays(7).format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd"));
            assertEquals(deadline, ((TextView) cells.getChildAt(0)).getText().toString());
            // Each quantity cell is the number followed by the unit string from resources: 800
            // held, 0 for scrip, and all 800 for cash.
            assertEquals("800" + shares, ((TextView) cells.getChildAt(1)).getText().toString());
            assertEquals("0" + shares, ((TextView) cells.getChildAt(2)).getText().toString());
            assertEquals("800" + shares, ((TextView) cells.getChildAt(3)).getText().toString());

            row.contentLayout.performClick();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the detail page is started", started);
            CommScripDividendDetailActivity detail = Robolectric.buildActivity(CommScripDividendDetailActivity.class, started)
                    .setup().visible().get();
            assertEquals("HSBC HOLDINGS(00005)", detail.binding.tvStockNameCodeValue.getText().toString());
            assertEquals("800", detail.binding.tvApplyAmountSumSecondValue.getText().toString());
            detail.binding.etSelectStockNumber.setText("500");
            // Typing 500 updates the cash field straight away: 800 held minus 500 in scrip leaves
            // 300.
            assertEquals("300", detail.binding.tvNumberOfCashSecondValue.getText().toString());
            detail.binding.btnSubmit.performClick();
            android.app.Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.tv_comfin).performClick();
            // The reply shows a new CommonDialog in place of the confirmation, so the server has
            // answered before its record is read.
            waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog() instanceof CommonDialog);
            // Elections are keyed by account and dividend id joined by a space; 500 is the
            // quantity typed above.
            assertEquals("500", trade.scripElections().get("80001234 SD2026001"));
        } finally {
            // Stopping in finally shuts the servers down even when an assertion fails.
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void aPullToRefreshAfterTheTradeLogInEndedStops() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toScripDividend;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommScripDividendListActivity page = Robolectric.buildActivity(CommScripDividendListActivity.class, started)
                    .setup().visible().get();
            RecyclerView list = page.findViewById(R.id.rv_scrip_dividend_list);
            waitFor(() -> list.getChildCount() > 0);

            // Ends the trade session while the page stays open, so the refresh below runs without
            // a logged-in account.
            TradeUserSession.getCurrent().updateLoginState(false, "the trade log-in ended");
            // True means a refresh actually started; a refresh that never returned to None would
            // make the wait below time out.
            assertTrue(page.binding.refreshLayout.autoRefresh());
            waitFor(() -> page.binding.refreshLayout.getState() == RefreshState.None);
            assertEquals("the refresh indicator stops", RefreshState.None, page.binding.refreshLayout.getState());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
