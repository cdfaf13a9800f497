/*
 * Sets up the main activity, then asks the trade router to open the account-opening page with a
 * link in a bundle, and builds the intent it starts into a running page. The test checks the
 * intent's target class, the URL the page's web view last loaded, and that the page's back button
 * finishes it.
 */
package com.velverio.market.module.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.utils.AccountUtils;
import com.fennoto.module.tradefunction.R;
import com.fennoto.module.tradefunction.activity.CommOpenAccountWebViewActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ServiceLocator;

/**
 * The account-opening web page, opened as the home page's H5 banner opens it (the trade router's
 * startOpenAccountWebActivity with the link): the page loads the link in its web view, and its back
 * button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountPageTest {

    @Test
    public void theOpenAccountLinkLoadsInThePage() {
        // No server is started here: the shadow web view records the URL given to loadUrl without
        // fetching anything.
        Robolectric.buildActivity(MainTabActivity.class).setup();
        String link = "https://open.example.com/account?lang=chs&openaccttype=0";
        Bundle data = new Bundle();
        // The link travels under the 'url' key, and the page must load exactly this string.
        data.putString("url", link);
        ServiceLocator.getInstance().getService(IBTradeRouter.class).startOpenAccountWebActivity(AccountUtils.getBrokerKey(), data);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the account-opening page is started", started);
        assertEquals(CommOpenAccountWebViewActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric does not launch started activities, so the recorded intent is built into the
        // page by hand.
        ActivityController<CommOpenAccountWebViewActivity> controller =
                Robolectric.buildActivity(CommOpenAccountWebViewActivity.class, started).setup();
        CommOpenAccountWebViewActivity page = controller.get();
        WebView web = page.findViewById(R.id.wb_open2);
        // getLastLoadedUrl is the shadow's record of the last loadUrl call made on the web view.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        page.findViewById(R.id.ib_back).performClick();
        // isFinishing is true once the page has called finish, which is what the back button must
        // do.
        assertTrue("back closes the page", page.isFinishing());
    }
}
