/*
 * Draws a ten-cell block chart of trade summaries. The weights in values set each cell's size, and
 * the ten entries in items set each cell's fill, ticker, signed amount and count text.
 * Construction builds the paints, loads theme colors and runs resetValues, which caches group
 * totals and may swap in default weights. Each onDraw first lays out and fills the cells in
 * barRect0..9: a left column of cells 0, 2 and 3, cell 1 at top right, and beneath it a middle
 * column of 4, 6 and 7 beside a right column of 5, 8 and 9. The text passes then read those
 * rectangles. A touch release picks the first stored rectangle containing the point and records
 * its index in selectedIndex.
 */
package com.ixnelia.quotes.ark.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.StringHelper;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.bean.TradeSummaryBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketTabConfig;

/**
 * 成交记录汇总
 */
public class ARKTradeChart extends View {

    /**
     * Measured size in pixels, written by onMeasure and used as the whole drawing area by the bar
     * layout and the border.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * Border color outside night skin; loadColors switches the border to highlightColor when night
     * skin is on.
     */
    public int defaultColor = 0xffffffff;
    public int highlightColor = 0xFF141A26;
    public float barStrokeWidth = 20F;
    /**
     * Cell rectangles, rebuilt on every draw that has exactly ten items. The text passes and
     * selectAt read them, so they stay null until the first such draw.
     */
    public RectF barRect0, barRect1, barRect2, barRect3, barRect4, barRect5, barRect6, barRect7
            , barRect8, barRect9;
    /**
     * borderPaint is drawn last over the cells, barPaint is recolored for each cell, and textPaint
     * changes size and color before each text line.
     */
    public Paint borderPaint, barPaint, textPaint;
    /**
     * Scratch metrics, refreshed after each text-size change; every text offset uses descent minus
     * top, which is the full line height because top is negative.
     */
    public Paint.FontMetrics fontMetrics;

    /**
     * Weights for the ten cells, indexed like items; only these weights, not the item amounts,
     * size the cells. Totals derived from them are cached by computeTotals, so after changing this
     * array call resetValues or computeTotals before the next draw.
     */
    public double[] values = new double[]{100, 100, 100, 100, 70, 50, 50, 40, 40, 30};
    /**
     * Red and green color the text of buy and non-buy entries; the two bar colors fill buy and
     * non-buy cells.
     */
    public int redColor, greenColor, buyBarColor, sellBarColor;
    /**
     * Cached sums: leftTotal = v0+v2+v3, middleTotal = v4+v6+v7, rightTotal = v5+v8+v9,
     * middleAndRightTotal = middle+right, and grandTotal = v1 + middleAndRightTotal, which leaves
     * out the left group. The default weights give 300, 160, 120, 280 and 380.
     */
    public float grandTotal, leftTotal, middleTotal, rightTotal, middleAndRightTotal;
    public double[] defaultValues = new double[]{100, 100, 100, 100, 70, 50, 50, 40, 40, 30};
    /**
     * True after resetValues replaced the weights; drawRightBars then gives cell 4 half of the
     * width to the right of cell 1.
     */
    public boolean needsReset;


    /**
     * Drawing and selection need exactly ten entries; with null or any other size only the border
     * is drawn and taps are ignored.
     */
    public List<TradeSummaryBean.SummaryBean> items = new ArrayList<>();
    /**
     * Index of the last tapped cell; it starts at 1, and a tap outside every cell leaves it
     * unchanged.
     */
    public int selectedIndex = 1;

    public void setOnItemListener(OnItemListener onItemListener) {
    }

    public ARKTradeChart(Context context) {
        super(context);
        // Paints and colors come first, then resetValues computes the totals, so a draw right
        // after construction has every field it reads.
        initPaints();
        resetValues();
    }

