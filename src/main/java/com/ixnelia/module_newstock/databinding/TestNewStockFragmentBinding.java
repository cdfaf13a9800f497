/*
 * Holds six views of the test new stock page in single-letter fields for the code that reads them.
 * The subclass finds the views and passes them to the protected constructor, which only stores
 * them. inflate and bind each have one form with an explicit component and one using
 * DataBindingUtil's default component. mIsNight backs getIsNight.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/test_new_stock_fragment, with the field names its callers read.
 */
public abstract class TestNewStockFragmentBinding extends ViewDataBinding {
    public final com.pulltorefresh.library.PullToRefreshScrollView c;

    public final android.view.View a;

    public final androidx.recyclerview.widget.RecyclerView e;

    public final android.widget.LinearLayout b;

    public final android.widget.FrameLayout f;

    public final androidx.recyclerview.widget.RecyclerView d;

    protected boolean mIsNight;

    /**
     * Parameters come in the order c, a, e, b, f, d, not in the order the fields are declared. The
     * Impl's lookups follow this parameter order, so changing one side means changing the other.
     */
    protected TestNewStockFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.pulltorefresh.library.PullToRefreshScrollView c, android.view.View a, androidx.recyclerview.widget.RecyclerView e, android.widget.LinearLayout b, android.widget.FrameLayout f, androidx.recyclerview.widget.RecyclerView d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.c = c;
        this.a = a;
        this.e = e;
        this.b = b;
        this.f = f;
        this.d = d;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Same as the four-argument inflate with the default component.
     */
    public static TestNewStockFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TestNewStockFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TestNewStockFragmentBinding>inflateInternal(inflater, R.layout.test_new_stock_fragment, root, attachToRoot, component);
    }

    /**
     * Same as bind(view, component) with the default component.
     */
    public static TestNewStockFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TestNewStockFragmentBinding bind(View view, Object component) {
        return (TestNewStockFragmentBinding) bind(component, view, R.layout.test_new_stock_fragment);
    }
}
