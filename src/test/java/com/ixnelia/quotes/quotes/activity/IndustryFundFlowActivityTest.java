package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The southbound industry fund flow as the home menu's "HsgtHkFundsFlow" opens it: the stand-in's
 * twelve industries by net inflow, the five biggest inflows and outflows as blocks; the change
 * header sorts by change; an industry opens its stocks, the biggest net buying first.
 */
@RunWith(RobolectricTestRunner.class)
public class IndustryFundFlowActivityTest {

    @Test
    public void listsIndustriesSortsAndOpensAnIndustry() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            HomeIconRouter.handleHomeIconClick(from, "HsgtHkFundsFlow", "", "Fund flows", "");
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(IndustryFundFlowActivity.class.getName(), next.getComponent().getClassName());
            IndustryFundFlowActivity screen = Robolectric.buildActivity(IndustryFundFlowActivity.class, next).setup().visible().get();
            RecyclerView list = screen.binding.rv;
            // Waits for all twelve industries and then lays the list out so rows down to position
            // 11 can be read.
            await(list, 12);
            assertEquals("Internet", text(list, 0, R.id.tv_industry_name));
            assertEquals("Healthcare", text(list, 11, R.id.tv_industry_name));
            // Ten blocks: the five biggest inflows plus the five biggest outflows.
            assertEquals(10, screen.blockBeanList.size());
            assertTrue(http.requests().contains("GET /northSouthTrack/northSouth/getNorthSouthIndustryToday"));

            // After the change sort "Semiconductors" is first and "Internet" is second, so the tap
            // on position 1 below opens Internet.
            screen.binding.sortSecondLayout.performClick();
            assertEquals("Semiconductors", text(list, 0, R.id.tv_industry_name));

            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent industry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The industry's name travels to the next screen as the "rankName" extra.
            assertEquals("Internet", industry.getStringExtra("rankName"));
            IndustryListActivity stocks = Robolectric.buildActivity(IndustryListActivity.class, industry).setup().visible().get();
            // The stocks are in net-buying order, so Tencent must come before Alibaba.
            await(stocks.binding.recyclerView, 2);
            assertEquals("Tencent", text(stocks.binding.recyclerView, 0, R.id.tv_name));
            assertEquals("Alibaba", text(stocks.binding.recyclerView, 1, R.id.tv_name));
        } finally {
            http.stop();
        }
    }

    private static void await(RecyclerView list, int count) throws InterruptedException {
        // Polls until an adapter exists with at least count items; the assertion then needs
        // exactly count.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (list.getAdapter() == null || list.getAdapter().getItemCount() < count); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertEquals(count, list.getAdapter().getItemCount());
        // A 4000-pixel exact height makes the list bind more rows than a phone screen would, so
        // text() can reach the lower positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Measured and laid out again on each read because a sort or reload may have rebound the
        // rows; findViewHolderForAdapterPosition returns null for a row that is not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
