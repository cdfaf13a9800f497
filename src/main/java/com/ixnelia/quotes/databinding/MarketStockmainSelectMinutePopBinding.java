package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/market_stockmain_select_minute_pop (the minute period popup; MinutePeriodPopup finds its views by id) (written: no first-commit Impl). */
public abstract class MarketStockmainSelectMinutePopBinding extends ViewDataBinding {
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected MarketStockmainSelectMinutePopBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @NonNull
    public static MarketStockmainSelectMinutePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_stockmain_select_minute_pop, root, attachToRoot);
    }

    public static MarketStockmainSelectMinutePopBinding bind(@NonNull View view) {
        return (MarketStockmainSelectMinutePopBinding) DataBindingUtil.bind(view);
    }
}
