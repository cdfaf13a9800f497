/*
 * Binds the position-list header row to an isNight flag, swapping its sort icon, tip icon and
 * header text colors between day and night resources. setIsNight sets bit 0 of mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits and applies the resources when
 * bit 0, or the invalidateAll bit 2, is set. The isEn variable is accepted through setIsHold but
 * only stored. The holding-position screen binding drives this one through setContainedBinding and
 * executeBindingsOn.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

public class MarketNorthsouthIncludePositionHeaderBindingImpl extends MarketNorthsouthIncludePositionHeaderBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. rl_rczq and ll_right take slots 7 and 8, after the bound
        // views in slots 0 to 6, which gives the 9 slots passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_rczq, 7);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ll_right, 8);
    }

    public MarketNorthsouthIncludePositionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MarketNorthsouthIncludePositionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields means onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.ivSortExtra.setTag(null);
        this.rlRoot.setTag(null);
        this.ivSortTotal.setTag(null);
        this.tvHeader1.setTag(null);
        this.tvTitleZhanbi.setTag(null);
        this.ivSortZhouQi.setTag(null);
        this.tvHeader4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 (0x4) falls inside the 0x5 mask, so a full invalidation reapplies every icon
            // and color.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        } else if (BindingPropertyIds.isEn == variableId) {
            // isEn is routed to setIsHold, which only stores the value: it sets no dirty bit and
            // requests no rebind.
            setIsHold((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsHold(java.lang.Boolean IsHold) {
        this.mIsHold = IsHold;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized (this) {
            // Bit 0 is the isNight bit tested through the 0x5 mask in executeBindings.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        // 0x5 keeps bit 0 and bit 2. After setIsNight alone the flags are 0x1, and 0x1 & 0x5 = 1,
        // so the icons are reloaded.
        long nightDirtyFlags = dirtyFlags & 0x5L;
        boolean night;
        Drawable sortDrawable;
        Drawable tsDrawable;

        if (nightDirtyFlags != 0) {
            // safeUnbox turns a null isNight into false, so the day icons are chosen.
            night = ViewDataBinding.safeUnbox(isNight);
            if (nightDirtyFlags != 0) {
                dirtyFlags |= night ? 80L : 40L;
            }
            sortDrawable = AppCompatResources.getDrawable(this.ivSortTotal.getContext(), night
                    ? com.ixnelia.quotes.R.drawable.mystock_paixu_icon_center_night
                    : com.ixnelia.quotes.R.drawable.mystock_paixu_icon_center_day);
            tsDrawable = AppCompatResources.getDrawable(this.ivSortExtra.getContext(), night
                    ? com.ixnelia.quotes.R.drawable.icon_ts_night
                    : com.ixnelia.quotes.R.drawable.icon_ts);
        } else {
            sortDrawable = null;
            night = false;
            tsDrawable = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivSortExtra, tsDrawable);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.ivSortTotal, night);
            // TextViewBindingAdapter.setDrawableRight takes a TextView, so ivSortTotal is a text
            // view here whatever its prefix suggests; the sort icon is drawn to the right of its
            // text.
            TextViewBindingAdapter.setDrawableRight(this.ivSortTotal, sortDrawable);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader1, night);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTitleZhanbi, night);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.ivSortZhouQi, night);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader4, night);
        }
    }

    // bit 0: isNight, bit 2: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
