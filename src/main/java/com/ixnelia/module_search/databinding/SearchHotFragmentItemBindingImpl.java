/*
 * Binds a hot-search list row to the isNight Boolean, recolouring the divider view and the
 * tvContent2 text through ChangeSkinUtils whenever the flag changes or the whole binding is
 * invalidated. Of its six binding slots, 0 to 2 are the tagged root, divider and tvContent2. Slots
 * 3 to 5 are the id-mapped tv_content1, tv_content3 and tv_content4, which this class never
 * restyles. Setting isNight ORs bit 0x1 into mDirtyFlags, invalidateAll sets 0x2, and
 * executeBindings consumes both under the object lock.
 */
package com.ixnelia.module_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class SearchHotFragmentItemBindingImpl extends SearchHotFragmentItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_content1, 3);
        sViewsWithIds.put(R.id.tv_content3, 4);
        sViewsWithIds.put(R.id.tv_content4, 5);
    }
    public final android.widget.LinearLayout rootLayout;
    public final android.view.View divider;

    /**
     * Bit 0x1 means isNight changed and bit 0x2 means a full invalidate; the initial -1 marks
     * everything pending before the constructor runs invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public SearchHotFragmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SearchHotFragmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.tvContent2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        // The field is written before the lock is taken; only the flag update is synchronized, and
        // executeBindings reads mIsNight after swapping the flags.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags inside one lock means a setter that runs during the
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.mIsNight;
        boolean isNightValue = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null isNight unboxes to false.
            isNightValue = ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setDividerColor(this.divider, isNightValue);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvContent2, isNightValue);
        }
    }
}
