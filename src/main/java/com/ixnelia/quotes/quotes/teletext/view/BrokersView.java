/*
 * Draws the most recent 40-entry block of a broker list as a text view, in one of three layouts
 * chosen by displayStyle. Each entry's code is read as follows: 32767 ends the list with "****", a
 * positive value is a broker, a negative value is a header showing a seconds offset, and zero is
 * an empty slot. onMeasure sizes the view per style, and onDraw runs the matching layout method
 * and then the press highlight. Each layout refills its own map of tap rectangles to "code,name"
 * strings, and onTouchEvent reads that map, so taps only resolve after a draw. The constructor
 * initializes no fields, so the paints, maps, resources, context and displayStyle must all be
 * assigned before the view is measured, drawn or touched.
 */
package com.ixnelia.quotes.quotes.teletext.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.LogUtil;
import com.velverio.market.module.markets.teletext.bean.Broker;
import com.velverio.market.module.markets.teletext.bean.BrokerList;
import com.ixnelia.quotes.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BrokerNameRegistry;
import unnamed.MarketQuoteHelper;

public class BrokersView extends AppCompatTextView {

    public Context context; // 上下文

    /**
     * Only the last 40 entries of brokers are read; a list whose size is zero or not a multiple of
     * 40 draws nothing.
     */
    public BrokerList brokerList; // 券商数据
    public DisplayStyle displayStyle; // 显示类型
    public BrokerType brokerType; // 券商类型
    public Paint textPaint; // 文本画笔
    public Paint secondaryPaint;
    public OnBrokerClickListener clickListener;
    public BrokerNameRegistry nameResolver;

    public float downX; // 点击位置
    public float downY;

    /**
     * Passed to nameResolver.getName only when MarketQuoteHelper.isEnabled is true.
     */
    public boolean anPanFlag;
    /**
     * Each map is keyed by a Rect and maps to "code,name"; Rect compares by coordinates, so two
     * rows with identical bounds keep only the later value.
     */
    public HashMap<Rect, String> normalHitAreas; // 点击区域
    public HashMap<Rect, String> codeOnlyHitAreas;
    public HashMap<Rect, String> allDataHitAreas;

    /**
     * Sets the first baseline in the normal layout and the height of every tap and header band; a
     * band spans baseline - itemHeight + itemHeight/4 to baseline + itemHeight/4, e.g. itemHeight
     * 40 at baseline 40 gives 10..50.
     */
    public int itemHeight;

    /**
     * onDraw fills these from the measured size only while they are zero, so viewWidth keeps its
     * first nonzero value; onMeasure overwrites viewHeight for the normal and code-only styles.
     */
    public int viewWidth; // 宽度
    public int viewHeight; // 高度
    public Resources resources;
    /**
     * Raw lists whose elements are cast to MoneyBrokerList, so any other element type throws
     * ClassCastException during a draw.
     */
    public List specialBrokers; // 特殊席位列表
    public List favoriteBrokers; // 自选席位列表

    public float smallTextSize;
    public float normalTextSize;
    public int highlightColor;
    public int headerBgColor;
    public int normalColor;

    // 点击高亮
    public Rect highlightRect;
    /**
     * Set true on a press and false on release; drawSelection needs it true, viewScrolling false
     * and highlightRect non-null.
     */
    public boolean canDrawItemBg;
    // 滚动屏幕
    public boolean viewScrolling;

    // 起始y坐标
    public int firstRowY;
    /**
     * Starting baseline of every column in the code-only layout; firstRowY is the first baseline
     * of the all-data layout.
     */
    public int columnTopY;

    // 数据间距
    public int cellSpacing;
    /**
     * cellSpacing is the row step for code-only, rowSpacing for all-data, and lineSpacing for the
     * normal layout and its measured height.
     */
    public int rowSpacing;
    public int lineSpacing;

    public int contentHeight;
    /**
     * Every style measures its width as half of this value.
     */
    public int totalWidth;

    protected BrokersView() {
        super(null);
    }

    /**
     * Converts through getContext(), so it needs an attached context.
     */
    private float dpToPx(float dp) {
        return DensityUtil.dp2px(getContext(), dp);
    }


