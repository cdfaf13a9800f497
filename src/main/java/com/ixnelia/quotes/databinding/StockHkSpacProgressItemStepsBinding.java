/*
 * Abstract binding for one step of a SPAC progress strip. It holds the step's label, a position
 * image and two plain Views, viewStart and viewEnd, plus the English flag that the concrete
 * binding's setIsEnglish writes. No night flag is kept here. The static factories inflate or bind
 * this layout through DataBindingUtil.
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

/** Binding of layout/stock_hk_spac_progress_item_steps, a step of a SPAC's progress strip (its views and variable, as StockHkSpacProgressItemStepsBindingImpl fills them). */
public abstract class StockHkSpacProgressItemStepsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvStep;
    @NonNull
    public final android.widget.ImageView imgPosition;
    @NonNull
    public final android.view.View viewEnd;
    @NonNull
    public final android.view.View viewStart;
    /**
     * Null until setIsEnglish runs.
     */
    @Nullable
    protected Boolean mIsEnglish;

    /**
     * The order here is tvStep, imgPosition, viewEnd, viewStart; the last two share the View type,
     * so swapping them would still compile.
     */
    protected StockHkSpacProgressItemStepsBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvStep, android.widget.ImageView imgPosition, android.view.View viewEnd, android.view.View viewStart) {
        super(bindingComponent, root, localFieldCount);
        this.tvStep = tvStep;
        this.imgPosition = imgPosition;
        this.viewEnd = viewEnd;
        this.viewStart = viewStart;
    }

    public abstract void setIsEnglish(@Nullable Boolean isEnglish);

    @Nullable
    public Boolean getIsEnglish() {
        return mIsEnglish;
    }

    @NonNull
    public static StockHkSpacProgressItemStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id picks the generated binding; with attachToRoot true, the step is also
        // added to root.
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_progress_item_steps, root, attachToRoot);
    }

    @NonNull
    public static StockHkSpacProgressItemStepsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the step itself.
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_progress_item_steps, null, false);
    }

    public static StockHkSpacProgressItemStepsBinding bind(@NonNull View view) {
        // The view must be the root of an inflated stock_hk_spac_progress_item_steps layout.
        return (StockHkSpacProgressItemStepsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_hk_spac_progress_item_steps);
    }
}
