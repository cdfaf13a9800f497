/*
 * Draws the x-axis of stock time charts onto a Canvas, taking every position from a
 * TimeAxisLayout. drawDateAxis draws one vertical grid line and one month/day label per day, then
 * calls drawUsPreMarket, which reads a stored preference for US codes. drawSessionTimeAxis writes
 * the first session's start time at the left edge and the last session's end time at the right
 * edge. Unless aheadMarket is US, it also labels and draws a divider at each boundary between
 * sessions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.TradeSession;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;

import java.util.List;
import java.util.Vector;

public abstract class TimeAxisDrawer {
    public static void drawDateAxis(Canvas canvas, Paint textPaint, Paint gridPaint, List<OL_Data> dataList, TimeAxisLayout geometry, Rect rect, String stockCode, Context context) {
        if (dataList == null) {
            return;
        }
        // A copy is changed so that the size, colour and alignment set below do not alter the
        // caller's textPaint.
        Paint xPaint = new Paint(textPaint);
        xPaint.setTextSize(xPaint.getTextSize() - 2.0f);
        // Iterating from the last item down, the grid line uses index i but the label uses the
        // mirrored slot size - i - 1. With 5 items, i = 4 labels slot 0.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            float x = geometry.getX(i, dataList.size());
            float top = geometry.origin.y;
            canvas.drawLine(x, top, x, top - geometry.height, gridPaint);
            OL_Data curData = dataList.get(i);
            String xText = "";
            if (curData != null) {
                // A day with no units gets an empty label. A zero m_date falls back to the date of
                // the day's first unit.
                if (!curData.m_units.isEmpty()) {
                    if (curData.m_date != 0) {
                        xText = JDate.getMonth(curData.m_date) + "/" + JDate.getDay(curData.m_date);
                    } else {
                        xText = JDate.getMonth(curData.m_units.get(0).m_date) + "/" + JDate.getDay(curData.m_units.get(0).m_date);
                    }
                }
                xPaint.setColor(ThemeColors.getTextColor());
                xPaint.setTextAlign(Paint.Align.LEFT);
                xPaint.setTextSize(DensityUtil.dp2Px_ll(context, 8.0f));
                // The label's x is shifted left by half the width of the first xText.length()
                // characters of "02/30", measured with a default Paint. Its baseline sits ascent
                // plus 2dp below the axis origin.
                canvas.drawText(xText, geometry.getCenterX(((dataList.size() - i) - 1) - 0, dataList.size()) - (new Paint().measureText("02/30", 0, xText.length()) / 2.0f), geometry.origin.y - xPaint.ascent() + DensityUtil.dp2Px_ll(context, 2.0f), xPaint);
            }
        }
        drawUsPreMarket(canvas, geometry, stockCode, context);
    }

    public static void drawUsPreMarket(Canvas canvas, TimeAxisLayout geometry, String stockCode, Context context) {
        StockUtil.getCurrentPanHouType();
        boolean isShowUS = JPreferences.getInstance(context).getBoolean("flag_select_kline_uspanqian_5fs_status", false);
        if (ReportBase.isUS(stockCode) && isShowUS) {
            float width = geometry.width;
        }
    }

    public static void drawSessionTimeAxis(Canvas canvas, Paint textPaint, Paint xAxisPaint, OL_Data dayData, TimeAxisLayout geometry, Context context, Paint bottomLinePaint, boolean isHalfDayMarket, String aheadMarket, String marketType, int lastIndex, TimeAxisLayout lastXPos) {
        PointF point = new PointF();
        Vector<TradeSession> tses = dayData.m_tses;
        int size = tses.size();
        if (size > 0) {
            textPaint.setColor(ThemeColors.getTextColor());
            int sessionIndex = 0;
            // The first session's begin is drawn left-aligned at origin.x, and the last session's
            // end is drawn right-aligned at origin.x + width.
            String txtBegin = JDate.getFormatTime(tses.get(0).m_begin, "HH:mm");
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(txtBegin, geometry.origin.x, geometry.origin.y - textPaint.ascent() + DensityUtil.dp2Px_ll(context, 2.0f), textPaint);
            String txtEnd = JDate.getFormatTime(tses.get(tses.size() - 1).m_end, "HH:mm");
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(txtEnd, geometry.origin.x + geometry.width, geometry.origin.y - textPaint.ascent() + DensityUtil.dp2Px_ll(context, 2.0f), textPaint);
            if (!ReportBase.isUS(aheadMarket)) {
                int barIndex = 0;
                for (int i = 1; i < size; i++) {
                    // barIndex accumulates each earlier session's minute distance minus one to
                    // find the boundary bar. A first session with a distance of 120 puts the first
                    // boundary at index 119.
                    int barCount = JDate.getMinuteDistance(tses.get(i - 1).m_begin, tses.get(i - 1).m_end) - 1;
                    barIndex += barCount;
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    geometry.indexValueToPoint(barIndex, geometry.minValue, point);
                    if (size != 0) {
                        String txtEnd2 = JDate.getFormatTime(tses.get(i - 1).m_end, "HH:mm");
                        String txtBegin2 = "/" + JDate.getFormatTime(tses.get(i).m_begin, "HH:mm");
                        // Outside half-day markets, a boundary whose next session begins at 15:05
                        // gets an empty label, but its divider is still drawn.
                        if (!isHalfDayMarket && TextUtils.equals(txtBegin2, "/15:05")) {
                            txtEnd2 = "";
                            txtBegin2 = "";
                        }
                        canvas.drawText(txtEnd2 + txtBegin2, point.x + (geometry.itemWidth / 2.0f), geometry.origin.y - textPaint.ascent() + DensityUtil.dp2Px_ll(context, 2.0f), textPaint);
                    }
                    Path p = new Path();
                    // The divider runs from the top of the canvas at y 0 down to the axis origin,
                    // offset half an item width from the boundary point, the same x as the label.
                    p.moveTo(point.x + (geometry.itemWidth / 2.0f), 0.0f);
                    p.lineTo(point.x + (geometry.itemWidth / 2.0f), geometry.origin.y);
                    canvas.drawPath(p, bottomLinePaint);
                }
            }
            if (ThemeColors.hasMarketInfo(aheadMarket, marketType) && !tses.isEmpty()) {
                while (sessionIndex < tses.size()) {
                    TradeSession session = tses.get(sessionIndex);
                    JDate.getMinuteDistance2(session.m_begin, session.m_end);
                    sessionIndex++;
                }
            }
        }
    }
}
