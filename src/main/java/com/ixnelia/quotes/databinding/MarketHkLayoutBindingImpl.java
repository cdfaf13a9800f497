/*
 * Builds the Hong Kong page's binding and acts as the parent of the included hot panel's binding.
 * mapBindings fills an 11-slot array from both the id table and the include table, so slot 5 holds
 * a child binding rather than a view. A dirty flag, guarded by synchronizing on this object,
 * records that the night flag changed. executeBindings clears the flag, forwards the night value
 * to the child, then runs the child's own pending bindings. Invalidation, pending checks and the
 * lifecycle owner are passed on to the child as well.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_hk_layout (the first commit has no Impl for it): hands over its views
 * by id and the included hot panel's binding; the night flag goes on to the hot panel.
 */
public class MarketHkLayoutBindingImpl extends MarketHkLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view in slot 1, the header background handed to i, and its
        // binding lands in slot 5, which the constructor casts to the hot panel's binding type.
        sIncludes.setIncludes(1,
            new String[] {"market_view_hot_plate_hk"},
            new int[] {5},
            new int[] {R.layout.market_view_hot_plate_hk});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hk_app_bar, 2);
        sViewsWithIds.put(R.id.hk_tab_layout, 3);
        sViewsWithIds.put(R.id.hk_more_image, 4);
        sViewsWithIds.put(R.id.hk_top_index, 6);
        sViewsWithIds.put(R.id.hk_rank_title_layout, 7);
        sViewsWithIds.put(R.id.hk_rank_title, 8);
        sViewsWithIds.put(R.id.hk_view_pager, 9);
        sViewsWithIds.put(R.id.hk_refresh_layout, 10);
    }

    /**
     * Starts true, so the first pass forwards the night flag to the child even if setIsNight was
     * never called; a null flag is forwarded unchanged.
     */
    private boolean dirty = true;

    public MarketHkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MarketHkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[10]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (MarketViewHotPlateHkBinding) bindings[5]
            , (View) bindings[6]
            , (View) bindings[1]
            , (View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        this.i.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests go through this
        // parent.
        setContainedBinding(this.g);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // Also marks the child dirty, so a full invalidation repaints the hot panel even when its
        // own state has not changed.
        g.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty) {
                return true;
            }
        }
        // Reports pending work if either this flag or the child has any, so a child that changed
        // on its own is not skipped.
        return g.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        g.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: setIsNight(true) sets dirty; the next pass reads changed as true, clears the
        // flag and calls g.setIsNight(true). A later pass with no new call reads false and leaves
        // the child's flag alone.
        boolean changed;
        synchronized (this) {
            changed = dirty;
            dirty = false;
        }
        if (changed) {
            g.setIsNight(mIsNight);
        }
        // Runs on every pass, changed or not, because the child may hold pending bindings of its
        // own.
        executeBindingsOn(g);
    }
}
