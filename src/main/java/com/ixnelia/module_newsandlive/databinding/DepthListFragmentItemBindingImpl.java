/*
 * Builds the row binding with one mapBindings walk and passes slots 1 to 13 to the superclass in
 * order, so the slot table fixes which view each single-letter field holds. The night flag is the
 * only variable accepted, and it is stored without any view update, since executeBindings is
 * empty.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of depth_list_fragment_item by id and keeps the skin flag. Written: the first commit has no
 * Impl of this layout.
 */
public class DepthListFragmentItemBindingImpl extends DepthListFragmentItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Traced through the constructor: slot 1 iv_news goes to a, 2 divider_view to b, 3 item_layout
     * to c and 4 ll_concepts to d. Slots 5 to 7, ll_concept1 to ll_concept3, go to g, h and i.
     * Slots 8 to 10, tv_concept1 to tv_concept3, go to j, k and l. Slots 11 to 13, tv_news_from,
     * tv_news_time and tv_news_title, go to m, n and o.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_news, 1);
        sViewsWithIds.put(R.id.divider_view, 2);
        sViewsWithIds.put(R.id.item_layout, 3);
        sViewsWithIds.put(R.id.ll_concepts, 4);
        sViewsWithIds.put(R.id.ll_concept1, 5);
        sViewsWithIds.put(R.id.ll_concept2, 6);
        sViewsWithIds.put(R.id.ll_concept3, 7);
        sViewsWithIds.put(R.id.tv_concept1, 8);
        sViewsWithIds.put(R.id.tv_concept2, 9);
        sViewsWithIds.put(R.id.tv_concept3, 10);
        sViewsWithIds.put(R.id.tv_news_from, 11);
        sViewsWithIds.put(R.id.tv_news_time, 12);
        sViewsWithIds.put(R.id.tv_news_title, 13);
    }

    public DepthListFragmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 14 is the root in slot 0 plus thirteen mapped views. A higher slot added to the
        // table needs this number raised too, or the array is too short to hold it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public DepthListFragmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.view.View) bindings[2], (android.widget.RelativeLayout) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13]);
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
