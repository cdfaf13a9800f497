/*
 * Binds a flipper item that shows a title and an arrow to an isNight flag, restyling both through
 * ChangeSkinUtils. setIsNight stores the flag, marks bit 0x1 under the lock and requests a rebind.
 * invalidateAll marks bit 0x2, and executeBindings runs its single group when either bit is set.
 */
package com.ixnelia.quotes.databinding;

import com.ixnelia.quotes.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R.id;

import unnamed.BindingPropertyIds;

public class StockReportFlipperItemQiyehaodongtaiBindingImpl extends StockReportFlipperItemQiyehaodongtaiBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only img, at slot 3, is found by id; the arrow at slot 1 and the title at slot 2 are
        // located through their tags.
        sViewsWithIds.put(R.id.img, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StockReportFlipperItemQiyehaodongtaiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public StockReportFlipperItemQiyehaodongtaiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the super constructor's parameter order: img from slot 3 first,
        // then the arrow from slot 1, then the title from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivArrow.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, so both the arrow and the title are styled on
                // the first pass.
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
        // An isNight value that is null throws NullPointerException on unboxing into setIsNight's
        // boolean parameter; any other id returns false.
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
    public void setIsNight(boolean IsNight) {
            this.isNight = IsNight;
        synchronized(this) {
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
        // Clears the bits in the same locked step that reads them, so a flag set during binding
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = this.isNight;
        // Both views are restyled together from the same isNight value, so they cannot show
        // different modes after a pass.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setRightArrowBA(this.ivArrow, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.tvTitle, isNight);
        }
    }
    // dirty flag: 0x1 isNight, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
