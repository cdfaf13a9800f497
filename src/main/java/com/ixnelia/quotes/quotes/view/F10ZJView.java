/*
 * Draws a square, circular money-flow chart. onMeasure fixes the side length and lays out three
 * rectangles that onDraw depends on. onDraw passes every item in the public list to drawItem, then
 * paints a white disc at the center and, when the list is not empty, a centered text label over
 * it. Callers fill items and invalidate to redraw.
 */
package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;

import java.util.ArrayList;

import unnamed.UnimplementedTypeCheck;

/**
 * F10 资金流向圆形视图
 */
public class F10ZJView extends View {
    /**
     * Drawn in list order, so later items paint over earlier ones; the center disc and label
     * always paint over all of them.
     */
    public ArrayList<Item> items = new ArrayList<Item>();
    public Paint circlePaint, textPaint;
    public int measuredWidth, measuredHeight;
    /**
     * circleRect is the whole square, textRect its middle third, and innerRect textRect pulled in
     * on each side; all three are recomputed on each measure pass.
     */
    public RectF circleRect, textRect, innerRect;

    public F10ZJView(Context context) {
        super(context);
        initPaints();
    }

    public F10ZJView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xff333333);
        textPaint.setTextSize(28f);

        //这些变量 在onMeasure中赋值
        circleRect = new RectF();
        textRect = new RectF();
        innerRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Item item : items) {
            UnimplementedTypeCheck.check(item);
            drawItem(canvas, item);
        }
        // The white disc is painted after the items so it covers their center; its radius is
        // measuredHeight / 10 in integer math, so 20px for a 200px view.
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.FILL);
        //白色圆心
        canvas.drawCircle(circleRect.centerX(), circleRect.centerY(), measuredHeight / 10, circlePaint);
        //画字
        circlePaint.setColor(0xff333333);
        // circlePaint also carries the label's size and alignment; these settings persist into the
        // next draw, where the disc is drawn with FILL and the text settings have no effect on it.
        circlePaint.setTextSize(DensityUtil.dp2px(this.getContext(), 15f));
        circlePaint.setTextAlign(Paint.Align.CENTER);
        if (items.size() > 0) {
            float x = circleRect.centerX();
            // ascent is negative and descent positive, so subtracting half their sum puts the
            // text's visual middle on the center; ascent -14 and descent 4 give y = centerY + 5.
            float y = circleRect.centerY() - (circlePaint.ascent() + circlePaint.descent()) / 2;
            canvas.drawText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).TAB_MONEY_FLOW, x, y, circlePaint);
        }
    }

    public final void drawItem(Canvas canvas, Item item) {
        throw null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size the superclass records here is replaced by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
              /* 设置宽度 */
        int specModeW = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeW = MeasureSpec.getSize(widthMeasureSpec);
        // 200px is used when the parent gives no limit, and as the cap under AT_MOST; EXACTLY
        // keeps the given size.
        int defaultW = 200;
        switch (specModeW) {
            case MeasureSpec.UNSPECIFIED:// 如果没有指定大小，就设置为默认大小
                measuredWidth = defaultW;
                break;

            case MeasureSpec.AT_MOST:// 如果测量模式是最大取值为size
                measuredWidth = Math.min(specSizeW, defaultW);
                break;

            case MeasureSpec.EXACTLY:// 如果是固定的大小，那就不要去改变它
                measuredWidth = specSizeW;
                break;
        }
              /* 设置高度 */
        int specModeH = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeH = MeasureSpec.getSize(heightMeasureSpec);
        // 高度跟宽度处理方式一样
        int defaultH = 200;
        switch (specModeH) {
            case MeasureSpec.UNSPECIFIED:
                measuredHeight = defaultH;
                break;

            case MeasureSpec.AT_MOST:
                measuredHeight = Math.min(defaultH, specSizeH);
                break;

            case MeasureSpec.EXACTLY:
                measuredHeight = specSizeH;
                break;
        }
        // Both sides become the smaller measured value, so the view is always square: 300 by 200
        // becomes 200 by 200.
        measuredWidth = Math.min(measuredWidth, measuredHeight);
        measuredHeight = Math.min(measuredWidth, measuredHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);

        circleRect.set(0, 0, measuredWidth, measuredHeight);
        // With a 200px side, 200 / 3 = 66, giving textRect 66..134 on both axes.
        textRect.set(measuredWidth / 3, measuredHeight / 3, measuredWidth - measuredWidth / 3, measuredHeight - measuredHeight / 3);
        // off = 200 / 25 = 8, so innerRect spans 74..126.
        int off = measuredHeight / 25;
        innerRect.set(textRect.left + off, textRect.top + off, textRect.right - off, textRect.bottom - off);
    }

    /**
     * Non-static, so any subclass needs an enclosing F10ZJView instance.
     */
    public abstract class Item {

    }
}
