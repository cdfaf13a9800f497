/*
 * Declares the new-stock centre card's views and its night-skin variable. The card has a
 * container, an image and five count text views that callers fill in. The variable is read here
 * and stored by the subclass through setIsNight. inflate and bind use the
 * home_adapter_newstock_center layout.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_adapter_newstock_center, the new-stock centre card: today's subscriptions, to list, results, grey market, listings.
 */
public abstract class HomeAdapterNewstockCenterBinding extends ViewDataBinding {
    public final android.widget.LinearLayout newStockCenterLayout;
    public final android.widget.ImageView ivNewStockCenter;
    /**
     * The five count views are final and set only in the constructor; the counts themselves are
     * written into them by callers.
     */
    public final android.widget.TextView tvTodayApplyCount;
    public final android.widget.TextView tvDaiShangShiCount;
    public final android.widget.TextView tvResultCount;
    public final android.widget.TextView tvTodayAnpanCount;
    public final android.widget.TextView tvTodayListCount;

    /**
     * Boxed Boolean, so it stays null until setIsNight is called.
     */
    protected Boolean mIsNight;

    /**
     * Subclasses store the value and schedule a rebind.
     */
    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Subclasses must pass the views in this parameter order, or a view would land in the wrong
     * field.
     */
    protected HomeAdapterNewstockCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout newStockCenterLayout, android.widget.ImageView ivNewStockCenter, android.widget.TextView tvTodayApplyCount, android.widget.TextView tvDaiShangShiCount, android.widget.TextView tvResultCount, android.widget.TextView tvTodayAnpanCount, android.widget.TextView tvTodayListCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newStockCenterLayout = newStockCenterLayout;
        this.ivNewStockCenter = ivNewStockCenter;
        this.tvTodayApplyCount = tvTodayApplyCount;
        this.tvDaiShangShiCount = tvDaiShangShiCount;
        this.tvResultCount = tvResultCount;
        this.tvTodayAnpanCount = tvTodayAnpanCount;
        this.tvTodayListCount = tvTodayListCount;
    }

    /**
     * The parent root supplies layout parameters; attachToRoot true also adds the card to it.
     */
    public static HomeAdapterNewstockCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeAdapterNewstockCenterBinding>inflateInternal(inflater, R.layout.home_adapter_newstock_center, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from home_adapter_newstock_center, as the cast assumes.
     */
    public static HomeAdapterNewstockCenterBinding bind(View view) {
        return (HomeAdapterNewstockCenterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_adapter_newstock_center);
    }
}
