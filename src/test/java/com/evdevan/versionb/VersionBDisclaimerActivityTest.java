/*
 * Builds the disclaimer screen twice against one running server. The first build comes before any
 * disclaimer is held and expects the built-in resource text. The second comes after one is held
 * and expects the server's text. Both wait through waitForText, because the text can change when
 * the server's answer arrives.
 */
package com.evdevan.versionb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.evdevan.versionb.ui.VersionBDisclaimerActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The quote disclaimer screen shows the disclaimer that the price server gives, and the built-in
 * one when the server has none.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionBDisclaimerActivityTest {

    @Test
    public void showsTheServersDisclaimerElseTheBuiltInOne() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // No disclaimer is held yet, so this screen has to fall back to the built-in text.
            Activity first = Robolectric.buildActivity(VersionBDisclaimerActivity.class).setup().get();
            assertTrue(waitForText(first, first.getString(R.string.about_mzsm)));

            // Held before the second screen is built, so that screen's request finds it.
            server.holdDisclaimer("0", "Quotes from the stand-in exchange feed.");
            Activity second = Robolectric.buildActivity(VersionBDisclaimerActivity.class).setup().get();
            assertTrue(waitForText(second, "Quotes from the stand-in exchange feed."));
        } finally {
            server.stop();
        }
    }

    /**
     * Polls with real sleeps and main-looper idling, and stops early once the text appears. The
     * result is read after the loop, so a timeout gives false and the caller's assertTrue fails.
     * contains allows other text around the expected one.
     */
    private static boolean waitForText(Activity screen, String text) throws InterruptedException {
        TextView disclaimer = screen.findViewById(R.id.trade_disclaimer);
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !disclaimer.getText().toString().contains(text); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        return disclaimer.getText().toString().contains(text);
    }
}
