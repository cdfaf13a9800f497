/*
 * Has MarketStandInServer hold a disclaimer whose text starts with a tab. SettingActivity fetches
 * it into CommSharedUtil under "jyb_market_disclaimer", and the test waits for that value. It then
 * follows settings → about → disclaimer, expects the leading tab shown as full-width spaces, and
 * expects the back button to finish the page.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;

/** Settings fetch the quote disclaimer; about's "disclaimer" row shows it, tabs as full-width indents. */
@RunWith(RobolectricTestRunner.class)
public class DisclaimerActivityTest {

    @Test
    public void showsTheFetchedDisclaimer() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            server.holdDisclaimer("0", "\tQuotes from the stand-in feed.");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
            // The loop waits until the stored disclaimer is non-empty, i.e. until settings have
            // fetched and saved it, before any page reads it.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && CommSharedUtil.getInstance(settings).getString("jyb_market_disclaimer").isEmpty(); ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            settings.findViewById(R.id.rl_about).performClick();
            // The about screen is built from the intent that the settings row recorded.
            AboutJYBActivity about = Robolectric.buildActivity(AboutJYBActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();
            about.findViewById(R.id.rl_mzsm).performClick();
            Intent next = shadowOf(about).getNextStartedActivity();
            assertEquals(DisclaimerActivity.class.getName(), next.getComponent().getClassName());
            DisclaimerActivity page = Robolectric.buildActivity(DisclaimerActivity.class, next).setup().get();
            assertEquals("\u3000\u3000Quotes from the stand-in feed.",
                    ((TextView) page.findViewById(R.id.trade_disclaimer)).getText().toString());
            page.findViewById(R.id.ib_title_left).performClick();
            assertTrue(page.isFinishing());
        } finally {
            server.stop();
        }
    }
}
