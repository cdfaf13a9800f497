/*
 * Draws the long-press time marker on a K-line chart when the touch lies within the main section's
 * horizontal range. In horizontal mode it draws a dashed vertical guide at the centre of the
 * touched column, taken from the bottom or assist section. It then draws a rounded label box at
 * the chart's top edge holding the unit's "MM/dd HH:mm"-style text, and forwards the date or time
 * to the chart's long-press display. Both paints are shared with the caller, so their colour,
 * style and path effect are saved and restored around the drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.velverio.market.view.kline.MyCandleChart;

import java.util.ArrayList;

public abstract class ChartTimeLabelPainter {
    public static int padding = 4;

    public static void drawTimeMarker(Canvas canvas, int dataIndex, Paint textPaint, KLineGeometry chartSection, KLineGeometry assistSection, KLineGeometry domainSection, Rect outRect, ArrayList indexTimes, OL_Data olData, boolean horizontal, PointF touchPoint, Context context, Paint guidePaint, boolean bottomChart, MyCandleChart chart, boolean multiDayMarker, int baseDate) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Touches left of origin.x or right of origin.x + width draw nothing at all. An edge touch
        // exactly on either bound still draws.
        if (!(touchPoint.x < chartSection.origin.x) && !(touchPoint.x > chartSection.origin.x + chartSection.width)) {
            float spacing = DensityUtil.dp2Px_ll(context, 4.0f);
            int beforeColor = guidePaint.getColor();
            if (horizontal) {
                guidePaint.setStyle(Paint.Style.STROKE);
                float time;
                if (bottomChart) {
                    time = domainSection.centerX(domainSection.indexAt(touchPoint.x, touchPoint.y));
                } else {
                    time = assistSection.centerX(assistSection.indexAt(touchPoint.x, touchPoint.y));
                }

                // Dash pattern of 16 px drawn, 8 px gap, with phase 1. The same effect is
                // reapplied after the filled label box so the guide paint returns in dashed stroke
                // mode.
                DashPathEffect eff = new DashPathEffect(new float[]{16, 8}, 1);
                guidePaint.setPathEffect(eff);
                if (bottomChart) {
                    canvas.drawLine(time, domainSection.origin.y, time, outRect.top, guidePaint);
                } else {
                    canvas.drawLine(time, assistSection.origin.y, time, outRect.top, guidePaint);
                }

                // Without a unit or with a zero time there is nothing to label. The path effect
                // and colour are restored before returning, so the guide line stays but no box or
                // text appears.
                OL_Unit data = KLineChartUtils.getUnitAt(indexTimes, olData == null ? null : olData.m_tses, dataIndex);
                if (data == null || data.m_time == 0) {
                    guidePaint.setPathEffect(null);
                    guidePaint.setColor(beforeColor);
                    return;
                }

                int oldDate = data.m_date;
                String date_time = JDate.formatTimeNDay(data.m_time);
                String formatDate = "";
                int realDate;
                // The label date comes from the unit when it has one and otherwise from baseDate.
                // If both are 0 or less, the "MM/dd " prefix is left out and only the time is
                // shown.
                if (data.m_date > 0) {
                    realDate = data.m_date;
                } else {
                    realDate = baseDate;
                }
                if (realDate > 0) {
                    formatDate = JDate.getFormatDate(realDate, "MM/dd") + " ";
                }
                String mark = formatDate + date_time;
                if (TextUtils.isEmpty(date_time)) {
                    return;
                }

                textPaint.setTextSize(DensityUtil.dp2Px_ll(context, BaseConfig.isEn() ? 8 : 10));
                Rect rect = new Rect();
                textPaint.getTextBounds(mark, 0, mark.length(), rect);
                int h = rect.height();
                int w = rect.width() + padding;

                ChangeSkinUtils.getInstance().setPaintLongPressValueBGColor(guidePaint);
                guidePaint.setPathEffect(null);
                guidePaint.setStyle(Paint.Style.FILL);
                float x0 = chartSection.origin.x;
                float x3 = x0 + chartSection.width;
                // The box spans the text width w plus padding, biased two paddings left, and is
                // then clamped to [x0, x3]. Example with padding 4, w 40, touch 10 and x0 0: x1 is
                // 10-20-8 = -18, so it becomes 0 and x2 becomes 0+40+8 = 48.
                float x1 = time - (float) w / 2 - padding * 2;
                float x2 = time + (float) w / 2 + padding;
                if (x1 < x0) {
                    x1 = x0;
                    x2 = x1 + w + padding * 2;
                }

                if (x2 > x3) {
                    x2 = x3;
                    x1 = x2 - w - padding * 2;
                }
                float corner = DensityUtil.dp2Px_ll(context, 2.0f);
                // The top is origin.y minus height, so origin.y is the bottom of the main section.
                // The box height is spacing + text height + 4 paddings, and spacing shifts it
                // right by half a spacing on the left and a full spacing plus padding on the
                // right.
                canvas.drawRoundRect(x1 + spacing * 0.5f, (chartSection.origin.y - chartSection.height), x2 + padding + spacing, (chartSection.origin.y - chartSection.height) + spacing + h + 3 * padding + padding, corner, corner, guidePaint);
                guidePaint.setStyle(Paint.Style.STROKE);
                guidePaint.setPathEffect(eff);

                guidePaint.setColor(beforeColor);
                int color = textPaint.getColor();
                ChangeSkinUtils.getInstance().setPaintLongPressValueTextColor(textPaint);
                // keep the label text inside the chart bounds
                if (time < x0 + (float) w / 2 + padding) {
                    time = x0 + (float) w / 2 + padding;
                } else if (time > x3 - (float) w / 2 - padding) {
                    time = x3 - (float) w / 2 - padding;
                }
                canvas.drawText(mark, time + spacing * 0.5f, (chartSection.origin.y - chartSection.height) + DensityUtil.dp2Px_ll(context, 10.0f) + spacing * 0.5f, textPaint);
                textPaint.setColor(color);

                // In multi-day mode the chart gets the date (baseDate if positive, else the unit's
                // own date) plus the time. Otherwise it gets the time and the full unit.
                if (multiDayMarker) {
                    chart.showLongPressDate((baseDate > 0 ? baseDate : oldDate) + "", date_time, true);
                } else {
                    chart.showLongPressTime(date_time, data);
                }
            }
        }
    }
}
