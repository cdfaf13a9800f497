/*
 * Runs the A-share "more" table end to end under Robolectric against the server from
 * MarketRdsStandInServer. The test writes the user preferences, builds FlashADActivity and polls
 * until MarketSocketService reports a login, then starts the table the way intentMe does and polls
 * the ListView until rows arrive. It checks the row count, the recorded "Rank" request, the first
 * name and price, then taps the change header and polls until the order flips. name() reads one
 * row's name through its data binding, and the finally block closes the shared socket before
 * stopping the server.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHkPublicItemMaxBinding;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;

/**
 * The A-share "more" table as the A-share page's "more" opens it (MarketHSMoreActivity.intentMe
 * with mkt_hs): it asks the market socket for the A-share rank (Rank, group hs) and lists the
 * stand-in's A shares, the biggest change first; the change column turns the order.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketHSMoreActivityTest {

    @Test
    public void listsTheAShareRankFromTheMarketSocket() throws Exception {
        // The server is up before any activity is built, and the finally block stops it even when
        // an assertion fails.
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            // Both preferences are written before FlashADActivity is built below, so they are
            // already in place while it sets up.
            user.setString("key_UserName", "demo01");
            // a user in mainland China (elsewhere the A-share prices are not shown)
            user.setString("flag_market_country", "CN");
            // The loop below then waits for the MarketSocketService singleton to report a login,
            // running the main looper for up to 100 ms and sleeping 50 ms each pass; it asserts
            // nothing, so a login that never comes surfaces as a failure further down.
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // A plain Activity is the launcher; shadowOf(from) records the intent intentMe starts
            // instead of opening the screen, and that intent is then built directly.
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MarketHSMoreActivity.intentMe(from, "mkt_hs");
            Intent next = shadowOf(from).getNextStartedActivity();
            assertNotNull("the page starts the screen", next);
            MarketHSMoreActivity screen = Robolectric.buildActivity(MarketHSMoreActivity.class, next).setup().visible().get();
            ListView list = screen.findViewById(R.id.recycler_view);
            // The null check comes first because the adapter may not be set yet; the loop ends on
            // the first non-empty list or at the deadline.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (list.getAdapter() == null || list.getAdapter().getCount() == 0); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            assertEquals(2, list.getAdapter().getCount());
            assertTrue(server.quoteRequests().contains("Rank"));
            assertEquals("Kweichow Moutai", name(list, 0));
            // A null convertView makes the adapter inflate a fresh row, whose binding exposes the
            // price text in field l.
            MarketHkPublicItemMaxBinding first = DataBindingUtil.getBinding(list.getAdapter().getView(0, null, list));
            assertEquals("1718.00", first.l.getText().toString());

            // the change column again: the same column turns to ascending, the biggest fall first
            screen.binding.tvHeader2.performClick();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !"Ping An Bank".equals(name(list, 0)); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            assertEquals("Ping An Bank", name(list, 0));
        } finally {
            // The socket comes from a singleton, so closing it here keeps this test's connection
            // from outliving it; the server is stopped after.
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /**
     * Each call inflates a fresh view for the row and reads the binding's k text; it needs a
     * non-null adapter and a row index below its count.
     */
    private static String name(ListView list, int row) {
        MarketHkPublicItemMaxBinding item = DataBindingUtil.getBinding(list.getAdapter().getView(row, null, list));
        return item.k.getText().toString();
    }
}
