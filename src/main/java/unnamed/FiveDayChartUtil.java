package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.mapper.StockTypeMapper;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;
import com.evdevan.comm.service.reportService.stockdata.TradeSession;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.R;
import com.velverio.market.view.kline.MyCandleChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public abstract class FiveDayChartUtil {
    public static int labelPadding = 4;

    public FiveDayChartUtil() {
    }

    public static void drawFiveDayChart(Canvas canvas, float lastClosePrice, VisibleRange xAxis, TimeAxisLayout yAxis, KLineGeometry geometry, Rect contentRect, List<OL_Data> dayList, Context context, ArrayList<OL_Unit> allUnitList, List<ArrayList<OL_Unit>> dayUnitArray, Paint averagePaint, Paint fillPaint, Paint linePaint, float displayPrice, StockChgStyle stockChgStyle, boolean showTooltip, PointF currentPointF, String FuQuanFlag, Paint textPaint, Paint selectLine, Paint nowPriceLinePaint, boolean isCrtWeekday, MyCandleChart parent, String market) {
        new RectF();
        PointF pricePoint = new PointF();
        PointF fillPoint = new PointF();
        new Path();
        new Path();
        new Path();
        allUnitList.clear();
        dayUnitArray.clear();
        int[] dayUnitCounts = new int[dayList.size()];
        boolean isOpenPanQianStatus = JPreferences.getInstance(context).getBoolean("flag_select_kline_uspanqian_5fs_status", false);
        char marketFlag;
        if (!TextUtils.isEmpty(FuQuanFlag)) {
            marketFlag = FuQuanFlag.charAt(0);
        } else {
            marketFlag = '\u0000';
        }

        float boxPadding = DensityUtil.dp2Px_ll(context, 4.0F);
        boolean isUSForeignZhengGu = marketFlag == ReportBase.TTK_MARKET_TYPE_US && isOpenPanQianStatus && ReportBase.isUSZhengGuCode(FuQuanFlag, market);
        OL_Unit currentUnit = null;
        float oneDayMinTime = 300.0F;
        if (isUSForeignZhengGu) {
            Paint nightBgInsidePaint = new Paint();
            nightBgInsidePaint.setStyle(Paint.Style.FILL);
            nightBgInsidePaint.setAntiAlias(true);
            Paint nightBgInsideLinePaint = new Paint();
            nightBgInsideLinePaint.setStyle(Paint.Style.STROKE);
            nightBgInsideLinePaint.setAntiAlias(true);
            nightBgInsideLinePaint.setStrokeWidth(2.0F);
            if (MarketTabConfig.isNightSkin) {
                nightBgInsideLinePaint.setColor(ContextCompat.getColor(context, R.color.color_666B74));
            } else {
                nightBgInsideLinePaint.setColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            }

            nightBgInsideLinePaint.setPathEffect(new DashPathEffect(new float[]{4.0F, 4.0F}, 0.0F));
            drawSessionBackground(canvas, context, yAxis, findFirstSessions(dayList), nightBgInsidePaint, nightBgInsideLinePaint);

            float latestPrice = lastClosePrice;
            float lastX = 0.0F;

            for (int day = dayList.size() - 1; day >= 0; --day) {
                OL_Data data = dayList.get(day);
                Path averagePath = new Path();
                Path priceLinePath = new Path();
                Path fillLinePath = new Path();
                ArrayList<OL_Unit> unitList = new ArrayList<>();
                if (data == null) {
                    dayUnitArray.add(dayList.size() - day - 1, unitList);
                } else {
                    ArrayList<OL_Unit> dayUnitList = new ArrayList<>();
                    dayUnitList.addAll(getFilledUnits(data));
                    if (marketFlag == ReportBase.TTK_MARKET_TYPE_US && getPanHouType() == 3) {
                        LogUtils.d("[DEBUG-USNIGHT-5DAY] draw five day input code=" + FuQuanFlag + " dayIndex=" + day
                                + " sessions=" + describeSessions(data.m_tses) + " units=" + describeUnits(data.m_units)
                                + " openPanqianStatus=" + isOpenPanQianStatus);
                    }

                    ArrayList<OL_Unit> realDayUnitList = removeDuplicateUnits(data.m_units);
                    ArrayList<OL_Unit> fitDayUnitList = new ArrayList<>(realDayUnitList);
                    if (dayUnitList.size() > 0) {
                        fitDayUnitList.addAll(dayUnitList);
                    }

                    sortUnits(fitDayUnitList, data);
                    dayUnitCounts[day] = fitDayUnitList.size();
                    int aveIndex = 0;
                    boolean fillFirst = false;
                    boolean averageFirst = false;
                    boolean lineFirst = false;

                    for (int i2 = 0; i2 < fitDayUnitList.size() && i2 < xAxis.count; ++i2) {
                        currentUnit = fitDayUnitList.get(i2);
                        allUnitList.add(aveIndex, currentUnit);
                        unitList.add(currentUnit);
                        float unitAvgPrice = currentUnit.m_avgPrice;
                        if (currentUnit.m_price != -1.0F) {
                            latestPrice = currentUnit.m_price;
                            int dayCount = dayList.size();
                            int unitCount = fitDayUnitList.size();
                            float previousMinY = oneDayMinTime;
                            yAxis.layoutPoint(i2, unitAvgPrice, pricePoint, dayCount, day, unitCount, data);
                            if (currentUnit.m_price != -1.0F) {
                                float x = pricePoint.x;
                                if (averageFirst) {
                                    averagePath.lineTo(x, pricePoint.y);
                                } else if (!Double.isNaN(x) && !Double.isNaN(pricePoint.y)) {
                                    averagePath.moveTo(pricePoint.x, pricePoint.y);
                                    averageFirst = true;
                                }
                            }

                            yAxis.layoutPoint(i2, currentUnit.m_price, pricePoint, dayList.size(), day, fitDayUnitList.size(), data);
                            if (currentUnit.m_price != -1.0F) {
                                float tempX = pricePoint.x;
                                if (lineFirst) {
                                    priceLinePath.lineTo(tempX, pricePoint.y);
                                } else {
                                    priceLinePath.moveTo(tempX, pricePoint.y);
                                    lineFirst = true;
                                }
                            }

                            yAxis.layoutPoint(i2, currentUnit.m_price, fillPoint, dayList.size(), day, fitDayUnitList.size(), data);
                            float fillPointX = fillPoint.x;
                            if (fillFirst) {
                                fillLinePath.lineTo(fillPointX, fillPoint.y);
                            } else {
                                fillLinePath.moveTo(fillPointX, yAxis.origin.y);
                                fillLinePath.lineTo(fillPoint.x, fillPoint.y);
                                fillFirst = true;
                            }

                            oneDayMinTime = fillPoint.y;
                            if (!(previousMinY > oneDayMinTime)) {
                                oneDayMinTime = previousMinY;
                            }

                            ++aveIndex;
                        }
                    }

                    dayUnitArray.add(dayList.size() - day - 1, unitList);
                    if (fillFirst) {
                        fillLinePath.lineTo(fillPoint.x, yAxis.origin.y);
                        fillLinePath.close();
                    }

                    averagePaint.setStrokeWidth(StockIndicators.getLineWidth());
                    averagePaint.setColor(StockIndicators.avgColor);
                    canvas.drawPath(averagePath, averagePaint);
                    applyLineColors(lastClosePrice, context, displayPrice, latestPrice, currentUnit);
                    averagePaint.setColor(StockIndicators.lineColor);
                    canvas.drawPath(priceLinePath, averagePaint);
                    averagePaint.setColor(StockIndicators.avgColor);
                    fillPaint.setShader(StockIndicators.createLineGradient(yAxis, oneDayMinTime));
                    canvas.drawPath(fillLinePath, fillPaint);
                    if (currentUnit != null && day == 0) {
                        linePaint.setColor(StockIndicators.lineColor);
                        canvas.drawCircle(pricePoint.x, pricePoint.y, DensityUtil.dp2Px_ll(context, 2.0F), linePaint);
                        displayPrice = currentUnit.m_price;
                        if (lineFirst && StockTypeMapper.isShowNowPriceLine(context)) {
                            PointF from = new PointF();
                            yAxis.fractionXToPoint(0.0F, pricePoint.y, from);
                            Path nowPriceLinePath = new Path();
                            nowPriceLinePath.moveTo(from.x, from.y);
                            float nowPriceX = Math.max(from.x, Math.min(pricePoint.x, yAxis.origin.x + yAxis.width));
                            nowPriceLinePath.lineTo(nowPriceX, from.y);
                            canvas.drawPath(nowPriceLinePath, nowPriceLinePaint);
                        }

                        lastX = pricePoint.x;
                    }

                    int textSizeInt = BaseConfig.isEn() ? 8 : 10;
                    int oldColor = selectLine.getColor();
                    float touchX = currentPointF.x;
                    if (touchX <= lastX && showTooltip && day == 0) {
                        int visibleStart = xAxis.start;
                        yAxis.setTouchPoint(touchX, currentPointF.y);
                        int realIndex = yAxis.getColumnIndex(currentPointF.x);
                        ArrayList<OL_Unit> thisDayUnitList = dayUnitArray.get(realIndex);
                        int subIndex = yAxis.getSubIndex(realIndex, currentPointF.x, thisDayUnitList, data, FuQuanFlag, dayUnitArray.size() - realIndex - 1);
                        if (subIndex >= 0 && subIndex < thisDayUnitList.size()) {
                            ChartTimeLabelPainter.drawTimeMarker(canvas, subIndex, textPaint, yAxis, geometry, geometry, contentRect, thisDayUnitList, data, showTooltip, currentPointF, context, selectLine, false, parent, true, dayList.get(dayList.size() - realIndex - 1).m_date);
                            OL_Unit touchedUnit = thisDayUnitList.get(subIndex);
                            float currentUnitPrice = KLineChartUtils.displayPrice(yAxis, currentPointF, touchedUnit);
                            pricePoint.y = KLineChartUtils.displayY(yAxis, currentPointF, touchedUnit);
                            String priceValue = ReportBase.formatPrice(FuQuanFlag, currentUnitPrice);
                            textPaint.setTextSize(DensityUtil.dp2Px_ll(context, textSizeInt));
                            float tempWidth = textPaint.measureText(priceValue);
                            String pricePValue = ThemeColors.formatPercent(currentUnitPrice, lastClosePrice);
                            float tempPWidth = textPaint.measureText(pricePValue);
                            Rect bounds = new Rect();
                            textPaint.getTextBounds(priceValue, 0, priceValue.length(), bounds);
                            int p1dy = bounds.height();
                            Paint.Style strokeStyle = Paint.Style.STROKE;
                            selectLine.setStyle(strokeStyle);
                            float tempTouchY = pricePoint.y;
                            if (tempTouchY < 0.0F) {
                                tempTouchY = 0.0F;
                            }
                            if (tempTouchY > yAxis.height) {
                                tempTouchY = yAxis.height;
                            }
                            float lineStartX = yAxis.origin.x;
                            canvas.drawLine(lineStartX + tempWidth + labelPadding, tempTouchY, lineStartX + yAxis.width - tempPWidth - labelPadding, tempTouchY, selectLine);
                            ChangeSkinUtils.getInstance().setPaintLongPressValueBGColor(selectLine);
                            selectLine.setStyle(Paint.Style.FILL);
                            float tempYDown = pricePoint.y - (textPaint.ascent() + textPaint.descent()) / 2.0F;
                            int halfHeight = p1dy / 2;
                            float tempPriceDown = halfHeight;
                            float tempRectDown = pricePoint.y - tempPriceDown - labelPadding;
                            float tempRectUp = pricePoint.y + tempPriceDown + labelPadding;
                            // Keep the label boxes inside the chart vertically
                            if (tempRectDown <= 0.0F) {
                                tempRectUp = labelPadding * 2 + (p1dy + 0.0F);
                                tempYDown = halfHeight + labelPadding - (textPaint.ascent() + textPaint.descent()) / 2.0F;
                                tempRectDown = 0.0F;
                            }

                            if (tempRectUp >= yAxis.height) {
                                tempRectDown = yAxis.height - p1dy - labelPadding * 2;
                                tempYDown = tempPriceDown + tempRectDown + labelPadding - (textPaint.ascent() + textPaint.descent()) / 2.0F;
                                tempRectUp = yAxis.height;
                            }

                            float tempRX = DensityUtil.dp2Px_ll(context, 2.0F);
                            float originX = yAxis.origin.x;
                            float chartWidth = yAxis.width;
                            float rightBoxLeft = originX + chartWidth - tempPWidth - labelPadding - boxPadding;
                            float tempRUp = tempRectUp + boxPadding;
                            canvas.drawRoundRect(rightBoxLeft, tempRectDown, originX + chartWidth, tempRUp, tempRX, tempRX, selectLine);
                            float leftBoxX = yAxis.origin.x;
                            canvas.drawRoundRect(leftBoxX, tempRectDown, leftBoxX + tempWidth + labelPadding + boxPadding, tempRUp, tempRX, tempRX, selectLine);
                            selectLine.setColor(oldColor);
                            selectLine.setStyle(strokeStyle);
                            textPaint.setTextAlign(Paint.Align.RIGHT);
                            ThemeColors.applyChangeStyle(true, currentUnitPrice - lastClosePrice, textPaint, stockChgStyle);
                            int oldTextColor = textPaint.getColor();
                            ChangeSkinUtils.getInstance().setPaintLongPressValueTextColor(textPaint);
                            float priceTextRight = yAxis.origin.x + tempWidth;
                            float halfPadding = boxPadding * 0.5F;
                            float textY = tempYDown + halfPadding;
                            canvas.drawText(priceValue, priceTextRight + halfPadding, textY, textPaint);
                            canvas.drawText(pricePValue, yAxis.origin.x + yAxis.width - halfPadding, textY, textPaint);
                            textPaint.setColor(oldTextColor);
                        }
                    }
                }
            }
        } else {
            int oldColor = selectLine.getColor();
            float latestPrice = lastClosePrice;
            float lastX = 0.0F;
            for (int day = dayList.size() - 1; day >= 0; --day) {
                OL_Data data = dayList.get(day);
                Path averagePath = new Path();
                Path priceLinePath = new Path();
                Path fillLinePath = new Path();
                ArrayList<OL_Unit> unitList = new ArrayList<>();
                if (data == null) {
                    dayUnitArray.add(dayList.size() - day - 1, unitList);
                } else {
                    ArrayList<OL_Unit> fitDayUnitList = removeDuplicateUnits(data.m_units);
                    Collections.sort(fitDayUnitList, new Comparator<OL_Unit>() {
                        @Override
                        public int compare(OL_Unit lhs, OL_Unit rhs) {
                            return FiveDayChartUtil.compareUnitsByTradeTime(lhs, rhs, data);
                        }
                    });
                    dayUnitCounts[day] = fitDayUnitList.size();
                    int aveIndex = 0;
                    boolean fillFirst = false;
                    boolean averageFirst = false;
                    boolean lineFirst = false;

                    for (int i2 = 0; i2 < fitDayUnitList.size() && i2 < xAxis.count; ++i2) {
                        currentUnit = fitDayUnitList.get(i2);
                        allUnitList.add(aveIndex, currentUnit);
                        unitList.add(currentUnit);
                        latestPrice = currentUnit.m_price;
                        float unitAvgPrice = currentUnit.m_avgPrice;
                        if (latestPrice != -1.0F) {
                            yAxis.layoutPointWithFlag(aveIndex, unitAvgPrice, pricePoint, dayList.size(), day, fitDayUnitList.size(), data, FuQuanFlag, isOpenPanQianStatus);
                            float x = pricePoint.x;
                            if (averageFirst) {
                                averagePath.lineTo(x, pricePoint.y);
                            } else if (!Double.isNaN(x) && !Double.isNaN(pricePoint.y)) {
                                averagePath.moveTo(pricePoint.x, pricePoint.y);
                                averageFirst = true;
                            }

                            yAxis.layoutPointWithFlag(aveIndex, currentUnit.m_price, pricePoint, dayList.size(), day, fitDayUnitList.size(), data, FuQuanFlag, isOpenPanQianStatus);
                            float lineX = pricePoint.x;
                            if (lineFirst) {
                                priceLinePath.lineTo(lineX, pricePoint.y);
                            } else {
                                priceLinePath.moveTo(lineX, pricePoint.y);
                                lineFirst = true;
                            }

                            yAxis.layoutPointWithFlag(aveIndex, currentUnit.m_price, fillPoint, dayList.size(), day, fitDayUnitList.size(), data, FuQuanFlag, isOpenPanQianStatus);
                            float fillPointX = fillPoint.x;
                            if (fillFirst) {
                                fillLinePath.lineTo(fillPointX, fillPoint.y);
                            } else {
                                fillLinePath.moveTo(fillPointX, yAxis.origin.y);
                                fillLinePath.lineTo(fillPoint.x, fillPoint.y);
                                fillFirst = true;
                            }

                            if (oneDayMinTime > fillPoint.y) {
                                oneDayMinTime = fillPoint.y;
                            }

                            ++aveIndex;
                        }
                    }

                    dayUnitArray.add(dayList.size() - day - 1, unitList);
                    if (fillFirst) {
                        fillLinePath.lineTo(fillPoint.x, yAxis.origin.y);
                        fillLinePath.close();
                    }

                    averagePaint.setStrokeWidth(StockIndicators.getLineWidth());
                    averagePaint.setColor(StockIndicators.avgColor);
                    canvas.drawPath(averagePath, averagePaint);
                    applyLineColors(lastClosePrice, context, displayPrice, latestPrice, currentUnit);
                    averagePaint.setColor(StockIndicators.lineColor);
                    canvas.drawPath(priceLinePath, averagePaint);
                    averagePaint.setColor(StockIndicators.lineColor);
                    fillPaint.setShader(StockIndicators.createLineGradient(yAxis, oneDayMinTime));
                    canvas.drawPath(fillLinePath, fillPaint);
                    if (currentUnit != null && day == 0) {
                        linePaint.setColor(StockIndicators.lineColor);
                        canvas.drawCircle(pricePoint.x, pricePoint.y, DensityUtil.dp2Px_ll(context, 2.0F), linePaint);
                        displayPrice = currentUnit.m_price;
                        if (lineFirst && StockTypeMapper.isShowNowPriceLine(context)) {
                            PointF from = new PointF();
                            yAxis.fractionXToPoint(0.0F, pricePoint.y, from);
                            Path nowPriceLinePath = new Path();
                            nowPriceLinePath.moveTo(from.x, from.y);
                            float nowPriceX = Math.max(from.x, Math.min(pricePoint.x, yAxis.origin.x + yAxis.width));
                            nowPriceLinePath.lineTo(nowPriceX, from.y);
                            canvas.drawPath(nowPriceLinePath, nowPriceLinePaint);
                        }

                        lastX = pricePoint.x;
                    }

                    float touchX = currentPointF.x;
                    if (touchX <= lastX && showTooltip && day == 0) {
                        int visibleStart = xAxis.start;
                        yAxis.setTouchPoint(touchX, currentPointF.y);
                        int realIndex = yAxis.getColumnIndex(currentPointF.x);
                        ArrayList<OL_Unit> thisDayUnitList = dayUnitArray.get(realIndex);
                        int subIndex = yAxis.getSubIndex(realIndex, currentPointF.x, thisDayUnitList, data, FuQuanFlag, dayUnitArray.size() - realIndex - 1);
                        if (subIndex >= 0 && subIndex < thisDayUnitList.size()) {
                            ChartTimeLabelPainter.drawTimeMarker(canvas, subIndex, textPaint, yAxis, geometry, geometry, contentRect, thisDayUnitList, data, showTooltip, currentPointF, context, selectLine, false, parent, true, dayList.get(dayList.size() - realIndex - 1).m_date);
                            OL_Unit touchedUnit = thisDayUnitList.get(subIndex);
                            float currentUnitPrice = KLineChartUtils.displayPrice(yAxis, currentPointF, touchedUnit);
                            pricePoint.y = KLineChartUtils.displayY(yAxis, currentPointF, touchedUnit);
                            String priceValue = ReportBase.formatPrice(FuQuanFlag, currentUnitPrice, market);
                            float tempWidth = textPaint.measureText(priceValue);
                            String pricePValue = ThemeColors.formatPercent(currentUnitPrice, lastClosePrice);
                            float tempPWidth = textPaint.measureText(pricePValue);
                            Rect bounds = new Rect();
                            textPaint.getTextBounds(priceValue, 0, priceValue.length(), bounds);
                            int p1dy = bounds.height();
                            Paint.Style strokeStyle = Paint.Style.STROKE;
                            selectLine.setStyle(strokeStyle);
                            float tempTouchY = pricePoint.y;
                            if (tempTouchY < 0.0F) {
                                tempTouchY = 0.0F;
                            }
                            if (tempTouchY > yAxis.height) {
                                tempTouchY = yAxis.height;
                            }
                            float lineStartX = yAxis.origin.x;
                            canvas.drawLine(lineStartX + tempWidth + labelPadding, tempTouchY, lineStartX + yAxis.width - tempPWidth - labelPadding, tempTouchY, selectLine);
                            ChangeSkinUtils.getInstance().setPaintLongPressValueBGColor(selectLine);
                            selectLine.setStyle(Paint.Style.FILL);
                            float tempYDown = pricePoint.y - (textPaint.ascent() + textPaint.descent()) / 2.0F;
                            int halfHeight = p1dy / 2;
                            float tempPriceDown = halfHeight;
                            float tempRectDown = pricePoint.y - tempPriceDown - labelPadding;
                            float tempRectUp = pricePoint.y + tempPriceDown + labelPadding;
                            // Keep the label boxes inside the chart vertically
                            if (tempRectDown <= 0.0F) {
                                tempRectUp = labelPadding * 2 + (p1dy + 0.0F);
                                tempYDown = halfHeight + labelPadding - (textPaint.ascent() + textPaint.descent()) / 2.0F;
                                tempRectDown = 0.0F;
                            }

                            if (tempRectUp >= yAxis.height) {
                                tempRectDown = yAxis.height - p1dy - labelPadding * 2;
                                tempYDown = tempRectDown + tempPriceDown + labelPadding - (textPaint.ascent() + textPaint.descent()) / 2.0F;
                                tempRectUp = yAxis.height;
                            }

                            float tempRX = DensityUtil.dp2Px_ll(context, 2.0F);
                            float originX = yAxis.origin.x;
                            float chartWidth = yAxis.width;
                            float rightBoxLeft = originX + chartWidth - tempPWidth - labelPadding - boxPadding;
                            float tempRUp = tempRectUp + boxPadding;
                            canvas.drawRoundRect(rightBoxLeft, tempRectDown, originX + chartWidth, tempRUp, tempRX, tempRX, selectLine);
                            float leftBoxX = yAxis.origin.x;
                            canvas.drawRoundRect(leftBoxX, tempRectDown, leftBoxX + tempWidth + labelPadding + boxPadding, tempRUp, tempRX, tempRX, selectLine);
                            selectLine.setColor(oldColor);
                            selectLine.setStyle(strokeStyle);
                            textPaint.setTextAlign(Paint.Align.RIGHT);
                            ThemeColors.applyChangeStyle(true, currentUnitPrice - lastClosePrice, textPaint, stockChgStyle);
                            int oldTextColor = textPaint.getColor();
                            ChangeSkinUtils.getInstance().setPaintLongPressValueTextColor(textPaint);
                            float priceTextRight = yAxis.origin.x + tempWidth;
                            float halfPadding = boxPadding * 0.5F;
                            float textY = tempYDown + halfPadding;
                            canvas.drawText(priceValue, priceTextRight + halfPadding, textY, textPaint);
                            canvas.drawText(pricePValue, yAxis.origin.x + yAxis.width - halfPadding, textY, textPaint);
                            textPaint.setColor(oldTextColor);
                        }
                    }
                }
            }
        }

        ArrayList<?> buySellDotList = parent.buySellDotList;
        if (buySellDotList != null && !buySellDotList.isEmpty()) {
            for (int day = dayList.size() - 1; day >= 0; --day) {
                OL_Data data = dayList.get(day);
                if (data != null && dayUnitCounts[day] != 0) {
                    List<OL_Unit> thisDayUnitList = dayUnitArray.get(dayList.size() - day - 1);
                    int allUnitIndex = 0;

                    for (int j = 0; j < thisDayUnitList.size(); ++j) {
                        OL_Unit unit = thisDayUnitList.get(j);
                        float unitPrice = unit.m_price;
                        if (unitPrice != -1.0F) {
                            if (isUSForeignZhengGu) {
                                yAxis.layoutPoint(j, unitPrice, fillPoint, dayList.size(), day, dayUnitCounts[day], data);
                            } else {
                                yAxis.layoutPointWithFlag(allUnitIndex, unitPrice, fillPoint, dayList.size(), day, dayUnitCounts[day], data, FuQuanFlag, isOpenPanQianStatus);
                            }
                            parent.drawIndicatorTooltip(canvas, fillPoint.x, fillPoint.y, unit, true);
                            ++allUnitIndex;
                        }
                    }
                }
            }
        }

    }

    // Updates the indicator line colours from the price change
    public static void applyLineColors(float lastClosePrice, Context context, float displayPrice, float latestPrice, OL_Unit unit) {
        if (BaseConfig.isIxneLia8()) {
            if (unit != null) {
                StockIndicators.updateColors(displayPrice, lastClosePrice);
            }
            return;
        }
        StockIndicators.updateColors(lastClosePrice, latestPrice);
    }

    public static ArrayList<OL_Unit> getFilledUnits(OL_Data data) {
        return collectFilledUnits(data);
    }

    // Builds placeholder units (price -1) for every session minute that has no real unit
    public static ArrayList<OL_Unit> collectFilledUnits(OL_Data data) {
        ArrayList<OL_Unit> filledUnitList = new ArrayList<>();
        ArrayList<OL_Unit> unitList = new ArrayList<>();
        if (data == null || data.m_units == null) {
            return filledUnitList;
        }

        for (int i = 0; i < data.m_units.size(); i++) {
            unitList.add(data.m_units.get(i));
        }

        int previousEndTime;
        boolean hasSession = false;
        Vector<TradeSession> tses = getNormalizedSessions(data);
        int currentDate = resolveStartDate(data, unitList, tses);
        if (currentDate == 0) {
            return filledUnitList;
        }

        previousEndTime = tses.isEmpty() ? 0 : tses.get(0).m_begin;
        for (TradeSession ses : tses) {
            if (ses == null) {
                continue;
            }

            if (hasSession && toMinuteOfDay(ses.m_begin) < toMinuteOfDay(previousEndTime)) {
                currentDate = addOneDay(currentDate);
            }

            currentDate = fillMissingMinutes(filledUnitList, unitList, currentDate, ses);
            previousEndTime = normalizeEndTime(ses.m_end);
            hasSession = true;
        }

        return filledUnitList;
    }

    public static int fillMissingMinutes(ArrayList<OL_Unit> filledUnitList, ArrayList<OL_Unit> unitList,
                                         int currentDate, TradeSession ses) {
        int lastTime = ses.m_begin;
        int minute = getSessionMinutes(ses);
        for (int i = 0; i < minute; i++) {
            int currentTimeNow = JDate.addMinuteInDay(ses.m_begin, i);
            if (i > 0 && toMinuteOfDay(currentTimeNow) < toMinuteOfDay(lastTime)) {
                currentDate = addOneDay(currentDate);
            }

            OL_Unit unit = new OL_Unit();
            unit.m_time = currentTimeNow;
            unit.m_date = currentDate;
            if (!unitList.contains(unit) && !filledUnitList.contains(unit)) {
                unit.m_position = -1;
                unit.m_price = -1.0f;
                filledUnitList.add(unit);
            }

            lastTime = currentTimeNow;
        }

        return currentDate;
    }

    public static int addOneDay(int date) {
        return addDaysToDate(date, 1);
    }

    public static int resolveStartDate(OL_Data data, ArrayList<OL_Unit> unitList, Vector<TradeSession> tses) {
        OL_Unit firstUnit = findFirstValidUnit(unitList);
        if (firstUnit == null || tses == null || tses.isEmpty()) {
            if (data != null && data.m_date > 0) {
                return data.m_date;
            }
            return getDateOrDefault(data, unitList);
        }

        int firstSessionBegin = tses.get(0).m_begin;
        int firstUnitMinute = toMinuteOfDay(firstUnit.m_time);
        int sessionBeginMinute = toMinuteOfDay(firstSessionBegin);
        int firstTradeDate = firstUnit.m_date;

        // A first unit earlier than the first session's start belongs to the previous day
        if (firstUnitMinute < sessionBeginMinute) {
            return addDaysToDate(firstTradeDate, -1);
        }

        return firstTradeDate;
    }

    public static int addDaysToDate(int date, int days) {
        return Integer.parseInt(JDate.getFormatDate(JDate.datePlusByDay(JDate.getDate(date), days), "yyyyMMdd"));
    }

    public static TradeSession createSession(int beginTime, int endTime) {
        TradeSession ses = new TradeSession();
        ses.m_begin = beginTime;
        ses.m_end = endTime;
        return ses;
    }

    public static boolean crossesMidnight(Vector<TradeSession> tses) {
        for (int i = 0; i < tses.size(); i++) {
            TradeSession current = tses.get(i);
            if (current.m_begin > current.m_end) {
                return true;
            }

            TradeSession next = tses.get((i + 1) % tses.size());
            if (current.m_end == 240000 && next.m_begin == 0) {
                return true;
            }
        }

        return false;
    }

    // Moves the session that crosses midnight to the front
    public static void rotateSessions(Vector<TradeSession> tses) {
        int splitIndex = findMidnightSplitIndex(tses);
        if (splitIndex <= 0) {
            return;
        }

        Vector<TradeSession> rotated = new Vector<>();
        for (int i = splitIndex; i < tses.size(); i++) {
            rotated.add(tses.get(i));
        }

        for (int i = 0; i < splitIndex; i++) {
            rotated.add(tses.get(i));
        }

        tses.clear();
        tses.addAll(rotated);
    }

    public static int compareUnitsByTradeTime(OL_Unit lhs, OL_Unit rhs, OL_Data data) {
        return compareUnitsBySessionOffset(lhs, rhs, data);
    }

    public static int compareUnitsByAdjustedTime(OL_Unit lhs, OL_Unit rhs, OL_Data data) {
        return compareUnitsBySessionOffsetNormalized(lhs, rhs, data);
    }

    public static ArrayList<OL_Unit> removeDuplicateUnits(List<OL_Unit> units) {
        ArrayList<OL_Unit> result = new ArrayList<>();
        if (units == null || units.isEmpty()) {
            return result;
        }

        Set<Long> seen = new HashSet<>();
        for (OL_Unit unit : units) {
            if (unit == null) {
                continue;
            }

            // Date and time packed into one key
            long key = (((long) unit.m_date) << 32) ^ (unit.m_time & 0xffffffffL);
            if (seen.add(key)) {
                result.add(unit);
            }
        }

        return result;
    }

    public static OL_Unit findFirstValidUnit(ArrayList<OL_Unit> units) {
        for (OL_Unit unit : units) {
            if (unit == null || unit.m_date <= 0 || unit.m_price == -1.0f) {
                continue;
            }
            return unit;
        }

        return null;
    }

    public static int getSessionMinutes(TradeSession ses) {
        return ses.m_end == 240000
                ? JDate.getMinuteDistance2(ses.m_begin, ses.m_end)
                : JDate.getMinuteDistance(ses.m_begin, ses.m_end);
    }

    public static int normalizeEndTime(int endTime) {
        return endTime == 240000 ? 235900 : endTime;
    }

    public static int toMinuteOfDay(int time) {
        return JDate.getHour(time) * 60 + JDate.getMinute(time);
    }

    public static int getPanHouType() {
        int tradeFlag = StockUtil.getCurrentPanHouType();
        if (tradeFlag == -1) {
            tradeFlag = StockUtil.getLocalPanHouType();
        }

        return tradeFlag;
    }

    public static int getDateOrDefault(OL_Data data, ArrayList<OL_Unit> units) {
        return units.isEmpty() ? data.m_date : units.get(0).m_date;
    }

    public static Vector<TradeSession> getNormalizedSessions(OL_Data data) {
        Vector<TradeSession> tses = new Vector<>();
        if (data == null || data.m_tses == null || data.m_tses.isEmpty()) {
            return tses;
        }

        for (TradeSession session : data.m_tses) {
            if (session == null) {
                continue;
            }
            tses.add(createSession(session.m_begin, session.m_end));
        }

        if (crossesMidnight(tses)) {
            rotateSessions(tses);
        }

        return tses;
    }

    public static Vector<TradeSession> findFirstSessions(List<OL_Data> dayList) {
        if (dayList == null) {
            return new Vector<>();
        }

        for (OL_Data data : dayList) {
            if (data != null && data.m_tses != null && !data.m_tses.isEmpty()) {
                Vector<TradeSession> tses = getNormalizedSessions(data);
                if (!tses.isEmpty()) {
                    return tses;
                }
            }
        }

        return new Vector<>();
    }

    public static int findMidnightSplitIndex(Vector<TradeSession> tses) {
        for (int i = 0; i < tses.size(); i++) {
            TradeSession session = tses.get(i);
            if (session != null && session.m_begin > session.m_end) {
                return i;
            }
        }

        for (int i = 0; i < tses.size(); i++) {
            TradeSession session = tses.get(i);
            if (session != null && session.m_end == 240000) {
                return i;
            }
        }

        return 0;
    }

    public static int compareUnitsBySessionOffset(OL_Unit lhs, OL_Unit rhs, OL_Data data) {
        if (data == null || data.m_tses == null || data.m_tses.isEmpty()) {
            return lhs.m_time - rhs.m_time;
        }

        TradeSession firstSession = data.m_tses.get(0);
        int sessionBegin = firstSession.m_begin;
        int lhsOffset = minuteDiffWrapped(lhs.m_time, sessionBegin);
        int rhsOffset = minuteDiffWrapped(rhs.m_time, sessionBegin);
        return lhsOffset - rhsOffset;
    }

    public static void sortUnits(List<OL_Unit> units, final OL_Data data) {
        Collections.sort(units, new Comparator<OL_Unit>() {
            @Override
            public int compare(OL_Unit lhs, OL_Unit rhs) {
                return compareUnitsByAdjustedTime(lhs, rhs, data);
            }
        });
    }

    public static int compareUnitsBySessionOffsetNormalized(OL_Unit lhs, OL_Unit rhs, OL_Data data) {
        Vector<TradeSession> tses = getNormalizedSessions(data);
        if (tses.isEmpty()) {
            return lhs.m_time - rhs.m_time;
        }

        int sessionBegin = tses.get(0).m_begin;
        return minuteDiffWrapped(lhs.m_time, sessionBegin) - minuteDiffWrapped(rhs.m_time, sessionBegin);
    }

    // Minutes from the session start, wrapping past midnight
    public static int minuteDiffWrapped(int time, int sessionBegin) {
        int hhmmm = JDate.getHour(time) * 60 + JDate.getMinute(time);
        int beginMinutes = JDate.getHour(sessionBegin) * 60 + JDate.getMinute(sessionBegin);
        return hhmmm < beginMinutes ? hhmmm + 24 * 60 - beginMinutes : hhmmm - beginMinutes;
    }

    public static String unitToString(OL_Unit unit) {
        return unit == null
                ? "null"
                : "{date=" + unit.m_date + ",time=" + unit.m_time + ",price=" + unit.m_price + "}";
    }

    public static String describeUnits(Vector<OL_Unit> units) {
        if (units == null) {
            return "null";
        }
        if (units.isEmpty()) {
            return "size=0";
        }

        OL_Unit first = units.get(0);
        OL_Unit last = units.get(units.size() - 1);
        return "size=" + units.size() + ",first=" + unitToString(first) + ",last=" + unitToString(last);
    }

    public static String describeSessions(Vector<TradeSession> tses) {
        if (tses == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < tses.size(); i++) {
            TradeSession ses = tses.get(i);
            if (i > 0) {
                sb.append(",");
            }
            if (ses == null) {
                sb.append("null");
            } else {
                sb.append(ses.m_begin).append("-").append(ses.m_end);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    // Shades the sessions of each of the five days and draws the dividers between them
    public static void drawSessionBackground(Canvas canvas, Context context, TimeAxisLayout yAxis, List<TradeSession> tses, Paint nightSessionFillPaint, Paint nightSessionItemSplitPaint) {
        if (tses == null || (tses.size() != 3 && tses.size() != 4)) {
            return;
        }

        int[] sessionMinutes = new int[tses.size()];
        int totalMinutes = 0;
        for (int i = 0; i < tses.size(); i++) {
            int minutes = getSessionMinutes(tses.get(i));
            if (minutes <= 0) {
                return;
            }
            sessionMinutes[i] = minutes;
            totalMinutes += minutes;
        }

        if (totalMinutes <= 0) {
            return;
        }

        int offset = tses.size() == 4 ? 1 : 0;
        int nightStartIndex = offset != 0 ? 0 : -1;
        int dividerAfterPreOpenIndex = offset + 1;
        int dividerAfterMorningIndex = offset + 2;
        int nightSessionColor = ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.color_040910 : R.color.color_ECEEF0);
        int daySessionColor = ContextCompat.getColor(context, MarketTabConfig.isNightSkin ? R.color.color_1d2332 : R.color.color_F6F6F6);
        float dayWidth = yAxis.width / 5.0f;

        for (int day = 0; day < 5; day++) {
            float dayStartX = yAxis.origin.x + day * dayWidth;
            int elapsedMinutes = 0;

            for (int i = 0; i < tses.size(); i++) {
                float total = totalMinutes;
                float sessionStartX = dayStartX + elapsedMinutes * dayWidth / total;
                float sessionEndX = dayStartX + (elapsedMinutes + sessionMinutes[i]) * dayWidth / total;

                if (i == nightStartIndex) {
                    nightSessionFillPaint.setColor(nightSessionColor);
                    canvas.drawRect(new RectF(sessionStartX, 0.0f, sessionEndX, yAxis.height), nightSessionFillPaint);
                } else if (i == offset || i == dividerAfterMorningIndex) {
                    nightSessionFillPaint.setColor(daySessionColor);
                    canvas.drawRect(new RectF(sessionStartX, 0.0f, sessionEndX, yAxis.height), nightSessionFillPaint);
                }

                if (i == dividerAfterPreOpenIndex || i == dividerAfterMorningIndex) {
                    canvas.drawLine(sessionStartX, 0.0f, sessionStartX, yAxis.height, nightSessionItemSplitPaint);
                }

                elapsedMinutes += sessionMinutes[i];
            }
        }
    }

}
