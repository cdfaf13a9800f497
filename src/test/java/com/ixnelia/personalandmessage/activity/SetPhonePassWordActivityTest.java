package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.ixnelia.personalandmessage.broker.BrokerOpenRealTimePhoneActivity;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;

/** A log-in by SMS code of a number no account has goes on to set a password, which registers the number. */
@RunWith(RobolectricTestRunner.class)
public class SetPhonePassWordActivityTest {

    @Test
    public void aNewNumberRegistersWithItsPassword() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        String phone = "13700003333";
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
            while (shadowOf(login).getNextStartedActivity() != null) ;
            // The loop above drains every activity the login page started during setup, so the
            // intent read after this click is the code-login page.
            login.findViewById(R.id.tv_verification_login).performClick();
            VerificationCodeLoginActivity page = Robolectric.buildActivity(VerificationCodeLoginActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup().get();
            // Supplies country code 86 as if chosen in the picker.
            page.onActivityResult(1, 1, new Intent().putExtra("nation", "86"));
            ((EditText) page.findViewById(R.id.et_ph)).setText(phone);
            page.findViewById(R.id.bt_getcode).performClick();
            waitFor(() -> server.captchaFor(phone) != null);
            ((EditText) page.captchaDialog.findViewById(com.velverio.market.R.id.et_captcha)).setText(server.captchaFor(phone));
            page.captchaDialog.findViewById(com.velverio.market.R.id.bt_captcha_ok).performClick();
            waitFor(() -> server.smsCodeFor(phone) != null);
            // iv_agree is clicked before the code is submitted.
            page.findViewById(R.id.iv_agree).performClick();
            ((EditText) page.findViewById(R.id.et_code)).setText(server.smsCodeFor(phone));
            page.findViewById(R.id.bt_next).performClick();
            // peek leaves the intent in the queue, so the get on the next line still returns it.
            waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(SetPhonePassWordActivity.class.getName(), next.getComponent().getClassName());

            SetPhonePassWordActivity password = Robolectric.buildActivity(SetPhonePassWordActivity.class, next).setup().get();
            password.passwordInput.setText("abc12345");
            password.nextButton.performClick();
            waitFor(() -> server.registeredUid(phone) != null && shadowOf(password).peekNextStartedActivity() != null);
            Intent broker = shadowOf(password).getNextStartedActivity();
            assertEquals(BrokerOpenRealTimePhoneActivity.class.getName(), broker.getComponent().getClassName());
            assertNotNull(server.registeredUid(phone));
        } finally {
            server.stop();
        }
    }

    /**
     * Polls with 50 ms sleeps and main-looper idles until the condition holds or the Waits
     * deadline passes, then asserts it once more.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
