/*
 * Opens StockBriefUSSplitMergeActivity for a US stock through its Companion.intentMe, starting
 * from a bare host activity. It waits for the list to fill from MarketStandInServer and then
 * checks the three texts of the first bound row.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.databinding.StockFinanceBusinessItemYejiBinding;
import com.ixnelia.quotes.stock.activity.StockBriefUSSplitMergeActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/** A US stock's share splits and merges page lists the server's splits, newest first (method, ratio, ex-date). */
@RunWith(RobolectricTestRunner.class)
public class StockBriefUSSplitMergeActivityTest {

    @Test
    public void listsTheSplitsNewestFirst() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // A plain Activity serves as the launching context, so the started intent can be read
            // back from its shadow.
            Activity brief = Robolectric.buildActivity(Activity.class).setup().get();
            StockBriefUSSplitMergeActivity.Companion.intentMe(brief, new ItemBaseInfo("NAAPL", "Apple", ""));
            // The intent is the one intentMe started from the host; visible() also makes the
            // page's window visible.
            StockBriefUSSplitMergeActivity page = Robolectric.buildActivity(StockBriefUSSplitMergeActivity.class, shadowOf(brief).getNextStartedActivity()).setup().visible().get();
            RecyclerView list = page.mBinding.recyclerView;
            // Waits until any row arrives or the deadline passes; the next line then demands
            // exactly three.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && list.getAdapter().getItemCount() == 0; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(3, list.getAdapter().getItemCount());
            // The holder is created for position 0's own view type and bound by hand, so the check
            // does not depend on the list's layout.
            RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
            list.getAdapter().bindViewHolder(first, 0);
            // getBinding returns the data binding attached to the row's view, or null if the row
            // was not inflated through data binding.
            StockFinanceBusinessItemYejiBinding row = DataBindingUtil.getBinding(first.itemView);
            // Position 0 holding the newest split is what the newest-first order means here.
            assertEquals("Split", row.mFirstText.getText().toString());
            assertEquals("4 for 1", row.mSecondText.getText().toString());
            assertEquals("2020-08-31", row.mThirdText.getText().toString());
        } finally {
            server.stop();
        }
    }
}
