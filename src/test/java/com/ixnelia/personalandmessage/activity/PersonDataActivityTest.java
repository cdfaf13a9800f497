/*
 * Logs a user in against MarketStandInServer, then follows the personal centre's user row to the
 * personal data page and checks two of its fields. The server is started and written into
 * ServerManager as price_server before any screen is built, so the pages' requests reach it. It is
 * stopped in finally, even when an assertion fails. The log-in runs through AccountManager with
 * both callbacks writing the same slot, and the test idles the main looper until either one fires
 * before it clicks through.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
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
 * The personal data page, as the personal centre's account header opens it after a log-in: the
 * pass ID is the user's, and the introduction is the one the server holds for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonDataActivityTest {

    @Test
    public void showsTheUsersIdAndIntroduction() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            BaseRouteConfig.startPersonalActivity();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PersonalActivity me = Robolectric.buildActivity(PersonalActivity.class, open).setup().get();
            // The cast means putSession's declared return type is wider than RequestLogin.
            RequestLogin login = (RequestLogin) JybApiUtils.putSession(me, new RequestLogin());
            login.m_userName = "demo";
            login.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            // Success and failure both write reply, so the wait below ends on either outcome. This
            // test never checks m_result.
            AccountManager.initWithContext(me).loginInternal(login, "", r -> reply[0] = r, r -> reply[0] = r);
            idleUntil(() -> reply[0] != null);

            me.findViewById(R.id.rl_user).performClick();
            Intent data = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PersonDataActivity page = Robolectric.buildActivity(PersonDataActivity.class, data).setup().get();
            // The pass ID is read right after setup without any wait, so the page has to fill it
            // synchronously from the logged-in session. The demo account's ID is 10001, which
            // PersonalActivityTest also checks.
            assertEquals("10001", ((TextView) page.findViewById(R.id.tv_txz_id)).getText().toString());
            TextView intro = page.findViewById(R.id.tv_jianjie);
            // The introduction is waited for by its opening word, so the full-string assertion
            // below runs only after the text has arrived.
            idleUntil(() -> intro.getText().toString().startsWith("Long-term"));
            assertEquals("Long-term investor in Hong Kong tech", intro.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Checks the condition first, then alternates a 50 ms sleep with draining the main looper
     * until it holds or Waits.deadline passes. It returns silently on timeout and leaves the
     * caller's next assertion to report the failure.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
