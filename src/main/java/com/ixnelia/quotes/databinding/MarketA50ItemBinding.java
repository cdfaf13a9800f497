/*
 * Gives typed access to one A50 row's six views, plus two nullable variables: a boxed night flag
 * and a Fragment. A subclass supplies the views and implements the setters. The getters return the
 * stored values, which are null until set. The two static helpers inflate market_a50_item or bind
 * an existing view through DataBindingUtil.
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
 * Binding of layout/market_a50_item: one A50 stock: name and code, price, change.
 */
public abstract class MarketA50ItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.LinearLayout changeLayout;
    @NonNull
    public final android.widget.TextView secondaryText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView changeText;

    @Nullable
    protected java.lang.Boolean mIsNight;
    /**
     * A generic androidx Fragment rather than a concrete type, so any fragment can be handed to
     * setFragment.
     */
    @Nullable
    protected androidx.fragment.app.Fragment mFragment;

    protected MarketA50ItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout itemLayout, android.widget.LinearLayout changeLayout, android.widget.TextView secondaryText, android.widget.TextView priceText, android.widget.TextView primaryText, android.widget.TextView changeText) {
        // The six views are kept exactly as given; none is looked up here.
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.changeLayout = changeLayout;
        this.secondaryText = secondaryText;
        this.priceText = priceText;
        this.primaryText = primaryText;
        this.changeText = changeText;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setFragment(@Nullable androidx.fragment.app.Fragment fragment);

    @Nullable
    public androidx.fragment.app.Fragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static MarketA50ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the root that parent's layout params
        // without adding it.
        return DataBindingUtil.inflate(inflater, R.layout.market_a50_item, root, attachToRoot);
    }

    public static MarketA50ItemBinding bind(@NonNull View view) {
        return (MarketA50ItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_a50_item);
    }
}
