/*
 * Checks the A50 screen against a market socket server: it seeds two constituents under parent
 * code MCA, logs the shared MarketSocketService in by building the splash activity with a stored
 * user name, routes to the screen, then waits for the rows and checks the count, the "Rank"
 * request and the first row's name. The socket is a singleton, so it is closed in finally to keep
 * the next test's login fresh.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketA50ItemBinding;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;

/**
 * The A50 list as the home icon opens it (BaseRouteService.MarketA50ActivityIntentMe): it asks
 * the market socket for the A50 constituents (Rank, parentcode MCA) and lists what the stand-in
 * holds, the biggest change first.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketA50ActivityTest {

    @Test
    public void listsTheConstituentsFromTheMarketSocket() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // The constituents have to be held before the screen asks for them; two codes give the
            // expected count of 2.
            server.holdIndex("MCA", Arrays.asList("B600519", "A000001"));
            // the app's start connects its market socket (to the stand-in) and logs in
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // The login wait ends at the deadline without asserting, so a failed login only shows
            // later as an empty list.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // A bare Activity serves as the caller; the route starts the screen from it, so the
            // intent is read from its shadow.
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            BaseRouteService.MarketA50ActivityIntentMe(from);
            Intent next = shadowOf(from).getNextStartedActivity();
            assertNotNull("the route starts the screen", next);
            MarketA50Activity screen = Robolectric.buildActivity(MarketA50Activity.class, next).setup().visible().get();
            RecyclerView list = screen.findViewById(R.id.change_recycler_view);
            // The adapter is read without a null check, so the screen must set it during setup;
            // the loop only waits for rows to arrive.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && list.getAdapter().getItemCount() == 0; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            assertEquals(2, list.getAdapter().getItemCount());
            // quoteRequests records the request types the socket received, which shows the list
            // came from a rank query.
            assertTrue(server.quoteRequests().contains("Rank"));
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            // The list is laid out first so row 0 has a holder; getBinding returns the data
            // binding attached to its view.
            MarketA50ItemBinding first = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
            assertEquals("Kweichow Moutai", first.primaryText.getText().toString());
        } finally {
            // The socket singleton is closed before the server stops, so no reconnect targets a
            // dead port.
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }
}
