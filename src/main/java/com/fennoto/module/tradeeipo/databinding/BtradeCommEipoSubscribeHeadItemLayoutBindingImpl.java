/*
 * Binds a section header row and sets the color of its title text for day or night mode. The
 * constructor clears the title's tag and schedules a bind with dirty bit 0x2, setIsNight stores a
 * nullable flag and sets bit 0x1, and executeBindings passes tvHeadTitle to a ChangeSkinUtils
 * helper when either bit is set.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

public class BtradeCommEipoSubscribeHeadItemLayoutBindingImpl extends BtradeCommEipoSubscribeHeadItemLayoutBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view in this layout that this class uses is tagged for binding and
        // none needs lookup by id.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    public BtradeCommEipoSubscribeHeadItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root frame at 0 and the title at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BtradeCommEipoSubscribeHeadItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags leaves them free for other use; the bind itself needs only the fields.
        this.rootLayout.setTag(null);
        this.tvHeadTitle.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which forces a full restyle on the next bind.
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
        if (BindingPropertyIds.isNight == variableId) {
            // Only isNight is recognised; a value that is not a Boolean throws ClassCastException.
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
            // Taking and clearing the bits in one locked step means a change made during the bind
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        long isNightDirtyFlags = dirtyFlags & 0x3L;
        // A null flag unboxes to false, so the title is drawn in day colors until a value is set.
        boolean isNight = isNightDirtyFlags != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(IsNight) : false;
        if (isNightDirtyFlags != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvHeadTitle, isNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
