/*
 * Builds the price calculator binding from an inflated tree. The static table maps 23 view ids to
 * slots 1 to 23, the public constructor has mapBindings fill a 24-slot array, and the private
 * constructor casts every slot into the parent's field in the same order. With zero local fields
 * and an empty executeBindings, setting the night flag or requesting a rebind stores state but
 * updates no view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/us_option_price_calculator_adapter (written: the first commit has no Impl for
 * it): it keeps the night flag and hands over its views by id.
 */
public class UsOptionPriceCalculatorAdapterBindingImpl extends UsOptionPriceCalculatorAdapterBinding {

    /**
     * Null because the calculator layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot; slot 0 is kept for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must line up with the cast indices below, for example sb_date at 10 is cast
        // to CustomTipSeekBar; an id missing from this table would reach the constructor as null.
        sViewsWithIds.put(R.id.ll_calculator_border, 1);
        sViewsWithIds.put(R.id.btn_calculator_tip, 2);
        sViewsWithIds.put(R.id.btn_reset, 3);
        sViewsWithIds.put(R.id.rg_calculator_type, 4);
        sViewsWithIds.put(R.id.rb_calculator_type_first, 5);
        sViewsWithIds.put(R.id.rb_calculator_type_second, 6);
        sViewsWithIds.put(R.id.tv_current_date, 7);
        sViewsWithIds.put(R.id.btn_minus_date, 8);
        sViewsWithIds.put(R.id.btn_add_date, 9);
        sViewsWithIds.put(R.id.sb_date, 10);
        sViewsWithIds.put(R.id.et_stock_price, 11);
        sViewsWithIds.put(R.id.sb_stock_price, 12);
        sViewsWithIds.put(R.id.et_yhbdl, 13);
        sViewsWithIds.put(R.id.sb_yhbdl, 14);
        sViewsWithIds.put(R.id.et_wfxll, 15);
        sViewsWithIds.put(R.id.sb_wfxll, 16);
        sViewsWithIds.put(R.id.tv_option_price, 17);
        sViewsWithIds.put(R.id.tv_zdf, 18);
        sViewsWithIds.put(R.id.tv_delta, 19);
        sViewsWithIds.put(R.id.tv_gamma, 20);
        sViewsWithIds.put(R.id.tv_vega, 21);
        sViewsWithIds.put(R.id.tv_theta, 22);
        sViewsWithIds.put(R.id.tv_rho, 23);
    }

    public UsOptionPriceCalculatorAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 is the highest slot, 23, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private UsOptionPriceCalculatorAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched; the casts run from slot 1 for the
        // border layout to slot 23 for the rho text.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.ixnelia.quotes.quotes.view.CustomTipSeekBar) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (com.ixnelia.quotes.quotes.view.CustomTipSeekBar) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (com.ixnelia.quotes.quotes.view.CustomTipSeekBar) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (com.ixnelia.quotes.quotes.view.CustomTipSeekBar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so bind and lookups return this instance.
        setRootTag(root);
        // Schedules the first rebind, which applies no values in this layout.
        invalidateAll();
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Only stores the flag; executeBindings does not read it.
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        // Asks the library for a rebind that ends in the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because there are no expressions to apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the isNight id is handled; the value must be a non-null Boolean, since null fails
        // on unboxing and other types fail the cast, and any other id returns false.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can request a rebind.
        return false;
    }

    /**
     * Empty because the calculator layout has no binding expressions; the adapter that uses this
     * binding has to fill its views itself.
     */
    @Override
    protected void executeBindings() {
    }
}
