/*
 * Switches the pie chart and list layout between day and night icons and colors from one nullable
 * flag. The constructor maps 16 slots and keeps the root RelativeLayout in mboundView0, since no
 * superclass argument takes slot 0. It then clears the binding tags and queues a full bind. When
 * 0x1 or 0x2 is set, executeBindings loads three drawables chosen by the flag and applies them,
 * along with ChangeSkinUtils colors, to the icons, text views and backgrounds. The pie chart and
 * recycler view are mapped but never styled here.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BasePiechartWithListLayoutBindingImpl extends BasePiechartWithListLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 11 to 15 hold views reached only through their ids; slots 0 to 10 are found by
        // binding tags.
        sViewsWithIds.put(R.id.cs_top, 11);
        sViewsWithIds.put(R.id.cl, 12);
        sViewsWithIds.put(R.id.pie_chat, 13);
        sViewsWithIds.put(R.id.rl_recycler_view_container, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public BasePiechartWithListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers the indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public BasePiechartWithListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.github.mikephil.charting.charts.PieChart) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.tipIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.lookDetailsView.setTag(null);
        // Slot 0 is not among the superclass arguments, so the root is held here; executeBindings
        // gives it the base background.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pieAndListLayout.setTag(null);
        this.headerTitle.setTag(null);
        this.updateTimeText.setTag(null);
        this.selectTime2Text.setTag(null);
        this.selectTimeText.setTag(null);
        this.twoTypeText.setTag(null);
        this.lookDetailsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned outright: 0x2 passes the 0x3 test, so the first pass styles every view
                // whether or not setIsNight was ever called.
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
        if (BindingPropertyIds.isNight == variableId) {
            // Unknown ids give false; a value that is not a Boolean fails at the cast.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized(this) {
            // Set under the lock that executeBindings also uses when it reads and clears the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Schedules a pass instead of binding now, so repeated calls before it runs merge into
        // one.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnboxIsNight = false;
        // The three drawables start null and stay null when the mask test fails, but they are
        // applied only inside the same test, so a null from here never reaches a view.
        android.graphics.drawable.Drawable androidxAppcompatContentResResDrawableIsNightDarkArkArrowDownTrueArkArrowDown = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResDrawableIsNightDarkIconTsTrueIconTs = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResDrawableIsNightDarkStockTrackShareTrueStockTrackShare = null;

        // Example: after setIsNight(true) the flags are 0x1, and 0x1 & 0x3 = 1, so the night
        // drawables are loaded; a null flag unboxes to false and picks the day ones.
        if ((dirtyFlags & 0x3L) != 0) {
                // read safeUnbox(isNight)
                isNightSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            // Always true here; the bits 0x4 to 0x80 it adds stay in the local copy, and nothing
            // reads them afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read isNight == true ? @drawable/ark_arrow_down_night : @drawable/ark_arrow_down
                androidxAppcompatContentResResDrawableIsNightDarkArkArrowDownTrueArkArrowDown = androidx.appcompat.content.res.AppCompatResources.getDrawable(selectTimeText.getContext(), isNightSafeUnboxIsNight ? R.drawable.ark_arrow_down_night : R.drawable.ark_arrow_down);
                // read isNight == true ? @drawable/icon_ts_night : @drawable/icon_ts
                androidxAppcompatContentResResDrawableIsNightDarkIconTsTrueIconTs = androidx.appcompat.content.res.AppCompatResources.getDrawable(tipIcon.getContext(), isNightSafeUnboxIsNight ? R.drawable.icon_ts_night : R.drawable.icon_ts);
                // read isNight == true ? @drawable/ic_stock_track_share_night : @drawable/ic_stock_track_share
                androidxAppcompatContentResResDrawableIsNightDarkStockTrackShareTrueStockTrackShare = androidx.appcompat.content.res.AppCompatResources.getDrawable(shareIcon.getContext(), isNightSafeUnboxIsNight ? R.drawable.ic_stock_track_share_night : R.drawable.ic_stock_track_share);
        }
        // Applies what was just computed. Each drawable was resolved through the context of the
        // view that shows it.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tipIcon, androidxAppcompatContentResResDrawableIsNightDarkIconTsTrueIconTs);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.shareIcon, androidxAppcompatContentResResDrawableIsNightDarkStockTrackShareTrueStockTrackShare);
            ChangeSkinUtils.setRightArrowBA(this.lookDetailsView, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.pieAndListLayout, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setBase333ToC(this.headerTitle, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setBase666(this.updateTimeText, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.selectTime2Text, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.selectTimeText, isNightSafeUnboxIsNight);
            // The arrow goes on the end side of selectTimeText only; selectTime2Text gets the same
            // text color but no arrow.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.selectTimeText, androidxAppcompatContentResResDrawableIsNightDarkArkArrowDownTrueArkArrowDown);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.twoTypeText, isNightSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.lookDetailsText, isNightSafeUnboxIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // 0x1L: isNight changed, 0x2L: rebind all; 0x4L-0x80L record which isNight branch was taken
}
