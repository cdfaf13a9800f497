/*
 * Declares the type item row's six final view fields and an isNight flag, plus static ways to get
 * the binding: inflate a fresh copy of the layout, or bind a view already inflated from it. The
 * subclass calls the constructor once with views found by id, and the fields never change after
 * that. The overloads without a component pass the default data-binding component to the overloads
 * that take one.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_hkspack_list_recyv_type_item, with the field names its callers read.
 */
public abstract class NewstockHkspackListRecyvTypeItemBinding extends ViewDataBinding {
    public final android.widget.LinearLayout itemLayout;

    public final android.widget.TextView tvStockName;

    public final android.widget.TextView tvStockCode;

    public final android.widget.TextView tvPrice;

    public final android.widget.TextView tvDetail;

    public final android.widget.TextView tvDate;

    /**
     * Written only by the subclass's setIsNight and read back by getIsNight; it is false until
     * set.
     */
    protected boolean mIsNight;

    /**
     * Arguments are matched by position, so this order must agree with the order of the subclass's
     * findViewById calls; swapping two TextViews would still compile.
     */
    protected NewstockHkspackListRecyvTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout itemLayout, android.widget.TextView tvStockName, android.widget.TextView tvStockCode, android.widget.TextView tvPrice, android.widget.TextView tvDetail, android.widget.TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.tvStockName = tvStockName;
        this.tvStockCode = tvStockCode;
        this.tvPrice = tvPrice;
        this.tvDetail = tvDetail;
        this.tvDate = tvDate;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot true the new layout is added to root; otherwise root, which may be null,
     * only supplies layout parameters.
     */
    public static NewstockHkspackListRecyvTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkspackListRecyvTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<NewstockHkspackListRecyvTypeItemBinding>inflateInternal(inflater, R.layout.newstock_hkspack_list_recyv_type_item, root, attachToRoot, component);
    }

    public static NewstockHkspackListRecyvTypeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockHkspackListRecyvTypeItemBinding bind(View view, Object component) {
        return (NewstockHkspackListRecyvTypeItemBinding) bind(component, view, R.layout.newstock_hkspack_list_recyv_type_item);
    }
}
