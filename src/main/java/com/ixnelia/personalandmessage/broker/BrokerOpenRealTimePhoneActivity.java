/*
 * Logs into a broker independent account with a phone number and a password, using a RequestLogin
 * whose org names the broker. Intent extras are read first. mobile prefills the phone field and
 * locks it. isType, together with a per-broker string resource, decides whether the link to the
 * account login screen shows. The title's right text opens phone registration. A successful login
 * opens the add-value service page and finishes. The account login screen can also finish this
 * one, and so can a BrokerAccountEvent handled by onEventMainThread.
 */
package com.ixnelia.personalandmessage.broker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.personalandmessage.R;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.event.BrokerAccountEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.account.impl.BrokerLoginLogic_Impl;
import com.evdevan.comm.service.account.impl.PortfolioLogic;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.NeedBindCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.personalandmessage.activity.FoundPasswordForPhoneActivity;
import com.ixnelia.personalandmessage.activity.NewPhoneRegistActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 经纪商独立账户登录
 */
public class BrokerOpenRealTimePhoneActivity extends BaseActivity implements View.OnClickListener {

    public EditText accountInput;
    public EditText passwordInput;
    public TextView resetPasswordText;
    public Button confirmButton;
    public TextView openRealTimeText;
    public TextView rightTitleText;
    /**
     * 入口类型，由 isType 传入；为 9527 时隐藏开户入口
     */
    public int loginType;
    /**
     * 用于自动填充手机号
     */
    public String mobile;
    public String account;
    public String password;

    /**
     * Both branches set the same white color, so the right title text is white in either skin.
     */
    private void changeViewSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            rightTitleText.setTextColor(context.getResources().getColor(R.color.jyb_base_white));
        } else {
            rightTitleText.setTextColor(context.getResources().getColor(R.color.jyb_base_white));
        }
    }

    private void startFoundPassword() {
        Intent intent = new Intent();
        intent.setClass(this, FoundPasswordForPhoneActivity.class);
        startActivity(intent);
    }

    private void initData() {
        // The flag's resource name is built from the broker_key string; for example, a key of
        // "abc" is looked up as abc_is_need_open_alone_account_server. If no such resource exists,
        // getIdentifier returns 0 and getString throws. The try in onCreate catches that, so the
        // link keeps its visibility from the layout and neither hint is set.
        String keyFlag = context.getResources().getString(R.string.broker_key) + "_is_need_open_alone_account_server";
        int id = context.getResources().getIdentifier(keyFlag, "string", context.getPackageName());
        String flag = context.getResources().getString(id);
        // "0" always hides the link. Any other value shows it, unless loginType is 9527.
        if (flag.equals("0")) {
            openRealTimeText.setVisibility(View.GONE);
        } else {
            if (loginType == 9527) {
                openRealTimeText.setVisibility(View.GONE);
            } else {
                openRealTimeText.setVisibility(View.VISIBLE);
            }
        }
        accountInput.setHint(context.getResources().getString(R.string.qing_shu_ru_shou_ji_hao));
        passwordInput.setHint(context.getResources().getString(R.string.qing_shu_ru_mi_ma));
    }

    private void initView() {
        setTitleBackPress();
        // The right text lives inside the title view, so it is looked up there. changeViewSkin and
        // bindListeners use it afterwards.
        rightTitleText = top_titleview.findViewById(R.id.tv_right_title);
        top_titleview.setTitle(context.getResources().getString(R.string.open_real_time));   // 标题
        rightTitleText.setVisibility(View.VISIBLE);
        rightTitleText.setText(context.getResources().getString(R.string.bingding));

        accountInput = (EditText) findViewById(R.id.et_account);
        passwordInput = (EditText) findViewById(R.id.et_password);
        resetPasswordText = (TextView) findViewById(R.id.reset_password_text);
        confirmButton = (Button) findViewById(R.id.bt_ensure);
        openRealTimeText = (TextView) findViewById(R.id.go_to_open_real_time);

        // A non-empty mobile extra fills the phone field and makes it unfocusable, so the number
        // cannot be edited.
        if (!TextUtils.isEmpty(mobile)) {
            accountInput.setText(mobile);
            accountInput.setFocusable(false);
            accountInput.setFocusableInTouchMode(false);
        }
    }

    private void finishWithResult() {
        // Passes true. The account screen opens the same page with no argument.
        BaseRouteConfig.startMyAddValueServiceActivity(true);
        finish();
    }

    private void bindListeners() {
        resetPasswordText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        openRealTimeText.setOnClickListener(this);
        rightTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, NewPhoneRegistActivity.class);
                // Sends isType 9527, the same value that makes initData hide the open link when
                // this screen receives it.
                intent.putExtra("isType", 9527);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.reset_password_text) {
            startFoundPassword();
        } else if (viewId == R.id.bt_ensure) {
            performLogin();
        } else if (viewId == R.id.go_to_open_real_time) {
            // Passes this screen along so the account screen can finish it once its own login
            // succeeds.
            BrokerOpenRealTimeAccountActivity.startAccountActivity(this);
        }
    }

    public final void performLogin() {
        // Reads the trimmed phone number and password and fills a RequestLogin with them and the
        // broker org. It then shows the loading dialog and hands the request, the quotation uid
        // and the bound trade uid to PortfolioLogic.
        ArrayList<String> mStockData = new ArrayList<String>();
        for (int i = 0; i < PortfolioLogic.getInstance(this).myStock.size(); i++) {
            mStockData.add(PortfolioLogic.getInstance(this).myStock.get(i));
        }
        account = accountInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        JYB_User jybUser = JYB_User.getInstance(context);
        JYB_User.getInstance(context);
        String tradeId = jybUser.getString("key_binding_account_uid", "");
        RequestLogin request = (RequestLogin) putSession(new RequestLogin());
        request.m_userName = account;
        request.m_passowrd = password;
        // The org is "org_" plus the lowercased org_broker_key string plus "_mob". For example, a
        // key of "ABC" gives "org_abc_mob".
        request.m_org = "org_" + (context.getResources().getString(R.string.org_broker_key)).toLowerCase() + "_mob";
        showLoadingDialog();
        // Both stored uids default to the empty string if they were never saved.
        String juid = mUserContext.getString("trade_quotaion_uid", "");
        PortfolioLogic.getInstance(context).brokerIndependentPhoneLogin(request, juid, tradeId, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                closeLoadingDialog();
                BrokerLoginLogic_Impl.getInstance(context).updateFavicon();
                finishWithResult();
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
                // As on the account screen, this branch only updates the favicon and binds the
                // account; the loading dialog stays open.
                BrokerLoginLogic_Impl.getInstance(context).updateFavicon();
                BrokerLoginLogic_Impl.getInstance(context).brokerAccountBinding(jyb_token, uid, "1");
            }
        });
    }

    public void readIntentExtras() {
        // isType defaults to 0, and mobile is null when the extra is absent.
        loginType = getIntent().getIntExtra("isType", 0);
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_open_realtime_acitivity);
        // Extras are read before initView and initData, which use mobile and loginType.
        readIntentExtras();
        initView();
        changeViewSkin();
        bindListeners();
        // If a resource lookup in initData throws, the exception is caught and printed, and the
        // screen still opens.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the loading dialog and finishes the screen when a BrokerAccountEvent is delivered.
     * ThreadMode.MAIN makes it run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BrokerAccountEvent event) {
        closeLoadingDialog();
        finish();
    }


}
