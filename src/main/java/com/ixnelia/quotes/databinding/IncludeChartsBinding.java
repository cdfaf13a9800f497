/*
 * Declares typed handles for the sixteen views of layout/include_charts and an isNight value, and
 * gives the inflate and bind entry points that return them. A subclass supplies the views through
 * the protected constructor and decides what setIsNight does. Callers read the view fields
 * directly after inflate or bind.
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
 * Binding of layout/include_charts (no first-commit Impl): the ownership concentration chart block: title row with the date picker and share icon, the column titles, the chart (StockOwnershipChartView) with its loading mark and long-press box, the legend list and the trade date; views under the holder's names.
 */
public abstract class IncludeChartsBinding extends ViewDataBinding {
    public final android.widget.TextView tvDateSelect;
    public final android.widget.ImageView ivShare;
    public final android.widget.TextView tvChiGuLiang;
    public final android.widget.TextView tvTradeNum;
    public final com.ixnelia.quotes.stock.view.StockOwnershipChartView chartView;
    public final android.widget.ImageView ivLoading;
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.TextView tvInfoDate;
    public final android.widget.TextView tvInfoAmount;
    public final android.widget.TextView tvInfoVolume;
    public final android.widget.TextView tvInfoRatio;
    public final android.widget.TextView tvInfoPrice;
    public final android.widget.TextView tvInfoStockPrice;
    public final android.widget.TextView tvInfoChangeRate;
    public final androidx.recyclerview.widget.RecyclerView rvChartTarget;
    public final android.widget.TextView tvTradeDate;

    /**
     * Null until setIsNight is first called, and getIsNight hands it back unchanged, so readers
     * must allow null.
     */
    protected Boolean mIsNight;

    protected IncludeChartsBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvDateSelect,
            android.widget.ImageView ivShare,
            android.widget.TextView tvChiGuLiang,
            android.widget.TextView tvTradeNum,
            com.ixnelia.quotes.stock.view.StockOwnershipChartView chartView,
            android.widget.ImageView ivLoading,
            android.widget.LinearLayout infoLayout,
            android.widget.TextView tvInfoDate,
            android.widget.TextView tvInfoAmount,
            android.widget.TextView tvInfoVolume,
            android.widget.TextView tvInfoRatio,
            android.widget.TextView tvInfoPrice,
            android.widget.TextView tvInfoStockPrice,
            android.widget.TextView tvInfoChangeRate,
            androidx.recyclerview.widget.RecyclerView rvChartTarget,
            android.widget.TextView tvTradeDate) {
        // localFieldCount is the number of observable fields the base class tracks;
        // IncludeChartsBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.tvDateSelect = tvDateSelect;
        this.ivShare = ivShare;
        this.tvChiGuLiang = tvChiGuLiang;
        this.tvTradeNum = tvTradeNum;
        this.chartView = chartView;
        this.ivLoading = ivLoading;
        this.infoLayout = infoLayout;
        this.tvInfoDate = tvInfoDate;
        this.tvInfoAmount = tvInfoAmount;
        this.tvInfoVolume = tvInfoVolume;
        this.tvInfoRatio = tvInfoRatio;
        this.tvInfoPrice = tvInfoPrice;
        this.tvInfoStockPrice = tvInfoStockPrice;
        this.tvInfoChangeRate = tvInfoChangeRate;
        this.rvChartTarget = rvChartTarget;
        this.tvTradeDate = tvTradeDate;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The subclass decides whether storing the value also triggers a rebind;
     * IncludeChartsBindingImpl only stores it.
     */
    public abstract void setIsNight(Boolean isNight);

    @NonNull
    public static IncludeChartsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Creates the view tree and its binding together. With attachToRoot true the tree is added
        // to root; otherwise root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.include_charts, root, attachToRoot);
    }

    @NonNull
    public static IncludeChartsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout_ attributes are not turned into layout
        // parameters, so the caller must give some when adding the view.
        return DataBindingUtil.inflate(inflater, R.layout.include_charts, null, false);
    }

    public static IncludeChartsBinding bind(@NonNull View view) {
        // Unlike the inflate methods, takes no layout id. DataBindingUtil.bind finds or creates
        // the binding from the view's own layout tag, and the cast fails if that view came from
        // another layout.
        return (IncludeChartsBinding) DataBindingUtil.bind(view);
    }
}
