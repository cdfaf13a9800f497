/*
 * Declares the binding for the transfer detail screen, whose only view field is a RecyclerView.
 * Its boxed flag is named isNight, without the m prefix of the tradebase bindings. All inflate
 * overloads end in inflateInternal with this layout id, and both bind overloads end in the base
 * bind, with the default component unless one is passed.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_bst_detail_activity: its views with ids, in the order BtradeCommBstDetailActivityBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommBstDetailActivityBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    /**
     * null until setIsNight runs.
     */
    protected java.lang.Boolean isNight;

    /**
     * Only the RecyclerView is passed; any other view must be found from the root.
     */
    protected BtradeCommBstDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }


    public abstract void setIsNight(java.lang.Boolean night);

    public static BtradeCommBstDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommBstDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommBstDetailActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_bst_detail_activity, root,
                attachToRoot, component);
    }

    public static BtradeCommBstDetailActivityBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static BtradeCommBstDetailActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommBstDetailActivityBinding bind(View view, Object component) {
        // Casts the base result for this layout id.
        return (BtradeCommBstDetailActivityBinding) bind(component, view, R.layout.btrade_comm_bst_detail_activity);
    }
}
