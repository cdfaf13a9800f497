package com.ixnelia.quotes.quotes.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroller that reports its scroll changes to one callback (the finance detail
 * table keeps its columns in step with it) and can glide to an offset over a given time.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollChangedCallback {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedCallback onScrollChangedCallback;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /** Scrolls to x (y is ignored: the scroller only moves sideways) in durationMs. */
    public void smoothScrollTo(int x, int y, int durationMs) {
        ObjectAnimator.ofInt(this, "scrollX", getScrollX(), x).setDuration(durationMs).start();
    }
}
