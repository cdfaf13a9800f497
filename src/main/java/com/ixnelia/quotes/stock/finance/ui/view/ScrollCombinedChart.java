package com.ixnelia.quotes.stock.finance.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.CombinedChart;

/**
 * The finance charts' bars-and-line chart: a horizontal drag of at least one bar's width tells the
 * listener to move the window (1 when dragged right, towards the older reports at the left; 2
 * when dragged left), with how many bars it was dragged.
 */
public class ScrollCombinedChart extends CombinedChart {

    public interface OnLeftRightScrollListener {
        void onScroll(int type, int moveSize);
    }

    private OnLeftRightScrollListener scrollListener;
    private float downX;

    public ScrollCombinedChart(Context context) {
        super(context);
    }

    public ScrollCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLeftRightScrollListener(OnLeftRightScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && scrollListener != null && mData != null && mData.getEntryCount() > 0) {
            float range = getXAxis().getAxisMaximum() - getXAxis().getAxisMinimum();
            float barPixels = range <= 0f ? getWidth() : mPlot.width() / range;
            int bars = barPixels <= 0f ? 0 : (int) (Math.abs(event.getX() - downX) / barPixels);
            if (bars > 0) {
                scrollListener.onScroll(event.getX() > downX ? 1 : 2, bars);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
