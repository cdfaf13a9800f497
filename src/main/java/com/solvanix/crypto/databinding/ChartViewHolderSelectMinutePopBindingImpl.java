/*
 * Binds a minute-interval popup containing a radio group, three radio buttons and three plain
 * TextViews, and styles those TextViews for the day or night theme. setIsNight sets dirty bit 0x1
 * and queues a rebind, and invalidateAll sets bit 0x2. Once either bit is set, executeBindings
 * passes the unboxed isNight value to the setPopDividerColor helper for each TextView.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

public class ChartViewHolderSelectMinutePopBindingImpl extends ChartViewHolderSelectMinutePopBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 4 to 8 hold views looked up by id. Slots 1 to 3 are the three TextViews, located
        // by tag, and slot 0 is the RelativeLayout root.
        sViewsWithIds.put(R.id.iv_triangle, 4);
        sViewsWithIds.put(R.id.minute_rg, 5);
        sViewsWithIds.put(R.id.tv_minute01, 6);
        sViewsWithIds.put(R.id.tv_minute30, 7);
        sViewsWithIds.put(R.id.tv1mon, 8);
    }
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;

    public ChartViewHolderSelectMinutePopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ChartViewHolderSelectMinutePopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
                // because executeBindings treats 0x1 and 0x2 the same way through the mask 0x3.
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
        if (BindingPropertyIds.isNight == variableId) {
            // Only the isNight id is accepted; other ids return false and leave state unchanged,
            // and a non-Boolean value throws a ClassCastException at the cast.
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
            // Example: after construction the flags are 0x2. This call ORs in 0x1 to make 0x3, and
            // the next executeBindings copies 0x3, resets the field to 0 and applies the theme
            // once.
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
        boolean safeUnboxIsNight = false;

        // A null isNight unboxes to false, so the TextViews get the day styling until a true value
        // is set.
        if ((dirtyFlags & 0x3L) != 0) {
            safeUnboxIsNight = safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setPopDividerColor(this.mboundView1, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setPopDividerColor(this.mboundView2, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setPopDividerColor(this.mboundView3, safeUnboxIsNight);
        }
    }
}
