/*
 * Gives typed access to an institution row's two text views and holds the isNight variable. The
 * inflate methods build the row from its layout through DataBindingUtil, and bind wraps a view
 * already inflated from it; in both cases the subclass constructor sets c and d once.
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
 * Binding of layout/institution_search_list_item: an institution's row: its name (c) and English name (d); the root is rl_container.
 */
public abstract class InstitutionSearchListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView c;
    @NonNull
    public final android.widget.TextView d;

    /**
     * Null until setIsNight is called; getIsNight returns it as is.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected InstitutionSearchListItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView c, android.widget.TextView d) {
        super(bindingComponent, root, localFieldCount);
        this.c = c;
        this.d = d;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static InstitutionSearchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_search_list_item, root, attachToRoot);
    }

    @NonNull
    public static InstitutionSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, layout params from a parent are not applied and the
        // caller must add the root itself.
        return DataBindingUtil.inflate(inflater, R.layout.institution_search_list_item, null, false);
    }

    public static InstitutionSearchListItemBinding bind(@NonNull View view) {
        // Uses the default binding component; the cast holds only for a view inflated from this
        // layout.
        return (InstitutionSearchListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_search_list_item);
    }
}
