/*
 * Binding base for one news-flash layout: three TextViews, two DividerViews and a nullable isNight
 * variable. Callers get an instance through inflate or bind, which go through DataBindingUtil with
 * this layout id. They set isNight through the abstract setter the subclass implements, and read
 * it back through getIsNight.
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
 * Binding of layout/institution_tracking_main_kuaixun: one page of the 13F news flash: three lines of position changes (d, e, f) with dividers (g, h) between them.
 */
public abstract class InstitutionTrackingMainKuaixunBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final com.velverio.market.view.DividerView g;
    @NonNull
    public final com.velverio.market.view.DividerView h;

    /**
     * The value is boxed, so it stays null until setIsNight is first called. getIsNight returns it
     * exactly as stored.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * The five views arrive in the order the subclass passes its slots 1 to 5.
     */
    protected InstitutionTrackingMainKuaixunBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView d, android.widget.TextView e, android.widget.TextView f, com.velverio.market.view.DividerView g, com.velverio.market.view.DividerView h) {
        super(bindingComponent, root, localFieldCount);
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    /**
     * The setter is abstract so the subclass can also flag the change and request a rebind when it
     * stores the value.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. The binding still refers to
     * the layout's own root view.
     */
    @NonNull
    public static InstitutionTrackingMainKuaixunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_tracking_main_kuaixun, root, attachToRoot);
    }

    @NonNull
    public static InstitutionTrackingMainKuaixunBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_tracking_main_kuaixun, null, false);
    }

    /**
     * The view must be a root inflated from institution_tracking_main_kuaixun.
     */
    public static InstitutionTrackingMainKuaixunBinding bind(@NonNull View view) {
        return (InstitutionTrackingMainKuaixunBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_tracking_main_kuaixun);
    }
}
