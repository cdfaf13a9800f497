/*
 * Looks up nine views by id and passes them to the superclass constructor in its declared order: a
 * list, a frame container, a linear layout, a plain view, a refresh layout and four texts. After
 * construction it tags the root and requests one rebind. hasPendingBindings is always false,
 * executeBindings is empty and onFieldChange never asks for a rebind, so isNight is the only state
 * it keeps.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_hkspack_touxiang_fragment by id; the layout has no binding expressions (the code
 * paints by skin itself).
 */
public class NewstockHkspackTouxiangFragmentBindingImpl extends NewstockHkspackTouxiangFragmentBinding {

    public NewstockHkspackTouxiangFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An id missing from the inflated layout yields a null field without an error at this
        // point.
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.touxiang_industry_list),
                (android.widget.FrameLayout) root.findViewById(R.id.touxiang_blank_container),
                (android.widget.LinearLayout) root.findViewById(R.id.touxiang_summary),
                (android.view.View) root.findViewById(R.id.touxiang_content),
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) root.findViewById(R.id.touxiang_refresh_layout),
                (android.widget.TextView) root.findViewById(R.id.touxiang_feedback),
                (android.widget.TextView) root.findViewById(R.id.touxiang_share),
                (android.widget.TextView) root.findViewById(R.id.touxiang_target_industry),
                (android.widget.TextView) root.findViewById(R.id.touxiang_investment_area));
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
    public boolean setVariable(int variableId, Object variable) {
        // The value is unboxed, so passing null for this id throws NullPointerException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // No invalidate follows, so setting isNight does not change any view by itself.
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
