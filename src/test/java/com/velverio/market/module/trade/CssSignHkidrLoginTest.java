/*
 * Checks the CSS log-in for an account that has not signed the HKIDR consent. The trade server
 * marks 80001234 unsigned, the main tab is built and its trade tab tapped, and the log-in form
 * among the trade fragment's children is filled in and submitted. The test waits for
 * CSS_SignHkidrActivity among the started activities, builds it and taps agree. It then expects
 * the page to finish, the success toast, and the consent recorded at the trade server.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennoto.css.app.login.CSS_SignHkidrActivity;
import com.fennoto.loginmodule.AlphaTradeLoginFragment;
import com.fennoto.loginmodule.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The CSS broker's log-in (AccountSignChecker): an account that has not signed the HKIDR consent is
 * shown CSS_SignHkidrActivity before the main tab; "agree" signs it at the trade server and the page
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CssSignHkidrLoginTest {

    @Test
    public void anUnsignedAccountSignsTheHkidrConsentOnLogIn() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            trade.account("80001234").hkidrUnsigned();
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            idle(2);
            // The trade tab hosts a fragment tagged "trade", whose child fragments hold the log-in
            // form looked up below.
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(2);
            View login = null;
            // If no child is an AlphaTradeLoginFragment, login stays null and the first
            // findViewById below throws.
            for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("trade").getChildFragmentManager().getFragments()) {
                if (f instanceof AlphaTradeLoginFragment) login = f.getView();
            }
            ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
            ((EditText) login.findViewById(R.id.et_account)).setText("80001234");
            ((EditText) login.findViewById(R.id.et_pwd)).setText("trade123");
            Thread.sleep(1100); // the log-in button takes one tap a second (Throttle)
            login.findViewById(R.id.bt_login).performClick();
            Intent started = null;
            // Other activities may start during log-in, so each recorded start is drained in turn.
            // Only one for CSS_SignHkidrActivity ends the loop; the rest are dropped.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && started == null; ) {
                idle(0.2);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && CSS_SignHkidrActivity.class.getName().equals(next.getComponent().getClassName())) started = next;
            }
            assertNotNull("the sign page opens " + trade.requests(), started);
            // A query_acc_detail request shows the account detail was asked for during log-in,
            // before the sign page opened.
            assertTrue(trade.requests().toString(), trade.requests().stream().anyMatch(r -> r.startsWith("query_acc_detail")));

            com.velverio.market.applaction.MarketApplication.flag_is_app_restart = 0; // the splash screen has run
            CSS_SignHkidrActivity page = Robolectric.buildActivity(CSS_SignHkidrActivity.class, started).setup().visible().get();
            // A non-empty disclaimer shows the page loaded its text before agree is tapped.
            assertTrue(((TextView) page.findViewById(com.fennoto.css.R.id.hkidr_disclaimer_text)).getText().length() > 0);
            page.findViewById(com.fennoto.css.R.id.bt_agree).performClick();
            // Agree signs at the trade server before the page finishes, so the loop polls
            // isFinishing until the deadline.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !page.isFinishing(); ) idle(0.2);
            assertTrue("the page closes", page.isFinishing());
            assertEquals(page.getString(com.fennoto.css.R.string.css_sign_hkidr_success), ShadowToast.getTextOfLatestToast());
            // The check goes to the trade server itself, not the page, so the consent must have
            // been sent and held there.
            assertTrue("the trade server holds the consent " + trade.requests(), trade.hkidrSigned("80001234"));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
