/*
 * Holds the stock diagnosis layout's only view reference, a stub proxy, and a nullable night flag.
 * Static inflate and bind methods build it with the default binding component.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/stock_zhengu_fragment: the stock diagnosis page, whose web view waits behind a
 * view stub; its variable is the night skin.
 */
public abstract class StockZhenguFragmentBinding extends ViewDataBinding {

    /**
     * The proxy stands in for a view stub. The web view inside exists only after the stub is
     * inflated, and from then on the proxy holds the inflated view.
     */
    @NonNull
    public final ViewStubProxy viewStubWebview;

    @Nullable
    protected Boolean isNight;

    protected StockZhenguFragmentBinding(Object bindingComponent, View root, int localFieldCount, ViewStubProxy viewStubWebview) {
        super(bindingComponent, root, localFieldCount);
        this.viewStubWebview = viewStubWebview;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }

    @NonNull
    public static StockZhenguFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the other bindings' inflate, this calls inflateInternal directly with the default
        // component. Passing attachToRoot true adds the page to root at once.
        return ViewDataBinding.<StockZhenguFragmentBinding>inflateInternal(inflater, R.layout.stock_zhengu_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StockZhenguFragmentBinding bind(@NonNull View view) {
        return (StockZhenguFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_zhengu_fragment);
    }
}
