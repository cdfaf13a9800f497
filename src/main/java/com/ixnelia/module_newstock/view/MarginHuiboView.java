/*
 * Draws a bar chart of ratio buckets and reports taps on bars. setChartData copies the items,
 * takes their largest value as the top of the scale, keeps the response whose list supplies the
 * bar labels, and picks the highlighted bucket through getRateIndex. onMeasure works out the
 * drawing height and the bar and slot widths. onDraw draws the baseline, then the bars, recording
 * each bar's Rect in rectMap, then the x labels. onTouchEvent checks rectMap when the finger
 * lifts, stores the tapped index and tells the TouchCallBack.
 */
package com.ixnelia.module_newstock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.R;
import com.velverio.market.service.newstockService.response.ResponseCallBackRatioList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.MarketTabConfig;

public class MarginHuiboView extends View {
    public Context context;
    public boolean touched;
    public int height;
    public int width;
    public int bottom_padding;
    public int top_padding;
    public int label_margin;
    public Paint yTextPaint;
    public Paint xTextPaint;
    public Paint linePaint;
    public Paint barPaint;
    public Paint titlePaint;

    public Paint subLabelPaint;
    /**
     * Largest item value, in data units; calcScale maps this value to height_draw pixels.
     */
    public double maxValue = 0;

    /**
     * Rect compares by its coordinates, so a bar redrawn in the same place replaces its earlier
     * entry. The map is cleared before each draw.
     */
    public HashMap<Rect, ChartItem> rectMap = new HashMap<>();

    public List<ResponseCallBackRatioList.CallBaceRatioBean> itemList = new ArrayList<>();
    public List<ResponseCallBackRatioList.CallBaceRatioBean> extraList = new ArrayList<>();
    public List<ChartItem> dataList = new ArrayList<>();

    /**
     * Pixel height that a bar of value maxValue reaches.
     */
    public int height_draw;
    /**
     * Bar thickness, a twenty-third of the view width; for example 230 px gives 10 px.
     */
    public int width_bar;
    // width of one item's slot along the x axis
    public int width_bar_padding;

    public TouchCallBack touchCallBack;

    /**
     * Index of the tapped bar, or -1 when none is selected; it is reset to -1 for each new data
     * set.
     */
    public int selected = -1;
    /**
     * Index of the bucket holding the subscribed or forecast rate; that bar is drawn in
     * upPointColor.
     */
    public int subscribe = 0;
    /**
     * Only read when drawType is 3, where it sets the baseline height.
     */
    public double poiVal;

    /**
     * Chooses the baseline position in drawBaseline; setChartData always sets it to 1.
     */
    public int drawType;
    // y position of the baseline the bars start from
    public int initVal;

    public int pointColor, noupPointColor, upPointColor;

    public ResponseCallBackRatioList callBackRatioList;
    public String rateRecommend;


    /**
     * Finds the bucket containing rateRecommend and stores its index in subscribe. If nothing
     * matches, subscribe keeps its previous value, which setChartData resets to 0.
     */
    public void getRateIndex() {
        if (TextUtils.isEmpty(rateRecommend))
            return;

        if (callBackRatioList == null || callBackRatioList.getData() == null || callBackRatioList.getData().getList() == null || callBackRatioList.getData().getList().size() <= 0)
            return;
        float rate_r = JNumber.getFloat(rateRecommend);
        for (int i = 0; i < callBackRatioList.getData().getList().size(); i++) {
            ResponseCallBackRatioList.CallBaceRatioBean item = callBackRatioList.getData().getList().get(i);
            // A "low-high" label matches when the rate lies within both ends. For example, with
            // rate 12 and labels "0-10", "10-20", "20", the second label matches and subscribe
            // becomes 1.
            if (item.getTimes().contains("-")) {
                float st = JNumber.getFloat(item.getTimes().split("-")[0]);
                float nd = JNumber.getFloat(item.getTimes().split("-")[1]);
                if (rate_r >= st && rate_r <= nd) {
                    subscribe = i;
                    return;
                }
            } else {
                float val = JNumber.getFloat(item.getTimes());
                // A single-number label matches only at the ends of the list: in the first slot
                // when the rate is below it, and in the last slot when the rate is above it.
                if ((i == 0 && rate_r < val) || (i == callBackRatioList.getData().getList().size() - 1 && rate_r > val)) {
                    subscribe = i;
                    return;
                }
            }
        }
    }

