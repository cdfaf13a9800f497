/*
 * Draws buy/sell marker icons over K-line charts. requestDrawables asks BuySellDotApi whether
 * markers are wanted, and on true loadDrawables fills the shared Drawable fields; until then they
 * stay null, and the drawing methods skip null drawables. drawPeriodDots puts an icon above a day,
 * week or month candle whose normalised date matches a list entity. drawDots puts icons at a
 * time-share point, either by looking up the bucket that groupDotsByKey built with buildKey or by
 * scanning the list. drawDotByType and resolveBuySellType map type codes to drawables, and
 * sharedInstance hands out one shared drawer.
 */
package com.velverio.market.view.kline;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.R;
import com.velverio.market.module.buyselldot.BuySellDotApi;
import com.velverio.market.module.buyselldot.BuySellDotUtils;
import com.velverio.market.module.buyselldot.BuySellTypeKt;
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotEntity;
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotListEntity;
import com.velverio.market.util.CommUtilsKtKt;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

import unnamed.KLineGeometry;

/**
 * 买卖点绘制类
 */
public class BuySellDotDrawer {

    /**
     * Only the part and cancel icons have day and night variants. The variant is picked at draw
     * time from BaseConfig.IS_NIGHT_SKIN, so a skin change needs no reload.
     */
    public Drawable buyDrawable, sellDrawable, tDrawable, partBuyNightDrawable, partBuyDayDrawable,
            cancelBuyNightDrawable, cancelBuyDayDrawable, partSellNightDrawable, partSellDayDrawable,
            cancelSellNightDrawable, cancelSellDayDrawable;

    /**
     * The drawables are loaded only inside the callback, so drawing before it fires with true
     * draws nothing.
     */
    public void requestDrawables() {
        BuySellDotApi.INSTANCE.isNeedDrawBuySellDot(aBoolean -> loadDrawables(aBoolean));
    }
    /**
     * Returns Unit so it can serve as the body of the Kotlin callback lambda. needDraw is unboxed,
     * so a null value throws, and on false every field keeps its current value.
     */
    public final Unit loadDrawables(Boolean needDraw) {
        if (needDraw) {
            Resources resources = BaseApplication.baseContext.getResources();
            sellDrawable = ResourcesCompat.getDrawable(resources, R.drawable.stock_sellbuy_dot_sell, null);
            buyDrawable = ResourcesCompat.getDrawable(resources, R.drawable.stock_sellbuy_dot_buy, null);
            tDrawable = ResourcesCompat.getDrawable(resources, R.drawable.stock_sellbuy_dot_t, null);

            cancelBuyDayDrawable = ResourcesCompat.getDrawable(resources, R.drawable.stock_sellbuy_dot_cancel_buy_day, null);
            cancelBuyNightDrawable = ResourcesCompat.getDrawable(resources, R.drawable.stock_sellbuy_dot_cancel_buy_night, null);
            cancelSellDayDrawable = ResourcesCompat.getDrawable(resources, R.drawable.stock_sellbuy_dot_cancel_sell_day, null);
            cancelSellNightDrawable = ResourcesCompat.getDrawable(resources, R.drawable.stock_sellbuy_dot_cancel_sell_night, null);
            partBuyDayDrawable = ResourcesCompat.getDrawable(resources, R.drawable.stock_sellbuy_dot_part_buy_day, null);
            partBuyNightDrawable = ResourcesCompat.getDrawable(resources, R.drawable.stock_sellbuy_dot_part_buy_night, null);
            partSellDayDrawable = ResourcesCompat.getDrawable(resources, R.drawable.stock_sellbuy_dot_part_sell_day, null);
            partSellNightDrawable = ResourcesCompat.getDrawable(resources, R.drawable.stock_sellbuy_dot_part_sell_night, null);
        }
        return null;
    }

    public boolean canDrawPeriod(String period) {
        return isSupportedPeriod(period);
    }

    /**
     * Accepts only these five literal period names; period must be non-null because equals is
     * called on it.
     */
    public boolean isSupportedPeriod(String period) {
        return period.equals("day") ||
                period.equals("week") ||
                period.equals("month") ||
                period.equals("ol") ||
                period.equals("5_ol");
    }

