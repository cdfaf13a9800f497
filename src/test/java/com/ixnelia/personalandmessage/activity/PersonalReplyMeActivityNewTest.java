package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.ixnelia.personalandmessage.fragment.PersonalReplyMeFragment;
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
 * The message centre's replies row, for a logged-in user: the news tab lists the reply pushes
 * (name and text split at the push's first colon), the stock tab the replies to the user's
 * comments.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalReplyMeActivityNewTest {

    @Test
    public void tabsListReplyPushesAndReplies() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            // putSession fills in the request's session fields and returns it as a wider type,
            // hence the cast.
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            // A one-element array lets the lambdas store the reply. The success and failure
            // callbacks both store it, so the wait below ends either way and does not check which
            // one ran.
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            waitFor(() -> reply[0] != null);

            // The route starts the activity from the application context, so the intent is taken
            // from the application's shadow, not from an activity's.
            BaseRouteConfig.startPersonalActivity();
            PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            personal.findViewById(R.id.ib_title_right2).performClick();
            MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class,
                    shadowOf(personal).getNextStartedActivity()).setup().get();
            centre.binding.rlHfwd.performClick();
            Intent open = shadowOf(centre).getNextStartedActivity();
            assertEquals(PersonalReplyMeActivityNew.class.getName(), open.getComponent().getClassName());

            PersonalReplyMeActivityNew page = Robolectric.buildActivity(PersonalReplyMeActivityNew.class, open).setup().get();
            // The pager has two tabs: index 0 is the news tab and index 1 the stock tab.
            assertEquals(2, page.binding.c.getAdapter().getCount());
            // The fragments exist only after this idle, so getFragment must not run before it.
            shadowOf(Looper.getMainLooper()).idle(); // the pager makes both tabs
            RecyclerView news = ((PersonalReplyMeFragment) page.getFragment(0)).binding.recyclerView;
            RecyclerView stocks = ((PersonalReplyMeFragment) page.getFragment(1)).binding.recyclerView;
            // Both lists fill from server replies that arrive later, so reading a row before both
            // have children would throw.
            waitFor(() -> news.getChildCount() > 0 && stocks.getChildCount() > 0);
            assertEquals("Market desk", text(news, R.id.tv_name));
            // The pattern allows any text between the replier's name and the reply, so the
            // assertion does not depend on what the row puts between them.
            assertTrue(text(news, R.id.tv_hf1).matches("Ann.*Thanks, that helped\\."));
            assertEquals("Retail sales rise for a third month", text(stocks, R.id.tv_name));
            assertTrue(text(stocks, R.id.tv_hf1).matches("Ann.*Spending holds up better than I thought\\."));
        } finally {
            server.stop();
        }
    }

    /**
     * Reads only the first row; on an empty list getChildAt(0) is null and this throws, so callers
     * wait for children first.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * Polls until the Waits deadline: each pass sleeps 50 ms and then runs the main looper's
     * queued work, so posted network callbacks get to run. The final assertion checks once more,
     * so a condition that turns true on the last pass still passes.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
