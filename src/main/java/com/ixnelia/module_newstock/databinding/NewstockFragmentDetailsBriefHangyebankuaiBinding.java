/*
 * Declares the industry section's binding as nineteen final view fields, fourteen text views and
 * five image views, each set once from the constructor's arguments, plus the isNight flag kept for
 * subclasses. inflate goes through DataBindingUtil, which picks the binding class for this layout,
 * while bind wraps a view that already holds the layout.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_fragment_details_brief_hangyebankuai: the HK brief's industry and market-value section (short field names as the brief page reads them)
 */
public abstract class NewstockFragmentDetailsBriefHangyebankuaiBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView a;
    @NonNull
    public final android.widget.TextView b;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.ImageView f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.ImageView h;
    @NonNull
    public final android.widget.ImageView i;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView p;
    @NonNull
    public final android.widget.TextView s;
    @NonNull
    public final android.widget.TextView t;
    @NonNull
    public final android.widget.ImageView u;
    @NonNull
    public final android.widget.TextView v;
    @NonNull
    public final android.widget.TextView w;
    @NonNull
    public final android.widget.TextView x;
    @NonNull
    public final android.widget.TextView A;
    @NonNull
    public final android.widget.ImageView B;

    /**
     * False until a subclass stores a value from setIsNight; getIsNight reads it back.
     */
    protected boolean mIsNight;

    /**
     * Parameters come in the field order a, b, d, f, g, h, i, j, m, n, p, s, t, u, v, w, x, A, B.
     * The image views sit at positions four, six, seven, fourteen and nineteen, so a subclass's
     * casts must match these positions. Two text views given in swapped positions would be
     * accepted silently.
     */
    protected NewstockFragmentDetailsBriefHangyebankuaiBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView a, android.widget.TextView b, android.widget.TextView d, android.widget.ImageView f, android.widget.TextView g, android.widget.ImageView h, android.widget.ImageView i, android.widget.TextView j, android.widget.TextView m, android.widget.TextView n, android.widget.TextView p, android.widget.TextView s, android.widget.TextView t, android.widget.ImageView u, android.widget.TextView v, android.widget.TextView w, android.widget.TextView x, android.widget.TextView A, android.widget.ImageView B) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.d = d;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.m = m;
        this.n = n;
        this.p = p;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.A = A;
        this.B = B;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static NewstockFragmentDetailsBriefHangyebankuaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike bind, this call names no binding component, so DataBindingUtil supplies its
        // default one.
        return DataBindingUtil.inflate(inflater, R.layout.newstock_fragment_details_brief_hangyebankuai, root, attachToRoot);
    }

    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    public static NewstockFragmentDetailsBriefHangyebankuaiBinding bind(@NonNull View view) {
        return (NewstockFragmentDetailsBriefHangyebankuaiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_fragment_details_brief_hangyebankuai);
    }
}
