/*
 * Declares the executives page's binding with no view fields at all, only the night flag, so its
 * views are reached through the root rather than through fields here. Instances come from inflate
 * or bind, both using this layout's id and the default component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_detailed_introduction_list: a company's executives page (title bar, column headings, the executives); its one variable, isNight, picks the skin.
 */
public abstract class NewstockDetailedIntroductionListBinding extends ViewDataBinding {

    /**
     * Stays false until the subclass's setIsNight stores a value.
     */
    protected boolean mIsNight;

    /**
     * Takes no views because the subclass maps none by id.
     */
    protected NewstockDetailedIntroductionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * With attachToRoot false, root supplies only layout parameters and the caller attaches the
     * result.
     */
    public static NewstockDetailedIntroductionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailedIntroductionListBinding>inflateInternal(inflater, R.layout.newstock_detailed_introduction_list, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast fails with ClassCastException if the view was bound for another layout class.
     */
    public static NewstockDetailedIntroductionListBinding bind(View view) {
        return (NewstockDetailedIntroductionListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_detailed_introduction_list);
    }
}
