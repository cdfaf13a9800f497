/*
 * Draws the centre caption for a PercentPie, which feeds it through setDataWithColors to store the
 * list and colours and redraw. The first item's label goes above the centre. Below it goes either
 * the first string given to setPercentTextList or the first item's offset as a percentage. Text
 * colour is taken from ThemeColors on each draw. If the list is null or its first label is the
 * no-data marker, only the hint message is drawn.
 */
package com.velverio.market.view.chart.margin.pietable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;

import java.util.List;

import unnamed.PickerItem;
import unnamed.ThemeColors;

public class PercentLineText extends View {

    public List percentTexts;
    public boolean usePercentText = false;
    public Paint textPaint;
    public Paint fillPaint;
    public List list;
    public List colorList;
    public PercentPie pie;


    public PercentLineText(Context context, AttributeSet attrs) {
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

    public void setData(List list, PercentPie pie) {
        this.list = list;
        this.pie = pie;
        this.invalidate();
    }

    public void setDataWithColors(List list, List colors) {
        this.list = list;
        this.colorList = colors;
        this.invalidate();
    }

    /**
     * This switches to custom text mode, which nothing in this class turns off again. No redraw is
     * requested here.
     */
    public void setPercentTextList( final List<String> textList ) {
        this.usePercentText = true;
        this.percentTexts = textList;
    }

    public List<PickerItem> getList() {
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The colour is reset on every draw because the custom colour set further down would
        // otherwise carry over to the label on the next draw.
        textPaint.setColor(ThemeColors.getTextColor());


        float vHeight = this.getHeight();
        float vWidth = this.getWidth();
        // 计算初始位置
        canvas.translate(vWidth * 0.5F, vHeight * 0.5F);
        float radius = min(vWidth * 0.65F, vHeight * 0.65F) * 0.65F;
        if (list == null || (((PickerItem) list.get(0)).getLabel() != null && ((PickerItem) list.get(0)).getLabel()
                .equals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA))) {
            textPaint.setColor(ThemeColors.getHintTextColor());
            textPaint.setTextSize(0.15F * radius);
            canvas.drawText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA2,
                    -this.textPaint.measureText(LanguageTransferUtils.getInstance(MarketApplication.baseContext)
                            .BASE_LOAD_DATA_NO_DATA2) / 2.0F, -radius * 0.1F, this.textPaint);
            this.textPaint.setTextSize(0.16F * radius);
        } else {

            // This branch reads the pie's first colour, so setData must have supplied the
            // PercentPie.
            fillPaint.setColor(pie.getCurrentColors().get(0));
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setStrokeWidth(radius * 0.015F);
            this.textPaint.setTextSize(0.14F * radius);


            // The offset fraction is scaled to a percent, so 0.1234 becomes about 12.34. It is
            // then passed through the two JNumber formatters and a percent sign is appended.
            String leftPercent = JNumber.keepTwoDecimalReturnStr(((PickerItem) list.get(0)).getOffset() * 100.0F);
            String key = JNumber.keepTwoFloatWithEndFillZero(leftPercent) + "%";


            // When BaseConfig.isEn() is true, the text size is 0.14 * radius instead of 0.16 *
            // radius, and the percentage line below keeps that same size.
            this.textPaint.setTextSize((BaseConfig.isEn() ? 0.14F : 0.16F) * radius);

            String value = ((PickerItem) list.get(0)).getLabel();
            // A null label becomes an empty string so that measureText and drawText still receive
            // a string.
            if (value == null) {
                value = "";
            }
            float valueWidth = textPaint.measureText(value);

            canvas.drawText(value, -valueWidth / 2.0F, -radius * 0.05F, this.textPaint);
            // The item's index is used as a colour int for the percentage, and zero keeps the
            // theme colour.
            int customColor = ((PickerItem) list.get(0)).getIndex();

            if ( usePercentText ) {
                // An empty text list leaves the lower line blank rather than falling back to the
                // percentage.
                if ( !percentTexts.isEmpty() ) {
                    String text = (String) percentTexts.get( 0 );
                    canvas.drawText(text, -textPaint.measureText(text) / 2.0F, radius * 0.15F, this
                            .textPaint);
                }
            } else {
                if (customColor != 0) {
                    this.textPaint.setColor(customColor);
                }
                canvas.drawText(key, -textPaint.measureText(key) / 2.0F, radius * 0.15F, this
                        .textPaint);
            }

        }
    }
}
