package com.pulltorefresh.library;

/**
 * Lets a fling that runs past the wrapped view's top (or end) show the header (or footer) by the
 * distance over-scrolled, where the mode uses that end; back in range the layout resets. Touch
 * scrolls are left to the pull itself, and nothing moves while refreshing.
 */
public final class OverscrollHelper {

    private OverscrollHelper() {
    }

    public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
                                    boolean isTouchEvent) {
        PullToRefreshBase.Mode mode = view.getMode();
        if (isTouchEvent || view.isRefreshing() || mode == PullToRefreshBase.Mode.DISABLED
                || view.getPullToRefreshScrollDirection() != PullToRefreshBase.Orientation.VERTICAL) {
            return;
        }
        int value = deltaY + scrollY;
        if ((value < 0 && mode.showHeaderLoadingLayout()) || (value > 0 && mode.showFooterLoadingLayout())) {
            view.setOverScrolling(true);
            view.setHeaderScroll(value);
        } else if (value == 0) {
            view.setOverScrolling(false);
        }
    }
}
