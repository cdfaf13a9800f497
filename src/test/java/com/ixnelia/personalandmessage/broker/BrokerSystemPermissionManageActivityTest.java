/*
 * Checks the broker privacy page's permission list under Robolectric. The package's requested
 * permissions are overwritten so that only the camera is requested and granted, the privacy page
 * is reached by its router path, and its permission row starts the permission page. shownNames
 * reads the list by forcing a layout so the RecyclerView creates its rows, and checks their count
 * against the adapter's data. The tip's clickable span is then fired to check the settings intent.
 * Finally notifications are disabled through the shadow NotificationManager, and a pause/resume
 * cycle must drop the notification row.
 */
package com.ixnelia.personalandmessage.broker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.personalandmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.ServiceLocator;

/**
 * The broker privacy page's system permission row opens the permission page by its route: it lists
 * only what the app holds (notifications and the camera; not the microphone, calendar or photos),
 * its tip's link opens the app's system settings, and a permission turned off there leaves the list
 * on return.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerSystemPermissionManageActivityTest {

    @Test
    public void privacyRowListsTheGrantedPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // With camera as the only requested permission, flagged as granted, the list should show
        // notifications plus camera and nothing for microphone, calendar or photos.
        info.requestedPermissions = new String[]{Manifest.permission.CAMERA};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};

        // Navigating by route starts the page from the application context, so the intent is taken
        // from the application's shadow.
        ServiceLocator.getInstance().build("/user/personal/broker/privacyGate").navigation();
        Intent gate = shadowOf(app).getNextStartedActivity();
        BrokerPrivacyGateActivity privacy = Robolectric.buildActivity(BrokerPrivacyGateActivity.class, gate).setup().get();
        privacy.findViewById(R.id.tv_system_permission_manage).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(BrokerSystemPermissionManageActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<BrokerSystemPermissionManageActivity> controller =
                Robolectric.buildActivity(BrokerSystemPermissionManageActivity.class, open).setup();
        BrokerSystemPermissionManageActivity page = controller.get();
        // Drains posted work so the list's data is in place before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(page.getString(R.string.tong_zhi), page.getString(R.string.xiang_ji_quan_xian)), shownNames(page));

        TextView tips = page.findViewById(R.id.tv_tips);
        Spanned tip = (Spanned) tips.getText();
        // The link is a ClickableSpan inside the tip's text; calling the first span's onClick
        // directly triggers it without simulating a touch on the text.
        tip.getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tips);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // A package: URI naming this app makes the details-settings action open this app's own
        // settings page.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // With notifications now off, pausing and resuming stands in for the user's return from
        // settings, and the list must then hold only the camera row.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(page.getString(R.string.xiang_ji_quan_xian)), shownNames(page));
    }

    /**
     * A RecyclerView creates child rows only during layout, so measure with zero (unspecified)
     * specs and a 1080x1920 layout make the rows exist. Names are read in child order. The assert
     * ties the number of shown rows to the adapter's data size, so it fails if the data holds more
     * items than are laid out.
     */
    private static List<String> shownNames(BrokerSystemPermissionManageActivity page) {
        RecyclerView list = page.findViewById(R.id.rv_content_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_permission_name)).getText().toString());
        }
        assertEquals(names.size(), page.mAdapter.getData().size());
        return names;
    }
}
