/*
 * Keeps a twelve-column sort header in step with two bound values and sends header clicks back to
 * the activity. The setters record a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock. It recolours the header views when isNight or
 * a full invalidate is pending, and it installs the click listeners only on a full invalidate. A
 * click reaches onItemClick with its listener's fixed id, and onItemClick calls the current
 * activity's onSortColumnClick with a fixed set of three numbers for that column. Because the
 * activity is read when the click happens, setting it changes no views.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

/**
 * Binds `activity` and `isNight` to the header of a list that has twelve sortable columns. Each
 * column gets a BindingPositionClickListener carrying a fixed id, and a click comes back to
 * `_internalCallbackOnItemClick` with that id.
 */
public class MarketHsMoreActivityBindingImpl extends MarketHsMoreActivityBinding implements BindingPositionClickListener.ItemClickCallback {

    /**
     * Null because this layout pulls in no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block and shared by every instance of this binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * There are twelve listeners, each made once in the constructor with the number in its name as
     * its id. These ids, 1 to 12, select the case in onItemClick, and because the fields are
     * final, every pass installs the same objects.
     */
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll replaces it with 0x4
     * before any pass can run. Reads and writes happen only inside synchronized blocks on this
     * binding.
     */
    public long mDirtyFlags = -1L;
    /**
     * This view sits in slot 18. It is not among the views the base class receives, so this class
     * casts it and keeps it.
     */
    @NonNull
    public final LinearLayout mContainer;
    static {
        sIncludes = null;
        // These views are found by their android:id rather than by a binding tag. Each gets a
        // fixed slot from 19 to 27 in the array that mapBindings fills, and the constructor casts
        // those same slots, so a slot number must change in both places together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 19);
        sViewsWithIds.put(R.id.hk_prompt_text, 20);
        sViewsWithIds.put(R.id.stock_ranck_divider1, 21);
        sViewsWithIds.put(R.id.rl_name, 22);
        sViewsWithIds.put(R.id.hkScrollView, 23);
        sViewsWithIds.put(R.id.rl_xj, 24);
        sViewsWithIds.put(R.id.stock_ranck_divider2, 25);
        sViewsWithIds.put(R.id.emptyFrameView, 26);
        sViewsWithIds.put(R.id.recycler_view, 27);
    }

