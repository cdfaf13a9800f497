package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.databinding.MarketMoneyFlowItemBinding;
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
 * The connect fund flows of southbound Shanghai (start as the fund flow card's "more" does, for a
 * logged-in user, three tabs): the rows by net inflow, largest first, each with the inflow's share
 * of the turnover unsigned; the shares title orders them by net shares; the first tab (all
 * southbound) asks again and brings the Shenzhen stocks in.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketMoneyFlowActivityTest {

    @Test
    public void listsFlowsSortsBySharesAndSwitchesMarket() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            user.setString("uid", "1001");
            user.setString("session", "s-1001");
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MarketMoneyFlowActivity.start(from, 2, false, 3);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            MarketMoneyFlowActivity page = Robolectric.buildActivity(MarketMoneyFlowActivity.class, next).setup().visible().get();
            RecyclerView list = page.binding.recyclerView;

            await(list, "Tencent 12.76%", "HSBC Holdings 16.36%", "China Mobile 14.76%");
            assertEquals("2026/12/14", page.binding.updateDateText.getText().toString());

            page.binding.sortSecondLayout.performClick();
            await(list, "HSBC Holdings 16.36%", "Tencent 12.76%", "China Mobile 14.76%");

            page.binding.firstTabLayout.performClick();
            await(list, "Xiaomi 6.61%", "HSBC Holdings 16.36%", "Tencent 12.76%", "Meituan 4.89%", "China Mobile 14.76%");
        } finally {
            server.stop();
        }
    }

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

    /** Each row as its name and the net inflow's share of the turnover. */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            MarketMoneyFlowItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            rows.add(row.tvName.getText() + " " + row.tvNetInPercent.getText());
        }
        return rows;
    }
}
