/*
 * Concrete binding for the order detail page that finds its views by id and passes them to the
 * parent class. The static table gives each id a slot in the array that mapBindings fills from the
 * root view. The private constructor then casts slots 1 to 15 in the parent's parameter order. No
 * expression is bound, so executeBindings is empty, no field is observed, and setting the night
 * flag only stores it.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennoto.module.tradeorder.R;

/**
 * Binding of layout/btrade_activity_order_detail (the first commit has no Impl for it): hands over the views by id;
 * the night flag is kept (the skin is applied by the code).
 */
public class BtradeActivityOrderDetailBindingImpl extends BtradeActivityOrderDetailBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so ids start at 1. A new view needs the next slot, a
        // larger count in mapBindings and a matching parameter in the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_refresh, 1);
        sViewsWithIds.put(R.id.order_arrow, 2);
        sViewsWithIds.put(R.id.order_panel, 3);
        sViewsWithIds.put(R.id.holding_list, 4);
        sViewsWithIds.put(R.id.btn_show, 5);
        sViewsWithIds.put(R.id.extra_arrow, 6);
        sViewsWithIds.put(R.id.extra_panel, 7);
        sViewsWithIds.put(R.id.deal_detail_layout, 8);
        sViewsWithIds.put(R.id.content_view, 9);
        sViewsWithIds.put(R.id.empty_view, 10);
        sViewsWithIds.put(R.id.fund_list_layout, 11);
        sViewsWithIds.put(R.id.btn_hide, 12);
        sViewsWithIds.put(R.id.holding_arrow, 13);
        sViewsWithIds.put(R.id.holding_panel, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
    }

    public BtradeActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root at slot 0 plus 15 id slots. A smaller count would leave
        // slot 15 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private BtradeActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.LinearLayout) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[10], (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[12], (android.widget.ImageView) bindings[13], (android.widget.LinearLayout) bindings[14], (android.widget.TextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be looked up from the view later. This
        // runs after the root's layout tag is cleared.
        setRootTag(root);
        // Schedules a rebind, which runs the empty executeBindings and so changes no view.
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        // Only stores the value and requests no rebind, so nothing is redrawn when the flag
        // changes.
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no bound expression ever waits to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the isNight id is accepted, and it returns true; any other id returns false. A
        // value that is not a Boolean fails the cast with ClassCastException, while null passes
        // through.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
