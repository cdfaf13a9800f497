/*
 * One-shot layout callback that writes binding.w's measured height straight into the fragment's
 * pageCount field.
 */
package com.ixnelia.module_newstock.fragment;

import android.view.ViewTreeObserver;

public class LvxieLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LvxieToggleClickListener toggleListener;

    public LvxieLayoutListener(LvxieToggleClickListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the height is captured from a single layout pass.
        toggleListener.binding.w.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        toggleListener.fragment.pageCount = toggleListener.binding.w.getHeight();
    }
}
