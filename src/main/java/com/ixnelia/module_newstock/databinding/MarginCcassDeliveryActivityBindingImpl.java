/*
 * Binds the margin CCASS delivery screen to a night-mode flag and an activity, and sends clicks on
 * three column headers to that activity. setIsNight and setActivity set bits in mDirtyFlags and
 * request a rebind. executeBindings reads and clears the flags, then picks a day or night resource
 * for each themed view and applies them in one pass. Click listeners are attached only when the
 * full-invalidation bit 0x4 is set. A click goes through a PositionClickListener to onItemClick,
 * which reads the current activity at click time and calls clickTitleSort with that header's
 * number.
 */
package com.ixnelia.module_newstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;
import unnamed.PositionClickListener;

public class MarginCcassDeliveryActivityBindingImpl extends MarginCcassDeliveryActivityBinding implements PositionClickListener.OnPositionClick {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 14 to 17 are found by id. Slots 0 to 13 are tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.top_titleview, 14);
        sViewsWithIds.put(R.id.refreshLayout, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.emptyFrameView, 17);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    /**
     * These views receive only a background color from a day or night pair in executeBindings.
     */
    public final android.view.View mboundView12;
    public final android.widget.RelativeLayout mboundView13;
    public final android.view.View mboundView6;
    // listeners
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback14;

    public MarginCcassDeliveryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 18 covers slots 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public MarginCcassDeliveryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (com.evdevan.comm.view.TopTitleView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivIntroduce.setTag(null);
        this.llHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.tvColumnOne.setTag(null);
        this.tvHeaderSelect.setTag(null);
        this.tvMore.setTag(null);
        this.tvColumnTwo.setTag(null);
        this.tvColumnName.setTag(null);
        this.tvColumnThree.setTag(null);
        this.tvHeaderValue.setTag(null);
        this.tvHeaderName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new PositionClickListener(this, 3);
        mCallback14 = new PositionClickListener(this, 1);
        mCallback12 = new PositionClickListener(this, 2);
        // Runs after the listeners exist, so the first pass can attach them under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-invalidation bit, because activity and isNight use 0x1 and
                // 0x2.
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
        // Two variables are accepted; an unknown id returns false.
        if (BindingPropertyIds.activity == variableId) {
            setActivity((com.ixnelia.module_newstock.activity.NewStockMarginCcassDeilveryActivity) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(com.ixnelia.module_newstock.activity.NewStockMarginCcassDeilveryActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings never tests bit 0x1, because the activity is read only when a click
            // arrives, so setting it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.activity);
        super.requestRebind();
    }
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x2 drives the day or night resource pass in executeBindings.
            mDirtyFlags |= 0x2L;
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
        boolean isNightJavaLangBooleanFalse = false;
        Drawable ivIntroduceDrawable = null;
        int llHeaderBackgroundColor = 0;
        int mboundView6BackgroundColor = 0;
        int mboundView12BackgroundColor = 0;
        int mboundView13BackgroundColor = 0;
        int tvHeaderValueTextColor = 0;
        Drawable tvMoreDrawableRight = null;
        int tvMoreTextColor = 0;
        int tvColumnNameTextColor = 0;
        int tvColumnThreeTextColor = 0;
        int tvColumnTwoTextColor = 0;
        Drawable tvColumnTwoDrawableRight = null;
        int tvHeaderSelectTextColor = 0;
        Drawable tvHeaderSelectDrawableRight = null;
        int tvHeaderNameTextColor = 0;
        int tvColumnOneTextColor = 0;

        // The mask 0x6 passes on a night change or a full invalidation. For example,
        // setIsNight(true) leaves 0x2, and 0x2 & 0x6 is nonzero, so every themed view is updated;
        // 0x2 & 0x4 is 0, so the listeners are not attached again.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read isNight
                    isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= isNightJavaLangBooleanFalse ? 0x555555550L : 0x2aaaaaaa8L;
                }

                    // Each value picks a night or day resource by the same boolean. Drawables are
                    // resolved with the target view's own context, and getColorFromResource turns
                    // color resources into ints.
                    ivIntroduceDrawable = AppCompatResources.getDrawable(ivIntroduce.getContext(), isNightJavaLangBooleanFalse ? R.drawable.icon_introduce_night : R.drawable.icon_introduce);
                    llHeaderBackgroundColor = getColorFromResource(llHeader, isNightJavaLangBooleanFalse ? R.color.color_night_bg : R.color.jyb_base_white);
                    mboundView6BackgroundColor = getColorFromResource(mboundView6, isNightJavaLangBooleanFalse ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
                    mboundView12BackgroundColor = getColorFromResource(mboundView12, isNightJavaLangBooleanFalse ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
                    tvHeaderValueTextColor = getColorFromResource(tvHeaderValue, isNightJavaLangBooleanFalse ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
                    tvMoreDrawableRight = AppCompatResources.getDrawable(tvMore.getContext(), isNightJavaLangBooleanFalse ? R.drawable.icon_brief_more_night : R.drawable.icon_brief_more);
                    tvColumnNameTextColor = getColorFromResource(tvColumnName, isNightJavaLangBooleanFalse ? R.color.color_666B74 : R.color.color_A6A9B6);
                    tvColumnThreeTextColor = getColorFromResource(tvColumnThree, isNightJavaLangBooleanFalse ? R.color.color_666B74 : R.color.color_A6A9B6);
                    tvColumnTwoTextColor = getColorFromResource(tvColumnTwo, isNightJavaLangBooleanFalse ? R.color.color_666B74 : R.color.color_A6A9B6);
                    tvHeaderSelectTextColor = getColorFromResource(tvHeaderSelect, isNightJavaLangBooleanFalse ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
                    tvColumnTwoDrawableRight = AppCompatResources.getDrawable(tvColumnTwo.getContext(), isNightJavaLangBooleanFalse ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center);
                    tvHeaderNameTextColor = getColorFromResource(tvHeaderName, isNightJavaLangBooleanFalse ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
                    tvMoreTextColor = getColorFromResource(tvMore, isNightJavaLangBooleanFalse ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666);
                    mboundView13BackgroundColor = getColorFromResource(mboundView13, isNightJavaLangBooleanFalse ? R.color.color_night_bg : R.color.jyb_base_white);
                    tvColumnOneTextColor = getColorFromResource(tvColumnOne, isNightJavaLangBooleanFalse ? R.color.color_666B74 : R.color.color_A6A9B6);
                    tvHeaderSelectDrawableRight = AppCompatResources.getDrawable(tvHeaderSelect.getContext(), isNightJavaLangBooleanFalse ? R.drawable.ark_arrow_down_night : R.drawable.ark_arrow_down);
        }
        // Values are applied only when they were computed above; otherwise the locals would still
        // hold 0 and null.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivIntroduce, ivIntroduceDrawable);
            // convertColorToDrawable wraps the color int in a drawable, because setBackground
            // takes a drawable.
            ViewBindingAdapter.setBackground(this.llHeader, Converters.convertColorToDrawable(llHeaderBackgroundColor));
            // The root receives the raw boolean through a helper instead of a resolved color.
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNightJavaLangBooleanFalse);
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(mboundView12BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(mboundView13BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6BackgroundColor));
            this.tvColumnOne.setTextColor(tvColumnOneTextColor);
            // Replaces only the right-hand compound drawable, next to the text color set on the
            // following line.
            TextViewBindingAdapter.setDrawableRight(this.tvHeaderSelect, tvHeaderSelectDrawableRight);
            this.tvHeaderSelect.setTextColor(tvHeaderSelectTextColor);
            TextViewBindingAdapter.setDrawableRight(this.tvMore, tvMoreDrawableRight);
            this.tvMore.setTextColor(tvMoreTextColor);
            TextViewBindingAdapter.setDrawableRight(this.tvColumnTwo, tvColumnTwoDrawableRight);
            this.tvColumnTwo.setTextColor(tvColumnTwoTextColor);
            this.tvColumnName.setTextColor(tvColumnNameTextColor);
            this.tvColumnThree.setTextColor(tvColumnThreeTextColor);
            this.tvHeaderValue.setTextColor(tvHeaderValueTextColor);
            this.tvHeaderName.setTextColor(tvHeaderNameTextColor);
        }
        // Runs only after invalidateAll, which is once, from the constructor, unless it is called
        // again. Nothing here removes the listeners, so they stay attached between passes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvColumnOne.setOnClickListener(mCallback14);
            this.tvColumnTwo.setOnClickListener(mCallback12);
            this.tvColumnThree.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Position is the number given to the PositionClickListener: 1, 2 or 3 for columns one,
        // two and three. Any other value does nothing.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                com.ixnelia.module_newstock.activity.NewStockMarginCcassDeilveryActivity activity = mActivity;

                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                // With no activity set, the click is ignored rather than failing.
                if (activityJavaLangObjectNull) {

                    activity.clickTitleSort(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                com.ixnelia.module_newstock.activity.NewStockMarginCcassDeilveryActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.clickTitleSort(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                com.ixnelia.module_newstock.activity.NewStockMarginCcassDeilveryActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.clickTitleSort(3);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): isNight
        flag 2 (0x4L): null
    flag mapping end*/
}
