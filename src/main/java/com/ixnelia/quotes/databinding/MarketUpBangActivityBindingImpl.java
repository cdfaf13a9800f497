/*
 * Gathers the inflated views into 26 slots through mapBindings, casts them into the superclass
 * fields, and drives them from two variables, the activity and the isNight flag. Each setter
 * records a bit in mDirtyFlags and requests a rebind; executeBindings later snapshots and clears
 * those bits under the lock and does only the work they select. A night bit or the invalidate-all
 * bit recomputes every background, text colour and right-hand sort icon from a true/false choice
 * of resources, while the invalidate-all bit alone attaches the four click listeners. Clicks come
 * back through onItemClick, which reads the current activity at click time and does nothing while
 * it is null.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

/**
 * Binds the isNight colours and drawables and routes four click listeners, by
 * BindingPositionClickListener source id, to the activity.
 */
public class MarketUpBangActivityBindingImpl extends MarketUpBangActivityBinding implements BindingPositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 15 to 25 are views looked up only by id and have no bound expressions. Slots 0 to
        // 14 come from the layout's bound views, so the mapBindings size of 26 covers 0 to 25.
        sViewsWithIds = new SparseIntArray();
        // If a view is added to or removed from this list, the cast at the same index in the
        // three-argument constructor must move with it.
        sViewsWithIds.put(R.id.top_titleview, 15);
        sViewsWithIds.put(R.id.hk_prompt_text, 16);
        sViewsWithIds.put(R.id.tv_hu, 17);
        sViewsWithIds.put(R.id.tv_hu_view, 18);
        sViewsWithIds.put(R.id.tv_shen, 19);
        sViewsWithIds.put(R.id.tv_shen_view, 20);
        sViewsWithIds.put(R.id.refreshLayout, 21);
        sViewsWithIds.put(R.id.emptyFrameView, 22);
        sViewsWithIds.put(R.id.change_recycler_view, 23);
        sViewsWithIds.put(R.id.hk_prompt_layout, 24);
        sViewsWithIds.put(R.id.share_content, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Bound views with no named superclass field are kept here so executeBindings can set their
     * backgrounds and listeners; mboundView6 only ever receives a click listener.
     */
    @NonNull
    public final android.view.View mboundView14;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.view.View mboundView7;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener is created once in the constructor and reused for every binding pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public MarketUpBangActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot; the
        // three-argument constructor then casts each entry, so a view of another type in a slot
        // fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public MarketUpBangActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example the RecyclerView in slot 23 is passed first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.evdevan.comm.view.TopTitleView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            );
        // Resets the layout tags that mapBindings relied on to locate these bound views.
        this.rlSortHeader.setTag(null);
        this.rlTabs.setTag(null);
        this.tabLlMore.setTag(null);
        this.tabLlSort.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvHuDesc.setTag(null);
        this.tvTotalSort.setTag(null);
        this.tvRaiseSort.setTag(null);
        this.tvRank.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new BindingPositionClickListener(this, 3);
        mCallback1 = new BindingPositionClickListener(this, 2);
        mCallback2 = new BindingPositionClickListener(this, 4);
        mCallback3 = new BindingPositionClickListener(this, 1);
        // Called last so the first binding pass finds every view and listener already assigned; it
        // sets the bit that makes executeBindings attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with just bit 0x4; because 0x4 lies inside
                // the 0x6 mask, the pass that follows both recomputes all colours and attaches the
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException at its cast.
        if (BindingPropertyIds.activity == variableId) {
            setActivity((com.ixnelia.quotes.quotes.activity.MarketUpBangActivity) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.ixnelia.quotes.quotes.activity.MarketUpBangActivity Activity) {
        // Bit 0x1 is outside both masks tested in executeBindings, so a new activity changes no
        // view; it takes effect because onItemClick reads mActivity when a click happens.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered property callbacks, and requestRebind leaves
        // the view work to a pending executeBindings pass.
        notifyPropertyChanged(BindingPropertyIds.activity);
        super.requestRebind();
    }
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // Worked example: setIsNight(true) after the first pass leaves mDirtyFlags at 0x2; 0x2 &
        // 0x6 is nonzero, so every colour and icon is recomputed, while 0x2 & 0x4 is zero, so the
        // listeners are not reattached.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the activity or the Boolean never
        // trigger a rebind by themselves.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one synchronized block means a setter that runs
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every resource choice below sees the same value even if
        // setIsNight runs meanwhile.
        java.lang.Boolean isNight = mIsNight;
        // These zero and null defaults never reach a view, because they are read only under the
        // same 0x6 test that fills them.
        int isNightTvRankAndroidColorColor666B74AndroidColorColorA6A9B6 = 0;
        int isNightRlTabsAndroidColorColorNightBgAndroidColorJybBaseWhite = 0;
        Drawable isNightAndroidDrawableIconPaixuDownNightAndroidDrawableIconPaixuDown = null;
        int isNightRootLayoutAndroidColorWhiteAndroidColorColorNightBg = 0;
        int isNightRlSortHeaderAndroidColorSkinWhiteEeeAndroidColorNightBaseItemDivideColor = 0;
        int isNightMboundView5AndroidColorColorNightBgAndroidColorJybBaseWhite = 0;
        int isNightTvHuDescAndroidColorColor666B74AndroidColorColorA6A9B6 = 0;
        int isNightMboundView3AndroidColorColorNightBgAndroidColorJybBaseWhite = 0;
        Drawable isNightTvRaiseSortAndroidDrawableIconPaixuCenterAndroidDrawableIconPaixuCenterNight = null;
        int isNightTvRaiseSortAndroidColorColor666B74AndroidColorColorA6A9B6 = 0;
        int isNightMboundView4AndroidColorColorNightBgAndroidColorJybBaseWhite = 0;
        int isNightMboundView7AndroidColorNightBaseItemDivideColorAndroidColorProgressbarBg = 0;
        int isNightMboundView14AndroidColorNightBaseItemDivideColorAndroidColorProgressbarBg = 0;
        int isNightTvTotalSortAndroidColorColor666B74AndroidColorColorA6A9B6 = 0;

        // Mask 0x6 combines the isNight bit 0x2 and the invalidate-all bit 0x4; the activity bit
        // 0x1 alone skips all of this resource work.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read isNight
                    boolean isNightJavaLangBooleanFalse = false;
                    // safeUnbox turns a null Boolean into false, so an unset isNight selects the
                    // day resources.
                    isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(isNightJavaLangBooleanFalse) {
                                dirtyFlags |= 0x55555550L;
                        }
                        else {
                                dirtyFlags |= 0x2aaaaaa8L;
                        }
                    }


                        // read isNight ? @color/night_base_item_divide_color : @color/skin_white_eee
                        isNightRlSortHeaderAndroidColorSkinWhiteEeeAndroidColorNightBaseItemDivideColor = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(rlSortHeader, R.color.night_base_item_divide_color)) : (getColorFromResource(rlSortHeader, R.color.skin_white_eee)));
                        // read isNight ? @color/color_night_bg : @color/jyb_base_white
                        isNightRlTabsAndroidColorColorNightBgAndroidColorJybBaseWhite = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(rlTabs, R.color.color_night_bg)) : (getColorFromResource(rlTabs, R.color.jyb_base_white)));
                        // read isNight ? @color/color_night_bg : @color/jyb_base_white
                        isNightMboundView3AndroidColorColorNightBgAndroidColorJybBaseWhite = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(mboundView3, R.color.color_night_bg)) : (getColorFromResource(mboundView3, R.color.jyb_base_white)));
                        // read isNight ? @color/night_base_item_divide_color : @color/color_progressbar_bg
                        isNightMboundView14AndroidColorNightBaseItemDivideColorAndroidColorProgressbarBg = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(mboundView14, R.color.night_base_item_divide_color)) : (getColorFromResource(mboundView14, R.color.color_progressbar_bg)));
                        // read isNight ? @color/night_base_item_divide_color : @color/color_progressbar_bg
                        isNightMboundView7AndroidColorNightBaseItemDivideColorAndroidColorProgressbarBg = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(mboundView7, R.color.night_base_item_divide_color)) : (getColorFromResource(mboundView7, R.color.color_progressbar_bg)));
                        // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                        isNightTvHuDescAndroidColorColor666B74AndroidColorColorA6A9B6 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvHuDesc, R.color.color_666B74)) : (getColorFromResource(tvHuDesc, R.color.color_A6A9B6)));
                        // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                        isNightTvTotalSortAndroidColorColor666B74AndroidColorColorA6A9B6 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvTotalSort, R.color.color_666B74)) : (getColorFromResource(tvTotalSort, R.color.color_A6A9B6)));
                        // read isNight ? @color/color_night_bg : @color/jyb_base_white
                        isNightRootLayoutAndroidColorWhiteAndroidColorColorNightBg = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(mboundView0, R.color.color_night_bg)) : (getColorFromResource(mboundView0, R.color.jyb_base_white)));
                        // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                        isNightTvRaiseSortAndroidColorColor666B74AndroidColorColorA6A9B6 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvRaiseSort, R.color.color_666B74)) : (getColorFromResource(tvRaiseSort, R.color.color_A6A9B6)));
                        // read isNight ? @color/color_666B74 : @color/color_A6A9B6
                        isNightTvRankAndroidColorColor666B74AndroidColorColorA6A9B6 = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(tvRank, R.color.color_666B74)) : (getColorFromResource(tvRank, R.color.color_A6A9B6)));
                        // read isNight ? @drawable/icon_paixu_down_night : @drawable/icon_paixu_down
                        isNightAndroidDrawableIconPaixuDownNightAndroidDrawableIconPaixuDown = ((isNightJavaLangBooleanFalse) ? (AppCompatResources.getDrawable(tvRank.getContext(), R.drawable.icon_paixu_down_night)) : (AppCompatResources.getDrawable(tvRank.getContext(), R.drawable.icon_paixu_down)));
                        // read isNight ? @color/color_night_bg : @color/jyb_base_white
                        isNightMboundView5AndroidColorColorNightBgAndroidColorJybBaseWhite = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(mboundView5, R.color.color_night_bg)) : (getColorFromResource(mboundView5, R.color.jyb_base_white)));
                        // read isNight ? @drawable/icon_paixu_center_night : @drawable/icon_paixu_center
                        isNightTvRaiseSortAndroidDrawableIconPaixuCenterAndroidDrawableIconPaixuCenterNight = ((isNightJavaLangBooleanFalse) ? (AppCompatResources.getDrawable(tvRaiseSort.getContext(), R.drawable.icon_paixu_center_night)) : (AppCompatResources.getDrawable(tvRaiseSort.getContext(), R.drawable.icon_paixu_center)));
                        // read isNight ? @color/color_night_bg : @color/jyb_base_white
                        isNightMboundView4AndroidColorColorNightBgAndroidColorJybBaseWhite = ((isNightJavaLangBooleanFalse) ? (getColorFromResource(mboundView4, R.color.color_night_bg)) : (getColorFromResource(mboundView4, R.color.jyb_base_white)));
        }
        // Applies the values chosen above: backgrounds become ColorDrawables through
        // Converters.convertColorToDrawable, text views get plain text colours, and the two sort
        // headers also get an icon. For example, with isNight true rlSortHeader gets
        // night_base_item_divide_color, and with false or null it gets skin_white_eee.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.rlSortHeader, Converters.convertColorToDrawable(isNightRlSortHeaderAndroidColorSkinWhiteEeeAndroidColorNightBaseItemDivideColor));
            ViewBindingAdapter.setBackground(this.rlTabs, Converters.convertColorToDrawable(isNightRlTabsAndroidColorColorNightBgAndroidColorJybBaseWhite));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(isNightRootLayoutAndroidColorWhiteAndroidColorColorNightBg));
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(isNightMboundView14AndroidColorNightBaseItemDivideColorAndroidColorProgressbarBg));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(isNightMboundView3AndroidColorColorNightBgAndroidColorJybBaseWhite));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(isNightMboundView4AndroidColorColorNightBgAndroidColorJybBaseWhite));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(isNightMboundView5AndroidColorColorNightBgAndroidColorJybBaseWhite));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(isNightMboundView7AndroidColorNightBaseItemDivideColorAndroidColorProgressbarBg));
            this.tvHuDesc.setTextColor(isNightTvHuDescAndroidColorColor666B74AndroidColorColorA6A9B6);
            this.tvTotalSort.setTextColor(isNightTvTotalSortAndroidColorColor666B74AndroidColorColorA6A9B6);
            // setDrawableRight replaces only the right-hand compound drawable, using the night or
            // day icon that was loaded with this text view's own context.
            TextViewBindingAdapter.setDrawableRight(this.tvRaiseSort, isNightTvRaiseSortAndroidDrawableIconPaixuCenterAndroidDrawableIconPaixuCenterNight);
            this.tvRaiseSort.setTextColor(isNightTvRaiseSortAndroidColorColor666B74AndroidColorColorA6A9B6);
            TextViewBindingAdapter.setDrawableRight(this.tvRank, isNightAndroidDrawableIconPaixuDownNightAndroidDrawableIconPaixuDown);
            this.tvRank.setTextColor(isNightTvRankAndroidColorColor666B74AndroidColorColorA6A9B6);
        }
        // Listeners are attached only on the invalidate-all pass because the four objects are
        // final and never change; passes caused by isNight alone skip this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tabLlMore.setOnClickListener(mCallback2);
            this.tabLlSort.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.ixnelia.quotes.quotes.activity.MarketUpBangActivity activity = mActivity;



                // mActivity stays null until setActivity is called, so a tap before then is
                // ignored instead of throwing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Source id 1 is mCallback3, attached to mboundView5.
                    activity.switchTab(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.ixnelia.quotes.quotes.activity.MarketUpBangActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Source id 2 is mCallback1 on mboundView6; it calls the same method as case 1
                    // but passes false.
                    activity.switchTab(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                com.ixnelia.quotes.quotes.activity.MarketUpBangActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // Source id 3 is mCallback4, attached to tabLlSort.
                    activity.clickTitleSort(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.ixnelia.quotes.quotes.activity.MarketUpBangActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // Source id 4 is mCallback2 on tabLlMore, passing 1 where case 3 passes 2.
                    activity.clickTitleSort(1);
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
