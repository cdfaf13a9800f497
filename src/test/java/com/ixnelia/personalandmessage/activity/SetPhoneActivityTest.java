package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.shareprefe.JPreferences;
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
import org.robolectric.android.controller.ActivityController;

import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * Binding a phone from the personal centre: a number another account has is refused (-491, the
 * rebind question); a free number gets its SMS code after the picture check and, with the code, is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class SetPhoneActivityTest {

    @Test
    public void refusesATakenNumberAndSendsTheCodeForAFreeOne() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            waitFor(() -> reply[0] != null);

            PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class)).setup().get();
            // Calls the page's jump method directly instead of tapping a view.
            personal.jumpToSetPhone();
            Intent next = shadowOf(personal).getNextStartedActivity();
            assertEquals(SetPhoneActivity.class.getName(), next.getComponent().getClassName());
            SetPhoneActivity page = Robolectric.buildActivity(SetPhoneActivity.class, next).setup().get();
            // Delivers the country picker's result by hand, so the page has country code 86
            // without opening the picker.
            page.onActivityResult(1, 1, new Intent().putExtra("nation", "86"));

            askCode(server, page, "13800000000"); // the other account's number
            // The page stores the server's error code when the reply arrives; -491 is the rebind
            // case named in the class comment.
            waitFor(() -> page.errorCode == -491);
            assertTrue(page.tipDialog.isShowing());
            // Dismissed so the tip does not cover the next request.
            page.tipDialog.dismiss();

            String phone = "13700001111";
            askCode(server, page, phone);
            // Waiting for the captcha dialog to close as well means the captcha step has finished
            // before the code is typed.
            waitFor(() -> server.smsCodeFor(phone) != null && !page.captchaDialog.isShowing());
            // errorCode was -491 after the first number, so a 0 here shows a successful request
            // resets it.
            assertEquals(0, page.errorCode);
            ((EditText) page.findViewById(R.id.et_code)).setText(server.smsCodeFor(phone));
            page.findViewById(R.id.bt_next).performClick();
            waitFor(page::isFinishing);
            // The bound number is saved to the user store under u_phone, and the page has finished
            // by then.
            assertEquals(phone, JYB_User.getInstance(page).getString("u_phone", ""));
        } finally {
            server.stop();
        }
    }

    @Test
    public void leavingWithoutAPhoneLogsOutBeforeThePageCloses() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            waitFor(() -> reply[0] != null);
            // Marks the phone as unverified and sets the trade type to HK, so a later switch to MN
            // is visible.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setInt("u_phone_verified", 0);
            JPreferences.getInstance(RuntimeEnvironment.getApplication()).setString("flag_user_choose_tradeType", "HK");

            // Built with no intent extras, unlike the first test, which came from the personal
            // page.
            ActivityController<SetPhoneActivity> controller = Robolectric.buildActivity(SetPhoneActivity.class).setup();
            SetPhoneActivity page = controller.get();
            // Goes through the back dispatcher, so any back callback the page registered runs.
            page.getOnBackPressedDispatcher().onBackPressed();
            waitFor(page::isFinishing);
            // The page is taken through its closing lifecycle, and the wait after it allows for
            // the trade type to change after destroy.
            controller.pause().stop().destroy();
            waitFor(() -> "MN".equals(JPreferences.getInstance(RuntimeEnvironment.getApplication()).getString("flag_user_choose_tradeType", "")));
        } finally {
            server.stop();
        }
    }

    private static void askCode(MarketStandInServer server, SetPhoneActivity page, String phone) throws InterruptedException {
        ((EditText) page.findViewById(R.id.et_ph)).setText(phone);
        page.findViewById(R.id.bt_getcode).performClick();
        waitFor(() -> server.captchaFor(phone) != null);
        ((EditText) page.captchaDialog.findViewById(com.velverio.market.R.id.et_captcha)).setText(server.captchaFor(phone));
        // Confirming the captcha is what sends the SMS code request.
        page.captchaDialog.findViewById(com.velverio.market.R.id.bt_captcha_ok).performClick();
    }

    /**
     * Polls until the Waits deadline, sleeping 50 ms and running the main looper's queue on each
     * pass; the final assertion rechecks the condition once.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
