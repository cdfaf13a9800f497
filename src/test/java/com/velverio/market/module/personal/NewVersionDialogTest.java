/*
 * Checks the new-version dialog under Robolectric against MarketStandInServer. The server's switch
 * "007" is turned on, then the splash is launched from the package's launch intent. Each pass runs
 * a second of looper time, accepts any alert dialog, and stops once the splash starts its next
 * activity. The test builds MainTabActivity from that intent, closes the dialog, then builds a
 * second MainTabActivity from the same intent to check that the dialog is not shown again.
 */
package com.velverio.market.module.personal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The new-version dialog: the server's switch "007" asks for it; the main tabs show it once per
 * app version after the splash has fetched the switches, and its close button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewVersionDialogTest {

    @Test
    public void switchSevenShowsTheDialogOncePerVersion() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            server.holdSwitch("007", 1);
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            FlashADActivity splash = Robolectric.buildActivity(FlashADActivity.class, launch).setup().get();
            Intent next = null;
            // Any alert dialog the splash shows is accepted with its positive button, because the
            // splash's next activity is what ends the loop.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
                next = shadowOf(splash).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            assertNotNull("the splash goes on", next);
            // Either method counts, as long as the splash asked for the UiEntrySwitch switches
            // before moving on.
            assertTrue(server.requests().contains("GET /jybapp/other/UiEntrySwitch")
                    || server.requests().contains("POST /jybapp/other/UiEntrySwitch"));

            // The main tabs are built from the intent the splash started, so they run after the
            // switches were fetched.
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().visible().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            DialogFragment shown = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NewVersionDialog");
            assertNotNull("switch 007 shows the new-version dialog", shown);
            // iv2 is the dialog's close view; after more looper time the tagged fragment must be
            // gone.
            shown.getView().findViewById(R.id.iv2).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNull(main.getSupportFragmentManager().findFragmentByTag("NewVersionDialog"));

            // The same version doesn't show it again.
            MainTabActivity again = Robolectric.buildActivity(MainTabActivity.class, next).setup().visible().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertNull(again.getSupportFragmentManager().findFragmentByTag("NewVersionDialog"));
        } finally {
            server.stop();
        }
    }
}