    /**
     * Picks the date used to filter dots for a time-share unit, and a positive unit date wins.
     * Otherwise, a US market whose pan-hou type is 3 or 101 gets back the non-positive unit date,
     * which turns off date filtering in drawDots. The pan-hou type is the current one, or the
     * local one when the current one is -1. Every other case returns fallbackDate; for example, a
     * null unit in a non-US market with fallback 20240315 gives 20240315.
     */
    public static int resolveDate(String market, OL_Unit olDataById, int fallbackDate) {
        int unitDate = olDataById == null ? 0 : olDataById.m_date;
        if (unitDate <= 0) {
            int panhouId = StockUtil.getCurrentPanHouType();
            if (panhouId == -1 && ReportBase.isUS(market)) {
                panhouId = StockUtil.getLocalPanHouType();
            }
            if (ReportBase.isUS(market) && (panhouId == 3 || panhouId == 101)) {
                return unitDate;
            }
            return fallbackDate;
        }
        return unitDate;
    }

    public void drawDrawable(Canvas canvas, int left, int top, int right, int bottom, Drawable drawable) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    /**
     * Draws an icon above the candle for every entity whose getKlineDate equals the candle date,
     * after that date is normalised to the key form of the period.
     */
    public void drawPeriodDots(Canvas canvas, RectF periodRectF, RectF dateRectF, KLine_Unit currentUnit, String period, ArrayList<BrokersBuySellDotListEntity> dotList) {
        if (!isSupportedPeriod(period)) {
            return;
        }
        if (dotList == null) {
            return;
        }
        for (int i = 0; i < dotList.size(); i++) {
            BrokersBuySellDotListEntity listEntity = dotList.get(i);
            int dotDate = currentUnit.m_date;
            String dotDateStr = String.valueOf(dotDate);
            // Example: the month candle 20240315 becomes 202403, while a date string of six digits
            // or fewer is compared unchanged. Week candles become the week-of-year value from
            // BuySellDotUtils. Each entity starts again from currentUnit.m_date, so normalising
            // does not compound.
            if (period.equals("month") && dotDateStr.length() > 6) {
                // 月K 去除日 获取年月
                dotDate = JNumber.getInteger(dotDateStr.substring(0, 6));
            } else if (period.equals("week")) {
                dotDate = BuySellDotUtils.INSTANCE.getWeekOfYearFromDate(dotDate);
            }
            if (dotDate == listEntity.getKlineDate()) {
                // Only types "1" to "5" draw here; other codes, including "6" and "7" that
                // drawDotByType handles, are skipped. No bounds rectangle is recorded on this
                // path.
                String type = listEntity.getBuySellType();
                if (TextUtils.equals(type, "3")) {
                    drawDotAbove(canvas, dateRectF, periodRectF, this.tDrawable);
                } else if (TextUtils.equals(type, "2")) {
                    drawDotAbove(canvas, dateRectF, periodRectF, this.sellDrawable);
                } else if (TextUtils.equals(type, "4")) {
                    drawDotAbove(canvas, dateRectF, periodRectF, BaseConfig.IS_NIGHT_SKIN ? this.partSellNightDrawable : this.partSellDayDrawable);
                } else if (TextUtils.equals(type, "5")) {
                    drawDotAbove(canvas, dateRectF, periodRectF, BaseConfig.IS_NIGHT_SKIN ? this.partBuyNightDrawable : this.partBuyDayDrawable);
                } else if (TextUtils.equals(type, "1")) {
                    drawDotAbove(canvas, dateRectF, periodRectF, this.buyDrawable);
                }
            }
        }
    }

