package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of base_withheader_recycleview_header_item (one column title of a table header), in the
 * order BaseWithheaderRecycleviewHeaderItemBindingImpl hands the views over.
 */
public abstract class BaseWithheaderRecycleviewHeaderItemBinding extends ViewDataBinding {
    public final android.widget.TextView mTvTitle;

    protected Boolean mIsNight;

    protected BaseWithheaderRecycleviewHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView mTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTvTitle = mTvTitle;
    }

    public abstract void setIsNight(Boolean isNight);
}
