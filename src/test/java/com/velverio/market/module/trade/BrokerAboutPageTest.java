/*
 * Walks from the main tabs through the trade centre and settings to the broker's about page. It
 * checks the page's title, name, version and hidden update row, then taps the logo to reach the
 * build toast. next builds each page from its recorded intent and skips starts of other classes.
 * row and find locate a RecyclerView row by any text inside it.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.system.AppHelper;
import com.fennoto.module.personalcenter.activity.CommBrokerAboutActivity;
import com.fennoto.module.personalcenter.activity.CommBrokerPersonalActivity;
import com.fennoto.module.tradeassets.CommTradeAccountFragment;
import com.ixnelia.personalandmessage.activity.SettingActivity;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The broker's about page: the trade centre's "Settings" row opens the settings, whose "About" row
 * (this broker's, through CSS_AppConfigProvider) opens CommBrokerAboutActivity with the broker's
 * name and the app's version under its title; the logo's seventh tap in a row shows the build.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerAboutPageTest {

    /**
     * Robolectric's application for this test, used to read recorded intents, strings and the
     * app's build values.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theSettingsAboutRowShowsTheBrokersNameAndVersion() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MarketApplication.flag_is_app_restart = 0; // the splash screen has run
            MainTabActivity main = TradeTestLogIn.logIn("80001234", "trade123");
            // Each tab tap is followed by a second of idle time so the tab's fragments can attach
            // before they are looked up.
            main.findViewById(com.velverio.market.R.id.ll_home).performClick();
            idle(1);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(1);
            CommTradeAccountFragment assets = null;
            // The trade tab's fragment is found by the tag "trade", and its children are scanned
            // for the account fragment. The last match wins; if none matches, assets stays null
            // and the click below throws a NullPointerException.
            for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("trade").getChildFragmentManager().getFragments()) {
                if (f instanceof CommTradeAccountFragment) assets = (CommTradeAccountFragment) f;
            }
            assets.getView().findViewById(com.fennoto.module.tradeassets.R.id.ib_center).performClick();
            CommBrokerPersonalActivity centre = Robolectric.buildActivity(CommBrokerPersonalActivity.class,
                    next(CommBrokerPersonalActivity.class)).setup().visible().get();
            idle(0.5);
            RecyclerView list = centre.binding.recyclerView;
            // The centre's list is laid out at a fixed 1080 by 4000 pixels so its rows exist as
            // child views for row to search.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            row(list, "Settings").performClick();

            // The settings page is created but not made visible, and its about row is clicked
            // directly.
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next(SettingActivity.class)).setup().get();
            settings.findViewById(com.example.personalandmessage.R.id.rl_about_broker).performClick();
            CommBrokerAboutActivity about = Robolectric.buildActivity(CommBrokerAboutActivity.class,
                    next(CommBrokerAboutActivity.class)).setup().visible().get();
            assertEquals("About Market", about.mTvTitleBarTitle.getText().toString());
            assertEquals(app.getString(com.fennoto.css.R.string.css_broker_name), about.binding.tvName.getText().toString());
            assertEquals("V1.0.0", about.binding.tvDesc.getText().toString());
            assertEquals(View.GONE, about.binding.rlItem.getVisibility()); // this broker offers no update check

            // the logo's seventh tap in a row shows the build: channel, version code, build time
            int toasts = ShadowToast.shownToastCount();
            // Six taps must show no toast and the seventh shows the build text, so a change in the
            // tap count fails one of the two checks.
            for (int i = 0; i < 6; i++) about.binding.ivLogo.performClick();
            assertEquals(toasts, ShadowToast.shownToastCount());
            about.binding.ivLogo.performClick();
            // The expected text is rebuilt from AppHelper: the channel and version code joined
            // directly, then a colon and the build time.
            assertEquals(AppHelper.getUmengChannel(app) + AppHelper.getAppVersionCode(app) + ":" + AppHelper.getBuildTime(app),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /** The next activity started of that class (routes start others on the way, such as the log-in's pages). */
    private Intent next(Class<?> page) {
        // Drains the recorded starts in order, discarding those of other classes, until one for
        // page is found. The discarded intents are gone for later calls, and the loop fails once
        // the recorded starts run out.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (i.getComponent() != null && page.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(page.getSimpleName() + " was not started");
    }

    /**
     * Returns the first child row holding a TextView that shows exactly name, or fails. Only rows
     * already laid out as children are searched.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Depth-first test for any TextView showing exactly text in the view or its descendants.
     */
    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
