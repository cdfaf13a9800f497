/*
 * Exposes the all-operation screen's nested scroll view, list and refresh layout, plus a
 * night-mode flag that, unlike in the sibling bindings, also has a getter. Instances come from the
 * inflate overloads or from bind on an already inflated root, each handing
 * R.layout.btrade_activity_all_operation to ViewDataBinding.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btrade_activity_all_operation: its views with ids, in the order BtradeActivityAllOperationBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradeActivityAllOperationBinding extends ViewDataBinding {
    /**
     * NestedScrollView supports nested scrolling with children that take part in it, such as a
     * RecyclerView.
     */
    public final androidx.core.widget.NestedScrollView nestscrollview;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;


    /**
     * Primitive, so false until setIsNight is called.
     */
    protected boolean mIsNight;

    /**
     * Three views of three different types, so a swapped argument here fails to compile rather
     * than miswiring.
     */
    protected BtradeActivityAllOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.core.widget.NestedScrollView nestscrollview,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestscrollview = nestscrollview;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }


    /**
     * Abstract; storing the flag and updating the views is left to the concrete subclass.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Returns the stored field directly, so it reads false before any call to setIsNight.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent, which may be null.
     */
    public static BtradeActivityAllOperationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeActivityAllOperationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Returns the binding for the newly inflated root; with attachToRoot true that root is
        // also added to root.
        return ViewDataBinding.<BtradeActivityAllOperationBinding>inflateInternal(inflater, R.layout.btrade_activity_all_operation, root,
                attachToRoot, component);
    }

    /**
     * Inflates detached, ready for setContentView.
     */
    public static BtradeActivityAllOperationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds with the default component.
     */
    public static BtradeActivityAllOperationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtradeActivityAllOperationBinding bind(View view, Object component) {
        // Works only on the root of btrade_activity_all_operation.
        return (BtradeActivityAllOperationBinding) bind(component, view, R.layout.btrade_activity_all_operation);
    }
}