    /**
     * In selector mode, olDataById must be non-null because its date and time are read before any
     * check, and markers come only from dotMap. Otherwise each entity is filtered by date and
     * matched on the unit's time, and some types get py recomputed from the deal price.
     */
    public void drawDots(Canvas canvas,KLineGeometry rect, String market, float px, float py, OL_Unit olDataById, boolean isSelector, String period, ArrayList<BrokersBuySellDotListEntity> dotList, int minTime, int maxTime, int dotDate, HashMap<Long, ArrayList<DotPair>> dotMap) {
        int targetDate = isSelector ? olDataById.m_date : resolveDate(market, olDataById, dotDate);
        if (!isSupportedPeriod(period)) {
            return;
        }
        if (dotList == null) {
            return;
        }
        if (isSelector) {
            // 选中时通过预先按日期时间分组的映射快速匹配
            if (dotMap == null) {
                return;
            }
            // The key drops seconds, so every dot in the selected unit's minute is drawn. When
            // groupDotsByKey ran with forceMinMax, dots outside the range also appear on the
            // minTime and maxTime units.
            long key = buildKey(olDataById.m_date, olDataById.m_time);
            ArrayList<DotPair> selectorDots = dotMap.get(key);
            if (selectorDots == null) {
                return;
            }
            for (DotPair dotPair : selectorDots) {
                String buySellType = resolveBuySellType(dotPair.listEntity, dotPair.dotEntity);
                drawDotByType(canvas, px, py, buySellType, dotPair.listEntity);
            }
            return;
        }
        int size = dotList.size();
        for (int i = 0; i < size; i++) {
            BrokersBuySellDotListEntity listEntity = dotList.get(i);
            ArrayList<BrokersBuySellDotEntity> buySellList = listEntity.getBuySellList();
            // With filtering on (targetDate > 0), an entity is skipped when its first dot has a
            // positive kline date for another day. Entities with an empty list or a non-positive
            // first date are kept. The list must be non-null here, and the whole entity is kept or
            // dropped on its first dot alone.
            if (!isSelector && targetDate > 0) {
                if (!buySellList.isEmpty()) {
                    int firstKlineDate = buySellList.get(0).getKlineDate();
                    if (firstKlineDate > 0 && firstKlineDate != targetDate) {
                        continue;
                    }
                }
            }
            if (isSelector) {
                if (ReportBase.isUS(market)) {
                    if (olDataById.m_date == listEntity.getKlineDate()) {
                        for (BrokersBuySellDotEntity dotEntity : buySellList) {
                            if (olDataById.m_time == dotEntity.getTimeInt()) {
                                String buySellType = resolveBuySellType(listEntity, dotEntity);
                                drawDotByType(canvas, px, py, buySellType, listEntity);
                            }
                        }
                        return;
                    } else {
                        continue;
                    }
                } else {
                    if (olDataById.m_date == listEntity.getKlineDate()) {
                        for (BrokersBuySellDotEntity dotEntity : buySellList) {
                            if (olDataById.m_time == dotEntity.getTimeInt()) {
                                String buySellType = resolveBuySellType(listEntity, dotEntity);
                                drawDotByType(canvas, px, py, buySellType, listEntity);
                            } else if (dotEntity.getTimeInt() < minTime && olDataById.m_time == minTime) {
                                String buySellType = resolveBuySellType(listEntity, dotEntity);
                                drawDotByType(canvas, px, py, buySellType, listEntity);
                            } else if (dotEntity.getTimeInt() > maxTime && olDataById.m_time == maxTime) {
                                String buySellType = resolveBuySellType(listEntity, dotEntity);
                                drawDotByType(canvas, px, py, buySellType, listEntity);
                            }
                        }
                        return;
                    } else {
                        continue;
                    }
                }
            }
            // US markets draw only when the unit's time equals the entity's kline date value, and
            // they get no minTime/maxTime edge placement.
            if (ReportBase.isUS(market)) {
                if (olDataById.m_time == listEntity.getKlineDate()) {
                    PointF tmpPoint = new PointF();
                    for (BrokersBuySellDotEntity dotEntity : buySellList) {
                        // The dot's own direction overrides the entity's type whenever it is
                        // non-empty.
                        String currentKLTypeKey = dotEntity.getOlFangXiang();
                        String buySellType = listEntity.getBuySellType();
                        if (TextUtils.isEmpty(currentKLTypeKey)) {
                            currentKLTypeKey = buySellType;
                        }
                        // When isDealByBuySellType is false, the icon moves to the y that
                        // rect.indexValueToPoint gives for the deal price, clamped to [0,
                        // rect.height]. For example, y = -12 is drawn at 0. py keeps that value
                        // for later dots in the loop.
                        boolean usMarket = BuySellTypeKt.isDealByBuySellType(currentKLTypeKey);
                        float dealValue = JNumber.getFloat(dotEntity.getDealPrice());
                        if (!usMarket) {
                            rect.indexValueToPoint(0, dealValue, tmpPoint);
                            float yy = tmpPoint.y;
                            yy = Math.max(0, Math.min(yy, rect.height));
                            py = yy;
                        }
                        drawDotByType(canvas, px, py, currentKLTypeKey, listEntity);
                    }
                }
            } else {
                // Non-US: an exact match draws here. The next two branches move entities whose
                // value is below minTime onto the unit at minTime, and those above maxTime onto
                // the unit at maxTime, so dots outside the range still show at the edges.
                if (olDataById.m_time == listEntity.getKlineDate()) {
                    PointF tmpPoint = new PointF();
                    for (BrokersBuySellDotEntity dotEntity : buySellList) {
                        String currentKLTypeKey = dotEntity.getOlFangXiang();
                        String buySellType = listEntity.getBuySellType();
                        if (TextUtils.isEmpty(currentKLTypeKey)) {
                            currentKLTypeKey = buySellType;
                        }
                        boolean usMarket = BuySellTypeKt.isDealByBuySellType(currentKLTypeKey);
                        float dealValue = JNumber.getFloat(dotEntity.getDealPrice());
                        if (!usMarket) {
                            rect.indexValueToPoint(0, dealValue, tmpPoint);
                            float yy = tmpPoint.y;
                            yy = Math.max(0, Math.min(yy, rect.height));
                            py = yy;
                        }
                        drawDotByType(canvas, px, py, currentKLTypeKey, listEntity);
                    }
                } else if (listEntity.getKlineDate() < minTime && minTime == olDataById.m_time) {
                    PointF tmpPoint = new PointF();
                    for (BrokersBuySellDotEntity dotEntity : buySellList) {
                        String currentKLTypeKey = dotEntity.getOlFangXiang();
                        String buySellType = listEntity.getBuySellType();
                        if (TextUtils.isEmpty(currentKLTypeKey)) {
                            currentKLTypeKey = buySellType;
                        }
                        boolean usMarket = BuySellTypeKt.isDealByBuySellType(currentKLTypeKey);
                        float dealValue = JNumber.getFloat(dotEntity.getDealPrice());
                        if (!usMarket) {
                            rect.indexValueToPoint(0, dealValue, tmpPoint);
                            float yy = tmpPoint.y;
                            yy = Math.max(0, Math.min(yy, rect.height));
                            py = yy;
                        }
                        drawDotByType(canvas, px, py, currentKLTypeKey, listEntity);
                    }
                } else if (listEntity.getKlineDate() > maxTime && maxTime == olDataById.m_time) {
                    PointF tmpPoint = new PointF();
                    for (BrokersBuySellDotEntity dotEntity : buySellList) {
                        String currentKLTypeKey = dotEntity.getOlFangXiang();
                        String buySellType = listEntity.getBuySellType();
                        if (TextUtils.isEmpty(currentKLTypeKey)) {
                            currentKLTypeKey = buySellType;
                        }
                        boolean usMarket = BuySellTypeKt.isDealByBuySellType(currentKLTypeKey);
                        float dealValue = JNumber.getFloat(dotEntity.getDealPrice());
                        if (!usMarket) {
                            rect.indexValueToPoint(0, dealValue, tmpPoint);
                            float yy = tmpPoint.y;
                            yy = Math.max(0, Math.min(yy, rect.height));
                            py = yy;
                        }
                        drawDotByType(canvas, px, py, currentKLTypeKey, listEntity);
                    }
                }
            }
        }
    }

