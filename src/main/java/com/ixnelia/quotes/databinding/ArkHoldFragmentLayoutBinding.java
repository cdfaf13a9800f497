package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.ark.fragment.ARKHoldFragment;

/**
 * Binding of layout/ark_hold_fragment_layout (the ARK main tab's holdings page), written from its
 * Impl: the views in the Impl's argument order, named as the page calls them (the Impl's
 * emptyFrameView, holdRecyclerView, tvSort and tvFilter are loadingLayout, recyclerView,
 * tvFirstSort and tvDate).
 */
public abstract class ArkHoldFragmentLayoutBinding extends ViewDataBinding {
    public final BaseEmptyFrameView loadingLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout llPrice;
    public final LinearLayout llZdf;
    /** "Updated" label. */
    public final TextView tvUpdateLabel;
    /** The name / code column's title. */
    public final TextView tvNameTitle;
    /** The price column's title (latest price, or the day's average price for a picked day). */
    public final TextView tvPrice;
    /** The cost column's title. */
    public final TextView tvCostTitle;
    /** The update date. */
    public final TextView tvUpdateTime;
    /** The holding value column's title (sort tab 1). */
    public final TextView tvFirstSort;
    /** The weight column's title. */
    public final TextView tvPercentTitle;
    /** The trade-day picker ("latest" or the picked day). */
    public final TextView tvDate;
    /** The weight column's note under its title. */
    public final TextView tvPercentNote;
    /** The change column's title (sort tab 2). */
    public final TextView tvChangeRate;

    protected ARKHoldFragment mFragment;
    protected Boolean mIsNight;

    protected ArkHoldFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            BaseEmptyFrameView loadingLayout, RecyclerView recyclerView, LinearLayout llPrice, LinearLayout llZdf,
            TextView tvUpdateLabel, TextView tvNameTitle, TextView tvPrice, TextView tvCostTitle,
            TextView tvUpdateTime, TextView tvFirstSort, TextView tvPercentTitle, TextView tvDate,
            TextView tvPercentNote, TextView tvChangeRate) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.llPrice = llPrice;
        this.llZdf = llZdf;
        this.tvUpdateLabel = tvUpdateLabel;
        this.tvNameTitle = tvNameTitle;
        this.tvPrice = tvPrice;
        this.tvCostTitle = tvCostTitle;
        this.tvUpdateTime = tvUpdateTime;
        this.tvFirstSort = tvFirstSort;
        this.tvPercentTitle = tvPercentTitle;
        this.tvDate = tvDate;
        this.tvPercentNote = tvPercentNote;
        this.tvChangeRate = tvChangeRate;
    }

    public abstract void setFragment(ARKHoldFragment fragment);

    public abstract void setIsNight(Boolean isNight);

    public static ArkHoldFragmentLayoutBinding bind(View view) {
        return (ArkHoldFragmentLayoutBinding) DataBindingUtil.bind(view);
    }
}
