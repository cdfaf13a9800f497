/*
 * Tests log-in by SMS code against a local server. The first test goes from the log-in page to the
 * code page and types a phone number. It answers the picture check with the captcha the server
 * issued for that phone and reads the SMS code the server sent. A different code must be refused
 * with a toast and no log-in, and the sent code must log the account in. The other two tests open
 * the code page alone through openPage and check what its buttons start.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evdevan.comm.utils.AccountUtils;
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

/**
 * "Log in with an SMS code" from the log-in page: after the picture check the code is sent; a
 * wrong code is refused, the one sent logs in the account bound to the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeLoginActivityTest {

    @Test
    public void theSentCodeLogsIn() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        String phone = "13911112222";
        try {
            // Points the app's "price_server" address at the local server, where the captcha, SMS
            // code and log-in requests go.
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            Intent open = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
            while (shadowOf(login).getNextStartedActivity() != null) ;
            // The queue of recorded starts was drained just above, so the next read returns the
            // code page this tap started.
            login.findViewById(R.id.tv_verification_login).performClick();
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(VerificationCodeLoginActivity.class.getName(), next.getComponent().getClassName());

            VerificationCodeLoginActivity page = Robolectric.buildActivity(VerificationCodeLoginActivity.class, next).setup().get();
            // The page is handed a result carrying nation "86" before the phone number is typed.
            page.onActivityResult(1, 1, new Intent().putExtra("nation", "86"));
            ((EditText) page.findViewById(R.id.et_ph)).setText(phone);
            // Asking for a code makes the server issue a captcha for this phone, and the test
            // polls for it.
            page.findViewById(R.id.bt_getcode).performClick();
            waitFor(() -> server.captchaFor(phone) != null);
            ((EditText) page.captchaDialog.findViewById(com.velverio.market.R.id.et_captcha)).setText(server.captchaFor(phone));
            // Confirming the correct captcha makes the server send the SMS code, which the test
            // then reads back.
            page.captchaDialog.findViewById(com.velverio.market.R.id.bt_captcha_ok).performClick();
            waitFor(() -> server.smsCodeFor(phone) != null);
            String sent = server.smsCodeFor(phone);

            // The agreement box is ticked before the first attempt at the next step.
            page.findViewById(R.id.iv_agree).performClick();
            ((EditText) page.findViewById(R.id.et_code)).setText(sent.equals("111111") ? "222222" : "111111");
            // The code typed above always differs from the one sent: "222222" when the sent code
            // is "111111", otherwise "111111".
            page.findViewById(R.id.bt_next).performClick();
            waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
            // After the refusal the app must still count as logged out.
            assertTrue(!AccountUtils.isLogin(page));

            ((EditText) page.findViewById(R.id.et_code)).setText(sent);
            page.findViewById(R.id.bt_next).performClick();
            waitFor(page::isFinishing);
            // The page finishes once the log-in is answered. The user id then stored must be the
            // one the server binds to this phone.
            assertEquals("10001", AccountUtils.getUserId(page));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void passwordLoginOpensOneLoginPage() throws Exception {
        VerificationCodeLoginActivity page = openPage();
        page.findViewById(R.id.tvMMDL).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A second read returning null shows that the tap started exactly one page.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void setPasswordGetsTheShownAreaCode() throws Exception {
        VerificationCodeLoginActivity page = openPage();
        page.nationCodeText.setText("+853"); // as a saved Macau code is restored
        // The method is called directly rather than through a view.
        page.goToSetPassword();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SetPhonePassWordActivity.class.getName(), next.getComponent().getClassName());
        // The shown text "+853" is passed on without its plus sign.
        assertEquals("853", next.getStringExtra("nationcode"));
    }

    /** The page as opened with no follow-up set, nothing started yet. */
    private static VerificationCodeLoginActivity openPage() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        // nextAction is static, so it is reset here; otherwise a value left by another test could
        // choose what the page does next.
        VerificationCodeLoginActivity.nextAction = 0;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeLoginActivity.class);
        // Starts recorded during setup are drained by the loop below, so a test's own read sees
        // only what its tap started.
        VerificationCodeLoginActivity page = Robolectric.buildActivity(VerificationCodeLoginActivity.class, open).setup().get();
        while (shadowOf(page).getNextStartedActivity() != null) ;
        return page;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls the condition every 50 ms up to the deadline. Each pass idles the main looper, so
        // replies posted to it are handled.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a deadline that passes first fails
        // with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }
}
