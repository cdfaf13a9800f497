/*
 * Turns a RecyclerView's free scrolling into page-by-page snapping, where one page is the view's
 * full width or full height. The scroll listener adds each scroll delta to scrollX/scrollY. The
 * touch listener saves those offsets when a gesture starts. The fling listener then picks a page
 * one step from that start page and animates to it with a ValueAnimator that feeds scrollBy
 * deltas. When scrolling settles, the scroll listener calls the fling logic itself: a sign of
 * ±1000 if the drag passed half a page, or 0 to snap back. attachToRecyclerView must run first,
 * because every listener reads the stored recyclerView.
 */
package com.velverio.market.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ArgumentChecks;

public class PagingScrollHelper {

    public static enum Orientation2 {
        HORIZONTAL, VERTICAL, NULL
    }
    /**
     * Chosen by reset from the layout manager; NULL means neither axis scrolls, and both the
     * settle handler and onFling then do nothing.
     */
    public Orientation2 orientation = Orientation2.HORIZONTAL;

    public RecyclerView recyclerView = null;
    public OnPageChangeListener2 pageChangeListener;
    public MyOnScrollListener scrollListener = new MyOnScrollListener();
    public MyOnFlingListener flingListener = new MyOnFlingListener();

    /**
     * Running totals in pixels of every onScrolled delta since the last reset; the helper keeps
     * its own position here instead of asking the RecyclerView.
     */
    public int scrollY = 0;
    public int scrollX = 0;
    /**
     * Offsets where the current gesture began, set on the first touch after touchIdle and again
     * when a page animation ends; page targets are measured from these.
     */
    public int startScrollY = 0;
    public int startScrollX = 0;

    /**
     * Built on the first fling and reused after that; a later fling cancels it and restarts it
     * with new int values.
     */
    public ValueAnimator animator = null;
    /**
     * 设置触控状态的监听
     */
    public TouchStateListener touchStateListener = new TouchStateListener();
    /**
     * 触控结束为true，触控中为false
     */
    public boolean touchIdle = true;

    /**
     * 页面滑动监听
     *
     * @param listener
     */
    public void setOnPageChangeListener(OnPageChangeListener2 listener) {
        pageChangeListener = listener;
    }


    /**
     * 获取当前的页面位置
     *
     * @return
     */
    public int getCurrentPage() {
        // Integer division rounds toward zero, so with width 1080 and scrollX 1700 the page is 1;
        // if either size is 0 (before layout) the page is 0 rather than dividing by zero.
        int currentPageIndex = 0;

        if (recyclerView.getHeight() == 0 || recyclerView.getWidth() == 0)
            return 0;
        if (orientation == Orientation2.VERTICAL) {
            currentPageIndex = scrollY / recyclerView.getHeight();
        } else {
            currentPageIndex = scrollX / recyclerView.getWidth();
        }
        return currentPageIndex;
    }

    /**
     * 获取初始值的页面位置
     *
     * @return
     */
    public final int getStartPage() {
        // Same division as getCurrentPage but on the gesture-start offsets, so a fling moves at
        // most one page away from where the gesture began.
        int currentPageIndex = 0;

        if (recyclerView.getHeight() == 0 || recyclerView.getWidth() == 0)
            return 0;
        if (orientation == Orientation2.VERTICAL) {
            currentPageIndex = startScrollY / recyclerView.getHeight();
        } else {
            currentPageIndex = startScrollX / recyclerView.getWidth();
        }

        return currentPageIndex;
    }

