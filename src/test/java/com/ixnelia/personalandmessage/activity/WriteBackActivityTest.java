/*
 * Tests the replies page of the message centre against a local server, after logIn has logged the
 * demo account in. The first test reaches the page from the personal page and the message centre
 * and checks the reply row's news title and text. It opens the news item, then deletes the reply
 * and checks the empty notice. With the cache cleared, it opens the page again and expects the
 * server to return no reply. The second test deletes while the page is paused and expects the
 * empty notice once it resumes. Rows are found by rowIndex, and each adapter position is derived
 * from the first visible position.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelix.PullToRefreshSwipeListView;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * The message centre's comments row, for a logged-in user: the replies others gave to the user's
 * comments, each with the news item it is on; a row opens the item; a long press removes the reply
 * from the list, which the server then no longer gives.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteBackActivityTest {

    @Test
    public void listsOpensAndRemovesRepliesToTheUser() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            logIn();
            // The personal page is started from the application context, so its intent is read
            // from the application's shadow.
            BaseRouteConfig.startPersonalActivity();
            PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            personal.findViewById(R.id.ib_title_right2).performClick();
            MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class,
                    shadowOf(personal).getNextStartedActivity()).setup().get();
            // The message centre exposes its view binding, and its row rlLytx opens the replies
            // page.
            centre.binding.rlLytx.performClick();
            Intent open = shadowOf(centre).getNextStartedActivity();
            assertEquals(WriteBackActivity.class.getName(), open.getComponent().getClassName());

            WriteBackActivity page = Robolectric.buildActivity(WriteBackActivity.class, open).setup().get();
            ListView list = ((PullToRefreshSwipeListView) page.findViewById(R.id.rtfl_lv)).getRefreshableView();
            // Waits until the server's replies have loaded and a child row holds tv_hf1.
            waitFor(() -> rowIndex(list) >= 0);
            View row = list.getChildAt(rowIndex(list));
            // Child indexes count only the visible children, so the first visible position is
            // added to get the adapter position. For example, child 1 with first visible position
            // 0 gives position 1. The item click, the long press and the item id all need that
            // adapter position.
            int position = list.getFirstVisiblePosition() + rowIndex(list);
            assertEquals("Retail sales rise for a third month", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            // The reply line must start with the replier's name and end with the reply's text.
            // Anything may sit between the two.
            assertTrue(((TextView) row.findViewById(R.id.tv_hf1)).getText().toString()
                    .matches("Ann.*Spending holds up better than I thought\\."));

            // Only the end of the started class's name is checked, not its package.
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            Intent detail = shadowOf(page).getNextStartedActivity();
            assertTrue(detail.getComponent().getClassName().endsWith("NewsDetailActivity"));

            list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.personal_collection_del).performClick();
            TextView blank = page.findViewById(R.id.tv_content);
            // The empty notice can be missing from the layout at first, so the wait checks it for
            // null before asking whether it is shown.
            waitFor(() -> blank != null && blank.isShown());
            assertEquals("You have not received any replies", blank.getText().toString());

            ACache.get(page).remove("beanReplyArrayList"); // the list shown again is the server's
            // The same intent is reused, and with the cache removed the rows must come from the
            // server.
            WriteBackActivity again = Robolectric.buildActivity(WriteBackActivity.class, open).setup().get();
            TextView againBlank = again.findViewById(R.id.tv_content);
            // The empty notice on the fresh page shows that the server no longer returns the
            // deleted reply.
            waitFor(() -> againBlank != null && againBlank.isShown());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aDeleteAnsweredWhilePausedStillRemovesTheReply() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            logIn();
            // The controller is kept so the page can be paused and resumed around the delete.
            ActivityController<WriteBackActivity> controller = Robolectric.buildActivity(WriteBackActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WriteBackActivity.class)).setup();
            // Here the page is opened by its own intent, with no way through the message centre.
            WriteBackActivity page = controller.get();
            ListView list = ((PullToRefreshSwipeListView) page.findViewById(R.id.rtfl_lv)).getRefreshableView();
            waitFor(() -> rowIndex(list) >= 0);
            View row = list.getChildAt(rowIndex(list));
            int position = list.getFirstVisiblePosition() + rowIndex(list);
            list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.personal_collection_del).performClick();
            controller.pause(); // e.g. a call comes in while the delete is on its way

            // The wait runs while the page is paused. It ends when the latest dialog Robolectric
            // recorded is no longer showing, so the delete's reply is handled before the page
            // resumes.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            controller.resume();
            // Once resumed, the page must show the empty notice, so the deletion took effect even
            // though it was answered during the pause.
            TextView blank = page.findViewById(R.id.tv_content);
            waitFor(() -> blank != null && blank.isShown());
            assertEquals("You have not received any replies", blank.getText().toString());
        } finally {
            server.stop();
        }
    }

    private static void logIn() throws InterruptedException {
        ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
        // putSession's return is cast back to RequestLogin and filled with the demo account's name
        // and password.
        RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
        request.m_userName = "demo";
        request.m_passowrd = "demo123";
        final Response[] reply = new Response[1];
        // Both callbacks store the reply, so the wait ends whichever one runs. The tests then rely
        // on the server treating the session as logged in.
        AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
        waitFor(() -> reply[0] != null);
    }

    /** The index among the list's children of the first reply row, or -1. */
    private static int rowIndex(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A child holding tv_hf1 marks a reply row, and other children, such as a header, are
            // skipped.
            if (list.getChildAt(i).findViewById(R.id.tv_hf1) != null) return i;
        }
        return -1;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 50 ms and idles the main looper until the deadline or the condition. A
        // condition already true ends the wait at once.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a deadline that passes first fails
        // with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }
}
