/*
 * After a trade log-in, opens account security the way the trade menu does and walks its password
 * rows. The second row starts CommTradePasswordActivity, and that page's first row starts
 * AlphaChangePwdActivity. Each start is read from the application's shadow as the next started
 * intent and, where the test goes further, built into a visible activity. Row titles are read from
 * the list's laid-out children through rowTitle.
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
 * Account security: after a trade log-in the trade function "account security" (toAccountSafe)
 * lists the account's settings; its trade password row opens the trade password page, whose first
 * row opens the change-password page for the trade password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityPageTest {

    @Test
    public void tradePasswordRowsOpenTheirPages() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommAccountSecurityActivity page = open(logIn("80001234", "trade123"));
            ListView list = page.findViewById(R.id.lv_settings);
            // Titles are read by child index, which matches the list position only while the list
            // is unscrolled and has no header views.
            assertEquals("Change log-in password", rowTitle(list, 0));
            assertEquals("Trade password settings", rowTitle(list, 1));

            // Position 1 and id 1 select the trade password row; the page's item listener uses
            // them to decide which page to start.
            list.performItemClick(list.getChildAt(1), 1, 1);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CommTradePasswordActivity.class.getName(), started.getComponent().getClassName());
            CommTradePasswordActivity password = Robolectric.buildActivity(CommTradePasswordActivity.class, started).setup().visible().get();
            ListView rows = password.findViewById(R.id.lv_settings);
            // The rows of the new page are read only after idle(0.5) lets posted work run.
            idle(0.5);
            assertEquals("Change trade password", rowTitle(rows, 0));
            // The third row, index 2, holds the unlock duration; the row at index 1 is not checked
            // here.
            assertEquals("Trade password stays unlocked for", rowTitle(rows, 2));

            rows.performItemClick(rows.getChildAt(0), 0, 0);
            Intent change = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AlphaChangePwdActivity.class.getName(), change.getComponent().getClassName());
            // The change page receives a "data" bundle whose "type" is "2" for the trade password.
            assertEquals("the trade password's kind", "2", change.getBundleExtra("data").getString("type"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Passes a Menu_toAccountSafe menu item to the click provider with the main tab as context. It
     * then builds the intent recorded on the application's shadow into a visible page and lets
     * posted work run with idle(0.5) before returning the page.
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
     * getChildAt counts only the rows that are laid out. For a position with no laid-out child it
     * returns null, and this call then fails with a NullPointerException.
     */
    private static String rowTitle(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_setting_title)).getText().toString();
    }
}
