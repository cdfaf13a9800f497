/*
 * Sets the chart's loading row background from the night flag. Each setter marks one dirty bit and
 * asks for a rebind, invalidateAll marks a full rebind, and executeBindings reads and clears the
 * bits under the lock. It then applies only the background, because the English flag is stored but
 * drives no view here.
 */
package com.ixnelia.chart.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

/** Colours the chart's loading view for the skin (isNight). Written: the first commit has no Impl of this layout. */
public class BaseChartViewLayoutBindingImpl extends BaseChartViewLayoutBinding {

    /**
     * Bits: 0x1 isNight changed, 0x2 isEn changed, 0x4 full rebind. The constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public BaseChartViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Finds the four tagged views: slot 0 is the root, slots 1 to 3 the chart, loading row and
        // loading image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private BaseChartViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixnelia.base.BaseChartView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.chartView.setTag(null);
        this.loadingLayout.setTag(null);
        this.loadingImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full rebind covers any single-flag bits already pending.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        if (BindingPropertyIds.isEn == variableId) {
            setIsEn((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        mIsNight = isNight;
        synchronized (this) {
            // Marked under the lock so a concurrent executeBindings cannot lose the bit between
            // its read and its clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        requestRebind();
    }

    @Override
    public void setIsEn(java.lang.Boolean isEn) {
        mIsEn = isEn;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEn);
        requestRebind();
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
        // 0x5 is isNight or a full rebind; a change to isEn alone (0x2) skips the background.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null mIsNight into false, so the day skin is used until the flag
            // is set.
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setBaseBackgroudColor(this.loadingLayout, safeUnbox(mIsNight));
        }
    }
}
