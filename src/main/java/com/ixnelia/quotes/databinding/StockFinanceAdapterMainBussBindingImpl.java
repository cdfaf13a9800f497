/*
 * Restyles a layout that holds a pie chart, a radio group, a list and a loading/empty view,
 * switching its titles, two boxes and an arrow between day and night looks from one nullable
 * Boolean, isNight. The constructor maps the inflated tree into a views array, hands typed slots
 * to the parent, clears the layout tags and calls invalidateAll. setIsNight and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock and, when 0x1 or 0x2 is set, picks drawables and colors from the flag.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockFinanceAdapterMainBussBindingImpl extends StockFinanceAdapterMainBussBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding tag are placed at array slots 9 to 16; tagged views
        // take slots 1 to 8 and slot 0 is the root.
        sViewsWithIds.put(R.id.rl_title, 9);
        sViewsWithIds.put(R.id.rg_zhuyin, 10);
        sViewsWithIds.put(R.id.rl_allcontent, 11);
        sViewsWithIds.put(R.id.cs_chart, 12);
        sViewsWithIds.put(R.id.pie_chat_position, 13);
        sViewsWithIds.put(R.id.rl_title, 14);
        sViewsWithIds.put(R.id.recycler_view_zhuyin, 15);
        sViewsWithIds.put(R.id.emptyFrameView_chart, 16);
    }
    /**
     * Bit 0x1 marks a changed isNight and bit 0x2 a full invalidation. Starting at -1 makes
     * hasPendingBindings true even before the constructor's invalidateAll replaces the value with
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public StockFinanceAdapterMainBussBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the views array: the root at 0, tagged views at 1 to 8, and id-only
        // views at 9 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public StockFinanceAdapterMainBussBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable fields to watch, which is why
        // onFieldChange returns false. Each cast must match the view type at that index, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[12]
            , (BaseLoadingEmptyView) bindings[16]
            , (PieChart) bindings[13]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (RecyclerView) bindings[15]
            , (RadioGroup) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, so each view's tag
        // slot is free again.
        this.mboundView0.setTag(null);
        this.mRightBox.setTag(null);
        this.mLeftBox.setTag(null);
        this.mFirstTitle.setTag(null);
        this.mArrowTitle.setTag(null);
        this.mThirdTitle.setTag(null);
        this.mFourthTitle.setTag(null);
        this.mFifthTitle.setTag(null);
        this.mSixthTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first pass so the views get styled even if setIsNight is never called. With
        // mIsNight still null, that pass uses the day resources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because bit 0x2 on its own is enough to drive
                // every update in executeBindings.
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
        // Only the isNight id is accepted. Any other id returns false, so the caller knows this
        // binding does not hold that variable. A non-Boolean value passed for isNight throws at
        // the cast.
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
        // This lock pairs with the snapshot in executeBindings, so a flag set while a pass is
        // running is kept for the next pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // The views do not change here; they change only when the scheduled executeBindings runs.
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
            // Reads and resets the flags as one step; everything below works only on the local
            // copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        // safeUnbox turns a null Boolean into false, so an unset isNight means day styling.
        androidxDatabindingViewDataBindingSafeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);
        Drawable bussArrow = null;
        Drawable leftBoxBackground = null;
        Drawable rightBoxBackground = null;
        // Example: setIsNight(true) leaves 0x1, and 0x1 & 0x3 is nonzero, so the night arrow and
        // night box backgrounds are loaded. If no flag is set, no resource is touched and no view
        // is changed.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIsNight ? 0xa8L : 0x54L;
            }
            // Each drawable is resolved with its own view's context, so that view's theme applies
            // when the resource is loaded.
            bussArrow = AppCompatResources.getDrawable(this.mArrowTitle.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.ark_arrow_down_night : R.drawable.ark_arrow_down);
            leftBoxBackground = AppCompatResources.getDrawable(this.mLeftBox.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.street_goods_leftnight_bg : R.drawable.street_goods_leftday_bg);
            rightBoxBackground = AppCompatResources.getDrawable(this.mRightBox.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.street_goods_rightnight_bg : R.drawable.street_goods_rightday_bg);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mRightBox, rightBoxBackground);
            ViewBindingAdapter.setBackground(this.mLeftBox, leftBoxBackground);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.mFirstTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.mArrowTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // The arrow goes at the end of the same TextView whose color was set just above, so
            // the text and its arrow switch together.
            TextViewBindingAdapter.setDrawableEnd(this.mArrowTitle, bussArrow);
            ChangeSkinUtils.set333ToCCCColorBA(this.mThirdTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.mFourthTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.mFifthTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.mSixthTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
}
