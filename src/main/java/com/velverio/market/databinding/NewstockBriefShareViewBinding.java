/*
 * Gives the fourteen views of newstock_brief_share_view as final fields: two LinearLayouts, one
 * RelativeLayout and eleven TextViews. inflate goes through DataBindingUtil, and bind goes through
 * the static ViewDataBinding.bind with the default component; both are keyed on the layout id.
 * Which view fills which field is fixed by the subclass's id-to-slot table together with the
 * constructor's parameter order.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/newstock_brief_share_view: the HK brief's share picture (short field names as the brief page reads them)
 */
public abstract class NewstockBriefShareViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout a;
    @NonNull
    public final android.widget.RelativeLayout g;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.LinearLayout k;
    @NonNull
    public final android.widget.TextView l;
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView p;
    @NonNull
    public final android.widget.TextView q;
    @NonNull
    public final android.widget.TextView r;
    @NonNull
    public final android.widget.TextView s;
    @NonNull
    public final android.widget.TextView t;
    @NonNull
    public final android.widget.TextView u;

    /**
     * Fields are assigned in parameter order. Eleven of the parameters are TextViews, so swapping
     * two of them would compile and show text in the wrong place.
     */
    protected NewstockBriefShareViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout a, android.widget.RelativeLayout g, android.widget.TextView j, android.widget.LinearLayout k, android.widget.TextView l, android.widget.TextView m, android.widget.TextView n, android.widget.TextView o, android.widget.TextView p, android.widget.TextView q, android.widget.TextView r, android.widget.TextView s, android.widget.TextView t, android.widget.TextView u) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.g = g;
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
    }

    /**
     * Goes through DataBindingUtil, which creates NewstockBriefShareViewBindingImpl for this
     * layout id.
     */
    @NonNull
    public static NewstockBriefShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.newstock_brief_share_view, root, attachToRoot);
    }

    /**
     * For a view already inflated from this layout. The cast assumes the runtime maps the layout
     * id to this type.
     */
    public static NewstockBriefShareViewBinding bind(@NonNull View view) {
        return (NewstockBriefShareViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_brief_share_view);
    }
}
