/*
 * Abstract data binding for the verification code page. A subclass passes fifteen views, from the
 * root LinearLayout to the footer, which are kept as public final fields, plus a nullable Boolean
 * night flag with an abstract setter and a getter. inflate builds the layout with the default
 * binding component and returns the binding the data binding library creates for it.
 */
package com.fennoto.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.loginmodule.R;
import com.fennoto.loginmodule.view.CodeInputView;

/**
 * Binding of layout/alpha_activity_verification_code: the two-step log-in page (the code's input,
 * resend and voice-code buttons, the log-in button, the notice and voice tip).
 */
public abstract class AlphaActivityVerificationCodeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvAccountInfo;
    @NonNull
    public final CodeInputView codeInput;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final TextView btResendOTP;
    @NonNull
    public final TextView tvResendVoiceOTP;
    @NonNull
    public final Button btSend;
    @NonNull
    public final LinearLayout voiceTipsLayout;
    @NonNull
    public final TextView tvVoiceTips;
    @NonNull
    public final LinearLayout footerContainer;

    /**
     * A Boolean, not a boolean, so it stays null until setIsNight is called; callers of getIsNight
     * must handle null rather than assume false.
     */
    protected Boolean mIsNight;

    /**
     * The views arrive in the order the layout's slots are numbered, root first. The subclass
     * passes bindings[0] to bindings[14] in this order, so adding a view means changing both
     * lists.
     */
    protected AlphaActivityVerificationCodeBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView tvNotice, LinearLayout headerContainer, TextView tvTitle, TextView tvSubtitle, TextView tvAccountInfo, CodeInputView codeInput, TextView tvMessage, LinearLayout extraLayout, TextView btResendOTP, TextView tvResendVoiceOTP, Button btSend, LinearLayout voiceTipsLayout, TextView tvVoiceTips, LinearLayout footerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tvNotice = tvNotice;
        this.headerContainer = headerContainer;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAccountInfo = tvAccountInfo;
        this.codeInput = codeInput;
        this.tvMessage = tvMessage;
        this.extraLayout = extraLayout;
        this.btResendOTP = btResendOTP;
        this.tvResendVoiceOTP = tvResendVoiceOTP;
        this.btSend = btSend;
        this.voiceTipsLayout = voiceTipsLayout;
        this.tvVoiceTips = tvVoiceTips;
        this.footerContainer = footerContainer;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false, the view is only given layout params from root and is not added to
     * it, and root may be null.
     */
    public static AlphaActivityVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AlphaActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.alpha_activity_verification_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
