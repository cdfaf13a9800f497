/*
 * Logs into a broker independent account with an account name and a password. The phone login
 * screen opens it through startAccountActivity, which keeps that screen in a static field. A
 * successful login can then close both screens and open the add-value service page. In onCreate,
 * initView must find the views before initData sets hints and reads the user store, and before the
 * listeners are bound. A loading dialog shows while a request runs; onStop closes it and clears
 * the login state held by PortfolioLogic.
 */
package com.ixnelia.personalandmessage.broker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.impl.BrokerLoginLogic_Impl;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.NeedBindCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.shareprefe.JYB_User;

import java.util.ArrayList;
import java.util.Objects;

public class BrokerOpenRealTimeAccountActivity extends BaseActivity implements View.OnClickListener {

    public EditText accountInput;
    public EditText passwordInput;
    public TextView resetPasswordText;
    public Button confirmButton;
    public TextView openRealTimeText;
    public TextView remindText;
    public RelativeLayout resetPasswordLayout;
    /**
     * Assigned in initData. login reads the quotation uid from it, so login depends on initData
     * having run.
     */
    public JYB_User user;
    /**
     * Static so finishWithAddValue can close the phone login screen that launched this one. It
     * is cleared when this screen is destroyed.
     */
    public static BrokerOpenRealTimePhoneActivity phoneActivity;
    public String account;
    public String password;

    /**
     * The caller must be a BrokerOpenRealTimePhoneActivity, or the cast throws before anything
     * starts. The reference is stored before this screen is launched.
     */
    public static void startAccountActivity(Activity act) {
        phoneActivity = (BrokerOpenRealTimePhoneActivity) act;
        act.startActivity(new Intent(act, BrokerOpenRealTimeAccountActivity.class));
    }

    private void changeViewSkin() {
    }

    private void initData() {
        user = JYB_User.getInstance(context);
        accountInput.setHint(context.getResources().getString(R.string.input_accout));
        passwordInput.setHint(context.getResources().getString(R.string.input_accout_password));
    }

    private void initView() {
        setTitleBackPress();
        top_titleview.setTitle(context.getResources().getString(R.string.open_real_time));   // 标题

        accountInput = (EditText) findViewById(R.id.et_account);
        passwordInput = (EditText) findViewById(R.id.et_password);
        resetPasswordText = (TextView) findViewById(R.id.reset_password_text);
        confirmButton = (Button) findViewById(R.id.bt_ensure);
        openRealTimeText = (TextView) findViewById(R.id.go_to_open_real_time);
        remindText = (TextView) findViewById(R.id.remind);
        resetPasswordLayout = (RelativeLayout) findViewById(R.id.reset_password_rl);
        // This screen shows only the account form. The open link and the reminder are removed, and
        // the reset-password row is made INVISIBLE so it still takes up its space in the layout.
        openRealTimeText.setVisibility(View.GONE);
        remindText.setVisibility(View.GONE);
        resetPasswordLayout.setVisibility(View.INVISIBLE);
    }

    public void onBeforeInit() {
    }


    /**
     * Starts the add-value service page first, then finishes the phone screen if it is still
     * referenced, then finishes this screen.
     */
    public final void finishWithAddValue() {
        BaseRouteConfig.startMyAddValueServiceActivity();
        if (Objects.nonNull(phoneActivity))
            phoneActivity.finish();
        finish();
    }

    public final void bindClickListeners() {
        resetPasswordText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        openRealTimeText.setOnClickListener(this);
    }

    /**
     * Only the confirm button starts a login. Clicks on the reset-password and open links reach
     * this method and do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_ensure) {
            login();
        }
    }

    public final void login() {

        // Reads the trimmed account and password and shows the loading dialog. It then passes the
        // inputs, the quotation uid and the bound trade uid to PortfolioLogic with callbacks for
        // success, failure and a need-to-bind reply.
        ArrayList<String> mStockData = new ArrayList<String>();
        JYB_User mUserContext = JYB_User.getInstance(context);
        JYB_User.getInstance(context);
        // Both stored values default to the empty string if they were never saved.
        String tradeId = mUserContext.getString("key_binding_account_uid", "");
        for (int i = 0; i < PortfolioLogic.getInstance(this).myStock.size(); i++) {
            mStockData.add(PortfolioLogic.getInstance(this).myStock.get(i));
        }
        account = accountInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        showLoadingDialog();
        String juid = user.getString("trade_quotaion_uid", "");
        PortfolioLogic.getInstance(this).brokerIndependentAccountLogin(account, password, juid, tradeId, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                closeLoadingDialog();
                BrokerLoginLogic_Impl.getInstance(context).updateFavicon();
                // Opens the add-value page and closes both login screens.
                finishWithAddValue();
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                closeLoadingDialog();
                JToast.toast(context, response.m_msg);
            }
        }, new NeedBindCallBack() {
            @Override
            public void needBind(Response response, String jyb_token, String uid) {
                // In this branch the loading dialog stays open; onStop closes it when the screen
                // stops.
                BrokerLoginLogic_Impl.getInstance(context).updateFavicon();
                BrokerLoginLogic_Impl.getInstance(context).brokerAccountBinding(jyb_token, uid, "1");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_open_realtime_acitivity);
        setStatusBarTheme();
        onBeforeInit();
        initView();
        changeViewSkin();
        initData();
        bindClickListeners();
    }

    @Override
    public void onStop() {
    super.onStop();
    closeLoadingDialog();
    PortfolioLogic.getInstance(this).txzLoginClear();
}

    @Override
    public void onDestroy() {
        // Cleared before destruction so the static field does not keep the phone screen alive
        // after this one is gone.
        phoneActivity = null;
        super.onDestroy();
    }

}
