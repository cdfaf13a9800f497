package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.activity.CommCashOutActivity;
import com.fennoto.module.tradebase.mvp.CommFunctionMenuClickProvider;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * Cash out: after a trade log-in the trade function "cash out" (toCashOut) opens the common cash-out page
 * as the common menu provider does (the registered CSS provider opens CSS_DrawingsActivity instead); a confirmed withdrawal goes to the account's bank account at the trade
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class CashOutPageTest {

    @Test
    public void theBankPickerListsTheBanksOfTheChosenCurrency() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        // The USD account is held before the log-in so it is already in the account's bank list
        // when the page asks for it.
        trade.holdBank("80001234", "024", "HANG SENG BANK", "024-388-123456-883", "USD");
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toCashOut;
            new CommFunctionMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the cash-out page is started", started);
            CommCashOutActivity page = Robolectric.buildActivity(CommCashOutActivity.class, started).setup().visible().get();
            TextView bank = page.findViewById(R.id.tv_select_bank_name);
            // Until the bank list arrives the popups would have nothing to show, so the test waits
            // for the default bank name first.
            waitFor(() -> bank.getText().length() > 0);

            page.findViewById(R.id.tv_select_ccy).performClick();
            // The currency list is a popup window; the application's shadow returns the most
            // recently shown popup, and its list is lv_comm_list.
            ListView currencies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_comm_list);
            // Position and id are both 1, the second entry in the currency list; the clicked view
            // is passed as null.
            currencies.performItemClick(null, 1, 1); // USD
            // Tapping the bank name opens a new popup, so getLatestPopupWindow now returns the
            // bank list rather than the currency list.
            bank.performClick();
            ListView banks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_comm_list);
            List<String> listed = new ArrayList<>();
            // The adapter's items are PopWindowsBean, and name is the label shown, in the form
            // "(code)bank name".
            for (int i = 0; i < banks.getAdapter().getCount(); i++) {
                listed.add(((PopWindowsBean) banks.getAdapter().getItem(i)).name);
            }
            assertTrue("the USD-only bank is offered: " + listed, listed.contains("(024)HANG SENG BANK"));
            assertFalse("a bank without a USD account is not offered: " + listed, listed.contains("(012)BANK OF CHINA (HONG KONG)"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void aWithdrawalReachesTheTradeServer() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toCashOut;
            new CommFunctionMenuClickProvider().onMenuClick(menu, main); // the common provider (the CSS one registered opens its own page)
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the cash-out page is started", started);
            CommCashOutActivity page = Robolectric.buildActivity(CommCashOutActivity.class, started).setup().visible().get();
            TextView bank = page.findViewById(R.id.tv_select_bank_name);
            waitFor(() -> bank.getText().length() > 0);
            assertEquals("(004)HSBC", bank.getText().toString());
            // The same default account as on the cash-in page: account number in parentheses, then
            // the bank code.
            assertEquals("(004-512-345678-838)004", ((TextView) page.findViewById(R.id.tv_select_bank_id)).getText().toString());

            ((EditText) page.findViewById(R.id.et_drawings_cash)).setText("1200");
            page.findViewById(R.id.bt_confirm).performClick();
            // The confirmation dialog can appear after an asynchronous step, so the wait lasts
            // until the latest dialog has a tv_confirm view, not merely until any dialog exists.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            waitFor(() -> !trade.cashOuts().isEmpty());
            List<TradeSocketStandInServer.CashIn> withdrawals = trade.cashOuts();
            assertEquals(1, withdrawals.size());
            // The amount is sent as typed, "1200". The currency stays HKD because the test never
            // changes it.
            assertEquals("1200", withdrawals.get(0).amount);
            assertEquals("HKD", withdrawals.get(0).ccy);
            assertEquals("004-512-345678-838", withdrawals.get(0).bankAccount);
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
