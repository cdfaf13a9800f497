package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/newstock_item_margin_data (no first-commit Impl): a broker's margin row: bar or small trend, amount, rate, change; its other brokers or its trend chart. */
public abstract class NewstockItemMarginDataBinding extends ViewDataBinding {
    public final android.widget.TextView historyEntry;

    protected Boolean mIsNight;

    protected NewstockItemMarginDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView historyEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyEntry = historyEntry;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
