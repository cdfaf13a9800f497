/*
 * Hands each vertical scroll change on to one callback with the new and the previous offsets,
 * after ScrollView has handled it.
 */
package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The CBBC distribution view's vertical scroller, which reports its scrolling to a callback.
 * Stands in no first-commit file; written from StockNiuXiongZhengDrawView's use.
 */
public class HSCBBCScrollView extends ScrollView {

    public interface OnScrollChangedCallback {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    /**
     * null until set; while null, scroll changes are handled by ScrollView alone.
     */
    private OnScrollChangedCallback callback;

    public HSCBBCScrollView(Context context) {
        super(context);
    }

    public HSCBBCScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HSCBBCScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier callback; passing null stops the reports.
     */
    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the callback sees the scroll already applied.
        super.onScrollChanged(l, t, oldl, oldt);
        if (callback != null) {
            callback.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
