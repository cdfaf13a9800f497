/*
 * Exposes the title bar of layout/ark_clloement_activity as a typed field. It also offers static
 * helpers that either inflate the layout or bind a view that is already inflated. Both helpers
 * resolve the binding through DataBindingUtil by layout id, so the result is whatever subclass is
 * registered for that layout.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.quotes.R;

/** Binding of layout/ark_clloement_activity (the ARK scale tab as a page of its own; no first-commit Impl): its title bar. */
public abstract class ArkClloementActivityBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor; the binding holds no other views.
     */
    @NonNull
    public final TopTitleView titleBar;

    protected ArkClloementActivityBinding(Object bindingComponent, View root, int localFieldCount, TopTitleView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }

    @NonNull
    public static ArkClloementActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout params.
        return DataBindingUtil.inflate(inflater, R.layout.ark_clloement_activity, root, attachToRoot);
    }

    public static ArkClloementActivityBinding bind(@NonNull View view) {
        // The cast is needed because the library's bind returns the base ViewDataBinding.
        return (ArkClloementActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ark_clloement_activity);
    }
}
