/*
 * Keeps a crypto ETF analysis screen in step with its day or night and loading state, driving one
 * chart binding and two list-header bindings that are included in the layout. Setters and
 * child-change callbacks only set dirty bits and request a rebind. executeBindings later takes and
 * clears those bits, restyles the views, and forwards isNight to all three children and loading to
 * the chart. It then runs each child's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner reach the same three children, so a refresh or a check on this binding also
 * covers its children.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Binds the crypto ETF analysis layout with three nested bindings. Dirty bits: 0x1 dataListHeader,
 * 0x2 chartView, 0x4 totalListHeader, 0x8 isNight, 0x10 loading, 0x20 full invalidation.
 */
public class FragmentStockAnalysisCryptoetfBindingImpl extends FragmentStockAnalysisCryptoetfBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 20 slots. The root at slot 0 includes both list headers into 14 and 15,
        // and shareContent at slot 1 includes the chart view into 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The tag, slot and layout arrays are read by position, so
        // stock_analysis_total_list_header lands in slot 14 and stock_analysis_data_list_header in
        // slot 15.
        sIncludes.setIncludes(0, 
            new String[] {"stock_analysis_total_list_header", "stock_analysis_data_list_header"},
            new int[] {14, 15},
            new int[] { R.layout.stock_analysis_total_list_header, R.layout.stock_analysis_data_list_header});
        // shareContent, at slot 1, hosts the chart view include at slot 13.
        sIncludes.setIncludes(1, 
            new String[] {"stock_analysis_cryptoetf_chartview"},
            new int[] {13},
            new int[] { R.layout.stock_analysis_cryptoetf_chartview});
        // Views that only have ids take slots 16 to 19, after the tagged views 0 to 12 and the
        // includes 13 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_ETFTitle, 16);
        sViewsWithIds.put(R.id.rl_leijiTitle, 17);
        sViewsWithIds.put(R.id.recyclerViewtotal, 18);
        sViewsWithIds.put(R.id.recyclerViewdata, 19);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x20.
     */
    public long mDirtyFlags = -1L;

    public FragmentStockAnalysisCryptoetfBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is layoutContent and is passed to the superclass, so no separate root field is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentStockAnalysisCryptoetfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields. Ids 0, 1 and 2 map to dataListHeader,
        // chartView and totalListHeader in onFieldChange.
        super(bindingComponent, root, 3
            , (View) bindings[9]
            , (TextView) bindings[12]
            , (StockAnalysisCryptoetfChartviewBinding) bindings[13]
            , (BaseLoadingEmptyView) bindings[11]
            , (BaseLoadingEmptyView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (StockAnalysisTotalListHeaderBinding) bindings[14]
            , (StockAnalysisDataListHeaderBinding) bindings[15]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[18]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // Each tagged view has its layout marker cleared once it is held in a field.
        this.dividerView.setTag(null);
        this.tvTip.setTag(null);
        // Each child binding is registered as contained, so its rebind requests are routed through
        // this binding.
        this.setContainedBinding(this.chartView);
        this.totalEmptyView.setTag(null);
        this.chartEmptyView.setTag(null);
        this.btnDetail.setTag(null);
        this.btnShare.setTag(null);
        this.btnTip.setTag(null);
        this.setContainedBinding(this.totalListHeader);
        this.setContainedBinding(this.dataListHeader);
        this.shareContent.setTag(null);
        this.layoutContent.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvSecondTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, and both masks in executeBindings include
                // 0x20, so the next pass reapplies colors and loading.
                mDirtyFlags = 0x20L;
        }
        // Children keep separate dirty flags, so each one is invalidated directly for the refresh
        // to cover it.
        chartView.invalidateAll();
        totalListHeader.invalidateAll();
        dataListHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order, and the first one with pending work returns true.
        if (chartView.hasPendingBindings()) {
            return true;
        }
        if (totalListHeader.hasPendingBindings()) {
            return true;
        }
        if (dataListHeader.hasPendingBindings()) {
            return true;
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // isNight and loading are the only accepted ids; any other id leaves variableSet false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else if (BindingPropertyIds.loading == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)  {
        super.setLifecycleOwner(lifecycleOwner);
        // All three children receive the same lifecycle owner.
        chartView.setLifecycleOwner(lifecycleOwner);
        totalListHeader.setLifecycleOwner(lifecycleOwner);
        dataListHeader.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onTotalListHeaderChanged(StockAnalysisTotalListHeaderBinding binding, int fieldId) {
        // Only a whole-binding change marks bit 0x4; other field ids return false, as not handled.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDataListHeaderChanged(StockAnalysisDataListHeaderBinding binding, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChartviewChanged(StockAnalysisCryptoetfChartviewBinding binding, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0, 1 or 2 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onDataListHeaderChanged((StockAnalysisDataListHeaderBinding) object, fieldId);
            case 1 :
                return onChartviewChanged((StockAnalysisCryptoetfChartviewBinding) object, fieldId);
            case 2 :
                return onTotalListHeaderChanged((StockAnalysisTotalListHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // 0x8 is the isNight bit and is part of mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // 0x10 is the loading bit and is part of mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingPropertyIds.loading);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter called during this pass
        // raises a new bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        boolean Loading = mLoading;
        int subtitleColor = 0;
        int timeColor = 0;

        // Mask 0x28 is isNight 0x8 plus full refresh 0x20. For example, setIsNight(true) alone
        // leaves 0x8 and restyles, while setLoading alone leaves 0x10 and skips this block.
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= IsNight ? 0x280L : 0x140L;
            }
            // For night, both colors come from color_666B74; for day, the subtitle uses
            // color_A6A9B6 and the time uses jyb_base_color_999.
            subtitleColor = getColorFromResource(tvSubtitle, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            timeColor = getColorFromResource(tvTime, IsNight ? R.color.color_666B74 : R.color.jyb_base_color_999);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ChangeSkinUtils.setBigDividerColor(this.dividerView, IsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTip, IsNight);
            // Setting isNight on a child marks that child dirty, so executeBindingsOn below
            // restyles it in this pass.
            this.chartView.setIsNight(IsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.totalEmptyView, IsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.chartEmptyView, IsNight);
            ChangeSkinUtils.setRightArrowBA(this.btnDetail, IsNight);
            ChangeSkinUtils.setShareIconBgBG(this.btnShare, IsNight);
            ChangeSkinUtils.setQusIconBgBG(this.btnTip, IsNight);
            this.totalListHeader.setIsNight(IsNight);
            this.dataListHeader.setIsNight(IsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.layoutContent, IsNight);
            this.tvTime.setTextColor(timeColor);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvTitle, IsNight);
            this.tvSubtitle.setTextColor(subtitleColor);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvSecondTitle, IsNight);
        }
        // Mask 0x30 is the loading bit 0x10 plus the full-refresh bit 0x20, so only the chart
        // child receives loading.
        if ((dirtyFlags & 0x30L) != 0) {
                this.chartView.setLoading(Loading);
        }
        // The children run last, after this binding has forwarded isNight and loading, so each
        // applies the new values in this pass.
        executeBindingsOn(chartView);
        executeBindingsOn(totalListHeader);
        executeBindingsOn(dataListHeader);
    }
}
