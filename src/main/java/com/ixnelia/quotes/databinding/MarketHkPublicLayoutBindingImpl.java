/*
 * Binds a market list screen layout to a night-mode flag and a fragment. The constructor maps
 * thirteen views, clears their binding tags, builds one click listener with source id 1 and
 * schedules a full rebind. executeBindings recolors the title and the line under the night or
 * full-rebind bit, and attaches the sort listener only on a full rebind. A tap on tvSort reaches
 * onItemClick through that listener, which forwards the sort to the fragment read at that moment.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;
import unnamed.BindingPositionClickListener;

public class MarketHkPublicLayoutBindingImpl extends MarketHkPublicLayoutBinding implements BindingPositionClickListener.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestscrollview, 4);
        sViewsWithIds.put(R.id.ll_share, 5);
        sViewsWithIds.put(R.id.rl_title, 6);
        sViewsWithIds.put(R.id.stock_ranck_divider1, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_xj, 9);
        sViewsWithIds.put(R.id.stock_ranck_divider2, 10);
        sViewsWithIds.put(R.id.emptyFrameView, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }
    /**
     * Built once in the constructor with this object as callback and source id 1.
     */
    public final View.OnClickListener sortClickListener;

    // bit 0: isNight changed, bit 1: fragment changed, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public MarketHkPublicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index 0 to 12 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MarketHkPublicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSort.setTag(null);
        this.viewLine.setTag(null);
        setRootTag(root);
        // Must exist before the pass scheduled by invalidateAll, since that pass attaches it to
        // tvSort.
        sortClickListener = new BindingPositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only bit that attaches the sort listener, and the mask 0x5 also
                // lets it set the colors.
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
        boolean variableSet = true;
        // isNight and fragment are the only ids taken; any other returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.fragment == variableId) {
            setFragment((com.ixnelia.quotes.quotes.fragment.MarketHKPublicFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean Night) {
        this.mIsNight = Night;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.ixnelia.quotes.quotes.fragment.MarketHKPublicFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask tested in executeBindings contains bit 1, so this change alters no view; the
            // fragment is only read when a click arrives.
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
        synchronized(this) {
            // Copy and clear under the lock so setter calls made during the pass trigger another
            // pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Night = this.mIsNight;
        int lineColor = 0;
        int titleColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null flag unboxes to false and gives the day colors.
            boolean night = androidx.databinding.ViewDataBinding.safeUnbox(Night);
            if ((dirtyFlags & 0x5L) != 0) {
                // Only the local copy is widened; the tests that follow use 0x5 and 0x4, so these
                // bits change nothing applied.
                dirtyFlags |= night ? 80L : 40L;
            }
            // The line uses night_base_item_divide_color or color_progressbar_bg, the title
            // jyb_base_color_ccc or jyb_base_color_333, each resolved against its own view's
            // context.
            lineColor = getColorFromResource(this.viewLine, night ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            titleColor = getColorFromResource(this.tvTitle, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvTitle.setTextColor(titleColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewLine, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColor));
        }
        // Only a full rebind attaches the listener, so toggling night mode leaves the existing
        // listener in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvSort.setOnClickListener(sortClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // read the field once so a concurrent change cannot null it between check and call
        com.ixnelia.quotes.quotes.fragment.MarketHKPublicFragment fragment = mFragment;
        // A tap before setFragment has run is ignored.
        if (fragment != null) {
            // sourceId is not checked because this binding creates only one listener; the three
            // constant arguments are fixed for this one sort control.
            fragment.onSortColumnClick(1, 1, 16);
        }
    }
}
