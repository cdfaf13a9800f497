package com.ixnelia.base;

/**
 * What a chart view (BaseChartView) tells its screen: the points it draws, the point under a long
 * press (null and -1 once the press ends) and a tap on the chart.
 */
public interface BaseChartViewCallBack {

    /** The first and last index of the points drawn on screen. */
    void onDrawingDataCount(int currentStartPosition, int currentEndPosition);

    /**
     * The point under a long press: item is the adapter's item at mSelectedIndex, isLeft whether
     * the press is on the chart's left half, isShow false when the press ended.
     */
    void onLongTouchShowInfo(Object item, int mSelectedIndex, boolean isLeft, boolean isShow);

    /** A tap on the chart (the screens open their landscape chart on it). */
    void onClickLandscapeScreen();
}
