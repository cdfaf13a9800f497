/*
 * Fills MarketIndustryViewHolderLayoutBinding by looking up four ids placed in slots 1 to 4, with
 * slot 0 reserved for the root. No binding state is tracked: there are no dirty flags, and
 * hasPendingBindings is always false. executeBindings does nothing, and setIsNight only stores the
 * value, with no notification and no rebind.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

/**
 * Finds the views of layout/market_industry_view_holder_layout by id; the layout has no binding expressions.
 */
public class MarketIndustryViewHolderLayoutBindingImpl extends MarketIndustryViewHolderLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_industry_title, 1);
        sViewsWithIds.put(R.id.iv_industry_more, 2);
        sViewsWithIds.put(R.id.industry_chart, 3);
        sViewsWithIds.put(R.id.industry_empty_view, 4);
    }

    public MarketIndustryViewHolderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 5 slots: the root at 0 plus the four ids. Null is passed because there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Private, so instances come only through the public constructor after mapBindings. Slot 0 is
     * never read.
     */
    private MarketIndustryViewHolderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixnelia.quotes.ark.view.ChartColorBlock2) bindings[3]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Requests a rebind even though executeBindings has nothing to apply.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings and similar checks treat this binding as already
        // up to date.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false. A non-Boolean value under this id throws ClassCastException.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // kept for the code, which paints and wires the views itself
        this.mIsNight = isNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes localFieldCount 0, so there are no observed fields and no change
        // is handled.
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