    public MarketHsMoreActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 28 slots: 0 to 18 for the views the
        // layout marked for binding, and 19 to 27 for the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public MarketHsMoreActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the base class in the order its constructor declares them, and a wrong
        // slot fails here with a ClassCastException. The 0 is the number of observed local fields,
        // which is why onFieldChange handles none.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[26]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (com.ixnelia.quotes.quotes.view.MarketHKCHScrollView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ListView) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (com.evdevan.comm.view.TopTitleView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[17]
            );
        // Clears the tag that mapBindings used to find each bound view, now that the fields hold
        // the views.
        this.mDivider1.setTag(null);
        this.scrollHintView.setTag(null);
        this.mFirstContainer.setTag(null);
        this.mHeaderContainer.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[18];
        this.mContainer.setTag(null);
        this.mScrollContainer.setTag(null);
        this.tvHeader5.setTag(null);
        this.tvHeader6.setTag(null);
        this.tvHeader4.setTag(null);
        this.tvHeader10.setTag(null);
        this.tvHeader12.setTag(null);
        this.tvHeader7.setTag(null);
        this.tvHeader9.setTag(null);
        this.tvHeader11.setTag(null);
        this.tvHeader1.setTag(null);
        this.tvHeader3.setTag(null);
        this.tvHeader2.setTag(null);
        this.tvHeader8.setTag(null);
        this.mDivider2.setTag(null);
        // Stores this binding on the root view so that the binding can be fetched from the view
        // later.
        setRootTag(root);
        // The listeners are created before invalidateAll, so they already exist when the first
        // pass installs them. Each listener holds this binding and its own id.
        mCallback12 = new BindingPositionClickListener(this, 12);
        mCallback1 = new BindingPositionClickListener(this, 1);
        mCallback10 = new BindingPositionClickListener(this, 10);
        mCallback11 = new BindingPositionClickListener(this, 11);
        mCallback8 = new BindingPositionClickListener(this, 8);
        mCallback4 = new BindingPositionClickListener(this, 4);
        mCallback9 = new BindingPositionClickListener(this, 9);
        mCallback2 = new BindingPositionClickListener(this, 2);
        mCallback6 = new BindingPositionClickListener(this, 6);
        mCallback5 = new BindingPositionClickListener(this, 5);
        mCallback7 = new BindingPositionClickListener(this, 7);
        mCallback3 = new BindingPositionClickListener(this, 3);
        // Schedules the first full pass. Bit 2 alone makes executeBindings run both the colour
        // block and the listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending activity and isNight bits are dropped.
                // That is harmless, because masks 0x6 and 0x4 both include bit 2, so a full pass
                // does all the work either bit would have caused.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, even bit 0 (activity), which changes no views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The host id maps to the activity. An id that matches nothing returns false, so the
        // caller can tell that this layout does not use that variable.
        if (BindingPropertyIds.host == variableId) {
            setActivity((com.ixnelia.quotes.quotes.activity.MarketHSMoreActivity) variable);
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
    public void setActivity(@Nullable com.ixnelia.quotes.quotes.activity.MarketHSMoreActivity Activity) {
        // The field is written before the flag is raised. No block in executeBindings tests bit 0,
        // because onItemClick reads mActivity only when a click arrives.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.host);
        super.requestRebind();
    }
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        // For example, setIsNight(true) sets 0x2. On the next pass 0x2 & 0x6 is non-zero, so every
        // header view is recoloured, but 0x2 & 0x4 is 0, so the listeners are not set again.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always returns false and a field change never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the same lock means a setter that runs during
        // this pass sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int isNightColorNightColorJybBaseWhiteJavaLangObjectNull = 0;
        int isNightColorNightColorJybBaseWhite = 0;
        int isNightColorNightColorJybBaseWhiteJavaLangObjectNull1 = 0;
        int headerContainerBackgroundColor = 0;
        int isNightDaynightBaseItemDivideColorSkinWhiteEee = 0;
        int divider2BackgroundColor = 0;
        int sortView0TextColor = 0;
        int sortView1TextColor = 0;
        int sortView2TextColor = 0;
        int sortView3TextColor = 0;
        int sortView5TextColor = 0;
        int sortView6TextColor = 0;
        int sortView7TextColor = 0;
        int sortView8TextColor = 0;
        int sortView9TextColor = 0;
        int sortView10TextColor = 0;
        int sortView11TextColor = 0;
        android.graphics.drawable.Drawable isNightMkstockRighttitleBgNightSelectorMkstockRighttitleBgDaySelector = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        // 0x6 covers isNight (0x2) and a full invalidate (0x4). safeUnbox turns a null isNight
        // into false, so an unset value gives the day resources.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read ViewDataBinding.safeUnbox(isNight)
                    androidxDatabindingViewDataBindingSafeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x5555555550L;
                }
                else {
                        dirtyFlags |= 0x2aaaaaaaa8L;
                }
            }

                    // read ViewDataBinding.safeUnbox(isNight) ? @color/color_night_bg : @color/jyb_base_white
                    isNightColorNightColorJybBaseWhiteJavaLangObjectNull = ViewDataBinding.getColorFromResource(mContainer, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
                    // read ViewDataBinding.safeUnbox(isNight) ? @color/color_night_bg : @color/jyb_base_white
                    isNightColorNightColorJybBaseWhite = ViewDataBinding.getColorFromResource(mScrollContainer, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
                    // read ViewDataBinding.safeUnbox(isNight) ? @color/color_night_bg : @color/jyb_base_white
                    isNightColorNightColorJybBaseWhiteJavaLangObjectNull1 = ViewDataBinding.getColorFromResource(mFirstContainer, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
                    // read ViewDataBinding.safeUnbox(isNight) ? @color/color_night_bg : @color/jyb_base_white
                    headerContainerBackgroundColor = ViewDataBinding.getColorFromResource(mHeaderContainer, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
                    // read ViewDataBinding.safeUnbox(isNight) ? @color/night_base_item_divide_color : @color/skin_white_eee
                    isNightDaynightBaseItemDivideColorSkinWhiteEee = ViewDataBinding.getColorFromResource(mDivider1, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.skin_white_eee);
                    // read ViewDataBinding.safeUnbox(isNight) ? @color/color_666B74 : @color/jyb_base_color_333
                    sortView0TextColor = ViewDataBinding.getColorFromResource(tvHeader5, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_333);
                    // There is one color per sort view, except tvHeader12, which has no variable
                    // and no color here.
                    sortView1TextColor = ViewDataBinding.getColorFromResource(tvHeader6, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_333);
                    // getColorFromResource resolves each colour through the context of the view it
                    // will be applied to.
                    sortView2TextColor = ViewDataBinding.getColorFromResource(tvHeader4, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_333);
                    sortView3TextColor = ViewDataBinding.getColorFromResource(tvHeader10, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_333);
                    sortView5TextColor = ViewDataBinding.getColorFromResource(tvHeader7, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_333);
                    sortView6TextColor = ViewDataBinding.getColorFromResource(tvHeader9, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_333);
                    sortView7TextColor = ViewDataBinding.getColorFromResource(tvHeader11, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_333);
                    sortView8TextColor = ViewDataBinding.getColorFromResource(tvHeader1, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_333);
                    sortView9TextColor = ViewDataBinding.getColorFromResource(tvHeader3, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_333);
                    sortView10TextColor = ViewDataBinding.getColorFromResource(tvHeader2, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_333);
                    sortView11TextColor = ViewDataBinding.getColorFromResource(tvHeader8, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_333);

                    // read ViewDataBinding.safeUnbox(isNight) ? @drawable/mystock_righttitle_bg_night_selector : @drawable/mystock_righttitle_bg_day_selector
                    isNightMkstockRighttitleBgNightSelectorMkstockRighttitleBgDaySelector = androidxDatabindingViewDataBindingSafeUnboxIsNight ?
                            AppCompatResources.getDrawable(scrollHintView.getContext(), R.drawable.mystock_righttitle_bg_night_selector)
                            : AppCompatResources.getDrawable(scrollHintView.getContext(), R.drawable.mystock_righttitle_bg_day_selector);

                    // read ViewDataBinding.safeUnbox(isNight) ? @color/night_base_item_divide_color : @color/color_progressbar_bg
                    divider2BackgroundColor = ViewDataBinding.getColorFromResource(mDivider2, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            }

        // Views are written only after every value is computed. This uses the same mask as the
        // block above, so a pass caused only by setActivity leaves all views as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            // convertColorToDrawable wraps each resolved colour in a ColorDrawable, because
            // setBackground takes a drawable, not a colour int.
            ViewBindingAdapter.setBackground(this.mDivider1, Converters.convertColorToDrawable(isNightDaynightBaseItemDivideColorSkinWhiteEee));
            // scrollHintView gets a whole drawable from resources rather than a plain colour.
            // AppCompatResources resolves it through that view's context.
            ViewBindingAdapter.setBackground(this.scrollHintView, isNightMkstockRighttitleBgNightSelectorMkstockRighttitleBgDaySelector);
            ViewBindingAdapter.setBackground(this.mFirstContainer, Converters.convertColorToDrawable(isNightColorNightColorJybBaseWhiteJavaLangObjectNull1));
            ViewBindingAdapter.setBackground(this.mHeaderContainer, Converters.convertColorToDrawable(headerContainerBackgroundColor));
            ViewBindingAdapter.setBackground(this.mContainer, Converters.convertColorToDrawable(isNightColorNightColorJybBaseWhiteJavaLangObjectNull));
            ViewBindingAdapter.setBackground(this.mScrollContainer, Converters.convertColorToDrawable(isNightColorNightColorJybBaseWhite));
            this.tvHeader5.setTextColor(sortView0TextColor);
            this.tvHeader6.setTextColor(sortView1TextColor);
            this.tvHeader4.setTextColor(sortView2TextColor);
            this.tvHeader10.setTextColor(sortView3TextColor);
            // tvHeader12 keeps the text color set in the layout
            this.tvHeader7.setTextColor(sortView5TextColor);
            this.tvHeader9.setTextColor(sortView6TextColor);
            this.tvHeader11.setTextColor(sortView7TextColor);
            this.tvHeader1.setTextColor(sortView8TextColor);
            this.tvHeader3.setTextColor(sortView9TextColor);
            this.tvHeader2.setTextColor(sortView10TextColor);
            this.tvHeader8.setTextColor(sortView11TextColor);
            ViewBindingAdapter.setBackground(this.mDivider2, Converters.convertColorToDrawable(divider2BackgroundColor));
        }
        // Runs only when bit 2 is set, that is, after invalidateAll, including the one at
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each sort view gets a fixed callback. The first argument of onSortColumnClick is the
            // callback id minus one, except for id 1, which passes 12. For example, tvHeader5
            // uses mCallback6, which calls onSortColumnClick(5, 0, 8). tvHeader12 uses mCallback1,
            // which calls onSortColumnClick(12, 9, 0).
            this.tvHeader5.setOnClickListener(mCallback6);
            this.tvHeader6.setOnClickListener(mCallback7);
            this.tvHeader4.setOnClickListener(mCallback5);
            this.tvHeader10.setOnClickListener(mCallback11);
            this.tvHeader12.setOnClickListener(mCallback1);
            this.tvHeader7.setOnClickListener(mCallback8);
            this.tvHeader9.setOnClickListener(mCallback10);
            this.tvHeader11.setOnClickListener(mCallback12);
            // Another case: tvHeader1 uses mCallback2, which calls onSortColumnClick(1, 1, 6).
            this.tvHeader1.setOnClickListener(mCallback2);
            // tvHeader3 uses mCallback4, which calls onSortColumnClick(3, 3, 15).
            this.tvHeader3.setOnClickListener(mCallback4);
            this.tvHeader2.setOnClickListener(mCallback3);
            this.tvHeader8.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The activity is read once into a local, so each case's null check and call use the same
        // reference even if setActivity runs between them.
        com.ixnelia.quotes.quotes.activity.MarketHSMoreActivity activity = mActivity;

        // An id outside 1 to 12 matches no case and the click is dropped. A click that arrives
        // before any activity is set is also dropped, by the null checks.
        switch(sourceId) {
            case 12: {
                if (activity != null) {
                    activity.onSortColumnClick(11,
                            7,
                            13);
                }
                break;
            }
            case 1: {
                if (activity != null) {
                    activity.onSortColumnClick(12,
                            9,
                            0);
                }
                break;
            }
            case 10: {
                if (activity != null) {
                    activity.onSortColumnClick(9,
                            0,
                            26);
                }
                break;
            }
            case 11: {
                if (activity != null) {
                    activity.onSortColumnClick(10,
                            6,
                            17);
                }
                break;
            }
            case 8: {
                if (activity != null) {
                    activity.onSortColumnClick(7,
                            0,
                            28);
                }
                break;
            }
            case 4: {
                if (activity != null) {
                    activity.onSortColumnClick(3,
                            3,
                            15);
                }
                break;
            }
            case 9: {
                if (activity != null) {
                    activity.onSortColumnClick(8,
                            5,
                            19);
                }
                break;
            }
            case 2: {
                if (activity != null) {
                    activity.onSortColumnClick(1,
                            1,
                            6);
                }
                break;
            }
            case 6: {
                if (activity != null) {
                    activity.onSortColumnClick(5,
                            0,
                            8);
                }
                break;
            }
            case 5: {
                if (activity != null) {
                    activity.onSortColumnClick(4,
                            0,
                            29);
                }
                break;
            }
            case 7: {
                if (activity != null) {
                    activity.onSortColumnClick(6,
                            4,
                            7);
                }
                break;
            }
            case 3: {
                if (activity != null) {
                    activity.onSortColumnClick(2,
                            2,
                            16);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): isNight
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
