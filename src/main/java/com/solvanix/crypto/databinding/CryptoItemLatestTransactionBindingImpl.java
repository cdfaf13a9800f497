/*
 * Styles one row of a latest-transactions list for night or day mode, driven by a nullable
 * Boolean, isNight. The root layout and two text views, time and volume, are bound. The price text
 * and the trade-direction image are only located by id. setIsNight stores the value, sets bit 0x1
 * and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the object lock. If either bit was set, it hands the unboxed flag and each bound view to a
 * ChangeSkinUtils method.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

public class CryptoItemLatestTransactionBindingImpl extends CryptoItemLatestTransactionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views sit in slots 3 and 4 and get no binding; slots 0–2 hold the root and the
        // two bound text views.
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.iv_trade_direction, 4);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public CryptoItemLatestTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CryptoItemLatestTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared on the three bound views once mapBindings has used them to find the
        // views.
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.volume.setTag(null);
        setRootTag(root);
        // Ensures a first pass with bit 0x2 even if isNight is never set, which binds the day
        // style because null unboxes to false.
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
        // Any other id returns false; a non-Boolean value for isNight throws ClassCastException on
        // the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        this.mIsNight = isNight;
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
        // Copying and zeroing in one locked step keeps a mid-pass setIsNight from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnbox = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null isNight becomes false here, selecting the day look.
            isNightSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }

            // Every call sits under the same 0x3 test as the unboxing, so none receives the
            // default false on a pass that skipped it.
            if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNightSafeUnbox);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(this.time, isNightSafeUnbox);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666To8E8E92Colorbg(this.volume, isNightSafeUnbox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
