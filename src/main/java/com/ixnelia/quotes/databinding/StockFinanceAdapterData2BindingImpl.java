/*
 * Applies a day or night look to the views of one panel layout. The constructors find every view
 * with androidx mapBindings and pass the views to the parent binding. setIsNight (or setVariable)
 * stores the flag and sets dirty bit 0x1, and invalidateAll sets bit 0x2. The next scheduled
 * executeBindings then reads and clears those bits and restyles the radio buttons and text views.
 * The bits live in mDirtyFlags, and every read or write of them synchronizes on this instance. No
 * view changes until executeBindings runs, because requestRebind schedules that pass rather than
 * running it inline.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockFinanceAdapterData2BindingImpl extends StockFinanceAdapterData2Binding {

    /**
     * There are no included sub-layouts, so mapBindings resolves only tagged views and the ids
     * mapped below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slots 22 through 37 are filled by id
     * lookup, and the lower slots hold the views whose tags the constructor later clears. Every
     * slot must be below the 38 passed to mapBindings, so adding an id here also means raising
     * that count.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_cwb, 22);
        sViewsWithIds.put(R.id.rl_cwbilv, 23);
        sViewsWithIds.put(R.id.rg_caiwubilv, 24);
        sViewsWithIds.put(R.id.chart_cwb, 25);
        sViewsWithIds.put(R.id.ll_lrb, 26);
        sViewsWithIds.put(R.id.rl_lirunbiao, 27);
        sViewsWithIds.put(R.id.rg_lirunbiao, 28);
        sViewsWithIds.put(R.id.chart_lrb, 29);
        sViewsWithIds.put(R.id.ll_zcb, 30);
        sViewsWithIds.put(R.id.rl_zichanfuzhai, 31);
        sViewsWithIds.put(R.id.rg_zichanfuzai, 32);
        sViewsWithIds.put(R.id.chart_zcb, 33);
        sViewsWithIds.put(R.id.ll_xjll, 34);
        sViewsWithIds.put(R.id.rl_xianjinll, 35);
        sViewsWithIds.put(R.id.rg_xjll, 36);
        sViewsWithIds.put(R.id.chart_xjll, 37);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * These text views are held on this class rather than the parent so that executeBindings can
     * recolor them. They are taken from slots 13, 17, 3 and 8, in field order.
     */
    @NonNull
    public final android.widget.TextView firstValueText;
    @NonNull
    public final android.widget.TextView secondValueText;
    @NonNull
    public final android.widget.TextView thirdValueText;
    @NonNull
    public final android.widget.TextView fourthValueText;

    /**
     * Resolves the 38-slot view array from the inflated root, then delegates to the array
     * constructor.
     */
    public StockFinanceAdapterData2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type and passed by position to the parent, so the order must
     * match the parent constructor's parameters. A slot that holds a different view type fails
     * with ClassCastException. The 0 tells the parent that no observable fields are tracked, which
     * fits onFieldChange never reporting a change.
     */
    public StockFinanceAdapterData2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView) bindings[25]
            , (com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView) bindings[29]
            , (com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView) bindings[37]
            , (com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView) bindings[33]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.RadioGroup) bindings[36]
            , (android.widget.RadioGroup) bindings[32]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            );
        // After mapping, each view's tag is cleared so that it is free again. The root is then
        // tagged with this binding, and invalidateAll queues the first pass. Because of that first
        // pass, styling is applied even if setIsNight is never called: mIsNight stays null,
        // unboxes to false, and selects the day resources.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstValueText = (android.widget.TextView) bindings[13];
        this.firstValueText.setTag(null);
        this.secondValueText = (android.widget.TextView) bindings[17];
        this.secondValueText.setTag(null);
        this.thirdValueText = (android.widget.TextView) bindings[3];
        this.thirdValueText.setTag(null);
        this.fourthValueText = (android.widget.TextView) bindings[8];
        this.fourthValueText.setTag(null);
        this.cwbLeftButton.setTag(null);
        this.cwbMidButton.setTag(null);
        this.cwbRightButton.setTag(null);
        this.xjllLeftButton.setTag(null);
        this.lrbLeftButton.setTag(null);
        this.lrbMidButton.setTag(null);
        this.lrbRightButton.setTag(null);
        this.xjllRightButton.setTag(null);
        this.xjllMidButton.setTag(null);
        this.zcbRightButton.setTag(null);
        this.zcbLeftButton.setTag(null);
        this.headerHintText.setTag(null);
        this.headerTitleText.setTag(null);
        this.cwbHintText.setTag(null);
        this.lrbHintText.setTag(null);
        this.xjllHintText.setTag(null);
        this.zcbHintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2, the full-refresh bit, and schedules a pass. Bit 0x2
     * falls inside the 0x3 mask that executeBindings tests, so that pass restyles everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a setter or invalidateAll sets a bit until executeBindings
     * clears the bits.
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
     * Accepts only the isNight id. Any other id leaves the state untouched and returns false. A
     * non-Boolean value for isNight throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The flag is stored before bit 0x1 is set, so a pass started by that bit reads the new value.
     * notifyPropertyChanged informs listeners on this binding, and requestRebind schedules
     * executeBindings. Null is accepted and later behaves as day.
     */
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is no field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Restyles every themed view in one pass, from the flag as it stands now.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock. A setIsNight that arrives after this
        // point sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag is read once into a local, so the whole pass works from one value.
        java.lang.Boolean IsNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        android.graphics.drawable.Drawable cwbLeftButtonBackground = null;
        android.graphics.drawable.Drawable lrbLeftButtonBackground = null;
        android.graphics.drawable.Drawable cwbMidButtonBackground = null;
        android.graphics.drawable.Drawable xjllMidButtonBackground = null;
        android.graphics.drawable.Drawable xjllRightButtonBackground = null;
        android.graphics.drawable.Drawable lrbRightButtonBackground = null;
        android.graphics.drawable.Drawable zcbRightButtonBackground = null;
        android.graphics.drawable.Drawable lrbMidButtonBackground = null;
        android.graphics.drawable.Drawable xjllLeftButtonBackground = null;
        android.graphics.drawable.Drawable cwbRightButtonBackground = null;
        android.graphics.drawable.Drawable zcbLeftButtonBackground = null;

        // Runs when the flag changed (0x1) or a full refresh was requested (0x2). Example: after
        // setIsNight(true) the bits are 0x1, 0x1 & 0x3 is nonzero, and the night drawables are
        // chosen.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight)
                    androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            // These extra bits go only into the local copy, never into mDirtyFlags. Both masks
            // have their two low bits clear (hex 8 is binary 1000 and hex 4 is binary 0100), so
            // the later 0x3 test gives the same answer either way.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0xaaaaa8L;
                }
                else {
                        dirtyFlags |= 0x555554L;
                }
            }

                // Each radio button gets a drawable loaded through its own context. Left, mid and
                // right buttons take the matching left, mid or right background, in its night or
                // day form.
                cwbLeftButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(cwbLeftButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.street_goods_leftnight_bg : R.drawable.street_goods_leftday_bg);
                lrbLeftButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(lrbLeftButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.street_goods_leftnight_bg : R.drawable.street_goods_leftday_bg);
                cwbMidButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(cwbMidButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.street_goods_midnight_bg : R.drawable.street_goods_midday_bg);
                xjllMidButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(xjllMidButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.street_goods_midnight_bg : R.drawable.street_goods_midday_bg);
                xjllRightButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(xjllRightButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.street_goods_rightnight_bg : R.drawable.street_goods_rightday_bg);
                lrbRightButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(lrbRightButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.street_goods_rightnight_bg : R.drawable.street_goods_rightday_bg);
                zcbRightButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(zcbRightButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.street_goods_rightnight_bg : R.drawable.street_goods_rightday_bg);
                lrbMidButtonBackground = androidxDatabindingViewDataBindingSafeUnboxIsNight
                                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(lrbMidButton.getContext(), R.drawable.street_goods_midnight_bg)
                                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(lrbMidButton.getContext(), R.drawable.street_goods_midday_bg);
                xjllLeftButtonBackground = androidxDatabindingViewDataBindingSafeUnboxIsNight
                                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(xjllLeftButton.getContext(), R.drawable.street_goods_leftnight_bg)
                                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(xjllLeftButton.getContext(), R.drawable.street_goods_leftday_bg);
                cwbRightButtonBackground = androidxDatabindingViewDataBindingSafeUnboxIsNight
                                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(cwbRightButton.getContext(), R.drawable.street_goods_rightnight_bg)
                                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(cwbRightButton.getContext(), R.drawable.street_goods_rightday_bg);
                zcbLeftButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(zcbLeftButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.street_goods_leftnight_bg : R.drawable.street_goods_leftday_bg);
        }
        // The drawable locals are filled only when this same test passed above, so the background
        // setters never receive their initial nulls.
        if ((dirtyFlags & 0x3L) != 0) {

            // Value and title text views go through set333ToCCCColorBA, and hint text views go
            // through set999ToNightColorBA; each call gets the unboxed flag.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.firstValueText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.secondValueText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.thirdValueText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.fourthValueText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // ViewBindingAdapter.setBackground replaces each button's background with the drawable
            // chosen above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cwbLeftButton, cwbLeftButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cwbMidButton, cwbMidButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cwbRightButton, cwbRightButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.xjllLeftButton, xjllLeftButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lrbLeftButton, lrbLeftButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lrbMidButton, lrbMidButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lrbRightButton, lrbRightButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.xjllRightButton, xjllRightButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.xjllMidButton, xjllMidButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.zcbRightButton, zcbRightButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.zcbLeftButton, zcbLeftButtonBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.headerHintText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.headerTitleText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.cwbHintText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.lrbHintText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.xjllHintText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.zcbHintText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
