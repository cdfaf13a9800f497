/*
 * Wraps the view holder layout in a binding: fourteen views as final fields set once from
 * constructor arguments, and an isNight flag written by the subclass and read by getIsNight.
 * Inflate and bind each come as a pair whose short form delegates to the long form with
 * DataBindingUtil.getDefaultComponent(). Both paths therefore reach the same layout id and the
 * same mapper.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_hk_daishangshi_viewholder. The fields carry the short names that the view holders read,
 * in the order NewstockHkDaishangshiViewholderBindingImpl hands the views over.
 */
public abstract class NewstockHkDaishangshiViewholderBinding extends ViewDataBinding {
    public final View a;

    public final RelativeLayout b;

    public final LinearLayout c;

    public final TextView d;

    public final TextView e;

    public final TextView f;

    public final TextView g;

    public final ImageView h;

    public final TextView i;

    public final RecyclerView j;

    public final ImageView k;

    public final RelativeLayout l;

    public final RelativeLayout m;

    public final ImageView n;

    protected boolean mIsNight;

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Fourteen views arrive by position: one plain View, three RelativeLayouts, one LinearLayout,
     * five TextViews, three ImageViews and one RecyclerView. The order a subclass passes them in
     * alone decides which view fills which field.
     */
    protected NewstockHkDaishangshiViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View a, RelativeLayout b, LinearLayout c, TextView d, TextView e, TextView f,
            TextView g, ImageView h, TextView i, RecyclerView j, ImageView k, RelativeLayout l,
            RelativeLayout m, ImageView n) {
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
        this.n = n;
    }

    public abstract void setIsNight(boolean isNight);

    public static NewstockHkDaishangshiViewholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated view
     * is also added to root at once.
     */
    public static NewstockHkDaishangshiViewholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<NewstockHkDaishangshiViewholderBinding>inflateInternal(inflater, R.layout.newstock_hk_daishangshi_viewholder, root,
                attachToRoot, component);
    }

    public static NewstockHkDaishangshiViewholderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root inflated from newstock_hk_daishangshi_viewholder, because the
     * layout id passed here selects the binding class the cast expects.
     */
    public static NewstockHkDaishangshiViewholderBinding bind(View view, Object component) {
        return (NewstockHkDaishangshiViewholderBinding) bind(component, view, R.layout.newstock_hk_daishangshi_viewholder);
    }
}
