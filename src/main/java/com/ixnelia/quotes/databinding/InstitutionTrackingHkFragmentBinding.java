/*
 * Gives typed access to the two views of the HK institution layout: a SmartRefreshLayout and the
 * FrameLayout that holds the page. The inflate and bind factories go through DataBindingUtil with
 * this layout id, and DataBindingUtil creates the concrete subclass. That subclass finds both
 * views and passes them to the protected constructor.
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
 * Binding of layout/institution_tracking_hk_fragment: the HK institution page: a pull-to-refresh around the star institutions and details page.
 */
public abstract class InstitutionTrackingHkFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.FrameLayout fragmentContainerView;

    /**
     * Receives views the subclass has already looked up. localFieldCount is the number of
     * observable fields the base class tracks, and the subclass passes 0.
     */
    protected InstitutionTrackingHkFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.FrameLayout fragmentContainerView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.fragmentContainerView = fragmentContainerView;
    }

    @NonNull
    public static InstitutionTrackingHkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_tracking_hk_fragment, root, attachToRoot);
    }

    /**
     * No parent is given, so the inflated view is not attached and its layout params are not
     * resolved against any container.
     */
    @NonNull
    public static InstitutionTrackingHkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_tracking_hk_fragment, null, false);
    }

    /**
     * The view must be a root inflated from institution_tracking_hk_fragment. The result is cast
     * to this type.
     */
    public static InstitutionTrackingHkFragmentBinding bind(@NonNull View view) {
        return (InstitutionTrackingHkFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_tracking_hk_fragment);
    }
}
