/*
 * Declares the binding that exposes the executives section's expandable list and the night flag,
 * with a getter for reading the flag back. The subclass finds the list and decides what setIsNight
 * does. Instances come from inflate or bind with this layout's id and the default component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_details_brief_admin_introduce: the executives section of a new stock's brief.
 */
public abstract class NewstockDetailsBriefAdminIntroduceBinding extends ViewDataBinding {
    /**
     * The one view handed out; the subclass finds it by newstock_admin_expandListView, and it is
     * null if that id is missing.
     */
    public final com.evdevan.comm.view.MyExpandableListView newstockAdminExpandListView;

    /**
     * False until setIsNight stores a value.
     */
    protected boolean mIsNight;

    protected NewstockDetailsBriefAdminIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evdevan.comm.view.MyExpandableListView newstockAdminExpandListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newstockAdminExpandListView = newstockAdminExpandListView;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * Returns the mode last stored, so callers can repaint in step with it.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false, root only lends layout parameters.
     */
    public static NewstockDetailsBriefAdminIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailsBriefAdminIntroduceBinding>inflateInternal(inflater, R.layout.newstock_details_brief_admin_introduce, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the view was bound for another layout class.
     */
    public static NewstockDetailsBriefAdminIntroduceBinding bind(View view) {
        return (NewstockDetailsBriefAdminIntroduceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_admin_introduce);
    }
}
