package com.velverio.market.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The quote tab's pull-to-refresh layout. Lists inside the page (the trade-detail lists beside the
 * chart) tell it when a touch starts on them (setChildTouching) and which list that is
 * (setScrollTarget): while that list can still scroll up, a downward drag scrolls the list and does
 * not refresh the page. With the right panel shown, a touch on its click view (the "new ticks" bubble)
 * goes to that view.
 */
public class StockMainSmartRefreshLayout extends SmartRefreshLayout {

    private boolean childTouching;
    private View scrollTarget;
    private boolean rightPanelEnabled;
    private View clickView;
    private boolean touchOnClickView;
    private final Rect rect = new Rect();

    public StockMainSmartRefreshLayout(Context context) {
        this(context, null);
    }

    public StockMainSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollBoundaryDecider(new SimpleBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (touchOnClickView) {
                    return false;
                }
                if (childTouching && scrollTarget != null && scrollTarget.canScrollVertically(-1)) {
                    return false;
                }
                return super.canRefresh(content);
            }
        });
    }

    public void setChildTouching(boolean touching) {
        this.childTouching = touching;
    }

    public void setScrollTarget(View target) {
        this.scrollTarget = target;
    }

    public void setRightPanelEnabled(boolean enabled) {
        this.rightPanelEnabled = enabled;
    }

    public void setClickView(View view) {
        this.clickView = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            childTouching = false;
            touchOnClickView = rightPanelEnabled && clickView != null && clickView.getVisibility() == View.VISIBLE
                    && clickView.getGlobalVisibleRect(rect) && rect.contains((int) e.getRawX(), (int) e.getRawY());
        }
        boolean handled = super.dispatchTouchEvent(e);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            childTouching = false;
            touchOnClickView = false;
        }
        return handled;
    }
}
