/*
 * Abstract binding for the SPAC steps card. It keeps the steps RecyclerView from the inflated
 * layout and the night flag that the concrete binding's setIsNight writes, and its static
 * factories build the binding for this layout through DataBindingUtil.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/stock_hk_spac_adapter_steps (its first-commit Impl hands over the views): the SPAC steps card's list. */
public abstract class StockHkSpacAdapterStepsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerStep;
    /**
     * Null until setIsNight is called.
     */
    @Nullable
    protected Boolean mIsNight;

    protected StockHkSpacAdapterStepsBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerStep) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerStep = recyclerStep;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockHkSpacAdapterStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding type comes from the layout id; with attachToRoot true, the view is also
        // added to root.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_hk_spac_adapter_steps, root, attachToRoot);
    }

    @NonNull
    public static StockHkSpacAdapterStepsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved until the caller
        // attaches the view.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_hk_spac_adapter_steps, null, false);
    }

    public static StockHkSpacAdapterStepsBinding bind(@NonNull View view) {
        // Expects the root view of an inflated stock_hk_spac_adapter_steps layout.
        return (StockHkSpacAdapterStepsBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.stock_hk_spac_adapter_steps);
    }
}
