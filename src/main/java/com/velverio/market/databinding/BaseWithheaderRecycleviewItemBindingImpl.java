/*
 * Binds a list row layout with a header area to the night-mode flag. The constructor maps the
 * layout's views, clears the tags on the four views it styles and schedules a full first pass.
 * setIsNight records the Boolean, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the lock and, when bit 0x1 or the full-invalidate bit 0x2
 * is set, recolours both divider views and the first value text.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BaseWithheaderRecycleviewItemBindingImpl extends BaseWithheaderRecycleviewItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 4 to 9 come from this table,
     * while slots 0 to 3 are found by their layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_first_continer, 4);
        sViewsWithIds.put(R.id.rl_first_colum_name, 5);
        sViewsWithIds.put(R.id.tv_stock_name, 6);
        sViewsWithIds.put(R.id.ll_first_column, 7);
        sViewsWithIds.put(R.id.ll_move_title_layout, 8);
        sViewsWithIds.put(R.id.ll_view_content, 9);
    }

    public BaseWithheaderRecycleviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9, are mapped from the root before the second constructor casts them
        // into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BaseWithheaderRecycleviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags left by mapping on the four tagged views.
        this.itemRoot.setTag(null);
        this.viewNoMargin.setTag(null);
        this.viewWithMargin.setTag(null);
        this.tvFirstItemValue.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2, so the first pass styles every view,
        // with a null isNight treated as false by the divider helpers.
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
        this.mIsNight = IsNight;
        synchronized(this) {
            // Example: with flags at 0 after a pass, this makes them 0x1, and 0x1 & 0x3 is
            // nonzero, so the next pass restyles the row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock means a setter racing with this pass has its bit
        // kept for the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean safeIsNight = false;

        if((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null isNight into false for the two divider helpers.
            safeIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.viewNoMargin, safeIsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.viewWithMargin, safeIsNight);
                // This helper receives the raw Boolean, so a null isNight reaches it unchanged.
                com.evdevan.comm.utils.ChangeSkinUtils.set999To666B74Color(this.tvFirstItemValue, isNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
