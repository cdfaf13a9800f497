/*
 * Styles a row that has a title text and a divider according to isNight. Its two horizontal scroll
 * views and their moving child layouts are found by id and left unstyled. The nullable flag lives
 * in the field isNight. setIsNight or setVariable stores it and sets bit 0, and invalidateAll sets
 * bit 1. executeBindings clears the bits, then applies a text color helper to titleText and the
 * divider color helper to the divider.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

public class OptionTypeTItemBindingImpl extends OptionTypeTItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 are located by id: the left scroll view at 3 and its child at 4, the other
        // scroll view at 5 and its child at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_scrollview_left, 3);
        sViewsWithIds.put(R.id.ll_child_move_left, 4);
        sViewsWithIds.put(R.id.horizontal_scrollview, 5);
        sViewsWithIds.put(R.id.ll_child_move, 6);
    }
    // views
    @NonNull
    public final android.view.View divider;

    // bit 0: isNight changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public OptionTypeTItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, of which 0 to 2 are filled from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public OptionTypeTItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed before slot 3 because the order follows the superclass parameters, not
        // the slot numbers.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (com.ixnelia.quotes.option.view.BaseTableScrollView2) bindings[5]
                , (com.ixnelia.quotes.option.view.BaseTableScrollViewLeft) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.titleText.setTag(null);
        // The divider comes from slot 2 and is held by this class; the title and root are set by
        // the superclass constructor.
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    public void setIsNight(@Nullable Boolean IsNight) {
        this.isNight = IsNight;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(unnamed.BindingPropertyIds.isNight);
        // Set calls made before the scheduled pass only add bits, and that pass reads whichever
        // value was stored last.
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
            // The bits are taken and reset under the same lock that setIsNight uses.
            this.dirtyFlags = 0;
        }
        Boolean IsNight = this.isNight;
        boolean IsNightBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null isNight becomes false here, so the day colors are used until a value is
                // set.
                IsNightBoolean = safeUnbox(IsNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both helpers take the one unboxed value, so the title and divider change together.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.titleText, IsNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider, IsNightBoolean);
        }
    }
}
