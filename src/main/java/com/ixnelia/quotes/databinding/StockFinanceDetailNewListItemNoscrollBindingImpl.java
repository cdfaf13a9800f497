/*
 * Binds a non-scrolling finance list row to an optional Boolean, isNight, and applies one text
 * skin helper to two text views. The constructor maps the view tree into a four-slot array, gives
 * the views to the base class and marks all bindings dirty. setIsNight, or setVariable with the
 * isNight id, sets bit 0x1 and schedules a rebind. executeBindings takes and clears the bits under
 * the lock and restyles both texts whenever bit 0x1 or 0x2 is set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockFinanceDetailNewListItemNoscrollBindingImpl extends StockFinanceDetailNewListItemNoscrollBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 3 comes from a view id. Slot 0 is the root, and slots 1 and 2 hold the two
        // styled text views.
        sViewsWithIds.put(R.id.tv_finacelist_bfb, 3);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public StockFinanceDetailNewListItemNoscrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StockFinanceDetailNewListItemNoscrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Ensures the first pass styles both texts even when isNight is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidateAll flag; assigning it discards the all-ones initial value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // A value that is not a Boolean fails this cast with a ClassCastException. Any other
            // id returns false.
            setIsNight((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.isNight = IsNight;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared together under the lock, so a bit set by a setter during
            // the pass is not lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        boolean isNightJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null isNight unboxes to false, which is what both helper calls then receive.
            isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts use the same helper with the same flag, so they always change together.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.firstText, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.secondText, isNightJavaLangBooleanFalse);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
