/*
 * Binds a company-event flipper item to an isNight flag and restyles its title text through
 * ChangeSkinUtils.setBase777ColorBA. setIsNight stores the flag, marks bit 0x1 under the lock and
 * requests a rebind. invalidateAll marks bit 0x2, and executeBindings applies the style whenever
 * either bit is set.
 */
package com.ixnelia.quotes.databinding;

import com.ixnelia.quotes.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R.id;

import unnamed.BindingPropertyIds;

public class StockReportFlipperItemCompanyEventBindingImpl extends StockReportFlipperItemCompanyEventBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps iv_info_tip to slot 2 and iv_company_event to slot 3 so that mapBindings can locate
        // both by id.
        sViewsWithIds.put(R.id.iv_info_tip, 2);
        sViewsWithIds.put(R.id.iv_company_event, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StockReportFlipperItemCompanyEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public StockReportFlipperItemCompanyEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first ImageView argument comes from slot 3 and the second from slot 2, the reverse
        // of the id map's order, so these indices must follow the super constructor's parameter
        // order rather than the map.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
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
        // 0x2 matches the 0x3 mask, so the first rebind after construction styles the title.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A null value throws NullPointerException when it is unboxed into setIsNight's boolean
        // parameter; any id other than isNight returns false.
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
        // Snapshotting and clearing the bits under the lock keeps a concurrent setIsNight from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = this.isNight;
        // Runs for the isNight bit, the full-rebind bit, or both.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.tvTitle, isNight);
        }
    }
    // dirty flag: 0x1 isNight, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
