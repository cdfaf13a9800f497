/*
 * Draws the KDJ indicator panel on an Android Canvas: three polylines for the K, D and J series
 * held in a KdjCalculator, value labels for the top, bottom and middle of the range, and a caption
 * row with K, D and J readings. The three entry points differ in data source and axis. drawKdj
 * walks a Vector with a KLineGeometry. drawKdjWithData walks the units of one OL_Data and may
 * switch to a real-time geometry, and drawKdjList walks a list of OL_Data segments laid out by a
 * TimeAxisLayout. Each maps array indices to screen points through its geometry, then writes
 * labels with the shared text paint, changing its size, alignment and color and setting it back to
 * the theme text color at the end.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;

import java.util.List;
import java.util.Vector;

/**
 * Holds only static drawing methods and no fields, so nothing is kept between calls; being
 * abstract, it cannot be instantiated directly.
 */
public abstract class KdjChartRenderer {
    /**
     * Plots K, D and J for data indices from visibleRange.start up to the smaller of
     * visibleRange.end and kLineVec.size(). The vector supplies only that count; the values come
     * from kdjData's arrays, which must be at least that long. maxVal and minVal are only printed
     * as labels here, because the vertical scaling lives in scale. In landscape it also writes a
     * caption: the readings at the touched column, or the title and latest values when nothing is
     * touched.
     */
    public static void drawKdj(Canvas canvas, Vector kLineVec, VisibleRange visibleRange, KLineGeometry scale, Paint txtPaint, Paint linePenPaint, Context context, PointF touchPoint, boolean isTouched, boolean isLand, float maxVal, float minVal, KdjCalculator kdjData) {
        // A count of zero or less means nothing was computed, so neither lines nor labels are
        // drawn.
        if (kdjData.count <= 0) {
            return;
        }
        boolean started = false;
        new RectF();
        PointF pointF = new PointF();
        Path pK = new Path();
        Path pD = new Path();
        Path pJ = new Path();
        // i is the on-screen slot, starting at 0 for the first visible bar, while index addresses
        // the data arrays; with start 100, index 100 is drawn in slot 0.
        int i = 0;
        for (int index = visibleRange.start; index < kLineVec.size() && index < visibleRange.end; index++) {
            float[] kValues = kdjData.kValues;
            // The first visible point starts each path with moveTo so the line does not run from
            // the path origin; later points extend it with lineTo.
            if (!started) {
                scale.indexValueToPoint(i, kValues[index], pointF);
                // Half an item width moves each point from the slot's left edge to its center,
                // lining the curve up with the middle of each bar.
                pK.moveTo(pointF.x + (scale.itemWidth / 2.0f), pointF.y);
                scale.indexValueToPoint(i, kdjData.dValues[index], pointF);
                pD.moveTo(pointF.x + (scale.itemWidth / 2.0f), pointF.y);
                scale.indexValueToPoint(i, kdjData.jValues[index], pointF);
                pJ.moveTo(pointF.x + (scale.itemWidth / 2.0f), pointF.y);
                started = true;
            } else {
                scale.indexValueToPoint(i, kValues[index], pointF);
                pK.lineTo(pointF.x + (scale.itemWidth / 2.0f), pointF.y);
                scale.indexValueToPoint(i, kdjData.dValues[index], pointF);
                pD.lineTo(pointF.x + (scale.itemWidth / 2.0f), pointF.y);
                scale.indexValueToPoint(i, kdjData.jValues[index], pointF);
                pJ.lineTo(pointF.x + (scale.itemWidth / 2.0f), pointF.y);
            }
            i++;
        }
        // Each path is stroked in its own color, and the same three color constants tag the K, D
        // and J caption text below, so a change here should be matched there.
        linePenPaint.setStrokeWidth(2.0f);
        linePenPaint.setColor(-3185435);
        canvas.drawPath(pK, linePenPaint);
        linePenPaint.setColor(-156621);
        canvas.drawPath(pD, linePenPaint);
        linePenPaint.setColor(-13135109);
        canvas.drawPath(pJ, linePenPaint);
        txtPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9.0f));
        // With RIGHT alignment the x passed to drawText is the text's right end, so adding the
        // measured width to the anchor x puts the text's left end on the panel's left edge.
        txtPaint.setTextAlign(Paint.Align.RIGHT);
        // Fraction (0, 1) is the top-left corner; subtracting the negative ascent moves the
        // baseline down so the top of the text touches that edge.
        scale.fractionToPoint(0.0f, 1.0f, pointF);
        String maxText;
        // In portrait the top label also carries the indicator name, since the landscape caption
        // row with the title is not drawn then.
        if (isLand) {
            maxText = JNumber.formatFloat(maxVal, "0.00");
        } else {
            maxText = JNumber.formatFloat(maxVal, "0.00") + "(KDJ)";
        }
        float maxTextWidth = txtPaint.measureText(maxText);
        canvas.drawText(maxText, pointF.x + maxTextWidth, pointF.y - txtPaint.ascent(), txtPaint);
        txtPaint.setTextAlign(Paint.Align.RIGHT);
        scale.fractionToPoint(0.0f, 0.0f, pointF);
        String minText = JNumber.formatFloat(minVal, "0.00");
        float minTextWidth = txtPaint.measureText(minText);
        // Subtracting descent raises the baseline so the bottom of the text sits on the lower
        // edge.
        canvas.drawText(minText, pointF.x + minTextWidth, pointF.y - txtPaint.descent(), txtPaint);
        txtPaint.setTextAlign(Paint.Align.RIGHT);
        scale.fractionToPoint(0.0f, 0.5f, pointF);
        String midText = JNumber.formatFloat((maxVal + minVal) / 2.0f, "0.00");
        float midTextWidth = txtPaint.measureText(midText);
        // Subtracting half of ascent plus descent centers the text on the midline; the extra 4dp
        // then nudges it downward.
        canvas.drawText(midText, pointF.x + midTextWidth, (pointF.y - ((txtPaint.ascent() + txtPaint.descent()) / 2.0f)) + DensityUtil.dp2Px_ll(context, 4.0f), txtPaint);
        txtPaint.setTextAlign(Paint.Align.RIGHT);
        // indexAt gives a slot relative to the first visible bar, so adding start turns it into a
        // data index. The range check below drops touches that land before start or past the end
        // of kValues.
        int touchIndex = visibleRange.start + scale.indexAt(touchPoint.x, touchPoint.y);
        scale.fractionToPoint(0.0f, 1.0f, pointF);
        if (isLand) {
            if (isTouched) {
                if (touchIndex >= visibleRange.start && touchIndex < kdjData.kValues.length) {
                    // Each reading's x is a running sum of widths. K ends at its own width, and D
                    // and J each add their width plus an 8dp gap, because right alignment needs
                    // the right end of every string.
                    String kText = "K:" + JNumber.formatFloat(kdjData.kValues[touchIndex], "0.00#") + " ";
                    float xOffset = 0.0f + txtPaint.measureText(kText);
                    txtPaint.setColor(-3185435);
                    // The caption baseline sits 3 pixels above the top edge, so the row is drawn
                    // just outside the plot area, above the max label.
                    canvas.drawText(kText, pointF.x + xOffset, pointF.y - txtPaint.descent() - 3.0f, txtPaint);
                    String dText = "D:" + JNumber.formatFloat(kdjData.dValues[touchIndex], "0.0## ");
                    float dOffset = xOffset + (txtPaint.measureText(dText) + DensityUtil.dp2Px_ll(context, 8.0f));
                    txtPaint.setColor(-156621);
                    canvas.drawText(dText, pointF.x + dOffset, pointF.y - txtPaint.descent() - 3.0f, txtPaint);
                    String jText = "J:" + JNumber.formatFloat(kdjData.jValues[touchIndex], "0.0## ");
                    float jOffset = dOffset + (txtPaint.measureText(jText) + DensityUtil.dp2Px_ll(context, 8.0f));
                    txtPaint.setColor(-13135109);
                    canvas.drawText(jText, pointF.x + jOffset, pointF.y - txtPaint.descent() - 3.0f, txtPaint);
                }
            } else {
                // Untouched landscape shows the fixed title, then the last computed values.
                // Because isRealTime is passed as false, those values are drawn in the title's
                // color.
                txtPaint.setColor(ThemeColors.getTextColor());
                float titleWidth = 0.0f + txtPaint.measureText("KDJ(9,3,3)");
                canvas.drawText("KDJ(9,3,3)", pointF.x + titleWidth, pointF.y - txtPaint.descent() - 3.0f, txtPaint);
                drawKdjValues(canvas, txtPaint, context, kdjData, pointF, titleWidth, false);
            }
        }
        // The paint is set back to the theme text color so later drawing with this shared paint
        // does not inherit a caption color.
        txtPaint.setColor(ThemeColors.getTextColor());
    }

    /**
     * Does the same drawing as drawKdj, but the visible count is bounded by the units of
     * realTimeData, and isRealTime picks realTimeScale instead of scale for every point and label.
     * realTimeData is also the source for recomputing KDJ when the cached arrays are empty.
     */
    public static void drawKdjWithData(Canvas canvas, OL_Data realTimeData, VisibleRange visibleRange, KLineGeometry scale, KLineGeometry realTimeScale, Paint textPaint, Paint linePaint, Context context, PointF touchPoint, boolean isTouch, boolean isLand, float maxVal, float minVal, KdjCalculator kdjData, boolean isRealTime) {
        if (kdjData.count <= 0) {
            return;
        }
        new RectF();
        PointF point = new PointF();
        Path path1 = new Path();
        Path path2 = new Path();
        Path path3 = new Path();
        KLineGeometry BigScale;
        if (isRealTime) {
            BigScale = realTimeScale;
        } else {
            BigScale = scale;
        }
        // A null or empty dataset ends drawing before any path or label is drawn, even if kdjData
        // holds values.
        if(realTimeData == null || realTimeData.m_units == null || realTimeData.m_units.size() <= 0){return;}
        boolean started = false;
        int pos = 0;
        for (int i = visibleRange.start; i < realTimeData.m_units.size() && i < visibleRange.end; i++) {
            float[] kValues = kdjData.kValues;
            if (!started) {
                BigScale.indexValueToPoint(pos, kValues[i], point);
                path1.moveTo(point.x + (BigScale.itemWidth / 2.0f), point.y);
                BigScale.indexValueToPoint(pos, kdjData.dValues[i], point);
                path2.moveTo(point.x + (BigScale.itemWidth / 2.0f), point.y);
                BigScale.indexValueToPoint(pos, kdjData.jValues[i], point);
                path3.moveTo(point.x + (BigScale.itemWidth / 2.0f), point.y);
                started = true;
            } else {
                BigScale.indexValueToPoint(pos, kValues[i], point);
                path1.lineTo(point.x + (BigScale.itemWidth / 2.0f), point.y);
                BigScale.indexValueToPoint(pos, kdjData.dValues[i], point);
                path2.lineTo(point.x + (BigScale.itemWidth / 2.0f), point.y);
                BigScale.indexValueToPoint(pos, kdjData.jValues[i], point);
                path3.lineTo(point.x + (BigScale.itemWidth / 2.0f), point.y);
            }
            pos++;
        }
        linePaint.setStrokeWidth(2.0f);
        linePaint.setColor(-3185435);
        canvas.drawPath(path1, linePaint);
        linePaint.setColor(-156621);
        canvas.drawPath(path2, linePaint);
        linePaint.setColor(-13135109);
        canvas.drawPath(path3, linePaint);

        textPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9.0f));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // xOffset is reused along the caption row; each string's width, plus a gap, is added to it
        // before that string is drawn.
        float xOffset = 0.0f;
        BigScale.fractionToPoint(0.0f, 1.0f, point);
        String str;
        // Both orientations add the (KDJ) suffix to the top label here.
        if (isLand) {
            str = JNumber.formatFloat(maxVal, "0.00") + "(KDJ)";
        } else {
            str = JNumber.formatFloat(maxVal, "0.00") + "(KDJ)";
        }
        float showText = textPaint.measureText(str);
        canvas.drawText(str, point.x + showText, point.y - textPaint.ascent(), textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        BigScale.fractionToPoint(0.0f, 0.0f, point);
        String minText = JNumber.formatFloat(minVal, "0.00");
        float minTextWidth = textPaint.measureText(minText);
        canvas.drawText(minText, point.x + minTextWidth, point.y - textPaint.descent(), textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        BigScale.fractionToPoint(0.0f, 0.5f, point);
        String 	midText = JNumber.formatFloat((maxVal + minVal) / 2.0f, "0.00");
        float midTextWidth = textPaint.measureText(midText);
        canvas.drawText(midText, point.x + midTextWidth, point.y - (textPaint.ascent() + textPaint.descent()) / 2.0f + DensityUtil.dp2Px_ll(context, 4.0f), textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        int index = visibleRange.start + BigScale.indexAt(touchPoint.x, touchPoint.y);
        BigScale.fractionToPoint(0.0f, 1.0f, point);
        if (isLand) {
            if (isTouch) {
                // This is the same bounds rule as in drawKdj: the touch index must be at or after
                // start and inside kValues.
                if (index >= visibleRange.start && index < kdjData.kValues.length) {
                    str = "K:" + JNumber.formatFloat(kdjData.kValues[index], "0.00#") + " ";
                    xOffset += textPaint.measureText(str);
                    textPaint.setColor(-3185435);
                    canvas.drawText(str, point.x + xOffset, point.y - textPaint.descent() - 3.0f, textPaint);
                    str = "D:" + JNumber.formatFloat(kdjData.dValues[index], "0.0## ");
                    xOffset += textPaint.measureText(str) + DensityUtil.dp2Px_ll(context, 8.0f);
                    textPaint.setColor(-156621);
                    canvas.drawText(str, point.x + xOffset, point.y - textPaint.descent() - 3.0f, textPaint);
                    str = "J:" + JNumber.formatFloat(kdjData.jValues[index], "0.0## ");
                    xOffset += textPaint.measureText(str) + DensityUtil.dp2Px_ll(context, 8.0f);
                    textPaint.setColor(-13135109);
                    canvas.drawText(str, point.x + xOffset, point.y - textPaint.descent() - 3.0f, textPaint);
                }
            } else {
                // Real-time mode leaves the offset at 0, so the values begin at the left edge with
                // no title. Otherwise an empty string is measured and drawn, which leaves xOffset
                // at 0 and sets the paint to the theme text color.
                if(isRealTime)
                {
                    xOffset=0.0f;
                }else{
                    str = "";
                    textPaint.setColor(ThemeColors.getTextColor());
                    xOffset += textPaint.measureText(str);
                    canvas.drawText(str, point.x + xOffset, point.y - textPaint.descent() - 3.0f, textPaint);
                }
                // Recompute the indicator from the raw data when the cached arrays are empty
                if (kdjData.dValues.length == 0 || kdjData.jValues.length == 0||kdjData.kValues.length==0) {
                    // The fresh calculator is computed from realTimeData on each such draw and
                    // then dropped; nothing is written back to kdjData.
                    KdjCalculator temp_Mc=new KdjCalculator();
                    temp_Mc.calculate(realTimeData);
                    drawKdjValues(canvas, textPaint, context, temp_Mc, point, xOffset, isRealTime);
                }
                else{
                    // isRealTime is passed on so real-time values take the line colors, while the
                    // others keep the current paint color.
                    drawKdjValues(canvas, textPaint, context, kdjData, point, xOffset, isRealTime);
                }
            }
        }
        textPaint.setColor(ThemeColors.getTextColor());


    }

    /**
     * Draws KDJ across several OL_Data segments. scale.layoutPoint places each unit using the
     * segment count, the segment's position and its unit count. The KDJ arrays are read as one
     * sequence that covers the segments in the order they are drawn.
     */
    public static void drawKdjList(Canvas canvas, List kLineData, VisibleRange visibleRange, TimeAxisLayout scale, Paint txtPaint, Paint linePenPaint, Context context, PointF touchPoint, boolean isTouched, boolean isLand, float maxVal, float minVal, KdjCalculator kdjData) {
        if (kdjData.count <= 0) {
            return;
        }
        // running index into the KDJ arrays across all data segments
        int i = 0;
        boolean labelsDrawn = false;
        // Segments are walked from the last list element back to the first, so the last element's
        // units take the first entries of the KDJ arrays.
        for (int size = kLineData.size() - 1; size >= 0; size--) {
            OL_Data ol_Data = (OL_Data) kLineData.get(size);
            // Null or empty segments are skipped without advancing i, so they use up no array
            // entries.
            if (ol_Data != null && (ol_Data.m_units != null && ol_Data.m_units.size() > 0)) {
                // New paths for each segment keep the lines of adjacent segments from being joined
                // across the boundary.
                PointF pointF = new PointF();
                Path path2 = new Path();
                Path path3 = new Path();
                Path path4 = new Path();
                // visibleRange.start and end apply inside each segment, not to the combined
                // sequence; with start 0 and end 300, a segment of 240 units draws all 240.
                int unit = visibleRange.start;
                boolean started = false;
                while (unit < ol_Data.m_units.size() && unit < visibleRange.end) {
                    float[] kValues = kdjData.kValues;
                    if (!started) {
                        scale.layoutPoint(unit, kValues[i], pointF, kLineData.size(), size, ol_Data.m_units.size(), ol_Data);
                        path2.moveTo(pointF.x + (scale.itemWidth / 2.0f), pointF.y);
                        scale.layoutPoint(unit, kdjData.dValues[i], pointF, kLineData.size(), size, ol_Data.m_units.size(), ol_Data);
                        path3.moveTo(pointF.x + (scale.itemWidth / 2.0f), pointF.y);
                        scale.layoutPoint(unit, kdjData.jValues[i], pointF, kLineData.size(), size, ol_Data.m_units.size(), ol_Data);
                        path4.moveTo(pointF.x + (scale.itemWidth / 2.0f), pointF.y);
                        started = true;
                    } else {
                        scale.layoutPoint(unit, kValues[i], pointF, kLineData.size(), size, ol_Data.m_units.size(), ol_Data);
                        path2.lineTo(pointF.x + (scale.itemWidth / 2.0f), pointF.y);
                        scale.layoutPoint(unit, kdjData.dValues[i], pointF, kLineData.size(), size, ol_Data.m_units.size(), ol_Data);
                        path3.lineTo(pointF.x + (scale.itemWidth / 2.0f), pointF.y);
                        scale.layoutPoint(unit, kdjData.jValues[i], pointF, kLineData.size(), size, ol_Data.m_units.size(), ol_Data);
                        path4.lineTo(pointF.x + (scale.itemWidth / 2.0f), pointF.y);
                    }
                    i++;
                    unit++;
                }
                // Segments use a thinner 1.5 stroke than the single-series methods.
                linePenPaint.setStrokeWidth(1.5f);
                linePenPaint.setColor(-3185435);
                canvas.drawPath(path2, linePenPaint);
                linePenPaint.setColor(-156621);
                canvas.drawPath(path3, linePenPaint);
                linePenPaint.setColor(-13135109);
                canvas.drawPath(path4, linePenPaint);
                // The three value labels depend only on maxVal, minVal and the scale, so they are
                // drawn once, with the first non-empty segment reached.
                if (!labelsDrawn) {
                    txtPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9.0f));
                    txtPaint.setTextAlign(Paint.Align.RIGHT);
                    scale.fractionToPoint(0.0f, 1.0f, pointF);
                    String maxText;
                    if (isLand) {
                        maxText = JNumber.formatFloat(maxVal, "0.00");
                    } else {
                        maxText = JNumber.formatFloat(maxVal, "0.00") + "(KDJ)";
                    }
                    float maxTextWidth = txtPaint.measureText(maxText);
                    canvas.drawText(maxText, pointF.x + maxTextWidth, pointF.y - txtPaint.ascent(), txtPaint);
                    txtPaint.setTextAlign(Paint.Align.RIGHT);
                    scale.fractionToPoint(0.0f, 0.0f, pointF);
                    String minText = JNumber.formatFloat(minVal, "0.00");
                    float minTextWidth = txtPaint.measureText(minText);
                    canvas.drawText(minText, pointF.x + minTextWidth, pointF.y - txtPaint.descent(), txtPaint);
                    txtPaint.setTextAlign(Paint.Align.RIGHT);
                    scale.fractionToPoint(0.0f, 0.5f, pointF);
                    String midText = JNumber.formatFloat((maxVal + minVal) / 2.0f, "0.00");
                    float midTextWidth = txtPaint.measureText(midText);
                    canvas.drawText(midText, pointF.x + midTextWidth, (pointF.y - ((txtPaint.ascent() + txtPaint.descent()) / 2.0f)) + DensityUtil.dp2Px_ll(context, 4.0f), txtPaint);
                    labelsDrawn = true;
                }
                txtPaint.setTextAlign(Paint.Align.RIGHT);
                // This block sits inside the segment loop, so for touches left of the right edge
                // it runs once per non-empty segment and draws the caption in the same place each
                // time.
                if (touchPoint.x <= scale.getRightEdge()) {
                    int columnIndex = scale.getColumnIndex(touchPoint.x);
                    // Columns count from the end of the list, matching the reversed walk: column 0
                    // is the last element, and column c is element size - c - 1.
                    int unitIndex = scale.getUnitIndex(columnIndex, touchPoint.x, (OL_Data) kLineData.get((kLineData.size() - columnIndex) - 1));
                    int unitsBefore = 0;
                    // Units of the columns before the touched one are summed to turn the in-column
                    // unit into a position in the combined arrays. With 240 units in each of two
                    // earlier columns and unitIndex 10, the position is 490. Null entries add
                    // nothing.
                    for (int i3 = 0; i3 < columnIndex; i3++) {
                        if (kLineData.get((kLineData.size() - i3) - 1) != null) {
                            unitsBefore += ((OL_Data) kLineData.get((kLineData.size() - i3) - 1)).m_units.size();
                        }
                    }
                    int position = unitsBefore + unitIndex;
                    LogUtil.i("Mychart", "KDJPosition:" + position);
                    scale.fractionToPoint(0.0f, 1.0f, pointF);
                    if (isLand) {
                        if (isTouched) {
                            // The position is checked against visibleRange.start and the length of
                            // kValues before any array read.
                            if (position >= visibleRange.start && position < kdjData.kValues.length) {
                                String str = "K:" + JNumber.formatFloat(kdjData.kValues[position], "0.00#") + " ";
                                float kOffset = 0.0f + txtPaint.measureText(str);
                                txtPaint.setColor(-3185435);
                                canvas.drawText(str, pointF.x + kOffset, pointF.y - txtPaint.descent() - 3.0f, txtPaint);
                                String str2 = "D:" + JNumber.formatFloat(kdjData.dValues[position], "0.0## ");
                                float dOffset = kOffset + (txtPaint.measureText(str2) + DensityUtil.dp2Px_ll(context, 8.0f));
                                txtPaint.setColor(-156621);
                                canvas.drawText(str2, pointF.x + dOffset, pointF.y - txtPaint.descent() - 3.0f, txtPaint);
                                String str3 = "J:" + JNumber.formatFloat(kdjData.jValues[position], "0.0## ");
                                float jOffset = dOffset + (txtPaint.measureText(str3) + DensityUtil.dp2Px_ll(context, 8.0f));
                                txtPaint.setColor(-13135109);
                                canvas.drawText(str3, pointF.x + jOffset, pointF.y - txtPaint.descent() - 3.0f, txtPaint);
                            }
                        } else {
                            txtPaint.setColor(ThemeColors.getTextColor());
                            float titleWidth = 0.0f + txtPaint.measureText("KDJ(9,3,3)");
                            canvas.drawText("KDJ(9,3,3)", pointF.x + titleWidth, pointF.y - txtPaint.descent() - 3.0f, txtPaint);
                            // When any cached array is empty, values are recomputed from the
                            // current segment only, not from the whole list.
                            if (kdjData.dValues.length != 0 && kdjData.jValues.length != 0 && kdjData.kValues.length != 0) {
                                drawKdjValues(canvas, txtPaint, context, kdjData, pointF, titleWidth, false);
                            } else {
                                KdjCalculator temp_Mc = new KdjCalculator();
                                temp_Mc.calculate(ol_Data);
                                drawKdjValues(canvas, txtPaint, context, temp_Mc, pointF, titleWidth, false);
                            }
                        }
                    }
                    txtPaint.setColor(ThemeColors.getTextColor());
                }
            }
        }
    }

    /**
     * Writes the latest K, D and J values, taken from the last element of each array, in a row
     * after xOffset. Each array must hold at least one element, or the read throws
     * ArrayIndexOutOfBoundsException. Each step adds the string's width plus 8dp; with xOffset 60,
     * a 40-pixel K string and 8dp equal to 16 pixels, K's right end lands at 116. Only when
     * isRealTime is true does each value take its line color; otherwise all three keep the paint's
     * current color.
     */
    public static void drawKdjValues(Canvas canvas, Paint txtPaint, Context context, KdjCalculator kdjData, PointF pos, float xOffset, boolean isRealTime) {
        String str = "K:" + JNumber.formatFloat(kdjData.kValues[kdjData.kValues.length - 1], "0.00#") + " ";
        float kOffset = xOffset + (txtPaint.measureText(str) + DensityUtil.dp2Px_ll(context, 8.0f));
        if (isRealTime) {
            txtPaint.setColor(-3185435);
        }
        canvas.drawText(str, pos.x + kOffset, pos.y - txtPaint.descent() - 3.0f, txtPaint);
        String str2 = "D:" + JNumber.formatFloat(kdjData.dValues[kdjData.dValues.length - 1], "0.0## ");
        float dOffset = kOffset + (txtPaint.measureText(str2) + DensityUtil.dp2Px_ll(context, 8.0f));
        if (isRealTime) {
            txtPaint.setColor(-156621);
        }
        canvas.drawText(str2, pos.x + dOffset, pos.y - txtPaint.descent() - 3.0f, txtPaint);
        String str3 = "J:" + JNumber.formatFloat(kdjData.jValues[kdjData.jValues.length - 1], "0.0## ");
        float jOffset = dOffset + (txtPaint.measureText(str3) + DensityUtil.dp2Px_ll(context, 8.0f));
        if (isRealTime) {
            txtPaint.setColor(-13135109);
        }
        canvas.drawText(str3, pos.x + jOffset, pos.y - txtPaint.descent() - 3.0f, txtPaint);
    }

}
