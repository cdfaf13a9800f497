/*
 * Binds the landscape big stock chart layout, which has seventy-three view slots and two included
 * layouts, zhibiao and topPrice, held as nested bindings. A nullable Boolean night flag drives one
 * large pass of ChangeSkinUtils calls over backgrounds, tab radio buttons, dividers and text
 * views, and the same flag is handed to the zhibiao binding. The parent forwards invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings to both nested bindings, so they
 * refresh in step with it. Changes reported by the nested bindings set their own dirty bits, but
 * those bits fall outside the skin mask 0x14.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketActivityStockBigChart2BindingImpl extends MarketActivityStockBigChart2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes table has 73 slots, matching mapBindings below. Slot 24 is the container
        // for market_view_stock_big_zhibiao, and that layout's binding lands in slot 43.
        sIncludes = new ViewDataBinding.IncludedLayouts(73);
        sIncludes.setIncludes(24, 
            new String[] {"market_view_stock_big_zhibiao"},
            new int[] {43},
            new int[] {R.layout.market_view_stock_big_zhibiao});
        // Slot 37 likewise holds the stock_kline_top_price_windos_landscape_layout include, with
        // its binding in slot 44; slots 43 and 44 stay clear of sViewsWithIds.
        sIncludes.setIncludes(37, 
            new String[] {"stock_kline_top_price_windos_landscape_layout"},
            new int[] {44},
            new int[] {R.layout.stock_kline_top_price_windos_landscape_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 45 to 72 come from these ids. Slots 1 to 42 have no id entry, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tv_status_bar, 45);
        sViewsWithIds.put(R.id.rl_top_bar, 46);
        sViewsWithIds.put(R.id.ll_t, 47);
        sViewsWithIds.put(R.id.stock_detail_part, 48);
        sViewsWithIds.put(R.id.stock_detail_part_1, 49);
        sViewsWithIds.put(R.id.tv_price, 50);
        sViewsWithIds.put(R.id.tv_zd, 51);
        sViewsWithIds.put(R.id.big_chart_middle_view, 52);
        sViewsWithIds.put(R.id.ib_close, 53);
        sViewsWithIds.put(R.id.tv_fuquan, 54);
        sViewsWithIds.put(R.id.rl_bj, 55);
        sViewsWithIds.put(R.id.rg_bj, 56);
        sViewsWithIds.put(R.id.rl_sma_chart, 57);
        sViewsWithIds.put(R.id.sma_rl, 58);
        sViewsWithIds.put(R.id.fl_kline, 59);
        sViewsWithIds.put(R.id.ll_kline, 60);
        sViewsWithIds.put(R.id.cv_kline, 61);
        sViewsWithIds.put(R.id.anpan_image, 62);
        sViewsWithIds.put(R.id.anpan_text, 63);
        sViewsWithIds.put(R.id.iv_kline_loading, 64);
        sViewsWithIds.put(R.id.ll_bottom_bar, 65);
        sViewsWithIds.put(R.id.rg_kline, 66);
        sViewsWithIds.put(R.id.iv_bbi_reddot1, 67);
        sViewsWithIds.put(R.id.kline_fs_angle, 68);
        sViewsWithIds.put(R.id.iv_bbi_reddot, 69);
        sViewsWithIds.put(R.id.kline_minute_angle, 70);
        sViewsWithIds.put(R.id.big_char_search_stock_layout, 71);
        sViewsWithIds.put(R.id.ib_dot_arrow_right, 72);
    }

    public MarketActivityStockBigChart2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 73 is one more than the highest slot used, 72.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    public MarketActivityStockBigChart2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, 0 and 1, matching the two cases in
        // onFieldChange for zhibiaoBinding and topPriceBinding.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[71]
            , (android.view.View) bindings[52]
            , (com.velverio.market.view.kline.MyCandleChart) bindings[61]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.ImageButton) bindings[53]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.LinearLayout) bindings[24]
            , (com.ixnelia.quotes.databinding.MarketViewStockBigZhibiaoBinding) bindings[43]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioGroup) bindings[56]
            , (android.widget.RadioGroup) bindings[66]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[49]
            , (com.ixnelia.quotes.databinding.StockKlineTopPriceWindosLandscapeLayoutBinding) bindings[44]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared on the root and on each view held in a field, while the two nested
        // bindings are linked through setContainedBinding instead.
        this.rootLayout.setTag(null);
        this.linearLayout24.setTag(null);
        // setContainedBinding makes this binding the parent of the nested one, so the nested
        // binding's rebind requests go through this root.
        setContainedBinding(this.zhibiaoBinding);
        this.llKlineTab.setTag(null);
        this.linearLayout37.setTag(null);
        this.rb5fs.setTag(null);
        this.rbFs.setTag(null);
        this.rbMinute.setTag(null);
        this.radioButton21.setTag(null);
        this.rbRk.setTag(null);
        this.radioButton19.setTag(null);
        this.rbYk.setTag(null);
        this.rbZk.setTag(null);
        this.textView20.setTag(null);
        this.textView22.setTag(null);
        this.relativeLayout38.setTag(null);
        this.relativeLayout18.setTag(null);
        setContainedBinding(this.topPriceBinding);
        this.tvBjTitle.setTag(null);
        this.textView15.setTag(null);
        this.textView17.setTag(null);
        this.textView16.setTag(null);
        this.textView14.setTag(null);
        this.textView3.setTag(null);
        this.textView30.setTag(null);
        this.textView10.setTag(null);
        this.textView7.setTag(null);
        this.tvMxTitle.setTag(null);
        this.textView2.setTag(null);
        this.textView28.setTag(null);
        this.textView40.setTag(null);
        this.textView41.setTag(null);
        this.textView42.setTag(null);
        this.textView26.setTag(null);
        this.textView25.setTag(null);
        this.textView27.setTag(null);
        this.textView1.setTag(null);
        this.textView4.setTag(null);
        this.textView13.setTag(null);
        this.textView6.setTag(null);
        this.textView5.setTag(null);
        this.textView12.setTag(null);
        this.textView11.setTag(null);
        this.textView9.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        // invalidateAll reaches into both nested bindings, which the super call has already filled
        // from slots 43 and 44.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit, and it lies inside mask 0x14.
                dirtyFlags = 0x10L;
        }
        // The nested bindings are marked before requestRebind, so the executeBindingsOn calls at
        // the end of the next pass have work to do.
        zhibiaoBinding.invalidateAll();
        topPriceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if it has any bit set or if either nested binding
            // still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (zhibiaoBinding.hasPendingBindings()) {
            return true;
        }
        if (topPriceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // isNight and isLandscape are accepted, and any other id returns false. A value that is
        // not a Boolean fails at the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.isLandscape == variableId) {
            setIsLandscape((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x4 is the isNight bit in mask 0x14.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setIsLandscape(@Nullable java.lang.Boolean IsLandscape) {
        // Only the field is written: unlike setIsNight, no dirty bit is set and no rebind is
        // requested.
        this.mIsLandscape = IsLandscape;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested bindings receive the same owner, so any LiveData they observe follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        zhibiaoBinding.setLifecycleOwner(lifecycleOwner);
        topPriceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids 0 and 1 route to the two nested bindings, and other ids are ignored.
                return onChangeZhibiaoBinding((com.ixnelia.quotes.databinding.MarketViewStockBigZhibiaoBinding) object, fieldId);
            case 1 :
                return onChangeTopPriceBinding((com.ixnelia.quotes.databinding.StockKlineTopPriceWindosLandscapeLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeZhibiaoBinding(com.ixnelia.quotes.databinding.MarketViewStockBigZhibiaoBinding ZhibiaoBinding, int fieldId) {
        // A whole-binding change sets bit 0x1 and returns true so that a rebind is scheduled.
        // Since 0x1 & 0x14 = 0, that pass skips the skin calls and runs only the nested passes at
        // the end.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopPriceBinding(com.ixnelia.quotes.databinding.StockKlineTopPriceWindosLandscapeLayoutBinding TopPriceBinding, int fieldId) {
        // Works as onChangeZhibiaoBinding does, with bit 0x2 for topPriceBinding; 0x2 & 0x14 = 0.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are taken and cleared under the lock, so a setIsNight during the pass
            // schedules a new pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        // Mask 0x14 is the isNight bit 0x4 plus the refresh bit 0x10. After setIsNight, 0x4 & 0x14
        // = 0x4 and every listed view is repainted. With only 0x1 or 0x2 set, the result is 0, and
        // the unboxed flag stays false with nothing using it.
        if ((dirtyFlags & 0x14L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight)
                    androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The zhibiao binding gets the boxed value, null included. Because this comes before
            // executeBindingsOn below, the nested pass sees the same flag.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            this.zhibiaoBinding.setIsNight(IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.llKlineTab, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // The tab radio buttons use setKlineTextColorSelectorBg, while radioButton19 and
            // radioButton21 get the plain background call.
            com.evdevan.comm.utils.ChangeSkinUtils.setKlineTextColorSelectorBg(this.rb5fs, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setKlineTextColorSelectorBg(this.rbFs, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setKlineTextColorSelectorBg(this.rbMinute, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.radioButton21, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setKlineTextColorSelectorBg(this.rbRk, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.radioButton19, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setKlineTextColorSelectorBg(this.rbYk, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setKlineTextColorSelectorBg(this.rbZk, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // textView20, textView22 and textView30 go through setDividerColor rather than the
            // text helpers.
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.textView20, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.textView22, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.relativeLayout38, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.relativeLayout18, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // The text views are split among setBase333, setBase666, setBase999 and
            // set333ToCCCColorBA. Each view receives the same unboxed flag, so switching one view
            // to another helper affects only that view.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvBjTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.textView15, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView17, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.textView16, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView14, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView3, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.textView30, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.textView10, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView7, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.tvMxTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView2, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView28, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.textView40, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.textView41, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase999(this.textView42, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView26, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView25, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView27, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.textView1, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView4, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView13, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.textView6, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.textView5, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.textView12, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView11, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.textView9, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.textView8, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
        // The nested passes run after this binding's own calls on every pass, whatever bits were
        // set; executeBindingsOn does work only where the nested binding has pending changes.
        executeBindingsOn(zhibiaoBinding);
        executeBindingsOn(topPriceBinding);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): zhibiao
        flag 1 (0x2L): topPrice
        flag 2 (0x4L): IsNight
        flag 4 (0x10L): null
    flag mapping end*/
}
