/*
 * Draws fund-flow charts in an Android View, either as intraday minute lines spread across the
 * session or as a sliding window of daily bars with line overlays on a second Y axis. A setter
 * stores the FundFlowData, calls resetState and, when there is data, counts visible series through
 * getShowCount before invalidating. onDraw picks one of three layouts from data.unit, recomputes
 * the visible index window and both value ranges, then draws grid, series, axis labels and, during
 * a long press, a crosshair with a tooltip. Touch code and drawing share touchX, dragDeltaX,
 * dragStep and isLongPressed, so a drag changes startIndex and endIndex only on the next draw.
 * When data.visible is set the superLarge, large, medium and small groups are used; otherwise
 * data.hasData selects the total, inflow, outflow, net and turnover groups.
 */
package com.ixnelia.quotes.quotes.view.fundflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUnitUtils;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData.FlowGroup.FlowItem;
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData.FlowSeries.FlowPoint;

import java.util.ArrayList;
import java.util.List;

import unnamed.KlineChartPrefs;
import unnamed.MarketTabConfig;

public class FundFlowKlineView extends View {
    public Context context;
    /**
     * maxVisibleCount is the number of daily columns in the sliding window. setShowAllDayKData
     * overwrites it with the full item count, and resetState never restores it, so later daily
     * data keeps that width.
     */
    public int smallTextSize, baseTextSize, bottomMargin, maxVisibleCount = 30;
    public int touchSlop, dotRadius, dotRingRadius;
    /**
     * maxValue and minValue hold the padded range of the left axis; maxValue2 and minValue2 hold
     * the right axis. In the update methods both fields at zero mean "not yet seeded", and
     * drawYAxisLabels skips the right axis when both second-axis fields are zero.
     */
    public double maxValue, minValue, maxValue2, minValue2;

    public int chartHeight;
    public Paint gridPaint, linePaint, fillPaint, textPaint, circlePaint;
    /**
     * Filled by layoutBars with the FlowItems of the current frame, carrying their bar bounds;
     * drawSelection hit-tests against it. Each layoutBars call clears it first, so it ends up
     * holding the last group laid out.
     */
    public List visiblePoints = new ArrayList();
    /**
     * Set in drawAllSeries: barWidth = width / (2 * maxVisibleCount) and barGap = barWidth /
     * lineCount. For a 1080 px view with 30 columns and 3 bar groups, barWidth is 18 and barGap is
     * 6. barGapOffset moves each successive group of bars right within its column.
     */
    public float barWidth, barGap, barGapOffset = 0;
    /**
     * Set by updateScale from the left-axis range: yScale is pixels per value unit, and zeroY is
     * the y of value zero when the range reaches zero.
     */
    public float zeroY, yScale;
    public int dividerColor, textColor, klineTextColor, infoBgColor, infoTextColor, moveLineColor, baseTextColor;
    /**
     * Last touch position used for the crosshair and as the drag anchor. touchX = 0 means "no
     * anchor", and the next move then re-anchors.
     */
    public float touchX, touchY;
    public float downX, downY;
    /**
     * pointWidth is the horizontal spacing between minute points in the intraday and all-day
     * layouts. dragDeltaX is the signed horizontal travel since the anchor; its sign picks the
     * shift direction in getVisibleRangePosition.
     */
    public float pointWidth, dragDeltaX = 0;

    public int hsiColor, ggtColor, ggtHColor, ggtSColor, zhtColor;
    public int hgtColor, sgtColor, shiColor, sziColor;
    /**
     * Counts visible groups drawn as bars; it divides the bar slot in drawAllSeries. Small, net
     * and turnover are lines, so they are not counted.
     */
    public int lineCount = 0;

    public int tagWidth, margin, largeMargin, sidePadding;
    public float textY = 0;
    public FundFlowData data;
    /**
     * startIndex and endIndex bound the half-open window [startIndex, endIndex) that the range
     * methods, layoutBars and drawSelection read.
     */
    public int startIndex = 0;
    public int endIndex = 0;
    public RectF tipRect;
    /**
     * seriesCount is the number of visible series, which sizes the tooltip. dragStep is how many
     * columns a drag moves the window.
     */
    public int seriesCount = 0, totalCount = 0, dragStep = 0;
    public boolean isLongPressed = false;
    public String errorText;
    /**
     * Pending timer that redraws shortly after a touch ends; restartHideTimer keeps at most one
     * running.
     */
    public CountDownTimer hideTimer;
    /**
     * Vertical travel beyond twice this value, when it is larger than the horizontal travel, hands
     * the gesture to the parent in dispatchTouchEvent.
     */
    public int swipeThreshold;
    public OnItemSelectListener listener;

    public void showEmpty() {
        totalCount = 0;
        resetState();
        // Set after resetState, because resetState clears errorText to an empty string.
        errorText = context.getResources().getString(R.string.zanwushuju);
        invalidate();
    }

    /**
     * Empties each group's list in place rather than replacing it, so any holder of the same list
     * objects sees them empty as well. Nothing happens when no data has been set.
     */
    public void clearSeries() {
        if (data != null) {
            if (data.superLargeGroup != null && data.superLargeGroup.entries != null) {
                data.superLargeGroup.entries.clear();
            }
            if (data.mediumGroup != null && data.mediumGroup.entries != null) {
                data.mediumGroup.entries.clear();
            }
            if (data.largeGroup != null && data.largeGroup.entries != null) {
                data.largeGroup.entries.clear();
            }
            if (data.smallGroup != null && data.smallGroup.entries != null) {
                data.smallGroup.entries.clear();
            }
            if (data.totalGroup != null && data.totalGroup.entries != null) {
                data.totalGroup.entries.clear();
            }
            if (data.inflowGroup != null && data.inflowGroup.entries != null) {
                data.inflowGroup.entries.clear();
            }
            if (data.outflowGroup != null && data.outflowGroup.entries != null) {
                data.outflowGroup.entries.clear();
            }
            if (data.netGroup != null && data.netGroup.entries != null) {
                data.netGroup.entries.clear();
            }
            if (data.turnoverGroup != null && data.turnoverGroup.entries != null) {
                data.turnoverGroup.entries.clear();
            }
            resetState();
            invalidate();
        }
    }

    /**
     * Fired from onSingleTapConfirmed only while the chart is empty or shows the jiazai_chongshi
     * string, so a tap on that message can ask the host to load again.
     */
    public interface OnItemSelectListener {
        void onItemSelected();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only increments seriesCount and lineCount, so resetState must run first or counts from
     * earlier data add up. The first family counts small toward seriesCount only and the three
     * other groups toward both counters; the second family counts total, inflow and outflow toward
     * both and net and turnover only toward seriesCount. For example, with visible small,
     * superLarge and large the result is seriesCount 3 and lineCount 2. smallGroup and totalGroup
     * are read without a null check, so the active family's group must exist.
     */
    private void getShowCount() {
        if (data.visible) {
            if (data.smallGroup.visible) {
                seriesCount++;
            }
            if (data.superLargeGroup != null && data.superLargeGroup.visible) {
                seriesCount++;
                lineCount++;
            }
            if (data.largeGroup != null && data.largeGroup.visible) {
                seriesCount++;
                lineCount++;
            }
            if (data.mediumGroup != null && data.mediumGroup.visible) {
                seriesCount++;
                lineCount++;
            }
        } else if (data.hasData) {
            if (data.totalGroup.visible) {
                seriesCount++;
                lineCount++;
            }
            if (data.inflowGroup != null && data.inflowGroup.visible) {
                seriesCount++;
                lineCount++;
            }
            if (data.outflowGroup != null && data.outflowGroup.visible) {
                seriesCount++;
                lineCount++;
            }
            if (data.netGroup != null && data.netGroup.visible) {
                seriesCount++;
            }
            if (data.turnoverGroup != null && data.turnoverGroup.visible) {
                seriesCount++;
            }
        }
        // updateXScale also writes totalCount; setters that set totalCount after this call
        // override its value.
        updateXScale();
    }

    /**
     * Skipped entirely during a long press, so the window stays fixed while the crosshair moves.
     * With no drag it shows the newest columns: for totalCount 100 and maxVisibleCount 30 that is
     * [70, 100). A positive dragDeltaX (finger moved right) moves the window back by dragStep and
     * a negative one moves it forward; with dragStep 5 the window [70, 100) becomes [65, 95).
     * onTouchEvent zeroes dragStep on release, so redraws that follow with a leftover dragDeltaX
     * leave the window in place.
     */
    private void getVisibleRangePosition() {
        if (!isLongPressed) {
            if (dragDeltaX == 0) {
                if (totalCount > maxVisibleCount) {
                    endIndex = totalCount;
                    startIndex = totalCount - maxVisibleCount;
                } else {
                    endIndex = totalCount;
                    startIndex = 0;
                }
            } else {
                if (dragDeltaX > 0) {
                    if (totalCount > maxVisibleCount) {
                        endIndex = endIndex - dragStep;
                        startIndex = endIndex - maxVisibleCount;
                    }
                } else {
                    if (totalCount > maxVisibleCount) {
                        endIndex = endIndex + dragStep;
                        startIndex = endIndex - maxVisibleCount;
                    }
                }
            }
            // Clamps a window pushed before the start to [0, maxVisibleCount); for example an
            // endIndex of 27 would give startIndex -3, which becomes [0, 30).
            if (startIndex < 0) {
                startIndex = 0;
                endIndex = maxVisibleCount;
            }
            // Clamps a window pushed past the end back to the last maxVisibleCount items.
            if (endIndex >= totalCount) {
                endIndex = totalCount;
                startIndex = totalCount - maxVisibleCount;
            }
            // With fewer items than the window width, the whole list is shown regardless of any
            // drag.
            if (totalCount < maxVisibleCount) {
                startIndex = 0;
                endIndex = totalCount;
            }
        }
    }

    /**
     * Tracks extremes on the FundFlowData object, not on this view's range fields. For disabled
     * groups nothing changes. At index 0 the value is taken only while both extremes are still
     * zero; from index 1 on the value widens the range.
     */
    public final void updateExtremes(FundFlowData fundFlow, boolean enabled, int index, float value) {
        if (enabled) {
            if (index == 0) {
                if (fundFlow.minValue == 0 && fundFlow.maxValue == 0) {
                    fundFlow.maxValue = value;
                    fundFlow.minValue = value;
                }
            } else {
                if (value < fundFlow.minValue) {
                    fundFlow.minValue = value;
                }
                if (value > fundFlow.maxValue) {
                    fundFlow.maxValue = value;
                }
            }
        }
    }

