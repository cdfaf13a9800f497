/*
 * Rebuilds the analysis tab's short-selling section by hand. fragment_stock_analysis_gksj is
 * inflated into a bare AppCompatActivity, a StockShortSellingViewModel scoped to that activity is
 * obtained, and a StockAnalysisFragmentGKSJViewHolder is fed from it through an observer on
 * getShortSellingList(). The test polls until both charts show an update text. It then
 * long-presses one item on each chart and checks the popup's date and ratio against the server's
 * data.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockShortSellingChartViewBinding;
import com.ixnelia.quotes.stock.bean.StockShortSellingEntity;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;
import com.ixnelia.quotes.stock.mvvm.ShortSellingUIState;
import com.ixnelia.quotes.stock.mvvm.StockShortSellingViewModel;
import com.ixnelia.quotes.stock.view.StockShortSellingChartView;
import com.ixnelia.quotes.stock.viewholder.StockAnalysisFragmentGKSJViewHolder;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The analysis tab's short-selling section, made and fed as StockAnalysisFragment.loadShortSellingData
 * does: the daily chart gets the stand-in's short sold shares per day with their part of the day's
 * turnover, the positions chart the reported short position with its part of the issued shares.
 */
@RunWith(RobolectricTestRunner.class)
public class StockShortSellingSectionTest {

    @Test
    public void chartsShowTheDailyShortSellingAndThePositions() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            AppCompatActivity stock = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            View section = LayoutInflater.from(stock).inflate(R.layout.fragment_stock_analysis_gksj, null);
            stock.setContentView(section);
            // Scoping the model to the activity gives the holder and the observer below one shared
            // instance.
            StockShortSellingViewModel model = new ViewModelProvider(stock).get(StockShortSellingViewModel.class);
            StockAnalysisFragmentGKSJViewHolder holder = new StockAnalysisFragmentGKSJViewHolder(stock, section, "E00700",
                    StockInfoCacheConfig.globalItemBaseInfo, model);
            // A Success state with rows goes to setData together with its position flag, page
            // index and update date, and 30 as the fourth argument. A Success with an empty list
            // is ignored entirely, with no closeLoading call. Every other state only closes the
            // loading view.
            model.getShortSellingList().observe(stock, state -> {
                if (state instanceof ShortSellingUIState.Success) {
                    ArrayList<StockShortSellingEntity> list = ((ShortSellingUIState.Success) state).getData();
                    if (!list.isEmpty()) {
                        holder.setData(list, ((ShortSellingUIState.Success) state).isShortPosition(),
                                ((ShortSellingUIState.Success) state).getPageIndex(), 30,
                                ((ShortSellingUIState.Success) state).getUpdateDate());
                    }
                } else {
                    holder.closeLoading();
                }
            });
            StockShortSellingChartViewBinding daily = ((StockShortSellingChartView) section.findViewById(R.id.mhsslv_daily_mhsslv)).mBinding;
            StockShortSellingChartViewBinding positions = ((StockShortSellingChartView) section.findViewById(R.id.mhsslv_position)).mBinding;
            // An empty update text means that chart has not been fed yet; waiting on both texts
            // covers the daily and position data arriving in either order.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (daily.updateText.length() == 0 || positions.updateText.length() == 0); ) {
                idle();
            }
            assertEquals("Short selling volume", daily.titleShares.getText().toString());
            // The update text is the label joined straight to the time, with no space between
            // them.
            assertEquals("Updated2026/12/14 16:30", daily.updateText.getText().toString());
            ((StockShortSellingChartView) section.findViewById(R.id.mhsslv_daily_mhsslv)).onLongItemRect(true, true, 4);
            // The long press on item 4 must open the popup on the same day the detail page lists
            // first. Its ratio is the day's short sold shares over the day's turnover: 2.2M / 11M
            // = 0.2, shown as "20%".
            assertEquals(View.VISIBLE, daily.popupLayout.getVisibility());
            assertEquals("2026/12/14", daily.tradeDateText.getText().toString());
            assertEquals("20%", daily.ratioText.getText().toString());

            assertEquals("Short positions", positions.titleShares.getText().toString());
            assertEquals("Updated2026/12/11", positions.updateText.getText().toString());
            ((StockShortSellingChartView) section.findViewById(R.id.mhsslv_position)).onLongItemRect(true, false, 0);
            // Item 0 is the single reported position, and its ratio is that position's share of
            // the issued shares.
            assertEquals("2026/12/11", positions.tradeDateText.getText().toString());
            assertEquals("0.25%", positions.ratioText.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * The real-time sleep lets the server answer, and the looper idling then delivers what it
     * posted.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
