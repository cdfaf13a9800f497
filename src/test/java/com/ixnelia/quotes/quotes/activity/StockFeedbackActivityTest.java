/*
 * Opens the stock comment screen through BaseRouteConfig.startFeedBackActivity with a logged-in
 * JYB_User and a local MarketStandInServer, then types a comment and sends it. The remaining-count
 * label is checked right after typing, with no waiting. The post is confirmed two ways: by the
 * request the server recorded and by the toast the screen shows.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The comment screen as the new-stock pages' feedback button opens it
 * (BaseRouteConfig.startFeedBackActivity): the characters left follow the text, and a logged-in
 * user's post goes to the stand-in's PostComment, which keeps it and answers with the comment's id.
 */
@RunWith(RobolectricTestRunner.class)
public class StockFeedbackActivityTest {

    @Test
    public void postsTheTypedComment() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            user.setString("uid", "1001");
            user.setString("session", "s-1001");
            // the app's start keeps the shared AsyncTask pool busy under Robolectric
            ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
            // startFeedBackActivity is given no caller activity, so the started intent is read
            // from the application's shadow rather than from an activity's.
            BaseRouteConfig.startFeedBackActivity();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockFeedbackActivity screen = Robolectric.buildActivity(StockFeedbackActivity.class, next).setup().get();
            ((EditText) screen.findViewById(R.id.et_comment)).setText("Waiting for the listing");
            // The 23-character text leaves 477, so the count starts from 500 and is already
            // updated when setText returns.
            assertEquals("477", ((TextView) screen.findViewById(R.id.tv_remain)).getText().toString());
            screen.findViewById(R.id.bt_comment).performClick();
            // Polls the latest toast until it reads "Comment posted" or the deadline passes. Each
            // round sleeps first so the post's background work can run, then idles the main looper
            // for 50 ms.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !"Comment posted".equals(ShadowToast.getTextOfLatestToast()); ) {
                Thread.sleep(30);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            // The recorded request list is the failure message, so a missing PostComment shows
            // what was sent instead.
            assertTrue(server.requests().toString(), server.requests().contains("POST /jybapp/StockDiscussService/PostComment"));
            assertEquals("Comment posted", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