    /**
     * Turns each FlowPoint of data.series.items into one FlowItem per group, all labelled with the
     * point's caption. The fields map as ratio to small, scale to net, weight to turnover, height
     * to total, offsetX to inflow, offsetY to outflow, left to superLarge, top to large and width
     * to medium. Fresh lists replace the groups' entries at the end, so every group referenced
     * here must be non-null. Nothing changes when series or items is null.
     */
    public void buildSeries() {
        if (data.series == null || data.series.items == null) {
            return;
        }
        List smallEntries = new ArrayList();
        List netEntries = new ArrayList();
        List turnoverEntries = new ArrayList();
        List superLargeEntries = new ArrayList();
        List largeEntries = new ArrayList();
        List mediumEntries = new ArrayList();
        List totalEntries = new ArrayList();
        List inflowEntries = new ArrayList();
        List outflowEntries = new ArrayList();
        int itemCount = data.series.items.size();

        for (int i = 0; i < itemCount; i++) {
            FlowPoint point = (FlowPoint) data.series.items.get(i);
            String label = point.caption;
            FlowItem smallItem = new FlowItem();
            smallItem.amount = point.ratio;
            smallItem.index = point.count;
            smallItem.label = label;
            smallEntries.add(smallItem);

            FlowItem netItem = new FlowItem();
            // Net entries are added only while both the VersionBConfig and the
            // MarketDataAuthorityControl checks pass. Otherwise the item is built with amount 0
            // and dropped, so netEntries stays empty while the other lists hold itemCount items.
            if (!VersionBConfig.isNeedShowMarketAStockETFIndex() &&
                    MarketDataAuthorityControl.isShowAStockIndexData("B1A0001")) {
                netItem.amount = point.scale;
                netItem.index = point.status;
                netItem.label = label;
                netEntries.add(netItem);
            } else {
                netItem.amount = 0;
            }

            FlowItem turnoverItem = new FlowItem();
            // Same pair of checks as for net entries, with a different argument to
            // isShowAStockIndexData; when they fail, turnoverEntries stays empty.
            if (!VersionBConfig.isNeedShowMarketAStockETFIndex() && MarketDataAuthorityControl.isShowAStockIndexData("A399001")) {
                turnoverItem.amount = point.weight;
                turnoverItem.index = point.sequence;
                turnoverItem.label = label;
                turnoverEntries.add(turnoverItem);
            } else {
                turnoverItem.amount = 0;
            }

            FlowItem totalItem = new FlowItem();
            totalItem.amount = point.height;
            totalItem.label = label;
            totalEntries.add(totalItem);
            // Updates the data-level extremes only for the six bar-type groups. Small, net and
            // turnover values are not tracked here.
            updateExtremes(data, data.totalGroup.visible, i, point.height);

            FlowItem inflowItem = new FlowItem();
            inflowItem.amount = point.offsetX;
            inflowItem.label = label;
            inflowEntries.add(inflowItem);
            updateExtremes(data, data.inflowGroup.visible, i, point.offsetX);

            FlowItem outflowItem = new FlowItem();
            outflowItem.amount = point.offsetY;
            outflowItem.label = label;
            outflowEntries.add(outflowItem);
            updateExtremes(data, data.outflowGroup.visible, i, point.offsetY);

            FlowItem superLargeItem = new FlowItem();
            superLargeItem.amount = point.left;
            superLargeItem.label = label;
            superLargeEntries.add(superLargeItem);
            updateExtremes(data, data.superLargeGroup.visible, i, point.left);

            FlowItem largeItem = new FlowItem();
            largeItem.amount = point.top;
            largeItem.label = label;
            largeEntries.add(largeItem);
            updateExtremes(data, data.largeGroup.visible, i, point.top);

            FlowItem mediumItem = new FlowItem();
            mediumItem.amount = point.width;
            mediumItem.label = label;
            mediumEntries.add(mediumItem);
            updateExtremes(data, data.mediumGroup.visible, i, point.width);
        }

        // Walks from the newest item down to index 1 and flags every tenth item counting from the
        // newest; layoutBars draws a date divider at each flagged item. With 25 items, indices 24,
        // 14 and 4 are flagged. Index 0 is not visited.
        int netIndex = 0;
        for (int i = itemCount - 1; i > 0; i--) {
            boolean showNet = netIndex % 10 == 0;
            ((FlowItem) smallEntries.get(i)).isNet = showNet;
            // The size checks are needed because the net and turnover lists can be empty when
            // their checks failed above.
            if (netEntries.size() > i) {
                ((FlowItem) netEntries.get(i)).isNet = showNet;
            }
            if (turnoverEntries.size() > i) {
                ((FlowItem) turnoverEntries.get(i)).isNet = showNet;
            }
            ((FlowItem) superLargeEntries.get(i)).isNet = showNet;
            ((FlowItem) largeEntries.get(i)).isNet = showNet;
            ((FlowItem) mediumEntries.get(i)).isNet = showNet;
            ((FlowItem) totalEntries.get(i)).isNet = showNet;
            ((FlowItem) inflowEntries.get(i)).isNet = showNet;
            ((FlowItem) outflowEntries.get(i)).isNet = showNet;
            netIndex++;
        }

        // Replaces each group's list rather than clearing the old one, so lists held elsewhere
        // keep their old contents.
        data.smallGroup.entries = smallEntries;
        data.netGroup.entries = netEntries;
        data.turnoverGroup.entries = turnoverEntries;
        data.superLargeGroup.entries = superLargeEntries;
        data.largeGroup.entries = largeEntries;
        data.mediumGroup.entries = mediumEntries;
        data.totalGroup.entries = totalEntries;
        data.inflowGroup.entries = inflowEntries;
        data.outflowGroup.entries = outflowEntries;
    }

    /**
     * Takes priceList as [time, price] pairs of Double and timeGroups as [start, end] pairs of
     * Integer. It expands the ranges into a time grid, fills a price for each grid time, and
     * returns FlowItems whose label is the integer time as text and whose amount is the price. A
     * pair with other element types fails the casts with ClassCastException.
     */
    public final List alignPriceToTimes(List priceList, List timeGroups) {
        List timeCandidates = expandTimeRanges(timeGroups);
        List alignedPoints = fillPriceSeries(priceList, timeCandidates);

        List flowItems = new ArrayList();
        if (alignedPoints.size() > 0) {
            for (int i = 0; i < alignedPoints.size(); i++) {
                List point = (List) alignedPoints.get(i);
                int time = ((Double) point.get(0)).intValue();
                float price = ((Double) point.get(1)).floatValue();
                FlowItem item = new FlowItem();
                item.label = "" + time;
                item.amount = price;
                flowItems.add(item);
            }
        }

        return flowItems;
    }

    /**
     * For each [start, end] range it emits start and successive JDate.addMinute00 steps while the
     * value with its last two digits dropped (start / 100) stays below end / 100. It then steps
     * once more and repeats until start / 100 passes end / 100, which is the only way the outer
     * loop ends. For start 93000 and end 113000 the prefixes compared are 930 and 1130. Null or
     * empty input gives an empty list.
     */
    public final List expandTimeRanges(List timeGroups) {
        List times = new ArrayList();
        if (timeGroups != null && timeGroups.size() > 0) {
            for (int i = 0; i < timeGroups.size(); i++) {
                List range = (List) timeGroups.get(i);
                int start = (Integer) range.get(0);
                int end = (Integer) range.get(1);
                boolean found = true;
                while (found) {
                    int currentPrefix = start / 100;
                    int endPrefix = end / 100;
                    if (currentPrefix <= endPrefix) {
                        times.add(Integer.valueOf(start));
                        while (start / 100 < endPrefix) {
                            start = JDate.addMinute00(start, 1);
                            times.add(Integer.valueOf(start));
                        }
                        start = JDate.addMinute00(start, 1);
                    } else {
                        found = false;
                    }
                }
            }
        }
        return times;
    }

    /**
     * Gives one output point per grid time up to the last source time, in grid order. An exact
     * time match takes its price and becomes lastPrice; a grid time with no exact match repeats
     * lastPrice, which is 0 before the first match. The inner scan stops at the first source time
     * later than the target, so priceList is expected in ascending time order. Every target
     * rescans priceList from the start.
     */
    public final List fillPriceSeries(List priceList, List timeCandidates) {
        List filledPriceList = new ArrayList();
        float lastPrice = 0;
        int priceCount = priceList.size();
        // With an empty priceList the limit is 0, so any positive grid time ends the loop at once
        // and the result is empty.
        int lastSourceTime = priceCount == 0 ? 0 : ((Double) ((List) priceList.get(priceCount - 1)).get(0)).intValue();

        if (timeCandidates != null && timeCandidates.size() > 0) {
            for (int i = 0; i < timeCandidates.size(); i++) {
                int targetTime = (Integer) timeCandidates.get(i);
                // Grid times after the newest source time are not emitted, so the output ends
                // where the data ends and does not run to the end of the session.
                if (targetTime > lastSourceTime) {
                    break;
                }

                boolean priceMapped = false;
                for (int j = 0; j < priceList.size(); j++) {
                    List item = (List) priceList.get(j);
                    int time = ((Double) item.get(0)).intValue();
                    float price = ((Double) item.get(1)).floatValue();

                    if (time <= targetTime) {
                        if (time == targetTime) {
                            List filledItem = new ArrayList();
                            filledItem.add(Double.valueOf(JNumber.getDouble("" + time)));
                            filledItem.add(Double.valueOf(JNumber.getDouble("" + price)));
                            filledPriceList.add(filledItem);
                            priceMapped = true;
                            lastPrice = price;
                            break;
                        }
                        continue;
                    }
                    // When the first later source time is above 160000, one extra point at 160000
                    // with that later price is appended; the 150000 variant applies only for the
                    // second family (data.hasData). The carry-forward point below is still
                    // appended for the same target, so the output can hold two points for one grid
                    // slot.
                    if (time > 160000) {
                        List lastItem = new ArrayList();
                        lastItem.add(Double.valueOf(160000.0));
                        lastItem.add(Double.valueOf(JNumber.getDouble("" + price)));
                        filledPriceList.add(lastItem);
                    } else if (data != null && data.hasData && time > 150000) {
                        List lastItem = new ArrayList();
                        lastItem.add(Double.valueOf(150000.0));
                        lastItem.add(Double.valueOf(JNumber.getDouble("" + price)));
                        filledPriceList.add(lastItem);
                    }
                    break;
                }

                if (!priceMapped) {
                    List filledItem = new ArrayList();
                    filledItem.add(Double.valueOf(JNumber.getDouble("" + targetTime)));
                    filledItem.add(Double.valueOf(JNumber.getDouble("" + lastPrice)));
                    filledPriceList.add(filledItem);
                }
            }
        }
        return filledPriceList;
    }

    /**
     * Reloads dp sizes and theme colors, for example after MarketTabConfig.isNightSkin changes,
     * then redraws. Paint colors are mostly set again while drawing, so the new colors take effect
     * on the next frame.
     */
    public void refresh() {
        initDimensions();
        invalidate();
    }

