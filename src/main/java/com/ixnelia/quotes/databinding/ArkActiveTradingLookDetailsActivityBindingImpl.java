/*
 * Finds the six views of the ARK trades details layout by id, puts them in a 7-slot array with the
 * root at 0, and passes them to the base as a, b, c, d, e and h. The layout binds no variables, so
 * setVariable refuses every id, nothing is ever pending and executeBindings does nothing.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

/** The views of layout/ark_active_trading_look_details_activity, found by id; no variables. */
public class ArkActiveTradingLookDetailsActivityBindingImpl extends ArkActiveTradingLookDetailsActivityBinding {

    /**
     * There are no included layouts.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 6. The constructor casts the slots in that order to a, b, c, d, e and
     * h.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rg_ark_look_details, 1);
        sViewsWithIds.put(R.id.iv_ark_look_details_back, 2);
        sViewsWithIds.put(R.id.iv_ark_look_details_share, 3);
        sViewsWithIds.put(R.id.rb_statistics, 4);
        sViewsWithIds.put(R.id.rb_trade_daily, 5);
        sViewsWithIds.put(R.id.vp_ark_look_details, 6);
    }

    public ArkActiveTradingLookDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ArkActiveTradingLookDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // b and c are cast only to View, so any view type under those ids works.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (com.velverio.market.view.viewpager.ScrollViewPager) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so looking up the binding from that root returns this
        // instance.
        setRootTag(root);
        // The pass this schedules draws nothing, because executeBindings is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables, nothing can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
