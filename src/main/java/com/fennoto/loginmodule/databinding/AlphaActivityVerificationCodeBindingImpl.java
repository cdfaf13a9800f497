/*
 * Concrete binding for the verification code page. The static table maps each view id to its slot
 * in the bindings array, mapBindings fills fifteen slots from the inflated tree, and the
 * constructor casts them into the parent's fields. setIsNight keeps the flag and marks it dirty,
 * but executeBindings only clears the flags, so the night value reaches no view here and is only
 * read back through getIsNight.
 */
package com.fennoto.loginmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.loginmodule.R;
import com.fennoto.loginmodule.view.CodeInputView;

import unnamed.BindingPropertyIds;

/**
 * Binds layout/alpha_activity_verification_code; its root is the page, the other views are found
 * by id; the night flag is kept for the page.
 */
public class AlphaActivityVerificationCodeBindingImpl extends AlphaActivityVerificationCodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, reached without an id; slots 1 to 14 follow this table.
        // The 15 passed to mapBindings is the total slot count, so a new id needs a new slot
        // number and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_notice, 1);
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
        sViewsWithIds.put(R.id.tv_account_info, 5);
        sViewsWithIds.put(R.id.code_input, 6);
        sViewsWithIds.put(R.id.tv_message, 7);
        sViewsWithIds.put(R.id.extra_layout, 8);
        sViewsWithIds.put(R.id.bt_resendOTP, 9);
        sViewsWithIds.put(R.id.tv_resendVoiceOTP, 10);
        sViewsWithIds.put(R.id.bt_send, 11);
        sViewsWithIds.put(R.id.voice_tips_layout, 12);
        sViewsWithIds.put(R.id.tv_voice_tips, 13);
        sViewsWithIds.put(R.id.footer_container, 14);
    }

    /**
     * -1 sets every bit; the constructor's invalidateAll narrows it to 0x2, so hasPendingBindings
     * stays true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public AlphaActivityVerificationCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public AlphaActivityVerificationCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (CodeInputView) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (Button) bindings[11], (LinearLayout) bindings[12], (TextView) bindings[13], (LinearLayout) bindings[14]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A null value is accepted and stored; an object that is not a Boolean fails the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Only a rebind is requested; no property change is notified to listeners.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
