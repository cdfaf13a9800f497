/*
 * Binds a phone number to an already logged-in account and then, depending on the account, either
 * opens a password-setup page or submits a service renewal request. As the user types,
 * afterTextChanged checks the number's length for the chosen area code and turns the get-code
 * button on or off. Tapping get-code runs a full format check and opens the captcha dialog. Its
 * result comes back through onSuccessClick, which starts a worker thread that posts one message
 * per second to countdownHandler for the resend countdown. Tapping next validates the number and
 * calls checkVerifyCode, whose success branch either routes away or calls submitApply. The
 * watcher, the handler and the worker thread share checkEnabled, phoneValid, countdownSeconds and
 * retryCountdown.
 */
package com.ixnelia.personalandmessage.activity;

import com.ixnelia.personalandmessage.PersonalPageStarter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.evdevan.comm.http.SecurityIVorKEY;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestBindMobile;
import com.evdevan.comm.service.account.RequestLogout;
import com.evdevan.comm.service.account.RequestRenewService;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.DialogUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.system.AESUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.captcha.CaptchaDialog;

import unnamed.AccountManager;
import unnamed.AppConfig;

/**
 * @Description: 未绑定手机的老账户申请开通美股权限
 */
public class LoginedAndNoPhoneOpenUSActivity extends MarketBaseActivity implements
        View.OnClickListener, TextWatcher, CaptchaDialog.OnResultsListener {

    /**
     * Every view field is null until setViews runs in onCreate, so changeViewSkin, setListeners
     * and any callback that touches a view must run after it.
     */
    public TextView leftTitle;
    public ImageButton backButton;
    public EditText phoneInput;
    public EditText codeInput;
    public Button nextButton;
    public Button getCodeButton;
    public TextView statusBar;
    public TextView applyTitle;
    public RelativeLayout phoneLayout;
    public RelativeLayout codeLayout;
    public LoadingDialog loadingDialog;
    /**
     * Both values are read from the inputs only at click time, not on each keystroke, with spaces
     * removed from phoneNumber. checkVerifyCode, isValidPhone and the re-login intent all read
     * phoneNumber, so it must be assigned before they run.
     */
    public String phoneNumber, verifyCode;
    /**
     * Static, so start can set it before the activity exists, and it stays in effect for later
     * instances. Only the value 1 has an effect: it swaps the title in setViews. Any other value
     * keeps the default title.
     */
    public static int fromBindFlag; // 1 绑定手机并申请权限
    public LinearLayout rootView;
    public CaptchaDialog captchaDialog;
    public ImageView phoneIcon;
    public LinearLayout nationLayout;
    public TextView nationCodeText;
    public RelativeLayout titleBar;
    public RelativeLayout level2Link;
    public TextView alertText;
    // 获取验证码倒计时
    public int countdownSeconds = 60;
    // 手机号是否有效
    public boolean phoneValid = false;
    // 是否能够校验手机号
    public boolean checkEnabled = true;
    /**
     * Number of ticks left for the countdown worker thread. onSuccessClick sets it to 61, and
     * onDestroy sets it to 0 so the thread's loop exits the next time it checks.
     */
    public int retryCountdown;
    public TextView usMarketTitle;


    /**
     * 获取验证码倒计时处理
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the only one acted on, and the worker thread sends it once per second.
            // The handler was created with no Looper argument, so it runs on the thread that built
            // the activity, and each view update here happens there rather than on the worker.
            switch (msg.what) {
                case 0:
                    // Trace: onSuccessClick sets countdownSeconds to 60. The first message
                    // pre-decrements it and shows 59. The 60th shows 0, and the 61st message finds
                    // 0 and restores the button. That is why retryCountdown starts at 61.
                    if (countdownSeconds == 0) {
                        checkEnabled = true;
                        getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).HUO_QU_YAN_ZHENG_MA);
                        // phoneValid holds the result of the last afterTextChanged call, so a
                        // number edited during the countdown decides whether the button comes
                        // back enabled.
                        if (phoneValid) {
                            getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                            getCodeButton.setEnabled(true);
                        } else {
                            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                            getCodeButton.setEnabled(false);
                        }
                        // Reset so a later captcha success starts a fresh 60-second cycle.
                        countdownSeconds = 60;
                    } else {
                        // While the countdown runs, checkEnabled is false, so afterTextChanged
                        // keeps the get-code button disabled even for a valid number.
                        checkEnabled = false;
                        // Applies the disabled background for the current skin. Enabling and the
                        // label are handled separately on the next lines.
                        resetGetCodeButton();
                        getCodeButton.setEnabled(false);
                        getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU + (--countdownSeconds) + "S");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 跳转到该页面
     *
     * @param context
     * @param i 标识从哪个页面进入
     */
    public static void start(Context context, int i) {
        // The flag goes into a static field, not into the intent's extras, so it also affects any
        // later launch that does not go through this method.
        fromBindFlag = i;
        Intent intent = new Intent(context, LoginedAndNoPhoneOpenUSActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_logined_openpermission);

        // Order matters. The dialogs must exist before setListeners registers the captcha result
        // listener, and setViews must fill the view fields before changeViewSkin and setListeners
        // dereference them.
        initDialogs();
        setViews();
        changeViewSkin();
        setListeners();

        // findViewById returns null when the layout has no such view, so the status bar theme is
        // applied only when it is present.
        if (statusBar != null) {
            setStatusBarTheme(statusBar);
        }

        IBarUtil.changeLoginPageTitleBarStyle(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the counter to 0 makes the worker thread leave its loop after its current sleep.
        // Removing the queued messages keeps countdownHandler from updating this page's views
        // after destroy.
        retryCountdown = 0;
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the window token of a view in this page's window to close the soft keyboard
        // whenever the page leaves the foreground.
        hideInputMethod(this, usMarketTitle.getWindowToken());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs every time the page stops, not only when it finishes, so returning from another
        // screen (such as the area code list) has already cancelled the task.
        AccountManager.initWithContext(this).cancelAnonymousLoginTask();
    }

    /**
     * 初始化提示框
     */
    private void initDialogs() {
        // Results from the captcha dialog reach onSuccessClick only after setListeners registers
        // this activity as its listener.
        captchaDialog = new CaptchaDialog(context);//验证弹窗
        loadingDialog = new LoadingDialog(LoginedAndNoPhoneOpenUSActivity.this);
    }

    /**
     * 设置点击事件
     */
    private void setListeners() {
        captchaDialog.setOnResultsListener(this);
        backButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // One watcher does two jobs: onTextChanged formats the number for the area code, and
        // afterTextChanged decides whether the get-code button is usable.
        phoneInput.addTextChangedListener(this);
        // The area code row opens the code list. onActivityResult reads the choice for request
        // code 1.
        nationLayout.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void setViews() {
        statusBar = (TextView) this.findViewById(R.id.tv_status_bar);
        titleBar = (RelativeLayout) this.findViewById(R.id.rl_title_bar);
        nationLayout = (LinearLayout) this.findViewById(R.id.tv_86_layout);
        phoneIcon = (ImageView) this.findViewById(R.id.phone_icon);
        nationCodeText = (TextView) this.findViewById(R.id.tv_86);
        level2Link = this.findViewById(R.id.leve2_link);
        // Hidden for every value of fromBindFlag.
        level2Link.setVisibility(View.GONE);// 无论是哪个渠道进来的都将二级账户申请入口关闭
        applyTitle = (TextView) this.findViewById(R.id.apply_title);
        backButton = (ImageButton) this.findViewById(R.id.ib_back);
        phoneInput = (EditText) this.findViewById(R.id.et_ph);
        codeInput = (EditText) this.findViewById(R.id.et_code);
        nextButton = (Button) this.findViewById(R.id.bt_next);
        getCodeButton = (Button) this.findViewById(R.id.bt_getcode);
        alertText = (TextView) this.findViewById(R.id.tv_alert);
        usMarketTitle = this.findViewById(R.id.apply_us_market_title);
        usMarketTitle.setText(getResources().getString(R.string.us_get_title));

        // The default title from resources is set first, then replaced only when fromBindFlag is
        // 1.
        if (fromBindFlag == 1) {
            usMarketTitle.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BIND_PHONE_AND_GET_IN);
        }
        rootView = (LinearLayout) this.findViewById(R.id.llRootView);
        leftTitle = findViewById(R.id.tvLeftTitle);
        phoneLayout = findViewById(R.id.rlPhone);
        codeLayout = findViewById(R.id.rlYzm);
    }

    /**
     * 根据皮肤设置控件颜色
     */
    private void changeViewSkin() {
        // The night branch recolors every container and input. The day branch only sets the
        // disabled get-code background, and the other views keep their layout styling.
        if (BaseConfig.IS_NIGHT_SKIN) {// 夜间模式下颜色
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
            rootView.setBackgroundColor(ContextCompat.getColor(LoginedAndNoPhoneOpenUSActivity.this, R.color.skin_dark_color));
            titleBar.setBackgroundColor(ContextCompat.getColor(LoginedAndNoPhoneOpenUSActivity.this, R.color.skin_dark_color));
            leftTitle.setTextColor(ContextCompat.getColor(LoginedAndNoPhoneOpenUSActivity.this, R.color.jyb_base_white));
            backButton.setImageResource(R.drawable.base_black_back_selector);
            nationCodeText.setTextColor(ContextCompat.getColor(LoginedAndNoPhoneOpenUSActivity.this, R.color.jyb_base_white));
            nationLayout.setBackground(ContextCompat.getDrawable(LoginedAndNoPhoneOpenUSActivity.this, R.drawable.personal_setphone_86bg_dark));
            phoneLayout.setBackground(ContextCompat.getDrawable(LoginedAndNoPhoneOpenUSActivity.this, R.drawable.personal_setphone_bg_dark));
            codeLayout.setBackground(ContextCompat.getDrawable(LoginedAndNoPhoneOpenUSActivity.this, R.drawable.personal_setphone_bg_dark));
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

    /**
     * 校验手机号码
     *
     * @param areaCode 区号
     * @return 手机号码是否合法
     */
    private boolean isValidPhone(String areaCode) {
        // The area code is the text of nationCodeText, which onActivityResult writes as "+" plus
        // the code, so both the resource string and the literal with a plus sign are matched. This
        // checks the phoneNumber field, not an argument, so callers must set it first.
        if (areaCode.equals(context.getResources().getString(R.string.home_ch_86))
                || areaCode.equals("+86")) { // 中国手机号码验证
            return StringHelper.isRightCNNum(phoneNumber);
        } else if (areaCode.equals(context.getResources().getString(R.string.home_hk_852)) || areaCode.equals("+852")) { // 香港手机号码验证
            return StringHelper.isRightHKNum(phoneNumber);
        } else {// 海外手机号码只校验是否为数字
            // Any other area code only needs all digits, with no length rule here. The length rule
            // lives in afterTextChanged.
            return StringHelper.isNumber(phoneNumber);
        }
    }

    /**
     * 退出登录
     */
    private void requestLogout() {
        // The logout request carries the session from putSession. Only the success callback
        // changes local state: it writes fixed preference values, clears the A-stock data through
        // BaseRouteService and exits trading.
        AccountManager.initWithContext(this).doLogout((RequestLogout) putSession(new RequestLogout()), new SuccessCallBack() {
            @Override
            public void success(Response response) {
                // Preferences are reset when the response arrives, even if the page has already
                // finished. Failure is ignored.
                JPreferences mUserContext = JPreferences.getInstance(LoginedAndNoPhoneOpenUSActivity.this.context);
                mUserContext.setString("flag_user_choose_tradeType", "MN");
                BaseRouteService.clearAStock();
                JPreferences mSortContext = JPreferences.getInstance(LoginedAndNoPhoneOpenUSActivity.this.context);
                mSortContext.setString("marketsortednew8.0", "");
                exitTrade();
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                isPageResumed();
            }
        });
    }

    /**
     * 退出交易
     */
    private void exitTrade() {
        BaseRouteService.exitTradeAgent();
    }

    /**
     * 申请开通权限
     */
    private void submitApply() {
        try {
            // Two fixed values are encrypted, with the same toKey() result passed for both key
            // arguments. These encrypted strings and the user id make up the renewal request.
            String s1 = AESUtils.Encrypt("30710", SecurityIVorKEY.toKey(), SecurityIVorKEY.toKey());
            String s2 = AESUtils.Encrypt("7", SecurityIVorKEY.toKey(), SecurityIVorKEY.toKey());
            String userId = AccountUtils.getUserId(context);
            RequestRenewService reserveStockInfoRequest =
                    (RequestRenewService) putSession(new RequestRenewService(s1, s2, userId));

            // The loading dialog appears only after encryption and request building succeed, so an
            // exception from Encrypt leaves no dialog open. Both callbacks dismiss it and finish
            // the page. Failure first toasts the server's m_msg, and success toasts APPLY_SUCCESS.
            loadingDialog.show();

            AccountManager.initWithContext(this).requestRenewService(reserveStockInfoRequest, new SuccessCallBack() {
                @Override
                public void success(Response response) {
                    loadingDialog.dismiss();
                    JToast.toast(LoginedAndNoPhoneOpenUSActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).APPLY_SUCCESS);
                    finish();
                }
            }, new FailedCallBack() {
                @Override
                public void failed(final Response response) {
                    loadingDialog.dismiss();
                    JToast.toast(LoginedAndNoPhoneOpenUSActivity.this, response.m_msg);
                    finish();
                }
            });
        } catch (Exception e) {
            // Exceptions from encryption or from building the request are only printed, so the
            // user sees no message and the page stays open.
            e.printStackTrace();
        }
    }

    /**
     * Sets only the disabled background for the current skin. The enabled state and the label are
     * left to the caller.
     */
    private void resetGetCodeButton() {
        if (BaseConfig.IS_NIGHT_SKIN) {

            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
        } else {
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    /**
     * Shows the alert text with the LOGIN_AGIN phrase inside forget_password_tip made clickable.
     * Called from onSuccessClick when the captcha reports code -491.
     */
    private void showLoginAgainTip() {
        alertText.setVisibility(View.VISIBLE);
        try {
            String tip = getString(R.string.forget_password_tip);
            final String loginAgain = LanguageTransferUtils.getInstance(MarketApplication.baseContext).LOGIN_AGIN;
            // If the phrase is not found, indexOf returns -1 and setSpan throws
            // IndexOutOfBoundsException. The catch below then leaves the alert visible with its
            // earlier text and no link.
            int start = tip.indexOf(loginAgain);

            SpannableString spannableString = new SpannableString(tip);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Confirming calls the logout request, which runs asynchronously and is not
                    // awaited. The page then opens LoginActivity with what set to 1 and the
                    // current phoneNumber, and finishes.
                    DialogUtils.showTwoSelectDialog(LoginedAndNoPhoneOpenUSActivity.this.context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOULD_NEED_LOGOUT_ACCOUNT,
                            new DialogUtils.OnConfirmDialogListener() {
                                @Override
                                public void confirm() {
                                    //重新登录
                                    requestLogout();
                                    Intent intent = new Intent(LoginedAndNoPhoneOpenUSActivity.this.context, LoginActivity.class);
                                    intent.putExtra("what", 1);
                                    intent.putExtra("phoneNumber", phoneNumber);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overrides the default link style: fixed color, no underline.
                    ds.setColor(Color.parseColor("#308fff"));
                    ds.setUnderlineText(false);
                }
            }, start, start + loginAgain.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            alertText.setText(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            alertText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EditText键盘监听，按区号格式化输入的手机号
     *
     * @param s      EditText中的内容
     * @param start  变化的起始位置
     * @param before 被替换的字符数
     * @param count  新增的字符数
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, such as after onActivityResult clears the input, skips formatting entirely.
        if (null == s || s.length() == 0) {
            return;
        }
        String NATION_CODE = nationCodeText.getText().toString();
        // The current area code is read on every change, so formatting follows the code the user
        // chose.
        StringHelper.formatEditext(s, start, before, phoneInput, NATION_CODE, this.context);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 输入框实时监听，获取验证码按钮的改变
     *
     * @param s EditText当前的内容
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Spaces inserted by the formatter are removed so they don't count toward the length
        // rules.
        String phone = s.toString();
        phone = phone.replace(" ", "");

        String nationName = nationCodeText.getText().toString();
        if (nationName.equals(context.getResources().getString(R.string.home_ch_86))
                || nationName.equals("+86")) { // 中国手机号码验证
            // Only the length is tested here. For +86 it must be exactly 11, for +852 exactly 8,
            // and for any other code more than 4. Example: "123 4567 8901" strips to 11 characters
            // and is valid for +86 but not for +852. Format checks wait for isValidPhone at click
            // time.
            phoneValid = phone.length() == 11 ? true : false;
        } else if (nationName.equals(context.getResources().getString(R.string.home_hk_852)) || nationName.equals("+852")) { // 香港手机号码验证
            phoneValid = phone.length() == 8 ? true : false;
        } else { // 海外手机号码要求至少5位
            phoneValid = phone.length() > 4 ? true : false;
        }

        // 手机号码合法，不处于等待判断下
        if (nationName.equals(context.getResources().getString(R.string.home_ch_86))
                || nationName.equals("+86")) { // 中国手机号码验证
            if (phone.length() == 11 && checkEnabled) {
                getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
                getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                getCodeButton.setEnabled(true);
            } else {
                // Only the +86 branch greys the text color when disabled. The +852 and other
                // branches change just the background and the enabled state.
                getCodeButton.setTextColor(Color.parseColor("#888A96"));
                if (AppConfig.isNightSkin) {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                }
                getCodeButton.setEnabled(false);
            }
        } else if (nationName.equals(context.getResources().getString(R.string.home_hk_852)) || nationName.equals("+852")) { // 香港手机号码验证
            if (phone.length() == 8 && checkEnabled) {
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
        } else { // 海外手机号码验证
            if (phone.length() > 4 && checkEnabled) {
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

    /**
     * 校验验证码
     *
     * @param v 校验验证码值
     */
    private void checkVerifyCode(String v) {
        // The check uses method "checkCode" with an empty old mobile and an empty new password, so
        // only the new number and the code are meaningful.
        String oldMobile = "";
        // 检测验证码有效性
        RequestBindMobile bindMobileRequest = (RequestBindMobile) putSession(new RequestBindMobile());
        bindMobileRequest.m_method = "checkCode";
        bindMobileRequest.m_oldMobile = oldMobile;
        final String newMobile = bindMobileRequest.m_newMobile = phoneNumber;
        bindMobileRequest.m_verify_code = v;
        bindMobileRequest.m_new_pwd = "";

        loadingDialog.show();
        // The stored u_has_pass value, defaulting to 0, is passed with the request and read again
        // in the success callback to choose the next step.
        AccountManager.initWithContext(this).bindMobile(JYB_User.getInstance(this).getInt("u_has_pass", 0), true, bindMobileRequest, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                // 跳转设置独立密码界面
                if (JYB_User.getInstance(LoginedAndNoPhoneOpenUSActivity.this).getInt("u_has_pass", 0) == 0) {
                    LoginedAndNoPhoneOpenUSActivity.this.mUserContext.setString("u_phone", "");// 校验成功后将手机值清空
                    LoginedAndNoPhoneOpenUSActivity.this.mUserContext.setInt("u_phone_verified", 0);
                    Intent intent = new Intent();
                    intent.putExtra("phoneNumber", newMobile);
                    PersonalPageStarter.start(LoginedAndNoPhoneOpenUSActivity.this, intent, "SetIndependentPasswordActivity", -1);
                    LoginedAndNoPhoneOpenUSActivity.this.finish();
                }else { // 绑定手机号后直接申请权限
                    JYB_User.getInstance(LoginedAndNoPhoneOpenUSActivity.this).setInt("u_phone_verified", 1);
                    JYB_User.getInstance(LoginedAndNoPhoneOpenUSActivity.this).setString("u_phone",newMobile);
                    submitApply();
                }
                loadingDialog.dismiss();
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                loadingDialog.dismiss();
                JToast.toast(LoginedAndNoPhoneOpenUSActivity.this, response.m_msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The back button's listener is registered twice, but a view holds
        // only one click listener, so a tap finishes the page once.
        int id = v.getId();
        if (id == R.id.ib_back) {
            this.finish();
        } else if (id == R.id.bt_getcode) {
            phoneNumber = phoneInput.getText().toString();
            phoneNumber = phoneNumber.replace(" ", "");
            String nationName = nationCodeText.getText().toString();
            // A full format check, stricter than the length test that enabled the button. On
            // success the page hides any earlier re-login tip and hands the number and area code
            // to the captcha dialog, which answers through onSuccessClick.
            if (isValidPhone(nationName)) {
                alertText.setVisibility(View.GONE);
                captchaDialog.show(phoneNumber, nationName);
            } else {
                JToast.toast(this,LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_GE_SHI_BZQ);
            }
        } else if (id == R.id.bt_next) {
            verifyCode = codeInput.getText().toString();
            // Empty input, after trimming, gets its own message before the format check runs.
            if (phoneInput.getText().toString().trim().equals("")) {
                JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_HAO_BU_NENG_WEI_KONG);
                return;
            }
            phoneNumber = phoneInput.getText().toString();
            phoneNumber = phoneNumber.replace(" ", "");
            String nationName = nationCodeText.getText().toString();
            if (!isValidPhone(nationName)) {
                JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).INPUT_PHONE_ERROR);
                return;
            }

            // 优先校验验证码校验正确与否
            checkVerifyCode(verifyCode);
        } else if (id == R.id.tv_86_layout) {
            NationCodeListActivity.start(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with data is treated as the area code pick. A non-empty code is shown
        // with a "+" prefix, and the number is cleared, which runs afterTextChanged on empty text
        // and disables get-code.
        if (requestCode == 1 && data != null) {
            String nationCode = data.getStringExtra("nation");
            if (!TextUtils.isEmpty(nationCode) && nationCodeText != null) {
                nationCodeText.setText("+" + nationCode);
            }
            if (phoneInput != null)
                phoneInput.setText("");
        }
    }

    @Override
    public void onSuccessClick(int code, String msg, boolean verified) {
        // Verified means the code was sent: the dialogs close and the button shows
        // CHONG_XIN_HUO_QU_60S, disabled, until countdownHandler takes over.
        if (verified) {
            loadingDialog.dismiss();
            captchaDialog.dismiss();

            resetGetCodeButton();
            getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU_60S);
            getCodeButton.setEnabled(false);
            checkEnabled = false;

            // 61 ticks give 60 label updates plus the one message that restores the button.
            // countdownSeconds is reset here as well, in case a cycle was interrupted.
            retryCountdown = 61;
            countdownSeconds = 60;
            // The worker thread only sleeps and posts messages, and all view changes happen in
            // countdownHandler. retryCountdown is checked both before sending and after
            // decrementing, so a 0 written by onDestroy stops it at either point.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception ex) {
                        }
                        if (retryCountdown <= 0) {
                            break;
                        }
                        countdownHandler.sendEmptyMessage(0);
                        if (--retryCountdown <= 0) {
                            break;
                        }
                    }
                }
            }).start();

            JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_FA_SONG);
        } else {
            loadingDialog.dismiss();
            captchaDialog.dismiss();
            // Code -491 shows the re-login tip instead of a toast. Any other failure toasts the
            // dialog's message.
            if (code == -491) {
                showLoginAgainTip();
            } else {
                JToast.toast(this, msg);
            }
        }
    }
}
