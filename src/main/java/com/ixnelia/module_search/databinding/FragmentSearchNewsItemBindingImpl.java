/*
 * Binds one news list item layout to a nullable Boolean night flag, switching backgrounds and text
 * colours between day and night. Every view, the root at slot 0 included, is handed to the
 * superclass, so no view fields are declared in this class; the constructor clears the eight bound
 * views' tags and forces a full bind. Setting the flag sets a dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under the lock, then applies two colour backgrounds,
 * one drawable background and five ChangeSkinUtils helpers.
 */
package com.ixnelia.module_search.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class FragmentSearchNewsItemBindingImpl extends FragmentSearchNewsItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 8 to 10 are looked up by id; slots 0 to 7 are the eight views with bound expressions,
     * whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_news_title, 8);
        sViewsWithIds.put(R.id.stock_name_number_zdf, 9);
        sViewsWithIds.put(R.id.new_little_title, 10);
    }

    // dirty flags of the bound expressions
    public long mDirtyFlags = -1;

    public FragmentSearchNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots because the highest index used is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentSearchNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Each cast must match the superclass
        // constructor's parameter order; slot 0 is the root, passed in like the other views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.newsLittleTitle.setTag(null);
        this.stockBackground.setTag(null);
        this.cardContainer.setTag(null);
        this.tvStockName.setTag(null);
        this.tvTime.setTag(null);
        this.tvSource.setTag(null);
        this.tvNumber.setTag(null);
        this.divider.setTag(null);
        // setRootTag tags the root so the binding can be found from it; the full bind that follows
        // uses day resources while the flag is still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, replacing the initial -1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is accepted; other ids return false, and a value that is not a
        // Boolean makes the cast throw ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Overrides a setter declared by the superclass, so code holding the base type can set the
     * flag without going through setVariable.
     */
    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // 0x1 marks the flag as changed; OR keeps a pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change made during binding is picked up by
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        android.graphics.drawable.Drawable isNightStockBackgroundAndroidDrawableHomeInfoFlowStockBgDarkStockBackgroundAndroidDrawableHomeInfoFlowStockBgLight = null;
        boolean isNightSafeUnbox0 = false;
        int isNightNewsLittleTitleColorCcColorChatRoomRightClearDivider = 0;
        int isNightDividerColorD0d0d0ColorGreyD0d0d0 = 0;

        // Either the night-changed or the invalidate-all bit restyles all eight views; otherwise
        // nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isNight
                    isNightSafeUnbox0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isNightSafeUnbox0) {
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


                    // read isNight ? @drawable/home_info_flow_stock_bg_night : @drawable/home_info_flow_stock_bg_day
                    isNightStockBackgroundAndroidDrawableHomeInfoFlowStockBgDarkStockBackgroundAndroidDrawableHomeInfoFlowStockBgLight = isNightSafeUnbox0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(stockBackground.getContext(), R.drawable.home_info_flow_stock_bg_night) : androidx.appcompat.content.res.AppCompatResources.getDrawable(stockBackground.getContext(), R.drawable.home_info_flow_stock_bg_day);
                    // read isNight ? @color/night_base_item_divide_color : @color/base_item_divide_color
                    isNightNewsLittleTitleColorCcColorChatRoomRightClearDivider = isNightSafeUnbox0 ? getColorFromResource(newsLittleTitle, R.color.night_base_item_divide_color) : getColorFromResource(newsLittleTitle, R.color.base_item_divide_color);
                    // read isNight ? @color/jyb_base_color_45484E : @color/jyb_base_color_D0D0D0
                    isNightDividerColorD0d0d0ColorGreyD0d0d0 = isNightSafeUnbox0 ? getColorFromResource(divider, R.color.jyb_base_color_45484E) : getColorFromResource(divider, R.color.jyb_base_color_D0D0D0);


                // convertColorToDrawable wraps the resolved colour in a drawable so it can serve
                // as a background. safeUnbox makes null false; true gives the small title
                // night_base_item_divide_color and the divider jyb_base_color_45484E, while false
                // or null gives base_item_divide_color and jyb_base_color_D0D0D0.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.newsLittleTitle, androidx.databinding.adapters.Converters.convertColorToDrawable(isNightNewsLittleTitleColorCcColorChatRoomRightClearDivider));
                // true selects home_info_flow_stock_bg_night, false or null
                // home_info_flow_stock_bg_day.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.stockBackground, isNightStockBackgroundAndroidDrawableHomeInfoFlowStockBgDarkStockBackgroundAndroidDrawableHomeInfoFlowStockBgLight);
                ChangeSkinUtils.setBaseBackgroundCl(cardContainer, isNightSafeUnbox0);
                ChangeSkinUtils.setBase666To858B96ColorBA(tvStockName, isNightSafeUnbox0);
                // tvTime and tvSource get the same helper and flag, so they switch together.
                ChangeSkinUtils.setA6A9B6To666B74Color(tvTime, isNightSafeUnbox0);
                ChangeSkinUtils.setA6A9B6To666B74Color(tvSource, isNightSafeUnbox0);
                ChangeSkinUtils.set333ToCCCColorBA(tvNumber, isNightSafeUnbox0);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(isNightDividerColorD0d0d0ColorGreyD0d0d0));
        }
    }
}
