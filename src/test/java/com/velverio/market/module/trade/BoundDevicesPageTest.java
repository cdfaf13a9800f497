/*
 * Follows the account security menu to the bound-device list and checks the two devices the trade
 * server reports. It then sets the session's isUn2fa flag to see a device tap first refused with a
 * toast and then opening the device's details. From the details, the unbind button must start
 * AlphaVerificationCodeLoginActivity with a bundle naming the device. Robolectric builds each page
 * from the intent the previous page recorded, taken with nextStarted.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.loginmodule.AlphaVerificationCodeLoginActivity;
import com.fennoto.module.dataservice.socket.response.BindDeviceListInfo;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradesettings.CommAccountSecurityActivity;
import com.fennoto.module.tradesettings.CommCancelBindListActivity;
import com.fennoto.module.tradesettings.CommDeviceInfoActivity;
import com.fennoto.module.tradesettings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;
import unnamed.TradeUserSession;

/**
 * Bound devices: the account security page's "Devices" row lists the devices the trade server has
 * bound to the account (query_devicelist); with two-factor authentication on a device can't be
 * chosen; otherwise a device opens its details, whose unbind button opens the verification page
 * to unbind that device.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundDevicesPageTest {

    @Test
    public void devicesListedAndOneOpensItsUnbinding() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toAccountSafe;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, logIn("80001234", "trade123"));
            CommAccountSecurityActivity security = Robolectric.buildActivity(CommAccountSecurityActivity.class,
                    nextStarted()).setup().visible().get();
            // Half a second of idle time lets the settings list fill before its rows are read.
            idle(0.5);
            ListView rows = security.findViewById(R.id.lv_settings);
            // The devices row is taken to be the list's last, and the assertion below fails the
            // test if it is not.
            int devicesRow = rows.getCount() - 1;
            assertEquals("Devices", ((TextView) rows.getChildAt(devicesRow).findViewById(R.id.tv_setting_title)).getText().toString());
            // performItemClick with the row view, its position and the same value as id runs the
            // list's item click listener as a tap would.
            rows.performItemClick(rows.getChildAt(devicesRow), devicesRow, devicesRow);

            CommCancelBindListActivity list = Robolectric.buildActivity(CommCancelBindListActivity.class,
                    nextStarted()).setup().visible().get();
            ListView devices = list.findViewById(R.id.lv_bind_devices);
            // The device list comes from the trade server asynchronously, so the count is polled
            // until both rows are present.
            waitFor(() -> devices.getCount() == 2);
            idle(0.3);
            assertEquals("Devices bound: 2", ((TextView) list.findViewById(R.id.tv_bind_count)).getText().toString());
            assertEquals("Pixel 8", ((TextView) devices.getChildAt(0).findViewById(R.id.tv_device_name)).getText().toString());
            assertEquals("7f3e9c21d0b84a65", ((TextView) devices.getChildAt(1).findViewById(R.id.tv_device_code)).getText().toString());

            // two-factor authentication on: no device is opened
            TradeUserSession.getCurrent().getUserInfo().isUn2fa = "Y";
            // Earlier recorded starts are cleared, so the null check below proves that this tap
            // started nothing.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            devices.performItemClick(devices.getChildAt(1), 1, 1);
            assertEquals("Devices cannot be unbound while two-factor authentication is on", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            TradeUserSession.getCurrent().getUserInfo().isUn2fa = "N";
            devices.performItemClick(devices.getChildAt(1), 1, 1);
            CommDeviceInfoActivity info = Robolectric.buildActivity(CommDeviceInfoActivity.class,
                    nextStarted()).setup().visible().get();
            idle(0.3);
            RecyclerView details = info.findViewById(R.id.itemListView);
            // The first detail value belongs to the second listed device, the one tapped, not to
            // the list's first device.
            assertEquals(2, details.getAdapter().getItemCount());
            assertEquals("iPad Air", ((TextView) details.getChildAt(0).findViewById(R.id.itemValue)).getText().toString());
            Button unbind = info.findViewById(R.id.bt_unbind);
            assertEquals("Unbind device", unbind.getText().toString());

            unbind.performClick();
            Intent verify = nextStarted();
            assertEquals(AlphaVerificationCodeLoginActivity.class.getName(), verify.getComponent().getClassName());
            // The verification page gets its input as one bundle under toVerificationCodeInfo: the
            // unbind flag, the tapped device's record under unbind_device_info, and enable_voice
            // as the string "1".
            Bundle unbinding = verify.getBundleExtra("toVerificationCodeInfo");
            assertTrue(unbinding.getBoolean("isUnbind2fa"));
            // The record's device_id matches the code shown in the second row, so the bundle
            // carries the device that was tapped.
            assertEquals("7f3e9c21d0b84a65", ((BindDeviceListInfo.records.RowItem) unbinding.getSerializable("unbind_device_info")).device_id);
            assertEquals("1", unbinding.getString("enable_voice"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Takes the next recorded activity start, failing with "a page is started" when there is none.
     * Each call consumes the intent it returns.
     */
    private static Intent nextStarted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a page is started", started);
        return started;
    }
}
