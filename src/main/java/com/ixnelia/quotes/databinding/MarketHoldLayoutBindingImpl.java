/*
 * Binds the holdings header layout to two variables. A night-mode flag picks the colors and
 * sort-arrow drawables for the labels, sort tabs and dividers. A MarketHoldFragment receives taps
 * on the two sort tabs. Each setter records its change as a bit in mDirtyFlags and requests a
 * rebind; executeBindings later takes and clears those bits under the lock and updates only the
 * views the set bits cover. Taps go through onItemClick, which reads the fragment at tap time, so
 * the fragment can be set before or after the listeners are attached.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MarketHoldFragment;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

import unnamed.BindingPositionClickListener;
import unnamed.BindingPropertyIds;

public class MarketHoldLayoutBindingImpl extends MarketHoldLayoutBinding implements BindingPositionClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for includes.
     */
    static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have no binding expression to their slot in the bindings array. Slots 0 to
     * 11 hold the bound views and slots 12 to 19 these id-only views, which is why mapBindings
     * allocates 20 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_market_layout, 12);
        sViewsWithIds.put(R.id.ll_share, 13);
        sViewsWithIds.put(R.id.rl_icon, 14);
        sViewsWithIds.put(R.id.iv_icon, 15);
        sViewsWithIds.put(R.id.ll_zdf, 16);
        sViewsWithIds.put(R.id.ll_layout, 17);
        sViewsWithIds.put(R.id.emptyFrameView, 18);
        sViewsWithIds.put(R.id.change_recycler_view, 19);
    }

    /**
     * Both listeners are built once in the constructor, so attaching them again on a later full
     * rebind reuses the same objects.
     */
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback17;

    /**
     * Change bits: 1 for the fragment, 2 for the night flag, 4 for a full rebind. Starting at -1
     * marks everything dirty until invalidateAll narrows it to 4 at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public MarketHoldLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Zero observed fields are passed because neither variable is observed. Each cast picks a
        // view from its slot in bindings.
        super(
            bindingComponent,
            root,
            0,
            (RecyclerView) bindings[19],
            (BaseEmptyFrameView) bindings[18],
            (ImageView) bindings[15],
            (LinearLayout) bindings[0],
            (LinearLayout) bindings[17],
            (LinearLayout) bindings[13],
            (LinearLayout) bindings[16],
            (RelativeLayout) bindings[14],
            (MarketTopTabLayout) bindings[12],
            (TextView) bindings[6],
            (TextView) bindings[11],
            (TextView) bindings[2],
            (AppCompatTextView) bindings[7],
            (TextView) bindings[8],
            (TextView) bindings[1],
            (TextView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[9],
            (View) bindings[5],
            (View) bindings[10]
        );
        // mapBindings used these tags to locate the views; now that the views are held in fields,
        // the tags are cleared.
        this.rootLayout.setTag(null);
        this.updateTimeText.setTag(null);
        this.dateText.setTag(null);
        this.secondLabel.setTag(null);
        this.firstSortTab.setTag(null);
        this.moreButton.setTag(null);
        this.firstLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.secondSortTab.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view again.
        this.setRootTag(root);
        // The ids are crossed: mCallback17 (id 2) goes on secondSortTab and mCallback18 (id 1) goes on
        // firstSortTab. A tap on firstSortTab therefore calls onTabSelected(view, 1).
        this.mCallback17 = new BindingPositionClickListener(this, 2);
        this.mCallback18 = new BindingPositionClickListener(this, 1);
        // Requests a full rebind, so the first executeBindings applies the colors and attaches the
        // click listeners.
        this.invalidateAll();
    }

    public MarketHoldLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views under root into a 20-slot array using the id map, then hands that
        // array to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Receives taps from both sort-tab listeners and forwards each one to the fragment, passing
     * the listener id as the tab position. While the fragment is null, a tap does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId is the id given to BindingPositionClickListener. Any other id does nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                MarketHoldFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onTabSelected(view, 2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                MarketHoldFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onTabSelected(view, 1);
                }
                break;
            }
        }
    }

    @Override
    public void setFragment(@Nullable MarketHoldFragment variable) {
        // Sets bit 1. No mask tested in executeBindings contains bit 1, because the fragment is
        // only read when a tab is tapped, so the rebind just clears the bit.
        this.mFragment = variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingPropertyIds.holdFragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared together under the lock. A setter that runs during
        // binding therefore sets fresh bits that survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        Boolean isNight = mIsNight;
        // These defaults are applied only under the same mask that computes them, so the zeros and
        // nulls never reach a view.
        int header1Color = 0;
        int header2Color = 0;
        int header3Color = 0;
        int header4Color = 0;
        int column1Color = 0;
        int column2Color = 0;
        int column3Color = 0;
        int column4Color = 0;
        int titleColor = 0;
        int headerDividerColor = 0;
        int columnDividerColor = 0;
        Drawable column2Drawable = null;
        Drawable column4Drawable = null;
        // night mode changed or full rebind requested
        if ((dirtyFlags & 6L) != 0L) {
            // A null mIsNight unboxes to false, so an unset flag gives the day resources.
            boolean night = ViewDataBinding.safeUnbox(isNight);
            if ((dirtyFlags & 6L) != 0L) {
                // Only the local copy changes; mDirtyFlags stays cleared.
                dirtyFlags |= night ? 357913936L : 178956968L;
            }
            // All eight label and tab texts share one grey color pair, day or night. The date text
            // uses its own pair, and both dividers share a third pair.
            header4Color = ViewDataBinding.getColorFromResource(this.fourthLabel,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            column1Color = ViewDataBinding.getColorFromResource(this.updateTimeText,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            header1Color = ViewDataBinding.getColorFromResource(this.firstLabel,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            column3Color = ViewDataBinding.getColorFromResource(this.moreButton,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            header3Color = ViewDataBinding.getColorFromResource(this.thirdLabel,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            headerDividerColor = ViewDataBinding.getColorFromResource(this.firstDivider,
                    night ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            // Each sort tab loads its arrow drawable through its own view's context.
            column2Drawable = AppCompatResources.getDrawable(this.firstSortTab.getContext(),
                    night ? R.drawable.icon_paixu_down_night : R.drawable.icon_paixu_down);
            titleColor = ViewDataBinding.getColorFromResource(this.dateText,
                    night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            column4Color = ViewDataBinding.getColorFromResource(this.secondSortTab,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            column2Color = ViewDataBinding.getColorFromResource(this.firstSortTab,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            header2Color = ViewDataBinding.getColorFromResource(this.secondLabel,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            column4Drawable = AppCompatResources.getDrawable(this.secondSortTab.getContext(),
                    night ? R.drawable.icon_paixu_center_night : R.drawable.icon_paixu_center);
            columnDividerColor = ViewDataBinding.getColorFromResource(this.secondDivider,
                    night ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
        }
        // Must test the same mask as the block above. Otherwise the zero defaults would overwrite
        // real colors.
        if ((dirtyFlags & 6L) != 0L) {
            // 批量设置 TextView 颜色
            this.updateTimeText.setTextColor(column1Color);
            this.dateText.setTextColor(titleColor);
            this.secondLabel.setTextColor(header2Color);
            // 绑定drawableRight
            TextViewBindingAdapter.setDrawableRight(this.firstSortTab, column2Drawable);
            this.firstSortTab.setTextColor(column2Color);
            this.moreButton.setTextColor(column3Color);
            this.firstLabel.setTextColor(header1Color);
            this.fourthLabel.setTextColor(header4Color);
            this.thirdLabel.setTextColor(header3Color);
            // 绑定drawableRight
            TextViewBindingAdapter.setDrawableRight(this.secondSortTab, column4Drawable);
            this.secondSortTab.setTextColor(column4Color);
            // Dividers take their color as a background drawable rather than as a text color.
            ViewBindingAdapter.setBackground(this.firstDivider, Converters.convertColorToDrawable(headerDividerColor));
            ViewBindingAdapter.setBackground(this.secondDivider, Converters.convertColorToDrawable(columnDividerColor));
        }
        // Listeners attach only on a full rebind (bit 4), which invalidateAll sets. A night-mode
        // change alone (bit 2) leaves the existing listeners in place.
        if ((dirtyFlags & 4L) != 0L) {
            // 绑定点击监听
            this.firstSortTab.setOnClickListener(this.mCallback18);
            this.secondSortTab.setOnClickListener(this.mCallback17);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 4 alone passes both masks (6 = 2|4, and 4), so
            // it already covers every view update.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.holdFragment == variableId) {
            setFragment((MarketHoldFragment) variable);
        } else {
            if (BindingPropertyIds.isNight == variableId) {
                setIsNight((Boolean) variable);
            } else {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passes 0), so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean variable) {
        this.mIsNight = variable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
}
