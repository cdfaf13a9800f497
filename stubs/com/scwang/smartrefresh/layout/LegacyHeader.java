// Part of the SmartRefreshLayout 1.x stand-in (com.scwang.smartrefresh:SmartRefreshLayout is not served
// by any Maven registry here): shows a header written against the 1.x header API (unnamed.RefreshHeader)
// in the served 3.x layout, passing the 3.x callbacks on under their 1.x names.
package com.scwang.smartrefresh.layout;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import unnamed.RefreshController;
import unnamed.RefreshHeader;
import unnamed.RefreshHeaderView;

public final class LegacyHeader implements com.scwang.smart.refresh.layout.api.RefreshHeader {
    private final RefreshHeader header;
    private final SmartRefreshLayout layout;

    LegacyHeader(RefreshHeader header, SmartRefreshLayout layout) {
        this.header = header;
        this.layout = layout;
    }

    @NonNull
    @Override
    public View getView() {
        return header.getView();
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        unnamed.SpinnerStyle style = header.getSpinnerStyle();
        return style == null ? SpinnerStyle.Translate : toSpinnerStyle(style);
    }

    public static SpinnerStyle toSpinnerStyle(unnamed.SpinnerStyle style) {
        switch (style) {
            case Scale:
                return SpinnerStyle.Scale;
            case FixedBehind:
                return SpinnerStyle.FixedBehind;
            case FixedFront:
                return SpinnerStyle.FixedFront;
            case MatchLayout:
                return SpinnerStyle.MatchLayout;
            default:
                return SpinnerStyle.Translate;
        }
    }

    /** The 1.x style of a layout's 3.x style (null stays null: none set). */
    public static unnamed.SpinnerStyle toLegacySpinnerStyle(SpinnerStyle style) {
        return style == null ? null : unnamed.SpinnerStyle.values()[style.ordinal];
    }

    @Override
    public void setPrimaryColors(int... colors) {
        header.setPrimaryColors(colors);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        header.onInitialized(new Controller(), height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            header.onPulling(percent, offset, height, maxDragHeight);
        } else {
            header.onReleasing(percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        header.onReleased(layout.legacyLayout, height, maxDragHeight);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        header.onStartAnimator(layout.legacyLayout, height, maxDragHeight);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return header.onFinish(layout.legacyLayout, success);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        header.onHorizontalDrag(percentX, offsetX, offsetMax);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return header.isSupportHorizontalDrag();
    }

    /** The 1.x headers have no opening animation of their own: the layout opens them. */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        header.onStateChanged(layout.legacyLayout, unnamed.RefreshState.valueOf(oldState.name()),
                unnamed.RefreshState.valueOf(newState.name()));
    }

    /** The layout's controls as the 1.x header sees them. */
    private class Controller implements RefreshController {
        @Override
        public RefreshController autoRefresh() {
            layout.autoRefresh();
            return this;
        }

        @Override
        public RefreshController finishLoadMore() {
            layout.finishLoadMore();
            return this;
        }

        @Override
        public RefreshController finishRefresh() {
            layout.finishRefresh();
            return this;
        }

        @Override
        public RefreshController setEnableLoadMore(boolean enabled) {
            layout.setEnableLoadMore(enabled);
            return this;
        }

        @Override
        public RefreshController setEnableRefresh(boolean enabled) {
            layout.setEnableRefresh(enabled);
            return this;
        }

        @Override
        public RefreshController setFooterHeight(int height) {
            layout.setFooterHeight(height);
            return this;
        }

        @Override
        public RefreshController setHeaderHeight(int height) {
            layout.setHeaderHeight(height);
            return this;
        }

        @Override
        public RefreshController setRefreshHeader(RefreshHeaderView refreshHeaderView) {
            layout.setRefreshHeader(refreshHeaderView);
            return this;
        }

        @Override
        public unnamed.RefreshLayout getRefreshLayout() {
            return layout.legacyLayout;
        }
    }
}
