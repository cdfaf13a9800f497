/*
 * Checks the CSS deposit notice page opened with the Menu_toCashIn menu type through
 * TradeBasePresenterFactory's menu click provider. The page starts with the first currency and
 * receiving account already chosen. A typed amount is normalised into the confirm dialog, and
 * confirming sends a notice to TradeSocketStandInServer and closes the page. Each test logs in,
 * starts the page from the recorded Intent, and waits until the server holds a notice and the page
 * is finishing. The second test pins the amount rule: grouping commas are dropped and extra
 * decimals cut to two.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fennoto.css.R;
import com.fennoto.css.app.more.CSS_DepositActivity;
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

/**
 * The CSS broker's deposit notice: after a trade log-in the function "cash in" (toCashIn) opens
 * CSS_DepositActivity through the CSS menu provider; the first currency and the broker's receiving
 * account in it are chosen; an amount, confirmed in the dialog, goes to the trade server as a
 * notice under review and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CssDepositPageTest {

    @Test
    public void aDepositNoticeReachesTheTradeServer() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toCashIn;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the deposit page is started", started);
            // Checks that the menu type chose the deposit page before it is built from the Intent.
            assertEquals(CSS_DepositActivity.class.getName(), started.getComponent().getClassName());
            CSS_DepositActivity page = Robolectric.buildActivity(CSS_DepositActivity.class, started).setup().visible().get();
            assertEquals("HKD", ((TextView) page.findViewById(R.id.tv_select_ccy)).getText().toString());
            // The receiving account shown is the bank name with the account number in brackets;
            // that number reappears at notice index 6.
            assertEquals("HSBC(848-123456-001)", ((TextView) page.findViewById(R.id.tv_bank_account)).getText().toString());

            ((EditText) page.findViewById(R.id.et_deposit_cash)).setText("2,500.5");
            page.findViewById(R.id.bt_confirm).performClick();
            idle(0.5);
            assertEquals("2500.50", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cash)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfin).performClick();
            // Both conditions are needed, because the page finishes only after the server has
            // taken the notice.
            waitFor(() -> !trade.cssNotices().isEmpty() && page.isFinishing());
            String[] notice = trade.cssNotices().get(0);
            // Compares the notice fields other than index 1: account, type "1", currency, amount,
            // "004", receiving account, "1" and status "R" at index 8, the under-review status the
            // records test cancels to "C".
            assertArrayEquals(new String[]{"80001234", "1", "HKD", "2500.50", "004", "848-123456-001", "1", "R"},
                    new String[]{notice[0], notice[2], notice[3], notice[4], notice[5], notice[6], notice[7], notice[8]});
            assertTrue(page.isFinishing());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Pins that the server gets the same amount the dialog showed.
     */
    @Test
    public void theDepositSentIsTheAmountConfirmed() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toCashIn;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CSS_DepositActivity page = Robolectric.buildActivity(CSS_DepositActivity.class, started).setup().visible().get();

            ((EditText) page.findViewById(R.id.et_deposit_cash)).setText("1,000.129");
            page.findViewById(R.id.bt_confirm).performClick();
            idle(0.5);
            assertEquals("1000.12", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cash)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfin).performClick();
            waitFor(() -> !trade.cssNotices().isEmpty() && page.isFinishing());
            // Index 4 of the notice is the amount, and it must equal the dialog's "1000.12".
            assertEquals("1000.12", trade.cssNotices().get(0)[4]);
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
