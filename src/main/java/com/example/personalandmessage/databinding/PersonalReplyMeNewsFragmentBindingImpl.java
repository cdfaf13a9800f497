/*
 * Binds the reply list fragment's layout. The constructor maps the inflated tree into four slots,
 * hands slots 1 to 3 to the base class, keeps slot 0 as the root frame and then marks everything
 * dirty. setIsNight stores the flag, sets a dirty bit and requests a rebind. executeBindings later
 * reads and clears the bits under the lock and, when either bit is set, passes the root frame and
 * the night flag to ChangeSkinUtils.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;
import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

/**
 * Binds layout/personal_reply_me_news_fragment: slot 0 the root, 1 the refresh layout, 2 the list,
 * 3 the blank view; the night flag sets the root's background (as the activity's Impl does).
 */
public class PersonalReplyMeNewsFragmentBindingImpl extends PersonalReplyMeNewsFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these numbers must match the casts in the second constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reply_me_refresh, 1);
        sViewsWithIds.put(R.id.reply_me_list, 2);
        sViewsWithIds.put(R.id.reply_me_blank, 3);
    }
    public final android.widget.FrameLayout mboundView0;
    /**
     * Bit 0x1 marks a changed night flag and bit 0x2 a full invalidation; invalidateAll replaces
     * this all-ones start value before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PersonalReplyMeNewsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PersonalReplyMeNewsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidation bit alone, so right after construction the flags read 0x2
            // and the first executeBindings applies the background with mIsNight still false.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            // Example: once a pass has cleared the flags to 0, this makes them 0x1, and 0x1 & 0x3
            // is nonzero, so the next pass applies the new flag.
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
        // Reading and clearing under one lock means a setIsNight that arrives after this point
        // leaves its bit set for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, mIsNight);
        }
    }
}
