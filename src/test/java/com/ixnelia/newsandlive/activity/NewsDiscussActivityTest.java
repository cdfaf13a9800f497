/*
 * The first test logs in and posts a comment through NewsDiscussActivity. It polls the comment
 * list through NewsRequestService until the total reaches 2, then opens NewsDiscussListActivity
 * and likes another comment. The second test logs in, opens the list and taps like twice before
 * any answer returns. It waits until the server has recorded two Praise posts, then checks that
 * the comment stays liked with a count of 1. The private helpers fetch the list synchronously,
 * find a comment's row by its text, and poll the main looper; this file's waitFor fails the test
 * on timeout.
 */
package com.ixnelia.newsandlive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.service.market.response.ResponseNewsDiscussBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import unnamed.AccountManager;
import unnamed.NewsRequestService;

/**
 * A logged-in user writes a comment on a news item; the item's comments then list it first; in
 * the item's comment list the user likes another comment.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDiscussActivityTest {

    @Test
    public void commentIsSentListedAndLiked() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // price_server is set before the login, so the login and the comment calls below go to
            // the local server.
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            RequestLogin login = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            login.m_userName = "demo";
            login.m_passowrd = "demo123";
            // Both callbacks store the response, so the wait ends either way. The assertion on
            // m_result equal to 1 then tells a successful login from a failed one.
            final Response[] loggedIn = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(login, "",
                    response -> loggedIn[0] = response, response -> loggedIn[0] = response);
            waitFor(() -> loggedIn[0] != null);
            assertEquals(1, loggedIn[0].m_result);

            NewsInList news = new NewsInList();
            news.m_nid = "gg1";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDiscussActivity.class);
            intent.putExtra("news", news);
            intent.putExtra("isReplyOther", false);
            NewsDiscussActivity activity = Robolectric.buildActivity(NewsDiscussActivity.class, intent).setup().get();
            ((EditText) activity.findViewById(R.id.ed_content)).setText("Good for holders");
            // The right title text sends the comment. The screen finishes when the post's answer
            // arrives, so isFinishing marks the request as done.
            activity.findViewById(R.id.tv_right_title).performClick();
            waitFor(activity::isFinishing);

            // The screen closes on the post's answer; the list is asked again until the comment shows.
            ResponseNewsDiscussBean comments = comments("gg1");
            // The total is compared as the string "2": the new comment plus the one the list
            // already held. No sleep is needed here because each comments call waits on the looper
            // itself.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !"2".equals(comments.getData().getTotal()); ) {
                comments = comments("gg1");
            }
            assertEquals("2", comments.getData().getTotal());
            // The new comment is at index 0 of the list. Its author name must be the user name the
            // test logged in with.
            assertEquals("Good for holders", comments.getData().getList().get(0).getDstr());
            assertEquals("demo", comments.getData().getList().get(0).getUnm());
            // requests() holds the method and path of each call the server saw, which shows the
            // post went through PostComment.
            assertTrue(server.requests().contains("POST /jybapp/NewsService/PostComment"));

            // The item's comment list: a like on Ann's comment counts once and is the user's.
            Intent list = new Intent(RuntimeEnvironment.getApplication(), NewsDiscussListActivity.class);
            list.putExtra("news", news);
            NewsDiscussListActivity listed = Robolectric.buildActivity(NewsDiscussListActivity.class, list).setup().visible().get();
            View[] row = new View[1];
            // The assignment inside the condition keeps the row found on the last poll, so it can
            // be clicked afterwards.
            waitFor(() -> (row[0] = rowOf(listed.getWindow().getDecorView(), "Ten days of buybacks in a row.")) != null);
            row[0].findViewById(R.id.rl_like).performClick();
            TextView likes = row[0].findViewById(R.id.tv_like_num);
            // The wait ends when the row's like count, read as a CharSequence, shows 1.
            waitFor(() -> "1".contentEquals(likes.getText()));
            // The comments are fetched again from the server, so the like is checked where it is
            // stored and not only on screen. The other comment sits at index 1, behind the new
            // one.
            ResponseNewsDiscussBean.DataBean.NewsDiscussBean ann = comments("gg1").getData().getList().get(1);
            assertEquals("1", ann.getLikes());
            assertTrue(ann.isIslike());
        } finally {
            server.stop();
        }
    }

    @Test
    public void twoQuickTapsOnLikeLeaveTheCommentLiked() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            RequestLogin login = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            login.m_userName = "demo";
            login.m_passowrd = "demo123";
            final Response[] loggedIn = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(login, "",
                    response -> loggedIn[0] = response, response -> loggedIn[0] = response);
            waitFor(() -> loggedIn[0] != null);
            assertEquals(1, loggedIn[0].m_result);

            NewsInList news = new NewsInList();
            news.m_nid = "gg1";
            Intent list = new Intent(RuntimeEnvironment.getApplication(), NewsDiscussListActivity.class);
            list.putExtra("news", news);
            NewsDiscussListActivity listed = Robolectric.buildActivity(NewsDiscussListActivity.class, list).setup().visible().get();
            View[] row = new View[1];
            waitFor(() -> (row[0] = rowOf(listed.getWindow().getDecorView(), "Ten days of buybacks in a row.")) != null);
            // Both taps go out before the first answer is back, each asking for a like.
            row[0].findViewById(R.id.rl_like).performClick();
            row[0].findViewById(R.id.rl_like).performClick();
            // The wait is on the server's record of two Praise posts, so both taps have reached it
            // before the settle period starts.
            waitFor(() -> server.requests().stream().filter("POST /jybapp/NewsService/Praise"::equals).count() == 2);
            // A fixed two seconds of sleeping and idling lets both answers come back and be
            // applied. No condition ends this loop early.
            for (long until = System.currentTimeMillis() + 2000; System.currentTimeMillis() < until; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (ResponseNewsDiscussBean.DataBean.NewsDiscussBean c : comments("gg1").getData().getList()) {
                if ("Ten days of buybacks in a row.".equals(c.getDstr())) assertTrue("the server holds the like", c.isIslike());
            }
            // The row must show a count of 1 after two like requests.
            assertEquals("1", ((TextView) row[0].findViewById(R.id.tv_like_num)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Asks for up to 999 comments with an empty last argument and blocks in waitFor until
     * onSuccess fills the array. onFailure stores nothing, so a failed request ends in waitFor's
     * timeout assertion.
     */
    private static ResponseNewsDiscussBean comments(String nid) throws InterruptedException {
        final ResponseNewsDiscussBean[] comments = new ResponseNewsDiscussBean[1];
        NewsRequestService.getInstance().loadCommentList(AccountUtils.getRequestSmart(RuntimeEnvironment.getApplication()), nid, 999, "",
                new BaseCallBack<ResponseNewsDiscussBean>() {
                    @Override
                    public void onSuccess(ResponseNewsDiscussBean object) {
                        comments[0] = object;
                    }

                    @Override
                    public void onFailure(int code, String loadingTxt, String errMsg) {
                    }
                });
        waitFor(() -> comments[0] != null);
        return comments[0];
    }

    /** The comment row (the child whose like button it holds) that shows text. */
    private static View rowOf(View v, String text) {
        // findViewById also matches inside ancestors of a row, so every container above the row
        // would pass the first three checks. Requiring an AbsListView parent picks out the list's
        // own child.
        if (v.findViewById(R.id.rl_like) != null && v.findViewById(R.id.tv_discuss) != null
                && text.contentEquals(((TextView) v.findViewById(R.id.tv_discuss)).getText())
                && v.getParent() instanceof android.widget.AbsListView) {
            return v;
        }
        // Children are searched depth-first, and the first matching row is returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Polls the main looper like the shared helper in the fragment tests. Unlike that helper, the
     * final assertTrue fails with "timed out" once the deadline passes.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
