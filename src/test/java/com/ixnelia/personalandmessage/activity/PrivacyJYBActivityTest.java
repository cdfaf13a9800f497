/*
 * Opens the settings page, taps its privacy row and builds the privacy page from the started
 * intent. It resets the recommendation preference and the toggle to off, then clicks once and
 * checks that the preference now reads true. It then follows the system-permissions row with the
 * camera permission granted and checks two views on the new page and that the page stays open.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.example.personalandmessage.R;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The settings' privacy row opens the privacy page: turning personalised recommendations on is
 * kept; its "system permissions" row opens the page that marks the permissions the app holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyJYBActivityTest {

    @Test
    public void keepsTheChoiceAndShowsThePermissions() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        // The intent is read from the application's shadow.
        settings.findViewById(R.id.rl_privacy).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivacyJYBActivity.class.getName(), open.getComponent().getClassName());

        PrivacyJYBActivity page = Robolectric.buildActivity(PrivacyJYBActivity.class, open).setup().get();
        // The preference and the toggle are both forced off first, so one click always means "turn
        // on", whatever earlier tests left behind.
        JPreferences.getInstance(page).setBoolean("tbgexinghua", false);
        page.getMBinding().toggleButton.setChecked(false);
        page.getMBinding().toggleButton.performClick(); // on
        // The default of false means this reads true only if the click really wrote the value.
        assertTrue(JPreferences.getInstance(page).getBoolean("tbgexinghua", false));

        page.getMBinding().secondItemLayout.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SystemPrivilegeActivity.class.getName(), next.getComponent().getClassName());
        // Granted before the page is built, so the permission state the page reads while it is
        // created already includes the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<SystemPrivilegeActivity> privilege = Robolectric.buildActivity(SystemPrivilegeActivity.class, next).setup();
        assertEquals(View.VISIBLE, privilege.get().mBinding.e.getVisibility());
        assertEquals(View.GONE, privilege.get().mBinding.a.getVisibility());
        // Shows the page does not close itself after reading the permissions.
        assertFalse(privilege.get().isFinishing());
    }
}
