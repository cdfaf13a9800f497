/*
 * Gives typed access to the pull-to-refresh list of the star institutions screen, the layout's
 * only view with an id. No variables are declared; rows come from the inflate methods or bind on
 * an already inflated view.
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
 * Binding of layout/institution_star_list_activity: all star institutions: a pull-to-refresh list.
 */
public abstract class InstitutionStarListActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.velverio.market.view.tableview.BaseRefreshRecycleView refreshView;

    /**
     * refreshView is set once here from slot 1 of the mapped views.
     */
    protected InstitutionStarListActivityBinding(Object bindingComponent, View root, int localFieldCount, com.velverio.market.view.tableview.BaseRefreshRecycleView refreshView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshView = refreshView;
    }

    @NonNull
    public static InstitutionStarListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates inside root when given, attaching only if attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.institution_star_list_activity, root, attachToRoot);
    }

    @NonNull
    public static InstitutionStarListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_star_list_activity, null, false);
    }

    public static InstitutionStarListActivityBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from this layout.
        return (InstitutionStarListActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_star_list_activity);
    }
}
