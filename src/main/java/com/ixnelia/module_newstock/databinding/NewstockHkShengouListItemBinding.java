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
 * Binding of newstock_hk_shengou_list_item (a subscribing stock's row). The fields carry the short
 * names that the view holder reads, in the order NewstockHkShengouListItemBindingImpl hands the
 * views over: f name, c code, g price, k subscribed multiple, e lot money, h result date, d
 * remaining days, i the analysis block, j/l/m the A+H, grey-market and re-issue flags.
 */
public abstract class NewstockHkShengouListItemBinding extends ViewDataBinding {
    public final RelativeLayout a;
    public final LinearLayout b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final NewstockApplyAnaylseLayoutBinding i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;

    protected boolean mIsNight;

    protected NewstockHkShengouListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout a, LinearLayout b, TextView c, TextView d, TextView e, TextView f, TextView g,
            TextView h, NewstockApplyAnaylseLayoutBinding i, TextView j, TextView k, TextView l, TextView m) {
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

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockHkShengouListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockHkShengouListItemBinding>inflateInternal(inflater, R.layout.newstock_hk_shengou_list_item, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkShengouListItemBinding bind(View view) {
        return (NewstockHkShengouListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_hk_shengou_list_item);
    }
}
