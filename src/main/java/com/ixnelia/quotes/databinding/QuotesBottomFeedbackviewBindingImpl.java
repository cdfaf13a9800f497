/*
 * Provides the concrete binding for the feedback footer. The constructor maps the single tagged
 * view, the root LinearLayout, hands it to the parent and registers itself on the root. Each
 * binding callback does nothing or returns false because the layout declares no variables or
 * observed fields.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Written (the first commit has no Impl for quotes_bottom_feedbackview): the layout binds no
 * expressions; its root is the feedback view.
 */
public class QuotesBottomFeedbackviewBindingImpl extends QuotesBottomFeedbackviewBinding {

    /**
     * Both tables are null, so mapBindings finds only views that carry binding tags, which here is
     * just the root at index 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public QuotesBottomFeedbackviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the bindings array for that one view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private QuotesBottomFeedbackviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0]);
        // The tag is cleared only after mapBindings has read it; setRootTag then stores this
        // binding on the root so a later lookup from the root view finds it.
        this.llytFeedBackView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind, and executeBindings has nothing to run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since the layout declares no variables.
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
