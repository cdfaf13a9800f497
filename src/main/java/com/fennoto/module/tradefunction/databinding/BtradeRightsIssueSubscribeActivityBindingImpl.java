/*
 * Recolors the rights-issue subscription screen for day or night mode from one boolean flag. The
 * constructors collect the layout's views into an array indexed by slot, pass most of them to the
 * superclass, and keep seven divider TextViews as fields here. setIsNight and invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings then copies and clears those
 * bits, resolves the day or night color resources, and applies text and background colors to every
 * recolored view. setVariable routes the generic variable id to setIsNight.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

public class BtradeRightsIssueSubscribeActivityBindingImpl extends BtradeRightsIssueSubscribeActivityBinding {

    /**
     * Left null, so mapBindings gets no table of included layouts for this screen.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 28 to 39 of the bindings array; slots 0 to 27 are filled
     * without this table. The constructor casts array entries by these exact slot numbers.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.btn_cancel lands in slot 38, which the constructor casts to the first
        // Button argument, and btn_submit lands in 39, the second. Changing a number here without
        // changing the matching cast hands the superclass the wrong view.
        sViewsWithIds.put(R.id.inrl_title_bar, 28);
        sViewsWithIds.put(R.id.cl_account, 29);
        sViewsWithIds.put(R.id.cl_cash, 30);
        sViewsWithIds.put(R.id.cl_available_apply_amount, 31);
        sViewsWithIds.put(R.id.cl_apply_amount, 32);
        sViewsWithIds.put(R.id.cl_extra_apply_amount, 33);
        sViewsWithIds.put(R.id.cl_apply_amount_sum, 34);
        sViewsWithIds.put(R.id.cl_ref_no, 35);
        sViewsWithIds.put(R.id.tv_warming, 36);
        sViewsWithIds.put(R.id.tv_opt, 37);
        sViewsWithIds.put(R.id.btn_cancel, 38);
        sViewsWithIds.put(R.id.btn_submit, 39);
    }
    // divider lines below each section, colored by the night mode
    public final android.widget.TextView dividerAvailableApplyAmount;
    public final android.widget.TextView dividerApplyAmount;
    public final android.widget.TextView dividerExtraApplyAmount;
    public final android.widget.TextView dividerApplyAmountSum;
    public final android.widget.TextView dividerRefNo;
    public final android.widget.TextView dividerAccount;
    public final android.widget.TextView dividerCash;

    public BtradeRightsIssueSubscribeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 40 gives slots 0 to 39, the highest being btn_submit at 39. A view
        // mapped to a slot above 39 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public BtradeRightsIssueSubscribeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every argument is positional and most share the type TextView, so this order must match
        // the superclass constructor's parameter order exactly, or views get swapped without any
        // compile error.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[18]
            , (android.view.View) bindings[28]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            );
        // Each view that is recolored later has its tag cleared once it has been taken from the
        // array. The dividers are assigned to this class's own fields because they are not part of
        // the superclass call.
        this.etApplyAmount.setTag(null);
        this.etExtraApplyAmount.setTag(null);
        this.dividerAvailableApplyAmount = (android.widget.TextView) bindings[11];
        this.dividerAvailableApplyAmount.setTag(null);
        this.dividerApplyAmount = (android.widget.TextView) bindings[15];
        this.dividerApplyAmount.setTag(null);
        this.dividerExtraApplyAmount = (android.widget.TextView) bindings[19];
        this.dividerExtraApplyAmount.setTag(null);
        this.dividerApplyAmountSum = (android.widget.TextView) bindings[23];
        this.dividerApplyAmountSum.setTag(null);
        this.dividerRefNo = (android.widget.TextView) bindings[26];
        this.dividerRefNo.setTag(null);
        this.dividerAccount = (android.widget.TextView) bindings[3];
        this.dividerAccount.setTag(null);
        this.dividerCash = (android.widget.TextView) bindings[7];
        this.dividerCash.setTag(null);
        // rootLayout is slot 0, the RelativeLayout at the root of the layout, and it receives the
        // screen background color.
        this.rootLayout.setTag(null);
        this.tvAccountValue.setTag(null);
        this.tvAccountLabel.setTag(null);
        this.tvApplyAmountSumSecondValue.setTag(null);
        this.tvApplyAmountSumLabel.setTag(null);
        this.tvApplyAmountLabel.setTag(null);
        this.tvAvailableApplyAmountSecondValue.setTag(null);
        this.tvAvailableApplyAmountLabel.setTag(null);
        this.tvCashSecondValue.setTag(null);
        this.tvCashLabel.setTag(null);
        this.tvCashValue.setTag(null);
        this.tvExtraApplyAmountLabel.setTag(null);
        this.tvAvailableApplyAmountValue.setTag(null);
        this.tvApplyAmountValue.setTag(null);
        this.tvExtraApplyAmountValue.setTag(null);
        this.tvApplyAmountSumValue.setTag(null);
        this.tvRefNoValue.setTag(null);
        this.tvRefNoLabel.setTag(null);
        this.tvBottomNote.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then marks the binding
        // dirty and asks for the first bind, so a new binding paints its colors even if setIsNight
        // is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x2 alone passes the 0x3 test in
                // executeBindings, so every view is recolored.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value of
            // mDirtyFlags. Only executeBindings resetting the field to zero makes this return
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the isNight id is accepted; any other id leaves the binding untouched and returns
        // false. The cast unboxes a Boolean, so a null or non-Boolean value throws instead of
        // being ignored.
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
        // The field is written before the dirty bit is set, so a bind triggered by that bit reads
        // the new mode.
        this.mIsNight = Night;
        synchronized(this) {
            // ORing in 0x1 keeps a pending 0x2 from invalidateAll. Either bit alone passes the 0x3
            // test.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the isNight property are notified first, and then a rebind is requested,
        // which leads to executeBindings.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock the setters use. A setIsNight arriving
        // after the copy sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These colors start at zero but are only applied inside blocks guarded by the same 0x3
        // test as their resolution, so a zero color never reaches a view.
        int dividerAccountColor = 0;
        int rootLayoutBgColor = 0;
        int dividerCashColor = 0;
        int etApplyAmountBgColor = 0;
        int dividerExtraApplyAmountColor = 0;
        int etExtraApplyAmountBgColor = 0;
        int tvBottomNoteBgColor = 0;
        int dividerApplyAmountColor = 0;
        int dividerApplyAmountSumColor = 0;
        int dividerRefNoColor = 0;
        int dividerAvailableApplyAmountColor = 0;
        // mIsNight is read once, so the resolve step and the apply step below both use the same
        // mode.
        boolean Night = mIsNight;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block runs.
        // Flags holding only bits above 0x3 skip both blocks, and the views keep their current
        // colors.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Night) {
                    dirtyFlags |= 0xaaaaa8L;
                }
                else {
                    dirtyFlags |= 0x555554L;
                }


                // Each call resolves the night or day resource against its own view. All seven
                // dividers share the tradecomm_divelin_1px pair, the root and both edit fields
                // share night_base_bg or skin_base_bg, and tvBottomNote uses night_base_bg2 or
                // color_F7F7FA.
                dividerAccountColor = getColorFromResource(dividerAccount, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                rootLayoutBgColor = getColorFromResource(rootLayout, Night ? R.color.night_base_bg : R.color.skin_base_bg);
                dividerCashColor = getColorFromResource(dividerCash, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                etApplyAmountBgColor = getColorFromResource(etApplyAmount, Night ? R.color.night_base_bg : R.color.skin_base_bg);
                dividerExtraApplyAmountColor = getColorFromResource(dividerExtraApplyAmount, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                etExtraApplyAmountBgColor = getColorFromResource(etExtraApplyAmount, Night ? R.color.night_base_bg : R.color.skin_base_bg);
                tvBottomNoteBgColor = getColorFromResource(tvBottomNote, Night ? R.color.night_base_bg2 : R.color.color_F7F7FA);
                dividerApplyAmountColor = getColorFromResource(dividerApplyAmount, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                dividerApplyAmountSumColor = getColorFromResource(dividerApplyAmountSum, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                dividerRefNoColor = getColorFromResource(dividerRefNo, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                dividerAvailableApplyAmountColor = getColorFromResource(dividerAvailableApplyAmount, Night ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
        }
        // Applies the colors resolved above. This block must come after the first one, because the
        // locals are only filled there.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each edit field gets text and hint coloring from ChangeSkinUtils, then a flat
                // ColorDrawable background from its resolved color.
                ChangeSkinUtils.set333ToCCCColorBA(this.etApplyAmount, Night);
                ChangeSkinUtils.setEditTextHintColorBG(this.etApplyAmount, Night);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etApplyAmount, androidx.databinding.adapters.Converters.convertColorToDrawable(etApplyAmountBgColor));
                ChangeSkinUtils.set333ToCCCColorBA(this.etExtraApplyAmount, Night);
                ChangeSkinUtils.setEditTextHintColorBG(this.etExtraApplyAmount, Night);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etExtraApplyAmount, androidx.databinding.adapters.Converters.convertColorToDrawable(etExtraApplyAmountBgColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerAvailableApplyAmount, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerAvailableApplyAmountColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerApplyAmount, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerApplyAmountColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerExtraApplyAmount, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerExtraApplyAmountColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerApplyAmountSum, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerApplyAmountSumColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerRefNo, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerRefNoColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerAccount, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerAccountColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerCash, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerCashColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutBgColor));
                // Value views go through set333ToCCCColorBA and label views through
                // setBase666To858B96ColorBA, each with the same Night value. tvBottomNote uses
                // setBase666 and then gets its own background.
                ChangeSkinUtils.set333ToCCCColorBA(this.tvAccountValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvAccountLabel, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvApplyAmountSumSecondValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvApplyAmountSumLabel, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvApplyAmountLabel, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvAvailableApplyAmountSecondValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvAvailableApplyAmountLabel, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvCashSecondValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvCashLabel, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvCashValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvExtraApplyAmountLabel, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvAvailableApplyAmountValue, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvApplyAmountValue, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvExtraApplyAmountValue, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvApplyAmountSumValue, Night);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvRefNoValue, Night);
                ChangeSkinUtils.setBase666To858B96ColorBA(this.tvRefNoLabel, Night);
                ChangeSkinUtils.setBase666(this.tvBottomNote, Night);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBottomNote, androidx.databinding.adapters.Converters.convertColorToDrawable(tvBottomNoteBgColor));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
