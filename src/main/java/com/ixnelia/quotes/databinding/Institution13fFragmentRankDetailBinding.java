/*
 * Gives typed access to two views of the 13F rank detail layout, plus a nullable night-mode flag.
 * Only the three-argument inflate and bind create it, and both return a concrete subclass through
 * DataBindingUtil. That subclass passes a and b to the protected constructor, and it also
 * implements setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.view.tableview.BaseTableRecycleView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.institution.view.InstitutionSelectHeaderView;

/**
 * Binding of layout/institution_13f_fragment_rank_detail: the full institutions' table (a) under
 * the agency type and report date header (b).
 */
public abstract class Institution13fFragmentRankDetailBinding extends ViewDataBinding {
    @NonNull
    public final BaseTableRecycleView a;
    @NonNull
    public final InstitutionSelectHeaderView b;

    /**
     * Three-state flag. It is null until a subclass stores a value.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Stores a then b. Their types differ, so swapped arguments fail to compile.
     */
    protected Institution13fFragmentRankDetailBinding(Object bindingComponent, View root, int localFieldCount, BaseTableRecycleView a, InstitutionSelectHeaderView b) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * A null result must not be unboxed.
     */
    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The only inflate here. Pass null and false to get a detached tree with no parent layout
     * params.
     */
    @NonNull
    public static Institution13fFragmentRankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_13f_fragment_rank_detail, root, attachToRoot);
    }

    /**
     * For a view inflated from institution_13f_fragment_rank_detail; uses the default component,
     * null unless set on DataBindingUtil.
     */
    public static Institution13fFragmentRankDetailBinding bind(@NonNull View view) {
        return (Institution13fFragmentRankDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_13f_fragment_rank_detail);
    }
}
