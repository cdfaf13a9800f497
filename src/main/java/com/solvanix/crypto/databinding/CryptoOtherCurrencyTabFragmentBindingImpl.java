/*
 * Builds the binding from an inflated root. mapBindings walks the tree once and puts each view
 * listed in sViewsWithIds into its mapped slot, and the private constructor hands slots 1–3 to the
 * base class. setVariable sends both the isNight and nightSkin ids to setIsNight, which only
 * stores the value. executeBindings is empty and hasPendingBindings always returns false, so a
 * rebind changes no view.
 */
package com.solvanix.crypto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/crypto_other_currency_tab_fragment by id; the code sets the views itself.
 */
public class CryptoOtherCurrencyTabFragmentBindingImpl extends CryptoOtherCurrencyTabFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots, with slot 0 left for the root; for example, R.id.tab_stock → 2
     * becomes bindings[2], which is cast to SlidingTabLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_tab_container, 1);
        sViewsWithIds.put(R.id.tab_stock, 2);
        sViewsWithIds.put(R.id.vp_tab_stock, 3);
    }

    public CryptoOtherCurrencyTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CryptoOtherCurrencyTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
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
        // A non-Boolean value fails the cast with ClassCastException; null passes and clears the
        // stored value.
        if (BindingPropertyIds.isNight == variableId || BindingPropertyIds.nightSkin == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
