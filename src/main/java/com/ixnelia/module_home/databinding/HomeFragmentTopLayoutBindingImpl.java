/*
 * Concrete header binding built with mapBindings: one walk over the view tree fills an array whose
 * slot 0 holds the root and whose other slots are indexed through sViewsWithIds. The private
 * constructor passes slots 4 down to 1 as adView, marqueeView, menuView and topTitleBar. It binds
 * no expressions, so the rebind that invalidateAll requests ends in an empty executeBindings.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of the home page's header layout: it binds no expressions, only hands over its views
 * (root 0; title-bar strip, menu grid, marquee and ad banner 1 to 4 by id).
 */
public class HomeFragmentTopLayoutBindingImpl extends HomeFragmentTopLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_top_title_bar, 1);
        sViewsWithIds.put(R.id.home_menu_view, 2);
        sViewsWithIds.put(R.id.home_marquee_view, 3);
        sViewsWithIds.put(R.id.home_ad_view, 4);
    }

    public HomeFragmentTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings replaces one findViewById per view with a single pass over the tree; an id
        // not found in the tree leaves its slot null, and that null reaches the base-class field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeFragmentTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnelia.home.view.HomeADView) bindings[4]
            , (com.ixnelia.home.view.HomeMarqueeNoticeView) bindings[3]
            , (com.ixnelia.home.view.HomeMenuView) bindings[2]
            , (android.view.View) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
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
