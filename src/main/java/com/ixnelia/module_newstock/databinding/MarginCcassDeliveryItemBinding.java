package com.ixnelia.module_newstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/margin_ccass_delivery_item, a broker's margin and CCASS delivery for a new
 * stock: the columns under the names its first-commit Impl gives them and under the names the
 * page reads (name, delivery, margin money, delivery rate).
 */
public abstract class MarginCcassDeliveryItemBinding extends ViewDataBinding {
    public final TextView tvPmc;
    public final TextView tvPmcnr;
    public final TextView tvPt;
    public final TextView tvPhl;

    // the page's names for the same views
    public final TextView tvName;
    public final TextView tvMarginMoney;
    public final TextView tvDelivery;
    public final TextView tvDeliveryRate;

    protected Boolean mIsNight;

    protected MarginCcassDeliveryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvPmc, TextView tvPmcnr, TextView tvPt, TextView tvPhl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPmc = tvPmc;
        this.tvPmcnr = tvPmcnr;
        this.tvPt = tvPt;
        this.tvPhl = tvPhl;
        tvName = tvPmc;
        tvMarginMoney = tvPmcnr;
        tvDelivery = tvPt;
        tvDeliveryRate = tvPhl;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }
}
