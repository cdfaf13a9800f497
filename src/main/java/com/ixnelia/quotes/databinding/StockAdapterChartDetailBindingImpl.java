/*
 * Keeps the chart detail layout in step with two Boolean variables and one included binding.
 * setIsNight and setIsTradingDay store the value, set their dirty bit (0x2 or 0x4) and schedule a
 * rebind. Changes in the included binding set bit 0x1 through onFieldChange, and invalidateAll
 * sets bit 0x8. executeBindings takes and clears the bits under the lock. It reapplies night
 * skinning when 0x2 or 0x8 is set and text sizes when 0x4 or 0x8 is set. It then always rebinds
 * the included binding, and the stub's binding once the stub is inflated.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.BindingUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockAdapterChartDetailBindingImpl extends StockAdapterChartDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 50 slots for mapBindings; the include's binding goes to slot 22, and its parent is the
        // view at slot 14, which the constructor passes on as baseLayout2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(14, 
            new String[] {"market_view_stock_chart_zhibiao_button"},
            new int[] {22},
            new int[] {R.layout.market_view_stock_chart_zhibiao_button});
        // Slots 20 to 49, except 22, hold views found by id; slots 0 to 19 are bound views found
        // by the tags the layout gives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.three_kline_data_text_ll, 20);
        sViewsWithIds.put(R.id.include_detail, 21);
        sViewsWithIds.put(R.id.kline_content_ll, 23);
        sViewsWithIds.put(R.id.rg_kline, 24);
        sViewsWithIds.put(R.id.usPanhouMore, 25);
        sViewsWithIds.put(R.id.iv_panhou_reddot, 26);
        sViewsWithIds.put(R.id.iv_bbi_reddot, 27);
        sViewsWithIds.put(R.id.kline_minute_angle, 28);
        sViewsWithIds.put(R.id.ib_arrow_down, 29);
        sViewsWithIds.put(R.id.iv_tab_indicator, 30);
        sViewsWithIds.put(R.id.ib_dot_arrow_right, 31);
        sViewsWithIds.put(R.id.stock_tab_divide_line, 32);
        sViewsWithIds.put(R.id.fl_kline, 33);
        sViewsWithIds.put(R.id.ll_kline, 34);
        sViewsWithIds.put(R.id.rg_index_group, 35);
        sViewsWithIds.put(R.id.rb_index_macd, 36);
        sViewsWithIds.put(R.id.rb_index_kdj, 37);
        sViewsWithIds.put(R.id.rb_index_rsi, 38);
        sViewsWithIds.put(R.id.anpan_image, 39);
        sViewsWithIds.put(R.id.anpan_text, 40);
        sViewsWithIds.put(R.id.iv_kline_loading, 41);
        sViewsWithIds.put(R.id.tv_kline_error, 42);
        sViewsWithIds.put(R.id.olkpi_metion_rl, 43);
        sViewsWithIds.put(R.id.rg_bj, 44);
        sViewsWithIds.put(R.id.ll_updatenum, 45);
        sViewsWithIds.put(R.id.tv_updatenum, 46);
        sViewsWithIds.put(R.id.bottom_line, 47);
        sViewsWithIds.put(R.id.vcm_icon_iv, 48);
        sViewsWithIds.put(R.id.vcm_icon_iv_open, 49);
    }
    /**
     * The two root-level RelativeLayouts at slots 0 and 1 are bound but have no field in the base
     * class; mboundView1 receives the night background.
     */
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout mboundView1;

    public StockAdapterChartDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    public StockAdapterChartDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observer slot 0 for the included binding, which is why
        // onFieldChange handles only case 0; the ViewStub at slot 34 is wrapped in a ViewStubProxy
        // rather than cast, so klineStub can inflate it later.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[47]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.view.View) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[21]
            , (com.ixnelia.quotes.databinding.MarketViewStockChartZhibiaoButtonBinding) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , new ViewStubProxy((ViewStub) bindings[34])
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[44]
            , (android.widget.RadioGroup) bindings[35]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.klineMinuteLayout.setTag(null);
        this.radioButton3.setTag(null);
        this.radioButton1.setTag(null);
        // Registers the include as a child, so its property changes reach this binding through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.zhibiaoButtonBinding);
        this.radioButton7.setTag(null);
        this.radioButton10.setTag(null);
        this.radioButton9.setTag(null);
        this.radioButton6.setTag(null);
        this.baseLayout1.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.baseLayout2.setTag(null);
        this.baseLayout3.setTag(null);
        this.radioButton5.setTag(null);
        this.radioButton2.setTag(null);
        this.radioButton8.setTag(null);
        this.radioButton4.setTag(null);
        // When the stub is inflated, its binding is created with this binding as parent, so
        // executeBindings can then rebind it.
        this.klineStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and lies inside both masks, 0xa and 0xc, so the
                // next pass reapplies every expression.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately to be
        // redrawn on a full rebind.
        zhibiaoButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include also counts, even when this binding's own flags are
        // clear.
        if (zhibiaoButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Sends the two variable ids to their setters; other ids return false, and a non-Boolean
        // value fails the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.isTradingDay == variableId) {
            setIsTradingDay((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean Night) {
        this.isNight = Night;
        synchronized(this) {
            // OR-ing keeps other pending bits, so setting both variables before a frame gives one
            // pass that covers both.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners on this binding about isNight before the rebind is
        // scheduled.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setIsTradingDay(Boolean TradingDay) {
        this.isTradingDay = TradingDay;
        synchronized(this) {
            // Bit 0x4 selects the text-size block through mask 0xc; repeated requestRebind calls
            // before the pass runs lead to one pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isTradingDay);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so both observe under the same lifecycle.
        zhibiaoButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeZhibiao((com.ixnelia.quotes.databinding.MarketViewStockChartZhibiaoButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeZhibiao(MarketViewStockChartZhibiaoButtonBinding Zhibiao, int fieldId) {
        // Only an all-properties change from the include sets bit 0x1 and returns true, which
        // requests a rebind; 0x1 is in neither mask, so that pass only reaches executeBindingsOn
        // for the include.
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
            // Copying and clearing under the lock means a change made during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        java.lang.Boolean isTradingDay = this.isTradingDay;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        int popChartNameSize = 0;

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox maps null to false, so a null isNight is bound as false.
            androidxDatabindingViewDataBindingSafeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            boolean androidxDatabindingViewDataBindingSafeUnboxIsTradingDay = ViewDataBinding.safeUnbox(isTradingDay);

            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsTradingDay) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: isTradingDay true gives size 10, while false or null gives 12 for
                // radioButton2, 4, 5 and 8.
                popChartNameSize = ((androidxDatabindingViewDataBindingSafeUnboxIsTradingDay) ? (10) : (12));
        }
        // Runs on an isNight change (0x2) or a full invalidate (0x8): pushes the flag into the
        // include first, then through the skin helpers into two containers, six radio buttons and
        // four text views.
        if ((dirtyFlags & 0xaL) != 0) {
            this.zhibiaoButtonBinding.setIsNight(androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setKlineTextColorSelectorBg(this.radioButton1, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setKlineTextColorSelectorBg(this.radioButton3, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setKlineTextColorSelectorBg(this.radioButton6, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setKlineTextColorSelectorBg(this.radioButton7, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setKlineTextColorSelectorBg(this.radioButton9, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setKlineTextColorSelectorBg(this.radioButton10, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.baseLayout1, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666(this.textView1, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666(this.textView2, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666(this.textView3, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666(this.textView4, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only when 0x4 or 0x8 is set; when only isNight changed, popChartNameSize stays
            // 0 and this block is skipped, so a size of 0 is never applied.
            BindingUtils.setTextViewSize(this.radioButton2, (float) popChartNameSize);
            BindingUtils.setTextViewSize(this.radioButton4, (float) popChartNameSize);
            BindingUtils.setTextViewSize(this.radioButton5, (float) popChartNameSize);
            BindingUtils.setTextViewSize(this.radioButton8, (float) popChartNameSize);
        }
        // Runs the include's pending bindings in the same frame; the stub's binding exists only
        // after the stub has been inflated.
        executeBindingsOn(zhibiaoButtonBinding);
        if (this.klineStub.getBinding() != null) {
            executeBindingsOn(this.klineStub.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
