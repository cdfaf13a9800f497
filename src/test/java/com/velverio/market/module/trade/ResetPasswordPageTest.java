/*
 * Opens the main activity without a log-in, switches to the trade tab until its log-in page shows,
 * and follows the forgot-password link to the reset page. The account, e-mail and ID card number
 * are typed and confirmed. The page must then swap its reset layout for its success layout, and
 * the trade server must have a mail recorded for the account.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fennoto.loginmodule.AlphaTradeLoginFragment;
import com.fennoto.loginmodule.AlphaTradeResetPwdPwdActivity;
import com.fennoto.loginmodule.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The trade log-in page's "forgot password" link opens the reset page; before any log-in, the
 * account, e-mail and ID card number it takes go to the broker's trade server, which mails a new
 * password; the page shows its result.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordPageTest {

    @Test
    public void theLogInPagesLinkResetsThePasswordByMail() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            // idle(2) lets the main activity finish starting before the trade tab is tapped.
            idle(2);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            // The log-in fragment is attached asynchronously, so the test waits until loginPage
            // finds it.
            waitFor(() -> loginPage(main) != null);
            View login = loginPage(main);
            // Intents started so far are cleared, so the next one read is the one the link starts
            // and not an earlier start.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            login.findViewById(R.id.tv_forget_pwd).performClick();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AlphaTradeResetPwdPwdActivity.class.getName(), open.getComponent().getClassName());

            AlphaTradeResetPwdPwdActivity page = Robolectric.buildActivity(AlphaTradeResetPwdPwdActivity.class, open).setup().visible().get();
            ((EditText) page.findViewById(R.id.et_client_number)).setText("80001234");
            ((EditText) page.findViewById(R.id.et_id_email)).setText("chan.taiman@example.com");
            ((EditText) page.findViewById(R.id.et_id_card)).setText("A1234567");
            // Confirming sends the three fields to the trade server, and the result arrives
            // asynchronously, hence the wait on the success layout.
            page.findViewById(R.id.bt_confirm).performClick();
            waitFor(() -> page.successLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, page.successLayout.getVisibility());
            assertEquals(View.GONE, page.resetPwdLayout.getVisibility());
            // The server side is checked as well: a mail must be recorded for the account, not
            // only a change on the page.
            assertNotNull("a new password is mailed", trade.lastMail("80001234"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /** The trade tab's log-in page, once the tab shows it. */
    private static View loginPage(MainTabActivity main) {
        // Returns null while the trade tab's fragment is not yet added or has no log-in fragment
        // among its children, which lets waitFor poll this method.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("trade");
        if (tab == null) return null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof AlphaTradeLoginFragment) return f.getView();
        }
        return null;
    }
}
