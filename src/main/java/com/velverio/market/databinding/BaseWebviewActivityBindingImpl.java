/*
 * Binds a web page screen layout to a night-mode flag that sets only the root background color.
 * Four child views are found by id and handed to the superclass, and the root is kept locally.
 * setIsNight marks bit 0x1 and requests a rebind; invalidateAll marks 0x2, and executeBindings
 * repaints the root when either bit is set.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BaseWebviewActivityBindingImpl extends BaseWebviewActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These four ids fill slots 1 to 4; the root in slot 0 is found by its tag, giving the 5 slots
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_titleview, 1);
        sViewsWithIds.put(R.id.myProgressBar, 2);
        sViewsWithIds.put(R.id.wb_open2, 3);
        sViewsWithIds.put(R.id.tv_vipusetip, 4);
    }
    public final android.widget.RelativeLayout mboundView0;

    public BaseWebviewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BaseWebviewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.velverio.market.view.JybWebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root is bound by expression, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass is scheduled after the root field is assigned, because it paints the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with the full-refresh bit during
                // construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero bits mean a repaint is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // The Boolean is unboxed to call the primitive setter, so a null value here throws
            // NullPointerException, and a non-Boolean throws ClassCastException.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Taking a primitive means the flag can never be null once stored.
     */
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1 passes the 0x3 mask, so each call leads to one repaint of the root.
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
            // The bits are read and zeroed together under the lock so that a change mid-pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;
        // For example, after construction the flags are 0x2 and 0x2 & 0x3 = 2, so the root is
        // painted with the stored flag.
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
