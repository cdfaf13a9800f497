/*
 * Opens the market-data services page, either through the personal centre or directly by intent,
 * and checks the pay-server addresses its WebView loads. Every test first clears
 * MarketApplication.flag_is_app_restart. Tests that need the uid in the address log the user in
 * through JYB_User. The follow-up records and help pages are built from the intents the first page
 * starts. The secretary tests pass a url extra flagged with jumpFormDaXinXiaoMiShuH5 to see how
 * parameters are added to an outside address. One test feeds the WebViewClient a need-login link.
 */
package com.ixnelia.h5andpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.personalandmessage.activity.PersonalActivity;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The market-data services, as the personal centre's "quote services" opens them for a logged-in
 * user: the pay server's services page for the user; "Records" opens the purchase records; the
 * help icon opens the pay server's help page for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAddValueServiceActivityTest {

    @Test
    public void opensTheServicesThenTheRecords() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        // startPersonalActivity starts the personal centre through the application, so its intent
        // is read from the application shadow.
        BaseRouteConfig.startPersonalActivity();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PersonalActivity me = Robolectric.buildActivity(PersonalActivity.class, open).setup().get();
        // The click on rlHQFW is what starts MyAddValueServiceActivity.
        me.findViewById(com.example.personalandmessage.R.id.rlHQFW).performClick();

        Intent services = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyAddValueServiceActivity.class.getName(), services.getComponent().getClassName());
        MyAddValueServiceActivity page = Robolectric.buildActivity(MyAddValueServiceActivity.class, services).setup().get();
        // The pay server is read from ServerManager, so the prefix check follows whichever server
        // is configured.
        String pay = ServerManager.getInstance().getPayServer();
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        // The uid and the payment flag in the query both come from the user state set above.
        assertTrue(loaded, loaded.startsWith(pay + "/Order/Service?") && loaded.contains("uid=1001") && loaded.contains("wechatPay=false"));

        // trade_query opens a second instance of the same activity, this time on the records page.
        page.trade_query.performClick();
        Intent records = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyAddValueServiceActivity recordsPage = Robolectric.buildActivity(MyAddValueServiceActivity.class, records).setup().get();
        loaded = shadowOf(recordsPage.webView).getLastLoadedUrl();
        // The records address must end with page 1 and page size 10 as its last two parameters.
        assertTrue(loaded, loaded.startsWith(pay + "/Order/Records?") && loaded.endsWith("&PageIndex=1&PageSize=10"));
    }

    /** The new-stock secretary opens a pay page whose address has no query; the parameters form one. */
    @Test
    public void theSecretarysPayPageGetsAQuery() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyAddValueServiceActivity.class)
                .putExtra("jumpFormDaXinXiaoMiShuH5", true).putExtra("url", "http://127.0.0.1:8080/NewSecretary/pay");
        // The page is built straight from an intent; no login state is set in this test.
        MyAddValueServiceActivity page = Robolectric.buildActivity(MyAddValueServiceActivity.class, open).setup().get();
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        // The address has no query of its own, so the parameters follow a single question mark.
        // Equal first and last positions of '?' prove that no second one was added.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:8080/NewSecretary/pay?wechatPay=") && loaded.indexOf('?') == loaded.lastIndexOf('?'));
    }

    @Test
    public void theHelpIconOpensThePayHelp() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        MyAddValueServiceActivity page = Robolectric.buildActivity(MyAddValueServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAddValueServiceActivity.class)).setup().get();
        // The help icon starts its page from the activity itself, so this intent is read from the
        // page's shadow, not the application's.
        page.findViewById(com.ixnelia.module_h5andpay.R.id.help_icon).performClick();

        Intent help = shadowOf(page).getNextStartedActivity();
        assertEquals(PayHelpActivity.class.getName(), help.getComponent().getClassName());
        PayHelpActivity helpPage = Robolectric.buildActivity(PayHelpActivity.class, help).setup().get();
        // The help page's WebView is found by its help_web id.
        String loaded = shadowOf((android.webkit.WebView) helpPage.findViewById(com.ixnelia.module_h5andpay.R.id.help_web)).getLastLoadedUrl();
        String pay = ServerManager.getInstance().getPayServer();
        assertTrue(loaded, loaded.startsWith(pay + "/OtherInterface/Helper?") && loaded.contains("uid=1001"));
    }

    /** The secretary opens a pay page on another site: it loads without the user's session. */
    @Test
    public void aPayPageOfAnotherSiteGetsNoSession() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyAddValueServiceActivity.class)
                .putExtra("jumpFormDaXinXiaoMiShuH5", true).putExtra("url", "https://example.org/pay");
        MyAddValueServiceActivity page = Robolectric.buildActivity(MyAddValueServiceActivity.class, open).setup().get();
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        // The parameters are still appended, but the session is left off for another site.
        assertTrue(loaded, loaded.startsWith("https://example.org/pay?wechatPay=") && !loaded.contains("session="));
    }

    /** A need-login link without its data is taken by the page. */
    @Test
    public void aNeedLoginLinkWithoutDataIsTakenByThePage() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        MyAddValueServiceActivity page = Robolectric.buildActivity(MyAddValueServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAddValueServiceActivity.class)).setup().get();
        // true means the client consumed the need-login link with its empty query instead of
        // letting the WebView load it.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "meltero://NeedLogin?"));
    }
}
