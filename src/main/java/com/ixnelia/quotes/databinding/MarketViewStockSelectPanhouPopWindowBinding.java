/*
 * Abstract binding for market_view_stock_select_panhou_pop_window. It exposes no views, only a
 * night flag set through a subclass's setIsNight. The static inflate and bind methods delegate to
 * DataBindingUtil, which supplies the concrete class for this layout.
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

/** Binding of layout/market_view_stock_select_panhou_pop_window (the US session popup; PanHouPopWindow finds its views by id) (written: no first-commit Impl). */
public abstract class MarketViewStockSelectPanhouPopWindowBinding extends ViewDataBinding {
    /**
     * Boxed, so it is null until a subclass stores a value. No getter is declared, so outside code
     * cannot read it back.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected MarketViewStockSelectPanhouPopWindowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @NonNull
    public static MarketViewStockSelectPanhouPopWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_view_stock_select_panhou_pop_window, root, attachToRoot);
    }

    public static MarketViewStockSelectPanhouPopWindowBinding bind(@NonNull View view) {
        return (MarketViewStockSelectPanhouPopWindowBinding) DataBindingUtil.bind(view);
    }
}
