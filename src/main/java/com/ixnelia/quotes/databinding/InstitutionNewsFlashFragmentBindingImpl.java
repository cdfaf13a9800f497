/*
 * Builds InstitutionNewsFlashFragmentBinding from an inflated view tree. mapBindings walks the
 * tree, placing the root in slot 0 and each view listed in sViewsWithIds in its slot, and the
 * private constructor casts the slots to the parent's fields. With no expressions, the rebind it
 * schedules does nothing, and setIsNight only stores the flag.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/institution_news_flash_fragment: it binds no expressions, only hands over its views by id.
 */
public class InstitutionNewsFlashFragmentBindingImpl extends InstitutionNewsFlashFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its array slot; for example, R.id.ll_filter maps to 1, so bindings[1]
        // becomes llFilter.
        sViewsWithIds.put(R.id.ll_filter, 1);
        sViewsWithIds.put(R.id.loading_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.tv_filter, 5);
    }

    public InstitutionNewsFlashFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is slot 0 for the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InstitutionNewsFlashFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, whose layout tag was cleared just before, so the
        // binding can be looked up from the view later.
        setRootTag(root);
        // Schedules a rebind; executeBindings is empty, so it changes no view.
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        // Stores only: no notify or rebind follows, and no view reads the flag.
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing is ever marked dirty when no expression depends on a
        // variable.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the isNight id is handled. Any other id returns false, and a non-Boolean value
        // throws ClassCastException.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
