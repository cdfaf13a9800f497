/*
 * Binds a subscription list-item layout that includes a nested layout. A boolean night flag styles
 * nine local views and is forwarded to the nested binding. The constructor maps a 15-slot array in
 * which slot 9 holds the nested binding, registers that binding as a child, clears the local tags
 * and invalidates both bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * reach the child as well. executeBindings snapshots the bits, restyles the local views only for
 * the flag or invalidate bits, then always runs the child's pending bindings. A change reported by
 * the child sets bit 0x1, which alone triggers only that last step.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class NewstockHkShengouListItemBindingImpl extends NewstockHkShengouListItemBinding {

    /**
     * Records which layouts are included and where their bindings go in the array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 15 slots of this layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Index 0 says the include sits inside the root. Its binding is stored at slot 9 and it
        // uses the named layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"newstock_apply_anaylse_layout"},
            new int[] {9},
            new int[] {com.ixnelia.module_newstock.R.layout.newstock_apply_anaylse_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear1, 10);
        sViewsWithIds.put(R.id.llinear22, 11);
        sViewsWithIds.put(R.id.tv_pink, 12);
        sViewsWithIds.put(R.id.tv_ah, 13);
        sViewsWithIds.put(R.id.tvzaicizhaogu, 14);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.view.View dividerView;

    public NewstockHkShengouListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slots run from 0 to 14, so the size must be at least 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public NewstockHkShengouListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one watched field, local field id 0, which is the included binding at
        // slot 9.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.ixnelia.module_newstock.databinding.NewstockApplyAnaylseLayoutBinding) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 8 is kept here as a plain View and styled as the divider.
        this.dividerView = (android.view.View) bindings[8];
        this.dividerView.setTag(null);
        this.c.setTag(null);
        this.f.setTag(null);
        this.e.setTag(null);
        this.h.setTag(null);
        this.g.setTag(null);
        this.k.setTag(null);
        // Makes this binding the container of the included binding at slot 9, so that binding's
        // rebind requests go through this one.
        setContainedBinding(this.i);
        this.d.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the invalidate bit is 0x4, because 0x1 and 0x2 are already taken by the
                // included layout and the flag.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so its views are redone in the same pass as this
        // one's.
        i.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own bits are
        // all clear.
        if (i.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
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
            // The flag uses bit 0x2 here, not 0x1 as in layouts without an include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding must share the lifecycle owner, or it would be left with a
        // different one.
        i.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((com.ixnelia.module_newstock.databinding.NewstockApplyAnaylseLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedLayout(com.ixnelia.module_newstock.databinding.NewstockApplyAnaylseLayoutBinding IncludedLayout, int fieldId) {
        // Only a whole-object change, _all, marks this binding dirty. Changes to single properties
        // of the included binding return false.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    // Sets 0x1. That bit falls outside the 0x6 mask, so it restyles nothing and
                    // only leads to the child pass at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        // Example: flags 0x1 AND 0x6 is 0, so styles are skipped. Flags 0x2 or 0x4 give a nonzero
        // result, and all nine views plus the child's flag are updated.
        if ((dirtyFlags & 0x6L) != 0) {

                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.dividerView, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.c, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.f, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.e, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.h, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.g, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.k, IsNight);
                // Passes the flag to the included binding, which sets its own dirty state and
                // reapplies its styles in the child pass below.
                this.i.setIsNight(IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.d, IsNight);
        }
        // Runs on every pass, whatever bits were set, so the included binding's pending work is
        // finished together with this binding's.
        executeBindingsOn(i);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): isNight
        flag 2 (0x4L): null
    flag mapping end*/
}
