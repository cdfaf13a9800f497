/*
 * Typed view holder for the star-institutions layout: a tip icon, a BaseLoadingEmptyView, a
 * BasePageMenuDotView, a "more" RelativeLayout and a WrapContentHeightViewPager. Construction goes
 * through the inflate or bind factories and DataBindingUtil, which create the concrete subclass.
 * It binds no variables, so callers must set adapters and listeners and keep the dot view in step
 * with the pager themselves.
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
 * Binding of layout/institution_tracking_star_and_detail_fragment: the star institutions block: title with tip and "more", the pages of rows and their dots.
 */
public abstract class InstitutionTrackingStarAndDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTips;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout;
    /**
     * Nothing in the binding links this view to viewPager, so callers must update it when the page
     * changes.
     */
    @NonNull
    public final com.velverio.market.view.BasePageMenuDotView pageMenuDot;
    @NonNull
    public final android.widget.RelativeLayout rlMore;
    /**
     * The binding only holds this pager. The adapter and page listener come from callers.
     */
    @NonNull
    public final com.evdevan.comm.view.WrapContentHeightViewPager viewPager;

    /**
     * The parameter order must match the slots 1 to 5 the subclass passes.
     */
    protected InstitutionTrackingStarAndDetailFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivTips, com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout, com.velverio.market.view.BasePageMenuDotView pageMenuDot, android.widget.RelativeLayout rlMore, com.evdevan.comm.view.WrapContentHeightViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.ivTips = ivTips;
        this.loadingLayout = loadingLayout;
        this.pageMenuDot = pageMenuDot;
        this.rlMore = rlMore;
        this.viewPager = viewPager;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. The binding still refers to
     * the layout's own root view.
     */
    @NonNull
    public static InstitutionTrackingStarAndDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_tracking_star_and_detail_fragment, root, attachToRoot);
    }

    @NonNull
    public static InstitutionTrackingStarAndDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_tracking_star_and_detail_fragment, null, false);
    }

    /**
     * The view must be a root inflated from institution_tracking_star_and_detail_fragment.
     */
    public static InstitutionTrackingStarAndDetailFragmentBinding bind(@NonNull View view) {
        return (InstitutionTrackingStarAndDetailFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_tracking_star_and_detail_fragment);
    }
}
