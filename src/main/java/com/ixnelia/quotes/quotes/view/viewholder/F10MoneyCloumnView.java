/*
 * Draws four net fund-flow bars (inflow minus outflow for four order-size classes) and shows an
 * inflow/outflow tooltip for a tapped bar. setData reduces the two input lists to four net values,
 * picks a chart mode and a scale denominator, then invalidates. onMeasure fixes the plot height
 * and a nine-slot column width. onDraw places the baseline, the bars with their value labels and
 * the category labels, and records each bar's rectangle in hitAreas. onTouchEvent matches a lifted
 * finger against those rectangles and stores the hit bar so the next draw adds the tooltip.
 */
package com.ixnelia.quotes.quotes.view.viewholder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.DensityUtil;
import com.velverio.market.service.market.response.ResponseStockMoney_cloumn;
import com.velverio.market.util.AppColorManager;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AmountFormatter;

/**
 * 资金流向的图形
 */
public class F10MoneyCloumnView extends View {
    /**
     * Inflow minus outflow for each size class, recomputed by setData; drawBars reads them as
     * small, medium, large, super-large from left to right.
     */
    public double superLargeNet;
    public double largeNet;
    public double mediumNet;
    public double smallNet;

    /**
     * Scale denominator for scaleValue, the value that maps to the full plotHeight. For nets 300,
     * -100, 50, -200, setData picks mode 3 and sets this to 300 + 200 = 500.
     */
    public double maxMagnitude = 0.0;
    /**
     * Boxed Double nets split by sign, with zero counted as positive; setData sorts both lists
     * ascending so the largest positive is last and the most negative is first.
     */
    public ArrayList positiveValues;
    public ArrayList negativeValues;

    public int viewWidth;
    public int viewHeight;
    public int margin;
    public int labelSpacing;
    public int bottomSpacing;
    /**
     * Written by drawReferenceLine on every draw and read by drawBar, so it only holds the current
     * baseline once the reference line has been drawn in the same pass.
     */
    public int zeroY;//基线y位置
    /**
     * Set in onMeasure as viewHeight minus two margins, two labelSpacings and one bottomSpacing;
     * for example 300 - 20 - 30 - 12 = 238 at a density of 1.
     */
    public int plotHeight; //除去上下边距

    /**
     * The width is split into nine equal slots: bars sit in slots 1, 3, 5 and 7, and the other
     * five slots are gaps; for example 900 px gives 100 px per slot.
     */
    public int columnWidth; //柱的宽度

    public int chartMode;//1为只有正数  2为只有负数  3为有正数和负数

    /**
     * Only assigned in mode 3, where it sets how far below the top the baseline sits.
     */
    public double maxPositive;//正数最大
    /**
     * Maps each bar rectangle to its ClickInfo. drawBar fills it on each draw and only setData
     * empties it. Rect compares by its four edges, so redrawing the same geometry replaces entries
     * instead of adding new ones.
     */
    public HashMap<Rect, ClickInfo> hitAreas = new HashMap<Rect, ClickInfo>();

    public int tooltipWidth;
    public int tooltipHeight;
    /**
     * Raw input lists kept for the tooltip text; they are empty until setData runs, so the text
     * getters fall back to "0".
     */
    public List inflowData = new ArrayList();
    public List outflowData = new ArrayList();

    public Context context;

    public Paint axisPaint;//基准线画笔
    public Paint barPaint;//柱的画笔
    public Paint valuePaint;//值画笔
    public Paint categoryLabelPaint;//底部标签画笔

    public Paint tooltipTitlePaint, tooltipLabelPaint;//Tooltip字体画笔
    public Drawable tooltipBackground;//Tooltip背景
    /**
     * Localised inflow and outflow captions with a colon appended, built once in initDefaults.
     */
    public String inflowLabel, outflowLabel;
    public boolean touchDown;
    /**
     * Set only on ACTION_UP over a bar, and cleared whenever a new touch goes down.
     */
    public boolean tooltipVisible;

    /**
     * The bar and ClickInfo shown in the tooltip. The default ClickInfo has index 0 and kind 0,
     * which matches neither placement branch in drawTooltip.
     */
    public Rect selectedRect = new Rect();
    public ClickInfo selectedInfo = new ClickInfo();

