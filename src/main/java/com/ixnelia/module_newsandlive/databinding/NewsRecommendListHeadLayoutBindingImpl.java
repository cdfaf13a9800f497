/*
 * Builds the header binding by having mapBindings collect the inflated views into an array and
 * passing the banner from it to the parent constructor. The layout declares no variables and no
 * observables, so setVariable, onFieldChange and hasPendingBindings always answer false and
 * executeBindings does nothing. The root is tagged with the binding so the binding can later be
 * found from the view.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;


/**
 * Finds the views of layout/news_recommend_list_head_layout by id; the layout has no binding expressions.
 */
public class NewsRecommendListHeadLayoutBindingImpl extends NewsRecommendListHeadLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the banner's id at index 1 of the bindings array; the constructor below sizes that
        // array at 2, so index 1 is its last slot.
        sViewsWithIds.put(R.id.news_recommend_banner, 1);
    }

    public NewsRecommendListHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and stores each one listed in sViewsWithIds at
        // its index, so bindings[1] is the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NewsRecommendListHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner<com.evdevan.comm.service.newsService.NewsInList>) bindings[1]
            );
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root view
        // returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only requests a rebind; with no expressions there are no dirty flags, and
        // executeBindings has nothing to run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