    /**
     * Centres the icon horizontally on rectF and places its bottom 1 dp above mRectF.top. Example:
     * rectF 100..120 with a 16 px icon gives left 112, offset 102 and right 118, centred on 110.
     */
    public void drawDotAbove(Canvas canvas, RectF rectF, RectF mRectF, Drawable buySellDrawable) {
        if (buySellDrawable != null) {
            int height = buySellDrawable.getIntrinsicHeight();
            int width = buySellDrawable.getIntrinsicWidth();
            int left = (int) rectF.right - width / 2;
            int offset = (int) (left - rectF.width() / 2);
            int top = (int) mRectF.top - height - CommUtilsKtKt.dp2px(1f);
            int right = offset + width;
            int bottom = top + height;
            drawDrawable(canvas, offset, top, right, bottom, buySellDrawable);
        }
    }

    /**
     * Centres the icon on px and lifts it so its bottom sits 4 dp above py. Raising py to at least
     * the reserved height keeps the top within 1 dp of the edge. With a 30 px icon at 3 px per dp,
     * py 100 gives top 58 and bottom 88, and py 10 is treated as 39, giving top -3.
     */
    public void drawDot(Canvas canvas, float px, float py, Drawable buySellDrawable, Rect buySellRect) {
        if (buySellDrawable != null) {
            int height = buySellDrawable.getIntrinsicHeight();
            int width = buySellDrawable.getIntrinsicWidth();
            int left = (int) px - width / 2;
            int right = left + width;
            int reservedHeight = CommUtilsKtKt.dp2px(3f) + height;
            int top = (int) Math.max(py, reservedHeight) - reservedHeight - CommUtilsKtKt.dp2px(1f);
            int bottom = top + height;
            drawDrawable(canvas, left, top, right, bottom, buySellDrawable);
            // A given buySellRect is overwritten with the drawn bounds, widened by 5 dp on each
            // side and 3 dp above and below.
            int offset = CommUtilsKtKt.getDp(5);
            int verticalOffset = CommUtilsKtKt.getDp(3);
            if (buySellRect != null) {
                buySellRect.set(left - offset, top - verticalOffset, right + offset, bottom + verticalOffset);
            }

        }
    }

