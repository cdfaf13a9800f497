/*
 * Keeps the header's text colours in step with isNight. Pending work is kept as bits in
 * mDirtyFlags, changed only while holding this object's lock: setIsNight adds 0x1 and asks for a
 * rebind, invalidateAll resets the flags to 0x2, and executeBindings takes and clears them in one
 * step before recolouring the three text views. Either bit leads to the same work, so a flag
 * change and a full rebind colour the views alike.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Binds layout/institution_select_header_layout: its views are found by id; isNight colours the
 * update time and the two choosers' texts.
 */
public class InstitutionSelectHeaderLayoutBindingImpl extends InstitutionSelectHeaderLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root (found by its layout tag), 1 to 3 the views found by id
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_agency_type, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_trade_date, 3);
    }
    // 0x1: isNight changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 cast to LinearLayout; kept so its tag can be cleared.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public InstitutionSelectHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public InstitutionSelectHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Any root type other than LinearLayout fails here with ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than adds a bit, so a pending 0x1 is replaced; 0x2 leads
            // executeBindings to the same recolouring.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, since the flags start at -1 and invalidateAll then
            // sets 0x2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false so the caller can see the variable was not used.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that isNight changed.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Schedules executeBindings for later rather than running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a setIsNight arriving after this point
            // leaves 0x1 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a fresh binding given setIsNight(true) holds 0x2 | 0x1 = 0x3, non-zero under
        // the mask, so all three views are recoloured; flags of 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null isNight into false.
            boolean night = androidx.databinding.ViewDataBinding.safeUnbox(mIsNight);
            ChangeSkinUtils.setBase333CCC(this.tvAgencyType, night);
            ChangeSkinUtils.setBase333CCC(this.tvTradeDate, night);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTitle, night);
        }
    }
}
