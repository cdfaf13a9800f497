/*
 * Holds typed references to the twelve views of the application's confirm box. They are created by
 * inflate from the box layout or by bind over a tree that already exists. The concrete binding
 * hands the views to the protected constructor in field order and implements setIsNight, which
 * takes a boxed value here.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of btrade_comm_eipo_popwind_subscribeconfirm (the application's confirm box), its views with the short names
 * the box reads, in the order of BtradeCommEipoPopwindSubscribeconfirmBindingImpl: a confirm, b agree, c risk tick,
 * d/e dividers, f password lock, g close, h the list, i..k texts, l the value.
 */
public abstract class BtradeCommEipoPopwindSubscribeconfirmBinding extends ViewDataBinding {
    /**
     * Field order equals parameter order: a button, two check boxes, two plain views, an image
     * view, an image button, a list, then four text views. The two check boxes and the four text
     * views share types, so a swap among them would still compile.
     */
    public final android.widget.Button a;
    public final android.widget.CheckBox b;
    public final android.widget.CheckBox c;
    public final android.view.View d;
    public final android.view.View e;
    public final android.widget.ImageView f;
    public final android.widget.ImageButton g;
    public final androidx.recyclerview.widget.RecyclerView h;
    public final android.widget.TextView i;
    public final android.widget.TextView j;
    public final android.widget.TextView k;
    public final android.widget.TextView l;

    /**
     * Boxed, so it starts as null rather than false.
     */
    protected Boolean mIsNight;

    protected BtradeCommEipoPopwindSubscribeconfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button a,
            android.widget.CheckBox b,
            android.widget.CheckBox c,
            android.view.View d,
            android.view.View e,
            android.widget.ImageView f,
            android.widget.ImageButton g,
            androidx.recyclerview.widget.RecyclerView h,
            android.widget.TextView i,
            android.widget.TextView j,
            android.widget.TextView k,
            android.widget.TextView l) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    /**
     * Accepts null as well as true and false, matching mIsNight.
     */
    public abstract void setIsNight(Boolean isNight);

    public static BtradeCommEipoPopwindSubscribeconfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoPopwindSubscribeconfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Adds the inflated box to root only when root is given and attachToRoot is true;
        // otherwise root at most supplies layout parameters.
        return ViewDataBinding.<BtradeCommEipoPopwindSubscribeconfirmBinding>inflateInternal(inflater, R.layout.btrade_comm_eipo_popwind_subscribeconfirm, root,
                attachToRoot, component);
    }

    public static BtradeCommEipoPopwindSubscribeconfirmBinding inflate(LayoutInflater inflater) {
        // No parent, so the box's top-level layout parameters are not applied until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static BtradeCommEipoPopwindSubscribeconfirmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommEipoPopwindSubscribeconfirmBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from the confirm-box layout.
        return (BtradeCommEipoPopwindSubscribeconfirmBinding) bind(component, view, R.layout.btrade_comm_eipo_popwind_subscribeconfirm);
    }
}
