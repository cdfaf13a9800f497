/*
 * Holds the edit page's list and its ComposeView bottom bar, both set once in the constructor. The
 * factory methods inflate and bind create the binding from mystock_edit_group_activity through the
 * default component. Unlike the crypto edit page binding, it carries no night flag.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_edit_group_activity: the watchlist editing page's list and its bottom bar
 * (Compose).
 */
public abstract class MystockEditGroupActivityBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Being a ComposeView, the bar gets its content in code through setContent; the layout cannot
     * supply it.
     */
    public final androidx.compose.ui.platform.ComposeView bottomComposeView;

    protected MystockEditGroupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              androidx.recyclerview.widget.RecyclerView recyclerView,
                                              androidx.compose.ui.platform.ComposeView bottomComposeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.bottomComposeView = bottomComposeView;
    }

    /**
     * Only this three-argument overload exists, so callers must give a parent, or null, and the
     * attach choice.
     */
    public static MystockEditGroupActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockEditGroupActivityBinding>inflateInternal(inflater, R.layout.mystock_edit_group_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must already be inflated from this layout; the binding is cast to this type.
     */
    public static MystockEditGroupActivityBinding bind(View view) {
        return (MystockEditGroupActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_edit_group_activity);
    }
}
