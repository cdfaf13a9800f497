/*
 * Logs in a two-step account on the trade tab by repeating logIn's form steps inline. After the
 * tap it does not wait for the session. It polls the started activities until one names
 * AlphaVerificationCodeLoginActivity and builds that page. It checks that the page's message ends
 * with the masked phone number, reads the code the trade server recorded for the account, and
 * submits it. Finally it polls until the broker's user session is logged in. Its own idle sleeps
 * 30 ms instead of the shared helper's 100 ms.
 */
package com.velverio.market.module.trade;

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

import com.fennoto.loginmodule.AlphaTradeLoginFragment;
import com.fennoto.loginmodule.AlphaVerificationCodeLoginActivity;
import com.fennoto.loginmodule.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.TradeSocketStandInServer;
import standin.MarketStandInServer;
import unnamed.TradeUserSession;

/**
 * A two-step account logs in on the trade tab: the right password opens the verification-code
 * page (AlphaVerificationCodeLoginActivity), which tells where the code went; the code the
 * stand-in sent logs the account in.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoStepLoginPageTest {

    @Test
    public void theCodeSentLogsATwoStepAccountIn() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // The broker key is the key the session is checked against at the end of the test.
            String broker = RuntimeEnvironment.getApplication().getString(com.velverio.market.R.string.broker_key);
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            idle(2);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(2);
            AlphaTradeLoginFragment login = null;
            for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("trade").getChildFragmentManager().getFragments()) {
                // The same search logIn makes. If no child fragment is an AlphaTradeLoginFragment,
                // login stays null and the next line throws.
                if (f instanceof AlphaTradeLoginFragment) login = (AlphaTradeLoginFragment) f;
            }
            View page = login.getView();
            ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);
            ((EditText) page.findViewById(R.id.et_account)).setText("80002468");
            ((EditText) page.findViewById(R.id.et_pwd)).setText("otp2468");
            // A one-second throttle on the log-in button is noted in logIn. Sleeping 1100 ms real
            // time keeps the tap outside that window.
            Thread.sleep(1100);
            page.findViewById(R.id.bt_login).performClick();
            Intent started = null;
            // Each pass idles and then takes the next started intent. Intents of other activities
            // are consumed and dropped, so the loop ends either on the code page's intent or at
            // the deadline with started still null.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && started == null; ) {
                idle(0.2);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && AlphaVerificationCodeLoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                    started = next;
                }
            }
            // Appending the server's requests puts them in the failure message when the code page
            // never opens.
            assertNotNull("the code page opens " + trade.requests(), started);

            AlphaVerificationCodeLoginActivity codePage = Robolectric.buildActivity(AlphaVerificationCodeLoginActivity.class, started).setup().get();
            idle(1);
            // The account 80002468 and the number shown share the last four digits, 2468; the
            // digits before them are masked.
            assertTrue(((TextView) codePage.findViewById(R.id.tv_message)).getText().toString().endsWith("+852 9***2468"));
            // sentCode returns the code the trade server recorded for this account. The
            // six-character check catches a missing or malformed code before it is typed in.
            String code = trade.sentCode("80002468");
            assertEquals(6, code.length());
            ((EditText) codePage.findViewById(R.id.code_input)).setText(code);
            codePage.findViewById(R.id.bt_send).performClick();
            // Polls until the broker's session reports a logged-in user or the deadline passes;
            // the assertion after the loop reports a time-out.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !TradeUserSession.isUserLoggedIn(broker, ""); ) idle(0.2);
            assertTrue(TradeUserSession.isUserLoggedIn(broker, ""));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Works like the shared idle but sleeps only 30 ms in real time. The cast truncates, so
     * idle(0.2) advances 200 ms of looper time.
     */
    private static void idle(double seconds) throws Exception {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
