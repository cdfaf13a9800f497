/*
 * Binds the margin-ranking screen's layout to two variables. The host activity is used only when a
 * sort title is tapped. A night-mode flag picks the colors and right-hand icons for the headers,
 * the summary row, the dividers and the sort titles. Setters set a bit in mDirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits under the same lock and applies only
 * the groups whose bits were set. The three sort titles share one listener class that reports a
 * fixed source id to onItemClick, which maps it to a column for the activity, and invalidateAll in
 * the constructor makes the first pass set both the theme and the listeners.
 */
package com.ixnelia.module_newstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockMarginRankActivity;

import unnamed.BindingPropertyIds;
import unnamed.PositionClickListener;

public class MarginRankActivityBindingImpl extends MarginRankActivityBinding implements PositionClickListener.OnPositionClick {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so the
     * base class can expose them as fields; slots 13 to 17 are filled this way.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_titleview, 13);
        sViewsWithIds.put(R.id.rl_cybl, 14);
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.emptyFrameView, 17);
    }
    // views
    public final RelativeLayout mboundView0;
    public final View mboundView12;
    public final View mboundView6;
    // click listeners for the sortable column titles
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    public MarginRankActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, indexes 0 to 17. The five ids above fill 13 to 17, and the remaining
        // slots come from views the layout tags for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public MarginRankActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the base class's constructor parameters. Reordering them
        // would hand a view to the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.evdevan.comm.view.TopTitleView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags the layout left on these views. The root gets its own tag
        // through setRootTag, so the binding can be found again from the root view.
        this.llSummary.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSortOne.setTag(null);
        this.tvSortTwo.setTag(null);
        this.tvDropdown.setTag(null);
        this.tvMore.setTag(null);
        this.tvSortThree.setTag(null);
        this.tvHeaderSecond.setTag(null);
        this.tvSummarySecond.setTag(null);
        this.tvHeaderFirst.setTag(null);
        this.tvSummaryFirst.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-bind bit 0x4.
        // That bit also falls inside the theme mask 0x6 in executeBindings, so the first pass
        // paints the theme and attaches the listeners.
        invalidateAll();
    }

    /**
     * Reads mActivity at click time, so an activity set after binding is still used, and a click
     * with no activity set is ignored. Example: a tap on tvSortOne arrives as sourceId 2 and calls
     * clickTitleSort(1). Any other id does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        if (sourceId == 1) {
            NewStockMarginRankActivity activity = mActivity;
            if (activity != null) {
                activity.clickTitleSort(3);
            }
        } else if (sourceId == 2) {
            NewStockMarginRankActivity activity = mActivity;
            if (activity != null) {
                activity.clickTitleSort(1);
            }
        } else if (sourceId == 3) {
            NewStockMarginRankActivity activity = mActivity;
            if (activity != null) {
                activity.clickTitleSort(2);
            }
        }
    }

    /**
     * Sets only bit 0x1, which no mask in executeBindings tests. Changing the activity therefore
     * repaints nothing and only affects later clicks.
     */
    @Override
    public void setActivity(NewStockMarginRankActivity activity) {
        this.mActivity = activity;
        // Flag updates share a lock with executeBindings, which reads and clears the flags under
        // that same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.activity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        // 0x6 covers the isNight bit and the full-bind bit, so the theme is recomputed on the
        // first bind and whenever isNight changes.
        long isNightDirty = dirtyFlags & 0x6L;
        Drawable tvMoreDrawable;
        int tvMoreColor;
        int headerDividerColor;
        int tvSortThreeColor;
        Drawable tvSortOneDrawable;
        int tvHeaderSecondColor;
        Drawable tvSortThreeDrawable;
        int llSummaryColor;
        int tvSortOneColor;
        int summaryDividerColor;
        int tvSummarySecondColor;
        Drawable tvSortTwoDrawable;
        Drawable tvDropdownDrawable;
        boolean isNightSafeUnbox;
        int tvDropdownColor;
        int tvSortTwoColor;
        int tvSummaryFirstColor;
        int tvHeaderFirstColor;

        if (isNightDirty != 0) {
            // A null isNight unboxes to false, which selects the day resources.
            isNightSafeUnbox = ViewDataBinding.safeUnbox(isNight);
            if (isNightDirty != 0) {
                dirtyFlags |= isNightSafeUnbox ? 91625968976L : 45812984488L;
            }
            // Each value below takes the night resource when the flag is true and the day resource
            // otherwise. Colors are resolved through the view they will be applied to.
            tvHeaderFirstColor = ViewDataBinding.getColorFromResource(tvHeaderFirst,
                    isNightSafeUnbox ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvSortTwoDrawable = AppCompatResources.getDrawable(tvSortTwo.getContext(),
                    isNightSafeUnbox ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center);
            tvSortOneDrawable = AppCompatResources.getDrawable(tvSortOne.getContext(),
                    isNightSafeUnbox ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center);
            llSummaryColor = ViewDataBinding.getColorFromResource(llSummary,
                    isNightSafeUnbox ? R.color.color_night_bg : R.color.jyb_base_white);
            summaryDividerColor = ViewDataBinding.getColorFromResource(mboundView6,
                    isNightSafeUnbox ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            headerDividerColor = ViewDataBinding.getColorFromResource(mboundView12,
                    isNightSafeUnbox ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            tvSummarySecondColor = ViewDataBinding.getColorFromResource(tvSummarySecond,
                    isNightSafeUnbox ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
            tvMoreDrawable = isNightSafeUnbox
                    ? AppCompatResources.getDrawable(tvMore.getContext(), R.drawable.icon_brief_more_night)
                    : AppCompatResources.getDrawable(tvMore.getContext(), R.drawable.icon_brief_more);
            tvHeaderSecondColor = ViewDataBinding.getColorFromResource(tvHeaderSecond,
                    isNightSafeUnbox ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvSortOneColor = ViewDataBinding.getColorFromResource(tvSortOne,
                    isNightSafeUnbox ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvSortThreeColor = ViewDataBinding.getColorFromResource(tvSortThree,
                    isNightSafeUnbox ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvDropdownColor = ViewDataBinding.getColorFromResource(tvDropdown,
                    isNightSafeUnbox ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
            tvSummaryFirstColor = ViewDataBinding.getColorFromResource(tvSummaryFirst,
                    isNightSafeUnbox ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
            tvMoreColor = ViewDataBinding.getColorFromResource(tvMore,
                    isNightSafeUnbox ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666);
            // tvSortThree uses a different icon pair from tvSortOne and tvSortTwo, which share one
            // pair.
            if (isNightSafeUnbox) {
                tvSortThreeDrawable = AppCompatResources.getDrawable(tvSortThree.getContext(), R.drawable.icon_paixu_down_night);
            } else {
                tvSortThreeDrawable = AppCompatResources.getDrawable(tvSortThree.getContext(), R.drawable.icon_paixu_down);
            }
            tvSortTwoColor = ViewDataBinding.getColorFromResource(tvSortTwo,
                    isNightSafeUnbox ? R.color.color_666B74 : R.color.color_A6A9B6);
            if (isNightSafeUnbox) {
                tvDropdownDrawable = AppCompatResources.getDrawable(tvDropdown.getContext(), R.drawable.ark_arrow_down_night);
            } else {
                tvDropdownDrawable = AppCompatResources.getDrawable(tvDropdown.getContext(), R.drawable.ark_arrow_down);
            }
        } else {
            // These placeholders only keep the locals definitely assigned. They never reach the
            // views, because the block that applies them is gated by the same 0x6 mask.
            tvDropdownDrawable = null;
            isNightSafeUnbox = false;
            tvMoreColor = 0;
            tvSummaryFirstColor = 0;
            tvSummarySecondColor = 0;
            tvHeaderSecondColor = 0;
            tvSortOneColor = 0;
            tvSortThreeColor = 0;
            tvHeaderFirstColor = 0;
            summaryDividerColor = 0;
            headerDividerColor = 0;
            llSummaryColor = 0;
            tvSortThreeDrawable = null;
            tvSortOneDrawable = null;
            tvMoreDrawable = null;
            tvSortTwoDrawable = null;
            tvSortTwoColor = 0;
            tvDropdownColor = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The summary row and the two divider views get color drawables as backgrounds. The
            // root instead goes through ChangeSkinUtils, which takes the raw flag rather than a
            // resolved color.
            ViewBindingAdapter.setBackground(this.llSummary, Converters.convertColorToDrawable(llSummaryColor));
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNightSafeUnbox);
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(headerDividerColor));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(summaryDividerColor));
            // Each sort title gets its right-side icon and its text color in the same pass, so one
            // title never mixes day and night resources.
            TextViewBindingAdapter.setDrawableRight(this.tvSortOne, tvSortOneDrawable);
            this.tvSortOne.setTextColor(tvSortOneColor);
            TextViewBindingAdapter.setDrawableRight(this.tvSortTwo, tvSortTwoDrawable);
            this.tvSortTwo.setTextColor(tvSortTwoColor);
            TextViewBindingAdapter.setDrawableRight(this.tvDropdown, tvDropdownDrawable);
            this.tvDropdown.setTextColor(tvDropdownColor);
            TextViewBindingAdapter.setDrawableRight(this.tvMore, tvMoreDrawable);
            this.tvMore.setTextColor(tvMoreColor);
            TextViewBindingAdapter.setDrawableRight(this.tvSortThree, tvSortThreeDrawable);
            this.tvSortThree.setTextColor(tvSortThreeColor);
            this.tvHeaderSecond.setTextColor(tvHeaderSecondColor);
            this.tvSummarySecond.setTextColor(tvSummarySecondColor);
            this.tvHeaderFirst.setTextColor(tvHeaderFirstColor);
            this.tvSummaryFirst.setTextColor(tvSummaryFirstColor);
        }
        // Listeners are attached only when the full-bind bit 0x4 set by invalidateAll is pending.
        // A later isNight change leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvSortOne.setOnClickListener(mCallback3);
            this.tvSortTwo.setOnClickListener(mCallback5);
            this.tvSortThree.setOnClickListener(mCallback4);
        }
    }

    /**
     * Reports true while any bit is set, including the activity-only bit for which executeBindings
     * applies nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Overwrites the flags instead of ORing into them, dropping any pending isNight or activity
     * bit. Nothing is lost, because the full-bind bit reapplies the theme and the listeners, and
     * the current variable values are read during the bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered with this binding, so there is never a field change to
     * handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts null, which later binds as day mode. The value is read when executeBindings runs,
     * not here.
     */
    public void setIsNight(java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * Returns false for any variable id this layout does not declare. A value of the wrong type
     * for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.activity == variableId) {
            setActivity((NewStockMarginRankActivity) variable);
        } else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): isNight
        flag 2 (0x4L): null
    flag mapping end*/
}
