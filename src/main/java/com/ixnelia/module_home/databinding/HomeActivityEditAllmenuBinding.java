/*
 * Declares the views of the edit-all-menus page and its night-skin variable. The getter reads
 * mIsNight, while storing a new value is left to the subclass through setIsNight. inflate and bind
 * are the two ways to get a binding, and both use the default binding component and the same
 * layout id.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_activity_edit_allmenu: the menu editing page's title bar and its grid, with the
 * night-skin variable.
 */
public abstract class HomeActivityEditAllmenuBinding extends ViewDataBinding {
    /**
     * rlmian is the layout's root view itself, which the subclass casts to RelativeLayout.
     */
    public final android.widget.RelativeLayout rlmian;
    public final com.evdevan.comm.view.TopTitleView topTitleview;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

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

    protected HomeActivityEditAllmenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             android.widget.RelativeLayout rlmian, com.evdevan.comm.view.TopTitleView topTitleview,
                                             androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlmian = rlmian;
        this.topTitleview = topTitleview;
        this.recyclerView = recyclerView;
    }

    /**
     * The parent root supplies layout parameters; attachToRoot true also adds the inflated view to
     * it.
     */
    public static HomeActivityEditAllmenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeActivityEditAllmenuBinding>inflateInternal(inflater, R.layout.home_activity_edit_allmenu, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static HomeActivityEditAllmenuBinding bind(View view) {
        // Works on a view already inflated from home_activity_edit_allmenu; the cast assumes that
        // layout.
        return (HomeActivityEditAllmenuBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_activity_edit_allmenu);
    }
}
