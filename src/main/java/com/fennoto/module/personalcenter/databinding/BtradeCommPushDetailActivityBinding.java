package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_push_detail_activity (a broker push message: its title in the title bar,
 * its text). Neither it nor its Impl is in the first commit: written from the page's uses.
 */
public abstract class BtradeCommPushDetailActivityBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layoutRoot;
    public final com.evdevan.comm.view.TopTitleView titleView;
    public final android.widget.TextView tvContent;

    protected BtradeCommPushDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutRoot,
            com.evdevan.comm.view.TopTitleView titleView,
            android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
        this.tvContent = tvContent;
    }

    public static BtradeCommPushDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeCommPushDetailActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_push_detail_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
