package com.ixnelia.quotes.quotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.databinding.StockBriefDistributeListItemBinding;
import com.ixnelia.quotes.quotes.activity.StockBriefDistributeActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * A stock's dividends page, opened by its starter as the stock page's event notice opens it: an HK stock's
 * dividends, newest first, each with its details, financial year end and dates.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBriefDistributeActivityTest {

    @Test
    public void hkStockListsItsDividendsWithTheirDetails() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stockPage = Robolectric.buildActivity(Activity.class).setup().get();
            // The starter only fires an Intent from stockPage; nothing is built until
            // getNextStartedActivity hands that Intent to buildActivity below.
            StockBriefDistributeActivity.intentMe(stockPage, new ItemBaseInfo("E00700", "Tencent", ""), "E00700", "Tencent");
            Intent started = shadowOf(stockPage).getNextStartedActivity();
            StockBriefDistributeActivity page = Robolectric.buildActivity(StockBriefDistributeActivity.class, started).setup().visible().get();
            ListView list = page.binding.refreshListView.getRefreshableView();
            List<StockBriefDistributeListItemBinding> rows = rows(list);
            // Polls until three row views are attached or Waits.deadline() passes; after a timeout
            // the assertions below fail instead of the test hanging.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && rows.size() < 3; ) {
                idle();
                rows = rows(list);
            }
            // The count comes from the adapter, not from the attached views, so rows that are off
            // screen still count.
            assertEquals(3, page.adapter.getCount());
            StockBriefDistributeListItemBinding first = rows.get(0);
            assertEquals("2026/08/13", first.tvDateAnnounced.getText().toString());
            assertEquals("Interim dividend HKD 2.00", first.tvDetails.getText().toString());
            assertEquals("2026Year12Month", first.tvYearEnd.getText().toString());
            // The year end view must be shown as well as filled, since filled text in a hidden
            // view would still pass the text check.
            assertEquals(View.VISIBLE, first.tvYearEnd.getVisibility());
            assertEquals("2026/08/28", first.tvExDate.getText().toString());
            // The third row carries the oldest announcement, which confirms the newest-first
            // order.
            assertEquals("2025/03/20", rows.get(2).tvDateAnnounced.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Only children whose binding is the dividend row binding are kept, so list headers or footers
     * without that binding never shift the indexes.
     */
    private static List<StockBriefDistributeListItemBinding> rows(ListView list) {
        List<StockBriefDistributeListItemBinding> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row instanceof StockBriefDistributeListItemBinding) rows.add((StockBriefDistributeListItemBinding) row);
        }
        return rows;
    }

    /**
     * The real sleep gives background network threads time to deliver; idleFor then runs
     * main-looper tasks due within the next 100 ms of virtual time.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
