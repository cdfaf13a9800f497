/*
 * Binding for newstock_main_childer with no view fields. The concrete subclass keeps the root, and
 * the primitive night flag is written through the abstract setIsNight. Both inflate and bind use
 * the default DataBindingComponent and the layout id.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of newstock_main_childer: ; its one variable, isNight, picks the skin.
 */
public abstract class NewstockMainChilderBinding extends ViewDataBinding {

    /**
     * Primitive and false until set. This class declares no getter for it.
     */
    protected boolean mIsNight;

    protected NewstockMainChilderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    public static NewstockMainChilderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockMainChilderBinding>inflateInternal(inflater, R.layout.newstock_main_childer, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockMainChilderBinding bind(View view) {
        return (NewstockMainChilderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_main_childer);
    }
}
