/*
 * Builds the tab-head binding from an inflated root. mapBindings reads the id table and the
 * include table into 17 slots, and the constructor casts them into the base fields, taking the
 * included share head's binding from slot 16 and making it a contained binding. After that,
 * rebinds, the lifecycle owner and both flags flow from this object into the share head. This
 * object binds no expressions of its own.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * The views of layout/ark_color_block_layout, found by id, and its included share head; isNight
 * and isEn are handed on to the share head.
 */
public class ArkColorBlockLayoutBindingImpl extends ArkColorBlockLayoutBinding {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view in slot 5 includes ark_color_block_share_header, and that layout's binding, not
        // a view, is put in slot 16.
        sIncludes.setIncludes(5, new String[] {"ark_color_block_share_header"}, new int[] {16},
                new int[] {R.layout.ark_color_block_share_header});
        // Maps id to slot; slot 0 is the root, so the ids use 1 to 14.
        sViewsWithIds.put(R.id.ark_cb_view_flipper, 1);
        sViewsWithIds.put(R.id.ark_cb_tab_layout, 2);
        sViewsWithIds.put(R.id.ark_cb_view_pager, 3);
        sViewsWithIds.put(R.id.ark_cb_rv_fund, 4);
        sViewsWithIds.put(R.id.ark_cb_share_layout, 5);
        sViewsWithIds.put(R.id.ark_cb_chart_layout, 6);
        sViewsWithIds.put(R.id.ark_cb_chart, 7);
        sViewsWithIds.put(R.id.ark_cb_loading, 8);
        sViewsWithIds.put(R.id.ark_cb_empty_layout, 9);
        sViewsWithIds.put(R.id.ark_cb_iv_empty, 10);
        sViewsWithIds.put(R.id.ark_cb_bottom_layout, 11);
        sViewsWithIds.put(R.id.ark_cb_tv_days, 12);
        sViewsWithIds.put(R.id.ark_cb_iv_share, 13);
        sViewsWithIds.put(R.id.ark_cb_tv_look_details, 14);
    }

    public ArkColorBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ArkColorBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot is reserved, though onFieldChange ignores every change. Slot 16
        // is cast to the child binding, not to a view.
        super(bindingComponent, root, 1
            , (android.widget.ViewFlipper) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (View) bindings[5]
            , (ArkColorBlockShareHeaderBinding) bindings[16]
            , (View) bindings[6]
            , (com.ixnelia.quotes.ark.view.ChartColorBlock) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Makes the share head send its rebind requests through this binding, so both are handled
        // in one pass.
        setContainedBinding(this.shareHeader);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Invalidates the child first, then this binding, so the next executeBindings finds the
        // share head marked dirty too.
        shareHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the share head can have pending work, as this layout binds no expressions.
        return shareHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by id: BindingPropertyIds.isNight goes to setIsNight and returns true, and an
        // unknown id returns false. A non-Boolean value throws ClassCastException at the cast.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        if (variableId == BindingPropertyIds.isEn) {
            setIsEn((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        // Keeps the share head's flag equal to the value stored here.
        shareHeader.setIsNight(isNight);
    }

    @Override
    public void setIsEn(Boolean isEn) {
        this.mIsEn = isEn;
        shareHeader.setIsEn(isEn);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included layout observes with it too.
        shareHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the share head's pending bindings within this same pass.
        executeBindingsOn(shareHeader);
    }
}
