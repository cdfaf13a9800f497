/*
 * Exposes the title and divider of an ETF category row, along with a nullable night flag. The
 * subclass implements setIsNight and decides what the flag changes on the row. The static methods
 * inflate or bind the row's layout through DataBindingUtil.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/market_item_us_all_etf_view: a category row of the US all-ETF list (HeaderNumberedAdapter): its title and divider. */
public abstract class MarketItemUsAllEtfViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View headViewDiver;
    /**
     * Here null means the flag was never set. getIsNight returns it unchanged, so a caller that
     * unboxes it must handle null first.
     */
    @Nullable
    protected Boolean mIsNight;

    protected MarketItemUsAllEtfViewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvTitle, android.view.View headViewDiver) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.headViewDiver = headViewDiver;
    }

    /**
     * The subclass stores the value and schedules a rebind, so the new colour appears on the next
     * binding pass rather than at once.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketItemUsAllEtfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_item_us_all_etf_view, root, attachToRoot);
    }

    @NonNull
    public static MarketItemUsAllEtfViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied. The caller must
        // attach the returned root itself.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_item_us_all_etf_view, null, false);
    }

    public static MarketItemUsAllEtfViewBinding bind(@NonNull View view) {
        // Works only on a view inflated from this layout, because the result is cast to this
        // binding type.
        return (MarketItemUsAllEtfViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.market_item_us_all_etf_view);
    }
}
