/*
 * One-shot layout callback that records binding.w's measured height on the fragment through
 * setRequestCount.
 */
package com.ixnelia.module_newstock.fragment;

import android.view.ViewTreeObserver;

public class IssuedataLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final IssuedataToggleClickListener toggleListener;

    public IssuedataLayoutListener(IssuedataToggleClickListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so later layout passes do not overwrite the stored height.
        toggleListener.binding.w.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        NewstockBriefFragment.setRequestCount(toggleListener.fragment, toggleListener.binding.w.getHeight());
    }
}
