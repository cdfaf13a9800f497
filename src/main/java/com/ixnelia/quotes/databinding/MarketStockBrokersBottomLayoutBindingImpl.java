/*
 * Binds a brokers variant of the stock bottom bar to a day/night flag and a StockBottomBar model.
 * Setters store the value, raise a dirty bit and request a rebind. executeBindings snapshots and
 * clears the bits under the lock, sets the trade button's click handler from the model, and
 * applies night or day text colours to ten text views. Only the share and qiyehao views get
 * swapped icons, the row layouts get no background here, and an inflated history stub is rebound
 * in the same pass.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingKeys;
import unnamed.StockBottomBar;

public class MarketStockBrokersBottomLayoutBindingImpl extends MarketStockBrokersBottomLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 to 24 are filled by view id; the bar root, rlTrade and the ten text views come from
     * binding tags at slots 0 to 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.composeView_moreWindow, 12);
        sViewsWithIds.put(R.id.bottomShareTradeLayout, 13);
        sViewsWithIds.put(R.id.divide, 14);
        sViewsWithIds.put(R.id.bottom_ll, 15);
        sViewsWithIds.put(R.id.rl_share, 16);
        sViewsWithIds.put(R.id.rl_qiyehao, 17);
        sViewsWithIds.put(R.id.reddotqiyehao, 18);
        sViewsWithIds.put(R.id.rl_add_mystock, 19);
        sViewsWithIds.put(R.id.style_remind_layout, 20);
        sViewsWithIds.put(R.id.tixing_layout, 21);
        sViewsWithIds.put(R.id.rl_more, 22);
        sViewsWithIds.put(R.id.red_dot_iv, 23);
        sViewsWithIds.put(R.id.viewstub_histroy, 24);
    }
    // listeners
    public MarketStockBrokersBottomLayoutBindingImpl.ClickListener mListener;

    /**
     * Builds the 25-slot view array that the main constructor casts into the superclass fields.
     */
    public MarketStockBrokersBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public MarketStockBrokersBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[13]
            , (ComposeView) bindings[12]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[23]
            , (ImageView) bindings[18]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[24] )
        );
        // Clears binding tags only on the views found by tag; the views found by id are not in
        // this list.
        this.bottomRoot.setTag(null);
        this.rlTrade.setTag(null);
        this.tvRemind.setTag(null);
        this.tvComment.setTag(null);
        this.tvDeleteStock.setTag(null);
        this.tvTrade.setTag(null);
        this.tvAddStock.setTag(null);
        this.tvRemindNotice.setTag(null);
        this.tvAlertNotice.setTag(null);
        this.tvShare.setTag(null);
        this.tvMore.setTag(null);
        this.tvQiyehao.setTag(null);
        // Lets the history stub's binding, once inflated, be driven from this binding.
        this.viewstubHistroy.setContainingBinding(this);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with the full rebind bit.
        invalidateAll();
    }

    /**
     * Bit 2 lies in both masks 0x5 and 0x6, so the next pass sets the click handler and the whole
     * skin.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingKeys.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingKeys.viewModel == variableId) {
            setViewModel((StockBottomBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raising bit 1 only rebuilds the click handler on the next pass and leaves colours and icons
     * as they are.
     */
    @Override
    public void setViewModel(StockBottomBar ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingKeys.viewModel);
        super.requestRebind();
    }
    /**
     * Raising bit 0 reloads the two icons and all the text colours on the next pass; null is
     * treated as day.
     */
    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingKeys.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags inside the lock lets a setter called during this pass mark work for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        StockBottomBar viewModel = mViewModel;
        MarketStockBrokersBottomLayoutBindingImpl.ClickListener viewModelOnTradeClick = null;
        boolean isNightUnboxed;
        Drawable shareDrawable;
        Drawable qiyehaoDrawable;

        // Mask 0x5 covers a night flag change (bit 0) or a full rebind (bit 2); a null flag
        // unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {
            isNightUnboxed = ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x5L) != 0) {
                if(isNightUnboxed) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
            // Each icon is loaded through its own view's context, and the flag chooses the night
            // or the day resource.
            shareDrawable = AppCompatResources.getDrawable(tvShare.getContext(), isNightUnboxed ? R.drawable.stock_share_night_icon : R.drawable.stock_share_icon);
            qiyehaoDrawable = AppCompatResources.getDrawable(tvQiyehao.getContext(), isNightUnboxed ? R.drawable.stockmain_bottom_qiyehaoiconnight : R.drawable.stockmain_bottom_qiyehaoicon);
        } else {
            // These defaults never reach a view, because they are only applied under the same
            // mask.
            isNightUnboxed = false;
            shareDrawable = null;
            qiyehaoDrawable = null;
        }
        // Mask 0x6 covers a model change (bit 1) or a full rebind (bit 2); a null model leaves the
        // handler null.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // The single ClickListener is created once and afterwards only pointed at the current
            // model.
            viewModelOnTradeClick = mListener == null ? (mListener = new MarketStockBrokersBottomLayoutBindingImpl.ClickListener()).bind(viewModel) : mListener.bind(viewModel);
        }
        // Passing null here removes a handler left from an earlier model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rlTrade.setOnClickListener(viewModelOnTradeClick);
        }
        // Every listed text view gets the same night or day text colour, and only share and
        // qiyehao also get a new top icon.
        if ((dirtyFlags & 0x5L) != 0) {
            ChangeSkinUtils.setBase333(this.tvRemind, isNightUnboxed);
            ChangeSkinUtils.setBase333(this.tvComment, isNightUnboxed);
            ChangeSkinUtils.setBase333(this.tvDeleteStock, isNightUnboxed);
            ChangeSkinUtils.setBase333(this.tvTrade, isNightUnboxed);
            ChangeSkinUtils.setBase333(this.tvAddStock, isNightUnboxed);
            ChangeSkinUtils.setBase333(this.tvRemindNotice, isNightUnboxed);
            ChangeSkinUtils.setBase333(this.tvAlertNotice, isNightUnboxed);
            TextViewBindingAdapter.setDrawableTop(this.tvShare, shareDrawable);
            ChangeSkinUtils.setBase333(this.tvShare, isNightUnboxed);
            ChangeSkinUtils.setBase333(this.tvMore, isNightUnboxed);
            TextViewBindingAdapter.setDrawableTop(this.tvQiyehao, qiyehaoDrawable);
            ChangeSkinUtils.setBase333(this.tvQiyehao, isNightUnboxed);
        }
        // getBinding is null until the stub inflates, so nothing is forwarded before then.
        if (viewstubHistroy.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewstubHistroy.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * The model that receives trade clicks; each bind call replaces it.
         */
        public StockBottomBar value;
        /**
         * Returns null for a null model, so the button gets no listener and onClick cannot run
         * without a model.
         */
        public ClickListener bind(StockBottomBar value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTradeClick(arg0);
        }
    }

    // dirty flag; bit 0: isNight, bit 1: viewModel, bit 2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
