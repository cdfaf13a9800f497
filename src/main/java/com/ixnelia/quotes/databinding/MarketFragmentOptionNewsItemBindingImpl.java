/*
 * Binds a news list item layout and colors its background and two text views for day or night from
 * the isNight flag. The constructor finds seven views, four by id and three by binding tag. It
 * passes six of them to the superclass, keeps slot 0 as rootLayout and triggers a first bind.
 * setIsNight records the flag, sets dirty bit 0x1 and asks for a rebind. executeBindings consumes
 * the dirty bits and, when bit 0x1 or 0x2 is set, hands the flag to three ChangeSkinUtils calls.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketFragmentOptionNewsItemBindingImpl extends MarketFragmentOptionNewsItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 come from ids. Slots 0 to 2 are the tagged views, and they are the ones
        // styled in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivnews, 3);
        sViewsWithIds.put(R.id.tvNewsFrom, 4);
        sViewsWithIds.put(R.id.viewline, 5);
        sViewsWithIds.put(R.id.tvNewsTime, 6);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;
    public MarketFragmentOptionNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, enough for the highest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MarketFragmentOptionNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.banner.RoundAngleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tags on the three styled views are cleared once they are mapped.
        this.tvNewsDesc.setTag(null);
        this.tvNewsTitle.setTag(null);
        setRootTag(root);
        // Schedules the first styling pass, so the views are colored even if isNight is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything; assigning it also replaces the initial -1.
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
        // Only isNight is accepted; other ids return false without touching the flags.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Asks for a pass later; repeated calls before it run collapse into one.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock lets a concurrent setIsNight schedule its
            // own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = this.mIsNight;
        // Bit 0x1 (isNight set) or 0x2 (invalidateAll) enables styling. With neither bit set, for
        // example on a second call with nothing changed, the views stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvNewsDesc, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvNewsTitle, IsNight);
        }
    }
}
