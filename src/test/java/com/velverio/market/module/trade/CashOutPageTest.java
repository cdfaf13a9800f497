package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.activity.CommCashOutActivity;
import com.fennoto.module.tradebase.mvp.CommFunctionMenuClickProvider;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
            assertEquals("(004-512-345678-838)004", ((TextView) page.findViewById(R.id.tv_select_bank_id)).getText().toString());

            ((EditText) page.findViewById(R.id.et_drawings_cash)).setText("1200");
            page.findViewById(R.id.bt_confirm).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            waitFor(() -> !trade.cashOuts().isEmpty());
            List<TradeSocketStandInServer.CashIn> withdrawals = trade.cashOuts();
            assertEquals(1, withdrawals.size());
            assertEquals("1200", withdrawals.get(0).amount);
            assertEquals("HKD", withdrawals.get(0).ccy);
            assertEquals("004-512-345678-838", withdrawals.get(0).bankAccount);
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
