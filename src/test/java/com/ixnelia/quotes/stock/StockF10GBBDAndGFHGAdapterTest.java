/*
 * Hosts the section adapter as the only item of a RecyclerView in a bare visible activity. Each
 * test fetches the first page of changes itself through MarketFlowService and hands the reply to
 * setData, instead of waiting on the adapter's own loading. The first test checks the table, the
 * chart points and the "more" intent. The second shows that a null page passed before a real one
 * does not leave the table empty. Both tests poll with the same sleep-then-idle helper and stop
 * the server in finally.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockF10BuyBackAndChangeActivity;
import com.ixnelia.quotes.stock.adapter.StockF10GBBDAndGFHGAdapter;
import com.velverio.market.Waits;
import com.velverio.market.service.market.response.BriefEquityChange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.MarketFlowService;

/**
 * The F10 equity-change section of a stock's brief page (StockF10GBBDAndGFHGAdapter; the brief
 * page that holds it stands nowhere in the first commit, so the test holds it in a list): a page of
 * the server's share capital changes fills its table and chart, and its "more" arrow opens the
 * equity-change page.
 */
@RunWith(RobolectricTestRunner.class)
public class StockF10GBBDAndGFHGAdapterTest {

    @Test
    public void theChangesFillTheSectionAndMoreOpensTheChangePage() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
            RecyclerView list = new RecyclerView(host);
            list.setLayoutManager(new LinearLayoutManager(host));
            host.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The section is constructed with the same code and market that the "more" intent is
            // later checked against.
            StockF10GBBDAndGFHGAdapter section = new StockF10GBBDAndGFHGAdapter(host, "E00700", new ItemBaseInfo("E00700", "Tencent", ""), "mkt_hk", true);
            list.setAdapter(section);
            // Idling lets the list lay out and bind the section before any data arrives.
            idle();

            // A one-element array lets the anonymous callback hand the reply out, since captured
            // locals must be effectively final.
            BriefEquityChange[] reply = new BriefEquityChange[1];
            // Page 1 with size 10 matches the arguments later passed to setData.
            MarketFlowService.getInstance().getBriefEquityChange("E00700", 1, 10, new BaseCacheCallBack<BriefEquityChange>() {
                @Override
                public void onFinish(BriefEquityChange response, boolean isFromCache) {
                    reply[0] = response;
                }

                @Override
                public void onFailure(String msg) {
                }
            });
            // idle() also runs callbacks delivered on the main looper, which is where onFinish may
            // land.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && reply[0] == null; ) idle();
            assertNotNull("the server's changes arrive", reply[0]);
            section.setData(reply[0].data, 1, 10);
            idle();

            assertEquals("Share capital changes", section.binding.tvTitle.getText().toString());
            assertEquals("Change reason", section.binding.tvHeader1.getText().toString());
            RecyclerView rows = section.binding.recyclerView;
            assertEquals(3, rows.getAdapter().getItemCount());
            // Child 0 of the inner table is its first row, whose first cell holds the change
            // cause.
            TextView firstCause = rows.getChildAt(0).findViewById(R.id.tv_section_cell1);
            assertEquals("Share award scheme", firstCause.getText().toString());
            // The chart holds the same three changes as the table, so index 2 is the last point.
            assertEquals("the chart holds the page's points, oldest first", 3, section.changeList.size());
            assertEquals("2026/11/20", section.changeList.get(2).label);

            // The "more" button starts the change page; the shadow records the intent instead of
            // launching it.
            section.binding.moreButton.performClick();
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(StockF10BuyBackAndChangeActivity.class.getName(), started.getComponent().getClassName());
            // getBooleanExtra defaults to false here, so true proves the section set isNeedChart.
            assertEquals(true, started.getBooleanExtra("isNeedChart", false));
            assertEquals("E00700", started.getStringExtra("marketCode"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPageAfterAnEmptyReplyFillsTheTable() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
            RecyclerView list = new RecyclerView(host);
            list.setLayoutManager(new LinearLayoutManager(host));
            host.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            StockF10GBBDAndGFHGAdapter section = new StockF10GBBDAndGFHGAdapter(host, "E00700", new ItemBaseInfo("E00700", "Tencent", ""), "mkt_hk", true);
            list.setAdapter(section);
            idle();

            BriefEquityChange[] reply = new BriefEquityChange[1];
            MarketFlowService.getInstance().getBriefEquityChange("E00700", 1, 10, new BaseCacheCallBack<BriefEquityChange>() {
                @Override
                public void onFinish(BriefEquityChange response, boolean isFromCache) {
                    reply[0] = response;
                }

                @Override
                public void onFailure(String msg) {
                }
            });
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && reply[0] == null; ) idle();
            assertNotNull("the server's changes arrive", reply[0]);
            // A null list stands for a reply without changes. setData must accept it without
            // throwing and without blocking a later page.
            section.setData(null, 1, 10); // a reply without changes
            idle();
            section.setData(reply[0].data, 1, 10);
            idle();

            // Three rows again show that the real page fully replaced the empty state.
            assertEquals(3, section.binding.recyclerView.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    /**
     * Sleeping first gives the network thread time to post its reply before the main looper is
     * advanced.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
