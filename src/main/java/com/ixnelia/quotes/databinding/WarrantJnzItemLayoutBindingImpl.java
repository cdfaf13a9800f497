/*
 * Binds one list row with a name text, a code text, a divider and a horizontally scrolling area
 * that includes a nested item-move binding. mapBindings fills 8 slots, the nested binding sits at
 * slot 5, and the row's root and divider are kept here. mDirtyFlags uses 0x1 for a nested-binding
 * change, 0x2 for isNight and 0x4 for invalidate all. executeBindings snapshots and clears the
 * mask, recolors the divider, code and name when bit 0x2 or 0x4 is set, and always runs the nested
 * binding afterwards.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingPropertyIds;

public class WarrantJnzItemLayoutBindingImpl extends WarrantJnzItemLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3, the scroll view, includes the item-move layout at index 5. Slots 6 and 7 hold
        // views that only have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"warrant_jnz_item_move_layout"},
            new int[] {5},
            new int[] {com.ixnelia.quotes.R.layout.warrant_jnz_item_move_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.item_click_ll, 6);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_title_name, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView dividerView;

    public WarrantJnzItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WarrantJnzItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields and matches the single onFieldChange case, which
        // is id 0 for the nested binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.evdevan.comm.view.BaseHFragmentScrollView) bindings[3]
            , (com.ixnelia.quotes.databinding.WarrantJnzItemMoveLayoutBinding) bindings[5]
            );
        // Slot 0 is the row's RelativeLayout root and slot 4 is the divider text view. Both are
        // stored here rather than in the base class.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.widget.TextView) bindings[4];
        this.dividerView.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        this.itemScrollView.setTag(null);
        // Links the nested binding to this one so that its rebinds are handled through this
        // binding's pass.
        setContainedBinding(this.itemMoveLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits, and the nested binding is invalidated
                // too, so its next pass redoes all of its views.
                mDirtyFlags = 0x4L;
        }
        itemMoveLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this row too.
        if (itemMoveLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isNight is accepted. Other ids return false, and a non-Boolean value throws at the
        // cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemMoveLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemMoveChange((com.ixnelia.quotes.databinding.WarrantJnzItemMoveLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onItemMoveChange(com.ixnelia.quotes.databinding.WarrantJnzItemMoveLayoutBinding ItemMove, int fieldId) {
        // Only a whole-object change (_all) sets bit 0x1. That bit makes hasPendingBindings report
        // true but does not trigger the recolor block.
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
        java.lang.Boolean isNight = this.isNight;
        boolean isNightBooleanValue = false;

        // Mask 0x6 covers isNight (0x2) and invalidate-all (0x4). With only 0x1 set, 0x1 & 0x6 =
        // 0, so colors are skipped and only the nested binding runs.
        if ((dirtyFlags & 0x6L) != 0) {

                if (isNight != null) {
                    // read isNight.booleanValue()
                    isNightBooleanValue = isNight.booleanValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.dividerView, isNightBooleanValue);
            // The code text is colored through BindingUtils.setBaseListCodeColor, while the name
            // text uses ChangeSkinUtils. Both receive false when isNight is null.
            com.velverio.market.module.base.BindingUtils.setBaseListCodeColor(this.codeText, isNightBooleanValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.nameText, isNightBooleanValue);
        }
        // This runs on every pass, including passes where the color block was skipped.
        executeBindingsOn(itemMoveLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
