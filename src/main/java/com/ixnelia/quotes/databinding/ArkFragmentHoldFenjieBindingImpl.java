/*
 * Binds a holdings breakdown layout to two Boolean variables, isNight and showFenjie, plus an
 * included header binding. Each setter stores its value, marks a dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits and restyles views for night mode (drawables,
 * colors, backgrounds), or sets margins and text sizes for showFenjie, or both. It ends by running
 * the header's own pending bindings. The constructor unpacks the view array built by mapBindings
 * before touching any field, and it ends with invalidateAll, so the first pass applies both
 * groups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.BindingUtils;
import com.velverio.market.view.piechart.PieChartWithListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class ArkFragmentHoldFenjieBindingImpl extends ArkFragmentHoldFenjieBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // The array has 36 slots: 24 holds the included header, 25 to 35 hold views found by id
        // through VIEW_IDS, and the lower indices hold views the layout marks for binding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(36);
        // The header layout sits inside the view at index 1, and its binding lands at index 24,
        // which the constructor casts to ArkIncludeHoldfenjieHeaderBinding.
        INCLUDES.setIncludes(1, new String[] { "ark_include_holdfenjie_header" }, new int[] { 24 },
                new int[] { R.layout.ark_include_holdfenjie_header });
        // Each id maps to a distinct index below 36; these views take no bound expression and are
        // only handed to the parent type.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.refreshLayout, 25);
        VIEW_IDS.put(R.id.coordinator, 26);
        VIEW_IDS.put(R.id.cs_content, 27);
        VIEW_IDS.put(R.id.rl_position, 28);
        VIEW_IDS.put(R.id.pie_chat_position, 29);
        VIEW_IDS.put(R.id.emptyFrameView_position, 30);
        VIEW_IDS.put(R.id.ll_1, 31);
        VIEW_IDS.put(R.id.guideline1, 32);
        VIEW_IDS.put(R.id.piechart_withlist, 33);
        VIEW_IDS.put(R.id.emptyFrameView_zhanbi, 34);
        VIEW_IDS.put(R.id.recycler_zhanbi_detail, 35);
    }
    /**
     * Views that bindings write to directly but that the parent type does not expose; the field
     * suffix is the array index, so mboundView11 is bindings[11].
     */
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final LinearLayout mboundView14;
    @NonNull
    public final TextView mboundView17;
    @NonNull
    public final TextView mboundView19;
    @NonNull
    public final TextView mboundView9;

    public ArkFragmentHoldFenjieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 36-element array that the
        // second constructor unpacks by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, INCLUDES, VIEW_IDS));
    }
    public ArkFragmentHoldFenjieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the header, which onFieldChange
        // routes to onChangeHeader. Each cast takes a fixed index, so the argument order must
        // match the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (ArkIncludeHoldfenjieHeaderBinding) bindings[24]
            , (ConstraintLayout) bindings[16]
            , (CoordinatorLayout) bindings[26]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[2]
            , (BaseLoadingEmptyView) bindings[30]
            , (BaseLoadingEmptyView) bindings[34]
            , (Guideline) bindings[32]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[8]
            , (PieChart) bindings[29]
            , (PieChartWithListView) bindings[33]
            , (RecyclerView) bindings[35]
            , (SmartRefreshLayout) bindings[25]
            , (RelativeLayout) bindings[28]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[21]
            , (View) bindings[22]
            , (View) bindings[23]
            );
        // Each bound view's tag is reset to null once the view has been located.
        this.appBarLayout.setTag(null);
        // Links the included header to this binding as its container before the first rebind.
        setContainedBinding(this.stockListHeader);
        this.shareContentLayout.setTag(null);
        this.clBackground.setTag(null);
        this.ivIconTip.setTag(null);
        this.ivShareZhanbi.setTag(null);
        this.llFirstRow.setTag(null);
        this.llSecondRow.setTag(null);
        this.chartInfoLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvZhanbiTitle.setTag(null);
        this.tvUpdateDate.setTag(null);
        this.tvHint.setTag(null);
        this.tvSelectTime.setTag(null);
        this.tvNote.setTag(null);
        this.tvTotalValue.setTag(null);
        this.tvTotalStockCount.setTag(null);
        this.viewDividerTop.setTag(null);
        this.viewDividerBottom.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed. 0x8 falls inside both masks, 0xa and 0xc, that
                // executeBindings tests, so this one bit reruns every group.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty flags, so it is invalidated separately. Its bindings then
        // run through executeBindingsOn at the end of executeBindings.
        stockListHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts too, so a caller waiting for a settled state
        // also waits for the header.
        if (stockListHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false. A value that is not a Boolean fails the cast with
        // ClassCastException, while null is accepted and later unboxes to false.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.showFenjie == variableId) {
            setShowFenjie((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        // The field is written before the bit is set, so the next executeBindings, which reads
        // mIsNight after clearing the flags, sees this value. Several setter calls made before the
        // rebind runs collapse into one pass.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setShowFenjie(@Nullable Boolean ShowFenjie) {
        this.mShowFenjie = ShowFenjie;
        synchronized(this) {
            // 0x4 is caught only by mask 0xc, so a showFenjie change reruns the margin and text
            // size group but not the night styling.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.showFenjie);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes live data with the same owner.
        this.stockListHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ArkIncludeHoldfenjieHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeader(ArkIncludeHoldfenjieHeaderBinding HeaderObj, int fieldId) {
        // Only a change to the header property marks 0x1. That bit is in neither 0xa nor 0xc, so
        // it triggers no block here. Returning true still requests a rebind, which reaches
        // executeBindingsOn(stockListHeader).
        if (fieldId == BindingPropertyIds.header) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during the pass sets
        // fresh bits and requests another rebind, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        Boolean showFenjie = mShowFenjie;
        int textSize = 0;
        boolean isNightValue = false;
        Drawable tsDrawable = null;
        Drawable shareDrawable = null;
        Drawable arrowDownDrawable = null;
        int topBackgroundColor = 0;
        float institutionFenjieStart = 0;
        float institutionFenjieStart2 = 0;
        float institutionFenjieStart3 = 0;
        float institutionFenjieStart4 = 0;

        if ((dirtyFlags & 0xaL) != 0) {
                // safeUnbox turns a null isNight into false, so an unset value gives the day
                // variant.
                isNightValue = ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0xaL) != 0) {
                    if(isNightValue) {
                            dirtyFlags |= 0x20a080L;
                    }
                    else {
                            dirtyFlags |= 0x105040L;
                    }
                }
                // Each resource pair is chosen by isNightValue. For example, with isNight true the
                // tip icon is icon_ts_night and the top background color is color_1d2331.
                tsDrawable = AppCompatResources.getDrawable(ivIconTip.getContext(), isNightValue ? R.drawable.icon_ts_night : R.drawable.icon_ts);
                shareDrawable = AppCompatResources.getDrawable(ivShareZhanbi.getContext(), isNightValue ? R.drawable.ic_stock_track_share_night : R.drawable.ic_stock_track_share);
                arrowDownDrawable = AppCompatResources.getDrawable(tvSelectTime.getContext(), isNightValue ? R.drawable.ark_arrow_down_night : R.drawable.ark_arrow_down);
                topBackgroundColor = getColorFromResource(shareContentLayout, isNightValue ? R.color.color_1d2331 : R.color.color_F9F9F9);
        }
        if((dirtyFlags & 0xcL) != 0) {
                // A null showFenjie unboxes to false, which picks the dimensions without the _en
                // suffix and a text size of 13.
                boolean showFenjieValue = ViewDataBinding.safeUnbox(showFenjie);
                if((dirtyFlags & 0xcL) != 0) {
                    if(showFenjieValue) {
                            dirtyFlags |= 0xa0a20L;
                    }
                    else {
                            dirtyFlags |= 0x50510L;
                    }
                }
                // Each target view resolves the dimension through its own Resources. When
                // showFenjieValue is true, all four margins use the _en variants.
                institutionFenjieStart = showFenjieValue ? mboundView14.getResources().getDimension(R.dimen.institution_fenjie_start_en) : mboundView14.getResources().getDimension(R.dimen.institution_fenjie_start);
                // For example, showFenjie true gives 11, which is widened to 11.0f before it is
                // passed to setTextViewSize.
                textSize = showFenjieValue ? 11 : 13;
                institutionFenjieStart4 = showFenjieValue ? llSecondRow.getResources().getDimension(R.dimen.institution_fenjie_start_en) : llSecondRow.getResources().getDimension(R.dimen.institution_fenjie_start);
                institutionFenjieStart3 = showFenjieValue ? llFirstRow.getResources().getDimension(R.dimen.institution_fenjie_start_en) : llFirstRow.getResources().getDimension(R.dimen.institution_fenjie_start);
                institutionFenjieStart2 = showFenjieValue ? chartInfoLayout.getResources().getDimension(R.dimen.quotes_position_first_start_en) : chartInfoLayout.getResources().getDimension(R.dimen.quotes_position_first_start);
        }
        // This block relies on the locals filled by the first block under the same mask. Both
        // blocks share 0xa, so the values are always computed before they are applied.
        if ((dirtyFlags & 0xaL) != 0) {
                ViewBindingAdapter.setBackground(this.shareContentLayout, Converters.convertColorToDrawable(topBackgroundColor));
                ChangeSkinUtils.setBaseBackgroundCl(this.clBackground, isNightValue);
                ImageViewBindingAdapter.setImageDrawable(this.ivIconTip, tsDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.ivShareZhanbi, shareDrawable);
                ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNightValue);
                // These calls pass the boxed isNight, so they can receive null when it is unset,
                // unlike the calls that take isNightValue.
                ChangeSkinUtils.set999To666B74Color(this.mboundView11, isNight);
                ChangeSkinUtils.set999To666B74Color(this.mboundView13, isNight);
                ChangeSkinUtils.set999To666B74Color(this.mboundView17, isNight);
                ChangeSkinUtils.set999To666B74Color(this.mboundView19, isNight);
                ChangeSkinUtils.set999To666B74Color(this.mboundView9, isNight);
                ChangeSkinUtils.setBase333ToC(this.tvZhanbiTitle, isNightValue);
                ChangeSkinUtils.setBase333ToC(this.tvUpdateDate, isNightValue);
                ChangeSkinUtils.set999To666B74Color(this.tvHint, isNight);
                TextViewBindingAdapter.setDrawableEnd(this.tvSelectTime, arrowDownDrawable);
                ChangeSkinUtils.setA6A9B6To666B74Color(this.tvSelectTime, isNightValue);
                ChangeSkinUtils.setA6A9B6To666B74Color(this.tvNote, isNightValue);
                ChangeSkinUtils.setBase333ToC(this.tvTotalValue, isNightValue);
                ChangeSkinUtils.setBase333ToC(this.tvTotalStockCount, isNightValue);
                ChangeSkinUtils.setDividerColor(this.viewDividerTop, isNightValue);
                ChangeSkinUtils.setDividerColor(this.viewDividerBottom, isNightValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Margins change only on a showFenjie change or a full invalidation. A night-only
                // pass (bit 0x2) skips this block, and the views keep their previous margins.
                BindingUtils.setMarginStart(this.llFirstRow, institutionFenjieStart3);
                BindingUtils.setMarginStart(this.llSecondRow, institutionFenjieStart4);
                BindingUtils.setMarginStart(this.chartInfoLayout, institutionFenjieStart2);
                BindingUtils.setMarginStart(this.mboundView14, institutionFenjieStart);
                float labelTextSize = textSize;
                // Only these four text views take the computed size; other labels keep the size
                // set in the layout.
                BindingUtils.setTextViewSize(this.mboundView17, labelTextSize);
                BindingUtils.setTextViewSize(this.mboundView19, labelTextSize);
                BindingUtils.setTextViewSize(this.tvZhanbiTitle, labelTextSize);
                BindingUtils.setTextViewSize(this.tvUpdateDate, labelTextSize);
        }
        // This runs on every pass, even when only the header bit 0x1 was set, so header changes
        // reach its views.
        executeBindingsOn(stockListHeader);
    }
    // bit 0x1: header, 0x2: isNight, 0x4: showFenjie, 0x8: everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
