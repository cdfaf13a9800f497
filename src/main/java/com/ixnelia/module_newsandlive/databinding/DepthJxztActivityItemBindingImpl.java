/*
 * Builds the row binding with one mapBindings walk that places each identified view in its slot,
 * then hands slots 1 to 7 to the superclass in order. Only the night variable is accepted through
 * setVariable, and setting it just stores the flag, since executeBindings has no work.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of depth_jxzt_activity_item by id and keeps the skin flag. Written: the first commit has no
 * Impl of this layout.
 */
public class DepthJxztActivityItemBindingImpl extends DepthJxztActivityItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers decide which single-letter field gets which view. Slot 1 (iv_column_img)
     * becomes a and slot 2 (ll_follow) becomes c. Slots 3 to 7 (tv_column_title, tv_follow,
     * tv_column_time, tv_column_name, tv_column_followers) become e through i, in that order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_column_img, 1);
        sViewsWithIds.put(R.id.ll_follow, 2);
        sViewsWithIds.put(R.id.tv_column_title, 3);
        sViewsWithIds.put(R.id.tv_follow, 4);
        sViewsWithIds.put(R.id.tv_column_time, 5);
        sViewsWithIds.put(R.id.tv_column_name, 6);
        sViewsWithIds.put(R.id.tv_column_followers, 7);
    }

    public DepthJxztActivityItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 8 covers the root in slot 0 plus the seven mapped views. A mapped id
        // that the walk does not find leaves its slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DepthJxztActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]);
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
