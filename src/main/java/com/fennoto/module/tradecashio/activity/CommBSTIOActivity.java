/*
 * Runs a bank-securities transfer form. Pickers choose the direction, currency and bank account,
 * and the user types an amount, trade password and verification code and can pick a date. The
 * presenter is built with this activity as its MessageView and given the binding. It owns the
 * picker lists and their selected positions (getCounters slots 0, 1 and 2) and reports back
 * through the MessageView methods, which write text into labels or toggle buttons. The verify-code
 * button's label doubles as state: its text decides whether a tap requests a code, resends one, or
 * does nothing.
 */
package com.fennoto.module.tradecashio.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fennoto.module.tradebase.activity.TradeBaseActivity;
import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstIoActivityBinding;
import com.fennoto.module.tradecomm.view.dialog.CommCalendarDialog;

import java.util.Calendar;
import java.util.List;

import unnamed.BankTransferBase;
import unnamed.CashIoConfig;
import unnamed.CashIoPresenterFactory;
import unnamed.CommonDialog;
import unnamed.MessageView;
import unnamed.OnDateSelectListener;
import unnamed.ResourceUtils;
import unnamed.SimpleTextWatcher;
import unnamed.Throttle;
import unnamed.ThemeManager;
import unnamed.TradeUserSession;

public class CommBSTIOActivity extends TradeBaseActivity implements MessageView {

    private BankTransferBase presenter;

    private BtradeCommBstIoActivityBinding binding;

