/*
 * Shows a stock's money-flow page: a line chart of today's flow trend and a bar chart of net flow
 * for today, 3, 5 and 20 days. onCreate binds the layout, takes the stock code from the intent
 * extra or from the static field that launch sets, builds the views and then sends two
 * history-money requests. Both replies come back through the callback in requestMoneyData, which
 * sends type 17004 to showBarChart and any other type to showLineChart. showBarChart turns the
 * rows into BarChartData, installs an x-axis label formatter and calls drawBarChart. The fixed
 * bar-chart styling comes from setupBarChart, which must run before any reply arrives because
 * showBarChart writes to the xAxis field it fills.
 */
package com.ixnelia.quotes.stock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.model.BarChartData;
import com.velverio.market.module.quotes.bean.CapitalValueBean;
import com.velverio.market.service.market.response.ResponseHistoryMoney;
import com.velverio.market.util.AppColorManager;
import com.velverio.market.view.chart.MYCapitalChartView;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshMyScrollView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketActivityF10MoneyBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AmountFormatter;
import unnamed.ChartHelper;
import unnamed.MarketFlowService;
import unnamed.MarketTabConfig;
import unnamed.ThemeColors;

public class F10MoneyActivity extends MarketBaseActivity {

    /**
     * Read from MarketTabConfig in onCreate; chooses the bar-label colour and is passed on to the
     * line chart.
     */
    public boolean nightMode;
    public PullToRefreshMyScrollView scrollView;
    public MarketActivityF10MoneyBinding binding;
    /**
     * Static, so it is shared by every instance and is set before onCreate runs; onCreate
     * overwrites it only when the intent carries a non-null "stockCode" extra, and every request
     * reads it.
     */
    public static String stockCode;

    public BarChart barChart;
    /**
     * Kept after setupBarChart so showBarChart can later change its text colour and label
     * formatter.
     */
    public XAxis xAxis;
    public MYCapitalChartView capitalChart;
    public TextView statusBarText;
    /**
     * Chosen in initViews from the night flag, but applied to the x-axis labels only when bar data
     * arrives.
     */
    public int textColor;
    /**
     * Shared by both charts: showLineChart shows or hides it, and a failure of either request
     * shows it.
     */
    public TextView emptyView;

