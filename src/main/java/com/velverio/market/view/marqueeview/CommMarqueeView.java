package com.velverio.market.view.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A marquee that flips through ready-made item views, one at a time.
 */
public class CommMarqueeView extends ViewFlipper {

    /** The usual time (ms) each item stays before the next flips in. */
    public static final int INTERVAL_TIME = 3000;

    public CommMarqueeView(Context context) {
        super(context);
    }

    public CommMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the items with these views; the first is shown. */
    public void setViews(List<View> views) {
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
    }

    /** Milliseconds each item stays before the next flips in; starts flipping. */
    public void setIntervalTime(int millis) {
        setFlipInterval(millis);
        startFlipping();
    }
}
