package com.fennoto.module.tradeassets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velverio.market.view.tableview.view.BaseTableScrollView;

/**
 * Binding of layout/trade_assets_stock_holding_head_fragment1, the holdings list's header: the
 * fixed name column's title, the market selector, the scrolling column titles, the scroll hint and
 * the column settings button. (The first commit has no Impl of it: the Impl is written beside it.)
 */
public abstract class TradeAssetsStockHoldingHeadFragment1Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvFixedTitle;
    @NonNull
    public final TextView tvMarket;
    @NonNull
    public final BaseTableScrollView scrollHeader;
    @NonNull
    public final RecyclerView rvHead;
    @NonNull
    public final ImageView ivScrollHint;
    @NonNull
    public final ImageView ivSetting;

    protected Boolean isNight;

    protected TradeAssetsStockHoldingHeadFragment1Binding(Object bindingComponent, View root, int localFieldCount,
            TextView tvFixedTitle, TextView tvMarket, BaseTableScrollView scrollHeader, RecyclerView rvHead,
            ImageView ivScrollHint, ImageView ivSetting) {
        super(bindingComponent, root, localFieldCount);
        this.tvFixedTitle = tvFixedTitle;
        this.tvMarket = tvMarket;
        this.scrollHeader = scrollHeader;
        this.rvHead = rvHead;
        this.ivScrollHint = ivScrollHint;
        this.ivSetting = ivSetting;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
