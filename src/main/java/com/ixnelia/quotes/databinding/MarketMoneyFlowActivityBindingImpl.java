/*
 * Binds a screen that has a tab header, two sortable column titles and a refreshable list. It
 * restyles thirteen views for day or night and routes five clicks to the activity variable.
 * Setting activity marks bit 0x1 and setting isNight marks bit 0x2, and each requests a rebind.
 * executeBindings recolors texts, backgrounds and sort icons when isNight or a full refresh is
 * dirty, and attaches click listeners only on a full refresh. Each listener is built with this
 * object and an id that onItemClick switches on, reading mActivity at click time to call changeTab
 * or clickTitleSort with a fixed argument.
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

public class MarketMoneyFlowActivityBindingImpl extends MarketMoneyFlowActivityBinding implements BindingPositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fifteen views found by id take slots 18 to 32; slots 0 to 17 come from tagged views in
        // the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 18);
        sViewsWithIds.put(R.id.ll_layout, 19);
        sViewsWithIds.put(R.id.tv_ggt, 20);
        sViewsWithIds.put(R.id.tv_ggt_view, 21);
        sViewsWithIds.put(R.id.tv_hu, 22);
        sViewsWithIds.put(R.id.tv_hu_view, 23);
        sViewsWithIds.put(R.id.tv_shen, 24);
        sViewsWithIds.put(R.id.tv_shen_view, 25);
        sViewsWithIds.put(R.id.rg_date, 26);
        sViewsWithIds.put(R.id.rb_yr, 27);
        sViewsWithIds.put(R.id.rb_wr, 28);
        sViewsWithIds.put(R.id.rb_esr, 29);
        sViewsWithIds.put(R.id.refreshLayout, 30);
        sViewsWithIds.put(R.id.emptyFrameView, 31);
        sViewsWithIds.put(R.id.change_recycler_view, 32);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Gets only a day/night background.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Clicking this layout selects tab 2 through the listener with id 2.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    /**
     * Clicking this layout selects tab 3 through the listener with id 3.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    /**
     * Like mboundView10 and mboundView17, this takes the divider colors:
     * night_base_item_divide_color at night, color_progressbar_bg by day.
     */
    @NonNull
    public final android.view.View mboundView6;
    @NonNull
    public final android.view.View mboundView10;
    @NonNull
    public final android.view.View mboundView17;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    /**
     * Id 3, attached to mboundView5.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    /**
     * Id 4, attached to sortSecondLayout; onItemClick turns it into clickTitleSort(2).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    /**
     * Id 5, attached to sortFirstLayout; onItemClick turns it into clickTitleSort(1).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    /**
     * Id 1, attached to firstTabLayout.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback15;

    public MarketMoneyFlowActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 33-slot array from the root, which the next constructor casts into
        // typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public MarketMoneyFlowActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable children. Each cast sets which slot a typed field of the base
        // class receives; for example, the RecyclerView comes from slot 32 and the refresh layout
        // from slot 30.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[31]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[27]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[30]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.evdevan.comm.view.TopTitleView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing these tags removes the markers mapBindings used to find each view.
        this.topLayout.setTag(null);
        this.firstTabLayout.setTag(null);
        this.sortFirstLayout.setTag(null);
        this.sortSecondLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.updateDateText.setTag(null);
        this.tvLabelFirst.setTag(null);
        this.tvHeaderName.setTag(null);
        this.tvLabelSecond.setTag(null);
        this.firstSortTitle.setTag(null);
        this.tvLabelThird.setTag(null);
        this.secondSortTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new BindingPositionClickListener(this, 2);
        // The ids do not follow the field names: mCallback20 carries 2 and mCallback15 carries 1.
        // Only the id decides which case of onItemClick runs.
        mCallback16 = new BindingPositionClickListener(this, 3);
        mCallback14 = new BindingPositionClickListener(this, 4);
        mCallback17 = new BindingPositionClickListener(this, 5);
        mCallback15 = new BindingPositionClickListener(this, 1);
        // Runs after the listeners exist and replaces the all-ones initial flags with the
        // full-refresh bit, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 lies inside both the 0x6 recolor mask and the 0x4 listener mask, so a full
        // refresh both recolors and attaches listeners.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts activity and isNight; any other id returns false.
        boolean variableSet = true;
        if (BindingPropertyIds.activity == variableId) {
            setActivity((com.ixnelia.quotes.quotes.activity.MarketMoneyFlowActivity) variable);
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
    public void setActivity(@Nullable com.ixnelia.quotes.quotes.activity.MarketMoneyFlowActivity Activity) {
        // Bit 0x1 is tested by no block of executeBindings, so a new activity causes no restyling.
        // Clicks still reach the new activity because onItemClick reads mActivity when the click
        // happens.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.activity);
        super.requestRebind();
    }
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // A null value is allowed; safeUnbox later turns it into false and selects the day
        // styling.
        this.mIsNight = IsNight;
        synchronized(this) {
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
        // The bits are read and cleared under the lock, so a setter called during this pass marks
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int tvSortFirstTextColor = 0;
        int tvHeaderNameTextColor = 0;
        int mboundView6BackgroundColor = 0;
        int tvLabelThirdTextColor = 0;
        int mboundView0BackgroundColor = 0;
        int mboundView2BackgroundColor = 0;
        int topLayoutBackgroundColor = 0;
        int tvSortSecondTextColor = 0;
        int tvHeaderLastTextColor = 0;
        int tvLabelSecondTextColor = 0;
        Drawable tvSortSecondDrawableRight = null;
        int mboundView10BackgroundColor = 0;
        int tvLabelFirstTextColor = 0;
        Drawable tvSortFirstDrawableRight = null;
        int mboundView17BackgroundColor = 0;

        // Runs on isNight (0x2) or a full refresh (0x4). When night is on, labels and titles use
        // color_666B74, the three backgrounds color_night_bg, the dividers
        // night_base_item_divide_color and the sort icons their _night variants. When it is false
        // or null, they use color_A6A9B6, jyb_base_white, color_progressbar_bg and the plain
        // icons.
        if ((dirtyFlags & 0x6L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isNight)
            boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            // The extra bits only mark which branch each choice took in the local copy;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x155555550L;
                }
                else {
                        dirtyFlags |= 0xaaaaaaa8L;
                }
            }
            tvSortFirstTextColor = getColorFromResource(firstSortTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvHeaderNameTextColor = getColorFromResource(tvHeaderName, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            mboundView6BackgroundColor = getColorFromResource(mboundView6, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            tvLabelThirdTextColor = getColorFromResource(tvLabelThird, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            mboundView0BackgroundColor = getColorFromResource(mboundView0, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
            mboundView2BackgroundColor = getColorFromResource(mboundView2, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
            topLayoutBackgroundColor = getColorFromResource(topLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
            tvSortSecondTextColor = getColorFromResource(secondSortTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvHeaderLastTextColor = getColorFromResource(updateDateText, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvLabelSecondTextColor = getColorFromResource(tvLabelSecond, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            // Each icon is loaded with the title's own context, so it resolves against that view's
            // theme.
            tvSortSecondDrawableRight = AppCompatResources.getDrawable(secondSortTitle.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center);
            mboundView10BackgroundColor = getColorFromResource(mboundView10, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            tvLabelFirstTextColor = getColorFromResource(tvLabelFirst, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvSortFirstDrawableRight = AppCompatResources.getDrawable(firstSortTitle.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.icon_paixu_down_night : R.drawable.icon_paixu_down);
            mboundView17BackgroundColor = getColorFromResource(mboundView17, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Color ints are wrapped as drawables because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.topLayout, Converters.convertColorToDrawable(topLayoutBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(mboundView10BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView17, Converters.convertColorToDrawable(mboundView17BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6BackgroundColor));
            this.updateDateText.setTextColor(tvHeaderLastTextColor);
            this.tvLabelFirst.setTextColor(tvLabelFirstTextColor);
            this.tvHeaderName.setTextColor(tvHeaderNameTextColor);
            this.tvLabelSecond.setTextColor(tvLabelSecondTextColor);
            // The icon is placed to the right of the title text: icon_paixu_down for the first
            // title and icon_paixu_center for the second, or their night variants.
            TextViewBindingAdapter.setDrawableRight(this.firstSortTitle, tvSortFirstDrawableRight);
            this.firstSortTitle.setTextColor(tvSortFirstTextColor);
            this.tvLabelThird.setTextColor(tvLabelThirdTextColor);
            TextViewBindingAdapter.setDrawableRight(this.secondSortTitle, tvSortSecondDrawableRight);
            this.secondSortTitle.setTextColor(tvSortSecondTextColor);
        }
        // Listeners are attached only when the full-refresh bit is set. Replacing the activity
        // needs no reattachment, because the activity is looked up at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstTabLayout.setOnClickListener(mCallback15);
            this.sortFirstLayout.setOnClickListener(mCallback17);
            this.sortSecondLayout.setOnClickListener(mCallback14);
            this.mboundView4.setOnClickListener(mCallback20);
            this.mboundView5.setOnClickListener(mCallback16);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        // Ids 1-3 switch to tabs 1-3. Id 4 calls clickTitleSort(2) and id 5 calls
        // clickTitleSort(1). Any other id does nothing.
        switch(viewId) {
            case 1: {
                    // mActivity is copied to a local before the null check, so the check and the
                    // call use the same reference; with no activity set, the click is dropped. The
                    // cases below follow the same pattern.
                    com.ixnelia.quotes.quotes.activity.MarketMoneyFlowActivity activity = mActivity;
                    if (activity != null) {
                            activity.changeTab(1);
                    }
                    break;
            }
            case 2: {
                    com.ixnelia.quotes.quotes.activity.MarketMoneyFlowActivity activity = mActivity;
                    if (activity != null) {
                            activity.changeTab(2);
                    }
                    break;
            }
            case 3: {
                    com.ixnelia.quotes.quotes.activity.MarketMoneyFlowActivity activity = mActivity;
                    if (activity != null) {
                            activity.changeTab(3);
                    }
                    break;
            }
            case 4: {
                    com.ixnelia.quotes.quotes.activity.MarketMoneyFlowActivity activity = mActivity;
                    if (activity != null) {
                            activity.clickTitleSort(2);
                    }
                    break;
            }
            case 5: {
                    com.ixnelia.quotes.quotes.activity.MarketMoneyFlowActivity activity = mActivity;
                    if (activity != null) {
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
