/*
 * Backs a list item binding of thirteen views, held in final fields and assigned once from
 * constructor arguments, plus an isNight flag that the subclass writes and getIsNight reads. Two
 * inflate overloads and two bind overloads each funnel into one form that takes an explicit
 * binding component. The short forms pass DataBindingUtil.getDefaultComponent(), so a component
 * set through setDefaultComponent applies to them.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_hk_daishangshi_list_item. The fields carry the short names that the view holders read,
 * in the order NewstockHkDaishangshiListItemBindingImpl hands the views over.
 */
public abstract class NewstockHkDaishangshiListItemBinding extends ViewDataBinding {
    public final TextView a;

    public final TextView b;

    public final RelativeLayout c;

    public final LinearLayout d;

    public final TextView e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final RelativeLayout j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    protected boolean mIsNight;

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Thirteen views arrive by position: ten TextViews, two RelativeLayouts and one LinearLayout.
     * The compiler treats same-type views as interchangeable, so the order a subclass passes them
     * in alone decides which view lands in which field.
     */
    protected NewstockHkDaishangshiListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView a, TextView b, RelativeLayout c, LinearLayout d, TextView e, TextView f,
            TextView g, TextView h, TextView i, RelativeLayout j, TextView k, TextView l,
            TextView m) {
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
        this.m = m;
    }

    public abstract void setIsNight(boolean isNight);

    public static NewstockHkDaishangshiListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is handed on to the binding the mapper creates, so a caller can supply a
     * DataBindingComponent without changing the default.
     */
    public static NewstockHkDaishangshiListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<NewstockHkDaishangshiListItemBinding>inflateInternal(inflater, R.layout.newstock_hk_daishangshi_list_item, root,
                attachToRoot, component);
    }

    public static NewstockHkDaishangshiListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the mapper returns this class's subclass for
     * newstock_hk_daishangshi_list_item, so the view must be a root inflated from that layout.
     */
    public static NewstockHkDaishangshiListItemBinding bind(View view, Object component) {
        return (NewstockHkDaishangshiListItemBinding) bind(component, view, R.layout.newstock_hk_daishangshi_list_item);
    }
}
