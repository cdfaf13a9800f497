/*
 * Collects the password for a new phone-number account, registers it, and on trade-book builds
 * logs straight in with the same credentials. launch passes the phone and nation code as extras
 * and keeps the caller's login listener in a static field, which loginWithPassword reports to with
 * true or false. onCreate reads the extras, binds views, applies the night skin and wires the
 * back, next and disclaimer clicks. Pressing next validates the trimmed password, then
 * registerAccount and loginWithPassword run in turn, each showing the loading dialog until its
 * callback. After a successful login, completeLogin binds push, requests the watch list and merges
 * stocks picked while logged out.
 */
package com.ixnelia.personalandmessage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.personalandmessage.R;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.account.RequestMyStocks;
import com.evdevan.comm.service.account.RequestRegistAccount;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.watchlist.WatchListBaseUtils;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.LoadingDialog;
import com.ixnelia.personalandmessage.broker.BrokerOpenRealTimePhoneActivity;

import java.util.ArrayList;

import unnamed.AccountManager;
import unnamed.MarketTabConfig;
import unnamed.StockWatchListHelper;

public class SetPhonePassWordActivity extends BaseActivity implements View.OnClickListener {

    public EditText passwordInput;
    public Button nextButton;
    public RelativeLayout errorLayout;
    public String phoneNumber;
    public TextView disclaimerText;
    public String nationCode;
    /**
     * Static, so every instance shares it and each launch replaces it. It may be null, which is
     * why the login callbacks go through getLoginListener and check it first.
     */
    public static IPersonalAndMessageRouter.LoginListener loginListener;
    public LoadingDialog loadingDialog;
    public LinearLayout rootLayout;
    public RelativeLayout passwordLayout;
    public RelativeLayout titleBarLayout;
    public TextView statusBarText;
    public ImageButton backButton;
    public TextView leftTitleText;

    public static void launch(Context context, String nationCode, String phone,IPersonalAndMessageRouter.LoginListener loginListener1){
        Intent intent = new Intent(context, SetPhonePassWordActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        // SINGLE_TOP reuses this screen when it is already on top instead of stacking another
        // copy.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("phoneNumber",phone);
        intent.putExtra("nationcode",nationCode);
        context.startActivity(intent);
        // Stored after startActivity; it is read only in the callbacks of loginWithPassword.
        loginListener = loginListener1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_phone_pass_word);
        // initIntentData must come first because it creates loadingDialog and reads phoneNumber
        // and nationCode. changeSkin and initData need the views that initView binds.
        initIntentData();
        initView();
        changeSkin();
        initData();
        onViewsReady();
        if(statusBarText != null){
            setStatusBarTheme(statusBarText);
        }
        IBarUtil.changeLoginPageTitleBarStyle(this);
    }

    private void initIntentData() {
        loadingDialog = new LoadingDialog(this);
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phoneNumber");
        nationCode = intent.getStringExtra("nationcode");
    }

    public final void onViewsReady() {

    }

