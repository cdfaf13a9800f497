/*
 * Binds the calendar view layout and applies the day or night background to its two container
 * layouts whenever the isNight variable changes. The constructor maps the inflated views into an
 * array, hands the ID'd views to the superclass, keeps the two containers itself, and calls
 * invalidateAll so a first binding pass is queued. setIsNight and invalidateAll set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears those
 * bits, then applies the skin only if bit 0 or bit 1 was set.
 */
package com.fennoto.module.tradecomm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.tradecomm.R;

import unnamed.BindingPropertyIds;

public class TradecommCalendarViewBindingImpl extends TradecommCalendarViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 0 and 1 are not in this table
        // and are located through the layout instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnpre, 2);
        sViewsWithIds.put(R.id.tvmonth, 3);
        sViewsWithIds.put(R.id.btngo, 4);
        sViewsWithIds.put(R.id.calendar_week_header, 5);
        sViewsWithIds.put(R.id.calendar_grid, 6);
    }

    // views
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;

    public TradecommCalendarViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, indices 0 to 6, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TradecommCalendarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[2]
            , (GridView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        // Clears the tag each container carried once it has been captured into its field.
        this.linearLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which has no variable behind it. It still satisfies the 0x3
                // mask in executeBindings and forces the skin to be reapplied.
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
        // Any other variable ID returns false, telling the caller the variable does not belong to
        // this layout.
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
            // Copies and resets the flags inside one lock, so a change arriving during the pass
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean IsNight = mIsNight;
        // 0x3 covers an isNight change (0x1) and full invalidation (0x2). With neither set, the
        // pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(this.linearLayout, IsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.relativeLayout, IsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
