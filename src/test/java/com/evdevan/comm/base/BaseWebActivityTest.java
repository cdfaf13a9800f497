/*
 * Checks the shared web screen under Robolectric. The static starter is called with the
 * application, the intent it fires is caught on the application's shadow, and that same intent
 * builds the activity, so the loaded URL and the title come from the extras the starter put there.
 * The title is searched for anywhere under the title view by the recursive helper. The back button
 * is clicked last, so the finishing check comes after the load checks.
 */
package com.evdevan.comm.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevan.comm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared web screen: started through its own startActivity, it shows the given title and
 * loads the given page; the title bar's back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

    @Test
    public void showsTheTitleLoadsThePageAndClosesOnBack() {
        // The application, not an activity, is the context, so the started intent is recorded on
        // the application's shadow.
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1/notice/1.html";
        BaseWebActivity.startActivity(app, url, "Notice");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(BaseWebActivity.class.getName(), started.getComponent().getClassName());

        // setup() runs create, start and resume, so the page load asked for during start-up has
        // happened before the URL is read.
        BaseWebActivity web = Robolectric.buildActivity(BaseWebActivity.class, started).setup().get();
        ProgressWebView webView = web.findViewById(R.id.baseweb_webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(hasText(web.findViewById(R.id.top_titleview), "Notice"));

        web.top_titleview.ib_title_left.performClick();
        assertTrue(web.isFinishing());
    }

    /**
     * Depth-first search: true as soon as a TextView at v or below it has text equal to the given
     * string. contentEquals compares by content, so styled text matches too. Any other view with
     * no match gives false.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
