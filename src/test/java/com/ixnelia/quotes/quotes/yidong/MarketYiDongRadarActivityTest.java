/*
 * Puts two market-wide moves in the RDS server, logs the socket in through the splash, and starts
 * the radar page the way intentMe does from another activity. It then polls the page's list until
 * one row's text appears. Each poll measures and lays out the list and joins its non-empty
 * TextViews in view-tree order as [text] pieces, so order checks work on one string. The test
 * checks that RadarMarketData was requested, the order and shown times of the two moves, and that
 * the adapter holds exactly two items.
 */
package com.ixnelia.quotes.quotes.yidong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.yidong.ui.MarketYiDongRadarActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;

/**
 * The move radar as the Hong Kong page's radar panel opens it (MarketYiDongRadarActivity.intentMe):
 * its first page lists the market-wide moves that the market socket holds (RadarMarketData), the
 * newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketYiDongRadarActivityTest {

    @Test
    public void listsTheMarketMovesNewestFirst() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // The last argument reads as HHMMSS: 100512 shows as 10:05 and 101030 below shows as
            // 10:10. So the move added second is the newer one and must be listed first.
            server.holdRadarMove("E00700", "Tencent Holdings", 5, 2, 388.0, 200_000L, 100512);
            server.holdRadarMove("E00005", "HSBC Holdings", 1, 1, 63.8, 500_000L, 101030);
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // Polls the login as WarrantPages.waitFor does, but with no failing assert here, so a
            // login timeout shows up later as missing rows.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // A plain activity is enough as the caller, since only the intent it records is used.
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MarketYiDongRadarActivity.intentMe(from);
            Intent next = shadowOf(from).getNextStartedActivity();
            assertNotNull(next);
            MarketYiDongRadarActivity screen = Robolectric.buildActivity(MarketYiDongRadarActivity.class, next).setup().visible().get();
            String rows = "";
            // The list is looked up again on each pass, since it or its adapter may not exist yet.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !rows.contains("Tencent Holdings"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                RecyclerView list = screen.findViewById(R.id.yidong_recycler_view);
                if (list != null && list.getAdapter() != null) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 2000);
                    StringBuilder out = new StringBuilder();
                    collect(list, out);
                    rows = out.toString();
                }
            }
            System.out.println("Radar rows: " + rows);
            assertTrue(server.quoteRequests().contains("RadarMarketData"));
            // Both indexes are of bracketed names, so a name missing from rows gives -1 and fails
            // the first condition.
            int hsbc = rows.indexOf("[HSBC Holdings]"), tencent = rows.indexOf("[Tencent Holdings]");
            assertTrue(rows, hsbc >= 0 && hsbc < tencent);
            // HSBC: a big sell order at 10:10; Tencent: a big buy deal at 10:05
            assertTrue(rows, rows.startsWith("[10:10] [HSBC Holdings]") && rows.contains("[10:05] [Tencent Holdings]"));
            assertEquals(2, ((RecyclerView) screen.findViewById(R.id.yidong_recycler_view)).getAdapter().getItemCount());
        } finally {
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /**
     * Works depth-first, so a view's own text comes before its children's. Rows therefore appear
     * in layout order, with each time ahead of its name.
     */
    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
