/*
 * Drives a real log-in for the trade tests under Robolectric. logIn builds the main tab activity,
 * switches to the trade tab, fills in the log-in fragment's form and taps its button, then polls
 * until the broker's user session counts as logged in. idle advances the main looper's clock and
 * then sleeps in real time, so answers from other threads can arrive. waitFor repeats idle until a
 * condition holds or the shared deadline passes.
 */
package com.velverio.market.module.trade;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fennoto.loginmodule.AlphaTradeLoginFragment;
import com.fennoto.loginmodule.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.TradeUserSession;

/** The trade pages' tests: the app started and an account logged in on the trade tab's log-in page. */
final class TradeTestLogIn {

    static MainTabActivity logIn(String account, String password) throws Exception {
        // The broker key read from the app's resources is the key the session is checked against
        // once the log-in button is tapped.
        String broker = RuntimeEnvironment.getApplication().getString(com.velverio.market.R.string.broker_key);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
        idle(2);
        main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
        idle(2);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("trade");
        View login = null;
        // The log-in page is a child fragment of the "trade" tab. If none of the children is an
        // AlphaTradeLoginFragment, login stays null and the first findViewById below throws.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof AlphaTradeLoginFragment) login = f.getView();
        }
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        Thread.sleep(1100); // the log-in button takes one tap a second (Throttle)
        login.findViewById(R.id.bt_login).performClick();
        // waitFor returns quietly when the deadline passes, so it is this assertion that fails the
        // test when the log-in never completes.
        waitFor(() -> TradeUserSession.isUserLoggedIn(broker, ""));
        assertTrue(TradeUserSession.isUserLoggedIn(broker, ""));
        // Drops the activities started so far, so a caller's next getNextStartedActivity only sees
        // pages started after logIn returns.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Runs the main looper until the condition holds, up to the wall-clock limit of a wait. */
    static void waitFor(BooleanSupplier condition) throws Exception {
        // The deadline is checked before the condition, and the loop stops as soon as the
        // condition holds. A condition that is already true costs no idle at all.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !condition.getAsBoolean(); ) idle(0.2);
    }

    static void idle(double seconds) throws Exception {
        // The cast truncates to whole milliseconds, so idle(0.2) advances 200 ms of looper time.
        // The 100 ms real sleep after it gives background threads time to post their results.
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
        Thread.sleep(100);
    }
}
