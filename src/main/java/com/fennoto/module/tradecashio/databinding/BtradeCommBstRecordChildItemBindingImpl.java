/*
 * Applies a day or night scheme to a layout's views. One divider gets a background color resolved
 * for the flag, and three text views are handed the flag itself. Two more views, an image and a
 * text view, are located by id and left alone. setIsNight stores the nullable flag, marks bit 0x1
 * and requests a rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears those
 * bits under the lock and does nothing unless one of them was set, reading null as false.
 */
package com.fennoto.module.tradecashio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

import unnamed.BindingPropertyIds;

public class BtradeCommBstRecordChildItemBindingImpl extends BtradeCommBstRecordChildItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 and 6 are found by id. Slots 0 to 4 are the views this class clears tags on and
        // styles.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_transfer_icon, 5);
        sViewsWithIds.put(R.id.tv_transfer_status, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View divider;

    public BtradeCommBstRecordChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BtradeCommBstRecordChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched. A cast that doesn't match the layout's view in that
        // slot throws at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The divider sits in slot 4, between the text views and the id-mapped views.
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        // Text views held by the base class also have their mapping tags cleared.
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        // Bit 0x2 alone forces the first pass, so the views get day styling before any flag
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single invalidate bit.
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
        // Only isNight is recognized. Other ids give false and leave state unchanged.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // Stored before bit 0x1 is marked so the scheduled pass reads it. Repeated calls before
        // that pass bind once, with the latest value.
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger work here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a flag change made mid-pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        // This false default covers a null isNight, selecting the day divider color.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight_1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsNightViewAndroidColorTradecommDivelin1pxNightViewAndroidColorTradecommDivelin1pxDay = 0;

        // For example, setIsNight(true) leaves the flags at 0x1, and 0x1 & 0x3 = 1, so the night
        // color is resolved.
        if ((dirtyFlags & 0x3L) != 0) {


                if (isNight != null) {
                    // read isNight.booleanValue()
                    androidxDatabindingViewDataBindingSafeUnboxIsNight_1 = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Night adds 0x8 and day adds 0x4, to the local copy only.
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight_1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight) ? @color/tradecomm_divelin_1px_night : @color/tradecomm_divelin_1px_day
                androidxDatabindingViewDataBindingSafeUnboxIsNightViewAndroidColorTradecommDivelin1pxNightViewAndroidColorTradecommDivelin1pxDay = androidxDatabindingViewDataBindingSafeUnboxIsNight_1 ? getColorFromResource(this.divider, R.color.tradecomm_divelin_1px_night) : getColorFromResource(this.divider, R.color.tradecomm_divelin_1px_day);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The divider color was resolved through the divider's own resources.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsNightViewAndroidColorTradecommDivelin1pxNightViewAndroidColorTradecommDivelin1pxDay));
            // firstTextView goes through a different ChangeSkinUtils method than the other two
            // text views. Each is given the unboxed flag.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.firstTextView, androidxDatabindingViewDataBindingSafeUnboxIsNight_1);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.secondTextView, androidxDatabindingViewDataBindingSafeUnboxIsNight_1);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.thirdTextView, androidxDatabindingViewDataBindingSafeUnboxIsNight_1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): invalidateAll
        higher flags: branch taken on safeUnbox(isNight)
      flag mapping end*/
}
