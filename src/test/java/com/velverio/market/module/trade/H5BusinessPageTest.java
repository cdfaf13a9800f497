/*
 * Opens the common H5 business page through the Menu_toCommH5 menu click, with a url and title
 * set, builds the started activity and waits for its WebView to load a link. The loaded link is
 * parsed to check that it starts with the menu url and carries the account, the token the trade
 * socket server holds for that account, and the authType value.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.activity.CommH5BusinessActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * The trade H5 business page, opened after a trade log-in by a common H5 trade function (toCommH5)
 * as the function icons open it: the page asks the trade server for a token and loads the
 * business link signed with it.
 */
@RunWith(RobolectricTestRunner.class)
public class H5BusinessPageTest {

    @Test
    public void theBusinessLinkLoadsWithTheTradeToken() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toCommH5;
            // The url set here is the prefix the loaded link is checked against.
            menu.url = "https://h5.example.com/business/statement";
            menu.title = "Statements";
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the H5 business page is started", started);
            // setup() runs create, start and resume. The load is checked without making the page
            // visible.
            CommH5BusinessActivity page = Robolectric.buildActivity(CommH5BusinessActivity.class, started).setup().get();
            WebView web = page.findViewById(R.id.webview);
            // The shadow WebView records loadUrl calls, and getLastLoadedUrl stays null until the
            // page makes one, so that is the wait condition.
            waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
            Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
            assertTrue(loaded.toString().startsWith(menu.url));
            assertEquals("80001234", loaded.getQueryParameter("account"));
            // The session value is compared with what the trade server issued for this account, so
            // a token from any other source fails.
            assertEquals(trade.tokenOf("80001234"), loaded.getQueryParameter("session"));
            assertEquals("CommGenToken", loaded.getQueryParameter("authType"));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
