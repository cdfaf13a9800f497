/*
 * Declares the binding for one title-value row of the transfer detail list, with both text views
 * set once by the constructor and a boxed night flag. The inflate and bind overloads forward to
 * the forms taking a component, the default one unless given, which call inflateInternal or the
 * base bind with this layout id.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

/**
 * Binding of btrade_comm_bst_detail_item: its views with ids, in the order BtradeCommBstDetailItemBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeCommBstDetailItemBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;


    /**
     * null until setIsNight runs.
     */
    protected java.lang.Boolean isNight;

    /**
     * titleText comes first; both are TextViews, so swapped arguments would still compile and swap
     * the two texts.
     */
    protected BtradeCommBstDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView titleText,
            android.widget.TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }


    public abstract void setIsNight(java.lang.Boolean night);

    public static BtradeCommBstDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommBstDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradeCommBstDetailItemBinding>inflateInternal(inflater, R.layout.btrade_comm_bst_detail_item, root,
                attachToRoot, component);
    }

    public static BtradeCommBstDetailItemBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the caller adds the root.
        return inflate(inflater, null, false);
    }

    public static BtradeCommBstDetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommBstDetailItemBinding bind(View view, Object component) {
        // Casts the base result for this layout id.
        return (BtradeCommBstDetailItemBinding) bind(component, view, R.layout.btrade_comm_bst_detail_item);
    }
}
