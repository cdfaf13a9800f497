/*
 * Binds the stock-holding list page built on the other header layout variant, with the header
 * included directly in the root. The constructor maps four slots, registers the header binding as
 * the single observed field, and gives the list and empty view to the base class. isNight is
 * stored but no view here reads it. executeBindings only clears the flags and then runs the header
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner each act on this binding first
 * and then on the header.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeassets.R;
import com.fennoto.module.tradecomm.view.BrokerTradeEmptyView;

import unnamed.BindingPropertyIds;

public class BtradeFragmentStockHoldingBindingImpl extends BtradeFragmentStockHoldingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root that holds the included header, whose binding lands in slot 1; slots
        // 2 and 3 are the empty view and the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"trade_assets_stock_holding_head_fragment"},
            new int[] {1},
            new int[] {R.layout.trade_assets_stock_holding_head_fragment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyFrameView, 2);
        sViewsWithIds.put(R.id.elv_stock_holding, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public BtradeFragmentStockHoldingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BtradeFragmentStockHoldingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed field, the header binding, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (BrokerTradeEmptyView) bindings[2]
            , (TradeAssetsStockHoldingHeadFragmentBinding) bindings[1]
            );
        // rootLayout is declared in this class, so it is read from slot 0 after the super call.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The header binding is linked so its whole-binding changes reach onChangeHead.
        setContainedBinding(this.headBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops earlier bits. Since executeBindings never tests them, 0x4 only
                // keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the header makes its own next pass rebind all its views.
        headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding has no bits, pending work is decided by the header alone.
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isNight is accepted; other ids return false, and a non-Boolean value fails at the
        // cast.
        if(BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable Boolean IsNight) {
        // The value is stored only; no flag is set and no rebind is requested.
        this.isNight = IsNight;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header observes with the same lifecycle owner as this binding.
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the header binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((TradeAssetsStockHoldingHeadFragmentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHead(TradeAssetsStockHoldingHeadFragmentBinding Head, int fieldId) {
        // Only a whole-binding change (BindingPropertyIds._all) sets flag 0. Other field ids return false.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared without being read, since no view here is bound from them; the header
        // then flushes its own changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }

        executeBindingsOn(headBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 2 (0x4L): null
    flag mapping end*/
}
