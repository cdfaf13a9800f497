/*
 * A dialog with two modes, chosen by whether the title is empty. With an empty title it shows a
 * split password field and a link to a settings screen; otherwise it shows the title as a message
 * with confirm and cancel buttons. The constructor builds the whole view, styles it for night
 * theme and language, and makes the window 90% of the screen width. The callback's onConfirm
 * result decides whether the dialog closes. Callers can toggle a loading view and show an error
 * text while the dialog stays open.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradebase.databinding.SiefaTradeorderDialogOrderpswAlertBinding;
import com.fennoto.module.tradecomm.view.SplitEditTextView;

/**
 * 交易密码输入，或提示弹窗
 */
public class TradeOrderPasswordDialog extends Dialog {
    /**
     * Assigned in initView, which the constructor calls, so every other method may assume it is
     * non-null.
     */
    public SiefaTradeorderDialogOrderpswAlertBinding binding;
    public final Context context;
    public final String title;
    /**
     * May be null; every handler checks it before use, and then just dismisses or does nothing.
     */
    public final OrderPasswordCallback callback;

    public interface OrderPasswordCallback {
        /**
         * 点击确定按钮或输入完成的回调
         *
         * @param password 输入的密码，提示模式下为空字符串
         * @return 返回 true，关闭弹窗；否则不关闭弹窗
         */
        boolean onConfirm(String password, Dialog dialog);

        /**
         * 点击取消按钮
         */
        void cancel();
    }

    /**
     * The three fields must be assigned before initView, because initView reads title to pick the
     * mode and context to size the window.
     */
    public TradeOrderPasswordDialog(Context context, String title, OrderPasswordCallback callback) {
        super(context, R.style.tradecommdialog);
        this.context = context;
        this.title = title;
        this.callback = callback;
        initView();
    }

    public TradeOrderPasswordDialog(Context context, OrderPasswordCallback callback) {
        // An empty title makes initView choose password mode.
        this(context, "", callback);
    }

    public void hideLoading() {
        binding.loadingView.closeLoading();
    }

    /**
     * Prompt mode: the title becomes the message body, and both buttons are wired here.
     */
    public final void bindTitleMode() {
        binding.tvMessage.setText(title);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Called from setPasswordMode each time password mode is chosen; setting a listener again
     * replaces the old one.
     */
    public final void bindInputMode() {
        binding.tvOpenFingerprint.setText(R.string.btrade_dianji_kaiqi_zhiwen_jiesuo);
        binding.passwordInput.setOnInputListener(new SplitEditTextView.OnInputListener() {
            @Override
            public void onInputFinished(final String str) {
                // Clears any error left from the previous attempt before the new password goes to
                // the callback.
                setErrorMessage("");
                if (callback == null) {
                    return;
                }
                // The dialog closes only when the callback returns true; otherwise it stays open
                // so the caller can call setErrorMessage, which also clears the field.
                if (callback.onConfirm(str, TradeOrderPasswordDialog.this)) {
                    dismiss();
                }
                // The keyboard is hidden whether or not the dialog was dismissed.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        binding.tvOpenFingerprint.setOnClickListener(this::onOpenSettingsClick);
    }

    public final void initView() {
        binding = SiefaTradeorderDialogOrderpswAlertBinding.inflate(getLayoutInflater());
        binding.setIsNight(ThemeManager.isNight());
        binding.setIsTraditionalChinese(LanguageUtils.isDefaultLanguage());

        // Night theme with the default language uses broker_color_202123, night theme with another
        // language uses broker_color_1d2332, and day theme always uses color_F9F9F9.
        binding.passwordInput.setBorderColor(ThemeManager.isNight() ? (LanguageUtils.isDefaultLanguage() ? R.color.broker_color_202123 : R.color.broker_color_1d2332)
        : R.color.color_F9F9F9);
        binding.passwordInput.setPswModeColor(ThemeManager.isNight() ?  R.color.color_D8D8D8 :R.color.tradeorder_text3333);
        final Window window = this.getWindow();
        window.setContentView(binding.getRoot());
        final WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a screen 1080 px wide gives a dialog 972 px wide.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);

        window.setAttributes(lp);

        window.setWindowAnimations(com.fennoto.module.tradecomm.R.style.main_menu_animstyle);
        // The mode is fixed here from the title; an empty or null title selects password input.
        setPasswordMode(TextUtils.isEmpty(title));
        binding.ivClose.setOnClickListener(this::onCancelClick);

        // Clearing FLAG_ALT_FOCUSABLE_IM and asking for an always-visible soft input lets the
        // keyboard appear over this dialog window.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        binding.passwordInput.setFocusable(true);
        binding.passwordInput.setFocusableInTouchMode(true);
        // Opens the keyboard whenever the password field gains focus, including from the
        // requestFocus call below.
        binding.passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(binding.passwordInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        // In prompt mode the field is GONE and cannot take focus, so no keyboard is requested.
        binding.passwordInput.requestFocus();
    }

    public final void onCloseClick(final View view) {
        dismiss();
    }

    /**
     * Prompt mode has no input, so the callback always receives an empty password here.
     */
    public final void onConfirmClick(final View view) {
        if (callback != null && callback.onConfirm("", this)) {
            dismiss();
        }
    }

    /**
     * Closes the dialog first, then opens the trade password settings route.
     */
    public final void onOpenSettingsClick(final View view) {
        dismiss();
        RouterUtils.navigate("/tradeSettings/CommTradePasswordActivity");
    }

    /**
     * The dialog is dismissed even when there is no callback; cancel runs only after dismissal.
     */
    public final void onCancelClick(final View view) {
        dismiss();
        if (callback == null) {
            return;
        }
        callback.cancel();
    }

    /**
     * A null or empty string hides the error line; any other text shows it and also clears the
     * password field so the user has to type it again.
     */
    public void setErrorMessage(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.tvError.setText("");
            binding.tvError.setVisibility(View.GONE);
        } else {
            binding.tvError.setText(str);
            binding.tvError.setVisibility(View.VISIBLE);
            binding.passwordInput.setText(""); // 每次都清空输入值
        }
    }

    public void showLoading() {
        binding.loadingView.showLoading();
    }

    public void showDialog() {
        show();
    }

    /**
     * Switches the title, field, link, message and button visibility together, so exactly one
     * mode's views are shown; each branch rebinds that mode's listeners.
     */
    public void setPasswordMode(boolean passwordMode) {
        if (passwordMode) {
            binding.tvTitle.setText(R.string.btrade_jiaoyimima);
            binding.passwordInput.setVisibility(View.VISIBLE);
            binding.tvOpenFingerprint.setVisibility(View.VISIBLE);
            bindInputMode();
            binding.tvMessage.setVisibility(View.GONE);
            binding.layoutButtons.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(R.string.btrade_tishi);
            binding.passwordInput.setVisibility(View.GONE);
            binding.tvOpenFingerprint.setVisibility(View.GONE);
            binding.tvMessage.setVisibility(View.VISIBLE);
            binding.layoutButtons.setVisibility(View.VISIBLE);
            bindTitleMode();
        }
    }
}
