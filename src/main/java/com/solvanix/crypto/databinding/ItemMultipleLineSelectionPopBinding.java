/*
 * Base binding type for one row of the selection pop-up, exposing only the title text view. The
 * static inflate and bind entry points go through DataBindingUtil with this layout, so they return
 * its generated implementation with tvSelectionTitle already filled.
 */
package com.solvanix.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

/**
 * Binding of layout/item_multiple_line_selection_pop.
 */
public abstract class ItemMultipleLineSelectionPopBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvSelectionTitle;

    protected ItemMultipleLineSelectionPopBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvSelectionTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvSelectionTitle = tvSelectionTitle;
    }

    @NonNull
    public static ItemMultipleLineSelectionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root and adds the row to it only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_multiple_line_selection_pop, root, attachToRoot);
    }

    @NonNull
    public static ItemMultipleLineSelectionPopBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the row's root layout parameters from XML are not applied until a
        // parent adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.item_multiple_line_selection_pop, null, false);
    }

    public static ItemMultipleLineSelectionPopBinding bind(@NonNull View view) {
        // Returns the binding for a view that was already inflated from this layout.
        return (ItemMultipleLineSelectionPopBinding) DataBindingUtil.bind(view);
    }
}
