/*
 * Draws a donut chart from a list of PickerItems and rotates a tapped slice to the top.
 * assignColors, reached through bindData, sorts the items, stores each value's four-decimal share
 * of the total as its offset, and picks palette colours by position. onDraw lays out the slices
 * clockwise with item 0 centred at the top and records each start and sweep in sliceAngles.
 * onTouchEvent maps a tap in the ring to a slice through sliceAngles, and for any slice but 0
 * starts a rotation whose PieAnimationListener receives lineText, colours, data and the selection
 * listener.
 */
package com.velverio.market.view.chart.margin.pietable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.DescendingComparator;
import unnamed.PickerItem;
import unnamed.PieAnimationListener;
import unnamed.PieSelectedListener;
import unnamed.ScrollPoint;
import unnamed.ThemeColors;

public class PercentPie extends View {
    /**
     * The palette is static, so setPieColors replaces it for every PercentPie at once.
     */
    public static int[] pieColors = new int[]{-1289132, -1809948, -1335726, -5871388, -10000415, -9313566, -12216859, -13649329, -1513368, -7871957};
    public float pieWidth;
    /**
     * Rebuilt in each onDraw with one ScrollPoint per slice holding its start angle and sweep.
     * Touch handling and animateToSlice read it, so they depend on an earlier draw.
     */
    public List sliceAngles = new ArrayList();
    public Paint slicePaint;
    public PercentLineText lineText;
    public int viewHeight;
    public int viewWidth;
    public float radius;
    public List dataList;
    public List colors = new ArrayList();
    public final int modeNone = 0;
    public final int modeSelect = 1;
    public int lastIndex = -1;
    public float pieHeight;
    public int selectedIndex;
    public boolean isSelected = false;
    public PieSelectedListener selectedListener;

    public PercentPie(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        slicePaint.setColor(0xFF87CEFF);
        slicePaint.setAntiAlias(true);
    }

    /**
     * Stores value / pieSize, rounded by keepFourDecimalF, as the item's offset, so 30 out of 40
     * gives 0.75. On NumberFormatException the item keeps its old offset and the list is returned
     * unchanged.
     */
    public final List normalizeItem(List pickerItemList, int position, double pieSize) {
        try {
            double value = ((PickerItem) pickerItemList.get(position)).getValue();
            double p = value / pieSize;
            ((PickerItem) pickerItemList.get(position)).setOffset(JNumber.keepFourDecimalF(p));
            return pickerItemList;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return pickerItemList;
        }
    }

    public void setData(List list, List colors) {
        this.dataList = list;
        this.colors = colors;
        invalidate();
    }

    public float min(float a, float b) {
        return a <= b ? a : b;
    }

    public Animation createRotateAnimation(float from, float to) {
        RotateAnimation mRotateDegree = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        mRotateDegree.setDuration(600L);
        return mRotateDegree;

    }

    public void bindData(List list, PercentLineText lineText) {
        this.lineText = lineText;

        List assignedColors = this.assignColors(list);
        List newAssignedColors = new ArrayList();

        // After a tap has set a non-zero selectedIndex, the current order is kept. Colours follow
        // dataList positions, and each item takes the offset of the same-labelled item in the new
        // list. Only lineText is refreshed; the pie is not redrawn.
        if (selectedIndex != 0) {
            LogUtils.d("init  " + selectedIndex);
            for (int i = 0; i < dataList.size(); i++) {
                addColor(list, newAssignedColors, i);
                for (int j = 0; j < list.size(); j++) {
                    PickerItem pickerItem = (PickerItem) list.get(j);
                    if (TextUtils.equals(pickerItem.getLabel(), ((PickerItem) dataList.get(i)).getLabel())) {
                        ((PickerItem) dataList.get(i)).setOffset(pickerItem.getOffset());
                    }
                }
            }
            lineText.setDataWithColors(dataList, newAssignedColors);
        } else {
            this.dataList = list;
            this.colors = assignedColors;
            invalidate();
        }
    }

    public List<PickerItem> getCurrentList() {
        return this.dataList;
    }

    public List<Integer> getCurrentColors() {
        return this.colors;
    }

