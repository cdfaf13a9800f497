/*
 * Checks the US quotes application page for a user who is already logged in and has a phone. The
 * test logs in directly through AccountManager against a local MarketStandInServer, then opens the
 * page through BaseRouteConfig. It answers the captcha with the code the server recorded. A
 * made-up SMS code must be refused with a toast while the page stays open. The real code then
 * leads to a renewal request, which the server answers as unpaid, and the page closes showing that
 * message.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * The US quotes application for a logged-in user with a phone, as the market's US index opens
 * it: the phone's SMS code is checked (a wrong one is refused), then the service renewal is
 * asked for, which the server refuses as unpaid, and the page closes with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginedAndHadPhoneOpenUSActivityTest {

    @Test
    public void checksTheCodeThenTheRenewalIsRefusedUnpaid() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            // Sends the account, captcha, SMS and renewal requests to the local server; this must
            // happen before the login below.
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            // Both callbacks store the response, so the wait ends whether the login succeeds or
            // fails; the page opened next relies on this session.
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            waitFor(() -> reply[0] != null);

            // This route starts the page from the application context, so the intent is read from
            // the application's shadow rather than from an activity's.
            BaseRouteConfig.startLoginedAndHadPhoneOpenUSActivity();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            LoginedAndHadPhoneOpenUSActivity page = Robolectric.buildActivity(LoginedAndHadPhoneOpenUSActivity.class, open).setup().get();
            String phone = "13911112222";
            ((EditText) page.findViewById(R.id.et_ph)).setText(phone);
            page.findViewById(R.id.bt_getcode).performClick();
            // The captcha dialog appears only after the server has issued a code for the number.
            waitFor(() -> server.captchaFor(phone) != null);
            ((EditText) page.captchaDialog.findViewById(com.velverio.market.R.id.et_captcha)).setText(server.captchaFor(phone));
            page.captchaDialog.findViewById(com.velverio.market.R.id.bt_captcha_ok).performClick();
            // Waits for both the SMS code on the server and the dialog closing, because the next
            // step types into the page itself.
            waitFor(() -> server.smsCodeFor(phone) != null && !page.captchaDialog.isShowing());

            ((EditText) page.findViewById(R.id.et_code)).setText("000000");
            page.findViewById(R.id.bt_next).performClick();
            waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(page.isFinishing());

            ((EditText) page.findViewById(R.id.et_code)).setText(server.smsCodeFor(phone));
            page.findViewById(R.id.bt_next).performClick();
            // The page finishes only after the renewal answer arrives, so the toast checked next
            // is the server's refusal message.
            waitFor(page::isFinishing);
            assertEquals("The service has not been paid for", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    /**
     * Polls every 50 ms until Waits.deadline(), idling the main looper after each sleep so queued
     * callbacks run, then asserts the condition one last time.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
