/*
 * Builds the binding for base_speed_prompt_layout from view ids. mapBindings fills a four-slot
 * array, with slot 0 for the root and slots 1 to 3 from sViewsWithIds, and the constructor casts
 * slots 1 to 3 into the parent's fields. The layout has no variables and observes no fields, so
 * each binding hook either does nothing or returns false.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binds the views of base_speed_prompt_layout by their ids; the layout has no variables.
 */
public class BaseSpeedPromptLayoutBindingImpl extends BaseSpeedPromptLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers must agree with the indexes cast in the second constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hk_manua_speed_text, 1);
        sViewsWithIds.put(R.id.hk_manual_speed_prompt_clsoe, 2);
        sViewsWithIds.put(R.id.hk_manual_speed_prompt_text, 3);
    }

    public BaseSpeedPromptLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow the id table: slot 2 must be the ImageView, and slots 1 and 3 TextViews.
     */
    public BaseSpeedPromptLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just before this, and setRootTag now replaces it with
        // this binding so the binding can be found again from the view.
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
        // No variable is known, so every id is refused and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, because no view in the layout is bound to an expression.
     */
    @Override
    protected void executeBindings() {
    }
}
