/*
 * Declares the investor row's binding, which has no view fields and only the isNight variable that
 * subclasses store and apply. Rows come from inflate, which passes the default binding component,
 * or from bind on a row that is already inflated.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_details_investor_list_item: a cornerstone investor's row of the investors list; its one variable, isNight, picks the skin.
 */
public abstract class NewstockDetailsInvestorListItemBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setIsNight. There is no getter here, so subclasses read the
     * field directly when binding.
     */
    protected boolean mIsNight;

    protected NewstockDetailsInvestorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    public static NewstockDetailsInvestorListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailsInvestorListItemBinding>inflateInternal(inflater, R.layout.newstock_details_investor_list_item, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a row already inflated from this layout, using the default binding component.
     */
    public static NewstockDetailsInvestorListItemBinding bind(View view) {
        return (NewstockDetailsInvestorListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_investor_list_item);
    }
}
