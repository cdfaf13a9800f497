/*
 * Wraps an inflated new_table_fragment_item view tree. The constructor looks up its views by id,
 * hands them to the superclass, tags the root and requests one rebind. Nothing is bound, so
 * executeBindings is empty. The only state is isNight, which setVariable and setIsNight store.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/new_table_fragment_item by id; the layout has no binding expressions.
 */
public class NewTableFragmentItemBindingImpl extends NewTableFragmentItemBinding {

    public NewTableFragmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each lookup is cast to the type the super constructor expects, in that constructor's
        // parameter order. Reordering the lookups would put a view into the wrong field. An id
        // absent from the inflated tree arrives as null, and a view of another class throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.TextView) root.findViewById(R.id.tv_companyname),
                (android.widget.TextView) root.findViewById(R.id.apply_again_tag),
                (android.widget.ImageView) root.findViewById(R.id.filing_icon),
                (android.widget.ImageView) root.findViewById(R.id.video_icon),
                (android.widget.LinearLayout) root.findViewById(R.id.right_content),
                (android.widget.ImageView) root.findViewById(R.id.fire_icon1),
                (android.widget.ImageView) root.findViewById(R.id.fire_icon2),
                (android.widget.ImageView) root.findViewById(R.id.fire_icon3),
                (android.widget.ImageView) root.findViewById(R.id.fire_icon4),
                (android.widget.ImageView) root.findViewById(R.id.fire_icon5),
                (android.widget.TextView) root.findViewById(R.id.tv_ah),
                (android.widget.ImageView) root.findViewById(R.id.imgvr),
                (android.widget.LinearLayout) root.findViewById(R.id.right_content),
                (android.widget.RelativeLayout) root.findViewById(R.id.rl_item),
                (android.widget.RelativeLayout) root.findViewById(R.id.rl_nodata));
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind. Since executeBindings does nothing, the request has no visible
        // effect.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reporting no pending work lets executePendingBindings return without calling
        // executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the isNight id. The cast and the unboxing throw on a non-Boolean or null
        // value, and any other id returns false so the caller knows it was not taken.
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
        // No observables are registered (local field count 0), so there is never a field change to
        // handle.
        return false;
    }
}
