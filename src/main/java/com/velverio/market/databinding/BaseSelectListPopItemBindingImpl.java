/*
 * Builds the row binding for base_select_list_pop_item by finding its views by id rather than by
 * binding tags. mapBindings fills a five-slot array, with slot 0 for the root and slots 1 to 4
 * taken from sViewsWithIds. The private constructor hands slots 1 to 4 to the parent. The night
 * flag is only stored; no expression depends on it, so a rebind changes no view.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/base_select_list_pop_item by id; the code sets the views itself.
 */
public class BaseSelectListPopItemBindingImpl extends BaseSelectListPopItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers must match the indexes cast in the private constructor; a shifted slot
     * would cast a view to the wrong type.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.v_line, 2);
        sViewsWithIds.put(R.id.rl_container, 3);
        sViewsWithIds.put(R.id.img_lock_item, 4);
    }

    /**
     * 5 is the array size: the four mapped views plus the root.
     */
    public BaseSelectListPopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * localFieldCount is 0 because the layout observes no fields, which is why onFieldChange
     * always returns false.
     */
    private BaseSelectListPopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Tags the root with this binding so that the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since executeBindings has nothing to apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Either variable id sets the same flag, so binding nightSkin has the same effect as
        // isNight; a value that is not a Boolean fails at the cast.
        if (BindingPropertyIds.isNight == variableId || BindingPropertyIds.nightSkin == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // Only stores the value; it marks nothing dirty and requests no rebind.
        this.mIsNight = isNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
