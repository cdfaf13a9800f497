/*
 * Declares the typed binding for R.layout.activity_main_tab: twenty-two view references, plus a
 * theme and a night flag for a generated subclass to fill. The static inflate and bind overloads
 * are the entry points. The forms without a component pass DataBindingUtil's default component to
 * the fuller forms, which hand the layout id to ViewDataBinding and cast the result back to this
 * type. The views arrive only through the constructor, so the final fields never change
 * afterwards.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velverio.market.R;

/**
 * Binding of activity_main_tab: the main screen's fragment container and its bottom tab bar
 * (home, market, watchlist, news, trade), each tab an animation and a label. The fields carry the
 * short names that MainTabActivity reads, in the order the Impl hands the views over.
 */
public abstract class ActivityMainTabBinding extends ViewDataBinding {
    public final LinearLayout a;

    public final View b;

    public final LinearLayout c;

    public final TextView d;

    public final LottieAnimationView e;

    public final ImageView f;

    public final LinearLayout g;

    public final FrameLayout h;

    public final LinearLayout i;

    public final RelativeLayout j;

    public final LinearLayout k;

    public final LinearLayout l;

    public final RelativeLayout m;

    public final LottieAnimationView n;

    public final LottieAnimationView o;

    public final LottieAnimationView p;

    public final LottieAnimationView q;

    public final TextView r;

    public final TextView s;

    public final TextView t;

    public final TextView u;

    public final TextView v;

    /**
     * Theme kept for the subclass; this class assigns it no value, so it starts null.
     */
    protected com.evdevan.comm.skin.AppTheme mAppTheme;

    /**
     * Boxed, so it is null rather than false until setIsNight runs.
     */
    protected Boolean mIsNight;

    /**
     * Each view parameter goes into the field of the same name, in declaration order;
     * _localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    protected ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout a, View b, LinearLayout c, TextView d,
            LottieAnimationView e, ImageView f, LinearLayout g, FrameLayout h,
            LinearLayout i, RelativeLayout j, LinearLayout k, LinearLayout l,
            RelativeLayout m, LottieAnimationView n, LottieAnimationView o,
            LottieAnimationView p, LottieAnimationView q, TextView r, TextView s,
            TextView t, TextView u, TextView v) {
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
    }

    /**
     * Implemented by the subclass; this class declares no matching getter.
     */
    public abstract void setIsNight(Boolean isNight);

    /**
     * Uses DataBindingUtil's default component, so any binding adapters come from the app-wide
     * component.
     */
    public static ActivityMainTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout by its id and returns the binding mapped to it; with
     * attachToRoot false the new view is not added to root, which then only supplies layout
     * params.
     */
    public static ActivityMainTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, root,
                attachToRoot, component);
    }

    public static ActivityMainTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is needed because ViewDataBinding's bind returns the base type, and the view must
     * have been inflated from activity_main_tab for the result to be this type.
     */
    public static ActivityMainTabBinding bind(View view, Object component) {
        return (ActivityMainTabBinding) bind(component, view, R.layout.activity_main_tab);
    }
}
