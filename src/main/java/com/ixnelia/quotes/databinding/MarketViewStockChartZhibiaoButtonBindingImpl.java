/*
 * Concrete binding that finds the eight views by id through mapBindings. On each rebind it passes
 * rlRight and the night flag to ChangeSkinUtils.setBaseBackgroundCl. Two dirty bits drive this:
 * 0x1 from setIsNight and 0x2 from invalidateAll. executeBindings copies and clears both under the
 * lock, then applies the background if either bit was set.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Written (the first commit has no Impl for market_view_stock_chart_zhibiao_button): the views are found by id;
 * isNight gives the indicator rows the page's background, as the including chart block does for its own rows.
 */
public class MarketViewStockChartZhibiaoButtonBindingImpl extends MarketViewStockChartZhibiaoButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so these numbers
     * run from 1 to 8 and the size passed to mapBindings is 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_right, 1);
        sViewsWithIds.put(R.id.index_zhibiao_scrollView, 2);
        sViewsWithIds.put(R.id.index_zhibiao_view, 3);
        sViewsWithIds.put(R.id.rg_bolls, 4);
        sViewsWithIds.put(R.id.ivshadowmain, 5);
        sViewsWithIds.put(R.id.index_zhibiao_child_scrollView, 6);
        sViewsWithIds.put(R.id.rg_index, 7);
        sViewsWithIds.put(R.id.ivshadowchild, 8);
    }

    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with 0x2
     * before any rebind.
     */
    private long mDirtyFlags = -1;

    public MarketViewStockChartZhibiaoButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MarketViewStockChartZhibiaoButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast by its number in sViewsWithIds. For example, slot 6 is
        // index_zhibiao_child_scrollView, and it goes first because the base constructor lists
        // that view first.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // After slot 0's plain tag is cleared, this records the binding on the root so that
        // lookups from the view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 is
        // nonzero; with mIsNight still null, safeUnbox gives false. A later setIsNight(true) sets
        // 0x1, and the next pass applies true.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(rlRight, ViewDataBinding.safeUnbox(mIsNight));
        }
    }
}
