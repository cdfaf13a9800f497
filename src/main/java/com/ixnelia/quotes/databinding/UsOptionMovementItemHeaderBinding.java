/*
 * Holds the single title view of the list header layout; instances come from either inflate method
 * or from bind with this layout's resource id. The subclass UsOptionMovementItemHeaderBindingImpl
 * passes the view to the constructor and implements setIsNight over the shared protected mIsNight
 * field.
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
 * Binding of layout/us_option_movement_item_header: a date heading in the option movements list.
 */
public abstract class UsOptionMovementItemHeaderBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the mapped array, id tv_option_movement_header.
     */
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Starts false; written only by the subclass's setIsNight.
     */
    protected boolean mIsNight;

    /**
     * Takes the one mapped view and stores it once.
     */
    protected UsOptionMovementItemHeaderBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static UsOptionMovementItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_movement_item_header, root, attachToRoot);
    }

    @NonNull
    public static UsOptionMovementItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_movement_item_header, null, false);
    }

    /**
     * Works only on this layout's root; the library throws for a view with another layout's tag.
     */
    public static UsOptionMovementItemHeaderBinding bind(@NonNull View view) {
        return (UsOptionMovementItemHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_option_movement_item_header);
    }
}
