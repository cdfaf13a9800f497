/*
 * Keeps the views of the main search activity layout in step with one nullable Boolean, isNight,
 * by swapping colours and drawables between night and day resources. The constructor fills a
 * 30-slot array from the inflated root with mapBindings, hands the typed views to the superclass
 * fields and then calls invalidateAll. setIsNight or setVariable stores the value, raises bit 0x1
 * of mDirtyFlags and requests a rebind, while invalidateAll raises bit 0x2. executeBindings later
 * takes and clears those bits under the object lock. When either bit was set, it restyles five
 * views: ivDelete, rlEditBg, rlSearchRoot, tvCancel and viewDivider.
 */
package com.ixnelia.module_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class ActivityMainSearchActicity1BindingImpl extends ActivityMainSearchActicity1Binding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps plain view ids to slots 5 to 29 of the bindings array; slots 0 to 4 hold the five views
     * whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_status_bar_space, 5);
        sViewsWithIds.put(R.id.top_titleview, 6);
        sViewsWithIds.put(R.id.edtext_bg_layout, 7);
        sViewsWithIds.put(R.id.iv_search, 8);
        sViewsWithIds.put(R.id.et_search, 9);
        sViewsWithIds.put(R.id.rl_banner, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.iv_closebanner, 12);
        sViewsWithIds.put(R.id.viewLinebanner, 13);
        sViewsWithIds.put(R.id.sliding_tab, 14);
        sViewsWithIds.put(R.id.voice_jiansuozhong, 15);
        sViewsWithIds.put(R.id.voice_iv_cancel_to_search_notice, 16);
        sViewsWithIds.put(R.id.voice_iv_press__to_search_notice, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
        sViewsWithIds.put(R.id.speechlayou1t, 19);
        sViewsWithIds.put(R.id.speechlayou1t1, 20);
        sViewsWithIds.put(R.id.voice_btn_accent, 21);
        sViewsWithIds.put(R.id.voice, 22);
        sViewsWithIds.put(R.id.keyboard_view, 23);
        sViewsWithIds.put(R.id.keyboard_stock_view, 24);
        sViewsWithIds.put(R.id.keyboard_line1, 25);
        sViewsWithIds.put(R.id.keyboard_symbol_view, 26);
        sViewsWithIds.put(R.id.keyboard_qwerty_view, 27);
        sViewsWithIds.put(R.id.keyboard_line2, 28);
        sViewsWithIds.put(R.id.tradeseekBut, 29);
    }
    /**
     * Pending-change bits: 0x1 means isNight changed and 0x2 means rebind everything. Starting at
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks root and returns 30 slots, one per view index used
     * below.
     */
    public ActivityMainSearchActicity1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ActivityMainSearchActicity1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable local fields, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (com.banner.Banner) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.inputmethodservice.KeyboardView) bindings[27]
            , (android.inputmethodservice.KeyboardView) bindings[24]
            , (android.inputmethodservice.KeyboardView) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.evdevan.comm.view.TopTitleView) bindings[6]
            , (com.velverio.market.view.window.AppAiSeekButtom) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            );
        // Clears the tags that mapBindings read to locate these bound views.
        this.ivDelete.setTag(null);
        this.rlEditBg.setTag(null);
        this.rlSearchRoot.setTag(null);
        this.tvCancel.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so day styling is applied even if isNight is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone already forces every branch in
                // executeBindings.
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

    /**
     * Returns true only for the isNight id, and other ids are ignored. A non-Boolean value throws
     * ClassCastException at the cast.
     */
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

    /**
     * Null is accepted and later unboxed to false. Each call marks the binding dirty and requests
     * a rebind even when the value is unchanged.
     */
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so a setIsNight arriving during this pass raises
        // its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnboxIsNight = false;
        int tvCancelTextColor = 0;
        android.graphics.drawable.Drawable ivDeleteDrawable = null;
        int rlSearchRootBgColor = 0;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2. Resources are
        // therefore resolved with isNight null, which safeUnbox turns into false, giving
        // color_363636 text, the plain delete icon and skin_base_bg.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isNight
                    isNightSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                // record which isNight branch was taken
                if((dirtyFlags & 0x3L) != 0) {
                    if(isNightSafeUnboxIsNight) {
                            dirtyFlags |= 0xa8L;
                    }
                    else {
                            dirtyFlags |= 0x54L;
                    }
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                    tvCancelTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvCancel, R.color.jyb_base_color_ccc);
                }
                else {
                    tvCancelTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvCancel, R.color.color_363636);
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                    ivDeleteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivDelete.getContext(), R.drawable.base_edit_right_delete_dark);
                }
                else {
                    ivDeleteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivDelete.getContext(), R.drawable.base_edit_right_delete);
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                    rlSearchRootBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.rlSearchRoot, R.color.night_base_bg);
                }
                else {
                    rlSearchRootBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.rlSearchRoot, R.color.skin_base_bg);
                }
            }
        }
        // Same mask as above, so views are updated only when the values were just computed;
        // otherwise the zero and null defaults would overwrite the current styling.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDelete, ivDeleteDrawable);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rlEditBg, isNightSafeUnboxIsNight);
            // setBackground takes a Drawable, so the resolved colour int is wrapped in a
            // ColorDrawable first.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlSearchRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(rlSearchRootBgColor));
            this.tvCancel.setTextColor(tvCancelTextColor);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.viewDivider, isNightSafeUnboxIsNight);
        }
    }
}
