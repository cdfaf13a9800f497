/*
 * Marks the user as logged in through stored preferences, with no server involved. It starts
 * NewStockSimulateAIPOH5Activity from a plain host activity and calls mySubscriptions on the
 * JavaScript interface registered as "jybapp". That call must start MySubscriptionsActivity, whose
 * entry button must start the web activity again, with a url extra built from the cloud H5 server
 * setting.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.h5andpay.activity.NewStockSimulateAIPOH5Activity;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user's subscriptions, as a web page's "my subscriptions" opens them for a logged-in user;
 * the page's entry button goes on to the secretary's web page on the cloud H5 server.
 */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionsActivityTest {

    @Test
    public void opensFromTheWebPageAndGoesOnToTheSecretary() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        // Setting loginstate to US_NON_ANONYMOUS and storing a uid stand in for a real login, so
        // no request is made.
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");

        // The plain Activity only serves to record the intent that the route call starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseRouteService.NewStockSimulateAIPOH5ActivityIntentMe(host, "http://127.0.0.1:8080/sowmis/");
        Intent web = shadowOf(host).getNextStartedActivity();
        NewStockSimulateAIPOH5Activity page = Robolectric.buildActivity(NewStockSimulateAIPOH5Activity.class, web).setup().get();
        ((NewStockSimulateAIPOH5Activity.JsBridge) shadowOf(page.binding.d).getJavascriptInterface("jybapp")).mySubscriptions();

        // The bridge starts the page through the application context, so the intent is read from
        // the application's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MySubscriptionsActivity.class.getName(), open.getComponent().getClassName());
        MySubscriptionsActivity subscriptions = Robolectric.buildActivity(MySubscriptionsActivity.class, open).setup().visible().get();
        subscriptions.findViewById(com.example.personalandmessage.R.id.tv_sub_button).performClick();

        Intent secretary = shadowOf(subscriptions).getNextStartedActivity();
        assertEquals(NewStockSimulateAIPOH5Activity.class.getName(), secretary.getComponent().getClassName());
        // The expected url is built from getCouldH5Server at assert time, so the test follows
        // whatever that setting holds, with "/NewSecretary/?hideNavBar=1" appended.
        assertEquals(ServerManager.getInstance().getCouldH5Server() + "/NewSecretary/?hideNavBar=1", secretary.getStringExtra("url"));
    }
}
