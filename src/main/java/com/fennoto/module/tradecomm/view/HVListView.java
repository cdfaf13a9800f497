package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * The record pages' table: a list whose rows are wider than the screen. A sideways drag scrolls
 * the header row (headLayout) and the same-id part of every row together; up and down it scrolls
 * as a list.
 */
public class HVListView extends ListView {
    /** The header's scrolling part; each row's part with the same id follows it. */
    public LinearLayout headLayout;
    private float downX;
    private float downY;
    private int startScrollX;
    private boolean sideways;

    public HVListView(Context context) {
        super(context);
    }

    public HVListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            startScrollX = headLayout == null ? 0 : headLayout.getScrollX();
            sideways = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !sideways
                && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY) && Math.abs(ev.getX() - downX) > 10) {
            sideways = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE && !sideways
                && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY) && Math.abs(ev.getX() - downX) > 10) {
            sideways = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (sideways && headLayout != null) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                int max = Math.max(0, headLayout.getChildAt(0) == null ? 0
                        : widthOfChildren(headLayout) - headLayout.getWidth());
                int x = Math.max(0, Math.min(max, startScrollX + (int) (downX - ev.getX())));
                scrollRowsTo(x);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                sideways = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Puts the header and every shown row at the same sideways offset. */
    public void scrollRowsTo(int x) {
        headLayout.scrollTo(x, 0);
        for (int i = 0; i < getChildCount(); i++) {
            View part = getChildAt(i).findViewById(headLayout.getId());
            if (part != null) {
                part.scrollTo(x, 0);
            }
        }
    }

    private static int widthOfChildren(LinearLayout layout) {
        int width = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            width += layout.getChildAt(i).getWidth();
        }
        return width;
    }
}
