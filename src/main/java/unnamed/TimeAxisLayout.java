/*
 * Converts between minute-chart data and screen positions in a plot split into equal columns,
 * using the origin, width, height, value range and scale inherited from KLineGeometry. Within a
 * column, the x step is the column width divided by a slot count. That count is the summed minute
 * length of the trade sessions when showLine is 0 and sessions exist, and otherwise the number of
 * data items. Hit testing runs getColumnIndex, then getSubIndex or getUnitIndex, and the layout
 * methods overwrite columnWidth from their colCount argument, which later hit tests then use.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.TradeSession;
import com.evdevan.comm.utils.JDate;

import java.util.List;
import java.util.Vector;

public class TimeAxisLayout extends KLineGeometry {
    public int columnCount;
    public float columnWidth;
    /** The long-press point the tooltip follows, set by the drawer each time it draws one. */
    public float touchX;
    public float touchY;

    /**
     * Height 200 with max 12 and min 10 gives a scale of 100 pixels per unit, and width 500 with 5
     * columns gives a column width of 100.
     */
    public TimeAxisLayout(PointF origin, float width, float height, int count, float maxValue, float minValue, int columnCount) {
        this.origin = origin;
        this.width = width;
        this.height = height;
        this.count = count;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.itemWidth = width / count;
        this.scale = height / (maxValue - minValue);
        this.columnCount = columnCount;
        this.columnWidth = width / columnCount;
    }

    public void setTouchPoint(float x, float y) {
        this.touchX = x;
        this.touchY = y;
    }

    /**
     * Scans column right edges from the left: with origin.x 0, column width 100 and 5 columns, px
     * 250 stops at the edge at 300 and returns 2, and any px left of the origin returns 0.
     */
    public int getColumnIndex(float px) {
        int colIndex = 1;
        for (colIndex = 1; colIndex <= columnCount; colIndex++) {
            float colXMax = this.origin.x + colIndex * columnWidth;
            if (px <= colXMax) {
                break;
            }
        }
        // beyond the last column falls back to the first one
        if (colIndex > columnCount) {
            colIndex = 1;
        }
        return colIndex - 1;
    }

    /**
     * Returns the slot index of px inside column colIndex, or -1 for an empty list. The result is
     * not clamped, so a px outside the column gives a negative index or one at or past the slot
     * count.
     */
    public int getSubIndex(int colIndex, float px, List dataList, OL_Data data, String code, int showLine) {
        if (dataList.size() == 0) {
            return -1;
        }
        int maxMinuteCount = dataList.size();
        // For US codes, only the regular session counts: session 2 when there are more than 3
        // sessions, and session 1 when there are 2 or 3. With a single session, or for other
        // codes, the minutes of every session are summed.
        if (showLine == 0 && data.m_tses != null && data.m_tses.size() > 0) {
            maxMinuteCount = 0;
            if (ReportBase.isUS(code)) {//美股交易时间只计算盘中
                if (data.m_tses.size() > 1) {//包含盘前交易
                    if (data.m_tses.size() > 3) {//包含盘后交易
                        maxMinuteCount = JDate.getMinuteDistance(data.m_tses.get(2).m_begin, data.m_tses.get(2).m_end);
                    } else {
                        maxMinuteCount = JDate.getMinuteDistance(data.m_tses.get(1).m_begin, data.m_tses.get(1).m_end);
                    }
                } else if (data.m_tses.size() > 0) {
                    for (TradeSession session : data.m_tses) {
                        maxMinuteCount += JDate.getMinuteDistance(session.m_begin, session.m_end);
                    }
                } else {
                    maxMinuteCount = dataList.size();
                }

            } else {
                if (data.m_tses.size() > 0) {
                    for (TradeSession session : data.m_tses) {
                        maxMinuteCount += JDate.getMinuteDistance(session.m_begin, session.m_end);
                    }
                } else {
                    maxMinuteCount = dataList.size();
                }

            }
        } else {
            maxMinuteCount = dataList.size();
        }
        // The slot count is at least the data size, so every data item gets its own slot even if
        // the sessions report fewer minutes.
        if (maxMinuteCount < dataList.size()) {
            maxMinuteCount = dataList.size();
        }
        float colWidth = columnWidth;
        float xMin = origin.x + columnWidth * colIndex;
        float intervalWidth = colWidth / maxMinuteCount;
        float dx = px - xMin;
        // Example: column width 100, 240 slots and px 50 past the column start give floor(50 /
        // 0.4167) = 120.
        return (int) Math.floor(dx / intervalWidth);
    }

    /**
     * Same hit test as getSubIndex, but with one slot per entry in data.m_units and ignoring
     * sessions; returns -1 when data is null or has no units.
     */
    public int getUnitIndex(int colIndex, float px, OL_Data data) {
        if (data == null || data.m_units.size() == 0) {
            return -1;
        }
        float colWidth = columnWidth;
        int unitCount = data.m_units.size();
        float xMin = origin.x + columnWidth * colIndex;
        float intervalWidth = colWidth / unitCount;
        float dx = px - xMin;
        return (int) Math.floor(dx / intervalWidth);
    }

    /**
     * Here colIndex counts minute slots within the target column, which is column colCount -
     * showLine - 1 from the left. With 5 columns, showLine 0 puts the point in the last column and
     * showLine 2 in the middle one. Assigning columnWidth also changes it for later hit tests.
     */
    public void layoutPoint(int colIndex, float value, PointF point, int colCount, int showLine, int count, OL_Data data) {
        columnWidth = width / colCount;
        //计算交易时间所有有效数据
        int maxMinuteCount = count;
        if (showLine == 0 && data.m_tses != null && data.m_tses.size() > 0) {
            int index = 0;
            if (data.m_tses.size() > 0) {
                for (TradeSession session : data.m_tses) {
                    index += JDate.getMinuteDistance(session.m_begin, session.m_end);
                }
                maxMinuteCount = index;//如果分时线TradeSession里包含了多个交易时间段，需要重新计算
            } else {
                maxMinuteCount = count;
            }

        }
        if (maxMinuteCount < count) {
            maxMinuteCount = count;
        }
        float colWidth = columnWidth;
        float x = colIndex * (colWidth / maxMinuteCount);
        // y grows upward from origin.y: a value equal to minValue lands on origin.y, and maxValue
        // lands height pixels above it.
        float y = (value - minValue) * scale;

        float xMax = colWidth * (colCount - showLine - 1);

        point.x = origin.x + xMax + x;
        point.y = origin.y - y;
    }

    /**
     * Same as layoutPoint, but US codes use only the regular session's minutes unless isWeek is
     * true, in which case all sessions are summed as for other markets.
     */
    public void layoutPointWithFlag(int colIndex, float value, PointF point, int colCount, int showLine, int count, OL_Data data, String code, boolean isWeek) {
        columnWidth = width / colCount;
        //计算交易时间所有有效数据
        int maxMinuteCount = count;

        if (showLine == 0 && data.m_tses != null && data.m_tses.size() > 0) {
            int index = 0;
            //美股交易时间只计算盘中
            if (ReportBase.isUS(code) && !isWeek) {
                if (data.m_tses.size() > 1) {//包含盘前交易

                    if (data.m_tses.size() > 3) {//包含盘后交易
                        maxMinuteCount = JDate.getMinuteDistance(data.m_tses.get(2).m_begin, data.m_tses.get(2).m_end);
                    } else {
                        maxMinuteCount = JDate.getMinuteDistance(data.m_tses.get(1).m_begin, data.m_tses.get(1).m_end);
                    }
                } else if (data.m_tses.size() > 0) {
                    for (TradeSession session : data.m_tses) {
                        index += JDate.getMinuteDistance(session.m_begin, session.m_end);
                    }
                    maxMinuteCount = index;
                } else {
                    maxMinuteCount = count;
                }
            } else {
                if (data.m_tses.size() > 0) {
                    for (TradeSession session : data.m_tses) {
                        index += JDate.getMinuteDistance(session.m_begin, session.m_end);
                    }
                    maxMinuteCount = index;
                } else {
                    maxMinuteCount = count;
                }

            }

        }


        if (maxMinuteCount < count) {
            maxMinuteCount = count;
        }
        float colWidth = columnWidth;
        float x = colIndex * (colWidth / maxMinuteCount);
        float xMax = colWidth * (colCount - showLine - 1);


        point.x = origin.x + xMax + x;

        float y = (value - minValue) * scale;
        point.y = origin.y - y;

    }

    /**
     * Places a one-slot-wide bar between valOpen and value, using the same column and slot scheme
     * as layoutPoint.
     */
    public void layoutRect(int colIndex, float value, float valOpen, RectF rect, int colCount, int showLine, int count, OL_Data data) {
        columnWidth = width / colCount;
        //计算交易时间所有有效数据
        int maxMinuteCount = count;
        if (showLine == 0 && data.m_tses != null && data.m_tses.size() > 0) {
            int index = 0;
            if (data.m_tses.size() > 0) {
                for (TradeSession session : data.m_tses) {
                    index += JDate.getMinuteDistance(session.m_begin, session.m_end);
                }
                maxMinuteCount = index;//如果分时线TradeSession里包含了多个交易时间段，需要重新计算
            } else {
                maxMinuteCount = count;
            }

        }
        float y1 = (valOpen - minValue) * scale;
        float colWidth = columnWidth;
        float x = colIndex * (colWidth / maxMinuteCount);
        float xMax = colWidth * (colCount - showLine - 1);

        rect.left = origin.x + xMax + x;
        rect.right = rect.left + columnWidth / maxMinuteCount;
        float y0 = (value - minValue) * scale;
        rect.bottom = origin.y - y1;
        // top works out to origin.y minus the value's height, so when value is below valOpen, top
        // is greater than bottom.
        rect.top = rect.bottom - (y0 - y1);

    }


    /**
     * Spreads count items over the full width: width 500, count 10 and index 3 give 175 plus
     * origin.x, the middle of the fourth item.
     */
    public float getCenterX(int index, int count) {
        return width / count * (index + 0.5f) + origin.x;
    }

    public float getX(int index, int count) {
        return width / count * index + origin.x;
    }

    public float getRightEdge() {
        return width + origin.x;
    }
}
