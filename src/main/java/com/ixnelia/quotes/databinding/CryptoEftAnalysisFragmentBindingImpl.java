/*
 * Builds the binding of the crypto ETF analysis section by finding its ten views through an
 * id-to-slot table and passing them, cast, to the parent's fields. The public constructor collects
 * the views into an array, and the private one hands the slots out in order. With no variables and
 * no observed fields, each binding hook does nothing.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * crypto_eft_analysis_fragment: the views by id, no variables. Written: the first commit has no Impl of this layout.
 */
public class CryptoEftAnalysisFragmentBindingImpl extends CryptoEftAnalysisFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Each slot number must
     * match the position the private constructor reads and casts: for example,
     * crypto_etf_analysis_pie is slot 5 and is cast to PieChartWithListView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.crypto_etf_analysis_table, 1);
        sViewsWithIds.put(R.id.crypto_etf_analysis_share, 2);
        sViewsWithIds.put(R.id.crypto_etf_analysis_content, 3);
        sViewsWithIds.put(R.id.crypto_etf_analysis_title_row, 4);
        sViewsWithIds.put(R.id.crypto_etf_analysis_pie, 5);
        sViewsWithIds.put(R.id.rb_cje, 6);
        sViewsWithIds.put(R.id.rb_guimo, 7);
        sViewsWithIds.put(R.id.crypto_etf_analysis_choice, 8);
        sViewsWithIds.put(R.id.crypto_etf_analysis_time, 9);
        sViewsWithIds.put(R.id.crypto_etf_analysis_divider, 10);
    }

    public CryptoEftAnalysisFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 11 slots: slot 0 holds the root, and slots 1 to 10 hold the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CryptoEftAnalysisFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.compose.ui.platform.ComposeView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (com.velverio.market.view.piechart.PieChartWithListView) bindings[5],
                (android.widget.RadioButton) bindings[6],
                (android.widget.RadioButton) bindings[7],
                (android.widget.RadioGroup) bindings[8],
                (android.widget.TextView) bindings[9],
                (View) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so a later lookup from the root view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind, and executeBindings has nothing to apply.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
