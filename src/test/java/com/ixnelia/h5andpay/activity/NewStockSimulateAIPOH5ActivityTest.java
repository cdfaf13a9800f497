/*
 * Follows the simulated-AIPO page from the two places that open it: a web page's JavaScript bridge
 * and the personal centre's coupons entry. In each case it checks the address the page's WebView
 * loads. From the open page, the test calls the page's own bridge to reach the forecast page and
 * the margin route. It reads each started intent from the application shadow in turn. logIn writes
 * the non-anonymous state and uid 1001 that appear in the loaded addresses.
 */
package com.ixnelia.h5andpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.personalandmessage.activity.PersonalActivity;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The simulated-AIPO page, as a web page's "openSowmis" call opens it: it loads the address with
 * the user's parameters; its "goForecast" call opens the subscription page and "goToMargin" the
 * margin page on the H5 server. The
 * personal centre's "my coupons" opens it on the coupons page (through the H5 router).
 */
@RunWith(RobolectricTestRunner.class)
public class NewStockSimulateAIPOH5ActivityTest {

    @Test
    public void opensFromAWebPageAndGoesOnToTheForecastAndMarginPages() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        logIn();
        // startWebViewActivity opens the generic WebViewActivity. The openSowmis call on its
        // jybapp bridge is what starts the AIPO page.
        BaseRouteConfig.startWebViewActivity("http://127.0.0.1:8080/ipo/index.html", "IPO");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        ((WebViewActivity.JsBridge) shadowOf(web.webView).getJavascriptInterface("jybapp"))
                .openSowmis("{\"url\":\"http://127.0.0.1:8080/sowmis/\"}");

        Intent aipo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewStockSimulateAIPOH5Activity.class.getName(), aipo.getComponent().getClassName());
        NewStockSimulateAIPOH5Activity page = Robolectric.buildActivity(NewStockSimulateAIPOH5Activity.class, aipo).setup().get();
        String loaded = shadowOf(page.binding.d).getLastLoadedUrl();
        // The JSON's url becomes the AIPO page's address, with uid first in its query and
        // MarginReserved false.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:8080/sowmis/?uid=") && loaded.contains("&MarginReserved=false"));

        NewStockSimulateAIPOH5Activity.JsBridge bridge = (NewStockSimulateAIPOH5Activity.JsBridge) shadowOf(page.binding.d).getJavascriptInterface("jybapp");
        // goForecast starts NewStockAIPOWebActicity on the given address, and that page's query
        // begins with uid and org.
        bridge.goForecast("{\"url\":\"http://127.0.0.1:8080/AIPO/forecast/\"}");
        Intent forecast = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewStockAIPOWebActicity forecastPage = Robolectric.buildActivity(NewStockAIPOWebActicity.class, forecast).setup().get();
        loaded = shadowOf(forecastPage.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:8080/AIPO/forecast/?uid=1001&org="));

        // goToMargin takes no arguments. It starts a page on the H5 server's newStockMargin path
        // and finishes the AIPO page.
        bridge.goToMargin();
        Intent margin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String h5 = ServerManager.getInstance().getFinalCouldH5Server();
        // The expected url joins the H5 server and the path with exactly one slash. A server
        // ending in a slash gets only the path appended; any other server gets a slash first.
        assertEquals((h5.endsWith("/") ? h5 : h5 + "/") + "newStockMargin", margin.getStringExtra("url"));
        // isFinishing shows that the AIPO page closed itself after starting the margin page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void personalCentreOpensTheCoupons() {
        // As in the first test, the restart flag is cleared before any activity is built.
        MarketApplication.flag_is_app_restart = 0;
        logIn();
        BaseRouteConfig.startPersonalActivity();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PersonalActivity me = Robolectric.buildActivity(PersonalActivity.class, open).setup().get();
        // The click on couponse goes through the H5 router and opens this page.
        me.findViewById(com.example.personalandmessage.R.id.couponse).performClick();

        Intent coupons = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewStockSimulateAIPOH5Activity page = Robolectric.buildActivity(NewStockSimulateAIPOH5Activity.class, coupons).setup().get();
        String loaded = shadowOf(page.binding.d).getLastLoadedUrl();
        // The coupons address is the H5 server plus MyCoupons, with uid first in its query.
        assertTrue(loaded, loaded.startsWith(ServerManager.getInstance().getFinalCouldH5Server() + "/MyCoupons/?uid=1001&"));
    }

    @Test
    public void aTagLinkWithoutTagDataIsTakenByThePage() {
        MarketApplication.flag_is_app_restart = 0;
        logIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewStockSimulateAIPOH5Activity.class)
                .putExtra("url", "http://127.0.0.1:8080/sowmis/");
        NewStockSimulateAIPOH5Activity page = Robolectric.buildActivity(NewStockSimulateAIPOH5Activity.class, open).setup().get();
        // A ShowTag link with nothing after it is still consumed by the client rather than loaded.
        assertTrue(shadowOf(page.binding.d).getWebViewClient().shouldOverrideUrlLoading(page.binding.d, "meltero://ShowTag"));
    }

    /**
     * All three tests share this login: each page reads the login state and uid here when it
     * builds its address.
     */
    private static void logIn() {
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
    }
}
