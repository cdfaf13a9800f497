/*
 * Binds the list header. mapBindings fills nine slots, the root at 0 and the eight id-mapped text
 * views at 1 to 8, and the constructor hands slots 1 to 8 to the base class in that same order.
 * The header has no expressions, so isNight is only stored and the binding never has a pending
 * pass; the today-order page's binding includes this layout and asks it for pending work.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fennoto.module.tradeorder.R;

import unnamed.BindingPropertyIds;

/** The today-order list header's binding: its views by id; isNight is kept (no expressions). */
public class TradeorderTodayOrderListHeaderBindingImpl extends TradeorderTodayOrderListHeaderBinding {

    /**
     * Slot numbers must line up with the casts in the private constructor; for example, tv_title1
     * at 5 becomes the base's tvTitle1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_action, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.hint_view, 3);
        sViewsWithIds.put(R.id.first_title_icon, 4);
        sViewsWithIds.put(R.id.tv_title1, 5);
        sViewsWithIds.put(R.id.tv_title2, 6);
        sViewsWithIds.put(R.id.tv_title3, 7);
        sViewsWithIds.put(R.id.tv_title4, 8);
    }

    public TradeorderTodayOrderListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null because this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TradeorderTodayOrderListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims only the isNight id; any other id returns false, which tells the caller that the
        // variable is unknown here.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.isNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
