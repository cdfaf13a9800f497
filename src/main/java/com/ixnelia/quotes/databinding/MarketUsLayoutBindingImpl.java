/*
 * Builds the US market page's binding from a view tree. Two included layouts (the industry chart
 * and the block panel bindings) sit inside the header view, and an ETF ViewStub is wrapped in a
 * proxy. A dirty flag is set at construction and by invalidateAll and setIsNight, and cleared in
 * executeBindings; it decides whether the night flag is pushed to both includes. The includes' own
 * bindings then run inside this binding's pass. Lifecycle owner and invalidation are forwarded to
 * both includes, and hasPendingBindings counts their pending work too.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_us_layout (the first commit has no Impl for it): hands over its views by
 * id and the included industry chart's and block panel's bindings; the night flag goes on to both.
 */
public class MarketUsLayoutBindingImpl extends MarketUsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots: 0 is the root, 1 is the header background holding the includes, the includes
        // take 5 and 6, and the id'd views take 2 to 4 and 7 to 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The includes for slots 5 and 6 are looked up under view 1, so their layouts must stay
        // children of that view.
        sIncludes.setIncludes(1,
            new String[] {"market_industry_view_holder_layout", "market_view_hot_plate_us"},
            new int[] {5, 6},
            new int[] {R.layout.market_industry_view_holder_layout, R.layout.market_view_hot_plate_us});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.us_app_bar, 2);
        sViewsWithIds.put(R.id.us_tab_layout, 3);
        sViewsWithIds.put(R.id.us_more_image, 4);
        sViewsWithIds.put(R.id.ll_menu_hk, 7);
        sViewsWithIds.put(R.id.us_top_index, 8);
        sViewsWithIds.put(R.id.us_etf_stub, 9);
        sViewsWithIds.put(R.id.us_tab_background, 10);
        sViewsWithIds.put(R.id.us_rank_title_layout, 11);
        sViewsWithIds.put(R.id.us_rank_title, 12);
        sViewsWithIds.put(R.id.us_view_pager, 13);
        sViewsWithIds.put(R.id.us_refresh_layout, 14);
        sViewsWithIds.put(R.id.yeji_calendar_view, 15);
    }

    /**
     * Starts true, so the first executeBindings pushes the night flag (null until set) into both
     * includes.
     */
    private boolean dirty = true;

    public MarketUsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MarketUsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are filled out of slot order: b comes from slot 14, k from slot 1, and j wraps
        // the ViewStub in slot 9. Each cast must therefore match the view type that sViewsWithIds
        // gives that slot.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[14]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (View) bindings[7]
            , (MarketIndustryViewHolderLayoutBinding) bindings[5]
            , (MarketViewHotPlateUsBinding) bindings[6]
            , (View) bindings[8]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , (View) bindings[1]
            , (View) bindings[10]
            , (View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (com.ixnelia.quotes.stock.finance.ui.yejicalendar.FinanceYeJiCalendarComposeView) bindings[15]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings used to find the root and view 1; setRootTag
        // then tags the root with this binding.
        this.k.setTag(null);
        // Once the ETF stub is inflated, its binding takes this binding as its container.
        this.j.setContainingBinding(this);
        // Marks g and h as contained, so a rebind either of them requests goes through this
        // binding, and they run from executeBindings below.
        setContainedBinding(this.g);
        setContainedBinding(this.h);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        // dirty is set after the value is stored, under the lock executeBindings uses, so a pass
        // that has already cleared dirty is followed by another pass for this value.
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
        // The includes are invalidated as well, so a full rebind redoes their views and resends
        // the flag.
        g.invalidateAll();
        h.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty) {
                return true;
            }
        }
        // Checked after this binding's own flag, so pending work in either include still reports
        // true.
        return g.hasPendingBindings() || h.hasPendingBindings();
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
        // The includes get the same owner, since they are contained here and bound in this
        // binding's pass.
        g.setLifecycleOwner(lifecycleOwner);
        h.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean changed;
        synchronized (this) {
            // dirty is read and cleared together, so a setIsNight running alongside this pass is
            // not lost: it is either pushed now or sets dirty again for the next pass.
            changed = dirty;
            dirty = false;
        }
        // Example: setIsNight(true) followed by a pass gives changed true, so g and h get true. A
        // later pass with no new call finds changed false and skips both setters.
        if (changed) {
            g.setIsNight(mIsNight);
            h.setIsNight(mIsNight);
        }
        // Runs whatever changed holds, so the includes' own pending bindings are applied in this
        // same pass.
        executeBindingsOn(g);
        executeBindingsOn(h);
    }
}
