/*
 * Binds the today-order page. mapBindings walks the view tree into four slots: the root, the
 * included list header, the header frame and the list. The constructor hands slots 1 to 3 to the
 * base class. The header is a child binding, and this binding forwards its pending work and its
 * execution; isNight is only stored.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.R;

import unnamed.BindingPropertyIds;

/** The today-order page's binding: the included header and the views by id; isNight is kept. */
public class TradeorderFragmentTodayOrderBindingImpl extends TradeorderFragmentTodayOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The header layout included inside the root (slot 0) lands in slot 1 as its own binding,
        // not as a plain view.
        sIncludes.setIncludes(0,
                new String[] {"tradeorder_today_order_list_header"},
                new int[] {1},
                new int[] {R.layout.tradeorder_today_order_list_header});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor; for example,
        // header_layout at 2 becomes the FrameLayout.
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.rv_todayOrderList, 3);
    }

    public TradeorderFragmentTodayOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TradeorderFragmentTodayOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TradeorderTodayOrderListHeaderBinding) bindings[1],
                (FrameLayout) bindings[2], (RecyclerView) bindings[3]);
        setContainedBinding(this.orderHeader);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Invalidating the header first gives the next pass, run through executeBindingsOn, work
        // to do there.
        orderHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This layout has no expressions of its own, so pending work exists only when the header
        // has some.
        return orderHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // Only stores the value; no rebind is requested.
        this.isNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(orderHeader);
    }
}
