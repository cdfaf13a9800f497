/*
 * Builds the US details binding without a slot array: the constructor looks up each of the seven
 * views by id under root. The layout has nothing to evaluate, so rebind passes do no work and
 * setIsNight only records the flag that getIsNight returns.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_detail_usa_activity by id; the layout has no binding expressions (the code
 * paints by skin itself).
 */
public class NewstockDetailUsaActivityBindingImpl extends NewstockDetailUsaActivityBinding {

    public NewstockDetailUsaActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById returns null for an id missing from the inflated tree, and that null is
        // stored in the final field.
        super(bindingComponent, root, 0,
                (com.evdevan.comm.view.TopTitleView) root.findViewById(R.id.title_bar),
                (com.flyco.tablayout.SlidingTabLayout) root.findViewById(R.id.tab_layout),
                (androidx.viewpager.widget.ViewPager) root.findViewById(R.id.view_pager),
                (android.widget.RelativeLayout) root.findViewById(R.id.trade_ring_layout),
                (android.widget.LinearLayout) root.findViewById(R.id.listed_layout),
                (android.widget.TextView) root.findViewById(R.id.stock_detail_entry),
                (android.widget.LinearLayout) root.findViewById(R.id.background_layout));
        // Tags root with this binding so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only requests a pass, and with an empty executeBindings that pass changes nothing on
        // screen.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no pass here ever has work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Only stores the value; no view is repainted by this class.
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
