/*
 * Builds the China connect list binding from an inflated tree: mapBindings fills 12 slots from the
 * include table and the id table, with slot 0 the root refresh layout, and the private constructor
 * casts them into the parent's fields. After construction the nested top-card binding is linked as
 * a child and the fund flow stub is told its parent, so invalidation, lifecycle owner and rebinds
 * pass down to the top card. A rebind runs the top card's bindings every time, and the fund flow
 * card's only once its stub has produced a binding.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_zht_layout (the first commit has no Impl for it): hands over its views
 * by id, the included connect card (slot 3, in the header at slot 2) and the fund flow card's stub,
 * as MarketGgtLayoutBindingImpl does for the HK connect list.
 */
public class MarketZhtLayoutBindingImpl extends MarketZhtLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three arrays are parallel, one entry per include at index 2; a second include there
        // would need an entry at the same position in each.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2,
            new String[] {"market_ggt_zht_top_layout"},
            new int[] {3},
            new int[] {R.layout.market_ggt_zht_top_layout});
        // Slots 0, 2 and 3 are absent: the root and the header are found by their tags, the top
        // card by the include entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.funds_flow_layout, 4);
        sViewsWithIds.put(R.id.fund_tabs, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.fund_viewpager, 7);
        sViewsWithIds.put(R.id.fundview_viewstub, 8);
        sViewsWithIds.put(R.id.ll_bg_layer, 9);
        sViewsWithIds.put(R.id.zht_tabs, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
    }

    public MarketZhtLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MarketZhtLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixnelia.quotes.databinding.MarketGgtZhtTopLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.widget.LinearLayout) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Clears the tags mapBindings read to place slots 0 and 2.
        this.refreshLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.fundsFlowStub.setContainingBinding(this);
        setContainedBinding(this.northSouthLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        // Child first, so its bindings are dirty again before this rebind is queued.
        northSouthLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the top card is asked; the fund flow card's binding is not, even once inflated.
        return northSouthLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the top card the same owner; the stub's binding is not passed it here.
        northSouthLayout.setLifecycleOwner(lifecycleOwner);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(northSouthLayout);
        // Null before the stub inflates, so the fund flow card joins rebinds only from then on.
        if (fundsFlowStub.getBinding() != null) {
            executeBindingsOn(fundsFlowStub.getBinding());
        }
    }
}
