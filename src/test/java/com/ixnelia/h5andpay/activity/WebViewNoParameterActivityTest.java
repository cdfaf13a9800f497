/*
 * One Robolectric test that opens the page through
 * BaseRouteConfig.startWebViewNoParameterActivity, checks that the address loads unchanged, then
 * calls the page's "jybapp" bridge method tgClose by reflection.
 */
package com.ixnelia.h5andpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A web page opened as the app opens it (BaseRouteConfig.startWebViewNoParameterActivity): the
 * page loads the address as given, and the page's script bridge (jybapp.tgClose) closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewNoParameterActivityTest {

    @Test
    public void loadsTheAddressAndClosesFromThePage() throws Exception {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        String url = "http://127.0.0.1:8080/News/Detail.html?id=yw1";
        BaseRouteConfig.startWebViewNoParameterActivity(url, "Headlines");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewNoParameterActivity.class.getName(), open.getComponent().getClassName());
        WebViewNoParameterActivity page = Robolectric.buildActivity(WebViewNoParameterActivity.class, open).setup().get();
        // Exact equality, query string included, shows nothing was appended to the address.
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());

        Object bridge = shadowOf(page.webView).getJavascriptInterface("jybapp");
        // The bridge method is found by name; renaming it fails the test with
        // NoSuchMethodException.
        bridge.getClass().getMethod("tgClose").invoke(bridge);
        // isFinishing turns true once finish() has been called, before the activity is destroyed.
        assertTrue(page.isFinishing());
    }
}
