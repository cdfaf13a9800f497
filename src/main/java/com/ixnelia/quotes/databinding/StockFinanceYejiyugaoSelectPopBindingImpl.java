/*
 * Binds a popup layout whose root and content widths switch between two dimension resources
 * according to a Boolean flag. The constructor maps the inflated tree into a seven-slot array,
 * hands the fixed views to the superclass, and calls invalidateAll so the first executeBindings
 * applies the widths. setFlag sets bit 0x2 and requests a rebind. executeBindings takes and clears
 * the dirty bits under the lock, reads the flag, and sets both widths. The night value is stored,
 * but no bound expression reads it.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockFinanceYejiyugaoSelectPopBindingImpl extends StockFinanceYejiyugaoSelectPopBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 2 to 6 are found by id. Slots 0 and 1,
     * the root and content layouts, are located by their layout tags, so they are absent here.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sanjiao, 2);
        sViewsWithIds.put(R.id.tv_one, 3);
        sViewsWithIds.put(R.id.item_divier1, 4);
        sViewsWithIds.put(R.id.tv_two, 5);
        sViewsWithIds.put(R.id.item_divier2, 6);
    }
    // 0x2: flag changed, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public StockFinanceYejiyugaoSelectPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 through 6, the highest index used by the id map and the
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public StockFinanceYejiyugaoSelectPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that marked these two views for the mapper, so the views no longer carry
        // binding markers.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the widths are applied even if setFlag is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x4 written by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass is given a count of 0, so
        // there is never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than isNight and flag, so the caller can tell the
        // variable does not belong to this layout. A value of another type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.flag == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(Boolean IsNight) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so the views are
        // not touched.
        this.mIsNight = IsNight;
    }
    public void setFlag(Boolean Flag) {
        this.mFlag = Flag;
        // The field is written before the bit is set, so the pass triggered by requestRebind reads
        // the new value.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.flag);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setFlag that arrives during a pass sets a
            // fresh bit and schedules another pass, and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flag = this.mFlag;
        float valueOf = 0;
        float valueOf2 = 0;

        // Mask 0x6 covers both a flag change (0x2) and a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                // A null flag unboxes to false, which selects the dimensions without the _en
                // suffix.
                boolean flagValue = safeUnbox(flag);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (flagValue) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }

                // flag ? @dimen/finanace_select_popwidth_four_en : @dimen/finanace_select_popwidth_four
                valueOf = flagValue ?
                        contentLayout.getResources().getDimension(R.dimen.finanace_select_popwidth_four_en)
                        : contentLayout.getResources().getDimension(R.dimen.finanace_select_popwidth_four)
                ;

                // flag ? @dimen/finanace_select_popwidth_en : @dimen/finanace_select_popwidth
                valueOf2 = flagValue ?
                        rootLayout.getResources().getDimension(R.dimen.finanace_select_popwidth_en)
                        : rootLayout.getResources().getDimension(R.dimen.finanace_select_popwidth)
                ;
        }
        // Example: after setFlag(true), dirtyFlags is 0x2, so the root gets
        // finanace_select_popwidth_en and the content gets finanace_select_popwidth_four_en.
        // getDimension returns these values in pixels as floats.
        if ((dirtyFlags & 0x6L) != 0) {
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.rootLayout, valueOf2);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.contentLayout, valueOf);
        }
    }
}
