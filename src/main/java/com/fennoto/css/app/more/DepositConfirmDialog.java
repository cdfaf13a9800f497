/*
 * Shows a centered confirmation dialog with deposit details: title, operation type, currency,
 * amount, date, bank number and deposit type. The constructor stores these seven strings, then
 * runs initView, bindListeners and bindData in that order, because the last two use views that
 * initView finds. Both buttons call the callback directly, so setCallback must be called before
 * either is tapped. Neither button dismisses the dialog, so the callback has to do it.
 */
package com.fennoto.css.app.more;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fennoto.css.R;
import com.fennoto.css.databinding.CssDepositConfirmDialogBinding;

import unnamed.ThemeManager;

public class DepositConfirmDialog extends Dialog {

    public LayoutInflater inflater;
    public Context context;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView titleView;
    public TextView operateTypeView;
    public TextView ccyView;
    public TextView cashView;
    public TextView dateView;
    public TextView bankNumView;
    public TextView depositTypeView;

    public String title = "";
    public String operateType = "";
    public String ccy = "";
    public String cash = "";
    public String date = "";
    public String bankNum = "";
    /**
     * Unlike the other text fields, it has no empty default. The constructor always assigns it,
     * though.
     */
    public String depositType;

    public DepositConfirmDialog.ConfirmCallback callback;


    /**
     * Receives button taps; the dialog leaves dismissing to the implementer.
     */
    public interface ConfirmCallback{
        void comfirm();
        void cancel();
    }

    public DepositConfirmDialog(Context context, String title, String operateType, String ccy, String cash, String date, String bankNum, String depositType) {
        // The dialog is built on the mydialog style.
        super(context, R.style.mydialog);
        this.context = context;
        // The inflater comes from the passed context and is used by initView.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.title = title;
        this.operateType = operateType;
        this.ccy = ccy;
        this.cash = cash;
        this.date = date;
        this.bankNum = bankNum;
        this.depositType = depositType;
        // initView must run first, since it fills the view fields used by the next two calls.
        initView();
        bindListeners();
        bindData();
    }

    public final void bindData() {
        titleView.setText(title);
        operateTypeView.setText(operateType);
        ccyView.setText(ccy);
        cashView.setText(cash);
        dateView.setText(date);
        bankNumView.setText(bankNum);
        depositTypeView.setText(depositType);
    }

    public final void bindListeners(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fails if setCallback has not been called yet.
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
        CssDepositConfirmDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.css_deposit_confirm_dialog, null, false);
        // The night flag is read from ThemeManager when the dialog is built, so a later theme
        // change does not restyle an open dialog.
        binding.setIsNight(ThemeManager.isNight());

        // Wrap-content sizing lets the layout set the dialog's width and height.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Centers the window on screen, and the window animation comes from main_menu_animstyle.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // A tap outside does not close the dialog. The back key still can, since cancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);

        titleView = findViewById(R.id.tv_title);
        operateTypeView = findViewById(R.id.tv_operate_type);
        ccyView = findViewById(R.id.tv_deposit_ccy);
        cashView = findViewById(R.id.tv_cash);
        dateView = findViewById(R.id.tv_date);
        bankNumView = findViewById(R.id.tv_bank_num);
        depositTypeView = findViewById(R.id.tv_deposit_type);

        // Both buttons are TextViews in the layout, found by id after setContentView.
        confirmButton = (TextView) findViewById(R.id.tv_comfin);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
    }
}
