/*
 * Binds the night-mode flag of a broker-holding list screen to the root layout's background, and
 * drives the contained binding a alongside its own pass. The header layout is included into slot
 * 1, and its changes reach this binding through onFieldChange with local field id 0. setIsNight
 * marks bit 1 and requests a rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to a.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockBrokerholdActivityListBindingImpl extends StockBrokerholdActivityListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: slot 0 includes the header layout into slot 1, and slots 2 to 5 are
        // views referenced only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"stock_brokerhold_name_header_layout"},
            new int[] {1},
            new int[] {com.ixnelia.quotes.R.layout.stock_brokerhold_name_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // bit 0: header binding, bit 1: isNight, bit 2: rebind everything
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;

    public StockBrokerholdActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public StockBrokerholdActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field. The casts fix which slot feeds each base-class
        // field, so the order must match the base constructor.
        super(bindingComponent, root, 1
            , (com.ixnelia.quotes.databinding.StockBrokerholdNameHeaderLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.evdevan.comm.view.TopTitleView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers a as a contained child before the first invalidation, so that invalidation
        // reaches it.
        setContainedBinding(this.a);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is covered by the 0x6 mask in executeBindings, so the first pass
                // applies the background.
                mDirtyFlags = 0x4L;
        }
        // Forwarded so a full rebind here also fully rebinds a.
        a.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in a keeps this binding reported as pending.
        if (a.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        // Null is accepted and later read as false by safeUnbox.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps a on the same lifecycle owner as this binding.
        a.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleNameHeaderChange((com.ixnelia.quotes.databinding.StockBrokerholdNameHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean handleNameHeaderChange(com.ixnelia.quotes.databinding.StockBrokerholdNameHeaderLayoutBinding NameHeader, int fieldId) {
        // Only a whole-object change (_all) sets bit 0 and returns true; other field ids return
        // false and change nothing.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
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
        java.lang.Boolean isNight = mIsNight;

        // Example: setIsNight(true) gives flags 0x2, which passes mask 0x6, so the background is
        // set for night mode.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, androidx.databinding.ViewDataBinding.safeUnbox(isNight));
        }
        // Executed unconditionally at the end of every pass, so a is flushed even when only this
        // binding was dirty.
        executeBindingsOn(a);
    }
}
