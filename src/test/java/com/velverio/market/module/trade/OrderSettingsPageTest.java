/*
 * Logs in against local market and trade servers, opens the order settings page through the trade
 * menu provider's order-settings item, and waits for its list to fill. The second row must be the
 * cancel-confirmation switch and start checked. A click on the row must uncheck it and store
 * false, which is read back through TradePrefs.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradesettings.CommOrderSettingActivity;
import com.fennoto.module.tradesettings.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;
import unnamed.TradePrefs;

/**
 * Order settings: after a trade log-in the trade function "order settings" (toOrderSetting) opens
 * the list of order switches with their stored states; tapping the cancel-confirmation row turns
 * it off and stores that.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSettingsPageTest {

    @Test
    public void tappingASwitchStoresIt() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toOrderSetting;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the order settings page is started", started);
            // Robolectric does not launch started activities, so the recorded intent is built into
            // a visible page by hand.
            CommOrderSettingActivity page = Robolectric.buildActivity(CommOrderSettingActivity.class, started).setup().visible().get();

            RecyclerView list = page.findViewById(R.id.lv_order_setting);
            // Rows are bound asynchronously; waiting for more than one child ensures index 1
            // exists.
            waitFor(() -> list.getChildCount() > 1);
            // Index 1 is the second laid-out row, and the title check confirms it is the
            // cancel-confirmation switch.
            View row = list.getChildAt(1);
            assertEquals("Confirm before cancelling an order",
                    ((TextView) row.findViewById(R.id.tv_setting_title)).getText().toString());
            ToggleButton toggle = row.findViewById(R.id.tb_setting_switch);
            assertTrue("on until changed", toggle.isChecked());

            // The click goes to the row's ll_item container, not to the toggle, so the row's own
            // handler must flip the switch.
            row.findViewById(R.id.ll_item).performClick();
            assertFalse(toggle.isChecked());
            // Reading the flag back through TradePrefs shows the click stored the off state, not
            // only changed the toggle.
            assertFalse("stored off", TradePrefs.isCancelConfirmNeeded(true));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
