/*
 * Exposes twelve views of R.layout.institution_search_activity as final fields named a through n,
 * skipping i and l, plus a night-mode flag that only the subclass stores through the abstract
 * setIsNight. Instances come from the inflate methods or from bind on a view already inflated from
 * this layout. All of them go through DataBindingUtil, which builds the subclass and passes the
 * views to the protected constructor in field order.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/institution_search_activity: the institution search page: the letter tip bubble (a), the search box (b) with its field (d), clear (e) and search icon (f), the loading view (c), the letter index (g), the list by letter (h), the search result list (j), the pinned letter header (k) with its letter (n), the back button (m).
 */
public abstract class InstitutionSearchActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView a;
    @NonNull
    public final android.widget.RelativeLayout b;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.ImageView e;
    @NonNull
    public final android.widget.ImageView f;
    @NonNull
    public final com.evdevan.comm.view.LetterView g;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView h;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView j;
    @NonNull
    public final android.widget.LinearLayout k;
    @NonNull
    public final android.widget.ImageView m;
    @NonNull
    public final android.widget.TextView n;

    /**
     * Null until set, and getIsNight returns it unchanged, so unboxing its result throws
     * NullPointerException before the first setIsNight.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Arguments are positional and several types repeat: a, d and n are TextViews, e, f and m are
     * ImageViews, and h and j are RecyclerViews. Swapping any two of the same type compiles but
     * binds the wrong view.
     */
    protected InstitutionSearchActivityBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView a, android.widget.RelativeLayout b, com.evdevan.comm.base.BaseLoadingEmptyView c, android.widget.TextView d, android.widget.ImageView e, android.widget.ImageView f, com.evdevan.comm.view.LetterView g, androidx.recyclerview.widget.RecyclerView h, androidx.recyclerview.widget.RecyclerView j, android.widget.LinearLayout k, android.widget.ImageView m, android.widget.TextView n) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.j = j;
        this.k = k;
        this.m = m;
        this.n = n;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
     * to its container.
     */
    @NonNull
    public static InstitutionSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_search_activity, root, attachToRoot);
    }

    @NonNull
    public static InstitutionSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_search_activity, null, false);
    }

    /**
     * The cast is needed because the base bind returns ViewDataBinding.
     */
    public static InstitutionSearchActivityBinding bind(@NonNull View view) {
        return (InstitutionSearchActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_search_activity);
    }
}
