/*
 * Builds the depth_list_fragment binding from one mapBindings walk over the inflated tree, passing
 * the found views to the superclass in its parameter order. Night mode is the only variable
 * accepted, and it is only stored, because executeBindings performs no updates.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of depth_list_fragment by id and keeps the skin flag. Written: the first commit has no
 * Impl of this layout.
 */
public class DepthListFragmentBindingImpl extends DepthListFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four child ids are mapped to slots 1 to 4, and refresh_layout is not among them. The refresh
     * container is taken from slot 0, the root, so this layout's root must be a SmartRefreshLayout
     * or the cast in the constructor throws.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.category_recycler_view, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.load_state_view, 3);
        sViewsWithIds.put(R.id.news_recycler_view, 4);
    }

    public DepthListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DepthListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] serves twice: as the refreshLayout argument here and as the view whose
        // inflation tag is cleared next. The size 5 passed above equals the four mapped slots plus
        // this root slot.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.LinearLayout) bindings[2], (com.evdevan.comm.base.BaseEmptyFrameView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
