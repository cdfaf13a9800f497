/*
 * Holds the views of an option data row: a root LinearLayout in slot 0 and 22 TextViews found by
 * id in slots 1 to 22. No view here is driven by an expression; setIsNight only stores the value,
 * and executeBindings just zeroes mDirtyFlags. invalidateAll sets bit 0x2 and requests a rebind,
 * so the resulting pass only clears that bit.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingPropertyIds;

public class OptionDataItemBindingImpl extends OptionDataItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; every slot except 0 comes from the ids below.
        sIncludes = null;
        // Ids tv1 to tv22 map to slots of the same number, 1 to 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv1, 1);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv2, 2);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv3, 3);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv4, 4);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv5, 5);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv6, 6);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv7, 7);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv8, 8);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv9, 9);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv10, 10);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv11, 11);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv12, 12);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv13, 13);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv14, 14);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv15, 15);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv16, 16);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv17, 17);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv18, 18);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv19, 19);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv20, 20);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv21, 21);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tv22, 22);
    }

    public OptionDataItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: slot 0 is the tagged root, slots 1 to 22 the id-found text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public OptionDataItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so slots appear as 0, 1, 10 to 19, 2, 20 to
        // 22, then 3 to 9; moving a cast to another slot binds a different text view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Sets bit 0x2; the pass it schedules only clears the bit.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from invalidateAll until executeBindings runs, since setIsNight sets no bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for the isNight id after storing the value, false for any other id.
     */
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

    /**
     * Stores the value only: no dirty bit, no property notification and no rebind request.
     */
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.isNight = IsNight;
    }

    /**
     * No observed fields, so no change is handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads no variables and updates no views; zeroing the flags under the lock makes
     * hasPendingBindings return false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
