/*
 * Declares nine typed handles for one trade-delegate row, one plain view, one image view and seven
 * text views, with a nullable night flag. The subclass finds the views and implements setIsNight.
 * The static inflate and bind methods return that subclass through DataBindingUtil for this row's
 * layout.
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
 * Binding of layout/item_stock_fragment_trade_delegate (no first-commit Impl): a row of the added full-tick orders (StockTradeDelegateAddAdapter), under the letters the adapter calls them by: a divider, b side arrow, e queue place, f volume, g buy/sell label, h price, i time, j broker number, k broker name.
 */
public abstract class ItemStockFragmentTradeDelegateBinding extends ViewDataBinding {
    /**
     * Each handle is set once in the constructor from the slots the subclass maps, and the
     * annotations promise callers a non-null handle.
     */
    @NonNull public final android.view.View a;
    @NonNull public final android.widget.ImageView b;
    @NonNull public final android.widget.TextView e;
    @NonNull public final android.widget.TextView f;
    @NonNull public final android.widget.TextView g;
    @NonNull public final android.widget.TextView h;
    @NonNull public final android.widget.TextView i;
    @NonNull public final android.widget.TextView j;
    @NonNull public final android.widget.TextView k;

    /**
     * Null until setIsNight is first called.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Each parameter is stored in the field of the same name, and the order must match the
     * subclass's casts from slot 1 to slot 9.
     */
    protected ItemStockFragmentTradeDelegateBinding(Object bindingComponent, View root, int localFieldCount, android.view.View a, android.widget.ImageView b, android.widget.TextView e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView i, android.widget.TextView j, android.widget.TextView k) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static ItemStockFragmentTradeDelegateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_stock_fragment_trade_delegate, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false, so the caller adds
     * the returned root itself.
     */
    @NonNull
    public static ItemStockFragmentTradeDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_stock_fragment_trade_delegate, null, false);
    }

    /**
     * For a view that is already inflated from this layout, using the default component.
     */
    public static ItemStockFragmentTradeDelegateBinding bind(@NonNull View view) {
        return (ItemStockFragmentTradeDelegateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_stock_fragment_trade_delegate);
    }
}
