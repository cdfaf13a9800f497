/*
 * Binds one row of the market-change list, where isNight is the only input and chooses the day or
 * night text colours, backgrounds and right-arrow icon. The constructor maps the views and calls
 * invalidateAll, and setIsNight sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits and repaints every coloured view whenever 0x1 or the full-rebind bit 0x2 is set.
 * No click listeners or observable fields are involved.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketChangeItemBindingImpl extends MarketChangeItemBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 9 to 11 of the 12-slot bindings array are filled from these ids; slots 0 to 8 hold the
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_layer, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.pb_progress, 11);
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    /**
     * rootLayout and layerLayout are held only by this subclass, and both get a background in
     * executeBindings.
     */
    public final LinearLayout layerLayout;

    /**
     * mapBindings fills a 12-slot array, indices 0 to 11, from the row's root view.
     */
    public MarketChangeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The 0 is the count of observed local fields, consistent with onFieldChange returning false;
     * the slot in each cast must stay in step with the layout and sViewsWithIds.
     */
    public MarketChangeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[9]
                , (ProgressBar) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (View) bindings[10]
                , (View) bindings[8]);
        // Clears the tags the layout used to locate each bound view.
        this.ivArrow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layerLayout = (LinearLayout) bindings[1];
        this.layerLayout.setTag(null);
        this.tvHoldPercentD.setTag(null);
        this.tvCode.setTag(null);
        this.tvName.setTag(null);
        this.tvHoldPercent.setTag(null);
        this.tvHoldPercentChange.setTag(null);
        this.view.setTag(null);
        // Stores this binding on the row's root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2, which lies inside the 0x3 mask, so a full rebind repaints every coloured view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; only executeBindings resets the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observables are tracked, so no field change ever triggers a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the isNight id is accepted; any other id returns false and leaves the binding
     * unchanged, and a non-Boolean value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before 0x1 is set under the lock, so the next pass reads the new value.
     */
    @Override
    public void setIsNight(Boolean isNight) {
        this.isNight = isNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * Snapshots and zeroes the bits under the lock, so a change during the pass schedules another
     * one. With a snapshot of 0x1 or 0x2 the 0x3 test passes and all nine values are computed and
     * then applied; with a snapshot of 0 no view is touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = this.isNight;
        int tvLabelTextColor = 0;
        int tvHintTextColor = 0;
        Drawable ivArrowDrawable = null;
        int tvNameTextColor = 0;
        int layerLayoutBackgroundColor = 0;
        int viewBackgroundColor = 0;
        int tvValue2TextColor = 0;
        int rootLayoutBackgroundColor = 0;
        int tvValue1TextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null isNight unboxes to false, giving the day resources.
            boolean isNightValue = ViewDataBinding.safeUnbox(isNight);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isNightValue ? 699048L : 349524L;
            }
            tvLabelTextColor = ViewDataBinding.getColorFromResource(tvHoldPercentChange, isNightValue ? R.color.color_666B74 : R.color.jyb_base_color_999);
            tvHintTextColor = ViewDataBinding.getColorFromResource(tvCode, isNightValue ? R.color.color_666B74 : R.color.jyb_base_color_999);
            // The arrow drawable is loaded through AppCompatResources using ivArrow's own context.
            ivArrowDrawable = AppCompatResources.getDrawable(ivArrow.getContext(), isNightValue ? R.drawable.icon_right_arrow_night : R.drawable.icon_right_arrow);
            tvNameTextColor = ViewDataBinding.getColorFromResource(tvName, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            layerLayoutBackgroundColor = ViewDataBinding.getColorFromResource(layerLayout, isNightValue ? R.color.color_night_bg : R.color.jyb_base_white);
            viewBackgroundColor = ViewDataBinding.getColorFromResource(view, isNightValue ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            tvValue2TextColor = ViewDataBinding.getColorFromResource(tvHoldPercent, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            rootLayoutBackgroundColor = ViewDataBinding.getColorFromResource(rootLayout, isNightValue ? R.color.color_night_bg : R.color.jyb_base_white);
            tvValue1TextColor = ViewDataBinding.getColorFromResource(tvHoldPercentD, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }
            // night mode colors changed
            if ((dirtyFlags & 0x3L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.ivArrow, ivArrowDrawable);
                // Each colour int is wrapped in a ColorDrawable by Converters before
                // setBackground.
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutBackgroundColor));
                ViewBindingAdapter.setBackground(this.layerLayout, Converters.convertColorToDrawable(layerLayoutBackgroundColor));
                this.tvHoldPercentD.setTextColor(tvValue1TextColor);
                this.tvCode.setTextColor(tvHintTextColor);
                this.tvName.setTextColor(tvNameTextColor);
                this.tvHoldPercent.setTextColor(tvValue2TextColor);
                this.tvHoldPercentChange.setTextColor(tvLabelTextColor);
                ViewBindingAdapter.setBackground(this.view, Converters.convertColorToDrawable(viewBackgroundColor));
            }
    }

}
