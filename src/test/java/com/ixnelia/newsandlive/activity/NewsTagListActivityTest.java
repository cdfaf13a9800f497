/*
 * Points the news server setting at the local server, opens NewsTagListActivity through its
 * intentMe entry with the tag "tech", and polls the visible texts until an expected title appears
 * or the deadline passes. The assertions then require three tagged titles, the absence of an
 * untagged one, and a tag_news request in the server's log. collectTexts walks the view tree and
 * wraps each visible non-empty text in brackets, so checks can match whole strings.
 */
package com.ixnelia.newsandlive.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;

/** A tag's news list (as a flash's tag opens it) shows the stand-in's items with that tag only. */
@RunWith(RobolectricTestRunner.class)
public class NewsTagListActivityTest {

    @Test
    public void showsTheTagsItems() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // The server address is set before intentMe and before the activity is built, so the
            // list's first request already goes to the local server.
            ServerManager.getInstance().setString("news_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            NewsTagListActivity.intentMe(RuntimeEnvironment.getApplication(), "tech", "Tech");
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            NewsTagListActivity activity = Robolectric.buildActivity(NewsTagListActivity.class, intent).setup().visible().get();
            String texts = "";
            // Each pass sleeps so network threads can post their results, then drains the main
            // looper so those callbacks update the views before they are read. After the deadline
            // the loop just stops and the assertions below report what is missing.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !texts.contains("Nasdaq closes"); ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                StringBuilder out = new StringBuilder();
                collectTexts(activity.getWindow().getDecorView(), out);
                texts = out.toString();
            }
            System.out.println("Tag list: " + texts);
            // The brackets make each check match a complete title, not part of a longer text.
            assertTrue(texts.contains("[Nasdaq closes at a record on chip gains]"));
            assertTrue(texts.contains("[Tencent buys back shares for the tenth day]"));
            assertTrue(texts.contains("[Hang Seng opens higher as tech rebounds]"));
            // This text would appear only if the list showed items without the tag.
            assertTrue(!texts.contains("Central bank"));
            assertTrue(server.requests().contains("GET /jybapp/news/tag_news"));
        } finally {
            // Stopping in finally frees the server's port for the next test even when an assertion
            // fails.
            server.stop();
        }
    }

    private static void collectTexts(View v, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree, so hidden texts never
        // match.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
