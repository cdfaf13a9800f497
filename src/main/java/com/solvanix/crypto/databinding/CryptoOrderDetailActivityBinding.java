/*
 * Exposes the Toolbar and RecyclerView of the order detail layout and declares no binding
 * variables. The constructor stores the two views its subclass passes, toolbar first. The static
 * inflate overloads build the binding from the layout, and bind returns the binding of a view
 * already inflated from it.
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
 * Binding of layout/crypto_order_detail_activity.
 */
public abstract class CryptoOrderDetailActivityBinding extends ViewDataBinding {

    /**
     * Final and set once, so it always refers to the Toolbar found when the binding was created.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected CryptoOrderDetailActivityBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static CryptoOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the root to root immediately; false lets root only supply layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_order_detail_activity, root, attachToRoot);
    }

    @NonNull
    public static CryptoOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have nothing to resolve against, so the
        // caller must add the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_order_detail_activity, null, false);
    }

    public static CryptoOrderDetailActivityBinding bind(@NonNull View view) {
        return (CryptoOrderDetailActivityBinding) DataBindingUtil.bind(view);
    }
}
