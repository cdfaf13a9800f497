/*
 * Builds the header binding from an inflated view. mapBindings walks the root and fills a 13-slot
 * array: slot 0 for the root and slots 1 to 12 for the ids in sViewsWithIds. The private
 * constructor casts those slots into the base fields. setVariable, onFieldChange and
 * hasPendingBindings all return false, and executeBindings writes nothing.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/marke_etft_rank_head_item (the first commit has no Impl for it): hands over
 * the column titles by id; the layout has no variables.
 */
public class MarkeEtftRankHeadItemBindingImpl extends MarkeEtftRankHeadItemBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_zuixinjia, 1);
        sViewsWithIds.put(R.id.ll_zdf, 2);
        sViewsWithIds.put(R.id.ll_cjl, 3);
        sViewsWithIds.put(R.id.ll_zf, 4);
        sViewsWithIds.put(R.id.ll_lb, 5);
        sViewsWithIds.put(R.id.ll_wb, 6);
        sViewsWithIds.put(R.id.tv_zuixinjia, 7);
        sViewsWithIds.put(R.id.tv_zdf, 8);
        sViewsWithIds.put(R.id.tv_cjl, 9);
        sViewsWithIds.put(R.id.tv_zf, 10);
        sViewsWithIds.put(R.id.tv_lb, 11);
        sViewsWithIds.put(R.id.tv_wb, 12);
    }

    public MarkeEtftRankHeadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the 12 ids; a null includes table means no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MarkeEtftRankHeadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was just cleared; tagging the root with this binding lets later
        // lookups from the root find this instance.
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
        // Returns false for every id, because this binding accepts no variables.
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
