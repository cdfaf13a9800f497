/*
 * Binds a layout with a title bar, a chart and five buttons. The constructor maps the views,
 * clears their layout tags and calls invalidateAll, which schedules the first rebind. setNightSkin
 * stores the skin and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears these bits under the lock, and if either bit is set it passes the root view and the
 * unboxed skin to ChangeSkinUtils.
 */
package com.ixnelia.chart.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

/** Colours the page's background for the skin (nightSkin). Written: the first commit has no Impl of this layout. */
public class TestChartViewActivity1BindingImpl extends TestChartViewActivity1Binding {

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;

    public TestChartViewActivity1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 is the root, and 1 to 7 are the title bar, the chart and the five
        // buttons, in the order the super call casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private TestChartViewActivity1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evdevan.comm.view.TopTitleView) bindings[1]
                , (com.ixnelia.chart.EasyChartView) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.titleBar.setTag(null);
        this.chartView.setTag(null);
        this.btnShowThreeLine.setTag(null);
        this.btnShowThreeRect.setTag(null);
        this.btnToggleLine.setTag(null);
        this.btnToggleLine1.setTag(null);
        this.btnToggleLine2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 on its own still
            // makes executeBindings apply the skin.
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
        // Any other id returns false; a value that is not a Boolean throws ClassCastException at
        // the cast.
        if (BindingPropertyIds.nightSkin == variableId) {
            setNightSkin((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setNightSkin(java.lang.Boolean nightSkin) {
        mNightSkin = nightSkin;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.nightSkin);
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
            // Clearing the flags inside the lock means a setNightSkin that arrives during this
            // pass sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null skin into false, so the first pass after construction (flags
            // 0x2, and 0x2 & 0x3 = 2) passes false until a skin is set.
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setBaseBackgroudColor(getRoot(), safeUnbox(mNightSkin));
        }
    }
}
