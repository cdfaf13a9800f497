/*
 * Gives typed access to eleven views of the US 13F main fragment layout, stored in final fields a
 * to k, plus a nullable night-mode flag. inflate and bind go through DataBindingUtil to a concrete
 * subclass. That subclass finds the views and passes them to the protected constructor in that
 * order, and it also decides what setIsNight does.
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
 * Binding of layout/institution_13f_main_fragment: the US 13F page: the news flash (c: its block, f: its "more", j: the flipper of its pages, i/h: title and "more" texts), the star institutions (d), the rank tabs (g) and pages (k) in a collapsing app bar (a, b), all in a pull-to-refresh (e).
 */
public abstract class Institution13fMainFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout a;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout b;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout c;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView d;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout e;
    @NonNull
    public final android.widget.RelativeLayout f;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.ViewFlipper j;
    @NonNull
    public final com.velverio.market.view.viewpager.NoScrollViewPager k;

    /**
     * Three-state flag. It is null until a subclass stores a value.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Stores the eleven views in argument order a to k. h and i share a type (TextView), so
     * swapping those two arguments would compile and bind the wrong views.
     */
    protected Institution13fMainFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout a, androidx.coordinatorlayout.widget.CoordinatorLayout b, androidx.constraintlayout.widget.ConstraintLayout c, androidx.fragment.app.FragmentContainerView d, com.scwang.smartrefresh.layout.SmartRefreshLayout e, android.widget.RelativeLayout f, com.flyco.tablayout.SlidingTabLayout g, android.widget.TextView h, android.widget.TextView i, android.widget.ViewFlipper j, com.velverio.market.view.viewpager.NoScrollViewPager k) {
        super(bindingComponent, root, localFieldCount);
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
    }

    /**
     * The annotation allows null, so implementations need a case for it rather than unboxing.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        // May be null; unboxing that throws NullPointerException.
        return mIsNight;
    }

    @NonNull
    public static Institution13fMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root resolves the layout root's params. attachToRoot true adds the tree to root now;
        // false leaves adding it to the caller.
        return DataBindingUtil.inflate(inflater, R.layout.institution_13f_main_fragment, root, attachToRoot);
    }

    @NonNull
    public static Institution13fMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root gets layout params only once it is added to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.institution_13f_main_fragment, null, false);
    }

    /**
     * Binds an existing institution_13f_main_fragment tree. The default component is null unless
     * DataBindingUtil.setDefaultComponent was called.
     */
    public static Institution13fMainFragmentBinding bind(@NonNull View view) {
        return (Institution13fMainFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_13f_main_fragment);
    }
}
