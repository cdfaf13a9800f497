/*
 * Draws a comparison chart for a list of stock entries in one of five modes: bars for each entry
 * per year with a line for the type "3" entry's values, or, in "pe" mode, one bar per entry with a
 * horizontal line for the type "3" entry. setData stores the list and mode, sorts every entry's
 * yearly list and pads short lists with placeholder years, then asks for a redraw. Each onDraw
 * first resets layout sizes and ranges in updateLayoutSizes, then drawDataLabels draws the legend,
 * frame and axis labels, records tap rectangles and calls drawGridLines, which sets scale and
 * baseY; only after that can drawChart place bars and lines. Touches pick a tap rectangle, store
 * its key as selectedCode and redraw with a popup; in the non-"pe" modes a countdown timer clears
 * the selection again.
 */
package com.ixnelia.module_newstock.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.evdevan.comm.utils.DensityUtil;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.NewStockOFAInfo;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppConfig;

public class StockOFAView extends View {

    /**
     * Sizes in raw pixels that onMeasure uses when the parent gives no exact size: as the width or
     * height for UNSPECIFIED, and as an upper limit for AT_MOST.
     */
    public int defaultWidth = 400;
    public int defaultHeight = 400;

    public Context context;
    public Paint textPaint;
    public Paint axisPaint;//网格
    public Paint dotPaint;//圆点
    public int textSize;//文字大小
    public int padding;
    public int smallTextSize;
    public int smallPadding;// Extra small padding
    public int dotRadius;//圆点大小
    public int textPadding;//文字间距
    public int chartHeight;//图表高度
    /**
     * Set each frame to the number of entries, or 5 when there is no data.
     */
    public int columnCount;//条数
    /**
     * Fixed at 5 by updateLayoutSizes; drawGridLines divides the value span by gridCount - 2, so
     * this must stay above 2.
     */
    public int gridCount;//网格条数
    /**
     * leftX and rightX come from the view width in updateLayoutSizes; topY and bottomY are only
     * known once drawDataLabels has placed the legend and unit text above the frame.
     */
    public float leftX;
    public float topY;
    public float bottomY;
    public int rightX;
    public Paint valuePaint;
    public Paint barPaint; // 初始化绘制底部的柱子的画笔
    public int barWidth;
    public Paint avgPaint;
    public Paint popupTextPaint;
    public Paint dashPaint;
    /**
     * Selection state shared by touch handling, the draw methods and the hide timer; selectedCode
     * holds a year as text in the year-axis modes and an entry code in "pe" mode, matching the
     * keys of hitRects.
     */
    public boolean hasSelection;
    public String selectedCode;
    public int popupWidth;
    public int popupHeight;
    public Paint popupPaint;
    public int measuredHeight;
    public int measuredWidth;
    /**
     * Only drawPopup starts this timer; each new popup draw cancels the previous one first.
     */
    public CountDownTimer hideTimer;
    public int leftMargin;
    /**
     * Reset to 0 each frame before the scan in drawDataLabels, so the value range always includes
     * zero.
     */
    public float maxValue;
    public float minValue;
    /**
     * The value span that chartHeight covers, set by drawGridLines and used by every
     * value-to-pixel conversion.
     */
    public float scale;//刻度比例
    /**
     * Tap rectangles keyed by year text or entry code; created again in updateLayoutSizes and
     * refilled by drawDataLabels on each draw, then read by onTouchEvent and drawSelectedPopup.
     */
    public HashMap hitRects; // Store hit test rectangles
    /**
     * The very list returned by the data object's getData; sortListsByYear sorts and pads its
     * entries' lists in place.
     */
    public List dataList;
    /**
     * Pixel y of the value zero, set by drawGridLines; bars grow up from here for positive values
     * and down for negative ones.
     */
    public float baseY;
    /**
     * Horizontal distance between year columns, a third of the width to the right of leftMargin.
     */
    public float columnSpacing;
    /**
     * Range of entry PE values for "pe" mode, reset to 0 each frame like maxValue and minValue.
     */
    public float maxPe;
    public float minPe;
    public int barGap;
    public int labelOffset;
    public Paint highlightPaint;
    public int labelWidth;
    /**
     * The yearly list of the type "3" entry; it defines the years on the x axis and the points of
     * the line in drawRoeLine.
     */
    public List avgList;
    public String mode;//"pe","roe","income","gross","NetRate"
    /**
     * Widest display name measured with popupTextPaint, updated as a side effect of getDisplayName
     * and used by drawPopup to widen the popup.
     */
    public float maxLabelWidth;
    /**
     * The entry whose model type is "1", found in sortListsByYear.
     */
    public NewStockOFAInfo.DataBean currentData;
    /**
     * Unit text drawn at the top right of the frame; in "income" mode drawDataLabels replaces it
     * each frame with the currency text of the type "1" entry.
     */
    public String unitText;//单位标注
    public int bottomGap;

    public StockOFAView(Context context) {
        this(context, null);
    }

