/*
 * Checks SHChangeActivity, the list of a stock's shareholding changes, against the HTTP server.
 * The first test holds 25 changes, opens the screen through BaseRouteService and waits for the
 * first page of 20, then calls pullToLoadMore and waits for all 25. The second test clears the
 * static stockCode before building the screen, so it must load using the code carried in the
 * intent. Rows are read by asking listHelper for a view at a position, and waitForRows polls its
 * count.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.ixnelia.quotes.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * A stock's shareholding changes as the profile tab's "more" opens them
 * (BaseRouteService.SHChangeActivityStartActivity): the first 20 changes the stand-in holds, the
 * rest after a pull for more.
 */
@RunWith(RobolectricTestRunner.class)
public class SHChangeActivityTest {

    @Test
    public void listsTheChangesAPageAtATime() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            for (int i = 1; i <= 25; i++) {
                // Holder i gets the amount i followed by "00K", and a day zero-padded to two
                // digits. So row 0 is expected to read "Increase 100K", and the last held change
                // is the one with day 25.
                server.holdHoldingChange("E00700", "Holder " + i, "Increase", i + "00K", "2024-07-" + (i < 10 ? "0" + i : i));
            }
            BaseRouteService.SHChangeActivityStartActivity(RuntimeEnvironment.getApplication(), "E00700");
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // setup() runs the lifecycle, which starts the first page request; rows arrive through
            // the main looper that waitForRows idles.
            SHChangeActivity screen = Robolectric.buildActivity(SHChangeActivity.class, started).setup().get();
            waitForRows(screen, 20);
            // A fresh FrameLayout parent and a null convertView make listHelper inflate a new row
            // for position 0.
            View first = screen.listHelper.getView(0, null, new FrameLayout(screen));
            assertEquals("Holder 1", ((TextView) first.findViewById(R.id.gudo_name_tv)).getText().toString());
            assertEquals("Increase 100K", ((TextView) first.findViewById(R.id.change_sum_tv)).getText().toString());

            // This asks for the next page; the count should grow from 20 to 25 because five
            // changes remain.
            screen.pullToLoadMore(null);
            waitForRows(screen, 25);
            // Position 24 is the last row; its date text is compared with the date held for holder
            // 25.
            View last = screen.listHelper.getView(24, null, new FrameLayout(screen));
            assertEquals("2024-07-25", ((TextView) last.findViewById(R.id.date_tv)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRecreatedScreenStillLoadsItsStock() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            for (int i = 1; i <= 3; i++) {
                server.holdHoldingChange("E00005", "Holder " + i, "Increase", i + "00K", "2024-08-0" + i);
            }
            BaseRouteService.SHChangeActivityStartActivity(Robolectric.buildActivity(Activity.class).setup().get(), "E00005");
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            SHChangeActivity.stockCode = null; // a new process keeps the intent, not the static field
            // The screen is built from the intent taken before stockCode was cleared, so the rows
            // can load only if the code is read from that intent.
            SHChangeActivity screen = Robolectric.buildActivity(SHChangeActivity.class, started).setup().get();
            waitForRows(screen, 3);
        } finally {
            server.stop();
        }
    }

    private static void waitForRows(SHChangeActivity screen, int rows) throws Exception {
        // Each pass sleeps so the HTTP reply can arrive on its thread, then idles the main looper
        // for 100 ms so the posted result reaches listHelper. The final assertEquals requires the
        // exact count.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && screen.listHelper.getCount() < rows; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(rows, screen.listHelper.getCount());
    }
}
