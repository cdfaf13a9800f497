package com.velverio.market.module.newstock.model;

/** One bar of a bar chart: its x position, its value and the number its x-axis label shows. */
public class BarChartData {

    public float xValue;
    public float yValue;
    public int xAxisValue;

    public BarChartData(float xValue, float yValue, int xAxisValue) {
        this.xValue = xValue;
        this.yValue = yValue;
        this.xAxisValue = xAxisValue;
    }
}
