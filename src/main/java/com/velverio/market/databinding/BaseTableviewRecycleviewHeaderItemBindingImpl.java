/*
 * Binds a header cell layout to a night-mode flag, swapping the title icon between day and night
 * drawables and recoloring the title text. The constructor clears the tags of the three bound
 * views and calls invalidateAll to schedule a first full pass. setIsNight marks bit 0x1 and
 * requests a rebind, and executeBindings consumes the bits under the object lock.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BaseTableviewRecycleviewHeaderItemBindingImpl extends BaseTableviewRecycleviewHeaderItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map is null because all three views are located by binding tag, and mapBindings sizes
     * the array at 3 for slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public BaseTableviewRecycleviewHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BaseTableviewRecycleviewHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The tags are cleared once mapBindings has used them to place each view in its slot.
        this.icTitleIcon.setTag(null);
        this.llHeaderContainer.setTag(null);
        this.tvHeaderTitle.setTag(null);
        setRootTag(root);
        // This must run after the view fields are set, because the pass it schedules writes to
        // icTitleIcon and tvHeaderTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 outright marks a full refresh and replaces the all-ones initial
                // value during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false, and a non-Boolean value throws ClassCastException at
        // the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x3 mask in executeBindings, so a flag change repaints both
            // views.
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
            // The flags are snapshotted and zeroed in one locked step so that changes made during
            // the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        android.graphics.drawable.Drawable ivIconAndroidDrawableIconIntroduceIsNight = null;
        boolean isNightUnBox = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null flag unboxes to false; for example, before any setIsNight the first pass
                // uses icon_introduce and the day text color.
                isNightUnBox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightUnBox) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // pick the night or day introduce icon
                ivIconAndroidDrawableIconIntroduceIsNight = AppCompatResources.getDrawable(icTitleIcon.getContext(), isNightUnBox ? R.drawable.icon_introduce_night : R.drawable.icon_introduce);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon drawable is null only if the mask test above failed, and the same mask
            // guards this block, so a loaded drawable is always what gets set here.
            ImageViewBindingAdapter.setImageDrawable(this.icTitleIcon, ivIconAndroidDrawableIconIntroduceIsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeaderTitle, isNightUnBox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
