/*
 * Logs in as the demo user, with the price server address pointed at the local port, and checks
 * the login result. It then opens the personal centre and follows its collections row to
 * NewsCollectionActivity. The page's collectionList must reach exactly two entries. The first
 * entry is read as FavoriteNews and its title and showtitle flag are checked, and the list's
 * adapter must hold at least two rows.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.FavoriteNews;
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

import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * The personal centre's "my collections" (logged in) lists the news the stand-in holds as the
 * user's collection, grouped under their month.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCollectionActivityTest {

    @Test
    public void listsTheUsersCollectedNews() throws Exception {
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
            // Both callbacks fill reply, so a result of 1 is checked here before any navigation.
            assertEquals(1, reply[0].m_result);

            BaseRouteConfig.startPersonalActivity();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, open).setup().get();
            personal.findViewById(R.id.rl_collection).performClick();
            Intent next = shadowOf(personal).getNextStartedActivity();
            assertEquals(NewsCollectionActivity.class.getName(), next.getComponent().getClassName());

            NewsCollectionActivity page = Robolectric.buildActivity(NewsCollectionActivity.class, next).setup().get();
            // The wait needs exactly two entries; a third would make it time out.
            waitFor(() -> page.collectionList.size() == 2);
            // collectionList entries are cast to FavoriteNews to reach their fields.
            FavoriteNews first = (FavoriteNews) page.collectionList.get(0);
            assertEquals("Two new listings draw heavy retail demand", first.m_title);
            // A true showtitle on the first entry is the grouping by month this test expects.
            assertTrue(first.showtitle);
            ListView list = page.listView.getRefreshableView();
            // Only a lower bound is checked, so an adapter count above 2 still passes.
            assertTrue(list.getAdapter().getCount() >= 2);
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
