/*
 * Gives typed access to the single text view of a letter header row, field a, and holds the
 * isNight variable. Rows come from the inflate methods or from bind on a view already inflated
 * from the same layout.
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
 * Binding of layout/institution_search_list_item_letter: a letter's header row: its letter (a).
 */
public abstract class InstitutionSearchListItemLetterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView a;

    /**
     * Null until setIsNight runs; only getIsNight reads it here.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * a is set once here from slot 1 of the mapped views.
     */
    protected InstitutionSearchListItemLetterBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView a) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static InstitutionSearchListItemLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_search_list_item_letter, root, attachToRoot);
    }

    @NonNull
    public static InstitutionSearchListItemLetterBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither attached nor given a parent, so the caller places the root.
        return DataBindingUtil.inflate(inflater, R.layout.institution_search_list_item_letter, null, false);
    }

    public static InstitutionSearchListItemLetterBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from this layout.
        return (InstitutionSearchListItemLetterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_search_list_item_letter);
    }
}
