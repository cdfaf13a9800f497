/*
 * Exposes the views of the newstock_main_fragment layout as public final fields, including five
 * included layouts that are held as their own bindings rather than as plain views. A subclass
 * looks the views up and passes them to the protected constructor. The static inflate and bind
 * methods create or attach the binding through ViewDataBinding with this layout's id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The night flag lives
 * in mIsNight: only a subclass's setIsNight writes it, and getIsNight reads it back.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_main_fragment, with the field names its callers read.
 */
public abstract class NewstockMainFragmentBinding extends ViewDataBinding {
    public final com.pulltorefresh.library.PullToRefreshScrollView pullRefreshScrollView;

    public final android.view.View promptContainer;

    public final androidx.recyclerview.widget.RecyclerView menuRecyclerView;

    public final android.widget.LinearLayout indicatorContainer;

    /**
     * The included layouts below are reached only through these nested bindings. Their views are
     * read as fields of each binding, and the night flag has to be forwarded to each of them
     * separately.
     */
    public final NewstockHkShengouViewholderBinding hkShenGouLayout;

    public final NewstockHkDaishangshiViewholderBinding hkDaiShangShiLayout;

    public final NewstockHkTableViewholderBinding hkDiBiaoLayout;

    public final NewstockHkYishangshiViewholderBinding hkYiShangShiLayout;

    public final NewstockHkGangbianViewholderBinding gangBianLayout;

    /**
     * Holds the last value given to setIsNight and stays false until a subclass's setter writes
     * it.
     */
    protected boolean mIsNight;

    /**
     * Stores the views in the order given, so a subclass must pass them positionally to match
     * these parameters.
     */
    protected NewstockMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.pulltorefresh.library.PullToRefreshScrollView pullRefreshScrollView, android.view.View promptContainer, androidx.recyclerview.widget.RecyclerView menuRecyclerView, android.widget.LinearLayout indicatorContainer, NewstockHkShengouViewholderBinding hkShenGouLayout, NewstockHkDaishangshiViewholderBinding hkDaiShangShiLayout, NewstockHkTableViewholderBinding hkDiBiaoLayout, NewstockHkYishangshiViewholderBinding hkYiShangShiLayout, NewstockHkGangbianViewholderBinding gangBianLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullRefreshScrollView = pullRefreshScrollView;
        this.promptContainer = promptContainer;
        this.menuRecyclerView = menuRecyclerView;
        this.indicatorContainer = indicatorContainer;
        this.hkShenGouLayout = hkShenGouLayout;
        this.hkDaiShangShiLayout = hkDaiShangShiLayout;
        this.hkDiBiaoLayout = hkDiBiaoLayout;
        this.hkYiShangShiLayout = hkYiShangShiLayout;
        this.gangBianLayout = gangBianLayout;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The type argument only fixes the static return type; the object returned is whatever the
        // binding layer builds for R.layout.newstock_main_fragment.
        return ViewDataBinding.<NewstockMainFragmentBinding>inflateInternal(inflater, R.layout.newstock_main_fragment, root, attachToRoot, component);
    }

    public static NewstockMainFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockMainFragmentBinding bind(View view, Object component) {
        return (NewstockMainFragmentBinding) bind(component, view, R.layout.newstock_main_fragment);
    }
}
