package com.ixnelia.h5andpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The simulated-AIPO page, as a web page's "openSowmis" call opens it: it loads the address with
 * the user's parameters; its own "goToMargin" call opens the margin page on the H5 server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStockSimulateAIPOH5ActivityTest {

    @Test
    public void opensFromAWebPageAndGoesOnToTheMarginPage() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        BaseRouteConfig.startWebViewActivity("http://127.0.0.1:8080/ipo/index.html", "IPO");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        ((WebViewActivity.JsBridge) shadowOf(web.webView).getJavascriptInterface("jybapp"))
                .openSowmis("{\"url\":\"http://127.0.0.1:8080/sowmis/\"}");

        Intent aipo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewStockSimulateAIPOH5Activity.class.getName(), aipo.getComponent().getClassName());
        NewStockSimulateAIPOH5Activity page = Robolectric.buildActivity(NewStockSimulateAIPOH5Activity.class, aipo).setup().get();
        String loaded = shadowOf(page.binding.d).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:8080/sowmis/?uid=") && loaded.contains("&MarginReserved=false"));

        ((NewStockSimulateAIPOH5Activity.JsBridge) shadowOf(page.binding.d).getJavascriptInterface("jybapp")).goToMargin();
        Intent margin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String h5 = ServerManager.getInstance().getFinalCouldH5Server();
        assertEquals((h5.endsWith("/") ? h5 : h5 + "/") + "newStockMargin", margin.getStringExtra("url"));
        assertTrue(page.isFinishing());
    }
}
