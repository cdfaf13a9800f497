/*
 * Binding for newstock_history_sponsor_head that holds no view fields, only a primitive night
 * flag. The flag is set through the abstract setIsNight and read by getIsNight. inflate builds the
 * binding through inflateInternal with the default component.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/newstock_history_sponsor_head: the sortable column titles of a sponsor's history
 * projects (the page finds them by id).
 */
public abstract class NewstockHistorySponsorHeadBinding extends ViewDataBinding {

    protected boolean mIsNight;

    /**
     * No views are passed in; the parent keeps only the root.
     */
    protected NewstockHistorySponsorHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockHistorySponsorHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockHistorySponsorHeadBinding>inflateInternal(inflater, com.velverio.market.R.layout.newstock_history_sponsor_head, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
