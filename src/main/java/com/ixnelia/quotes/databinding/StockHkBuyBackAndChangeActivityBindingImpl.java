/*
 * Binds a layout that holds two included title bindings, changeTitle and buyBackTitle, and
 * recolours its own backgrounds and empty-state text from a night flag. The included bindings are
 * handled as children: invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * both, and executeBindings ends by running both children in the same pass. A title change
 * reported by a child arrives through onFieldChange and sets that child's bit. The night setter
 * sets 0x4 and invalidateAll sets 0x8, and only these two bits lead to view changes made by this
 * class.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockHkBuyBackAndChangeActivityBindingImpl extends StockHkBuyBackAndChangeActivityBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 13 is the size of the bindings array. Slot 2 holds the layout that includes both titles,
        // and their bindings land in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2
            , new String[] {"include_stock_chage_title", "include_stock_buy_bcak_title"}
            , new int[] {5, 6}
            , new int[] {R.layout.include_stock_chage_title,
                R.layout.include_stock_buy_bcak_title});
        // Views found only by id fill slots 7 to 12, after the included titles.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 7);
        sViewsWithIds.put(R.id.stockpriceview, 8);
        sViewsWithIds.put(R.id.ll_ititle, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.emptyFrameView, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout mboundView1;

    public StockHkBuyBackAndChangeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public StockHkBuyBackAndChangeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields, one for each included title, matching the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[11]
            , (com.ixnelia.quotes.databinding.IncludeStockBuyBcakTitleBinding) bindings[6]
            , (com.ixnelia.quotes.databinding.IncludeStockChageTitleBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ListView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[8]
            , (com.evdevan.comm.view.TopTitleView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Registering the included bindings as contained makes them children, so a rebind that a
        // child requests is scheduled through this binding.
        setContainedBinding(this.buyBackTitle);
        setContainedBinding(this.changeTitle);
        this.llTitleLayer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvEmpty.setTag(null);
        this.viewListItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough because the night mask 0xc includes it. The children
                // are invalidated separately because their flags are their own.
                mDirtyFlags = 0x8L;
        }
        changeTitle.invalidateAll();
        buyBackTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, so a caller that waits on this
        // binding also waits for both titles.
        if (changeTitle.hasPendingBindings()) {
            return true;
        }
        if (buyBackTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Only isNight is accepted; any other id returns false.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that both child bindings use the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        changeTitle.setLifecycleOwner(lifecycleOwner);
        buyBackTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is changeTitle and 1 is buyBackTitle; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleChanged((com.ixnelia.quotes.databinding.IncludeStockChageTitleBinding) object, fieldId);
            case 1 :
                return onBuyBackTitleChanged((com.ixnelia.quotes.databinding.IncludeStockBuyBcakTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleChanged(com.ixnelia.quotes.databinding.IncludeStockChageTitleBinding ChangeTitle, int fieldId) {
        // Only the title property counts. Returning true tells the base class that the change
        // matters. No apply block here tests 0x1, so its effect comes only through the child pass
        // at the end of executeBindings.
        if (fieldId == BindingPropertyIds.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onBuyBackTitleChanged(com.ixnelia.quotes.databinding.IncludeStockBuyBcakTitleBinding BuyBackTitle, int fieldId) {
        if (fieldId == BindingPropertyIds.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        // 0xc is isNight (0x4) or full rebind (0x8), so a pass triggered only by a title change,
        // with flags of 0x1, skips all colour work.
        long isNightDirty = dirtyFlags & 0xcL;
        boolean night;
        int mboundView1Color;
        int tvEmptyColor;
        int mboundView0Color;
        if (isNightDirty != 0) {
            // A null isNight unboxes to false, which gives the day palette.
            night = ViewDataBinding.safeUnbox(isNight);
            if (isNightDirty != 0) {
                dirtyFlags |= night ? 0x2a0L : 0x150L;
            }
            mboundView1Color = ViewDataBinding.getColorFromResource(this.mboundView1, night ? R.color.color_night_bg : R.color.jyb_base_white);
            tvEmptyColor = ViewDataBinding.getColorFromResource(this.tvEmpty, night ? R.color.color_666B74 : R.color.color_A6A9B6);
            mboundView0Color = ViewDataBinding.getColorFromResource(this.mboundView0, night ? R.color.color_night_bg : R.color.jyb_base_white);
        } else {
            // night gets false here only for definite assignment. It is read only inside the 0xc
            // block below, which never runs when this branch was taken.
            night = false;
            mboundView1Color = 0;
            tvEmptyColor = 0;
            mboundView0Color = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0Color));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(mboundView1Color));
            this.tvEmpty.setTextColor(tvEmptyColor);
            // The list-item view takes its background from ChangeSkinUtils using the night flag,
            // not from a resource colour chosen here.
            ChangeSkinUtils.setListItemMoreBg(this.viewListItem, night);
        }
        // The children run after this layout's own views, in the same pass, even when no local bit
        // was set, and this is how a title bit takes effect.
        executeBindingsOn(changeTitle);
        executeBindingsOn(buyBackTitle);
    }
    // dirty flag: 0x1 changeTitle, 0x2 buyBackTitle, 0x4 isNight, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
