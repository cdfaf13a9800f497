/*
 * Exercises the two calls the e-IPO module makes into the market module through BaseRouteService.
 * The test holds new-stock data and an AIPO account 55 on the server for uid 7001, which it saves
 * in JYB_User. It then asks for E02015 to be added and polls the server's purchases for that
 * account until one appears. After the server stops, gotoMainTradePage must start MainTabActivity
 * with the int extra what set to 8.
 */
package com.velverio.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import standin.HeldNewStocks;
import standin.MarketStandInServer;

/**
 * The e-IPO module's calls into the market module (BaseRouteService -> the registered
 * IEipoToMaketModuleService): a subscription is added to the user's AIPO book account held by the
 * stand-in, and "go to trade" opens the main tabs on the trade tab.
 */
@RunWith(RobolectricTestRunner.class)
public class EipoToMarketModuleServiceTest {

    @Test
    public void subscriptionGoesToTheAipoBookAndTradeOpensTheTabs() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        HeldNewStocks.hold(server);
        try {
            Application app = RuntimeEnvironment.getApplication();
            JYB_User.getInstance(app).setString("uid", "7001");
            // The same 55 is the account that aipoPurchases is asked about below.
            server.holdAipoAccount("7001", 55);
            BaseRouteService.addEIPOApplyStockToAIPOBook(app, "E02015", "Test Co", "1000",
                    "2024/01/05", "B01", "Test Broker", "0", 50.0);
            // The request runs off the main thread, so each round sleeps and then runs whatever
            // main-looper tasks are due.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && server.aipoPurchases(55).isEmpty(); ) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // singletonList equality requires exactly one purchase, so a duplicate add fails.
            assertEquals(Collections.singletonList("E02015"), server.aipoPurchases(55));
        } finally {
            server.stop();
        }
        // This part runs after server.stop(), so opening the trade tab must not depend on the
        // server.
        Activity eipoPage = Robolectric.buildActivity(Activity.class).setup().get();
        BaseRouteService.gotoMainTradePage(eipoPage);
        Intent next = shadowOf(eipoPage).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra's default of 0 makes a missing extra fail the check rather than match.
        assertEquals(8, next.getIntExtra("what", 0));
    }
}
