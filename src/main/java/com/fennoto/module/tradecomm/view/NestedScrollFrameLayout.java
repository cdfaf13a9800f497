package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame under the assets page's order tabs that holds the holdings and orders pager inside
 * the page's NestedScrollLayout (which sizes the content and hands flings on to the list).
 */
public class NestedScrollFrameLayout extends FrameLayout {
    public NestedScrollFrameLayout(Context context) {
        super(context);
    }

    public NestedScrollFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
