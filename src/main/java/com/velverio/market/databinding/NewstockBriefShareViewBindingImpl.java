/*
 * Builds the brief share binding by mapping fourteen ids to slots 1 to 14 and casting each slot to
 * the parent's matching parameter type. No variables are accepted: setVariable returns false for
 * every id, and executeBindings, onFieldChange and hasPendingBindings all report no work. The
 * constructor tags the root and schedules one rebind, which has nothing to apply.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velverio.market.R;

/**
 * Finds the views of layout/newstock_brief_share_view by id; the layout has no binding expressions (the code paints
 * by skin itself).
 */
public class NewstockBriefShareViewBindingImpl extends NewstockBriefShareViewBinding {

    /**
     * Slot order follows the parent's parameter order. Slot 1 (brief_share_sponsors) becomes a,
     * slot 2 (brief_share_price_position_layout) becomes g, slot 3 (brief_share_date_title)
     * becomes j and slot 4 (brief_share_bottom) becomes k. Slots 5 to 14 then fill l through u in
     * turn, so slot 11 (brief_share_name) lands in r.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.brief_share_sponsors, 1);
        sViewsWithIds.put(R.id.brief_share_price_position_layout, 2);
        sViewsWithIds.put(R.id.brief_share_date_title, 3);
        sViewsWithIds.put(R.id.brief_share_bottom, 4);
        sViewsWithIds.put(R.id.brief_share_cornerstone_percent, 5);
        sViewsWithIds.put(R.id.brief_share_entry_money, 6);
        sViewsWithIds.put(R.id.brief_share_date, 7);
        sViewsWithIds.put(R.id.brief_share_price_position, 8);
        sViewsWithIds.put(R.id.brief_share_stage, 9);
        sViewsWithIds.put(R.id.brief_share_code, 10);
        sViewsWithIds.put(R.id.brief_share_name, 11);
        sViewsWithIds.put(R.id.brief_share_price, 12);
        sViewsWithIds.put(R.id.brief_share_business, 13);
        sViewsWithIds.put(R.id.brief_share_price_title, 14);
    }

    public NewstockBriefShareViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: one for each of the fourteen ids, plus slot 0, which this class never
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private NewstockBriefShareViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. A view whose type differs from its
        // cast, such as a TextView under brief_share_bottom, fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]);
        // Stores this binding on the root, so a later bind call on the same view returns it.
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
        // Rejects every id, so any value set this way is dropped and the caller sees false.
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
