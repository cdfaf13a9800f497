/*
 * Opens the compliance screen from a built BaseWebActivity, catches the intent it starts, and
 * builds the screen from that intent. It checks the title against a string resource and checks the
 * parts of the loaded URL. It then calls the WebView client's error callback by hand to reach the
 * error view, and clicks that view to check for a reload.
 */
package com.evdevan.comm.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.evdevan.comm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The compliance screen as the login screens open it: the privacy policy page with its title; a
 * page that fails to load shows the error view, and tapping it reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplianceActivityTest {

    @Test
    public void showsThePrivacyPolicyAndTheErrorViewOnFailure() {
        Application app = RuntimeEnvironment.getApplication();
        // Opened from another screen, as the login screens do.
        BaseWebActivity from = Robolectric.buildActivity(BaseWebActivity.class).setup().get();
        ComplianceActivity.intentMe(from, ComplianceActivity.INTENT_TYPE_1);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);

        ComplianceActivity screen = Robolectric.buildActivity(ComplianceActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.yin_si_zheng_ci_pure), screen.top_titleview.tv_title.getText().toString());
        WebView webView = screen.findViewById(R.id.web_add_value_service);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        // The URL is the assertion message, so a failure prints what was loaded; only the path
        // name and the two query names are checked, not their values.
        assertTrue(loaded, loaded.contains("privacyPolicy") && loaded.contains("?lang=") && loaded.contains("&isNight="));

        // The shadow returns the client the screen installed, so this call runs the screen's own
        // error handling for the URL it loaded.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", loaded);
        View emptyView = screen.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(app.getString(R.string.base_net_work_error6),
                ((android.widget.TextView) emptyView.findViewById(R.id.tv_content)).getText().toString());
        emptyView.performClick();
        // The shadow counts reload() calls, so exactly one means the click reloaded once and
        // nothing before it reloaded.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }
}