    public StockOFAView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockOFAView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints(context);
        // dataList is still null at this point, so sortListsByYear returns at once.
        sortListsByYear();
    }

    /**
     * Builds a placeholder year flagged with setAdd(true); drawSelectedValues shows dashes instead
     * of a number for such a year when its value is zero.
     */
    public final NewStockOFAInfo.DataBean.ListBean newYearBean(int year) {
        NewStockOFAInfo.DataBean.ListBean bean = new NewStockOFAInfo.DataBean.ListBean();
        bean.setYear(year);
        bean.setAdd(true);
        return bean;
    }

    /**
     * Loads sample JSON from the app assets, parses it with Gson and passes it through the normal
     * setData path.
     */
    public void setTestData(String mode) {
        String json = new String(readAssetBytes(context, "roedata_new.json"));
        Gson gson = new Gson();
        setData(gson.fromJson(json, NewStockOFAInfo.class), mode);
    }

    /**
     * Reads a whole asset file into a byte array, returning null when the asset cannot be opened
     * or read.
     */
    public static byte[] readAssetBytes(Context context, String patch) {
        AssetManager am = context.getAssets();
        InputStream in;
        try {
            in = am.open(patch);
            if (in == null) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(in);
            // The buffer is sized from available() and filled with one read call.
            byte[] data = new byte[bufferedInputStream.available()];
            bufferedInputStream.read(data);
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Draws everything outside the bars: the legend row of colored dots and names, the unit text,
     * the frame, the x-axis labels and the grid, and the baseline below the labels. It also sets
     * topY and bottomY, fills hitRects and computes the value range that drawGridLines turns into
     * scale and baseY, so it must run before drawChart on each frame.
     */
    public final void drawDataLabels(Canvas canvas) {
        float xStart = textSize;
        float yStart = textSize;
        int availableWidth = (rightX - textSize) / columnCount;
        float spacing = smallPadding / 2;
        String currency = "";
        int i = 0;
        for (; i < dataList.size(); i++) {
            String text = getDisplayName((NewStockOFAInfo.DataBean) dataList.get(i));
            float textWidth = textPaint.measureText(text);
            // Dot bitmaps exist only for indexes 0 to 4; any later entry gets no dot but still
            // gets its name.
            Bitmap yes = getCircleBitmap(i);
            if (yes != null) {
                if (mode.equals("income")){
                    if (!((NewStockOFAInfo.DataBean) dataList.get(i)).getModelType().equals("3")){
                        canvas.drawBitmap(yes, xStart, yStart / 2.0f, dotPaint);
                    }
                }else {
                    canvas.drawBitmap(yes, xStart, yStart / 2.0f, dotPaint);
                }
            }
            // In "income" mode the type "3" entry gets neither dot nor name; in other modes its
            // name is replaced by the R.string.hangye_pingjun text.
            if (((NewStockOFAInfo.DataBean) dataList.get(i)).getModelType().equals("3")) {
                if (mode.equals("income")) {
                    text = "";
                } else {
                    text = getContext().getString(R.string.hangye_pingjun);
                }
            } else if (((NewStockOFAInfo.DataBean) dataList.get(i)).getModelType().equals("1")) {
                // The currency of the type "1" entry becomes the unit text for "income" mode; if
                // there is no such entry the unit stays empty.
                if (mode.equals("income")) {
                    currency = context.getResources().getString(R.string.huobi_maohao) + ((NewStockOFAInfo.DataBean) dataList.get(i)).getCurrency();
                }
            }
            // For example, with smallPadding 10 px and textPadding 4 px the name starts 5 * 2 + 4
            // = 14 px right of its dot; smallPadding / 2 is integer division, so an odd value
            // loses half a pixel.
            float itemWidth = spacing * 2 + textPadding;
            xStart += itemWidth;
            canvas.drawText(text, xStart, yStart, textPaint);
            xStart += textWidth + padding;
        }
        // The unit set here is drawn just below and remembered in unitText.
        if (mode.equals("income")) {
            unitText = currency;
        }
        float unitTextWidth = textPaint.measureText(unitText);
        // The frame starts two text heights below the legend row: with textSize 24 px, the legend
        // sits at y 24 and topY becomes 72.
        yStart += (float) (textSize + textSize);
        canvas.drawText(unitText, rightX - unitTextWidth, yStart - textPadding, textPaint);
        topY = yStart;
        bottomY = topY + chartHeight;

        // Only the frame is drawn here; the grid lines inside it come from drawGridLines.
        RectF axisRect = new RectF(leftX, topY, rightX, bottomY);
        canvas.drawRect(axisRect, axisPaint);

        // Year-axis modes: year labels across the bottom, then a scan of all yearly values to find
        // the range.
        if (mode.equals("roe") || mode.equals("income") || mode.equals("gross") || mode.equals("NetRate")) {
            xStart = leftX + leftMargin;
            for (int j = 0; j < avgList.size(); j++) {
                int year = ((NewStockOFAInfo.DataBean.ListBean) avgList.get(j)).getYear();
                String yearText = year + getContext().getString(R.string.niandu);
                // Year labels start at leftX + leftMargin and step by columnSpacing, the same x
                // positions drawRoeBars uses for each year's first bar.
                canvas.drawText(yearText, xStart, bottomY + textSize + textPadding, textPaint);
                // The tap rectangle covers the whole chart height over the label's width, so a tap
                // anywhere in that column selects the year.
                RectF labelRect = new RectF();
                labelRect.left = xStart;
                labelRect.top = topY;
                labelRect.bottom = bottomY;
                labelRect.right = xStart + textPaint.measureText(yearText);
                if (hasSelection && ((year + "").equals(selectedCode))) {
                    // 选中的年份不做额外绘制
                }
                hitRects.put("" + year, labelRect);
                xStart += columnSpacing;
            }

            // Values are converted as in the draw code: income divided by 1000, net rate times
            // 100, others as stored. In "income" mode the type "3" entry is left out of the range;
            // in the other modes its values count.
            float value = 0;
            for (int j = 0; j < dataList.size(); j++) {
                NewStockOFAInfo.DataBean curData = (NewStockOFAInfo.DataBean) dataList.get(j);
                if (mode.equals("income")) {
                    if ("3".equals(curData.getModelType())) {
                        continue;
                    }
                }
                List<NewStockOFAInfo.DataBean.ListBean> list = curData.getList();
                for (int k = 0; k < list.size(); k++) {
                    if (mode.equals("roe")) {
                        value = list.get(k).getROEValue();
                    } else if (mode.equals("income")) {
                        value = list.get(k).getIncomeValue() / 1000.0f;
                    } else if (mode.equals("NetRate")) {
                        value = list.get(k).getNetRateValue() * 100;
                    } else if (mode.equals("gross")) {
                        value = list.get(k).getGrossValue();
                    }
                    if (value > maxValue) {
                        maxValue = value;
                    }
                    if (value < minValue) {
                        minValue = value;
                    }
                }
            }
            // Sets scale and baseY from the range just found.
            drawGridLines(canvas, topY, maxValue, minValue);
        } else if (mode.equals("pe")) {
            xStart = leftX + leftMargin;
            // The free width is split into one gap fewer than there are entries: for example, 600
            // px with 4 entries gives 200 px steps.
            float yearSpacing = (rightX - leftX - leftMargin) / (dataList.size() - 1);
            for (int j = 0; j < dataList.size(); j++) {
                NewStockOFAInfo.DataBean curData = (NewStockOFAInfo.DataBean) dataList.get(j);
                // The type "3" entry's PE also takes part in the range, even though it gets no
                // label.
                float peValue = curData.getPEValue();
                if (peValue > maxPe) {
                    maxPe = peValue;
                }
                if (peValue < minPe) {
                    minPe = peValue;
                }
                // Only entries other than type "3" get a label and a tap rectangle, and only they
                // move xStart on.
                if (!curData.getModelType().equals("3")) {
                    String stockCode = curData.getCode();
                    String name = getDisplayName(curData);
                    canvas.drawText(name, xStart - labelOffset, bottomY + textSize, textPaint);
                    String code = "";
                    // Each replace works on the original code, so when both characters are present
                    // only the dot is removed; for example "E0700" is shown as "(0700.HK)", and a
                    // code with neither character is shown as "(.HK)".
                    if (stockCode.contains("E")) {
                        code = stockCode.replace("E", "");
                    }
                    if (stockCode.contains(".")) {
                        code = stockCode.replace(".", "");
                    }
                    canvas.drawText("(" + code + ".HK)", xStart - labelOffset, bottomY + textSize * 2, textPaint);
                    // Tap rectangle keyed by the entry code, spanning the chart height from
                    // padding left of the label to labelOffset right of it.
                    RectF labelRect = new RectF();
                    labelRect.top = topY;
                    labelRect.bottom = bottomY;
                    labelRect.left = xStart - padding;
                    labelRect.right = xStart + labelOffset;
                    if (hasSelection && stockCode.equals(selectedCode)) {
                        // 选中的股票不做额外绘制
                    }
                    hitRects.put(stockCode, labelRect);

                    xStart += yearSpacing;
                }
            }

            drawGridLines(canvas, topY, maxPe, minPe);
        }

        // Line below the x-axis labels; its y equals the empty-state line drawn in onDraw, so both
        // states end at the same height.
        Path linePath = new Path();
        linePath.moveTo(leftX, bottomY + textSize + bottomGap + padding);
        linePath.lineTo(rightX, bottomY + textSize + bottomGap + padding);
        canvas.drawPath(linePath, axisPaint);
    }

    /**
     * Static setters used by the hide timer's callback to clear the selection.
     */
    public static void setHasSelection(StockOFAView view, boolean hasSelection) {
        view.hasSelection = hasSelection;
    }

    public static void setSelectedCode(StockOFAView view, String selectedCode) {
        view.selectedCode = selectedCode;
    }

    /**
     * "pe" mode popup for the selected entry: a box with a pointer placed above that entry's bar,
     * showing its PE and the type "3" entry's PE. No timer is started here, so the popup stays
     * until a touch clears it.
     */
    public final void drawSelectedPopup(Canvas canvas) {
        if (!hasSelection) return;
        float peValue = 0;
        String name = "";
        float avgPeValue = 0;
        for (int i = 0; i < dataList.size(); i++) {
            NewStockOFAInfo.DataBean curData = (NewStockOFAInfo.DataBean) dataList.get(i);
            if (curData.getCode().equals(selectedCode)) {
                peValue = curData.getPEValue();
                name = curData.getShortName();
                if (TextUtils.isEmpty(name)) {
                    name = curData.getName();
                }
            }
            // Taken from the type "3" entry; if there are several, the last one wins.
            if ("3".equals(curData.getModelType())) {
                avgPeValue = curData.getPEValue();
            }
        }
        // Same conversion as drawPeBars, giving the y of the selected bar's top; if no entry
        // matches selectedCode, peValue stays 0 and this is baseY.
        float stockHeight = (peValue / scale) * chartHeight;
        stockHeight = baseY - stockHeight;
        // The popup is anchored to the tap rectangle found at draw time; if it is missing, nothing
        // is drawn.
        RectF rect = (RectF) hitRects.get(selectedCode);
        if (rect != null) {
            String text = "";
            RectF popupRect = new RectF();
            // Adding and subtracting padding leaves the left edge equal to the rectangle's left
            // edge.
            popupRect.left = rect.left + padding - padding;

            // Both strings are only measured, to size the box to the wider one.
            String name1 = name + peValue + "   " + getContext().getString(R.string.bei);
            String name2 = getContext().getString(R.string.hangye_pingjun) + "   " + peValue + getContext().getString(R.string.bei);
            float name1Width = popupTextPaint.measureText(name1);
            float name2Width = popupTextPaint.measureText(name2);

            float max = name1Width > name2Width ? name1Width : name2Width;
            // The box ends smallPadding above the bar top, and the pointer below it reaches down
            // exactly to the bar top.
            popupRect.top = stockHeight - labelOffset * 2;
            popupRect.bottom = stockHeight - smallPadding;

            Path triangle = new Path();
            triangle.moveTo(popupRect.left + padding, popupRect.bottom);
            triangle.lineTo(popupRect.left + padding + barWidth / 2, popupRect.bottom + smallPadding);
            triangle.lineTo(popupRect.left + padding + barWidth, popupRect.bottom);

            // If the box would run past the view's right edge, it is moved to end at the tap
            // rectangle's right edge and the pointer moves to the box's right side.
            popupRect.right = rect.left + max + smallPadding;
            if (popupRect.right > getWidth()) {
                popupRect.left = rect.left - max + textSize;
                popupRect.right = rect.right;

                triangle.reset();
                triangle.moveTo(popupRect.right - padding, popupRect.bottom);
                triangle.lineTo(popupRect.right - padding - barWidth / 2, popupRect.bottom + smallPadding);
                triangle.lineTo(popupRect.right - padding - barWidth, popupRect.bottom);
            }

            canvas.drawRect(popupRect, popupPaint);
            canvas.drawPath(triangle, popupPaint);
            popupTextPaint.setColor(context.getResources().getColor(R.color.roe_popWindow_title_text_color));
            // Two rows: the name and the entry's value, then the average label and the type "3"
            // value, with labels on the left and values right-aligned.
            canvas.drawText(name, popupRect.left + textPadding, popupRect.top + textSize, popupTextPaint);

            text = peValue + getContext().getString(R.string.bei);
            float valueWidth = popupTextPaint.measureText(text);
            popupTextPaint.setColor(context.getResources().getColor(R.color.roe_popWindow_content_text_color));
            canvas.drawText(text, popupRect.right - valueWidth - textPadding, popupRect.top + textSize, popupTextPaint);

            popupTextPaint.setColor(context.getResources().getColor(R.color.roe_popWindow_title_text_color));
            canvas.drawText(getContext().getString(R.string.hangye_pingjun), popupRect.left + textPadding, popupRect.top + textSize * 2, popupTextPaint);
            popupTextPaint.setColor(context.getResources().getColor(R.color.roe_popWindow_content_text_color));

            text = avgPeValue + getContext().getString(R.string.bei);
            valueWidth = popupTextPaint.measureText(text);
            canvas.drawText(text, popupRect.right - valueWidth - textPadding, popupRect.top + textSize * 2, popupTextPaint);
        }
    }

    /**
     * One bar per entry other than type "3", from its PE value's y down to baseY.
     */
    public final void drawPeBars(Canvas canvas) {
        // x positions follow the entry's index in dataList, type "3" entries included, spread over
        // size - 1 gaps.
        float spacing = (rightX - leftX - leftMargin) / (float) (dataList.size() - 1);
        for (int i = 0; i < dataList.size(); i++) {
            NewStockOFAInfo.DataBean curData = (NewStockOFAInfo.DataBean) dataList.get(i);
            if (!curData.getModelType().equals("3")) {
                float peValue = curData.getPEValue();
                float curLeftX = leftX + leftMargin + i * spacing;
                float curRightX = curLeftX + barWidth;
                float stockHeight = (peValue / scale) * chartHeight;
                stockHeight = baseY - stockHeight;
                RectF value = new RectF();
                value.left = curLeftX;
                value.top = stockHeight;
                value.bottom = baseY;
                value.right = curRightX;
                // Bar color depends on the entry's index in dataList.
                setBarColor(i, peValue);
                canvas.drawRect(value, barPaint);
            }
        }
    }

    /**
     * These getters return the live lists and entry, not copies, so changes by callers show on the
     * next draw.
     */
    public List<NewStockOFAInfo.DataBean> getSortData() {
        return dataList;
    }

    public List<NewStockOFAInfo.DataBean.ListBean> getTypeAveData() {
        return avgList;
    }

    public NewStockOFAInfo.DataBean getTypeCurrentData() {
        return currentData;
    }

    /**
     * Draws a horizontal line across the full frame width at the y of each type "3" entry's PE.
     */
    public final void drawAverageLine(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < dataList.size(); i++) {
            NewStockOFAInfo.DataBean tmp = (NewStockOFAInfo.DataBean) dataList.get(i);
            if (tmp.getModelType().equals("3")) {
                float peValue = tmp.getPEValue();
                float curLeftX = leftX;
                float curRightX = rightX;
                float stockHeight = (peValue / scale) * chartHeight;
                stockHeight = baseY - stockHeight;
                path.moveTo(curLeftX, stockHeight);
                path.lineTo(curRightX, stockHeight);
                canvas.drawPath(path, avgPaint);
            }
        }
    }

    /**
     * Fills the year-axis popup with one row per entry that has a value for the selected year:
     * name on the left, formatted value right-aligned to the popup.
     */
    public final void drawSelectedValues(Canvas canvas) {
        String numberStr = "";
        float valueY = topY + textSize + smallPadding;

        for (int i = 0; i < dataList.size(); i++) {
            NewStockOFAInfo.DataBean dataBean = (NewStockOFAInfo.DataBean) dataList.get(i);
            if (mode.equals("income")) {
                if ("3".equals(dataBean.getModelType())) {
                    continue;
                }
            }
            for (int j = 0; j < dataBean.getList().size(); j++) {
                NewStockOFAInfo.DataBean.ListBean ListBean = dataBean.getList().get(j);
                int year = ListBean.getYear();
                // selectedCode holds the year as text, so the year is compared as a string.
                if ((year + "").equals(selectedCode)) {
                    String name = dataBean.getShortName();
                    if (TextUtils.isEmpty(name)) {
                        name = dataBean.getName();
                    }
                    // The type "3" row is labeled with the R.string.hangye_pingjun text instead of
                    // a name.
                    if ("3".equals(dataBean.getModelType())) {
                        name = getContext().getString(R.string.hangye_pingjun);
                    }
                    popupTextPaint.setColor(context.getResources().getColor(R.color.roe_popWindow_title_text_color));
                    canvas.drawText(name, rightX - popupWidth + smallPadding, valueY, popupTextPaint);
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    if (mode.equals("roe")) {
                        float value = ListBean.getROEValue();
                        // A zero value on a placeholder year shows as dashes, so padded years are
                        // not shown as real zeros.
                        if (value == 0 && ListBean.isAdd()) {
                            numberStr = "- -%";
                        } else {
                            numberStr = decimalFormat.format(value) + "%";
                        }
                    } else if (mode.equals("income")) {
                        float value = ListBean.getIncomeValue();
                        if (value == 0 && ListBean.isAdd()) {
                            numberStr = "- - ";
                        } else {
                            // Income is formatted from the raw stored value, not the value divided
                            // by 1000 that the bars use.
                            numberStr = formatAmount(context, value);
                        }
                    } else if (mode.equals("NetRate")) {
                        float value = ListBean.getNetRateValue() * 100;
                        if (value == 0 && ListBean.isAdd()) {
                            numberStr = "- -%";
                        } else {
                            numberStr = decimalFormat.format(value) + "%";
                        }
                    } else if (mode.equals("gross")) {
                        float value = ListBean.getGrossValue();
                        if (value == 0 && ListBean.isAdd()) {
                            numberStr = "- -%";
                        } else {
                            numberStr = decimalFormat.format(value) + "%";
                        }
                    }
                    popupTextPaint.setColor(getResources().getColor(R.color.roe_popWindow_content_text_color));
                    float valueWidth = popupTextPaint.measureText(numberStr);
                    canvas.drawText(numberStr, rightX - valueWidth - smallPadding, valueY, popupTextPaint);
                    // Each further row goes padding + smallPadding lower.
                    valueY += padding + smallPadding;
                }
            }
        }
    }

    /**
     * Works out the label step and the number of steps above zero, draws the dashed grid lines and
     * their value labels, and sets scale and baseY for all later drawing.
     */
    public final void drawGridLines(Canvas canvas, float lineTop, float maxScale, float minScale) {
        Path linePath = new Path();
        float sum = maxScale;

        float addUp = 0;
        int listNum = 0;

        // With gridCount 5 the span from minScale to maxScale is split into three steps: for max
        // 30 and min 0 the step is 10.
        float gridSpacing = (Math.abs(minScale) + maxScale) / (gridCount - 2);
        // Counts the steps needed to reach the maximum; with no negative values one extra step is
        // added. For max 30, min 0 this ends with addUp 40 and listNum 4; for max 20, min -10 it
        // ends with addUp 20 and listNum 2.
        for (int i = 0; i < gridCount; i++) {
            // This reads the field minValue, not minScale; in "pe" mode that field stays 0 from
            // updateLayoutSizes, so the first condition applies there.
            if ((minValue >= 0 && addUp < sum + gridSpacing) || (minValue < 0 && addUp < sum)) {
                addUp += gridSpacing;
                listNum++;
            }
        }

        dashPaint.setStrokeWidth(2);
        if (AppConfig.isNightSkin) {
            dashPaint.setColor(-16512752);
        } else {
            dashPaint.setColor(getResources().getColor(R.color.roe_baseLine_color));
        }

        // Lines step by bottomY / gridCount: with topY 72 and chartHeight 280, bottomY is 352 and
        // the lines fall at 72, 142.4, 212.8, 283.2 and 353.6.
        float yPos = lineTop;
        for (int i = 0; i < gridCount; i++) {
            float num = addUp - gridSpacing * i;
            if (i != 0) {
                yPos += bottomY / gridCount;
            }
            linePath.reset();
            linePath.moveTo(leftX, yPos);
            linePath.lineTo(rightX, yPos);

            // The last line is not dashed over; its label is still drawn.
            if (i != gridCount - 1) {
                canvas.drawPath(linePath, dashPaint);
            }

            // In "income" mode the labels are divided by a further 100 once the maximum reaches
            // 100.
            if (mode.equals("income") && maxScale >= 100) {
                num = num / 100;
            }
            DecimalFormat df = new DecimalFormat("0.00");
            canvas.drawText(df.format(num), leftX, yPos, textPaint);
        }

        // For addUp 40 and listNum 4 the scale is 10 * 0 + 40 = 40; for addUp 20 and listNum 2 it
        // is 10 * 2 + 20 = 40.
        scale = gridSpacing * (gridCount - listNum - 1) + addUp;
        // In the first case baseY is at the frame bottom; in the second, 20 / 40 of chartHeight
        // down, so zero sits mid-frame.
        baseY = lineTop + (addUp / scale) * chartHeight;
    }

    /**
     * Draw chart.
     */
    public final void drawChart(Canvas canvas) {
        // All of these read scale, baseY, topY and hitRects, which drawDataLabels sets earlier in
        // the same onDraw.
        if (mode.equals("pe")) {
            drawPeBars(canvas);
            drawAverageLine(canvas);
            drawSelectedPopup(canvas);
        } else {
            drawRoeBars(canvas);
            drawRoeLine(canvas);
            drawPopup(canvas);
        }
    }

    /**
     * Draws the type "3" entry's yearly values as a path with a dot at each year, plus a dashed
     * vertical line at the selected year.
     */
    public final void drawRoeLine(Canvas canvas) {
        float radius = dotRadius;
        Path avgPath = new Path();
        float addLeftX = 0f;
        for (int i = 0; i < avgList.size(); i++) {
            float value = 0;
            if (mode.equals("roe")) {
                value = ((NewStockOFAInfo.DataBean.ListBean) avgList.get(i)).getROEValue();
            } else if (mode.equals("income")) {
                value = ((NewStockOFAInfo.DataBean.ListBean) avgList.get(i)).getIncomeValue() / 1000.0f;
            } else if (mode.equals("NetRate")) {
                value = ((NewStockOFAInfo.DataBean.ListBean) avgList.get(i)).getNetRateValue() * 100;
            } else if (mode.equals("gross")) {
                value = ((NewStockOFAInfo.DataBean.ListBean) avgList.get(i)).getGrossValue();
            }
            // The same unit conversions as the bars, then mapped to a pixel y.
            value = valueToY(value);
            if (i == 0) {
                // Points sit over the third bar slot of each year column and then step by
                // columnSpacing.
                addLeftX = leftX + leftMargin + (barWidth + barGap) * 2;
                avgPath.moveTo(addLeftX, value);
            } else {
                addLeftX += columnSpacing;
                avgPath.lineTo(addLeftX, value);
            }
            int year = ((NewStockOFAInfo.DataBean.ListBean) avgList.get(i)).getYear();
            // The dashed marker runs from just below the frame top to the frame bottom.
            if (hasSelection && (year + "").equals(selectedCode)) {
                float valueY = topY + smallPadding;
                Path newAvgpath = new Path();
                newAvgpath.moveTo(addLeftX, valueY);
                newAvgpath.lineTo(addLeftX, bottomY);
                dashPaint.setStrokeWidth(2);
                dashPaint.setColor(getResources().getColor(R.color.roe_vertical_dash_color));
                canvas.drawPath(newAvgpath, dashPaint);
            }
            // The dot is added to the same path, so one draw call paints both line and dots.
            avgPath.addCircle(addLeftX, value, radius, Path.Direction.CCW);
        }
        // In "income" mode the line and dots are not drawn, but the dashed marker above still is.
        if (!mode.equals("income")) {
            canvas.drawPath(avgPath, avgPaint);
        }
    }

    /**
     * Draws a bar for every year of every entry other than type "3", grouped by year column, with
     * each entry shifted right by one bar plus gap.
     */
    public final void drawRoeBars(Canvas canvas) {
        float addLeftX = leftX + leftMargin;
        for (int i = 0; i < dataList.size(); i++) {
            NewStockOFAInfo.DataBean tmp = (NewStockOFAInfo.DataBean) dataList.get(i);
            if (tmp.getModelType().equals("3")) {
                continue;
            }
            for (int j = 0; j < tmp.getList().size(); j++) {
                float curLeftX = addLeftX;
                float curRightX = addLeftX + barWidth;
                // The year is matched by position against avgList, so lists must be sorted and
                // padded first; a mismatch draws nothing for that year but still moves to the next
                // column.
                int year = ((NewStockOFAInfo.DataBean.ListBean) avgList.get(j)).getYear();
                NewStockOFAInfo.DataBean.ListBean ListBean = tmp.getList().get(j);
                if (ListBean.getYear() == year) {
                    float value = 0;
                    if (mode.equals("roe")) {
                        value = ListBean.getROEValue();
                    } else if (mode.equals("income")) {
                        value = ListBean.getIncomeValue() / 1000.0f;
                    } else if (mode.equals("NetRate")) {
                        value = ListBean.getNetRateValue() * 100;
                    } else if (mode.equals("gross")) {
                        value = ListBean.getGrossValue();
                    }
                    RectF roeRect = new RectF();
                    // Height uses the magnitude; negative values hang below baseY, positive ones
                    // rise above it.
                    float roeHeight = (Math.abs(value) / scale) * chartHeight;
                    if (value < 0) {
                        roeRect.top = baseY;
                        roeRect.bottom = baseY + roeHeight;
                    } else {
                        roeRect.top = baseY - roeHeight;
                        roeRect.bottom = baseY;
                    }
                    roeRect.left = curLeftX;
                    roeRect.right = curRightX;
                    // Color follows the entry's index in dataList.
                    setBarColor(i, value);
                    canvas.drawRect(roeRect, barPaint);
                }
                // Each year's bar is one columnSpacing right of the previous year's.
                addLeftX += columnSpacing;
            }
            // With barWidth 20 px and barGap 6 px the second entry starts 26 px right of the
            // first. A type "3" entry skips this reset, so the entry after it takes the offset it
            // would have had.
            addLeftX = leftX + leftMargin + (barWidth + barGap) * (i + 1);
        }
    }

    /**
     * For example, with scale 40, chartHeight 280 and baseY 352, a value of 10 maps to 352 - 70 =
     * 282.
     */
    public final float valueToY(float value) {
        float roeHeight = (value / scale) * chartHeight;
        return baseY - roeHeight;
    }

    /**
     * Year-axis popup at the top right of the frame, sized to the widest name plus a sample value.
     * Each draw restarts a two-second timer that clears the selection when it runs out.
     */
    public final void drawPopup(Canvas canvas) {
        if (!hasSelection) return;
        // Sample text used to reserve room for the value column; "income" mode uses a wider sample
        // and a shorter box.
        float valueWidth = popupTextPaint.measureText("0000.00%");
        RectF popupRect = new RectF();
        popupRect.bottom = topY + popupHeight;
        // 计算popupWindow的宽高
        if (mode.equals("income")) {
            popupRect.bottom = topY + popupHeight - smallTextSize;
            valueWidth = popupTextPaint.measureText("0000.00百万");
        }
        // maxLabelWidth is reset each frame, so this is the widest name plus the sample plus
        // textSize: for example 80 + 60 + 24 = 164 px, which only widens the box when it exceeds
        // popupWidth.
        maxLabelWidth = maxLabelWidth + valueWidth + textSize;
        if (maxLabelWidth > popupWidth) {
            popupWidth = (int) maxLabelWidth;
        }
        popupRect.left = rightX - popupWidth;
        popupRect.top = topY;
        popupRect.right = rightX;
        canvas.drawRoundRect(popupRect, smallPadding, smallPadding, popupPaint);
        drawSelectedValues(canvas);

        // Only one timer runs at a time; redraws while the popup is visible push the hide time
        // back.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // After clearing, the redraw reaches drawPopup with no selection, which returns
                // early, so no new timer is started.
                setHasSelection(StockOFAView.this, false);
                setSelectedCode(StockOFAView.this, "");
                postInvalidate();
            }
        };
        hideTimer.start();
    }

    /**
     * Takes a raw income value, divides it by 1000 and picks one of three unit strings: 5000 gives
     * "5.00" with R.string.baiwan, 50000 gives "5.00" with R.string.qianwan, and 250000 gives
     * "2.50" with R.string.yi. Negative values always take the first branch.
     */
    public static String formatAmount(Context context, float moneyValue) {
        float amount = moneyValue / 1000.0f;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (amount < 10) {
            return decimalFormat.format(amount) + context.getResources().getString(R.string.baiwan);
        } else if (amount >= 10 && amount < 100) {
            return decimalFormat.format(amount / 10.0f) + context.getResources().getString(R.string.qianwan);
        } else {
            return decimalFormat.format(amount / 100.0f) + context.getResources().getString(R.string.yi);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes, ranges and hitRects must be reset before any drawing reads them.
        updateLayoutSizes(canvas);

        // Empty state: a centered message and the same bottom line as the chart.
        if (dataList == null || dataList.size() == 0) {
            textPaint.setTextSize(smallTextSize);
            String empty = getResources().getString(R.string.zanwushuju);
            float emptyWidth = textPaint.measureText(empty);
            int emptyHeight = textSize * 4;

            // With textSize 24, chartHeight 280, bottomGap 50 and padding 20 this is 96 + 350 =
            // 446 px; the message goes at half that height.
            emptyHeight += chartHeight + bottomGap + padding;

            canvas.drawText(getResources().getString(R.string.zanwushuju), getWidth() / 2 - (emptyWidth / 2.0f), emptyHeight / 2, textPaint);
            Path linePath = new Path();
            linePath.moveTo(leftX, emptyHeight);
            linePath.lineTo(rightX, emptyHeight);
            canvas.drawPath(linePath, axisPaint);
            return;
        }

        // Restores the text size, which the empty state may have changed.
        textPaint.setTextSize(textSize);

        // Order matters: drawDataLabels sets topY, scale, baseY and hitRects, which drawChart
        // uses.
        drawDataLabels(canvas);
        drawChart(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Standard measuring that falls back to defaultWidth and defaultHeight when the parent
        // does not fix a size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Handle view width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                // Size is fixed
                measuredWidth = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                // Size is a maximum of provided size
                measuredWidth = Math.min(widthSize, defaultWidth);
                break;
            case MeasureSpec.UNSPECIFIED:
                // Size is default width
                measuredWidth = defaultWidth;
                break;
        }

        // Handle view height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                // Size is fixed
                measuredHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                // Size is a maximum of provided size
                measuredHeight = Math.min(heightSize, defaultHeight);
                break;
            case MeasureSpec.UNSPECIFIED:
                // Size is default height
                measuredHeight = defaultHeight;
                break;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Selection runs on ACTION_MOVE and ACTION_UP, using the tap rectangles recorded during
        // the last draw.
        float x = event.getX();
        float y = event.getY();
        Iterator iterator = hitRects.entrySet().iterator();
        // ACTION_DOWN only needs to be accepted so that the later move and up events arrive.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The first rectangle in HashMap iteration order that contains the point gives the
                // new selectedCode, and the scan stops there.
                while (iterator.hasNext()) {
                    Map.Entry<String, RectF> entry = (Map.Entry<String, RectF>) iterator.next();
                    RectF rect = entry.getValue();
                    if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                        if (TextUtils.isEmpty(selectedCode) || !selectedCode.equals(entry.getValue())) {
                            hasSelection = true;
                            selectedCode = entry.getKey();
                        } else {
                            hasSelection = false;
                            selectedCode = "";
                        }
                        invalidate();
                        break;
                    } else {
                        // Each rectangle tested before a hit resets the selection, so when no
                        // rectangle contains the point the selection ends up cleared.
                        hasSelection = false;
                        selectedCode = "";
                    }
                }
                invalidate();
                break;
            default:
                break;
        }
        // Every event is consumed, so a parent never receives touches that start on this view.
        return true;
    }

    /**
     * Converts the fixed dp sizes to pixels and creates every paint; the dash and axis colors are
     * replaced in night skin.
     */
    public void initPaints(Context context) {
        bottomGap = DensityUtil.dip2px(context,25);
        labelOffset = DensityUtil.dip2px(context,20);
        labelWidth = DensityUtil.dip2px(context,50);
        smallTextSize = DensityUtil.dip2px(context,15);
        textSize = DensityUtil.dip2px(context,12);
        padding = DensityUtil.dip2px(context,10);
        smallPadding = DensityUtil.dip2px(context,5);
        dotRadius = DensityUtil.dip2px(context,3);
        textPadding = DensityUtil.dip2px(context,2);

        dotPaint = new Paint();
        dotPaint.setColor(Color.RED);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(8);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(context.getResources().getColor(R.color.roe_baseLine_textcolor));

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2);
        axisPaint.setColor(context.getResources().getColor(R.color.roe_baseLine_color));

        // Dashes of 8 px on and 8 px off, with the pattern shifted by 5.
        float intervals[] = new float[]{8, 8};
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 5);

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setPathEffect(dashPathEffect);
        dashPaint.setStrokeWidth(2);
        dashPaint.setColor(context.getResources().getColor(R.color.roe_baseLine_color));

        valuePaint = new Paint();
        valuePaint.setTextSize(textSize);
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(context.getResources().getColor(R.color.roe_popWindow_content_text_color));

        popupTextPaint = new Paint();
        popupTextPaint.setTextSize(DensityUtil.dip2px(context, 10));
        popupTextPaint.setAntiAlias(true);
        popupTextPaint.setColor(context.getResources().getColor(R.color.roe_popWindow_content_text_color));

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(context.getResources().getColor(R.color.roe_currentStock_color));

        avgPaint = new Paint();
        avgPaint.setAntiAlias(true);
        avgPaint.setStrokeWidth(8);
        avgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        avgPaint.setColor(context.getResources().getColor(R.color.roe_ave_color));

        popupPaint = new Paint();
        popupPaint.setAntiAlias(true);
        popupPaint.setColor(context.getResources().getColor(R.color.roe_popWindow_color));

        highlightPaint = new Paint();
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(context.getResources().getColor(R.color.roe_clickCloumn_color));

        // Night skin uses one fixed color for both the dashes and the axis.
        if (AppConfig.isNightSkin) {
            dashPaint.setColor(-16512752);
            axisPaint.setColor(-16512752);
        }
    }

    /**
     * 按年份排序
     */
    public final void sortListsByYear() {
        // Besides sorting, this finds avgList and currentData and pads every list shorter than
        // avgList with placeholder years, so that later draws can match years by index. It must
        // run whenever dataList changes.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            NewStockOFAInfo.DataBean value = (NewStockOFAInfo.DataBean) dataList.get(i);
            // Entries or lists that are null are skipped during sorting and type detection.
            if (value == null || value.getList() == null || dataList.get(i) == null) {
                continue;
            }
            Collections.sort(value.getList(), new Comparator<NewStockOFAInfo.DataBean.ListBean>() {
                @Override
                public int compare(NewStockOFAInfo.DataBean.ListBean o1, NewStockOFAInfo.DataBean.ListBean o2) {
                    return o1.getYear() - o2.getYear(); // Ascending order
                }
            });
            // avgList is the type "3" entry's own list object, not a copy.
            if (value.getModelType().equals("3")) {
                avgList = new ArrayList<>();
                avgList = value.getList();
            }
            if (value.getModelType().equals("1")) {
                currentData = value;
            }
        }