    private void setListeners() {

        binding.tvMode.setOnClickListener(v -> onModeClick(v));

        binding.tvCurrency.setOnClickListener(v -> onCurrencyClick(v));

        binding.tvAccount.setOnClickListener(v -> onAccountClick(v));

        binding.tvTransferQuery.setOnClickListener(v -> onClearClick(v));

        binding.tvDate.setOnClickListener(v -> onDateClick(v));

        binding.btnVerifyCode.setOnClickListener(v -> onConfirmClick(v));

        binding.btnSubmit.setOnClickListener(v -> onSubmitClick(v));

        // Empty text is skipped, so the clears done in showError and onResume never reach
        // onAmountChanged.
        binding.etAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (!TextUtils.isEmpty(text)) {
                    presenter.onAmountChanged(editable);
                }
            }
        });

        // On every touch-down on the root view, the soft keyboard is hidden using the password
        // field's window token. Returning false leaves the event for other handlers.
        binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.etPassword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    private void setViews() {

        CashIoConfig.TransferStrings strings = CashIoConfig.getInstance().transferStrings;

        setStatusBarDrawable(strings.bankTransfer, 16);

        ThemeManager.getInstance().applyBackground(this.mTvStatusBar);

        binding.accountView.setAccountTitle(TradeUserSession.getCurrent().getUserInfo().accountType,
                TradeUserSession.getCurrent().getUserName());

        binding.tvTransferDirectionTitle.setText(strings.transferDirection);

        binding.tvTransferCurrencyTitle.setText(strings.transferCurrency);

        binding.tvBankAccountTitle.setText(strings.bankAccount);

        binding.tvTransferAmountTitle.setText(strings.transferAmount);

        binding.etAmount.setHint(strings.transferHint);

        binding.btnSubmit.setText(strings.confirm);

        // The query link is shown only when the config supplies a label for it. Its click reaches
        // refreshData through onClearClick.
        if (TextUtils.isEmpty(strings.transferQuery)) {
            binding.tvTransferQuery.setVisibility(View.GONE);
        } else {
            binding.tvTransferQuery.setVisibility(View.VISIBLE);
            binding.tvTransferQuery.setText(strings.transferQuery);
        }

        binding.tvWarmTips.setText(strings.warmTips);

        binding.tvFirstInTips.setText(strings.firstInTips);

        binding.tvVerifyCodeTitle.setText(strings.verifyCode);

        binding.etVerifyCode.setHint(strings.verifyCodeHint);

        binding.btnVerifyCode.setText(strings.fetchVerifyCode);

        binding.etPassword.setHint(strings.passwordHint);

        binding.tvMaxMoneyTips.setText(strings.maxMoneyTips);

        binding.tvMaxAvailableTitle.setText(strings.maxAvailableAmount);

        binding.tvTradePasswordTitle.setText(strings.tradePassword);

        binding.tvWithdrawDateTitle.setText(strings.withdrawDate);
    }

    private void onModeClick(View v) {
        // Each picker opens on its presenter list with the matching counter slot preselected: slot
        // 0 for mode, 1 for currency and 2 for account.
        showPicker(this.context, presenter.getRecords(), presenter.getCounters()[0]);
    }

    private void onCurrencyClick(View v) {
        showPicker(this.context, presenter.getAccounts(), presenter.getCounters()[1]);
    }

    private void onAccountClick(View v) {
        // With an empty account list the picker is not opened at all, unlike the mode and currency
        // pickers, which open on any list.
        if (presenter.getItems().size() == 0) {
            return;
        }
        showPicker(this.context, presenter.getItems(), presenter.getCounters()[2]);
    }

    private void onClearClick(View v) {
        presenter.refreshData();
    }

    private void onDateClick(View v) {
        // The presenter receives both the selector callback, through the constructor, and the
        // dialog itself, through setCalendarDialog.
        CommCalendarDialog dialog = new CommCalendarDialog(this.context, presenter.getDateSelector());
        dialog.setShowTips(true);
        dialog.setStyle(8);
        dialog.setTips(ResourceUtils.getString2(R.string.btrade_yuyue_shijian_tishi));
        presenter.setCalendarDialog(dialog);
        // The earliest selectable date is tomorrow. The upper bound is passed as null.
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_YEAR addition rolls over month and year ends, so opening on the last day of a
        // year makes the first day of the next year the earliest choice.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        dialog.setDateRange(calendar.getTime(), null);
        dialog.show();
    }

    private void onConfirmClick(View v) {
        // When Throttle reports a repeated tap, the click is dropped, so one burst of taps sends
        // one request.
        if (Throttle.isRepeatDefault()) {
            return;
        }
        String amount = String.valueOf(binding.etAmount.getText()).trim();
        String password = String.valueOf(binding.etPassword.getText()).trim();
        // The label acts as state. The fetch label calls submitTransfer with an empty code and
        // false. The resend label calls setRange("0", "") instead. Any other text, such as one
        // written through showToast, makes the tap do nothing.
        String confirm = binding.btnVerifyCode.getText().toString();
        if (TextUtils.equals(confirm, CashIoConfig.getInstance().transferStrings.fetchVerifyCode)) {
            presenter.submitTransfer(amount, password, "", false);
        } else if (TextUtils.equals(confirm, CashIoConfig.getInstance().transferStrings.resend)) {
            presenter.setRange("0", "");
        }
    }

    private void onSubmitClick(View v) {
        if (Throttle.isRepeatDefault()) {
            return;
        }
        String amount = String.valueOf(binding.etAmount.getText()).trim();
        String password = String.valueOf(binding.etPassword.getText()).trim();
        String verifyCode = String.valueOf(binding.etVerifyCode.getText()).trim();
        // Sends the same trimmed inputs as the code request, but with the typed code and true,
        // which separates a real submit from a code request.
        presenter.submitTransfer(amount, password, verifyCode, true);
    }

    /**
     * Builds a wheel picker over list with index preselected, and every color pair switches on
     * night mode. The chosen position goes through onPickerSelected together with the same list,
     * so the presenter can tell which of its lists was picked.
     */
    public void showPicker(Context context, List list, int index) {
        OnDateSelectListener listener = new OnDateSelectListener.Builder(context, (i, i2, i3, v) -> onPickerSelected(list, i, i2, i3, v))
                .setSelectedIndex(index)
                .setSubmitText(context.getString(R.string.btrade_wancheng))
                .setBackgroundColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.broker_color_1d2332 : R.color.color_F9F9F9))
                .setTitleColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_CCCCCC : R.color.jyb_base_color_333))
                .setSubTextColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_FF858B96 : R.color.jyb_base_color_666))
                .setTextSize(16)
                .setCancelColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_FF141A26 : R.color.color_white))
                .setCancelTextColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_FF858B96 : R.color.jyb_base_color_666))
                .setCancelTextSize(20).setItemColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_FF141A26 : R.color.color_white))
                .build();
        listener.setData(list);
        listener.show();
    }

    @Override
    public void showError(String message) {
        // Amount and code are cleared before the dialog appears, and confirming the dialog asks
        // the presenter to clear the remaining inputs.
        binding.etAmount.setText("");
        binding.etVerifyCode.setText("");
        new CommonDialog(context, message, "", () -> onResultConfirmed()).show();
    }

    private void onPickerSelected(List list, int i, int i2, int i3, View v) {
        presenter.setSpinnerData(list, i);
    }

    private void onResultConfirmed() {
        presenter.clearInputs();
    }

    @Override
    public boolean isLoggedIn() {
        // Logged-in state is read from whether the login layout is visible, not from the session.
        return binding.loginLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * When flag is false, the whole max-amount block is hidden. Otherwise refreshing chooses
     * between the available figure with its title (shown when true) and the tips text (shown when
     * false).
     */
    public void setButtonVisibility(boolean flag, boolean refreshing) {
        if (!flag) {
            binding.maxAmountLayout.setVisibility(View.GONE);
            return;
        }
        binding.maxAmountLayout.setVisibility(View.VISIBLE);
        if (refreshing) {
            binding.tvMaxAvailable.setVisibility(View.VISIBLE);
            binding.tvMaxAvailableTitle.setVisibility(View.VISIBLE);
            binding.tvMaxMoneyTips.setVisibility(View.GONE);
        } else {
            binding.tvMaxAvailable.setVisibility(View.GONE);
            binding.tvMaxAvailableTitle.setVisibility(View.GONE);
            binding.tvMaxMoneyTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDialog(String text, String searchType) {
        // searchType sends the text to one of four picker labels. Any other type, including null,
        // is ignored.
        if (TextUtils.equals(searchType, "mode")) {
            this.binding.tvMode.setText(text);
        } else if (TextUtils.equals(searchType, "currency")) {
            this.binding.tvCurrency.setText(text);
        } else if (TextUtils.equals(searchType, "account")) {
            this.binding.tvAccount.setText(text);
        } else if (TextUtils.equals(searchType, "date")) {
            this.binding.tvDate.setText(text);
        }
    }

    @Override
    public void setLoading(boolean loading) {

        // The button is enabled only when loading is true and is drawn at alpha 102 of 255 when
        // false. The same flag also picks between the available figure and the tips.
        binding.btnSubmit.setEnabled(loading);

        binding.btnSubmit.getBackground().setAlpha(loading ? 255 : 102);

        setButtonVisibility(true, loading);
    }

    @Override
    public void hideKeyboard() {
        // Clears the password field; nothing else happens here.
        binding.etPassword.setText("");
    }

    @Override
    public void showMessage(String error) {
        // Messages are written into the date label.
        binding.tvDate.setText(error);
    }

    @Override
    public void showWarning(String warning) {
        binding.tvWarning.setText(warning);
    }

    @Override
    public void showToast(String toast) {
        // The text becomes the verify-code button's label, which onConfirmClick later compares
        // against the fetch and resend strings.
        binding.btnVerifyCode.setText(toast);
    }

    public void initData() {
        // Counter slot 0 indexes the mode list, so the list must hold at least that many entries;
        // List.get throws otherwise. Entries must be Strings for the CharSequence and String casts
        // to succeed.
        binding.tvMode.setText((CharSequence) presenter.getRecords().get(presenter.getCounters()[0]));
        presenter.selectType((String) presenter.getRecords().get(presenter.getCounters()[0]));
        presenter.reset();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btrade_comm_bst_io_activity);
        binding.setIsNight(ThemeManager.isNightMode());
        // The binding goes to the presenter before initData, which runs before any labels or
        // listeners are set.
        presenter = CashIoPresenterFactory.createIo(this, this);
        presenter.setBinding(binding);
        initData();
        setViews();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen clears the amount, code and password, so typed values do not
        // survive leaving the page.
        binding.etAmount.setText("");
        binding.etVerifyCode.setText("");
        binding.etPassword.setText("");
    }

    @Override
    public void showInfo(String s) {
        binding.tvMaxAvailable.setText(s);
    }

    @Override
    public void setRefreshing(boolean z) {
        // Both branches show the resend label. True enables the button with the filled style and
        // white text; false disables it with a muted style chosen by theme.
        if (z) {
            binding.btnVerifyCode.setText(CashIoConfig.getInstance().transferStrings.resend);
            binding.btnVerifyCode.setBackground(ContextCompat.getDrawable(context, R.drawable.tradecomm_shape_rec_rad25_308));
            binding.btnVerifyCode.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            binding.btnVerifyCode.setEnabled(true);
        } else {
            binding.btnVerifyCode.setEnabled(false);
            binding.btnVerifyCode.setText(CashIoConfig.getInstance().transferStrings.resend);
            binding.btnVerifyCode.setBackground(ContextCompat.getDrawable(context, ThemeManager.isNightMode() ? R.drawable.tradecomm_rectangle_rad14_2332_night : R.drawable.tradecomm_rectangle_rad14_white_day));
            binding.btnVerifyCode.setTextColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_666B74 : R.color.color_A6A9B6));
        }
    }
}
