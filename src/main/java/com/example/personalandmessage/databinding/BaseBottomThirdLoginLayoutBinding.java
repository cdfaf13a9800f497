/*
 * Holds typed handles to the five third-party log-in buttons and their five matching last-used
 * labels, plus an English-language flag. A subclass supplies every view through the constructor
 * and decides what setIsEn does; this class only stores the views and reads the flag back.
 */
package com.example.personalandmessage.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/base_bottom_third_login_layout: the third-party log-in buttons under the log-in
 * forms, each with its "last used" label.
 */
public abstract class BaseBottomThirdLoginLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnWechat;
    @NonNull
    public final ImageButton btnQq;
    @NonNull
    public final ImageButton btnSina;
    @NonNull
    public final ImageButton btnFacebook;
    @NonNull
    public final ImageButton btnGoogle;
    @NonNull
    public final TextView tvWechatLastUsed;
    @NonNull
    public final TextView tvQqLastUsed;
    @NonNull
    public final TextView tvSinaLastUsed;
    @NonNull
    public final TextView tvFacebookLastUsed;
    @NonNull
    public final TextView tvGoogleLastUsed;

    /**
     * Backing field for the isEn variable; false until a subclass's setIsEn writes it, and getIsEn
     * returns it unchanged.
     */
    protected boolean mIsEn;

    /**
     * Each view argument is stored as given, in the same order as the fields; localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected BaseBottomThirdLoginLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton btnWechat, ImageButton btnQq, ImageButton btnSina, ImageButton btnFacebook, ImageButton btnGoogle,
            TextView tvWechatLastUsed, TextView tvQqLastUsed, TextView tvSinaLastUsed, TextView tvFacebookLastUsed,
            TextView tvGoogleLastUsed) {
        super(bindingComponent, root, localFieldCount);
        this.btnWechat = btnWechat;
        this.btnQq = btnQq;
        this.btnSina = btnSina;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.tvWechatLastUsed = tvWechatLastUsed;
        this.tvQqLastUsed = tvQqLastUsed;
        this.tvSinaLastUsed = tvSinaLastUsed;
        this.tvFacebookLastUsed = tvFacebookLastUsed;
        this.tvGoogleLastUsed = tvGoogleLastUsed;
    }

    /**
     * getIsEn returns only what the subclass stores in mIsEn here.
     */
    public abstract void setIsEn(boolean isEn);

    public boolean getIsEn() {
        return mIsEn;
    }
}
