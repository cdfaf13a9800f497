/*
 * Provides the group header item binding: one TextView field handed in by the subclass and an
 * isNight flag the subclass writes. Static inflate and bind entry points work on the
 * newstock_group_search_item layout through the default binding component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_group_search_item: a group header (stage) of the details page's stock list and search results.
 */
public abstract class NewstockGroupSearchItemBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor; it is null if the subclass's id lookup found no view.
     */
    public final android.widget.TextView newstockGroupItemText;

    protected boolean mIsNight;

    protected NewstockGroupSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView newstockGroupItemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newstockGroupItemText = newstockGroupItemText;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockGroupSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockGroupSearchItemBinding>inflateInternal(inflater, R.layout.newstock_group_search_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use bind for a view already inflated from this layout; inflate creates a new one.
     */
    public static NewstockGroupSearchItemBinding bind(View view) {
        return (NewstockGroupSearchItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_group_search_item);
    }
}
