package com.velverio.market.module.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fennoto.loginmodule.AlphaChangePwdActivity;
import com.fennoto.loginmodule.AlphaTradeLoginFragment;
import com.fennoto.loginmodule.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeUserSession;

/**
 * A first log-in asks for a new password: the prompt opens the change-password page, the trade
 * server takes the new password, and the account then logs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordPageTest {

    @Test
    public void aFirstLogInChangesThePassword() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // The flag is set before any log-in, so the first log-in of 80005678 gets the prompt.
            trade.requirePasswordChange("80005678");
            // The broker key is read from the app's string resource and later used to ask
            // TradeUserSession about the log-in state.
            String broker = RuntimeEnvironment.getApplication().getString(com.velverio.market.R.string.broker_key);
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            idle(2);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(2);
            AlphaTradeLoginFragment login = null;
            for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("trade").getChildFragmentManager().getFragments()) {
                if (f instanceof AlphaTradeLoginFragment) login = (AlphaTradeLoginFragment) f;
            }
            // The same fragment view is used for all three log-ins below.
            View page = login.getView();
            ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);
            logIn(page, "80005678", "pass5678");
            // Passing null lets any showing dialog with a tv_comfin button count as the prompt.
            Dialog prompt = waitForDialog(null);
            assertNotNull("a first log-in asks for a new password", prompt);
            prompt.findViewById(R.id.tv_comfin).performClick();
            idle(1);

            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AlphaChangePwdActivity.class.getName(), started.getComponent().getClassName());
            AlphaChangePwdActivity change = Robolectric.buildActivity(AlphaChangePwdActivity.class, started).setup().visible().get();
            ((EditText) change.findViewById(R.id.et_old_pwd)).setText("pass5678");
            ((EditText) change.findViewById(R.id.et_new_pwd)).setText("fresh5678");
            ((EditText) change.findViewById(R.id.et_confirm_pwd)).setText("fresh5678");
            change.findViewById(R.id.bt_change_pwd).performClick();
            // Passing the prompt keeps it from being mistaken for the success dialog, since both
            // carry tv_comfin.
            Dialog done = waitForDialog(prompt);
            assertNotNull("the server took the new password", done);
            // tv_to_cancle closes the success dialog, and the change-password page is then
            // expected to finish.
            done.findViewById(R.id.tv_to_cancle).performClick();
            idle(2);
            assertTrue(change.isFinishing());

            int asked = Collections.frequency(trade.requests(), "login 80005678");
            logIn(page, "80005678", "pass5678");
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && Collections.frequency(trade.requests(), "login 80005678") == asked; ) idle(0.2);
            // A fixed four seconds of idling, 20 steps of 0.2 s, lets the refusal reach the app
            // before the check.
            for (int i = 0; i < 20; i++) idle(0.2); // the server's refusal comes back
            // Still not logged in: the old password no longer works after the change.
            assertFalse(TradeUserSession.isUserLoggedIn(broker, ""));
            logIn(page, "80005678", "fresh5678");
            // Polls until the session reports logged in with the new password, or until
            // Waits.deadline() passes.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !TradeUserSession.isUserLoggedIn(broker, ""); ) idle(0.2);
            assertTrue(TradeUserSession.isUserLoggedIn(broker, ""));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /** The newest dialog showing with the two buttons, other than the one given. */
    private static Dialog waitForDialog(Dialog other) throws Exception {
        // Polls the latest dialog every 0.2 s until the deadline. It takes the dialog only if it
        // exists, is not the one given, is showing, and has a tv_comfin button.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until; ) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d != other && d.isShowing() && d.findViewById(R.id.tv_comfin) != null) return d;
            idle(0.2);
        }
        // On timeout null comes back, and each caller asserts it is not null.
        return null;
    }

    private static void logIn(View page, String account, String password) throws Exception {
        ((EditText) page.findViewById(R.id.et_account)).setText(account);
        ((EditText) page.findViewById(R.id.et_pwd)).setText(password);
        Thread.sleep(1100); // the log-in button takes one tap a second (Throttle)
        page.findViewById(R.id.bt_login).performClick();
        // A second of idling lets the log-in request go out before the caller checks anything.
        idle(1);
    }

    private static void idle(double seconds) throws Exception {
        // Same idle as in ChangeAccountPageTest: due main-looper tasks run first, e.g. 0.2 s gives
        // 200 ms, then a 30 ms real sleep follows for background threads.
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
