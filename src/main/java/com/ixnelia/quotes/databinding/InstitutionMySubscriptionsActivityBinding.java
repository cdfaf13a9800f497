/*
 * Exposes the seven views of R.layout.institution_my_subscriptions_activity as final fields named
 * a through g, plus a night-mode flag that only the subclass stores through the abstract
 * setIsNight. Instances come from the inflate methods or from bind on a view already inflated from
 * this layout. All of them go through DataBindingUtil, which builds the subclass and hands its
 * views to the constructor in field order.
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
 * Binding of layout/institution_my_subscriptions_activity: my subscriptions page: the back button (a), the market switch (b) with its 13F (c) and HK (d) buttons, the title bar (e), the status bar (f), the pager of the markets' lists (g).
 */
public abstract class InstitutionMySubscriptionsActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton a;
    @NonNull
    public final android.widget.RadioGroup b;
    @NonNull
    public final android.widget.RadioButton c;
    @NonNull
    public final android.widget.RadioButton d;
    @NonNull
    public final android.widget.RelativeLayout e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final androidx.viewpager.widget.ViewPager g;

    /**
     * Null until set, so getIsNight can return null; test with Boolean.TRUE.equals rather than
     * unboxing.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Every view type appears once except RadioButton, taken by c and d. Swapping those two
     * arguments compiles but binds each field to the other button.
     */
    protected InstitutionMySubscriptionsActivityBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton a, android.widget.RadioGroup b, android.widget.RadioButton c, android.widget.RadioButton d, android.widget.RelativeLayout e, android.widget.TextView f, androidx.viewpager.widget.ViewPager g) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static InstitutionMySubscriptionsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_my_subscriptions_activity, root, attachToRoot);
    }

    @NonNull
    public static InstitutionMySubscriptionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_my_subscriptions_activity, null, false);
    }

    /**
     * The cast is needed because the base bind returns ViewDataBinding, and the view must come
     * from this layout.
     */
    public static InstitutionMySubscriptionsActivityBinding bind(@NonNull View view) {
        return (InstitutionMySubscriptionsActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_my_subscriptions_activity);
    }
}
