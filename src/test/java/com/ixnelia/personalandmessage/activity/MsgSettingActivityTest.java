/*
 * Logs in as the demo user against the server that MarketStandInServer starts. It then opens the
 * settings page and follows its messages row to MsgSettingActivity, waiting for the push switches
 * to load before turning off tbArk. Leaving the page should record exactly three push types as off
 * for user "10001" on the server. A second page, built from the same intent, must show tbArk still
 * off. The server, the reply array and the recorded intent are shared across these steps in that
 * order, and the server is stopped in the finally block whatever the outcome.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.MarketStandInServer;
import unnamed.AccountManager;
import unnamed.MessageBadgeManager;

/** Settings' "messages" row: the push switches load from the server; one switched off is saved on leaving and stays off. */
@RunWith(RobolectricTestRunner.class)
public class MsgSettingActivityTest {

    @Test
    public void switchesOffOnePushAndSavesIt() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            // The value that putSession returns is used as the request, so whatever it sets on the
            // fresh RequestLogin travels with the login.
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            // A one-element array lets the lambdas hand the reply out. Both the success and the
            // failure callbacks store it, so the wait ends either way.
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            // waitFor idles the main looper on each pass, which is what lets the login callbacks
            // run at all.
            waitFor(() -> reply[0] != null);

            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
            settings.findViewById(R.id.rl_msg).performClick();
            // getNextStartedActivity returns the intent the click recorded and removes it from the
            // shadow's queue.
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(MsgSettingActivity.class.getName(), next.getComponent().getClassName());

            // Building the page from the recorded intent gives it the same extras the app would
            // pass.
            MsgSettingActivity page = Robolectric.buildActivity(MsgSettingActivity.class, next).setup().get();
            // Waiting until both switches read as checked makes sure the loaded settings are
            // applied before the click, so the click acts on loaded state.
            waitFor(() -> page.tbMainSwitch.isChecked() && page.tbArk.isChecked());
            page.tbArk.performClick();
            assertFalse(page.tbArk.isChecked());
            assertTrue(page.tbMainSwitch.isChecked());
            // The title bar's back button leaves the page. The test waits for finishing before
            // reading the server, so the check happens after leaving.
            page.binding.includeTitleBar.ib_title_left.performClick();
            waitFor(() -> page.isFinishing());
            // without full tick the radar and seat tracking stay off
            assertEquals(List.of(MessageBadgeManager.YIDONGLEIDA, MessageBadgeManager.XWZZ, MessageBadgeManager.ARK), server.pushOff("10001"));

            // The Intent object can be used again even though it was taken from the queue above.
            MsgSettingActivity again = Robolectric.buildActivity(MsgSettingActivity.class, next).setup().get();
            // tbStockPts being checked marks the second load as applied, so the tbArk check reads
            // saved state and not a default.
            waitFor(() -> again.tbStockPts.isChecked());
            assertFalse(again.tbArk.isChecked());
        } finally {
            server.stop();
        }
    }

    /**
     * Polls until the condition holds or the time from Waits.deadline() runs out, sleeping 50 ms
     * and then idling the main looper on each pass. The final assert evaluates the condition once
     * more, so a condition that becomes true right at the deadline still passes.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
