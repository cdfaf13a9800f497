/*
 * Opens the personal centre against MarketStandInServer and checks that its promotions row shows
 * the newest promotion as news. It then opens the promotions page and pages through it by calling
 * the list's scroll callbacks directly. No log-in is done. Once the list has been seen, the centre
 * is paused and resumed so its resume path runs again, and the news label must then be hidden.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;

/**
 * The promotions page, as the personal centre's promotions row opens it: five promotions a page,
 * the next page when the list is scrolled to its end, then "no more". Once seen, the centre no longer shows the newest promotion as news.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalActiveActivityTest {

    @Test
    public void listsThePromotionsAPageAtATime() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            BaseRouteConfig.startPersonalActivity();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ActivityController<PersonalActivity> centre = Robolectric.buildActivity(PersonalActivity.class, open).setup();
            TextView news = centre.get().findViewById(R.id.tv_msg);
            // The wait is on the label's visibility, so its text is read only once the centre has
            // filled it.
            idleUntil(() -> news.getVisibility() == View.VISIBLE);
            assertEquals("New-year quote upgrade: Level 2 for one month", news.getText().toString());

            centre.get().findViewById(R.id.rl_active).performClick();
            Intent active = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PersonalActiveActivity page = Robolectric.buildActivity(PersonalActiveActivity.class, active).setup().get();
            // totalPages is read from the page's field, not counted from the rows.
            idleUntil(() -> page.adapter.getCount() == 5);
            assertEquals(5, page.adapter.getCount());
            assertEquals(2, page.totalPages);

            scrollToEnd(page);
            // The second page holds two promotions and is added to the first, so the count grows
            // from 5 to 7 rather than being replaced.
            idleUntil(() -> page.adapter.getCount() == 7);
            assertEquals(7, page.adapter.getCount());
            scrollToEnd(page);
            // No idle happens between the scroll and this check, so the toast has to be shown
            // inside the scroll callbacks.
            assertEquals("No more promotions", ShadowToast.getTextOfLatestToast());

            centre.pause().resume();
            idleUntil(() -> news.getVisibility() == View.GONE);
            assertEquals(View.GONE, news.getVisibility());
        } finally {
            server.stop();
        }
    }

    /**
     * Reports the list as scrolled to its end, with first visible 0 and visible count equal to
     * total count, then an idle scroll state. For 5 rows that is onScroll(list, 0, 5, 5) followed
     * by SCROLL_STATE_IDLE.
     */
    private static void scrollToEnd(PersonalActiveActivity page) {
        AbsListView list = page.swipeListView;
        int total = list.getAdapter().getCount();
        page.refreshListView.onScroll(list, 0, total, total);
        page.refreshListView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
