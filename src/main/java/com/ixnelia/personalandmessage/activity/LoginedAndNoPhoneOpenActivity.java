/*
 * Lets a signed-in user without a bound phone number bind one and then apply for a market service.
 * The user enters a number, picks a nation code, passes a captcha that sends an SMS code, then
 * submits the code. On success the page either hands off to password setup or calls
 * renewLevel2Service, then reloads service packages and reconnects the stock socket. The "get
 * code" button is gated by two flags: phoneValid, kept by the text watcher, and canSendCode,
 * cleared while a 60-second countdown runs. A background thread drives that countdown by posting
 * messages to countdownHandler.
 */
package com.ixnelia.personalandmessage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.personalandmessage.R;
import com.evdevan.comm.base.ComplianceActivity;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestBindMobile;
import com.evdevan.comm.service.account.RequestLogout;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.logic.ConfigLogic;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.captcha.CaptchaDialog;
import com.velverio.market.service.stockSocket.StockSocketManager;

import java.util.ArrayList;
import java.util.List;

import com.evdevan.comm.service.configService.ResponseServersDomain;
import com.ixnelia.personalandmessage.PersonalPageStarter;

import unnamed.AccountManager;
import unnamed.AppConfig;

public class LoginedAndNoPhoneOpenActivity extends MarketBaseActivity implements View.OnClickListener,
        CaptchaDialog.OnResultsListener, TextWatcher{

    /**
     * The number with spaces removed, copied from the input on each button press;
     * isPhoneNumberValid and the bind request both read it.
     */
    public String phoneNumber;
    public String verifyCode;
    public CaptchaDialog captchaDialog;
    public LoadingDialog loadingDialog;

    public TextView statusBarView;
    public TextView titleView;
    public RelativeLayout titleBar;

    public LinearLayout nationCodeLayout;
    public ImageView phoneIcon;
    public TextView nationCodeText;
    public RelativeLayout level2Link;
    public TextView buyHkText;
    public TextView applyTitle;
    public LinearLayout mainLayout;
    public RelativeLayout phoneNumLayout;
    public ImageButton backButton;
    public EditText phoneInput;
    public EditText codeInput;
    public Button nextButton;
    public Button getCodeButton;
    public TextView alertText;

    /**
     * The seconds shown on the resend label, counted down by countdownHandler and reset to 60 once
     * it reaches 0.
     */
    public int buttonCountdown = 60;
    /**
     * Ticks left for the countdown thread; the thread stops once this is 0 or less, which
     * onDestroy uses to end it.
     */
    public int resendSeconds;
    public TextView applyMarketTitle;
    public TextView leftTitle;
    public RelativeLayout phoneLayout;
    public RelativeLayout codeLayout;
    public TextView disclaimerText,privacyText;
    public LinearLayout rootLayout;

    /**
     * Static, so the value set by launch is still in place when the new instance's setViews and
     * applyForPermission read it, and it carries over to later instances.
     */
    public static int entryType;
    /**
     * True when the spaceless input has the length required for the selected nation code; only the
     * length is checked here.
     */
    public boolean phoneValid = false;
    /**
     * False while a resend countdown is running, so typing cannot re-enable the get-code button
     * before it ends.
     */
    public boolean canSendCode = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_logined_openpermission);

        // Dialogs are built first because setListeners registers this activity on captchaDialog,
        // and views are looked up before changeViewSkin and setListeners use them.
        initDialogs();
        setViews();
        changeViewSkin();
        setListeners();
        // Ends by giving the get-code button its disabled look.
        init();
        if (statusBarView != null) {
            setStatusBarTheme(statusBarView);
        }
        IBarUtil.changeLoginPageTitleBarStyle(this);

    }

    private void initDialogs() {
        captchaDialog = new CaptchaDialog(context);
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Stores the entry type in the static field before the activity starts, because setViews reads
     * it in onCreate rather than taking it from the intent.
     */
    public static void launch(Context context, int type) {
        entryType = type;
        Intent intent = new Intent(context, LoginedAndNoPhoneOpenActivity.class);
        context.startActivity(intent);
    }

    private void setViews(){
        statusBarView = findViewById(R.id.tv_status_bar);
        titleView = findViewById(R.id.tv_title);
        titleBar = findViewById(R.id.rl_title_bar);

        nationCodeLayout = findViewById(R.id.tv_86_layout);
        phoneIcon = findViewById(R.id.phone_icon);
        nationCodeText = findViewById(R.id.tv_86);
        level2Link = findViewById(R.id.leve2_link);
        buyHkText = findViewById(R.id.buy_hk);
        applyTitle = findViewById(R.id.apply_title);

        mainLayout = findViewById(R.id.ll_main);
        phoneNumLayout = findViewById(R.id.rl_phone_num);
        backButton = findViewById(R.id.ib_back);
        phoneInput = findViewById(R.id.et_ph);
        codeInput = findViewById(R.id.et_code);
        nextButton = findViewById(R.id.bt_next);
        getCodeButton = findViewById(R.id.bt_getcode);
        alertText = findViewById(R.id.tv_alert);
        applyMarketTitle = findViewById(R.id.apply_us_market_title);
        // Entry type 1 shows the bind-phone title and hides the level-2 link; type 2 shows a
        // different title; any other value keeps the layout's default title.
        if (entryType == 1) {
            applyMarketTitle.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BIND_PHONE_AND_GET_IN);
            level2Link.setVisibility(View.GONE);
        }else if (entryType == 2) {
            applyMarketTitle.setText(getString(R.string.us_get_hkf_title));
        }
        rootLayout = findViewById(R.id.llRootView);
        leftTitle = findViewById(R.id.tvLeftTitle);
        phoneLayout = findViewById(R.id.rlPhone);
        codeLayout = findViewById(R.id.rlYzm);
        disclaimerText = (TextView) findViewById(R.id.tvMZSM);
        privacyText = (TextView) findViewById(R.id.tvYSZC);
        // The two compliance links open the same screen with page index 0 or 1.
        disclaimerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceActivity.intentMe(LoginedAndNoPhoneOpenActivity.this, 0);
            }
        });
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceActivity.intentMe(LoginedAndNoPhoneOpenActivity.this, 1);
            }
        });

    }

    /**
     * Night skin recolours the page and the inputs; day skin only sets the disabled background on
     * the get-code button, leaving the rest to the layout.
     */
    private void changeViewSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
            rootLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.skin_dark_color));
            titleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.skin_dark_color));
            leftTitle.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
            backButton.setImageResource(R.drawable.base_black_back_selector);
            nationCodeText.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
            nationCodeLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.personal_setphone_86bg_dark));
            phoneLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.personal_setphone_bg_dark));
            codeLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.personal_setphone_bg_dark));
            phoneInput.setBackgroundColor(Color.parseColor("#2D2F3D"));
            phoneInput.setTextColor(Color.parseColor("#FFFFFF"));
            phoneInput.setHintTextColor(Color.parseColor("#888A96"));
            codeInput.setBackgroundColor(Color.parseColor("#2D2F3D"));
            codeInput.setTextColor(Color.parseColor("#FFFFFF"));
            codeInput.setHintTextColor(Color.parseColor("#888A96"));
            nextButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
        } else {
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    private void setListeners() {
        captchaDialog.setOnResultsListener(this);
        backButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(this);
        buyHkText.setOnClickListener(this);
        nationCodeLayout.setOnClickListener(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        resendSeconds = 0;
        countdownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on the main thread, so the countdown thread can update the button only through it.
     * Worked trace: onSuccessClick sets buttonCountdown to 60 and shows the 60S label. The 1st
     * message drops the count to 59 and shows 59S, and the 60th shows 0S. The 61st finds 0,
     * restores the label, sets canSendCode and resets the count to 60.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Countdown has reached zero, so code sending is allowed again.
                    if (buttonCountdown == 0) {
                        canSendCode = true;
                        getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).HUO_QU_YAN_ZHENG_MA);
                        // phoneValid is kept current by afterTextChanged, so a number edited
                        // during the countdown decides whether the button comes back enabled.
                        if (phoneValid) {
                            if (BaseConfig.IS_NIGHT_SKIN) {
                                getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
                            } else {
                                getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                            }
                            getCodeButton.setEnabled(true);
                        }else {
                            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                            getCodeButton.setEnabled(false);
                        }
                        buttonCountdown = 60;
                    } else {
                        // Still counting, so the button stays disabled and greyed while the label
                        // shows the seconds left.
                        canSendCode = false;
                        refreshCodeButton();
                        getCodeButton.setEnabled(false);
                        buttonCountdown--;
                        getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU + buttonCountdown + "S");
                    }
                    break;
            }
        };
    };

    private void logoutAccount() {
        // putSession attaches the session data to the request before it is sent.
        RequestLogout requestLogout = (RequestLogout) putSession(new RequestLogout());
        AccountManager accountManager = AccountManager.initWithContext(this);
        accountManager.doLogout(requestLogout, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                // The stored trade type and market sort preferences are reset, and agent mode
                // exited, when the response arrives, even if the page has already finished.
                JPreferences.getInstance(getTradeContext(LoginedAndNoPhoneOpenActivity.this)).setString("flag_user_choose_tradeType", "MN");
                BaseRouteService.clearAStock();
                JPreferences.getInstance(getMarketContext(LoginedAndNoPhoneOpenActivity.this)).setString("marketsortednew8.0", "");

                exitAgentMode();
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                // A failed logout does nothing visible to the user.
                isPageResumed();
            }
        });
    }

    private void exitAgentMode(){
        BaseRouteService.exitTradeAgent();
    }

    /**
     * This helper and the other context getters below return the activity's context field; the
     * activity instance is passed in rather than read from this.
     */
    private Context getTradeContext(LoginedAndNoPhoneOpenActivity loginedAndNoPhoneOpenActivity) {
        return loginedAndNoPhoneOpenActivity.context;
    }

    private Context getMarketContext(LoginedAndNoPhoneOpenActivity loginedAndNoPhoneOpenActivity) {
        return loginedAndNoPhoneOpenActivity.context;
    }

    /**
     * Called only after the phone is bound. On success it closes the loading dialog, reloads the
     * user's service packages, which then finish the page, and shows a success toast.
     */
    private void applyForPermission() {
        AccountManager.initWithContext(LoginedAndNoPhoneOpenActivity.this).renewLevel2Service(context, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                loadingDialog.dismiss();
                requestServicePackages();
                JToast.toast(LoginedAndNoPhoneOpenActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).APPLY_SUCCESS);
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                loadingDialog.dismiss();
                // A -4 result keeps the page open when the entry type is not 1: it records the
                // result for this user and offers to open the level-2 purchase screen. Any other
                // failure, or entry type 1, just closes the page.
                if (response.m_result == -4 && entryType != 1) {
                    markHkPermissionDenied();
                    DialogUtils.showTwoSelectDialog(getDialogContext(LoginedAndNoPhoneOpenActivity.this),
                            LanguageTransferUtils.getInstance(MarketApplication.baseContext).GOU_MAI_TI_SHI, new DialogUtils.OnConfirmDialogListener() {
                        @Override
                        public void confirm() {
                            BaseRouteConfig.startLevel2Activity();
                        }});
                } else {
                    finish();
                }
            }
        });
    }

    private Context getDialogContext(LoginedAndNoPhoneOpenActivity loginedAndNoPhoneOpenActivity) {
        return loginedAndNoPhoneOpenActivity.context;
    }

    /**
     * The key is built from "UserHKPermission" plus the current user id, so each account keeps its
     * own stored value.
     */
    private void markHkPermissionDenied() {
        JPreferences.getInstance(context).setInt("UserHKPermission" + mUid, -4);
    }

    /**
     * The response contents are not read. Success and failure both reconnect the stock socket and
     * close the page, so the page finishes on either outcome.
     */
    private void requestServicePackages() {
        RequestUserServicePkgs reqAllServicePkgs = new RequestUserServicePkgs();
        reqAllServicePkgs = (RequestUserServicePkgs) JybApiUtils.putSession(context, reqAllServicePkgs);
        AccountManager.initWithContext(LoginedAndNoPhoneOpenActivity.this).requestUserServicePkgs(reqAllServicePkgs, new ReqCallBack() {
            @Override
            public void success(Response response) {
                handlePackages((ResponseUserServicePkgs) response);
            }

            private void handlePackages(ResponseUserServicePkgs response) {
                reconnectStockSocket();
                finish();
            }

            @Override
            public void fail(Response response) {
                reconnectStockSocket();
                finish();
            }
        });
    }

    /**
     * The socket is closed and opened again, and the connect result is ignored. The stored
     * real-time or delayed server list is then passed to ConfigLogic.screenAddress.
     */
    private void reconnectStockSocket() {
        StockSocketManager.getInstance(null).closeSocket();
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {

            }
        });
        ArrayList<ResponseServersDomain.RdstcpServerBean> mData = ServerManager.getRdsRealOrDelayList(context);
        ConfigLogic.getInstance(context).screenAddress(mData, true);
    }

    /**
     * Gives the get-code button its disabled background for the current skin; callers set the
     * enabled state themselves.
     */
    private void refreshCodeButton() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
        } else {
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    /**提交验证码给服务端*/
    private void submitVerifyCode(String verifyCode) {
        // The request uses the checkCode method with only the new number and the code set; the old
        // number and new password are empty.
        final RequestBindMobile requestBindMobile = (RequestBindMobile) putSession(new RequestBindMobile());
        requestBindMobile.m_method = "checkCode";
        requestBindMobile.m_oldMobile = "";
        requestBindMobile.m_newMobile = phoneNumber;
        requestBindMobile.m_verify_code = verifyCode;
        requestBindMobile.m_new_pwd = "";
        loadingDialog.show();
        AccountManager accountManager = AccountManager.initWithContext(this);
        // The has-password flag is read before the call and passed to bindMobile, then read again
        // in the success callback to pick the next step.
        int isSetPwd = JYB_User.getInstance(this).getInt("u_has_pass", 0);
        accountManager.bindMobile(isSetPwd, true,requestBindMobile, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                int isSetPwd = JYB_User.getInstance(LoginedAndNoPhoneOpenActivity.this).getInt("u_has_pass", 0);
                if (isSetPwd == 0) {    //去设置交易密码
                    // With no password set, the phone fields in the user context are cleared
                    // before password setup opens. The number still reaches that screen through
                    // the phoneNumber extra.
                    mUserContext.setString("u_phone", "");
                    mUserContext.setInt("u_phone_verified", 0);

                    Intent intent = new Intent();
                    intent.putExtra("phoneNumber", requestBindMobile.m_newMobile);
                    PersonalPageStarter.start(LoginedAndNoPhoneOpenActivity.this, intent, "SetIndependentPasswordActivity", -1);
                    finish();
                } else {
                    // With a password already set, the number is stored as verified, and the flow
                    // moves on to the service application.
                    JYB_User.getInstance(LoginedAndNoPhoneOpenActivity.this).setInt("u_phone_verified", 1);
                    JYB_User.getInstance(LoginedAndNoPhoneOpenActivity.this).setString("u_phone", requestBindMobile.m_newMobile);
                    applyForPermission();
                }
                // Runs after the branch, so the dialog is also dismissed after applyForPermission
                // starts; that method dismisses it again when its own callback arrives.
                loadingDialog.dismiss();
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                loadingDialog.dismiss();
                JToast.toast(LoginedAndNoPhoneOpenActivity.this, response.m_msg);
            }
        });
    }

    /**
     * Reads the phoneNumber field, so callers must set it first. +86 and +852 are matched either
     * by their resource string or by the literal code and checked by the matching StringHelper
     * rule; any other code only has to be numeric.
     */
    private boolean isPhoneNumberValid(String areaCode) {
        if (areaCode.equals(context.getResources().getString(R.string.home_ch_86)) || areaCode.equals("+86")) {
            return StringHelper.isRightCNNum(phoneNumber);
        } else if (areaCode.equals(context.getResources().getString(R.string.home_hk_852)) || areaCode.equals("+852")) {
            return StringHelper.isRightHKNum(phoneNumber);
        } else {
            return StringHelper.isNumber(phoneNumber);
        }
    }

    private void init() {
        refreshCodeButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Empty text skips formatting; otherwise the nation code and change position are passed to
     * StringHelper.formatEditext, which works on phoneInput.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) {
            return;
        }
        String nation = nationCodeText.getText().toString();
        StringHelper.formatEditext(s, start, before, phoneInput, nation, context);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Spaces are removed before measuring, so spacing in the field does not count toward the
        // length. For example, "138 0013 8000" counts as 11 digits and is valid under +86.
        String phoneStr = s.toString().replace(" ", "");
        String nation = nationCodeText.getText().toString();

        if (nation.equals(context.getResources().getString(R.string.home_ch_86)) || nation.equals("+86")) {
            if(phoneStr.length()==11){
                phoneValid = true;
            }else {
                phoneValid = false;
            }
        }else if (nation.equals(context.getResources().getString(R.string.home_hk_852)) || nation.equals("+852")) {
            if(phoneStr.length()==8){
                phoneValid = true;
            }else {
                phoneValid = false;
            }
        }else {
            if(phoneStr.length()>4){
                phoneValid = true;
            }else {
                phoneValid = false;
            }
        }

        // The button is enabled only when the length rule holds and no countdown is running.
        // Otherwise it is disabled with the disabled background for the current skin.
        if (nation.equals(context.getResources().getString(R.string.home_ch_86)) || nation.equals("+86")) {
            if (phoneStr.length() == 11 && canSendCode) {
                getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
                getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                getCodeButton.setEnabled(true);
            } else {
                getCodeButton.setTextColor(Color.parseColor("#888A96"));
                if (AppConfig.isNightSkin) {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                }
                getCodeButton.setEnabled(false);

            }
        } else if (nation.equals(context.getResources().getString(R.string.home_hk_852)) || nation.equals("+852")) {
            if (phoneStr.length() == 8 && canSendCode) {
                getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
                getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                getCodeButton.setEnabled(true);
            } else {
                if (AppConfig.isNightSkin) {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                }
                getCodeButton.setEnabled(false);
            }
        } else {
            // Codes other than +86 and +852 need more than 4 characters, so "12345" enables the
            // button and "1234" does not.
            if (phoneStr.length() > 4 && canSendCode) {
                getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
                getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                getCodeButton.setEnabled(true);
            } else {
                if (AppConfig.isNightSkin) {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                }
                getCodeButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onSuccessClick(int requestCode, String msg, boolean result) {
        if (result) {
            loadingDialog.dismiss();
            captchaDialog.dismiss();
            if (BaseConfig.IS_NIGHT_SKIN) {
                getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
            } else {
                getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
            }
            getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU_60S);
            getCodeButton.setEnabled(false);
            canSendCode = false;

            // resendSeconds is one more than buttonCountdown so the thread posts 61 messages: 60
            // that count down and a final one that restores the button.
            resendSeconds = 61;
            buttonCountdown = 60;
            // The thread sleeps first, so the first label change arrives one second after the code
            // is sent; an interrupted sleep is ignored and the loop goes on.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {

                        }
                        if (resendSeconds <= 0) {
                            break;
                        }
                        countdownHandler.sendEmptyMessage(0);
                        resendSeconds--;
                        if (resendSeconds <= 0) {
                            break;
                        }
                    }
                }
            }).start();

            JToast.toast(LoginedAndNoPhoneOpenActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_FA_SONG);
        } else {
            loadingDialog.dismiss();
            captchaDialog.dismiss();
            // Error code -491 shows the inline login-again tip instead of a toast with the server
            // message.
            if (requestCode == -491) {
                showLoginAgainTip();
            }else {
                JToast.toast(LoginedAndNoPhoneOpenActivity.this, msg);
            }
        }
    }

    /**
     * Makes the login-again phrase inside the forgot-password tip a blue, non-underlined link. If
     * the phrase is missing, indexOf returns -1 and setSpan throws, which is caught, so the alert
     * is shown with its existing text.
     */
    public final void showLoginAgainTip(){
        alertText.setVisibility(View.VISIBLE);
        try{
            String string = getString(R.string.forget_password_tip);
            String restitute_gem = LanguageTransferUtils.getInstance(MarketApplication.baseContext).LOGIN_AGIN;
            int start = string.indexOf(restitute_gem);
            SpannableString sp = new SpannableString(string);
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    DialogUtils.showTwoSelectDialog(getSpanDialogContext(LoginedAndNoPhoneOpenActivity.this),
                            LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOULD_NEED_LOGOUT_ACCOUNT, new DialogUtils.OnConfirmDialogListener() {
                        @Override
                        public void confirm() {
                            // Logout is only started here, and the login screen opens and this
                            // page finishes without waiting for its result. The login screen gets
                            // what=1 and the current number.
                            logoutAccount();
                            Intent intent = new Intent(getLoginIntentContext(LoginedAndNoPhoneOpenActivity.this), LoginActivity.class);
                            intent.putExtra("what", 1);
                            intent.putExtra("phoneNumber", getPhoneNumberOf(LoginedAndNoPhoneOpenActivity.this));
                            startActivity(intent);
                            finish();
                        }
                    });
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#308fff"));
                    ds.setUnderlineText(false);
                }
            }, start,
                    start + restitute_gem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            alertText.setText(sp);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            alertText.setMovementMethod(LinkMovementMethod.getInstance());
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    private Context getLoginIntentContext(LoginedAndNoPhoneOpenActivity loginedAndNoPhoneOpenActivity) {
        return loginedAndNoPhoneOpenActivity.context;
    }

    private Context getSpanDialogContext(LoginedAndNoPhoneOpenActivity loginedAndNoPhoneOpenActivity) {
        return loginedAndNoPhoneOpenActivity.context;
    }

    private String getPhoneNumberOf(LoginedAndNoPhoneOpenActivity loginedAndNoPhoneOpenActivity) {
        return loginedAndNoPhoneOpenActivity.phoneNumber;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The keyboard is hidden before finishing so it does not stay open over the previous
        // screen.
        if (id == R.id.ib_back) {
            AppHelper.hidenSoftInput(LoginedAndNoPhoneOpenActivity.this);
            finish();
        } else if (id == R.id.bt_getcode) {
            // The get-code press validates the number with the stricter StringHelper rules before
            // opening the captcha, and hides any earlier login-again tip.
            phoneNumber = phoneInput.getText().toString().replace(" ", "");
            String nation = nationCodeText.getText().toString();
            if (isPhoneNumberValid(nation)) {
                alertText.setVisibility(View.GONE);
                captchaDialog.show(phoneNumber, nation);
            } else {
                JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_GE_SHI_BZQ);
            }
        } else if (id == R.id.bt_next) {
            verifyCode = codeInput.getText().toString();
            //首先判断手机号是否输入正确
            if (phoneInput.getText().toString().trim().equals("")) {
                JToast.toast(LoginedAndNoPhoneOpenActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_HAO_BU_NENG_WEI_KONG);
                return;
            }
            // The bind attempt checks for an empty field and then for a valid number, in that
            // order, each with its own message, before submitting.
            phoneNumber = phoneInput.getText().toString().replace(" ", "");
            String nation = nationCodeText.getText().toString();
            if (!isPhoneNumberValid(nation)) {
                JToast.toast(LoginedAndNoPhoneOpenActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).INPUT_PHONE_ERROR);
                return;
            }
            submitVerifyCode(verifyCode);
        } else if (id == R.id.buy_hk) {
            // Anonymous users are sent to log in instead of the purchase screen; a missing login
            // state falls back to the unlogged-in value, which does not match the anonymous check.
            int isLoginState = JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN);
            if (isLoginState == JYB_AccountBase.US_ANONYMOUS) {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                return;
            }
            BaseRouteConfig.startLevel2Activity();

        }else if(id == R.id.tv_86_layout){
            // Nation code selection is blocked when the page title equals the phone_apply string;
            // otherwise the code list opens.
            if (titleView.getText().equals(context.getResources().getString(R.string.phone_apply))) {
                return;
            }
            NationCodeListActivity.start(LoginedAndNoPhoneOpenActivity.this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries the chosen nation code, stored with a leading plus. Clearing the
        // input then runs afterTextChanged, so the get-code button is judged again under the new
        // code.
        if (requestCode == 1) {
            if (data != null) {
                String s = data.getStringExtra("nation");
                if (!TextUtils.isEmpty(s) && nationCodeText != null) {
                    nationCodeText.setText("+" + s);
                }
                if (phoneInput != null) {
                    phoneInput.setText("");
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any pending anonymous login task in AccountManager is cancelled whenever the page leaves
        // the screen.
        AccountManager.initWithContext(this).cancelAnonymousLoginTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any window token from this layout works to close the keyboard; the title view's token is
        // used.
        hideInputMethod(this, applyMarketTitle.getWindowToken());
    }
}
