package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stockbrief_shareholding_zhuancang_item: a transfer between brokers
 * (StockBriefZhuangCangyidongListAdapter): the day, the broker it went to and the one it came from, each with
 * its part of the issued shares as text and as a bar. Written with its Impl (the first commit has none).
 */
public abstract class StockbriefShareholdingZhuancangItemBinding extends ViewDataBinding {
    public final android.widget.TextView dateText;
    public final android.widget.TextView toTraderText;
    public final android.widget.TextView toPercentText;
    public final android.widget.ProgressBar toProgress;
    public final android.widget.TextView fromTraderText;
    public final android.widget.TextView fromPercentText;
    public final android.widget.ProgressBar fromProgress;
    protected boolean mIsNight;

    protected StockbriefShareholdingZhuancangItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView dateText,
            android.widget.TextView toTraderText,
            android.widget.TextView toPercentText,
            android.widget.ProgressBar toProgress,
            android.widget.TextView fromTraderText,
            android.widget.TextView fromPercentText,
            android.widget.ProgressBar fromProgress) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.toTraderText = toTraderText;
        this.toPercentText = toPercentText;
        this.toProgress = toProgress;
        this.fromTraderText = fromTraderText;
        this.fromPercentText = fromPercentText;
        this.fromProgress = fromProgress;
    }

    public abstract void setIsNight(boolean isNight);
}
