/*
 * Binds the simple chart page's layout: a title bar, a chart and four buttons. The constructor
 * maps the views and calls invalidateAll. Setting nightSkin or invalidating sets a dirty bit (0x1
 * or 0x2) and requests a rebind. executeBindings then swaps the bits out under the lock and
 * recolours the root's background whenever either bit is set.
 */
package com.ixnelia.chart.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

/** Colours the page's background for the skin (nightSkin). Written: the first commit has no Impl of this layout. */
public class TestChartViewActivityBindingImpl extends TestChartViewActivityBinding {

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public TestChartViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, then the title bar, the chart and the four buttons at 1 to
        // 6, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private TestChartViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evdevan.comm.view.TopTitleView) bindings[1]
                , (com.ixnelia.chart.EasyChartView) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.titleBar.setTag(null);
        this.chartView.setTag(null);
        this.btnUpDownRect.setTag(null);
        this.btnLine.setTag(null);
        this.btnTwoRect.setTag(null);
        this.btnComplex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1; the 0x2 bit alone still triggers the background call.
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
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.nightSkin == variableId) {
            // The cast throws ClassCastException for a non-Boolean value; an unknown id falls
            // through to false.
            setNightSkin((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setNightSkin(java.lang.Boolean nightSkin) {
        // The value is stored before the dirty bit is set, so whichever rebind sees the bit reads
        // this skin.
        mNightSkin = nightSkin;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.nightSkin);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observed fields (localFieldCount 0), so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together means a skin set while this runs is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null skin is unboxed to false, so the pass after construction (0x2 & 0x3 = 2)
            // passes false.
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setBaseBackgroudColor(getRoot(), safeUnbox(mNightSkin));
        }
    }
}
