/*
 * A NestedScrollView whose single child holds a top view and a content view. A nested scroll with
 * positive dy first scrolls this container until the top is hidden. The content is sized to this
 * container's height. A positive fling that reaches the bottom passes its remaining distance to
 * the first vertical RecyclerView in the content. fling stores the velocity and zeroes
 * scrollAccum, the scroll listener adds up scrolled pixels and calls dispatchPendingFling at the
 * bottom, and that method hands on the rest and clears both.
 */
package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import unnamed.FlingHelper;

public class NestedScrollLayout extends NestedScrollView {

    public ViewGroup topView;
    public ViewGroup contentView;

    public NestedScrollLayout(Context context) {
        this(context, null);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrolling();
    }

    public FlingHelper flingHelper;
    /**
     * Velocity of the last positive fling, or 0 when nothing is pending.
     */
    public int pendingFling;
    /**
     * Pixels scrolled since that fling began, summed by the scroll listener.
     */
    public int scrollAccum;

    private void initScrolling() {
        flingHelper = new FlingHelper(getContext());
        setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is where scrollY equals the child's height minus this view's height, the
            // largest scroll offset.
            if (scrollY == getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                settleFling(this);
            }
            scrollAccum += scrollY - oldScrollY;
        });
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        // Only positive velocities are kept; a fling the other way cancels any pending hand-off.
        if (velocityY <= 0) {
            pendingFling = 0;
        } else {
            pendingFling = velocityY;
            scrollAccum = 0;
        }
    }

    public final void dispatchPendingFling() {
        if (pendingFling != 0) {
            // The flingHelper distance for the stored velocity, minus what this view already
            // scrolled, is what remains. For example, 1500 against 600 scrolled hands on 900,
            // turned back into a velocity by getVelocityByDistance.
            double splineDeceleration = flingHelper.getFlingDistance(pendingFling);
            if (splineDeceleration > scrollAccum) {
                //找到子列表
                RecyclerView childRecycler = findScrollableRecycler(contentView);
                if (childRecycler != null) {
                    childRecycler.fling(0, flingHelper.getVelocityByDistance(splineDeceleration - scrollAccum));
                }
            }
        }
        // Cleared even when nothing was handed on, so each fling is passed on at most once.
        scrollAccum = 0;
        pendingFling = 0;
    }

    /**
     * Depth-first search for the first RecyclerView whose layout manager scrolls vertically. A
     * horizontal one is skipped, but its children are still searched. Objects.requireNonNull
     * throws if a RecyclerView has no layout manager.
     */
    public final RecyclerView findScrollableRecycler(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) parent.getChildAt(i);
                if (Objects.requireNonNull(recyclerView.getLayoutManager()).canScrollVertically()) {
                    return recyclerView;
                }
            }
            if (parent.getChildAt(i) instanceof ViewGroup) {
                RecyclerView childRecycler = findScrollableRecycler((ViewGroup) parent.getChildAt(i));
                if (childRecycler != null && Objects.requireNonNull(childRecycler.getLayoutManager()).canScrollVertically()) {
                    return childRecycler;
                }
            }
        }
        return null;
    }

    public static void settleFling(NestedScrollLayout nestedScrollLayout) {
        nestedScrollLayout.dispatchPendingFling();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Needs the single child to be a ViewGroup whose first two children are ViewGroups, or the
        // casts throw.
        topView = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(0);
        contentView = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(1);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 取到本容器的高度
        if (contentView != null) {
            // The content gets exactly this container's height, so it fills the viewport once the
            // top is hidden. Posting defers the layout-param change until after this measure pass.
            // The height is read when the post runs: a parent that measures twice (a RelativeLayout
            // measures a child at its full height, then at the height its rules leave) posted both
            // heights, and the content's params flipped between them, a new layout every frame.
            contentView.post(() -> setContentHeight(getMeasuredHeight()));
        }
        // Width comes straight from the spec size; height stays what super measured.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getMeasuredHeight());
    }

    public final void setContentHeight(int height) {
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            contentView.setLayoutParams(lp);
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        //顶部视图未完全滑出时，向上滑动先由本容器消费
        boolean hiddenTop = dy > 0 && getScrollY() < topView.getMeasuredHeight();
        // Example: with a top 300 high, scrollY 250 and dy 80, all 80 are consumed here and the
        // child gets none of this step.
        if (hiddenTop) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

}
