/*
 * Holds a single text view and a nullable night flag for a subclass to fill and set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/ark_fund_list_item (a fund filter's tab), written from its Impl. */
public abstract class ArkFundListItemBinding extends ViewDataBinding {
    public final TextView tvName;

    /**
     * Null until the subclass's setIsNight runs, so getIsNight may return null.
     */
    protected Boolean mIsNight;

    protected ArkFundListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
