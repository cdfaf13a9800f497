package com.ixnelia.h5andpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.ixnelia.module_h5andpay.R;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A web page opened as the app opens it (BaseRouteConfig.startWebViewActivity, e.g. the help
 * centre): the address gets the user's parameters, the page's own flags (hideShareBtn) rule the
 * title bar, and a link to a PDF opens the PDF page instead of loading in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheAddressWithTheUsersParametersAndOpensPdfLinks() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        BaseRouteConfig.startWebViewActivity("http://127.0.0.1:8080/help/index.html?hideShareBtn=1", "Help");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();

        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:8080/help/index.html?"));
        assertTrue(loaded, loaded.contains("hideShareBtn=1") && loaded.contains("org=org_market_mob") && loaded.contains("stockColor="));
        assertEquals("Help", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.ib_title_right).getVisibility());

        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://127.0.0.1:8080/help/guide.pdf");
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.evdevan.pdf.ui.PDFDownActivity", pdf.getComponent().getClassName());
    }

    /**
     * A page that opens a window (window.open) gets a popup web view from the page's chrome
     * client; a link the popup follows loads in the page's own web view.
     */
    @Test
    public void aPopupWindowsLinkLoadsInThePage() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        BaseRouteConfig.startWebViewActivity("http://127.0.0.1:8080/help/index.html", "Help");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();

        WebView.WebViewTransport transport = page.webView.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 1, transport);
        assertTrue(shadowOf(page.webView).getWebChromeClient().onCreateWindow(page.webView, false, true, message));
        WebView popup = transport.getWebView();
        assertNotNull(popup);
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "http://127.0.0.1:8080/help/faq.html"));
        assertEquals("http://127.0.0.1:8080/help/faq.html", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "https://example.org/x"));
        assertEquals("https://example.org/x", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals("http://127.0.0.1:8080/help/faq.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    /**
     * A link to another site opens in the browser, and an address on another site (such as the
     * one the page names for after login) loads without the user's session.
     */
    @Test
    public void anotherSitesAddressOpensOutsideAndGetsNoSession() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        BaseRouteConfig.startWebViewActivity("http://127.0.0.1:8080/help/index.html", "Help");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();

        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://example.org/x"));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/x", browser.getDataString());

        page.loadUrlWithParams("https://example.org/welcome", 2);
        assertEquals("https://example.org/welcome", shadowOf(page.webView).getLastLoadedUrl());
    }
}
