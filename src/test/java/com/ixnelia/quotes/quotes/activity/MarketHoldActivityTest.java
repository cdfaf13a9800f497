package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.databinding.MarketHoldItemBinding;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The connect holdings of southbound Shanghai (launch as the holdings card's "more" does, for a
 * logged-in user, three tabs) on the newest trade day: the rows by value held, largest first; the
 * share title orders them by the holding's share of the stock; the first tab (all southbound)
 * asks again and brings the Shenzhen stock in; an earlier trade day picked from the date's list
 * shows the holdings of that day.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketHoldActivityTest {

    @Test
    public void listsHoldingsSortsByShareAndSwitchesMarket() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            user.setString("uid", "1001");
            user.setString("session", "s-1001");
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MarketHoldActivity.launch(from, 2, false, 3);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            MarketHoldActivity page = Robolectric.buildActivity(MarketHoldActivity.class, next).setup().visible().get();
            RecyclerView list = page.binding.recyclerView;

            await(list, "Tencent 8.51%", "HSBC Holdings 9.87%", "China Mobile 6.24%");
            assertEquals("2026/12/14", page.binding.tvUpdateDate.getText().toString());
            assertEquals("2026/12/14", page.binding.tvDate.getText().toString());

            page.binding.tvSortTitleSecond.performClick();
            await(list, "HSBC Holdings 9.87%", "Tencent 8.51%", "China Mobile 6.24%");

            page.binding.extraTabLayout.performClick();
            await(list, "Meituan 12.30%", "HSBC Holdings 9.87%", "Tencent 8.51%", "China Mobile 6.24%");

            page.binding.tvDate.performClick();
            android.app.Dialog picker = ShadowDialog.getLatestDialog();
            View content = picker.getWindow().getDecorView();
            find(content, NumberPicker.class, null).setValue(2);
            find(content, TextView.class, page.getString(com.ixnelia.quotes.R.string.base_ensure)).performClick();
            await(list, "Meituan 12.25%", "HSBC Holdings 9.83%", "Tencent 8.48%", "China Mobile 6.22%");
            assertEquals("2026/12/10", page.binding.tvDate.getText().toString());
            assertEquals("2026/12/10", page.binding.tvUpdateDate.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The first view of the type under root (with the text, when one is given). */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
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

    /** Each row as its name and the holding's share of the stock. */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            MarketHoldItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            rows.add(row.h.getText() + " " + row.i.getText());
        }
        return rows;
    }
}
