/*
 * Binds the industry research screen's layout to a single night flag and restyles its header,
 * search box and three report sections when that flag changes. setIsNight stores the value, sets
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits. If either bit is set, it resolves day or night drawables and passes the flag to
 * ChangeSkinUtils helpers for the root, the titles, subtitles and more links, and the search text.
 * No listeners or other variables are bound here.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class IndustryResearchActivityBindingImpl extends IndustryResearchActivityBinding {

    /**
     * No included layouts. Views without bindings are mapped by id to slots 13 to 19, so
     * mapBindings fills a 20-slot array whose slots 0 to 12 hold the bound views.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status_bar, 13);
        sViewsWithIds.put(R.id.iv_search, 14);
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(R.id.ll_background_parent, 16);
        sViewsWithIds.put(R.id.recyclerView_newest_report, 17);
        sViewsWithIds.put(R.id.recyclerView_depth_report, 18);
        sViewsWithIds.put(R.id.recyclerView_brief_report, 19);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    /**
     * Collects the views under root into a 20-slot array, then delegates to the array constructor.
     */
    public IndustryResearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public IndustryResearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views by slot position, so these indices have to stay aligned
        // with sViewsWithIds and the bound views.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        this.backButton.setTag(null);
        this.searchLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.briefTitleText.setTag(null);
        this.depthTitleText.setTag(null);
        this.briefMoreText.setTag(null);
        this.depthMoreText.setTag(null);
        this.newestMoreText.setTag(null);
        this.newestTitleText.setTag(null);
        this.newestSubtitleText.setTag(null);
        this.depthSubtitleText.setTag(null);
        this.briefSubtitleText.setTag(null);
        this.searchText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2, which applies the day or night styling from the
        // current flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2 alone. Because the styling test uses mask
                // 0x3, this still forces a full restyle from mIsNight.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true until executeBindings zeroes mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only isNight is accepted. A non-Boolean value throws ClassCastException at the cast, and
        // any other id returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        // Bit 0x1 lies inside the 0x3 mask, so each call restyles every bound view on the next
        // pass, even when the value is unchanged.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a setIsNight made during this pass
        // pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This stays false unless the mask test passes. The applying block uses the same test, so
        // the default never reaches a view.
        boolean IsNight0 = false;
        java.lang.Boolean IsNightGetValue = null;
        Drawable drawableResourceToDrawable1 = null;
        Drawable drawableResourceToDrawable6 = null;
        Drawable drawableResourceToDrawable5 = null;
        Drawable drawableResourceToDrawable0 = null;
        Drawable drawableResourceToDrawable7 = null;

        IsNightGetValue = mIsNight;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null mIsNight unboxes to false and selects the day resources. For example, the 0x2
            // from invalidateAll passes 0x2 & 0x3, and with no flag set the back button gets
            // base_back_selector.
            IsNight0 = ViewDataBinding.safeUnbox(IsNightGetValue);
            if((dirtyFlags & 0x3L) != 0) {
                // These bits fall outside the 0x3 mask and change only the local copy, so later
                // tests are unaffected.
                dirtyFlags |= IsNight0 ? 0xAA8L : 0x554L;
            }
            drawableResourceToDrawable1 = AppCompatResources.getDrawable(this.backButton.getContext(),
                    IsNight0 ? R.drawable.base_black_back_selector : R.drawable.base_back_selector);
            // The three more links share one pair of resources, but each drawable is fetched with
            // its own view's context.
            drawableResourceToDrawable6 = AppCompatResources.getDrawable(this.newestMoreText.getContext(),
                    IsNight0 ? R.drawable.icon_brief_more_night : R.drawable.icon_brief_more);
            drawableResourceToDrawable5 = AppCompatResources.getDrawable(this.searchLayout.getContext(),
                    IsNight0 ? R.drawable.base_radius_100dp_1d2332_bg : R.drawable.base_radius_100dp_f9f9f9_bg);
            drawableResourceToDrawable0 = AppCompatResources.getDrawable(this.briefMoreText.getContext(),
                    IsNight0 ? R.drawable.icon_brief_more_night : R.drawable.icon_brief_more);
            drawableResourceToDrawable7 = AppCompatResources.getDrawable(this.depthMoreText.getContext(),
                    IsNight0 ? R.drawable.icon_brief_more_night : R.drawable.icon_brief_more);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every styled view depends on the same flag, so all are updated together in one
            // block.
            ImageViewBindingAdapter.setImageDrawable(this.backButton, drawableResourceToDrawable1);
            ViewBindingAdapter.setBackground(this.searchLayout, drawableResourceToDrawable5);
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, IsNight0);
            ChangeSkinUtils.set333ToCCCColorBA(this.briefTitleText, IsNight0);
            ChangeSkinUtils.set333ToCCCColorBA(this.depthTitleText, IsNight0);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.briefMoreText, IsNight0);
            TextViewBindingAdapter.setDrawableRight(this.briefMoreText, drawableResourceToDrawable0);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.depthMoreText, IsNight0);
            TextViewBindingAdapter.setDrawableRight(this.depthMoreText, drawableResourceToDrawable7);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.newestMoreText, IsNight0);
            TextViewBindingAdapter.setDrawableRight(this.newestMoreText, drawableResourceToDrawable6);
            ChangeSkinUtils.set333ToCCCColorBA(this.newestTitleText, IsNight0);
            ChangeSkinUtils.set999ToNightColorBA(this.newestSubtitleText, IsNight0);
            ChangeSkinUtils.set999ToNightColorBA(this.depthSubtitleText, IsNight0);
            ChangeSkinUtils.set999ToNightColorBA(this.briefSubtitleText, IsNight0);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.searchText, IsNight0);
            ChangeSkinUtils.setEditTextHintColorBG(this.searchText, IsNight0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
