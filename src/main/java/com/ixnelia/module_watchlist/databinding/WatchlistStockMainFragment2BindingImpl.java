/*
 * Binds the watchlist main screen layout to its isNight and appTheme variables and to the included
 * authority footer binding. The static tables tell mapBindings which of the 17 view slots holds
 * the included footer and which views are found by id. The constructor casts those slots into the
 * typed fields of the parent class. Setters and footer change callbacks set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits,
 * reapplies the night background to llItemBackground when they call for it, and then runs the
 * footer's own bindings.
 */
package com.ixnelia.module_watchlist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evdevan.comm.skin.AppTheme;
import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

public class WatchlistStockMainFragment2BindingImpl extends WatchlistStockMainFragment2Binding {

    /**
     * Declares one include inside slot 2: the footer layout, whose binding lands in slot 4; 17
     * matches the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, 
            new String[] {"mystock_authority_footer_view"},
            new int[] {4},
            new int[] {com.ixnelia.module_watchlist.R.layout.mystock_authority_footer_view});
        // Maps view ids to slots 5 to 16; slots 0 to 3 (the root and three layouts) are located by
        // their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.top_ad_layout, 5);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.banner, 6);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.iv_closebanner, 7);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.line_top, 8);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.marqueeView, 9);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.ib_arrow_up, 10);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.line_bottom, 11);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.magic_indicator, 12);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.rl_setmarket_list, 13);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.iv_setmarket_list, 14);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.vp_mystock, 15);
        sViewsWithIds.put(com.ixnelia.module_watchlist.R.id.mystockfragment_separat_layout, 16);
    }

    public WatchlistStockMainFragment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated view tree once, fills a 17-element array indexed by the slot numbers
        // above, and passes it to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public WatchlistStockMainFragment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the only one is the footer binding,
        // handled as local field 0 in onFieldChange; each cast must match the view type at that
        // slot or construction throws ClassCastException.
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
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[12]
            , (com.velverio.market.view.marqueeview.MarqueeView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Registers the footer as a child binding so its changes and rebinds are linked to this
        // binding.
        setContainedBinding(this.authorityFooter);
        // Clears the tags by which mapBindings located these four views.
        this.llFooterContainer.setTag(null);
        this.llItemBackground.setTag(null);
        this.llContent.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 and schedules the first
        // bind, so every binding is applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The footer is invalidated as well, because executeBindings only asks it to run whatever
        // it has pending.
        authorityFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own dirty bit is set or the footer still has bindings of its
            // own to run.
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
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was ignored.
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
            // Bit 0x2 marks isNight dirty; notifyPropertyChanged informs observers and
            // requestRebind schedules executeBindings.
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
        // Forwarded so the included footer observes with the same lifecycle.
        authorityFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuthorityFooter((com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAuthorityFooter(com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBinding AuthorityFooter, int fieldId) {
        // Only a change reported as _all sets bit 0x1 and returns true; a change to a single
        // footer property marks nothing here and returns false.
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
            // Copies and clears the flags under the lock, so a setter called during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        // Mask 0xa covers isNight (0x2) and invalidate-all (0x8). After invalidateAll the flags
        // are 0x8, and 0x8 & 0xa = 0x8 runs the block; if only the footer changed, the flags are
        // 0x1, and 0x1 & 0xa = 0 skips it.
        if ((dirtyFlags & 0xaL) != 0) {

                // read isNight.booleanValue()
                boolean isNight_booleanValue = androidx.databinding.ViewDataBinding.safeUnbox(isNight);

            // safeUnbox turns a null isNight into false, so false is passed until setIsNight
            // supplies a value.
            ChangeSkinUtils.setBaseBackgroundItemClickCL(llItemBackground, isNight_booleanValue);
        }
        // Runs the footer's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(authorityFooter);
    }
    // dirty flags: 0x1 authorityFooter, 0x2 isNight, 0x8 invalidate all
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
