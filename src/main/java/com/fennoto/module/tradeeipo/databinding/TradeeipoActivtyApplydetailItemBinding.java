/*
 * Binds one label/value row of the apply-detail list together with a primitive night-mode flag.
 * Rows come from inflating the layout, often detached for a list, or from binding a root already
 * inflated from it, and every overload resolves to a ViewDataBinding call keyed by the row's
 * layout id.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of tradeeipo_activty_applydetail_item: its views with ids, in the order TradeeipoActivtyApplydetailItemBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradeeipoActivtyApplydetailItemBinding extends ViewDataBinding {
    public final android.widget.TextView labelText;
    public final android.widget.TextView valueText;


    /**
     * Primitive boolean, false by default and never null.
     */
    protected boolean mIsNight;

    /**
     * labelText and valueText share a type; their argument order alone decides which field gets
     * which view.
     */
    protected TradeeipoActivtyApplydetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView labelText,
            android.widget.TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * Primitive parameter: a null Boolean from the caller throws on unboxing.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * The default component may be null; the row is still built.
     */
    public static TradeeipoActivtyApplydetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradeeipoActivtyApplydetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // For rows in a RecyclerView adapter, passing the list as root with attachToRoot false
        // gives correct layout parameters without adding the row twice.
        return ViewDataBinding.<TradeeipoActivtyApplydetailItemBinding>inflateInternal(inflater, R.layout.tradeeipo_activty_applydetail_item, root,
                attachToRoot, component);
    }

    /**
     * No parent: the row's root layout_ attributes are not applied until it is placed.
     */
    public static TradeeipoActivtyApplydetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Default-component form of the bind below.
     */
    public static TradeeipoActivtyApplydetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TradeeipoActivtyApplydetailItemBinding bind(View view, Object component) {
        // Valid only for a view inflated from tradeeipo_activty_applydetail_item.
        return (TradeeipoActivtyApplydetailItemBinding) bind(component, view, R.layout.tradeeipo_activty_applydetail_item);
    }
}