    public MarginHuiboView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPadding();
    }

    public MarginHuiboView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPadding();
    }

    public MarginHuiboView(Context context) {
        super(context);
        this.context = context;
        initPadding();
    }

    /**
     * Every constructor calls this, so the dimensions and paints exist before the first measure or
     * draw.
     */
    public final void initPadding() {
        top_padding = DensityUtil.dip2px(context, 16.0f);
        bottom_padding = DensityUtil.dip2px(context, 15.0f);
        label_margin = DensityUtil.dip2px(context, 10.0f);
        initPaints();
    }

    public final void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DensityUtil.dp2px(context, 0.5f));
        linePaint.setColor(0xFFD8D8D8);
        // The night skin is read only here, so a later change of skin is not picked up by an
        // existing view.
        if (MarketTabConfig.isNightSkin)
            linePaint.setColor(0xFF040910);


        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        yTextPaint = new Paint();
        yTextPaint.setAntiAlias(true);
        yTextPaint.setTextAlign(Paint.Align.CENTER);
        yTextPaint.setTextSize(DensityUtil.dip2px(context, 12.0f));
        yTextPaint.setColor(context.getResources().getColor(R.color.jyb_base_color_666));
        if (MarketTabConfig.isNightSkin)
            yTextPaint.setColor(context.getResources().getColor(R.color.jyb_base_color_ccc));

        xTextPaint = new Paint();
        xTextPaint.setAntiAlias(true);
        xTextPaint.setTextAlign(Paint.Align.CENTER);
        xTextPaint.setTextSize(DensityUtil.dip2px(context, 12.0f));
        xTextPaint.setColor(context.getResources().getColor(R.color.color_A6A9B6));
        if (MarketTabConfig.isNightSkin)
            xTextPaint.setColor(context.getResources().getColor(R.color.color_666B74));

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(DensityUtil.dip2px(context, 11.0f));
        titlePaint.setColor(context.getResources().getColor(R.color.night_base_text_color_333));

        subLabelPaint = new Paint();
        subLabelPaint.setAntiAlias(true);
        subLabelPaint.setTextSize(DensityUtil.dip2px(context, 11.0f));
        subLabelPaint.setColor(context.getResources().getColor(R.color.night_base_text_color_666));

        upPointColor = context.getResources().getColor(R.color.jyb_base_color_308);
        noupPointColor = context.getResources().getColor(R.color.jyb_base_color_999);
        pointColor = context.getResources().getColor(R.color.jyb_base_color_red);
    }

    public void setTouchCallBack(TouchCallBack call_back) {
        this.touchCallBack = call_back;
    }


    public final String formartPercent(float per) {
        return JNumber.keepTwoDecimal2(per) + "%";
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        int width_size = MeasureSpec.getSize(widthMeasureSpec);
        switch (width_mode) {
            case MeasureSpec.AT_MOST:
                // Under AT_MOST the size is capped at 100 px, and UNSPECIFIED also gives 100 px,
                // so only EXACTLY uses a larger size.
                this.width = Math.min(width_size, 100);
                break;
            case MeasureSpec.EXACTLY:
                this.width = width_size;
                break;
            case MeasureSpec.UNSPECIFIED:
                this.width = 100;
                break;
        }
        int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        int height_size = MeasureSpec.getSize(heightMeasureSpec);
        switch (height_mode) {
            case MeasureSpec.AT_MOST:
                this.height = Math.min(height_size, 100);
                break;
            case MeasureSpec.EXACTLY:
                this.height = height_size;
                break;
            case MeasureSpec.UNSPECIFIED:
                this.height = 100;
                break;
        }
        this.setMeasuredDimension(this.width, this.height);
        // For example, height 300, top_padding 16, bottom_padding 15 and label_margin 10 give 300
        // - 32 - 30 - 10 = 228 px for bars.
        this.height_draw = (this.height - top_padding * 2 - bottom_padding * 2 - label_margin);
        this.width_bar = this.width / 23;
        // Each item gets an equal slot across the width, for example 230 / 5 = 46 px. The check
        // avoids dividing by zero before any data is set.
        if (dataList.size() > 0)
            this.width_bar_padding = this.width / dataList.size();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 500, 0, 500, barPaint);

        // The baseline must be drawn first, because it sets initVal, which the bars are placed
        // from.
        drawBaseline(canvas);
        drawPoint(canvas);
        drawXLabels(canvas);
    }


    public final void drawBaseline(Canvas canvas) {
        switch (drawType) {
            case 1:
                // With drawType 1 the baseline sits above the padding and label area at the
                // bottom, and positive bars grow up from it.
                initVal = this.height - this.top_padding - this.bottom_padding - label_margin;
                canvas.drawLine(0, (float) initVal, width, (float) initVal, linePaint);
                break;
            case 2:
                initVal = this.top_padding;
                canvas.drawLine(0, (float) initVal, width, (float) initVal, linePaint);
                break;
            case 3:
                // With drawType 3 the baseline is placed at the scaled height of poiVal, plus
                // twice top_padding.
                initVal = (int) calcScale(poiVal + "") + this.top_padding * 2;
                canvas.drawLine(0, (float) initVal, width, (float) initVal, linePaint);
                break;
            default:
                break;
        }
    }

    public final void drawPoint(Canvas canvas) {
        // Cleared so that hit-testing only sees the rects of the current draw.
        rectMap.clear();
        for (int i = 0; i < dataList.size(); i++) {
            drawPointItem(canvas, dataList.get(i).value, i);
        }
    }

    public final void drawPointItem(Canvas canvas, float value, int i) {
        // Bar length in pixels, taken from the absolute value so that negative items also get a
        // positive height.
        int itemHeight = (int) calcScale(Math.abs(value) + "");
        Rect r = new Rect();
        if (value >= 0) {
            // The selected bar always uses pointColor. Otherwise the subscribe bar uses
            // upPointColor and the rest use noupPointColor.
            if (i == subscribe) {
                if (selected == i)
                    this.barPaint.setColor(pointColor);
                else
                    this.barPaint.setColor(upPointColor);
            } else {
                if (selected == i)
                    this.barPaint.setColor(pointColor);
                else
                    this.barPaint.setColor(noupPointColor);
            }
            // Centres the bar in its slot. For example, with a 46 px slot and a 10 px bar, item 2
            // gets left = 92 + 23 - 5 = 110 and right = 120.
            r.left = (i * width_bar_padding) + width_bar_padding / 2 - width_bar / 2;
            r.top = initVal - itemHeight;
            r.right = r.left + width_bar;
            r.bottom = initVal;
            canvas.drawRect(r, barPaint);
            // The value label comes from the response list at the same index and sits just above
            // the bar top.
            canvas.drawText(callBackRatioList.getData().getList().get(i).getYCoordinate(),
                    i * width_bar_padding + width_bar_padding / 2, (float) (r.top - bottom_padding * 0.2), yTextPaint);
            // state records which branch drew the item: 1 for a bar above the baseline, 2 for one
            // below it.
            dataList.get(i).state = 1;
        } else {
            this.barPaint.setColor(upPointColor);
            // Negative bars use a fixed pitch of four bar widths instead of the slot width. For
            // example, with a 10 px bar, item 1 spans x 50 to 60 and its label is centred at 55.
            r.left = width_bar * 4 * i + width_bar;
            r.top = initVal;
            r.right = width_bar * 4 * (i + 1) - 2 * width_bar;
            r.bottom = r.top + itemHeight;
            canvas.drawRect(r, barPaint);
            // The first negative item is labelled with the buhuibo string resource; the others
            // show the value as a two-decimal percentage.
            if (i == 0)
                canvas.drawText(context.getResources().getString(R.string.buhuibo), (float) ((i * 4 + 1.5) * width_bar), (float) (r.bottom + bottom_padding * 0.8), yTextPaint);
            else
                canvas.drawText(formartPercent(value), (float) ((i * 4 + 1.5) * width_bar), (float) (r.bottom + bottom_padding * 0.8), yTextPaint);
            dataList.get(i).state = 2;
        }
        // rectMap is what onTouchEvent checks, so only bars drawn in this pass can be tapped.
        rectMap.put(r, dataList.get(i));
    }

    public final void drawXLabels(Canvas canvas) {
        for (int i = 0; i < dataList.size(); i++) {
            // The response list must hold at least as many entries as dataList, because it is read
            // at each dataList index.
            String xCoordinate = callBackRatioList.getData().getList().get(i).getXCoordinate();
            canvas.drawText(xCoordinate, i * width_bar_padding + width_bar_padding / 2, height - top_padding, xTextPaint);
        }
    }


    public final double calcScale(String value) {
        // With no positive maximum every bar gets height 0, which avoids dividing by zero.
        if (maxValue <= 0)
            return 0;
        // Computes height_draw * value / maxValue through the string arithmetic helpers; for
        // example 228 * 25 / 50 = 114 px.
        return DensityUtil.div(DensityUtil.mul(height_draw + "", value) + "", maxValue + "");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int xPosition = (int) event.getX();
        int yPosition = (int) event.getY();
        Iterator iter = rectMap.entrySet().iterator();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touched = false;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
                touched = false;
                break;
            // Only lifting the finger selects a bar. If several rects contain the point, each one
            // fires the callback and the last one visited sets selected.
            case MotionEvent.ACTION_UP:
                touched = false;
                if (iter == null)
                    break;
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    Rect key = (Rect) entry.getKey();
                    if (key.contains(xPosition, yPosition)) {
                        touched = true;
                        // selected is compared with the draw position when colouring, so each
                        // ChartItem.index should equal its position in the list.
                        selected = ((ChartItem) entry.getValue()).index;
                        if (touchCallBack != null) touchCallBack.onItemTouched(selected);
                    }
                }
                touched = touched;
                break;
            default:
        }
        invalidate();
        // Every event is consumed, so the view keeps getting the stream through ACTION_UP; each
        // event also triggers a redraw.
        return true;
    }


    public void setChartData(List<ChartItem> dataList, ResponseCallBackRatioList itemList) {
        // Empty or null data only redraws, leaving the previous chart and scale in place.
        if (dataList == null || dataList.size() <= 0) {
            invalidate();
            return;
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);
        // maxValue is recomputed for each data set. All-negative data leaves it at 0.
        maxValue = 0;
        for (int i = 0; i < this.dataList.size(); i++) {
            if (maxValue < this.dataList.get(i).value) {
                maxValue = this.dataList.get(i).value;
            }
        }
        this.drawType = 1;
        this.callBackRatioList = itemList;
        this.selected = -1;
        this.subscribe = 0;
        // A positive subscribed value from the server replaces rateRecommend. Otherwise an earlier
        // forecast set through setRateForcast is matched against the new buckets.
        if (JNumber.getFloat(itemList.getData().getSubscribed()) > 0) {
            rateRecommend = itemList.getData().getSubscribed();
            getRateIndex();
        } else if (!TextUtils.isEmpty(rateRecommend))
            getRateIndex();
        // Uses the width from the last onMeasure. onMeasure recomputes the slot width once the
        // width is known or changes.
        this.width_bar_padding = (this.width / dataList.size());
        invalidate();
    }

    /**
     * The forecast only moves the highlight when the server's subscribed value is not positive, so
     * a value from the server takes priority.
     */
    public void setRateForcast(String rate) {
        this.rateRecommend = rate;
        if (callBackRatioList != null && JNumber.getFloat(callBackRatioList.getData().getSubscribed()) <= 0)
            getRateIndex();

        invalidate();
    }

    /**
     * One bar of the chart: value sets its length and sign, index is the number reported when it
     * is tapped, and state is written during drawing.
     */
    public static class ChartItem {
        public int state;
        public float value;
        public int index;
        public String xLabel;
        public String yLabel;
    }

    /**
     * Called with the tapped item's index each time a bar is hit on finger up.
     */
    public interface TouchCallBack {
        void onItemTouched(int index);
    }


}
