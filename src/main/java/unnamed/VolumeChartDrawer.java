/*
 * Draws volume bars and their labels onto a Canvas. drawVolumeBars places one bar per visible
 * index through KLineGeometry. It colours bars from signed SignedVolumeBuffer values when not in
 * real time, or from OL_Unit price changes in real time. It then writes a total-volume label and,
 * depending on flags, a touched or latest volume readout. drawGroupedVolumeBars repeats the bar
 * pass for each OL_Unit group through TimeAxisLayout, writes the total label once, and reads the
 * touched group. Both methods overwrite the size, alignment and colour of the passed Paints.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.StockUnitUtils;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.R;

import java.util.ArrayList;
import java.util.List;

public abstract class VolumeChartDrawer {

    public static void drawVolumeBars(Canvas canvas,
                                      ArrayList list, VisibleRange range,
                                      KLineGeometry geometry,
                                      Paint textPaint, Paint pricePaint,
                                      Context context, PointF touchPoint,
                                      boolean realTime, boolean singleRow,
                                      boolean isOL, float prevClose,
                                      float total, SignedVolumeBuffer buffer2,
                                      StockChgStyle chgColor, String code4,
                                      String symbol, String volume, boolean history) {
        // Even the non-real-time path, which reads buffer2, returns early when list is empty.
        if (list == null || list.isEmpty()) return;

        RectF rectF;
        PointF point;
        // Label text used as the prefix of the touched and history readouts below.
        String v = context.getString(R.string.stock_cjl);

        rectF = new RectF();
        point = new PointF();
        textPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9));
        textPaint.setTextAlign(Paint.Align.RIGHT);

        // point is the label anchor for fractions (0, 1); it is reused after the bar loops.
        geometry.fractionToPoint(0, 1, point);
        textPaint.setColor(ThemeColors.getTextColor());
        // Slot counter for drawn bars. In the buffer path it skips negative indices, so range
        // -2..3 draws indices 0, 1, 2 into slots 0, 1, 2.
        int j = 0;

        if (!realTime) {
            // Stops at whichever comes first, range.end or the buffer length.
            for (int i = range.start; i < range.end && i < buffer2.values.length; i++) {
                if (i >= 0) {
                    // Bar height uses the magnitude, while the signed value picks the colour
                    // through chgColor.
                    geometry.setBarRect(j, Math.abs(buffer2.values[i]), 0, rectF);
                    pricePaint.setColor(chgColor.getColor(buffer2.values[i]));
                    // Each side is inset by 1 unit, leaving a gap between neighbouring bars.
                    canvas.drawRect(rectF.left + 1, rectF.top, rectF.right - 1, rectF.bottom, pricePaint);
                    j++;
                }
            }
        } else {
            // Here j advances with every i, so a bar's slot is always i - range.start.
            for (int i = range.start; i < range.end && i < list.size(); i++, j++) {
                geometry.setBarRect(j, Math.abs(((OL_Unit) list.get(i)).m_shares), 0, rectF);
                OL_Unit data = ((OL_Unit) list.get(i));
                // i == 0 means the list's first unit, not the first visible one. With prevClose
                // 9.9 and prices 10.0 then 9.8, the colour inputs are +0.1 and -0.2.
                if (i == 0) {
                    pricePaint.setColor(chgColor.getColor(data.m_price - prevClose));
                } else {
                    OL_Unit dataPre = ((OL_Unit) list.get(i - 1));
                    pricePaint.setColor(chgColor.getColor(data.m_price - dataPre.m_price));
                }
                // Both edges shift left by half a unit, with no gap between bars.
                canvas.drawRect(rectF.left - 0.5f, rectF.top, rectF.right - 0.5f, rectF.bottom, pricePaint);
            }
        }

        double shares;
        // For codes that isSHKeChuangStockCode accepts, total is divided by 100, so 250000 becomes
        // 2500.
        if (ReportBase.isSHKeChuangStockCode(code4)) {
            shares = total / 100;
        } else {
            shares = total;
        }
        // A formatted value of five or more characters drops the font from 9 dp to 8 dp.
        if (StockUtil.formatValueWithUnitForNoFloat(shares).length() >= 5) {
            textPaint.setTextSize(DensityUtil.dp2Px_ll(context, 8));
        } else {
            textPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9));
        }
        textPaint.setColor(ThemeColors.getTextColor());
        String s = getCjlText(context, code4, shares, symbol);
        // The suffix is added only when isOL is false and volume is not "ol".
        if (!isOL && !TextUtils.equals(volume, "ol")) {
            s += "(VOL)";
        }
        int vm = (int) Math.ceil(textPaint.measureText(s));
        // The text is right-aligned, so x = point.x + width + 2 dp puts its left edge 2 dp right
        // of point.x. ascent is negative, so the baseline drops below point.y and the text hangs
        // under the anchor.
        canvas.drawText(s, point.x + vm + DensityUtil.dp2Px_ll(context, 2), point.y - textPaint.ascent(), textPaint);
        if (singleRow) {
            // Adds range.start to the slot that geometry reports for the touch, giving an absolute
            // index.
            int r = range.start + geometry.indexAt(touchPoint.x, touchPoint.y);
            geometry.fractionToPoint(0, 1, point);
            if (realTime) {
                // The readout sits left-aligned with its descent 3 units above point.y, and only
                // when r is a valid index from range.start.
                if (isOL && r >= range.start && r < list.size()) {
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(v +
                                    "VOL: " +
                                    StockUtil.formatValueWithUnit(Math.abs(((OL_Unit) list.get(r)).m_shares), "0.00", "###", "###"),
                            point.x, point.y - textPaint.descent() - 3, textPaint);
                }
            } else {
                if (isOL && r >= range.start && r < buffer2.values.length) {
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(StockUtil.formatValueWithUnit(Math.abs(buffer2.values[r]), "0.00", "###", "###"),
                            point.x, point.y - textPaint.descent() - 3, textPaint);
                }
            }
        } else {
            // Without singleRow, history mode shows the last unit's shares without abs, so a
            // negative value prints signed.
            if (history) {
                textPaint.setColor(ThemeColors.getTextColor());
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(v + ": " +
                                StockUtil.formatValueWithUnit(((OL_Unit) list.get(list.size() - 1)).m_shares, "0.00", "###", "###"),
                        point.x, point.y - textPaint.descent() - 3, textPaint);
            }
        }
    }

    public static void drawGroupedVolumeBars(Canvas canvas,
                                             List list, VisibleRange visibleRange,
                                             TimeAxisLayout timeAxisLayout,
                                             Paint textPaint, Paint pricePaint,
                                             Context context, PointF touchPoint,
                                             boolean realTime, boolean showTouch,
                                             boolean isOL, float prevClose, float total,
                                             SignedVolumeBuffer buffer2, StockChgStyle chgColor,
                                             String code4, String symbol, String volume,
                                             OL_Data mOL_Data, String code) {
        // Each element of list is itself a List of OL_Unit, and the same visibleRange applies
        // inside every group.
        if (list == null || list.size() == 0) return;

        RectF rectF;
        PointF point;
        // Makes the total label draw once, after the first non-empty group; empty groups skip
        // before it and do not use it up.
        boolean first = true;

        rectF = new RectF();
        point = new PointF();
        textPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9));
        textPaint.setTextAlign(Paint.Align.RIGHT);

        timeAxisLayout.fractionToPoint(0, 1, point);
        textPaint.setColor(ThemeColors.getTextColor());

        for (int groupIndex = 0; groupIndex < list.size(); ++groupIndex) {
            final List data = (List) list.get(groupIndex);
            if (data == null || data.size() == 0) continue;

            for (int i = visibleRange.start;
                 i < visibleRange.end && i < data.size();
                 ++i) {
                // the bar's rect is TimeAxisLayout.layoutRect (as MacdChartDrawer lays its bars); it takes no code
                timeAxisLayout.layoutRect(i, Math.abs(((OL_Unit) data.get(i)).m_shares),
                        0, rectF, list.size(), groupIndex,
                        data.size(), mOL_Data);
                OL_Unit unit = (OL_Unit) data.get(i);
                // Each group's first unit is compared with the same prevClose.
                if (i == 0) {
                    pricePaint.setColor(chgColor.getColor(unit.m_price - prevClose));
                } else {
                    OL_Unit pre = (OL_Unit) data.get(i - 1);
                    pricePaint.setColor(chgColor.getColor(unit.m_price - pre.m_price));
                }
                // Tops are clamped to the anchor's y, so no bar reaches past point.y.
                if (rectF.top < point.y) {
                    rectF.top = point.y;
                }
                canvas.drawRect(rectF.left, rectF.top, rectF.right, rectF.bottom, pricePaint);
            }

            if (first) {
                first = false;
                double shares;
                if (ReportBase.isSHKeChuangStockCode(code4)) {
                    shares = total / 100;
                } else {
                    shares = total;
                }
                String s = StockUtil.formatValueWithUnit(shares, "0.00", "###", "###");
                if (s.length() >= 5) {
                    textPaint.setTextSize(DensityUtil.dp2Px_ll(context, 8));
                } else {
                    textPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9));
                }
                textPaint.setColor(ThemeColors.getTextColor());
                // The size choice used formatValueWithUnit, but the drawn text comes from
                // getCjlText with code as the symbol argument.
                s = getCjlText(context, code4, shares, code);
                // Here the suffix test reads symbol, whereas drawVolumeBars tests volume.
                if (!isOL && !TextUtils.equals(symbol, "ol")) {
                    s += "(VOL)";
                }
                int vm = (int) Math.ceil(textPaint.measureText(s));
                canvas.drawText(s, point.x + vm + DensityUtil.dp2Px_ll(context, 2), point.y - textPaint.ascent(), textPaint);
            }

            // Checked only while handling group 4. It needs at least five groups with group 4
            // non-empty, and it draws at most once per call.
            if (showTouch
                    && groupIndex == 4
                    && realTime && isOL) {
                int pos = timeAxisLayout.getColumnIndex(touchPoint.x);
                ArrayList subList = (ArrayList) list.get(pos);
                // The last argument counts the columns after pos; for example, six groups with pos
                // 2 give 3.
                int r = timeAxisLayout.getSubIndex(pos, touchPoint.x, subList, mOL_Data, code4, list.size() - pos - 1);

                timeAxisLayout.fractionToPoint(0, 1, point);
                // The value shown comes from the touched column's sub-list, not from the group
                // being drawn.
                if (r >= visibleRange.start && r < subList.size()) {
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(StockUtil.formatValueWithUnit(Math.abs(((OL_Unit) subList.get(r)).m_shares), "0.00", "###", "###"),
                            point.x, point.y - textPaint.descent() - 3, textPaint);
                }
            }
        }
    }

    /**
     * Delegates to StockUnitUtils.INSTANCE.getCJL, passing volume, code4 and symbol in that order.
     */
    public static String getCjlText(Context context, String code4, double volume, String symbol) {
        return StockUnitUtils.INSTANCE.getCJL(volume, code4, symbol);
    }


}
