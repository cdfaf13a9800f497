/*
 * Applies the night flag to the web layout through a dirty-flag rebind. setIsNight stores the
 * flag, sets bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and, if either bit is set, passes the stored flag to ChangeSkinUtils for both views.
 * invalidateAll sets 0x2, so the first pass applies whatever flag is stored, which is false if
 * none was set.
 */
package com.ixnelia.quotes.databinding;

import com.ixnelia.quotes.R;
import android.view.View;

import unnamed.BindingPropertyIds;

/**
 * Binds the root and web view backgrounds to isNight. Written (the first commit has no Impl of this
 * layout), as the buy-back section's StockGufenhuigouFragmentWebviewBindingImpl does it.
 */
public class FragmentStockAnalysisWebBindingImpl extends FragmentStockAnalysisWebBinding {

    /**
     * With no include or id tables, mapBindings fills its two slots from the layout's binding
     * tags, putting the root at 0 and the web view at 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // 0x1: isNight changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;

    public FragmentStockAnalysisWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentStockAnalysisWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.stock.view.ViewPagerWebView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR'ed, so a pending 0x1 folds into the full
                // rebind, which reads the current flag anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // again after each setIsNight.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The lock pairs with the one in executeBindings, so a set that arrives during a pass
            // marks the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the flags happen together, and isNight is read
            // afterwards, so the pass applies the value stored by then.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = this.mIsNight;

        // The mask 0x3 covers both bits. For example, setIsNight(true) leaves 0x1, 0x1 & 0x3 is 1,
        // and both views are given true.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.webView, isNight);
        }
    }
}
