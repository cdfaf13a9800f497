/*
 * Shows a centered confirmation dialog for a withdrawal with title, operation type, currency,
 * amount and bank number. It has the same lifecycle as the deposit dialog: the constructor stores
 * the five strings, then calls initView, bindListeners and bindData in that order. The buttons
 * call the callback without dismissing the dialog, so setCallback must come before any tap, and
 * the callback decides when to close.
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
import com.fennoto.css.databinding.CssDrawingsConfirmDialogBinding;

import unnamed.ThemeManager;

public class DrawingsConfirmDialog extends Dialog {

    public LayoutInflater inflater;
    public Context context;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView titleView;
    public TextView operateTypeView;
    public TextView ccyView;
    public TextView cashView;
    public TextView bankNumView;

    public String title = "";
    public String operateType = "";
    public String ccy = "";
    public String cash = "";
    public String bankNum = "";

    public DrawingsConfirmDialog.ConfirmCallback callback;


    /**
     * Button tap handlers; dismissing is the implementer's job.
     */
    public interface ConfirmCallback{
        void comfirm();
        void cancel();
    }

    public DrawingsConfirmDialog(Context context, String title, String operateType, String ccy, String cash, String bankNum) {
        // The dialog uses the mydialog style.
        super(context, R.style.mydialog);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.title = title;
        this.operateType = operateType;
        this.ccy = ccy;
        this.cash = cash;
        this.bankNum = bankNum;
        // initView fills the view fields, so it must run before binding.
        initView();
        bindListeners();
        bindData();
    }

    public final void bindData() {
        titleView.setText(title);
        operateTypeView.setText(operateType);
        ccyView.setText(ccy);
        cashView.setText(cash);
        bankNumView.setText(bankNum);
    }

    public final void bindListeners(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setCallback to have been called.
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
        CssDrawingsConfirmDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.css_drawings_confirm_dialog, null, false);
        // The night flag is taken from ThemeManager once, at construction.
        binding.setIsNight(ThemeManager.isNight());

        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Centers the window and then sets its enter and exit animation.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // Outside taps do not close the dialog, but the back key still can.
        setCanceledOnTouchOutside(false);

        titleView = findViewById(R.id.tv_title);
        operateTypeView = findViewById(R.id.tv_operate_type);
        // The currency view id here is tv_operate_ccy, not the tv_deposit_ccy used by the deposit
        // dialog.
        ccyView = findViewById(R.id.tv_operate_ccy);
        cashView = findViewById(R.id.tv_cash);
        bankNumView = findViewById(R.id.tv_bank_num);

        confirmButton = (TextView) findViewById(R.id.tv_comfin);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
    }
}
