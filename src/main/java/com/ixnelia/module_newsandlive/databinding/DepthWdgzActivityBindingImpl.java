/*
 * Builds the followed-columns binding. mapBindings fills slots 0 to 3 from the root and the three
 * ids. The constructor casts slots 2 and 3, but binds slot 1, the root of the included empty
 * layout, into its own BaseEmptyViewBinding. The root is then tagged with this binding and a
 * rebind is requested. executeBindings is empty, so isNight stays a stored value only.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of depth_wdgz_activity by id and keeps the skin flag. Written: the first commit has no
 * Impl of this layout.
 */
public class DepthWdgzActivityBindingImpl extends DepthWdgzActivityBinding {
    /**
     * This is null because the include does not go through the included-layouts table. Its root is
     * found by id like any other view and is bound separately in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_include, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.swipe_list_view, 3);
    }

    public DepthWdgzActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DepthWdgzActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // DataBindingUtil.bind on bindings[1] needs that view to be the root of a binding layout.
        // It yields the include's own binding, which this binding's empty executeBindings never
        // drives.
        super(bindingComponent, root, 0, (com.evdevan.comm.databinding.BaseEmptyViewBinding) androidx.databinding.DataBindingUtil.bind((View) bindings[1]), (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2], (com.bridelix.SwipeMenuListView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root's inflation tag was cleared just above. setRootTag now puts this binding there
        // so lookups on the root find it.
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
