/*
 * Gives typed access to five views of the 13F rank list layout and holds a nullable night-mode
 * flag. The three-argument inflate and bind are the only factories, and both return a concrete
 * subclass through DataBindingUtil. That subclass passes the views to the protected constructor in
 * the order a to e, which stores them in final fields. What setIsNight changes is up to the
 * subclass.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.view.viewpager.NoScrollViewPager;
import com.ixnelia.quotes.R;

/**
 * Binding of layout/institution_13f_activity_rank_list: the full 13F rank list: the status bar (a)
 * and top bar (b) Compose views, the shared content (c), the old title view (d), the pager (e).
 */
public abstract class Institution13fActivityRankListBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView a;
    @NonNull
    public final ComposeView b;
    @NonNull
    public final LinearLayout c;
    @NonNull
    public final TopTitleView d;
    @NonNull
    public final NoScrollViewPager e;

    /**
     * Three-state flag that stays null until a subclass stores a value.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Stores the views exactly in argument order a, b, c, d, e. Swapping two arguments of the same
     * type, such as a and b, would compile but bind the wrong views.
     */
    protected Institution13fActivityRankListBinding(Object bindingComponent, View root, int localFieldCount, ComposeView a, ComposeView b, LinearLayout c, TopTitleView d, NoScrollViewPager e) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        // A null result must not be unboxed into a boolean.
        return mIsNight;
    }

    /**
     * This is the only inflate here, so callers always choose the parent and whether to attach.
     * Passing null and false gives the one-argument behaviour of the other bindings.
     */
    @NonNull
    public static Institution13fActivityRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_13f_activity_rank_list, root, attachToRoot);
    }

    /**
     * Binds a view tree from institution_13f_activity_rank_list using the default component, which
     * is null unless DataBindingUtil.setDefaultComponent was called.
     */
    public static Institution13fActivityRankListBinding bind(@NonNull View view) {
        return (Institution13fActivityRankListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_13f_activity_rank_list);
    }
}
