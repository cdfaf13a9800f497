/*
 * Binds a list-section layout's title and subtitle to a nullable Boolean night flag. All views,
 * the root included, are passed to the superclass; the constructor clears the tags of the root,
 * title and subtitle and forces a full bind. Setting the flag sets a dirty bit and requests a
 * rebind. executeBindings copies and clears the bits under the lock and, when the night or
 * invalidate-all bit is set, hands the flag to two ChangeSkinUtils helpers.
 */
package com.ixnelia.module_search.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class FragmentSearchShzpListBindingImpl extends FragmentSearchShzpListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 7 are looked up by id; slots 0 to 2 are the root, title and subtitle, whose tags
     * the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 3);
        sViewsWithIds.put(R.id.ll_header, 4);
        sViewsWithIds.put(R.id.iv_lookMore, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tvBlank, 7);
    }

    // dirty flags of the bound expressions
    public long mDirtyFlags = -1;

    public FragmentSearchShzpListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots because the highest index used is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentSearchShzpListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Casts follow the superclass constructor's
        // parameter order, with slot 0 being the root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // rootLayout is a superclass field filled from slot 0; it is un-tagged here but not
        // restyled by executeBindings.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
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

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // 0x1 marks the flag as changed; OR keeps a pending invalidate-all bit.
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
        // Copying and zeroing under the lock lets a change made during binding trigger another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnbox0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read isNight
                    isNightSafeUnbox0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight);

                // safeUnbox makes a null flag false, so the helpers apply their day style until
                // the flag is set to true.
                ChangeSkinUtils.set333ToCCCColorBA(tvTitle, isNightSafeUnbox0);
                ChangeSkinUtils.setBaseA6A9B6(tvSubtitle, isNightSafeUnbox0);
        }
    }
}
