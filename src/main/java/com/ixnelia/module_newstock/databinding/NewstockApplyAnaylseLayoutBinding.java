/*
 * Declares the binding type for newstock_apply_anaylse_layout. It holds five final view fields,
 * the isNight flag with its getter, and inflate and bind factories whose short forms pass
 * DataBindingUtil's default component to the forms that take one.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_apply_anaylse_layout, with the field names its callers read.
 */
public abstract class NewstockApplyAnaylseLayoutBinding extends ViewDataBinding {
    /**
     * Fields a, d, b, f and h are set once from the same-named constructor arguments. The Impl
     * passes the views with ids analyse_margin_row, analyse_margin_rate, analyse_margin_question,
     * analyse_sponsors and analyse_bookrunners, in that order.
     */
    public final android.widget.LinearLayout a;

    public final android.widget.TextView d;

    public final android.widget.ImageView b;

    public final android.widget.TextView f;

    public final android.widget.TextView h;

    protected boolean mIsNight;

    /**
     * d, f and h are all TextView, so swapping their arguments would compile but fill the wrong
     * field.
     */
    protected NewstockApplyAnaylseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout a, android.widget.TextView d, android.widget.ImageView b, android.widget.TextView f, android.widget.TextView h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.d = d;
        this.b = b;
        this.f = f;
        this.h = h;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockApplyAnaylseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockApplyAnaylseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root (attached only if attachToRoot) and
        // returns the binding the library builds for it.
        return ViewDataBinding.<NewstockApplyAnaylseLayoutBinding>inflateInternal(inflater, R.layout.newstock_apply_anaylse_layout, root, attachToRoot, component);
    }

    public static NewstockApplyAnaylseLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockApplyAnaylseLayoutBinding bind(View view, Object component) {
        // The view must be the root of newstock_apply_anaylse_layout.
        return (NewstockApplyAnaylseLayoutBinding) bind(component, view, R.layout.newstock_apply_anaylse_layout);
    }
}
