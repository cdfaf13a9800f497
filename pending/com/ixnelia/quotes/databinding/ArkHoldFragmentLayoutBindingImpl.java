package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.R$color;
import com.ixnelia.quotes.R$drawable;
import com.ixnelia.quotes.R$id;
import com.ixnelia.quotes.ark.fragment.ARKHoldFragment;

import unnamed.BindingVariableIds;
import unnamed.PositionClickListener2;

/**
 * Binds the hold list header: isNight picks day or night colors and arrow drawables, and the sort
 * tab's clicks go to the fragment. Dirty bits are 0x1 for fragment, 0x2 for isNight and 0x4 for a
 * full rebind.
 */
public class ArkHoldFragmentLayoutBindingImpl extends ArkHoldFragmentLayoutBinding implements PositionClickListener2.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each value is a slot in the
        // bindings array. Of the 17 slots, 0–12 are tagged views and 13–16 come from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.ll_price, 13);
        sViewsWithIds.put(R$id.ll_zdf, 14);
        sViewsWithIds.put(R$id.emptyFrameView, 15);
        sViewsWithIds.put(R$id.hold_recycler_view, 16);
    }
    // views
    public final LinearLayout mboundView0;
    public final View mboundView12;
    public final View mboundView4;
    // listeners
    public final View.OnClickListener mCallback1;
    // runtime flags
    public long mDirtyFlags = -1L;

    public ArkHoldFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 17 must cover the highest slot used, 16, or the id-only views are left out of
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ArkHoldFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional. Their order must match the superclass constructor's
        // parameters, or views land in the wrong fields or a cast fails.
        super(bindingComponent, root, 0
            , (BaseEmptyFrameView) bindings[15]
            , (RecyclerView) bindings[16]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each view frees the tag for other use.
        this.mboundView0.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvHeader1.setTag(null);
        this.tvHeader5.setTag(null);
        this.tvHeader10.setTag(null);
        this.tvHeader7.setTag(null);
        this.tvHeader2.setTag(null);
        this.tvSort.setTag(null);
        this.tvHeader9.setTag(null);
        this.tvFilter.setTag(null);
        this.tvHeader8.setTag(null);
        this.tvHeader11.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener2(this, 1);
        // This sets only the 0x4 bit, which executeBindings treats as "everything", so the first
        // pass applies both the colors and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed because 0x4 already implies every other
                // bit.
                mDirtyFlags = 0x4L;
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
        // Ids this layout doesn't declare return false, so callers can tell the variable was
        // ignored. A value of the wrong type fails the cast.
        if (BindingVariableIds.fragment == variableId) {
            setFragment((ARKHoldFragment) variable);
        }
        else if (BindingVariableIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ARKHoldFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // No binding expression reads the fragment, so this bit matches neither 0x6 nor 0x4
            // and the pass it triggers updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.fragment);
        super.requestRebind();
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a setter called during binding marks
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isNight = mIsNight;
        // 0x6 is the isNight bit (0x2) plus the full-rebind bit (0x4).
        long isNightDirty = dirtyFlags & 0x6L;
        int topDividerColor;
        int header7Color;
        int header11Color;
        int header10Color;
        int header1Color;
        int bottomDividerColor;
        int header9Color;
        int filterColor;
        int header8Color;
        int rootBackgroundColor;
        int header5Color;
        Drawable filterDrawable;
        Drawable sortDrawable;
        int header2Color;
        if (isNightDirty != 0L) {
            // A null isNight unboxes to false, so an unset variable gives the day palette.
            boolean night = ViewDataBinding.safeUnbox(isNight);
            if (isNightDirty != 0L) {
                // records which branch of each conditional expression was taken
                dirtyFlags |= night ? 1431655760L : 715827880L;
            }
            header8Color = ViewDataBinding.getColorFromResource(tvHeader8,
                    night ? R$color.color_666B74 : R$color.color_A6A9B6);
            filterDrawable = AppCompatResources.getDrawable(this.tvFilter.getContext(),
                    night ? R$drawable.ark_arrow_down_night : R$drawable.ark_arrow_down);
            filterColor = ViewDataBinding.getColorFromResource(this.tvFilter,
                    night ? R$color.color_666B74 : R$color.color_A6A9B6);
            header5Color = ViewDataBinding.getColorFromResource(tvHeader5,
                    night ? R$color.color_666B74 : R$color.color_A6A9B6);
            header9Color = ViewDataBinding.getColorFromResource(tvHeader9,
                    night ? R$color.color_666B74 : R$color.color_A6A9B6);
            rootBackgroundColor = ViewDataBinding.getColorFromResource(mboundView0,
                    night ? R$color.color_night_bg : R$color.jyb_base_white);
            bottomDividerColor = ViewDataBinding.getColorFromResource(mboundView12,
                    night ? R$color.night_base_item_divide_color : R$color.color_progressbar_bg);
            View sortView = this.tvSort;
            sortDrawable = night ? AppCompatResources.getDrawable(sortView.getContext(), R$drawable.icon_paixu_down_night)
                    : AppCompatResources.getDrawable(sortView.getContext(), R$drawable.icon_paixu_down);
            topDividerColor = ViewDataBinding.getColorFromResource(mboundView4,
                    night ? R$color.night_base_item_divide_color : R$color.color_progressbar_bg);
            header7Color = ViewDataBinding.getColorFromResource(tvHeader7,
                    night ? R$color.color_666B74 : R$color.color_A6A9B6);
            header11Color = ViewDataBinding.getColorFromResource(tvHeader11,
                    night ? R$color.color_666B74 : R$color.color_A6A9B6);
            header2Color = ViewDataBinding.getColorFromResource(tvHeader2,
                    night ? R$color.color_666B74 : R$color.color_A6A9B6);
            header1Color = ViewDataBinding.getColorFromResource(tvHeader1,
                    night ? R$color.color_666B74 : R$color.color_A6A9B6);
            TextView header10 = this.tvHeader10;
            int header10ColorRes;
            if (night) {
                header10ColorRes = R$color.color_666B74;
            } else {
                header10ColorRes = R$color.color_A6A9B6;
            }
            header10Color = ViewDataBinding.getColorFromResource(header10, header10ColorRes);
        } else {
            sortDrawable = null;
            header10Color = 0;
            header1Color = 0;
            header2Color = 0;
            topDividerColor = 0;
            header7Color = 0;
            header11Color = 0;
            header8Color = 0;
            filterColor = 0;
            header5Color = 0;
            header9Color = 0;
            rootBackgroundColor = 0;
            bottomDividerColor = 0;
            filterDrawable = null;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewBindingAdapter.setBackground(mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(mboundView12, Converters.convertColorToDrawable(bottomDividerColor));
            ViewBindingAdapter.setBackground(mboundView4, Converters.convertColorToDrawable(topDividerColor));
            this.tvHeader1.setTextColor(header1Color);
            this.tvHeader5.setTextColor(header5Color);
            this.tvHeader10.setTextColor(header10Color);
            this.tvHeader7.setTextColor(header7Color);
            this.tvHeader2.setTextColor(header2Color);
            TextViewBindingAdapter.setDrawableRight(this.tvSort, sortDrawable);
            this.tvHeader9.setTextColor(header9Color);
            TextViewBindingAdapter.setDrawableRight(this.tvFilter, filterDrawable);
            this.tvFilter.setTextColor(filterColor);
            this.tvHeader8.setTextColor(header8Color);
            this.tvHeader11.setTextColor(header11Color);
        }
        // Only a full rebind attaches the listener, and isNight changes leave it alone.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.tvSort.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // A local copy keeps the null check and the call on the same reference. Clicks before a
        // fragment is set are ignored.
        ARKHoldFragment fragment = this.mFragment;

        if (fragment != null) {
            // The tab passed on is the constant 1, not the position argument.
            fragment.onSortTabSelected(view, 1);
        }
    }
}
