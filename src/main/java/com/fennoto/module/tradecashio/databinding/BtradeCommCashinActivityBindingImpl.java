/*
 * Binds the cash-in activity layout to a single nullable Boolean, isNight, and restyles the form's
 * views for night or day whenever it changes. mapBindings first collects the layout's views into a
 * 37-slot array, and the constructor hands them to the superclass or keeps them as local fields.
 * setIsNight or invalidateAll then sets a bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits. If either bit was set, it passes the
 * unboxed flag to the ChangeSkinUtils helpers and chooses the night or day lock drawable.
 */
package com.fennoto.module.tradecashio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

import unnamed.BindingPropertyIds;

public class BtradeCommCashinActivityBindingImpl extends BtradeCommCashinActivityBinding {

    /**
     * No layouts are included, so mapBindings has no nested bindings to build for this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that take no binding expression to fixed slots 22 to 36 of the
        // bindings array. Slots 0 to 21 are filled from the views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_select_ccy, 22);
        sViewsWithIds.put(R.id.tv_select_ccy, 23);
        sViewsWithIds.put(R.id.rl_select_bank, 24);
        sViewsWithIds.put(R.id.tv_select_bank, 25);
        sViewsWithIds.put(R.id.rl_select_bank_id, 26);
        sViewsWithIds.put(R.id.tv_select_bank_id, 27);
        sViewsWithIds.put(R.id.rl_deposit_cash, 28);
        sViewsWithIds.put(R.id.rl_deposit_type, 29);
        sViewsWithIds.put(R.id.tv_deposit_type, 30);
        sViewsWithIds.put(R.id.rl_cheque, 31);
        sViewsWithIds.put(R.id.rl_time, 32);
        sViewsWithIds.put(R.id.rl_photo, 33);
        sViewsWithIds.put(R.id.rv_selectPic, 34);
        sViewsWithIds.put(R.id.rl_remark, 35);
        sViewsWithIds.put(R.id.bt_confirm, 36);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    /**
     * Divider text views that only this class holds, so only executeBindings here restyles them.
     */
    public final android.widget.TextView divider1Text;
    public final android.widget.TextView divider2Text;
    public final android.widget.TextView divider3Text;
    public final android.widget.TextView divider4Text;
    public final android.widget.TextView divider5Text;
    public final android.widget.TextView divider6Text;
    public final android.widget.TextView divider7Text;
    public final android.widget.TextView divider8Text;

    /**
     * Passes 37 as the slot count, so every index from 0 to 36 used below must fit in the array
     * mapBindings returns.
     */
    public BtradeCommCashinActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order exactly. The 0 means this
     * binding observes no local fields, which is why onFieldChange always returns false.
     */
    public BtradeCommCashinActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[36]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are not left on
        // the views after binding.
        this.etChequeNo.setTag(null);
        this.etCashAmount.setTag(null);
        this.etRemark.setTag(null);
        this.ivLock.setTag(null);
        // The root layout and the eight dividers have no superclass field. They are assigned here,
        // after super returns, so executeBindings can reach them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider1Text = (android.widget.TextView) bindings[11];
        this.divider1Text.setTag(null);
        this.divider2Text = (android.widget.TextView) bindings[14];
        this.divider2Text.setTag(null);
        this.divider3Text = (android.widget.TextView) bindings[17];
        this.divider3Text.setTag(null);
        this.divider4Text = (android.widget.TextView) bindings[19];
        this.divider4Text.setTag(null);
        this.divider5Text = (android.widget.TextView) bindings[2];
        this.divider5Text.setTag(null);
        this.divider6Text = (android.widget.TextView) bindings[4];
        this.divider6Text.setTag(null);
        this.divider7Text = (android.widget.TextView) bindings[6];
        this.divider7Text.setTag(null);
        this.divider8Text = (android.widget.TextView) bindings[9];
        this.divider8Text.setTag(null);
        this.tvTips.setTag(null);
        this.tvDepositCashLabel.setTag(null);
        this.tvChequeLabel.setTag(null);
        this.tvTime.setTag(null);
        this.tvTimeLabel.setTag(null);
        this.tvDepositTypeLabel.setTag(null);
        this.tvBankLabel.setTag(null);
        this.tvBankIdLabel.setTag(null);
        this.tvCcyLabel.setTag(null);
        // setRootTag links the root view back to this binding before the first rebind is
        // requested.
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings restyles all views even if
        // setIsNight is never called.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of ORing it in, which drops a pending 0x1. That loses nothing, because
     * executeBindings tests both bits with the same 0x3 mask and does the same work for either.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit has not yet been consumed by executeBindings. The read is
     * done under the same lock the setters use.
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
     * Returns true only for the isNight id and false for any other id. A value that is not a
     * Boolean fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, so executeBindings reads the new value once it sees
     * the bit. Null is accepted and later renders as day.
     */
    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * With no observable local fields there is nothing to react to, so every change report is
     * declined.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty bits and zeroes them in one locked step. A setter that runs during the
     * restyle therefore sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mIsNight once into a local, so every view in this pass sees the same value.
        java.lang.Boolean IsNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        android.graphics.drawable.Drawable drawableHelperGetDrawableContextETradecashioDrawableTradeorderShapePasswordLockBgDayDrawableTradeorderShapePasswordLockBgNight = null;

        // 0x3 covers both bit 0x1 (isNight set) and bit 0x2 (invalidateAll). For example,
        // setIsNight(true) leaves 0x1, and 0x1 & 0x3 = 0x1, so the night lock drawable and night
        // styling are applied.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null IsNight skips safeUnbox, so the flag stays false and the day resources
                // are used.
                if (IsNight != null) {
                    // read IsNight
                    androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // night or day lock background
                    drawableHelperGetDrawableContextETradecashioDrawableTradeorderShapePasswordLockBgDayDrawableTradeorderShapePasswordLockBgNight = (androidxDatabindingViewDataBindingSafeUnboxIsNight) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLock.getContext(), com.fennoto.module.tradecashio.R.drawable.tradeorder_shape_password_lock_bg_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLock.getContext(), com.fennoto.module.tradecashio.R.drawable.tradeorder_shape_password_lock_bg_day));
            }
        // Applies the result only when something changed. A pass with no dirty bits leaves every
        // view as it was.
        if ((dirtyFlags & 0x3L) != 0) {

                // The three edit texts and, further down, the label texts all receive the same
                // flag through the same helper.
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etChequeNo, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etCashAmount, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etRemark, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // Sets the drawable chosen above as ivLock's background. It was loaded with ivLock's
            // own context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivLock, drawableHelperGetDrawableContextETradecashioDrawableTradeorderShapePasswordLockBgDayDrawableTradeorderShapePasswordLockBgNight);
            // The root layout's background is switched through a static helper, while the dividers
            // below go through the helper's instance.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // All eight dividers, including divider5Text to divider8Text near the top of the form,
            // are restyled in each pass.
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.divider1Text, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.divider2Text, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.divider3Text, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.divider4Text, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.divider5Text, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.divider6Text, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.divider7Text, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.divider8Text, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // tvTips is the only view in this pass that uses setBase666.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvTips, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvDepositCashLabel, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvChequeLabel, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvTime, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvTimeLabel, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvDepositTypeLabel, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvBankLabel, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvBankIdLabel, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvCcyLabel, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
