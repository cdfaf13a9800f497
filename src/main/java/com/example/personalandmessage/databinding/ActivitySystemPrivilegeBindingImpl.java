/*
 * Maps the system permissions page's views by id into the base binding's fields and recolours the
 * page from the night flag. setIsNight sets dirty bit 0 and asks for a rebind. executeBindings
 * later takes and clears the dirty bits under a lock and, if any bit was set, paints the root
 * background and the text of l for day or night.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.view.TopTitleView;

import unnamed.BindingPropertyIds;

/**
 * Binds the system permissions page: the night flag colours the page and its rows' texts.
 */
public class ActivitySystemPrivilegeBindingImpl extends ActivitySystemPrivilegeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets its slot in the array that mapBindings fills. Slot 0 is the root, which is
        // why eight slots are asked for below.
        sViewsWithIds.put(R.id.top_titleview, 1);
        sViewsWithIds.put(R.id.privilege_audio, 2);
        sViewsWithIds.put(R.id.privilege_calendar, 3);
        sViewsWithIds.put(R.id.privilege_notification, 4);
        sViewsWithIds.put(R.id.privilege_storage, 5);
        sViewsWithIds.put(R.id.privilege_camera, 6);
        sViewsWithIds.put(R.id.privilege_settings, 7);
    }

    public final View rootLayout;
    /** bit 0: isNight changed, bit 1: full rebind requested. */
    public long mDirtyFlags = -1L;

    public ActivitySystemPrivilegeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivitySystemPrivilegeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 6 become a to e, slot 1 becomes the title bar f, and slot 7 becomes l,
        // following the id map above.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], (TopTitleView) bindings[1], (TextView) bindings[7]);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the colours are applied once even if setIsNight is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 alone and clears any pending bit 0; that loses nothing, because
            // executeBindings treats both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags inside the lock, so a setIsNight that arrives during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits. After invalidateAll the flags are 0x2, and after setIsNight bit 0
        // is set; either way the colours are applied.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag paints the day colours.
            boolean night = ViewDataBinding.safeUnbox(mIsNight);
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(rootLayout, night);
            // Of the page's views only l is recoloured here; a to f keep the layout's colours.
            ChangeSkinUtils.set333ToCCCColorBA(l, night);
        }
    }
}
