/*
 * Binds the bottom action bar of a stock detail screen to two inputs: a day/night flag and a
 * TradeBookStockBottomBar model. Each setter stores its value, raises a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits under the object lock,
 * then redraws only what the raised bits cover. The night flag drives the icons, text colours and
 * backgrounds through ChangeSkinUtils and AppCompatResources. The model only feeds the trade
 * button's click handler, and a history view stub, once inflated, is rebound in the same pass.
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
import unnamed.TradeBookStockBottomBar;

public class MarketStockBottomLayoutBindingImpl extends MarketStockBottomLayoutBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings gets null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views that are looked up by id to their slots in the bindings array; slots 18 to 24
     * are filled this way, while the lower slots come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.composeView_moreWindow, 18);
        sViewsWithIds.put(R.id.bottomShareTradeLayout, 19);
        sViewsWithIds.put(R.id.divide, 20);
        sViewsWithIds.put(R.id.bottom_ll, 21);
        sViewsWithIds.put(R.id.reddotqiyehao, 22);
        sViewsWithIds.put(R.id.red_dot_iv, 23);
        sViewsWithIds.put(R.id.viewstub_histroy, 24);
    }
    // listeners
    public MarketStockBottomLayoutBindingImpl.ClickListener mListener;

    /**
     * Collects the layout's 25 views into one array and hands it to the main constructor.
     */
    public MarketStockBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The cast at each slot must match the view type there, and the argument order follows the
     * superclass constructor, so a changed layout needs both kept in step.
     */
    public MarketStockBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[21]
            , (RelativeLayout) bindings[19]
            , (ComposeView) bindings[18]
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[23]
            , (ImageView) bindings[22]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[24] )
        );
        // Clears the binding tags that mapBindings used to find these views, so they are not read
        // as binding markers later.
        this.bottomRoot.setTag(null);
        this.rlAddMystock.setTag(null);
        this.rlTrade.setTag(null);
        this.rlMore.setTag(null);
        this.rlQiyehao.setTag(null);
        this.rlShare.setTag(null);
        this.styleRemindLayout.setTag(null);
        this.tixingLayout.setTag(null);
        this.tvRemind.setTag(null);
        this.tvComment.setTag(null);
        this.tvDeleteStock.setTag(null);
        this.tvTrade.setTag(null);
        this.tvAddStock.setTag(null);
        this.tvRemindNotice.setTag(null);
        this.tvAlertNotice.setTag(null);
        this.tvMore.setTag(null);
        this.tvQiyehao.setTag(null);
        this.tvShare.setTag(null);
        // Ties the stub's binding, once inflated, to this one so executeBindings can drive it.
        this.viewstubHistroy.setContainingBinding(this);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full rebind bit, so the first
        // pass redraws everything.
        invalidateAll();
    }

    /**
     * Sets only bit 2 and drops any single-variable bits, because bit 2 lies in both masks tested
     * in executeBindings (0x5 and 0x6).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, that is, from a setter call until the next
     * executeBindings clears the bits.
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
     * Returns false for an id this layout does not know, so the caller can tell the value was
     * ignored; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingKeys.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingKeys.viewModel == variableId) {
            setViewModel((TradeBookStockBottomBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raising bit 1 makes the next pass rebuild the trade click handler; the drawables are not
     * reloaded for this change.
     */
    @Override
    public void setViewModel(TradeBookStockBottomBar ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingKeys.viewModel);
        super.requestRebind();
    }
    /**
     * Raising bit 0 makes the next pass reload every drawable and colour; a null value is treated
     * as day.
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

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a setter called during this pass
        // raises fresh bits for the following pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        TradeBookStockBottomBar viewModel = mViewModel;
        MarketStockBottomLayoutBindingImpl.ClickListener viewModelOnTradeClick = null;
        boolean isNightUnboxed;
        Drawable alertNoticeDrawable;
        Drawable qiyehaoDrawable;
        Drawable commentDrawable;
        Drawable moreDrawable;
        Drawable remindNoticeDrawable;
        Drawable deleteStockDrawable;
        Drawable addStockDrawable;
        Drawable shareDrawable;

        // Mask 0x5 is bits 0 and 2: the night flag changed or a full rebind is due. After
        // invalidateAll the flags are 0x4, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null flag unboxes to false, so the day resources are chosen.
            isNightUnboxed = ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x5L) != 0) {
                if(isNightUnboxed) {
                        dirtyFlags |= 0x55550L;
                }
                else {
                        dirtyFlags |= 0x2aaa8L;
                }
            }
            // Each drawable is resolved through its own view's context, and the flag picks the
            // night or the day variant.
            alertNoticeDrawable = AppCompatResources.getDrawable(tvAlertNotice.getContext(), isNightUnboxed ? R.drawable.stockmain_bottom_notice_selector_night : R.drawable.stockmain_bottom_notice_selector);
            qiyehaoDrawable = AppCompatResources.getDrawable(tvQiyehao.getContext(), isNightUnboxed ? R.drawable.stockmain_bottom_qiyehaoiconnight : R.drawable.stockmain_bottom_qiyehaoicon);
            commentDrawable = AppCompatResources.getDrawable(tvComment.getContext(), isNightUnboxed ? R.drawable.stockmain_bottom_comment_icon_night : R.drawable.stockmain_bottom_comment_icon_day);
            moreDrawable = AppCompatResources.getDrawable(tvMore.getContext(), isNightUnboxed ? R.drawable.stockmain_bottom_gegugengduoiconnight : R.drawable.stockmain_bottom_gegugengduoicon);
            remindNoticeDrawable = AppCompatResources.getDrawable(tvRemindNotice.getContext(), isNightUnboxed ? R.drawable.stockmain_bottom_notice_selector_night : R.drawable.stockmain_bottom_notice_selector);
            deleteStockDrawable = isNightUnboxed
                    ? AppCompatResources.getDrawable(this.tvDeleteStock.getContext(), R.drawable.stockmain_bottom_deletestockiconnight)
                    : AppCompatResources.getDrawable(this.tvDeleteStock.getContext(), R.drawable.stockmain_bottom_deletestockicon);
            addStockDrawable = AppCompatResources.getDrawable(tvAddStock.getContext(), isNightUnboxed ? R.drawable.stockmain_bottom_addstockiconnight : R.drawable.stockmain_bottom_addstockicon);
            shareDrawable = isNightUnboxed
                    ? AppCompatResources.getDrawable(this.tvShare.getContext(), R.drawable.stockmain_bottom_shareicon_night)
                    : AppCompatResources.getDrawable(this.tvShare.getContext(), R.drawable.stockmain_bottom_shareicon);
        } else {
            // These defaults never reach a view, because the block that applies them tests the
            // same mask.
            isNightUnboxed = false;
            deleteStockDrawable = null;
            addStockDrawable = null;
            shareDrawable = null;
            alertNoticeDrawable = null;
            qiyehaoDrawable = null;
            commentDrawable = null;
            moreDrawable = null;
            remindNoticeDrawable = null;
        }
        // Mask 0x6 is bits 1 and 2: the model changed or a full rebind is due. With a null model
        // the handler stays null.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // One ClickListener is created on first use and afterwards only rebound to the current
            // model, so the trade button keeps the same listener object.
            viewModelOnTradeClick = mListener == null ? (mListener = new MarketStockBottomLayoutBindingImpl.ClickListener()).bind(viewModel) : mListener.bind(viewModel);
        }
        // Applies the skin in one pass: the row layouts and tvComment get a background, most text
        // views get a text colour, and several get a top drawable.
        if ((dirtyFlags & 0x5L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(this.rlAddMystock, isNightUnboxed);
            ChangeSkinUtils.setBaseBackgroundCl(this.rlTrade, isNightUnboxed);
            ChangeSkinUtils.setBaseBackgroundCl(this.rlMore, isNightUnboxed);
            ChangeSkinUtils.setBaseBackgroundCl(this.rlQiyehao, isNightUnboxed);
            ChangeSkinUtils.setBaseBackgroundCl(this.rlShare, isNightUnboxed);
            ChangeSkinUtils.setBaseBackgroundCl(this.styleRemindLayout, isNightUnboxed);
            ChangeSkinUtils.setBaseBackgroundCl(this.tixingLayout, isNightUnboxed);
            ChangeSkinUtils.setBase666ToCCCColorTG8(this.tvRemind, isNightUnboxed);
            ChangeSkinUtils.setBaseBackgroundCl(this.tvComment, isNightUnboxed);
            TextViewBindingAdapter.setDrawableTop(this.tvComment, commentDrawable);
            ChangeSkinUtils.setBase666ToCCCColorTG8(this.tvComment, isNightUnboxed);
            TextViewBindingAdapter.setDrawableTop(this.tvDeleteStock, deleteStockDrawable);
            ChangeSkinUtils.setBase666ToCCCColorTG8(this.tvDeleteStock, isNightUnboxed);
            ChangeSkinUtils.setBase666ToCCCColorTG8(this.tvTrade, isNightUnboxed);
            TextViewBindingAdapter.setDrawableTop(this.tvAddStock, addStockDrawable);
            ChangeSkinUtils.setBase666ToCCCColorTG8(this.tvAddStock, isNightUnboxed);
            TextViewBindingAdapter.setDrawableTop(this.tvRemindNotice, remindNoticeDrawable);
            TextViewBindingAdapter.setDrawableTop(this.tvAlertNotice, alertNoticeDrawable);
            ChangeSkinUtils.setBase666ToCCCColorTG8(this.tvAlertNotice, isNightUnboxed);
            TextViewBindingAdapter.setDrawableTop(this.tvMore, moreDrawable);
            ChangeSkinUtils.setBase666ToCCCColorTG8(this.tvMore, isNightUnboxed);
            ChangeSkinUtils.setBase666ToCCCColorTG8(this.tvQiyehao, isNightUnboxed);
            TextViewBindingAdapter.setDrawableTop(this.tvQiyehao, qiyehaoDrawable);
            ChangeSkinUtils.setBase666ToCCCColorTG8(this.tvShare, isNightUnboxed);
            TextViewBindingAdapter.setDrawableTop(this.tvShare, shareDrawable);
        }
        // Uses the same mask as the handler build, so a null model clears the trade button's click
        // handler and no handler from an earlier model remains.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rlTrade.setOnClickListener(viewModelOnTradeClick);
        }
        // Forwards the pass only after the stub has been inflated; before that getBinding returns
        // null.
        if (viewstubHistroy.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewstubHistroy.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * The model that receives trade clicks; each bind call replaces it.
         */
        public TradeBookStockBottomBar value;
        /**
         * Stores the model and returns this listener, or null for a null model, so the button then
         * gets no listener and onClick never runs without a model.
         */
        public ClickListener bind(TradeBookStockBottomBar value) {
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