    /**
     * 判断此席位是否为特殊席位
     */
    private boolean isSpecialBroker(String code) {
        // Linear scan comparing the padded four-digit code with each entry's getCode();
        // String.equals is exact, so an entry stored as "7" never matches "0007".
        boolean result = false;
        if (null != specialBrokers && specialBrokers.size() > 0) {
            for (int i = 0; i < specialBrokers.size(); i++) {
                MoneyBrokerList moneyBrokerList = (MoneyBrokerList) specialBrokers.get(i);
                if (code.equals(moneyBrokerList.getCode())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 判断此席位是否为自选席位
     */
    private boolean isFavoriteBroker(String code) {
        // Same scan as isSpecialBroker, over favoriteBrokers; a null or empty list yields false.
        boolean result = false;
        if (null != favoriteBrokers && favoriteBrokers.size() > 0) {
            for (int i = 0; i < favoriteBrokers.size(); i++) {
                MoneyBrokerList moneyBrokerList = (MoneyBrokerList) favoriteBrokers.get(i);
                if (code.equals(moneyBrokerList.getCode())) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Each style has its own draw method, tap map and measured height.
     */
    public enum DisplayStyle {
        DISPLAY_NORMAL,// 正常排列，左右两列
        DISPLAY_CODE_ONLY,// 顺序排列，按列排列
        DISPLAY_ALL_DATA;// 全面屏显示方式
    }

    /**
     * Sets the sign of header offsets in formatSecondsDelta and the right-column margin in
     * drawNormalLayout.
     */
    public enum BrokerType {
        SELL, BUY;
    }

    /**
     * 普通方式排列数据：左右两列，每列20个席位
     */
    public final void drawNormalLayout(Canvas canvas, BrokerList brokerList) {
        // 清空点击区域
        normalHitAreas.clear();

        dpToPx(10);
        // The right column starts at half the width; for an odd width, the shift and the division
        // give the same value.
        int rightColumnLeft = viewWidth >> 1;
        int columnWidth = viewWidth / 2;

        // Baselines start at itemHeight and step by lineSpacing, and each column holds 20 rows.
        int startY = itemHeight;
        int increaseY = lineSpacing;

        textPaint.setTextSize(normalTextSize);
        secondaryPaint.setTextSize(normalTextSize);

        // The tap map is already cleared, so after a rejected list taps match nothing.
        if (brokerList == null || brokerList.brokers.size() == 0 || brokerList.brokers.size() % 40 != 0) {
            return;
        }

        float secondIndexTemp = 0;
        // The left column takes block entries 0..19; with 80 brokers these are list indexes
        // 40..59.
        for (int i = 0; i < 20; i++) {
            textPaint.setTextSize(normalTextSize);
            int brokerCode = brokerList.brokers.get(brokerList.brokers.size() - 40 + i).brokerCode;
            // The end marker is centered in the left column, minus a 6px margin, and the method
            // returns, so the right column is not drawn either; e.g. width 400 and marker width 30
            // give x = (200-6-30)/2 = 82.
            if (brokerCode == 32767) {
                textPaint.setFakeBoldText(true);
                textPaint.setColor(highlightColor);
                float markerLength = textPaint.measureText("****");
                canvas.drawText("****", (viewWidth / 2 - 6 - markerLength) / 2, startY, textPaint);
                return;
            }
            if (brokerCode > 0) {
                // 席位信息
                String brokerName = getBrokerName(brokerCode);
                Rect bounds = new Rect();
                textPaint.getTextBounds(formatBrokerCode(brokerCode), 0, 1, bounds);

                //管理点击区域
                Rect area = new Rect();
                // The tap band covers the full left column at this row's height.
                area.left = 0;
                area.top = startY - itemHeight + (itemHeight >> 2);
                area.right = columnWidth;
                area.bottom = startY + (itemHeight >> 2);
                normalHitAreas.put(area, formatBrokerCode(brokerCode) + "," + brokerName);

                // 判断席位是否在特殊席位和自选席位里
                if (isFavoriteBroker(formatBrokerCode(brokerCode)) || isSpecialBroker(formatBrokerCode(brokerCode))) {
                    textPaint.setColor(highlightColor);
                } else {
                    textPaint.setColor(normalColor);
                }
                textPaint.setFakeBoldText(false);
                if (textPaint.measureText(formatBrokerCode(brokerCode) + brokerName) >= secondIndexTemp) {
                    secondIndexTemp = textPaint.measureText(formatBrokerCode(brokerCode) + brokerName);
                }
                // 设置字体大小
                if (textPaint.measureText(formatBrokerCode(brokerCode) + brokerName) > (area.right - area.left - 5 - dpToPx(10))) {
                    textPaint.setTextSize(smallTextSize);
                }
                canvas.drawText(formatBrokerCode(brokerCode) + brokerName, 6, startY, textPaint);
            } else if (brokerCode < 0) {
                // 绘制表头信息，需要特殊绘制
                textPaint.setFakeBoldText(true);
                // Header rows first fill a band in headerBgColor across the left half, then draw
                // the offset text centered over it.
                textPaint.setColor(headerBgColor);
                canvas.drawRect(0, startY - itemHeight + (itemHeight >> 2), viewWidth / 2, startY + (itemHeight >> 2), textPaint);
                textPaint.setColor(highlightColor);
                String brokerCodeDisplay = formatSecondsDelta(brokerCode);
                float timeTextLength = textPaint.measureText(brokerCodeDisplay);
                float centerX = (viewWidth / 2 - 6 - timeTextLength) / 2;
                canvas.drawText(brokerCodeDisplay, centerX, startY, textPaint);
            }

            // Every non-marker row advances the baseline, including zero codes, which leave a
            // blank line.
            startY += increaseY;
        }

        // Right-column margin: 7dp for BUY and 10dp for SELL. It is used both in the width limit
        // and in centering, where it is subtracted twice.
        int size = (brokerType == BrokerType.BUY) ? (int) dpToPx(7) : (int) dpToPx(10);
        startY = itemHeight;
        // The right column restarts at the top baseline and takes block entries 20..39.
        for (int i = 20; i < 40; i++) {
            textPaint.setTextSize(normalTextSize);
            int brokerCode = brokerList.brokers.get(brokerList.brokers.size() - 40 + i).brokerCode;
            if (brokerCode == 32767) {
                textPaint.setFakeBoldText(true);
                textPaint.setColor(highlightColor);
                float timeTextLength = textPaint.measureText("****");
                // Centers within the right column after removing the margin on both sides: with
                // columnWidth 200, size 30 and marker 30, x = (200-60-30)/2 + 200 = 255.
                float centerX = (columnWidth - size * 2 - timeTextLength) / 2 + columnWidth;
                canvas.drawText("****", centerX, startY, textPaint);
                break;
            } else if (brokerCode > 0) {// 券商代码为正常代码
                String brokerName = getBrokerName(brokerCode);
                Rect bounds = new Rect();
                textPaint.getTextBounds(formatBrokerCode(brokerCode), 0, 1, bounds);

                //管理点击区域
                Rect area = new Rect();
                area.left = columnWidth;
                area.top = startY - itemHeight + (itemHeight >> 2);
                area.right = columnWidth + columnWidth;
                area.bottom = startY + (itemHeight >> 2);
                normalHitAreas.put(area, formatBrokerCode(brokerCode) + "," + brokerName);

                // 画出券商名字和代码
                textPaint.setFakeBoldText(false);
                if (isFavoriteBroker(formatBrokerCode(brokerCode)) || isSpecialBroker(formatBrokerCode(brokerCode))) {
                    textPaint.setColor(highlightColor);
                    secondaryPaint.setColor(highlightColor);
                } else {
                    textPaint.setColor(normalColor);
                    secondaryPaint.setColor(normalColor);

                }
                // The text size is restored at the start of each row, so only a row that is too
                // wide is drawn at smallTextSize.
                if (textPaint.measureText(formatBrokerCode(brokerCode) + brokerName) > (area.right - area.left - 5 - size)) {
                    textPaint.setTextSize(smallTextSize);
                    // Each row that had to shrink is logged with its code and name.
                    LogUtil.i("BrokersView", "small:" + formatBrokerCode(brokerCode) + brokerName);

                }
                // Drawn 3px inside the right column's left edge.
                canvas.drawText(formatBrokerCode(brokerCode) + brokerName, columnWidth + 3, startY, textPaint);
                startY += increaseY;
            } else if (brokerCode < 0) {
                //填上 延迟字符串
                textPaint.setFakeBoldText(true);
                textPaint.setColor(headerBgColor);
                // Header band spans from rightColumnLeft to the full view width.
                canvas.drawRect(rightColumnLeft, startY - itemHeight + (itemHeight >> 2), viewWidth, startY + (itemHeight >> 2), textPaint);
                textPaint.setColor(highlightColor);
                String brokerCodeDisplay = formatSecondsDelta(brokerCode);
                float timeTextLength = textPaint.measureText(brokerCodeDisplay);
                float centerX = (columnWidth - size * 2 - timeTextLength) / 2 + columnWidth;
                canvas.drawText(brokerCodeDisplay, centerX, startY, textPaint);
                startY += increaseY;
            } else {
                // An empty final slot ends the loop without drawing; other empty slots leave a
                // blank line.
                if (i == 39) {
                    textPaint.setFakeBoldText(true);
                    textPaint.setColor(highlightColor);
                    break;
                }
                startY += increaseY;
            }
        }
    }

    /**
     * 单列方式显示全部数据
     */
    public final void drawAllDataLayout(Canvas canvas, BrokerList brokerList) {
        // 清空点击区域
        allDataHitAreas.clear();

        // The 12dp margin is the code's x and is also mirrored to viewWidth - startX for the name
        // and the header band.
        int startX = (int) dpToPx(12);
        int startY = firstRowY;
        int increaseY = rowSpacing;
        // Both paints use the same dimension resource, so codes and names share one size.
        textPaint.setTextSize(resources.getDimension(R.dimen.teletext_brokersview_diff3));
        secondaryPaint.setTextSize(resources.getDimension(R.dimen.teletext_brokersview_diff3));

        if (brokerList == null || brokerList.brokers.size() == 0 || brokerList.brokers.size() % 40 != 0) {
            return;
        }

        // All 40 block entries go in one column, starting at firstRowY and stepping by rowSpacing.
        for (int i = 0; i < 40; i++) {
            int brokerCode = brokerList.brokers.get(brokerList.brokers.size() - 40 + i).brokerCode;
            // The end marker is centered across the full width and stops the loop.
            if (brokerCode == 32767) {
                textPaint.setFakeBoldText(true);
                textPaint.setColor(highlightColor);
                float textWith = textPaint.measureText("****");
                float textStartX = (viewWidth - textWith) / 2;
                canvas.drawText("****", textStartX, startY, textPaint);
                break;
            } else if (brokerCode > 0) {
                // 席位信息
                String brokerName = getBrokerName(brokerCode);
                Rect bounds = new Rect();
                textPaint.getTextBounds(formatBrokerCode(brokerCode), 0, 1, bounds);
                //管理点击区域
                Rect area = new Rect();
                // Tap bands span the full width in this layout.
                area.left = 0;
                area.top = startY - itemHeight + (itemHeight >> 2);
                area.right = viewWidth;
                area.bottom = startY + (itemHeight >> 2);
                allDataHitAreas.put(area, formatBrokerCode(brokerCode) + "," + brokerName);

                //判断此席位是否在自选和特殊席位
                if (isFavoriteBroker(formatBrokerCode(brokerCode)) || isSpecialBroker(formatBrokerCode(brokerCode))) {
                    textPaint.setColor(highlightColor);
                    secondaryPaint.setColor(highlightColor);
                } else {
                    textPaint.setColor(normalColor);
                    secondaryPaint.setColor(normalColor);
                }
                textPaint.setFakeBoldText(false);
                secondaryPaint.setFakeBoldText(false);
                canvas.drawText(formatBrokerCode(brokerCode), startX, startY, textPaint);
                // The name's x is the right margin, so its placement depends on secondaryPaint's
                // text alignment, which this class never sets.
                canvas.drawText(brokerName, viewWidth - startX, startY, secondaryPaint);

                startY += increaseY;
            } else if (brokerCode < 0) {
                // 繪製标题信息
                textPaint.setFakeBoldText(true);
                textPaint.setColor(headerBgColor);
                // The header band is inset by the 12dp margin on both sides, and its text is
                // centered on getWidth().
                canvas.drawRect(startX, startY - itemHeight + (itemHeight >> 2), viewWidth - startX, startY + (itemHeight >> 2), textPaint);
                textPaint.setColor(highlightColor);
                String brokerCodeDisplay = formatSecondsDelta(brokerCode);
                float timeTextLength = textPaint.measureText(brokerCodeDisplay);
                float centerX = (getWidth() - timeTextLength) / 2;
                canvas.drawText(brokerCodeDisplay, centerX, startY, textPaint);

                startY += increaseY;
            } else {
                // Zero codes leave a blank row, except in the last slot, which ends the loop.
                if (i == 39) {
                    textPaint.setFakeBoldText(true);
                    textPaint.setColor(highlightColor);
                    break;
                }
                startY += increaseY;
            }
        }
    }

    /**
     * 顺序方式排列数据
     */
    public final void drawCodeOnlyLayout(Canvas canvas, BrokerList brokerList, int viewHeight) {
        // 清空点击区域
        codeOnlyHitAreas.clear();
        // Three equal columns; startX, leftBorder and rightBorder all shift by one column width at
        // each wrap.
        int startX = (int) dpToPx(12);
        int columnBroderWidth = viewWidth / 3;
        int columnWidth = viewWidth / 3;
        int startY = columnTopY;
        int increaseY = cellSpacing;
        // Every code-only label, including headers, is drawn bold.
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(resources.getDimension(R.dimen.teletext_brokersview_diff2));

        if (brokerList == null) {
            invalidate();
            return;
        }
        if (brokerList.brokers.size() == 0 || brokerList.brokers.size() % 40 != 0) {
            return;
        }

        // Counts column wraps; the loop stops once it reaches 4.
        int columnIndex = 0;
        int leftBorder = 0;
        int rightBorder = columnBroderWidth;
        for (int i = 0; i < 40; i++) {

            // Rows run down a column and wrap when the baseline passes viewHeight. With columnTopY
            // 30, cellSpacing 30 and viewHeight 320, rows sit at 30..300, and the step to 330
            // moves to the next column, so each column holds 10 rows.
            int brokerCode = brokerList.brokers.get(brokerList.brokers.size() - 40 + i).brokerCode;
            if (brokerCode == 32767) {
                textPaint.setFakeBoldText(true);
                textPaint.setColor(highlightColor);
                // The marker is nudged right by half the width of a "0".
                float timeTextLength = textPaint.measureText("0") / 2;
                canvas.drawText("****", startX + timeTextLength, startY, textPaint);
                break;
            } else if (brokerCode > 0) {// 券商代码为正常代码
                if (isFavoriteBroker(formatBrokerCode(brokerCode)) || isSpecialBroker(formatBrokerCode(brokerCode))) {
                    textPaint.setColor(highlightColor);
                } else {
                    textPaint.setColor(normalColor);
                }
                // 席位信息
                String brokerName = getBrokerName(brokerCode);
                Rect bounds = new Rect();
                textPaint.getTextBounds(formatBrokerCode(brokerCode), 0, 1, bounds);
                //管理点击区域
                Rect area = new Rect();

                // The tap band spans the current column's left and right borders.
                area.left = leftBorder;
                area.top = startY - itemHeight + (itemHeight >> 2);
                area.right = rightBorder;
                area.bottom = startY + (itemHeight >> 2);
                codeOnlyHitAreas.put(area, formatBrokerCode(brokerCode) + "," + brokerName);

                // 画出券商代码
                canvas.drawText(formatBrokerCode(brokerCode), startX, startY, textPaint);
                startY += increaseY;

                if (startY > viewHeight) {
                    startX += columnWidth;
                    leftBorder += columnWidth;
                    rightBorder += columnWidth;
                    startY = columnTopY;
                    columnIndex++;
                    if (columnIndex >= 4) {
                        break;
                    }
                }
            } else if (brokerCode < 0) {
                // The header band fills the current column; texts shorter than 4 characters get a
                // 15dp indent and longer ones 10dp, e.g. "+5s" gets 15dp and "+12s" gets 10dp.
                textPaint.setColor(headerBgColor);
                canvas.drawRect(leftBorder, startY - itemHeight + (itemHeight >> 2), rightBorder, startY + (itemHeight >> 2), textPaint);
                textPaint.setColor(highlightColor);
                String brokerCodeDisplay = formatSecondsDelta(brokerCode);
                if (!TextUtils.isEmpty(brokerCodeDisplay) && brokerCodeDisplay.length() < 4) {
                    canvas.drawText(brokerCodeDisplay, startX + dpToPx(15), startY, textPaint);
                } else {
                    canvas.drawText(brokerCodeDisplay, startX + dpToPx(10), startY, textPaint);
                }
                startY += increaseY;

                if (startY > viewHeight) {
                    startX += columnWidth;
                    startY = columnTopY;
                    leftBorder += columnWidth;
                    rightBorder += columnWidth;
                    columnIndex++;
                    if (columnIndex >= 4) {
                        break;
                    }
                }
            } else {
                // A zero code leaves an empty cell but still counts toward wrapping.
                startY += increaseY;
                if (startY > viewHeight) {
                    startX += columnWidth;
                    leftBorder += columnWidth;
                    rightBorder += columnWidth;
                    startY = columnTopY;
                    columnIndex++;
                    if (columnIndex >= 4) {
                        break;
                    }
                }
            }
        }

        invalidate();
    }

    /**
     * 绘制选中点的背景色
     */
    public final void drawSelection(Canvas canvas) {
        // Painted after the layout pass, so the band lies over the pressed row's text.
        textPaint.setColor(headerBgColor);
        if (!viewScrolling && canDrawItemBg && highlightRect != null) {
            canvas.drawRect(highlightRect, textPaint);
        }
    }

    /**
     * 格式化券商ID
     */
    public final String formatBrokerCode(int BrokerCode) {
        // Left-pads with zeros to 4 characters: 7 becomes "0007", and 12345 is left unchanged; the
        // length is read once before the loop.
        String codeStr = "" + BrokerCode;
        for (int i = 0, size = codeStr.length(); i < 4 - size; i++) {
            codeStr = "0" + codeStr;
        }
        return codeStr;
    }

    /**
     * 根据券商ID查找券商名
     */
    public final String getBrokerName(int BrokerCode) {
        String string;
        // Codes below 1 get the fallback string resource as is. Positive codes get a leading
        // space, so "0007" + name reads as code then name.
        if (BrokerCode < 1) {
            string = getContext().getString(R.string.huili_zhengquan);
        } else {
            // Uses the full lookup with anPanFlag when MarketQuoteHelper.isEnabled is true, and
            // the simplified name otherwise; an empty result falls back to the string resource.
            String brokerName = MarketQuoteHelper.isEnabled ? nameResolver.getName(BrokerCode, anPanFlag) : nameResolver.getSimplifiedName(BrokerCode);
            String tmp = TextUtils.isEmpty(brokerName) ? getContext().getString(R.string.huili_zhengquan) : brokerName;
            string = " " + tmp;
        }
        return string;
    }

    public BrokerType getBrokerType() {
        return brokerType;
    }

    public DisplayStyle getDisplayStyle() {
        return displayStyle;
    }

    /**
     * 获取经纪数组
     */
    public BrokerList gettBrokerList() {
        return brokerList;
    }

    /**
     * 格式化秒数标记
     */
    public final String formatSecondsDelta(int brokerCode) {
        // Returns null for non-negative codes. A negative code becomes its absolute value with "+"
        // for SELL or "-" for BUY, e.g. -5 gives "+5s" or "-5s". A null brokerType throws
        // NullPointerException in the switch.
        String text = null;
        if (brokerCode < 0) {
            int days = Math.abs(brokerCode);

            switch (brokerType) {
                case SELL:
                    text = "+" + days + "s";
                    break;
                case BUY:
                    text = "-" + days + "s";
                    break;
                default:
                    break;
            }
        }
        return text;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The TextView's own text is drawn first, under the broker layout.
        super.onDraw(canvas);

        //得到该view 的高度和宽度
        if (viewHeight == 0) {
            viewHeight = getMeasuredHeight();
        }

        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
        }

        // A null displayStyle throws NullPointerException at this switch.
        switch (displayStyle) {
            case DISPLAY_ALL_DATA:
                drawAllDataLayout(canvas, brokerList);
                break;
            case DISPLAY_NORMAL:
                if (brokerList != null) {
                    CopyOnWriteArrayList<Broker> datas = brokerList.brokers;
                }
                drawNormalLayout(canvas, brokerList);
                break;
            case DISPLAY_CODE_ONLY:
                drawCodeOnlyLayout(canvas, brokerList, viewHeight);
                break;
        }

        // The press highlight is drawn after any layout, even one that returned early.
        drawSelection(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs the superclass measure first, then replaces its result per style.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        switch (displayStyle) {
            case DISPLAY_ALL_DATA:
                // All-data uses a fixed 800dp height and leaves viewHeight unchanged.
                int height = DensityUtil.dip2px(context, 800);
                setMeasuredDimension(totalWidth / 2, height);
                break;
            case DISPLAY_NORMAL:
                // Height is a quarter row of top space plus 20 row steps: itemHeight 40 and
                // lineSpacing 45 give 10 + 900 = 910.
                int topHeight = (itemHeight >> 2);
                int width = totalWidth / 2;
                height = topHeight + lineSpacing * 20;
                contentHeight = height;
                setMeasuredDimension(width, height);
                viewHeight = getMeasuredHeight();
                break;
            case DISPLAY_CODE_ONLY:
                height = DensityUtil.dip2px(context, 320);
                // Stored in viewHeight so onDraw passes the same limit that drawCodeOnlyLayout
                // uses for wrapping.
                viewHeight = height;
                setMeasuredDimension(totalWidth / 2, height);
                break;
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        // A fresh iterator over the current style's map is made for each event; with no matching
        // style it stays null, and nothing is hit-tested.
        Iterator<Map.Entry<Rect, String>> iterator = null;
        if (displayStyle == DisplayStyle.DISPLAY_NORMAL) {
            iterator = normalHitAreas.entrySet().iterator();
        } else if (displayStyle == DisplayStyle.DISPLAY_CODE_ONLY) {
            iterator = codeOnlyHitAreas.entrySet().iterator();
        } else if (displayStyle == DisplayStyle.DISPLAY_ALL_DATA) {
            iterator = allDataHitAreas.entrySet().iterator();
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // When several rects contain the point, the last one found in HashMap order
                // becomes the highlight.
                canDrawItemBg = true;
                highlightRect = null;
                if (null != iterator) {
                    while (iterator.hasNext()) {
                        Map.Entry<Rect, String> entry = iterator.next();
                        Rect rect = entry.getKey();
                        if (rect.contains(x, y)) {
                            highlightRect = rect;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
                canDrawItemBg = false;
                break;

            case MotionEvent.ACTION_UP:
                canDrawItemBg = false;
                // Counts as a tap only if the finger moved less than 10px on each axis since the
                // press; every rect containing the release point fires the listener.
                if (Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10) {
                    if (null != iterator) {
                        while (iterator.hasNext()) {
                            Map.Entry<Rect, String> entry = iterator.next();
                            Rect rect = entry.getKey();
                            if (rect.contains(x, y)) {
                                String value = entry.getValue();
                                // The value has the form "code,name", and the name keeps its
                                // leading space. Only the parts before and after the first comma
                                // are passed on.
                                String[] str = value.split(",");
                                if (null != clickListener) {
                                    clickListener.onBrokerClick(str[0], TextUtils.isEmpty(str[1]) ? "" : str[1]);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Redraws after every event so the highlight follows the press state. Returning true
        // consumes the whole gesture.
        invalidate();
        return true;
    }

    /**
     * 设置经纪数据
     */
    public void setBrokerList(BrokerList brokerList) {
        // Does not request a redraw; callers must invalidate for the new list to appear.
        this.brokerList = brokerList;
    }

    /**
     * 设置管理点击的背景色
     */
    public void setCanDrawItemBGC(boolean canDraw) {
        this.canDrawItemBg = canDraw;
        invalidate();
    }

    /**
     * 设置展示类型
     */
    public void setDisplayStyle(DisplayStyle displayStyle) {
        // Does not request layout or a redraw, even though measured height and the tap map depend
        // on the style.
        this.displayStyle = displayStyle;
    }

    public void setAnPanFlag(boolean anPanFlag) {
        this.anPanFlag = anPanFlag;
    }


    /**
     * 滑动的时候隐藏框框
     */
    public void setViewScrollState(boolean viewState) {
        // While true, drawSelection skips the highlight; the change is redrawn at once.
        this.viewScrolling = viewState;
        invalidate();
    }

    public void setOnTextViewClickListener(OnBrokerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the padded four-digit code and the name with its leading space.
     */
    public interface OnBrokerClickListener {
        void onBrokerClick(String code, String name);
    }


}
