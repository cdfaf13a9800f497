/*
 * Logs in, navigates by router path to the trade password page, taps the info icon on its second
 * settings row, and checks the web page that tap starts. The activities are built from intents
 * that nextStarted takes from the application's shadow. The test then checks the URL last loaded
 * into the WebView and the page's title.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.fennoto.module.tradebase.activity.CommWebViewActivity;
import com.fennoto.module.tradesettings.CommTradePasswordActivity;
import com.fennoto.module.tradesettings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.RouterUtils;

/**
 * The trade part's web page: on the trade password page the fingerprint row's info icon opens the
 * biometric agreement (CommWebViewActivity at /tradebase/CommWebViewActivity), which loads the
 * agreement's address with the title the row gives.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeWebPageTest {

    @Test
    public void fingerprintInfoOpensTheAgreement() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            logIn("80001234", "trade123");
            // logIn cleared the earlier started activities, so the intent nextStarted reads next
            // is the one this navigation started.
            RouterUtils.navigate("/tradeSettings/CommTradePasswordActivity");
            CommTradePasswordActivity password = Robolectric.buildActivity(CommTradePasswordActivity.class,
                    nextStarted()).setup().visible().get();
            idle(0.5);
            ListView rows = password.findViewById(R.id.lv_settings);
            // Row 1 is the ListView's second laid-out row; its info icon must be visible before it
            // is tapped.
            View info = rows.getChildAt(1).findViewById(R.id.iv_setting_info);
            assertEquals(View.VISIBLE, info.getVisibility());
            info.performClick();

            CommWebViewActivity page = Robolectric.buildActivity(CommWebViewActivity.class, nextStarted()).setup().visible().get();
            idle(0.3);
            WebView web = page.binding.webView;
            // The WebView's shadow records the URL of the last load call, which is what this
            // assertion compares.
            assertEquals("http://127.0.0.1:8080/css/biometric?lang=eng", shadowOf(web).getLastLoadedUrl());
            assertEquals("Biometric authentication terms", page.title);
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Takes the oldest pending started intent and fails the test with "a page is started" when
     * there is none.
     */
    private static Intent nextStarted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a page is started", started);
        return started;
    }
}
