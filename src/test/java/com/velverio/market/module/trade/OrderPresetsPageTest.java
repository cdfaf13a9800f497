/*
 * The first test logs in, opens order settings through the trade menu provider, scrolls to the
 * list's end to find the 'Order presets' row, and follows its click to the presets page. There it
 * checks the default type, chooses another from the list dialog, and checks both the shown text
 * and the code stored in TradePrefs. The second test opens the presets page on its own and checks
 * that the dialog, opened again, marks the earlier choice.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradesettings.CommOrderPresetsActivity;
import com.fennoto.module.tradesettings.CommOrderSettingActivity;
import com.fennoto.module.tradesettings.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradePrefs;

/**
 * Order presets: from the order settings page the "order presets" row opens the presets page,
 * which shows the default order type; choosing another type there stores it and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPresetsPageTest {

    @Test
    public void choosingAnOrderTypeStoresIt() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toOrderSetting;
            // The provider, given an order-settings menu, starts the settings page, and its intent
            // is then built into a running activity by hand.
            unnamed.TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CommOrderSettingActivity settings = Robolectric.buildActivity(CommOrderSettingActivity.class, started).setup().visible().get();
            RecyclerView list = settings.findViewById(R.id.lv_order_setting);
            // Rows are added asynchronously, so the test waits for more than one child before
            // searching them.
            waitFor(() -> list.getChildCount() > 1);
            // Scrolling to the last adapter position and idling the main looper lays out the
            // bottom of the list; only laid-out rows are children that the loop can search.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            android.view.View row = null;
            // The loop stops at the first child whose title is exactly 'Order presets'; row stays
            // null if none matches, which the assertion reports.
            for (int i = 0; i < list.getChildCount() && row == null; i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tv_setting_title);
                if ("Order presets".contentEquals(title.getText())) {
                    row = list.getChildAt(i);
                }
            }
            assertNotNull("the order presets row", row);
            row.findViewById(R.id.ll_item).performClick();

            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the order presets page is started", started);
            CommOrderPresetsActivity page = Robolectric.buildActivity(CommOrderPresetsActivity.class, started).setup().visible().get();
            TextView preset = page.findViewById(R.id.tv_settings_preorder);
            // Without an earlier choice the page shows the enhanced limit order.
            assertEquals("Enhanced limit order", preset.getText().toString());

            page.findViewById(R.id.ll_settings).performClick();
            AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog offers four order types. Item 2 is the at-auction order, and
            // getDefaultPriceType, called with an empty string, must return its code JJP.
            assertEquals(4, choices.getListView().getAdapter().getCount());
            // The checks follow the click immediately, without idling, so the choice must take
            // effect within the click itself.
            shadowOf(choices).clickOnItem(2);
            assertEquals("At-auction order", preset.getText().toString());
            assertEquals("stored", "JJP", TradePrefs.getDefaultPriceType(""));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void theChosenTypeIsCheckedWhenChoosingAgain() {
        // The page is built without an intent and without servers, since choosing and reopening
        // its dialog needs neither.
        CommOrderPresetsActivity page = Robolectric.buildActivity(CommOrderPresetsActivity.class).setup().visible().get();
        page.findViewById(R.id.ll_settings).performClick();
        // After item 2 is chosen the dialog is opened again; getLatestAlertDialog then returns the
        // new dialog, whose checked position must be the earlier choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        page.findViewById(R.id.ll_settings).performClick();
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
    }
}
