/*
 * Restyles the three text views of a pie chart legend row for day or night. The constructor maps
 * five slots, passes them to the superclass, clears the binding tags and queues a full bind.
 * setIsNight records the nullable flag and sets bit 0x1. executeBindings takes the bits under the
 * lock and, when 0x1 or the rebind-all bit 0x2 is present, gives the unboxed flag to setBase333ToC
 * for each text view. The square view in slot 4 is never styled here.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BasePiechartListItemBindingImpl extends BasePiechartListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_square, 4);
    }

    public BasePiechartListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 come from binding tags, and slot 4 is the view_square view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BasePiechartListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // container is the root. executeBindings never styles it, yet its tag is cleared along with
        // the text views.
        this.container.setTag(null);
        this.middleValue.setTag(null);
        this.name.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so this alone triggers all three text color
                // calls.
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
            // Any other id is left unset and reported with false.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized(this) {
            // Set under the lock, so the read-and-clear in executeBindings cannot drop it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnboxIsNight = false;

        // A null flag unboxes to false. Example: setIsNight(null) still sets 0x1, so the pass runs
        // and applies the day colors.
        if ((dirtyFlags & 0x3L) != 0) {
                // read safeUnbox(isNight)
                isNightSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setBase333ToC(this.middleValue, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setBase333ToC(this.name, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setBase333ToC(this.value, isNightSafeUnboxIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // 0x1L: isNight changed, 0x2L: rebind all
}
