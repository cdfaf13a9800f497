/*
 * Logs in, loads the session's cash, switches the transfer page to broker to bank through its
 * direction picker, and checks three things: the password is asked for, the usable amount is
 * shown, and a submitted withdrawal reaches the trade server finished. The card is held with "TF"
 * as its last field, as in the bank-to-broker test. findPicker walks the picker dialog's views for
 * its NumberPicker, while open and find come from BankTransferPageTest.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.BankTransferPageTest.find;
import static com.velverio.market.module.trade.BankTransferPageTest.open;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.fennoto.module.dataservice.socket.request.CashRequestParams;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstIoActivityBinding;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeServiceRouter;
import unnamed.TradeUserSession;

/**
 * Bank-securities transfer, broker to bank: picked in the page's direction list, it is sent with the
 * trade password and done at once.
 */
@RunWith(RobolectricTestRunner.class)
public class BankTransferOutPageTest {

    @Test
    public void brokerToBankNeedsTheTradePassword() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        trade.holdBank("80001234", "CMB", "CHINA MERCHANTS BANK", "238-765-432101", "HKD", "TF");
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            // The page checks the amount against the session's cash, which the app loads at its
            // start-up log-in (PreLoginCacheTask, off the main thread): loaded here the same way.
            Thread load = new Thread(() -> TradeUserSession.getCurrent().setAccountCash(
                    TradeServiceRouter.getInstance().getFundsInfo("", new CashRequestParams())));
            load.start();
            // join with a timeout returns after ten seconds even if the load is still running, so
            // the page may then open without the cash set.
            load.join(10000);
            BtradeCommBstIoActivityBinding page = open(main);
            page.tvMode.performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            // Value 1 picks the second entry of the direction list, which the tvMode check below
            // shows to be broker to bank.
            findPicker(picker.getWindow().getDecorView()).setValue(1);
            find(picker.getWindow().getDecorView(), "Done").performClick();
            assertEquals("Broker to bank", page.tvMode.getText().toString());
            // The direction change shows passwordLayout and hides loginLayout, the layout the
            // bank-to-broker test finds visible.
            assertEquals(View.VISIBLE, page.passwordLayout.getVisibility());
            assertEquals(View.GONE, page.loginLayout.getVisibility());
            // the CSS presenter asks the server for the currency's usable cash
            waitFor(() -> "250,000.00".equals(page.tvMaxAvailable.getText().toString()));
            assertEquals("250,000.00", page.tvMaxAvailable.getText().toString());

            page.etAmount.setText("1200");
            page.etPassword.setText("trade123");
            page.btnSubmit.performClick();
            int held = trade.bankTransfers().size();
            waitFor(() -> trade.bankTransfers().size() > held);
            // Index held is the first record added after the tap. Fields 1, 3 and 7 hold its
            // direction, amount and state, and a broker-to-bank transfer is already done.
            String[] transfer = trade.bankTransfers().get(held);
            assertEquals("out", transfer[1]);
            assertEquals("1200", transfer[3]);
            assertEquals("done", transfer[7]);
            waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Transferred out") != null);
            assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Transferred out"));
            // After the transfer the page empties the password field.
            assertEquals("", page.etPassword.getText().toString());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Depth-first search of the view tree that returns the first NumberPicker found, or null when
     * there is none. The caller calls setValue on the result directly.
     */
    private static NumberPicker findPicker(View root) {
        if (root instanceof NumberPicker) return (NumberPicker) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = findPicker(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
