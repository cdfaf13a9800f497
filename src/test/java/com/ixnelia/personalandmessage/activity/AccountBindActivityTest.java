/*
 * Logs in as demo against MarketStandInServer and stores an email in JYB_User. It then opens
 * account binding from PersonalActivity's bind entry and checks the masked phone and email, that
 * the phone row starts SetPhoneActivity, and that the weixin row is enabled.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.shareprefe.JYB_User;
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

/** The personal centre's "bind" opens account binding: the bound phone and email masked; the phone row opens phone binding. */
@RunWith(RobolectricTestRunner.class)
public class AccountBindActivityTest {

    @Test
    public void showsTheBoundPhoneMasked() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            // Both callbacks write into this one slot, so the loop ends on success or failure
            // alike.
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            // Sleeping lets the login reply arrive on its own thread; idle() then runs the
            // main-looper tasks it posted.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && reply[0] == null; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The email is stored after the login has answered and before the page is built. The
            // masked value checked below is the masked form of this address.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("u_email", "alice@example.com");

            PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class)).setup().get();
            personal.findViewById(R.id.tv_bind_count).performClick();
            Intent next = shadowOf(personal).getNextStartedActivity();
            assertEquals(AccountBindActivity.class.getName(), next.getComponent().getClassName());

            AccountBindActivity page = Robolectric.buildActivity(AccountBindActivity.class, next).setup().get();
            // The phone is masked to keep the first three and last four of its eleven digits. The
            // email keeps the first and the last two letters of the local part: "alice" becomes
            // "a" + "**" + "ce".
            assertEquals("139****2222", page.phoneValue.getText().toString());
            assertEquals("a**ce@example.com", page.emailContent.getText().toString());
            page.phoneItem.performClick();
            assertEquals(SetPhoneActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            assertTrue(page.weixinItem.isEnabled());
        } finally {
            server.stop();
        }
    }
}
