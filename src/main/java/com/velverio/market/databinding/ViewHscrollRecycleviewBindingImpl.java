/*
 * Maps eleven ids to slots 1 to 11 of a twelve-slot array, with slot 0 holding the root, and
 * passes them to the superclass in that order. A single mDirty flag stands in for bit masks:
 * setIsNight and invalidateAll both set it and request a rebind. executeBindings clears it and
 * always applies both skin calls, to titleLayout and tvTip, from isNight, whatever caused the
 * pass.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velverio.market.R;

/**
 * Binding of layout/view_hscroll_recycleview (the first commit has no Impl for it): hands over its
 * views by id; isNight gives the title row and the tip its skin colours.
 */
public class ViewHscrollRecycleviewBindingImpl extends ViewHscrollRecycleviewBinding {

    /**
     * True from any change until executeBindings runs; one flag is enough because only one
     * variable feeds the bindings.
     */
    private boolean mDirty;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the slot index and must equal the index cast in the private constructor;
        // for example, firstTitLayout is slot 1 and becomes the first view argument.
        sViewsWithIds.put(R.id.firstTitLayout, 1);
        sViewsWithIds.put(R.id.ivFirstSort, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rightShadow, 4);
        sViewsWithIds.put(R.id.rvStockList, 5);
        sViewsWithIds.put(R.id.rvTopTitList, 6);
        sViewsWithIds.put(R.id.stateView, 7);
        sViewsWithIds.put(R.id.titleLayout, 8);
        sViewsWithIds.put(R.id.titleScrollView, 9);
        sViewsWithIds.put(R.id.topTipsLayout, 10);
        sViewsWithIds.put(R.id.tvTip, 11);
    }

    public ViewHscrollRecycleviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ViewHscrollRecycleviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            // The cast unboxes, so the value must be a non-null Boolean: null throws
            // NullPointerException and any other type throws ClassCastException.
            setIsNight((boolean) variable);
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
        // Cleared first, so a setIsNight that arrives during the skin calls below leaves the flag
        // set for another pass.
        mDirty = false;
        com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(titleLayout, mIsNight);
        com.evdevan.comm.utils.ChangeSkinUtils.setBase666(tvTip, mIsNight);
    }
}
