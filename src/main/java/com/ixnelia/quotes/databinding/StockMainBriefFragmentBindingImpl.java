/*
 * Builds the brief tab's binding from a root view. mapBindings fills twelve slots by the views'
 * tags: slot 0 is the root and slots 1 to 11 are the views passed to the parent in order. The
 * constructor then clears every slot's tag, attaches the binding to the root and schedules a first
 * rebind. With no variables, that rebind only resets the dirty flags.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binds the core brief tab's views by their binding_N tags; the layout has no variables. */
public class StockMainBriefFragmentBindingImpl extends StockMainBriefFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static { sIncludes = null; }

    private long mDirtyFlags = -1L;

    public StockMainBriefFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The null argument means there is no id table, so every view is found by its tag and none
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }

    private StockMainBriefFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                , (android.webkit.WebView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Together with the line above, this clears the tags of all twelve slots; the loop starts
        // at 1 because slot 0 was cleared first.
        for (int i = 1; i < 12; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, so callers trying to set one get false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
