/*
 * Restyles a layout that holds a FinanceDataChartView, two LinearLayouts, a radio group with two
 * RadioButtons and two title TextViews, driven by one nullable Boolean, isNight. The two boxes get
 * left and right day or night backgrounds, and the two titles get day or night colors. setIsNight
 * and invalidateAll set dirty bits and request a rebind. executeBindings consumes those bits under
 * lock, loads the two drawables only when bit 0x1 or 0x2 is set, and then applies them with the
 * title colors.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView;

import unnamed.BindingPropertyIds;

public class StockFinanceAdapterYejiYugaoBindingImpl extends StockFinanceAdapterYejiYugaoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id-only views use slots 5 to 8: the two LinearLayouts, the radio group and the
        // chart. Slots 1 to 4 are the tagged titles and buttons.
        sViewsWithIds.put(R.id.ll_cwb, 5);
        sViewsWithIds.put(R.id.ll_zcb, 6);
        sViewsWithIds.put(R.id.rg_yejiyugao, 7);
        sViewsWithIds.put(R.id.chart_yjyg, 8);
    }
    /**
     * 0x1 flags a new isNight value and 0x2 a full invalidation. The starting -1 reports pending
     * work until invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public StockFinanceAdapterYejiYugaoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the tagged views at 1 to 4, and the id-only views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public StockFinanceAdapterYejiYugaoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, matching onFieldChange's fixed false. Each cast must
        // agree with the view type at its index.
        super(bindingComponent, root, 0
            , (FinanceDataChartView) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views need their binding tags cleared; the id-only views were found by
        // id.
        this.mRightBox.setTag(null);
        this.mLeftBox.setTag(null);
        this.mLeftTitle.setTag(null);
        this.mRightTitle.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first pass; with mIsNight null it applies the day backgrounds and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; that bit alone passes the 0x3 test in executeBindings.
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
        // Returns true only for the isNight id; any other id is ignored and reported as false.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        // This lock is shared with executeBindings, so a change made during a pass stays pending
        // for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // The views are updated only when the rebind runs executeBindings, not within this call.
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
            // Copies and clears the flags in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        // A null isNight becomes false, so the day resources are chosen.
        androidxDatabindingViewDataBindingSafeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);
        Drawable chartViewBg = null;
        Drawable otherChartViewBg = null;
        // Example: setIsNight(false) sets 0x1, and 0x1 & 0x3 is nonzero, so the left box gets the
        // left day background and the right box the right day one.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIsNight ? 0x28L : 0x14L;
            }
            // Each drawable is loaded with the context of the box it goes on, so that box's theme
            // is used.
            otherChartViewBg = AppCompatResources.getDrawable(this.mLeftBox.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.street_goods_leftnight_bg : R.drawable.street_goods_leftday_bg);
            chartViewBg = AppCompatResources.getDrawable(this.mRightBox.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.street_goods_rightnight_bg : R.drawable.street_goods_rightday_bg);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mRightBox, chartViewBg);
            ViewBindingAdapter.setBackground(this.mLeftBox, otherChartViewBg);
            // The two titles use different ChangeSkinUtils helpers, so they can take different
            // day/night colors.
            ChangeSkinUtils.set999ToNightColorBA(mLeftTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(mRightTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
}
