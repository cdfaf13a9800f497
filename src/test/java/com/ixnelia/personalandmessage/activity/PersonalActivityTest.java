/*
 * Checks the personal centre in its logged-out and logged-in states, and what a third-party log-in
 * button does. The first test starts MarketStandInServer, points price_server at it and builds the
 * centre from the route's intent. It checks that the log-in block shows and the account row is
 * hidden, then logs in through AccountManager and waits for either callback. After that it pauses
 * and resumes the centre so it redraws from the new session. The second test needs no server: it
 * clicks the button and reads the toast.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * The personal centre (BaseRouteConfig.startPersonalActivity, as the app opens it): logged out it
 * offers the log-in ways; after a log-in it shows the account instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    @Test
    public void showsTheLogInWaysThenTheAccount() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            BaseRouteConfig.startPersonalActivity();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PersonalActivity.class.getName(), open.getComponent().getClassName());
            ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class, open).setup();
            PersonalActivity page = controller.get();
            assertEquals(View.VISIBLE, page.findViewById(R.id.cl_threePartLogin).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.rl_user).getVisibility());

            // This test fills the session from the application rather than from the page.
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(page).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            // This is the same wait as the other files' helper, written inline. If it times out,
            // reply[0] stays null and the next line throws NullPointerException instead of failing
            // an assertion.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && reply[0] == null; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Both callbacks write reply, so requiring m_result to be 1 is the only check here
            // that the log-in passed.
            assertEquals(1, reply[0].m_result);

            // The views are checked right after the resume without idling, so the switch to the
            // account row has to happen synchronously on resume.
            controller.pause().resume();
            assertEquals(View.VISIBLE, page.findViewById(R.id.rl_user).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.cl_threePartLogin).getVisibility());
            // endsWith allows for a label in front of the ID.
            assertTrue(((TextView) page.findViewById(R.id.tv_jybid)).getText().toString().endsWith("10001"));
        } finally {
            server.stop();
        }
    }

    /** A third-party log-in goes to the share module's stand-in, where no account passes. */
    @Test
    public void weChatLogInFails() {
        MarketApplication.flag_is_app_restart = 0;
        BaseRouteConfig.startPersonalActivity();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PersonalActivity page = Robolectric.buildActivity(PersonalActivity.class, open).setup().get();
        page.findViewById(R.id.iv_weChat_login).performClick();
        // The test idles only once, so the failure has to reach the toast without any network
        // round trip.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text is the page's prefix followed directly by the reason the log-in module
        // gives, with no space after the colon.
        assertEquals("登录失败:no wx account on this device", ShadowToast.getTextOfLatestToast());
    }
}
