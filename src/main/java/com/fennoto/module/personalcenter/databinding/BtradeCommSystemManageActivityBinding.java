package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_system_manage_activity (the broker system-permission page: title, divider,
 * the tip with its settings link, the granted permissions; variable isNight). Neither it nor its
 * Impl is in the first commit: written from the page's uses.
 */
public abstract class BtradeCommSystemManageActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView titleView;
    public final android.view.View divider;
    public final android.widget.TextView tvSubtitle;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Nullable
    protected Boolean mIsNight;

    protected BtradeCommSystemManageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.evdevan.comm.view.TopTitleView titleView,
            android.view.View divider,
            android.widget.TextView tvSubtitle,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.tvSubtitle = tvSubtitle;
        this.recyclerView = recyclerView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    public static BtradeCommSystemManageActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeCommSystemManageActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_system_manage_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
