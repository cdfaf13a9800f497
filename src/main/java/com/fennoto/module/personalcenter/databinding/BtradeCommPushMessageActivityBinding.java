/*
 * Exposes the push-message page's root, title bar, list and empty view, plus the nullable isNight
 * value the subclass uses to colour the page. inflate builds the tree from the layout through the
 * default binding component. setIsNight is the typed setter a caller uses to change the value
 * after inflation.
 */
package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_push_message_activity (the broker push-message list: title, the messages,
 * the empty/error view; variable isNight). Neither it nor its Impl is in the first commit: written
 * from the page's uses.
 */
public abstract class BtradeCommPushMessageActivityBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layoutRoot;
    public final com.evdevan.comm.view.TopTitleView titleView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.fennoto.module.tradecomm.view.BrokerTradeEmptyView emptyView;

    /**
     * Null is allowed here; the subclass treats null the same as false.
     */
    @Nullable
    protected Boolean mIsNight;

    protected BtradeCommPushMessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutRoot,
            com.evdevan.comm.view.TopTitleView titleView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.fennoto.module.tradecomm.view.BrokerTradeEmptyView emptyView) {
        // The local field count comes from the subclass, which passes 0 because isNight is a plain
        // value and is not observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    public static BtradeCommPushMessageActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeCommPushMessageActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_push_message_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
