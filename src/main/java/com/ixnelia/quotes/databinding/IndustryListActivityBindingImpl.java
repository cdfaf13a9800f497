/*
 * Binds the industry list screen's layout to two variables, a host activity and a night flag, and
 * keeps the views in step with them. Each setter stores its value, marks a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits. When the night bit or the
 * invalidation bit is set, it recomputes every day/night colour and drawable, and it attaches the
 * two sort click listeners only on passes that follow invalidateAll. Clicks on either sort header
 * reach onItemClick, which reads the activity at click time and forwards sort slot 1 or 2.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.IndustryListActivity;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

public class IndustryListActivityBindingImpl extends com.ixnelia.quotes.databinding.IndustryListActivityBinding implements BindingPositionClickListener.ItemClickCallback {

    /**
     * No included layouts are mapped, so the include_authority_layout entry below is handled as a
     * plain View in slot 13 of the bindings array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 13 to 32 of the bindings
     * array, while slots 0 to 12 hold the bound views. The constructor casts slots by position, so
     * any change here has to stay aligned with the super call.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_authority_layout, 13);
        sViewsWithIds.put(R.id.top_titleview, 14);
        sViewsWithIds.put(R.id.hk_prompt_text, 15);
        sViewsWithIds.put(R.id.nestscrollview, 16);
        sViewsWithIds.put(R.id.rl_hy_title, 17);
        sViewsWithIds.put(R.id.iv_icon, 18);
        sViewsWithIds.put(R.id.rg_date, 19);
        sViewsWithIds.put(R.id.rb_ss, 20);
        sViewsWithIds.put(R.id.rb_yr, 21);
        sViewsWithIds.put(R.id.rb_wr, 22);
        sViewsWithIds.put(R.id.rb_esr, 23);
        sViewsWithIds.put(R.id.fundflowKline, 24);
        sViewsWithIds.put(R.id.rl_chicangbili_declaration, 25);
        sViewsWithIds.put(R.id.view_chicangbili_jiage, 26);
        sViewsWithIds.put(R.id.tv_hy, 27);
        sViewsWithIds.put(R.id.view_chicangbili, 28);
        sViewsWithIds.put(R.id.tv_chart_name, 29);
        sViewsWithIds.put(R.id.name, 30);
        sViewsWithIds.put(R.id.emptyFrameView, 31);
        sViewsWithIds.put(R.id.change_recycler_view, 32);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * Bound views reachable only through these fields: 0 and 3 take page backgrounds, 7 and 12
     * take divider colours, and 6 takes a text colour.
     */
    public final android.view.View mboundView12;
    public final android.widget.LinearLayout mboundView3;
    public final android.widget.TextView mboundView6;
    public final android.view.View mboundView7;
    // listeners
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Both are created once in the constructor, mCallback3 with source id 1 and mCallback4 with
     * source id 2, and both route back to onItemClick on this object.
     */
    public final android.view.View.OnClickListener mCallback4;

    /**
     * Walks root into a 33-slot array (indices 0 to 32), then delegates to the array constructor.
     */
    public IndustryListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the typed views to the superclass, resets the tags of the bound views, creates both
     * listeners and ends with invalidateAll, so the first executeBindings both styles the views
     * and attaches the listeners.
     */
    public IndustryListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[31]
            , (com.ixnelia.quotes.quotes.view.fundflow.FundFlowKlineView) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[21]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.evdevan.comm.view.TopTitleView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[26]
            );
        this.headerLayout.setTag(null);
        this.shareImage.setTag(null);
        this.firstSortLayout.setTag(null);
        this.secondSortLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.refreshLayout.setTag(null);
        this.firstSortText.setTag(null);
        this.titleText.setTag(null);
        this.secondSortText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingPositionClickListener(this, 1);
        mCallback4 = new BindingPositionClickListener(this, 2);
        // Must follow the listener creation, because the pass it schedules sets mCallback3 and
        // mCallback4 on the sort layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, overwriting the all-ones initial value. Bit 0x4 alone
                // still passes the 0x6 test, so a full invalidation reapplies colours from the
                // current mIsNight and also reattaches both listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit set by a setter or invalidateAll remains, until
            // executeBindings zeroes mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a variable by id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id changes nothing and returns false.
        if (BindingPropertyIds.host == variableId) {
            setActivity((com.ixnelia.quotes.quotes.activity.IndustryListActivity) variable);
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
    public void setActivity(com.ixnelia.quotes.quotes.activity.IndustryListActivity Activity) {
        // Bit 0x1 is in neither mask that executeBindings tests, so setting the activity alone
        // recomputes no view. It still takes effect because onItemClick reads mActivity at click
        // time.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.host);
        super.requestRebind();
    }
    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        // Bit 0x2 lies inside the 0x6 mask, so the next pass restyles every view. The listeners
        // are left as they are because 0x4 is not set.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter that runs during this pass marks its
        // bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNightGetValue = null;
        Drawable shareDrawable = null;
        int rootBackgroundColor = 0;
        int titleTextColor = 0;
        int mboundView3BackgroundColor = 0;
        int headerBackgroundColor = 0;
        int refreshBackgroundColor = 0;
        int mboundView6TextColor = 0;
        Drawable secondSortDrawable = null;
        int mboundView12BackgroundColor = 0;
        int mboundView7BackgroundColor = 0;
        Drawable firstSortDrawable = null;

        IsNightGetValue = mIsNight;
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null mIsNight into false, so the day resources apply until
            // setIsNight is called. For example, after invalidateAll dirtyFlags is 0x4, 0x4 & 0x6
            // is nonzero, and the white backgrounds and 333 text colour are chosen.
            boolean isNight = ViewDataBinding.safeUnbox(IsNightGetValue);
            if((dirtyFlags & 0x6L) != 0) {
                // The bits ORed in here lie outside the 0x6 and 0x4 masks and change only the
                // local copy, so they do not alter which later blocks run.
                dirtyFlags |= isNight ? 0x1555550L : 0xAAAAA8L;
            }
            // Each resource is resolved with its own view's context, and every choice follows the
            // same isNight value.
            shareDrawable = AppCompatResources.getDrawable(this.shareImage.getContext(),
                    isNight ? R.drawable.ic_stock_track_share_night : R.drawable.ic_stock_track_share);
            rootBackgroundColor = getColorFromResource(this.mboundView0,
                    isNight ? R.color.color_night_bg : R.color.white);
            titleTextColor = getColorFromResource(this.titleText,
                    isNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            mboundView3BackgroundColor = getColorFromResource(this.mboundView3,
                    isNight ? R.color.color_night_bg : R.color.white);
            headerBackgroundColor = getColorFromResource(this.headerLayout,
                    isNight ? R.color.night_base_item_divide_color : R.color.skin_white_eee);
            refreshBackgroundColor = getColorFromResource(this.refreshLayout,
                    isNight ? R.color.color_night_bg : R.color.white);
            mboundView6TextColor = getColorFromResource(this.mboundView6,
                    isNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            secondSortDrawable = AppCompatResources.getDrawable(this.secondSortText.getContext(),
                    isNight ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center);
            mboundView12BackgroundColor = getColorFromResource(this.mboundView12,
                    isNight ? R.color.pankou_itemdiver_night : R.color.base_item_divide_color);
            mboundView7BackgroundColor = getColorFromResource(this.mboundView7,
                    isNight ? R.color.pankou_itemdiver_night : R.color.base_item_divide_color);
            firstSortDrawable = AppCompatResources.getDrawable(this.firstSortText.getContext(),
                    isNight ? R.drawable.icon_paixu_down_night : R.drawable.icon_paixu_down);
        }
        // Uses the same mask as the block above, so no view is ever given the zero or null
        // defaults declared at the top of this method.
        if ((dirtyFlags & 0x6L) != 0) {
            // Colour ints are wrapped as ColorDrawable backgrounds through Converters.
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(headerBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.shareImage, shareDrawable);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(mboundView12BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(mboundView3BackgroundColor));
            this.mboundView6.setTextColor(mboundView6TextColor);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(mboundView7BackgroundColor));
            ViewBindingAdapter.setBackground(this.refreshLayout, Converters.convertColorToDrawable(refreshBackgroundColor));
            TextViewBindingAdapter.setDrawableRight(this.firstSortText, firstSortDrawable);
            this.titleText.setTextColor(titleTextColor);
            TextViewBindingAdapter.setDrawableRight(this.secondSortText, secondSortDrawable);
        }
        // Runs only after invalidateAll, since neither setter sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstSortLayout.setOnClickListener(mCallback3);
            this.secondSortLayout.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the BindingPositionClickListener that fired: 1 is the first sort
        // header and 2 the second. The view argument is not used, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // activity.clickTitleSort(1)
                IndustryListActivity activity = mActivity;
                // A click that arrives while no activity is set is ignored instead of throwing.
                if (activity != null) {
                    activity.clickTitleSort(1);
                }
                break;
            }
            case 2: {
                // activity.clickTitleSort(2)
                IndustryListActivity activity1 = mActivity;
                if (activity1 != null) {
                    activity1.clickTitleSort(2);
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
