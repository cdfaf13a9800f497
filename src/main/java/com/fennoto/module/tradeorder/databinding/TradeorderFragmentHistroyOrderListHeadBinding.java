/*
 * Declares the views of the history order list's summary head. All eight TextViews are final,
 * @NonNull and set once by the constructor, in the same order as its parameters. The class writes
 * no text, so the values shown come from whatever code holds these fields. isNight is stored for
 * the subclass and read back by getIsNight.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/tradeorder_fragment_histroy_order_list_head (no Impl in the first commit; written from
 * the history-order page's use): the summary's seven figures and its extra line.
 */
public abstract class TradeorderFragmentHistroyOrderListHeadBinding extends ViewDataBinding {
    /**
     * tvSummary1 to tvSummary7 are named by position only. Which figure each shows depends on the
     * code that fills them.
     */
    @NonNull
    public final TextView tvSummary1;
    @NonNull
    public final TextView tvSummary2;
    @NonNull
    public final TextView tvSummary3;
    @NonNull
    public final TextView tvSummary4;
    @NonNull
    public final TextView tvSummary5;
    @NonNull
    public final TextView tvSummary6;
    @NonNull
    public final TextView tvSummary7;
    /**
     * A separate view from the seven numbered ones.
     */
    @NonNull
    public final TextView tvSummaryExtra;

    /**
     * Null until setIsNight runs.
     */
    protected Boolean isNight;

    protected TradeorderFragmentHistroyOrderListHeadBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvSummary1,
            TextView tvSummary2,
            TextView tvSummary3,
            TextView tvSummary4,
            TextView tvSummary5,
            TextView tvSummary6,
            TextView tvSummary7,
            TextView tvSummaryExtra) {
        // localFieldCount is the number of observed fields ViewDataBinding tracks; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.tvSummary1 = tvSummary1;
        this.tvSummary2 = tvSummary2;
        this.tvSummary3 = tvSummary3;
        this.tvSummary4 = tvSummary4;
        this.tvSummary5 = tvSummary5;
        this.tvSummary6 = tvSummary6;
        this.tvSummary7 = tvSummary7;
        this.tvSummaryExtra = tvSummaryExtra;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
