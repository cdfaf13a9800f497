/*
 * Opens LoginActivity and follows its register button to NewPhoneRegistActivity. Its agreement
 * link must open PhoneRegisterMZSMActivity, showing the agreement string resource. A number the
 * server treats as taken must trigger the name check and no picture check. For a free number, the
 * test reads the server's picture code and types it, then reads the SMS code the server issued and
 * enters it with a password. Going on must register the number on the server and start
 * BrokerOpenRealTimePhoneActivity. The server's captchaFor, smsCodeFor and registeredUid lookups,
 * all keyed by the phone number, are what the waits poll.
 */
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

/**
 * The log-in page's "register": its agreement link opens the agreement; a taken number is refused; a free one gets its SMS code after the
 * picture check, registers with code and password, and goes on to the broker's phone log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPhoneRegistActivityTest {

    @Test
    public void registersAFreeNumber() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        // The same number keys the captcha, SMS code and registration lookups on the server.
        String phone = "13700002222";
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            Intent open = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("what", 4);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
            login.findViewById(R.id.ib_regist).performClick();
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(NewPhoneRegistActivity.class.getName(), next.getComponent().getClassName());
            NewPhoneRegistActivity page = Robolectric.buildActivity(NewPhoneRegistActivity.class, next).setup().get();

            page.m_agreementText.performClick();
            Intent agreement = shadowOf(page).getNextStartedActivity();
            assertEquals(PhoneRegisterMZSMActivity.class.getName(), agreement.getComponent().getClassName());
            // The page's text must equal the string resource, not just contain it.
            assertEquals(page.getString(R.string.phone_register_agreement_content), Robolectric.buildActivity(
                    PhoneRegisterMZSMActivity.class, agreement).setup().get().binding.tradeDisclaimer.getText().toString());

            page.m_phoneInput.setText("13911112222"); // demo's number
            page.m_getCodeButton.performClick();
            // The loading dialog closing marks the end of the name check.
            waitFor(() -> !page.m_loadingDialog.isShowing());
            // For the taken number the check request is sent, yet the picture-check dialog never
            // shows.
            assertTrue(server.requests().contains("POST /jybapp/user/checkname/mobile") && !page.m_captchaDialog.isShowing());

            page.m_phoneInput.setText(phone);
            page.m_getCodeButton.performClick();
            // captchaFor turns non-null only once the server has issued a picture code for this
            // number.
            waitFor(() -> server.captchaFor(phone) != null);
            ((EditText) page.m_captchaDialog.findViewById(com.velverio.market.R.id.et_captcha)).setText(server.captchaFor(phone));
            page.m_captchaDialog.findViewById(com.velverio.market.R.id.bt_captcha_ok).performClick();
            // The wait needs both the SMS code issued and the dialog closed before typing into the
            // page.
            waitFor(() -> server.smsCodeFor(phone) != null && !page.m_captchaDialog.isShowing());

            page.m_codeInput.setText(server.smsCodeFor(phone));
            page.m_passwordInput.setText("secret88");
            page.m_nextButton.performClick();
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the
            // next line still returns it.
            waitFor(() -> server.registeredUid(phone) != null && shadowOf(page).peekNextStartedActivity() != null);
            Intent broker = shadowOf(page).getNextStartedActivity();
            assertEquals(BrokerOpenRealTimePhoneActivity.class.getName(), broker.getComponent().getClassName());
            // A non-null accountInput shows the broker page set up its view.
            assertNotNull(Robolectric.buildActivity(BrokerOpenRealTimePhoneActivity.class, broker).setup().get().accountInput);
        } finally {
            server.stop();
        }
    }

    /**
     * Polls until the condition holds or the time from Waits.deadline() runs out, sleeping 50 ms
     * and then idling the main looper. The last assert evaluates the condition once more.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
