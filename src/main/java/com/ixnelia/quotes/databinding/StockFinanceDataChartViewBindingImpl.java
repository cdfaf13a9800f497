/*
 * Restyles a chart panel for day or night from one nullable Boolean, isNight. The panel holds a
 * ScrollCombinedChart, arrow and legend images, a list, a loading/empty view and a ComposeView. Of
 * these, only a tip icon, two labels and an arrow text change; every other view is mapped and
 * handed to the parent. setIsNight and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes the bits under lock, loads the tip image and arrow drawable from the flag,
 * and applies them with the label colors.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.finance.ui.view.ScrollCombinedChart;

import unnamed.BindingPropertyIds;

public class StockFinanceDataChartViewBindingImpl extends StockFinanceDataChartViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views take slots 5 to 18, the ComposeView last; slots 1 to 4 are the tagged
        // labels, arrow text and tip icon.
        sViewsWithIds.put(R.id.top_info, 5);
        sViewsWithIds.put(R.id.iv_green, 6);
        sViewsWithIds.put(R.id.iv_yellow, 7);
        sViewsWithIds.put(R.id.rl_chart_container, 8);
        sViewsWithIds.put(R.id.mCombinedChart, 9);
        sViewsWithIds.put(R.id.iv_arrow_left, 10);
        sViewsWithIds.put(R.id.iv_arrow_right, 11);
        sViewsWithIds.put(R.id.rl_recycle_content, 12);
        sViewsWithIds.put(R.id.ll_left_zhishi, 13);
        sViewsWithIds.put(R.id.iv_value_green, 14);
        sViewsWithIds.put(R.id.iv_value_yellow, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.loading_empty_view, 17);
        sViewsWithIds.put(R.id.compose_view, 18);
    }
    /**
     * 0x1 marks a changed isNight and 0x2 a full invalidation. The initial -1 keeps
     * hasPendingBindings true until invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public StockFinanceDataChartViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0, four tagged views at 1 to 4, and fourteen id-only views at 5 to
        // 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public StockFinanceDataChartViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, hence onFieldChange returns false. Every
        // cast must match the view type at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ComposeView) bindings[18]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[13]
            , (BaseLoadingEmptyView) bindings[17]
            , (ScrollCombinedChart) bindings[9]
            , (RecyclerView) bindings[16]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // The tip icon is a parent field filled by super from slot 3, so its binding tag can be
        // cleared before mboundView0 is set.
        this.mTipIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mLabelLeft.setTag(null);
        this.mArrowText.setTag(null);
        this.mLabelRight.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first pass; a null mIsNight gives the day tip image and arrow.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, which alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only the isNight id is handled. Other ids return false, and a non-Boolean value for
        // isNight fails the cast.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        // The lock is shared with executeBindings, so a change during a pass stays pending for the
        // next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // The views change only when the rebind runs executeBindings, not during this call.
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags in one locked step; the rest of the method uses the
            // copy.
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        // safeUnbox turns null into false, so an unset isNight selects day resources.
        androidxDatabindingViewDataBindingSafeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);
        Drawable zyMainHostFinanceArrow = null;
        Drawable address = null;
        // Example: setIsNight(true) sets 0x1, and 0x1 & 0x3 is nonzero, so the night tip image and
        // night arrow are loaded here and applied below. With flags 0 nothing is loaded or
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIsNight ? 0x28L : 0x14L;
            }
            // Each drawable is resolved with the context of the view that shows it, so that view's
            // theme is used.
            address = AppCompatResources.getDrawable(this.mTipIcon.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.ic_stock_finance_tip_night : R.drawable.ic_stock_finance_tip_day);
            zyMainHostFinanceArrow = AppCompatResources.getDrawable(this.mArrowText.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.ark_arrow_down_night : R.drawable.ark_arrow_down);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The tip icon gets a whole new image, while the labels only change color.
            ImageViewBindingAdapter.setImageDrawable(this.mTipIcon, address);
            ChangeSkinUtils.setA6A9B6To666B74Color(mLabelLeft, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(mArrowText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // The arrow is placed at the end of mArrowText after its color is set, so the text and
            // its arrow switch together.
            TextViewBindingAdapter.setDrawableEnd(this.mArrowText, zyMainHostFinanceArrow);
            ChangeSkinUtils.setA6A9B6To666B74Color(mLabelRight, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
}
