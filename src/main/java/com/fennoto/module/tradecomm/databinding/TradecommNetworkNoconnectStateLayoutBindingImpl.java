/*
 * Implements the no-connection bar binding. The root becomes networkLayout, and the icon and text
 * come from their id slots. setIsNight stores the flag and marks bit 0x1, invalidateAll sets 0x2,
 * and each asks for a rebind. executeBindings only clears the mask and changes no view.
 */
package com.fennoto.module.tradecomm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennoto.module.tradecomm.R;

import unnamed.BindingPropertyIds;

/**
 * Binds layout/tradecomm_network_noconnect_state_layout; its root is the bar, its icon and text
 * are found by id; the night flag is kept for the callers.
 */
public class TradecommNetworkNoconnectStateLayoutBindingImpl extends TradecommNetworkNoconnectStateLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids map to slots 2 and 3; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_network, 2);
        sViewsWithIds.put(R.id.tv_network, 3);
    }

    /**
     * Stays non-zero from any setIsNight or invalidateAll until executeBindings runs, and
     * hasPendingBindings reports that state.
     */
    public long mDirtyFlags = -1L;

    public TradecommNetworkNoconnectStateLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TradecommNetworkNoconnectStateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[3]);
        // Clears the root's binding tag once mapBindings has read it; setRootTag then marks the
        // root as belonging to this binding.
        this.networkLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BindingPropertyIds.isNight == variableId) {
            // A null value is passed through and stored; a value that is not a Boolean fails the
            // cast.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding get no notifyPropertyChanged for isNight; only the mask is set
        // and a rebind is requested.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
