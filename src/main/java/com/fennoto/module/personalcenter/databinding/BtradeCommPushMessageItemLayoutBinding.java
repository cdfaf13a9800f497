/*
 * Holds a push-message row's three text views, which the subclass sets once through the protected
 * constructor, and inflates the row layout through the default binding component. No bind(View) is
 * declared in this class.
 */
package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_push_message_item_layout (a broker push-message row: title, time, text).
 * Neither it nor its Impl is in the first commit: written from the adapter's uses.
 */
public abstract class BtradeCommPushMessageItemLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvContent;

    protected BtradeCommPushMessageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvTitle,
            android.widget.TextView tvTime,
            android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.tvContent = tvContent;
    }

    public static BtradeCommPushMessageItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the row is added to root at once; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<BtradeCommPushMessageItemLayoutBinding>inflateInternal(inflater, R.layout.btrade_comm_push_message_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
