package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/market_view_hot_plate_us: the US market page's block panel (HotPlateUsHolder):
 * the hot industries' title bar and list, the concept blocks' title bar and cards. The Impl's
 * made-up names are mapped back to the holder's by the slots' places in the layout (the title
 * bars in slots 1 and 3, their titles in 2 and 4).
 */
public abstract class MarketViewHotPlateUsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibGnbkMore;
    @NonNull
    public final ImageButton ibHybkMore;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout llIndustryHy;
    /** the concept block cards */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recycleviewHyBlock;
    /** holds the concept block cards */
    @NonNull
    public final RelativeLayout blockListContainer;
    @NonNull
    public final RelativeLayout rlGnbkTitle;
    @NonNull
    public final RelativeLayout rlRmhy;
    @NonNull
    public final RelativeLayout rlHybkContent;
    @NonNull
    public final TextView tvGainianBlock;
    @NonNull
    public final TextView industryTitleView;
    @Nullable
    protected Boolean mIsNight;

    protected MarketViewHotPlateUsBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton ibGnbkMore, ImageButton ibHybkMore, LinearLayout rootLayout, LinearLayout llIndustryHy,
            RecyclerView recyclerView, RecyclerView recycleviewHyBlock, RelativeLayout blockListContainer,
            RelativeLayout rlGnbkTitle, RelativeLayout rlRmhy, RelativeLayout rlHybkContent, TextView tvGainianBlock,
            TextView industryTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.ibGnbkMore = ibGnbkMore;
        this.ibHybkMore = ibHybkMore;
        this.rootLayout = rootLayout;
        this.llIndustryHy = llIndustryHy;
        this.recyclerView = recyclerView;
        this.recycleviewHyBlock = recycleviewHyBlock;
        this.blockListContainer = blockListContainer;
        this.rlGnbkTitle = rlGnbkTitle;
        this.rlRmhy = rlRmhy;
        this.rlHybkContent = rlHybkContent;
        this.tvGainianBlock = tvGainianBlock;
        this.industryTitleView = industryTitleView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
