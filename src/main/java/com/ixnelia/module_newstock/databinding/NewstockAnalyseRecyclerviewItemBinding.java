/*
 * Declares the binding type of newstock_analyse_recyclerview_item, holding the root RelativeLayout
 * and a nullable Boolean isNight.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/newstock_analyse_recyclerview_item (no first-commit Impl): one cell of the new-stock analysis grid. */
public abstract class NewstockAnalyseRecyclerviewItemBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Boxed, so it starts as null and getIsNight can return null; a caller that unboxes it without
     * a check throws.
     */
    protected Boolean mIsNight;

    protected NewstockAnalyseRecyclerviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