    public AppColorManager colorManager;
    /**
     * 正数负数
     */
    public int positiveColor, negativeColor;

    /**
     * Each constructor keeps the context and runs initDefaults, which needs it for dp conversion
     * and resource lookups.
     */
    public F10MoneyCloumnView(Context context) {
        super(context);
        this.context = context;
        initDefaults();
    }

    public F10MoneyCloumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDefaults();
    }

    public F10MoneyCloumnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initDefaults();
    }

    /**
     * Converts the fixed spacings and tooltip size from dp to pixels, loads the captions and
     * tooltip background, then builds the paints. onMeasure and onDraw rely on all of these being
     * set.
     */
    public final void initDefaults() {
        positiveValues = new ArrayList();
        negativeValues = new ArrayList();
        margin = DensityUtil.dip2px(context, 10f);//上下边距
        labelSpacing = DensityUtil.dip2px(context, 15f);//值和标签离图形的距离
        bottomSpacing = DensityUtil.dip2px(context, 12f);//底部标签对齐
        tooltipWidth = DensityUtil.dip2px(context, 95f);
        tooltipHeight = DensityUtil.dip2px(context, 60f);
        inflowLabel = context.getResources().getString(R.string.liuru) + ":";
        outflowLabel = context.getResources().getString(R.string.liuchu) + ":";
        tooltipBackground = this.getContext().getResources().getDrawable(R.drawable.market_klinechart_detail_rect);
        initPaints();
    }

    /**
     * Value and category text paints are centre-aligned, so the x passed to drawText is the bar's
     * midpoint. Colours depend on BaseConfig.IS_NIGHT_SKIN at the moment this runs.
     */
    public final void initPaints() {
        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(DensityUtil.dp2px(context, 0.5f));

        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(DensityUtil.dip2px(context, 12f));

        categoryLabelPaint = new Paint();
        categoryLabelPaint.setAntiAlias(true);
        categoryLabelPaint.setTextAlign(Paint.Align.CENTER);
        categoryLabelPaint.setTextSize(DensityUtil.dip2px(context, 12f));

        tooltipTitlePaint = new Paint();
        tooltipTitlePaint.setAntiAlias(true);
        tooltipTitlePaint.setTextSize(DensityUtil.dip2px(context, 11));
        tooltipTitlePaint.setColor(context.getResources().getColor(R.color.night_base_text_color_333));

        tooltipLabelPaint = new Paint();
        tooltipLabelPaint.setAntiAlias(true);
        tooltipLabelPaint.setTextSize(DensityUtil.dip2px(context, 11));
        tooltipLabelPaint.setColor(context.getResources().getColor(R.color.night_base_text_color_666));
        colorManager = AppColorManager.INSTANCE;
        if (BaseConfig.IS_NIGHT_SKIN) {
            axisPaint.setColor(context.getResources().getColor(R.color.night_base_item_divide_color));
            positiveColor = colorManager.getFundHZLDColor(true);

            categoryLabelPaint.setColor(context.getResources().getColor(R.color.night_base_text_color_666));

            valuePaint.setColor(context.getResources().getColor(R.color.night_base_text_color_333));
        } else {
            axisPaint.setColor(context.getResources().getColor(R.color.jyb_base_color_e5e5));
            positiveColor = colorManager.getFundHZLDColor(true, false);

            categoryLabelPaint.setColor(context.getResources().getColor(R.color.skin_base_text_color_666));

            valuePaint.setColor(context.getResources().getColor(R.color.skin_base_text_color_333));
        }
        negativeColor = colorManager.getFundHZLDColor(false);
    }

    /**
     * Both lists need at least four elements, because element k of MFINBean supplies getMfin_k and
     * element k of MFOUTBean supplies getMfout_k; shorter lists throw IndexOutOfBoundsException.
     * The lists are kept by reference for the tooltip, and hitAreas is emptied so rectangles from
     * the previous data cannot match a touch.
     */
    public void setData(List MFINBean, List MFOUTBean) {
        positiveValues.clear();
        negativeValues.clear();
        hitAreas.clear();
        inflowData = MFINBean;
        outflowData = MFOUTBean;

        ResponseStockMoney_cloumn.DataBean.MFINBean inFlowBean_0 = (ResponseStockMoney_cloumn.DataBean.MFINBean) MFINBean.get(0);
        ResponseStockMoney_cloumn.DataBean.MFINBean inFlowBean_1 = (ResponseStockMoney_cloumn.DataBean.MFINBean) MFINBean.get(1);
        ResponseStockMoney_cloumn.DataBean.MFINBean inFlowBean_2 = (ResponseStockMoney_cloumn.DataBean.MFINBean) MFINBean.get(2);
        ResponseStockMoney_cloumn.DataBean.MFINBean inFlowBean_3 = (ResponseStockMoney_cloumn.DataBean.MFINBean) MFINBean.get(3);

        ResponseStockMoney_cloumn.DataBean.MFOUTBean outFlowBean_0 = (ResponseStockMoney_cloumn.DataBean.MFOUTBean) MFOUTBean.get(0);
        ResponseStockMoney_cloumn.DataBean.MFOUTBean outFlowBean_1 = (ResponseStockMoney_cloumn.DataBean.MFOUTBean) MFOUTBean.get(1);
        ResponseStockMoney_cloumn.DataBean.MFOUTBean outFlowBean_2 = (ResponseStockMoney_cloumn.DataBean.MFOUTBean) MFOUTBean.get(2);
        ResponseStockMoney_cloumn.DataBean.MFOUTBean outFlowBean_3 = (ResponseStockMoney_cloumn.DataBean.MFOUTBean) MFOUTBean.get(3);

        // Element k of each list feeds one class: 0 feeds superLargeNet and 3 feeds smallNet. The
        // string amounts are subtracted with DensityUtil.sub.
        superLargeNet = DensityUtil.sub(inFlowBean_0.getMfin_0(), outFlowBean_0.getMfout_0());// 流入- 流出
        largeNet = DensityUtil.sub(inFlowBean_1.getMfin_1(), outFlowBean_1.getMfout_1());// 流入- 流出
        mediumNet = DensityUtil.sub(inFlowBean_2.getMfin_2(), outFlowBean_2.getMfout_2());// 流入- 流出
        smallNet = DensityUtil.sub(inFlowBean_3.getMfin_3(), outFlowBean_3.getMfout_3());// 流入- 流出

        addValue(superLargeNet);
        addValue(largeNet);
        addValue(mediumNet);
        addValue(smallNet);

        // Exactly one branch runs, because four values are always added. Mode 1 example: nets 40,
        // 10, 0, 25 sort to 0, 10, 25, 40, so maxMagnitude is 40.
        if (positiveValues.size() > 0 && negativeValues.size() <= 0) {
            // 如果全是正数
            Collections.sort(positiveValues);
            maxMagnitude = (double) positiveValues.get(positiveValues.size() - 1);//最大值(正数)
            chartMode = 1;
        } else if (positiveValues.size() <= 0 && negativeValues.size() > 0) {
            // 如果全是负数
            Collections.sort(negativeValues);
            // The ascending sort puts the most negative value first, and its absolute value is the
            // deepest bar; for example -5 and -30 give 30.
            maxMagnitude = Math.abs((double) negativeValues.get(0));//最大值(负数)
            chartMode = 2;
        } else if (positiveValues.size() > 0 && negativeValues.size() > 0) {
            // 如果有正数和负数
            Collections.sort(positiveValues);
            Collections.sort(negativeValues);
            chartMode = 3;
            maxPositive = (double) positiveValues.get(positiveValues.size() - 1);//最大值(正数)
            // The baseline sits between the two extremes, so plotHeight must cover the tallest
            // positive and the deepest negative bar together; for example 300 and -200 give 500.
            maxMagnitude = Math.abs((double) positiveValues.get(positiveValues.size() - 1)) + Math.abs((double) negativeValues.get(0));//正负最大绝对值之和
        }
        invalidate();
    }

    /**
     * Zero goes into the positive list, so nets that are all zero or positive use mode 1.
     */
    public final void addValue(double value) {
        if (value >= 0) {
            positiveValues.add(value);
        } else {
            negativeValues.add(value);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        barPaint.setColor(positiveColor);
        canvas.drawRect(0, 500, 0, 500, barPaint);

        // drawReferenceLine must run first because it sets zeroY, the base of every bar. drawBars
        // refills hitAreas, which onTouchEvent reads.
        drawReferenceLine(canvas);// 绘制基准线
        drawBars(canvas);//绘制柱
        drawLegend(canvas);//绘制底部标签
        if (tooltipVisible) {
            drawTooltip(canvas);//绘制浮动提示框
        }
    }

    /**
     * 绘制基准线
     */
    public final void drawReferenceLine(Canvas canvas) {
        // Places the baseline so that the tallest bar spans plotHeight. In mode 1 a full bar's top
        // lands at margin + labelSpacing, which leaves room for its value above. In mode 2 bars
        // hang down from the top margin. With chartMode 0, nothing is drawn and zeroY keeps its
        // previous value.
        switch (chartMode) {
            case 1:
                // 绘制直线
                zeroY = viewHeight - this.margin - this.labelSpacing - this.bottomSpacing;
                canvas.drawLine(0, zeroY, viewWidth, zeroY, axisPaint);
                break;
            case 2:
                // 绘制直线
                zeroY = this.margin;
                canvas.drawLine(0, zeroY, viewWidth, zeroY, axisPaint);
                break;
            case 3:
                // 绘制直线
                zeroY = (int) scaleValue("" + maxPositive) + this.margin * 2;
                canvas.drawLine(0, zeroY, viewWidth, zeroY, axisPaint);
                break;
        }
    }

    /**
     * 绘制底部标签
     */
    public final void drawLegend(Canvas canvas) {
        // Labels are centred at 1.5, 3.5, 5.5 and 7.5 column widths, the midpoints of the four
        // bars, in the same left-to-right order drawBars uses.
        canvas.drawText(context.getResources().getString(R.string.jingxiaodan), columnWidth * 1.5f, viewHeight - margin, categoryLabelPaint);
        canvas.drawText(context.getResources().getString(R.string.jingzhongdan), columnWidth * 3.5f, viewHeight - margin, categoryLabelPaint);
        canvas.drawText(context.getResources().getString(R.string.jingdadan), columnWidth * 5.5f, viewHeight - margin, categoryLabelPaint);
        canvas.drawText(context.getResources().getString(R.string.chaodaodan), columnWidth * 7.5f, viewHeight - margin, categoryLabelPaint);
    }

    /**
     * 绘制4个柱
     */
    public final void drawBars(Canvas canvas) {
        // Bar index 0 to 3 runs left to right, which is the reverse of the input list order; that
        // is why the text getters and the tooltip title use 3 - index.
        drawBar(canvas, smallNet, 0);
        drawBar(canvas, mediumNet, 1);
        drawBar(canvas, largeNet, 2);
        drawBar(canvas, superLargeNet, 3);
    }

    /**
     * 绘制单个柱
     */
    public final void drawBar(Canvas canvas, double netValue, int index) {
        // Height scales the absolute net against maxMagnitude, and the sign only picks the
        // direction; for example plotHeight 238, |net| 300 and maxMagnitude 500 give 142 px.
        int barHeight = (int) scaleValue("" + Math.abs(netValue)); //转换成对应比例下的柱高
        int barTop;

        // Zero takes this branch and produces a zero-height bar at the baseline labelled "--",
        // still registered as a hit area of kind 1.
        if (netValue >= 0) {
            //正数
            barTop = this.zeroY - barHeight;//柱bar 上部分高度
            barPaint.setColor(colorManager.getFundHZLDColor(true));
            Rect rect = new Rect();
            // Bar index i spans slots 2i + 1 to 2i + 2; for example columnWidth 100 and index 2
            // give x from 500 to 600, with the label centred at 550.
            rect.left = (index * 2 + 1) * columnWidth;
            rect.top = barTop;
            rect.right = (index * 2 + 2) * columnWidth;
            rect.bottom = zeroY;
            canvas.drawRect(rect, barPaint);
            if (netValue == 0) {
                canvas.drawText(AmountFormatter.formatAmountLocalized("--"), (float) ((index * 2 + 1.5) * columnWidth), (float) (barTop - labelSpacing * 0.20), valuePaint);
            } else {
                canvas.drawText(AmountFormatter.formatAmountLocalized(netValue + ""), (float) ((index * 2 + 1.5) * columnWidth), (float) (barTop - labelSpacing * 0.20), valuePaint);
            }
            // Kind 1 tells drawTooltip to anchor on the bar's bottom edge, which is the baseline.
            hitAreas.put(rect, new ClickInfo(getInflowText(index), getOutflowText(index), index, 1));
        } else {
            //负数
            barPaint.setColor(colorManager.getFundHZLDColor(false));
            int barBottom = barHeight + zeroY;//柱bar 最底高度
            Rect rect = new Rect();
            rect.left = (index * 2 + 1) * columnWidth;
            rect.top = zeroY;
            rect.right = (index * 2 + 2) * columnWidth;
            rect.bottom = barBottom;
            canvas.drawRect(rect, barPaint);
            // The text baseline sits 0.8 labelSpacing below the bar's bottom, because text rises
            // from its baseline and would otherwise overlap the bar.
            canvas.drawText(AmountFormatter.formatAmountLocalized(netValue + ""), (float) ((index * 2 + 1.5) * columnWidth), (float) ((barBottom + labelSpacing * 0.8)), valuePaint);
            // Kind 2 tells drawTooltip to anchor on the bar's top edge, which is the baseline.
            hitAreas.put(rect, new ClickInfo(getInflowText(index), getOutflowText(index), index, 2));
        }
    }

    /**
     * 绘制Tooltip
     */
    public final void drawTooltip(Canvas canvas) {
        Rect rect = new Rect();
        // The two left bars get the tooltip 3 px to their right; the two right bars get it 3 px to
        // their left.
        if (selectedInfo.getIndex() < 2) { //如果选中的是左边两个柱则Tooltip显示在右侧, 右边两个柱则显示在左侧.
            rect.left = selectedRect.right + 3;
            rect.right = rect.left + tooltipWidth;

            if (selectedInfo.getKind() == 1) { //正数
                // For a positive bar, selectedRect.bottom is the baseline. The tooltip ends 3 px
                // above it when there is room for tooltipHeight, otherwise it starts 3 px below.
                // Example: baseline 162 and height 60 give top 99 and bottom 159.
                if (selectedRect.bottom - 3 >= tooltipHeight) {
                    //显示在上方
                    rect.bottom = selectedRect.bottom - 3;
                    rect.top = rect.bottom - tooltipHeight;
                } else {
                    //显示在下方
                    rect.top = selectedRect.bottom + 3;
                    rect.bottom = rect.top + tooltipHeight;
                }

            } else if (selectedInfo.getKind() == 2) { //负数
                // For a negative bar, selectedRect.top is the baseline. The tooltip starts 3 px
                // below it when the rest of the view fits tooltipHeight, otherwise it ends 3 px
                // above.
                if (viewHeight - selectedRect.top - 3 >= tooltipHeight) {
                    //显示在下方
                    rect.top = selectedRect.top + 3;
                    rect.bottom = rect.top + tooltipHeight;
                } else {
                    //显示在上方
                    rect.bottom = selectedRect.top - 3;
                    rect.top = rect.bottom - tooltipHeight;
                }
            }
        } else {
            // Same vertical rules as above, with the box placed to the left of the bar.
            rect.right = selectedRect.left - 3;
            rect.left = rect.right - tooltipWidth;
            if (selectedInfo.getKind() == 1) { //正数
                if (selectedRect.bottom - 3 >= tooltipHeight) {
                    //显示在上方
                    rect.bottom = selectedRect.bottom - 3;
                    rect.top = rect.bottom - tooltipHeight;
                } else {
                    //显示在下方
                    rect.top = selectedRect.bottom + 3;
                    rect.bottom = rect.top + tooltipHeight;
                }
            } else if (selectedInfo.getKind() == 2) { //负数
                if (viewHeight - selectedRect.top - 3 >= tooltipHeight) {
                    //显示在下方
                    rect.top = selectedRect.top + 3;
                    rect.bottom = rect.top + tooltipHeight;
                } else {
                    //显示在上方
                    rect.bottom = selectedRect.top - 3;
                    rect.top = rect.bottom - tooltipHeight;
                }
            }
        }
        tooltipBackground.setBounds(rect);
        tooltipBackground.draw(canvas);
        // getLegendTitle numbers the classes in input-list order, whereas bar index 0 is the
        // leftmost bar, hence 3 - index.
        String title = getLegendTitle(3 - selectedInfo.getIndex());
        int margin = DensityUtil.dip2px(context, 5f);
        int line_Margin = DensityUtil.dip2px(context, 18f);
        int textHeightToTop = DensityUtil.dip2px(context, 10f);
        // Three rows: the title at 15 dp from the top, inflow at 33 dp and outflow at 51 dp. Each
        // value starts after its measured caption plus 5 px.
        canvas.drawText(title, rect.left + margin, rect.top + margin + textHeightToTop, tooltipTitlePaint);//标题
        canvas.drawText(inflowLabel, rect.left + margin, rect.top + margin + line_Margin + textHeightToTop, tooltipLabelPaint);//流入文字
        float inflowWidth = tooltipLabelPaint.measureText(inflowLabel) + 5;
        canvas.drawText(AmountFormatter.formatAmountLocalized(selectedInfo.getInValue()), rect.left + margin + inflowWidth, rect.top + margin + line_Margin + textHeightToTop, tooltipTitlePaint);//流入值
        canvas.drawText(outflowLabel, rect.left + margin, rect.top + margin + line_Margin * 2 + textHeightToTop, tooltipLabelPaint);//流出文字
        float outflowWidth = tooltipLabelPaint.measureText(outflowLabel) + 5;
        canvas.drawText(AmountFormatter.formatAmountLocalized(selectedInfo.getOutValue()), rect.left + margin + outflowWidth, rect.top + margin + line_Margin * 2 + textHeightToTop, tooltipTitlePaint);//流出值
    }

    /**
     * 比例转换
     */
    public final double scaleValue(String magnitude) {
        // Computes plotHeight × magnitude / maxMagnitude with DensityUtil's string-based mul and
        // div; callers truncate the double to an int pixel length.
        return DensityUtil.div("" + DensityUtil.mul("" + plotHeight, magnitude), "" + maxMagnitude);
    }

    /**
     * 点击/触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        // Hit-testing reads hitAreas as the last draw left it, so a touch after setData but before
        // the redraw finds no bar.
        Iterator i = hitAreas.entrySet().iterator();

        switch (action) {
            // A new touch hides the tooltip and records any bar under the finger in selectedRect,
            // but leaves selectedInfo unchanged.
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
                tooltipVisible = false;
                if (i != null) {
                    while (i.hasNext()) {
                        Map.Entry entity = (Map.Entry) i.next();
                        Rect key = (Rect) entity.getKey();
                        if (key.contains(touchX, touchY)) {
                            selectedRect = key;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
                touchDown = false;
                tooltipVisible = false;
                break;
            // The tooltip only shows when the finger lifts inside a recorded bar; if several
            // entries match, the last one iterated wins.
            case MotionEvent.ACTION_UP:
                touchDown = false;
                tooltipVisible = false;
                if (i != null) {
                    while (i.hasNext()) {
                        Map.Entry entity = (Map.Entry) i.next();
                        Rect key = (Rect) entity.getKey();
                        if (key.contains(touchX, touchY)) {
                            tooltipVisible = true;
                            selectedRect = key;
                            selectedInfo = (ClickInfo) entity.getValue();
                        }
                    }
                    tooltipVisible = tooltipVisible;
                }
                break;
        }

        this.invalidate();
        // Returning true for every event keeps the gesture routed to this view, which is what lets
        // ACTION_UP arrive after ACTION_DOWN.
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // AT_MOST and UNSPECIFIED both cap each side at 100 px, so only an EXACTLY spec gives a
        // larger chart.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                viewWidth = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                viewWidth = Math.min(widthSize, 100);
                break;
            case MeasureSpec.UNSPECIFIED:
                viewWidth = 100;
                break;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                viewHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                viewHeight = Math.min(heightSize, 100);
                break;
            case MeasureSpec.UNSPECIFIED:
                viewHeight = 100;
                break;
        }

        this.setMeasuredDimension(viewWidth, viewHeight);

        // Depends on the measured height, so scaleValue has no plot height before the first
        // measure pass.
        plotHeight = viewHeight - margin * 2 - labelSpacing * 2 - bottomSpacing;//除去上下边距
        // Integer division, so up to eight leftover pixels stay empty at the right edge.
        columnWidth = viewWidth / 9;
    }

    /**
     * 按位置取标签标题
     */
    public final String getLegendTitle(int pos) {
        // Positions 0 to 3 follow the input list order, the reverse of bar index; any other value
        // gives "--".
        String title = "--";
        switch (pos) {
            case 0:
                title = context.getResources().getString(R.string.chaodaodan);
                break;
            case 1:
                title = context.getResources().getString(R.string.jingdadan);
                break;
            case 2:
                title = context.getResources().getString(R.string.jingzhongdan);
                break;
            case 3:
                title = context.getResources().getString(R.string.jingxiaodan);
                break;
        }
        return title;
    }

    /**
     * Returns the raw inflow string for a bar, or "0" before setData. Bar i reads element 3 - i
     * with getter suffix 3 - i, so bar 0 reads getMfin_3 of element 3, the same value smallNet was
     * built from.
     */
    public final String getInflowText(int index) {
        if (inflowData.size() <= 0) {
            return "0";
        }
        switch (3 - index) {
            case 0:
                ResponseStockMoney_cloumn.DataBean.MFINBean s_in = (ResponseStockMoney_cloumn.DataBean.MFINBean) inflowData.get(3 - index);
                return s_in.getMfin_0();
            case 1:
                ResponseStockMoney_cloumn.DataBean.MFINBean m_in = (ResponseStockMoney_cloumn.DataBean.MFINBean) inflowData.get(3 - index);
                return m_in.getMfin_1();
            case 2:
                ResponseStockMoney_cloumn.DataBean.MFINBean b_in = (ResponseStockMoney_cloumn.DataBean.MFINBean) inflowData.get(3 - index);
                return b_in.getMfin_2();
            case 3:
                ResponseStockMoney_cloumn.DataBean.MFINBean l_in = (ResponseStockMoney_cloumn.DataBean.MFINBean) inflowData.get(3 - index);
                return l_in.getMfin_3();
        }
        return "0";
    }

    /**
     * Same mapping as getInflowText, applied to the outflow list and its getMfout_k getters.
     */
    public final String getOutflowText(int index) {
        if (outflowData.size() <= 0) {
            return "0";
        }
        switch (3 - index) {
            case 0:
                ResponseStockMoney_cloumn.DataBean.MFOUTBean s_out = (ResponseStockMoney_cloumn.DataBean.MFOUTBean) outflowData.get(3 - index);
                return s_out.getMfout_0();
            case 1:
                ResponseStockMoney_cloumn.DataBean.MFOUTBean m_out = (ResponseStockMoney_cloumn.DataBean.MFOUTBean) outflowData.get(3 - index);
                return m_out.getMfout_1();
            case 2:
                ResponseStockMoney_cloumn.DataBean.MFOUTBean b_out = (ResponseStockMoney_cloumn.DataBean.MFOUTBean) outflowData.get(3 - index);
                return b_out.getMfout_2();
            case 3:
                ResponseStockMoney_cloumn.DataBean.MFOUTBean l_out = (ResponseStockMoney_cloumn.DataBean.MFOUTBean) outflowData.get(3 - index);
                return l_out.getMfout_3();
        }
        return "0";
    }

    /**
     * Carries a bar hit to the tooltip: the raw inflow and outflow strings, the bar's
     * left-to-right index 0 to 3, and kind 1 for a zero or positive bar or 2 for a negative one.
     * As an inner class, each instance holds a reference to its view.
     */
    public class ClickInfo {
        public String inValue;
        public String outValue;
        public int index;//哪一个柱
        public int kind;//哪一种 正数还是负数

        public ClickInfo(String inValue, String outValue, int index, int kind) {
            this.inValue = inValue;
            this.outValue = outValue;
            this.index = index;
            this.kind = kind;
        }

        /**
         * Used before any bar is tapped; index and kind stay 0 and both strings stay null.
         */
        public ClickInfo() {
        }

        public int getKind() {
            return kind;
        }

        public String getInValue() {
            return inValue;
        }

        public String getOutValue() {
            return outValue;
        }

        public int getIndex() {
            return index;
        }
    }
}
