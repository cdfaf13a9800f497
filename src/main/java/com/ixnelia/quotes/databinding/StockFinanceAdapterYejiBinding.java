/*
 * Holds final references to the results-notice section's views and the nullable isNight flag, plus
 * an inflate helper that goes through DataBindingUtil. The views are a loading view, a
 * RecyclerView, two RelativeLayouts and four text views. The constructor stores each one once.
 * Writing isNight and rebinding are left to the subclass's setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_finance_adapter_yeji (the finance tab's results-notice section, as StockFinanceAdapterYejiBindingImpl fills it). */
public abstract class StockFinanceAdapterYejiBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyLoadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewYeji;
    public final android.widget.RelativeLayout rlTitleBar;
    public final android.widget.RelativeLayout rlToptitle;
    /**
     * Despite the m prefix, these are public final view fields filled from constructor parameters.
     */
    public final android.widget.TextView mLabelText;
    public final android.widget.TextView mValueOne;
    public final android.widget.TextView mValueTwo;
    public final android.widget.TextView mValueThree;
    /**
     * Null until setIsNight runs.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * Four TextView parameters sit side by side, so swapping two of them would still compile but
     * wire the wrong text.
     */
    protected StockFinanceAdapterYejiBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView emptyLoadingView, androidx.recyclerview.widget.RecyclerView recyclerViewYeji, android.widget.RelativeLayout rlTitleBar, android.widget.RelativeLayout rlToptitle, android.widget.TextView mLabelText, android.widget.TextView mValueOne, android.widget.TextView mValueTwo, android.widget.TextView mValueThree) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLoadingView = emptyLoadingView;
        this.recyclerViewYeji = recyclerViewYeji;
        this.rlTitleBar = rlTitleBar;
        this.rlToptitle = rlToptitle;
        this.mLabelText = mLabelText;
        this.mValueOne = mValueOne;
        this.mValueTwo = mValueTwo;
        this.mValueThree = mValueThree;
    }

    /**
     * The subclass stores the value and schedules a rebind.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates stock_finance_adapter_yeji and returns its binding. When attachToRoot is false,
     * root only supplies layout params.
     */
    public static StockFinanceAdapterYejiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_adapter_yeji, root, attachToRoot);
    }
}
