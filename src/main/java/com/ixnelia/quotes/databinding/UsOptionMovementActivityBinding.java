/*
 * Declares the two parts of the US option movements page and static ways to create its binding.
 * The parts are a title bar and the binding of the movements section that the page includes. Both
 * references are final and are set once in the constructor. The inflate overloads build the page
 * from the layout resource, and bind wraps a page view inflated earlier.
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
 * Binding of layout/us_option_movement_activity: the US option movements page: the title bar over the movements section.
 */
public abstract class UsOptionMovementActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.view.TopTitleView titleView;
    /**
     * Holds the child binding of the included layout rather than a view; its views are reached
     * through this object.
     */
    @NonNull
    public final com.ixnelia.quotes.databinding.UsOptionMovementViewholderBinding includeOptionMovement;

    protected UsOptionMovementActivityBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.view.TopTitleView titleView, com.ixnelia.quotes.databinding.UsOptionMovementViewholderBinding includeOptionMovement) {
        // No night flag or other variable exists on this binding; only the two parts are stored.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.includeOptionMovement = includeOptionMovement;
    }

    @NonNull
    public static UsOptionMovementActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_movement_activity, root, attachToRoot);
    }

    @NonNull
    public static UsOptionMovementActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not applied until the caller
        // gives it layout params.
        return DataBindingUtil.inflate(inflater, R.layout.us_option_movement_activity, null, false);
    }

    public static UsOptionMovementActivityBinding bind(@NonNull View view) {
        return (UsOptionMovementActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_option_movement_activity);
    }
}
