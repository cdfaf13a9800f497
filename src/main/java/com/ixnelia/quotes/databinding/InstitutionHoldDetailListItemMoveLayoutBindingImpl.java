/*
 * Applies the day or night text color to the three move labels of a hold detail list row.
 * setIsNight stores the Boolean, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2
 * for a full pass. executeBindings copies and clears the bits under the lock and repaints when
 * either bit is set. The id'd container and the price label sit in slots 4 and 5, and no pass
 * touches them.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Observes no fields, so every pass comes from setIsNight or invalidateAll.
 */
public class InstitutionHoldDetailListItemMoveLayoutBindingImpl extends InstitutionHoldDetailListItemMoveLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_move_layout, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Slots 1 to 3 hold the three move labels, which take expressions and so have their tags
     * cleared. Slots 4 and 5 are passed through unchanged.
     */
    public InstitutionHoldDetailListItemMoveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMove1.setTag(null);
        this.tvMove2.setTag(null);
        this.tvMove3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public InstitutionHoldDetailListItemMoveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: the root at 0, three bound labels, and the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits apart from the setter's bit, so it requests a full pass without marking
                // isNight as changed. Both bits fall in the 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable Boolean IsNight) {
        // A null is stored as is. safeUnbox later reads it as false, which gives the day color.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields and no cases, this always returns false.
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
        java.lang.Boolean isNight = mIsNight;
        // Stays false when the pass is skipped. It is read only under the same 0x3 mask.
        boolean jIsNightJavaLangBooleanFalse = false;

        // 0x3 is the setter bit 0x1 plus the full bit 0x2, so either one repaints all three
        // labels.
        if ((dirtyFlags & 0x3L) != 0) {
                // read isNight
                jIsNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(tvMove1, jIsNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(tvMove2, jIsNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(tvMove3, jIsNightJavaLangBooleanFalse);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
