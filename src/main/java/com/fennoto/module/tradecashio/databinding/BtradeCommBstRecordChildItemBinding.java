/*
 * Gives typed access to the five views of the child-item layout and a night-mode flag. The inflate
 * overloads build the view from its layout resource, and the bind overloads wrap a view already
 * inflated from it. Overloads without a component argument supply DataBindingUtil's default.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_bst_record_child_item: its views with ids, in the order BtradeCommBstRecordChildItemBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommBstRecordChildItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivTransferIcon;
    public final android.widget.TextView secondTextView;
    public final android.widget.TextView firstTextView;
    public final android.widget.TextView thirdTextView;
    public final android.widget.TextView tvTransferStatus;

    /**
     * Protected so that the subclass implementing setIsNight can store into it. This class never
     * reads it.
     */
    protected java.lang.Boolean isNight;

    /**
     * The parameter order puts secondTextView before firstTextView, so the ordinal names do not
     * give the position. Both are TextViews, so a swapped pair still compiles.
     */
    protected BtradeCommBstRecordChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivTransferIcon,
            android.widget.TextView secondTextView,
            android.widget.TextView firstTextView,
            android.widget.TextView thirdTextView,
            android.widget.TextView tvTransferStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTransferIcon = ivTransferIcon;
        this.secondTextView = secondTextView;
        this.firstTextView = firstTextView;
        this.thirdTextView = thirdTextView;
        this.tvTransferStatus = tvTransferStatus;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    /**
     * Pass false when the parent attaches children itself, as a RecyclerView does, because a view
     * that already has a parent cannot be added again.
     */
    public static BtradeCommBstRecordChildItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommBstRecordChildItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommBstRecordChildItemBinding>inflateInternal(inflater, R.layout.btrade_comm_bst_record_child_item, root,
                attachToRoot, component);
    }

    public static BtradeCommBstRecordChildItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeCommBstRecordChildItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommBstRecordChildItemBinding bind(View view, Object component) {
        return (BtradeCommBstRecordChildItemBinding) bind(component, view, R.layout.btrade_comm_bst_record_child_item);
    }
}
