/*
 * Shows a centered card-details dialog in one of two forms. The title constructor binds through
 * bindSimpleData, which sets the title and hides the swift and bank-address rows. The callback
 * constructor binds through bindData, which shows those rows and leaves the title view as the
 * layout has it. Both map the currency code to a display string, and both run initView first so
 * the view fields exist before listeners and data are bound. Neither button dismisses the dialog
 * on its own.
 */
package com.fennoto.css.app.more;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fennoto.css.R;
import com.fennoto.css.databinding.CssTiedcardAddDialogBinding;

import unnamed.ThemeManager;

public class TiedCardAddDialog extends Dialog {

    public LayoutInflater inflater;
    public Context context;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView depositCcyView;
    public TextView accountNameView;
    public TextView bankNameView;
    public TextView bankAccountView;
    public LinearLayout swiftLayout;
    public LinearLayout bankAddressLayout;
    public TextView swiftView;
    public TextView bankAddressView;
    public TextView titleView;
    /**
     * The display text for ccy. It stays empty when ccy is not one of the four mapped codes.
     */
    public String ccyText = "";
    public String ccy = "";
    public String accountName = "";
    public String bankName = "";
    public String bankAccount = "";
    public String swift = "";
    public String bankAddress = "";
    public String title = "";

    /**
     * Buttons call this directly, so it must be set, either through the second constructor or
     * through setCallback.
     */
    public ConfirmCallback callback;


    public interface ConfirmCallback{
        void comfirm();
        void cancel();
    }

    /**
     * The title form: no callback is passed, so setCallback is required before a button is tapped.
     */
    public TiedCardAddDialog(Context context, String accountName, String bankName, String bankAccount, String ccy, String title) {
        super(context, R.style.mydialog);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ccy = ccy;
        this.accountName = accountName;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.title = title;
        initView();
        bindListeners();
        bindSimpleData();
    }

    /**
     * The full form: the callback is given here, the title is not, and swift and address are
     * shown.
     */
    public TiedCardAddDialog(Context context, String accountName, String bankName, String bankAccount, String ccy, String swift, String bankAddress, ConfirmCallback callback) {
        super(context, R.style.mydialog);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.callback = callback;
        this.ccy = ccy;
        this.accountName = accountName;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.swift = swift;
        this.bankAddress = bankAddress;
        initView();
        bindListeners();
        bindData();
    }

    public final void bindData() {
        // Only ALL_CCY, HKD, CNY and USD are mapped. For example, "EUR" or null leaves ccyText at
        // "" and the currency view blank.
        if(TextUtils.equals(ccy, "ALL_CCY")){
            ccyText = context.getString(R.string.css_tied_card_all_ccy);
        }else if(TextUtils.equals(ccy, "HKD")){
            ccyText = context.getString(R.string.css_tied_card_hkd_ccy);
        }else if(TextUtils.equals(ccy, "CNY")){
            ccyText = context.getString(R.string.css_tied_card_cny_ccy);
        }else if(TextUtils.equals(ccy, "USD")){
            ccyText = context.getString(R.string.css_tied_card_usd_ccy);
        }

        depositCcyView.setText(ccyText);
        accountNameView.setText(accountName);
        bankNameView.setText(bankName);
        bankAccountView.setText(bankAccount);
        // Both rows are made visible here because the simple form hides them.
        swiftLayout.setVisibility(View.VISIBLE);
        bankAddressLayout.setVisibility(View.VISIBLE);
        swiftView.setText(swift);
        bankAddressView.setText(bankAddress);

    }

    public final void bindSimpleData() {
        if(TextUtils.equals(ccy, "ALL_CCY")){
            ccyText = context.getString(R.string.css_tied_card_all_ccy);
        }else if(TextUtils.equals(ccy, "HKD")){
            ccyText = context.getString(R.string.css_tied_card_hkd_ccy);
        }else if(TextUtils.equals(ccy, "CNY")){
            ccyText = context.getString(R.string.css_tied_card_cny_ccy);
        }else if(TextUtils.equals(ccy, "USD")){
            ccyText = context.getString(R.string.css_tied_card_usd_ccy);
        }

        depositCcyView.setText(ccyText);
        // The title is set only in this form; bindData never touches titleView.
        titleView.setText(title);
        accountNameView.setText(accountName);
        bankNameView.setText(bankName);
        bankAccountView.setText(bankAccount);
        // GONE removes the swift and address rows from the layout, so they take no space.
        swiftLayout.setVisibility(View.GONE);
        bankAddressLayout.setVisibility(View.GONE);
    }

    public final void bindListeners(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fails if no callback was given to the constructor or set through setCallback.
                callback.comfirm();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.cancel();
            }
        });
    }


    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public final void initView(){
        CssTiedcardAddDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.css_tiedcard_add_dialog, null, false);
        // The night flag is read from ThemeManager once, when the dialog is built.
        binding.setIsNight(ThemeManager.isNight());

        // LinearLayout's WRAP_CONTENT is the same constant as ViewGroup's, so the dialog wraps its
        // content.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // Outside taps do not close the dialog; the back key still can.
        setCanceledOnTouchOutside(false);

        titleView = findViewById(R.id.tv_title);
        accountNameView = findViewById(R.id.tv_account_name);
        bankNameView = findViewById(R.id.tv_bank_name);
        bankAccountView = findViewById(R.id.tv_bank_account);
        depositCcyView = findViewById(R.id.tv_deposit_ccy);
        // Both layouts are found here so that either bind method can show or hide them.
        swiftLayout = findViewById(R.id.ll_swift);
        bankAddressLayout = findViewById(R.id.ll_bank_address);
        swiftView = findViewById(R.id.tv_swift);
        bankAddressView = findViewById(R.id.tv_bank_address);

        confirmButton = (TextView) findViewById(R.id.tv_comfin);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
    }
}
