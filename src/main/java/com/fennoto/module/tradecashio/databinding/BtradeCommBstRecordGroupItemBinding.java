/*
 * Holds the arrow and title views of the group-item layout plus a night-mode flag. An instance is
 * built either by inflating that layout or by wrapping a view already inflated from it.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_bst_record_group_item: its views with ids, in the order BtradeCommBstRecordGroupItemBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommBstRecordGroupItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivGroupArrow;
    public final android.widget.TextView titleTextView;

    protected java.lang.Boolean isNight;

    /**
     * ivGroupArrow and titleTextView have different types, so swapping them fails to compile,
     * unlike the layouts here that have several TextViews.
     */
    protected BtradeCommBstRecordGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivGroupArrow,
            android.widget.TextView titleTextView) {
        // Must run first, so that ViewDataBinding records the root and the count of observable
        // local fields before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGroupArrow = ivGroupArrow;
        this.titleTextView = titleTextView;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public static BtradeCommBstRecordGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommBstRecordGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommBstRecordGroupItemBinding>inflateInternal(inflater, R.layout.btrade_comm_bst_record_group_item, root,
                attachToRoot, component);
    }

    /**
     * With a null parent and no attach, the returned root is detached, and its own layout_
     * attributes are ignored because there is no parent.
     */
    public static BtradeCommBstRecordGroupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeCommBstRecordGroupItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells ViewDataBinding which binding class to create for the view.
     */
    public static BtradeCommBstRecordGroupItemBinding bind(View view, Object component) {
        return (BtradeCommBstRecordGroupItemBinding) bind(component, view, R.layout.btrade_comm_bst_record_group_item);
    }
}
