/*
 * Configures bar and pie charts from the charting library through a shared instance. styleBarChart
 * sets the fixed look and axes of a bar chart. setBarData fills the same chart with one
 * single-color data set, fits the left Y axis to the data through setAxisRange and sizes bars by
 * their count. Bar labels go through PercentOrVolumeFormatter, which prints percent text or volume
 * text. stylePieChart styles a ring chart and sets its data in one call. Colors that depend on
 * BaseConfig.IS_NIGHT_SKIN are read when each method runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChartHelper {

    /**
     * Created eagerly and returned by getInstance; the field is public and non-final, so assigning
     * it changes what getInstance returns.
     */
    public static ChartHelper instance = new ChartHelper();


    public static ChartHelper getInstance() {
        return instance;
    }

    public float spacing = 2f;

    public static String separator = "  ";


    public static class PercentOrVolumeFormatter extends DefaultValueFormatter {

        public boolean percent;

        public PercentOrVolumeFormatter(boolean percent) {
            super(0);
            this.percent = percent;
        }

        /**
         * Entry, data set index and view port are not used, so the text depends only on value and
         * percent.
         */
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            if (percent) {
                return JNumber.keepTwoFloatWithEndFillZero(JNumber.keepTwoDecimalReturnStr(value)) + "%";
            } else {
                return JNumber.volumeFormatChina(value, true);
            }
        }
    }


    /**
     * 根据实际的数据范围，设置 Y 轴的显示范围
     */
    public static void setAxisRange(BarChart barChart, List<BarEntry> chartDatas) {
        // 获取数据的最大值和最小值
        BarEntry minEntry = Collections.min(chartDatas, new BarEntryYComparator());
        // Collections.min and max throw on an empty list; setBarData returns early on empty input
        // before calling this.
        BarEntry maxEntry = Collections.max(chartDatas, (o1, o2) -> Float.compare(o1.getY(), o2.getY()));

        float yMinValue = minEntry.getY();
        float yMaxValue = maxEntry.getY();

        YAxis yAxis = barChart.getAxisLeft();
        // For example, min -5 and max 15 give padding (15 - -5) * 0.2 = 4, so the mixed-sign
        // branch sets the axis to -9..19. When all values are equal the padding is 0.
        float padding = (yMaxValue - yMinValue) * 0.2f; // 上下各增加20%的空间

        // 根据最小值和最大值的正负情况设置坐标轴范围
        if (yMaxValue < 0) {
            // All-negative data pins the top at 0 so bars hang down from zero; for example, min
            // -10 and max -2 give padding 1.6 and a range of -11.6..0.
            yAxis.setSpaceTop(10f);
            yAxis.setSpaceBottom(10f);
            yAxis.setAxisMaximum(0);
            yAxis.setAxisMinimum(yMinValue - padding);
        } else if (yMinValue >= 0) {
            // Non-negative data, including all zeros, pins the bottom at 0; for example, 2..12
            // gives padding 2 and a range of 0..14.
            yAxis.setSpaceTop(10f);
            yAxis.setSpaceBottom(10f);
            yAxis.setAxisMinimum(0);
            yAxis.setAxisMaximum(yMaxValue + padding);
        } else {
            // Mixed signs pad both ends so bars on either side of zero have room.
            yAxis.setSpaceTop(10f);
            yAxis.setSpaceBottom(10f);
            yAxis.setAxisMinimum(yMinValue - padding);
            yAxis.setAxisMaximum(yMaxValue + padding);
        }
    }

    // Helper class to compare BarEntry based on the Y value
    public static class BarEntryYComparator implements Comparator<BarEntry> {
        /**
         * Orders by Y only, ignoring X; Float.compare ranks NaN above every other value.
         */
        @Override
        public int compare(BarEntry o1, BarEntry o2) {
            return Float.compare(o1.getY(), o2.getY());
        }
    }



    /**
     * Returns 16 colors with the same resource in the first two slots, so index i for i >= 1 holds
     * palette number i. getDrawableList uses the same order, so one index picks a matching color
     * and drawable.
     */
    public ArrayList<Integer> getColorList(Context context) {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi01));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi01));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi02));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi03));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi04));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi05));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi06));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi07));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi08));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi09));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi10));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi11));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi12));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi13));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi14));
        list.add(ContextCompat.getColor(context, R.color.oval_zhuyin_zhanbi15));
        return list;
    }

    /**
     * Drawable ids in the same 16-slot order as getColorList, including the repeated first entry.
     */
    public ArrayList<Integer> getDrawableList() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.drawable.oval_zhuyin_zhanbi01);
        list.add(R.drawable.oval_zhuyin_zhanbi01);
        list.add(R.drawable.oval_zhuyin_zhanbi02);
        list.add(R.drawable.oval_zhuyin_zhanbi03);
        list.add(R.drawable.oval_zhuyin_zhanbi04);
        list.add(R.drawable.oval_zhuyin_zhanbi05);
        list.add(R.drawable.oval_zhuyin_zhanbi06);
        list.add(R.drawable.oval_zhuyin_zhanbi07);
        list.add(R.drawable.oval_zhuyin_zhanbi08);
        list.add(R.drawable.oval_zhuyin_zhanbi09);
        list.add(R.drawable.oval_zhuyin_zhanbi10);
        list.add(R.drawable.oval_zhuyin_zhanbi11);
        list.add(R.drawable.oval_zhuyin_zhanbi12);
        list.add(R.drawable.oval_zhuyin_zhanbi13);
        list.add(R.drawable.oval_zhuyin_zhanbi14);
        list.add(R.drawable.oval_zhuyin_zhanbi15);
        return list;
    }

    /**
     * 柱状图 公共样式
     */
    public void styleBarChart(BarChart mChart) {
        mChart.setDrawBarShadow(false);

        // Values are drawn above the bars; together with the X labels, they are the chart's
        // visible text, since the legend and left-axis labels are off.
        mChart.setDrawValueAboveBar(true);

        Description description = new Description();
        description.setText("");
        mChart.setNoDataText("");
        mChart.setDescription(null);

        mChart.getLegend().setEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(false);
        // 设置按比例放缩柱状图
        mChart.setScaleEnabled(false);
        // 设置可拖拽
        mChart.setDragEnabled(true);
        mChart.setHighlightPerDragEnabled(true);

        mChart.setDrawGridBackground(false);

        XAxis xAxis = mChart.getXAxis();
        //在下部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //可显示
        xAxis.setDrawLabels(true);
        //不显示栅格
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        // Granularity 1 keeps X labels on whole x values rather than between them.
        xAxis.setGranularity(1f);
        //设置X轴上的标签个数
        xAxis.setLabelCount(5);
        xAxis.setCenterAxisLabels(false);

        // 设置字体大小
        xAxis.setTextSize(10f);
        // 设置字体颜色
        xAxis.setTextColor(Color.parseColor(BaseConfig.IS_NIGHT_SKIN ? "#FF666B74" : "#FFA6A9B6"));
        // 设置竖线
        xAxis.setDrawGridLines(false);
        // Skin colors are resolved from BaseConfig.IS_NIGHT_SKIN when this runs, so a chart styled
        // before a skin change keeps the old colors until it is styled again.
        xAxis.setGridColor(BaseConfig.IS_NIGHT_SKIN ? Color.parseColor("#FF040910") : Color.parseColor("#FFE8E8E8"));


        //y轴只展示左轴，右轴不显示
        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();
        // Only the left axis stays enabled; setAxisRange sets the limits of that axis, and hiding
        // its labels does not change the fitted range.
        rightAxis.setEnabled(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        //不显示栅格
        leftAxis.setDrawGridLines(false);
        // setAxisRange sets the same 10 top and bottom spaces again on every data load.
        leftAxis.setSpaceTop(10f);
        leftAxis.setSpaceBottom(10f);


        leftAxis.setZeroLineColor(BaseConfig.IS_NIGHT_SKIN ? Color.parseColor("#FF040910") : Color.parseColor("#FFE8E8E8"));
        // The zero line stays visible while labels and grid are hidden, giving bars below zero a
        // visible baseline.
        leftAxis.setDrawZeroLine(true);
    }

    /**
     * 设置柱状图
     *
     * @param percent 是值带%号
     */
    public void setBarData(BarChart mChart, List<BarEntry> chartDatas, boolean percent) {
        int color_308 = mChart.getContext().getResources().getColor(R.color.jyb_base_color_308);


        // Empty input returns without touching the chart, so any data already set stays shown, and
        // setAxisRange never receives an empty list.
        if (chartDatas.isEmpty()) {
            return;
        }
        // Axis limits are fitted before the data is attached; they are explicit values, so they
        // stay in force after setData.
        setAxisRange(mChart, chartDatas);

        // create a dataset
        BarDataSet set1 = new BarDataSet(chartDatas, "");
        set1.setColors(color_308);


        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        // Every bar label uses percent text or volume text, depending on percent.
        data.setValueFormatter(new PercentOrVolumeFormatter(percent));
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.parseColor(BaseConfig.IS_NIGHT_SKIN ? "#FFA6A9B6" : "#FF666B74"));
        // 根据条目数目设置柱状图宽度
        int barCount = chartDatas.size();
        // Width grows by 0.04 per bar up to four bars and stays at 0.2 from five on; for example,
        // 3 bars give 0.12. Width is in x-axis units.
        if (barCount == 1) {
            data.setBarWidth(0.04f);
        } else if (barCount == 2) {
            data.setBarWidth(0.08f);
        } else if (barCount == 3) {
            data.setBarWidth(0.12f);
        } else if (barCount == 4) {
            data.setBarWidth(0.16f);
        } else {
            data.setBarWidth(0.2f); // 5条及以上时，设置默认宽度
        }
        // 禁用点击高亮
        data.setHighlightEnabled(false);
        mChart.setData(data);


        // Queues a redraw rather than drawing immediately.
        mChart.postInvalidate();
    }


    public void stylePieChart(PieChart mChart, List startList, List colors) {

        mChart.setDrawHoleEnabled(true);
        // The hole radius is a percentage of the pie radius, so 60 leaves a ring of the outer 40
        // percent.
        mChart.setHoleRadius(60f);

        // set a text that will be shown in the center of the pie chart
        mChart.setDrawCenterText(true);

        mChart.setHoleColor(ContextCompat.getColor(mChart.getContext(), BaseConfig.IS_NIGHT_SKIN ? R.color.color_FF141A26 : R.color.jyb_base_white));

        mChart.setCenterTextColor(ContextCompat.getColor(mChart.getContext(), BaseConfig.IS_NIGHT_SKIN ? R.color.color_CCCCCC : R.color.jyb_base_color_333));

        // Slices are drawn only outside the hole.
        mChart.setDrawSlicesUnderHole(false);
        mChart.setHighlightPerTapEnabled(false);
        mChart.setRotationEnabled(false);

        // Slice values are shown as shares of the total, which is the input the PercentFormatter
        // set below formats.
        mChart.setUsePercentValues(true);
        Description description = mChart.getDescription();
        description.setEnabled(false);
        description.setText("");
        mChart.setNoDataText("");
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelColor(Color.RED);
        mChart.setEntryLabelTextSize(14f);
        mChart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);
        mChart.setClickable(false);
        mChart.getLegend().setEnabled(false);
        // startList becomes the data set's entries, so it must hold pie entries. Colors are
        // applied in order and cycle when there are fewer colors than slices.
        PieDataSet dataSet = new PieDataSet(startList, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(false);

        dataSet.setValueTextSize(14f);
        dataSet.setValueTextColor(Color.RED);
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);

        //设置折线部分的长度
        dataSet.setValueLinePart1Length(.4f);
        dataSet.setValueLinePart2Length(.4f);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        // 设置折线的颜色
        dataSet.setValueLineColor(Color.parseColor("#a1a1a1"));
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        mChart.setData(data);
        // Clears any slice highlight left over from earlier data.
        mChart.highlightValue(null);
        mChart.setDrawEntryLabels(false);
    }
}
