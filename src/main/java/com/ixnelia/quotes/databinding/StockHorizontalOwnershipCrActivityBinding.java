/*
 * Declares the views and the isNight variable of the landscape ownership page's layout, plus
 * static ways to get a binding for it. inflate builds the view tree through DataBindingUtil, which
 * picks the subclass bound to this layout id; bind does the same for a root view that is already
 * inflated. The subclass's constructor hands each found view to the constructor here, which keeps
 * it in a final field, so each field is set once and then read by the page's code. The subclass's
 * setIsNight stores isNight, and getIsNight reads it back.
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
 * Binding of layout/stock_horizontal_ownership_cr_activity (no first-commit Impl): the landscape ownership concentration page (HorizontalOwnershipCRActivity): the stock's price head, the column titles, the chart with its long-press box, the legend and the trade date; views under the page's names.
 */
public abstract class StockHorizontalOwnershipCrActivityBinding extends ViewDataBinding {
    public final com.velverio.market.module.quotes.view.StockTopPriceViewLandscape topPriceView;
    public final android.widget.TextView tvHoldTitle;
    public final android.widget.TextView tvTradeTitle;
    public final com.ixnelia.quotes.stock.view.StockOwnershipChartView lineBarView;
    /**
     * chartTipLayout and the seven tvTip text views after it make up the chart's long-press box;
     * no code in this file writes to them.
     */
    public final android.widget.LinearLayout chartTipLayout;
    public final android.widget.TextView tvTipDate;
    public final android.widget.TextView tvTipParticipantTitle;
    public final android.widget.TextView tvTipParticipantValue;
    public final android.widget.TextView tvTipBb;
    public final android.widget.TextView tvTipParticipantCount;
    public final android.widget.TextView tvTipPrice;
    public final android.widget.TextView tvTipZdf;
    public final androidx.recyclerview.widget.RecyclerView rvChartTarget;
    public final android.widget.TextView tvTradeDate;

    /**
     * Null until setIsNight stores a value, and getIsNight returns it as is, so callers that unbox
     * it must handle null.
     */
    protected Boolean mIsNight;

    protected StockHorizontalOwnershipCrActivityBinding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.module.quotes.view.StockTopPriceViewLandscape topPriceView,
            android.widget.TextView tvHoldTitle,
            android.widget.TextView tvTradeTitle,
            com.ixnelia.quotes.stock.view.StockOwnershipChartView lineBarView,
            android.widget.LinearLayout chartTipLayout,
            android.widget.TextView tvTipDate,
            android.widget.TextView tvTipParticipantTitle,
            android.widget.TextView tvTipParticipantValue,
            android.widget.TextView tvTipBb,
            android.widget.TextView tvTipParticipantCount,
            android.widget.TextView tvTipPrice,
            android.widget.TextView tvTipZdf,
            androidx.recyclerview.widget.RecyclerView rvChartTarget,
            android.widget.TextView tvTradeDate) {
        // localFieldCount is the number of observable fields the subclass tracks; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.topPriceView = topPriceView;
        this.tvHoldTitle = tvHoldTitle;
        this.tvTradeTitle = tvTradeTitle;
        this.lineBarView = lineBarView;
        this.chartTipLayout = chartTipLayout;
        this.tvTipDate = tvTipDate;
        this.tvTipParticipantTitle = tvTipParticipantTitle;
        this.tvTipParticipantValue = tvTipParticipantValue;
        this.tvTipBb = tvTipBb;
        this.tvTipParticipantCount = tvTipParticipantCount;
        this.tvTipPrice = tvTipPrice;
        this.tvTipZdf = tvTipZdf;
        this.rvChartTarget = rvChartTarget;
        this.tvTradeDate = tvTradeDate;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    @NonNull
    public static StockHorizontalOwnershipCrActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters; with true the new
        // tree is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.stock_horizontal_ownership_cr_activity, root, attachToRoot);
    }

    @NonNull
    public static StockHorizontalOwnershipCrActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root view gets no layout parameters from a container.
        return DataBindingUtil.inflate(inflater, R.layout.stock_horizontal_ownership_cr_activity, null, false);
    }

    public static StockHorizontalOwnershipCrActivityBinding bind(@NonNull View view) {
        // Returns the binding already attached to the view, or creates one; the cast assumes the
        // view is the root of this layout.
        return (StockHorizontalOwnershipCrActivityBinding) DataBindingUtil.bind(view);
    }
}
