/*
 * Binds the market-change activity screen: the constructor maps the inflated views, builds four
 * position-tagged click listeners and schedules a first pass, and executeBindings later writes the
 * results to the views. Two variables feed it: isNight, which picks day or night colours and the
 * sort icon for the header, tabs and dividers, and activity, which receives the clicks routed
 * through onItemClick. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind, and executeBindings takes and clears those bits and updates only the views the set bits
 * cover. Bit 0x1 marks isNight, 0x2 marks activity, and 0x4 marks a full rebind that also attaches
 * the listeners.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.view.TopTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.MarketChangeActivity;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;
import unnamed.BindingPositionClickListener.ItemClickCallback;

public class MarketChangeActivityBindingImpl extends MarketChangeActivityBinding implements ItemClickCallback {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id here is stored at the given slot of the array mapBindings fills, so the casts in the
     * constructor must use these same slots; slots 0 to 14 hold the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 15);
        sViewsWithIds.put(R.id.ll_layout, 16);
        sViewsWithIds.put(R.id.tv_ggt, 17);
        sViewsWithIds.put(R.id.tv_ggt_view, 18);
        sViewsWithIds.put(R.id.tv_hu, 19);
        sViewsWithIds.put(R.id.tv_hu_view, 20);
        sViewsWithIds.put(R.id.tv_shen, 21);
        sViewsWithIds.put(R.id.tv_shen_view, 22);
        sViewsWithIds.put(R.id.refreshLayout, 23);
        sViewsWithIds.put(R.id.rg_date, 24);
        sViewsWithIds.put(R.id.rb_yr, 25);
        sViewsWithIds.put(R.id.rb_wr, 26);
        sViewsWithIds.put(R.id.rb_esr, 27);
        sViewsWithIds.put(R.id.ll_layer, 28);
        sViewsWithIds.put(R.id.emptyFrameView, 29);
        sViewsWithIds.put(R.id.change_recycler_view, 30);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4, so the
     * first pass runs both the colour branch and the listener branch; every read and write happens
     * under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    /**
     * These views are held only by this subclass: executeBindings gives rootLayout, panelHu and
     * the three dividers a background and attaches listeners to panelShen and panelGgt.
     */
    public final View dividerTop;
    public final View dividerBottom;
    public final LinearLayout panelHu;
    public final LinearLayout panelShen;
    public final LinearLayout panelGgt;
    public final View dividerSide;

    // click listeners
    public final View.OnClickListener sortClickListener;
    /**
     * Each listener forwards to onItemClick with its own id: sortClickListener 4,
     * titleClickListener 1, huClickListener 2, shenClickListener 3; the ids, not the field names,
     * decide what the activity is told.
     */
    public final View.OnClickListener titleClickListener;
    public final View.OnClickListener huClickListener;
    public final View.OnClickListener shenClickListener;

    /**
     * Ids 1 to 3 call setMarketType with the same number, and id 4 calls clickTitleSort(1). The
     * activity field is read on each click, so a newly set activity takes effect without any view
     * update.
     */
    @Override
    public final void onItemClick(int pos, View v) {
        // pos is the id given to each BindingPositionClickListener in the constructor. An id without a
        // case is ignored, and a null activity drops the click.
        switch (pos) {
            case 1:
                if (activity != null) {
                    activity.setMarketType(1);
                }
                break;
            case 2:
                if (activity != null) {
                    activity.setMarketType(2);
                }
                break;
            case 3:
                if (activity != null) {
                    activity.setMarketType(3);
                }
                break;
            case 4:
                if (activity != null) {
                    activity.clickTitleSort(1);
                }
                break;
        }
    }

    /**
     * mapBindings walks the inflated root and fills a 31-slot array, indices 0 to 30, which the
     * other constructor unpacks.
     */
    public MarketChangeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    /**
     * The 0 given to the parent is the count of observed local fields, which matches onFieldChange
     * watching nothing. Each cast reads a fixed slot, so these indices must stay in step with the
     * layout and with sViewsWithIds.
     */
    public MarketChangeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[30]
                , (TextView) bindings[13]
                , (BaseEmptyFrameView) bindings[29]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[16]
                , (RadioButton) bindings[27]
                , (RadioButton) bindings[26]
                , (RadioButton) bindings[25]
                , (SmartRefreshLayout) bindings[23]
                , (RadioGroup) bindings[24]
                , (TextView) bindings[7]
                , (TopTitleView) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[17]
                , (View) bindings[18]
                , (TextView) bindings[19]
                , (View) bindings[20]
                , (TextView) bindings[11]
                , (TextView) bindings[21]
                , (View) bindings[22]
                , (TextView) bindings[9]);
        // Clearing each tag removes the marker the layout used to locate that view, leaving the
        // tag free for other use.
        this.updateDate.setTag(null);
        this.rlTop.setTag(null);
        this.firstTabLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerTop = (View) bindings[10];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[14];
        this.dividerBottom.setTag(null);
        this.panelHu = (LinearLayout) bindings[2];
        this.panelHu.setTag(null);
        this.panelShen = (LinearLayout) bindings[4];
        this.panelShen.setTag(null);
        this.panelGgt = (LinearLayout) bindings[5];
        this.panelGgt.setTag(null);
        this.dividerSide = (View) bindings[6];
        this.dividerSide.setTag(null);
        this.tvTab1.setTag(null);
        this.holdChangeTitle.setTag(null);
        this.tvTab2.setTag(null);
        this.tvTab3.setTag(null);
        this.tvTab4.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.sortClickListener = new BindingPositionClickListener(this, 4);
        this.titleClickListener = new BindingPositionClickListener(this, 1);
        this.huClickListener = new BindingPositionClickListener(this, 2);
        this.shenClickListener = new BindingPositionClickListener(this, 3);
        // Schedules the first pass with bit 0x4.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in, so pending 0x1 or 0x2 bits are replaced; nothing is
     * lost, because 0x4 lies inside the 0x5 colour mask and also drives the listener branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, so a setActivity call alone still reports pending work until
     * the next pass clears it.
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
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes the value by its generated id and returns false for an id this layout does not
     * declare; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.activity == variableId) {
            setActivity((MarketChangeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set under the lock, so a pass that picks up the bit
     * also reads the new value; notifyPropertyChanged informs observers and requestRebind
     * schedules the pass.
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
     * Bit 0x2 is tested by neither branch of executeBindings, so the pass requested here changes
     * no views; onItemClick uses the new activity on the next click.
     */
    @Override
    public void setActivity(com.ixnelia.quotes.quotes.activity.MarketChangeActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.activity);
        super.requestRebind();
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter that runs during the pass sets
     * fresh bits and schedules another pass instead of being lost. For example, after
     * setIsNight(true) the snapshot is 0x1: 0x1 & 0x5 is 1, so the colours update, and 0x1 & 0x4
     * is 0, so the listeners are left as they are.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = this.isNight;
        int tvTitleTextColor = 0;
        int rlTopBackgroundColor = 0;
        int rootLayoutBackgroundColor = 0;
        int dividerTopBackgroundColor = 0;
        int dividerBottomBackgroundColor = 0;
        int panelHuBackgroundColor = 0;
        int dividerSideBackgroundColor = 0;
        int tvTab1TextColor = 0;
        Drawable tvSortDrawableRight = null;
        int tvSortTextColor = 0;
        int tvTab2TextColor = 0;
        int tvTab3TextColor = 0;
        int tvTab4TextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null isNight into false, so an unset variable gives the day
            // resources.
            boolean isNightValue = ViewDataBinding.safeUnbox(isNight);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isNightValue ? 357913936L : 178956968L;
            }
            // Each ternary picks the night or the day resource; colours are resolved through the
            // target view's resources, and the sort icon through holdChangeTitle's context.
            tvSortTextColor = ViewDataBinding.getColorFromResource(holdChangeTitle, isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvSortDrawableRight = AppCompatResources.getDrawable(holdChangeTitle.getContext(), isNightValue ? R.drawable.icon_paixu_down_night : R.drawable.icon_paixu_down);
            dividerBottomBackgroundColor = ViewDataBinding.getColorFromResource(dividerBottom, isNightValue ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            rootLayoutBackgroundColor = ViewDataBinding.getColorFromResource(rootLayout, isNightValue ? R.color.color_night_bg : R.color.white);
            dividerSideBackgroundColor = ViewDataBinding.getColorFromResource(dividerSide, isNightValue ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            tvTab4TextColor = ViewDataBinding.getColorFromResource(tvTab4, isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            panelHuBackgroundColor = ViewDataBinding.getColorFromResource(panelHu, isNightValue ? R.color.color_night_bg : R.color.jyb_base_white);
            tvTab3TextColor = ViewDataBinding.getColorFromResource(tvTab3, isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            rlTopBackgroundColor = ViewDataBinding.getColorFromResource(rlTop, isNightValue ? R.color.color_night_bg : R.color.jyb_base_white);
            tvTab2TextColor = ViewDataBinding.getColorFromResource(tvTab2, isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            tvTitleTextColor = ViewDataBinding.getColorFromResource(updateDate, isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            dividerTopBackgroundColor = ViewDataBinding.getColorFromResource(dividerTop, isNightValue ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            tvTab1TextColor = ViewDataBinding.getColorFromResource(tvTab1, isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
        }
            // night mode colors changed
            if ((dirtyFlags & 0x5L) != 0) {
                this.updateDate.setTextColor(tvTitleTextColor);
                // Converters.convertColorToDrawable wraps each colour int in a ColorDrawable for
                // setBackground.
                ViewBindingAdapter.setBackground(this.rlTop, Converters.convertColorToDrawable(rlTopBackgroundColor));
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutBackgroundColor));
                ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(dividerTopBackgroundColor));
                ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dividerBottomBackgroundColor));
                ViewBindingAdapter.setBackground(this.panelHu, Converters.convertColorToDrawable(panelHuBackgroundColor));
                ViewBindingAdapter.setBackground(this.dividerSide, Converters.convertColorToDrawable(dividerSideBackgroundColor));
                this.tvTab1.setTextColor(tvTab1TextColor);
                // The sort icon becomes the right compound drawable of holdChangeTitle.
                TextViewBindingAdapter.setDrawableRight(holdChangeTitle, tvSortDrawableRight);
                this.holdChangeTitle.setTextColor(tvSortTextColor);
                this.tvTab2.setTextColor(tvTab2TextColor);
                this.tvTab3.setTextColor(tvTab3TextColor);
                this.tvTab4.setTextColor(tvTab4TextColor);
            }
            // listeners are bound once, on the first binding pass
            if ((dirtyFlags & 0x4L) != 0) {
                // A later invalidateAll sets 0x4 again and reattaches the same listener objects,
                // so each view keeps its id: firstTabLayout 1, panelShen 2, panelGgt 3 and
                // holdChangeTitle 4, while panelHu gets no listener.
                this.firstTabLayout.setOnClickListener(titleClickListener);
                 this.panelShen.setOnClickListener(huClickListener);
                 this.panelGgt.setOnClickListener(shenClickListener);
                 this.holdChangeTitle.setOnClickListener(sortClickListener);
            }
    }
}
