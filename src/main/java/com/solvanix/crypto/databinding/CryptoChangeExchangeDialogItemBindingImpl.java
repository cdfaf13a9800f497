/*
 * Styles one row of the exchange list for day or night. The constructor maps five slots and hands
 * the row root to the parent, and setIsNight marks bit 0x1 and requests a rebind. executeBindings
 * then passes the resolved flag to ChangeSkinUtils for the row's divider. Bit 0x2 marks a full
 * refresh, so the mask 0x3 covers both inputs.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;

public class CryptoChangeExchangeDialogItemBindingImpl extends CryptoChangeExchangeDialogItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are the views found by the ids iv_change_exchange, tv_name and iv_select;
        // slot 0 is the row root and slot 1 the divider.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvanix.crypto.R.id.iv_change_exchange, 2);
        sViewsWithIds.put(com.solvanix.crypto.R.id.tv_name, 3);
        sViewsWithIds.put(com.solvanix.crypto.R.id.iv_select, 4);
    }
    // views
    @NonNull
    public final android.view.View dividerView;

    /**
     * One tree walk fills the five slots before delegating to the array constructor.
     */
    public CryptoChangeExchangeDialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0, the root RelativeLayout, goes to the parent, so the row root is reached through the
     * parent's itemLayout field rather than a field of this class.
     */
    public CryptoChangeExchangeDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.dividerView = (android.view.View) bindings[1];
        this.dividerView.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 so the first pass colors the divider, as day while the flag is null.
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

    /**
     * Only the id in LARGE_MARGIN is accepted, routed to setIsNight; every other id returns false,
     * and a non-Boolean value fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (unnamed.LayoutConstants.LARGE_MARGIN == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, notifies listeners of the LARGE_MARGIN property and schedules a
     * rebind.
     */
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(unnamed.LayoutConstants.LARGE_MARGIN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock first. Example: setIsNight(false) leaves 0x1, 0x1 & 0x3 is
     * nonzero, and setDividerColor receives false.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean isNightValue = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null is read as false.
                if (isNight != null) {
                    // read isNight
                    isNightValue = isNight;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setDividerColor(this.dividerView, isNightValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
