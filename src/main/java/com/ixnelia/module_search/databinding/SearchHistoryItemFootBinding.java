/*
 * Wraps the single text view of the results' footer row; inflate builds the layout and bind wraps
 * one already inflated, and both return a concrete subclass that hands tvFoot to the protected
 * constructor.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/search_history_item_foot (written from its Impl): the news results' last row.
 */
public abstract class SearchHistoryItemFootBinding extends ViewDataBinding {
    public final android.widget.TextView tvFoot;

    /**
     * Null until a subclass assigns it; getIsNight only reads it back.
     */
    protected java.lang.Boolean mIsNight;

    protected SearchHistoryItemFootBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvFoot) {
        super(bindingComponent, root, localFieldCount);
        this.tvFoot = tvFoot;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static SearchHistoryItemFootBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_history_item_foot, root, attachToRoot);
    }

    public static SearchHistoryItemFootBinding inflate(LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must add the returned root to a parent
        // itself.
        return inflate(inflater, null, false);
    }

    public static SearchHistoryItemFootBinding bind(View view) {
        // The view must come from search_history_item_foot, since that layout id selects which
        // binding the library builds.
        return (SearchHistoryItemFootBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_history_item_foot);
    }
}
