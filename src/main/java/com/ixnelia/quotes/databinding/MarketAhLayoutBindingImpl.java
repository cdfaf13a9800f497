/*
 * Themes a list header by a nullable isNight flag and forwards taps on sortTextView to a
 * MarketAHFragment. setIsNight sets dirty bit 0x1 and setFragment sets bit 0x2; each then requests
 * a rebind. invalidateAll resets the flags to 0x4. executeBindings recomputes the divider and
 * title colors when 0x1 or 0x4 is set, and attaches mCallback0 to sortTextView only when 0x4 is
 * set. The fragment is not used while binding; onItemClick reads it at tap time.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

public class MarketAhLayoutBindingImpl extends MarketAhLayoutBinding implements BindingPositionClickListener.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists layout ids for slots 4 to 11 of the bindings array; the slots below 4 are not listed
     * here, and mapBindings is asked for 12.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_share, 4);
        sViewsWithIds.put(R.id.rl_ah_title, 5);
        sViewsWithIds.put(R.id.tv_stock_name_title, 6);
        sViewsWithIds.put(R.id.tv_price_a_title, 7);
        sViewsWithIds.put(R.id.tv_price_h_title, 8);
        sViewsWithIds.put(R.id.hgt_bar_divider_line3, 9);
        sViewsWithIds.put(R.id.emptyFrameView, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    /**
     * Built once in the constructor with this binding as its ItemClickCallback and source id 1;
     * onItemClick does not look at that id.
     */
    public final android.view.View.OnClickListener mCallback0;

    /**
     * Starts fully set. Bit 0x1 marks isNight, 0x2 marks the fragment, and 0x4 marks a full
     * rebind, which the constructor's invalidateAll installs.
     */
    public long mDirtyFlags = -1L;

    public MarketAhLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(com.evdevan.comm.base.BaseEmptyFrameView) bindings[10]
            ,(android.widget.TextView) bindings[9]
            ,(android.widget.RelativeLayout) bindings[0]
            ,(android.widget.LinearLayout) bindings[4]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[11]
            ,(android.widget.RelativeLayout) bindings[5]
            ,(android.widget.TextView) bindings[3]
            ,(android.widget.TextView) bindings[7]
            ,(android.widget.TextView) bindings[8]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.TextView) bindings[1]
            ,(android.view.View) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.sortTextView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new BindingPositionClickListener(this, 1);
        invalidateAll();
    }

    public MarketAhLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The reset discards pending 0x1 and 0x2 bits. Nothing is lost: 0x4 re-runs the
                // color block, and the fragment is read at click time.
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
            // A value of another type throws ClassCastException; an unknown id returns false.
            setFragment((com.ixnelia.quotes.quotes.fragment.MarketAHFragment) variable);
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
    public void setFragment(com.ixnelia.quotes.quotes.fragment.MarketAHFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, so a new fragment redraws nothing and
            // takes effect on the next tap.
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
        // The locked snapshot-and-clear means a setter called during binding re-marks its bit for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean safeUnboxIsNight = false;
        int dividerColor = 0;
        int titleTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null isNight is treated as false, which picks the second resource of each
                // ternary.
                if (isNight != null) {
                    // read isNight.booleanValue()
                    safeUnboxIsNight = isNight.booleanValue();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxIsNight) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

                // read androidx.databinding.ViewDataBinding.getColorFromResource(dividerView, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg)
                dividerColor = androidx.databinding.ViewDataBinding.getColorFromResource(dividerView, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
                // read androidx.databinding.ViewDataBinding.getColorFromResource(titleTextView, safeUnboxIsNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333)
                titleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(titleTextView, safeUnboxIsNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleTextView.setTextColor(titleTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
        // Only a full invalidate attaches the listener: once after construction and again after
        // each invalidateAll, but not on theme changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sortTextView.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixnelia.quotes.quotes.fragment.MarketAHFragment fragment = mFragment;
        // mFragment is copied into a local first, so a concurrent setFragment cannot swap it
        // between the check and the call. With no fragment set, the tap is ignored.
        if (fragment != null) {

            // Passes the fixed value 1 whatever sourceId was supplied.
            fragment.onSortTabSelected(1);
        }
    }
}
