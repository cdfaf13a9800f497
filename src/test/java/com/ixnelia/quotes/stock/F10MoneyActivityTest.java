/*
 * Two Robolectric tests of the F10 money page against a local MarketStandInServer. Each launches
 * the page for one stock, polls until the bar chart has data, and reads the MPAndroidChart data
 * set and the trend view's dataLists. The second test clears the static stockCode right after
 * launch, so the page has only its intent to go on.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.F10MoneyActivity;
import com.velverio.market.Waits;
import com.velverio.market.view.chart.MYCapitalChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The F10 money page of a stock draws today's money-flow trend (one point per half hour of the
 * stand-in's flows) and the bars of today, 3, 5 and 20 days, today's bar being the trend's sum.
 */
@RunWith(RobolectricTestRunner.class)
public class F10MoneyActivityTest {

    @Test
    public void drawsTodaysTrendAndTheDaysBars() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            F10MoneyActivity.launch(stock, "E00700");
            F10MoneyActivity page = Robolectric.buildActivity(F10MoneyActivity.class, shadowOf(stock).getNextStartedActivity()).setup().get();
            BarChart bars = page.findViewById(R.id.money_bar_chart);
            // Each pass sleeps, then advances the main looper 100 ms, until the bar chart has data
            // or the deadline passes.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && bars.getData() == null; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            BarDataSet set = bars.getData().getDataSetByIndex(0);
            // There are four bars. The first is +6.7e7 and the last −4.5e7, each compared with a
            // tolerance of 1.
            assertEquals(4, set.getEntryCount());
            assertEquals(6.7e7f, set.getEntryForIndex(0).getY(), 1f);
            assertEquals(-0.45e8f, set.getEntryForIndex(3).getY(), 1f);
            assertEquals("Today", bars.getXAxis().getFormattedLabel(0.5f));
            assertEquals("20days", bars.getXAxis().getFormattedLabel(3.5f));
            MYCapitalChartView trend = page.findViewById(R.id.money_line_chart);
            // The trend holds eleven points, and the no-data text stays hidden.
            assertEquals(11, trend.dataLists.size());
            assertEquals(View.GONE, page.findViewById(R.id.tv_no_capital).getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void drawsTheTrendWhenThePageIsRecreatedWithoutItsLauncher() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            F10MoneyActivity.launch(stock, "E00700");
            F10MoneyActivity.stockCode = null; // the process was killed in the background
            // The page is built only from the intent launch produced, so the eleven trend points
            // must come from the code that intent carries.
            F10MoneyActivity page = Robolectric.buildActivity(F10MoneyActivity.class, shadowOf(stock).getNextStartedActivity()).setup().get();
            BarChart bars = page.findViewById(R.id.money_bar_chart);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && bars.getData() == null; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            MYCapitalChartView trend = page.findViewById(R.id.money_line_chart);
            assertEquals(11, trend.dataLists.size());
        } finally {
            server.stop();
        }
    }
}
