/*
 * Binds a pager-and-dot-indicator layout's root background to a nullable Boolean night flag. The
 * pager and dot view go to the superclass, the root is kept in this class, and the constructor
 * clears the root's tag and forces a full bind. Setting the flag sets a dirty bit and requests a
 * rebind; executeBindings copies and clears the bits under the lock and, when the night or
 * invalidate-all bit is set, restyles the root background through ChangeSkinUtils.
 */
package com.ixnelia.module_search.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class SearchBillBoardFragmentBindingImpl extends SearchBillBoardFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 and 2 are looked up by id; slot 0 is the root, the only view with a bound
     * expression.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.menu_dot, 2);
    }
    public final android.widget.LinearLayout rootLayout;

    // dirty flags of the bound expressions
    public long mDirtyFlags = -1;

    public SearchBillBoardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots because the highest index used is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SearchBillBoardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; the two casts follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.velverio.market.view.BasePageMenuDotView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, replacing the initial -1.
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
        // Only the isNight id is accepted; other ids return false, and a value that is not a
        // Boolean fails the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // 0x1 marks the flag as changed; OR keeps a pending invalidate-all bit.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;

        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox runs inline here: a null flag becomes false, so the root gets its day
            // background until the flag is set to true.
            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, androidx.databinding.ViewDataBinding.safeUnbox(isNight));

        }
    }
}
