/*
 * Both tests open the live page through BaseRouteService and take the started intent from the
 * application's shadow. They then build the activity and read the last URL its WebView loaded. The
 * first test stores a uid in JYB_User beforehand, so it can be seen appended as the first query
 * parameter. The second loads an address on another host and calls the page's WebViewClient
 * directly to see an outside link turned into a browser intent.
 */
package com.ixnelia.newsandlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.module_newsandlive.R;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live page, as a new-stock row's video opens it through the news-and-live router: the
 * broadcast's address with the user's parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveXETWebViewActivityTest {

    @Test
    public void opensTheBroadcastForTheUser() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        // This uid is the value the loaded URL must carry.
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("uid", "1001");
        BaseRouteService.LiveXETWebViewActivityIntentMe(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/live/room7", "Roadshow");

        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveXETWebViewActivity.class.getName(), open.getComponent().getClassName());
        LiveXETWebViewActivity page = Robolectric.buildActivity(LiveXETWebViewActivity.class, open).setup().get();
        String loaded = shadowOf((WebView) page.findViewById(R.id.wb_open2)).getLastLoadedUrl();
        // Only the prefix is checked. The uid must be the first parameter, and the parameters
        // after it are left open.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:8080/live/room7?uid=1001&"));
    }

    /** A broadcast on another site loads without the user's parameters, and its links to other sites open in the browser. */
    @Test
    public void anotherSitesBroadcastGetsNoSessionAndItsLinksOpenOutside() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        BaseRouteService.LiveXETWebViewActivityIntentMe(RuntimeEnvironment.getApplication(), "https://example.org/live/room7", "Roadshow");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiveXETWebViewActivity page = Robolectric.buildActivity(LiveXETWebViewActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.wb_open2);
        // An exact match shows nothing was appended to the other host's address.
        assertEquals("https://example.org/live/room7", shadowOf(web).getLastLoadedUrl());

        // Calling the client directly stands for a link tap. Returning true means the WebView does
        // not load the link itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/about"));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The link is handed to an ACTION_VIEW intent carrying the same URL, started from the
        // application.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/about", browser.getDataString());
    }
}
