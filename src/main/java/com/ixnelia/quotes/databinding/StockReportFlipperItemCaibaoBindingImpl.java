/*
 * Binds a one-line flipper item layout to a single isNight flag and restyles its title text
 * through ChangeSkinUtils.setBase777ColorBA. setIsNight stores the flag, sets bit 0x1 under the
 * lock and requests a rebind. The constructor's invalidateAll sets bit 0x2, and executeBindings
 * runs its one group whenever either bit is set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockReportFlipperItemCaibaoBindingImpl extends StockReportFlipperItemCaibaoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views img and imgdingyue occupy slots 2 and 3 and are found by id; slot 1, the title,
        // and slot 0, the root, are located through their tags.
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.imgdingyue, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StockReportFlipperItemCaibaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array length, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public StockReportFlipperItemCaibaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask in executeBindings, so a full rebind restyles the
                // title.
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
        // The cast produces a Boolean that is unboxed into setIsNight's boolean parameter, so a
        // null value throws NullPointerException and a non-Boolean throws ClassCastException.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
        // Takes and clears the bits atomically, so a setIsNight call made during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = this.isNight;
        // 0x3 covers both the isNight bit and the full-rebind bit; with the flags at 0 the title
        // is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.tvTitle, isNight);
        }
    }
    // dirty flag: 0x1 isNight, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
