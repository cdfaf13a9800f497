/*
 * Declares the binding for an executive's list row. It exposes the open marker and the image view
 * and holds the night flag, which the subclass acts on. Instances are made with inflate or bind
 * using this layout's id and the default component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_details_brief_admin_admin_item: an executive's row (name, post, arrow) and its open marker; its one variable, isNight, picks the skin.
 */
public abstract class NewstockDetailsBriefAdminAdminItemBinding extends ViewDataBinding {
    /**
     * The open marker as a plain View; nothing in the binding changes it after construction.
     */
    public final android.view.View expandedView;
    public final android.widget.ImageView imageVieww;

    /**
     * Defaults to false and is changed only through setIsNight.
     */
    protected boolean mIsNight;

    /**
     * Both views are found and cast by the subclass before this call, and the fields never change
     * afterwards.
     */
    protected NewstockDetailsBriefAdminAdminItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View expandedView,
            android.widget.ImageView imageVieww) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandedView = expandedView;
        this.imageVieww = imageVieww;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * With attachToRoot false, root lends only layout parameters.
     */
    public static NewstockDetailsBriefAdminAdminItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailsBriefAdminAdminItemBinding>inflateInternal(inflater, R.layout.newstock_details_brief_admin_admin_item, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the view's binding is of another class.
     */
    public static NewstockDetailsBriefAdminAdminItemBinding bind(View view) {
        return (NewstockDetailsBriefAdminAdminItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_admin_admin_item);
    }
}