    public ARKTradeChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same setup order as the single-argument constructor.
        initPaints();
        resetValues();
    }

    /**
     * 加载自定义颜色
     */
    public final void loadColors() {
        // Colors come from resources. This method writes borderPaint, so it must run after
        // initPaints has created that paint, as initPaints does at its end.
        redColor = ContextCompat.getColor(getContext(), R.color.jyb_base_color_red);
        greenColor = ContextCompat.getColor(getContext(), R.color.jyb_base_color_green);
        sellBarColor = ContextCompat.getColor(getContext(), R.color.color_1A16BA70);
        buyBarColor = ContextCompat.getColor(getContext(), R.color.color_FAECEA);
        // Night skin switches the border to highlightColor and the buy fill to a different
        // resource; the sell fill and the text colors are the same in both skins.
        if (MarketTabConfig.isNightSkin) {
            borderPaint.setColor(highlightColor);
            buyBarColor = ContextCompat.getColor(getContext(), R.color.color_1AF54346);
        } else {
            buyBarColor = ContextCompat.getColor(getContext(), R.color.color_FAECEA);
            borderPaint.setColor(defaultColor);
        }
    }
    /**
     * 计算各分组数值之和
     */
    public final void computeTotals() {
        // Each sum goes through a decimal string into a float, so the cached totals have float
        // precision. With the defaults, left = 100+100+100 = 300.
        leftTotal = Float.parseFloat("" + (values[0] + values[2] + values[3]));
        // With the defaults, middle = 70+50+40 = 160 and right = 50+40+30 = 120.
        middleTotal = Float.parseFloat("" + (values[4] + values[6] + values[7]));
        rightTotal = Float.parseFloat("" + (values[5] + values[8] + values[9]));
        // middleAndRightTotal covers both lower-right groups (280 by default); grandTotal adds
        // cell 1 on top of that (380).
        middleAndRightTotal = Float.parseFloat("" + (middleTotal + rightTotal));
        grandTotal = Float.parseFloat("" + (values[1] + middleAndRightTotal));
    }

    /**
     * 给画笔初始化值
     */
    public final void initPaints() {
        borderPaint = new Paint();
        borderPaint.setColor(defaultColor);
        // The STROKE style centers this 10dp stroke on the view edge, so about half of it lies
        // inside the view and covers the outer rim of the cells.
        borderPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 10));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        barPaint = new Paint();
        barPaint.setStrokeWidth(barStrokeWidth);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // Restores the built-in fallback weights; loadColors runs last because it colors
        // borderPaint.
        defaultValues = new double[]{100, 100, 100, 100, 70, 50, 50, 40, 40, 30};
        loadColors();
    }
    /**
     * 数值比例悬殊时恢复默认数值
     */
    public final void resetValues() {
        // Totals are computed before the check, so they are valid even when no reset follows.
        computeTotals();
        // A negative values[9] skips the check and keeps the weights. Otherwise the weights are
        // replaced when the helper's result for values[0] against values[9] is 10 or more, or 0 or
        // less. Taking that result as the quotient, the defaults give 100/30 ≈ 3.333 and are kept.
        if (values[9] >= 0) {
            float ratio = StringHelper.divideFloat(values[0]+"",values[9]+"",3);
            needsReset = ratio >= 10 || ratio <= 0;
        } else {
            needsReset = false;
        }
        if (needsReset) {
            // One fresh array is assigned to both values and defaultValues, so later writes into
            // values also show in defaultValues. The totals are then recomputed for the new
            // weights.
            values = defaultValues = new double[]{100, 100, 100, 100, 70, 50, 50, 40, 40, 30};
            computeTotals();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Every pass reads items 0 to 9 by index, so cells and text need exactly ten entries. The
        // text passes also read the rectangles set by the two bar passes, so this call order must
        // hold.
        if (items != null && items.size() == 10) {
            drawLeftBars(canvas);
            drawRightBars(canvas);
            drawTopSummaries(canvas);
            drawMiddleSummaries(canvas);
            drawBottomSummaries(canvas);
        }

        // The border is drawn after the cells so its stroke covers their outer edges and gives the
        // chart 10dp rounded corners in the border color.
        canvas.drawRoundRect(new RectF(0, 0, viewWidth, viewHeight), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10), borderPaint);
        canvas.drawRect(new RectF(0, 0, 0, 0), borderPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // calculate view determine view width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST caps the width at 400 px, EXACTLY takes the given size, and UNSPECIFIED falls
        // back to 100 px; for example, an AT_MOST width of 1080 gives 400.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                viewWidth = Math.min(widthSize, 400);
                break;
            case MeasureSpec.EXACTLY:
                viewWidth = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                viewWidth = 100;
                break;
        }
        // calculate view determine view height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The height follows the same three rules as the width.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                viewHeight = Math.min(heightSize, 400);
                break;
            case MeasureSpec.EXACTLY:
                viewHeight = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                viewHeight = 100;
                break;
        }
        // These sizes are also the drawing area, so the cells fill only what was measured here.
        setMeasuredDimension(viewWidth, viewHeight);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a move, the parent is allowed to intercept again, so a scrolling container can take
        // over a drag that begins on the chart.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                // Selection happens on release and uses the rectangles from the last draw.
                selectAt(x, y);
                break;
        }

        return super.onTouchEvent(event);
    }
    /**
     * 绘制左节点
     * */
    public final void drawLeftBars(Canvas canvas){
        // The left column's share of the width is leftTotal / (leftTotal + grandTotal); the
        // defaults give 300/680 ≈ 0.441.
        float percent0 =   StringHelper.divideFloat(""+leftTotal,""+(leftTotal+grandTotal),8);
        float barWidth0 = viewWidth * percent0;
        // Cells 2 and 3 together; leftValue adds cell 0 to give the left column's weight, 200 and
        // 300 with the defaults.
        float midRightValue = Float.parseFloat(""+(values[2]+values[3]));
        float leftValue = Float.parseFloat(""+(values[0]+midRightValue));
        // Weight of cells 2 and 3 against cell 0. Below 0.45, cell 0 takes half the height and
        // cell 2 a quarter. The defaults give 200/100 = 2, so the heights follow the weights.
        float midRightRatio =StringHelper.divideFloat(""+midRightValue,""+values[0],3);
        float diffRatio = Math.abs(StringHelper.divideFloat(""+values[2],""+values[0],3)-StringHelper.divideFloat(""+values[3],""+values[0],3));
        boolean hasLargeDiff = midRightRatio < 0.45;
        // A non-buy entry gets the sell fill and every other entry the buy fill; each cell is
        // colored by the same rule.
        int color0 = !items.get(0).isBuy() ? sellBarColor : buyBarColor;
        barPaint.setColor(color0);
        // In the default case this is viewHeight × 100/300, a third of the height; it is also cell
        // 0's bottom edge.
        float percentage0 = hasLargeDiff ? viewHeight * 0.5f : viewHeight * StringHelper.divideFloat(""+values[0],""+leftValue,8);
        barRect0 = new RectF(0, 0, barWidth0, percentage0);
        canvas.drawRect(barRect0, barPaint);
        // Cell 1 runs from 2dp right of cell 0 to the right edge. Its height share is v1 / (v1 +
        // middleAndRightTotal), 100/380 ≈ 0.263 for the defaults.
        float percent1 =StringHelper.divideFloat(""+values[1],""+(middleAndRightTotal+values[1]),8);
        float barHeight1 = viewHeight * percent1;
        float rectLeft1 = barRect0.right + DensityUtil.dip2px(getContext(), 2);
        int color1 = !items.get(1).isBuy() ? sellBarColor : buyBarColor;
        barPaint.setColor(color1);
        barRect1 = new RectF(rectLeft1, 0, viewWidth, barHeight1);
        canvas.drawRect(barRect1, barPaint);

        float percent2 = StringHelper.divideFloat(""+values[2],""+leftValue,8);
        // This is cell 2's own height. The rectangle ends at percentage0 plus this value, a
        // running total, while its top moves 2dp down, so the gap comes out of cell 2.
        float barHeight2 = midRightRatio < 0.45 ? percentage0 * 0.5f : viewHeight * percent2;
        float bar2Top = barRect0.bottom + DensityUtil.dip2px(getContext(), 2);
        int color2 = !items.get(2).isBuy() ? sellBarColor : buyBarColor;
        barPaint.setColor(color2);
        barRect2 = new RectF(0, bar2Top, barWidth0, barHeight2+percentage0);
        canvas.drawRect(barRect2, barPaint);

        // Cell 3 takes whatever height remains, down to 2 px above the bottom.
        float barHeight3 = viewHeight - 2;
        float bar3Top = barRect2.bottom + DensityUtil.dip2px(getContext(), 2);
        int color3 = !items.get(3).isBuy() ? sellBarColor : buyBarColor;
        barPaint.setColor(color3);
        barRect3 = new RectF(0, bar3Top, barWidth0, barHeight3);
        canvas.drawRoundRect(barRect3, 0, 0, barPaint);
    }

    /**
     * 绘制右节点
     * */
    public final void drawRightBars(Canvas canvas){
        // The middle column's share of the width right of cell 1's left edge is middleTotal /
        // middleAndRightTotal, forced to 0.5 outside 0.4 to 0.57. The defaults give 160/280 ≈
        // 0.571, just over 0.57, so 0.5 is used.
        float percent4 = StringHelper.divideFloat(""+middleTotal,""+middleAndRightTotal,8);
        if (percent4 < 0.4f || percent4 > 0.57) {
            percent4 = 0.5f;
        }

        // The width is measured from cell 1's left edge, so the middle and right columns together
        // line up under cell 1.
        float barWidth4 = (viewWidth - barRect1.left) * percent4;
        // Middle-column heights are shares of middleTotal. If cells 4 and 6 together exceed 0.7,
        // or cell 4 lies outside 0.3 to 0.57, cell 4 gets 0.45 and cells 6 and 7 get 0.27 each.
        // The defaults give 70/160 + 50/160 = 0.75, so the fixed shares apply.
        float percent4Top =StringHelper.divideFloat(""+values[4],""+middleTotal,8);
        float percent6Top =StringHelper.divideFloat(""+values[6],""+middleTotal,8);
        boolean needsReset67 = false;
        if (percent4Top + percent6Top > 0.7f) {
            percent4Top = 0.45f;
            needsReset67 = true;
        }
        if (percent4Top < 0.3f || percent4Top > 0.57) {
            percent4Top = 0.45f;
            needsReset67 = true;
        }

        // Heights are fractions of the space below cell 1 and are measured from cell 1's bottom;
        // each 2dp top gap comes out of its cell rather than being added.
        float barHeight4 = (viewHeight - barRect1.bottom) * percent4Top;
        // When resetValues swapped in the defaults, cell 4 is held at half width whatever percent4
        // came to.
        if (needsReset) {
            barWidth4 = (viewWidth - barRect1.left) * 0.5f;
        }

        int color4 = !items.get(4).isBuy() ? sellBarColor : buyBarColor;
        barPaint.setColor(color4);
        barRect4 = new RectF(barRect1.left, barRect1.bottom + DensityUtil.dip2px(getContext(), 2), barRect1.left + barWidth4, barRect1.bottom + barHeight4);
        canvas.drawRect(barRect4, barPaint);

        // The right column fills from cell 4's right edge to the view edge, less its 2dp left gap.
        float barWidth5 = viewWidth - barRect4.right;
        // The right column is clamped the same way against rightTotal. If cells 5 and 8 together
        // exceed 0.7, cells 5, 8 and 9 each get 0.33. If cell 5 alone lies outside 0.3 to 0.57,
        // cell 5 gets 0.45 and cells 8 and 9 get 0.33. The defaults give 50/120 + 40/120 = 0.75,
        // so all three get 0.33.
        float percent5 =StringHelper.divideFloat(""+values[5],""+rightTotal,8);
        float percent8Top =StringHelper.divideFloat(""+values[8],""+rightTotal,8);
        boolean needsReset589 = false;
        if (percent5 + percent8Top > 0.7f) {
            percent5 = 0.33f;
            needsReset589 = true;
        }
        if (percent5 < 0.3f || percent5 > 0.57) {
            percent5 = 0.45f;
            needsReset589 = true;
        }

        float barHeight5 = (viewHeight - barRect1.bottom) * percent5;
        int color5 = !items.get(5).isBuy() ? sellBarColor : buyBarColor;
        barPaint.setColor(color5);
        // Cell 5 takes cell 4's top, so both columns start on the same line.
        barRect5 = new RectF(barRect4.right + DensityUtil.dip2px(getContext(), 2), barRect4.top + 0, barRect4.right + barWidth5, barRect1.bottom + barHeight5 + 0);
        canvas.drawRect(barRect5, barPaint);

        // Without the flag the three shares are v4, v6 and v7 over middleTotal, which sum to 1, so
        // the column reaches the bottom. With it, 0.45 + 0.27 + 0.27 = 0.99 leaves 1% of the space
        // empty.
        if (needsReset67) {
            percent6Top = 0.27f;
        }

        float barHeight6Top = (viewHeight - barRect1.bottom) * percent6Top;
        int color6 = !items.get(6).isBuy() ? sellBarColor : buyBarColor;
        barPaint.setColor(color6);
        // Cell 6 stacks under cell 4 with the same left and right edges; cell 7 stacks under cell
        // 6 the same way.
        barRect6 = new RectF(barRect4.left, barRect4.bottom + DensityUtil.dip2px(getContext(), 2), barRect4.right + 0, barRect4.bottom + barHeight6Top);
        canvas.drawRect(barRect6, barPaint);

        float percent7Top =StringHelper.divideFloat(""+values[7],""+middleTotal,8);
        if (needsReset67) {
            percent7Top = 0.27f;
        }

        float barHeight7Top = (viewHeight - barRect1.bottom) * percent7Top;
        int color7 = !items.get(7).isBuy() ? sellBarColor : buyBarColor;
        barPaint.setColor(color7);
        barRect7 = new RectF(barRect4.left + 0, barRect6.bottom + DensityUtil.dip2px(getContext(), 2), barRect6.right, barRect6.bottom + barHeight7Top);
        canvas.drawRect(barRect7, barPaint);

        if (needsReset589) {
            percent8Top = 0.33f;
        }

        float barHeight8Top = (viewHeight - barRect1.bottom) * percent8Top;
        int color8 = !items.get(8).isBuy() ? sellBarColor : buyBarColor;
        barPaint.setColor(color8);
        // Cells 8 and 9 stack under cell 5 the same way, sharing its edges.
        barRect8 = new RectF(barRect5.left + 0, barRect5.bottom + DensityUtil.dip2px(getContext(), 2), barRect5.right + 0, barRect5.bottom + barHeight8Top);
        canvas.drawRect(barRect8, barPaint);

        float percent9Top =StringHelper.divideFloat(""+values[9],""+rightTotal,8);
        if (needsReset589) {
            percent9Top = 0.33f;
        }

        float barHeight9Top = (viewHeight - barRect1.bottom) * percent9Top;
        int color9 = !items.get(9).isBuy() ? sellBarColor : buyBarColor;
        barPaint.setColor(color9);
        barRect9 = new RectF(barRect8.left + 0, barRect8.bottom + DensityUtil.dip2px(getContext(), 2), barRect8.right + 0, barRect8.bottom + barHeight9Top + 0);
        canvas.drawRect(barRect9, barPaint);
    }
    /**
     * 绘制上部分节点文字
     * */
    public final void drawTopSummaries(Canvas canvas){
        // Text for cells 0 to 3: a ticker near the top, a signed amount near the bottom, and a
        // count line above the amount. Buy entries use red text and all others green.
        boolean isBuy0 = items.get(0).isBuy();
        int color0 = isBuy0 ? redColor : greenColor;
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 16));
        textPaint.setColor(color0);
        fontMetrics = textPaint.getFontMetrics();
        // The baseline sits one full line height plus 10 px below the cell top, so the whole
        // ticker clears the top edge.
        int ox0 = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 10;
        String name = items.get(0).getTicker();
        // Text in the left column is inset 35 px from the cell's left edge; the other columns use
        // 15 px.
        canvas.drawText(name, barRect0.left + 35, barRect0.top + ox0, textPaint);


        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 11));
        // The sign comes from the buy flag, not from the amount, and is placed before the amount
        // as formatted by ReportBase.
        String value = isBuy0 ? "+" : "-";
        value =  value+ReportBase.warrantCbbcFormatBigNum(items.get(0).getValue()+"",false,"",getContext());

        // The amount's baseline is 15 px above the cell bottom.
        canvas.drawText(value, barRect0.left + 35, barRect0.bottom - 15, textPaint);
        fontMetrics = textPaint.getFontMetrics();
        // These metrics are taken at the 11dp amount size before the switch back to 16dp, so the
        // count line's baseline sits one amount line plus 10dp above the bottom.
        int ox0value = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + DensityUtil.dip2px(getContext(), 10);
        int resString0 = isBuy0 ? R.string.mairuxshou : R.string.maichuxshou;

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 16));
        // getTimes must hold an integer string, or Integer.parseInt throws NumberFormatException.
        // The number fills the buy or sell format string.
        String value0Text = getContext().getResources().getString(resString0, Integer.parseInt(items.get(0).getTimes()));
        canvas.drawText(value0Text, barRect0.left + 35, barRect0.bottom - ox0value, textPaint);

        boolean isBuy1 = items.get(1).isBuy();
        int color1 = isBuy1 ? redColor : greenColor;
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 16));
        textPaint.setColor(color1);
        fontMetrics = textPaint.getFontMetrics();
        int ox1 = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 10;
        String name1 = items.get(1).getTicker();
        canvas.drawText(name1, barRect1.left + 15, barRect1.top + ox1, textPaint);


        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 11));
        String value1 = isBuy1 ? "+" : "-";
        value1 = value1+ ReportBase.warrantCbbcFormatBigNum(items.get(1).getValue()+"",false,"",getContext());

        canvas.drawText(value1, barRect1.left + 15, barRect1.bottom - 15, textPaint);

        fontMetrics = textPaint.getFontMetrics();
        // For cell 1 the count line sits one amount line plus 6dp above the bottom, drawn at 13dp.
        int ox1value = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + DensityUtil.dip2px(getContext(), 6);
        int resString1 = isBuy1 ? R.string.mairuxshou : R.string.maichuxshou;

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 13));
        String value1Text = getContext().getResources().getString(resString1, Integer.parseInt(items.get(1).getTimes()));
        canvas.drawText(value1Text, barRect1.left + 15, barRect1.bottom - ox1value, textPaint);


        boolean isBuy2 = items.get(2).isBuy();
        int color2 = isBuy2 ? redColor : greenColor;
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 16));
        textPaint.setColor(color2);
        fontMetrics = textPaint.getFontMetrics();
        // Cells 2 and 3 use the line height without the extra 10 px.
        int ox2 = (int) Math.ceil(fontMetrics.descent - fontMetrics.top);
        String name2 = items.get(2).getTicker();
        canvas.drawText(name2, barRect2.left + 35, barRect2.top + ox2, textPaint);


        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 11));
        String value2 =isBuy2 ? "+" : "-";
        value2 = value2+ReportBase.warrantCbbcFormatBigNum(items.get(2).getValue()+"",false,"",getContext());
        canvas.drawText(value2, barRect2.left + 35, barRect2.bottom - 15, textPaint);

        fontMetrics = textPaint.getFontMetrics();
        int ox2value = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + DensityUtil.dip2px(getContext(), 8);
        int resString2 = isBuy2 ? R.string.mairuxshou : R.string.maichuxshou;

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 14));
        String value2Text = getContext().getResources().getString(resString2, Integer.parseInt(items.get(2).getTimes()));
        canvas.drawText(value2Text, barRect2.left + 35, barRect2.bottom - ox2value, textPaint);


        boolean isBuy3 = items.get(3).isBuy();
        int color3 = isBuy3 ? redColor : greenColor;
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 16));
        textPaint.setColor(color3);
        fontMetrics = textPaint.getFontMetrics();
        int ox3 = (int) Math.ceil(fontMetrics.descent - fontMetrics.top);
        String name3 = items.get(3).getTicker();
        canvas.drawText(name3, barRect3.left + 35, barRect3.top + ox3, textPaint);


        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 11));
        String value3 = isBuy3 ? "+" : "-";
        value3 = value3+ReportBase.warrantCbbcFormatBigNum(items.get(3).getValue()+"",false,"",getContext());
        // Cell 3's amount is 25 px above the bottom rather than 15.
        canvas.drawText(value3, barRect3.left + 35, barRect3.bottom - 25, textPaint);

        fontMetrics = textPaint.getFontMetrics();
        int ox3value = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + DensityUtil.dip2px(getContext(), 10);
        int resString3 = isBuy3 ? R.string.mairuxshou : R.string.maichuxshou;

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 14));
        String value3Text = getContext().getResources().getString(resString3, Integer.parseInt(items.get(3).getTimes()));
        canvas.drawText(value3Text, barRect3.left + 35, barRect3.bottom - ox3value, textPaint);
    }
    /**
     * 绘制左节点文字
     * */
    public final void drawMiddleSummaries(Canvas canvas){
        // Text for cells 4, 6 and 7 uses smaller sizes: 13dp ticker, 11dp amount and 10dp count.
        boolean isBuy4 = items.get(4).isBuy();
        int color4 = isBuy4 ? redColor : greenColor;
        textPaint.setColor(color4);
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 13));
        fontMetrics = textPaint.getFontMetrics();
        int ox4 = (int) Math.ceil(fontMetrics.descent - fontMetrics.top);
        String name4 = items.get(4).getTicker();
        canvas.drawText(name4, barRect4.left + 15, barRect4.top + ox4, textPaint);

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 11));
        String value4 = isBuy4 ? "+" : "-";
        value4 = value4+ReportBase.warrantCbbcFormatBigNum(items.get(4).getValue()+"",false,"",getContext());
        canvas.drawText(value4, barRect4.left + 15, barRect4.bottom - 15, textPaint);

        fontMetrics = textPaint.getFontMetrics();
        int ox4value = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + DensityUtil.dip2px(getContext(), 8);
        int resString4 = isBuy4 ? R.string.mairuxshou : R.string.maichuxshou;

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 10));
        String value4Text = getContext().getResources().getString(resString4, Integer.parseInt(items.get(4).getTimes()));
        canvas.drawText(value4Text, barRect4.left + 15, barRect4.bottom - ox4value, textPaint);


        boolean isBuy6 = items.get(6).isBuy();
        int color6 = isBuy6 ? redColor : greenColor;
        textPaint.setColor(color6);
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 13));
        fontMetrics = textPaint.getFontMetrics();
        int ox6 = (int) Math.ceil(fontMetrics.descent - fontMetrics.top);
        String name6 = items.get(6).getTicker();
        canvas.drawText(name6, barRect6.left + 15, barRect6.top + ox6, textPaint);

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 11));
        String value6 = isBuy6 ? "+" : "-";
        value6 = value6+ReportBase.warrantCbbcFormatBigNum(items.get(6).getValue()+"",false,"",getContext());
        canvas.drawText(value6, barRect6.left + 15, barRect6.bottom - 15, textPaint);

        fontMetrics = textPaint.getFontMetrics();
        int ox6value = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + DensityUtil.dip2px(getContext(), 8);
        int resString6 = isBuy6 ? R.string.mairuxshou : R.string.maichuxshou;

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 10));
        String value6Text = getContext().getResources().getString(resString6, Integer.parseInt(items.get(6).getTimes()));
        canvas.drawText(value6Text, barRect6.left + 15, barRect6.bottom - ox6value, textPaint);

        boolean isBuy7 = items.get(7).isBuy();
        int color7 = isBuy7 ? redColor : greenColor;
        textPaint.setColor(color7);
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 13));
        fontMetrics = textPaint.getFontMetrics();
        int ox7 = (int) Math.ceil(fontMetrics.descent - fontMetrics.top);
        String name7 = items.get(7).getTicker();
        canvas.drawText(name7, barRect7.left + 15, barRect7.top + ox7, textPaint);

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 11));
        String value7 = isBuy7 ? "+" : "-";
        value7 = value7+ReportBase.warrantCbbcFormatBigNum(items.get(7).getValue()+"",false,"",getContext());
        // Cell 7's amount is 25 px above the bottom, and its count line is one line plus 10dp up.
        canvas.drawText(value7, barRect7.left + 15, barRect7.bottom - 25, textPaint);

        fontMetrics = textPaint.getFontMetrics();
        int ox7value = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + DensityUtil.dip2px(getContext(), 10);
        int resString7 = isBuy7 ? R.string.mairuxshou : R.string.maichuxshou;

        // No size is set here, so cell 7's count line keeps the 11dp amount size.
        String value7Text = getContext().getResources().getString(resString7, Integer.parseInt(items.get(7).getTimes()));
        canvas.drawText(value7Text, barRect7.left + 15, barRect7.bottom - ox7value, textPaint);
    }
    /**
     * 绘制右节点文字
     * */
    public final void drawBottomSummaries(Canvas canvas){
        // Text for cells 5, 8 and 9; cell 5's amount uses 10dp rather than 11dp.
        boolean isBuy5 = items.get(5).isBuy();
        int color5 = isBuy5 ? redColor : greenColor;
        textPaint.setColor(color5);
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 13));
        fontMetrics = textPaint.getFontMetrics();
        int ox5 = (int) Math.ceil(fontMetrics.descent - fontMetrics.top);
        String name5 = items.get(5).getTicker();
        canvas.drawText(name5, barRect5.left + 15, barRect5.top + ox5, textPaint);

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 10));
        String value5 = isBuy5 ? "+" : "-";
        value5 = value5+ReportBase.warrantCbbcFormatBigNum(items.get(5).getValue()+"",false,"",getContext());
        canvas.drawText(value5, barRect5.left + 15, barRect5.bottom - 15, textPaint);

        fontMetrics = textPaint.getFontMetrics();
        int ox5value = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + DensityUtil.dip2px(getContext(), 8);
        int resString5 = isBuy5 ? R.string.mairuxshou : R.string.maichuxshou;

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 10));
        String value5Text = getContext().getResources().getString(resString5, Integer.parseInt(items.get(5).getTimes()));
        canvas.drawText(value5Text, barRect5.left + 15, barRect5.bottom - ox5value, textPaint);


        boolean isBuy8 = items.get(8).isBuy();
        int color8 = isBuy8 ? redColor : greenColor;
        textPaint.setColor(color8);
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 13));
        fontMetrics = textPaint.getFontMetrics();
        int ox8 = (int) Math.ceil(fontMetrics.descent - fontMetrics.top);
        String name8 = items.get(8).getTicker();
        canvas.drawText(name8, barRect8.left + 15, barRect8.top + ox8, textPaint);

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 11));
        String value8 = isBuy8 ? "+" : "-";
        value8 = value8+ReportBase.warrantCbbcFormatBigNum(items.get(8).getValue()+"",false,"",getContext());
        canvas.drawText(value8, barRect8.left + 15, barRect8.bottom - 15, textPaint);

        fontMetrics = textPaint.getFontMetrics();
        int ox8value = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + DensityUtil.dip2px(getContext(), 8);
        int resString8 = isBuy8 ? R.string.mairuxshou : R.string.maichuxshou;

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 10));
        String value8Text = getContext().getResources().getString(resString8, Integer.parseInt(items.get(8).getTimes()));
        canvas.drawText(value8Text, barRect8.left + 15, barRect8.bottom - ox8value, textPaint);


        boolean isBuy9 = items.get(9).isBuy();
        int color9 = isBuy9 ? redColor : greenColor;
        textPaint.setColor(color9);
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 13));
        fontMetrics = textPaint.getFontMetrics();
        int ox9 = (int) Math.ceil(fontMetrics.descent - fontMetrics.top);
        String name9 = items.get(9).getTicker();
        canvas.drawText(name9, barRect9.left + 15, barRect9.top + ox9, textPaint);

        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 11));
        String value9 = isBuy9 ? "+" : "-";
        value9 = value9+ReportBase.warrantCbbcFormatBigNum(items.get(9).getValue()+"",false,"",getContext());
        // Cell 9, like cell 7, puts its amount 25 px up and its count line one line plus 10dp up.
        canvas.drawText(value9, barRect9.left + 15, barRect9.bottom - 25, textPaint);

        fontMetrics = textPaint.getFontMetrics();
        int ox9value = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + DensityUtil.dip2px(getContext(), 10);
        int resString9 = isBuy9 ? R.string.mairuxshou : R.string.maichuxshou;

        // No size is set here, so cell 9's count line also keeps the 11dp amount size.
        String value9Text = getContext().getResources().getString(resString9, Integer.parseInt(items.get(9).getTimes()));
        canvas.drawText(value9Text, barRect9.left + 15, barRect9.bottom - ox9value, textPaint);
    }

    /**
     * 根据坐标点来判断选中某个节点
     * @param x 坐标点
     * @param y 坐标点
     */
    public final void selectAt(float x, float y){
        // With any count other than ten, no rectangles were drawn, so the point is ignored.
        if (items != null && items.size() == 10){

        // Rectangles are checked in index order and the first hit wins. They come from the last
        // draw, so a tap maps to the layout shown then. A point inside no cell, such as one in a
        // 2dp gap, leaves selectedIndex unchanged.
        if (barRect0.contains(x,y)){
            selectedIndex = 0;
        }
        else if (barRect1.contains(x,y)){
            selectedIndex = 1;
        }else if (barRect2.contains(x,y)){
            selectedIndex = 2;
        }else if (barRect3.contains(x,y)){
            selectedIndex = 3;
        }else if (barRect4.contains(x,y)){
            selectedIndex = 4;
        }else if (barRect5.contains(x,y)){
            selectedIndex = 5;
        }else if (barRect6.contains(x,y)){
            selectedIndex = 6;
        }else if (barRect7.contains(x,y)){
            selectedIndex = 7;
        }else if (barRect8.contains(x,y)){
            selectedIndex = 8;
        }else if (barRect9.contains(x,y)){
            selectedIndex = 9;
        }

        }
    }


    public interface OnItemListener {
    }

}
