/*
 * Stacks two children: a header pinned at the top, and a drawer whose top edge can be dragged
 * vertically between a collapsed and an expanded offset. onMeasure picks up the children and
 * onLayout places the drawer at currentOffset. ViewDragHelper moves the drawer while dragEnabled
 * is true, and on release snaps it to one of the two offsets. Both clamping and release update
 * currentOffset, so a relayout keeps the drawer where the user left it.
 */
package com.fennoto.module.tradeorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

import unnamed.DisplayMetricsUtils;

/**
 * 拖拽效果容器
 */
public class VerticalDrawerLayout extends LinearLayout {
	public ViewDragHelper dragHelper;

	/**
	 * False by default, so no drag is captured until a caller enables it.
	 */
	public boolean dragEnabled;
	public View headerView;
	public View drawerView;
	/**
	 * expandedOffset is the lowest allowed drawer top and also the header height; collapsedOffset
	 * is the highest allowed top; currentOffset is the drawer top used by onLayout.
	 */
	public int expandedOffset;
	public int collapsedOffset;
	public int currentOffset;

	public int screenHeight;

	public ViewDragHelper.Callback dragCallback = new DragCallback();

	public VerticalDrawerLayout(Context context) {
		this(context, null);
	}

	public VerticalDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		expandedOffset = DisplayMetricsUtils.dpToPx(100f);
		collapsedOffset = DisplayMetricsUtils.dpToPx(20f);
		currentOffset = collapsedOffset;
		screenHeight = DisplayMetricsUtils.getScreenWidth();
		// In the layout editor no drag helper is created, and computeScroll checks for that.
		if (isInEditMode()) {
			return;
		}
		initDragHelper();

	}

	public VerticalDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		expandedOffset = DisplayMetricsUtils.dpToPx(100f);
		collapsedOffset = DisplayMetricsUtils.dpToPx(20f);
		currentOffset = collapsedOffset;
		screenHeight = DisplayMetricsUtils.getScreenWidth();
		if (isInEditMode()) {
			return;
		}
		initDragHelper();

	}

	public final void initDragHelper() {
		// A sensitivity of 2 halves the touch slop, so a drag starts after less finger movement.
		dragHelper = ViewDragHelper.create(this, 2f, dragCallback);
		// A touch at the bottom edge triggers onEdgeTouched, which captures the drawer directly.
		dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_BOTTOM);
	}

	@Override
	public void computeScroll() {
		if (!isInEditMode()) {
			// continueSettling returns true while the snap animation is still running, and
			// invalidating keeps computeScroll running each frame until it ends.
			if (dragHelper != null && dragHelper.continueSettling(true)) {
				invalidate();
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {

		// Layout needs at least two children, already stored by onMeasure. The parent bounds l and
		// t are ignored, and children are placed from the origin.
		int headerWidth = headerView.getMeasuredWidth();
		headerView.layout(0, 0, headerWidth, expandedOffset);
		int drawWidth = drawerView.getMeasuredWidth();
		int drawHeight = drawerView.getMeasuredHeight();
		drawerView.layout(0, currentOffset, drawWidth, currentOffset + drawHeight);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		//headerView获取第一个孩纸，drawerView获取第二个孩纸~~
		headerView = getChildAt(0);
		drawerView = getChildAt(1);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		// Returning true consumes the gesture, so later move and up events reach the helper.
		return true;
	}

	public class DragCallback extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			//如果当前的child View是需要拖拽的View则返回true.
			return child == drawerView && dragEnabled;
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {

			if (!dragEnabled) {
				// Keeps the current top while dragging is disabled.
				return child.getTop();
			}
			//我们给topBound指定了最小值。表示顶部距离。
			final int topBound = top >= 0 ? top >= collapsedOffset ? top > expandedOffset ?
					expandedOffset : top : collapsedOffset : collapsedOffset;

			// Clamps the top into the range from collapsedOffset to expandedOffset. At density 3
			// that range is 60 to 300 px, so a drag to 400 gives 300, to 10 gives 60, and to 150
			// stays 150. Storing the value keeps a mid-drag relayout from jumping the drawer.
			currentOffset = topBound;
			return topBound;
		}

		@Override
		public int getViewHorizontalDragRange(View child) {

			// A range of 0 disables horizontal dragging.
			return 0;
		}

		@Override
		public int getViewVerticalDragRange(View child) {

			// A nonzero vertical range lets the helper claim vertical drags that start over
			// clickable children.
			return child.getHeight();
		}

		@Override
		public void onEdgeTouched(int edgeFlags, int pointerId) {

			if (edgeFlags == ViewDragHelper.EDGE_BOTTOM) {//检测到Bottom Edge 进行拖拽捕获视图
				dragHelper.captureChildView(drawerView, pointerId);
			}
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {

			//corner 表示 顶部的距离.
			int corner = collapsedOffset;
			int top = releasedChild.getTop();
			int top1 = releasedChild.getTop();
			// The snap threshold is half the header bottom, which equals half of expandedOffset.
			// With a 300 px header, a release at top 200 expands the drawer and a release at 100
			// collapses it. Release velocity is not used.
			int boundHeight = headerView.getBottom() / 2;

			if (top > boundHeight) {
				corner = currentOffset = expandedOffset;
			} else {
				corner = currentOffset = collapsedOffset;
			}
			// Starts the snap animation, which computeScroll drives to completion.
			dragHelper.settleCapturedViewAt(releasedChild.getLeft(), corner);
			postInvalidate();
		}
	}
}