    /**
     * 关联RecyclerView
     *
     * @param recyclerView
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // A null view goes to ArgumentChecks.fail, and nothing is attached or reset.
        if (recyclerView == null) {
            ArgumentChecks.fail("recycleView must be not null");
            return;
        }
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(flingListener);
        recyclerView.setOnScrollListener(scrollListener);
        recyclerView.setOnTouchListener(touchStateListener);
        // reset has to come after the assignment above because it reads this recyclerView's layout
        // manager.
        reset();
    }

    /**
     * 初始化
     */
    public void reset() {
        // Vertical wins when the manager can scroll both ways; without a layout manager nothing
        // changes, not even the offsets. Any running page animation is cancelled before the
        // offsets go back to zero.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager != null) {
            if (manager.canScrollVertically()) {
                orientation = Orientation2.VERTICAL;
            } else if (manager.canScrollHorizontally()) {
                orientation = Orientation2.HORIZONTAL;
            } else {
                orientation = Orientation2.NULL;
            }
            if (animator != null) {
                animator.cancel();
            }

            startScrollX = 0;
            startScrollY = 0;

            scrollX = 0;
            scrollY = 0;
        }
    }

    /**
     * 内部的滑动监听，记录滚动开始和结束位置
     */
    public class MyOnScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Runs when scrolling settles. Example with width 1080 and startScrollX 0: scrollX 600 is
         * past the 540 half-page mark, so the sign is +1000 and the list moves to page 1; scrollX
         * 400 gives 0 and snaps back to page 0.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 滚动结束
            if (newState == RecyclerView.SCROLL_STATE_IDLE && orientation != Orientation2.NULL) {

                boolean trap = (orientation == Orientation2.VERTICAL
                        && Math.abs(scrollY - startScrollY) > recyclerView.getHeight() / 2)
                        || (orientation == Orientation2.HORIZONTAL
                        && Math.abs(scrollX - startScrollX) > recyclerView.getWidth() / 2);

                int velocityY = 0;
                int velocityX = 0;
                if (trap) {
                    if (orientation == Orientation2.VERTICAL) {
                        if (scrollY - startScrollY < 0) {
                            velocityY = -1000;
                        } else {
                            velocityY = 1000;
                        }
                    } else {
                        if (scrollX - startScrollX < 0) {
                            velocityX = -1000;
                        } else {
                            velocityX = 1000;
                        }
                    }
                }

                // Called directly, so only the sign of each velocity matters to onFling; 0 keeps
                // the start page.
                flingListener.onFling(velocityX, velocityY);
            }
        }

        /**
         * Scrolls caused by the animator's scrollBy arrive here too, which keeps the animator's
         * per-frame delta in step with the real position.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // 记录当前的坐标
            scrollY += dy;
            scrollX += dx;
        }
    }

    /**
     * 内部的滑动结束监听，计算是否需要滑动一页以及滑动页数
     */
    public class MyOnFlingListener extends RecyclerView.OnFlingListener {

        /**
         * Returning true stops RecyclerView's own fling, so only the animation moves the list.
         * Example: height 2000, startScrollY 2100 gives start page 1; velocityY -500 aims at page
         * 0, so targetPosition is 0. Only the lower bound is clamped.
         */
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            if (orientation == Orientation2.NULL) {
                return false;
            }
            int targetPageIndex = getStartPage();
            int scroll;
            int targetPosition;
            if (orientation == Orientation2.VERTICAL) {
                scroll = scrollY;
                if (velocityY < 0) {
                    targetPageIndex -= 1;
                } else if (velocityY > 0) {
                    targetPageIndex += 1;
                }
                targetPosition = targetPageIndex * recyclerView.getHeight();
            } else {
                scroll = scrollX;
                if (velocityX < 0) {
                    targetPageIndex -= 1;
                } else if (velocityX > 0) {
                    targetPageIndex += 1;
                }
                targetPosition = targetPageIndex * recyclerView.getWidth();
            }
            //目标位置小于0时取0
            if (targetPosition < 0) {
                targetPosition = 0;
            }
            if (animator == null) {
                new ValueAnimator();
                animator = ValueAnimator.ofInt(scroll, targetPosition);
                animator.setDuration(300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame scrolls by the gap between the animated value and the tracked
                        // offset; because onScrolled adds every delta back, the list ends on
                        // targetPosition without drift.
                        int value = (Integer) animation.getAnimatedValue();
                        int	d;
                        if (getOrientation(PagingScrollHelper.this) == Orientation2.VERTICAL) {
                            d = value - getScrollY(getOuterHelper());
                            recyclerView.scrollBy(0, d);
                        } else {
                            d = value - getScrollX(getOuterHelper());
                            recyclerView.scrollBy(d, 0);
                        }
                    }

                });

                animator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Android also fires this after cancel(), so a fling that interrupts a
                        // running animation first reports a page and moves the start offsets to
                        // the partial position. On a normal end, the next gesture is measured from
                        // the page just reached.
                        if (pageChangeListener != null) {
                            pageChangeListener.onPageChanged(getCurrentPage());
                        }
                        recyclerView.stopScroll();
                        startScrollY = getScrollY(PagingScrollHelper.this);
                        startScrollX = getScrollX(PagingScrollHelper.this);
                    }
                });
            } else {
                // Cancelling before setIntValues lets the new range start from the current tracked
                // offset, not the old animation's value.
                animator.cancel();
                animator.setIntValues(scroll, targetPosition);
            }
            animator.start();
            return true;
        }

        final PagingScrollHelper getOuterHelper() {
            return PagingScrollHelper.this;
        }
    }

    /**
     * 页面改变时的回调
     */
    public interface OnPageChangeListener2 {
        /**
         * 当页面改变时，call back return current page
         *
         * @param targetPageIndex
         */
        void onPageChanged(int targetPageIndex);
    }


    /**
     * 监听触控事件的内部类,实现OnTouchListener借口
     */
    public class TouchStateListener implements View.OnTouchListener {

        /**
         * Saves the start offsets only on the first event after touchIdle, so later MOVE events
         * don't shift the gesture origin; UP or CANCEL marks the gesture as over. Returning false
         * leaves the event for the RecyclerView to scroll.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (touchIdle) {
                touchIdle = false;
                startScrollY = getScrollY(PagingScrollHelper.this);
                startScrollX = getScrollX(PagingScrollHelper.this);
            }
            if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                touchIdle = true;
            }
            return false;
        }
    }


    /**
     * These static accessors read or write the helper's public fields directly; the animator
     * callbacks use getOrientation, getScrollX and getScrollY.
     */
    public static MyOnFlingListener getFlingListener(
            PagingScrollHelper pagingScrollHelper) {
        return pagingScrollHelper.flingListener;
    }

    public static int getStartPageIndex(PagingScrollHelper pagingScrollHelper) {
        return pagingScrollHelper.getStartPage();
    }

    public static Orientation2 getOrientation(PagingScrollHelper pagingScrollHelper) {
        return pagingScrollHelper.orientation;
    }

    public static int getScrollX(PagingScrollHelper pagingScrollHelper) {
        return pagingScrollHelper.scrollX;
    }

    public static int getScrollY(PagingScrollHelper pagingScrollHelper) {
        return pagingScrollHelper.scrollY;
    }

    public static boolean isTouchIdle(PagingScrollHelper pagingScrollHelper) {
        return pagingScrollHelper.touchIdle;
    }

    public static void setTouchIdle(PagingScrollHelper pagingScrollHelper,
                                    boolean touchIdle) {
        pagingScrollHelper.touchIdle = touchIdle;
    }

    public static void setScrollX(PagingScrollHelper pagingScrollHelper,
                                  int scrollX) {
        pagingScrollHelper.scrollX = scrollX;
    }

    public static void setScrollY(PagingScrollHelper pagingScrollHelper,
                                  int scrollY) {
        pagingScrollHelper.scrollY = scrollY;
    }
}
