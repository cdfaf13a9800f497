/*
 * Drives the open-account screen through its route in Robolectric without starting any local
 * server, so the brokerage requests can only fail. The intent the route queues is taken from the
 * application shadow and used to build the activity, so the screen gets exactly the extras the
 * route set. The test then runs the main looper until the blank-content label appears and checks
 * that it shows the language table's network-error text. Last, it clicks the title's right button
 * and checks which activity that starts.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The open-account screen as the home icons open it (BaseRouteConfig.startOpenAccountActivity):
 * it asks for the brokerage lists of both markets, shows the network error when no server answers,
 * and its title button opens customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountActivityTest {

    @Test
    public void asksForTheBrokeragesAndOpensCustomerService() throws Exception {
        BaseRouteConfig.startOpenAccountActivity();
        // getNextStartedActivity pops the intent the route queued on the application. Robolectric
        // does not launch it, so the screen is built from this intent by hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the route starts the screen", next);
        assertEquals(OpenAccountActivity.class.getName(), next.getComponent().getClassName());

        OpenAccountActivity screen = Robolectric.buildActivity(OpenAccountActivity.class, next).setup().visible().get();
        String error = LanguageTransferUtils.getInstance(RuntimeEnvironment.getApplication()).BASE_NET_WORK_ERROR3;
        // Replies are posted back to the main looper, which Robolectric does not run on its own.
        // The loop idles it every 50 ms until the label shows or Waits.deadline passes. A timeout
        // is not a failure here; the assertions below report it.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && screen.hsBlankContent.getVisibility() != View.VISIBLE; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, screen.hsBlankContent.getVisibility());
        assertEquals(error, screen.hsBlankContent.getText().toString());
        // With every request failed, the brokerage adapter has no rows while the pager still holds
        // one page.
        assertEquals(0, screen.hsAdapter.getCount());
        assertEquals(1, screen.viewPager.getAdapter().getCount());

        screen.findViewById(R.id.ib_title_right).performClick();
        Intent service = shadowOf(screen).getNextStartedActivity();
        assertNotNull(service);
        assertEquals(CustomerServiceActivity.class.getName(), service.getComponent().getClassName());
    }
}
