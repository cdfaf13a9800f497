/*
 * Binds the transfer form layout's views and recolours them for day or night from a single isNight
 * flag. The constructor pulls 33 views out of the inflated tree through mapBindings, passes most
 * to the base binding, keeps the root and four dividers itself, then marks everything dirty.
 * setIsNight or invalidateAll sets a dirty bit and asks for a rebind. executeBindings then takes
 * and clears the bits under the lock and, whenever bit 0x1 or 0x2 is set, resolves five background
 * colours and applies the skin helpers to every bound text and edit view in one pass.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.View;

import com.fennoto.module.tradecashio.R;

import unnamed.BindingPropertyIds;

/**
 * The typed view fields used below, other than rootLayout and the four dividers, are declared in
 * the base binding and filled by the super call.
 */
public class BtradeCommBstIoActivityBindingImpl extends BtradeCommBstIoActivityBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the nine views found by id rather than by binding tag, mapped to slots 24 to 32 of the
     * bindings array; none of them is recoloured here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_bar, 24);
        sViewsWithIds.put(R.id.rl_max_money_layout, 25);
        sViewsWithIds.put(R.id.tv_error_tips, 26);
        sViewsWithIds.put(R.id.rl_password_layout, 27);
        sViewsWithIds.put(R.id.rl_date_layout, 28);
        sViewsWithIds.put(R.id.rl_code_layout, 29);
        sViewsWithIds.put(R.id.bt_resend, 30);
        sViewsWithIds.put(R.id.btn_submit, 31);
        sViewsWithIds.put(R.id.btn_transfer_query, 32);
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final android.view.View dividerFour;
    public final android.view.View dividerOne;
    public final android.view.View dividerThree;
    public final android.view.View dividerTwo;

    public BtradeCommBstIoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 is the array size: the id map fills slots 24 to 32, and the constructor below reads
        // every slot from 0 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public BtradeCommBstIoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views to the base constructor in the base's parameter order, which is not
        // slot order, so moving a slot means changing the cast at the matching position here.
        super(bindingComponent, root, 0
            , (com.fennoto.module.tradebase.view.MultipleAccountBarView) bindings[24]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (android.widget.EditText) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            );
        // Exactly the 24 views in slots 0 to 23 get their tags cleared, and these are the same 24
        // that executeBindings recolours; the id-mapped views keep their tags.
        this.etVerifyCode.setTag(null);
        this.etPassword.setTag(null);
        this.etAmount.setTag(null);
        // The root and the four dividers stay out of the base constructor; this class keeps them
        // and uses them only as background targets in executeBindings.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerFour = (android.view.View) bindings[8];
        this.dividerFour.setTag(null);
        this.dividerOne = (android.view.View) bindings[1];
        this.dividerOne.setTag(null);
        this.dividerThree = (android.view.View) bindings[15];
        this.dividerThree.setTag(null);
        this.dividerTwo = (android.view.View) bindings[12];
        this.dividerTwo.setTag(null);
        this.tvCurrency.setTag(null);
        this.tvMaxAvailableTitle.setTag(null);
        this.tvMaxAvailable.setTag(null);
        this.tvTransferAmountTitle.setTag(null);
        this.tvWarning.setTag(null);
        this.tvDate.setTag(null);
        this.tvFirstInTips.setTag(null);
        this.tvWarmTips.setTag(null);
        this.tvTradePasswordTitle.setTag(null);
        this.tvBankAccountTitle.setTag(null);
        this.tvVerifyCodeTitle.setTag(null);
        this.tvWithdrawDateTitle.setTag(null);
        this.tvTransferCurrencyTitle.setTag(null);
        this.tvAccount.setTag(null);
        this.tvTransferDirectionTitle.setTag(null);
        this.tvMode.setTag(null);
        setRootTag(root);
        // Called last, after every view field is set, because the rebind it schedules touches all
        // of them. It also replaces the all-ones start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, since executeBindings
     * handles 0x1 and 0x2 alike through its 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True for any non-zero bit, including 0x1 from setIsNight, until executeBindings clears them.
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
     * Only isNight is accepted; any other id returns false and changes nothing, and a non-Boolean
     * value for isNight throws ClassCastException at the cast.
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
     * Store the value first, then set 0x1 under the lock, notify and request the rebind, so the
     * pass that follows reads the new value.
     */
    @Override
    public void setIsNight(java.lang.Boolean Night) {
        this.isNight = Night;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy then clear under the lock: an isNight set while the views are being painted raises
        // a fresh bit and schedules its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Night = this.isNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        int dividerFourColor = 0;
        int dividerOneColor = 0;
        int dividerTwoColor = 0;
        int dividerThreeColor = 0;
        int rootLayoutColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null isNight into false, so day resources and day skin colours
                // are used until setIsNight is given TRUE.
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(Night);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
                // Each colour is one of two resources chosen by the flag. dividerOne, dividerThree
                // and dividerFour share the night_base_item_divide_color / color_F9F9F9 pair,
                // dividerTwo uses the tradecomm_divelin_1px pair, and the root uses night_base_bg
                // / skin_base_bg. For example, isNight = TRUE gives dividerTwo
                // tradecomm_divelin_1px_night and the root night_base_bg.
                dividerFourColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.dividerFour, ((androidxDatabindingViewDataBindingSafeUnboxIsNight) ? (com.fennoto.module.tradecashio.R.color.night_base_item_divide_color) : (com.fennoto.module.tradecashio.R.color.color_F9F9F9)));
                dividerOneColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.dividerOne, ((androidxDatabindingViewDataBindingSafeUnboxIsNight) ? (com.fennoto.module.tradecashio.R.color.night_base_item_divide_color) : (com.fennoto.module.tradecashio.R.color.color_F9F9F9)));
                dividerTwoColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.dividerTwo, ((androidxDatabindingViewDataBindingSafeUnboxIsNight) ? (com.fennoto.module.tradecashio.R.color.tradecomm_divelin_1px_night) : (com.fennoto.module.tradecashio.R.color.tradecomm_divelin_1px_day)));
                dividerThreeColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.dividerThree, ((androidxDatabindingViewDataBindingSafeUnboxIsNight) ? (com.fennoto.module.tradecashio.R.color.night_base_item_divide_color) : (com.fennoto.module.tradecashio.R.color.color_F9F9F9)));
                rootLayoutColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.rootLayout, ((androidxDatabindingViewDataBindingSafeUnboxIsNight) ? (com.fennoto.module.tradecashio.R.color.night_base_bg) : (com.fennoto.module.tradecashio.R.color.skin_base_bg)));
        }
        // Every view is repainted whenever either bit is set, so a change of isNight reapplies the
        // colours of all 24 views, not only the ones that differ between day and night.
        if ((dirtyFlags & 0x3L) != 0) {
            // The three edit fields get both a text colour and a hint colour. tvMode, below,
            // also gets a hint colour.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etVerifyCode, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setEditTextHintColorBG(this.etVerifyCode, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etPassword, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setEditTextHintColorBG(this.etPassword, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etAmount, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setEditTextHintColorBG(this.etAmount, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // convertColorToDrawable wraps each resolved colour in a ColorDrawable, so these calls
            // replace any background the layout set on the root and the dividers.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerOne, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerOneColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerTwo, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerTwoColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerThree, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerThreeColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerFour, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerFourColor));
            // tvCurrency gets only a text colour, with no hint colour.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvCurrency, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // The skin helpers receive only the view and the unboxed flag and choose the colour
            // themselves; no resource id is resolved in this class for them.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvMaxAvailableTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvMaxAvailable, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // tvTransferAmountTitle, tvWarning and tvFirstInTips use setA6A9B6To666B74Color, and tvWarmTips uses
            // setBase666To858B96ColorBA. Every other text here uses set333ToCCCColorBA.
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTransferAmountTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvWarning, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvDate, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvFirstInTips, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.tvWarmTips, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvTradePasswordTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvBankAccountTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvVerifyCodeTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvWithdrawDateTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvTransferCurrencyTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvAccount, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvTransferDirectionTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvMode, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setEditTextHintColorBG(this.tvMode, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flags: 0x1 isNight changed, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