//        标记一下该数据是新增的
        for (int i = 0; i < dataList.size(); i++) {
            // Padding pass: an entry missing one or two of avgList's years gets placeholder beans
            // for them.
            NewStockOFAInfo.DataBean curData = (NewStockOFAInfo.DataBean) dataList.get(i);
            List<NewStockOFAInfo.DataBean.ListBean> curList = curData.getList();
            int size = curList.size();
            int avgSize = avgList.size();
            // Lists already as long as avgList, including the type "3" entry's own list, are left
            // alone.
            if (size < avgSize) {
                List<NewStockOFAInfo.DataBean.ListBean> newList = new ArrayList<>();
//                查看当前条数据，之前是否存在，不存在的标记为新增，录入数据为0，存在的标记为有数据
                if (size == 0) {
                    // An empty list gets placeholders for avgList's first three years, which needs
                    // avgList to hold at least three years.
                    int avgSize2 = 3;
                    for (int j = 0; j < avgSize2; j++) {
                        newList.add(newYearBean(((NewStockOFAInfo.DataBean.ListBean) avgList.get(j)).getYear()));
                    }
                    curList.addAll(newList);
                }
                // Walks the existing years side by side with avgList to find where the missing
                // years are; placeholders are appended at the end and put in order by the final
                // sort.
                for (int j = 0; j < size; j++) {
                    int curYear = curList.get(j).getYear();
                    int avgYear = ((NewStockOFAInfo.DataBean.ListBean) avgList.get(j)).getYear();

                    // One missing year, with avgList years A, A+1, A+2: a list of A+1, A+2 gets A;
                    // A, A+2 gets A+1 at the second step; A, A+1 reaches its last index and gets
                    // the last year + 1, that is A+2.
                    if (avgSize - size == 1) {
                        if (curYear > avgYear) {
                            newList.add(newYearBean(avgYear));
                            curList.addAll(newList);
                            break;
                        } else {
                            if (j == size - 1) {
                                avgYear = avgYear + 1;
                                newList.add(newYearBean(avgYear));
                                curList.addAll(newList);
                                break;
                            }
                        }
                    } else if (avgSize - size == 2) {
//                        出现最后两年
                        if (curYear == ((NewStockOFAInfo.DataBean.ListBean) avgList.get(avgList.size() - 1)).getYear()) {
//                            增补前两年
                            for (int k = 0; k < 2; k++) {
                                // The single year is avgList's last, so the two earlier years are
                                // added.
                                newList.add(newYearBean(((NewStockOFAInfo.DataBean.ListBean) avgList.get(k)).getYear()));
                            }
                            curList.addAll(newList);
                            break;
                        }

                        // The single year lies strictly between avgList's first and last, so the
                        // first and last years are added.
                        if (curYear > ((NewStockOFAInfo.DataBean.ListBean) avgList.get(0)).getYear()) {
                            if (curYear < ((NewStockOFAInfo.DataBean.ListBean) avgList.get(avgList.size() - 1)).getYear()) {
//                                增补第一年，最后一年
                                newList.add(newYearBean(((NewStockOFAInfo.DataBean.ListBean) avgList.get(0)).getYear()));
                                newList.add(newYearBean(((NewStockOFAInfo.DataBean.ListBean) avgList.get(avgList.size() - 1)).getYear()));
                                curList.addAll(newList);
                                break;
                            }
                        }

                        // The single year is avgList's first, so the years at positions 1 and 2
                        // are added.
                        if (curYear == ((NewStockOFAInfo.DataBean.ListBean) avgList.get(0)).getYear()) {
//                            增补后两年
                            for (int k = 0; k < 2; k++) {
                                newList.add(newYearBean(((NewStockOFAInfo.DataBean.ListBean) avgList.get(k + 1)).getYear()));
                            }
                            curList.addAll(newList);
                            break;
                        }
                    }
                }
            }
        }

        // Sorts again so that appended placeholders take their place in year order.
        for (int i = 0; i < dataList.size(); i++) {
            Collections.sort(((NewStockOFAInfo.DataBean) dataList.get(i)).getList(), new Comparator<NewStockOFAInfo.DataBean.ListBean>() {
                @Override
                public int compare(NewStockOFAInfo.DataBean.ListBean o1, NewStockOFAInfo.DataBean.ListBean o2) {
                    return o1.getYear() - o2.getYear(); // Ascending order
                }
            });
        }
    }

    /**
     * Called at the start of each onDraw; recomputes dp sizes from the current width and clears
     * hitRects and all ranges so no values carry over from the previous frame.
     */
    public final void updateLayoutSizes(Canvas canvas) {
        gridCount = 5;
        columnCount = 5;
        if (dataList != null) {
            if (dataList.size() > 0) {
                columnCount = dataList.size();
            }
        }
        leftX = DensityUtil.dip2px(context, 15);
        rightX = getWidth() - DensityUtil.dip2px(context, 13);
        chartHeight = DensityUtil.dip2px(context, 140);
        textSize = DensityUtil.dip2px(context, 12);
        popupWidth = DensityUtil.dip2px(context, 90);
        popupHeight = DensityUtil.dip2px(context, 90);
        leftMargin = DensityUtil.dip2px(context, 55);
        barWidth = DensityUtil.dip2px(context, 10);
        barGap = DensityUtil.dip2px(context, 3);
        // For example, 600 px between leftX + leftMargin and rightX gives 200 px per year column.
        columnSpacing = (rightX - leftX - leftMargin) / 3.0f;//图表底部的X轴每个点的间距
        hitRects = new HashMap();
        maxValue = 0;
        minValue = 0;
        maxPe = 0;
        minPe = 0;
        maxLabelWidth = 0;
    }

    /**
     * Indexes 0 to 3 each get their own color; for any other index barPaint keeps the color it
     * last had.
     */
    public final void setBarColor(int i, float value) {
        if (i == 0) {
            barPaint.setColor(context.getResources().getColor(R.color.roe_currentStock_color));
        } else if (i == 1) {
            barPaint.setColor(context.getResources().getColor(R.color.roe_zi_color));
        } else if (i == 2) {
            barPaint.setColor(context.getResources().getColor(R.color.roe_lv_color));
        } else if (i == 3) {
            barPaint.setColor(context.getResources().getColor(R.color.roe_hong_color));
        }
    }

    /**
     * Replaces the data and mode, clearing any selection first; null data or a null data list
     * leaves the view in its empty state.
     */
    public void setData(NewStockOFAInfo infoPojo, String roeMode) {
        dataList = null;
        selectedCode = "";
        if (infoPojo == null || infoPojo.getData() == null) {
            return;
        }
        mode = roeMode;
        if (mode.equals("roe") || mode.equals("gross") || mode.equals("NetRate")) {
            unitText = getContext().getString(R.string.danwei) + " " + "%";
        } else if (mode.equals("pe")) {
            unitText = getContext().getString(R.string.danwei) + getContext().getString(R.string.bei);
        } else if (mode.equals("income")) {
            unitText = "";//in drawDataLabels.
        }
        dataList = new ArrayList();
        // The view keeps the caller's list, and sortListsByYear then changes its entries' lists in
        // place.
        dataList = infoPojo.getData();
        sortListsByYear();
        invalidate();
    }

    /**
     * Builds a new bitmap from the drawable for indexes 0 to 4 on every call, and returns null for
     * any other index.
     */
    public final Bitmap getCircleBitmap(int i) {
        if (i == 0) {
            return drawableToBitmap(context.getResources().getDrawable(R.drawable.newstock_blue_yuandian));
        } else if (i == 1) {
            return drawableToBitmap(context.getResources().getDrawable(R.drawable.newstock_zise_yuandian));
        } else if (i == 2) {
            return drawableToBitmap(context.getResources().getDrawable(R.drawable.newstock_lvse_yuandian));
        } else if (i == 3) {
            return drawableToBitmap(context.getResources().getDrawable(R.drawable.newstock_hongse_yuandian));
        } else if (i == 4) {
            return drawableToBitmap(context.getResources().getDrawable(R.drawable.newstock_huangse_yuandian));
        }
        return null;
    }

    /**
     * Renders a drawable at its intrinsic size into a new bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // ARGB_8888 keeps transparency; fully opaque drawables use the smaller RGB_565.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Picks the short name, then the full name, then empty text, and shortens it for the legend
     * and the "pe" labels.
     */
    public final String getDisplayName(NewStockOFAInfo.DataBean dataBean) {
        String text = dataBean.getShortName();
        if (TextUtils.isEmpty(text)) {
            text = dataBean.getName();
        }

        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        // Measuring here keeps maxLabelWidth up to date for drawPopup, so drawDataLabels must call
        // this before the popup is drawn.
        float width = popupTextPaint.measureText(text);
        if (width > maxLabelWidth) {
            maxLabelWidth = width;
        }

        // Text with any CJK ideograph is cut to four characters with no ellipsis; other text
        // longer than eight characters keeps eight and gets "...", so "ABCDEFGHIJ" becomes
        // "ABCDEFGH...".
        if (containsChinese(text)) {
            if (text.length() > 4) {
                return text.substring(0, 4);
            }
        } else if (text.length() > 8) {
            return text.substring(0, 8) + "...";
        }
        return text;
    }

    /**
     * True when any character falls in the CJK Unified Ideographs block from U+4E00 to U+9FFF; the
     * pattern is compiled again on each call.
     */
    public static boolean containsChinese(String text) {
        String regex = "[\\u4e00-\\u9FFF]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }
}
