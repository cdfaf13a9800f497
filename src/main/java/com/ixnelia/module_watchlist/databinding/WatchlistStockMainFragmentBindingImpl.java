/*
 * Binds the watchlist main screen layout to its isNight and appTheme variables and to the included
 * authority footer binding. The slots match the sibling binding, except that slot 12 holds a
 * SlidingTabLayout and slot 15 a ViewPager. mapBindings fills a 17-slot array from the static
 * include and id tables, and the constructor casts each slot to its field. Setters and footer
 * callbacks OR bits into mDirtyFlags under the lock and request a rebind. executeBindings consumes
 * those bits, sets the llItemBackground skin, then binds the footer.
 */
package com.ixnelia.module_watchlist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evdevan.comm.skin.AppTheme;
import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

public class WatchlistStockMainFragmentBindingImpl extends WatchlistStockMainFragmentBinding {

    /**
     * Slot 2 contains the footer include, whose binding is stored in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, 
            new String[] {"mystock_authority_footer_view"},
            new int[] {4},
            new int[] {com.ixnelia.module_watchlist.R.layout.mystock_authority_footer_view});
        // Ids map to slots 5 to 16; slot 12 is tab_layout here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.top_ad_layout, 5);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.banner, 6);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.iv_closebanner, 7);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.line_top, 8);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.marqueeView, 9);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.ib_arrow_up, 10);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.line_bottom, 11);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.tab_layout, 12);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.rl_setmarket_list, 13);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.iv_setmarket_list, 14);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.vp_mystock, 15);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.mystockfragment_separat_layout, 16);
    }

    public WatchlistStockMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings visits the view tree once and returns the 17 slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public WatchlistStockMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are checked against the actual views at run time, so a layout whose view at a
        // slot has another type fails here.
        super(bindingComponent, root, 1
            , (com.banner.Banner) bindings[6]
            , (com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBinding) bindings[4]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.velverio.market.view.marqueeview.MarqueeView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        // Makes the footer a child binding of this one.
        setContainedBinding(this.authorityFooter);
        // Clears the binding tags on these four views once they have been mapped.
        this.llFooterContainer.setTag(null);
        this.llItemBackground.setTag(null);
        this.llContent.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x8 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the footer so its bindings are also redone on the next pass.
        authorityFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any own dirty bit is set or the footer reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (authorityFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown variable ids leave variableSet false.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.appTheme == variableId) {
            setAppTheme((AppTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.isNight = isNight;
        synchronized(this) {
            // ORs in 0x2 so the next executeBindings pass reapplies the background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setAppTheme(AppTheme appTheme) {
        this.appTheme = appTheme;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the footer binding.
        authorityFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the footer, is observed.
                return onChangeAuthorityFooter((com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthorityFooter(com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBinding AuthorityFooter, int fieldId) {
        // Bit 0x1 is set only for _all; other field ids return false.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the flags under the lock keeps updates made during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        // Example: setIsNight alone leaves 0x2, and 0x2 & 0xa = 0x2, so the background is updated.
        if ((dirtyFlags & 0xaL) != 0) {

                // read isNight.booleanValue()
                boolean isNight_booleanValue = androidx.databinding.ViewDataBinding.safeUnbox(isNight);

            // A null isNight reaches this call as false through safeUnbox.
            ChangeSkinUtils.setBaseBackgroundItemClickCL(llItemBackground, isNight_booleanValue);
        }
        // The footer is bound on every pass, even when this block was skipped.
        executeBindingsOn(authorityFooter);
    }
    // dirty flags: 0x1 authorityFooter, 0x2 isNight, 0x8 invalidate all
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
