package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stockbrief_shareholding_cuncang_item: a move within a broker
 * (StockBriefCunCangyidongListAdapter): the day, the broker and its change as part of the issued shares.
 * Written with its Impl (the first commit has none).
 */
public abstract class StockbriefShareholdingCuncangItemBinding extends ViewDataBinding {
    public final android.widget.TextView dateText;
    public final android.widget.TextView traderText;
    public final android.widget.TextView percentText;
    protected boolean mIsNight;

    protected StockbriefShareholdingCuncangItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView dateText,
            android.widget.TextView traderText,
            android.widget.TextView percentText) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.traderText = traderText;
        this.percentText = percentText;
    }

    public abstract void setIsNight(boolean isNight);
}
