/*
 * Base binding of the crypto market page, holding four views found by id (a recycler view, a
 * divider, the header view and the refreshable list) and the night-skin flag. The generated
 * implementation supplies setIsNight, which stores the flag and schedules the background rebind.
 * getIsNight reads the stored value back.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.velverio.market.view.tableview.BaseHeaderView;
import com.velverio.market.view.tableview.BaseRefreshRecycleView;

/**
 * Binding of layout/market_fragment_crypto: the settlement-currency choice, the sortable header and the refreshable list of an exchange's crypto pairs.
 */
public abstract class MarketFragmentCryptoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView nameListRecycleView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final BaseHeaderView headerView;
    @NonNull
    public final BaseRefreshRecycleView refreshRecycleView;

    /**
     * Null until setIsNight is called; the implementation unboxes null as false when its bindings
     * run.
     */
    @Nullable
    protected Boolean mIsNight;

    protected MarketFragmentCryptoBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView nameListRecycleView, View dividerView, BaseHeaderView headerView, BaseRefreshRecycleView refreshRecycleView) {
        super(bindingComponent, root, localFieldCount);
        this.nameListRecycleView = nameListRecycleView;
        this.dividerView = dividerView;
        this.headerView = headerView;
        this.refreshRecycleView = refreshRecycleView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }
}
