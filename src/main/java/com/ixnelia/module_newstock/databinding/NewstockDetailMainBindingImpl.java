/*
 * Concrete binding for newstock_detail_main that looks up nine views by id and passes them to the
 * superclass, then tags the root and requests a rebind. Nothing is bound, so executeBindings is
 * empty, hasPendingBindings is always false, and isNight is only stored.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_detail_main by id; the layout has no binding expressions (the code
 * paints by skin itself).
 */
public class NewstockDetailMainBindingImpl extends NewstockDetailMainBinding {

    public NewstockDetailMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Order must match the super constructor, from root_layout to rootLayout through
        // btn_placing_result to btnPlacingResult. An absent id gives a null field, and a view of
        // another class throws ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.RelativeLayout) root.findViewById(R.id.root_layout),
                (android.widget.LinearLayout) root.findViewById(R.id.main_layout),
                (android.widget.LinearLayout) root.findViewById(R.id.content_bg_layout),
                (android.widget.LinearLayout) root.findViewById(R.id.stock_info_layout),
                (android.widget.LinearLayout) root.findViewById(R.id.minute_layout),
                (com.flyco.tablayout.SlidingTabLayout) root.findViewById(R.id.newstock_detail_tabs),
                (android.widget.LinearLayout) root.findViewById(R.id.bottom_container),
                (android.widget.RelativeLayout) root.findViewById(R.id.tips_layout),
                (android.widget.Button) root.findViewById(R.id.btn_placing_result));
        // Tags the root so the library can find this binding from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Requests a rebind whose executeBindings does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // A null value fails when unboxed; any other id returns false.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Kept only for getIsNight; no repaint is triggered.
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
