/*
 * Checks the complex chart page by drawing its inner BaseChartView onto a ChartLines recorder.
 * Each logged segment or bar is compared with the y that getMainLeftY gives for the page's own
 * values. Both tests build the activity, drain the main looper and take the chart out of the
 * data-binding root. The first test redraws after toggling a line, and the second draws after
 * switching to the three-bar view.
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
import com.ixnelia.chart.complex.TestMoreChartBean;
import com.ixnelia.chart.databinding.TestChartViewActivity1Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The complex chart page draws each point's list of values as lines (the first hidden until its
 * button shows it), each against the chart's left axis; its three-bar view draws them as bars at
 * each point.
 */
@RunWith(RobolectricTestRunner.class)
public class TestComplexChartViewActivityTest {

    @Test
    public void drawsEachShownLineOfItsPoints() {
        TestComplexChartViewActivity page = Robolectric.buildActivity(TestComplexChartViewActivity.class).setup().visible().get();
        // Running the posted main-thread work before drawing gives the chart its size and points.
        shadowOf(Looper.getMainLooper()).idle();
        View root = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        TestChartViewActivity1Binding binding = DataBindingUtil.getBinding(root);
        BaseChartView chart = binding.chartView.getMBinding().chartView;
        int first = ContextCompat.getColor(page, R.color.jyb_base_color_red);
        int third = ContextCompat.getColor(page, R.color.jyb_base_color_green_50);
        List<TestMoreChartBean> points = page.getList();

        ChartLines canvas = new ChartLines(chart.getWidth(), chart.getHeight());
        chart.draw(canvas);
        // The first value's colour yields no segments before the toggle, so that series starts
        // hidden.
        assertEquals(0, canvas.inColor(first).size());
        assertLine(chart, points, canvas.inColor(third), 2);

        // A fresh canvas after the click keeps the earlier pass's segments out of the counts.
        binding.btnToggleLine.performClick();
        canvas = new ChartLines(chart.getWidth(), chart.getHeight());
        chart.draw(canvas);
        assertLine(chart, points, canvas.inColor(first), 0);
        assertLine(chart, points, canvas.inColor(third), 2);
    }

    @Test
    public void eachBarShowsItsOwnPointsValue() {
        TestComplexChartViewActivity page = Robolectric.buildActivity(TestComplexChartViewActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        TestChartViewActivity1Binding binding = DataBindingUtil.getBinding(root);
        BaseChartView chart = binding.chartView.getMBinding().chartView;
        List<TestMoreChartBean> points = page.getList();

        binding.btnShowThreeRect.performClick();
        ChartLines canvas = new ChartLines(chart.getWidth(), chart.getHeight());
        chart.draw(canvas);
        List<ChartLines.Line> bars = ChartLines.inColor(canvas.bars, ContextCompat.getColor(page, R.color.jyb_base_color_green_50));
        // There is one bar per point after the start index. With start 0 and stop 99 that is 99
        // bars.
        assertEquals(chart.getStopIndex() - chart.getStartIndex(), bars.size());
        for (int k = 0; k < bars.size(); k++) {
            // Bar k belongs to point start+1+k, so the start point itself gets no bar. Each bar's
            // top edge must sit at the y of that point's third value.
            float value = Float.parseFloat(points.get(chart.getStartIndex() + 1 + k).getAaList().get(2));
            assertEquals(chart.getMainLeftY(value), bars.get(k).y0, 0.01f);
        }
    }

    /** All 100 points are on screen (the page shows up to 200): 99 steps of the value at index. */
    private static void assertLine(BaseChartView chart, List<TestMoreChartBean> points, List<ChartLines.Line> lines, int index) {
        assertEquals(99, lines.size());
        for (int k = 0; k < 99; k++) {
            // y0 is point k's value and y1 is point k+1's, so the segments come in point order
            // with no gaps.
            assertEquals(chart.getMainLeftY(Float.parseFloat(points.get(k).getAaList().get(index))), lines.get(k).y0, 0.01f);
            assertEquals(chart.getMainLeftY(Float.parseFloat(points.get(k + 1).getAaList().get(index))), lines.get(k).y1, 0.01f);
        }
    }
}
