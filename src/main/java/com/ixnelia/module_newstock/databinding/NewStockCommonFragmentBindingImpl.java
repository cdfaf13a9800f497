/*
 * Binds the new-stock container fragment's layout to a night-mode flag, which only recolors the
 * root LinearLayout through ChangeSkinUtils. The title bar, status bar view, back and search
 * buttons, radio group, its three buttons and the ViewPager are mapped to fields but get no bound
 * values. setIsNight sets bit 0x1, and invalidateAll in the constructor sets 0x2, so the first
 * pass applies the background.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class NewStockCommonFragmentBindingImpl extends NewStockCommonFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_status_bar, 1);
        sViewsWithIds.put(R.id.rl_title_bar, 2);
        sViewsWithIds.put(R.id.common_back, 3);
        sViewsWithIds.put(R.id.common_radio_group, 4);
        sViewsWithIds.put(R.id.rb_h, 5);
        sViewsWithIds.put(R.id.rb_usa, 6);
        sViewsWithIds.put(R.id.rb_a, 7);
        sViewsWithIds.put(R.id.common_search, 8);
        sViewsWithIds.put(R.id.new_stock_common_vp, 9);
    }

    public NewStockCommonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots. Indexes 1 to 9 come from the id map above, and slot 0 is the root, which the
        // layout tags for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public NewStockCommonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root carries a binding tag to clear, because every other view was found by id.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The Boolean is auto-unboxed into the primitive setter, so passing null for isNight throws
     * NullPointerException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Takes a primitive boolean, unlike the Boolean setters in the other bindings here, so null
     * never stands for day mode in this binding.
     */
    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        // Either the isNight bit or the full-bind bit from invalidateAll triggers the background
        // update.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(this.llRoot, IsNight);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Overwrites pending bits with 0x2, replacing the all-ones starting value. The stored flag is
     * read during the bind, so no change is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
