/*
 * Draws the simple chart page's BaseChartView onto a ChartLines recorder and checks the orange
 * price line against the page's data, point by point. The loading layout must be gone first, so
 * the data is in before drawing. The test then ties the visible window, the segment count and each
 * segment's ends to getMainLeftY and getPointX.
 */
package com.ixnelia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixnelia.base.BaseChartView;
import com.ixnelia.chart.R;
import com.ixnelia.chart.databinding.TestChartViewActivityBinding;
import com.ixnelia.chart.easy.TestEasyChartBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The simple chart page draws its last 30 points' prices as the orange line against the chart's left axis. */
@RunWith(RobolectricTestRunner.class)
public class TestEasyChartViewActivityTest {

    @Test
    public void drawsItsPricesOnTheChart() {
        TestEasyChartViewActivity page = Robolectric.buildActivity(TestEasyChartViewActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        TestChartViewActivityBinding binding = DataBindingUtil.getBinding(root);
        // GONE here means loading has ended; otherwise the draw below could find no points.
        assertEquals(View.GONE, binding.chartView.getMBinding().loadingLayout.getVisibility());
        BaseChartView chart = binding.chartView.getMBinding().chartView;

        ChartLines canvas = new ChartLines(chart.getWidth(), chart.getHeight());
        chart.draw(canvas);

        List<TestEasyChartBean> points = page.getList();
        assertEquals(100, points.size());
        // With 100 points and a window from index 70 to 99, 30 points are visible. They are joined
        // by 29 segments.
        assertEquals(70, chart.getStartIndex());
        assertEquals(99, chart.getStopIndex());
        List<ChartLines.Line> prices = canvas.inColor(ContextCompat.getColor(page, R.color.color_FE6900));
        assertEquals(29, prices.size());
        for (int k = 0; k < 29; k++) {
            ChartLines.Line line = prices.get(k);
            assertEquals(chart.getMainLeftY(Float.parseFloat(points.get(70 + k).getPrice())), line.y0, 0.01f);
            assertEquals(chart.getMainLeftY(Float.parseFloat(points.get(71 + k).getPrice())), line.y1, 0.01f);
            // Only x0 is checked on the x axis: segment k starts at the x of point 70+k.
            assertEquals(chart.getPointX(70 + k), line.x0, 0.01f);
        }
    }
}
