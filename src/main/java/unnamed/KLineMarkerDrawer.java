/*
 * Draws the long-press overlay of a K-line chart onto a canvas. When bShowLeftLine is set,
 * drawKLineMarker first turns the touch y into a price and draws a dashed horizontal line with a
 * rounded price tag at the chart's left edge. It then takes the pressed unit and its predecessor
 * from vecUnits. It either hands them to the TopWindowCallback or paints a panel with a date or
 * time header from formatMarkerTime. The panel rows show open, close, high and low, a change
 * amount and percent, shares, turnover and a high-low range ratio. The passed paints are changed
 * along the way and only partly restored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.mapper.StockTypeMapper;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUnitUtils;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.R;

import java.util.Vector;

/**
 * K线长按信息标记绘制器
 */
public abstract class KLineMarkerDrawer {

    /**
     * Last change amount computed here; it is set only when a change is computed, so after a "--"
     * row it still holds the earlier value.
     */
    public static String priceChange;

    /**
     * Last change-percent text computed from the unit's own m_prevclose; the fallback branch uses
     * a local variable instead.
     */
    public static String changePercent;

    /**
     * Gap in raw pixels, not dp, around the price tag and at the dashed line's ends.
     */
    public static int markerSpacing = 4;

    /**
     * Works in two stages. The optional price tag and dashed line at vertical_crossY come first,
     * drawn before the index check, so they appear even when nIndex is out of range. Then comes
     * either the callback or the info panel for vecUnits[nIndex]. mLeftBottomDestRect is
     * overwritten with the panel bounds, and paintText is left right-aligned at 10dp.
     */
    public static void drawKLineMarker(Canvas canvas, int nIndex, Vector vecUnits, VisibleRange range,
            KLineGeometry geo, Paint paintText, Paint paintLine, Context mContext,
            Rect mLeftBottomDestRect, KLine_Unit m_LastBottomMovedMAUnit, Drawable resId,
            String current_STOCK_Code, String market, int nReportType, int date, boolean bShowLeftLine,
            int HisPrevClose_crossY, float vertical_crossY, Paint longPaintPress, Paint bottomInfoPaintPress,
            TopWindowCallback callback) {
        // Sizes in dp: English gets text 8 and panel width 95, others get 9 and 85.
        int textSize = BaseConfig.isEn() ? 8 : 9;
        int lineSize = BaseConfig.isEn() ? 95 : 85;

        // Width of the price tag text; it stays 0 when no tag is drawn, and later shifts the
        // left-side panel past the tag.
        float fTextLenght = 0;
        float left_padding = DensityUtil.dp2Px_ll(mContext, 4);
        // Saved so the line paint's color can be restored after the skin's tag background color is
        // applied.
        int currentColor = longPaintPress.getColor();
        if (bShowLeftLine) {
            // Dashes of 16 on and 8 off; the effect remains set on longPaintPress after this
            // method returns.
            longPaintPress.setPathEffect(new DashPathEffect(new float[]{16, 8}, 1));
            float fValue = 0;
            //避免点出界
            if (vertical_crossY <= geo.origin.y) {
                float fValueRange = geo.maxValue - geo.minValue;
                float pixelRate = fValueRange / geo.height;
                // Linear map from y to price, with y 0 as maxValue and y height as minValue.
                // Example: min 10, max 20, height 200 and y 50 give a rate of 0.05 and a value of
                // 10 + 150 × 0.05 = 17.5.
                fValue = geo.minValue + (geo.height - vertical_crossY) * pixelRate;
                // Clamps to the range ends when y falls outside 0..height; y below 0 yields
                // minValue + height × rate, which equals maxValue.
                if (vertical_crossY > geo.height) {
                    fValue = geo.minValue;
                } else if (vertical_crossY < 0) {
                    fValue = geo.minValue + geo.height * pixelRate;
                }
                paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, 10));
                String strCrossPt = ReportBase.formatPrice(current_STOCK_Code, fValue);
                fTextLenght = paintText.measureText(strCrossPt);
                // ascent is negative and descent positive, so their mean is the offset from
                // baseline to the text's middle; subtracting it centers the text on
                // vertical_crossY.
                float toffset = (paintText.ascent() + paintText.descent()) / 2;//文字垂直居中偏移
                float fY = vertical_crossY - (toffset);
                Rect mResult = new Rect();
                paintText.getTextBounds(strCrossPt, 0, strCrossPt.length(), mResult);
                int height = mResult.height();
                longPaintPress.setStyle(Paint.Style.STROKE);
                // The dashed line runs from just right of the tag to the chart's right edge, inset
                // by markerSpacing at both ends.
                canvas.drawLine(geo.origin.x + fTextLenght + markerSpacing, vertical_crossY,
                        geo.origin.x + geo.width - markerSpacing, vertical_crossY, longPaintPress);
                ChangeSkinUtils.getInstance().setPaintLongPressValueBGColor(longPaintPress);
                longPaintPress.setStyle(Paint.Style.FILL);
                // The tag box spans the text height plus markerSpacing above and below; height / 2
                // is integer division, so an odd height of 21 contributes 10.
                float fStartY = vertical_crossY - height / 2 - markerSpacing;
                float fEndY = vertical_crossY + height / 2 + markerSpacing;
                // Near the top the box is pinned to 0 and the text re-centered in it. Example:
                // height 20 and y 5 give a start of -9, so the box becomes 0..28 and the text
                // centers at 14.
                if (fStartY <= 0) {//顶部坐标
                    fStartY = 0;
                    fEndY = 0 + height + markerSpacing * 2;
                    fY = height / 2 + markerSpacing - (toffset);
                }
                // The bottom check runs after the top one, so when the chart is shorter than the
                // box the bottom pin wins.
                if (fEndY >= geo.height) {// 底部坐标
                    fEndY = geo.height;
                    fStartY = fEndY - height - markerSpacing * 2;
                    fY = fStartY + height / 2 + markerSpacing - (toffset);
                }
                // Rounded 2dp box from origin.x to just past the text; its bottom extends
                // left_padding below fEndY, and the text is drawn half a padding lower.
                canvas.drawRoundRect(geo.origin.x,
                        fStartY,
                        geo.origin.x + fTextLenght + markerSpacing + left_padding,
                        fEndY + left_padding,
                        DensityUtil.dp2Px_ll(mContext, 2),
                        DensityUtil.dp2Px_ll(mContext, 2),
                        longPaintPress);
                // Restores the line color and stroke style that were changed for the box fill.
                longPaintPress.setColor(currentColor);
                longPaintPress.setStyle(Paint.Style.STROKE);
                int currentTextColor = paintText.getColor();
                ChangeSkinUtils.getInstance().setPaintLongPressValueTextColor(paintText);
                canvas.drawText(strCrossPt, geo.origin.x + markerSpacing * 2, fY + left_padding * .5f, paintText);
                paintText.setColor(currentTextColor);
            }
        }

        // Out-of-range indexes stop here after any tag has been drawn; indexes below range.start
        // are ignored even when vecUnits holds them.
        if (nIndex < range.start || nIndex >= vecUnits.size()) return;
        // For index 0 a new unit with m_close 0 is used, so every color comparison below is made
        // against 0.
        KLine_Unit unitPrev = new KLine_Unit();
        unitPrev.m_close = 0;
        if (nIndex > 0) {
            unitPrev = (KLine_Unit) vecUnits.get(nIndex - 1);
        }
        KLine_Unit unitCur = (KLine_Unit) vecUnits.get(nIndex);

        // Same predecessor again, used only by the percent and range fallbacks; for index 0 its
        // m_close keeps KLine_Unit's default.
        KLine_Unit unitPrevK = new KLine_Unit();
        if (nIndex > 0) {
            unitPrevK = (KLine_Unit) vecUnits.get(nIndex - 1);
        }
        // Long-press type 1 passes the unit and previous close to the callback and skips the
        // panel; a null callback draws nothing further.
        if (StockTypeMapper.getKlineLongPressType(mContext) == 1) {
            if (null != callback)
                callback.showTopWindow(true, nIndex, unitCur, unitPrev.m_close, nReportType);
            return;
        } else {
            //显示左上角信息栏
            int markSpace = 1;
            float mWidTextMaxMarker = DensityUtil.dp2Px_ll(mContext, lineSize);//显示左上角信息栏左右距离
            float mHeiTextMaxMarker = DensityUtil.dp2Px_ll(mContext, 120);//显示左上角信息栏上下距离
            int nLeft = 0;
            int nTop = 0;
            // Pressing in the left half of the visible window puts the panel at the top right,
            // otherwise at the top left. Example: start 100 and count 60 give a cut at 130, so
            // index 129 goes right and 130 goes left.
            if (nIndex < (range.start + range.count / 2)) { //右侧 显示
                // The panel top sits 1dp below origin.y minus the chart height.
                nTop = (int) (geo.origin.y - geo.height) + (int) DensityUtil.dp2Px_ll(mContext, markSpace);
                nLeft = (int) (geo.origin.x + geo.width) - (int) DensityUtil.dp2Px_ll(mContext, markSpace);
                mLeftBottomDestRect.set((int) (nLeft - mWidTextMaxMarker), nTop, nLeft, (int) (nTop + mHeiTextMaxMarker));
            } else {
                nTop = (int) (geo.origin.y - geo.height) + (int) DensityUtil.dp2Px_ll(mContext, markSpace);
                // The left-side panel starts after the price tag width plus 1.5 paddings, so it
                // does not cover the tag; with no tag, fTextLenght is 0.
                nLeft = (int) (geo.origin.x + DensityUtil.dp2Px_ll(mContext, markSpace) + fTextLenght + left_padding * 1.5f);
                mLeftBottomDestRect.set(nLeft, nTop, (int) (nLeft + mWidTextMaxMarker), (int) (nTop + mHeiTextMaxMarker));
            }

            float fPadding = DensityUtil.dp2Px_ll(mContext, 3);//文本左右距离
            // 每行字符之间的距离
            float fLineSpace = DensityUtil.dp2Px_ll(mContext, 11);
            // Baseline of the header, 14dp below the panel top; every line is drawn at its
            // baseline minus descent.
            float fTextPosY = mLeftBottomDestRect.top + DensityUtil.dp2Px_ll(mContext, 14);

            // The background drawable is stretched to the panel bounds before any text is drawn.
            resId.setBounds(mLeftBottomDestRect);
            resId.draw(canvas);

            // days
            paintText.setTextAlign(Paint.Align.CENTER);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            paintText.setColor(mContext.getResources().getColor(R.color.jyb_base_white));
            // Report type 0 shows the unit's date and weekday from m_date; any other type shows
            // month/day, time and weekday from formatMarkerTime.
            if (nReportType != 0) {
                String text = formatMarkerTime(unitCur);
                canvas.drawText(text, mLeftBottomDestRect.centerX(), fTextPosY - paintText.descent(), paintText);
            } else {
                // A failure while formatting the date is printed and the header is left blank; the
                // rows below still draw.
                try {
                    String date_old = "" + unitCur.m_date;
                    String week = JDate.getWeek(date_old, "yyyyMMdd");
                    String dateStr = JDate.getFormatDate(unitCur.m_date, "yyyy-MM-dd");
                    String text = dateStr + "  " + week;
                    canvas.drawText(text, mLeftBottomDestRect.centerX(), fTextPosY - paintText.descent(), paintText);
                } catch (Exception e) {
                    e.toString();
                    e.printStackTrace();
                }
            }


            // Row labels in drawing order; index 6 is replaced for codes that isHKIndex accepts.
            String[] arrName = new String[9];
            arrName[0] = mContext.getString(R.string.base_kai_pan);
            arrName[1] = mContext.getString(R.string.base_shou_pan);
            arrName[2] = mContext.getString(R.string.stock_zg);
            arrName[3] = mContext.getString(R.string.stock_zd);
            arrName[4] = mContext.getString(R.string.zhang_die_e);
            arrName[5] = mContext.getString(R.string.zhang_die_fu);
            arrName[6] = mContext.getString(R.string.stock_cjl);
            arrName[7] = mContext.getString(R.string.stock_cje);
            arrName[8] = mContext.getString(R.string.stock_zf);

            if (date == unitCur.m_date) {
                ReportBase.isHK(current_STOCK_Code);
            }

            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            // 字符串开始位置
            float strTextPositionY = fTextPosY + DensityUtil.dp2Px_ll(mContext, 11);

            // 左
            paintText.setTextAlign(Paint.Align.LEFT);
            // Each row draws its label left-aligned at left + 6px and its value right-aligned at
            // right - fPadding, on the same baseline.
            canvas.drawText(arrName[0], mLeftBottomDestRect.left + 6, strTextPositionY - paintText.descent(), paintText);
            // 右
            paintText.setTextAlign(Paint.Align.RIGHT);


            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            // Value colors compare the previous unit's close with this row's value, here the open;
            // align, size and color are reset before each draw because every row changes them.
            int prev_color = JNumber.getTwoNumberCompareColor(mContext, unitPrev.m_close,
                    unitCur.m_open);
            paintText.setColor(prev_color);
            String StringprevD = ReportBase.formatPrice(current_STOCK_Code, unitCur.m_open, market);

            canvas.drawText(StringprevD, mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);

            // Rows advance by fLineSpace, 11dp.
            strTextPositionY = strTextPositionY + fLineSpace;

            paintText.setTextAlign(Paint.Align.LEFT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            paintText.setColor(mContext.getResources().getColor(R.color.jyb_base_white));
            canvas.drawText(arrName[1], mLeftBottomDestRect.left + 6, strTextPositionY - paintText.descent(), paintText);
            paintText.setTextAlign(Paint.Align.RIGHT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            prev_color = JNumber.getTwoNumberCompareColor(mContext, unitPrev.m_close,
                    unitCur.m_close);
            paintText.setColor(prev_color);
            StringprevD = ReportBase.formatPrice(current_STOCK_Code, unitCur.m_close, market);

            canvas.drawText(StringprevD, mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);

            strTextPositionY = strTextPositionY + fLineSpace;
            paintText.setTextAlign(Paint.Align.LEFT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            paintText.setColor(mContext.getResources().getColor(R.color.jyb_base_white));
            canvas.drawText(arrName[2], mLeftBottomDestRect.left + 6, strTextPositionY - paintText.descent(), paintText);

            paintText.setTextAlign(Paint.Align.RIGHT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            prev_color = JNumber.getTwoNumberCompareColor(mContext, unitPrev.m_close,
                    unitCur.m_high);
            paintText.setColor(prev_color);
            StringprevD = ReportBase.formatPrice(current_STOCK_Code, unitCur.m_high, market);

            canvas.drawText(StringprevD, mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);

            strTextPositionY = strTextPositionY + fLineSpace;
            paintText.setTextAlign(Paint.Align.LEFT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            paintText.setColor(mContext.getResources().getColor(R.color.jyb_base_white));
            canvas.drawText(arrName[3], mLeftBottomDestRect.left + 6, strTextPositionY - paintText.descent(), paintText);

            paintText.setTextAlign(Paint.Align.RIGHT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            prev_color = JNumber.getTwoNumberCompareColor(mContext, unitPrev.m_close,
                    unitCur.m_low);
            paintText.setColor(prev_color);
            StringprevD = ReportBase.formatPrice(current_STOCK_Code, unitCur.m_low, market);

            canvas.drawText(StringprevD, mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);


            strTextPositionY = strTextPositionY + fLineSpace;
            paintText.setTextAlign(Paint.Align.LEFT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            paintText.setColor(mContext.getResources().getColor(R.color.jyb_base_white));
            canvas.drawText(arrName[4], mLeftBottomDestRect.left + 6, strTextPositionY - paintText.descent(), paintText);
            paintText.setTextAlign(Paint.Align.RIGHT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            prev_color = JNumber.getTwoNumberCompareColor(mContext, unitPrev.m_close,
                    unitCur.m_close);
            paintText.setColor(prev_color);

            // The change amount prefers the unit's own m_prevclose. Example: close 10.5 and
            // prevclose 10 give 0.5.
            if (unitCur.m_prevclose != 0) {
                float upDown = unitCur.m_close - unitCur.m_prevclose;
                priceChange = ReportBase.formatPrice(current_STOCK_Code, upDown, market);
                canvas.drawText(priceChange, mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);
            } else {
                // For non-zero report types a zero prevclose is filled from the previous unit and
                // written back into unitCur, so the percent and range rows, and later calls, use
                // it; type 0 shows "--".
                if (nReportType != 0) {
                    unitCur.m_prevclose = unitPrev.m_close;
                    float upDown = unitCur.m_close - unitCur.m_prevclose;
                    priceChange = ReportBase.formatPrice(current_STOCK_Code, upDown, market);
                    canvas.drawText(priceChange, mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);
                } else {
                    canvas.drawText("--", mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);
                }
            }

            strTextPositionY = strTextPositionY + fLineSpace;
            paintText.setTextAlign(Paint.Align.LEFT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            paintText.setColor(mContext.getResources().getColor(R.color.jyb_base_white));
            canvas.drawText(arrName[5], mLeftBottomDestRect.left + 6, strTextPositionY - paintText.descent(), paintText);

            paintText.setTextAlign(Paint.Align.RIGHT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            prev_color = JNumber.getTwoNumberCompareColor(mContext, unitPrev.m_close,
                    unitCur.m_close);
            paintText.setColor(prev_color);
            float prevClose = unitCur.m_prevclose;
            // The percent divides the change by prevclose, e.g. (10.5 - 10) / 10 = 0.05 before
            // formatting; the row color then comes from the formatted text and overrides the
            // comparison color.
            if (prevClose != 0) {
                float upDown = unitCur.m_close - prevClose;
                float Change = upDown / prevClose;
                changePercent = ReportBase.getFloat_twoDecimal_percent(Change);
                int colorUpDown = JNumber.getColorByPrice(changePercent, mContext);
                paintText.setColor(colorUpDown);
                LogUtils.d("涨跌额" + priceChange + "涨跌幅" + changePercent);
                canvas.drawText(changePercent + "%", mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);
            } else {
                // With no prevclose, the previous unit's close is the base; if that is 0 as well,
                // "--%" is shown, which avoids dividing by zero.
                if (unitPrevK.m_close != 0) {
                    float upDown = unitCur.m_close - unitPrevK.m_close;
                    float Change = upDown / unitPrevK.m_close;
                    String changeText = ReportBase.getFloat_twoDecimal_percent(Change);
                    int colorUpDown = JNumber.getColorByPrice(changeText, mContext);
                    paintText.setColor(colorUpDown);
                    canvas.drawText(changeText + "%", mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);
                } else {
                    canvas.drawText("--%", mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);
                }
            }

            strTextPositionY = strTextPositionY + fLineSpace;
            paintText.setTextAlign(Paint.Align.LEFT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            paintText.setColor(mContext.getResources().getColor(R.color.jyb_base_white));
            String strShowString = arrName[6];
            // For codes that isHKIndex accepts, the label becomes the chengfengujine string and
            // the value uses formatValueWithUnit instead of getCJL.
            if (ReportBase.isHKIndex(current_STOCK_Code)) {
                strShowString = mContext.getString(R.string.chengfengujine);
            }
            canvas.drawText(strShowString, mLeftBottomDestRect.left + 6, strTextPositionY - paintText.descent(), paintText);

            paintText.setTextAlign(Paint.Align.RIGHT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            double nCJL = unitCur.m_shares;
            // Shares are divided by 100 for codes that isSHKeChuangStockCode accepts, before
            // either format is applied.
            if (ReportBase.isSHKeChuangStockCode(current_STOCK_Code)) {
                nCJL = nCJL / 100;

            }
            String cjl = StockUtil.formatValueWithUnit(nCJL);
            String cjlText = StockUnitUtils.INSTANCE.getCJL(nCJL, current_STOCK_Code, market);
            cjlText = ReportBase.isHKIndex(current_STOCK_Code) ? cjl : cjlText;
            canvas.drawText(cjlText, mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);

            strTextPositionY = strTextPositionY + fLineSpace;
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            // 左
            paintText.setTextAlign(Paint.Align.LEFT);

            canvas.drawText(arrName[7], mLeftBottomDestRect.left + 6, strTextPositionY - paintText.descent(), paintText);
            // 右
            paintText.setTextAlign(Paint.Align.RIGHT);
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            // Turnover is formatted without code or market; this value and the range value both
            // keep the white color set for the shares label.
            StringprevD = StockUtil.formatValueWithUnit(unitCur.m_turnover);

            canvas.drawText(StringprevD, mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);
            strTextPositionY = strTextPositionY + fLineSpace;

            //振幅
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, textSize));
            paintText.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(arrName[8], mLeftBottomDestRect.left + 6, strTextPositionY - paintText.descent(), paintText);

            paintText.setTextAlign(Paint.Align.RIGHT);
            // This row's value uses 10dp text, larger than the other rows, and that size stays on
            // paintText after return.
            paintText.setTextSize(DensityUtil.dp2Px_ll(mContext, 10));
            // The range is (high - low) over prevclose, falling back to the previous close, else
            // "--%". Example: high 11, low 10 and prevclose 10 give 0.1 before formatting.
            String shockText = unitCur.m_prevclose != 0 ? ReportBase.getFloat_twoDecimal_percent((unitCur.m_high - unitCur.m_low) / unitCur.m_prevclose) + "%" : unitPrevK.m_close != 0 ? ReportBase.getFloat_twoDecimal_percent((unitCur.m_high - unitCur.m_low) / unitPrevK.m_close) + "%" : "--%";

            canvas.drawText(shockText, mLeftBottomDestRect.right - fPadding, strTextPositionY - paintText.descent(), paintText);


        }
    }

    /**
     * Builds "month/day HH:MM weekday" from the unit; m_minute is read as an HHMM integer with
     * hours wrapped mod 24. Example: 935 gives 09:35 and 2410 gives 00:10.
     */
    public static String formatMarkerTime(KLine_Unit cur) {
        String hour;
        String min;
        int t = cur.m_minute;
        int hh = (t / 100) % 24;
        int mm = t % 100;
        hour = hh < 10 ? "0" + hh : "" + hh;
        min = mm < 10 ? "0" + mm : "" + mm;
        String time = hour + ":" + min;
        return JDate.getMonth(cur.m_date) + "/" + JDate.getDay(cur.m_date) + " " + time + " " +
                JDate.getWeek(String.valueOf(cur.m_date), "yyyyMMdd");
    }
}
