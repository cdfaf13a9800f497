/*
 * Binds a list-item layout with a LinearLayout root to three nullable Boolean variables (showTips,
 * isNight and loading) and to two included child bindings: an empty-text view and a hold-detail
 * chart view. Setters and child-change callbacks set bits in mDirtyFlags under the object lock and
 * then request a rebind. executeBindings later takes a snapshot of those bits, clears them, and
 * re-applies only the view groups whose bits are set. isNight drives colors, drawables and skin
 * helpers across most views and is passed on to both children, showTips shows or hides the empty
 * view, and the loading value picks the width of the long-touch window.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.evdevan.comm.R;

import unnamed.BindingPropertyIds;

public class StockCompanyFollowAdapterBindingImpl extends StockCompanyFollowAdapterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes base_empty_text_view at binding index 39, and slot 32
        // includes the chart layout at index 38. The size 51 covers indices 0 to 50 and must equal
        // the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        sIncludes.setIncludes(0, 
            new String[] {"base_empty_text_view"},
            new int[] {39},
            new int[] {R.layout.base_empty_text_view});
        sIncludes.setIncludes(32, 
            new String[] {"stock_company_follow_hold_detail_chart_view"},
            new int[] {38},
            new int[] {com.ixnelia.quotes.R.layout.stock_company_follow_hold_detail_chart_view});
        // Maps view ids to binding indices 40 to 50 so that mapBindings also places these views in
        // the array handed to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_jgcgBox, 40);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.guideline, 41);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.guideline2, 42);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.stockF10JGCGView, 43);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_stockF10JGCGView_tips, 44);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.view_center, 45);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.view1, 46);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.view2, 47);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.view3, 48);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.view4, 49);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.baseTableCustomRecycleView, 50);
    }
    // root view
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree from root once and fills a 51-slot array using the index
     * tags in the layout plus the two static tables. This constructor then delegates to the array
     * constructor.
     */
    public StockCompanyFollowAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 2 is the number of observed local fields: the two included bindings, which
     * arrive as local ids 0 and 1 in onFieldChange. The order of the casted array entries must
     * match the superclass constructor's parameter order, or fields would receive the wrong views.
     */
    public StockCompanyFollowAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.velverio.market.view.tableview.BaseTableCustomRecycleView) bindings[50]
            , (android.widget.TextView) bindings[17]
            , (com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetailChartViewBinding) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (com.evdevan.comm.databinding.BaseEmptyTextViewBinding) bindings[39]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (com.velverio.market.view.piechart.PieChartWithListView) bindings[1]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.ixnelia.quotes.stock.view.StockF10JGCGView) bindings[43]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[45]
            );
        // Clears the tag that mapBindings used to locate each view. setContainedBinding makes this
        // binding the container of an included binding, so a rebind request from the child goes
        // through this parent.
        this.tvCaption1.setTag(null);
        setContainedBinding(this.chartView);
        this.clSummary.setTag(null);
        setContainedBinding(this.emptyView);
        this.ivTips.setTag(null);
        this.ivShare.setTag(null);
        this.ivFooterShare.setTag(null);
        this.ivArrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pieChartWithListView.setTag(null);
        this.rlLongTouchWindow.setTag(null);
        this.rlHeader.setTag(null);
        this.rlFooter.setTag(null);
        this.rlChartContainer.setTag(null);
        this.tvFooterLabel.setTag(null);
        this.tvWindowTitle.setTag(null);
        this.tvSectionLabel.setTag(null);
        this.tvFooterNote.setTag(null);
        this.tvHeaderLabel.setTag(null);
        this.tvHeaderHint.setTag(null);
        this.tvFooterHint.setTag(null);
        this.tvLabel1.setTag(null);
        this.tvValue1.setTag(null);
        this.tvWindowText4.setTag(null);
        this.tvWindowText8.setTag(null);
        this.tvWindowText6.setTag(null);
        this.tvWindowText2.setTag(null);
        this.tvWindowText1.setTag(null);
        this.tvWindowText3.setTag(null);
        this.tvWindowText5.setTag(null);
        this.tvWindowText7.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvValue2.setTag(null);
        this.tvLabel3.setTag(null);
        this.tvValue3.setTag(null);
        this.tvCaption4.setTag(null);
        this.tvCaption3.setTag(null);
        this.tvCaption2.setTag(null);
        this.tvHeaderValue.setTag(null);
        this.tvFooterValue.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then schedules the
        // first full pass, which must happen only after every field above is assigned, because
        // executeBindings reads them all.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the invalidateAll bit alone. Every mask tested in
     * executeBindings (0x24, 0x28, 0x30) contains 0x20, so the next pass rebinds all three
     * variable groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        // Both children are invalidated as well, so their own next pass, run at the end of
        // executeBindings, rebinds everything they hold.
        chartView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, or if either included child reports pending
     * work. The children are checked only after the local check, outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chartView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setter. An unknown id returns false and changes
     * nothing. A non-Boolean value throws ClassCastException, while null is stored as is and later
     * unboxes to false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.showTips == variableId) {
            setShowTips((Boolean) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value and marks bit 0x4, then notifies property observers and requests a rebind.
     * The views themselves change only when executeBindings runs.
     */
    @Override
    public void setShowTips(@Nullable Boolean ShowTips) {
        this.showTips = ShowTips;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.showTips);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8. Every color, drawable and skin call in the isNight block reads this value on
     * the next pass.
     */
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    /**
     * Stores the loading value in the isLandscape field and marks bit 0x10. executeBindings reads
     * that field to choose the long-touch window width.
     */
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.isLandscape = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingPropertyIds.loading);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to both included bindings so they observe with it too.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chartView.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the empty view and 1 is the chart view. Returning true tells the framework
     * that the change dirtied this binding and a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyViewBinding((com.evdevan.comm.databinding.BaseEmptyTextViewBinding) object, fieldId);
            case 1 :
                return onChangeChartViewBinding((com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetailChartViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (_all) sets bit 0x1; any other field id returns false. No mask
     * in executeBindings includes 0x1, so this bit only makes hasPendingBindings true and brings
     * about a pass that ends by running the children's bindings.
     */
    private boolean onChangeEmptyViewBinding(com.evdevan.comm.databinding.BaseEmptyTextViewBinding EmptyViewBinding, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the empty view, with bit 0x2. That bit is likewise not in any mask tested in
     * executeBindings.
     */
    public final boolean onChangeChartViewBinding(com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetailChartViewBinding ChartViewBinding, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes the flags inside one lock. A setter that runs during the pass then sets a
     * fresh bit for the next pass instead of having it wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so one pass works with a single consistent value even
        // if a setter runs meanwhile.
        java.lang.Boolean showTips = this.showTips;
        java.lang.Boolean isNight = this.isNight;
        java.lang.Boolean isLandscape = this.isLandscape;
        // Defaults for groups that are not dirty. Each value is applied only inside the guarded
        // block with the same mask below, so these defaults never reach a view.
        int emptyViewVisibility = 0;
        boolean isNightSafeUnbox = false;
        int windowTitleColor = 0;
        int windowText1Color = 0;
        int windowText2Color = 0;
        int windowText3Color = 0;
        int windowText4Color = 0;
        int windowText5Color = 0;
        int windowText6Color = 0;
        int windowText7Color = 0;
        int windowText8Color = 0;
        android.graphics.drawable.Drawable tipsIconDrawable = null;
        android.graphics.drawable.Drawable shareIconDrawable = null;
        android.graphics.drawable.Drawable footerShareIconDrawable = null;
        android.graphics.drawable.Drawable longTouchWindowBackground = null;
        float longTouchWindowWidth = 0f;

        // Mask 0x24 is the showTips bit 0x4 plus the invalidateAll bit 0x20. For example, after
        // only setShowTips(false), dirtyFlags is 0x4, so this block runs but the 0x28 and 0x30
        // blocks do not. A null showTips unboxes to false and gives GONE.
        if ((dirtyFlags & 0x24L) != 0) {

                boolean showTipsSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showTips);
                if((dirtyFlags & 0x24L) != 0) {
                    if(showTipsSafeUnbox) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read showTips ? View.VISIBLE : View.GONE
                emptyViewVisibility = ((showTipsSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x28 is the isNight bit 0x8 plus 0x20. Every resource is resolved through the
        // target view's own context, and a null isNight unboxes to false, so the day resources are
        // chosen.
        if ((dirtyFlags & 0x28L) != 0) {

                // Declared before the block because the apply block further down reuses it. When
                // isNight is not dirty, the value stays false but is never applied.
                isNightSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x28L) != 0) {
                    if(isNightSafeUnbox) {
                            dirtyFlags |= 43665498752L;
                    } else {
                            dirtyFlags |= 21832749376L;
                    }
                }
                // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_333
                windowText7Color = getColorFromResource(tvWindowText7, ((isNightSafeUnbox) ? (com.ixnelia.quotes.R.color.jyb_base_color_night_858B96) : (com.ixnelia.quotes.R.color.jyb_base_color_333)));
                // read isNight ? @drawable/icon_ts_night : @drawable/icon_ts
                tipsIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTips.getContext(), ((isNightSafeUnbox) ? (com.ixnelia.quotes.R.drawable.icon_ts_night) : (com.ixnelia.quotes.R.drawable.icon_ts)));
                // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_333
                windowText3Color = getColorFromResource(tvWindowText3, ((isNightSafeUnbox) ? (com.ixnelia.quotes.R.color.jyb_base_color_night_858B96) : (com.ixnelia.quotes.R.color.jyb_base_color_333)));
                // read isNight ? @drawable/jgcg_long_rect_bg_night : @drawable/jgcg_long_rect_bg
                longTouchWindowBackground = ((isNightSafeUnbox) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rlLongTouchWindow.getContext(), com.ixnelia.quotes.R.drawable.jgcg_long_rect_bg_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rlLongTouchWindow.getContext(), com.ixnelia.quotes.R.drawable.jgcg_long_rect_bg)));
                // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_333
                windowText2Color = getColorFromResource(tvWindowText2, ((isNightSafeUnbox) ? (com.ixnelia.quotes.R.color.jyb_base_color_night_858B96) : (com.ixnelia.quotes.R.color.jyb_base_color_333)));
                // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_333
                windowText4Color = getColorFromResource(tvWindowText4, ((isNightSafeUnbox) ? (com.ixnelia.quotes.R.color.jyb_base_color_night_858B96) : (com.ixnelia.quotes.R.color.jyb_base_color_333)));
                // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_333
                windowText8Color = getColorFromResource(tvWindowText8, ((isNightSafeUnbox) ? (com.ixnelia.quotes.R.color.jyb_base_color_night_858B96) : (com.ixnelia.quotes.R.color.jyb_base_color_333)));
                // read isNight ? @drawable/ic_stock_track_share_night : @drawable/ic_stock_track_share
                shareIconDrawable = ((isNightSafeUnbox) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivShare.getContext(), com.ixnelia.quotes.R.drawable.ic_stock_track_share_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivShare.getContext(), com.ixnelia.quotes.R.drawable.ic_stock_track_share)));
                // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_666
                windowTitleColor = getColorFromResource(tvWindowTitle, ((isNightSafeUnbox) ? (com.ixnelia.quotes.R.color.jyb_base_color_night_858B96) : (com.ixnelia.quotes.R.color.jyb_base_color_666)));
                // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_333
                windowText5Color = getColorFromResource(tvWindowText5, ((isNightSafeUnbox) ? (com.ixnelia.quotes.R.color.jyb_base_color_night_858B96) : (com.ixnelia.quotes.R.color.jyb_base_color_333)));
                // read isNight ? @drawable/ic_stock_track_share_night : @drawable/ic_stock_track_share
                footerShareIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivFooterShare.getContext(), ((isNightSafeUnbox) ? (com.ixnelia.quotes.R.drawable.ic_stock_track_share_night) : (com.ixnelia.quotes.R.drawable.ic_stock_track_share)));
                // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_333
                windowText1Color = getColorFromResource(tvWindowText1, ((isNightSafeUnbox) ? (com.ixnelia.quotes.R.color.jyb_base_color_night_858B96) : (com.ixnelia.quotes.R.color.jyb_base_color_333)));
                // read isNight ? @color/jyb_base_color_night_858B96 : @color/jyb_base_color_333
                windowText6Color = getColorFromResource(tvWindowText6, ((isNightSafeUnbox) ? (com.ixnelia.quotes.R.color.jyb_base_color_night_858B96) : (com.ixnelia.quotes.R.color.jyb_base_color_333)));
        }
        // Mask 0x30 is the loading bit 0x10 plus 0x20. getDimension returns the dimension in
        // pixels as a float. A null value unboxes to false and selects long_touch_window_width2.
        if ((dirtyFlags & 0x30L) != 0) {

                boolean isLandscapeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isLandscape);
                if((dirtyFlags & 0x30L) != 0) {
                    if(isLandscapeSafeUnbox) {
                            dirtyFlags |= 2147483648L;
                    } else {
                            dirtyFlags |= 1073741824L;
                    }
                }
                // read isLandscape ? @dimen/long_touch_window_width_en : @dimen/long_touch_window_width2
                longTouchWindowWidth = ((isLandscapeSafeUnbox) ? (rlLongTouchWindow.getResources().getDimension(com.ixnelia.quotes.R.dimen.long_touch_window_width_en)) : (rlLongTouchWindow.getResources().getDimension(com.ixnelia.quotes.R.dimen.long_touch_window_width2)));
        }
        // Applies the isNight group computed above, so it must come after that block.
        // ChangeSkinUtils helpers take the raw flag, while the text colors and drawables use the
        // values already resolved.
        if ((dirtyFlags & 0x28L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.tvCaption1, isNightSafeUnbox);
            // Setting isNight on a child only marks that child's own dirty bit. The new value
            // reaches the child's views when executeBindingsOn runs at the end of this method.
            this.chartView.setIsNight(isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setf9f9f9To1d2332BG(this.clSummary, isNightSafeUnbox);
            this.emptyView.setIsNight(isNightSafeUnbox);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTips, tipsIconDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivShare, shareIconDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFooterShare, footerShareIconDrawable);
            com.evdevan.comm.utils.ChangeSkinUtils.setRightArrowBA(this.ivArrow, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.pieChartWithListView, isNightSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlLongTouchWindow, longTouchWindowBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rlHeader, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rlFooter, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvFooterLabel, isNightSafeUnbox);
            this.tvWindowTitle.setTextColor(windowTitleColor);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvSectionLabel, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseA6A9B6(this.tvFooterNote, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvHeaderLabel, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.tvHeaderHint, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.tvFooterHint, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvLabel1, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvValue1, isNightSafeUnbox);
            this.tvWindowText4.setTextColor(windowText4Color);
            this.tvWindowText8.setTextColor(windowText8Color);
            this.tvWindowText6.setTextColor(windowText6Color);
            this.tvWindowText2.setTextColor(windowText2Color);
            this.tvWindowText1.setTextColor(windowText1Color);
            this.tvWindowText3.setTextColor(windowText3Color);
            this.tvWindowText5.setTextColor(windowText5Color);
            this.tvWindowText7.setTextColor(windowText7Color);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvLabel2, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvValue2, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvLabel3, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvValue3, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.tvCaption4, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.tvCaption3, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.tvCaption2, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvHeaderValue, isNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvFooterValue, isNightSafeUnbox);
        }
        // The included empty view is shown or hidden through its root view, since the included
        // binding itself is not a View.
        if ((dirtyFlags & 0x24L) != 0) {

            this.emptyView.getRoot().setVisibility(emptyViewVisibility);
        }
        // Passes the chosen pixel width for the long-touch window on to BindingUtils.setViewWidth.
        if ((dirtyFlags & 0x30L) != 0) {

            com.velverio.market.module.base.BindingUtils.setViewWidth(this.rlLongTouchWindow, longTouchWindowWidth);
        }
        // Runs each child's pending bindings after this parent has pushed isNight into it, so the
        // children apply the new value in the same pass.
        executeBindingsOn(chartView);
        executeBindingsOn(emptyView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty_view
        flag 1 (0x2L): chart_view
        flag 2 (0x4L): showTips
        flag 3 (0x8L): isNight
        flag 4 (0x10L): loading
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
