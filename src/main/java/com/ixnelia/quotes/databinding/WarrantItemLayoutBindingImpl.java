/*
 * Binds one warrant list row: a name text, a code text and a divider are recoloured from the night
 * flag, and the binding of an included move layout inside the horizontal scroll view is held as a
 * child. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * that child, so the row and its included layout rebind together. setIsNight changes only this
 * row's own three views.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

public class WarrantItemLayoutBindingImpl extends WarrantItemLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 3, the scroll view, hosts the included warrant_item_move_layout, whose binding goes
        // into slot 5; the 8 matches the bindings array size passed to mapBindings.
        sIncludes.setIncludes(3, 
            new String[] {"warrant_item_move_layout"},
            new int[] {5},
            new int[] {R.layout.warrant_item_move_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // item_click_ll and rl_title_name have ids but no expressions, and they take slots 6 and
        // 7.
        sViewsWithIds.put(R.id.item_click_ll, 6);
        sViewsWithIds.put(R.id.rl_title_name, 7);
    }

    public WarrantItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public WarrantItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, id 0, which is the included moveLayout
        // binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.ixnelia.quotes.quotes.view.LanguageTextView) bindings[1]
            , (com.evdevan.comm.view.BaseHFragmentScrollView) bindings[3]
            , (com.ixnelia.quotes.databinding.WarrantItemMoveLayoutBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView2.setTag(null);
        this.stockNameText.setTag(null);
        this.moveScrollView.setTag(null);
        // Makes moveLayout a child of this binding, so a rebind it requests goes through this row.
        setContainedBinding(this.moveLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // Passes the full invalidate on, so the included layout also reapplies everything in the
        // same pass.
        moveLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending for the whole row.
        if (moveLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // 0x2 is this binding's isNight bit; moveLayout's own isNight is not set here and
            // keeps whatever value it is given on its own.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(unnamed.BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle as the row.
        moveLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoveLayout((com.ixnelia.quotes.databinding.WarrantItemMoveLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMoveLayout(com.ixnelia.quotes.databinding.WarrantItemMoveLayoutBinding MoveLayout, int fieldId) {
        // Only a whole-binding change (_all) sets bit 0x1; a change to a single property of
        // moveLayout returns false.
        if (fieldId == unnamed.BindingPropertyIds._all) {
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
        java.lang.Boolean IsNight = mIsNight;

        boolean IsNightApDynamicIsNightJavaLangObjectNull = false;
        boolean IsNightApDynamicBooleanFalse = false;

        IsNightApDynamicIsNightJavaLangObjectNull = (IsNight) != (null);
        if (IsNightApDynamicIsNightJavaLangObjectNull) {


            IsNightApDynamicBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }
        // 0x6 is isNight (0x2) or full invalidate (0x4); bit 0x1 from moveLayout alone, for
        // example dirtyFlags 0x1, gives 0x1 & 0x6 = 0 and skips the recolouring.
        if ((dirtyFlags & 0x6L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.mboundView4, IsNightApDynamicBooleanFalse);
            com.velverio.market.module.base.BindingUtils.setBaseListCodeColor(this.textView2, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.stockNameText, IsNightApDynamicBooleanFalse);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(moveLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MoveLayout
        flag 1 (0x2L): IsNight
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
