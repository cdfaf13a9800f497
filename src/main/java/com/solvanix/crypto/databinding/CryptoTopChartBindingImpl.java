/*
 * Holds the views of the top chart area, found once in the inflated tree, and writes nothing to
 * them: a radio group with six radio buttons, two linear layouts, a text view, a plain view, the
 * KLineChartView, three tab layouts and two image views. mapBindings walks the root and stores
 * each view whose id is in sViewsWithIds at the slot given there. The private constructor then
 * passes slots 1 to 17 to the base class in that order. Every rebind hook is a no-op because the
 * binding has no variables or observed fields.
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
 * Finds the views of layout/crypto_top_chart by id; the code sets the views itself.
 */
public class CryptoTopChartBindingImpl extends CryptoTopChartBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings treats the tree as one
     * layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * ids start at 1, and each slot must match the cast at the same index in the private
     * constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.time_radio_group, 1);
        sViewsWithIds.put(R.id.rb_fs, 2);
        sViewsWithIds.put(R.id.rb5min, 3);
        sViewsWithIds.put(R.id.rb15M, 4);
        sViewsWithIds.put(R.id.rb1H, 5);
        sViewsWithIds.put(R.id.rb4H, 6);
        sViewsWithIds.put(R.id.rb1D, 7);
        sViewsWithIds.put(R.id.more_layout, 8);
        sViewsWithIds.put(R.id.tvmore, 9);
        sViewsWithIds.put(R.id.indicator_view, 10);
        sViewsWithIds.put(R.id.kline_chart, 11);
        sViewsWithIds.put(R.id.non_fs_panel, 12);
        sViewsWithIds.put(R.id.main_tab_layout, 13);
        sViewsWithIds.put(R.id.main_tab_arrow, 14);
        sViewsWithIds.put(R.id.child_tab_layout, 15);
        sViewsWithIds.put(R.id.child_tab_arrow, 16);
        sViewsWithIds.put(R.id.fs_child_tab_layout, 17);
    }

    public CryptoTopChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root at slot 0 plus the 17 ids. A view that is not in the
        // inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private CryptoTopChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.solvanix.crypto.klinechart.KLineChartView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            );
        setRootTag(root);
        // Requests one rebind after construction; because executeBindings is empty, the views stay
        // as inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because there is no bound state that could be waiting to be written.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id, because this binding has no variables to set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
