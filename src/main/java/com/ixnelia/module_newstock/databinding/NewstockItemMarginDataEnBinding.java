/*
 * Declares the English margin row's history-entry text and a boxed isNight flag, and offers no
 * static inflate or bind helpers.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/newstock_item_margin_data_en (no first-commit Impl): a broker's margin row (English builds). */
public abstract class NewstockItemMarginDataEnBinding extends ViewDataBinding {
    public final android.widget.TextView historyEntry;

    /**
     * This is null until setIsNight runs, so callers that unbox getIsNight must handle null.
     */
    protected Boolean mIsNight;

    protected NewstockItemMarginDataEnBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView historyEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyEntry = historyEntry;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
