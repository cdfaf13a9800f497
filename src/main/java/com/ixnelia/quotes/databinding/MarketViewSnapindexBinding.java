package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_view_snapindex (no first-commit Impl; the quotes mapper names
 * MarketViewSnapindexBindingImpl): the quote tab's index strip. SnapIndexViewHolder finds the other
 * views itself; it sets isNight and isEn and hides hiddenForUsView (the turnover row) for US indexes.
 */
public abstract class MarketViewSnapindexBinding extends ViewDataBinding {
    public final View hiddenForUsView;

    @Nullable
    protected Boolean mIsNight;
    @Nullable
    protected Boolean mIsEn;

    protected MarketViewSnapindexBinding(Object bindingComponent, View root, int localFieldCount, View hiddenForUsView) {
        super(bindingComponent, root, localFieldCount);
        this.hiddenForUsView = hiddenForUsView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    public abstract void setIsEn(@Nullable Boolean isEn);
}
