/*
 * Binds an avatar series' title row to the night flag: the row background and the title's colour.
 * Data flows one way: setIsNight records the value and a dirty bit and requests a rebind, and
 * executeBindings, once it runs, applies both colours from mIsNight. Dirty bits are swapped out
 * under the instance lock so a setter and a rebind pass running together lose no update.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;
import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

/**
 * Binds an avatar series' title row: the night flag colours the row and its title.
 */
public class ItemJybHadeGroupTitleLayoutBindingImpl extends ItemJybHadeGroupTitleLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time_title, 1);
    }

    /**
     * Root element from slot 0, recoloured along with the title on every pass that finds dirty
     * bits.
     */
    public final View rootLayout;
    /** bit 0: isNight changed, bit 1: full rebind requested. */
    public long mDirtyFlags = -1L;

    public ItemJybHadeGroupTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemJybHadeGroupTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (View) bindings[0];
        // Clears the layout's own tag on the root before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which on its own makes the next pass apply both
            // colours.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction on, since the flags start at -1, until a pass clears them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            // OR so a pending 0x2 survives; 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // notifyPropertyChanged only informs listeners; requestRebind is what schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and zeroed in one locked step so a setter arriving mid-pass sets fresh bits
            // for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Both views are updated together, never one alone; with flags 0x1 (only the night flag
        // changed), 0x1 & 0x3 is nonzero, so both calls run.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(rootLayout, mIsNight);
            // A static helper, unlike the instance call above; it gets the same mIsNight, so the
            // title and the row always follow one flag.
            ChangeSkinUtils.set333ToCCCColorBA(tvTimeTitle, mIsNight);
        }
    }
}
