/*
 * Binds one rights-issue list item: a divider, an inner RecyclerView and the root RelativeLayout,
 * plus a primitive night-mode flag. It is created only through inflate with or without a parent or
 * through bind on an existing root, and all three use the default binding component.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btrade_rights_issue_list_item: its views, in the order BtradeRightsIssueListItemBindingImpl hands them over, and its variables.
 */
public abstract class BtradeRightsIssueListItemBinding extends ViewDataBinding {
    public final android.widget.TextView divider;
    /**
     * A RecyclerView nested inside the item; it needs its own LayoutManager and adapter before it
     * shows any rows.
     */
    public final androidx.recyclerview.widget.RecyclerView rvList;
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Primitive, false until set.
     */
    protected boolean mIsNight;

    protected BtradeRightsIssueListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView divider,
            androidx.recyclerview.widget.RecyclerView rvList,
            android.widget.RelativeLayout mboundView0) {
        // The three views differ in type, so a misordered argument fails to compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.rvList = rvList;
        this.mboundView0 = mboundView0;
    }

    /**
     * A null Boolean from the caller throws on unboxing before reaching this method.
     */
    public abstract void setIsNight(boolean isNight);

    public static BtradeRightsIssueListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Default component only; with attachToRoot false, root just supplies layout parameters.
        return ViewDataBinding.<BtradeRightsIssueListItemBinding>inflateInternal(inflater, R.layout.btrade_rights_issue_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Detached inflate with no parent.
     */
    public static BtradeRightsIssueListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeRightsIssueListItemBinding bind(View view) {
        // The cast holds only for a root inflated from btrade_rights_issue_list_item.
        return (BtradeRightsIssueListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_rights_issue_list_item);
    }
}
