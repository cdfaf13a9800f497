/*
 * Turns on the account security page's fingerprint log-in switch on a device whose
 * BiometricManager shadow reports that it cannot authenticate, then checks the toast and the
 * switch state. The shadow is set before the page is opened. open() goes through the
 * Menu_toAccountSafe menu click and builds the started activity, and rowTitle reads a laid-out
 * row's title. Both servers are stopped in finally.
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
 * Account security's fingerprint log-in switch, turned on where the device has no fingerprint
 * sensor: the reason is shown and the switch goes back off.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLogInSwitchTest {

    @Test
    public void fingerprintLogInStaysOffWithoutASensor() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // Shadow.extract returns the Robolectric shadow of the system BiometricManager. Its
            // setCanAuthenticate(false) makes canAuthenticate report no usable biometrics to the
            // code under test.
            ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
            biometrics.setCanAuthenticate(false); // no sensor
            CommAccountSecurityActivity page = open(logIn("80001234", "trade123"));
            ListView list = page.findViewById(R.id.lv_settings);
            // Row 2 is checked to be the fingerprint row before it is used, so a change in row
            // order fails here with a clear message instead of clicking the wrong switch.
            assertEquals("Fingerprint log in", rowTitle(list, 2));
            ToggleButton toggle = list.getChildAt(2).findViewById(R.id.tb_setting_switch);
            toggle.performClick();
            // The idle runs the click's toast and the switch reset on the main looper before
            // either is read.
            idle(0.5);
            assertEquals("This device has no fingerprint sensor", ShadowToast.getTextOfLatestToast());
            // The row's switch is looked up again, so the check holds whether the list kept the
            // row view or rebound it.
            assertFalse("set back off", ((ToggleButton) list.getChildAt(2).findViewById(R.id.tb_setting_switch)).isChecked());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Opens account security the way the menu does: the provider starts an intent on the
     * application, which is read back and built into a visible activity. The half-second idle lets
     * the settings list fill before callers read its rows.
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

    /**
     * Reads the title of the laid-out child at position. Positions count laid-out rows, so callers
     * rely on the list having laid them out.
     */
    private static String rowTitle(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_setting_title)).getText().toString();
    }
}
