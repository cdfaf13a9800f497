/*
 * Binds a CCASS delivery list row to a night-mode flag and recolors the row background, a
 * separator view and three text views. setIsNight and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings reads and clears those bits under a lock, resolves a day or
 * night color for each view, and applies them only if bit 0x1 or 0x2 was set.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class MarginCcassDeliveryItemBindingImpl extends MarginCcassDeliveryItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only slot 5 is found by id. Slots 0 to 4 are tagged views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.tv_phl, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * This view receives only a background color chosen from the day or night pair.
     */
    public final android.view.View mboundView4;

    public MarginCcassDeliveryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 6 covers slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MarginCcassDeliveryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPmc.setTag(null);
        this.tvPmcnr.setTag(null);
        this.tvPt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so the first pass resolves the day colors, because safeUnbox
                // reads an unset isNight as false.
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
        // Only isNight is accepted; other ids return false and leave the flags alone.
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
            // The lock keeps this OR from racing the read-and-clear in executeBindings, so a
            // change made mid-pass gets its own pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and zeroes them in one locked step, so later setters start a fresh
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvPmcnrTextColor = 0;
        java.lang.Boolean isNight = mIsNight;
        boolean isNightJavaLangBooleanFalse = false;
        int tvPmcTextColor = 0;
        int mboundView0BackgroundColor = 0;
        int tvPtTextColor = 0;
        int mboundView4BackgroundColor = 0;

        // The mask 0x3 passes when isNight changed (0x1) or on full invalidation (0x2). For
        // example, flags of 0x1 resolve and apply all five colors.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isNight
                    isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= isNightJavaLangBooleanFalse ? 0xaa8L : 0x554L;
                }

                    // The three text views share one pair: the ccc color at night and the 333
                    // color by day.
                    tvPtTextColor = getColorFromResource(tvPt, isNightJavaLangBooleanFalse ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
                    // The row background and separator use separate pairs. The night colors come
                    // from the night background and night divider resources.
                    mboundView0BackgroundColor = getColorFromResource(mboundView0, isNightJavaLangBooleanFalse ? R.color.color_night_bg : R.color.jyb_base_white);
                    tvPmcTextColor = getColorFromResource(tvPmc, isNightJavaLangBooleanFalse ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
                    mboundView4BackgroundColor = getColorFromResource(mboundView4, isNightJavaLangBooleanFalse ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
                    tvPmcnrTextColor = getColorFromResource(tvPmcnr, isNightJavaLangBooleanFalse ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each color int is wrapped as a drawable, because setBackground takes a drawable, not
            // a color.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(mboundView4BackgroundColor));
            this.tvPmc.setTextColor(tvPmcTextColor);
            this.tvPmcnr.setTextColor(tvPmcnrTextColor);
            this.tvPt.setTextColor(tvPtTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
