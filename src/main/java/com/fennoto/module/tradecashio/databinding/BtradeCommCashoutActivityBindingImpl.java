/*
 * Binds a single isNight variable to the day or night look of a cash-out form. The constructor
 * maps the inflated view tree into 32 slots, hands 24 of them to the parent binding, keeps eight
 * locally and then marks the binding dirty. setIsNight records a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under a lock and, whenever the isNight bit or
 * the invalidate-all bit is set, pushes day or night colours and backgrounds onto every bound
 * view. No other variable or observable field is tracked.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennoto.module.tradecashio.R;

import unnamed.BindingPropertyIds;

public class BtradeCommCashoutActivityBindingImpl extends com.fennoto.module.tradecashio.databinding.BtradeCommCashoutActivityBinding  {

    /**
     * This layout includes no other layouts, so mapBindings receives null for included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each given a fixed slot from 19 to 31; for
     * example R.id.bt_confirm takes slot 31, which the second constructor passes first to the
     * parent.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_select_ccy, 19);
        sViewsWithIds.put(R.id.tv_select_ccy, 20);
        sViewsWithIds.put(R.id.rl_account_cash, 21);
        sViewsWithIds.put(R.id.rl_drawings_cash, 22);
        sViewsWithIds.put(R.id.tv_drawings_cash, 23);
        sViewsWithIds.put(R.id.rl_bank_name, 24);
        sViewsWithIds.put(R.id.tv_select_bank_name, 25);
        sViewsWithIds.put(R.id.rl_bank_account, 26);
        sViewsWithIds.put(R.id.tv_select_bank_id, 27);
        sViewsWithIds.put(R.id.rl_drawings_type, 28);
        sViewsWithIds.put(R.id.tv_drawings_type, 29);
        sViewsWithIds.put(R.id.rl_remark, 30);
        sViewsWithIds.put(R.id.bt_confirm, 31);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;

    /**
     * The slot count of 32 covers indices 0 through 31: the thirteen slots from 19 to 31 come from
     * sViewsWithIds, and 0 to 18 are the remaining views found during mapping.
     */
    public BtradeCommCashoutActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view type the layout places at that slot; if a layout change puts
     * another type at a slot, construction fails here with a ClassCastException.
     */
    public BtradeCommCashoutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            );
        // The tags on these views let mapBindings locate them; they are cleared afterwards so the
        // views keep no leftover tag, and setRootTag then links this binding to the root view.
        this.bt_confirm.setTag(null);
        this.ccy.setTag(null);
        this.et_amount_hkd.setTag(null);
        this.et_password.setTag(null);
        // Field names do not follow slot numbers: mboundView0 is slot 0, but mboundView1 is slot
        // 11, mboundView10 slot 13 and mboundView5 slot 8, so match a field to its view by the
        // bindings index, not by its name.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[13];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[15];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[17];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[5];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[8];
        this.mboundView5.setTag(null);
        this.rlccy.setTag(null);
        this.tv_account_ccy.setTag(null);
        this.tv_drawings_ccy.setTag(null);
        this.tv_drawings_type_ccy.setTag(null);
        this.tv_select_bank_id_ccy.setTag(null);
        this.tv_select_bank_name_ccy.setTag(null);
        this.tv_select_ccy_ccy.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    /**
     * Assigns the 0x2 bit instead of OR-ing it in, which replaces whatever the field held,
     * including the all-ones starting value; either way executeBindings sees a bit inside the 0x3
     * mask and rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, so the binding reports work from construction until its first
     * executeBindings clears the flags.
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
     * Only the isNight variable id is accepted; any other id returns false so the caller can tell
     * the value was not taken. A null value passes the cast and is stored as null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // The field is written before the dirty bit is set, so the rebind that bit triggers always
        // reads the new value; notifyPropertyChanged then informs listeners registered for
        // isNight.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * Always false, since this binding observes no observable fields; changes arrive only through
     * setIsNight or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a setIsNight that arrives during binding
     * sets a fresh bit and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightUnboxed = false;
        android.graphics.drawable.Drawable passwordLockBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns a null Boolean into false. For example, if only invalidateAll
                // has run (flags 0x2) and mIsNight is still null, isNightUnboxed is false and the
                // day lock background is chosen.
                isNightUnboxed = safeUnbox(isNight);
                if ((dirtyFlags & 0x3L) != 0) {
                    // mark which isNight branch was taken
                    dirtyFlags |= isNightUnboxed ? 0x8L : 0x4L;
                }
                // The drawable is resolved with the password field's own context: the night shape
                // when the flag is true, the day shape otherwise.
                passwordLockBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.et_password.getContext(), isNightUnboxed ? com.fennoto.module.tradecashio.R.drawable.tradeorder_shape_password_lock_bg_night : com.fennoto.module.tradecashio.R.drawable.tradeorder_shape_password_lock_bg_day);
        }
        // The same 0x3 mask gates the writes, so when neither bit is set no view is touched and
        // the previous look stays.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.bt_confirm, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.ccy, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.et_amount_hkd, isNightUnboxed);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.et_password, passwordLockBackground);
            // The root gets its background from setBaseBackgroundCl, while the eight local text
            // views in mboundView fields go through setNewDividerColor on the shared
            // ChangeSkinUtils instance; the other views use the static colour helpers.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.mboundView1, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.mboundView10, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.mboundView11, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.mboundView12, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.mboundView2, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.mboundView3, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.mboundView5, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.rlccy, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tv_account_ccy, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tv_drawings_ccy, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tv_drawings_type_ccy, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tv_select_bank_id_ccy, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tv_select_bank_name_ccy, isNightUnboxed);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tv_select_ccy_ccy, isNightUnboxed);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
