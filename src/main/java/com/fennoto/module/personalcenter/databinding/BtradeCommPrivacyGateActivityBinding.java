/*
 * Gives the privacy page typed access to its title bar, divider and list, which the subclass sets
 * through the protected constructor. inflate builds the view tree from the layout through the
 * default binding component. No bind(View) is declared in this class.
 */
package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_privacy_gate_activity (the broker privacy page: title, divider, the rows).
 * Neither it nor its Impl is in the first commit: written from the page's uses.
 */
public abstract class BtradeCommPrivacyGateActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView titleView;
    public final android.view.View divider;
    /**
     * The list whose rows the page fills; the binding only holds the view.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected BtradeCommPrivacyGateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.evdevan.comm.view.TopTitleView titleView,
            android.view.View divider,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

    public static BtradeCommPrivacyGateActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through the default binding component, so no custom component is passed.
        return ViewDataBinding.<BtradeCommPrivacyGateActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_privacy_gate_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
