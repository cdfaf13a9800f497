/*
 * Binds a list row made of a root LinearLayout, an inner layout, a divider line, and title,
 * content and time text views. The night flag is the only input that reaches a view. setIsNight
 * sets bit 0x1L and schedules a rebind, and executeBindings then picks the time text color from
 * one of two color resources. invalidateAll sets bit 0x4L. Both bits fall inside the 0x5L mask
 * that executeBindings tests, so a full refresh and a night change both recolor the time text.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class PersonalItemEverydaypushBindingImpl extends PersonalItemEverydaypushBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_everyday, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }

    public PersonalItemEverydaypushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots. Slots 2 to 5 come from sViewsWithIds. Slot 0, the root, and slot 1, the time
        // text, are found through their layout tags instead.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PersonalItemEverydaypushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the mapping tags on the two tag-located views once the superclass holds them.
        this.everydayLayout.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x4L, the bit that means every binding
                // must be re-evaluated.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // The cast throws ClassCastException if the value is not a Boolean. A null value
            // passes through.
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.pushEntity == variableId) {
            setItem((com.evdevan.comm.db.bean.PushMessageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1L is inside the 0x5L mask, so the next executeBindings pass recolors the time
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Calls to requestRebind made before the pending pass runs are combined into one
        // executeBindings call.
        super.requestRebind();
    }
    public void setItem(com.evdevan.comm.db.bean.PushMessageEntity Item) {
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask inside the lock. A setter that runs during the view
            // updates then sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int timeTextTextColor = 0;

        // Example: after setIsNight alone, dirtyFlags is 0x1L and 0x1L & 0x5L is nonzero. After
        // invalidateAll it is 0x4L, also nonzero. When the mask is zero, the color lookup is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset night flag gives the day
                // color.
                boolean isNight_ = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= (isNight_) ? 0x10L : 0x8L;
                }
                // Resolves the color against the time text view's context: night_base_gray_color
                // when isNight_ is true, jyb_base_color_999 otherwise.
                timeTextTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(timeText, (isNight_) ? R.color.night_base_gray_color : R.color.jyb_base_color_999);
        }
        // This uses the same mask as the computation above, so the zero default of
        // timeTextTextColor is never written to the view.
        if ((dirtyFlags & 0x5L) != 0) {
            this.timeText.setTextColor(timeTextTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 2 (0x4L): null
    flag mapping end*/
}
