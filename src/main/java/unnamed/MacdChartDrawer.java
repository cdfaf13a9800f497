/*
 * Renders a MACD sub-chart onto a Canvas: one histogram bar per visible item, coloured from its
 * value; two polylines for the DIF and DEA series; high, midpoint and low value labels at the left
 * edge; and a top line that shows either the touched item's values or a title with the latest
 * values. The three public draw methods differ only in how data and coordinates arrive: a list of
 * blocks with a TimeAxisLayout, one Vector with a KLineGeometry, or one OL_Data whose geometry is
 * picked by a zoom flag. All three use drawMacdLegend for the latest-value legend. They also
 * change the caller's Paint objects (colour, text size, alignment, stroke width) and set the text
 * colour back to the theme text colour at the end.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;

import java.util.List;
import java.util.Vector;

/**
 * Declared abstract and holding only static methods, so it is used without creating an instance of
 * it.
 */
public abstract class MacdChartDrawer {

    /**
     * Draws blocks from the last list index down to the first, so the flattened series arrays must
     * be laid out in that same reverse block order. The axis labels are drawn only for the first
     * non-empty block met. The touch readout turns a screen x into a column and a unit, then into
     * a flat series index.
     */
    public static void drawMacdForList(Canvas canvas, List<OL_Data> data, VisibleRange visibleRange,
                                       TimeAxisLayout layout, Paint textPaint, Paint barPaint, Paint linePaint,
                                       Context context, PointF touchPoint, boolean isTouching, boolean hideTitle,
                                       float high, float low, StockChgStyle styleHelper,
                                       MacdCalculator series) {

        // Becomes false once the axis labels have been drawn, so later blocks do not draw them
        // again.
        boolean first = true;
        // running index into the series across all data blocks
        int seriesIndex = 0;
        // Example: two blocks of 5 units each with a visible range of 0..5. Block d=1 uses series
        // entries 0..4, and block d=0 uses entries 5..9.
        for (int d = data.size() - 1; d >= 0; d--) {
            OL_Data vOLData = data.get(d);
            // Null or empty blocks are skipped and use up no series entries.
            if (vOLData != null && vOLData.m_units != null && vOLData.m_units.size() > 0) {

                // Fresh paths for each block, so DIF and DEA lines are not joined across block
                // boundaries.
                RectF rect = new RectF();
                PointF ptF = new PointF();
                Path difPath = new Path();
                Path deaPath = new Path();

                boolean isFirst = true;
                // The visible range is applied to the unit index inside each block and is cut off
                // by both the block size and the range end.
                for (int i = visibleRange.start; i < vOLData.m_units.size() && i < visibleRange.end; i++) {
                    float macd = series.macd[seriesIndex];
                    // The larger value is passed first, so the rectangle always runs between zero
                    // and macd: from macd down to 0 when positive, and from 0 down to macd
                    // otherwise.
                    if (macd > 0) {
                        layout.layoutRect(i, macd, 0, rect, data.size(), d, vOLData.m_units.size(), vOLData);
                    } else {
                        layout.layoutRect(i, 0, macd, rect, data.size(), d, vOLData.m_units.size(), vOLData);
                    }
                    // The bar colour comes from the value through the style helper.
                    barPaint.setColor(styleHelper.getColor(macd));
                    canvas.drawRect(rect, barPaint);

                    // The first visible unit starts each path with moveTo and later units extend
                    // it with lineTo. Adding half the item width puts each point at the centre of
                    // its bar slot.
                    if (isFirst) {
                        layout.layoutPoint(i, series.dif[seriesIndex], ptF, data.size(), d, vOLData.m_units.size(), vOLData);
                        difPath.moveTo(ptF.x + layout.itemWidth / 2f, ptF.y);

                        layout.layoutPoint(i, series.dea[seriesIndex], ptF, data.size(), d, vOLData.m_units.size(), vOLData);
                        deaPath.moveTo(ptF.x + layout.itemWidth / 2f, ptF.y);
                        isFirst = false;
                    } else {
                        layout.layoutPoint(i, series.dif[seriesIndex], ptF, data.size(), d, vOLData.m_units.size(), vOLData);
                        difPath.lineTo(ptF.x + layout.itemWidth / 2f, ptF.y);

                        layout.layoutPoint(i, series.dea[seriesIndex], ptF, data.size(), d, vOLData.m_units.size(), vOLData);
                        deaPath.lineTo(ptF.x + layout.itemWidth / 2f, ptF.y);
                    }
                    seriesIndex++;
                }
                // These stroke and colour settings stay on the caller's linePaint after the method
                // returns.
                linePaint.setStrokeWidth(2);

                linePaint.setColor(0xFFCF64E5);
                canvas.drawPath(difPath, linePaint);

                linePaint.setColor(0xFFFD9C33);
                canvas.drawPath(deaPath, linePaint);

                textPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9.0f));

                float sz, sw;

                // Fractions (0,1), (0,0.5) and (0,0) are the top-left, middle-left and bottom-left
                // of the plot. With RIGHT alignment, drawing at ptF.x plus the measured width puts
                // the text's left edge on ptF.x. Subtracting ascent (a negative value) moves the
                // top label below the top edge.
                if (first) {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    layout.fractionToPoint(0.0f, 1.0f, ptF);
                    if (hideTitle) {
                        String str = JNumber.formatFloat(high, "0.00");
                        sw = textPaint.measureText(str);
                        canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.ascent(), textPaint);
                    } else {
                        // The "(MACD)" suffix is added only when the title is not hidden.
                        String str = JNumber.formatFloat(high, "0.00") + "(MACD)";
                        sw = textPaint.measureText(str);
                        canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.ascent(), textPaint);
                    }

                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    layout.fractionToPoint(0.0f, 0.5f, ptF);
                    // Example: high 1.2 and low -0.8 give a middle label of 0.20.
                    String med = JNumber.formatFloat((high + low) / 2f, "0.00");
                    sw = textPaint.measureText(med);
                    // ascent is negative and descent positive, so subtracting half their sum
                    // centres the text on the midline before the extra 4dp shift.
                    sz = textPaint.ascent() + textPaint.descent();
                    canvas.drawText(med, ptF.x + sw, ptF.y - sz / 2f + DensityUtil.dp2Px_ll(context, 4.0f), textPaint);

                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    layout.fractionToPoint(0.0f, 0.0f, ptF);
                    String slow = JNumber.formatFloat(low, "0.00");
                    sw = textPaint.measureText(slow);
                    // The bottom label is lifted by its descent so that it stays inside the plot.
                    canvas.drawText(slow, ptF.x + sw, ptF.y - textPaint.descent(), textPaint);
                    first = false;
                }

                textPaint.setTextAlign(Paint.Align.RIGHT);
                layout.fractionToPoint(0.0f, 1.0f, ptF);

                // The touch readout is worked out only while the touch x is left of the layout's
                // right edge.
                if (touchPoint.x <= layout.getRightEdge()) {
                    int column = layout.getColumnIndex(touchPoint.x);
                    // Column 0 maps to the last list entry, which matches the drawing order.
                    // countSum adds the full unit counts of the earlier columns and counts null
                    // blocks as zero. Example: earlier blocks of 5 and 5 units and unit 3 give
                    // index 13.
                    int unit = layout.getUnitIndex(column, touchPoint.x, data.get(data.size() - column - 1));
                    int countSum = 0;
                    for (int i = 0; i < column; i++) {
                        if (data.get(data.size() - i - 1) != null) {
                            countSum += data.get(data.size() - i - 1).m_units.size();
                        }
                    }
                    int index = countSum + unit;

                    if (hideTitle) {
                        if (isTouching) {
                            // Only macd.length is checked, so dif and dea are expected to be at
                            // least as long.
                            if (index >= visibleRange.start && index < series.macd.length)
                            {
                                String str = "";
                                float w = 0;
                                float spW = DensityUtil.dp2Px_ll(context, 12.0f);
                                str = "DIF:" + JNumber.formatFloat(series.dif[index], "0.00#") + " ";
                                w = textPaint.measureText(str);
                                // sw accumulates: each entry's right edge sits at ptF.x + sw, so
                                // the entries run left to right with a 12dp gap between them.
                                sw = w;
                                textPaint.setColor(0xFFCF64E5);
                                // The baseline is set 3px above the top edge minus the descent, so
                                // the readout sits just above the plot area.
                                canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);

                                str = "DEA:" + JNumber.formatFloat(series.dea[index], "0.0## ");
                                w = textPaint.measureText(str);
                                sw += w + spW;
                                textPaint.setColor(0xFFFD9C33);
                                canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);

                                str = "MACD:" + JNumber.formatFloat(series.macd[index], "0.0## ");
                                w = textPaint.measureText(str);
                                sw += w + spW;
                                textPaint.setColor(0xFF3792FB);
                                canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);
                            }
                        } else {
                            // When not touching, the fixed title is drawn first and its width
                            // becomes the offset where the legend starts.
                            float w = 0;
                            textPaint.setColor(ThemeColors.getTextColor());
                            String str = "MACD(12,26,9)";
                            w = textPaint.measureText(str);
                            sw = w;
                            canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);
                            //画DIF,DEA,MACD图例
                            if (series.dif.length != 0 && series.dea.length != 0 && series.macd.length != 0) {
                                drawMacdLegend(canvas, textPaint, context, series, ptF, sw, false);
                            } else {
                                MacdCalculator computed = new MacdCalculator();
                                computed.computeFrom(vOLData);
                                drawMacdLegend(canvas, textPaint, context, computed, ptF, sw, false);
                            }
                        }


                    }

                    // Sets the shared paint back to the theme text colour after the coloured
                    // readout entries.
                    textPaint.setColor(ThemeColors.getTextColor());
                }
            }
        }
    }

    /**
     * Here i indexes both the data and the series, while j is the slot relative to the visible
     * start that the geometry positions. The series arrays must be at least as long as the drawn
     * range, because they are read without a bounds check.
     */
    public static void drawMacd(Canvas canvas, Vector<OL_Data> data, VisibleRange visibleRange, KLineGeometry geometry,
                                Paint textPaint, Paint barPaint, Paint linePaint, Context context, PointF touchPoint,
                                boolean isTouching, boolean hideTitle, float high, float low, StockChgStyle styleHelper,
                                MacdCalculator series) {
        // An empty vector draws nothing at all, not even the axis labels.
        if (data.size() <= 0) return;

        RectF rect = new RectF();
        PointF ptF = new PointF();

        Path difPath = new Path();
        Path deaPath = new Path();

        boolean isFirst = true;
        for (int i = visibleRange.start, j = 0; i < data.size() && i < visibleRange.end; i++, j++) {
            float macd = series.macd[i];
            if (macd > 0) {
                geometry.setBarRect(j, macd, 0, rect);
            } else {
                geometry.setBarRect(j, 0, macd, rect);
            }

            // A 1px inset on each side leaves a visible gap between adjacent bars.
            rect.left += 1;
            rect.right -= 1;

            barPaint.setColor(styleHelper.getColor(macd));
            canvas.drawRect(rect, barPaint);

            if (isFirst) {
                geometry.indexValueToPoint(j, series.dif[i], ptF);
                difPath.moveTo(ptF.x + geometry.itemWidth / 2f, ptF.y);

                geometry.indexValueToPoint(j, series.dea[i], ptF);
                deaPath.moveTo(ptF.x + geometry.itemWidth / 2f, ptF.y);
                isFirst = false;
            } else {
                geometry.indexValueToPoint(j, series.dif[i], ptF);
                difPath.lineTo(ptF.x + geometry.itemWidth / 2f, ptF.y);

                geometry.indexValueToPoint(j, series.dea[i], ptF);
                deaPath.lineTo(ptF.x + geometry.itemWidth / 2f, ptF.y);
            }

        }

        linePaint.setStrokeWidth(2);

        linePaint.setColor(0xFFCF64E5);
        canvas.drawPath(difPath, linePaint);

        linePaint.setColor(0xFFFD9C33);
        canvas.drawPath(deaPath, linePaint);

        textPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9.0f));

        float sz, sw;

        textPaint.setTextAlign(Paint.Align.RIGHT);
        geometry.fractionToPoint(0.0f, 1.0f, ptF);
        if (hideTitle) {
            String str = JNumber.formatFloat(high, "0.00");
            sw = textPaint.measureText(str);
            canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.ascent(), textPaint);
        } else {
            String str = JNumber.formatFloat(high, "0.00") + "(MACD)";
            sw = textPaint.measureText(str);
            canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.ascent(), textPaint);
        }

        textPaint.setTextAlign(Paint.Align.RIGHT);
        geometry.fractionToPoint(0.0f, 0.5f, ptF);
        String med = JNumber.formatFloat((high + low) / 2f, "0.00");
        sw = textPaint.measureText(med);
        sz = textPaint.ascent() + textPaint.descent();
        canvas.drawText(med, ptF.x + sw, ptF.y - sz / 2f + DensityUtil.dp2Px_ll(context, 4.0f), textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        geometry.fractionToPoint(0.0f, 0.0f, ptF);
        String slow = JNumber.formatFloat(low, "0.00");
        sw = textPaint.measureText(slow);
        canvas.drawText(slow, ptF.x + sw, ptF.y - textPaint.descent(), textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);

        // indexAt returns a column relative to the visible window, so adding start gives the
        // series index. The range check below is the only guard on it.
        int column = geometry.indexAt(touchPoint.x, touchPoint.y);
        int index2 = visibleRange.start + column;

        geometry.fractionToPoint(0.0f, 1.0f, ptF);

        if (hideTitle) {
            if (isTouching) {
                if (index2 >= visibleRange.start && index2 < series.macd.length)
                {
                    String str = "";
                    float w = 0;
                    float spW = DensityUtil.dp2Px_ll(context, 12.0f);
                    str = "DIF:" + JNumber.formatFloat(series.dif[index2], "0.00#") + " ";
                    w = textPaint.measureText(str);
                    sw = w;
                    textPaint.setColor(0xFFCF64E5);
                    canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);

                    str = "DEA:" + JNumber.formatFloat(series.dea[index2], "0.0## ");
                    w = textPaint.measureText(str);
                    sw += w + spW;
                    textPaint.setColor(0xFFFD9C33);
                    canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);

                    str = "MACD:" + JNumber.formatFloat(series.macd[index2], "0.0## ");
                    w = textPaint.measureText(str);
                    sw += w + spW;
                    textPaint.setColor(0xFF3792FB);
                    canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);

                }
            } else {
                float w = 0;
                textPaint.setColor(ThemeColors.getTextColor());
                String str = "MACD(12,26,9)";
                w = textPaint.measureText(str);
                sw = w;
                canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);
                //画DIF,DEA,MACD图例
                drawMacdLegend(canvas, textPaint, context, series, ptF, sw, false);
            }


        }

        textPaint.setColor(ThemeColors.getTextColor());
    }

    /**
     * Picks zgeometry when isZoomIn is set and geometry otherwise. Series entries past an array's
     * end are read as 0, so a short series draws zero-height bars and lines along the zero level
     * instead of failing.
     */
    public static void drawMacdForData(Canvas canvas, OL_Data data, VisibleRange visibleRange,KLineGeometry geometry,
            KLineGeometry zgeometry,Paint textPaint, Paint barPaint, Paint linePaint, Context context, PointF touchPoint,
    boolean isTouching, boolean hideTitle, float high, float low, StockChgStyle styleHelper,
    MacdCalculator series,boolean isZoomIn)
    {

        RectF rect = new RectF();
        PointF ptF = new PointF();

        Path difPath = new Path();
        Path deaPath = new Path();

        // A null block, a null unit list or an empty unit list draws nothing.
        if (data == null || data.m_units == null || data.m_units.size() <= 0) return;

        KLineGeometry geometry1;
        if(isZoomIn){
            geometry1=zgeometry;
        }else{
            geometry1=geometry;
        }
        boolean isFirst = true;
        for (int i = visibleRange.start, j = 0; i < data.m_units.size() && i < visibleRange.end; i++, j++) {
            // Defaults to 0 when i is past the series length.
            float macd = 0;
            if(i<series.macd.length){
                macd=series.macd[i];
            }

            if (macd > 0) {
                geometry1.setBarRect(j, macd, 0, rect);
            } else {
                geometry1.setBarRect(j, 0, macd, rect);
            }

            rect.left = rect.left;
            rect.right = rect.right;

            barPaint.setColor(styleHelper.getColor(macd));
            canvas.drawRect(rect, barPaint);

            // ptF is reused: the DIF point must be added to its path before the DEA point
            // overwrites ptF.
            geometry1.indexValueToPoint(j, i < series.dif.length ? series.dif[i] : 0, ptF);
            if (isFirst) {
                difPath.moveTo(ptF.x + geometry1.itemWidth / 2f, ptF.y);
                geometry1.indexValueToPoint(j, i < series.dea.length ? series.dea[i] : 0, ptF);
                deaPath.moveTo(ptF.x + geometry1.itemWidth / 2f, ptF.y);
                isFirst = false;
            } else {
                difPath.lineTo(ptF.x + geometry1.itemWidth / 2f, ptF.y);
                geometry1.indexValueToPoint(j, i < series.dea.length ? series.dea[i] : 0, ptF);
                deaPath.lineTo(ptF.x + geometry1.itemWidth / 2f, ptF.y);
            }

        }

        linePaint.setStrokeWidth(2);

        linePaint.setColor(0xFFCF64E5);
        canvas.drawPath(difPath, linePaint);

        linePaint.setColor(0xFFFD9C33);
        canvas.drawPath(deaPath, linePaint);

        textPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9.0f));

        float sz, sw;

        textPaint.setTextAlign(Paint.Align.RIGHT);
        geometry1.fractionToPoint(0.0f, 1.0f, ptF);
        String str;
        if (hideTitle) {
            str = JNumber.formatFloat(high, "0.00") + "(MACD)";
            sw = textPaint.measureText(str);
            canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.ascent(), textPaint);
        } else {
            str = JNumber.formatFloat(high, "0.00") + "(MACD)";
            sw = textPaint.measureText(str);
            canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.ascent(), textPaint);
        }

        textPaint.setTextAlign(Paint.Align.RIGHT);
        geometry1.fractionToPoint(0.0f, 0.5f, ptF);
        String med = JNumber.formatFloat((high + low) / 2f, "0.00");
        sw = textPaint.measureText(med);
        sz = textPaint.ascent() + textPaint.descent();
        canvas.drawText(med, ptF.x + sw, ptF.y - sz / 2f + DensityUtil.dp2Px_ll(context, 4.0f), textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        geometry1.fractionToPoint(0.0f, 0.0f, ptF);
        String slow = JNumber.formatFloat(low, "0.00");
        sw = textPaint.measureText(slow);
        canvas.drawText(slow, ptF.x + sw, ptF.y - textPaint.descent(), textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);

        // Same relative-to-absolute mapping as in drawMacd, using the geometry chosen above.
        int column = geometry1.indexAt(touchPoint.x, touchPoint.y);
        int index2 = visibleRange.start + column;

        geometry1.fractionToPoint(0.0f, 1.0f, ptF);

        if (hideTitle) {
            if (isTouching) {
                if (index2 >= visibleRange.start && index2 < series.macd.length)
                {
                    str = "";
                    float w = 0;
                    float spW = DensityUtil.dp2Px_ll(context, 12.0f);
                    str = "DIF:" + JNumber.formatFloat(series.dif[index2], "0.00#") + " ";
                    w = textPaint.measureText(str);
                    sw = w;
                    textPaint.setColor(0xFFCF64E5);
                    canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);

                    str = "DEA:" + JNumber.formatFloat(series.dea[index2], "0.0## ");
                    w = textPaint.measureText(str);
                    sw += w + spW;
                    textPaint.setColor(0xFFFD9C33);
                    canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);

                    str = "MACD:" + JNumber.formatFloat(series.macd[index2], "0.0## ");
                    w = textPaint.measureText(str);
                    sw += w + spW;
                    textPaint.setColor(0xFF3792FB);
                    canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);
                }
            } else {
                // In zoom mode the title is not drawn, so sw stays 0 and the legend starts near
                // the left edge.
                float w = 0;
                 sw = w;
                if(!isZoomIn){
                    textPaint.setColor(ThemeColors.getTextColor());
                    str = "MACD(12,26,9)";
                    w = textPaint.measureText(str);
                    sw = w;
                    canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);
                }

                //画DIF,DEA,MACD图例
                if (series.dif.length != 0 && series.dea.length != 0 && series.macd.length != 0) {
                    drawMacdLegend(canvas, textPaint, context, series, ptF, sw, isZoomIn);
                } else {
                    // Reassigning the parameter only replaces the local reference, so the caller's
                    // MacdCalculator is left unchanged.
                    series = new MacdCalculator();
                    series.computeFrom(data);
                    drawMacdLegend(canvas, textPaint, context, series, ptF, sw, isZoomIn);
                }
            }


        }

        textPaint.setColor(ThemeColors.getTextColor());
    }
    /**
     * Writes the last DIF, DEA and MACD values after the offset sw, with a 12dp gap before each
     * entry. All three arrays must be non-empty, because the last element is read directly. The
     * fixed colours are applied only in zoom mode; otherwise the paint keeps whatever colour the
     * caller set. Example: with sw 50, a 24px gap and a DIF text 60px wide, the DIF text's right
     * edge lands at ptF.x + 134.
     */
    public static void drawMacdLegend(Canvas canvas,Paint textPaint,Context context,MacdCalculator series,PointF ptF,float sw,boolean isZoomIn){
        float spW = DensityUtil.dp2Px_ll(context, 12.0f);
        String str = "DIF:" + JNumber.formatFloat(series.dif[series.dif.length - 1], "0.00#") + " ";
        float w = textPaint.measureText(str);
        sw += w + spW;
        if(isZoomIn){
            textPaint.setColor(0xFFCF64E5);
        }
        canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);

        str = "DEA:" + JNumber.formatFloat(series.dea[series.dea.length - 1], "0.0## ");
        w = textPaint.measureText(str);
        sw += w + spW;
        if(isZoomIn){
            textPaint.setColor(0xFFFD9C33);
        }
        canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);

        str = "MACD:" + JNumber.formatFloat(series.macd[series.macd.length - 1], "0.0## ");
        w = textPaint.measureText(str);
        sw += w + spW;
        if(isZoomIn){
            textPaint.setColor(0xFF3792FB);
        }
        canvas.drawText(str, ptF.x + sw, ptF.y - textPaint.descent() - 3, textPaint);
    }
}
