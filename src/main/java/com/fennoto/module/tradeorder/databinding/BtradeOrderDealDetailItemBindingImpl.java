/*
 * Concrete binding for the deal entry. A static table gives eleven view ids slots 1 to 11,
 * mapBindings fills a twelve-slot array from the root, and the private constructor casts those
 * slots into the parent in order. With no bound expressions, executeBindings is empty, nothing is
 * observed, and the night flag is only stored.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennoto.module.tradeorder.R;

/**
 * Binding of layout/btrade_order_deal_detail_item (the first commit has no Impl for it): hands over the views by id;
 * the night flag is kept (the skin is applied by the code).
 */
public class BtradeOrderDealDetailItemBindingImpl extends BtradeOrderDealDetailItemBinding {

    /**
     * The layout includes no binding layouts, so no nested bindings are created.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. For example, tv_row_two at slot 5 becomes tvRowTwo, the fifth view
        // parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_row_one, 1);
        sViewsWithIds.put(R.id.tv_row_one_left, 2);
        sViewsWithIds.put(R.id.tv_row_one_right, 3);
        sViewsWithIds.put(R.id.ll_row_two, 4);
        sViewsWithIds.put(R.id.tv_row_two, 5);
        sViewsWithIds.put(R.id.ll_row_three, 6);
        sViewsWithIds.put(R.id.tv_row_three_left, 7);
        sViewsWithIds.put(R.id.tv_row_three_right, 8);
        sViewsWithIds.put(R.id.ll_row_four, 9);
        sViewsWithIds.put(R.id.tv_row_four_left, 10);
        sViewsWithIds.put(R.id.tv_row_four_right, 11);
    }

    public BtradeOrderDealDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus 11 id slots; a new view needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BtradeOrderDealDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from it later.
        setRootTag(root);
        // Schedules a rebind that runs the empty executeBindings, so no view changes.
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        // Only stores the value; no rebind is requested.
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the isNight id; other ids return false. A non-Boolean value fails the cast.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
