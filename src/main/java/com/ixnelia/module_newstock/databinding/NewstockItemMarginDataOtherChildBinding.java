package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/newstock_item_margin_data_other_child (no first-commit Impl): one of a row's other brokers. */
public abstract class NewstockItemMarginDataOtherChildBinding extends ViewDataBinding {

    protected Boolean mIsNight;

    protected NewstockItemMarginDataOtherChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
