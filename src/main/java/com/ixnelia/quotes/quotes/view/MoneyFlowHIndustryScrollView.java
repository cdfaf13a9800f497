/*
 * Scrolls the horizontal part of the money-flow industry table together with its sibling tables.
 * Touching the view records it in the fragment as the pinned scroller; from then on each scroll
 * change is sent to the fragment to sync the tables instead of going to the superclass.
 * setFragment must be called before the first touch or scroll, since both handlers use the
 * fragment field directly.
 */
package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.ixnelia.quotes.quotes.fragment.MoneyFlowIndustryFragment;

/**
 * 资金流向 行业板块 表格 横向可滑动 部分
 */
public class MoneyFlowHIndustryScrollView extends HorizontalScrollView {

	public MoneyFlowIndustryFragment fragment;

	public MoneyFlowHIndustryScrollView(Context context) {
		super(context);
	}

	public MoneyFlowHIndustryScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MoneyFlowHIndustryScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollChangedCallback getOnScrollChangedCallback() {
		return null;
	}

	public void setOnScrollChangedCallback(ScrollChangedCallback callback) {
	}

	public interface ScrollChangedCallback { // 接口 类
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		//有表格正在被触摸时 由fragment同步滚动
		if (fragment.pinnedScrollView != null) {
			// While a view is pinned, super.onScrollChanged is skipped for this view, whichever
			// view was touched.
			fragment.syncScrollPosition(l, t, oldl, oldt);
		} else {
			super.onScrollChanged(l, t, oldl, oldt);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Recorded before the touch is handled, so the scroll changes this touch causes are
		// already routed to the fragment.
		fragment.pinnedScrollView = this;
		return super.onTouchEvent(ev);
	}

	public void setFragment(MoneyFlowIndustryFragment fragment) {
		this.fragment = fragment;
	}
}
