/*
 * Robolectric tests that reach the trade ring activity the way a web page does: openRing marks a
 * user as logged in through JYB_User, opens a WebViewActivity through BaseRouteConfig and calls
 * that page's "jybapp" bridge method toTrading, then builds the ring from the intent that call
 * started. The tests then read the last URL a web view loaded, or call the ring's own bridge and
 * build the activity it starts. Started intents are read in order from the application's queue,
 * one getNextStartedActivity per start, so each read here matches the step just before it.
 */
package com.ixnelia.h5andpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The trading ring, as a web page's "toTrading" call opens it for a logged-in user: the ring's
 * page loads with the user's parameters, the stock and the group; its links open the membership
 * page and the popularity explanation.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStockTradeRingActivityTest {

    @Test
    public void webPageOpensTheRingOfTheStock() {
        NewStockTradeRingActivity page = openRing();
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        // "1001" is the uid openRing stores; the ring's address carries it as a query parameter.
        assertTrue(loaded, loaded.contains("TradingRing/?") && loaded.contains("uid=1001"));
        // Both values come from the toTrading JSON: stockid "00700" as given, and groupId "g7" as
        // ApplicationId.
        assertTrue(loaded, loaded.contains("stockid=00700") && loaded.contains("ApplicationId=g7"));
    }

    @Test
    public void ringLinksOpenTheMembershipAndThePopularityPages() {
        // The ring registers its bridge under the same name "jybapp" as the page that opened it;
        // the cast fails if another type is registered under that name.
        NewStockTradeRingActivity.JsBridge bridge = (NewStockTradeRingActivity.JsBridge) shadowOf(openRing().webView).getJavascriptInterface("jybapp");
        bridge.goToMember();
        Intent member = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building the membership activity from the captured intent is what makes it load its
        // page, so its URL can be checked.
        VipH5Acitivty vip = Robolectric.buildActivity(VipH5Acitivty.class, member).setup().get();
        String loaded = shadowOf(vip.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("Member?uid=1001&org="));

        // An empty JSON object is enough for the bridge to open the popularity page.
        bridge.goToExplainPopularity("{}");
        Intent popularity = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MutualMarketWebActivity.class.getName(), popularity.getComponent().getClassName());
        MutualMarketWebActivity web = Robolectric.buildActivity(MutualMarketWebActivity.class, popularity).setup().get();
        loaded = shadowOf(web.webView).getLastLoadedUrl();
        // The popularity page gets a session parameter right after hideNavBar, and the uid between
        // other parameters.
        assertTrue(loaded, loaded.contains("AIPO/ProsperityIndex/?hideNavBar=1&session=") && loaded.contains("&uid=1001&"));
    }

    /** A link to another site opens outside the app instead of in the ring's web view. */
    @Test
    public void aLinkToAnotherSiteOpensOutsideTheApp() {
        NewStockTradeRingActivity page = openRing();
        // A true return means the web view does not load the link itself; an ACTION_VIEW intent
        // for it is started instead.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://www.example.com/news/1"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/news/1", opened.getDataString());
    }

    /** The membership page opens another site's page: it loads without the user's parameters, and its links open outside. */
    @Test
    public void theMembershipPageOpensAnotherSiteWithoutTheUsersParameters() {
        ((NewStockTradeRingActivity.JsBridge) shadowOf(openRing().webView).getJavascriptInterface("jybapp")).goToMember();
        Intent member = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VipH5Acitivty vip = Robolectric.buildActivity(VipH5Acitivty.class, member).setup().get();
        ((VipH5Acitivty.JybAppJsInterface) shadowOf(vip.webView).getJavascriptInterface("jybapp")).openNewVipWeb("{\"url\":\"https://example.org/x\"}");
        Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VipH5Acitivty otherPage = Robolectric.buildActivity(VipH5Acitivty.class, other).setup().get();
        // Exact equality shows nothing was appended to the other site's address.
        assertEquals("https://example.org/x", shadowOf(otherPage.webView).getLastLoadedUrl());

        // Back on the first membership page, its own web view client also hands another site's
        // link to an outside app.
        assertTrue(shadowOf(vip.webView).getWebViewClient().shouldOverrideUrlLoading(vip.webView, "https://example.org/y"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/y", opened.getDataString());
    }

    private static NewStockTradeRingActivity openRing() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        // A non-anonymous login state and a stored uid are what make the pages append uid=1001 to
        // their addresses.
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        BaseRouteConfig.startWebViewActivity("http://127.0.0.1:8080/ipo/index.html", "IPO");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        ((WebViewActivity.JsBridge) shadowOf(web.webView).getJavascriptInterface("jybapp"))
                .toTrading("{\"groupId\":\"g7\",\"stockid\":\"00700\"}");
        Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // toTrading must start the ring itself; any other target fails here, before the ring is
        // built.
        assertEquals(NewStockTradeRingActivity.class.getName(), ring.getComponent().getClassName());
        return Robolectric.buildActivity(NewStockTradeRingActivity.class, ring).setup().get();
    }
}
