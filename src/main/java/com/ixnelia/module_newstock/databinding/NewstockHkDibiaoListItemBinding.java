/*
 * Defines a list item binding of twenty-nine views kept in final fields, set once from constructor
 * arguments, with an isNight flag the subclass writes and getIsNight reads. The inflate and bind
 * overloads delegate to forms that take an explicit binding component, defaulting to
 * DataBindingUtil.getDefaultComponent(). Both resolve the newstock_hk_dibiao_list_item layout
 * through the data binding mapper.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_hk_dibiao_list_item. The fields carry the short names that the view holders read,
 * in the order NewstockHkDibiaoListItemBindingImpl hands the views over.
 */
public abstract class NewstockHkDibiaoListItemBinding extends ViewDataBinding {
    public final Button a;

    public final ImageView b;

    public final ImageView c;

    public final ImageView d;

    public final ImageView e;

    public final ImageView f;

    public final ImageView g;

    public final ImageView h;

    public final ImageView i;

    public final ImageView j;

    public final ImageView k;

    public final View l;

    public final LinearLayout m;

    public final RelativeLayout n;

    public final RelativeLayout o;

    public final RelativeLayout p;

    public final RelativeLayout q;

    public final RelativeLayout r;

    public final RelativeLayout s;

    public final RelativeLayout t;

    public final TextView u;

    public final TextView v;

    public final TextView w;

    public final TextView x;

    public final TextView y;

    public final TextView z;

    public final TextView aa;

    public final TextView ab;

    public final TextView ac;

    /**
     * False until the subclass's setIsNight runs; getIsNight returns whatever was stored last.
     */
    protected boolean mIsNight;

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Twenty-nine views arrive by position: one Button, ten ImageViews, one plain View, one
     * LinearLayout, seven RelativeLayouts and nine TextViews, grouped by type in that order.
     * Inside each run of one type the compiler catches no swap, so the order a subclass passes
     * them in alone decides which view fills which field. Adding a view means changing this
     * signature, the assignments and the subclass together.
     */
    protected NewstockHkDibiaoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button a, ImageView b, ImageView c, ImageView d, ImageView e, ImageView f, ImageView g,
            ImageView h, ImageView i, ImageView j, ImageView k, View l, LinearLayout m,
            RelativeLayout n, RelativeLayout o, RelativeLayout p, RelativeLayout q,
            RelativeLayout r, RelativeLayout s, RelativeLayout t, TextView u, TextView v,
            TextView w, TextView x, TextView y, TextView z, TextView aa, TextView ab, TextView ac) {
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
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.aa = aa;
        this.ab = ab;
        this.ac = ac;
    }

    public abstract void setIsNight(boolean isNight);

    public static NewstockHkDibiaoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component reaches the binding the mapper builds, so a caller can inflate with a
     * DataBindingComponent other than the default.
     */
    public static NewstockHkDibiaoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<NewstockHkDibiaoListItemBinding>inflateInternal(inflater, R.layout.newstock_hk_dibiao_list_item, root,
                attachToRoot, component);
    }

    public static NewstockHkDibiaoListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on newstock_hk_dibiao_list_item mapping to this binding class, so pass the
     * root view inflated from that layout.
     */
    public static NewstockHkDibiaoListItemBinding bind(View view, Object component) {
        return (NewstockHkDibiaoListItemBinding) bind(component, view, R.layout.newstock_hk_dibiao_list_item);
    }
}
