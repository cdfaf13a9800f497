package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.quotes.fragment.BrokerStockChangeFragment;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The broker position changes as the home icon "BrokerHoldChange" opens them for a logged-in
 * user: the first tab lists the brokers that added on the newest day the stand-in holds; the
 * right-hand tab the ones that reduced.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerChangeActivityTest {

    @Test
    public void listsTheBrokersThatAddedThenThoseThatReduced() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            // The login values are written before the icon click, so they are in place when the
            // router and the page run.
            user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            user.setString("uid", "1001");
            user.setString("session", "s-1001");
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            HomeIconRouter.handleHomeIconClick(from, "BrokerHoldChange", "", "", "");
            // The Intent is read from the application's shadow rather than from the activity that
            // was passed to the router.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            BrokerChangeActivity screen = Robolectric.buildActivity(BrokerChangeActivity.class, started).setup().visible().get();
            BrokerStockChangeFragment page = (BrokerStockChangeFragment) screen.fragments.get(0);
            RecyclerView list = page.binding.contentRv;
            waitForRows(list, 1);
            // A RecyclerView attaches no children until it is measured and laid out; measure(0, 0)
            // passes UNSPECIFIED specs, and the layout gives it a full-screen frame.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals("HSBC Broking", ((android.widget.TextView) list.getChildAt(0)
                    .findViewById(com.ixnelia.quotes.R.id.tv_broker_change_broker)).getText().toString());

            // Checking the right-hand button reloads the same RecyclerView, so the same reference
            // is polled again.
            page.binding.rbRight.setChecked(true);
            waitForRows(list, 2);
        } finally {
            server.stop();
        }
    }

    private static void waitForRows(RecyclerView list, int rows) throws Exception {
        // Stops only when the adapter holds exactly the expected count; a larger count keeps it
        // polling until the deadline.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && list.getAdapter().getItemCount() != rows; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
