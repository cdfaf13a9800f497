// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, so not
// served by any Maven registry here); a small working replacement written from the app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** Bar series; bars are barWidth x-units wide. */
public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    @SuppressWarnings("unchecked")
    public BarData(List<? extends com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets) {
        super((List<BarDataSet>) (List<?>) dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
