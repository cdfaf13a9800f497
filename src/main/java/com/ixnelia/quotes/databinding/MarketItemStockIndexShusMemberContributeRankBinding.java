/*
 * Declares the views of an index constituent row and gives three of them two names each. The
 * constructor stores the change, price and divider views once under each naming, so code using
 * either set of names reaches the same objects. The static methods inflate or bind through
 * DataBindingUtil with this row's layout id.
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
 * Binding of layout/market_item_stock_index_shus_member_contribute_rank (no first-commit Impl): an index constituent row without the contribution column.
 * StockContributionViewHolder names the change, price and divider tvZdf, tvPrice and divider;
 * StockTestContributionActivity names the same views tvHappen, tvCurrentPrice and line.
 */
public abstract class MarketItemStockIndexShusMemberContributeRankBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvZdf;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.view.View divider;
    /**
     * tvHappen, tvCurrentPrice and line are no extra views. Text written through tvHappen replaces
     * text written through tvZdf, and the same holds for each pair.
     */
    @NonNull
    public final android.widget.TextView tvHappen;
    @NonNull
    public final android.widget.TextView tvCurrentPrice;
    @NonNull
    public final android.view.View line;

    /**
     * The order is root, name, code, change, price, divider. The subclass's casts must follow it,
     * because swapping two TextView arguments compiles but puts the wrong view behind a field.
     */
    protected MarketItemStockIndexShusMemberContributeRankBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout rlContent, android.widget.TextView tvName, android.widget.TextView tvCode, android.widget.TextView tvZdf, android.widget.TextView tvPrice, android.view.View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rlContent = rlContent;
        this.tvName = tvName;
        this.tvCode = tvCode;
        this.tvZdf = tvZdf;
        this.tvPrice = tvPrice;
        this.divider = divider;
        // The aliases are set after the primary fields from the same arguments, so each alias and
        // its primary field are always identical references.
        this.tvHappen = tvZdf;
        this.tvCurrentPrice = tvPrice;
        this.line = divider;
    }

    @NonNull
    public static MarketItemStockIndexShusMemberContributeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_item_stock_index_shus_member_contribute_rank, root, attachToRoot);
    }

    public static MarketItemStockIndexShusMemberContributeRankBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout. The cast assumes that the
        // layout id resolves to this class, so a view from another layout fails here.
        return (MarketItemStockIndexShusMemberContributeRankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_item_stock_index_shus_member_contribute_rank);
    }
}
