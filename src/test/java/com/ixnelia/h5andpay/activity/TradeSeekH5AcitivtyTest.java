/*
 * Robolectric tests of the TradeGPT web page. The first test follows the app's path: it logs a
 * user in through JYB_User, opens the search screen through BaseRouteService, clicks its TradeGPT
 * bar and builds the page from the started intent; openPage instead starts the page directly
 * through intentNewActivity. The page's "jybapp" bridge is reached by reflection, and its calls
 * are checked through the intents they start or the toast they show.
 */
package com.ixnelia.h5andpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.search.activity.MainSearchActivity;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The TradeGPT page as the search screen's TradeGPT bar opens it for a logged-in user: the web
 * page's address carries the user's parameters; the page's bridge opens a stock's page, and its
 * voice input (no speech engine here) tells that it heard nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeSeekH5AcitivtyTest {

    @Test
    public void openedFromSearchLoadsThePageForTheUserAndRunsItsBridge() throws Exception {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        user.setString("session", "s-1001");
        BaseRouteService.MainSearchActivityStartActivity(RuntimeEnvironment.getApplication(), 0, 2);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class, open).setup().get();
        // tradeGPTfoot is read as a field of the search activity; clicking it must start the next
        // activity.
        search.tradeGPTfoot.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the TradeGPT bar opens a page", next);
        assertEquals(TradeSeekH5Acitivty.class.getName(), next.getComponent().getClassName());

        TradeSeekH5Acitivty page = Robolectric.buildActivity(TradeSeekH5Acitivty.class, next).setup().get();
        WebView web = page.findViewById(com.ixnelia.module_h5andpay.R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // Both values are the ones stored in JYB_User above; uid must be the first parameter, and
        // the "&" after each value keeps a longer value such as uid=10010 from matching.
        assertTrue(url, url.contains("tradeGPT/?uid=1001&") && url.contains("&session=s-1001&"));

        // The bridge's type isn't named here, so its methods are looked up by name; a renamed
        // method fails the test with NoSuchMethodException.
        Object bridge = shadowOf(web).getJavascriptInterface("jybapp");
        bridge.getClass().getMethod("tgStockDetail", String.class)
                .invoke(bridge, "{\"stock_code\":\"E00700\",\"stock_name\":\"Tencent Holdings\",\"market_type\":\"4\"}");
        // The stock page may be started from the activity or from the application context, so the
        // activity's queue is read first and the application's second.
        Intent stock = shadowOf(page).getNextStartedActivity();
        if (stock == null) stock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the bridge opens the stock", stock);
        assertEquals(StockDetailsViewPagerActivity.class.getName(), stock.getComponent().getClassName());

        // startVoice then endVoiec, with no speech engine under Robolectric, ends with no
        // recognized speech.
        bridge.getClass().getMethod("startVoice").invoke(bridge);
        bridge.getClass().getMethod("endVoiec").invoke(bridge);
        // The toast is posted to the main looper, so it only shows once the looper has run its
        // queued tasks.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast must be exactly the page's wei_jian_ce_dao_yuyin string.
        assertEquals(page.getString(com.ixnelia.module_h5andpay.R.string.wei_jian_ce_dao_yuyin), ShadowToast.getTextOfLatestToast());
    }

    /** The page opens another site's page through its bridge: that page loads without the user's parameters. */
    @Test
    public void anotherSitesPageLoadsWithoutTheUsersParameters() throws Exception {
        WebView web = openPage().findViewById(com.ixnelia.module_h5andpay.R.id.webview);
        Object bridge = shadowOf(web).getJavascriptInterface("jybapp");
        // openNewVipWeb reads the address from the JSON "url" field and starts a second
        // TradeSeekH5Acitivty with it.
        bridge.getClass().getMethod("openNewVipWeb", String.class).invoke(bridge, "{\"url\":\"https://example.org/x\"}");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TradeSeekH5Acitivty other = Robolectric.buildActivity(TradeSeekH5Acitivty.class, next).setup().get();
        // Exact equality shows no user parameters were added to another site's address.
        assertEquals("https://example.org/x", shadowOf((WebView) other.findViewById(com.ixnelia.module_h5andpay.R.id.webview)).getLastLoadedUrl());
    }

    /** A link to another site opens outside the app instead of in the page's web view. */
    @Test
    public void aLinkToAnotherSiteOpensOutsideTheApp() {
        WebView web = openPage().findViewById(com.ixnelia.module_h5andpay.R.id.webview);
        // Compatibility mode lets an https page load some http content, such as images, that the
        // never-allow mode blocks.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        // A true return means the web view does not load the link itself; an ACTION_VIEW intent is
        // started instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/x"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/x", opened.getDataString());
    }

    private static TradeSeekH5Acitivty openPage() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        // intentNewActivity is reached through the Kotlin companion object; it starts the page
        // with the given address, and the test captures that intent next.
        TradeSeekH5Acitivty.Companion.intentNewActivity(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080/tradeGPT/");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(TradeSeekH5Acitivty.class, open).setup().get();
    }
}
