/*
 * Tracks one dirty flag. The constructor and setIsNight set it and ask for a rebind, and
 * executeBindings clears it and repaints the root's background for the current night flag.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

/** Binds layout/newstock_history_sponsor_head: isNight paints the titles' row. */
public class NewstockHistorySponsorHeadBindingImpl extends NewstockHistorySponsorHeadBinding {

    /**
     * True while a rebind is pending, and it is what hasPendingBindings reports.
     */
    private boolean mDirty;

    public NewstockHistorySponsorHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // The Boolean is unboxed into the boolean parameter, so a null value throws
            // NullPointerException.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
        mDirty = true;
        // Sets the flag before requesting the rebind, so hasPendingBindings already reports true
        // while the pass is queued.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // Paints on every pass without comparing to the previous value, so setting the same value
        // twice repaints twice.
        ChangeSkinUtils.setBaseBackgroundCl(getRoot(), mIsNight);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
