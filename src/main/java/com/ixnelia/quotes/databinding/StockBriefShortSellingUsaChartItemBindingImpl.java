/*
 * Binds a chart item layout of fifteen views to two boolean variables: night mode and selection.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock, then applies only the parts whose inputs
 * changed. The night flag drives the styling of the labels, values, tips panel and chart
 * container, and the selection flag picks which dimension resource sets the tips panel width.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockBriefShortSellingUsaChartItemBindingImpl extends StockBriefShortSellingUsaChartItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression; mapBindings stores each one at the slot
        // given here, 10 to 14, after the bound views at slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chart, 10);
        sViewsWithIds.put(R.id.gukongshuliangyanse, 11);
        sViewsWithIds.put(R.id.gukongbilvyanse, 12);
        sViewsWithIds.put(R.id.gukongshuliangyanse2, 13);
        sViewsWithIds.put(R.id.gukongbilvyanse2, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public StockBriefShortSellingUsaChartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indices 0 through 14, the highest slot used by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public StockBriefShortSellingUsaChartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.view.BarLineChartView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Each setTag(null) removes the marker tag that mapBindings matched to find the view.
        this.tvSecondLabel.setTag(null);
        this.tvSecondValue.setTag(null);
        this.tvFirstLabel.setTag(null);
        this.tvFirstValue.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipsLayout.setTag(null);
        this.chartLayout.setTag(null);
        this.tvFourthLabel.setTag(null);
        this.tvThirdLabel.setTag(null);
        this.tvTipsTitle.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit; this call narrows them to 0x4,
        // which both masks in executeBindings include, so the first pass applies both the styling
        // and the tips width.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind, so it replaces the pending bits instead of being
                // ORed in, because it already covers all of them.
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
        // Only the isNight and isSelected ids are accepted, and any other id returns false. The
        // cast unboxes the value, so a null value throws NullPointerException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else if (BindingPropertyIds.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1 feeds only the styling block. After this setter alone, 0x1 & 0x6 is 0, so
            // the tips width is not recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Bit 0x2 feeds only the width block. After this setter alone, 0x2 & 0x5 is 0, so the
            // styling calls are skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isSelected);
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        boolean IsSelected = mIsSelected;
        float maxTipsWidth = 0;

        if ((dirtyFlags & 0x6L)  != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if(IsSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read IsSelected ? @dimen/long_touch_window_width_en3 : @dimen/long_touch_window_width
            maxTipsWidth = (IsSelected) ? tipsLayout.getResources().getDimension(R.dimen.long_touch_window_width_en3) : tipsLayout.getResources().getDimension(R.dimen.long_touch_window_width);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This block runs on an IsNight change (0x1) or a full rebind (0x4), and every view
            // here takes its styling from the same flag.
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvSecondLabel, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvSecondValue, IsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvFirstLabel, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvFirstValue, IsNight);
            ChangeSkinUtils.setBaseChartDetailBackgroudColorBG(this.tipsLayout, IsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.chartLayout, IsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvFourthLabel, IsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvThirdLabel, IsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.tvTipsTitle, IsNight);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The width is computed and applied under the same 0x6 mask, so the initial 0 is never
            // written to tipsLayout.
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.tipsLayout, maxTipsWidth);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): IsSelected
        flag 2 (0x4L): null
    flag mapping end*/
}
