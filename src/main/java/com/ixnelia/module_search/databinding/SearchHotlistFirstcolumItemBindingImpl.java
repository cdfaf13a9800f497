/*
 * Binds a first-column row of the hot list to the isNight Boolean, styling tvCode and tvName
 * through ChangeSkinUtils when isNight is set or the binding is invalidated. Slots 0 to 2 are the
 * tagged root, tvName and tvCode, and slot 3 is the id-mapped tv_rank, which is left unstyled.
 * setIsNight ORs bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags; executeBindings consumes
 * them under the lock.
 */
package com.ixnelia.module_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class SearchHotlistFirstcolumItemBindingImpl extends SearchHotlistFirstcolumItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_rank, 3);
    }
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SearchHotlistFirstcolumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SearchHotlistFirstcolumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCode.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which the 0x3 mask in executeBindings treats the
                // same as an isNight change.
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

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so no local field id can match, and
        // returning false means no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.mIsNight;
        boolean isNightJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // safeUnbox maps a null isNight to false for tvName.
                    isNightJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // tvCode receives the boxed isNight as stored, not the unboxed value, so this helper
            // gets null whenever mIsNight is null, while tvName below gets false in that case.
            ChangeSkinUtils.set999To666B74Color(this.tvCode, isNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvName, isNightJavaLangBooleanFalse);
        }
    }
}
