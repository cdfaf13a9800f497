/*
 * Holds the name and code TextViews of one stock row, plus a primitive night flag. The flag is
 * written by a subclass's setIsNight and read back by getIsNight. Both inflate and bind go through
 * the default DataBindingComponent, keyed on the layout id.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/newstock_detail_search_childer_item: one stock (name and code) of the new-stock details page's stock list and search results.
 */
public abstract class NewstockDetailSearchChilderItemBinding extends ViewDataBinding {
    public final android.widget.TextView newstockChilderName;

    public final android.widget.TextView newstockChilderCode;

    /**
     * Primitive, so it reads false until set.
     */
    protected boolean mIsNight;

    protected NewstockDetailSearchChilderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView newstockChilderName, android.widget.TextView newstockChilderCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newstockChilderName = newstockChilderName;
        this.newstockChilderCode = newstockChilderCode;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * Returns the stored value only; it does not depend on whether a rebind has run.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockDetailSearchChilderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailSearchChilderItemBinding>inflateInternal(inflater, R.layout.newstock_detail_search_childer_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from this layout. The cast assumes the runtime maps the layout
     * id to this type.
     */
    public static NewstockDetailSearchChilderItemBinding bind(View view) {
        return (NewstockDetailSearchChilderItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_detail_search_childer_item);
    }
}
