/*
 * Draws the date and time labels and their grid ticks along a K-line chart's horizontal axis.
 * drawDateLabels walks the visible candles, turns each slot into a canvas point through
 * KLineGeometry, and picks a label style from klineType and skipYear. It then hands the markers it
 * tracked to drawLastDateLabel, which labels the right end of the axis. padTwo supplies
 * zero-padded months. All text is 9 dp and sits 2 dp below the point plus the font ascent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.utils.DensityUtil;

import java.util.Vector;

public abstract class KLineDateDrawer {

    /**
     * 绘制K线横轴的日期/时间标签
     */
    public static void drawDateLabels(Canvas canvas, String cyclePeriodType, Vector<KLine_Unit> candleList,
                                      KLineGeometry geometry, VisibleRange window,
                                      Paint textPaint, Paint tickPaint,
                                      int klineType, Context ctx, boolean skipYear) {
        // An empty list draws nothing, not even the end label.
        if (candleList.size() <= 0) return;
        PointF anchorPoint;
        RectF candleRect = new RectF();
        RectF shadowRect = new RectF();
        PointF labelPos = new PointF();
        anchorPoint = new PointF();
        geometry.fractionToPoint(0f, 0f, anchorPoint);
        PointF rightPoint;
        rightPoint = new PointF();
        geometry.fractionToPoint(1.0f, 0f, rightPoint);

        KLineBean currentMarker = null;
        KLineBean lastMarker = null;
        KLineBean prevMarker = null;
        float prevX = 0;
        // slot counts drawn candles from 0 at window.start, so geometry positions are relative to
        // the window while idx indexes the full list.
        int slot = 0;
        // Stops at whichever comes first, window.end or the end of the list, so a window that runs
        // past the data is clipped.
        for (int idx = window.start; (idx < candleList.size()) && (idx < window.end); idx++) {
            KLine_Unit inst = candleList.get(idx);
            geometry.fillCandleWithShadow(slot, inst, candleRect, shadowRect);
            candleRect.left += 1;
            candleRect.right -= 1;
            shadowRect.left += 1;
            shadowRect.right -= 1;

            if (shadowRect.bottom - shadowRect.top < 1) {
                shadowRect.top = (shadowRect.bottom - 1);
            }
            textPaint.setColor(ThemeColors.getTextColor());
            if (klineType == 0) {
                if (skipYear) {
                    KLineBean mkr = KLineBean.of(slot, inst.m_date, inst.m_minute);
                    geometry.indexValueToPoint(mkr.index, geometry.minValue, labelPos);
                    String dateText = mkr.year + "-" + KLineDateDrawer.padTwo(mkr.month);
                    textPaint.setTextSize(DensityUtil.dp2Px_ll(ctx, 9));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    // offset is -1 until a label has been drawn, because prevX stays 0 until then;
                    // prevX moves only when text is actually drawn.
                    float offset = (prevX != 0.0F) ? (labelPos.x - prevX) : (-1.0F);
                    if (offset == -1.0F || offset >= 211) {
                        // dateText is year-month, so "-01" matches only month 1; month 2 gives
                        // "-02" and is skipped.
                        if (dateText.contains("-01")) {
                            GridLineDrawer.drawGridLine(labelPos, canvas, tickPaint, geometry);
                            Rect textRect = new Rect();
                            textPaint.getTextBounds(dateText, 0, dateText.length(), textRect);
                            float value = textRect.width() / 2;
                            // Keeps centered text from running off the left edge: a 60 px wide
                            // label (half 30) at x = 10 is centered at 30 instead.
                            if ((value - labelPos.x) > 0) {
                                canvas.drawText(dateText, value, labelPos.y - textPaint.ascent() + DensityUtil.dp2Px_ll(ctx, 2f), textPaint);
                            } else {
                                canvas.drawText(dateText, labelPos.x, labelPos.y - textPaint.ascent() + DensityUtil.dp2Px_ll(ctx, 2f), textPaint);
                            }
                            prevX = labelPos.x;
                        }
                    }
                } else {
                    // The first candle only seeds currentMarker; labels come from later candles
                    // for which changedAt returns a marker.
                    if (currentMarker == null) {
                        currentMarker = KLineBean.of(slot, inst.m_date, inst.m_minute);
                    } else {
                        KLineBean dateMarker = currentMarker.changedAt(slot, inst.m_date, inst.m_minute);
                        if (dateMarker != null) {
                            geometry.indexValueToPoint(dateMarker.index, geometry.minValue, labelPos);
                            textPaint.setTextAlign(Paint.Align.LEFT);
                            textPaint.setTextSize(DensityUtil.dp2Px_ll(ctx, 9));
                            String formatTime = dateMarker.year + "-" + KLineDateDrawer.padTwo(dateMarker.month);
                            // The first label shows year-month starting at the point. Later labels
                            // in the same year as the previous one show only the month, centered
                            // by subtracting half its width.
                            if (lastMarker == null) {
                                GridLineDrawer.drawGridLine(labelPos, canvas, tickPaint, geometry);
                                canvas.drawText(formatTime, labelPos.x, labelPos.y - textPaint.ascent() + DensityUtil.dp2Px_ll(ctx, 2f), textPaint);
                            } else if (dateMarker.year == lastMarker.year) {
                                String monthText = KLineDateDrawer.padTwo(dateMarker.month);
                                GridLineDrawer.drawGridLine(labelPos, canvas, tickPaint, geometry);
                                canvas.drawText(monthText, labelPos.x - textPaint.measureText(monthText) / 2, labelPos.y - textPaint.ascent() + DensityUtil.dp2Px_ll(ctx, 2f), textPaint);
                            } else {
                                GridLineDrawer.drawGridLine(labelPos, canvas, tickPaint, geometry);
                                // A new year's label is centered, and it is skipped when x is 200
                                // px or less, though its grid line is still drawn.
                                if (labelPos.x > 200) {
                                    canvas.drawText(formatTime, labelPos.x - textPaint.measureText(formatTime) / 2, labelPos.y - textPaint.ascent() + DensityUtil.dp2Px_ll(ctx, 2f), textPaint);
                                }
                            }
                            // lastMarker is the last labelled marker, and drawLastDateLabel
                            // compares years against it.
                            lastMarker = dateMarker;
                        }
                    }
                }

            } else {
                // Other kline types build a marker for every candle; only the first candle gets
                // month-day text, and TimeLabelDrawer draws each candle's own labels.
                currentMarker = KLineBean.of(slot, inst.m_date, inst.m_minute);
                geometry.indexValueToPoint(currentMarker.index, geometry.minValue, labelPos);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(DensityUtil.dp2Px_ll(ctx, 9));
                if (prevMarker == null) {
                    canvas.drawText(currentMarker.month + "-" + currentMarker.day, labelPos.x, labelPos.y - textPaint.ascent() + DensityUtil.dp2Px_ll(ctx, 2f), textPaint);
                }
                TimeLabelDrawer.drawTimeLabel(klineType, cyclePeriodType, currentMarker, labelPos, canvas, textPaint, tickPaint, geometry, ctx);
                prevMarker = currentMarker;
            }
            slot++;

        }
        // In skipYear mode both markers stay null, so for type 0 the end-label step draws nothing.
        drawLastDateLabel(canvas, geometry, textPaint, tickPaint, klineType, ctx, currentMarker, labelPos, lastMarker);
    }

    /** 绘制末尾的日期标签 */
    public static void drawLastDateLabel(Canvas canvas, KLineGeometry geometry,
                                         Paint textPaint, Paint tickPaint,
                                         int klineType, Context ctx,
                                         KLineBean currentMarker, PointF labelPos,
                                         KLineBean lastMarker) {
        if (klineType == 0) {
            // The end label uses the marker from currentMarker.previous(). When that is null,
            // currentMarker's own year-month is drawn left-aligned at its point, and with no
            // currentMarker nothing is drawn.
            KLineBean finalMarker = (currentMarker != null) ? currentMarker.previous() : null;
            if (finalMarker == null) {
                if (currentMarker != null) {
                    geometry.indexValueToPoint(currentMarker.index, geometry.minValue, labelPos);
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    textPaint.setTextSize(DensityUtil.dp2Px_ll(ctx, 9));
                    String lastLabel = currentMarker.year + "-" + KLineDateDrawer.padTwo(currentMarker.month);
                    canvas.drawText(lastLabel, labelPos.x, labelPos.y - textPaint.ascent() + DensityUtil.dp2Px_ll(ctx, 2f), textPaint);
                }
            } else {
                geometry.indexValueToPoint(finalMarker.index, geometry.minValue, labelPos);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(DensityUtil.dp2Px_ll(ctx, 9));
                int currentYear = finalMarker.year;
                // With no earlier label the full year-month is shown; otherwise only the month is
                // shown when the year matches lastMarker, as in the loop.
                if (lastMarker == null) {
                    canvas.drawText(currentYear + "-" + KLineDateDrawer.padTwo(finalMarker.month), labelPos.x, labelPos.y - textPaint.ascent() + DensityUtil.dp2Px_ll(ctx, 2f), textPaint);
                } else {
                    if (currentYear == lastMarker.year) {
                        canvas.drawText(String.valueOf(KLineDateDrawer.padTwo(finalMarker.month)), labelPos.x, labelPos.y - textPaint.ascent() + DensityUtil.dp2Px_ll(ctx, 2f), textPaint);
                    } else {
                        canvas.drawText(finalMarker.year + "-" + KLineDateDrawer.padTwo(finalMarker.month), labelPos.x, labelPos.y - textPaint.ascent() + DensityUtil.dp2Px_ll(ctx, 2f), textPaint);
                    }
                }
                // Here the grid line is drawn after the text, at the same point.
                GridLineDrawer.drawGridLine(labelPos, canvas, tickPaint, geometry);
            }
        } else {
            PointF anchorPoint = new PointF();
            geometry.fractionToPoint(0f, 0f, anchorPoint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(DensityUtil.dp2Px_ll(ctx, 9));
        }
    }

    public static String padTwo(int num) {
        // Zero-pads single digits: 3 gives "03", and 12 stays "12".
        if (num < 10) {
            return "0" + num;
        }
        return String.valueOf(num);
    }

}
