/*
 * Supplies the concrete shengou view holder binding. The constructor looks up each view by id
 * under the given root, tags the root and schedules a first rebind. The layout has no binding
 * expressions, so rebinding does nothing, and the night flag is only stored.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_hk_shengou_viewholder by id; the layout has no binding expressions.
 */
public class NewstockHkShengouViewholderBindingImpl extends NewstockHkShengouViewholderBinding {

    /**
     * Both j and stockList are looked up by shengou_stock_list, so they hold the same RecyclerView
     * instance, and anything set through one shows through the other.
     */
    public NewstockHkShengouViewholderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) root.findViewById(R.id.shengou_deadline_tips),
                (android.widget.RelativeLayout) root.findViewById(R.id.shengou_analyse),
                (android.widget.TextView) root.findViewById(R.id.shengou_analyse_text),
                (android.widget.LinearLayout) root.findViewById(R.id.shengou_list_header),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.shengou_stock_list),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.shengou_stock_list),
                (android.widget.TextView) root.findViewById(R.id.shengou_empty_view));
        // Tagging the root lets a later bind on the same view find this binding instead of
        // building another.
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

    /**
     * Accepts only the isNight id, whose value must be a non-null Boolean because it is unboxed;
     * any other id returns false to tell the caller the variable is unused.
     */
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
        // Kept for the code, which paints by skin itself.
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