    /**
     * type must be non-null, since switching on a null String throws. Codes "4" to "7" pick the
     * skin variant and write bounds into listEntity's rect, so listEntity must be non-null for
     * them. "1" and any unknown code fall through to the buy icon.
     */
    public void drawDotByType(Canvas canvas, float px, float py, String type, BrokersBuySellDotListEntity listEntity) {
        switch (type) {
            case "2":
                drawDot(canvas, px, py, sellDrawable, null);
                break;
            case "3":
                drawDot(canvas, px, py, tDrawable, null);
                break;
            case "4":
                drawDot(canvas, px, py, BaseConfig.IS_NIGHT_SKIN ? this.partSellNightDrawable : this.partSellDayDrawable, listEntity.getRect());
                break;
            case "5":
                drawDot(canvas, px, py, BaseConfig.IS_NIGHT_SKIN ? this.partBuyNightDrawable : this.partBuyDayDrawable, listEntity.getRect());
                break;
            case "6":
                drawDot(canvas, px, py, BaseConfig.IS_NIGHT_SKIN ? this.cancelBuyNightDrawable : this.cancelBuyDayDrawable, listEntity.getRect());
                break;
            case "7":
                drawDot(canvas, px, py, BaseConfig.IS_NIGHT_SKIN ? this.cancelSellNightDrawable : this.cancelSellDayDrawable, listEntity.getRect());
                break;
            default:
                drawDot(canvas, px, py, buyDrawable, null);
        }
    }

    /**
     * Only type "4" looks at the single dot: it returns OlFangXiang, or Fangxiang when that is
     * null, and an empty OlFangXiang is returned as is. Every other type returns the entity's own
     * type.
     */
    public static String resolveBuySellType(BrokersBuySellDotListEntity listEntity, BrokersBuySellDotEntity dotEntity) {
        String buySellType = listEntity.getBuySellType();
        if ("4".equals(buySellType)) {
            String tmpType = dotEntity.getOlFangXiang();
            if (tmpType != null) {
                return tmpType;
            }
            return dotEntity.getFangxiang();
        }
        return buySellType;
    }

