/*
 * Holds the four text views of one subscribe-list row and a night-mode flag, built by inflating
 * the layout or by binding a view already inflated from it. Every entry point ends in one of two
 * ViewDataBinding calls keyed by the same layout id, so the row type is fixed by that id. The
 * default component is used whenever the caller does not pass one.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of btrade_comm_eipo_subscribe_item_layout: its views with ids, in the order BtradeCommEipoSubscribeItemLayoutBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommEipoSubscribeItemLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView tvLabel1;
    public final android.widget.TextView tvLabel2;
    public final android.widget.TextView tvLabel3;
    public final android.widget.TextView tvEipoItemStatus;

    /**
     * Boxed, so null is a possible third state besides true and false.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * The four TextViews share one type, so swapping two arguments compiles silently and leaves
     * the fields pointing at the wrong views.
     */
    protected BtradeCommEipoSubscribeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvLabel1,
            android.widget.TextView tvLabel2,
            android.widget.TextView tvLabel3,
            android.widget.TextView tvEipoItemStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvEipoItemStatus = tvEipoItemStatus;
    }

    /**
     * Implemented by the concrete subclass, which alone decides how the stored flag reaches the
     * four labels.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    /**
     * Delegates with DataBindingUtil.getDefaultComponent, which stays null until a default is
     * registered.
     */
    public static BtradeCommEipoSubscribeItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoSubscribeItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // attachToRoot true adds the row to root at once; for list rows inside a RecyclerView a
        // false value is the usual choice, since the list adds rows itself.
        return ViewDataBinding.<BtradeCommEipoSubscribeItemLayoutBinding>inflateInternal(inflater, R.layout.btrade_comm_eipo_subscribe_item_layout, root,
                attachToRoot, component);
    }

    /**
     * No parent is given, so the row's root layout_ attributes are not applied until it is placed
     * in a parent.
     */
    public static BtradeCommEipoSubscribeItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same as bind(view, default component).
     */
    public static BtradeCommEipoSubscribeItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoSubscribeItemLayoutBinding bind(View view, Object component) {
        // Works only on a view inflated from btrade_comm_eipo_subscribe_item_layout; any other
        // root breaks the cast.
        return (BtradeCommEipoSubscribeItemLayoutBinding) bind(component, view, R.layout.btrade_comm_eipo_subscribe_item_layout);
    }
}
