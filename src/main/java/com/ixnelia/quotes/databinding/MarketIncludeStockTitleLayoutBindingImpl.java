/*
 * Drives the stock title bar from a night flag and a title holder. It also carries an included
 * prompt binding whose invalidation, pending state and lifecycle owner follow this one. The
 * setters mark bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits, then swaps icon drawables and skin colours when isNight or a full invalidate is
 * pending. It points four click targets at one reused listener when the holder or a full
 * invalidate is pending, and ends by running the included binding. Clicks pass through
 * StockDetailClickListener to the holder's onClick along with the clicked view.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Binds `isNight` and `stockDetail` to the stock title bar. It also owns the included
 * base_speed_prompt_layout binding, speedPromptLayout, in slot 7.
 */
public class MarketIncludeStockTitleLayoutBindingImpl extends MarketIncludeStockTitleLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 25 matches the array that mapBindings fills. setIncludes(0, ...) places the
        // include inside the view in slot 0, and its binding object lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0
                , new String[]{"base_speed_prompt_layout"}
                , new int[]{7}
                , new int[]{com.velverio.market.R.layout.base_speed_prompt_layout});
        // Views found by id take slots 8 to 24, after the tagged views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status_bar, 8);
        sViewsWithIds.put(R.id.rl_title, 9);
        sViewsWithIds.put(R.id.composeView, 10);
        sViewsWithIds.put(R.id.rl_title_stock_name, 11);
        sViewsWithIds.put(R.id.tv_title_stock_name, 12);
        sViewsWithIds.put(R.id.tv_title_stock_code, 13);
        sViewsWithIds.put(R.id.ll_title_stock_tips, 14);
        sViewsWithIds.put(R.id.tv_mkt, 15);
        sViewsWithIds.put(R.id.tv_market_state, 16);
        sViewsWithIds.put(R.id.tv_date, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.ll_title_stock_price, 19);
        sViewsWithIds.put(R.id.tv_stock_title_xj, 20);
        sViewsWithIds.put(R.id.tv_stock_title_zdl, 21);
        sViewsWithIds.put(R.id.tv_stock_title_zdf, 22);
        sViewsWithIds.put(R.id.stock_tips_layout, 23);
        sViewsWithIds.put(R.id.prompt_text, 24);
    }

    /**
     * Created on the first pass that has a non-null holder, and reused on every later pass.
     */
    public StockDetailClickListener mClickListener;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mContainer;

    public MarketIncludeStockTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public MarketIncludeStockTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding, which onFieldChange
        // receives as id 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (androidx.compose.ui.platform.ComposeView) bindings[10]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[14]
                , (com.velverio.market.databinding.BaseSpeedPromptLayoutBinding) bindings[7]
                , (android.widget.TextView) bindings[24]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
        );
        this.aIndexTips.setTag(null);
        this.ibBack.setTag(null);
        this.ibSearch.setTag(null);
        this.ibkefu.setTag(null);
        this.ivPromptBuy.setTag(null);
        this.ivPromptClose.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        // Registers the include as a contained binding, so its property changes come back through
        // onFieldChange as local field 0.
        setContainedBinding(this.speedPromptLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both masks, 0xa and 0xc, so a full pass both reskins the views and
            // rewires the listeners.
            mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so it rebinds fully when executeBindingsOn runs it at
        // the end of the next pass.
        speedPromptLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because this binding is the one that
        // executes it.
        if (speedPromptLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id that is neither isNight nor holder returns false and leaves every field as it was.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        } else if (BindingPropertyIds.holder == variableId) {
            setHolder((com.ixnelia.quotes.stock.viewholder.report.StockDetailTitleViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setHolder(@Nullable com.ixnelia.quotes.stock.viewholder.report.StockDetailTitleViewHolder holder) {
        // For example, setHolder(h) sets 0x4. On the next pass 0x4 & 0xc is non-zero, so the
        // listener is retargeted, but 0x4 & 0xa is 0, so the icons and colours are left alone.
        this.mHolder = holder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.holder);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the include observe with the same lifecycle as this binding.
        speedPromptLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((com.velverio.market.databinding.BaseSpeedPromptLayoutBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onIncludeChanged(com.velverio.market.databinding.BaseSpeedPromptLayoutBinding mldBase, int fieldId) {
        // Only a change reported for the whole include counts. Returning true tells the library to
        // schedule a rebind; any other field id returns false and is ignored.
        if (fieldId == BindingPropertyIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMCloseIconContextMarketTitleCloseIconNightMarketTitleCloseIconDay = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMBuyIconContextMarketTitleBuyIconNightMarketTitleBuyIconDay = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        com.ixnelia.quotes.stock.viewholder.report.StockDetailTitleViewHolder stockDetail = mHolder;
        StockDetailClickListener stockDetailPresenterOnClickMStockDetailAndroidViewViewNullStockDetailPresenterOnClickMStockDetailAndroidViewViewNull = null;

        // 0xa covers isNight (0x2) and a full invalidate (0x8). A null isNight unboxes to false,
        // which selects the day icons.
        if ((dirtyFlags & 0xaL) != 0) {


            // read ViewDataBinding.safeUnbox(isNight)
            androidxDatabindingViewDataBindingSafeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);
            if ((dirtyFlags & 0xaL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                    dirtyFlags |= 0xa0L;
                } else {
                    dirtyFlags |= 0x50L;
                }
            }


            // read ViewDataBinding.safeUnbox(isNight) ? @drawable/market_title_close_icon_night : @drawable/market_title_close_icon_day
            androidxAppcompatResourcesGetDrawableMCloseIconContextMarketTitleCloseIconNightMarketTitleCloseIconDay = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPromptClose.getContext(),
                    ViewDataBinding.safeUnbox(isNight) ? R.drawable.market_title_close_icon_night : R.drawable.market_title_close_icon_day);
            // read ViewDataBinding.safeUnbox(isNight) ? @drawable/market_title_buy_icon_night : @drawable/market_title_buy_icon_day
            androidxAppcompatResourcesGetDrawableMBuyIconContextMarketTitleBuyIconNightMarketTitleBuyIconDay = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPromptBuy.getContext(),
                    ViewDataBinding.safeUnbox(isNight) ? R.drawable.market_title_buy_icon_night : R.drawable.market_title_buy_icon_day);
        }
        // 0xc covers the holder (0x4) and a full invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {


            // the cached listener is pointed at the current stockDetail; null when there is none
            stockDetailPresenterOnClickMStockDetailAndroidViewViewNullStockDetailPresenterOnClickMStockDetailAndroidViewViewNull =
                    (((stockDetail) != null) ? ((mClickListener == null) ? (mClickListener = new StockDetailClickListener()) : mClickListener).setValue(stockDetail) : null);
        }
        // The drawables were resolved above, so the views change only here, in one step for each
        // view.
        if ((dirtyFlags & 0xaL) != 0) {

            // aIndexTips has its text color and background switched together by the same isNight
            // value.
            ChangeSkinUtils.setA6A9B6To666B74Color(this.aIndexTips, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setf9f9f9To1c222eBG(this.aIndexTips, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPromptBuy, androidxAppcompatResourcesGetDrawableMBuyIconContextMarketTitleBuyIconNightMarketTitleBuyIconDay);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPromptClose, androidxAppcompatResourcesGetDrawableMCloseIconContextMarketTitleCloseIconNightMarketTitleCloseIconDay);
        }
        // All four views share one listener, so the holder's onClick can tell them apart only by
        // the view it is passed. With no holder, all four are given null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.ibBack.setOnClickListener(stockDetailPresenterOnClickMStockDetailAndroidViewViewNullStockDetailPresenterOnClickMStockDetailAndroidViewViewNull);
            this.ibSearch.setOnClickListener(stockDetailPresenterOnClickMStockDetailAndroidViewViewNullStockDetailPresenterOnClickMStockDetailAndroidViewViewNull);
            this.ibkefu.setOnClickListener(stockDetailPresenterOnClickMStockDetailAndroidViewViewNullStockDetailPresenterOnClickMStockDetailAndroidViewViewNull);
            this.ivPromptClose.setOnClickListener(stockDetailPresenterOnClickMStockDetailAndroidViewViewNullStockDetailPresenterOnClickMStockDetailAndroidViewViewNull);
        }
        // Runs at the end of every pass, whatever bits were set here, so the include's own pending
        // changes are applied along with this binding's.
        executeBindingsOn(speedPromptLayout);
    }

    /**
     * A static nested class, so it keeps no reference to the binding, only the holder it currently
     * forwards to.
     */
    public static class StockDetailClickListener implements android.view.View.OnClickListener {
        public com.ixnelia.quotes.stock.viewholder.report.StockDetailTitleViewHolder value;

        public StockDetailClickListener setValue(com.ixnelia.quotes.stock.viewholder.report.StockDetailTitleViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null holder, so any listener it
            // installs has a holder to forward to.
            this.value.onClick(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): stockTipsLayout
        flag 1 (0x2L): isNight
        flag 2 (0x4L): stockDetail
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
