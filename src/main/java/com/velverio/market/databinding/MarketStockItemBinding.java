/*
 * Holds seven views of the stock row in final fields and a boxed night flag that the concrete
 * binding sets and getIsNight returns. There are two inflate forms, one with a parent and one
 * without, and a bind that wraps an already inflated view. All three look up the binding by
 * market_stock_item's layout id through the default component.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/** Binding of layout/market_stock_item (its views and variables, as MarketStockItemBindingImpl fills them). */
public abstract class MarketStockItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView a;
    @NonNull
    public final android.widget.LinearLayout b;
    @NonNull
    public final android.widget.RelativeLayout c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.TextView g;
    /**
     * Null until setIsNight runs, and getIsNight returns that null unchanged.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Seven views in a fixed order: ImageView, LinearLayout, RelativeLayout, then four TextViews.
     * The four TextViews share a type, so swapping any two would still compile.
     */
    protected MarketStockItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView a, android.widget.LinearLayout b, android.widget.RelativeLayout c, android.widget.TextView d, android.widget.TextView e, android.widget.TextView f, android.widget.TextView g) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketStockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_stock_item, root, attachToRoot);
    }

    @NonNull
    public static MarketStockItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). With no parent, the root's layout params from
        // XML are not applied, so the container the row is added to must supply them.
        return DataBindingUtil.inflate(inflater, R.layout.market_stock_item, null, false);
    }

    public static MarketStockItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from market_stock_item; the cast assumes the view came
        // from that layout.
        return (MarketStockItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_stock_item);
    }
}
