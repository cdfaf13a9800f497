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
 * Binding of layout/item_stock_fragment_trade_delegate_modify_del (no first-commit Impl): a row of the modified/deleted full-tick orders (StockTradeDelegateModifyDelAdapter), under the letters the adapter calls them by: a divider, b the modify or delete mark, c the arrow before the old volume, f queue place, g volume, h volume before, i price, j time, k broker number, l broker name.
 */
public abstract class ItemStockFragmentTradeDelegateModifyDelBinding extends ViewDataBinding {
    @NonNull public final android.view.View a;
    @NonNull public final android.widget.ImageView b;
    @NonNull public final android.widget.ImageView c;
    @NonNull public final android.widget.TextView f;
    @NonNull public final android.widget.TextView g;
    @NonNull public final android.widget.TextView h;
    @NonNull public final android.widget.TextView i;
    @NonNull public final android.widget.TextView j;
    @NonNull public final android.widget.TextView k;
    @NonNull public final android.widget.TextView l;

    @Nullable
    protected Boolean mIsNight;

    protected ItemStockFragmentTradeDelegateModifyDelBinding(Object bindingComponent, View root, int localFieldCount, android.view.View a, android.widget.ImageView b, android.widget.ImageView c, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView i, android.widget.TextView j, android.widget.TextView k, android.widget.TextView l) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static ItemStockFragmentTradeDelegateModifyDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_stock_fragment_trade_delegate_modify_del, root, attachToRoot);
    }

    @NonNull
    public static ItemStockFragmentTradeDelegateModifyDelBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_stock_fragment_trade_delegate_modify_del, null, false);
    }

    public static ItemStockFragmentTradeDelegateModifyDelBinding bind(@NonNull View view) {
        return (ItemStockFragmentTradeDelegateModifyDelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_stock_fragment_trade_delegate_modify_del);
    }
}
