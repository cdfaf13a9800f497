/*
 * Builds the row binding from one mapBindings walk and passes slots 1 to 6 to the superclass in
 * order. The night flag is the only variable accepted, and it is stored without any view update.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of depth_my_news_fragment_item by id and keeps the skin flag. Written: the first commit has no
 * Impl of this layout.
 */
public class DepthMyNewsFragmentItemBindingImpl extends DepthMyNewsFragmentItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Traced through the constructor: slot 1 iv_news becomes a, 2 divider_view b and 3 item_layout
     * c. Slots 4 to 6, tv_news_from, tv_news_time and tv_news_title, become k, l and m. The same
     * three text ids sit at slots 11 to 13 in depth_list_fragment_item's table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_news, 1);
        sViewsWithIds.put(R.id.divider_view, 2);
        sViewsWithIds.put(R.id.item_layout, 3);
        sViewsWithIds.put(R.id.tv_news_from, 4);
        sViewsWithIds.put(R.id.tv_news_time, 5);
        sViewsWithIds.put(R.id.tv_news_title, 6);
    }

    public DepthMyNewsFragmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 7 is the root in slot 0 plus the six mapped views. An id missing from the
        // inflated row leaves its slot and field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DepthMyNewsFragmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.view.View) bindings[2], (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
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
