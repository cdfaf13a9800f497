/*
 * Binds a confirm item row holding a name view and a value view, both found by id; the layout has
 * no binding expressions, so a binding pass changes nothing on screen. setIsNight only stores the
 * value, without marking dirty or requesting a rebind, and executeBindings only clears
 * mDirtyFlags, so isNight has no effect on these views.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import com.fennoto.module.tradeeipo.R;

import unnamed.BindingPropertyIds;

public class BtradeCommEipoActivtyConfirmItemBindingImpl extends BtradeCommEipoActivtyConfirmItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemName, 1);
        sViewsWithIds.put(R.id.itemValue, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Slots 1 and 2 come from sViewsWithIds and slot 0 is the root, three in all, matching the
     * count passed to mapBindings.
     */
    public BtradeCommEipoActivtyConfirmItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind; the pass that follows just resets them to
        // 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for isNight even though executeBindings here does not read it, and false
        // for any other id.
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
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public BtradeCommEipoActivtyConfirmItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