    /**
     * Date goes in the high 32 bits and HHMM in the low 32; dividing by 100 drops seconds.
     * Example: date 20240315 with time 93512 or 93559 gives (20240315 << 32) | 935. The mask stops
     * a negative hhmm from filling the high bits.
     */
    public static long buildKey(int date, int time) {
        int hhmm = time / 100;
        return (((long) date) << 32) | (hhmm & 0xffffffffL);
    }

    /**
     * Files each dot under the key of its own date and minute. A null dotList yields an empty map,
     * and entities with a null list are skipped.
     */
    public HashMap<Long, ArrayList<DotPair>> groupDotsByKey(ArrayList<BrokersBuySellDotListEntity> dotList, int minTime, int maxTime, boolean forceMinMax) {
        HashMap<Long, ArrayList<DotPair>> result = new HashMap<>();
        if (dotList == null) {
            return result;
        }
        for (BrokersBuySellDotListEntity listEntity : dotList) {
            ArrayList<BrokersBuySellDotEntity> buySellList = listEntity.getBuySellList();
            if (buySellList == null) {
                continue;
            }
            for (BrokersBuySellDotEntity dotEntity : buySellList) {
                int timeInt = dotEntity.getTimeInt();
                DotPair pair = new DotPair(listEntity, dotEntity);
                String dateStr = dotEntity.getDate();
                // Removing "/" and "-" makes "2024/03/15" and "2024-03-15" both parse to 20240315.
                // An empty string or a non-positive result falls back to the entity's kline date.
                int entityDate = TextUtils.isEmpty(dateStr) ? 0 : JNumber.getInteger(dateStr.replace("/", "").replace("-", ""));
                if (entityDate <= 0) {
                    entityDate = listEntity.getKlineDate();
                }
                long key = buildKey(entityDate, timeInt);
                ArrayList<DotPair> list = result.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    result.put(key, list);
                }
                list.add(pair);
                // With forceMinMax, a dot before minTime is also filed under that date's minTime
                // key, and one after maxTime under its maxTime key. A zero bound disables its
                // side, and the same DotPair object sits in both buckets. The bounds pass through
                // buildKey, so they must use the same HHMMSS form as timeInt.
                if (forceMinMax) {
                    if (minTime > 0 && timeInt < minTime) {
                        long minKey = buildKey(entityDate, minTime);
                        ArrayList<DotPair> minList = result.get(minKey);
                        if (minList == null) {
                            minList = new ArrayList<>();
                            result.put(minKey, minList);
                        }
                        minList.add(pair);
                    }
                    if (maxTime > 0 && timeInt > maxTime) {
                        long maxKey = buildKey(entityDate, maxTime);
                        ArrayList<DotPair> maxList = result.get(maxKey);
                        if (maxList == null) {
                            maxList = new ArrayList<>();
                            result.put(maxKey, maxList);
                        }
                        maxList.add(pair);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Keeps a dot together with its owning entity, since drawing needs the entity's type and rect
     * as well as the dot's direction.
     */
    public static final class DotPair {
        public final BrokersBuySellDotListEntity listEntity;
        public final BrokersBuySellDotEntity dotEntity;

        public DotPair(BrokersBuySellDotListEntity listEntity, BrokersBuySellDotEntity dotEntity) {
            this.listEntity = listEntity;
            this.dotEntity = dotEntity;
        }
    }

    /**
     * instance is created when SingletonHolder is first initialised. The BuySellDotDrawer
     * constructor stays public, so other instances can still exist.
     */
    public abstract static class SingletonHolder {
        public static final BuySellDotDrawer instance = new BuySellDotDrawer();

        public static BuySellDotDrawer getInstance() {
            return instance;
        }
    }

    public static BuySellDotDrawer sharedInstance() {
        return SingletonHolder.getInstance();
    }
}
