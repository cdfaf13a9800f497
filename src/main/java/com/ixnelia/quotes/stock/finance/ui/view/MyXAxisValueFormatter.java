package com.ixnelia.quotes.stock.finance.ui.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.ixnelia.quotes.stock.finance.model.FinanceCommChartViewBean;

import java.util.List;

/** The finance chart's x labels: the report date of the bar at each x position, empty between bars. */
public class MyXAxisValueFormatter implements IAxisValueFormatter {
    private final List<FinanceCommChartViewBean> labels;

    public MyXAxisValueFormatter(List<FinanceCommChartViewBean> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        for (FinanceCommChartViewBean bean : labels) {
            if (bean.getXValue() == value) {
                return bean.getDate();
            }
        }
        return "";
    }
}
