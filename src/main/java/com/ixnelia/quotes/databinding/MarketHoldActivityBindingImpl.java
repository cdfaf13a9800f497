/*
 * Binds a layout of 31 mapped views to two variables: an activity that receives clicks, and a
 * night flag that picks day or night colours and icons. Each setter sets a bit in mDirtyFlags
 * under the lock and requests a rebind. executeBindings takes and clears those bits in one step.
 * It repaints every themed view when bit 0x2 or 0x4 is set, and attaches the five click listeners
 * only when bit 0x4 is set. Each listener carries a position. onItemClick turns that position into
 * switchListType or clickTitleSort on whatever activity is set when the click arrives.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPositionClickListener;
import unnamed.BindingPropertyIds;

/**
 * Implementing ItemClickCallback lets all five listeners built in the constructor send their
 * clicks back to onItemClick on this same binding.
 */
public class MarketHoldActivityBindingImpl extends MarketHoldActivityBinding implements BindingPositionClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings creates no child bindings and
     * hasPendingBindings only has to check this binding's own flags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID that has no binding expression to its slot in the bindings array. These
     * take slots 18 to 30, after slots 0 to 17 used by the views that do take expressions, which
     * is why the array size passed to mapBindings is 31.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_titleview, 18);
        sViewsWithIds.put(R.id.ll_layout, 19);
        sViewsWithIds.put(R.id.tv_ggt, 20);
        sViewsWithIds.put(R.id.tv_ggt_view, 21);
        sViewsWithIds.put(R.id.tv_hu, 22);
        sViewsWithIds.put(R.id.tv_hu_view, 23);
        sViewsWithIds.put(R.id.tv_shen, 24);
        sViewsWithIds.put(R.id.tv_shen_view, 25);
        sViewsWithIds.put(R.id.refreshLayout, 26);
        sViewsWithIds.put(R.id.rl_icon, 27);
        sViewsWithIds.put(R.id.ll_zdf, 28);
        sViewsWithIds.put(R.id.emptyFrameView, 29);
        sViewsWithIds.put(R.id.change_recycler_view, 30);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final LinearLayout llTabSecond;
    @NonNull
    public final LinearLayout llTabThird;
    @NonNull
    public final View dividerMiddle;
    /**
     * The digits in these field names differ from the positions they carry; for example mCallback5
     * carries position 2 and mCallback2 carries position 5, so go by the constructor and
     * onItemClick, not by the names.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * Inflation path: mapBindings walks the root view and fills a 31-slot array, using
     * sViewsWithIds to place views that only have an ID, then hands that array to the second
     * constructor.
     */
    public MarketHoldActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in the layout, or it throws ClassCastException here. The
     * 0 passed to super is the count of observed fields, which is why onFieldChange never has a
     * field to handle.
     */
    public MarketHoldActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[29]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.evdevan.comm.view.TopTitleView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to find each bound view, so no view keeps a
        // leftover binding tag.
        this.tipsView.setTag(null);
        this.rlTitleBar.setTag(null);
        this.extraTabLayout.setTag(null);
        // These views are kept as fields in this class instead of being passed to super, and their
        // tags are cleared the same way.
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.dividerTop = (android.view.View) bindings[11];
        this.dividerTop.setTag(null);
        this.dividerBottom = (android.view.View) bindings[17];
        this.dividerBottom.setTag(null);
        this.llTitle = (android.widget.LinearLayout) bindings[2];
        this.llTitle.setTag(null);
        this.llTabSecond = (android.widget.LinearLayout) bindings[4];
        this.llTabSecond.setTag(null);
        this.llTabThird = (android.widget.LinearLayout) bindings[5];
        this.llTabThird.setTag(null);
        this.dividerMiddle = (android.view.View) bindings[6];
        this.dividerMiddle.setTag(null);
        this.tvUpdateDate.setTag(null);
        this.tvTitleTwo.setTag(null);
        this.tvDate.setTag(null);
        this.tvSortTitleFirst.setTag(null);
        this.tvTabTwo.setTag(null);
        this.tvTabOne.setTag(null);
        this.tvTabThree.setTag(null);
        this.tvSortTitleSecond.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback5 = new BindingPositionClickListener(this, 2);
        // Each listener holds this binding and a position and does not touch mActivity, so the
        // listeners can be built before any activity is set.
        mCallback6 = new BindingPositionClickListener(this, 3);
        mCallback3 = new BindingPositionClickListener(this, 4);
        mCallback2 = new BindingPositionClickListener(this, 5);
        mCallback4 = new BindingPositionClickListener(this, 1);
        // Sets bit 0x4 over the all-ones start value of mDirtyFlags. The first executeBindings
        // therefore paints the day theme (isNight is still null, read as false) and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Bits in use: 0x1 means the activity changed, 0x2 means the night flag changed, and 0x4 means
     * redo everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in. 0x4 alone passes both the 0x6 and the 0x4
                // tests in executeBindings, so one full pass redoes every view and listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings clears the bits.
     */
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
     * Dispatches by variable ID: host must be a MarketHoldActivity and isNight a Boolean,
     * otherwise the cast throws. Any other ID returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.host == variableId) {
            setActivity((com.ixnelia.quotes.quotes.activity.MarketHoldActivity) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not tested in executeBindings, so a new activity repaints no view. It takes
     * effect because onItemClick reads mActivity each time a click arrives.
     */
    @Override
    public void setActivity(@Nullable com.ixnelia.quotes.quotes.activity.MarketHoldActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.host);
        super.requestRebind();
    }
    /**
     * Bit 0x2 triggers the theme pass but not the listener pass. For example, setIsNight(true)
     * gives 0x2 & 0x6 = 0x2, so night resources are applied, while 0x2 & 0x4 = 0 leaves the
     * listeners alone.
     */
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * With no observed fields registered, nothing inside the activity or the Boolean can start a
     * rebind; only the setters and invalidateAll can.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setter running during
        // this pass sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mIsNight once, so every view in this pass is painted from the same value even if
        // the setter runs meanwhile.
        java.lang.Boolean isNight = mIsNight;
        // These locals keep null or 0 when the theme block is skipped, but the write block then
        // uses the same 0x6 test and is skipped too, so those defaults are never applied.
        android.graphics.drawable.Drawable rootIvTipsAndroidDrawableTsNightIvTipsAndroidDrawableTs = null;
        int contentLayoutAndroidColorColor_night_bgContentLayoutAndroidColorJyb_base_white = 0;
        int dividerTopAndroidColorNight_base_item_divide_colorDividerTopAndroidColorColor_progressbar_bg = 0;
        int dividerBottomAndroidColorNight_base_item_divide_colorDividerBottomAndroidColorColor_progressbar_bg = 0;
        android.graphics.drawable.Drawable tvSortPriceAndroidDrawableIcon_paixu_down_nightTvSortPriceAndroidDrawableIcon_paixu_down = null;
        int tvTabOneAndroidColorColor_666B74TvTabOneAndroidColorColor_A6A9B6 = 0;
        android.graphics.drawable.Drawable tvSortChangeAndroidDrawableIcon_paixu_center_nightTvSortChangeAndroidDrawableIcon_paixu_center = null;
        int llTitleAndroidColorColor_night_bgLlTitleAndroidColorJyb_base_white = 0;
        int tvTitleOneAndroidColorColor_666B74TvTitleOneAndroidColorColor_A6A9B6 = 0;
        int dividerMiddleAndroidColorNight_base_item_divide_colorDividerMiddleAndroidColorColor_progressbar_bg = 0;
        int tvTitleTwoAndroidColorColor_666B74TvTitleTwoAndroidColorColor_A6A9B6 = 0;
        int tvTabTwoAndroidColorColor_666B74TvTabTwoAndroidColorColor_A6A9B6 = 0;
        int tvTabThreeAndroidColorColor_666B74TvTabThreeAndroidColorColor_A6A9B6 = 0;
        int tvSortChangeAndroidColorColor_666B74TvSortChangeAndroidColorColor_A6A9B6 = 0;
        int tvTitleThreeAndroidColorColor_666B74TvTitleThreeAndroidColorColor_A6A9B6 = 0;
        int rlTitleBarAndroidColorColor_night_bgRlTitleBarAndroidColorJyb_base_white = 0;
        int tvSortPriceAndroidColorColor_666B74TvSortPriceAndroidColorColor_A6A9B6 = 0;

        // Runs when bit 0x2 or 0x4 is set. With only 0x1 set (a new activity), no resource is
        // looked up.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox gives false for null, so an unset night flag picks the day resources.
            boolean safeUnboxIsNight = safeUnbox(isNight);
            // The bits OR-ed in here all lie above 0x7, so they change neither the 0x6 test nor
            // the 0x4 test further down.
            if ((dirtyFlags & 0x6L) != 0) {
                // mark the flags of the chosen night or day branch
                if (safeUnboxIsNight) {
                    dirtyFlags |= 0x1555555550L;
                } else {
                    dirtyFlags |= 0xAAAAAAAA8L;
                }
            }
            // Each resource is resolved through the context of the view it will be applied to; for
            // example, tipsView gets icon_ts_night at night and icon_ts by day.
            rootIvTipsAndroidDrawableTsNightIvTipsAndroidDrawableTs = safeUnboxIsNight ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tipsView.getContext(), R.drawable.icon_ts_night) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tipsView.getContext(), R.drawable.icon_ts);
            tvTabOneAndroidColorColor_666B74TvTabOneAndroidColorColor_A6A9B6 = safeUnboxIsNight ? getColorFromResource(tvTabOne, R.color.color_666B74) : getColorFromResource(tvTabOne, R.color.color_A6A9B6);
            tvTitleTwoAndroidColorColor_666B74TvTitleTwoAndroidColorColor_A6A9B6 = safeUnboxIsNight ? getColorFromResource(tvTitleTwo, R.color.color_666B74) : getColorFromResource(tvTitleTwo, R.color.color_A6A9B6);
            tvTabTwoAndroidColorColor_666B74TvTabTwoAndroidColorColor_A6A9B6 = safeUnboxIsNight ? getColorFromResource(tvTabTwo, R.color.color_666B74) : getColorFromResource(tvTabTwo, R.color.color_A6A9B6);
            // The top, middle and bottom dividers share one pair: night_base_item_divide_color at
            // night and color_progressbar_bg by day.
            dividerMiddleAndroidColorNight_base_item_divide_colorDividerMiddleAndroidColorColor_progressbar_bg = safeUnboxIsNight ? getColorFromResource(dividerMiddle, R.color.night_base_item_divide_color) : getColorFromResource(dividerMiddle, R.color.color_progressbar_bg);
            tvTabThreeAndroidColorColor_666B74TvTabThreeAndroidColorColor_A6A9B6 = safeUnboxIsNight ? getColorFromResource(tvTabThree, R.color.color_666B74) : getColorFromResource(tvTabThree, R.color.color_A6A9B6);
            // contentLayout, llTitle and rlTitleBar share the background pair color_night_bg at
            // night and jyb_base_white by day.
            contentLayoutAndroidColorColor_night_bgContentLayoutAndroidColorJyb_base_white = safeUnboxIsNight ? getColorFromResource(contentLayout, R.color.color_night_bg) : getColorFromResource(contentLayout, R.color.jyb_base_white);
            tvSortPriceAndroidDrawableIcon_paixu_down_nightTvSortPriceAndroidDrawableIcon_paixu_down = safeUnboxIsNight ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSortTitleFirst.getContext(), R.drawable.icon_paixu_down_night) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSortTitleFirst.getContext(), R.drawable.icon_paixu_down);
            llTitleAndroidColorColor_night_bgLlTitleAndroidColorJyb_base_white = safeUnboxIsNight ? getColorFromResource(llTitle, R.color.color_night_bg) : getColorFromResource(llTitle, R.color.jyb_base_white);
            rlTitleBarAndroidColorColor_night_bgRlTitleBarAndroidColorJyb_base_white = safeUnboxIsNight ? getColorFromResource(rlTitleBar, R.color.color_night_bg) : getColorFromResource(rlTitleBar, R.color.jyb_base_white);
            tvSortChangeAndroidColorColor_666B74TvSortChangeAndroidColorColor_A6A9B6 = safeUnboxIsNight ? getColorFromResource(tvSortTitleSecond, R.color.color_666B74) : getColorFromResource(tvSortTitleSecond, R.color.color_A6A9B6);
            tvSortPriceAndroidColorColor_666B74TvSortPriceAndroidColorColor_A6A9B6 = safeUnboxIsNight ? getColorFromResource(tvSortTitleFirst, R.color.color_666B74) : getColorFromResource(tvSortTitleFirst, R.color.color_A6A9B6);
            // tvDate and tvUpdateDate take the same color_666B74 / color_A6A9B6 text pair as the
            // three tabs and the two sort titles.
            tvTitleThreeAndroidColorColor_666B74TvTitleThreeAndroidColorColor_A6A9B6 = safeUnboxIsNight ? getColorFromResource(tvDate, R.color.color_666B74) : getColorFromResource(tvDate, R.color.color_A6A9B6);
            dividerTopAndroidColorNight_base_item_divide_colorDividerTopAndroidColorColor_progressbar_bg = safeUnboxIsNight ? getColorFromResource(dividerTop, R.color.night_base_item_divide_color) : getColorFromResource(dividerTop, R.color.color_progressbar_bg);
            tvSortChangeAndroidDrawableIcon_paixu_center_nightTvSortChangeAndroidDrawableIcon_paixu_center = safeUnboxIsNight ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSortTitleSecond.getContext(), R.drawable.icon_paixu_center_night) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSortTitleSecond.getContext(), R.drawable.icon_paixu_center);
            tvTitleOneAndroidColorColor_666B74TvTitleOneAndroidColorColor_A6A9B6 = safeUnboxIsNight ? getColorFromResource(tvUpdateDate, R.color.color_666B74) : getColorFromResource(tvUpdateDate, R.color.color_A6A9B6);
            dividerBottomAndroidColorNight_base_item_divide_colorDividerBottomAndroidColorColor_progressbar_bg = safeUnboxIsNight ? getColorFromResource(dividerBottom, R.color.night_base_item_divide_color) : getColorFromResource(dividerBottom, R.color.color_progressbar_bg);
        }
        // All views are written in one pass, so none is left in the other mode. tvSortTitleFirst and
        // tvSortTitleSecond get both a right-hand icon and a text colour.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tipsView, rootIvTipsAndroidDrawableTsNightIvTipsAndroidDrawableTs);
            // Each colour int is wrapped by convertColorToDrawable into a ColorDrawable before it
            // is set as the view background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlTitleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(rlTitleBarAndroidColorColor_night_bgRlTitleBarAndroidColorJyb_base_white));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(contentLayoutAndroidColorColor_night_bgContentLayoutAndroidColorJyb_base_white));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerTop, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerTopAndroidColorNight_base_item_divide_colorDividerTopAndroidColorColor_progressbar_bg));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerBottom, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerBottomAndroidColorNight_base_item_divide_colorDividerBottomAndroidColorColor_progressbar_bg));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llTitle, androidx.databinding.adapters.Converters.convertColorToDrawable(llTitleAndroidColorColor_night_bgLlTitleAndroidColorJyb_base_white));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerMiddle, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerMiddleAndroidColorNight_base_item_divide_colorDividerMiddleAndroidColorColor_progressbar_bg));
            this.tvUpdateDate.setTextColor(tvTitleOneAndroidColorColor_666B74TvTitleOneAndroidColorColor_A6A9B6);
            this.tvTitleTwo.setTextColor(tvTitleTwoAndroidColorColor_666B74TvTitleTwoAndroidColorColor_A6A9B6);
            this.tvDate.setTextColor(tvTitleThreeAndroidColorColor_666B74TvTitleThreeAndroidColorColor_A6A9B6);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvSortTitleFirst, tvSortPriceAndroidDrawableIcon_paixu_down_nightTvSortPriceAndroidDrawableIcon_paixu_down);
            this.tvSortTitleFirst.setTextColor(tvSortPriceAndroidColorColor_666B74TvSortPriceAndroidColorColor_A6A9B6);
            this.tvTabTwo.setTextColor(tvTabTwoAndroidColorColor_666B74TvTabTwoAndroidColorColor_A6A9B6);
            this.tvTabOne.setTextColor(tvTabOneAndroidColorColor_666B74TvTabOneAndroidColorColor_A6A9B6);
            this.tvTabThree.setTextColor(tvTabThreeAndroidColorColor_666B74TvTabThreeAndroidColorColor_A6A9B6);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvSortTitleSecond, tvSortChangeAndroidDrawableIcon_paixu_center_nightTvSortChangeAndroidDrawableIcon_paixu_center);
            this.tvSortTitleSecond.setTextColor(tvSortChangeAndroidColorColor_666B74TvSortChangeAndroidColorColor_A6A9B6);
        }
        // Only a full invalidate sets 0x4. Because the constructor calls invalidateAll, the
        // listeners are attached on the first pass and later setIsNight or setActivity calls leave
        // them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            // Click mapping: extraTabLayout gives 1, llTabSecond gives 2, llTabThird gives 3,
            // tvSortTitleFirst gives 4 and tvSortTitleSecond gives 5.
            this.extraTabLayout.setOnClickListener(mCallback4);
            this.llTabSecond.setOnClickListener(mCallback5);
            this.llTabThird.setOnClickListener(mCallback6);
            this.tvSortTitleFirst.setOnClickListener(mCallback3);
            this.tvSortTitleSecond.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Positions 1 to 3 pass the same number to switchListType. Position 4 becomes
        // clickTitleSort(1) and position 5 becomes clickTitleSort(2). A click that arrives while
        // no activity is set is dropped.
        switch(position) {
            case 2: {
                // localize variables for thread safety
                com.ixnelia.quotes.quotes.activity.MarketHoldActivity activity = mActivity;

                if (activity != null) {
                    activity.switchListType(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixnelia.quotes.quotes.activity.MarketHoldActivity activity = mActivity;

                if (activity != null) {
                    activity.switchListType(3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.ixnelia.quotes.quotes.activity.MarketHoldActivity activity = mActivity;

                if (activity != null) {
                    activity.clickTitleSort(1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.ixnelia.quotes.quotes.activity.MarketHoldActivity activity = mActivity;

                if (activity != null) {
                    activity.clickTitleSort(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.ixnelia.quotes.quotes.activity.MarketHoldActivity activity = mActivity;

                if (activity != null) {
                    activity.switchListType(1);
                }
                break;
            }
            // Any position outside 1 to 5 is ignored.
            default: {
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
