/*
 * Binds one row of the gather list and recolours it for day or night. setIsNight stores the flag,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2 for a full pass.
 * executeBindings takes and clears the bits under the lock. When either bit is set, it sets the
 * text colours of the stock name and code and the backgrounds of the root, content layout and
 * divider. The row registers no click handling and watches no observable fields.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class ArkGatherItemBindingImpl extends ArkGatherItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 11 are found by id and must match the casts in the three-argument
        // constructor, for example tv_price goes to slot 6 and is the second view passed to the
        // superclass.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_zdf, 7);
        sViewsWithIds.put(R.id.tv_title_4, 8);
        sViewsWithIds.put(R.id.tv_title_5, 9);
        sViewsWithIds.put(R.id.tv_title_6, 10);
        sViewsWithIds.put(R.id.tv_title_7, 11);
    }
    // 0x1: isNight changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.view.View divider;

    public ArkGatherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, so the highest mapped slot, 11, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ArkGatherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.ark.view.ARKScrollView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Slots 0, 1 and 4 are kept here; slots 2 and 3 are the stock name and code views held by
        // the superclass, whose markers are cleared below.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.tvStockCode.setTag(null);
        this.tvStockName.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass styles the whole row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because a 0x2 pass does exactly what
                // a 0x1 pass does.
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
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // Null is allowed and counts as day mode at bind time.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int convertColorToDrawableRootLayout = 0;
        int colorFromResourceTvStockName = 0;
        int convertColorToDrawableDivider = 0;
        int colorFromResourceTvStockCode = 0;
        boolean safeUnboxIsNight = false;

        // Mask 0x3 covers both bits, so every pending pass restyles the row; the two bits lead to
        // the same work.
        if ((dirtyFlags & 0x3L) != 0) {
            // read isNight.safeUnbox()
            safeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsNight) {
                        dirtyFlags |= 0x2a8L;
                }
                else {
                        dirtyFlags |= 0x154L;
                }
            }

                // read (isNight)?(@color/color_night_bg):(@color/jyb_base_white)
                convertColorToDrawableRootLayout = androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout, safeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
                // read (isNight)?(@color/jyb_base_color_ccc):(@color/jyb_base_color_333)
                colorFromResourceTvStockName = androidx.databinding.ViewDataBinding.getColorFromResource(tvStockName, safeUnboxIsNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
                // read (isNight)?(@color/night_base_item_divide_color):(@color/color_progressbar_bg)
                convertColorToDrawableDivider = androidx.databinding.ViewDataBinding.getColorFromResource(divider, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
                // read (isNight)?(@color/color_666B74):(@color/jyb_base_color_999)
                colorFromResourceTvStockCode = androidx.databinding.ViewDataBinding.getColorFromResource(tvStockCode, safeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_999);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvStockCode.setTextColor(colorFromResourceTvStockCode);
            this.tvStockName.setTextColor(colorFromResourceTvStockName);
            // The content layout is styled from the raw flag through ChangeSkinUtils rather than
            // from a resolved colour.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.contentLayout, safeUnboxIsNight);
            ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(convertColorToDrawableDivider));
            // The root's colour int is wrapped as a ColorDrawable before it is set as the
            // background.
            ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(convertColorToDrawableRootLayout));
        }
    }
}
