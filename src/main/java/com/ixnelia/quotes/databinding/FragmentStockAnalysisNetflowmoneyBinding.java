package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/fragment_stock_analysis_netflowmoney (no first-commit Impl): a Stock Connect
 * panel's net flow section, views under the names StockAnalysisFragmentNetFlowMoneyViewHolder
 * calls them by: the head (title and the "more" link to the money flow page), the 1/5/20-day
 * list and the no-data block shown in its place.
 */
public abstract class FragmentStockAnalysisNetflowmoneyBinding extends ViewDataBinding {
    public final LinearLayout layoutHeader;
    public final TextView tvMore;
    public final ImageView ivMore;
    public final RecyclerView rvNetFlowList;
    public final SkinBaseBlankLayoutBinding layoutEmpty;

    protected Boolean mIsNight;

    protected FragmentStockAnalysisNetflowmoneyBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout layoutHeader, TextView tvMore, ImageView ivMore, RecyclerView rvNetFlowList,
            SkinBaseBlankLayoutBinding layoutEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.layoutHeader = layoutHeader;
        this.tvMore = tvMore;
        this.ivMore = ivMore;
        this.rvNetFlowList = rvNetFlowList;
        this.layoutEmpty = layoutEmpty;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
