/*
 * Logs in as the demo user, with the price server address pointed at the local port. It then opens
 * the personal centre and follows its opinions row to MyPointActivity. In the pull-to-refresh
 * list, rowIndex() finds the first comment row, and the test checks that row's comment text and
 * subject. Clicking the row must start NewsDetailActivity. Calling the long-press listener opens a
 * popup whose delete button is clicked, and the test then waits for the empty-state text. The
 * list's child index (for getChildAt) and its adapter position (for clicks) differ, and the test
 * converts between them.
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
 * "My opinions", as the personal centre opens it for a logged-in user: the user's comments with
 * the news item each is on; a row opens the item; a long press offers to delete the comment,
 * which the server then no longer holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPointActivityTest {

    @Test
    public void listsOpensAndDeletesTheUsersComments() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            // The "price_server" setting is pointed at the local server's port.
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            waitFor(() -> reply[0] != null);

            BaseRouteConfig.startPersonalActivity();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, open).setup().get();
            personal.findViewById(R.id.tv_my_opinion).performClick();
            Intent next = shadowOf(personal).getNextStartedActivity();
            assertEquals(MyPointActivity.class.getName(), next.getComponent().getClassName());

            MyPointActivity page = Robolectric.buildActivity(MyPointActivity.class, next).setup().get();
            // The rows are children of the inner ListView that getRefreshableView returns, not of
            // the pull-to-refresh wrapper.
            ListView list = ((PullToRefreshSwipeListView) page.findViewById(R.id.rtfl_lv)).getRefreshableView();
            waitFor(() -> rowIndex(list) >= 0);
            // getChildAt counts only the views now laid out, starting at the first visible one.
            View row = list.getChildAt(rowIndex(list)); // after the list's own header row
            // The adapter position is the first visible position plus the child index. With first
            // visible 0 and the header at child 0, a comment row at child 1 is position 1.
            int position = list.getFirstVisiblePosition() + rowIndex(list);
            assertEquals("Tech names lead the open again.", ((TextView) row.findViewById(R.id.tv_mypoint_text)).getText().toString());
            assertEquals("Hang Seng opens higher as tech rebounds", ((TextView) row.findViewById(R.id.tv_mypoint_subject)).getText().toString());

            // performItemClick takes the adapter position, so the header is counted in it.
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            Intent detail = shadowOf(page).getNextStartedActivity();
            // The match is on the class-name suffix only, so the package of the detail activity
            // does not matter.
            assertTrue(detail.getComponent().getClassName().endsWith("NewsDetailActivity"));

            // The long-press listener is called directly with the same row, position and id as the
            // click.
            list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
            // The popup shown by the long press is the latest one the application's shadow
            // records, and the delete button is looked up inside its content view.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.personal_collection_del).performClick();
            TextView blank = page.findViewById(R.id.tv_content);
            // tv_content may not exist yet, so the null check comes first. isShown also requires
            // every ancestor to be visible.
            waitFor(() -> blank != null && blank.isShown());
            assertEquals("You have not posted any opinions yet", blank.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The index among the list's children of the first comment row, or -1. */
    private static int rowIndex(ListView list) {
        // findViewById also searches a child's descendants, so the header, which has no
        // tv_mypoint_text, is passed over. The result is -1 until a comment row is laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_mypoint_text) != null) return i;
        }
        return -1;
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
