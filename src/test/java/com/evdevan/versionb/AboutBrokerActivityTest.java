/*
 * Starts a local market server, gives it a release to offer, then builds the about screen and
 * clicks its update row. The answer arrives asynchronously. The loop sleeps in real time so the
 * network thread can answer, then idles the main looper so posted callbacks can show the dialog.
 * It repeats until a dialog exists or the shared deadline passes. The server is stopped in
 * finally.
 */
package com.evdevan.versionb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.evdevan.versionb.ui.AboutBrokerActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The about screen shows the app's version; "check for updates" asks the price server for the
 * broker's newest release and offers it when it is newer.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutBrokerActivityTest {

    @Test
    public void showsTheVersionAndOffersANewerRelease() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // Version 99.0 is above the 1.0.0 the screen shows, so the newer-release branch is
            // taken.
            server.holdRelease("market", "99.0", "http://127.0.0.1:8080/app/market-99.0.apk", "Faster quotes.");
            Activity about = Robolectric.buildActivity(AboutBrokerActivity.class).setup().get();
            // endsWith is used because the version text has a prefix before it.
            assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().endsWith(" V1.0.0"));

            about.findViewById(R.id.rl_update).performClick();
            // The loop also ends at the deadline with no dialog; offer is then null and the next
            // assertion fails.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && ShadowDialog.getLatestDialog() == null; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            Dialog offer = ShadowDialog.getLatestDialog();
            // The expected text is the resource string followed by the version and a question
            // mark.
            assertEquals(about.getString(R.string.personal_about_broker_want_to_update) + "99.0?",
                    ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
