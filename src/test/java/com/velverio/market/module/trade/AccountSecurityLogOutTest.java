/*
 * Logs in to trading through TradeTestLogIn, opens the account security page from the main tab the
 * way the trade menu does, and drives its action button through the confirmation dialog. The test
 * then waits for the page to finish and for TradeSocketStandInServer to record a logout request.
 * It also checks that the session for the broker key read from the app's resources is no longer
 * logged in. Both servers are started before the log-in and stopped in finally, trade first.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fennoto.loginmodule.AlphaChangePwdActivity;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradesettings.CommAccountSecurityActivity;
import com.fennoto.module.tradesettings.CommTradePasswordActivity;
import com.fennoto.module.tradesettings.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import org.greenrobot.eventbus.EventBus;

import unnamed.CloseEvent;
import unnamed.TradeBasePresenterFactory;
import unnamed.TradeUserSession;

/**
 * Account security's button logs out of trading after a confirmation (the trade server gets the
 * logout), and the page closes. (One
 * log-in per test class: the app's trade state lasts as long as the test JVM.)
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityLogOutTest {

    @Test
    public void exitButtonLogsOutOfTrading() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // The broker key is read from the app's string resources; the session is checked
            // against this key, with an empty second argument, after the logout.
            String broker = RuntimeEnvironment.getApplication().getString(com.velverio.market.R.string.broker_key);
            CommAccountSecurityActivity page = open(logIn("80001234", "trade123"));
            page.findViewById(R.id.bt_settings_action).performClick();
            // getLatestDialog returns the dialog shown most recently, here the confirmation opened
            // by the click above.
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals("Log out of trading?", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
            confirm.findViewById(R.id.tv_comfin).performClick();
            // waitFor polls until the page finishes. The logout request is waited for separately
            // below, since it need not be recorded by the time the page finishes.
            waitFor(page::isFinishing);
            assertFalse(TradeUserSession.isUserLoggedIn(broker, ""));
            waitFor(() -> trade.requests().stream().anyMatch(r -> r.startsWith("logout ")));
            assertTrue("the trade server is told", trade.requests().stream().anyMatch(r -> r.startsWith("logout ")));
            assertTrue("the page closes", page.isFinishing());
        } finally {
            // EventBus keeps a sticky event until it is removed and delivers it to later sticky
            // subscribers on the default bus, which lasts as long as the JVM. Removing any
            // CloseEvent keeps it from reaching pages built by later tests.
            EventBus.getDefault().removeStickyEvent(CloseEvent.class);
            trade.stop();
            market.stop();
        }
    }

    /**
     * Builds a FunctionMenuInfo of type Menu_toAccountSafe and passes it to the menu click
     * provider with the main tab as context. The resulting start is read from the application's
     * shadow and built into a visible CommAccountSecurityActivity, and idle(0.5) lets posted work
     * run before the page is returned.
     */
    private static CommAccountSecurityActivity open(MainTabActivity main) throws Exception {
        FunctionMenuInfo menu = new FunctionMenuInfo();
        menu.menuType = FunctionMenuInfo.Menu_toAccountSafe;
        TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the account security page is started", started);
        CommAccountSecurityActivity page = Robolectric.buildActivity(CommAccountSecurityActivity.class, started).setup().visible().get();
        idle(0.5);
        return page;
    }

    private static String rowTitle(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_setting_title)).getText().toString();
    }
}