    /**
     * Called by every setter before getShowCount, because the counters only increment. It zeroes
     * the ranges, the window, the drag state and the bar geometry, and clears errorText. A group's
     * level, when nonzero, replaces that group's color, and data.colorIndex replaces the crosshair
     * color. Those replacements persist into later data until initDimensions reloads the resource
     * colors.
     */
    public final void resetState() {
        minValue = 0;
        maxValue = 0;
        maxValue2 = 0;
        minValue2 = 0;
        isLongPressed = false;
        startIndex = 0;
        endIndex = 0;
        seriesCount = 0;
        lineCount = 0;
        touchX = 0;
        touchY = 0;
        dragDeltaX = 0;
        barGapOffset = 0;
        pointWidth = 0;
        barWidth = 0;
        barGap = 0;
        totalCount = 0;
        errorText = "";
        visiblePoints.clear();
        // drawSelection and drawValueTag switch textPaint to smallTextSize, so the base size is
        // restored here.
        textPaint.setTextSize(baseTextSize);

        if (data != null && data.smallGroup != null && data.smallGroup.level != 0) {
            hsiColor = data.smallGroup.level;
        }
        if (data != null && data.superLargeGroup != null && data.superLargeGroup.level != 0) {
            ggtColor = data.superLargeGroup.level;
        }
        if (data != null && data.largeGroup != null && data.largeGroup.level != 0) {
            ggtHColor = data.largeGroup.level;
        }
        if (data != null && data.mediumGroup != null && data.mediumGroup.level != 0) {
            ggtSColor = data.mediumGroup.level;
        }
        if (data != null && data.totalGroup != null && data.totalGroup.level != 0) {
            zhtColor = data.totalGroup.level;
        }
        if (data != null && data.inflowGroup != null && data.inflowGroup.level != 0) {
            hgtColor = data.inflowGroup.level;
        }
        if (data != null && data.outflowGroup != null && data.outflowGroup.level != 0) {
            sgtColor = data.outflowGroup.level;
        }
        if (data != null && data.netGroup != null && data.netGroup.level != 0) {
            shiColor = data.netGroup.level;
        }
        if (data != null && data.turnoverGroup != null && data.turnoverGroup.level != 0) {
            sziColor = data.turnoverGroup.level;
        }
        if (data != null && data.colorIndex != 0) {
            moveLineColor = data.colorIndex;
        }
    }

    public void setErrorContentView(String msg) {
        resetState();
        errorText = msg;
        invalidate();
    }

    /**
     * Applies a live response: it aligns stext.data.list onto the ranges in stext.data.ts and
     * stores the result in smallGroup for the first family. For the second family it goes to net
     * or turnover, whichever first passes its visibility and config checks. Any exception thrown
     * in the block is printed, and the steps after the throw, including invalidate, are skipped.
     */
    public void setResponseData(FundFlowData fundFlow, RDSOlTimeResponse result) {
        data = fundFlow;
        try {
            if (result != null) {
                RDSOlTimeResponse.StextBean stext = result.stext;
                if (stext != null && stext.data != null && stext.data.ts != null) {
                    List priceList = stext.data.list;
                    List dynamicList = alignPriceToTimes(priceList, stext.data.ts);

                    if (data.visible) {
                        data.smallGroup.entries = dynamicList;
                    } else if (data.hasData) {
                        if (data.netGroup.visible && !VersionBConfig.isNeedShowMarketAStockETFIndex() && MarketDataAuthorityControl.isShowAStockIndexData("B1A0001")) {
                            data.netGroup.entries = dynamicList;
                        } else if (data.turnoverGroup.visible && !VersionBConfig.isNeedShowMarketAStockETFIndex() && MarketDataAuthorityControl.isShowAStockIndexData("A399001")) {
                            data.turnoverGroup.entries = dynamicList;
                        }
                    }
                }
            }

            resetState();
            getShowCount();
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Widens maxValue and minValue with one list, so repeated calls build the range across several
     * groups. Outside the two intraday units only the [startIndex, endIndex) window counts, and a
     * list shorter than either bound is ignored. Seeding happens while both fields are zero. With
     * a single element minValue stays 0 unless the value is negative, so the range then reaches
     * zero.
     */
    public final void updatePriceMinMax(List list) {
        if (list == null) {
            return;
        }
        if (!(TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI))) {
            if (list.size() < startIndex) {
                return;
            }
            if (list.size() < endIndex) {
                return;
            }
            list = list.subList(startIndex, endIndex);
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        if (maxValue == 0 && minValue == 0) {
            maxValue = ((FlowItem) list.get(0)).amount;
            if (list.size() > 1) {
                minValue = ((FlowItem) list.get(0)).amount;
            }
        }

        for (int i = 0; i < list.size(); i++) {
            double value = ((FlowItem) list.get(i)).amount;
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
        }
    }

    /**
     * 处理滑动事件分发
     *
     * @param ev 触摸事件
     * @return 是否分发事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_DOWN records the start point that later moves are measured against; onTouchEvent
        // records it as well.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = ev.getX();
            float moveY = ev.getY();
            float diffX = moveX - downX;
            float diffY = moveY - downY;
            // A mostly vertical move longer than twice swipeThreshold (100 dp at the 50 dp
            // default) lets the parent intercept, for example to scroll, and returns false, so
            // this view does not take the event.
            if (Math.abs(diffY) > swipeThreshold * 2) {
                if (Math.abs(diffY) > Math.abs(diffX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            }
            // A mostly horizontal move stops the parent from intercepting, so drags and crosshair
            // moves stay with this view.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 更新主价格范围
     */
    public final void updatePriceRange() {
        // Builds the left-axis range from the visible bar groups of the active family. In the
        // first family it falls back to the superLarge entries when nothing moved the range off
        // zero, so superLargeGroup must exist there. The result is padded by a tenth of the span
        // on each side: for max 100 and min -50 the span is 150, the padding is 15, and the range
        // becomes 115 to -65.
        maxValue = 0;
        minValue = 0;
        if (data.visible) {
            if (data.superLargeGroup != null && data.superLargeGroup.visible) {
                updatePriceMinMax(data.superLargeGroup.entries);
            }
            if (data.largeGroup != null && data.largeGroup.visible) {
                updatePriceMinMax(data.largeGroup.entries);
            }
            if (data.mediumGroup != null && data.mediumGroup.visible) {
                updatePriceMinMax(data.mediumGroup.entries);
            }
            if (maxValue == 0 && minValue == 0) {
                updatePriceMinMax(data.superLargeGroup.entries);
            }
        } else if (data.hasData) {
            if (data.totalGroup != null && data.totalGroup.visible) {
                updatePriceMinMax(data.totalGroup.entries);
            }
            if (data.inflowGroup != null && data.inflowGroup.visible) {
                updatePriceMinMax(data.inflowGroup.entries);
            }
            if (data.outflowGroup != null && data.outflowGroup.visible) {
                updatePriceMinMax(data.outflowGroup.entries);
            }
        }
        double range = (maxValue - minValue) / 5.0;
        double padding = range / 2.0;
        maxValue = maxValue + padding;
        minValue = minValue - padding;
    }

    /**
     * Same windowing and accumulation as updatePriceMinMax, but for the second axis: only endIndex
     * is checked, and both extremes are seeded from the first element. Outside the intraday units
     * list.size() runs before the null check, so callers pass non-null lists.
     */
    public final void updateSecondMinMax(List list) {
        if (!(TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI))) {
            if (list.size() < endIndex) {
                return;
            }
            list = list.subList(startIndex, endIndex);
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        if (maxValue2 == 0 && minValue2 == 0) {
            maxValue2 = ((FlowItem) list.get(0)).amount;
            minValue2 = ((FlowItem) list.get(0)).amount;
        }

        for (int i = 0; i < list.size(); i++) {
            double value = ((FlowItem) list.get(i)).amount;
            if (value > maxValue2) {
                maxValue2 = value;
            }
            if (value < minValue2) {
                minValue2 = value;
            }
        }
    }

    /**
     * Builds the second-axis range from small (first family) and from net and turnover (whenever
     * data.hasData is set, not only when data.visible is false), padded as for the left axis. With
     * none of these shown both fields stay zero, padding adds nothing, and drawYAxisLabels draws
     * no right-side labels.
     */
    public final void updateSecondPriceRange() {
        maxValue2 = 0;
        minValue2 = 0;

        if (data.visible) {
            if (data.smallGroup != null && data.smallGroup.visible && data.smallGroup.entries != null) {
                updateSecondMinMax(data.smallGroup.entries);
            }
        }

        if (data.hasData) {
            if (data.netGroup != null && data.netGroup.visible && data.netGroup.entries != null) {
                updateSecondMinMax(data.netGroup.entries);
            }
        }

        if (data.hasData) {
            if (data.turnoverGroup != null && data.turnoverGroup.visible && data.turnoverGroup.entries != null) {
                updateSecondMinMax(data.turnoverGroup.entries);
            }
        }

        double range = (maxValue2 - minValue2) / 5.0;
        double padding = range / 2.0;
        maxValue2 = maxValue2 + padding;
        minValue2 = minValue2 - padding;
    }

    /**
     * 重置提示框自动隐藏的计时器
     */
    public final void restartHideTimer() {
        // Cancels any pending timer and starts one that invalidates once after 3 s; onTick does
        // nothing. ACTION_UP clears isLongPressed without invalidating, so the last crosshair
        // frame stays on screen until this redraw, or an earlier one, removes it.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                invalidate();
            }
        }.start();
    }

