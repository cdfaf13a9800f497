/*
 * Exercises StockCCYDPanel bound to an inflated intclude_stock_ccyd layout, in three tests. The
 * first test fetches moves from MarketStandInServer through MarketFlowService. Its callback feeds
 * the answer to the panel with showData, then updatePositionData, or calls showNoData on failure.
 * The test then checks the list, the visible All link and the hidden empty view, and that All
 * starts StockCCYDActivity. The second test calls showNoData directly and checks that the message
 * lands in the empty view. The third hands the panel one hand-built move and then null, and checks
 * that the move still binds.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JDate;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockCCYDActivity;
import com.ixnelia.quotes.quotes.bean.response.MarketGetPositionChangeResonse;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.MarketFlowService;
import unnamed.StockCCYDPanel;

/**
 * The analysis tab's holding-moves section: the last three years' moves the stand-in holds fill
 * the section's list (as the tab's loadPositionChangeData hands them on), and "All" opens the full
 * moves page of the stock.
 */
@RunWith(RobolectricTestRunner.class)
public class StockCCYDPanelTest {

    @Test
    public void showsTheMovesAndOpensTheFullList() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            View section = stock.getLayoutInflater().inflate(R.layout.intclude_stock_ccyd, null);
            StockCCYDPanel panel = new StockCCYDPanel(stock, "E00700", section);
            String today = JDate.getTodayDate("yyyy-MM-dd");
            // The start date is derived from today's yyyy-MM-dd string, and both ends go to the
            // request in that format.
            String from = JDate.getLastYearDate(JDate.stringToDate(today, "yyyy-MM-dd"), 1, -3);
            MarketFlowService.getInstance().getPositionChange("E00700", from, today, 0, new BaseCacheCallBack<MarketGetPositionChangeResonse>() {
                @Override
                public void onFinish(MarketGetPositionChangeResonse response, boolean isCache) {
                    // showData runs before the rows are handed over, in the order the first test
                    // checks.
                    panel.showData();
                    panel.updatePositionData(response.data, new ItemBaseInfo("E00700", "Tencent", ""));
                }

                @Override
                public void onFailure(String msg) {
                    // A failure message goes straight to the empty view, which is the path the
                    // second test checks.
                    panel.showNoData(msg);
                }
            });
            RecyclerView list = section.findViewById(R.id.cgyd_recyclerView);
            // Polls until any row arrives; the next line requires exactly three.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && list.getAdapter().getItemCount() == 0; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, section.findViewById(R.id.cgyd_tv_all).getVisibility());
            assertEquals(View.GONE, section.findViewById(R.id.view_isNoData).getVisibility());
            // The panel was built with the host activity, so the intent started by All is read
            // from that activity's shadow.
            section.findViewById(R.id.cgyd_tv_all).performClick();
            assertEquals(StockCCYDActivity.class.getName(), shadowOf(stock).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedLoadShowsItsMessageInTheEmptySection() {
        Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
        View section = stock.getLayoutInflater().inflate(R.layout.intclude_stock_ccyd, null);
        StockCCYDPanel panel = new StockCCYDPanel(stock, "E00700", section);
        // Uses the app's own failure string, so the comparison is exact in any locale.
        String failed = stock.getString(R.string.getdata_fail_tips);
        panel.showNoData(failed);
        View noData = section.findViewById(R.id.view_isNoData);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(failed, ((TextView) noData.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aLoadWithNoDataKeepsTheShownMovesBound() {
        Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
        View section = stock.getLayoutInflater().inflate(R.layout.intclude_stock_ccyd, null);
        StockCCYDPanel panel = new StockCCYDPanel(stock, "E00700", section);
        // One move is built by hand, so this test needs no server.
        MarketGetPositionChangeResonse.Databean moves = new MarketGetPositionChangeResonse.Databean();
        MarketGetPositionChangeResonse.Databean.Listbean deposit = new MarketGetPositionChangeResonse.Databean.Listbean();
        deposit.dataType = 2;
        deposit.toTraderName = "Harbour Securities";
        deposit.dayQty = "1000";
        deposit.dayPer = "1.5";
        moves.maxInDayPer = "6";
        moves.list = List.of(deposit);
        panel.updatePositionData(moves, null);
        // A null payload must neither throw nor replace the bound list, which the row check below
        // shows.
        panel.updatePositionData(null, null);
        RecyclerView list = section.findViewById(R.id.cgyd_recyclerView);
        // Binding position 0 by hand shows the adapter still holds the earlier move.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Harbour Securities", ((TextView) row.itemView.findViewById(R.id.tv_ccyd_to_trader)).getText().toString());
    }
}
