/*
 * Holds the four text views of one net money flow row and a nullable night flag, and turns an
 * already inflated view into its binding. The subclass finds the views and passes them up through
 * the protected constructor.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/item_hk_analysis_net_money_flow_list (no first-commit Impl): a net flow row
 * (the span, the shares bought on balance, the money flowed in, its share of the stock's trade).
 */
public abstract class ItemHkAnalysisNetMoneyFlowListBinding extends ViewDataBinding {
    public final TextView tvTime;
    public final TextView tvStockNumber;
    public final TextView tvFlowIn;
    public final TextView tvProportion;

    /**
     * Stays null until setIsNight runs, so getIsNight can return null.
     */
    protected Boolean mIsNight;

    protected ItemHkAnalysisNetMoneyFlowListBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvTime, TextView tvStockNumber, TextView tvFlowIn, TextView tvProportion) {
        super(bindingComponent, root, localFieldCount);
        this.tvTime = tvTime;
        this.tvStockNumber = tvStockNumber;
        this.tvFlowIn = tvFlowIn;
        this.tvProportion = tvProportion;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * Passes this layout's id and the default component to the library's binder lookup, which
     * builds the subclass registered for that id.
     */
    public static ItemHkAnalysisNetMoneyFlowListBinding bind(@NonNull View view) {
        return (ItemHkAnalysisNetMoneyFlowListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_hk_analysis_net_money_flow_list);
    }
}
