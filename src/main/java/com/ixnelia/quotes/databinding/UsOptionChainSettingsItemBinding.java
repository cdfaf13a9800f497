/*
 * Declares the single RadioButton that makes up one choice in an option settings grid, plus a
 * night flag. Static inflate and bind methods produce the binding for this layout. The button is
 * final and set once in the constructor and can be read as a or through getRadioButton. A subclass
 * stores the flag, and getIsNight returns it.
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
 * Binding of layout/us_option_chain_settings_item: one choice in an option settings or filter grid.
 */
public abstract class UsOptionChainSettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioButton a;
    /**
     * Primitive, so false until a setIsNight call.
     */
    protected boolean mIsNight;

    /**
     * The button passed here is the one both a and getRadioButton return for the binding's whole
     * life.
     */
    protected UsOptionChainSettingsItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RadioButton a) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
    }

    public abstract void setIsNight(boolean isNight);

    /** The choice's button under the name the option chain settings page reads ({@link #a}). */
    @NonNull
    public android.widget.RadioButton getRadioButton() {
        // Returns the same instance each time; it cannot be null once construction has finished.
        return a;
    }

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static UsOptionChainSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates one grid cell; with attachToRoot false the cell is returned unattached and
        // takes layout params from root.
        return DataBindingUtil.inflate(inflater, R.layout.us_option_chain_settings_item, root, attachToRoot);
    }

    @NonNull
    public static UsOptionChainSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_chain_settings_item, null, false);
    }

    public static UsOptionChainSettingsItemBinding bind(@NonNull View view) {
        // view must be the root of a cell inflated from this layout; the default component is
        // used.
        return (UsOptionChainSettingsItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_option_chain_settings_item);
    }
}
