/*
 * Gives typed access to five views of the institution holdings layout, kept in final fields a to
 * e, and holds a nullable night-mode flag. inflate and bind return a concrete subclass through
 * DataBindingUtil. That subclass passes the views to the protected constructor in declaration
 * order and implements setIsNight.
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
 * Binding of layout/institution_activity_hold_fenjie: an institution's holdings by position: title bar, the institution's name, the position tabs and their pager (fields under the shrunk names a..e that the page calls).
 */
public abstract class InstitutionActivityHoldFenjieBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout a;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout b;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final androidx.viewpager.widget.ViewPager e;

    /**
     * Three-state flag that stays null until a subclass stores a value.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Arguments line up one-to-one with fields a to e. All five types differ, so the compiler
     * rejects a swapped pair. localFieldCount sizes ViewDataBinding's observed-field table.
     */
    protected InstitutionActivityHoldFenjieBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout a,
            com.flyco.tablayout.SlidingTabLayout b,
            com.evdevan.comm.view.TopTitleView c,
            android.widget.TextView d,
            androidx.viewpager.widget.ViewPager e) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Returns mIsNight unchanged; a null result must not be unboxed.
     */
    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static InstitutionActivityHoldFenjieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root immediately; false uses root only for layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.institution_activity_hold_fenjie, root, attachToRoot);
    }

    @NonNull
    public static InstitutionActivityHoldFenjieBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied until the view is added
        // somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.institution_activity_hold_fenjie, null, false);
    }

    /**
     * Only for a view inflated from institution_activity_hold_fenjie; uses the default component,
     * which is null unless one was set.
     */
    public static InstitutionActivityHoldFenjieBinding bind(@NonNull View view) {
        return (InstitutionActivityHoldFenjieBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_activity_hold_fenjie);
    }
}
