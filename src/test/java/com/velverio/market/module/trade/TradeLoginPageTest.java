/*
 * Opens the main tabs directly, taps the trade tab and finds the broker log-in fragment among the
 * child fragments of the "trade" tab. The first test logs in twice on the same page, first with a
 * wrong password and then with the right one, against the local trade server. The second has the
 * market server hold a broker detail whose hotline carries its opening hours. It checks that the
 * broker session keeps that number whole. All waits idle the main looper in 0.2 s steps until a
 * Waits deadline; the class's own idle adds a short real sleep after each looper run.
 */
package com.velverio.market.module.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennoto.loginmodule.AlphaTradeLoginFragment;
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

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.BrokerAccountSession;
import unnamed.TradeUserSession;

/**
 * The trade tab shows the broker's log-in page (AlphaTradeLoginFragment in BrokerTradeFragment);
 * a wrong password is refused with a tip on the page, a held account logs in at the trade stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeLoginPageTest {

    @Test
    public void theTradeTabLogsAHeldAccountIn() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            String broker = RuntimeEnvironment.getApplication().getString(com.velverio.market.R.string.broker_key);
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            // Two seconds of looper time let the main tabs build their first fragments before the
            // trade tab is tapped.
            idle(2);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(2);
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("trade");
            assertNotNull(tab);
            AlphaTradeLoginFragment login = null;
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof AlphaTradeLoginFragment) login = (AlphaTradeLoginFragment) f;
            }
            assertNotNull("the tab shows the log-in page", login);
            View page = login.getView();
            ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);

            logIn(page, "80001234", "wrong");
            // The refusal arrives from the server asynchronously, so the loop idles until the
            // error tip has any text or the deadline passes.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && ((TextView) page.findViewById(R.id.tv_error_tips)).getText().length() == 0; ) idle(0.2);
            assertFalse(TradeUserSession.isUserLoggedIn(broker, ""));
            assertTrue(((TextView) page.findViewById(R.id.tv_error_tips)).getText().length() > 0);

            // logIn sleeps 1.1 s before tapping, so this second tap falls outside the log-in
            // button's one-second throttle window.
            logIn(page, "80001234", "trade123");
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !TradeUserSession.isUserLoggedIn(broker, ""); ) idle(0.2);
            assertTrue(TradeUserSession.isUserLoggedIn(broker, ""));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void aHotlineWithItsHoursIsDialledWhole() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            String broker = RuntimeEnvironment.getApplication().getString(com.velverio.market.R.string.broker_key);
            market.holdBrokerDetail(broker, "CSS Securities", "open@css.example", "ABC123", "Hotline", "2888 8888 (9:00-18:00)");
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            idle(2);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            // The phone number is empty until the broker detail reply arrives; TextUtils.isEmpty
            // treats null the same as empty.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && TextUtils.isEmpty(BrokerAccountSession.getByBroker(broker).phoneNumber); ) idle(0.2);
            // The whole string, hours in parentheses included, must be kept, not cut at the space
            // or the bracket.
            assertEquals("2888 8888 (9:00-18:00)", BrokerAccountSession.getByBroker(broker).phoneNumber);
        } finally {
            trade.stop();
            market.stop();
        }
    }

    private static void logIn(View page, String account, String password) throws Exception {
        ((EditText) page.findViewById(R.id.et_account)).setText(account);
        ((EditText) page.findViewById(R.id.et_pwd)).setText(password);
        Thread.sleep(1100); // the log-in button takes one tap a second (Throttle)
        page.findViewById(R.id.bt_login).performClick();
        idle(1);
    }

    private static void idle(double seconds) throws Exception {
        // Seconds become milliseconds of looper time, for example 0.2 becomes 200 ms. The 30 ms
        // sleep then lets other threads run between looper runs.
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
