package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Stand-in for the ConvenientBanner library (com.bigkoo, not served by Maven Central): one page
 * of a banner, built on its item view and filled with one datum.
 */
public abstract class Holder<T> {
    protected final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