    /**
     * 绘制图表网格背景
     */
    public final void drawGrid(Canvas canvas) {
        // Sets chartHeight, which drawTimeAxis, drawYAxisLabels, updateScale, drawPolyline and
        // priceToY read, so onDraw calls this first. Six horizontal lines split the plot into five
        // bands starting baseTextSize below the top. For a height of 400 px, baseTextSize 36 and
        // bottomMargin 60, chartHeight is 304 and the bands are 60.8 px apart.
        gridPaint.setColor(dividerColor);
        chartHeight = getHeight() - baseTextSize - bottomMargin;
        float step = chartHeight / 5f;
        float y = baseTextSize;
        float width = getWidth();
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                y = baseTextSize;
            } else {
                y = y + step;
            }
            canvas.drawLine(0, y, width, y, gridPaint);
        }
        canvas.drawLine(0, baseTextSize, 0, baseTextSize + chartHeight, gridPaint);
        canvas.drawLine(getWidth(), baseTextSize, getWidth(), baseTextSize + chartHeight, gridPaint);
    }

    /**
     * 绘制Y轴标签
     */
    public final void drawYAxisLabels(Canvas canvas) {
        // Writes six left labels from maxValue down to minValue in fifths, each with its baseline
        // on a grid line; for 115 and -65 the step is 36, giving 115, 79, 43, 7, -29 and -65.
        // Right-axis labels use the second range and are right-aligned by their measured width.
        float step = chartHeight / 5f;
        textPaint.setColor(klineTextColor);
        double height = maxValue - minValue;
        double part = height / 5d;
        float y = baseTextSize;
        float currentY = y;
        for (int i = 0; i < 6; i++) {
            double price = maxValue - i * part;
            String label = JNumber.keepTwoDecimal(price);
            float textX = 0;
            canvas.drawText(label, textX, currentY, textPaint);
            currentY = currentY + step;
        }
        if (maxValue2 != 0 || minValue2 != 0) {
            //存在第二Y轴时
            height = maxValue2 - minValue2;
            part = height / 5d;
            currentY = baseTextSize;
            for (int i = 0; i < 6; i++) {
                double price = maxValue2 - i * part;
                String label = JNumber.keepTwoDecimal(price);
                float textSize = textPaint.measureText(label);
                float textX = getWidth() - textSize;
                canvas.drawText(label, textX, currentY, textPaint);
                currentY = currentY + step;
            }
        }
    }

    /**
     * 绘制X轴标签
     */
    public final void drawXAxisLabels(Canvas canvas) {
        // Used for the INDUSTRY_DAY_K layout. It draws vertical lines at each fifth of the width,
        // the last one on the right edge. Dates are taken from superLargeGroup entries even for
        // the second family, so that group must exist. Labels are parsed as "yyyy-MM-dd" and shown
        // as "MM/dd".
        textPaint.setTextSize(baseTextSize);
        textPaint.setColor(klineTextColor);
        gridPaint.setColor(dividerColor);
        chartHeight = getHeight() - baseTextSize - bottomMargin;
        float step = getWidth() / 5f;
        float x = 0;
        float y = baseTextSize;
        float w = getWidth();

        List timeArr = data.superLargeGroup.entries;
        if (timeArr == null || timeArr.isEmpty()) {
            return;
        }

        // Puts the date baseline one text height below the bottom grid line, plus margin.
        float titleY = baseTextSize + chartHeight + baseTextSize + margin;
        for (int index = 0; index < 5; index++) {
            x = x + step;
            canvas.drawLine(x, y, x, baseTextSize + chartHeight, gridPaint);
        }
        int totalSize = data.superLargeGroup.entries.size();
        // Samples the first, the three quarter points and the last entry: 100 entries give indices
        // 0, 25, 50, 75 and 99. With fewer than four entries quarter is 0, and the middle labels
        // repeat the first date.
        int quarter = totalSize / 4;

        //start
        String text = JDate.getFormatDate(((FlowItem) timeArr.get(0)).label, "yyyy-MM-dd", "MM/dd");
        canvas.drawText(text, 0, titleY, textPaint);

        //middle
        text = JDate.getFormatDate(((FlowItem) timeArr.get(1 * quarter)).label, "yyyy-MM-dd", "MM/dd");
        float textWidth = textPaint.measureText(text);
        // The three middle dates are centered on the middle of the second, third and fourth
        // columns, at 1.5, 2.5 and 3.5 column widths from the left.
        canvas.drawText(text, step + step / 2 - textWidth / 2, titleY, textPaint);

        //middle
        text = JDate.getFormatDate(((FlowItem) timeArr.get(2 * quarter)).label, "yyyy-MM-dd", "MM/dd");
        textWidth = textPaint.measureText(text);
        canvas.drawText(text, 2 * step + step / 2 - textWidth / 2, titleY, textPaint);

        //middle
        text = JDate.getFormatDate(((FlowItem) timeArr.get(3 * quarter)).label, "yyyy-MM-dd", "MM/dd");
        textWidth = textPaint.measureText(text);
        canvas.drawText(text, 3 * step + step / 2 - textWidth / 2, titleY, textPaint);

        //end
        text = JDate.getFormatDate(((FlowItem) timeArr.get(totalSize - 1)).label, "yyyy-MM-dd", "MM/dd");
        textWidth = textPaint.measureText(text);
        canvas.drawText(text, getWidth() - textWidth, titleY, textPaint);
    }

    /**
     * Centers the message horizontally; getHeight() / 2 is integer division and serves as the text
     * baseline.
     */
    public final void drawErrorText(Canvas canvas) {
        float textWidth = textPaint.measureText(errorText);
        canvas.drawText(errorText, getWidth() / 2f - textWidth / 2, getHeight() / 2, textPaint);
    }

    /**
     * 绘制时间轴标签
     */
    public final void drawTimeAxis(Canvas canvas) {
        // Draws the session labels for the intraday layout; the second family (data.hasData
        // without data.visible) uses a different center and right label. After the left label it
        // returns if lowerItems is empty, so no center divider is drawn then.
        textPaint.setColor(klineTextColor);
        String centerText = "12:00/13:00";
        String rightText = "16:00";

        if (!data.visible && data.hasData) {
            centerText = "11:30/13:00";
            rightText = "15:00";
        }
        float leftWidth = textPaint.measureText("09:30");
        float centerWidth = textPaint.measureText(centerText);
        float rightWidth = textPaint.measureText(rightText);

        float y = baseTextSize + chartHeight + baseTextSize + margin;
        canvas.drawText("09:30", 0, y, textPaint);

        if (data.lowerItems == null || data.lowerItems.size() == 0) return;

        // The center label and divider sit at the span that JDate.getMinuteDistance2 reports for
        // the first range, times pointWidth; a span of 120 with pointWidth 3 puts them at x = 360.
        int count = JDate.getMinuteDistance2((Integer) ((List) data.lowerItems.get(0)).get(0), (Integer) ((List) data.lowerItems.get(0)).get(1));
        float startPos = count * pointWidth;
        canvas.drawText(centerText, startPos - centerWidth / 2, y, textPaint);
        canvas.drawText(rightText, getWidth() - rightWidth, y, textPaint);

        int w = getWidth();
        canvas.drawLine(startPos, baseTextSize, startPos, baseTextSize + chartHeight, gridPaint);
    }

    /**
     * With flag true (intraday and all-day layouts) every visible series is drawn as a full
     * polyline spaced by pointWidth. With flag false (daily window) only small, net and turnover
     * are drawn, over the window, because drawAllSeries already drew the bars. Small, net and
     * turnover use the second-axis range; the other groups use the left one.
     */
    public final void drawSeries(Canvas canvas, boolean flag) {
        // getWidth() / maxVisibleCount is integer division before widening: a width of 1080 with
        // 30 columns gives 36, while 1000 gives 33, not 33.33.
        float avg = flag ? pointWidth : getWidth() / maxVisibleCount;

        if (data.visible) {
            if (data.smallGroup.visible && data.smallGroup.entries != null) {
                linePaint.setColor(hsiColor);
                if (flag) {
                    drawPolyline(canvas, data.smallGroup.entries, avg, maxValue2, minValue2);
                } else if (data.smallGroup.entries.size() >= endIndex) {
                    List list = data.smallGroup.entries.subList(startIndex, endIndex);
                    drawPolyline(canvas, list, avg, maxValue2, minValue2);
                }
            }

            if (flag && data.superLargeGroup.visible && data.superLargeGroup.entries != null) {
                linePaint.setColor(ggtColor);
                drawPolyline(canvas, data.superLargeGroup.entries, avg, maxValue, minValue);
            }

            if (flag && data.largeGroup.visible && data.largeGroup.entries != null) {
                linePaint.setColor(ggtHColor);
                drawPolyline(canvas, data.largeGroup.entries, avg, maxValue, minValue);
            }

            if (flag && data.mediumGroup.visible && data.mediumGroup.entries != null) {
                linePaint.setColor(ggtSColor);
                drawPolyline(canvas, data.mediumGroup.entries, avg, maxValue, minValue);
            }
        }

        // This is a separate if, not an else, so when both data.visible and data.hasData are set
        // the second family is drawn too.
        if (data.hasData) {
            if (flag && data.totalGroup.visible && data.totalGroup.entries != null) {
                linePaint.setColor(zhtColor);
                drawPolyline(canvas, data.totalGroup.entries, avg, maxValue, minValue);
            }

            if (flag && data.inflowGroup.visible && data.inflowGroup.entries != null) {
                linePaint.setColor(hgtColor);
                drawPolyline(canvas, data.inflowGroup.entries, avg, maxValue, minValue);
            }

            if (flag && data.outflowGroup.visible && data.outflowGroup.entries != null) {
                linePaint.setColor(sgtColor);
                drawPolyline(canvas, data.outflowGroup.entries, avg, maxValue, minValue);
            }

            if (data.netGroup.visible && data.netGroup.entries != null) {
                linePaint.setColor(shiColor);
                if (flag) {
                    drawPolyline(canvas, data.netGroup.entries, avg, maxValue2, minValue2);
                } else if (data.netGroup.entries.size() >= endIndex) {
                    List list = data.netGroup.entries.subList(startIndex, endIndex);
                    drawPolyline(canvas, list, avg, maxValue2, minValue2);
                }
            }

            if (data.turnoverGroup.visible && data.turnoverGroup.entries != null) {
                linePaint.setColor(sziColor);
                if (flag) {
                    drawPolyline(canvas, data.turnoverGroup.entries, avg, maxValue2, minValue2);
                } else if (data.turnoverGroup.entries.size() >= endIndex) {
                    List list = data.turnoverGroup.entries.subList(startIndex, endIndex);
                    drawPolyline(canvas, list, avg, maxValue2, minValue2);
                }
            }
        }
    }

    public List pointXs = new ArrayList();

    /**
     * 绘制折线
     */
    public final void drawPolyline(Canvas canvas, List entries, float pointWidth, double maxValue, double minValue) {
        // Each call clears pointXs and records the right edge of every point, so after onDraw the
        // list describes the last polyline drawn; drawSelection hit-tests against it. yScale is
        // local to the range passed in.
        pointXs.clear();
        float xOffset = 0;
        float currentX = xOffset;
        float yScale = (float) (chartHeight / Math.abs(maxValue - minValue));
        float currentY = 0;

        if (entries != null) {
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                FlowItem item = (FlowItem) entries.get(i);
                double value = item.amount;

                // A zero value maps to yScale * maxValue + baseTextSize, the same y the general
                // formula gives for zero when the range is nonzero. For chartHeight 300 and range
                // 100 to -50, yScale is 2: value 0 lands at 200 + baseTextSize and value 50 at 100
                // + baseTextSize.
                if (value == 0) {
                    currentY = (float) (yScale * maxValue) + baseTextSize;
                } else {
                    currentY = (float) (chartHeight - (value - minValue) * yScale + baseTextSize);
                }

                currentX = currentX + pointWidth;
                // Point i is drawn at i * pointWidth, while its recorded position is the right
                // edge of its slot, (i + 1) * pointWidth.
                if (i == 0) {
                    path.moveTo(xOffset, currentY);
                } else {
                    path.lineTo(currentX - pointWidth, currentY);
                }
                pointXs.add(currentX);
            }

            // 绘制折线
            canvas.drawPath(path, linePaint);

            // 如果expanded为true，在最后一个点画一个小圆点
            if (data.expanded) {
                // The style is restored to STROKE afterwards, so later polylines drawn with the
                // same paint are not filled.
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(currentX - pointWidth, currentY, dotRadius, linePaint);
                linePaint.setStyle(Paint.Style.STROKE);
            }
        }
    }

    /**
     * 绘制视图
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws only when totalCount is nonzero and data is set; otherwise it shows errorText, if
        // there is any.
        if (totalCount != 0 && data != null) {
            textPaint.setTextSize(baseTextSize);
            gridPaint.setStrokeWidth(1);
            drawGrid(canvas);

            if (TextUtils.equals(KlineChartPrefs.CHART_TYPE_FENSHI, data.unit) ||
                    TextUtils.equals(KlineChartPrefs.INDUSTRY_FENSHI, data.unit)) {
                drawTimeAxis(canvas);
                // The intraday layout uses every point each frame, so the window is forced to the
                // whole range and drawSelection's dataIndex equals the selected index.
                startIndex = 0;
                endIndex = totalCount;
                updateSecondPriceRange();
                updatePriceRange();
                // updateScale runs after updatePriceRange, because yScale and zeroY come from the
                // padded range.
                updateScale(canvas, maxValue, minValue);
                drawSeries(canvas, true);
            } else if (TextUtils.equals(KlineChartPrefs.INDUSTRY_DAY_K, data.unit)) {
                // The INDUSTRY_DAY_K layout does not call updateScale: drawPolyline and priceToY
                // compute their own scale from the ranges passed in.
                drawXAxisLabels(canvas);
                startIndex = 0;
                endIndex = totalCount;
                updateSecondPriceRange();
                updatePriceRange();
                drawSeries(canvas, true);
            } else {
                // In the daily window layout the order matters: the window must be fixed before
                // the ranges read it, the left range before the scale, and the scale before the
                // bars. updateSecondPriceRange only needs to run before drawSeries draws the line
                // overlays. drawAllSeries also sets barWidth, which onTouchEvent uses to size
                // drags.
                getVisibleRangePosition();
                updatePriceRange();
                updateScale(canvas, maxValue, minValue);
                drawAllSeries(canvas);
                updateSecondPriceRange();
                drawSeries(canvas, false);
            }

            // Labels and the crosshair are drawn last, so they appear on top of the series.
            drawYAxisLabels(canvas);
            drawSelection(canvas);
        } else if (!TextUtils.isEmpty(errorText)) {
            drawErrorText(canvas);
        }
    }

    /**
     * 处理触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first, so long press and single tap are detected
        // even while drags are handled below.
        gestureDetector.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            touchX = downX;
            touchY = downY;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float currentX = event.getX();
            float currentY = event.getY();
            dragDeltaX = currentX - touchX;

            // A move counts once it passes one barWidth. In the intraday and all-day layouts
            // barWidth stays 0, so any nonzero move passes; those layouts reset the window each
            // frame, so only the touchX update has an effect there.
            if (Math.abs(dragDeltaX) > barWidth) {
                if (touchX != 0) {
                    // Converts the travel to whole columns, rounded: with barWidth 18, a 50 px
                    // drag gives 2.78 + 0.5, which truncates to 3.
                    dragStep = (int) (Math.abs(dragDeltaX / barWidth) + 0.5);
                    if (dragStep >= 1) {
                        // During a long press the crosshair follows the finger. Otherwise touchX
                        // is set to 0 and the next qualifying move only re-anchors through the
                        // else branch, so window shifts and re-anchors alternate.
                        if (isLongPressed) {
                            touchX = currentX;
                            touchY = currentY;
                            downX = currentX;
                        } else {
                            touchX = 0;
                            downX = currentX;
                        }
                        invalidate();
                    }
                } else {
                    touchX = currentX;
                    downX = currentX;
                }
            } else {
                if (isLongPressed) {
                    invalidate();
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Release zeroes dragStep and leaves selection mode, and the timer later redraws
            // without the crosshair.
            touchX = 0.1f;
            dragStep = 0;
            isLongPressed = false;
            restartHideTimer();
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * Width of the tooltip box, set to 170 dp in initDimensions.
     */
    public int legendWidth;

    /**
     * 绘制选中指示器
     */
    public final void drawSelection(Canvas canvas) {
        // Runs only during a long press with at least one visible series. It finds the selected
        // column, draws the crosshair, places a tooltip on the half of the view away from the
        // finger, and writes one row per series plus a date or time header.
        if (!isLongPressed) {
            return;
        }

        if (seriesCount == 0) {
            return;
        }

        int index = 0;
        int selectedIndex;
        float selectX;
        if (!TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) &&
                !TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI)) {
            // In the daily layout a column is width / max(visible count, maxVisibleCount); 1080 px
            // with 30 columns gives 36 px per column.
            float visibleCount = endIndex - startIndex;
            float columnCount = visibleCount < maxVisibleCount ? maxVisibleCount : visibleCount;
            float columnWidth = getWidth() / columnCount;
            // With no bars laid out (no bar group drawn), the method goes on only if a line series
            // of the active family is visible, and then hit-tests against pointXs.
            if (visiblePoints.size() == 0) {
                if (data.visible) {
                    if (!data.smallGroup.visible) {
                        return;
                    }
                } else if (data.hasData) {
                    if (!data.netGroup.visible && !data.turnoverGroup.visible) {
                        return;
                    }
                }

                // A touch left of the first point selects 0; otherwise the first point whose right
                // edge is past touchX is selected, and the result is -1 when touchX lies beyond
                // every recorded edge.
                selectedIndex = touchX < pointWidth ? 0 : -1;
                for (; index < pointXs.size(); index++) {
                    float pointX = (Float) pointXs.get(index);
                    if (touchX < pointX) {
                        selectedIndex = index;
                        break;
                    }
                }
                selectX = touchX;
            } else {
                // Finds the column under touchX: the first column for a touch left of one column
                // width, column i when touchX < (i + 1) * columnWidth, the last bar when touchX is
                // past its right edge, and -1 when the list is exhausted. With columnWidth 36 and
                // touchX 100, column 2 is chosen because 100 < 108.
                int i = 0;
                while (true) {
                    if (i >= visiblePoints.size()) {
                        index = -1;
                        break;
                    }
                    int lastIndex = visiblePoints.size() - 1;
                    float endX = ((FlowItem) visiblePoints.get(lastIndex)).barRight;
                    if (touchX < columnWidth) {
                        break;
                    }
                    if (touchX < (i + 1) * columnWidth) {
                        index = i;
                        break;
                    }
                    if (touchX >= endX) {
                        index = lastIndex;
                        break;
                    }
                    i++;
                }
                if (index < 0) {
                    selectedIndex = index;
                    selectX = 0;
                } else {
                    // Snaps the vertical line to the middle of the selected bar instead of the
                    // finger position.
                    selectX = ((FlowItem) visiblePoints.get(index)).barLeft + barWidth / 2;
                    selectedIndex = index;
                }
            }
        } else {
            // Intraday selection rounds to the nearest point and leaves selectX at the finger:
            // with pointWidth 3.2 and touchX 100, 31.25 + 0.5 truncates to index 31. A touch left
            // of the first point selects 0.
            selectX = touchX;
            if (!(selectX < pointWidth)) {
                index = (int) (selectX / pointWidth + 0.5);
            }
            selectedIndex = index;
        }
        int dataIndex = selectedIndex + startIndex;
        // toShowSize starts at seriesCount and loses one for each visible series with no entry at
        // dataIndex; when none have data, nothing is drawn.
        int toShowSize = seriesCount;

        if (data.visible) {
            if (data.superLargeGroup.visible && (data.superLargeGroup.entries == null || data.superLargeGroup.entries.size() <= dataIndex)) {
                toShowSize = toShowSize - 1;
            }
            if (data.largeGroup.visible && (data.largeGroup.entries == null || data.largeGroup.entries.size() <= dataIndex)) {
                toShowSize = toShowSize - 1;
            }
            if (data.mediumGroup.visible && (data.mediumGroup.entries == null || data.mediumGroup.entries.size() <= dataIndex)) {
                toShowSize = toShowSize - 1;
            }
            if (data.smallGroup.visible && (data.smallGroup.entries == null || data.smallGroup.entries.size() <= dataIndex)) {
                toShowSize = toShowSize - 1;
            }
        } else if (data.hasData) {
            if (data.totalGroup.visible && (data.totalGroup.entries == null || data.totalGroup.entries.size() <= dataIndex)) {
                toShowSize = toShowSize - 1;
            }
            if (data.inflowGroup.visible && (data.inflowGroup.entries == null || data.inflowGroup.entries.size() <= dataIndex)) {
                toShowSize = toShowSize - 1;
            }
            if (data.outflowGroup.visible && (data.outflowGroup.entries == null || data.outflowGroup.entries.size() <= dataIndex)) {
                toShowSize = toShowSize - 1;
            }
            if (data.netGroup.visible && (data.netGroup.entries == null || data.netGroup.entries.size() <= dataIndex)) {
                toShowSize = toShowSize - 1;
            }
            if (data.turnoverGroup.visible && (data.turnoverGroup.entries == null || data.turnoverGroup.entries.size() <= dataIndex)) {
                toShowSize = toShowSize - 1;
            }
        }

        if (dataIndex == -1) {
            return;
        }
        if (toShowSize <= 0) {
            return;
        }

        gridPaint.setStrokeWidth(4);
        gridPaint.setColor(moveLineColor);
        float width = getWidth();
        // The horizontal line follows the finger, clamped between the top and bottom edges of the
        // plot.
        float lineY = touchY;
        if (lineY < baseTextSize) {
            lineY = baseTextSize;
        }
        float endY = chartHeight + baseTextSize;
        if (!(lineY > endY)) {
            endY = lineY;
        }
        canvas.drawLine(0, endY, width, endY, gridPaint);
        canvas.drawLine(selectX, baseTextSize, selectX, baseTextSize + chartHeight, gridPaint);

        // The box reaches (seriesCount + 3) text heights from the top of the view but starts one
        // text height down, so it is (seriesCount + 2) rows tall: 3 series at 36 px give top 36,
        // bottom 216.
        int h = (seriesCount + 3) * baseTextSize;
        float bottom = h;
        float top = baseTextSize;
        // The box goes to the side away from the finger, so it does not cover the selected column.
        if (touchX > getWidth() / 2.0F) {
            tipRect = new RectF(0, top, legendWidth, bottom);
        } else {
            tipRect = new RectF(getWidth() - legendWidth, top, getWidth(), bottom);
        }
        fillPaint.setColor(infoBgColor);
        canvas.drawRoundRect(tipRect, 0, 0, fillPaint);
        // textY starts on the header baseline; each drawValueTag call advances it one row, so the
        // rows follow the group order below.
        textY = 0 + (tipRect.top + baseTextSize);
        List list = null;
        String time = "";

        // Each block shows the selected group's entry at dataIndex and takes its label as the
        // header time, so the last group drawn supplies the header. With data.expanded in the
        // intraday or INDUSTRY_DAY_K units it also marks the point: a filled disc in the tooltip
        // background color under a ring in the series color. Small, net and turnover markers use
        // the second-axis range, as drawSeries does.
        if (data.visible) {
            if (data.superLargeGroup != null && data.superLargeGroup.entries != null) {
                list = data.superLargeGroup.entries;
                if (data.superLargeGroup.visible && list.size() > dataIndex) {
                    FlowItem item = (FlowItem) list.get(dataIndex);
                    double value = item.amount;
                    time = item.label;

                    fillPaint.setColor(ggtColor);
                    String name = data.superLargeGroup.name;
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    drawValueTag(canvas, name, value, data.superLargeGroup.selected, data.superLargeGroup.highlighted, item.index, false);
                    if (data.expanded && (TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) ||
                            TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI) || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_DAY_K))) {
                        float pointY = priceToY(value, maxValue, minValue);
                        circlePaint.setColor(infoBgColor);
                        circlePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(selectX, pointY, dotRadius, circlePaint);
                        circlePaint.setColor(ggtColor);
                        circlePaint.setStyle(Paint.Style.STROKE);
                        canvas.drawCircle(selectX, pointY, dotRingRadius, circlePaint);
                    }
                }
            }

            if (data.largeGroup != null && data.largeGroup.entries != null) {
                list = data.largeGroup.entries;
                if (data.largeGroup.visible && list.size() > dataIndex) {
                    FlowItem item = (FlowItem) list.get(dataIndex);
                    double value = item.amount;
                    time = item.label;

                    fillPaint.setColor(ggtHColor);
                    String name = data.largeGroup.name;
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    drawValueTag(canvas, name, value, data.largeGroup.selected, data.largeGroup.highlighted, item.index, false);
                    if (data.expanded && (TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI)
                            || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_DAY_K))) {
                        float offsetY = priceToY(value, maxValue, minValue);
                        circlePaint.setColor(infoBgColor);
                        circlePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(selectX, offsetY, dotRadius, circlePaint);
                        circlePaint.setStyle(Paint.Style.STROKE);
                        circlePaint.setColor(ggtHColor);
                        canvas.drawCircle(selectX, offsetY, dotRingRadius, circlePaint);
                    }
                }
            }

            if (data.mediumGroup != null && data.mediumGroup.entries != null) {
                list = data.mediumGroup.entries;
                if (data.mediumGroup.visible && list.size() > dataIndex) {
                    FlowItem item = (FlowItem) list.get(dataIndex);
                    double value = item.amount;
                    time = item.label;

                    fillPaint.setColor(ggtSColor);
                    String name = data.mediumGroup.name;
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    drawValueTag(canvas, name, value, data.mediumGroup.selected, data.mediumGroup.highlighted, item.index, false);
                    if (data.expanded && (TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI)
                            || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_DAY_K))) {
                        float offsetY = priceToY(value, maxValue, minValue);
                        circlePaint.setColor(infoBgColor);
                        circlePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(selectX, offsetY, dotRadius, circlePaint);
                        circlePaint.setStyle(Paint.Style.STROKE);
                        circlePaint.setColor(ggtSColor);
                        canvas.drawCircle(selectX, offsetY, dotRingRadius, circlePaint);
                    }
                }
            }

            if (data.smallGroup != null && data.smallGroup.entries != null) {
                list = data.smallGroup.entries;
                if (data.smallGroup.visible && list.size() > dataIndex) {
                    FlowItem item = (FlowItem) list.get(dataIndex);
                    double value = item.amount;
                    time = item.label;

                    fillPaint.setColor(hsiColor);
                    String name = data.smallGroup.name;
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    // Small, net and turnover pass true as the last argument, so drawValueTag
                    // colors their values from item.index rather than from the value.
                    drawValueTag(canvas, name, value, data.smallGroup.selected, data.smallGroup.highlighted, item.index, true);
                    if (data.expanded && (TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI)
                            || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_DAY_K))) {
                        float offsetY = priceToY(value, maxValue2, minValue2);
                        circlePaint.setColor(infoBgColor);
                        circlePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(selectX, offsetY, dotRadius, circlePaint);
                        circlePaint.setStyle(Paint.Style.STROKE);
                        circlePaint.setColor(hsiColor);
                        canvas.drawCircle(selectX, offsetY, dotRingRadius, circlePaint);
                    }
                }
            }
        } else if (data.hasData) {
            if (data.totalGroup != null && data.totalGroup.entries != null) {
                list = data.totalGroup.entries;
                if (data.totalGroup.visible && list.size() > dataIndex) {
                    FlowItem item = (FlowItem) list.get(dataIndex);
                    double value = item.amount;
                    time = item.label;

                    fillPaint.setColor(zhtColor);
                    String name = data.totalGroup.name;
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    drawValueTag(canvas, name, value, data.totalGroup.selected, data.totalGroup.highlighted, item.index, false);
                    if (data.expanded && (TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI)
                            || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_DAY_K))) {
                        float offsetY = priceToY(value, maxValue, minValue);
                        circlePaint.setColor(infoBgColor);
                        circlePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(selectX, offsetY, dotRadius, circlePaint);
                        circlePaint.setStyle(Paint.Style.STROKE);
                        circlePaint.setColor(zhtColor);
                        canvas.drawCircle(selectX, offsetY, dotRingRadius, circlePaint);
                    }
                }
            }

            if (data.inflowGroup != null && data.inflowGroup.entries != null) {
                list = data.inflowGroup.entries;
                if (data.inflowGroup.visible && list.size() > dataIndex) {
                    FlowItem item = (FlowItem) list.get(dataIndex);
                    double value = item.amount;
                    time = item.label;

                    fillPaint.setColor(hgtColor);
                    String name = data.inflowGroup.name;
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    drawValueTag(canvas, name, value, data.inflowGroup.selected, data.inflowGroup.highlighted, item.index, false);
                    if (data.expanded && (TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI)
                            || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_DAY_K))) {
                        float offsetY = priceToY(value, maxValue, minValue);
                        circlePaint.setColor(infoBgColor);
                        circlePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(selectX, offsetY, dotRadius, circlePaint);
                        circlePaint.setStyle(Paint.Style.STROKE);
                        circlePaint.setColor(hgtColor);
                        canvas.drawCircle(selectX, offsetY, dotRingRadius, circlePaint);
                    }
                }
            }

            if (data.outflowGroup != null && data.outflowGroup.entries != null) {
                list = data.outflowGroup.entries;
                if (data.outflowGroup.visible && list.size() > dataIndex) {
                    FlowItem item = (FlowItem) list.get(dataIndex);
                    double value = item.amount;
                    time = item.label;

                    fillPaint.setColor(sgtColor);
                    String name = data.outflowGroup.name;
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    drawValueTag(canvas, name, value, data.outflowGroup.selected, data.outflowGroup.highlighted, item.index, false);

                    if (data.expanded && (TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI)
                            || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_DAY_K))) {
                        float offsetY = priceToY(value, maxValue, minValue);
                        circlePaint.setColor(infoBgColor);
                        circlePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(selectX, offsetY, dotRadius, circlePaint);
                        circlePaint.setStyle(Paint.Style.STROKE);
                        circlePaint.setColor(sgtColor);
                        canvas.drawCircle(selectX, offsetY, dotRingRadius, circlePaint);
                    }
                }
            }

            if (data.netGroup != null && data.netGroup.entries != null) {
                list = data.netGroup.entries;
                if (data.netGroup.visible && list.size() > dataIndex) {
                    FlowItem item = (FlowItem) list.get(dataIndex);
                    double value = item.amount;
                    time = item.label;

                    fillPaint.setColor(shiColor);
                    String name = data.netGroup.name;
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    drawValueTag(canvas, name, value, data.netGroup.selected, data.netGroup.highlighted, item.index, true);
                    if (data.expanded && (TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI)
                            || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_DAY_K))) {
                        float offsetY = priceToY(value, maxValue2, minValue2);
                        circlePaint.setColor(infoBgColor);
                        circlePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(selectX, offsetY, dotRadius, circlePaint);
                        circlePaint.setStyle(Paint.Style.STROKE);
                        circlePaint.setColor(shiColor);
                        canvas.drawCircle(selectX, offsetY, dotRingRadius, circlePaint);
                    }
                }
            }

            if (data.turnoverGroup != null && data.turnoverGroup.entries != null) {
                list = data.turnoverGroup.entries;
                if (data.turnoverGroup.visible && list.size() > dataIndex) {
                    FlowItem item = (FlowItem) list.get(dataIndex);
                    double value = item.amount;
                    time = item.label;

                    fillPaint.setColor(sziColor);
                    String name = data.turnoverGroup.name;
                    if (TextUtils.isEmpty(name)) {
                        name = "";
                    }

                    drawValueTag(canvas, name, value, data.turnoverGroup.selected, data.turnoverGroup.highlighted, item.index, true);
                    if (data.expanded && (TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI)
                            || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_DAY_K))) {
                        float offsetY = priceToY(value, maxValue2, minValue2);
                        circlePaint.setColor(infoBgColor);
                        circlePaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(selectX, offsetY, dotRadius, circlePaint);
                        circlePaint.setStyle(Paint.Style.STROKE);
                        circlePaint.setColor(sziColor);
                        canvas.drawCircle(selectX, offsetY, dotRingRadius, circlePaint);
                    }
                }
            }
        }

        // With no series supplying a label, no header is drawn.
        if (TextUtils.isEmpty(time)) {
            return;
        }

        // Intraday labels are integer times formatted as "HH:mm"; a non-empty data.title, parsed
        // as "yyyyMMdd", adds a date prefix.
        if (TextUtils.equals(data.unit, KlineChartPrefs.CHART_TYPE_FENSHI) || TextUtils.equals(data.unit, KlineChartPrefs.INDUSTRY_FENSHI)) {
            String title = data.title;
            if (TextUtils.isEmpty(title)) {
                time = JDate.getFormatTime(JNumber.getInteger(time), "HH:mm");
            } else {
                String date = JDate.getFormatDate(title, "yyyyMMdd", "yyyy/MM/dd");
                time = date + " " + JDate.getFormatTime(JNumber.getInteger(time), "HH:mm");
            }
        } else {
            // Daily labels are parsed as "yyyy-MM-dd", reformatted to "yyyy/MM/dd" and followed by
            // the JDate.getWeekChina text for that date.
            String date = JDate.getFormatDate(time, "yyyy-MM-dd", "yyyy/MM/dd");
            time = date + " " + JDate.getWeekChina(date, "yyyy/MM/dd");
        }

        textPaint.setTextSize(smallTextSize);
        textPaint.setColor(infoTextColor);
        float dateWidth = textPaint.measureText(time);
        // The header is centered within the tooltip width.
        canvas.drawText(time, tipRect.left + legendWidth / 2.0F - dateWidth / 2.0F, tipRect.top + baseTextSize, textPaint);
    }

    /**
     * Draws one tooltip row: a swatch in the fillPaint color the caller set, the series name after
     * it, and the value right-aligned against the box edge. The swatch uses textY before the row
     * advances it and the text uses textY after; with textY 72 and baseTextSize 36 the swatch top
     * is at 90 and the text baseline at 108.
     */
    public final void drawValueTag(Canvas canvas, String numStr, double value, boolean selected, boolean highlighted, int colorIndex, boolean flag2) {
        float radius = dotRadius;
        float left = tipRect.left + sidePadding;
        float right = left + tagWidth;
        float top = textY + baseTextSize / 2.0F;
        float bottom = top + radius;
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, 0, 0, fillPaint);

        textPaint.setTextSize(smallTextSize);

        float textStartX = right + margin;
        textY += baseTextSize;

        String valueStr = "";
        // With the selected flag the value gets a unit suffix, the R.string.yi text or "B" when
        // BaseConfig.isEn(), and a "+" sign when positive; otherwise it is shown to two decimals
        // without a suffix.
        if (selected) {
            valueStr = JNumber.keepTwoDecimal(value) + getContext().getString(R.string.yi);
            if (BaseConfig.isEn()) {
                valueStr = JNumber.keepTwoDecimal(value) + "B";
            }
            if (value > 0) {
                valueStr = "+" + valueStr;
            }
        } else {
            valueStr = JNumber.keepTwoDecimal(value);
        }

        // A zero value always shows as "--", whatever the flags.
        if (value == 0) {
            valueStr = "--";
        }
        float valueWidth = textPaint.measureText(valueStr);
        float valueX = tipRect.right - valueWidth - sidePadding;

        int colorVal = 0;
        // With the highlighted flag the name uses textColor and the value is colored by
        // StockUnitUtils.getColorByPrice, fed either the item's index (flag2) or the value itself;
        // without it the name and value share baseTextColor.
        if (highlighted) {
            if (flag2) {
                colorVal = StockUnitUtils.INSTANCE.getColorByPrice(Float.parseFloat("" + colorIndex));
            } else {
                colorVal = StockUnitUtils.INSTANCE.getColorByPrice(Float.parseFloat("" + value));
            }
            textPaint.setColor(textColor);
            canvas.drawText(numStr, textStartX, textY, textPaint);
        } else {
            colorVal = baseTextColor;
            textPaint.setColor(colorVal);
            canvas.drawText(numStr, textStartX, textY, textPaint);
        }

        textPaint.setColor(colorVal);
        canvas.drawText(valueStr, valueX, textY, textPaint);
    }

    /**
     * 计算每根柱子的位置，可选绘制日期刻度与柱体
     */
    public final void layoutBars(Canvas canvas, List entries, boolean drawBottomDash, boolean drawFill) {
        // Computes each item's bar box, stores it on the FlowItem itself (barLeft, barRight,
        // barTop, barBottom) and in visiblePoints, and optionally draws date dividers and filled
        // bars. The FlowItems are the shared entries of the data, so the stored bounds are
        // overwritten by every call that lays them out.
        if (entries == null) {
            return;
        }

        visiblePoints.clear();
        float right = 0;

        for (int i = 0; i < entries.size(); i++) {
            FlowItem item = (FlowItem) entries.get(i);
            double value = item.amount;
            float height = (float) Math.abs(yScale * value);
            float top;
            float bottom;

            // When the left range reaches both signs, bars grow from zeroY by |value| * yScale, up
            // for positive values and down otherwise: with yScale 2 and zeroY 236, value 30 spans
            // 176 to 236 and value -20 spans 236 to 276. Otherwise each bar hangs from its value
            // down to the bottom of the plot.
            if (maxValue > 0 && minValue < 0) {
                bottom = zeroY;
                if (value > 0) {
                    top = bottom - height;
                } else {
                    top = bottom;
                    bottom = height + bottom;
                }
            } else {
                top = (float) (maxValue - value) * yScale + baseTextSize;
                bottom = baseTextSize + (float) (maxValue - minValue) * yScale;
            }

            float left;
            // The first bar starts at barGapOffset, which then grows by barGap, so each later call
            // in the same frame shifts its bars one gap to the right within the column.
            if (i == 0) {
                left = barGapOffset;
                barGapOffset = barGapOffset + barGap;
            } else {
                // Since right is the previous left plus barGap, this puts each bar 2 * barWidth
                // after the previous one and barGap wide: with barWidth 18 and barGap 6, lefts run
                // 0, 36, 72, and the next call's run 6, 42, 78.
                left = barWidth + (right - barGap + barWidth);
            }
            right = left + barGap;

            item.barLeft = left;
            item.barRight = right;
            item.barTop = top;
            item.barBottom = bottom;
            visiblePoints.add(item);

            // Flagged items get a vertical divider half a bar width past the bar, with an "MM/dd"
            // date centered under it; dashes in the label are turned into slashes first, to match
            // the "yyyy/MM/dd" input pattern.
            if (drawBottomDash && item.isNet) {
                float dashX = right + barWidth / 2.0F;
                canvas.drawLine(dashX, baseTextSize, dashX, chartHeight + baseTextSize, gridPaint);
                String date = item.label;
                if (date != null) date = date.replace("-", "/");
                date = JDate.getFormatDate(date, "yyyy/MM/dd", "MM/dd");
                float textX = dashX <= 0 ? 0 : dashX - textPaint.measureText(date) / 2.0F;

                // With a full window, the last item's date is right-aligned inside the view so it
                // is not clipped.
                if (i == entries.size() - 1 && entries.size() >= maxVisibleCount) {
                    float textWidth = textPaint.measureText(date);
                    textX = getWidth() - textWidth - margin;
                }
                canvas.drawText(date, textX, chartHeight + baseTextSize + baseTextSize + margin, textPaint);
            }

            if (drawFill) {
                canvas.drawRect(new RectF(left, top, right, bottom), fillPaint);
            }
        }
    }

    /**
     * Lays out the entries like layoutBars and fills every bar with the current fillPaint color,
     * without date dividers.
     */
    public final void drawBarsFilled(Canvas canvas, List entries, boolean drawBottomDash) {
        layoutBars(canvas, entries, drawBottomDash, true);
    }

    public final void drawAllSeries(Canvas canvas) {
        barGapOffset = 0;
        textPaint.setColor(textColor);
        List list = null;
        visiblePoints.clear();
        // The column pitch is 2 * barWidth. With lineCount visible bar groups their slot widths
        // add up to barWidth, half the pitch; with no bar group one slot is barWidth wide.
        float avg = getWidth() / (maxVisibleCount * 2f);
        barWidth = avg;

        if (lineCount == 0) {
            barGap = avg;
        } else {
            barGap = avg / lineCount;
        }

        try {
            if (data.visible) {
                // The first group of the family is laid out once unfilled to draw the date
                // dividers and fill visiblePoints even when it is hidden, then again filled if it
                // is visible. That first pass also moves barGapOffset, so filled bars start one
                // gap in from the column edge.
                if (data.superLargeGroup != null && data.superLargeGroup.entries != null &&
                        data.superLargeGroup.entries.size() >= endIndex) {
                    fillPaint.setColor(ggtColor);
                    list = data.superLargeGroup.entries.subList(startIndex, endIndex);
                    layoutBars(canvas, list, true, false);
                    if (data.superLargeGroup.visible) drawBarsFilled(canvas, list, false);
                }

                if (data.largeGroup != null && data.largeGroup.visible &&
                        data.largeGroup.entries != null && data.largeGroup.entries.size() >= endIndex) {
                    fillPaint.setColor(ggtHColor);
                    list = data.largeGroup.entries.subList(startIndex, endIndex);
                    drawBarsFilled(canvas, list, false);
                }

                if (data.mediumGroup != null && data.mediumGroup.visible &&
                        data.mediumGroup.entries != null && data.mediumGroup.entries.size() >= endIndex) {
                    fillPaint.setColor(ggtSColor);
                    list = data.mediumGroup.entries.subList(startIndex, endIndex);
                    drawBarsFilled(canvas, list, false);
                }
            }

            // This is not an else of the first family, so with both flags set both families lay
            // out bars in the same frame. Each subList needs the group to hold at least endIndex
            // entries; shorter groups are skipped.
            if (data.hasData) {
                List totalEntries = data.totalGroup.entries;
                if (totalEntries != null && totalEntries.size() >= endIndex) {
                    fillPaint.setColor(zhtColor);
                    try {
                        list = totalEntries.subList(startIndex, endIndex);
                        layoutBars(canvas, list, true, false);
                        if (data.totalGroup.visible) drawBarsFilled(canvas, list, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (data.inflowGroup != null && data.inflowGroup.visible &&
                        data.inflowGroup.entries != null && data.inflowGroup.entries.size() >= endIndex) {
                    fillPaint.setColor(hgtColor);
                    list = data.inflowGroup.entries.subList(startIndex, endIndex);
                    drawBarsFilled(canvas, list, false);
                }

                if (data.outflowGroup != null && data.outflowGroup.visible &&
                        data.outflowGroup.entries != null && data.outflowGroup.entries.size() >= endIndex) {
                    fillPaint.setColor(sgtColor);
                    list = data.outflowGroup.entries.subList(startIndex, endIndex);
                    drawBarsFilled(canvas, list, false);
                }
            }
        } catch (Exception e) {
            // Any failure while laying out bars is logged with the window bounds, and the rest of
            // the frame still draws.
            LogUtils.tag("FundFlowKline").e("start ==" + startIndex + " ==== end ===" + endIndex);
            e.printStackTrace();
        }
    }

    public final void updateScale(Canvas canvas, double maxValue, double minValue) {
        yScale = (float) (chartHeight / Math.abs(maxValue - minValue));
        // zeroY is updated only when the range reaches zero from above; layoutBars reads it only
        // when maxValue > 0 and minValue < 0. For chartHeight 300 and a range of 115 to -65,
        // yScale is about 1.667 and zeroY is about 191.7 + baseTextSize.
        if (maxValue > 0 && minValue <= 0) {
            zeroY = (float) (maxValue * yScale) + baseTextSize;
        }
    }

    /**
     * Uses the same mapping as drawPolyline's non-zero branch, so tooltip markers land on the
     * drawn line.
     */
    public final float priceToY(double value, double maxValue, double minValue) {
        double barHeight = (value - minValue) * (float) (chartHeight / Math.abs(maxValue - minValue));
        return (float) (chartHeight - barHeight + baseTextSize);
    }

    public GestureDetector gestureDetector;
    /**
     * A long press takes the gesture from the parent and starts selection mode for drawSelection;
     * a confirmed single tap reaches the listener only while the chart is empty or shows the
     * jiazai_chongshi message.
     */
    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            getParent().requestDisallowInterceptTouchEvent(true);
            isLongPressed = true;
            invalidate();
        }


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (listener != null && (totalCount == 0 || TextUtils.equals(errorText, context.getString(R.string.jiazai_chongshi)))) {
                listener.onItemSelected();
            }
            return super.onSingleTapConfirmed(e);
        }
    };

    public final void initGestureDetector() {
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * Sums the spans of the lowerItems ranges to get the number of intraday points. Without ranges
     * it defaults to 330 for the first family and 240 for the second. pointWidth is then (width -
     * sidePadding) / count: 1080 px, 30 px padding and 330 points give about 3.18. Before layout
     * getWidth() is 0, so pointWidth stays 0 until a setter runs after layout.
     */
    public final void updateXScale() {
        float count = 0;
        if (data.lowerItems != null && data.lowerItems.size() > 0) {
            for (int i = 0; i < data.lowerItems.size(); i++) {
                List item = (List) data.lowerItems.get(i);
                int first = (Integer) item.get(0);
                int second = (Integer) item.get(1);
                int span = JDate.getMinuteDistance2(first, second);
                count += span;
            }
        }

        if (count == 0) {
            if (data.visible) {
                count = 330;
            } else if (data.hasData) {
                count = 240;
            }
        }

        // totalCount is set here too, so it matches the grid size unless a setter overwrites it
        // afterwards.
        float width = getWidth() - sidePadding;
        pointWidth = width / count;
        totalCount = (int) count;
    }

    /**
     * Reads baseTextSize and the colors that initDimensions loads, so the constructor calls
     * initDimensions first.
     */
    public final void initPaints() {
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(dividerColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        linePaint.setColor(context.getResources().getColor(R.color.roe_lookIndustry_color));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(infoBgColor);

        textPaint = new Paint();
        textPaint.setTextSize(baseTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);

        circlePaint = new Paint();
        // This red is only a starting value; drawSelection sets circlePaint's color before each
        // marker.
        circlePaint.setColor(0xFFFF0000);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(4);
        circlePaint.setAntiAlias(true);
    }

    /**
     * Converts fixed dp sizes to pixels and loads the series and theme colors, choosing the night
     * or day set from MarketTabConfig.isNightSkin. It also resets any series colors that
     * resetState took from group levels.
     */
    public final void initDimensions() {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dotRadius = DensityUtil.dip2px(context, 2);
        dotRingRadius = DensityUtil.dip2px(context, 3);
        margin = DensityUtil.dip2px(context, 5);
        tagWidth = DensityUtil.dip2px(context, 7);
        smallTextSize = DensityUtil.dip2px(context, 9);
        sidePadding = DensityUtil.dip2px(context, 10);
        baseTextSize = DensityUtil.dip2px(context, 12);
        largeMargin = DensityUtil.dip2px(context, 15);
        bottomMargin = DensityUtil.dip2px(context, 20);
        swipeThreshold = DensityUtil.dip2px(context, 50);
        legendWidth = DensityUtil.dip2px(context, 170);

        hsiColor = context.getResources().getColor(R.color.line_hsi_color);
        ggtColor = context.getResources().getColor(R.color.line_ggt_color);
        ggtHColor = context.getResources().getColor(R.color.line_ggt_h_color);
        ggtSColor = context.getResources().getColor(R.color.line_ggt_s_color);
        zhtColor = context.getResources().getColor(R.color.line_zht_color);
        hgtColor = context.getResources().getColor(R.color.line_hgt_color);
        sgtColor = context.getResources().getColor(R.color.line_sgt_color);
        shiColor = context.getResources().getColor(R.color.line_shi_color);
        sziColor = context.getResources().getColor(R.color.line_szi_color);

        if (MarketTabConfig.isNightSkin) {
            textColor = context.getResources().getColor(R.color.fundflow_text_drak);
            klineTextColor = context.getResources().getColor(R.color.fundflow_kLine_text_drak);
            dividerColor = context.getResources().getColor(R.color.night_base_item_divide_color);
            moveLineColor = context.getResources().getColor(R.color.fundflow_move_line_drak);
            infoBgColor = context.getResources().getColor(R.color.fundflow_info_bg_drak);
            infoTextColor = context.getResources().getColor(R.color.fundflow_info_text_drak);
            baseTextColor = context.getResources().getColor(R.color.color_CCCCCC);
        } else {
            textColor = context.getResources().getColor(R.color.fundflow_text_day);
            klineTextColor = context.getResources().getColor(R.color.fundflow_kline_text_day);
            dividerColor = context.getResources().getColor(R.color.fundflow_itemdive_day);
            moveLineColor = context.getResources().getColor(R.color.fundflow_move_line_day);
            infoBgColor = context.getResources().getColor(R.color.fundflow_info_bg_day);
            infoTextColor = context.getResources().getColor(R.color.fundflow_info_text_day);
            baseTextColor = context.getResources().getColor(R.color.skin_base_text_color_333);
        }
    }

    public FundFlowKlineView(Context context) {
        this(context, null);
    }

    /**
     * Takes data whose group entries are already prepared; data must be non-null, because
     * getShowCount reads it directly.
     */
    public void setKlineMinuteData(FundFlowData fundFlow) {
        data = fundFlow;
        resetState();
        getShowCount();
        invalidate();
    }

    /**
     * For each visible group with entries, converts its FlowItems back to [time, amount] pairs,
     * with the label parsed as a number, and re-aligns them onto the grid from data.lowerItems.
     * totalCount ends as the largest of the grid count from getShowCount, the raw lengths of the
     * small, superLarge and total groups, and the aligned lengths of all five groups: for example
     * a grid of 240, 200 raw items and 180 aligned points give 240. A null fundFlow leaves
     * totalCount 0 and errorText empty, so nothing is drawn.
     */
    public void setFenShiData2(FundFlowData fundFlow) {
        data = fundFlow;
        resetState();
        if (data != null) {
            getShowCount();
            if (data.superLargeGroup != null && data.superLargeGroup.visible && data.superLargeGroup.entries != null) {
                List itms = new ArrayList();
                int len = data.superLargeGroup.entries.size();
                for (int i = 0; i < len; i++) {
                    FlowItem linshi = (FlowItem) data.superLargeGroup.entries.get(i);
                    List items1 = new ArrayList();
                    items1.add(JNumber.getDouble(linshi.label));
                    items1.add(linshi.amount);
                    itms.add(items1);
                }
                data.superLargeGroup.entries = alignPriceToTimes(itms, data.lowerItems);
                totalCount = Math.max(totalCount, len);
                data.superLargeGroup.entries = alignPriceToTimes(itms, data.lowerItems);
                if (data.superLargeGroup.entries.size() > totalCount) {
                    totalCount = data.superLargeGroup.entries.size();
                }
            }
            if (data.totalGroup != null && data.totalGroup.visible && data.totalGroup.entries != null) {
                List itms2 = new ArrayList();
                int len2 = data.totalGroup.entries.size();
                for (int i2 = 0; i2 < len2; i2++) {
                    FlowItem linshi2 = (FlowItem) data.totalGroup.entries.get(i2);
                    List items2 = new ArrayList();
                    items2.add(JNumber.getDouble(linshi2.label));
                    items2.add(linshi2.amount);
                    itms2.add(items2);
                }
                data.totalGroup.entries = alignPriceToTimes(itms2, data.lowerItems);
                totalCount = Math.max(totalCount, len2);
                data.totalGroup.entries = alignPriceToTimes(itms2, data.lowerItems);
                if (data.totalGroup.entries.size() > totalCount) {
                    totalCount = data.totalGroup.entries.size();
                }
            }
            if (data.smallGroup != null && data.smallGroup.visible && data.smallGroup.entries != null) {
                List itms3 = new ArrayList();
                int len3 = data.smallGroup.entries.size();
                for (int i3 = 0; i3 < len3; i3++) {
                    FlowItem linshi3 = (FlowItem) data.smallGroup.entries.get(i3);
                    List items3 = new ArrayList();
                    items3.add(JNumber.getDouble(linshi3.label));
                    items3.add(linshi3.amount);
                    itms3.add(items3);
                }
                data.smallGroup.entries = alignPriceToTimes(itms3, data.lowerItems);
                totalCount = Math.max(totalCount, len3);
                data.smallGroup.entries = alignPriceToTimes(itms3, data.lowerItems);
                if (data.smallGroup.entries.size() > totalCount) {
                    totalCount = data.smallGroup.entries.size();
                }
            }
            // Net and turnover are re-aligned only while their config checks pass, as in
            // buildSeries.
            if (data.netGroup != null && data.netGroup.visible && data.netGroup.entries != null) {
                if (!VersionBConfig.isNeedShowMarketAStockETFIndex() && MarketDataAuthorityControl.isShowAStockIndexData("B1A0001")) {
                    List itms4 = new ArrayList();
                    for (int i4 = 0; i4 < data.netGroup.entries.size(); i4++) {
                        FlowItem linshi4 = (FlowItem) data.netGroup.entries.get(i4);
                        List items4 = new ArrayList();
                        items4.add(JNumber.getDouble(linshi4.label));
                        items4.add(linshi4.amount);
                        itms4.add(items4);
                    }
                    data.netGroup.entries = alignPriceToTimes(itms4, data.lowerItems);
                    if (data.netGroup.entries.size() > totalCount) {
                        totalCount = data.netGroup.entries.size();
                    }
                }
            }
            if (data.turnoverGroup != null && data.turnoverGroup.visible && data.turnoverGroup.entries != null &&
                    !VersionBConfig.isNeedShowMarketAStockETFIndex() && MarketDataAuthorityControl.isShowAStockIndexData("A399001")) {
                List itms5 = new ArrayList();
                for (int i5 = 0; i5 < data.turnoverGroup.entries.size(); i5++) {
                    FlowItem linshi5 = (FlowItem) data.turnoverGroup.entries.get(i5);
                    List items5 = new ArrayList();
                    items5.add(JNumber.getDouble(linshi5.label));
                    items5.add(linshi5.amount);
                    itms5.add(items5);
                }
                data.turnoverGroup.entries = alignPriceToTimes(itms5, data.lowerItems);
                if (data.turnoverGroup.entries.size() > totalCount) {
                    totalCount = data.turnoverGroup.entries.size();
                }
            }
        }
        invalidate();
    }

    /**
     * Needs at least one series item. totalCount is set to the item count after getShowCount,
     * replacing the grid count from updateXScale. Without items it shows the zanwushuju message.
     */
    public void setFenShiData(FundFlowData fundFlow) {
        data = fundFlow;
        resetState();
        if (data != null && data.series != null && data.series.items != null && data.series.items.size() > 0) {
            buildSeries();
            getShowCount();
            totalCount = data.series.items.size();
        } else {
            errorText = context.getResources().getString(R.string.zanwushuju);
        }
        invalidate();
    }

    /**
     * Like setFenShiData, but with no message for missing data: an empty or absent series leaves
     * totalCount 0 and errorText empty, so the view stays blank.
     */
    public void setDWMOLData(FundFlowData fundFlow) {
        data = fundFlow;
        resetState();
        if (data != null && data.series != null && data.series.items != null) {
            buildSeries();
            getShowCount();
            totalCount = data.series.items.size();
        }
        invalidate();
    }

    public void setShowAllDayKData(FundFlowData fundFlow) {
        this.data = fundFlow;
        this.resetState();
        if (this.data != null && this.data.series != null && this.data.series.items != null && this.data.series.items.size() != 0) {
            this.buildSeries();
            this.getShowCount();
            this.totalCount = this.data.series.items.size();
            // Widens the window to every item, so getVisibleRangePosition would show the whole
            // list, and pointWidth spreads the points over the full width.
            this.maxVisibleCount = this.totalCount;
            // The division is done in float, so the points span the full width.
            this.pointWidth = this.getWidth() / (float) this.maxVisibleCount;
        } else {
            this.errorText = this.context.getResources().getString(R.string.zanwushuju);
        }
        this.invalidate();
    }

    public FundFlowKlineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order is required: dimensions and colors first, then paints that read them, then the
     * gesture detector that onTouchEvent relies on.
     */
    public FundFlowKlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDimensions();
        initPaints();
        initGestureDetector();
    }
}