    /**
     * Mutates the given list: an empty one gains a zero-valued no-data item coloured with the
     * background.
     */
    public final List assignColors(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        List colorList = new ArrayList();
        if (list.size() == 0) {
            list.add(new PickerItem(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA, 0.0F));
            colorList.add(ThemeColors.getBackgroundColor());
        } else {
            float total = 0.0f;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                total += ((PickerItem) iterator.next()).getValue();
            }
            float percentTotal = 0.0f;
            // Sorting with DescendingComparator before normalizing fixes the slice order. Item 0
            // is then the one drawn centred at the top.
            Collections.sort(list, new DescendingComparator());
            for (int i = 0; i < list.size(); i++) {
                normalizeItem(list, i, total);
                addColor(list, colorList, i);
                if (i < list.size() - 1) {
                    percentTotal += ((PickerItem) list.get(i)).getOffset();
                }
            }
            ((PickerItem) list.get(list.size() - 1)).setOffset(JNumber.keepFourDecimalF(1.0F - percentTotal));
        }
        return colorList;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until data is set, and colors needs at least as many entries as
        // dataList.
        if (dataList != null) {
            slicePaint.setStyle(Paint.Style.FILL);
            sliceAngles.clear();

            viewHeight = this.getHeight();
            viewWidth = this.getWidth();
            pieWidth = viewWidth * 0.65F;
            pieHeight = viewHeight * 0.65F;
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.translate(viewWidth * 0.5F, viewHeight * 0.5F);
            radius = min(pieWidth, pieHeight) * 0.65F;
            RectF rect = new RectF(-radius, -radius, radius, radius);
            float startAngle = 0;
            for (int i = 0; i < dataList.size(); i++) {
                slicePaint.setColor(((Integer) colors.get(i)).intValue());

                float sweepAngle = 360 * ((PickerItem) dataList.get(i)).getOffset();
                // Android arcs run clockwise from three o'clock, so 270 is twelve o'clock and the
                // first slice is centred there. An offset of 0.5 gives sweep 180 and start 180.
                if (i == 0) {
                    startAngle = 270 - sweepAngle / 2;
                }
                sliceAngles.add(new ScrollPoint(startAngle, sweepAngle));
                // drawArc参数
                // 第一个：RectF类型变量，表示绘制弧形时所在的矩形范围
                // 第二个：float类型参数，表示从多少度开始绘制，如果是负数则表示从多少度开始逆时针绘制
                // 第三个：float类型参数，表示顺时针绘制多少度
                // 第四个：boolean类型参数，表示是否与圆心连线
                // 第五个：所绘制弧形的画笔
                canvas.drawArc(rect, startAngle, sweepAngle, true, slicePaint);
                startAngle += sweepAngle;
            }
            // The placeholder stays a full disc. Real data gets background circles over the
            // middle, which turns the pie into a ring.
            if (((PickerItem) dataList.get(0)).getLabel() != null && ((PickerItem) dataList.get(0)).getLabel().equals(LanguageTransferUtils
                    .getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA)) {
            } else {
                slicePaint.setColor(ThemeColors.getBackgroundColor());
                canvas.drawCircle(0, 0, radius * 0.5F, slicePaint);
                slicePaint.setColor(ThemeColors.getBackgroundColor());
                canvas.drawCircle(0, 0, radius * 0.45f, slicePaint);
            }
        }
    }

    public final void animateToSlice(int newIndex) {
        // start + sweep / 2 is the slice's middle angle, so turning by 630 minus it brings that
        // middle to 630, which is the top. With offsets 0.5, 0.3 and 0.2, the second slice's
        // middle is 414, giving a 216 degree turn.
        Animation rotateAnchor = createRotateAnimation(0.0f, 630.0f - (((ScrollPoint) sliceAngles.get(newIndex)).getX() + ((ScrollPoint) sliceAngles.get(newIndex)).getY() / 2.0f));

        rotateAnchor.setAnimationListener(new PieAnimationListener(this, lineText, true, newIndex, colors, dataList, selectedListener));
        rotateAnchor.setDuration(600L);
        startAnimation(rotateAnchor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float ex = event.getX();
        float ey = event.getY();
        float cyPie = getHeight() * 0.5f;
        float cxPie = getWidth() * 0.5f;
        float sqEvt = (ex - cxPie) * (ex - cxPie) + (ey - cyPie) * (ey - cyPie);

        // Only an up event inside the ring selects a slice. Taps in the central hole, within half
        // the radius, or beyond the radius are ignored.
        if (sqEvt <= radius * 0.5 * radius * 0.5) {
        } else if (sqEvt >= radius * radius) {
            //点击在半径外
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //点击在半径内
            double eAngle = Math.asin((ey - cyPie) / Math.pow(sqEvt, 0.5)) * 180 / Math.PI;
            // asin gives -90 to 90, with y growing downward like canvas angles. Taps in the left
            // half become 180 minus that value and taps in the upper right become 360 plus it. A
            // tap up and to the left at 45 degrees gives 180 - (-45) = 225.
            if ((ex - cxPie) < 0 && (eAngle < 90 && eAngle > 0) || (ex - cxPie) < 0 && (eAngle > -90 && eAngle < 0)) {
                eAngle = 180 - eAngle;
            } else if ((ex - cxPie) > 0 && (eAngle > -90 && eAngle < 0)) {
                eAngle = 360 + eAngle;
            }
            // Slice angles keep growing past 360, so angles below the first slice's start get 360
            // added. With the first slice starting at 180, a tap at 45 becomes 405 and falls in a
            // slice spanning 360 to 468.
            if (eAngle < ((ScrollPoint) sliceAngles.get(0)).getX())
                eAngle = 360 + eAngle;
            int newIndex = 0;
            for (int i = 0; i < sliceAngles.size(); i++) {
                if (eAngle > ((ScrollPoint) sliceAngles.get(i)).getX() && eAngle < ((ScrollPoint) sliceAngles.get(i)).getX() + ((ScrollPoint) sliceAngles.get(i)).getY()) {
                    newIndex = i;
                }
            }
            selectedIndex = newIndex;
            LogUtils.d("onTouchEvent  " + selectedIndex);

            // Slice 0 is already centred at the top, so it needs no rotation.
            if (newIndex == 0) {
                return true;
            }
            animateToSlice(newIndex);
        }
        // Returning true for every event, down included, lets the view go on to receive the
        // matching up event.
        return true;
    }

    public final void addColor(List list, List list1, int position) {
        // Within the first palette length the colour is pieColors[position]; beyond it the palette
        // wraps. When the list size leaves remainder 1, the index shifts by one. With 10 colours
        // and 11 items, item 10 gets colour 1 instead of sharing colour 0 with item 0 beside it.
        if (position / pieColors.length > 0 && list.size() % pieColors.length != 1) {
            list1.add(Integer.valueOf(pieColors[position % pieColors.length]));
        } else if (position / pieColors.length > 0 && list.size() % pieColors.length == 1) {
            list1.add(Integer.valueOf(pieColors[(position % pieColors.length + 1) % pieColors.length]));
        } else {
            list1.add(Integer.valueOf(pieColors[position]));
        }
    }

    public void setPieColors(int[] pieColors) {
        PercentPie.pieColors = pieColors;
    }

    public void setPieSelectedListener(PieSelectedListener listener) {
        this.selectedListener = listener;
    }
}
