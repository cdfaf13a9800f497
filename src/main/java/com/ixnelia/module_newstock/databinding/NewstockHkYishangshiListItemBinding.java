/*
 * Holds the seven text views of newstock_hk_yishangshi_list_item, and gives callers inflate, bind
 * and c to get a binding for a fresh row or an existing one. Every path ends in ViewDataBinding
 * with R.layout.newstock_hk_yishangshi_list_item, which returns the concrete subclass that
 * implements setIsNight. Apart from the final views, the night flag is the only state.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_hk_yishangshi_list_item, with the field names its callers read.
 */
public abstract class NewstockHkYishangshiListItemBinding extends ViewDataBinding {
    public final android.widget.TextView tvStockName;

    public final android.widget.TextView tvStockCode;

    public final android.widget.TextView tvAhFlag;

    public final android.widget.TextView tvPinkFlag;

    public final android.widget.TextView tvListedDate;

    public final android.widget.TextView tvPrice;

    public final android.widget.TextView tvCumulativeChg;

    /**
     * Written by the concrete setIsNight and read back by getIsNight; false until set.
     */
    protected boolean mIsNight;

    /**
     * Stores the seven text views in parameter order, so the subclass must pass them in that same
     * order for each field to get its own widget.
     */
    protected NewstockHkYishangshiListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvStockName, android.widget.TextView tvStockCode, android.widget.TextView tvAhFlag, android.widget.TextView tvPinkFlag, android.widget.TextView tvListedDate, android.widget.TextView tvPrice, android.widget.TextView tvCumulativeChg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStockName = tvStockName;
        this.tvStockCode = tvStockCode;
        this.tvAhFlag = tvAhFlag;
        this.tvPinkFlag = tvPinkFlag;
        this.tvListedDate = tvListedDate;
        this.tvPrice = tvPrice;
        this.tvCumulativeChg = tvCumulativeChg;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockHkYishangshiListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the row layout with the given component; with attachToRoot true the row is added to
     * root at once.
     */
    public static NewstockHkYishangshiListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewstockHkYishangshiListItemBinding>inflateInternal(inflater, R.layout.newstock_hk_yishangshi_list_item, root, attachToRoot, component);
    }

    public static NewstockHkYishangshiListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkYishangshiListItemBinding bind(View view, Object component) {
        return (NewstockHkYishangshiListItemBinding) bind(component, view, R.layout.newstock_hk_yishangshi_list_item);
    }

    /**
     * Gives the same result as bind(view): the default component and the row layout id.
     */
    public static NewstockHkYishangshiListItemBinding c(View view) {
        return bind(view);
    }
}
