/*
 * Binds a row layout whose three texts are styled by a night flag and which includes a
 * CbbcItemMoveLayoutBinding inside a BaseHFragmentScrollView. The constructor reads 8 slots,
 * registers the included binding with setContainedBinding and calls invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on that child, and a
 * change reported by the child raises bit 0x1 here through onFieldChange. The night flag set on
 * this binding styles only this row's three texts.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class CbbcItemLayoutBindingImpl extends CbbcItemLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 3, the scroll view, contains the included cbbc_item_move_layout, whose
        // binding goes into slot 5; cbbc_item_click_ll and rl_title_name are id-only views in
        // slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"cbbc_item_move_layout"},
            new int[] {5},
            new int[] {R.layout.cbbc_item_move_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbbc_item_click_ll, 6);
        sViewsWithIds.put(R.id.rl_title_name, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout layoutRoot;
    @NonNull
    public final android.widget.TextView titleText;

    public CbbcItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CbbcItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included binding, which onFieldChange
        // sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.evdevan.comm.view.BaseHFragmentScrollView) bindings[3]
            , (com.ixnelia.quotes.databinding.CbbcItemMoveLayoutBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.ixnelia.quotes.quotes.view.LanguageTextView) bindings[1]
            );
        this.moveScrollView.setTag(null);
        // Registers itemMove as a child so its changes are reported back here and it is bound as
        // part of this binding.
        setContainedBinding(this.itemMove);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh here also restyles every text in the
        // included layout.
        itemMove.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (itemMove.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding.
        itemMove.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemMoveChanged((com.ixnelia.quotes.databinding.CbbcItemMoveLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (_all) raises 0x1 and returns true to request a rebind; any other
     * field id returns false.
     */
    public final boolean onItemMoveChanged(com.ixnelia.quotes.databinding.CbbcItemMoveLayoutBinding ItemMove, int fieldId) {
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
        java.lang.Boolean IsNight = mIsNight;
        boolean IsNightGetValue = false;
        // 0x6 selects isNight (0x2) or invalidateAll (0x4); a lone 0x1 from the child skips this
        // step and the styling below.
        if ((dirtyFlags & 0x6L) != 0) {
                IsNightGetValue = ViewDataBinding.safeUnbox(IsNight);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.titleText, IsNightGetValue);
            com.velverio.market.module.base.BindingUtils.setBaseListCodeColor(this.codeText, IsNightGetValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.nameText, IsNightGetValue);
        }
        // Runs on every pass, whatever this binding's flags were, so work raised by the child is
        // handed to it here.
        executeBindingsOn(this.itemMove);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): itemMove
        flag 1 (0x2L): isNight
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
