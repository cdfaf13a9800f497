/*
 * Exposes the item's four text views and a stored night flag. Static factories inflate or bind the
 * layout through DataBindingUtil, which picks the concrete binding class for the layout id.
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
 * Binding of layout/market_hk_public_item: one stock of a market page's rank list: name, code, price and change (or turnover)
 */
public abstract class MarketHkPublicItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvChangeRate;

    @Nullable
    protected Boolean mIsNight;

    protected MarketHkPublicItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvName, android.widget.TextView tvCode, android.widget.TextView tvPrice, android.widget.TextView tvChangeRate) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.tvCode = tvCode;
        this.tvPrice = tvPrice;
        this.tvChangeRate = tvChangeRate;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        // Null until setIsNight or setVariable has run, so unboxing the result directly would
        // throw NullPointerException.
        return mIsNight;
    }

    @NonNull
    public static MarketHkPublicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the caller adds the
        // root itself.
        return DataBindingUtil.inflate(inflater, R.layout.market_hk_public_item, root, attachToRoot);
    }

    @NonNull
    public static MarketHkPublicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.market_hk_public_item, null, false);
    }

    public static MarketHkPublicItemBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the library's result is cast to this type.
        return (MarketHkPublicItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_hk_public_item);
    }
}
