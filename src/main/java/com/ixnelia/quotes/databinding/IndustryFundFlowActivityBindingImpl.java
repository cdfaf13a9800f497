/*
 * Binds the industry fund-flow screen to an IndustryFundFlowActivity host and a nullable isNight
 * flag. The constructor collects 40 views through mapBindings, keeps the expression-bound ones in
 * fields, creates four click listeners with ids 1 to 4, and calls invalidateAll. executeBindings
 * swaps backgrounds, text colours and icons between night and day resources whenever isNight or
 * invalidate-all is dirty. It attaches the click listeners only on the invalidate-all pass. Clicks
 * come back through onItemClick, which reads the current activity and forwards each id to
 * switchNorthSouth or onSortHeaderClicked.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.view.TopTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.view.ChartColorBlock;
import com.ixnelia.quotes.quotes.activity.IndustryFundFlowActivity;

import unnamed.BindingPositionClickListener;
import unnamed.BindingPropertyIds;

/**
 * The binding implements ItemClickCallback so it can serve as the callback for its own
 * BindingPositionClickListener instances, and onItemClick tells them apart by the ids given in the
 * constructor.
 */
public class IndustryFundFlowActivityBindingImpl extends IndustryFundFlowActivityBinding implements BindingPositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts views that have an id but no binding expression into slots 22 to 39;
        // slots 0 to 21 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_authority_layout, 22);
        sViewsWithIds.put(R.id.top_titleview, 23);
        sViewsWithIds.put(R.id.ll_h_s_layout, 24);
        sViewsWithIds.put(R.id.tv_hu, 25);
        sViewsWithIds.put(R.id.tv_hu_view, 26);
        sViewsWithIds.put(R.id.tv_shen, 27);
        sViewsWithIds.put(R.id.tv_shen_view, 28);
        sViewsWithIds.put(R.id.refreshLayout, 29);
        sViewsWithIds.put(R.id.nestscrollview, 30);
        sViewsWithIds.put(R.id.rg_date, 31);
        sViewsWithIds.put(R.id.rb_ss, 32);
        sViewsWithIds.put(R.id.rb_yr, 33);
        sViewsWithIds.put(R.id.rb_wr, 34);
        sViewsWithIds.put(R.id.rb_esr, 35);
        sViewsWithIds.put(R.id.name, 36);
        sViewsWithIds.put(R.id.sdz, 37);
        sViewsWithIds.put(R.id.emptyFrameView, 38);
        sViewsWithIds.put(R.id.change_recycler_view, 39);
    }
    // views
    public final LinearLayout mboundView0;
    /**
     * Bound views that are not handed to the superclass constructor are kept in these fields,
     * assigned from the same bindings array in the constructor.
     */
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView12;
    public final TextView mboundView15;
    public final View mboundView16;
    public final LinearLayout mboundView2;
    public final View mboundView21;
    public final LinearLayout mboundView3;
    public final LinearLayout mboundView4;
    public final RelativeLayout mboundView9;
    // listeners
    public final View.OnClickListener mCallback1;
    /**
     * Each listener is created once in the constructor and never replaced, even when the activity
     * changes.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    public IndustryFundFlowActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has forty slots: 0 to 21 for tagged views and 22 to 39 for the id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public IndustryFundFlowActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order; for example
        // the first argument is slot 10 and the second is slot 39, so both sides must change
        // together.
        super(bindingComponent, root, 0
            , (ChartColorBlock) bindings[10]
            , (RecyclerView) bindings[39]
            , (BaseEmptyFrameView) bindings[38]
            , (View) bindings[22]
            , (ImageView) bindings[13]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[11]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[36]
            , (NestedScrollView) bindings[30]
            , (RadioButton) bindings[35]
            , (RadioButton) bindings[32]
            , (RadioButton) bindings[34]
            , (RadioButton) bindings[33]
            , (SmartRefreshLayout) bindings[29]
            , (RadioGroup) bindings[31]
            , (TextView) bindings[37]
            , (TopTitleView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[25]
            , (View) bindings[26]
            , (TextView) bindings[18]
            , (TextView) bindings[27]
            , (View) bindings[28]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            );
        // This clears the binding tags on the bound views held by the superclass, then assigns and
        // clears the views kept in this class.
        this.chartColorBlock.setTag(null);
        this.emptyImage.setTag(null);
        this.tsImage.setTag(null);
        this.shareImage.setTag(null);
        this.topLayout.setTag(null);
        this.listLayout.setTag(null);
        this.sortFirstLayout.setTag(null);
        this.sortSecondLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvUpNum.setTag(null);
        this.tvUpText.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSecondSortText.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingPositionClickListener(this, 1);
        // The second argument is the source id that onItemClick switches on. Ids 1 and 2 are for
        // the two north/south switches, and ids 3 and 4 are for the two sort headers.
        mCallback2 = new BindingPositionClickListener(this, 2);
        mCallback3 = new BindingPositionClickListener(this, 3);
        mCallback4 = new BindingPositionClickListener(this, 4);
        // This leaves only bit 0x4 in place of the all-ones initial value; it matches the 0x6
        // resource mask and the 0x4 listener check, so the first pass applies every resource and
        // attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // host is the property id that carries the activity, so a value of any other type throws
        // ClassCastException. isNight is kept boxed, so null is accepted.
        if (BindingPropertyIds.host == variableId) {
            setActivity((IndustryFundFlowActivity) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            // Unknown ids change nothing and report false, so the caller knows the variable is not
            // on this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(IndustryFundFlowActivity Activity) {
        // No block in executeBindings tests bit 0x1. A new activity takes effect at the next click
        // because onItemClick reads mActivity at that moment.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.host);
        super.requestRebind();
    }
    @Override
    public void setIsNight(Boolean IsNight) {
        // Null is stored as is; executeBindings turns it into false with safeUnbox.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step, so a setter that runs during the
            // pass sets its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Boolean IsNight = mIsNight;
        int mboundView12Color;
        int mboundView21Color;
        int mboundView9Color;
        Drawable tvUpTextDrawable;
        int topLayoutColor;
        int mboundView16Color;
        Drawable emptyImageDrawable;
        Drawable tsImageDrawable;
        int tvTitleColor;
        Drawable shareImageDrawable;
        int listLayoutColor;
        int mboundView4Color;
        int mboundView15Color;
        int chartColorBlockColor;
        Drawable tvSecondSortTextDrawable;
        int mboundView1Color;
        int mboundView0Color;
        int tvUpNumColor;

        // Mask 0x6 is isNight or invalidate-all. Example: setIsNight(null) leaves flags 0x2 and
        // safeUnbox gives false, so every view below gets its day resource: white backgrounds,
        // jyb_base_color_333 text and base_item_divide_color dividers.
        if ((dirtyFlags & 0x6L) != 0) {
                boolean night = ViewDataBinding.safeUnbox(IsNight);
                dirtyFlags |= night ? 366503875920L : 183251937960L;
                // Each drawable is loaded through AppCompatResources with the context of the image
                // or text view that will show it.
                tsImageDrawable = AppCompatResources.getDrawable(tsImage.getContext(), night ? R.drawable.icon_ts_night : R.drawable.icon_ts);
                shareImageDrawable = AppCompatResources.getDrawable(shareImage.getContext(), night ? R.drawable.ic_stock_track_share_night : R.drawable.ic_stock_track_share);
                emptyImageDrawable = AppCompatResources.getDrawable(emptyImage.getContext(), night ? R.drawable.base_empty_nodata_dark : R.drawable.base_empty_nodata_light);
                // Backgrounds use color_night_bg at night and white by day; mboundView16 and
                // mboundView21 use the pankou_itemdiver_night and base_item_divide_color pair
                // instead.
                mboundView0Color = ViewDataBinding.getColorFromResource(mboundView0, night ? R.color.color_night_bg : R.color.white);
                tvTitleColor = ViewDataBinding.getColorFromResource(tvTitle, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
                mboundView16Color = ViewDataBinding.getColorFromResource(mboundView16, night ? R.color.pankou_itemdiver_night : R.color.base_item_divide_color);
                mboundView1Color = ViewDataBinding.getColorFromResource(mboundView1, night ? R.color.color_night_bg : R.color.white);
                chartColorBlockColor = ViewDataBinding.getColorFromResource(chartColorBlock, night ? R.color.color_night_bg : R.color.white);
                mboundView15Color = ViewDataBinding.getColorFromResource(mboundView15, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
                mboundView4Color = ViewDataBinding.getColorFromResource(mboundView4, night ? R.color.color_night_bg : R.color.white);
                listLayoutColor = ViewDataBinding.getColorFromResource(listLayout, night ? R.color.color_night_bg : R.color.white);
                topLayoutColor = ViewDataBinding.getColorFromResource(topLayout, night ? R.color.color_night_bg : R.color.white);
                mboundView12Color = ViewDataBinding.getColorFromResource(mboundView12, night ? R.color.color_night_bg : R.color.white);
                mboundView21Color = ViewDataBinding.getColorFromResource(mboundView21, night ? R.color.pankou_itemdiver_night : R.color.base_item_divide_color);
                tvSecondSortTextDrawable = AppCompatResources.getDrawable(tvSecondSortText.getContext(), night ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center);
                tvUpNumColor = ViewDataBinding.getColorFromResource(tvUpNum, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
                mboundView9Color = ViewDataBinding.getColorFromResource(mboundView9, night ? R.color.color_night_bg : R.color.white);
                tvUpTextDrawable = AppCompatResources.getDrawable(tvUpText.getContext(), night ? R.drawable.icon_paixu_down_night : R.drawable.icon_paixu_down);
        } else {
                // These nulls and zeros exist only for definite assignment; the apply block uses
                // the same 0x6 mask, so they are never pushed to the views.
                tvUpTextDrawable = null;
                tvUpNumColor = 0;
                tvSecondSortTextDrawable = null;
                tsImageDrawable = null;
                shareImageDrawable = null;
                emptyImageDrawable = null;
                topLayoutColor = 0;
                chartColorBlockColor = 0;
                mboundView15Color = 0;
                mboundView4Color = 0;
                listLayoutColor = 0;
                mboundView0Color = 0;
                tvTitleColor = 0;
                mboundView9Color = 0;
                mboundView16Color = 0;
                mboundView12Color = 0;
                mboundView21Color = 0;
                mboundView1Color = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Converters.convertColorToDrawable wraps each colour int as a drawable before
                // ViewBindingAdapter.setBackground applies it.
                ViewBindingAdapter.setBackground(this.chartColorBlock, Converters.convertColorToDrawable(chartColorBlockColor));
                ImageViewBindingAdapter.setImageDrawable(this.emptyImage, emptyImageDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.tsImage, tsImageDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.shareImage, shareImageDrawable);
                ViewBindingAdapter.setBackground(this.topLayout, Converters.convertColorToDrawable(topLayoutColor));
                ViewBindingAdapter.setBackground(this.listLayout, Converters.convertColorToDrawable(listLayoutColor));
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0Color));
                ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(mboundView1Color));
                ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(mboundView12Color));
                this.mboundView15.setTextColor(mboundView15Color);
                ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(mboundView16Color));
                ViewBindingAdapter.setBackground(this.mboundView21, Converters.convertColorToDrawable(mboundView21Color));
                ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(mboundView4Color));
                ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(mboundView9Color));
                this.tvUpNum.setTextColor(tvUpNumColor);
                // setDrawableRight replaces only the right-hand compound drawable and leaves the
                // other sides of the text view as they were.
                TextViewBindingAdapter.setDrawableRight(this.tvUpText, tvUpTextDrawable);
                this.tvTitle.setTextColor(tvTitleColor);
                TextViewBindingAdapter.setDrawableRight(this.tvSecondSortText, tvSecondSortTextDrawable);
        }
        // Listeners are attached only on an invalidate-all pass; an isNight change alone never
        // reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {
                this.sortFirstLayout.setOnClickListener(mCallback3);
                this.sortSecondLayout.setOnClickListener(mCallback4);
                this.mboundView2.setOnClickListener(mCallback1);
                this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // The activity is read once per click, and if none has been set, the click does nothing.
        IndustryFundFlowActivity activity = mActivity;
        // An id outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            // Ids 1 and 2 come from mboundView2 and mboundView3, which pass true or false to
            // switchNorthSouth.
            case 1: {
                if (activity != null) {
                    activity.switchNorthSouth(true);
                }
                break;
            }
            case 2: {
                if (activity != null) {
                    activity.switchNorthSouth(false);
                }
                break;
            }
            // Ids 3 and 4 come from sortFirstLayout and sortSecondLayout, which pass the clicked
            // view with 1 or 2 to onSortHeaderClicked.
            case 3: {
                if (activity != null) {
                    activity.onSortHeaderClicked(view, 1);
                }
                break;
            }
            case 4: {
                if (activity != null) {
                    activity.onSortHeaderClicked(view, 2);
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
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
