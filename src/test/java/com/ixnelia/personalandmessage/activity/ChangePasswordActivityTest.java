/*
 * Logs in as demo through login, opens AccountSafeActivity directly, and taps its change-password
 * row into ChangePasswordActivity. A wrong current password must produce the "wrong password"
 * toast. The right one must finish the page, after which the new password logs in with the same
 * result code as the first login. Both waits go through waitFor, which polls the main looper.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * Account and security (from the settings) opens "change password": a wrong current password is
 * refused; with the right one the account gets the new password, which then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void passwordChangesOnlyWithTheCurrentOne() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            // The setting points these requests at the local server's port.
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            assertEquals(1, login("demo", "demo123"));

            Intent open = new Intent(RuntimeEnvironment.getApplication(), AccountSafeActivity.class); // as the settings open it
            AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class, open).setup().get();
            // performClick fires listeners even on a hidden view, so only this visibility check
            // proves the row is offered to a logged-in user.
            assertEquals(View.VISIBLE, safe.cpwLayout.getVisibility());
            safe.cpwLayout.performClick();
            Intent next = shadowOf(safe).getNextStartedActivity();
            assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());

            ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
            ((EditText) page.findViewById(R.id.et_oldpassword)).setText("nope123");
            ((EditText) page.findViewById(R.id.et_newpassword)).setText("fresh456");
            ((EditText) page.findViewById(R.id.et_newpassword2)).setText("fresh456");
            page.findViewById(R.id.bt_next).performClick();
            // The latest toast is checked on each pass until it reads "wrong password".
            waitFor(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));

            ((EditText) page.findViewById(R.id.et_oldpassword)).setText("demo123");
            page.findViewById(R.id.bt_next).performClick();
            // A finished page means the server accepted the change.
            waitFor(page::isFinishing);
            assertEquals(1, login("demo", "fresh456"));
        } finally {
            server.stop();
        }
    }

    /**
     * Each call gets a fresh request through JybApiUtils.putSession, and both callbacks store
     * their response. waitFor fails the test if no reply arrives, so reply[0] is non-null by the
     * time m_result is read.
     */
    private static int login(String user, String password) throws InterruptedException {
        RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
        request.m_userName = user;
        request.m_passowrd = password;
        final Response[] reply = new Response[1];
        AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "",
                response -> reply[0] = response, response -> reply[0] = response);
        waitFor(() -> reply[0] != null);
        return reply[0].m_result;
    }

    /**
     * Sleeps 50 ms per pass for replies from other threads, then runs the due main-looper tasks
     * until the condition holds or Waits.deadline passes.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
