/*
 * Declares the stabilisation section's binding: twenty view fields, each stored once from the
 * constructor, plus the isNight flag that subclasses write. Of those fields, fifteen are text
 * views, three are image views, one is a LinearLayout and one is a RelativeLayout. inflate goes
 * through DataBindingUtil with its default component, and bind wraps a view already inflated from
 * this layout.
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
 * Binding of layout/newstock_fragment_details_brief_lvxie: the HK brief's stabilisation and over-allotment section (short field names as the brief page reads them)
 */
public abstract class NewstockFragmentDetailsBriefLvxieBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView b;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.TextView l;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.ImageView o;
    @NonNull
    public final android.widget.ImageView q;
    @NonNull
    public final android.widget.TextView r;
    @NonNull
    public final android.widget.TextView s;
    @NonNull
    public final android.widget.LinearLayout w;
    @NonNull
    public final android.widget.TextView x;
    @NonNull
    public final android.widget.TextView z;
    @NonNull
    public final android.widget.TextView B;
    @NonNull
    public final android.widget.RelativeLayout F;
    @NonNull
    public final android.widget.TextView G;
    @NonNull
    public final android.widget.TextView I;
    @NonNull
    public final android.widget.TextView K;
    @NonNull
    public final android.widget.ImageView L;

    /**
     * Starts false; getIsNight returns whatever setIsNight last stored.
     */
    protected boolean mIsNight;

    /**
     * Arguments follow the field order b, d, f, h, j, l, n, o, q, r, s, w, x, z, B, F, G, I, K, L.
     * The image views come eighth, ninth and twentieth, w twelfth and F sixteenth, so a subclass's
     * casts must match these positions.
     */
    protected NewstockFragmentDetailsBriefLvxieBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView b, android.widget.TextView d, android.widget.TextView f, android.widget.TextView h, android.widget.TextView j, android.widget.TextView l, android.widget.TextView n, android.widget.ImageView o, android.widget.ImageView q, android.widget.TextView r, android.widget.TextView s, android.widget.LinearLayout w, android.widget.TextView x, android.widget.TextView z, android.widget.TextView B, android.widget.RelativeLayout F, android.widget.TextView G, android.widget.TextView I, android.widget.TextView K, android.widget.ImageView L) {
        super(bindingComponent, root, localFieldCount);
        this.b = b;
        this.d = d;
        this.f = f;
        this.h = h;
        this.j = j;
        this.l = l;
        this.n = n;
        this.o = o;
        this.q = q;
        this.r = r;
        this.s = s;
        this.w = w;
        this.x = x;
        this.z = z;
        this.B = B;
        this.F = F;
        this.G = G;
        this.I = I;
        this.K = K;
        this.L = L;
    }

    /**
     * Takes a primitive boolean, unlike the issue data section, so the night state kept here can
     * never be null.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static NewstockFragmentDetailsBriefLvxieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view is inflated using root's layout parameters but is not
        // added, so the caller must add it.
        return DataBindingUtil.inflate(inflater, R.layout.newstock_fragment_details_brief_lvxie, root, attachToRoot);
    }

    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    public static NewstockFragmentDetailsBriefLvxieBinding bind(@NonNull View view) {
        return (NewstockFragmentDetailsBriefLvxieBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_fragment_details_brief_lvxie);
    }
}
