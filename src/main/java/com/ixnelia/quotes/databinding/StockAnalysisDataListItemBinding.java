/*
 * Abstract row binding with four text fields and a nullable night flag, plus static helpers that
 * either inflate a new row or wrap an already inflated one through DataBindingUtil.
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
 * Binding of layout/stock_analysis_data_list_item (no first-commit Impl): a row of the crypto ETF section's daily tracking list.
 */
public abstract class StockAnalysisDataListItemBinding extends ViewDataBinding {
    /**
     * The subclass constructor fills these from slots 1 to 4, in this order.
     */
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvNetBuySell;
    public final android.widget.TextView tvValue;
    public final android.widget.TextView tvTurnover;

    /**
     * A Boolean rather than the headers' boolean, so it may be null, and it starts null.
     */
    protected Boolean mIsNight;

    protected StockAnalysisDataListItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvDate,
            android.widget.TextView tvNetBuySell,
            android.widget.TextView tvValue,
            android.widget.TextView tvTurnover) {
        super(bindingComponent, root, localFieldCount);
        this.tvDate = tvDate;
        this.tvNetBuySell = tvNetBuySell;
        this.tvValue = tvValue;
        this.tvTurnover = tvTurnover;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    @NonNull
    public static StockAnalysisDataListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the row takes its layout params from root but the caller must
        // add it, as a RecyclerView adapter does.
        return DataBindingUtil.inflate(inflater, R.layout.stock_analysis_data_list_item, root, attachToRoot);
    }

    public static StockAnalysisDataListItemBinding bind(@NonNull View view) {
        // Uses the default component; the view is expected to be the root of this layout.
        return (StockAnalysisDataListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_analysis_data_list_item);
    }
}
