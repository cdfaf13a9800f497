/*
 * Checks the withdrawal page, which the shared open helper reaches through the menu provider's
 * Menu_toCashOut function. The helper waits until a bank account is shown. Two tests type an
 * amount, wait for tv_auc_amount to fill, confirm in the dialog, and read the notice the trade
 * server received through cssNotices. The third test opens the assets tab first so the session
 * holds the account's cash, then picks a currency from a popup list and checks the cash fields.
 * Each test starts its own market and trade servers and stops them in finally.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennoto.css.R;
import com.fennoto.css.app.more.CSS_DrawingsActivity;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;
import unnamed.TradeUserSession;

/**
 * The CSS withdrawal: toCashOut opens CSS_DrawingsActivity through the CSS menu provider; it lists
 * the account's bank accounts from the trade server (the currency's default one chosen), asks the
 * fee of the amount typed, and a confirmed withdrawal reaches the server as a notice under review.
 * A currency picked shows the account's cash in it and what may be withdrawn.
 */
@RunWith(RobolectricTestRunner.class)
public class CssWithdrawalPageTest {

    @Test
    public void aWithdrawalReachesTheTradeServer() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // With no currency picked, the page shows HKD and its default bank account: the bank
            // code, followed by the code-prefixed account in brackets.
            CSS_DrawingsActivity page = open(logIn("80001234", "trade123"));
            TextView bank = page.findViewById(R.id.tv_bank_account);
            assertEquals("004(004-512-345678-838)", bank.getText().toString());
            assertEquals("HKD", ((TextView) page.findViewById(R.id.tv_select_ccy)).getText().toString());

            ((EditText) page.findViewById(R.id.et_drawings_cash)).setText("1000");
            TextView net = page.findViewById(R.id.tv_auc_amount);
            // The reply that fills tv_auc_amount is awaited, so the confirm step runs only after
            // the page has it.
            waitFor(() -> net.getText().length() > 0);
            page.findViewById(R.id.bt_confirm).performClick();
            idle(0.5);
            // The dialog shows the amount with two decimals, so "1000" typed becomes "1000.00".
            assertEquals("1000.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cash)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfin).performClick();
            // Two things are awaited together: the notice arriving at the server and the page
            // finishing after the confirm.
            waitFor(() -> !trade.cssNotices().isEmpty() && page.isFinishing());
            String[] notice = trade.cssNotices().get(0);
            // Field 1 of the notice is skipped and the rest are compared in order: the account,
            // "2", the currency HKD, the amount "1000.00", bank code 004, the account, "1", and
            // status "R", which marks the notice as under review.
            assertArrayEquals(new String[]{"80001234", "2", "HKD", "1000.00", "004", "004-512-345678-838", "1", "R"},
                    new String[]{notice[0], notice[2], notice[3], notice[4], notice[5], notice[6], notice[7], notice[8]});
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void theWithdrawalSentIsTheAmountConfirmed() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CSS_DrawingsActivity page = open(logIn("80001234", "trade123"));
            ((EditText) page.findViewById(R.id.et_drawings_cash)).setText("1000.129");
            TextView net = page.findViewById(R.id.tv_auc_amount);
            waitFor(() -> net.getText().length() > 0);
            page.findViewById(R.id.bt_confirm).performClick();
            idle(0.5);
            // The typed 1000.129 is cut to 1000.12, not rounded, since rounding would give
            // 1000.13.
            assertEquals("1000.12", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cash)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfin).performClick();
            waitFor(() -> !trade.cssNotices().isEmpty() && page.isFinishing());
            // Field 4 at the server holds the same cut amount, so the amount the user confirmed is
            // the amount sent.
            assertEquals("1000.12", trade.cssNotices().get(0)[4]);
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void aPickedCurrencyShowsItsCash() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // the assets page the trade tab shows after the log-in keeps the account's cash
            MainTabActivity main = TradeHoldingDetailDialogTest.openAssets();
            // The drawings page reads the session's account cash, so that cash is awaited before
            // the page is opened.
            waitFor(() -> AccountCash.isNotNull(TradeUserSession.getCurrent().getAccountCash()));
            CSS_DrawingsActivity page = open(main);
            page.findViewById(R.id.tv_select_ccy).performClick();
            idle(0.5);
            // The currency list appears in a popup window rather than a dialog, so it is found
            // through the application's latest popup. Item 0 of that list is HKD.
            ListView picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_comm_list);
            picker.performItemClick(picker.getChildAt(0), 0, 0);
            assertEquals("HKD", ((TextView) page.findViewById(R.id.tv_select_ccy)).getText().toString());
            // The account cash and the usable cash both show 250,000.00, with grouping separators
            // and two decimals.
            assertEquals("250,000.00", ((TextView) page.findViewById(R.id.tv_account_cash)).getText().toString());
            assertEquals("250,000.00", ((TextView) page.findViewById(R.id.tv_usable_cash)).getText().toString());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /** Opens the withdrawal page from the trade functions, once it shows a bank account. */
    private static CSS_DrawingsActivity open(MainTabActivity main) throws Exception {
        FunctionMenuInfo menu = new FunctionMenuInfo();
        menu.menuType = FunctionMenuInfo.Menu_toCashOut;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
        // The intent is read from the application's started activities, because the menu provider
        // starts the page from main.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the withdrawal page is started", started);
        CSS_DrawingsActivity page = Robolectric.buildActivity(CSS_DrawingsActivity.class, started).setup().visible().get();
        TextView bank = page.findViewById(R.id.tv_bank_account);
        // Callers read tv_bank_account right away, so the helper returns only after the bank
        // accounts from the trade server have filled it.
        waitFor(() -> bank.getText().length() > 0);
        return page;
    }
}
