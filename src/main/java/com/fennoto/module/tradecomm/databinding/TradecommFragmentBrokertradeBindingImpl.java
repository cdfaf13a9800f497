/*
 * Binds the broker trade fragment layout, which has no variables of its own and only hosts an
 * included notice-tips layout and a container located by ID. The included binding is wired in as a
 * contained binding and observed as local field 0. Invalidation, pending-binding checks, the
 * lifecycle owner and executeBindings all pass through to it. When the included binding reports a
 * full change, bit 0 of mDirtyFlags is set here.
 */
package com.fennoto.module.tradecomm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennoto.module.tradecomm.R;

import unnamed.BindingPropertyIds;

public class TradecommFragmentBrokertradeBindingImpl extends TradecommFragmentBrokertradeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: the root at 0, the included notice-tips layout at 1 and the trade container at
        // 2. The include is registered on slot 0 with its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"tradecomm_trade_notice_tips_layout"},
            new int[] {1},
            new int[] {R.layout.tradecomm_trade_notice_tips_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_jtrade_container, 2);
    }
    // views
    public final LinearLayout rootLayout;

    public TradecommFragmentBrokertradeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TradecommFragmentBrokertradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the notice-tips binding is field 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (TradecommTradeNoticeTipsLayoutBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one so its rebinds run through this binding.
        setContainedBinding(this.noticeTips);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so a full refresh reaches the notice tips.
        noticeTips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has any.
        if (noticeTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so both observe one lifecycle.
        noticeTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoticeTipsBinding((TradecommTradeNoticeTipsLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoticeTipsBinding(TradecommTradeNoticeTipsLayoutBinding NoticeTipsBinding, int fieldId) {
        // Only a whole-binding change (_all) marks bit 0. Changes to single properties of the
        // included binding return false and mark nothing here.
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
        // There are no values of its own to apply, so the pass only clears the flags and then runs
        // the included binding's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(noticeTips);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noticeTips
        flag 1 (0x2L): null
    flag mapping end*/
}
