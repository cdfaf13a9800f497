/*
 * Gives typed access to three views of the 13F rank fragment layout and holds a nullable
 * night-mode flag. Instances come from inflate or bind, which return a concrete subclass through
 * DataBindingUtil. That subclass supplies the views a, b and c to the protected constructor, which
 * stores them in final fields. setIsNight is implemented by the subclass.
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
 * Binding of layout/institution_13f_fragment_rank: the institutions' list page: the loading/empty
 * view (a), the table (b) and the header with the agency type and date (c).
 */
public abstract class Institution13fFragmentRankBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView a;
    @NonNull
    public final com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView b;
    @NonNull
    public final com.ixnelia.quotes.institution.view.InstitutionSelectHeaderView c;

    /**
     * Three-state flag that stays null until a subclass stores a value.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Stores a, b and c in argument order. Their types differ, so the compiler catches a swapped
     * argument. localFieldCount sizes ViewDataBinding's observed-field table.
     */
    protected Institution13fFragmentRankBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView a, com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView b, com.ixnelia.quotes.institution.view.InstitutionSelectHeaderView c) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * May be null; compare with Boolean.TRUE.equals rather than unboxing.
     */
    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * attachToRoot true adds the tree to root at once; false only borrows root for layout params.
     */
    @NonNull
    public static Institution13fFragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_13f_fragment_rank, root, attachToRoot);
    }

    @NonNull
    public static Institution13fFragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes give no params until it is added.
        return DataBindingUtil.inflate(inflater, R.layout.institution_13f_fragment_rank, null, false);
    }

    /**
     * Binds an already inflated institution_13f_fragment_rank tree with the default component,
     * which is null unless one was set.
     */
    public static Institution13fFragmentRankBinding bind(@NonNull View view) {
        return (Institution13fFragmentRankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_13f_fragment_rank);
    }
}
