/*
 * Finds the eight views of the premium/discount section by id and hands them, cast in slot order,
 * to the abstract binding's fields. It declares no variables and watches no fields, so setVariable
 * refuses every id and executeBindings has nothing to write.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/crypto_eft_discount_analysis_fragment (written: the first commit has no Impl
 * for it): it hands over its views by id; it binds no variables.
 */
public class CryptoEftDiscountAnalysisFragmentBindingImpl extends CryptoEftDiscountAnalysisFragmentBinding {

    /**
     * Null because the layout pulls in no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 8 here must agree with the cast order in the private constructor: slot
        // 3, rb_fs, becomes rbFs, and slot 4, rb_rk, becomes rbRk. Swapping 3 and 4 would silently
        // exchange the two line buttons, since both casts succeed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.crypto_discount_compose, 1);
        sViewsWithIds.put(R.id.crypto_discount_line_switch, 2);
        sViewsWithIds.put(R.id.rb_fs, 3);
        sViewsWithIds.put(R.id.rb_rk, 4);
        sViewsWithIds.put(R.id.crypto_discount_share_content, 5);
        sViewsWithIds.put(R.id.crypto_discount_share, 6);
        sViewsWithIds.put(R.id.crypto_discount_tip, 7);
        sViewsWithIds.put(R.id.crypto_discount_currency, 8);
    }

    public CryptoEftDiscountAnalysisFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CryptoEftDiscountAnalysisFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view again.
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
        // No variable ids are accepted, and returning false tells the caller the value was not
        // set.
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
