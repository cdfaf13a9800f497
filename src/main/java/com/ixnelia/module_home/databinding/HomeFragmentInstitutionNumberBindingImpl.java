/*
 * Binds an institution list screen: the constructor resolves ten slots, including an included
 * holder layout kept as holderBinding. There are no expressions of its own, so a binding pass
 * clears the flags and then runs holderBinding. Invalidation, pending checks and the lifecycle
 * owner are all forwarded to holderBinding. Bit 0x1 records a change that holderBinding reports
 * with the _all id, and 0x2 a full rebind.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

import unnamed.LayoutOffsets;

public class  HomeFragmentInstitutionNumberBindingImpl extends HomeFragmentInstitutionNumberBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots; the included layout sits inside the view at slot 1, unsubscribedLayout, and
        // its binding is stored at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"home_institution_view_holder_layout"},
            new int[] {2},
            new int[] {R.layout.home_institution_view_holder_layout});
        // Slots 0 and 1 come from binding tags and slot 2 from the include, so the id-mapped views
        // start at slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_look_my_follow, 3);
        sViewsWithIds.put(R.id.iv_follow, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.emptyFrameView, 7);
        sViewsWithIds.put(R.id.rl_loading, 8);
        sViewsWithIds.put(R.id.iv_load, 9);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public  HomeFragmentInstitutionNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 must match the IncludedLayouts size and exceed the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public  HomeFragmentInstitutionNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local objects. Only holderBinding is observed, as local
        // id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[7]
            , (com.ixnelia.module_home.databinding.HomeInstitutionViewHolderLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Links holderBinding to this binding as its container.
        setContainedBinding(this.holderBinding);
        // Slot 0 is the root view; it is kept here rather than in the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unsubscribedLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2; bit 0x1 is reserved for changes reported by
                // holderBinding.
                mDirtyFlags = 0x2L;
        }
        holderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in holderBinding makes this binding report pending too.
        if (holderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value or requesting a rebind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHolderBinding((com.ixnelia.module_home.databinding.HomeInstitutionViewHolderLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHolderBinding(com.ixnelia.module_home.databinding.HomeInstitutionViewHolderLayoutBinding ViewHolderLayout, int fieldId) {
        // Any field id other than _all returns false and leaves the flags unchanged.
        if (fieldId == LayoutOffsets._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared unread because no view here depends on them; the flags are zeroed before
            // holderBinding runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(holderBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holderBinding
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // holderBinding gets the same lifecycle owner as this binding.
        holderBinding.setLifecycleOwner(lifecycleOwner);
    }
}
