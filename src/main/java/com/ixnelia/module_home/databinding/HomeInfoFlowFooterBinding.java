/*
 * Abstract binding type for the info-flow footer: the constructor copies sixteen view references
 * into final fields in the order the concrete subclass passes them, and an isNight value is kept
 * for that subclass to set. The same type is what HomeInfoFlowDynamicItemBinding exposes as
 * footerLayout, and it can also be created on its own through inflate or bind with the default
 * binding component.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_info_flow_footer, an info-flow row's footer: like, comment, share, two comments (fields in the order HomeInfoFlowFooterBindingImpl passes them).
 */
public abstract class HomeInfoFlowFooterBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    public final android.widget.ImageView b;
    public final android.widget.ImageView c;
    public final android.widget.ImageView d;
    public final android.widget.RelativeLayout e;
    public final android.widget.RelativeLayout f;
    public final android.widget.RelativeLayout g;
    public final android.widget.RelativeLayout h;
    public final android.widget.TextView i;
    public final android.widget.TextView j;
    public final android.widget.TextView k;
    public final android.widget.TextView l;
    public final android.widget.TextView m;
    public final android.widget.TextView n;
    public final android.widget.TextView o;
    public final android.widget.TextView p;

    /**
     * Null until setIsNight is first called; getIsNight returns it unchanged.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Fields are matched to views purely by parameter position, so swapping two arguments of the
     * same widget type still compiles and attaches views to the wrong fields.
     */
    protected HomeInfoFlowFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout a, android.widget.ImageView b, android.widget.ImageView c, android.widget.ImageView d, android.widget.RelativeLayout e, android.widget.RelativeLayout f, android.widget.RelativeLayout g, android.widget.RelativeLayout h, android.widget.TextView i, android.widget.TextView j, android.widget.TextView k, android.widget.TextView l, android.widget.TextView m, android.widget.TextView n, android.widget.TextView o, android.widget.TextView p) {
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
    }

    /**
     * inflateInternal chooses the concrete footer binding through the component lookup; with
     * attachToRoot false the caller adds the returned root to a parent itself.
     */
    public static HomeInfoFlowFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeInfoFlowFooterBinding>inflateInternal(inflater, R.layout.home_info_flow_footer, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing footer view tree, such as one already inflated inside a row, and casts the
     * result to this type.
     */
    public static HomeInfoFlowFooterBinding bind(View view) {
        return (HomeInfoFlowFooterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_info_flow_footer);
    }
}
