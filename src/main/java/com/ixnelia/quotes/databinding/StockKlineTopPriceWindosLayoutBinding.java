/*
 * Declares the eleven text views of the portrait long-press price window and its isNight variable,
 * with static inflate and bind methods. Its fields and constructor match the landscape window's
 * binding but name a different layout. The subclass constructor sets each final field once from
 * the views that mapBindings found, and the window's code writes its values into them.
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

/** Binding of layout/stock_kline_top_price_windos_layout (the stock page chart's long-press price window, same fields as the landscape one) (written: no first-commit Impl). */
public abstract class StockKlineTopPriceWindosLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvdate;
    @NonNull
    public final android.widget.TextView tvopen1;
    @NonNull
    public final android.widget.TextView tvclose1;
    @NonNull
    public final android.widget.TextView tvheight1;
    @NonNull
    public final android.widget.TextView tvlow1;
    @NonNull
    public final android.widget.TextView tvzde1;
    @NonNull
    public final android.widget.TextView tvzdf1;
    @NonNull
    public final android.widget.TextView tvcjl;
    @NonNull
    public final android.widget.TextView tvcjl1;
    @NonNull
    public final android.widget.TextView tvcje1;
    @NonNull
    public final android.widget.TextView tvzf1;
    /**
     * Stays null until the subclass's setIsNight stores a value. No getter is declared, so it can
     * be read only from subclasses or from this package.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected StockKlineTopPriceWindosLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvdate, android.widget.TextView tvopen1, android.widget.TextView tvclose1, android.widget.TextView tvheight1, android.widget.TextView tvlow1, android.widget.TextView tvzde1, android.widget.TextView tvzdf1, android.widget.TextView tvcjl, android.widget.TextView tvcjl1, android.widget.TextView tvcje1, android.widget.TextView tvzf1) {
        // The subclass passes 0 observed fields.
        super(bindingComponent, root, localFieldCount);
        this.tvdate = tvdate;
        this.tvopen1 = tvopen1;
        this.tvclose1 = tvclose1;
        this.tvheight1 = tvheight1;
        this.tvlow1 = tvlow1;
        this.tvzde1 = tvzde1;
        this.tvzdf1 = tvzdf1;
        this.tvcjl = tvcjl;
        this.tvcjl1 = tvcjl1;
        this.tvcje1 = tvcje1;
        this.tvzf1 = tvzf1;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @NonNull
    public static StockKlineTopPriceWindosLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil, which returns the subclass bound to this layout id;
        // with attachToRoot true the tree is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.stock_kline_top_price_windos_layout, root, attachToRoot);
    }

    public static StockKlineTopPriceWindosLayoutBinding bind(@NonNull View view) {
        // Reuses a binding already attached to the view or creates one; the cast relies on the
        // view being this layout's root.
        return (StockKlineTopPriceWindosLayoutBinding) DataBindingUtil.bind(view);
    }
}
