/*
 * Runs the ARK daily trades page end to end under Robolectric against a freshly started
 * MarketStandInServer. A signed-in user is written into JYB_User, the router's intent is captured
 * from a plain activity, and the page is built from it. waitForTexts then polls the main looper
 * and lays out the window until a wanted text shows; texts gathers the visible TextView texts into
 * one '|'-separated string. find locates the picker's NumberPicker and its OK button. The server
 * is stopped in finally, so a failed assertion does not leave it running.
 */
package com.ixnelia.quotes.ark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The ARK daily trades page as the quotes router opens it: the newest trade day's trades (the
 * stand-in's holdings on 2026-12-14 against 2026-12-11) per fund; the oldest day, with no day
 * before it, has none.
 */
@RunWith(RobolectricTestRunner.class)
public class ARKTradeMoreActivityTest {

    @Test
    public void listsTheTradesOfAPickedDay() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            // The login state, uid and session go into the user preferences before the page is
            // built, so the page starts with a non-anonymous user that has a uid and session.
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            user.setString("uid", "1001");
            user.setString("session", "s-1001");
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // The router only starts an activity. The started intent is read back from the source
            // activity's shadow and then built with setup and visible, so its views can be
            // measured and laid out.
            BaseRouteService.ARKTradeMoreActivityIntentMe(from, "", 0, 0);
            Intent next = shadowOf(from).getNextStartedActivity();
            assertNotNull("the router starts the daily trades page", next);
            ARKTradeMoreActivity screen = Robolectric.buildActivity(ARKTradeMoreActivity.class, next).setup().visible().get();

            // DraftKings is the readiness marker. Once it shows, the other rows of the newest day
            // are checked in the same text snapshot.
            String texts = waitForTexts(screen, "DraftKings");
            assertTrue(texts, texts.contains("2026/12/14") && texts.contains("Zoom Video") && texts.contains("ARKW"));

            // Moving to the older day needs at least two trade-day labels, so this loop waits for
            // them apart from the list text.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && screen.tradeDateLabels.size() < 2; ) {  // the trade days
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            screen.binding.k.performClick();
            // getLatestDialog returns the most recently shown dialog, which is taken to be the
            // trade-day picker.
            Dialog picker = ShadowDialog.getLatestDialog();
            assertNotNull("the trade-day picker", picker);
            View root = picker.getWindow().getDecorView();
            ((NumberPicker) find(root, NumberPicker.class, null)).setValue(1);
            // The OK button is matched by its exact text, so with another label find returns null
            // and this click throws.
            find(root, TextView.class, "OK").performClick();
            texts = waitForTexts(screen, "No data yet");
            assertTrue(texts, texts.contains("No data yet") && screen.binding.k.getText().toString().equals("2026/12/11"));
            // The request log is the failure message and must hold the GET of the trade list
            // endpoint.
            assertTrue(http.requests().toString(), http.requests().contains("GET /arkTracking/ark/GetArkTradeList"));
        } finally {
            http.stop();
        }
    }

    /**
     * Polls until wanted appears or Waits.deadline passes, and returns the last snapshot either
     * way. Callers must therefore assert on the result themselves.
     */
    private static String waitForTexts(Activity screen, String wanted) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        String texts = "";
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !texts.contains(wanted); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            // Each round measures with exact 1080×2000 specs and lays out, because RecyclerView
            // rows are only created and bound during a layout pass.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2000);
            StringBuilder b = new StringBuilder();
            texts(root, b);
            texts = b.toString();
        }
        return texts;
    }

    /**
     * Walks depth first in child order and appends each TextView's text plus '|'. An invisible or
     * gone view skips its whole subtree, so hidden sections never match.
     */
    private static void texts(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** The first view of [type] under [v] (showing [text] when given). */
    private static View find(View v, Class<?> type, String text) {
        // The cast to TextView runs only when text is given, so a text may only be passed together
        // with a TextView type or a subclass of it.
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        // Returns null when no view in the tree matches.
        return null;
    }
}
