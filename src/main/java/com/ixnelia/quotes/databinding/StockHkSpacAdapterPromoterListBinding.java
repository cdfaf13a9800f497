package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_hk_spac_adapter_promoter_list, the SPAC promoters card (StockHKSpacPromoterListAdapter), with the adapter's view names (the first commit's StockHkSpacAdapterPromoterListBindingImpl is of an older layout whose names the adapter no longer uses). */
public abstract class StockHkSpacAdapterPromoterListBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView ddLayoutState;
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.LinearLayout llExpand;
    @NonNull
    public final android.view.View llLine;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPromoter;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitleRight;
    @NonNull
    public final android.widget.TextView tvToFaQiRen;
    @Nullable
    protected Boolean mIsNight;
    @Nullable
    protected Boolean mIsEn;

    protected StockHkSpacAdapterPromoterListBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView ddLayoutState, android.widget.ImageView ivExpand, android.widget.LinearLayout llExpand, android.view.View llLine, androidx.recyclerview.widget.RecyclerView rvPromoter, android.widget.TextView tvTitle, android.widget.TextView tvTitleRight, android.widget.TextView tvToFaQiRen) {
        super(bindingComponent, root, localFieldCount);
        this.ddLayoutState = ddLayoutState;
        this.ivExpand = ivExpand;
        this.llExpand = llExpand;
        this.llLine = llLine;
        this.rvPromoter = rvPromoter;
        this.tvTitle = tvTitle;
        this.tvTitleRight = tvTitleRight;
        this.tvToFaQiRen = tvToFaQiRen;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsEn(@Nullable Boolean isEn);

    @Nullable
    public Boolean getIsEn() {
        return mIsEn;
    }

    @NonNull
    public static StockHkSpacAdapterPromoterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_adapter_promoter_list, root, attachToRoot);
    }

    @NonNull
    public static StockHkSpacAdapterPromoterListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_adapter_promoter_list, null, false);
    }

    public static StockHkSpacAdapterPromoterListBinding bind(@NonNull View view) {
        return (StockHkSpacAdapterPromoterListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_hk_spac_adapter_promoter_list);
    }
}
