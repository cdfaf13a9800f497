/*
 * Declares the binding for an executive's resume line under the row. It holds only the night flag
 * and no view fields, and leaves the flag's effect to the subclass. Instances are built by inflate
 * or bind from this layout's id and the default component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_details_brief_admin_chiler_item: an executive's resume under the row; its one variable, isNight, picks the skin.
 */
public abstract class NewstockDetailsBriefAdminChilerItemBinding extends ViewDataBinding {

    /**
     * False until setIsNight is first called.
     */
    protected boolean mIsNight;

    /**
     * Receives no views because the subclass maps no ids.
     */
    protected NewstockDetailsBriefAdminChilerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * With attachToRoot false, the caller attaches the returned root view itself.
     */
    public static NewstockDetailsBriefAdminChilerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailsBriefAdminChilerItemBinding>inflateInternal(inflater, R.layout.newstock_details_brief_admin_chiler_item, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the view belongs to another binding class.
     */
    public static NewstockDetailsBriefAdminChilerItemBinding bind(View view) {
        return (NewstockDetailsBriefAdminChilerItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_admin_chiler_item);
    }
}
