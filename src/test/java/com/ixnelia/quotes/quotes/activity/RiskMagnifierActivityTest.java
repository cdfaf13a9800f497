package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.ixnelia.quotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The risk magnifier page as the home icons and the stock page open it
 * (BaseRouteService.RiskMagnifierActivityIntentMe, through the quotes router that the application
 * registers): it loads the given page, and back leaves when the page has no history.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskMagnifierActivityTest {

    @Test
    public void theRouteOpensThePageAndBackLeaves() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://127.0.0.1:8080/weekly-report?uid=0&session=s";
        BaseRouteService.RiskMagnifierActivityIntentMe(from, url);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the route starts the screen", next);
        assertEquals(RiskMagnifierActivity.class.getName(), next.getComponent().getClassName());

        RiskMagnifierActivity screen = Robolectric.buildActivity(RiskMagnifierActivity.class, next).setup().visible().get();
        WebView web = screen.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** A link to another site opens in the browser; a link on the page's own server stays in the page. */
    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BaseRouteService.RiskMagnifierActivityIntentMe(from, "http://127.0.0.1:8080/weekly-report?uid=0&session=s");
        RiskMagnifierActivity screen = Robolectric.buildActivity(RiskMagnifierActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        WebView web = screen.findViewById(R.id.webview);

        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8080/daily-report"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/x"));
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/x", browser.getDataString());
    }
}
