package com.ixnelia.quotes.ark.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.ixnelia.quotes.ark.activity.ARKGatherListActivity;

/**
 * The horizontally scrolling value columns of the ARK fund list (its header and each row). The
 * one the user touches becomes the list's leading scroll view, and its scrolling is passed to the
 * list, which moves all the others to the same offset.
 */
public class ARKScrollView extends HorizontalScrollView {

    private ARKGatherListActivity activity;

    public ARKScrollView(Context context) {
        super(context);
    }

    public ARKScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ARKScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFragment(ARKGatherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (activity != null) {
            activity.scrollView = this;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (activity != null) {
            activity.scrollView = this;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (activity != null && activity.scrollView == this) {
            activity.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
