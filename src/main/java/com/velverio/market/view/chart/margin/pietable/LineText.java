/*
 * Draws the centre caption of a pie chart, with all coordinates taken from the view's middle after
 * the canvas is translated there. setData stores the item list and its Pie and asks for a redraw,
 * and onDraw reads only the first item. If there is no list, or that item carries the no-data
 * label, it draws the localized no-data message and an emoticon. Otherwise it draws the item's
 * label above the centre and its velocity as a percentage below.
 */
package com.velverio.market.view.chart.margin.pietable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;

import java.math.BigDecimal;
import java.util.List;

import unnamed.NumberFormatUtils;
import unnamed.PickerItem;

public class LineText extends View {
    // 文字画笔
    public Paint textPaint;
    public Paint fillPaint;
    public List list;
    public Pie pie;

    public LineText(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT);
    }

    public float min(float a, float b) {
        return a <= b ? a : b;
    }

    public void setData(List list, Pie pie) {
        this.list = list;
        this.pie = pie;
        this.invalidate();
    }

    public List<PickerItem> getList() {
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            textPaint.setColor(Color.LTGRAY);
        } else {
            textPaint.setColor(Color.rgb(51, 51, 51));
        }
        float vHeight = this.getHeight();
        float vWidth = this.getWidth();
        // 计算初始位置
        canvas.translate(vWidth * 0.5F, vHeight * 0.5F);
        // This uses the same radius rule as the pie, so the text scales with the chart. A 400 by
        // 300 view gives min(260, 195) * 0.65 = 126.75.
        float radius = min(vWidth * 0.65F, vHeight * 0.65F) * 0.65F;
        // A null list, or a first item whose label equals the no-data marker, selects the
        // placeholder. The null check on the label keeps equals from being called on null.
        if (list == null || (((PickerItem) list.get(0)).getLabel() != null && ((PickerItem) list.get(0)).getLabel()
                .equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA))) {
            textPaint.setColor(Color.rgb(102, 102, 102));
            textPaint.setTextSize(0.15F * radius);
            // Subtracting half the measured width centres the text on x = 0. The negative y puts
            // this baseline just above the centre, and the emoticon goes below it.
            canvas.drawText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA2, -this.textPaint.measureText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA2) / 2.0F, -radius * 0.1F, this.textPaint);
            this.textPaint.setTextSize(0.16F * radius);
            canvas.drawText("(⊙o⊙)", -this.textPaint.measureText("(⊙o⊙)") / 2.0F, radius * 0.15F, this.textPaint);
        } else {

            fillPaint.setColor(pie.getColorsUse().get(0).intValue());
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setStrokeWidth(radius * 0.015F);
            this.textPaint.setTextSize(0.14F * radius);


            String leftPercent = String.valueOf(((PickerItem) list.get(0)).getOffset() * 100.0F);
            BigDecimal b = new BigDecimal(leftPercent);
            float percentFl = b.floatValue();
            String key = String.valueOf(JNumber.keepTwoDecimal(percentFl)) + "%";


            textPaint.measureText(key);


            String value = ((PickerItem) list.get(0)).getLabel();
            float valueWidth = textPaint.measureText(value);

            float textSizeX = 1.0F;

            // 标签过长时缩小字号
            if (valueWidth > radius) {
                textSizeX = radius / valueWidth * 0.7F;
            }

            this.textPaint.setTextSize(0.16F * radius * textSizeX);
            canvas.drawText(value, -this.textPaint.measureText(value) / 2.0F, -radius * 0.05F, this.textPaint);
            NumberFormatUtils.formatOneDecimal(new BigDecimal(String.valueOf(((PickerItem) list.get(0))
                    .getValue())));
            // The size is reset without the shrink factor, so only the label is scaled down and
            // the percentage line is not.
            this.textPaint.setTextSize(0.16F * radius);
            String formatPercent = JNumber.keepTDecimal(((PickerItem) list.get(0)).getVelocity()) + "%";
            canvas.drawText(formatPercent, -this.textPaint.measureText(formatPercent) / 2.0F, radius * 0.15F, this
                    .textPaint);


        }
    }

    /**
     * Unlike setData, this does not invalidate, so the new list shows only on the next redraw.
     */
    public void setList(List<PickerItem> list) {
        this.list = list;
    }
}
