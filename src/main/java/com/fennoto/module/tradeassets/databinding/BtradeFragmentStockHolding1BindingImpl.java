/*
 * Binds a stock-holding list page that includes a header layout directly in its root. Four slots
 * are mapped: the header binding is registered as the one observed field, and the list and empty
 * view go to the base class. No view here depends on isNight. setIsNight only stores the value,
 * and executeBindings just clears the flags and runs the header binding. Invalidation, pending
 * checks and the lifecycle owner are passed through to the header binding.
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

public class BtradeFragmentStockHolding1BindingImpl extends BtradeFragmentStockHolding1Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The header layout is included under the root (slot 0) with its binding in slot 1; the
        // empty view and the list take slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"trade_assets_stock_holding_head_fragment1"},
            new int[] {1},
            new int[] {R.layout.trade_assets_stock_holding_head_fragment1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyFrameView, 2);
        sViewsWithIds.put(R.id.elv_stock_holding, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public BtradeFragmentStockHolding1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BtradeFragmentStockHolding1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observed field, the header binding, which onFieldChange handles as id
        // 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (BrokerTradeEmptyView) bindings[2]
            , (TradeAssetsStockHoldingHeadFragment1Binding) bindings[1]
            );
        // Linking the header binding lets its whole-binding changes reach onFieldChange.
        setContainedBinding(this.headBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any earlier bits. executeBindings reads no bits here, so the value
                // only keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, since its views are bound only by its own
        // executeBindings.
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
        // With no own bits set, the answer depends on whether the header still has work.
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and an isNight value must be a Boolean or the cast throws.
        if(BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        // Only the field is updated; no dirty bit is set and no rebind is requested, so setting
        // isNight alone starts no pass.
        this.isNight = IsNight;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header binding gets the same lifecycle owner as this one.
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the header, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((TradeAssetsStockHoldingHeadFragment1Binding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHead(TradeAssetsStockHoldingHeadFragment1Binding Head, int fieldId) {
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
        // Bits are cleared without being read, because no view in this layout is set from them;
        // the header then binds its own views.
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
