/*
 * Drives the transfer page with a card held with an empty last holdBank field, and checks that
 * asking for the SMS code brings up the customer-service dialog and sends no transfer. open and
 * find come from BankTransferPageTest, and logIn and waitFor come from TradeTestLogIn. Both
 * servers are stopped in finally, so a failed assertion does not leave them running into the next
 * test.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.BankTransferPageTest.find;
import static com.velverio.market.module.trade.BankTransferPageTest.open;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fennoto.module.tradecashio.databinding.BtradeCommBstIoActivityBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The CSS broker's bank-securities transfer (CSS_CashIOAllPresentProvider's CssBankTransferPresenter):
 * only the account's CMB card is offered, and a card not on the transfer interface ("TF") gets the
 * customer-service dialog instead of a transfer.
 */
@RunWith(RobolectricTestRunner.class)
public class BankTransferCssCardTest {

    @Test
    public void aCardOffTheTransferInterfaceIsSentToCustomerService() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        // The last field is empty here, where the other transfer tests pass "TF". The fourth field
        // is the card number that the account label must then show.
        trade.holdBank("80001234", "CMB", "CHINA MERCHANTS BANK", "238-765-432109", "HKD", "");
        try {
            BtradeCommBstIoActivityBinding page = open(logIn("80001234", "trade123"));
            assertEquals("China Merchants Bank(238-765-432109)", page.tvAccount.getText().toString());
            page.etAmount.setText("5000");
            // Counted before the tap, so the final check proves that the tap added no transfer
            // record to the trade server.
            int held = trade.bankTransfers().size();
            page.btnVerifyCode.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Contact customer service") != null);
            assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Contact customer service"));
            assertEquals(held, trade.bankTransfers().size());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
