/*
 * Tests log-out end to end against a local server. The test logs the demo account in through
 * AccountManager and checks that the server maps the stored session to a user. It then goes from
 * the personal page to the settings page and confirms log-out in its dialog. Finally it polls
 * until the server no longer knows the session and AccountUtils reports no log-in. Robolectric
 * records each page start without running it, so the test builds each page by hand from the intent
 * the last tap recorded.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * The personal centre's settings: "log out", once confirmed, ends the session at the server and
 * leaves the app logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logOutEndsTheSession() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            // Points the app's "price_server" address at the local server's port, so the log-in
            // and log-out requests reach it.
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            // Both callbacks store the reply, so the wait below ends on either outcome. The
            // session check that follows is what shows the log-in worked.
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            waitFor(() -> reply[0] != null);
            String session = JYB_User.getInstance(RuntimeEnvironment.getApplication()).getSession();
            // The session read back from JYB_User must be one the server has bound to a user. The
            // same session value is checked again after log-out.
            assertEquals("10001", server.loggedInUser(session));

            PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class)).setup().get();
            personal.findViewById(R.id.tv_setting).performClick();
            // Robolectric records the start instead of running it, so the settings page is built
            // from this intent.
            Intent next = shadowOf(personal).getNextStartedActivity();
            assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
            settings.findViewById(R.id.tv_logout).performClick();
            // The log-out tap must have created cleanCacheDialog, and its confirm button is
            // pressed next.
            assertNotNull(settings.cleanCacheDialog);
            settings.cleanCacheDialog.findViewById(R.id.tv_comfin).performClick();
            // Both conditions must hold together: the server has dropped the session and the app
            // no longer counts as logged in.
            waitFor(() -> server.loggedInUser(session) == null && !AccountUtils.isLogin(settings));
        } finally {
            // Stops the server even when an assertion fails, so a later test can start its own on
            // the same port.
            server.stop();
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each 50 ms sleep, so one that is already true costs no
        // wait. Each pass idles the main looper, so replies posted there get handled.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a deadline that passes first fails
        // with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }
}
