/*
 * Paints the sponsor search page's background for the night flag. invalidateAll and setIsNight set
 * mDirty under the binding's lock and request a rebind. executeBindings clears it and hands the
 * root and the flag to ChangeSkinUtils.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

/** Binds layout/search_sponsor_activity: isNight paints its background. */
public class SearchSponsorActivityBindingImpl extends SearchSponsorActivityBinding {

    /**
     * False by default, but the constructor's invalidateAll sets it before the binding is
     * returned.
     */
    private boolean mDirty;

    public SearchSponsorActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only isNight is accepted, and other ids return false. A null value throws when it is
        // unboxed.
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
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a flag change during the paint leaves a fresh rebind pending.
        synchronized (this) {
            mDirty = false;
        }
        ChangeSkinUtils.setBaseBackgroundCl(getRoot(), mIsNight);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
