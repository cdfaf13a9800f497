/*
 * Drives the stock comment screen end to end under Robolectric against a local
 * MarketStandInServer. Each test marks the shared JYB_User as logged in, routes from a blank
 * activity through BaseRouteService, and builds StockDiscussActivity from the intent that routing
 * started. It then types and sends comments through the screen's own fields. Replies come back off
 * the main thread, so every check after a click goes through await, which idles the main looper
 * until a view shows the expected text or Waits.deadline() passes. The server is stopped in
 * finally, so a failed assertion does not leave it running.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StockComment;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import standin.MarketStandInServer;

/**
 * A stock's comments as the quotes router opens them (StockDiscussActivityIntentMe, e.g. from the
 * user's points page), logged in: no comment yet, a typed comment is posted and listed, and an up
 * vote counts the user among the bulls.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDiscussActivityTest {

    @Test
    public void postsACommentAndVotesUp() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            // These three values on the shared JYB_User make the user logged in; the uid and
            // session differ per test (1001 here, 1002 in the second test).
            user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            user.setString("uid", "1001");
            user.setString("session", "s-1001");
            // the app's start keeps the shared AsyncTask pool busy under Robolectric
            ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ItemBaseInfo stock = new ItemBaseInfo();
            stock.m_itemcode = "E09988";
            stock.m_name = "Alibaba";
            BaseRouteService.StockDiscussActivityIntentMe(from, stock);
            // StockDiscussActivityIntentMe only starts an activity, so the test reads the started
            // intent back from the application's shadow and builds the screen from it, keeping the
            // extras the router put in.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(StockDiscussActivity.class.getName(), next.getComponent().getClassName());
            StockDiscussActivity screen = Robolectric.buildActivity(StockDiscussActivity.class, next).setup().visible().get();

            // Waiting for the empty text first makes the initial load finish before anything is
            // posted, so the count of 1 below is the posted comment alone.
            await(() -> screen.emptyText.getText().toString(), "No comments on this stock yet");
            screen.inputEdit.setText("Cloud growth is back");
            screen.sendButton.performClick();
            await(() -> String.valueOf(screen.commentAdapter.getCount()), "1");
            // getView with a null convertView inflates a fresh row bound to position 0, so its
            // tv_content must show the posted text.
            TextView text = screen.commentAdapter.getView(0, null, screen.commentList).findViewById(R.id.tv_content);
            assertEquals("Cloud growth is back", text.getText().toString());
            assertEquals("1", screen.hotCommentCount.getText().toString());

            screen.likeButton.performClick();
            // With the user as the only voter, one up vote gives 100%, and voteState then reads 1.
            await(() -> screen.likePercentView.getText().toString(), "100%");
            assertEquals(1, screen.voteState);
        } finally {
            http.stop();
        }
    }

    @Test
    public void aCommentAfterAReplyIsPostedAsANewComment() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            user.setString("uid", "1002");
            user.setString("session", "s-1002");
            // The executor swap is set again for this test, as in the first test.
            ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ItemBaseInfo stock = new ItemBaseInfo();
            stock.m_itemcode = "E00700";
            stock.m_name = "Tencent";
            BaseRouteService.StockDiscussActivityIntentMe(from, stock);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDiscussActivity screen = Robolectric.buildActivity(StockDiscussActivity.class, next).setup().visible().get();

            await(() -> screen.emptyText.getText().toString(), "No comments on this stock yet");
            screen.inputEdit.setText("Games are strong");
            screen.sendButton.performClick();
            await(() -> String.valueOf(screen.commentAdapter.getCount()), "1");
            // Marks the first listed comment as the one to reply to, so the next send ("Agreed")
            // goes out as a reply and still adds a row, taking the count to 2.
            screen.onCommentAction(screen, (StockComment) screen.commentAdapter.getItem(0), 0, "reply");
            // A wall-clock pause in which the main looper is not idled; anything posted meanwhile
            // runs during the next await.
            Thread.sleep(900);
            screen.inputEdit.setText("Agreed");
            screen.sendButton.performClick();
            await(() -> String.valueOf(screen.commentAdapter.getCount()), "2");
            Thread.sleep(900);
            screen.inputEdit.setText("Ads too");
            screen.sendButton.performClick();
            await(() -> String.valueOf(screen.commentAdapter.getCount()), "3");
            // Item 0 is the latest post ("Ads too"), so the list is newest first; an empty m_mid2
            // on it is what the test takes as a new comment rather than a second reply.
            StockComment newest = (StockComment) screen.commentAdapter.getItem(0);
            assertEquals("Ads too", newest.m_dstr);
            assertEquals("", newest.m_mid2);
        } finally {
            http.stop();
        }
    }

    /**
     * Polls text until it equals expected or the Waits.deadline() time passes. Each round idles
     * the main looper for 100 ms so posted callbacks run, then sleeps 25 ms to give background
     * threads time. The closing assertEquals also runs after a timeout, so a miss fails with both
     * values shown.
     */
    private static void await(Supplier<String> text, String expected) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !expected.equals(text.get()); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertEquals(expected, text.get());
    }
}