    /**
     * The root background follows MarketTabConfig.isNightSkin, while the status-bar treatment is
     * chosen from BaseConfig.IS_NIGHT_SKIN.
     */
    private void changeSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.rootLayout, MarketTabConfig.isNightSkin);
        if (BaseConfig.IS_NIGHT_SKIN) {
            IBarUtil.dealNightTheme(this, com.ixnelia.quotes.R.color.night_base_bg, statusBarText);
        } else {
            IBarUtil.dealLightThemeWithTitleImg(this, statusBarText);
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Two independent requests: type 17003 from "090000" feeds the intraday line chart, and type
     * 17004 with "0" feeds the multi-day bar chart. Replies may arrive in either order, because
     * each callback draws only its own chart.
     */
    private void initData() {
        requestMoneyData(17003, "090000");
        requestMoneyData(17004, "0");
    }

    private void initViews() {
        setTitleBackPress();
        setTopTitleViewStatusBar();
        if (!nightMode) {
            textColor = getResources().getColor(R.color.jyb_base_color_666);
        } else {
            textColor = getResources().getColor(R.color.night_base_text_color_666);
        }
        emptyView = binding.emptyView;
        scrollView = (PullToRefreshMyScrollView) findViewById(R.id.pulltorefreshscrollview);
        // Pull gestures are disabled; the refresh listener below reloads only the intraday series
        // (type 17003, start "093000") and leaves the bar chart as it is.
        scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        capitalChart = (MYCapitalChartView) findViewById(R.id.money_line_chart);
        barChart = (BarChart) findViewById(R.id.money_bar_chart);
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);
        setupBarChart();
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                requestMoneyData(17003, "093000");
            }
        });
        binding.inflowIndicator.setBackground(AppColorManager.INSTANCE.getOvalByHZLDType(true, false));
        binding.outflowIndicator.setBackground(AppColorManager.INSTANCE.getOvalByHZLDType(false, false));
        changeSkin();
    }

    /**
     * Stores the code in the static field before starting, and also passes it as the "stockCode"
     * extra, which onCreate prefers when it is present.
     */
    public static void launch(Context context, String stockCode) {
        F10MoneyActivity.stockCode = stockCode;
        context.startActivity(new Intent(context, F10MoneyActivity.class).putExtra("stockCode", stockCode));
    }

    /**
     * Asks MarketFlowService for the history money flows of the current static stockCode, using
     * the given type and start time and a count argument of 1000. On success, a non-null data
     * block goes to showBarChart when type is 17004 and to showLineChart otherwise; a null block
     * draws nothing. The refresh indicator is completed on both paths, and a failure shows the
     * shared empty view without touching either chart.
     */
    public final void requestMoneyData(final int type, String time) {
        MarketFlowService.getInstance14().getHistoryMoneyFlows(AccountUtils.getRequestSmart(context), stockCode, type, time, 1000, new BaseCallBack<ResponseHistoryMoney>() {
            @Override
            public void onSuccess(ResponseHistoryMoney responseHistoryMoney) {
                final ResponseHistoryMoney.DataBean todayTrend = responseHistoryMoney.getData();
                if (todayTrend != null) {
                    if(type == 17004){
                        //今日、3日、5日、20日资金流向
                        showBarChart(todayTrend);
                    }else{
                        //今日资金流向走势
                        showLineChart(todayTrend);
                    }
                }
                scrollView.onRefreshComplete();
            }

            @Override
            public void onFailure(int errCode, String errMsg, String failTime) {
                scrollView.onRefreshComplete();
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The x range 0..4 with granularity 1 and centred labels gives four slots. showBarChart places
     * row i at 0.5 + i, so four rows sit at 0.5, 1.5, 2.5 and 3.5, each centred in its slot. Y
     * labels are hidden and only a zero line is drawn, with 20 percent headroom above and below.
     */
    public final void setupBarChart() {
        barChart.setExtraBottomOffset(5);
        barChart.setDrawBarShadow(false);
        barChart.setScaleEnabled(false);

        // Empty so nothing shows before data arrives; showBarChart replaces it with a localized
        // message when the list is empty.
        barChart.setNoDataText("");
        //无数据时的字体颜色
        barChart.setNoDataTextColor(0xFF7F7F7F);

        Description description = barChart.getDescription();
        description.setEnabled(false);
        description.setText("");

        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(0xFFCCCCCC);
        xAxis.setTextSize(12f);
        xAxis.setAxisMinValue(0f);
        xAxis.setAxisMaxValue(4f);
        xAxis.setLabelCount(4);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setSpaceTop(20);
        leftAxis.setSpaceBottom(20);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(ThemeColors.getZeroLineColor());

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        barChart.getLegend().setEnabled(false);
    }

    /**
     * Each point becomes one bar whose colour follows its sign: yValue >= 0, zero included, takes
     * getFundHZLDColor(true) and a negative value takes getFundHZLDColor(false). The colours list
     * stays parallel to the entries so setColors matches bar by bar; for example, values 1200 and
     * -300 give the true-colour and then the false-colour.
     */
    public final void drawBarChart(List<BarChartData> data) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int grayColor = AppColorManager.INSTANCE.getFundHZLDColor(true);
        int redColor = AppColorManager.INSTANCE.getFundHZLDColor(false);
        for (int i = 0; i < data.size(); i++) {
            BarChartData stockLevel = data.get(i);
            yVals1.add(new BarEntry(stockLevel.xValue, stockLevel.yValue));
            if(stockLevel.yValue >= 0){
                colors.add(grayColor);
            }else{
                colors.add(redColor);
            }
        }
        ChartHelper.setAxisRange(barChart, yVals1);
        BarDataSet set1 = new BarDataSet(yVals1, "money");
        set1.setColors(colors);
        set1.setValueTextColor(ThemeColors.getValueTextColor());
        set1.setValueTextSize(12f);

        BarData mYourData = new BarData(set1);
        // Bar value labels go through ZeroDecimalValueFormatter instead of the library's default
        // number text.
        mYourData.setValueFormatter(new ZeroDecimalValueFormatter());
        mYourData.setValueTextSize(12f);
        mYourData.setDrawValues(true);
        // Bars are 0.45 x-units wide inside 1-unit slots, which leaves a gap between neighbours.
        mYourData.setBarWidth(0.45f);
        mYourData.setHighlightEnabled(false);
        barChart.setData(mYourData);
        // animateY grows the bars over 1000 ms.
        barChart.animateY(1000);
        barChart.invalidate();
    }

    /**
     * 每条数据的第0项为天数（0表示今日），第1项为资金流向数值
     */
    public final void showBarChart(ResponseHistoryMoney.DataBean result) {
        // Each row must hold at least two values, with the day count at index 0 and the amount at
        // index 1; a shorter row throws.
        List<List<Double>> list = result.getList();
        // A null or empty list only swaps the no-data text and returns, so any bars already drawn
        // stay as they were.
        if (list == null || list.isEmpty()) {
            barChart.setNoDataText(context.getResources().getString(R.string.zan_shi_my_lszjlx_shuju));
            return;
        }
        final List<BarChartData> chartData = new ArrayList<>();

        for(int i=0;i<list.size();i++){
            double dou = list.get(i).get(1).doubleValue();
            double day = list.get(i).get(0).doubleValue();
            // Row i is placed at x = 0.5 + i and the day is truncated to int; for example, row 2
            // holding [5.0, -1834.7] becomes x 2.5, y -1834.7, day 5.
            BarChartData stockLevel = new BarChartData(0.5f+i,(float)dou,(int)day);
            chartData.add(stockLevel);
        }

        // The labels switch to the theme colour only here, so until the first bar reply they keep
        // the light grey set in setupBarChart.
        xAxis.setTextColor(textColor);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis value to row: truncate, then clamp into 0..size-1. With four rows, a value
                // of 2.5 reads row 2 and 4.0 reads row 3, so edge labels never index out of range.
                BarChartData data1 = chartData.get(Math.min(Math.max((int) value, 0), chartData.size() - 1));
                int index = data1.xAxisValue;
                // The row's xAxisValue picks the label: 0 gives the localized "today" string, 3, 5
                // and 20 give the number plus the localized day suffix, and any other value gives
                // an empty label.
                switch(index){
                    case 0:
                        return LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_TODAY;
                    case 3:
                        return "3"+context.getResources().getString(R.string.tians);
                    case 5:
                        return "5"+context.getResources().getString(R.string.tians);
                    case 20:
                        return "20"+context.getResources().getString(R.string.tians);
                    default:
                        return "";
                }
            }
        });

        drawBarChart(chartData);
    }

    /**
     * super(0) sets zero decimals for the inherited formatting, but the override ignores it: it
     * logs each value and passes the float's string form to AmountFormatter, so 1200f is passed as
     * "1200.0".
     */
    public static class ZeroDecimalValueFormatter extends DefaultValueFormatter {
        public ZeroDecimalValueFormatter() {
            super(0);
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            LogUtils.d(" getFormattedValue " + value);
            return AmountFormatter.formatAmountLocalized(value + "");
        }
    }

    /**
     * Builds the chart's value data from the list through ThemeColors and hands it, with the whole
     * data block and the night flag, to the capital chart. Any exception is printed and swallowed;
     * a throw in either of those two calls leaves the empty view as it was.
     */
    public final void showLineChart(final ResponseHistoryMoney.DataBean todayTrend) {
        try {
            // A null or empty list shows the empty view.
            if (todayTrend != null && todayTrend.getList() != null && todayTrend.getList().size() > 0) {
                CapitalValueBean capitalValue = ThemeColors.getCapitalValueBean(todayTrend.getList());
                capitalChart.setData(context,todayTrend,capitalValue,nightMode);
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which reads binding.emptyView,
        // binding.rootLayout and the indicator views.
        binding = DataBindingUtil.setContentView(this, R.layout.market_activity_f10_money);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        nightMode = MarketTabConfig.isNightSkin;
        // The extra takes priority over the static field; when the extra is missing, whatever
        // launch or an earlier instance stored is kept.
        String extraCode = getIntent().getStringExtra("stockCode");
        if (extraCode != null) {
            stockCode = extraCode;
        }
        // initViews must come before initData, because the request callbacks use scrollView,
        // emptyView and the chart fields it sets up.
        initViews();
        initData();
    }
}
