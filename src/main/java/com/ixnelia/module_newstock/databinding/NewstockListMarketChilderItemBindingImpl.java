package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

/**
 * Finds the A+H tag of layout/newstock_list_market_childer_item by id; compact rows hide the
 * columns whose headers the SPAC list hides (grey market, oversubscription, allotment rate, lots
 * for a sure lot, offer price, industry).
 */
public class NewstockListMarketChilderItemBindingImpl extends NewstockListMarketChilderItemBinding {
    private static final int[] HK_ONLY = {R.id.itemanpan, R.id.itemrengoubeishu, R.id.itemyishouzhongqianlv,
            R.id.itemwenzhongyishou, R.id.itemfaxingjia, R.id.itemhangye};
    private boolean dirty;

    public NewstockListMarketChilderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (android.widget.TextView) root.findViewById(R.id.listed_hk_ah_tag));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setCompact(boolean compact) {
        this.mCompact = compact;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        for (int id : HK_ONLY) {
            getRoot().findViewById(id).setVisibility(mCompact ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
