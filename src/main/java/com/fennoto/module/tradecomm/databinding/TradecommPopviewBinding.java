package com.fennoto.module.tradecomm.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.R;

/**
 * Binding of layout/tradecomm_popview: the drop-down list pop-up of the trade pages (CommListPopup:
 * a list between a top and a bottom pointer strip); the night flag is kept for the callers.
 */
public abstract class TradecommPopviewBinding extends ViewDataBinding {

    @NonNull
    public final ListView lvCommList;

    protected Boolean mIsNight;

    protected TradecommPopviewBinding(Object bindingComponent, View root, int localFieldCount, ListView lvCommList) {
        super(bindingComponent, root, localFieldCount);
        this.lvCommList = lvCommList;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public static TradecommPopviewBinding bind(View view) {
        return (TradecommPopviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tradecomm_popview);
    }
}
