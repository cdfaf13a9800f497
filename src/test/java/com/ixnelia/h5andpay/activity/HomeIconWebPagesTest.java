/*
 * Drives home-icon clicks through ResourceLinkRouter and HomeIconRouter and catches the intent
 * each one starts from the application shadow. It builds the target web activity from that intent
 * and checks the address its WebView last loaded. The user's login state and uid are written into
 * JYB_User first, because the loaded address carries the user's parameters. The mutual-market
 * tests also call the page's WebViewClient and JavaScript bridge directly, to see which links
 * leave the app and which pages get the session. One test resends an intent to an open page.
 */
package com.ixnelia.h5andpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import unnamed.HomeIconRouter;
import unnamed.ResourceLinkRouter;
import unnamed.NewStockCache;

/**
 * Home icons that open web pages through the H5 router: a "quotes" icon opens the invitation /
 * Level 2 page (without its share button), a "MutualMarket" icon the mutual-market page, each
 * loading the icon's address with the user's parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeIconWebPagesTest {

    @Test
    public void quotesAndMutualMarketIconsOpenTheirPages() {
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        // Marking the user non-anonymous with uid 1001 is what puts uid=1001 into the Level 2
        // address checked below.
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        ResourceLinkRouter.handleHomeIconClick(home, "quotes", "http://127.0.0.1:8080/Level2/invite", "Level 2", "");
        // getNextStartedActivity takes and removes the next recorded intent, so each check reads
        // the intent of the click just made.
        Intent level2 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The extra defaults to true here, so the check passes only if the router put false into
        // the intent.
        assertEquals(false, level2.getBooleanExtra("isShare", true));
        ShareAndGiveLevel2Activity page = Robolectric.buildActivity(ShareAndGiveLevel2Activity.class, level2).setup().get();
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        // The loaded address is passed as the assertion message, so a failure shows what was
        // actually loaded.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:8080/Level2/invite") && loaded.contains("uid=1001"));

        ResourceLinkRouter.handleHomeIconClick(home, "MutualMarket", "http://127.0.0.1:8080/MutualMarket/", "", "");
        Intent mutual = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MutualMarketWebActivity market = Robolectric.buildActivity(MutualMarketWebActivity.class, mutual).setup().get();
        loaded = shadowOf(market.webView).getLastLoadedUrl();
        // The mutual-market page appends its query after the address's trailing slash, and the
        // query starts with the session parameter.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:8080/MutualMarket/?session="));
    }

    @Test
    public void placementResultWithNoListedStockOpensNothing() {
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ResponseNewStockHomePage page = new ResponseNewStockHomePage();
        ResponseNewStockHomePage.DataBean data = new ResponseNewStockHomePage.DataBean();
        // Empty listing and listed lists leave the placement-result icon with no stock to open.
        data.setListingstocks(new ArrayList<>());
        data.setListedstocks(new ArrayList<>());
        page.setData(data);
        // NewStockCache is static, so the finally block clears it again to keep this page out of
        // later tests.
        NewStockCache.setHomePage(page);
        try {
            ResourceLinkRouter.handleHomeIconClick(home, "PlacementResult", "", "Placement result", "");
            // Both routers get the same click, and neither may start an activity, as the null
            // check below requires.
            HomeIconRouter.handleHomeIconClick(home, "PlacementResult", "", "Placement result", "");
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            NewStockCache.setHomePage(null);
        }
    }

    /** The mutual-market page: a link to another site opens outside, and a page of another site it opens gets no session. */
    @Test
    public void mutualMarketSendsAnotherSiteOutsideAndWithoutTheSession() throws Exception {
        MutualMarketWebActivity market = openMutualMarket().get();
        // true means the client took the link itself instead of letting the WebView load it. It
        // then starts an ACTION_VIEW intent for the link.
        assertTrue(shadowOf(market.webView).getWebViewClient().shouldOverrideUrlLoading(market.webView, "https://example.org/x"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/x", opened.getDataString());

        ((MutualMarketWebActivity.JavaScriptBridge) shadowOf(market.webView).getJavascriptInterface("jybapp"))
                .jumpOtherWeb("{\"url\":\"https://example.org/y\",\"type\":6}");
        // The bridge call starts an intent, which the test builds into a second
        // MutualMarketWebActivity.
        Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MutualMarketWebActivity otherPage = Robolectric.buildActivity(MutualMarketWebActivity.class, other).setup().get();
        String loaded = shadowOf(otherPage.webView).getLastLoadedUrl();
        // The other site's page still gets a query, but it has no session parameter.
        assertTrue(loaded, loaded.startsWith("https://example.org/y?") && !loaded.contains("session="));
    }

    /** The mutual-market page, already open, is sent another address: it loads that one. */
    @Test
    public void mutualMarketLoadsTheAddressOfANewIntent() {
        ActivityController<MutualMarketWebActivity> controller = openMutualMarket();
        // newIntent delivers the intent to the running page. Its url extra alone makes the page
        // load the new address with the session query.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MutualMarketWebActivity.class)
                .putExtra("url", "http://127.0.0.1:8080/Other/"));
        String loaded = shadowOf(controller.get().webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:8080/Other/?session="));
    }

    private static ActivityController<MutualMarketWebActivity> openMutualMarket() {
        // A bare Activity serves as the home screen that starts the page.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ResourceLinkRouter.handleHomeIconClick(home, "MutualMarket", "http://127.0.0.1:8080/MutualMarket/", "", "");
        Intent mutual = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returning the controller rather than the activity lets a test send it a new intent
        // later.
        return Robolectric.buildActivity(MutualMarketWebActivity.class, mutual).setup();
    }
}
