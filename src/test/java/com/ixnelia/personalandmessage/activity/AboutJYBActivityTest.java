/*
 * Tests the about screen in two ways. The first follows the settings "about" row's started intent
 * into AboutJYBActivity, checks the title and version prefixes, and checks that tapping the email
 * row puts the shown address on the clipboard. The second has MarketStandInServer hold a release
 * for the broker key, taps "check for updates", and polls until a dialog appears with its confirm
 * control shown.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * Settings' "about" row opens the about screen: its title and version; a tap on the email row copies the address;
 * "check for updates" asks the price server for the broker's newest release and offers a newer one.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutJYBActivityTest {

    @Test
    public void showsTheVersionAndCopiesTheEmail() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        settings.findViewById(R.id.rl_about).performClick();
        // getNextStartedActivity only pops the recorded intent; nothing is launched. The test then
        // builds the activity itself from that intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutJYBActivity.class.getName(), next.getComponent().getClassName());

        AboutJYBActivity about = Robolectric.buildActivity(AboutJYBActivity.class, next).setup().get();
        assertTrue(about.titleText.getText().toString().startsWith("About"));
        assertTrue(about.versionText.getText().toString().startsWith("Market V"));
        about.findViewById(R.id.rl_email).performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is compared with whatever the email TextView shows, not with a fixed
        // address.
        assertEquals(((TextView) about.findViewById(R.id.text_email)).getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void checkForUpdatesOffersTheBrokersNewerRelease() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // The offer assertion relies on version 99.0 ranking above the app's own version.
            server.holdRelease(RuntimeEnvironment.getApplication().getString(R.string.broker_key), "99.0",
                    "http://127.0.0.1:8080/app/market-99.0.apk", "Faster quotes.");
            AboutJYBActivity about = Robolectric.buildActivity(AboutJYBActivity.class).setup().get();
            about.findViewById(R.id.rl_update).performClick();
            // Each pass sleeps 50 ms of real time, for the server reply, and then advances the
            // main looper by 50 ms. The loop stops at the first dialog or at the deadline, and the
            // assertion after it catches the timeout.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && ShadowDialog.getLatestDialog() == null; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer != null && offer.isShowing());
            // isShown also requires every ancestor to be visible, so this checks the button is
            // really on screen in the dialog.
            assertTrue(offer.findViewById(com.evdevan.versionb.R.id.tv_comfin).isShown());
        } finally {
            server.stop();
        }
    }
}
