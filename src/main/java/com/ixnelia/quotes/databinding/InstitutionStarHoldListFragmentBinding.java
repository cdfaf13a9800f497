/*
 * Gives typed access to the single RecyclerView of a star-institution page. It declares no
 * variables, so the subclass binds nothing and only the view field is of use; rows come from the
 * inflate methods or bind on an already inflated view.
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
 * Binding of layout/institution_star_hold_list_fragment: one page of the star institutions: their rows.
 */
public abstract class InstitutionStarHoldListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * recyclerView is set once here from slot 1 of the mapped views.
     */
    protected InstitutionStarHoldListFragmentBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static InstitutionStarHoldListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_star_hold_list_fragment, root, attachToRoot);
    }

    @NonNull
    public static InstitutionStarHoldListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, for the caller to add.
        return DataBindingUtil.inflate(inflater, R.layout.institution_star_hold_list_fragment, null, false);
    }

    public static InstitutionStarHoldListFragmentBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from this layout.
        return (InstitutionStarHoldListFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_star_hold_list_fragment);
    }
}
