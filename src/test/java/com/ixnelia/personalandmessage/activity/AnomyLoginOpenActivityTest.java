/*
 * Walks the phone check for a logged-out user who asks for real-time Hong Kong quotes. The test
 * points price_server at the local server and starts the check through
 * QuoteCommonUtils.jumpToTrade. It types the number, reads the picture captcha and then the SMS
 * code back from MarketStandInServer, and expects ApplyMarketPhoneRegisterActivity with the number
 * grouped. hkServerType is static, so the finally block sets it to 300 for later tests. The second
 * test checks that a country-code tap starts nothing when the page is opened without a market.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;

/**
 * A user who is not logged in asks for real-time Hong Kong quotes (hkServerType 0 from the app's
 * config): the phone page checks the number by picture and SMS code, then opens the page where
 * the user sets the new account's password for that number.
 */
@RunWith(RobolectricTestRunner.class)
public class AnomyLoginOpenActivityTest {

    @Test
    public void phoneNumberGetsAnAccount() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        MarketTabConfig.hkServerType = 0;
        String phone = "13700001111";
        try {
            // The setting points quote-side requests at the local server's port.
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            // The intent is started from the application context, so it is read from the shadow
            // application rather than from an activity.
            QuoteCommonUtils.jumpToTrade(RuntimeEnvironment.getApplication(), true);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AnomyLoginOpenActivity.class.getName(), next.getComponent().getClassName());

            AnomyLoginOpenActivity page = Robolectric.buildActivity(AnomyLoginOpenActivity.class, next).setup().get();
            ((EditText) page.findViewById(R.id.et_ph)).setText(phone);
            page.findViewById(R.id.bt_getcode).performClick();
            // The server records a captcha for the number only after the page has requested one.
            // Its value is typed into the page's captcha dialog as a user would read it.
            waitFor(() -> server.captchaFor(phone) != null);
            ((EditText) page.captchaDialog.findViewById(com.velverio.market.R.id.et_captcha)).setText(server.captchaFor(phone));
            page.captchaDialog.findViewById(com.velverio.market.R.id.bt_captcha_ok).performClick();
            // The SMS code exists only after the captcha has been accepted, so this wait also
            // proves the captcha step passed.
            waitFor(() -> server.smsCodeFor(phone) != null);

            ((EditText) page.findViewById(R.id.et_code)).setText(server.smsCodeFor(phone));
            page.findViewById(R.id.bt_next).performClick();
            // The page finishes itself once the code is accepted; that is the signal to read its
            // next started intent.
            waitFor(page::isFinishing);
            Intent register = shadowOf(page).getNextStartedActivity();
            assertEquals(ApplyMarketPhoneRegisterActivity.class.getName(), register.getComponent().getClassName());

            ApplyMarketPhoneRegisterActivity password = Robolectric.buildActivity(ApplyMarketPhoneRegisterActivity.class, register).setup().get();
            // 13700001111 is shown in 3-4-4 groups as "137 0000 1111".
            assertEquals("137 0000 1111", ((TextView) password.findViewById(R.id.tv_phone)).getText().toString());
            assertTrue(server.requests().contains("POST /jybapp/user/verifymobile"));
        } finally {
            MarketTabConfig.hkServerType = 300;
            server.stop();
        }
    }

    /** Opened without a market (as its log-in for level 2 opens it again), a tap on the country code opens no code list. */
    @Test
    public void countryCodeTapWithoutAMarketOpensNoCodeList() {
        MarketApplication.flag_is_app_restart = 0;
        AnomyLoginOpenActivity page = Robolectric.buildActivity(AnomyLoginOpenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnomyLoginOpenActivity.class)).setup().get();
        while (shadowOf(page).getNextStartedActivity() != null) ; // what the page itself started
        page.findViewById(R.id.tv_86_layout).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Polls until the condition holds or Waits.deadline passes. Each pass sleeps 50 ms and then
     * runs the due main-looper tasks; the final assertion fails with "timed out".
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
