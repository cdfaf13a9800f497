/*
 * Holds the six views of a news row together with the night flag. Instances are created through
 * DataBindingUtil for R.layout.market_item_f10_stock_news. The concrete subclass implements
 * setIsNight and uses the flag to recolour some of these views during its rebind, while getIsNight
 * reads the stored value.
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
 * Binding of layout/market_item_f10_stock_news: one news item of the single-stock page's news tab
 * (title, pinned and live tags, source with its icon, time); its variable is the night skin.
 */
public abstract class MarketItemF10StockNewsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView topTag;
    @NonNull
    public final android.widget.TextView liveTag;
    @NonNull
    public final android.widget.ImageView sourceIcon;
    @NonNull
    public final android.widget.TextView sourceView;
    @NonNull
    public final android.widget.TextView timeView;

    /**
     * Protected so that the subclass setter can write it and its executeBindings can read it. A
     * null value is treated as false there.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Each view argument is stored in the field of the same name. The fields are final, so they
     * never change after this.
     */
    protected MarketItemF10StockNewsBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView titleView, android.widget.TextView topTag, android.widget.TextView liveTag,
            android.widget.ImageView sourceIcon, android.widget.TextView sourceView, android.widget.TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.topTag = topTag;
        this.liveTag = liveTag;
        this.sourceIcon = sourceIcon;
        this.sourceView = sourceView;
        this.timeView = timeView;
    }

    /**
     * The implementation has to store the value and mark the binding dirty for the views to be
     * repainted.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketItemF10StockNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the only inflate overload here, so a call without a parent passes null and false
        // explicitly.
        return DataBindingUtil.inflate(inflater, R.layout.market_item_f10_stock_news, root, attachToRoot);
    }

    public static MarketItemF10StockNewsBinding bind(@NonNull View view) {
        // Uses the default component and casts the result. The view must come from
        // market_item_f10_stock_news.
        return (MarketItemF10StockNewsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_item_f10_stock_news);
    }
}
