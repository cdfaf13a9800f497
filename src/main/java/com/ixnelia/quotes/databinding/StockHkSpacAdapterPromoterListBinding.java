/*
 * Abstract binding for the SPAC promoters card. The constructor receives thirteen views from the
 * concrete binding and stores five of them a second time in six alias fields, so each alias and
 * its original refer to the same object. Night and English flags are kept here. The English flag
 * can be set and read under either name, since setIsEn and getIsEn go through the same field and
 * the same abstract setter. The static factories inflate or bind this layout and return the
 * binding DataBindingUtil creates for it.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_hk_spac_adapter_promoter_list, the SPAC promoters card. The first
 * commit's StockHkSpacAdapterPromoterListBindingImpl hands over its views; the card's adapter
 * (StockHKSpacPromoterListAdapter) names some of them otherwise: ddLayoutState is the empty view,
 * rvPromoter the list, llExpand the expand control, and tvToFaQiRen, llLine and its label
 * tvTitleRight the row that leads to all promoters (hidden while there are none).
 */
public abstract class StockHkSpacAdapterPromoterListBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyLoadingView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.ImageView ivRightArrow;
    @NonNull
    public final android.widget.RelativeLayout llRight;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlFaqirenTitle;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.TextView tvFirst;
    @NonNull
    public final android.widget.TextView tvSecond;
    @NonNull
    public final android.widget.TextView tvThird;
    @NonNull
    public final android.widget.TextView tvFourth;
    @NonNull
    public final android.widget.TextView tvFifth;
    /**
     * Same object as emptyLoadingView, so state set through either name shows on the one view.
     */
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView ddLayoutState;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPromoter;
    @NonNull
    public final android.view.View llExpand;
    @NonNull
    public final android.widget.TextView tvTitleRight;
    /**
     * This field and llLine both point at rlFaqirenTitle, so hiding either one hides
     * rlFaqirenTitle itself.
     */
    @NonNull
    public final android.view.View tvToFaQiRen;
    @NonNull
    public final android.view.View llLine;
    @Nullable
    protected Boolean mIsNight;
    /**
     * One field backs setIsEnglish, getIsEnglish, setIsEn and getIsEn, so there is a single
     * English flag.
     */
    @Nullable
    protected Boolean mIsEnglish;

    /**
     * The subclass passes the views in this order. tvFirst to tvFifth are all TextViews, so
     * swapping two of them would still compile but would bind the wrong view.
     */
    protected StockHkSpacAdapterPromoterListBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView emptyLoadingView, android.widget.TextView tvTitle, android.widget.ImageView ivExpand, android.widget.ImageView ivRightArrow, android.widget.RelativeLayout llRight, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlFaqirenTitle, android.widget.RelativeLayout rlTitle, android.widget.TextView tvFirst, android.widget.TextView tvSecond, android.widget.TextView tvThird, android.widget.TextView tvFourth, android.widget.TextView tvFifth) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLoadingView = emptyLoadingView;
        this.tvTitle = tvTitle;
        this.ivExpand = ivExpand;
        this.ivRightArrow = ivRightArrow;
        this.llRight = llRight;
        this.recyclerView = recyclerView;
        this.rlFaqirenTitle = rlFaqirenTitle;
        this.rlTitle = rlTitle;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        // The aliases are final and must be assigned here; each copies a parameter, so none can
        // point at a different view later.
        this.ddLayoutState = emptyLoadingView;
        this.rvPromoter = recyclerView;
        this.llExpand = llRight;
        this.tvTitleRight = tvFirst;
        this.tvToFaQiRen = rlFaqirenTitle;
        this.llLine = rlFaqirenTitle;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsEnglish(@Nullable Boolean isEnglish);

    @Nullable
    public Boolean getIsEnglish() {
        return mIsEnglish;
    }

    /** The adapter's name for isEnglish. */
    public void setIsEn(@Nullable Boolean isEn) {
        // Goes through the abstract setter, so whatever the concrete binding does on a change also
        // happens under this name.
        setIsEnglish(isEn);
    }

    @Nullable
    public Boolean getIsEn() {
        // Reads the same field as getIsEnglish.
        return mIsEnglish;
    }

    @NonNull
    public static StockHkSpacAdapterPromoterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_hk_spac_adapter_promoter_list, root, attachToRoot);
    }

    @NonNull
    public static StockHkSpacAdapterPromoterListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the returned root to a parent itself.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_hk_spac_adapter_promoter_list, null, false);
    }

    /**
     * The view must be the root of this inflated layout; the default binding component is used.
     */
    public static StockHkSpacAdapterPromoterListBinding bind(@NonNull View view) {
        return (StockHkSpacAdapterPromoterListBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.stock_hk_spac_adapter_promoter_list);
    }
}
