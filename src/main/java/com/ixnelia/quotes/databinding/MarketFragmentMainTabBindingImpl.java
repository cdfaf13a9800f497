/*
 * Binds the market main tab layout's views and restyles them for day or night from one boolean,
 * isNight. The constructor fills a 19-slot array of views. It hands most of them to the
 * superclass, keeps slot 2 as rootLayout and schedules a first bind through invalidateAll.
 * setVariable or setIsNight store the flag, set a dirty bit and request a rebind. executeBindings
 * later takes and clears the dirty bits under the lock and, if a relevant bit is set, loads the
 * day or night buy icon into d and passes the flag to ChangeSkinUtils for rootLayout and m.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketFragmentMainTabBindingImpl extends MarketFragmentMainTabBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to expand in place.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots: slots 5 to 18 are found by id, while slots 0 to 4 are the
     * views the layout tags for binding.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status_bar, 5);
        sViewsWithIds.put(R.id.rl_title_bar, 6);
        sViewsWithIds.put(R.id.ib_center, 7);
        sViewsWithIds.put(R.id.tvTitleLqlb, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.my_stock_edit_ib, 10);
        sViewsWithIds.put(R.id.ib_kf, 11);
        sViewsWithIds.put(R.id.ll_tab_title, 12);
        sViewsWithIds.put(R.id.rl_setmarket_list, 13);
        sViewsWithIds.put(R.id.iv_setmarket_list, 14);
        sViewsWithIds.put(R.id.divide, 15);
        sViewsWithIds.put(R.id.us_prompt_layout, 16);
        sViewsWithIds.put(R.id.us_prompt_text, 17);
        sViewsWithIds.put(R.id.main_market_vp, 18);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0x1 marks isNight as changed and 0x2 a full invalidation. Starting at -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public MarketFragmentMainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the size of the bindings array and must exceed the highest slot used, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public MarketFragmentMainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // The tagged views drop the binding tags mapBindings used to find them.
        this.d.setTag(null);
        this.g.setTag(null);
        this.i.setTag(null);
        // Slot 2 is kept in this class rather than passed to the superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.m.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the views get their styling even if isNight is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already makes executeBindings
                // apply every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only isNight is handled here; any other id returns false, so the caller knows the
        // variable was not taken.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // The value is stored before the dirty bit is set, so the pass that sees the bit reads the
        // new value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // The rebind runs later, not inside this call, so several setter calls before it merge
        // into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0), so no field change can
        // dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter that runs after this point marks a
        // fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = this.mIsNight;
        android.graphics.drawable.Drawable buyIconDrawable = null;

        // Mask 0x3 covers both the isNight bit and the invalidate bit. For example, after
        // construction and then setIsNight(true) the flags are 0x3, so the night icon is loaded.
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= IsNight ? 0x8L : 0x4L;
            // bind the drawable
            buyIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(d.getContext(), IsNight ? R.drawable.market_title_buy_icon_night : R.drawable.market_title_buy_icon_day);
        }
        // The same mask guards the view updates, so the drawable is only applied on a pass that
        // has just loaded it.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.d, buyIconDrawable);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.rootLayout, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.m, IsNight);
        }
    }
}
