/*
 * The constructor maps the views into a 19-slot array, creates one listener with id 1 and
 * schedules a first pass with bit 0x4. setIsNight sets bit 0x1 and setFragment bit 0x2, each
 * followed by a rebind request. executeBindings snapshots and clears the bits, recolours the
 * header texts and dividers on 0x1 or 0x4, and attaches the listener on 0x4. The fragment is set
 * and announced under the activity variable id.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MarketChangeFragment;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

/**
 * Binds the market-change fragment's header and list. isNight picks the colours, and a single
 * click listener on tvChangeTitle reports back to the fragment.
 */
public class MarketChangeLayoutBindingImpl extends MarketChangeLayoutBinding implements BindingPositionClickListener.ItemClickCallback {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 10 to 18 of the bindings array are filled from these ids; slots 0 to 9 hold the views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_market_layout, 10);
        sViewsWithIds.put(R.id.ll_share, 11);
        sViewsWithIds.put(R.id.rg_date, 12);
        sViewsWithIds.put(R.id.rb_yr, 13);
        sViewsWithIds.put(R.id.rb_wr, 14);
        sViewsWithIds.put(R.id.rb_esr, 15);
        sViewsWithIds.put(R.id.ll_layer, 16);
        sViewsWithIds.put(R.id.emptyFrameView, 17);
        sViewsWithIds.put(R.id.change_recycler_view, 18);
    }
    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x4.
     */
    public long mDirtyFlags = -1L;

    // click listeners
    public final View.OnClickListener shareClickListener;

    /**
     * pos is not read, because only one listener exists, so any click calls selectTab with the
     * clicked view and 1. The field is copied to a local first, so the null check and the call use
     * the same reference even if setFragment runs between them.
     */
    @Override
    public final void onItemClick(int pos, View v) {
        final MarketChangeFragment fragment = this.fragment;
        if(fragment != null){
            fragment.selectTab(v,1);
        }
    }

    /**
     * mapBindings fills slots 0 to 18 from the inflated root.
     */
    public MarketChangeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * The 0 is the count of observed local fields; each cast reads a fixed slot, so these indices
     * must match the layout and sViewsWithIds.
     */
    public MarketChangeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[18]
                , (BaseEmptyFrameView) bindings[17]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[11]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[14]
                , (RadioButton) bindings[13]
                , (RadioGroup) bindings[12]
                , (MarketTopTabLayout) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (View) bindings[8]
                , (View) bindings[4]);
        // Clears the tags the layout used to locate the bound views.
        this.llRoot.setTag(null);
        this.tvCardTitle.setTag(null);
        this.tvChangeTitle.setTag(null);
        this.tvNameTitle.setTag(null);
        this.tvPercentTitle.setTag(null);
        this.tvDateLabel.setTag(null);
        this.tvUpdateDate.setTag(null);
        this.tvMore.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        this.shareClickListener = new BindingPositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in; since 0x4 lies inside the 0x5 colour mask and also
     * drives the listener branch, a pending 0x1 is still covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, including 0x2 from setFragment, which no branch of executeBindings
     * tests.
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
     * No observable fields are registered, so this never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The activity id is routed to setFragment and needs a MarketChangeFragment, otherwise the
     * cast throws ClassCastException; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.activity == variableId) {
            setFragment((MarketChangeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before 0x1 is set under the lock, so the pass that takes the bit reads
     * the new value.
     */
    @Override
    public void setIsNight(Boolean isNight) {
        this.isNight = isNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    /**
     * Sets 0x2, so the pass it requests changes no views; onItemClick reads the new fragment on
     * the next click, and a null fragment makes clicks do nothing.
     */
    @Override
    public void setFragment(com.ixnelia.quotes.quotes.fragment.MarketChangeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.activity);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the bits under the lock, so a setter that runs during the pass
     * schedules another one. On the first pass the snapshot is 0x4: 0x4 & 0x5 is 4, so the colours
     * apply, and 0x4 & 0x4 is 4, so the listener is attached.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = this.isNight;
        int tvShareTextColor = 0;
        Drawable tvShareDrawableRight = null;
        int tvTabDTextColor = 0;
        int tvTabATextColor = 0;
        int tvTabETextColor = 0;
        int viewLineABackgroundColor = 0;
        int tvTabCTextColor = 0;
        int tvSortTitleTextColor = 0;
        int viewLineBBackgroundColor = 0;
        int tvTabBTextColor = 0;

        // 0x5 covers isNight (0x1) and full rebind (0x4). After setIsNight alone the flags are
        // 0x1, so the colours update and the tvChangeTitle listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null isNight into false, so an unset variable gives the day
            // resources.
            boolean isNightValue = ViewDataBinding.safeUnbox(isNight);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isNightValue ? 5592400L : 2796200L;
            }
            // Colours are resolved through each target view's resources and the sort icon through
            // tvChangeTitle's context; tvCardTitle takes a different colour pair from the other
            // header texts.
            tvShareTextColor = ViewDataBinding.getColorFromResource(tvChangeTitle, isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvShareDrawableRight = AppCompatResources.getDrawable(tvChangeTitle.getContext(), isNightValue ? R.drawable.icon_paixu_down_night : R.drawable.icon_paixu_down);
            tvTabDTextColor = ViewDataBinding.getColorFromResource(tvUpdateDate, isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvTabATextColor = ViewDataBinding.getColorFromResource(tvNameTitle, isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvTabETextColor = ViewDataBinding.getColorFromResource(tvMore, isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            viewLineABackgroundColor = ViewDataBinding.getColorFromResource(dividerTop, isNightValue ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            tvTabCTextColor = ViewDataBinding.getColorFromResource(tvDateLabel, isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvSortTitleTextColor = ViewDataBinding.getColorFromResource(tvCardTitle, isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            viewLineBBackgroundColor = ViewDataBinding.getColorFromResource(dividerBottom, isNightValue ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            tvTabBTextColor = ViewDataBinding.getColorFromResource(tvPercentTitle, isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
        }

        // night mode colors changed
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvCardTitle.setTextColor(tvSortTitleTextColor);
            // The sort icon becomes the right compound drawable of tvChangeTitle.
            TextViewBindingAdapter.setDrawableRight(this.tvChangeTitle, tvShareDrawableRight);
            tvChangeTitle.setTextColor(tvShareTextColor);
            tvNameTitle.setTextColor(tvTabATextColor);
            tvPercentTitle.setTextColor(tvTabBTextColor);
            tvDateLabel.setTextColor(tvTabCTextColor);
            tvUpdateDate.setTextColor(tvTabDTextColor);
            tvMore.setTextColor(tvTabETextColor);
            // Each divider colour is wrapped in a ColorDrawable by Converters before
            // setBackground.
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(viewLineABackgroundColor));
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(viewLineBBackgroundColor));
        }
        // listeners are bound once, on the first binding pass
        if ((dirtyFlags & 0x4L) != 0) {
            // A later invalidateAll sets 0x4 again and reattaches this same listener object.
            this.tvChangeTitle.setOnClickListener(shareClickListener);
         }
    }

}
