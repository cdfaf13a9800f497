package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/ark_trade_more_top_item (no first-commit Impl): a fund's title row of the ARK
 * daily trades, views under the letters ARKTradeMoreAdapter calls them by.
 */
public abstract class ArkTradeMoreTopItemBinding extends ViewDataBinding {
    /** The fund mark. */
    public final View b;
    /** The row. */
    public final View c;
    /** The fund. */
    public final TextView d;

    protected Boolean mIsNight;

    protected ArkTradeMoreTopItemBinding(Object bindingComponent, View root, int localFieldCount,
            View b, View c, TextView d) {
        super(bindingComponent, root, localFieldCount);
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public abstract void setIsNight(Boolean isNight);
}
