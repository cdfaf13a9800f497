/*
 * Gives typed access to the two text views of one confirm-item row and to a night-mode flag, and
 * produces that binding either by inflating the layout or by wrapping a view already inflated from
 * it. All of the overloads funnel into two library calls: inflateInternal for new views and the
 * static ViewDataBinding.bind for existing ones, with the default binding component filled in when
 * the caller gives none.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of btrade_comm_eipo_subscribe_confirm_item_layout: its views with ids, in the order BtradeCommEipoSubscribeConfirmItemLayoutBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommEipoSubscribeConfirmItemLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView tvItemName;
    public final android.widget.TextView tvItemValue;


    /**
     * Boxed Boolean, so it can be null as well as true or false, and it is null until something
     * assigns it.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by it;
     * the views land in final fields, so each is set once here and never replaced.
     */
    protected BtradeCommEipoSubscribeConfirmItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvItemName,
            android.widget.TextView tvItemValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemName = tvItemName;
        this.tvItemValue = tvItemValue;
    }


    /**
     * Abstract, so what the views do when the flag changes is defined only by the concrete
     * subclass.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    /**
     * Uses whatever DataBindingUtil.getDefaultComponent returns, which is null unless a default
     * component has been registered.
     */
    public static BtradeCommEipoSubscribeConfirmItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters for it.
     */
    public static BtradeCommEipoSubscribeConfirmItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommEipoSubscribeConfirmItemLayoutBinding>inflateInternal(inflater, R.layout.btrade_comm_eipo_subscribe_confirm_item_layout, root,
                attachToRoot, component);
    }

    /**
     * A null parent leaves the view detached, so its root's layout_ attributes are not resolved
     * against any parent.
     */
    public static BtradeCommEipoSubscribeConfirmItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeCommEipoSubscribeConfirmItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when view is the root of this layout.
     */
    public static BtradeCommEipoSubscribeConfirmItemLayoutBinding bind(View view, Object component) {
        return (BtradeCommEipoSubscribeConfirmItemLayoutBinding) bind(component, view, R.layout.btrade_comm_eipo_subscribe_confirm_item_layout);
    }
}
