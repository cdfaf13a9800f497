package com.ixnelia.module_newstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of the header and of each row of a SPAC section's "more" table. A touch tells
 * the listener that this scroller is the one the user moves (so the screen syncs the others to it
 * and ignores the echoes of its own syncing), and each scroll is reported to it.
 */
public class MyCHScrollView11 extends HorizontalScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(int l, int t, int oldl, int oldt, MyCHScrollView11 scrollView);

        /** The header's scroller was touched (the screen's listener). */
        default void onScrollViewBound(MyCHScrollView11 scrollView) {
        }

        /** A row's scroller was touched (the rows' adapter's listener). */
        default void onScrollViewReady(MyCHScrollView11 scrollView) {
        }
    }

    private ScrollViewListener listener;

    public MyCHScrollView11(Context context) {
        super(context);
    }

    public MyCHScrollView11(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCHScrollView11(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMySpacNestedScrollChange(ScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onScrollViewBound(this);
            listener.onScrollViewReady(this);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt, this);
        }
    }
}
