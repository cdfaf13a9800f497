package com.ixnelia.personalandmessage.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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

import standin.MarketStandInServer;

/**
 * The broker's own-account log-in, opened from the broker phone log-in's "open real-time quotes"
 * link: the account and password log in alone, and the market-data services page follows with
 * both log-in pages closed.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerOpenRealTimeAccountActivityTest {

    @Test
    public void accountLogsInAloneAndOpensTheServices() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            Application app = RuntimeEnvironment.getApplication();
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            BrokerOpenRealTimePhoneActivity phone = Robolectric.buildActivity(BrokerOpenRealTimePhoneActivity.class,
                    new Intent(app, BrokerOpenRealTimePhoneActivity.class)).setup().get();
            phone.findViewById(R.id.go_to_open_real_time).performClick();
            // Robolectric does not launch started activities, so the intent the phone page started
            // is read from its shadow and replayed into a new controller.
            Intent open = shadowOf(phone).getNextStartedActivity();
            assertEquals(BrokerOpenRealTimeAccountActivity.class.getName(), open.getComponent().getClassName());
            BrokerOpenRealTimeAccountActivity page = Robolectric.buildActivity(BrokerOpenRealTimeAccountActivity.class, open).setup().get();

            page.accountInput.setText("demo");
            page.passwordInput.setText("demo123");
            page.confirmButton.performClick();
            // The confirm click's log-in finishes asynchronously, and the account page finishing
            // marks that it is done.
            waitFor(page::isFinishing);
            // Finishing the account page is also expected to have finished the phone page that
            // opened it.
            assertTrue(phone.isFinishing());
            assertEquals("demo", JYB_User.getInstance(app).getString("alone_account", ""));
            assertTrue(JYB_User.getInstance(app).getBoolean("loginAloneState", false));
            // The services page is started through the application context rather than the account
            // page, so its intent is read from the application's shadow.
            Intent services = shadowOf(app).getNextStartedActivity();
            assertEquals("com.ixnelia.h5andpay.activity.MyAddValueServiceActivity", services.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /**
     * Polls every 50 ms until the condition holds or Waits.deadline passes, idling the main looper
     * each round so that posted callbacks and replies run. The condition is checked once more
     * after the loop, which fails with "timed out" if it never held.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
