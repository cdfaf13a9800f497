package com.ixnelia.quotes.quotes.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData;
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowKlineView;
import com.velverio.market.Waits;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The HK connect page's fund flow card (FundsFlowKlineViewHolder1): its day, week and month buttons draw the
 * southbound links' net buying summed by period, as the RDS stand-in answers StockConnectKLine.
 */
@RunWith(RobolectricTestRunner.class)
public class FundsFlowKlineChartTest {

    @Test
    public void dayWeekMonthChartShowsTheSouthboundSums() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            MarketListGGTFragment page = MarketListGGTFragmentTest.open("ggts", MarketListGGTFragment.class, "+");
            FundFlowKlineView chart = page.fundsFlowView.findViewById(R.id.fundflowKline);
            // both links' net buying (1,480 + 190 million on the day), 0.9 of it a day further back
            double day = 1480 + 190, week = 0;
            for (int d = 0; d < 5; d++) week += day * Math.pow(0.9, d);
            // Each pair is a button id and the point count the chart should hold after that click:
            // 60 for day, 12 for week, 3 for month.
            int[][] buttons = {{R.id.rb_rk, 60}, {R.id.rb_weekK, 12}, {R.id.rb_monthK, 3}};
            // Holds only the day and week sums, so for the month button (b = 2) the count is
            // checked but not the amount.
            double[] last = {day, week};
            for (int b = 0; b < buttons.length; b++) {
                page.fundsFlowView.findViewById(buttons[b][0]).performClick();
                // Polls until totalCount reaches this button's count, so the previous period's
                // data is not read by mistake.
                for (long until = Waits.deadline(); System.currentTimeMillis() < until && chart.totalCount != buttons[b][1]; ) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(25);
                }
                List<?> total = chart.data.totalGroup.entries;
                FundFlowData.FlowGroup.FlowItem latest = (FundFlowData.FlowGroup.FlowItem) total.get(total.size() - 1);
                System.out.println("fund flow chart " + b + ": " + chart.totalCount + " points, last " + latest.label + " " + latest.amount + "; "
                        + ((TextView) page.fundsFlowView.findViewById(R.id.updateDate)).getText());
                assertEquals(buttons[b][1], chart.totalCount);
                // A tolerance of 0.05 absorbs rounding in the chart's amounts.
                if (b < last.length) assertEquals(last[b], latest.amount, 0.05);
            }
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }
}
