/*
 * Recolors the scrip-dividend detail screen for day or night mode from one boolean flag, using
 * dirty bits in mDirtyFlags. The constructors pull the views out of a slot-indexed array, give
 * most of them to the superclass, and keep eight divider TextViews as their own fields. setIsNight
 * and invalidateAll mark the binding dirty and ask for a rebind. executeBindings then takes and
 * clears the flags, resolves the color resources, and sets backgrounds and text colors on the edit
 * field, dividers, root, labels and values. setVariable accepts only the isNight id and forwards
 * it to setIsNight.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

public class BtradeScripDividendDetailActivityBindingImpl extends BtradeScripDividendDetailActivityBinding {

    /**
     * Left null, so mapBindings gets no table of included layouts for this screen.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives view ids the fixed slots 30 to 40 of the bindings array; slots 0 to 29 are filled
     * without this table. The constructor's casts depend on these exact numbers.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: inrl_title_bar goes to slot 30, cast as a plain View, tv_opt to 39, cast as a
        // LinearLayout, and btn_submit to 40, the only Button argument. Renumbering one entry
        // means updating the matching cast, or the superclass receives the wrong view.
        sViewsWithIds.put(R.id.inrl_title_bar, 30);
        sViewsWithIds.put(R.id.cl_stock_name_code, 31);
        sViewsWithIds.put(R.id.cl_stock_info, 32);
        sViewsWithIds.put(R.id.cl_deadline_hk, 33);
        sViewsWithIds.put(R.id.cl_dividend_per_share, 34);
        sViewsWithIds.put(R.id.cl_conversion_price, 35);
        sViewsWithIds.put(R.id.cl_apply_amount_sum, 36);
        sViewsWithIds.put(R.id.cl_select_stock_number, 37);
        sViewsWithIds.put(R.id.cl_number_of_cash, 38);
        sViewsWithIds.put(R.id.tv_opt, 39);
        sViewsWithIds.put(R.id.btn_submit, 40);
    }
    // divider lines below each section, colored by the night mode
    public final android.widget.TextView dividerDividendPerShare;
    public final android.widget.TextView dividerConversionPrice;
    public final android.widget.TextView dividerApplyAmountSum;
    public final android.widget.TextView dividerSelectStockNumber;
    public final android.widget.TextView dividerNumberOfCash;
    public final android.widget.TextView dividerStockNameCode;
    public final android.widget.TextView dividerStockInfo;
    public final android.widget.TextView dividerDeadlineHk;

    public BtradeScripDividendDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 41 covers slots 0 to 40, the highest being btn_submit at 40. Mapping a
        // view to a higher slot requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public BtradeScripDividendDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and most are TextViews, so their order must follow the
        // superclass constructor's parameters exactly; a swap still compiles but binds the wrong
        // views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.EditText) bindings[24]
            , (android.view.View) bindings[30]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag of each recolored view once it has been taken out of the array. The
        // dividers become fields of this class because they are not passed to the superclass.
        this.etSelectStockNumber.setTag(null);
        this.dividerDividendPerShare = (android.widget.TextView) bindings[13];
        this.dividerDividendPerShare.setTag(null);
        this.dividerConversionPrice = (android.widget.TextView) bindings[17];
        this.dividerConversionPrice.setTag(null);
        this.dividerApplyAmountSum = (android.widget.TextView) bindings[21];
        this.dividerApplyAmountSum.setTag(null);
        this.dividerSelectStockNumber = (android.widget.TextView) bindings[25];
        this.dividerSelectStockNumber.setTag(null);
        this.dividerNumberOfCash = (android.widget.TextView) bindings[29];
        this.dividerNumberOfCash.setTag(null);
        this.dividerStockNameCode = (android.widget.TextView) bindings[3];
        this.dividerStockNameCode.setTag(null);
        this.dividerStockInfo = (android.widget.TextView) bindings[6];
        this.dividerStockInfo.setTag(null);
        this.dividerDeadlineHk = (android.widget.TextView) bindings[9];
        this.dividerDeadlineHk.setTag(null);
        // rootLayout is slot 0, the RelativeLayout at the root of the layout, and it receives the
        // screen background.
        this.rootLayout.setTag(null);
        this.tvDividendPerShareValue.setTag(null);
        this.tvConversionPriceValue.setTag(null);
        this.tvConversionPriceSecondValue.setTag(null);
        this.tvConversionPriceLabel.setTag(null);
        this.tvDeadlineHkValue.setTag(null);
        this.tvDeadlineHkLabel.setTag(null);
        this.tvDividendPerShareSecondValue.setTag(null);
        this.tvDividendPerShareLabel.setTag(null);
        this.tvApplyAmountSumValue.setTag(null);
        this.tvSelectStockNumberValue.setTag(null);
        this.tvNumberOfCashValue.setTag(null);
        this.tvApplyAmountSumSecondValue.setTag(null);
        this.tvApplyAmountSumLabel.setTag(null);
        this.tvNumberOfCashSecondValue.setTag(null);
        this.tvNumberOfCashLabel.setTag(null);
        this.tvSelectStockNumberLabel.setTag(null);
        this.tvStockInfoValue.setTag(null);
        this.tvStockInfoLabel.setTag(null);
        this.tvStockNameCodeValue.setTag(null);
        this.tvStockNameCodeLabel.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll schedules the first
        // bind, so the screen gets its colors without waiting for setIsNight.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which alone satisfies the 0x3 check in
                // executeBindings, so a full recolor follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flags count as pending, including the all-ones initial value. The field
            // only returns to zero inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than isNight returns false without touching the binding. The value is
        // unboxed, so passing null or a non-Boolean throws.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean Night) {
        // The new mode is stored before the dirty bit, so the bind that the bit causes sees it.
        this.mIsNight = Night;
        synchronized(this) {
            // ORing in 0x1 keeps any 0x2 already set; the next pass runs with either bit set.
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear of the change first, and then a rebind is requested, which ends
        // in executeBindings.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, matching the setters' lock. A later
        // setIsNight sets its bit on the cleared field and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Zero defaults are safe because these colors are only applied under the same 0x3 test
        // that fills them.
        int dividerApplyAmountSumColor = 0;
        int dividerStockNameCodeColor = 0;
        int rootLayoutBgColor = 0;
        int dividerDeadlineHkColor = 0;
        int dividerDividendPerShareColor = 0;
        int etSelectStockNumberBgColor = 0;
        int dividerSelectStockNumberColor = 0;
        int dividerStockInfoColor = 0;
        int dividerNumberOfCashColor = 0;
        int dividerConversionPriceColor = 0;
        // The mode is read once for the whole pass, so the resolved colors and the ChangeSkinUtils
        // calls agree.
        boolean Night = mIsNight;

        // Example: setIsNight(true) leaves the flags at 0x1, and 0x1 & 0x3 = 0x1, so colors are
        // resolved. With neither bit set, both blocks are skipped and nothing is recolored.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Night) {
                    dirtyFlags |= 0x2aaaa8L;
                }
                else {
                    dirtyFlags |= 0x155554L;
                }


                // Every divider resolves against the tradecomm_divelin_1px night or day pair. The
                // root and etSelectStockNumber both use night_base_bg or skin_base_bg.
                dividerApplyAmountSumColor = getColorFromResource(dividerApplyAmountSum, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                dividerStockNameCodeColor = getColorFromResource(dividerStockNameCode, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                rootLayoutBgColor = getColorFromResource(this.rootLayout, Night ? R.color.night_base_bg : R.color.skin_base_bg);
                dividerDeadlineHkColor = getColorFromResource(dividerDeadlineHk, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                dividerDividendPerShareColor = getColorFromResource(dividerDividendPerShare, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                etSelectStockNumberBgColor = getColorFromResource(etSelectStockNumber, Night ? R.color.night_base_bg : R.color.skin_base_bg);
                dividerSelectStockNumberColor = getColorFromResource(dividerSelectStockNumber, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                dividerStockInfoColor = getColorFromResource(dividerStockInfo, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                dividerNumberOfCashColor = getColorFromResource(dividerNumberOfCash, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                dividerConversionPriceColor = getColorFromResource(dividerConversionPrice, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
        }
        // Applies what the first block resolved, so it has to stay after it.
        if ((dirtyFlags & 0x3L) != 0) {

                // The edit field gets text and hint coloring from ChangeSkinUtils, then a
                // ColorDrawable background built from its resolved color.
                ChangeSkinUtils.set333ToCCCColorBA(this.etSelectStockNumber, Night);
                ChangeSkinUtils.setEditTextHintColorBG(this.etSelectStockNumber, Night);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etSelectStockNumber, androidx.databinding.adapters.Converters.convertColorToDrawable(etSelectStockNumberBgColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerDividendPerShare, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerDividendPerShareColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerConversionPrice, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerConversionPriceColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerApplyAmountSum, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerApplyAmountSumColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerSelectStockNumber, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerSelectStockNumberColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerNumberOfCash, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerNumberOfCashColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerStockNameCode, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerStockNameCodeColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerStockInfo, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerStockInfoColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerDeadlineHk, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerDeadlineHkColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutBgColor));
                // Value views take set333ToCCCColorBA and label views take
                // setBase666To858B96ColorBA, all driven by the same Night value.
                ChangeSkinUtils.set333ToCCCColorBA(this.tvDividendPerShareValue, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvConversionPriceValue, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvConversionPriceSecondValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvConversionPriceLabel, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvDeadlineHkValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvDeadlineHkLabel, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvDividendPerShareSecondValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvDividendPerShareLabel, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvApplyAmountSumValue, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvSelectStockNumberValue, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvNumberOfCashValue, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvApplyAmountSumSecondValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvApplyAmountSumLabel, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvNumberOfCashSecondValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvNumberOfCashLabel, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvSelectStockNumberLabel, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvStockInfoValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvStockInfoLabel, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvStockNameCodeValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvStockNameCodeLabel, Night);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
