/*
 * Opens the HKIDR consent page from the trade function menu after a log-in and checks it against
 * the trade server the test starts. The account is marked unsigned first, the page is built from
 * the intent the menu click recorded, and the agree button is pressed only after the status reply
 * has arrived.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradefunction.activity.CommSignHkidrActivity;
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
 * HKIDR signing from the trade functions (toHKID): the page reads the account's status from the
 * trade server (unsigned: no signed row), and "agree" signs the consent there and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class SignHkidrPageTest {

    @Test
    public void anUnsignedAccountSignsFromTheFunctionMenu() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            // Marked unsigned after the log-in but before the page opens, because the page reads
            // the status when it starts.
            trade.account("80001234").hkidrUnsigned();
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toHKID;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the HKIDR page is started", started);
            com.velverio.market.applaction.MarketApplication.flag_is_app_restart = 0; // the splash screen has run
            CommSignHkidrActivity page = Robolectric.buildActivity(CommSignHkidrActivity.class, started).setup().visible().get();
            // signStatus is only set once the status reply arrives, so the test polls for it
            // before looking at the layout.
            waitFor(() -> "N".equals(page.signStatus));
            assertEquals("N", page.signStatus);
            // With no signature there is no signing date, so that row stays hidden.
            assertEquals(View.GONE, page.dateLayout.getVisibility());
            assertTrue(page.disclaimerText.getText().length() > 0);

            page.agreeButton.performClick();
            // The page finishes only after the agreement has been handled, so waiting on
            // isFinishing orders the server check after it.
            waitFor(page::isFinishing);
            assertTrue("the page closes", page.isFinishing());
            // The message carries the requests the server received, so a failure shows what was
            // actually sent.
            assertTrue("the trade server holds the consent " + trade.requests(), trade.hkidrSigned("80001234"));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
