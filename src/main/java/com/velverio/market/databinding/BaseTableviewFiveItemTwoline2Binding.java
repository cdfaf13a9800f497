package com.velverio.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/base_tableview_five_item_twoline_2 (no first-commit Impl): an institution's
 * row in the analysis tab's institution table: shares held over their change, the stake over its
 * change, the move, the institution's type and the holding date.
 */
public abstract class BaseTableviewFiveItemTwoline2Binding extends ViewDataBinding {
    public final TextView tvVolume;
    public final TextView tvChangeVolume;
    public final TextView tvPercentStock;
    public final TextView tvChangePercentStock;
    public final TextView tvChangeType;
    public final TextView tvInstitutionType;
    public final TextView tvHoldDate;
    /** The stake's change and the move under the names the US institution section uses. */
    public final TextView tvChangePercent;
    public final TextView tvStatus;

    protected BaseTableviewFiveItemTwoline2Binding(Object bindingComponent, View root, int localFieldCount,
            TextView tvVolume, TextView tvChangeVolume, TextView tvPercentStock, TextView tvChangePercentStock,
            TextView tvChangeType, TextView tvInstitutionType, TextView tvHoldDate) {
        super(bindingComponent, root, localFieldCount);
        this.tvVolume = tvVolume;
        this.tvChangeVolume = tvChangeVolume;
        this.tvPercentStock = tvPercentStock;
        this.tvChangePercentStock = tvChangePercent = tvChangePercentStock;
        this.tvChangeType = tvStatus = tvChangeType;
        this.tvInstitutionType = tvInstitutionType;
        this.tvHoldDate = tvHoldDate;
    }
}
