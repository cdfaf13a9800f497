/*
 * Declares no view fields and no variables, so it only gives typed entry points for inflating or
 * binding the option chain page. All three factories pass the test_option_chain_activity layout
 * id, which lets the data binding library choose the matching class.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/test_option_chain_activity: TestOptionsActivity's page, which holds the option chain in its frame. */
public abstract class TestOptionChainActivityBinding extends ViewDataBinding {

    protected TestOptionChainActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static TestOptionChainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.test_option_chain_activity, root, attachToRoot);
    }

    @NonNull
    public static TestOptionChainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are only resolved when the caller
        // adds the view somewhere.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.test_option_chain_activity, null, false);
    }

    public static TestOptionChainActivityBinding bind(@NonNull View view) {
        // Uses the app's default binding component and this layout id to build or fetch the
        // binding for an existing view.
        return (TestOptionChainActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.test_option_chain_activity);
    }
}
