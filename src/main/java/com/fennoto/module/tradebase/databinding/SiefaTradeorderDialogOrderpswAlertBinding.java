/*
 * Holds the trade password dialog's views, found by id under a FrameLayout root, plus two nullable
 * flags. Views are looked up once when bind wraps a root. Only the night flag changes anything,
 * recolouring the root background and the title and message text, while the traditional-Chinese
 * flag is only stored and read back.
 */
package com.fennoto.module.tradebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdevan.comm.view.BaseLoadingView;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradecomm.view.SplitEditTextView;

/**
 * Binding of layout/siefa_tradeorder_dialog_orderpsw_alert: the trade password dialog (title,
 * password entry, error line, fingerprint link, prompt text with its two buttons, close icon and
 * loading view). The first commit has no Impl for it. isNight darkens the dialog.
 */
public class SiefaTradeorderDialogOrderpswAlertBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    public final TextView tvTitle;
    public final SplitEditTextView passwordInput;
    public final TextView tvError;
    public final TextView tvOpenFingerprint;
    public final TextView tvMessage;
    public final LinearLayout layoutButtons;
    public final TextView btnCancel;
    public final TextView btnConfirm;
    public final ImageView ivClose;
    public final BaseLoadingView loadingView;

    @Nullable
    private Boolean mIsNight;
    @Nullable
    private Boolean mIsTraditionalChinese;

    /**
     * Each findViewById yields null when the inflated layout lacks that id, and the final field
     * then keeps null.
     */
    private SiefaTradeorderDialogOrderpswAlertBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.passwordInput = rootView.findViewById(R.id.password_input);
        this.tvError = rootView.findViewById(R.id.tv_error);
        this.tvOpenFingerprint = rootView.findViewById(R.id.tv_open_fingerprint);
        this.tvMessage = rootView.findViewById(R.id.tv_message);
        this.layoutButtons = rootView.findViewById(R.id.layout_buttons);
        this.btnCancel = rootView.findViewById(R.id.btn_cancel);
        this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.loadingView = rootView.findViewById(R.id.loading_view);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public void setIsNight(@Nullable Boolean isNight) {
        mIsNight = isNight;
        // A null flag counts as day: null and false both give the light background and dark text,
        // and only Boolean.TRUE gives the dark scheme.
        boolean night = isNight != null && isNight;
        rootView.setBackgroundColor(night ? 0xFF1D2332 : 0xFFFFFFFF);
        int text = night ? 0xFFD8D8D8 : 0xFF333333;
        // Only the title and message are recoloured; the other text views keep their own colours.
        tvTitle.setTextColor(text);
        tvMessage.setTextColor(text);
    }

    @Nullable
    public Boolean getIsTraditionalChinese() {
        return mIsTraditionalChinese;
    }

    public void setIsTraditionalChinese(@Nullable Boolean isTraditionalChinese) {
        // Stored only; no view changes with it.
        mIsTraditionalChinese = isTraditionalChinese;
    }

    @NonNull
    public static SiefaTradeorderDialogOrderpswAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiefaTradeorderDialogOrderpswAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the dialog's own root
        // rather than the parent, which bind needs for its cast to FrameLayout; attaching is then
        // done by hand.
        View root = inflater.inflate(R.layout.siefa_tradeorder_dialog_orderpsw_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiefaTradeorderDialogOrderpswAlertBinding bind(@NonNull View rootView) {
        // The cast fails with ClassCastException when rootView is not a FrameLayout.
        return new SiefaTradeorderDialogOrderpswAlertBinding((FrameLayout) rootView);
    }
}
