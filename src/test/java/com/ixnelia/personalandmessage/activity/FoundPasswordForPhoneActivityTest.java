/*
 * Runs the forgot-password flow end to end against a local MarketStandInServer. The log-in page's
 * forgot-password button starts FoundPasswordForPhoneActivity. Typing a phone number and asking
 * for a code opens a picture captcha dialog, and the test reads the captcha and SMS codes back
 * from the server to answer it. A wrong captcha must leave the dialog open with a fresh code and
 * no SMS code, while the right one closes it and yields an SMS code. Once the new password is
 * submitted and the page finishes, a direct AccountManager login with that password must succeed.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evdevan.comm.http.JybApiUtils;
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
 * "Forgot password" on the log-in page: the picture check refuses a wrong code and sends the SMS
 * code on the right one; with that code the account bound to the phone gets a new password, with
 * which it then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundPasswordForPhoneActivityTest {

    @Test
    public void passwordIsResetThroughTheSmsCode() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        String phone = "13911112222";
        try {
            // Points price_server at the local port before either page is built, so the reset and
            // login requests made from here on reach this server.
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            Intent open = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
            open.putExtra("what", 4);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
            login.findViewById(R.id.bt_wjmm).performClick();
            // Robolectric records the intent instead of starting the page, and the page below is
            // built from this same intent so it keeps any extras the log-in page put on it.
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(FoundPasswordForPhoneActivity.class.getName(), next.getComponent().getClassName());

            FoundPasswordForPhoneActivity page = Robolectric.buildActivity(FoundPasswordForPhoneActivity.class, next).setup().get();
            // Hands the page the result the area-code list would return, with nation 86, without
            // opening that list.
            page.onActivityResult(1, 1, new Intent().putExtra("nation", "86")); // +86 chosen in the code list
            ((EditText) page.findViewById(R.id.et_ph)).setText(phone);
            page.findViewById(R.id.bt_getcode).performClick();
            assertTrue(page.captchaDialog.isShowing());
            // The captcha is issued asynchronously, so this waits until the server holds one for
            // this number.
            waitFor(() -> server.captchaFor(phone) != null);

            String shown = server.captchaFor(phone);
            ((EditText) page.captchaDialog.findViewById(com.velverio.market.R.id.et_captcha)).setText(shown.equals("1000") ? "1001" : "1000");
            page.captchaDialog.findViewById(com.velverio.market.R.id.bt_captcha_ok).performClick();
            // The refusal counts as handled only once the server holds a new captcha for the
            // number that differs from the one shown.
            waitFor(() -> server.captchaFor(phone) != null && !server.captchaFor(phone).equals(shown));
            assertTrue(page.captchaDialog.isShowing());
            assertEquals(null, server.smsCodeFor(phone));

            ((EditText) page.captchaDialog.findViewById(com.velverio.market.R.id.et_captcha)).setText(server.captchaFor(phone));
            page.captchaDialog.findViewById(com.velverio.market.R.id.bt_captcha_ok).performClick();
            waitFor(() -> !page.captchaDialog.isShowing());
            assertNotNull(server.smsCodeFor(phone));

            ((EditText) page.findViewById(R.id.et_code)).setText(server.smsCodeFor(phone));
            ((EditText) page.findViewById(R.id.et_newpassword)).setText("newpass1");
            ((EditText) page.findViewById(R.id.et_newpasswordagain)).setText("newpass1");
            page.findViewById(R.id.bt_next).performClick();
            // The page finishes only after the server has accepted the new password.
            waitFor(page::isFinishing);

            // Logs in through AccountManager rather than the log-in page. Both callbacks store the
            // response, so the wait ends on success or failure and the assertion decides,
            // expecting m_result 1.
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "newpass1";
            // A one-element array lets the lambdas write the reply, since a lambda can capture
            // only effectively final locals.
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "",
                    response -> reply[0] = response, response -> reply[0] = response);
            waitFor(() -> reply[0] != null);
            assertEquals(1, reply[0].m_result);
        } finally {
            // Stopping the server in finally frees the port for the next test even when an
            // assertion fails.
            server.stop();
        }
    }

    /**
     * Polls the condition every 50 ms until Waits.deadline(). After each sleep it idles the main
     * looper so that responses posted to the UI thread actually run. The final assertion re-checks
     * the condition, so a timeout fails with "timed out".
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
