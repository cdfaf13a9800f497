/*
 * Binds the single title view of a header row plus a night-mode flag, reached either by inflating
 * the layout fresh or by wrapping an already inflated root. The short overloads add defaults
 * (default component, no parent) and pass on to the full inflate or bind form, which hand the
 * layout id to ViewDataBinding.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of btrade_comm_eipo_subscribe_head_item_layout: its views with ids, in the order BtradeCommEipoSubscribeHeadItemLayoutBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommEipoSubscribeHeadItemLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView tvHeadTitle;


    /**
     * Nullable Boolean; a null here is distinct from false.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * Only one view is handed over, so it is the sole field besides the inherited root.
     */
    protected BtradeCommEipoSubscribeHeadItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvHeadTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeadTitle = tvHeadTitle;
    }

    /**
     * Takes a Boolean, so null is accepted and can be stored without unboxing.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    /**
     * The component comes from DataBindingUtil.getDefaultComponent and may be null.
     */
    public static BtradeCommEipoSubscribeHeadItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoSubscribeHeadItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // R.layout.btrade_comm_eipo_subscribe_head_item_layout tells the library which binding to
        // build; inflating any other layout through this call would not yield this type.
        return ViewDataBinding.<BtradeCommEipoSubscribeHeadItemLayoutBinding>inflateInternal(inflater, R.layout.btrade_comm_eipo_subscribe_head_item_layout, root,
                attachToRoot, component);
    }

    /**
     * Equivalent to inflate(inflater, null, false): the result is not attached anywhere.
     */
    public static BtradeCommEipoSubscribeHeadItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradeCommEipoSubscribeHeadItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of the head-item layout, otherwise the cast cannot hold.
     */
    public static BtradeCommEipoSubscribeHeadItemLayoutBinding bind(View view, Object component) {
        return (BtradeCommEipoSubscribeHeadItemLayoutBinding) bind(component, view, R.layout.btrade_comm_eipo_subscribe_head_item_layout);
    }
}
