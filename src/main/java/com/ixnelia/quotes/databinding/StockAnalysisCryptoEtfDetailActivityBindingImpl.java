/*
 * Binds the crypto ETF detail page: one view lookup pass fills the typed fields and three included
 * child bindings, and the night flag sets the page background and is pushed down to each child.
 * Changes are kept as bits: 0x1 marks a new night value and 0x2 a full invalidation, and
 * executeBindings reads and clears them under the instance lock before acting. The children are
 * registered as contained, so invalidation, lifecycle, pending checks and each rebind pass are
 * fanned out to them.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * The views of layout/stock_analysis_crypto_etf_detail_activity found by id, the chart and the two
 * list heads included (the tracking list's head is there to be seen only); isNight sets the page's
 * background and is handed to the included parts.
 */
public class StockAnalysisCryptoEtfDetailActivityBindingImpl extends StockAnalysisCryptoEtfDetailActivityBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(13);
        // The three layouts are included inside the view in slot 3 (cetf_detail_content), and
        // their bindings land in slots 4, 5 and 6 of the array mapBindings returns; the
        // constructor casts by these slot numbers.
        sIncludes.setIncludes(3, new String[] {"stock_analysis_cryptoetf_chartview", "stock_analysis_data_list_header",
                "stock_analysis_total_list_header"}, new int[] {4, 5, 6},
                new int[] {R.layout.stock_analysis_cryptoetf_chartview, R.layout.stock_analysis_data_list_header,
                        R.layout.stock_analysis_total_list_header});
        // Maps each view id to its slot in the bindings array, with slot 0 holding the root; for
        // example, cetf_detail_refresh lands in slot 7 and becomes the refresh layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cetf_detail_title_bar, 1);
        sViewsWithIds.put(R.id.cetf_detail_top_price, 2);
        sViewsWithIds.put(R.id.cetf_detail_content, 3);
        sViewsWithIds.put(R.id.cetf_detail_refresh, 7);
        sViewsWithIds.put(R.id.cetf_detail_chart_empty, 8);
        sViewsWithIds.put(R.id.cetf_detail_tracking_list, 9);
        sViewsWithIds.put(R.id.cetf_detail_total_list, 10);
        sViewsWithIds.put(R.id.cetf_detail_total_empty, 11);
    }

    /**
     * The constructor's invalidateAll call replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Not handed to the superclass constructor, so this included child is reachable only inside
     * this class.
     */
    private final StockAnalysisDataListHeaderBinding dataHeader;

    public StockAnalysisCryptoEtfDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private StockAnalysisCryptoEtfDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (StockAnalysisCryptoetfChartviewBinding) bindings[4]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (StockAnalysisTotalListHeaderBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[11]
            );
        // Must be assigned before the setContainedBinding and invalidateAll calls below, which
        // dereference it.
        this.dataHeader = (StockAnalysisDataListHeaderBinding) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Registering each child as contained routes its rebind requests through this binding, so
        // one pass here also flushes all three.
        setContainedBinding(this.chartBinding);
        setContainedBinding(this.dataHeader);
        setContainedBinding(this.totalHeader);
        // Tags the root with this binding so that it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; dropping 0x1 loses nothing, because executeBindings
            // tests both bits together.
            mDirtyFlags = 0x2L;
        }
        chartBinding.invalidateAll();
        dataHeader.invalidateAll();
        totalHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or any child reports pending work.
        return chartBinding.hasPendingBindings() || dataHeader.hasPendingBindings() || totalHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        // False tells the caller that this layout has no variable with that id; a non-Boolean
        // value for isNight throws ClassCastException.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // The value is written before the bit is set under the lock, so a pass that sees the bit
        // also reads the new value.
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chartBinding.setLifecycleOwner(lifecycleOwner);
        dataHeader.setLifecycleOwner(lifecycleOwner);
        totalHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a setIsNight arriving mid-pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null night value unboxes to false.
        boolean night = safeUnbox(mIsNight);
        // Example: after construction the bits are 0x2, and setIsNight(true) makes them 0x3;
        // either way the mask is non-zero and the background and children are updated, while a
        // pass with no new bits skips this block.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(getRoot(), night);
            chartBinding.setIsNight(night);
            dataHeader.setIsNight(night);
            totalHeader.setIsNight(night);
        }
        // Children are flushed on every pass, even when the block above was skipped, so their own
        // pending work still runs.
        executeBindingsOn(chartBinding);
        executeBindingsOn(dataHeader);
        executeBindingsOn(totalHeader);
    }
}
