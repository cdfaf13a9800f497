/*
 * Waits for the next global layout of the analysis fragment's refresh scroll view, then schedules
 * ScrollToSectionRunnable 600 ms later and unregisters itself, so it acts once per registration.
 */
package com.ixnelia.quotes.stock.fragment;

import android.view.ViewTreeObserver;

public class ScrollAfterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StockAnalysisFragment fragment;

    public ScrollAfterLayoutListener(StockAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        StockAnalysisFragment.refreshScrollViewOf(this.fragment).scrollView.postDelayed(new ScrollToSectionRunnable(this), 600L);
        StockAnalysisFragment.refreshScrollViewOf(this.fragment).scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
