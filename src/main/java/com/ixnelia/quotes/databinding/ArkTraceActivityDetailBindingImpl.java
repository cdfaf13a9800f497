/*
 * Wires the ARK trace detail layout and drives its night colouring. mapBindings fills eight slots,
 * using sIncludes for the included block and sViewsWithIds for five views by id. Two dirty bits
 * mark work: 0x1 comes from setIsNight and 0x2 from invalidateAll. executeBindings takes and
 * clears them under the lock, recolours the table and passes isNight on to the chart block, then
 * runs that block's own bindings. invalidateAll and hasPendingBindings also reach into b, so the
 * page and its included block invalidate and report together.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * The views of layout/ark_trace_activity_detail (no first-commit Impl): the chart block is the included
 * ark_chart_view_layout (slot 1, inside the scroll content, slot 2); isNight colours the page and is handed
 * to the chart block.
 */
public class ArkTraceActivityDetailBindingImpl extends ArkTraceActivityDetailBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The named layout is inflated inside the view at slot 2, and its binding object is stored
        // at slot 1. That is why the constructor casts bindings[1] to ArkChartViewLayoutBinding
        // rather than to a View.
        sIncludes.setIncludes(2, new String[]{"ark_chart_view_layout"}, new int[]{1}, new int[]{R.layout.ark_chart_view_layout});
        sViewsWithIds.put(R.id.rl_trace_table_title, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.stockpriceview, 6);
        sViewsWithIds.put(R.id.top_titleview, 7);
    }

    /**
     * Starts with every bit set, so a pass counts as pending from the start; the constructor's
     * invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ArkTraceActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ArkTraceActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ArkChartViewLayoutBinding) bindings[1], (View) bindings[3],
                (com.velverio.market.view.tableview.BaseTableCustomRecycleView) bindings[4],
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5],
                (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[6],
                (com.evdevan.comm.view.TopTitleView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        // Registers b as a child of this binding, so the child's rebind requests are routed
        // through this one.
        setContainedBinding(this.b);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included block is invalidated as well; otherwise its views would keep old values
        // after a full rebind of the page.
        b.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return b.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // notifyPropertyChanged tells isNight observers first; requestRebind then schedules
        // executeBindings instead of recolouring at once.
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
        // The mask 0x3 covers both bits, a changed isNight (0x1) or a full rebind (0x2). Example:
        // right after construction the flags are 0x2, so the first pass colours the table with
        // isNight false even if setIsNight was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(this.j, mIsNight);
            this.b.setIsNight(mIsNight);
        }
        // Runs the chart block's pending bindings in the same pass, so the isNight just handed to
        // it shows without waiting for another frame.
        executeBindingsOn(b);
    }
}
