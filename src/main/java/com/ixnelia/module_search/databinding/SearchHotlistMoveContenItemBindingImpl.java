/*
 * Binds a hot-list move item row. mapBindings fills eight slots, the root RelativeLayout at 0 and
 * seven child views that sViewIdToIndex places in slots 1 to 7, and the constructor passes those
 * views to the superclass in its own order. Only the isNight variable is accepted. The dirty flags
 * go to 0x2 in invalidateAll and back to 0 in executeBindings, which changes no view.
 */
package com.ixnelia.module_search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class SearchHotlistMoveContenItemBindingImpl extends SearchHotlistMoveContenItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =null;
    @Nullable
    public static final SparseIntArray sViewIdToIndex;
    static {
        // Each child id gets a fixed slot from 1 to 7; slot 0 holds the root view.
        sViewIdToIndex =new SparseIntArray();
        sViewIdToIndex.put(R.id.id_move_layout, 1);
        sViewIdToIndex.put(R.id.xjlayout, 2);
        sViewIdToIndex.put(R.id.tv_reduzhi, 3);
        sViewIdToIndex.put(R.id.zdf24layout, 4);
        sViewIdToIndex.put(R.id.tv_last_change, 5);
        sViewIdToIndex.put(R.id.tv_price, 6);
        sViewIdToIndex.put(R.id.tv_zdf, 7);
    }
    @NonNull
    public final RelativeLayout mRootLayout;

    public SearchHotlistMoveContenItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewIdToIndex));
    }
    public SearchHotlistMoveContenItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments do not follow slot order: slot 1 comes first, then 5, 6, 3, 7,
        // 2 and 4, so moving an id in sViewIdToIndex means changing the matching cast here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; hasPendingBindings reports true until executeBindings
                // resets the flags.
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
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            // Every id other than isNight, theme included, is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without marking anything dirty or requesting a rebind.
     */
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.isNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
