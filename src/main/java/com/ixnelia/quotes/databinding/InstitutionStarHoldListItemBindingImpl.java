/*
 * Builds the star-institution row binding from an inflated view. mapBindings fills a 14-slot
 * array, with the root at 0 and thirteen ids at 1 to 13. The private constructor casts slots 1 to
 * 13 in order and then passes slot 0 as rootLayout, so the superclass gets the root as a field as
 * well. isNight is stored but never read, and executeBindings does nothing.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/institution_star_hold_list_item: it binds no expressions, only hands over its views by id.
 */
public class InstitutionStarHoldListItemBindingImpl extends InstitutionStarHoldListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the cast positions below; ll_additionally at 1 becomes
        // llAdditionally and, through the superclass, llAddStockStock.
        sViewsWithIds.put(R.id.ll_additionally, 1);
        sViewsWithIds.put(R.id.ll_core_holding, 2);
        sViewsWithIds.put(R.id.rl_additionally, 3);
        sViewsWithIds.put(R.id.rl_core_holding, 4);
        sViewsWithIds.put(R.id.tv_chi_zhu_text, 5);
        sViewsWithIds.put(R.id.tv_jian_chi_text, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_value, 8);
        sViewsWithIds.put(R.id.tv_value_zeng_jia, 9);
        sViewsWithIds.put(R.id.view_bottom_line, 10);
        sViewsWithIds.put(R.id.view_progress, 11);
        sViewsWithIds.put(R.id.view_space, 12);
        // Adding a view takes the next slot, 14, a larger array size and a new argument in the
        // matching place.
        sViewsWithIds.put(R.id.image_star, 13);
    }

    public InstitutionStarHoldListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: 13 ids plus the root give 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private InstitutionStarHoldListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot holding another view type than its cast, say a LinearLayout at 3, throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.ixnelia.quotes.institution.view.InstitutionRiseFallBarView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (View) bindings[0]
            );
        ((View) bindings[0]).setTag(null);
        // Marks the root so bind on that view returns this binding.
        setRootTag(root);
        // Queues a rebind that runs the empty executeBindings.
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        // Stored only; no view reads it and no rebind follows.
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
        // Only the isNight id is taken; others return false.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
