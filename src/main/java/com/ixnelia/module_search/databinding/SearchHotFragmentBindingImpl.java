/*
 * Holds the view references for the hot-search fragment layout and keeps three of them in step
 * with the isNight Boolean: the more-arrow image, the title text and the subtitle text. The
 * constructor maps twelve slots, then invalidates so the first pass runs. Indices 0 to 3 are the
 * tagged root, title, subtitle and arrow views, and 4 to 11 come from sViewsWithIds. setIsNight
 * ORs 0x1 and invalidateAll sets 0x2; executeBindings clears the flags under the lock and only
 * touches views when one of those bits was set.
 */
package com.ixnelia.module_search.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class SearchHotFragmentBindingImpl extends SearchHotFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions still get fields; these entries give the slot, 4 through
     * 11, that each id fills in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.iv_loading, 5);
        sViewsWithIds.put(R.id.view_background, 6);
        sViewsWithIds.put(R.id.ll_header, 7);
        sViewsWithIds.put(R.id.iv_logo_icon, 8);
        sViewsWithIds.put(R.id.ll_time, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.include_authority_layout, 11);
    }

    public long mDirtyFlags = -1L;

    public SearchHotFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SearchHotFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.velverio.market.view.MarketBottomAuthorityTipView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Clears the tags only on the four views the layout binds; the id-mapped views are not
        // touched.
        this.ivMore.setTag(null);
        this.llRoot.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.mIsNight;
        // Stays false when neither flag is set, but the apply block below is then skipped anyway.
        boolean isNightValue = false;
        Drawable moreArrowDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            isNightValue = ViewDataBinding.safeUnbox(isNight);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isNightValue ? 0x8L : 0x4L;
            }
            // Resolved through AppCompatResources with the arrow's own context, choosing the night
            // or day arrow resource from isNightValue.
            moreArrowDrawable = AppCompatResources.getDrawable(this.ivMore.getContext(),
                    isNightValue ? R.drawable.icon_turn_right_arrow_gomore_night
                    : R.drawable.icon_turn_right_arrow_gomore_day);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivMore, moreArrowDrawable);
            // Title and subtitle colours go through ChangeSkinUtils helpers with the unboxed flag,
            // so a null isNight is passed as false.
            ChangeSkinUtils.set333ToCCCColorBA(this.tvTitle, isNightValue);
            ChangeSkinUtils.setBaseA6A9B6(this.tvSubtitle, isNightValue);
        }
    }
}
