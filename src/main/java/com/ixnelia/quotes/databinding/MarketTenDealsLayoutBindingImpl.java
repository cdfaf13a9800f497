/*
 * Binds the ten-deals screen. A tab layout, a share area, an empty-state frame and a recycler list
 * come from the ID table, while seven header texts and two divider views are found by tag and
 * follow the isNight flag. Two variables are accepted: isNight marks a dirty bit and requests a
 * rebind, and fragment is only stored and drives no view here. executeBindings consumes the dirty
 * bits under the lock, picks a night or day colour for each of the nine views, and applies text
 * colours to the labels and background drawables to the dividers.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MarketTenDealsFragment;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

import unnamed.BindingPropertyIds;

public class MarketTenDealsLayoutBindingImpl extends MarketTenDealsLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ID-mapped views sit at 10 to 13, after the ten tag-found slots 0 to 9.
        sViewsWithIds.put(R.id.rl_market_layout, 10);
        sViewsWithIds.put(R.id.ll_share, 11);
        sViewsWithIds.put(R.id.emptyFrameView, 12);
        sViewsWithIds.put(R.id.change_recycler_view, 13);
    }

    // state
    public long mDirtyFlags = -1L;

    public MarketTenDealsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the ten tag-found slots plus the four ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public MarketTenDealsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor: list, empty frame, root, share area and tab
        // layout, then seven texts and two dividers. The indices jump because of that order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[13]
                , (BaseEmptyFrameView) bindings[12]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[11]
                , (MarketTopTabLayout) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (View) bindings[4]
                , (View) bindings[9]
        );

        // Each tag-found view has its binding tag cleared once it is held in a field.
        this.rootLayout.setTag(null);
        this.tvNameTitle.setTag(null);
        this.tvSelectDate.setTag(null);
        this.tvThirdTitle.setTag(null);
        this.tvSecondTitle.setTag(null);
        this.tvFirstTitle.setTag(null);
        this.tvHint.setTag(null);
        this.tvUpdateDate.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation uses bit 4 in this layout, and executeBindings tests mask 5, which
            // is bit 1 for isNight plus bit 4. For example, after only invalidateAll the flags are
            // 4, and 4 & 5 = 4 triggers recolouring.
            mDirtyFlags = 4;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This reads under the same lock the setters use, so a bit set from another thread is
            // seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        } else if (BindingPropertyIds.fragment == variableId) {
            // Unlike isNight, a fragment value schedules no rebind.
            setFragment((MarketTenDealsFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.isNight = IsNight;

        synchronized (this) {
            // Bit 1 flags isNight, and ORing keeps a pending bit 4.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setFragment(MarketTenDealsFragment Fragment) {
        // The fragment is stored without setting a dirty bit or requesting a rebind, since
        // executeBindings never reads it.
        this.fragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int textView1AndroidColorGray = 0;
        int textView2AndroidColorGray = 0;
        int textView3AndroidColorGray = 0;
        int textView4AndroidColorGray = 0;
        int textView5AndroidColorGray = 0;
        int textView6AndroidColorGray = 0;
        int textView7AndroidColorGray = 0;
        int textView8AndroidColorWhiteGrey = 0;
        int textView9AndroidColorWhiteGrey = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock sends bits set by a concurrent setter
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNightGetValue = this.isNight;
        boolean dynamicValueAtIsNight = false;
        if ((dirtyFlags & 5) != 0) {

            // A null isNight unboxes to false, so the day colours apply until the flag is set.
            dynamicValueAtIsNight = safeUnbox(isNightGetValue);
        }
        if ((dirtyFlags & 5) != 0) {

            if (dynamicValueAtIsNight) {
                dirtyFlags |= 1398096L;
            } else {
                dirtyFlags |= 699048L;
            }
        }
        if ((dirtyFlags & 5) != 0) {

            // Seven labels share one night/day pair, while dividerTop and dividerBottom use the divider
            // pair instead.
            textView3AndroidColorGray = (dynamicValueAtIsNight) ? getColorFromResource(tvThirdTitle, R.color.color_666B74) : getColorFromResource(tvThirdTitle, R.color.color_A6A9B6);
            textView7AndroidColorGray = (dynamicValueAtIsNight) ? getColorFromResource(tvUpdateDate, R.color.color_666B74) : getColorFromResource(tvUpdateDate, R.color.color_A6A9B6);
            textView1AndroidColorGray = (dynamicValueAtIsNight) ? getColorFromResource(tvNameTitle, R.color.color_666B74) : getColorFromResource(tvNameTitle, R.color.color_A6A9B6);
            textView2AndroidColorGray = (dynamicValueAtIsNight) ? getColorFromResource(tvSelectDate, R.color.color_666B74) : getColorFromResource(tvSelectDate, R.color.color_A6A9B6);
            textView4AndroidColorGray = (dynamicValueAtIsNight) ? getColorFromResource(tvSecondTitle, R.color.color_666B74) : getColorFromResource(tvSecondTitle, R.color.color_A6A9B6);
            // For example, with isNight true both dividers resolve night_base_item_divide_color,
            // and with false or null they resolve color_progressbar_bg.
            textView9AndroidColorWhiteGrey = (dynamicValueAtIsNight) ? getColorFromResource(dividerBottom, R.color.night_base_item_divide_color) : getColorFromResource(dividerBottom, R.color.color_progressbar_bg);
            textView6AndroidColorGray = (dynamicValueAtIsNight) ? getColorFromResource(tvHint, R.color.color_666B74) : getColorFromResource(tvHint, R.color.color_A6A9B6);
            textView8AndroidColorWhiteGrey = (dynamicValueAtIsNight) ? getColorFromResource(dividerTop, R.color.night_base_item_divide_color) : getColorFromResource(dividerTop, R.color.color_progressbar_bg);
            textView5AndroidColorGray = (dynamicValueAtIsNight) ? getColorFromResource(tvFirstTitle, R.color.color_666B74) : getColorFromResource(tvFirstTitle, R.color.color_A6A9B6);
        }
        if ((dirtyFlags & 5) != 0) {

            // All nine views are updated in one block under the same mask, so labels and dividers
            // switch together. A pass with neither bit set leaves the current colours in place.
            this.tvNameTitle.setTextColor(textView1AndroidColorGray);
            this.tvSelectDate.setTextColor(textView2AndroidColorGray);
            this.tvThirdTitle.setTextColor(textView3AndroidColorGray);
            this.tvSecondTitle.setTextColor(textView4AndroidColorGray);
            this.tvFirstTitle.setTextColor(textView5AndroidColorGray);
            this.tvHint.setTextColor(textView6AndroidColorGray);
            this.tvUpdateDate.setTextColor(textView7AndroidColorGray);
            // dividerTop and dividerBottom are plain Views used as dividers, so they take a background
            // rather than a text colour.
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(textView8AndroidColorWhiteGrey));
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(textView9AndroidColorWhiteGrey));
        }
    }


}
