/*
 * Gives typed access to a choice row's two views, a custom pop view and a divider text view. They
 * are created by inflate from the row layout or by bind over an existing tree, and the concrete
 * binding supplies both to the constructor and implements setIsNight.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of btrade_comm_eipo_appy_pop_list (a choice row).
 */
public abstract class BtradeCommEipoAppyPopListBinding extends ViewDataBinding {
    public final com.fennoto.module.tradeeipo.view.CommEipoApplyPopView popView;
    public final android.widget.TextView tvDivider;

    /**
     * Boxed like the popup binding's flag, so it starts as null rather than false.
     */
    protected Boolean mIsNight;

    protected BtradeCommEipoAppyPopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.fennoto.module.tradeeipo.view.CommEipoApplyPopView popView,
            android.widget.TextView tvDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popView = popView;
        this.tvDivider = tvDivider;
    }

    public abstract void setIsNight(Boolean isNight);

    public static BtradeCommEipoAppyPopListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoAppyPopListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommEipoAppyPopListBinding>inflateInternal(inflater, R.layout.btrade_comm_eipo_appy_pop_list, root,
                attachToRoot, component);
    }

    public static BtradeCommEipoAppyPopListBinding inflate(LayoutInflater inflater) {
        // Inflates the row detached, so the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static BtradeCommEipoAppyPopListBinding bind(View view) {
        // Passes the app's default component, which is null when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoAppyPopListBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from the row layout.
        return (BtradeCommEipoAppyPopListBinding) bind(component, view, R.layout.btrade_comm_eipo_appy_pop_list);
    }
}
