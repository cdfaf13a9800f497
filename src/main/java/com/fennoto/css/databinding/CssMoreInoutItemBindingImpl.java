/*
 * Binds a night-mode flag to the seven column text views of a list row. Nine views are gathered
 * into slots, their binding tags are cleared and a full rebind is requested at construction.
 * setIsNight or setVariable stores the flag, sets dirty bit 0x1 and schedules a pass.
 * executeBindings swaps the dirty bits out under the lock. It then hands each column view and the
 * flag to ChangeSkinUtils.set333ToCCCColorBA.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.fennoto.css.R;

public class CssMoreInoutItemBindingImpl extends CssMoreInoutItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for views located by id: transfer_head takes slot 8, and slots 0 to 7 come from
     * binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transfer_head, 8);
    }

    public CssMoreInoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 9 must match the highest slot used, 8, plus one; otherwise the casts in the
        // other constructor would read outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CssMoreInoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each tagged view's tag is cleared after mapping, because the binding now holds the
        // direct reference.
        this.rootLayout.setTag(null);
        this.sixthColumnText.setTag(null);
        this.fifthColumnText.setTag(null);
        this.fourthColumnText.setTag(null);
        this.firstColumnText.setTag(null);
        this.seventhColumnText.setTag(null);
        this.secondColumnText.setTag(null);
        this.thirdColumnText.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass colors every column even before isNight is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR. Any 0x1 bit is overwritten, which changes nothing, since
                // executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a rebind is still owed; only executeBindings sets the flags
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for variable id 22. A null passed for that id throws on unboxing, and
        // any other id returns false.
        boolean variableSet = true;
        // 22 is the id of the isNight variable
        if (22 == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // The field is stored first and the bit is set under the lock, so the pass that consumes
        // bit 0x1 sees this value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // The pass is only scheduled, so repeated calls before it runs collapse into one update
        // with the latest flag.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing needs
        // rebinding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change made during the view
            // updates is left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // Example: after setIsNight(false) the flags are 0x1, and 0x1 & 0x3 is 1, so all seven
        // columns are recolored. A pass with flags of 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.sixthColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.fifthColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.fourthColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.firstColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.seventhColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.secondColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.thirdColumnText, isNight);
        }
    }
    // bit 0x1: isNight changed; bit 0x2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
