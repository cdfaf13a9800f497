/*
 * Themes a header with a container and forwards taps on sortTextView to a MarketAHMoreFragment.
 * setIsNight sets dirty bit 0x1, setFragment sets 0x2 and invalidateAll resets the flags to 0x4.
 * executeBindings applies colors when 0x1 or 0x4 is set: backgrounds for rlContainer and
 * dividerView, and text color for textViewPrimary. It installs mCallback0 on sortTextView only on
 * 0x4. A tap reaches onItemClick, which reads the current fragment and calls switchTab.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

public class MarketAhNoScrollLayoutBindingImpl extends MarketAhNoScrollLayoutBinding implements BindingPositionClickListener.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 5 to 13 of the bindings array by layout id. Slots 0 to 4 are not listed here,
     * so mapBindings is asked for 14 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hk_prompt_text, 5);
        sViewsWithIds.put(R.id.ll_share, 6);
        sViewsWithIds.put(R.id.rl_ah_title, 7);
        sViewsWithIds.put(R.id.tv_stock_name_title, 8);
        sViewsWithIds.put(R.id.tv_price_a_title, 9);
        sViewsWithIds.put(R.id.tv_price_h_title, 10);
        sViewsWithIds.put(R.id.hgt_bar_divider_line3, 11);
        sViewsWithIds.put(R.id.emptyFrameView, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }
    /**
     * Created in the constructor around this binding with source id 1; the id is not read by
     * onItemClick.
     */
    public final android.view.View.OnClickListener mCallback0;

    /**
     * All bits start set. After construction, invalidateAll leaves just 0x4, which drives the
     * first color pass and the listener attachment.
     */
    public long mDirtyFlags = -1L;

    public MarketAhNoScrollLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(com.evdevan.comm.base.BaseEmptyFrameView) bindings[12]
            ,(android.widget.TextView) bindings[11]
            ,(android.widget.RelativeLayout) bindings[1]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.RelativeLayout) bindings[0]
            ,(android.widget.LinearLayout) bindings[6]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[13]
            ,(android.widget.RelativeLayout) bindings[7]
            ,(android.widget.TextView) bindings[4]
            ,(android.widget.TextView) bindings[9]
            ,(android.widget.TextView) bindings[10]
            ,(android.widget.TextView) bindings[8]
            ,(android.widget.TextView) bindings[2]
            ,(android.view.View) bindings[3]
            );
        // Clears the tags mapBindings relied on to find these five views; setRootTag then marks
        // the root with this binding.
        this.rlContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.textViewPrimary.setTag(null);
        this.sortTextView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new BindingPositionClickListener(this, 1);
        // Must follow the mCallback0 assignment, since the rebind it requests attaches that
        // listener.
        invalidateAll();
    }

    public MarketAhNoScrollLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is enough because 0x4 satisfies both masks in
                // executeBindings.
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
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.fragment == variableId) {
            // Casting to MarketAHMoreFragment makes a mismatched variable throw
            // ClassCastException. Ids other than the two handled return false.
            setFragment((com.ixnelia.quotes.quotes.fragment.MarketAHMoreFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setFragment(com.ixnelia.quotes.quotes.fragment.MarketAHMoreFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is outside masks 0x5 and 0x4, so this only stores the fragment and schedules
            // a pass that binds nothing; the value is used at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under one lock, so a setter racing with this pass
        // re-marks its bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean safeUnboxIsNight = false;
        int jybHomeBgColor = 0;
        int jybDefaultGray = 0;
        int primaryTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null isNight stays false and selects the second resource in each ternary. For
                // example, rlContainer then uses skin_white_eee rather than
                // night_base_item_divide_color.
                if (isNight != null) {
                    // read isNight.booleanValue()
                    safeUnboxIsNight = isNight.booleanValue();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxIsNight) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }

                // read androidx.databinding.ViewDataBinding.getColorFromResource(rlContainer, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.skin_white_eee)
                jybHomeBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(rlContainer, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.skin_white_eee);
                // read androidx.databinding.ViewDataBinding.getColorFromResource(dividerView, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg)
                jybDefaultGray = androidx.databinding.ViewDataBinding.getColorFromResource(dividerView, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
                // read androidx.databinding.ViewDataBinding.getColorFromResource(textViewPrimary, safeUnboxIsNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333)
                primaryTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(textViewPrimary, safeUnboxIsNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }
        // Example: setIsNight(true) leaves flags 0x1, and 0x1 & 0x5 is nonzero, so the three
        // first-branch colors are applied. 0x1 & 0x4 is zero, so the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(jybHomeBgColor));
            this.textViewPrimary.setTextColor(primaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(jybDefaultGray));
        }
        // Runs only on a full invalidate, so theme changes never re-set the click listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sortTextView.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixnelia.quotes.quotes.fragment.MarketAHMoreFragment fragment = mFragment;
        // The local copy keeps the null check and the call on the same fragment even if
        // setFragment runs on another thread. A null fragment drops the tap.
        if (fragment != null) {

            // Always requests tab 1, independent of sourceId.
            fragment.switchTab(1);
        }
    }
}
