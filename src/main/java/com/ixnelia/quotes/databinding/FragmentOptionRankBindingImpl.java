/*
 * Applies day or night styling to an option ranking layout through Android data binding. The only
 * variable, isNight, is stored by setIsNight, which sets dirty bit 0x1 and asks for a rebind,
 * while invalidateAll sets bit 0x2 to force a full pass. executeBindings takes and clears the
 * dirty flags under the lock. When either bit is set, it picks a background color and a down-arrow
 * drawable for timeSelectView and recolors the root, the time selector and two labels. No
 * observable fields are tracked, so onFieldChange returns false.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.view.RoundedTextView;
import com.velverio.market.view.tableview.BaseTableRecycleView;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class FragmentOptionRankBindingImpl extends FragmentOptionRankBinding  {

    /**
     * There are no included layouts, so mapBindings only has to place plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry only an id get the slots after the tagged views: slot 0 is the root and
        // slots 1 to 3 are the views the binding restyles.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rltime, 4);
        sViewsWithIds.put(R.id.baseTabRecycleView, 5);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the flags to the full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public FragmentOptionRankBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 6-slot array, using the tags for
        // slots 0 to 3 and sViewsWithIds for slots 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentOptionRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are observed, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (BaseTableRecycleView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RoundedTextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags drops the markers the layout used for locating bound views, now that
        // the views are held in fields.
        this.mboundView0.setTag(null);
        this.timeSelectView.setTag(null);
        this.dateText.setTag(null);
        this.tvLabel2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests mask 0x3, so either this bit
                // or the isNight bit triggers a restyle.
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
        // Only isNight belongs to this layout; any other id returns false so the caller knows the
        // variable was not taken.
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
            // OR keeps any pending full-refresh bit rather than replacing it.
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
            // Taking and zeroing the flags in one locked step means a setIsNight call during this
            // pass sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        int backgroundColor = 0;
        Drawable arrowDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= IsNight ? 0x28L : 0x14L;
            }
            // For example, isNight true gives color_1d2331 and the night arrow icon; false gives
            // color_F9F9F9 and the day icon.
            backgroundColor = getColorFromResource(timeSelectView, IsNight ? R.color.color_1d2331 : R.color.color_F9F9F9);
            arrowDrawable = AppCompatResources.getDrawable(timeSelectView.getContext(), IsNight ? R.drawable.jyb_arrow_down_icon_night : R.drawable.jyb_arrow_down_icon_day);
        }
        // Same mask as the block above, so the color and drawable are applied only after they were
        // computed, never as their 0 or null defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, IsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.timeSelectView, IsNight);
            TextViewBindingAdapter.setDrawableEnd(this.timeSelectView, arrowDrawable);
            this.timeSelectView.setBackgroundColor(backgroundColor);
            ChangeSkinUtils.setBaseA6A9B6(this.dateText, IsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.tvLabel2, IsNight);
        }
    }
}
