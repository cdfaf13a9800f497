/*
 * Declares seven typed handles for one teletext row, five text views and two linear layouts, along
 * with a nullable night flag. The subclass maps the views and implements setIsNight. The static
 * methods inflate or bind through DataBindingUtil with this row's layout id.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/item_market_teletext_adapter_all_view: a broker-queue row of the older teletext list (StockTeletextBidAskAdapter), under the letters it reads: code a, name b, row c, gear d, rank e, cell f and volume g. */
public abstract class ItemMarketTeletextAdapterAllViewBinding extends ViewDataBinding {
    /**
     * All seven handles are final and are assigned exactly once, in the constructor.
     */
    @NonNull
    public final android.widget.TextView a;
    @NonNull
    public final android.widget.TextView b;
    @NonNull
    public final android.widget.LinearLayout c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.LinearLayout f;
    @NonNull
    public final android.widget.TextView g;
    /**
     * Null until setIsNight runs, so readers must allow for null.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * The argument order must match the subclass's slot order 1 to 7, since each slot is cast to
     * the type of the parameter it fills.
     */
    protected ItemMarketTeletextAdapterAllViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView a, android.widget.TextView b, android.widget.LinearLayout c, android.widget.TextView d, android.widget.TextView e, android.widget.LinearLayout f, android.widget.TextView g) {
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

    /**
     * With attachToRoot true the inflated row is added to root at once; with false, root only
     * supplies layout params.
     */
    @NonNull
    public static ItemMarketTeletextAdapterAllViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.item_market_teletext_adapter_all_view, root, attachToRoot);
    }

    @NonNull
    public static ItemMarketTeletextAdapterAllViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.item_market_teletext_adapter_all_view, null, false);
    }

    /**
     * Binds a view already inflated from this layout using the default component.
     */
    public static ItemMarketTeletextAdapterAllViewBinding bind(@NonNull View view) {
        return (ItemMarketTeletextAdapterAllViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.item_market_teletext_adapter_all_view);
    }
}
