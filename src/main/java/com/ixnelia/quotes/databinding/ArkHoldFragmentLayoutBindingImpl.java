/*
 * Binds the holdings screen's header layout to two variables. The night-mode flag recolours the
 * root background, two divider views and the column header texts, and it swaps the right-hand
 * drawables of tvDate and tvFirstSort. The fragment receives clicks on the sort header. Each
 * setter sets a bit in mDirtyFlags (0x1 fragment, 0x2 isNight, 0x4 full rebind) and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose mask matches. The click listener is built once in the constructor and attached only
 * on a full rebind.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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
import com.ixnelia.quotes.ark.fragment.ARKHoldFragment;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

public class ArkHoldFragmentLayoutBindingImpl extends ArkHoldFragmentLayoutBinding implements BindingPositionClickListener.ItemClickCallback {

    /**
     * sIncludes is null because the layout has no included sub-layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots for views that have an id but no binding expression, so they land in slots
     * 13 to 16 after the tagged views in slots 0 to 12.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_price, 13);
        sViewsWithIds.put(R.id.ll_zdf, 14);
        sViewsWithIds.put(R.id.emptyFrameView, 15);
        sViewsWithIds.put(R.id.hold_recycler_view, 16);
    }
    // views
    public final LinearLayout mboundView0;
    /**
     * mboundView12 and mboundView4 have only their background bound, to the bottom and top divider
     * colours.
     */
    public final View mboundView12;
    public final View mboundView4;
    // listeners
    public final View.OnClickListener mCallback1;
    // runtime flags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects 17 views into an array indexed by slot, which the second
     * constructor then unpacks.
     */
    public ArkHoldFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ArkHoldFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (BaseEmptyFrameView) bindings[15]
            , (RecyclerView) bindings[16]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tags only served to locate views during mapping, so each bound view's tag is
        // reset to null.
        this.mboundView0.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvUpdateLabel.setTag(null);
        this.tvNameTitle.setTag(null);
        this.tvPrice.setTag(null);
        this.tvCostTitle.setTag(null);
        this.tvUpdateTime.setTag(null);
        this.tvFirstSort.setTag(null);
        this.tvPercentTitle.setTag(null);
        this.tvDate.setTag(null);
        this.tvPercentNote.setTag(null);
        this.tvChangeRate.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingPositionClickListener(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit, so the first executeBindings
        // sets every colour and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x4 alone matches both update
                // masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any outstanding bit counts as pending, including the 0x1 fragment bit that updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false so the caller knows this layout does not declare
        // it, and a value of the wrong type fails the cast with ClassCastException.
        if (BindingPropertyIds.fragment == variableId) {
            setFragment((ARKHoldFragment) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ARKHoldFragment fragment) {
        // The fragment is only read when the sort header is clicked, so its 0x1 bit matches
        // neither mask in executeBindings and no view is redrawn.
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.fragment);
        super.requestRebind();
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // A null value is accepted and behaves as false, giving day colours, once unboxed in
        // executeBindings.
        this.mIsNight = isNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a setter running meanwhile marks
        // a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isNight = mIsNight;
        // Mask 0x6 covers the isNight bit and the full-rebind bit. For example, after
        // setIsNight(true) the flags are 0x2, and 0x2 & 0x6 is nonzero, so every value below is
        // resolved for night mode.
        long isNightDirty = dirtyFlags & 0x6L;
        int topDividerColor;
        int header7Color;
        int header11Color;
        int header10Color;
        int header1Color;
        int bottomDividerColor;
        int header9Color;
        int filterColor;
        int header8Color;
        int rootBackgroundColor;
        int header5Color;
        Drawable filterDrawable;
        Drawable sortDrawable;
        int header2Color;
        if (isNightDirty != 0L) {
            // safeUnbox turns a null isNight into false.
            boolean night = ViewDataBinding.safeUnbox(isNight);
            if (isNightDirty != 0L) {
                // records which branch of each conditional expression was taken
                dirtyFlags |= night ? 1431655760L : 715827880L;
            }
            // Each call picks the night or the day colour resource and resolves it through the
            // given view's context.
            header8Color = ViewDataBinding.getColorFromResource(tvPercentNote,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            filterDrawable = AppCompatResources.getDrawable(this.tvDate.getContext(),
                    night ? R.drawable.ark_arrow_down_night : R.drawable.ark_arrow_down);
            filterColor = ViewDataBinding.getColorFromResource(this.tvDate,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            header5Color = ViewDataBinding.getColorFromResource(tvNameTitle,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            header9Color = ViewDataBinding.getColorFromResource(tvPercentTitle,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            rootBackgroundColor = ViewDataBinding.getColorFromResource(mboundView0,
                    night ? R.color.color_night_bg : R.color.jyb_base_white);
            bottomDividerColor = ViewDataBinding.getColorFromResource(mboundView12,
                    night ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            View sortView = this.tvFirstSort;
            sortDrawable = night ? AppCompatResources.getDrawable(sortView.getContext(), R.drawable.icon_paixu_down_night)
                    : AppCompatResources.getDrawable(sortView.getContext(), R.drawable.icon_paixu_down);
            topDividerColor = ViewDataBinding.getColorFromResource(mboundView4,
                    night ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            header7Color = ViewDataBinding.getColorFromResource(tvCostTitle,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            header11Color = ViewDataBinding.getColorFromResource(tvChangeRate,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            header2Color = ViewDataBinding.getColorFromResource(tvUpdateTime,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            header1Color = ViewDataBinding.getColorFromResource(tvUpdateLabel,
                    night ? R.color.color_666B74 : R.color.color_A6A9B6);
            // The tvPrice header uses the same resource pair as the other headers, written as an
            // if/else instead of a conditional expression.
            TextView header10 = this.tvPrice;
            int header10ColorRes;
            if (night) {
                header10ColorRes = R.color.color_666B74;
            } else {
                header10ColorRes = R.color.color_A6A9B6;
            }
            header10Color = ViewDataBinding.getColorFromResource(header10, header10ColorRes);
        } else {
            // These defaults are never applied, because the block that applies them tests the same
            // 0x6 mask and is skipped whenever this branch runs.
            sortDrawable = null;
            header10Color = 0;
            header1Color = 0;
            header2Color = 0;
            topDividerColor = 0;
            header7Color = 0;
            header11Color = 0;
            header8Color = 0;
            filterColor = 0;
            header5Color = 0;
            header9Color = 0;
            rootBackgroundColor = 0;
            bottomDividerColor = 0;
            filterDrawable = null;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // convertColorToDrawable wraps each colour int in a ColorDrawable for use as a
            // background.
            ViewBindingAdapter.setBackground(mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(mboundView12, Converters.convertColorToDrawable(bottomDividerColor));
            ViewBindingAdapter.setBackground(mboundView4, Converters.convertColorToDrawable(topDividerColor));
            this.tvUpdateLabel.setTextColor(header1Color);
            this.tvNameTitle.setTextColor(header5Color);
            this.tvPrice.setTextColor(header10Color);
            this.tvCostTitle.setTextColor(header7Color);
            this.tvUpdateTime.setTextColor(header2Color);
            // The sort arrow is set as the right compound drawable, and a null drawable from the
            // else branch is never reached here.
            TextViewBindingAdapter.setDrawableRight(this.tvFirstSort, sortDrawable);
            this.tvPercentTitle.setTextColor(header9Color);
            TextViewBindingAdapter.setDrawableRight(this.tvDate, filterDrawable);
            this.tvDate.setTextColor(filterColor);
            this.tvPercentNote.setTextColor(header8Color);
            this.tvChangeRate.setTextColor(header11Color);
        }
        // Only a full rebind attaches the listener, so setIsNight or setFragment alone leave it in
        // place.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.tvFirstSort.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // The fragment is read at click time, so a fragment set after binding is still reached.
        // The position argument is ignored and tab 1 is always passed.
        ARKHoldFragment fragment = this.mFragment;

        // With no fragment set, the click does nothing.
        if (fragment != null) {
            fragment.onSortTabSelected(view, 1);
        }
    }
}
