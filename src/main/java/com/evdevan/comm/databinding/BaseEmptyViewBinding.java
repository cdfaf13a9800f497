package com.evdevan.comm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/base_empty_view (the first commit has no Impl for it; written with
 * BaseEmptyViewBindingImpl from its caller, StockBriefDistributeActivity, which sets it as its list's empty view):
 * the "no data" text, coloured for the skin.
 */
public abstract class BaseEmptyViewBinding extends ViewDataBinding {
    @NonNull public final TextView tvEmpty;

    protected boolean mIsNight;

    protected BaseEmptyViewBinding(Object bindingComponent, View root, int localFieldCount, TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.tvEmpty = tvEmpty;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }
}
