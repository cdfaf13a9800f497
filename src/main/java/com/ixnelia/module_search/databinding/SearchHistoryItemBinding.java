/*
 * Gives typed, final references to the views of one search history tag so callers skip view
 * lookups. Instances come from inflate, which builds the layout, or from bind, which wraps an
 * already inflated view. Both go through the data binding library to a concrete subclass, which
 * passes the views to the protected constructor; the night flag lives in mIsNight.
 */
package com.ixnelia.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

/**
 * Binding of layout/search_history_item (written from its Impl): a search history tag: its text and the expand/collapse arrow (the Impl's iconLayout, tvHistory); the news history calls the arrow ivCollection.
 */
public abstract class SearchHistoryItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivArrow;
    public final android.widget.LinearLayout itemLayout;
    public final android.widget.LinearLayout arrowLayout;
    public final android.widget.TextView tvName;
    public final android.widget.LinearLayout iconLayout;
    public final android.widget.TextView tvHistory;
    public final android.widget.ImageView ivCollection;

    /**
     * Stays null until a subclass assigns it, since this class never does; getIsNight returns it
     * unchanged.
     */
    protected java.lang.Boolean mIsNight;

    protected SearchHistoryItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivArrow,
            android.widget.LinearLayout itemLayout,
            android.widget.LinearLayout arrowLayout,
            android.widget.TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        // Each view is stored under two final fields, so ivArrow and ivCollection, arrowLayout and
        // iconLayout, and tvName and tvHistory hold the same objects.
        this.ivArrow = ivCollection = ivArrow;
        this.itemLayout = itemLayout;
        this.arrowLayout = iconLayout = arrowLayout;
        this.tvName = tvHistory = tvName;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static SearchHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_history_item, root, attachToRoot);
    }

    public static SearchHistoryItemBinding inflate(LayoutInflater inflater) {
        // A null parent means the layout root's layout_ attributes are not applied until the
        // caller adds the view to a parent.
        return inflate(inflater, null, false);
    }

    public static SearchHistoryItemBinding bind(View view) {
        return (SearchHistoryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_history_item);
    }
}
