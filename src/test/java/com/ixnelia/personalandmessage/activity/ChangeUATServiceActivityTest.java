/*
 * Opens ChangeUATServiceActivity from PersonalActivity's UAT row and submits an address in two
 * login states on the same page. As a non-anonymous user, the page stays open and
 * ServerManager.default_jyb_server is unchanged. Once logged out, the page finishes, the server
 * becomes the typed address with an http prefix, and isChangeUATIP is set. Both static
 * ServerManager fields are restored in finally so later tests see the original server.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The personal centre's UAT row: a typed address becomes the app's server; a logged-in user may not switch. */
@RunWith(RobolectricTestRunner.class)
public class ChangeUATServiceActivityTest {

    @Test
    public void switchesToTheTypedServerOnlyWhenLoggedOut() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        // default_jyb_server is static and outlives this test, so its value is saved for the
        // finally block.
        String before = ServerManager.default_jyb_server;
        try {
            PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class)).setup().get();
            personal.findViewById(R.id.tv_test).performClick();
            Intent next = shadowOf(personal).getNextStartedActivity();
            assertEquals(ChangeUATServiceActivity.class.getName(), next.getComponent().getClassName());

            // The second click on this same page succeeds after the state changes, which shows the
            // page reads the login state at click time, not at creation.
            JYB_User.getInstance(personal).setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            ChangeUATServiceActivity page = Robolectric.buildActivity(ChangeUATServiceActivity.class, next).setup().get();
            page.ipInput.setText("127.0.0.1:8081");
            page.changeIpButton.performClick();
            assertFalse(page.isFinishing());
            assertEquals(before, ServerManager.default_jyb_server);

            JYB_User.getInstance(personal).setInt("loginstate", JYB_AccountBase.US_UNLOGIN);
            page.changeIpButton.performClick();
            assertTrue(page.isFinishing());
            assertEquals("http://127.0.0.1:8081", ServerManager.default_jyb_server);
            assertTrue(ServerManager.isChangeUATIP);
        } finally {
            ServerManager.default_jyb_server = before;
            ServerManager.isChangeUATIP = false;
        }
    }
}
