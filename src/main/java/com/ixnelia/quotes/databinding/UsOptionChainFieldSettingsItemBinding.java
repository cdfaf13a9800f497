/*
 * Declares the three views of one row on the field settings screen and the row's night flag. It
 * also provides the static ways to get a binding: inflate from the layout, or bind an existing row
 * view. c only forwards to bind. The views are final and are assigned once in the constructor. A
 * subclass stores the flag and getIsNight reads it back.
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
 * Binding of layout/us_option_chain_field_settings_item (written: no first-commit Impl; views named
 * as USOptionChainFieldSettingsActivity reads them): a field's name, its show/hide check and its
 * drag handle.
 */
public abstract class UsOptionChainFieldSettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.CheckBox check;
    @NonNull
    public final android.widget.ImageView dragItem;
    /**
     * Primitive, so false until setIsNight is called.
     */
    protected boolean mIsNight;

    protected UsOptionChainFieldSettingsItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView title, android.widget.CheckBox check, android.widget.ImageView dragItem) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.check = check;
        this.dragItem = dragItem;
    }

    /**
     * The shown implementation only stores the value, and no view is updated from it.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static UsOptionChainFieldSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Builds the row from the layout and returns its binding; a RecyclerView adapter would
        // pass the list as root with attachToRoot false.
        return DataBindingUtil.inflate(inflater, R.layout.us_option_chain_field_settings_item, root, attachToRoot);
    }

    @NonNull
    public static UsOptionChainFieldSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_chain_field_settings_item, null, false);
    }

    public static UsOptionChainFieldSettingsItemBinding bind(@NonNull View view) {
        // view must be the root of this layout's tree; the default binding component is used, and
        // the result is cast to this type.
        return (UsOptionChainFieldSettingsItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_option_chain_field_settings_item);
    }

    /** bind(View) under the short name the field settings page looks up by reflection. */
    public static UsOptionChainFieldSettingsItemBinding c(@NonNull View view) {
        // Adds nothing of its own, so it behaves exactly like bind, including for a view from
        // another layout.
        return bind(view);
    }
}
