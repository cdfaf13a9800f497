/*
 * Starts a MarketRdsStandInServer, saves demo01 as the user name and builds only the splash. The
 * test then polls the MarketSocketService singleton until it reports a login or the deadline
 * passes. It checks the address the service shows and that the server saw demo01 log in. The
 * finally block closes the socket before stopping the server.
 */
package com.velverio.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;

/**
 * The splash starts the app's market (RDS) socket; on a first start, with no server list yet, it
 * connects to the local RDS address (the stand-in) and logs in with the user's account.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSocketStartTest {

    @Test
    public void theSplashConnectsAndLogsInToTheMarketSocket() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            // Only setup() is called; connecting and logging in happen on their own, and the loop
            // below drives the main looper while they run.
            Robolectric.buildActivity(FlashADActivity.class).setup();

            MarketSocketService service = MarketSocketService.getInstance();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !service.isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertTrue("the market socket logged in", service.isLogined());
            assertEquals("127.0.0.1:9000", service.showAddress());
            // Comparing with a single-element list also fails if the account logged in more than
            // once.
            assertEquals(Collections.singletonList("demo01"), server.loggedInAccounts());
        } finally {
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }
}
