/*
 * Holds nine final view fields and an isNight flag, with static inflate and bind helpers that
 * always use the default data-binding component. The constructor fills the fields once, by
 * position, from the views the subclass finds by id. getIsNight returns whatever setIsNight last
 * stored, or false if it was never called.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_hkspack_touxiang_fragment: a SPAC's investment-focus page (target industry, investment area, the industries' details, share and feedback), with the field names its callers use.
 */
public abstract class NewstockHkspackTouxiangFragmentBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView b;

    public final android.widget.FrameLayout c;

    public final android.widget.LinearLayout d;

    public final android.view.View e;

    public final com.scwang.smartrefresh.layout.SmartRefreshLayout f;

    public final android.widget.TextView g;

    public final android.widget.TextView h;

    public final android.widget.TextView j;

    public final android.widget.TextView m;

    /**
     * Stays false until setIsNight is called, and no view is repainted when it changes.
     */
    protected boolean mIsNight;

    /**
     * The parameter order fixes which view lands in which field, and the subclass's argument list
     * must follow it exactly; four TextView parameters in a row means a swap among them still
     * compiles.
     */
    protected NewstockHkspackTouxiangFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView b, android.widget.FrameLayout c, android.widget.LinearLayout d, android.view.View e, com.scwang.smartrefresh.layout.SmartRefreshLayout f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView j, android.widget.TextView m) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.j = j;
        this.m = m;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * No overload takes a component, so this always passes the default one.
     */
    public static NewstockHkspackTouxiangFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockHkspackTouxiangFragmentBinding>inflateInternal(inflater, R.layout.newstock_hkspack_touxiang_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses a view already inflated from this layout instead of inflating a new one.
     */
    public static NewstockHkspackTouxiangFragmentBinding bind(View view) {
        return (NewstockHkspackTouxiangFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_hkspack_touxiang_fragment);
    }
}