    /**
     * Only the night skin is applied in code; in day mode the views keep the styles from the
     * layout.
     */
    private void changeSkin(){
        if(MarketTabConfig.isNightSkin){
            passwordLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.personal_setphone_bg_dark));
            rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            backButton.setImageResource(R.drawable.base_black_back_selector);
            passwordInput.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2D2F3D));
            passwordInput.setTextColor(ContextCompat.getColor(context,R.color.person_loging_edit_text_color));
            passwordInput.setHintTextColor(ContextCompat.getColor(context,R.color.person_loging_edit_hint_text_color_night));
            nextButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
            leftTitleText.setTextColor(ContextCompat.getColor(this,R.color.jyb_base_white));
        }
    }

    private void initView() {
        statusBarText = (TextView) findViewById(R.id.tv_status_bar);
        titleBarLayout = (RelativeLayout)findViewById(R.id.rl_title_bar);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        passwordInput = (EditText) findViewById(R.id.et_password);
        nextButton = (Button) findViewById(R.id.bt_next);
        errorLayout = (RelativeLayout) findViewById(R.id.error_rl);
        // The error row starts hidden, and nothing else in this activity makes it visible.
        errorLayout.setVisibility(View.GONE);
        disclaimerText = (TextView) findViewById(R.id.tv_mzsm);
        rootLayout = (LinearLayout)findViewById(R.id.llRootView);
        passwordLayout = (RelativeLayout)findViewById(R.id.rlPass);
        leftTitleText = (TextView)findViewById(R.id.tvLeftTitle);
    }

    private void initData() {
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        disclaimerText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ib_back) {
            finish();
        } else if (i == R.id.bt_next) {
            onNextClicked();
        } else if (i == R.id.tv_mzsm) {
            openDisclaimer();
        }
    }

    public final void onNextClicked() {
        validatePassword();
    }

    /**
     * The password is trimmed first, so surrounding spaces do not count. Empty input and lengths
     * outside 6 to 15 show the same toast. For example, "  abc12 " trims to 5 characters and is
     * rejected, while "abc123" (6 characters) goes on to registerAccount.
     */
    public final void validatePassword() {
        final String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            JToast.toast(this, context.getResources().getString(R.string.entry_615_account_password));
        } else {
            if (password.length() >= 6 && password.length() <= 15) {
                registerAccount();
            } else {
                JToast.toast(this, context.getResources().getString(R.string.entry_615_account_password));
            }
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Reads and trims the password again instead of receiving it. The phone number serves as both
     * user name and mobile. The loading dialog is dismissed in both callbacks.
     */
    private void registerAccount(){
        final String password = passwordInput.getText().toString().trim();
        RequestRegistAccount request = new RequestRegistAccount();
        request = (RequestRegistAccount) putSession(request);
        final String mobile = phoneNumber;
        request.m_userName = mobile;
        request.m_password = password;
        request.mobile = mobile;
        request.nationCode = nationCode;
        loadingDialog.show();
        AccountManager.initWithContext(this).registAccountInternal(request, nationCode, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                loadingDialog.dismiss();
                // Trade-book builds log in at once with the same password. Other builds open
                // BrokerOpenRealTimePhoneActivity instead, and the login listener is not called on
                // that path.
                if(BaseApplication.isTradeBook()){
                    JToast.toast(SetPhonePassWordActivity.this,response.m_msg);
                    loginWithPassword(password);
                }else{
                    Intent intent = new Intent ();
                    intent.putExtra("isType", 9527);
                    intent.setClass(context, BrokerOpenRealTimePhoneActivity.class);
                    startActivity(intent);
                }
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                loadingDialog.dismiss();
                JToast.toast(SetPhonePassWordActivity.this,response.m_msg);
            }
        });
    }

    private void loginWithPassword(final String password){
        // Pre-login watch-list stocks are copied into a new list before the login request, so
        // completeLogin can merge them into the account once logged in.
        final ArrayList<StockInList> stockList = new ArrayList<>();
        stockList.addAll(WatchListBaseUtils.INSTANCE.getUnLoginStockList());
        RequestLogin request = new RequestLogin();
        request = JybApiUtils.putSession(context, request);
        final String mobile = phoneNumber;
        request.m_userName = mobile;
        request.m_passowrd = password;
        request.mobile = mobile;
        request.nationCode = nationCode;
        loadingDialog.show();
        // On success, the listener gets true after completeLogin has run; on failure, it gets
        // false before the dialog is dismissed.
        AccountManager.initWithContext(this).loginInternal(request, nationCode, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                loadingDialog.dismiss();
                JToast.toast(SetPhonePassWordActivity.this, response.m_msg);
                completeLogin(stockList);
                if(getLoginListener() != null){
                    getLoginListener().login(true);
                }
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                if(getLoginListener() != null){
                    getLoginListener().login(false);
                }
                loadingDialog.dismiss();
                JToast.toast(SetPhonePassWordActivity.this,response.m_msg);
            }
        });
    }

    /**
     * Runs only after a successful login. The watch-list query and the merge of the pre-login
     * stocks are both started from here, one after the other.
     */
    private void completeLogin(final ArrayList<StockInList> stockList){
        BaseRouteService.bindAliasAndSetTag();
        JYB_User.setFlagJYBFirstLoginFinished(context);
        BaseService.getInstance().updateFavicon(context);
        // 查询自选股。
        queryMyStocks();
        // 将登录前的自选股添加到自选股列表中。
        StockWatchListHelper.getInstance(this).syncStocks(stockList);
        BaseService.getInstance().growingIOPostAddOrUpdateUserInfo(context);
    }

    private void queryMyStocks() {
        //发送请求
        RequestMyStocks request = new RequestMyStocks();
        request = (RequestMyStocks) putSession(request);
        // Both callbacks are empty, so this activity does not handle the result.
        WatchListRouterUtils.INSTANCE.queryMyStocksGet(request, new SuccessCallBack() {
            @Override
            public void success(Response response) {

            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
            }
        });
    }

    /**
     * Opened from the disclaimer text (tv_mzsm).
     */
    public final void openDisclaimer() {
        Intent intent = new Intent();
        intent.setClass(this, PhoneRegisterMZSMActivity.class);
        startActivity(intent);
    }

    /**
     * Returns the static listener set by launch, which may be null.
     */
    public static IPersonalAndMessageRouter.LoginListener getLoginListener(){
        return loginListener;
    }
}
