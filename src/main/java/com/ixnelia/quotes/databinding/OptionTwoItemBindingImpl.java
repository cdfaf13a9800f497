/*
 * Restyles a two-part row whenever the isNight flag changes or a full rebind is requested.
 * executeBindings hands the flag to one ChangeSkinUtils color helper for field a and to the
 * divider color helper for field e. The horizontal scroll view and its moving LinearLayout come
 * from sViewsWithIds and are not styled.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

public class OptionTwoItemBindingImpl extends OptionTwoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 and 4 are looked up by id; slots 0 to 2 are filled from binding tags.
        sViewsWithIds.put(R.id.horizontal_scrollview, 3);
        sViewsWithIds.put(R.id.ll_child_move, 4);
    }

    // bit 0: isNight changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public OptionTwoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: three from tags plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OptionTwoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (com.ixnelia.quotes.option.view.BaseTableScrollView2) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.view.View) bindings[2]
        );
        this.a.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
        setRootTag(root);
        // Until isNight is set, this first pass styles with false, because the null flag unboxes
        // to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(unnamed.BindingPropertyIds.isNight);
        // On a fresh binding the bits become 0x2 | 0x1 = 0x3. Since 0x3 & 0x3 is non-zero, the
        // next pass restyles the views.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the bits inside the lock ensures that a later set call adds new bits instead
            // of being absorbed by this pass.
            this.dirtyFlags = 0;
        }
        Boolean IsNight = this.mIsNight;
        boolean IsNightBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                IsNightBoolean = safeUnbox(IsNight);
        }
        // The same 0x3 mask is tested again. Bit 0 alone (0x1) or bit 1 alone (0x2) is enough to
        // run the helpers.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.a, IsNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.e, IsNightBoolean);
        }
    }
}
