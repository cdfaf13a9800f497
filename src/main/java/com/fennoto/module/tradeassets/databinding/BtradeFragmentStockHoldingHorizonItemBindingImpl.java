/*
 * Binds a horizontal stock-holding item whose views are only looked up, never set from data. Four
 * slots are mapped: the root in slot 0, two text items and an eye icon in slots 1 to 3. isNight
 * can be stored through setVariable or setIsNight, but no view reads it. invalidateAll sets a bit
 * so that hasPendingBindings reports work until executeBindings clears the flags.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

import unnamed.BindingPropertyIds;

public class BtradeFragmentStockHoldingHorizonItemBindingImpl extends BtradeFragmentStockHoldingHorizonItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, sIncludes stays null and mapBindings relies on the id map
        // alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stockHoldItem0, 1);
        sViewsWithIds.put(R.id.stockHoldItem1, 2);
        sViewsWithIds.put(R.id.ivOpenEyes, 3);
    }

    public BtradeFragmentStockHoldingHorizonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BtradeFragmentStockHoldingHorizonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag. It goes with a rebind request and makes hasPendingBindings
                // true until the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isNight is accepted; other ids return false, and a non-Boolean value fails at the
        // cast.
        if(BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        // The value is stored only; no flag is set and no rebind follows.
        this.isNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass: no view is updated, so a pass here has no visible
        // effect.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
