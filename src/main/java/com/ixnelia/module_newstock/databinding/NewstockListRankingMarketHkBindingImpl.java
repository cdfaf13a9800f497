/*
 * Looks up all twenty-three views of the ranking layout by id and hands them to the superclass in
 * its parameter order, then tags the root with this binding and requests a rebind. isNight is
 * stored and nothing more. Apart from it the binding keeps no state: hasPendingBindings is always
 * false, executeBindings is empty and onFieldChange never asks for a rebind.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_list_ranking_market_hk by id; the layout has no binding expressions (the code
 * fills and paints it itself).
 */
public class NewstockListRankingMarketHkBindingImpl extends NewstockListRankingMarketHkBinding {

    public NewstockListRankingMarketHkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An id missing from the inflated layout yields null for its field without an error here,
        // and the null shows up only where that field is later used. The prompt is passed uncast
        // because the superclass takes it as a plain View.
        super(bindingComponent, root, 0,
                (android.view.View) root.findViewById(R.id.ranking_divider),
                (android.widget.EditText) root.findViewById(R.id.ranking_search_text),
                (android.widget.ImageView) root.findViewById(R.id.ranking_search_delete),
                (android.widget.ImageView) root.findViewById(R.id.ranking_search_icon),
                (android.widget.LinearLayout) root.findViewById(R.id.ranking_search),
                root.findViewById(R.id.ranking_prompt),
                (android.widget.TextView) root.findViewById(R.id.ranking_caption),
                (android.widget.TextView) root.findViewById(R.id.newstock_list_market_codeName),
                (android.widget.LinearLayout) root.findViewById(R.id.llFxbl),
                (android.widget.LinearLayout) root.findViewById(R.id.ll_zuixinjia),
                (android.widget.LinearLayout) root.findViewById(R.id.ll_anpanzhangfu),
                (android.widget.LinearLayout) root.findViewById(R.id.ll_shourizhangfu),
                (android.widget.LinearLayout) root.findViewById(R.id.ll_leijizhangfu),
                (android.widget.LinearLayout) root.findViewById(R.id.ll_shangshiri),
                (android.widget.TextView) root.findViewById(R.id.fxbl),
                (android.widget.TextView) root.findViewById(R.id.zuixinjia),
                (android.widget.TextView) root.findViewById(R.id.anpanzhangfu),
                (android.widget.TextView) root.findViewById(R.id.shourizhangfu),
                (android.widget.TextView) root.findViewById(R.id.leijizhangfu),
                (android.widget.TextView) root.findViewById(R.id.shangshiri),
                (android.widget.LinearLayout) root.findViewById(R.id.ranking_header),
                (android.widget.FrameLayout) root.findViewById(R.id.ranking_list_layout),
                (com.evdevan.comm.base.BaseLoadingEmptyView) root.findViewById(R.id.ranking_empty));
        // Runs after the superclass constructor has set every field, so a lookup of the binding
        // from the root returns a fully built instance.
        setRootTag(root);
        // Schedules one binding pass, which the library skips because hasPendingBindings returns
        // false.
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
    public boolean setVariable(int variableId, Object variable) {
        // The value is unboxed, so a null variable for this id throws NullPointerException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        // Any other id is declined, so the caller can tell that this layout has no such variable.
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // The value is only stored; no invalidate follows, so no view changes.
        this.mIsNight = isNight;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
