/*
 * Binds layout base_publisher_item to its two views and to one variable, isNight, with no
 * expressions to evaluate. The public constructor has mapBindings fill a three-slot array and
 * passes it to the private constructor. Slot 0 holds the root, and slots 1 and 2 come from
 * sViewsWithIds. The private constructor hands both views to the superclass, clears the root's
 * tag, stores this binding on the root and schedules a rebind.
 */
package com.evdevan.comm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.R;

/**
 * Binding of layout/base_publisher_item: it binds no expressions, only hands over its views by id.
 */
public class BasePublisherItemBindingImpl extends BasePublisherItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is kept for the root, so mapBindings is asked for
        // 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_layer, 1);
        sViewsWithIds.put(R.id.tv_market_text, 2);
    }

    public BasePublisherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BasePublisherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        // Only stores the value in the inherited field; it marks nothing dirty and schedules no
        // rebind.
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty flags are kept, so this reports nothing pending at any time, even right after
        // invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the isNight id is accepted; any other id returns false, and a non-Boolean value
        // fails the cast with ClassCastException.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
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
