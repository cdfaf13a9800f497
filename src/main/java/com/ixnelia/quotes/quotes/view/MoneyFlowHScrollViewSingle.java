/*
 * Horizontal scroller for the optional-stocks money-flow table. It is linked to a partner view
 * through otherScrollView. A touch marks this view as the touched one in the fragment; after that
 * each scroll change goes to the fragment along with the partner, so the fragment can move the
 * partner, instead of reaching the superclass. setFragment must be called before any touch or
 * scroll event.
 */
package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.ixnelia.quotes.quotes.fragment.MoneyFlowOptionalFragment;

public class MoneyFlowHScrollViewSingle  extends HorizontalScrollView {
	
    /**
     * Set by the caller and passed unchanged to syncScrollPositions on each scroll change.
     */
    public MoneyFlowHScrollViewSingle otherScrollView;
    public MoneyFlowOptionalFragment fragment;

    public MoneyFlowHScrollViewSingle(final Context context) {
        super(context);
    }

    public MoneyFlowHScrollViewSingle(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyFlowHScrollViewSingle(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollChangedCallback getOnScrollChangedCallback() {
        return null;
    }

    public void setOnScrollChangedCallback(final ScrollChangedCallback callback) {
    }

    public interface ScrollChangedCallback { // 接口 类

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    	if (fragment.touchedScrollView != null) {
            // Once any view is marked as touched, super.onScrollChanged is not called here.
            fragment.syncScrollPositions(otherScrollView, l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Marked before the event is handled, so the scrolls it triggers are synced.
		fragment.touchedScrollView = this;
		return super.onTouchEvent(ev);
	}

	public void setFragment(MoneyFlowOptionalFragment fragment) {
		this.fragment = fragment;
	}
}
