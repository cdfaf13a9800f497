/*
 * Abstract cumulative-list row binding holding three text fields and a nullable night flag, with
 * static helpers that either inflate a row or bind one already inflated from
 * stock_analysis_total_list_item.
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
 * Binding of layout/stock_analysis_total_list_item (no first-commit Impl): a row of the crypto ETF section's cumulative list.
 */
public abstract class StockAnalysisTotalListItemBinding extends ViewDataBinding {
    /**
     * The subclass constructor fills these from slots 1 to 3, in this order.
     */
    public final android.widget.TextView tvSpan;
    public final android.widget.TextView tvBuySellValue;
    public final android.widget.TextView tvBuySellNum;

    /**
     * Nullable, and null until setIsNight is called.
     */
    protected Boolean mIsNight;

    protected StockAnalysisTotalListItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvSpan,
            android.widget.TextView tvBuySellValue,
            android.widget.TextView tvBuySellNum) {
        super(bindingComponent, root, localFieldCount);
        this.tvSpan = tvSpan;
        this.tvBuySellValue = tvBuySellValue;
        this.tvBuySellNum = tvBuySellNum;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    @NonNull
    public static StockAnalysisTotalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast by inference to this type; when attachToRoot is false, the
        // caller attaches the view.
        return DataBindingUtil.inflate(inflater, R.layout.stock_analysis_total_list_item, root, attachToRoot);
    }

    public static StockAnalysisTotalListItemBinding bind(@NonNull View view) {
        // The view is expected to be this layout's root, inflated with its binding tag.
        return (StockAnalysisTotalListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_analysis_total_list_item);
    }
}
