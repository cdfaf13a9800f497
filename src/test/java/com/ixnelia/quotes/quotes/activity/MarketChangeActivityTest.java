/*
 * Checks the shareholding-change screen for a logged-in user. Login state, uid and session are
 * written to JYB_User preferences, the screen is launched, and its rows are compared three times:
 * the one-day range, the five-day tab, and the order turned by the change title. await polls the
 * looper until the visible rows equal the expected strings in order, and rows lays the list out
 * and reads three bound text fields from each child.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.databinding.MarketChangeItemBinding;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The connect shareholding changes of southbound Shanghai (launch as the changes card's "more"
 * does, for a logged-in user): the rows come by the change over one day, largest first; the
 * 5-day range asks again and shows the changes over five days; the change title turns the order
 * over.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketChangeActivityTest {

    @Test
    public void listsChangesByRangeAndTurnsTheOrder() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // These preference values make the screen treat the user as logged in; they must be
            // written before launch, because the screen reads them when it asks for data.
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            user.setString("uid", "1001");
            user.setString("session", "s-1001");
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MarketChangeActivity.launch(from, 2, false, 3);
            // The started intent is read from the application's shadow, which records starts from
            // any context.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            MarketChangeActivity page = Robolectric.buildActivity(MarketChangeActivity.class, next).setup().visible().get();
            RecyclerView list = page.binding.recyclerView;

            // The one-day changes are +0.045, +0.021 and -0.013, so the rows run by change with
            // the largest first.
            await(list, "HSBC Holdings +0.045% 9.825%", "Tencent +0.021% 8.491%", "China Mobile -0.013% 6.253%");
            assertEquals("2026/12/14", page.binding.updateDate.getText().toString());

            // The five-day tab triggers a new request. The holding before the range changes with
            // the range, yet the current holding is the same: 9.825 + 0.045 = 9.645 + 0.225 =
            // 9.870, and 6.253 - 0.013 = 6.305 - 0.065 = 6.240.
            page.binding.tabFiveDays.performClick();
            await(list, "HSBC Holdings +0.225% 9.645%", "Tencent +0.105% 8.407%", "China Mobile -0.065% 6.305%");

            // After the title is clicked the same five-day rows come ascending, -0.065 first.
            page.binding.holdChangeTitle.performClick();
            await(list, "China Mobile -0.065% 6.305%", "Tencent +0.105% 8.407%", "HSBC Holdings +0.225% 9.645%");
            // The request log keeps the path exactly as sent, so the whole string must match
            // character for character.
            assertTrue(server.requests().contains("POST /northSouthTrack//northSouth/GetNorthSouthHoldChange"));
        } finally {
            server.stop();
        }
    }

    /**
     * The loop runs at least once, because shown starts empty; on timeout assertEquals reports the
     * last rows it saw against the expected ones.
     */
    private static void await(RecyclerView list, String... rows) throws InterruptedException {
        List<String> expected = Arrays.asList(rows);
        List<String> shown = new ArrayList<>();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !shown.equals(expected); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            shown = rows(list);
        }
        assertEquals(expected, shown);
    }

    /** Each row as name, change and the holding before the range. */
    private static List<String> rows(RecyclerView list) {
        // Exact measure specs of 1080 by 4000 let every row be laid out; only attached children
        // are read, so a row beyond that height would be missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child is a data-bound row, so getBinding gives typed access to its name, change
            // and prior-holding fields.
            MarketChangeItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            rows.add(row.tvName.getText() + " " + row.tvHoldPercentChange.getText() + " " + row.tvHoldPercentD.getText());
        }
        return rows;
    }
}
