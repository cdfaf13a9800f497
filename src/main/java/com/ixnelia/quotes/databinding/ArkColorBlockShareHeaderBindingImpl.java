/*
 * Builds the share-head binding from an inflated root. mapBindings fills 8 slots from the id
 * table, and the constructor casts them into the base fields, wrapping slot 2 in a ViewStubProxy.
 * The two flags are only stored, and with no expressions, executeBindings does nothing, so no view
 * changes when they are set.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/ark_color_block_share_header, found by id; isNight and isEn are kept. */
public class ArkColorBlockShareHeaderBindingImpl extends ArkColorBlockShareHeaderBinding {

    /**
     * Null because this layout includes no other binding layout.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ark_sh_title_layout, 1);
        sViewsWithIds.put(R.id.ark_sh_trade_ring_stub, 2);
        sViewsWithIds.put(R.id.ark_sh_tv_date, 3);
        sViewsWithIds.put(R.id.ark_sh_update_time_layout, 4);
        sViewsWithIds.put(R.id.ark_sh_tv_update_time, 5);
        sViewsWithIds.put(R.id.ark_sh_tv_value, 6);
        sViewsWithIds.put(R.id.ark_sh_tv_shares, 7);
    }

    public ArkColorBlockShareHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus 7 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ArkColorBlockShareHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (android.widget.TextView) bindings[3]
            , (View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Lets the proxy bind the stub's layout, once it is inflated, as part of this binding.
        this.tradeRingStub.setContainingBinding(this);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No expressions, so nothing is ever pending here; the parent's hasPendingBindings returns
        // exactly this value.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Uses the same dispatch as the parent: a known id stores the flag and returns true, and
        // any other id returns false.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        if (variableId == BindingPropertyIds.isEn) {
            setIsEn((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Only stored; no view changes.
        this.mIsNight = isNight;
    }

    @Override
    public void setIsEn(Boolean isEn) {
        this.mIsEn = isEn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
