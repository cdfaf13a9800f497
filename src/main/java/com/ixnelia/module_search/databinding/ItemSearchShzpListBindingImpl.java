/*
 * Binds one list row to a nullable Boolean night flag, restyling its divider and second content
 * text. The constructor passes four text views to the superclass, keeps the root and the divider
 * in this class, clears the tags of the root, divider and tvContent2, and forces a full bind.
 * Setting the flag sets a dirty bit and requests a rebind; executeBindings copies and clears the
 * bits under the lock and, when the night or invalidate-all bit is set, passes the flag to two
 * ChangeSkinUtils helpers.
 */
package com.ixnelia.module_search.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class ItemSearchShzpListBindingImpl extends ItemSearchShzpListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 5 are looked up by id; slots 0 to 2 are the root, divider and tvContent2, the
     * views whose tags are cleared.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_content1, 3);
        sViewsWithIds.put(R.id.tv_content3, 4);
        sViewsWithIds.put(R.id.tv_content4, 5);
    }
    /**
     * The root and divider are held here rather than in the superclass; the divider is restyled in
     * executeBindings, the root is not.
     */
    public final android.widget.LinearLayout rootLayout;
    public final android.view.View divider;

    // dirty flags of the bound expressions
    public long mDirtyFlags = -1;

    public ItemSearchShzpListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots because the highest index used is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSearchShzpListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; the casts follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.tvContent2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, replacing the initial -1.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is accepted; other ids return false, and a value that is not a
        // Boolean fails the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Overrides a setter declared by the superclass, so it can be called through the base type.
     */
    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a change made during binding trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnbox0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read isNight
                    isNightSafeUnbox0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight);

                // A null flag reaches the helpers as false through safeUnbox, giving the day
                // style.
                ChangeSkinUtils.setDividerColor(divider, isNightSafeUnbox0);
                ChangeSkinUtils.set333ToCCCColorBA(tvContent2, isNightSafeUnbox0);
        }
    }
}
