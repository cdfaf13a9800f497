/*
 * Repaints the full-depth order book page's background for the night flag and drives the included
 * stock title bar's bindings. mDirtyFlags holds two bits: 0x1, set by setIsNight, and 0x2, set by
 * invalidateAll. executeBindings takes and clears both bits under the lock and repaints the root
 * if either is set. It then executes the title bar on every pass.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingPropertyIds;

/** Gives the page the skin's background (isNight). */
public class ActivityHkfullTickBindingImpl extends ActivityHkfullTickBinding {

    /**
     * The title layout is included under the root (index 0) and gets slot 1 of 3. No id table is
     * passed, so slot 2, the container, is filled from the layout's binding tags, which the
     * constructor then clears.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"market_include_stock_title_layout"},
                new int[] {1},
                new int[] {com.ixnelia.quotes.R.layout.market_include_stock_title_layout});
    }

    /**
     * -1 sets every bit, so even a pass that runs before invalidateAll would repaint.
     */
    private long mDirtyFlags = -1L;

    public ActivityHkfullTickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ActivityHkfullTickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MarketIncludeStockTitleLayoutBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.baojiaContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh. It passes the 0x3 mask in executeBindings just as
            // the isNight bit does.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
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
    public void setIsNight(java.lang.Boolean isNight) {
        mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Besides scheduling the rebind, this tells any isNight observers that the value changed.
        notifyPropertyChanged(BindingPropertyIds.isNight);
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
        // Either bit triggers a repaint: flags 0x1 or 0x2 give a nonzero result under 0x3, while 0
        // skips. safeUnbox turns a null mIsNight into false.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setBaseBackgroudColor(getRoot(), safeUnbox(mIsNight));
        }
        // Runs on every pass so the title bar's own changes apply even when this page has none.
        executeBindingsOn(titleBar);
    }
}
