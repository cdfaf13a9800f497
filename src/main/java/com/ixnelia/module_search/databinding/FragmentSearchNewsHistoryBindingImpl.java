/*
 * Binds a search screen holding a history list and a hot-news block to one nullable Boolean night
 * flag. The constructor fills a 17-slot view array, passes fourteen views to the superclass, keeps
 * the root, the refresh icon and the right arrow in this class, clears the tags of the nine bound
 * views and forces a full bind. Setting the flag, directly or through setVariable, sets a dirty
 * bit and requests a rebind. executeBindings copies and clears the bits under the lock and, when
 * the night or invalidate-all bit is set, restyles all nine views: some with resources chosen
 * here, others through ChangeSkinUtils helpers that receive the flag.
 */
package com.ixnelia.module_search.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class FragmentSearchNewsHistoryBindingImpl extends FragmentSearchNewsHistoryBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 9 to 16 are views looked up by id; slots 0 to 8 are the nine views with bound
     * expressions, whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_layout, 9);
        sViewsWithIds.put(R.id.scrollview, 10);
        sViewsWithIds.put(R.id.recycleview, 11);
        sViewsWithIds.put(R.id.ll_hotnews_parent, 12);
        sViewsWithIds.put(R.id.clhotnews, 13);
        sViewsWithIds.put(R.id.ll_header, 14);
        sViewsWithIds.put(R.id.recyclerview_hot_news, 15);
        sViewsWithIds.put(R.id.rltextlayer, 16);
    }
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView refreshIcon;
    public final android.widget.ImageView rightArrow;

    // dirty flags of the bound expressions
    public long mDirtyFlags = -1;

    public FragmentSearchNewsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots because the highest index used is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentSearchNewsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The casts must follow the superclass
        // constructor's parameter order; a wrong index hands the wrong view to a field or fails
        // the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        // The root, refresh icon and right arrow are held in this class rather than the
        // superclass, and each is restyled in executeBindings.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshIcon = (android.widget.ImageView) bindings[5];
        this.refreshIcon.setTag(null);
        this.rightArrow = (android.widget.ImageView) bindings[8];
        this.rightArrow.setTag(null);
        this.tvHotNewsTitle.setTag(null);
        this.tvHistoryItem.setTag(null);
        this.tvHotTag.setTag(null);
        this.tvDelete.setTag(null);
        this.tvMore.setTag(null);
        this.divider.setTag(null);
        // setRootTag tags the root so the binding can be found from the root view; the full bind
        // that follows applies day resources while the flag is still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; assignment replaces the initial -1 so only this
                // bit remains.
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
        // Only the isNight id is accepted; other ids return false. A value that is not a Boolean
        // makes the cast throw ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // 0x1 marks the night flag as changed; OR keeps a pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding are told first, then a rebind is scheduled instead of run
        // inline.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits inside the lock lets a setter that runs during this pass
        // queue another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnbox0 = false;
        int isNightViewColorA6A9B66666B74ColorA6A9B6ColorA6A9B6 = 0;
        int isNightViewColorCCCColor333ColorWhiteColorBasePageDarkLine = 0;
        android.graphics.drawable.Drawable isNightDividerAndroidDrawableBaseGradientFfe6e1ToAlpha0DividerAndroidDrawableBaseGradientFfe6e1ToAlpha0 = null;
        android.graphics.drawable.Drawable isNightRefreshIconAndroidDrawableSearchRefreshIconNightRefreshIconAndroidDrawableSearchRefreshIcon = null;
        android.graphics.drawable.Drawable isNightTvHistoryItemAndroidDrawableSearchDeteleNightTvHistoryItemAndroidDrawableSearchDetele = null;

        // Either the night-changed bit or the invalidate-all bit reapplies every themed view; with
        // neither set the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isNight
                    isNightSafeUnbox0 = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isNightSafeUnbox0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                    isNightViewColorA6A9B66666B74ColorA6A9B6ColorA6A9B6 = isNightSafeUnbox0 ? getColorFromResource(tvHistoryItem, R.color.color_666B74) : getColorFromResource(tvHistoryItem, R.color.color_A6A9B6);
                    // read isNight ? @drawable/base_gradient_2f1c18_to_alpha_0 : @drawable/base_gradient_ffe6e1_to_alpha_0
                    isNightDividerAndroidDrawableBaseGradientFfe6e1ToAlpha0DividerAndroidDrawableBaseGradientFfe6e1ToAlpha0 = isNightSafeUnbox0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(divider.getContext(), R.drawable.base_gradient_2f1c18_to_alpha_0) : androidx.appcompat.content.res.AppCompatResources.getDrawable(divider.getContext(), R.drawable.base_gradient_ffe6e1_to_alpha_0);
                    // read isNight ? @color/jyb_base_color_ccc : @color/jyb_base_color_333
                    isNightViewColorCCCColor333ColorWhiteColorBasePageDarkLine = isNightSafeUnbox0 ? getColorFromResource(tvDelete, R.color.jyb_base_color_ccc) : getColorFromResource(tvDelete, R.color.jyb_base_color_333);
                    // read isNight ? @drawable/search_refresh_icon_night : @drawable/search_refresh_icon
                    isNightRefreshIconAndroidDrawableSearchRefreshIconNightRefreshIconAndroidDrawableSearchRefreshIcon = isNightSafeUnbox0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(refreshIcon.getContext(), R.drawable.search_refresh_icon_night) : androidx.appcompat.content.res.AppCompatResources.getDrawable(refreshIcon.getContext(), R.drawable.search_refresh_icon);
                    // read isNight ? @drawable/search_detele_night : @drawable/search_detele
                    isNightTvHistoryItemAndroidDrawableSearchDeteleNightTvHistoryItemAndroidDrawableSearchDetele = isNightSafeUnbox0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvHistoryItem.getContext(), R.drawable.search_detele_night) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvHistoryItem.getContext(), R.drawable.search_detele);


                // safeUnbox makes a null flag false, so it gets day resources. With isNight true,
                // tvHistoryItem gets color_666B74 and search_detele_night, tvDelete gets
                // jyb_base_color_ccc, the divider base_gradient_2f1c18_to_alpha_0 and the refresh
                // icon search_refresh_icon_night; false or null gives color_A6A9B6, search_detele,
                // jyb_base_color_333, base_gradient_ffe6e1_to_alpha_0 and search_refresh_icon.
                ChangeSkinUtils.setBaseBackgroundCl(rootLayout, isNightSafeUnbox0);
                // The refresh icon is applied as the image view's background, not as its image
                // source.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.refreshIcon, isNightRefreshIconAndroidDrawableSearchRefreshIconNightRefreshIconAndroidDrawableSearchRefreshIcon);
                // The ChangeSkinUtils calls receive the raw flag and pick their own resources, so
                // the day and night values for these views cannot be seen in this class.
                ChangeSkinUtils.setRightArrowBA(rightArrow, isNightSafeUnbox0);
                ChangeSkinUtils.set333ToCCCColorBA(tvHotNewsTitle, isNightSafeUnbox0);
                // The delete icon goes in as tvHistoryItem's left compound drawable; the next line
                // sets that view's text colour from the same flag.
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(tvHistoryItem, isNightTvHistoryItemAndroidDrawableSearchDeteleNightTvHistoryItemAndroidDrawableSearchDetele);
                tvHistoryItem.setTextColor(isNightViewColorA6A9B66666B74ColorA6A9B6ColorA6A9B6);
                ChangeSkinUtils.setA6A9B6To666B74Color(tvHotTag, isNightSafeUnbox0);
                // This colour was read through tvDelete above, so it is set on the same view it
                // was resolved for.
                tvDelete.setTextColor(isNightViewColorCCCColor333ColorWhiteColorBasePageDarkLine);
                ChangeSkinUtils.setBaseA6A9B6(tvMore, isNightSafeUnbox0);
                // The divider background is a gradient drawable, not a flat colour.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, isNightDividerAndroidDrawableBaseGradientFfe6e1ToAlpha0DividerAndroidDrawableBaseGradientFfe6e1ToAlpha0);
        }
    }
}
