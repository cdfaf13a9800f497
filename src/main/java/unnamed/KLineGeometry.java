/*
 * Converts price values and bar positions into screen coordinates for a candlestick chart. The
 * chart's y axis grows upward from origin, so each vertical position is origin.y minus (value −
 * minValue) × scale. Candles sit in equal slots of itemWidth, counted from origin.x. The
 * constructor fixes scale and itemWidth once, so later changes to width, height, count or the
 * value range need those two fields recomputed by hand. The trade-bar method instead splits a
 * column into per-minute slots, and the column count and minute count are passed in by the caller.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.TradeSession;
import com.evdevan.comm.utils.JDate;

import java.util.Vector;

public class KLineGeometry
{
    /**
     * Bottom-left corner of the plot area; every mapping adds x to the right of it and subtracts y
     * above it.
     */
    public PointF origin;
    public float width;
    public float height;
    public float maxValue;
    public float minValue;
    /**
     * Pixels per value unit; for example, height 200 over the range 10..20 gives 20.
     */
    public float scale = 1.0f;
    public int count;
    public float itemWidth;
    public int paddingTop = 30;       //顶部padding值
    public int paddingBottom = 27;    //底部padding值

    public KLineGeometry(PointF o, float width, float height, int count, float maxValue, float minValue)
    {
        this.origin = o;
        this.width = width;
        this.height = height;
        this.count = count;
        this.maxValue = maxValue;
        this.minValue = minValue;
        // count must be nonzero for itemWidth to be finite, because float division by zero gives
        // infinity rather than throwing.
        this.itemWidth = width / count;
        float chea = maxValue - minValue;
        // A flat range, where max equals min, would make scale infinite, so a tiny range is used
        // instead.
        if (chea == 0) chea = 0.0001f;
        this.scale = (height) / chea;
    }

    /**
     * y is ignored; for example, origin.x 10, itemWidth 5 and x 27 give floor(17/5) = 3, and x
     * left of origin gives a negative index.
     */
    public int indexAt(float x, float y)
    {
        return (int) Math.floor((x - origin.x) / itemWidth);
    }

    public void fractionToPoint(float fractionX, float fractionY, PointF pt)
    {
        pt.x = origin.x + width * fractionX;
        pt.y = origin.y - height * fractionY;
    }

    /**
     * Gives the left edge of slot s; values below minValue are clamped to the bottom line, but
     * values above maxValue are not clamped to the top.
     */
    public void indexValueToPoint(int s, float v, PointF pt)
    {
        float v_h = (v - minValue) * scale;
        if (v_h < 0)
            v_h = 0;
        pt.x = origin.x + s * itemWidth;
        pt.y = origin.y - v_h;
    }

    public void fractionXToPoint(float fractionX, float y, PointF pt)
    {
        pt.x = origin.x + width * fractionX;
        pt.y = y;
    }

    public KLineGeometry()
    {
        origin = new PointF(0, 0);
        width = 100;
        height = 100;
        maxValue = 100;
        minValue = 0;
        scale = 1.0f;
        count = 0;
        itemWidth = 0.0f;
    }

    /**
     * Sets the rectangle from the lower to the higher of open and close, so the body is the same
     * whichever way the price moved; equal open and close give a zero-height rectangle.
     */
    public void fillCandle(int index, KLine_Unit data, RectF rect)
    {
        float highPos, lowPos;
        if (data.m_close > data.m_open)
        {
            highPos = data.m_close;
            lowPos = data.m_open;
        }
        else
        {
            highPos = data.m_open;
            lowPos = data.m_close;
        }
        setBarRect(index, highPos, lowPos, rect);
    }

    /**
     * Fills two rectangles in the same slot: the full high-to-low range and the open-close body.
     */
    public void fillCandleWithShadow(int index, KLine_Unit data, RectF rectShadow, RectF rectBacground)
    {
        setBarRect(index, data.m_high, data.m_low, rectShadow);

        float highPos, lowPos;
        if (data.m_close > data.m_open)
        {
            highPos = data.m_close;
            lowPos = data.m_open;
        }
        else
        {
            highPos = data.m_open;
            lowPos = data.m_close;
        }
        setBarRect(index, highPos, lowPos, rectBacground);
    }

    /**
     * For example, minValue 10, scale 2, low 12 and high 15 give pos_low 4 and pos_high 10, so
     * bottom is origin.y − 4 and top is 6 pixels above it.
     */
    public void setBarRect(int index, float highPos, float lowPos, RectF rect)
    {
        float pos_low = (lowPos - minValue) * scale;
        float pos_high = (highPos - minValue) * scale;
        rect.left = origin.x + index * itemWidth;
        rect.right = rect.left + itemWidth;
        rect.bottom = origin.y - pos_low;
        rect.top = rect.bottom - (pos_high - pos_low);
    }

    /**
     * 分时成交
     *
     * @param highPos  高点
     * @param lowPos   低点
     */
    public void setTradeBarRect(int index, float highPos, float lowPos, RectF rect,
                         int count, int foreach, int tradeMin, String market, OL_Data trades)
    {
        // defaultMin keeps the caller's minute count as a floor for any count recomputed from
        // sessions.
        final int defaultMin = tradeMin;
        float itWidth = width / count;
        // Only the last column (foreach == count − 1) with session data recomputes its minutes.
        // For US markets with more than one session it uses only the second session's length;
        // otherwise it sums every session.
        if (foreach == count - 1 && trades != null && trades.m_tses != null && trades.m_tses.size() > 0)
        {
            if (ReportBase.isUS(market))
            {
                if (trades.m_tses.size() > 1) //有盘前
                {
                    tradeMin = JDate.getMinuteDistance(trades.m_tses.get(1).m_begin, trades.m_tses.get(1).m_end); //盘中的分钟数
                }
                else
                {
                    int dis = 0;
                    if (trades.m_tses.size() > 0)
                    {
                        for (TradeSession trade : trades.m_tses)
                        {
                            dis = dis + JDate.getMinuteDistance(trade.m_begin, trade.m_end);
                        }
                        tradeMin = dis;
                    }
                }

            }
            else
            {
                int dis = 0;
                if (trades.m_tses.size() > 0)
                {
                    for (TradeSession trade : trades.m_tses)
                    {
                        dis = dis + JDate.getMinuteDistance(trade.m_begin, trade.m_end);
                    }
                    tradeMin = dis;
                }
            }
        }
        // A session total shorter than the caller's count is ignored, so slots are never wider
        // than the default.
        if (tradeMin < defaultMin)
            tradeMin = defaultMin;
        float pos_low = (lowPos - minValue) * scale;
        float pos_high = (highPos - minValue) * scale;
        // For example, width 400, count 4 and tradeMin 240 give itWidth 100 and a slot of about
        // 0.417, so foreach 2 and index 120 place left at origin.x + 250.
        float __itemWidth = itWidth / tradeMin;
        rect.left = origin.x + foreach * itWidth + index * __itemWidth;
        rect.right = rect.left + __itemWidth;
        rect.bottom = origin.y - pos_low;
        rect.top = rect.bottom - (pos_high - pos_low);
    }

    /**
     * Equals left + itemWidth / 2, the midpoint of slot index.
     */
    public float centerX(int index)
    {
        float left = origin.x + index * itemWidth;
        return (itemWidth + left + left) / 2.0f;
    }
}
