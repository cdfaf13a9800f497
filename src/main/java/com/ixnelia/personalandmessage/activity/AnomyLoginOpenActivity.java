/*
 * Screen where a user enters a phone number under a chosen nation code, requests a verification
 * code through a captcha dialog, and submits the number and code for checking. On success it opens
 * ApplyMarketPhoneRegisterActivity with the number and closes itself. onCreate must run
 * initDialogs before setListeners, because setListeners registers on captchaDialog. It must also
 * run setViews before the skin and listener steps that touch the views. A successful captcha send
 * starts a background thread that posts ticks to countdownHandler. The handler, the thread and the
 * phone field's text watcher share isSendAllowed, countdownSeconds and waitSeconds to control when
 * the get-code button can be pressed.
 */
package com.ixnelia.personalandmessage.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.RequestVerifyMobileNumber;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.captcha.CaptchaDialog;

import unnamed.AccountManager;
import unnamed.DialogHelper;
import unnamed.SystemBarHelper;
import unnamed.LoginNavigator;
import unnamed.MarketTabConfig;

/**
 * The activity is its own click listener, the text watcher for the phone field, and the result
 * listener for the captcha dialog, so these events all come back into the methods below.
 */
public class AnomyLoginOpenActivity extends MarketBaseActivity implements View.OnClickListener, TextWatcher, CaptchaDialog.OnResultsListener {

    public Button nextButton;//下一步按钮
    public Button getCodeButton;//发送验证码按钮
    /**
     * Both values are read from the fields only when a button is tapped, with spaces stripped from
     * the phone number first. isPhoneNumberValid reads phoneNumber, not its argument.
     */
    public String phoneNumber, verifyCode;//电话号码、验证码
    public EditText phoneEdit;
    public EditText codeEdit;
    public ImageButton backButton;
    public TextView titleView;
    public TextView alertView;
    public TextView leftTitleView;
    public LinearLayout nationCodeLayout;//86区号选择框
    public ImageView phoneIcon;//手机号图标
    public TextView nationCodeView;//区号
    public RelativeLayout titleBar;

    public RelativeLayout phoneLayout;//手机号框
    public RelativeLayout captchaLayout;//验证码框
    public LinearLayout rootLayout;

    public boolean isPhoneValid = false;//是否成功填入电话号码
    /**
     * Goes false when a code is sent successfully and back to true only when the countdown reaches
     * zero. While it is false, afterTextChanged keeps the get-code button disabled whatever is
     * typed.
     */
    public boolean isSendAllowed = true;//当前是否允许发送验证码
    public TextView disclaimerView;
    public TextView privacyView;

    /**
     * The number shown on the get-code button during the countdown. The handler counts it down and
     * resets it to 60 when it reaches zero.
     */
    public int countdownSeconds = 60;
    /**
     * Runs on the main thread, so the countdown thread only sends empty messages with what 0 and
     * this handler changes the views. For example, after a send the first tick turns 60 into 59
     * and shows "59S", the sixtieth tick shows "0S", and the sixty-first tick finds zero and
     * restores the button.
     */
    public Handler countdownHandler = new Handler() {//验证码倒计时Handler
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The reset branch enables the button with the normal selector and white text
                    // without checking the current phone length.
                    if (countdownSeconds == 0) {
                        isSendAllowed = true;
                        getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).HUO_QU_YAN_ZHENG_MA);
                        getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                        getCodeButton.setEnabled(true);
                        getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
                        countdownSeconds = 60;
                    } else {
                        isSendAllowed = false;
                        refreshCodeButtonBackground();
                        getCodeButton.setEnabled(false);
                        countdownSeconds--;
                        getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU + countdownSeconds + "S");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Ticks left for the countdown thread. After onSuccessClick sets it, only that thread changes
     * it, until onDestroy zeroes it to end the thread.
     */
    public int waitSeconds;//等待时间
    /**
     * The "market" intent extra. "mkt_hk" picks the Hong Kong title and shows the level-2 link,
     * and only "mkt_us" lets the nation code be changed.
     */
    public String marketType;

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_openpermission_activity);
        marketType = getIntent().getStringExtra("market");
        initDialogs();
        this.setViews();
        changeViewSkin();
        this.setListeners();
        this.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the compliance tips are requested again each time the screen
        // comes back to the front.
        DialogHelper.showLoginComplianceTips(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Asks AccountManager to cancel its anonymous login task whenever the screen leaves the
        // foreground.
        AccountManager.initWithContext(this).cancelAnonymousLoginTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Zeroing waitSeconds makes the countdown thread break at its next wake-up. Removing
        // messages drops any ticks already queued, so they do not update a destroyed screen.
        waitSeconds = 0;
        countdownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Gives the get-code button its disabled look for the current skin. The button becomes usable
     * only once afterTextChanged sees a number of the right length.
     */
    private void init() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
        } else {
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    /**
     * In night skin, recolors the status bar, title bar, input boxes and buttons to the dark
     * palette. In day skin, only the status bar and the get-code background are set, and the
     * layout's own colors are left alone.
     */
    private void changeViewSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            SystemBarHelper.with(AnomyLoginOpenActivity.this).statusBarColor(R.color.skin_dark_color).fitsSystemWindows(true).statusBarDarkFont(false).init();
            Drawable drawable = ContextCompat.getDrawable(AnomyLoginOpenActivity.this, R.drawable.base_edit_right_delete_dark);
            // setCompoundDrawables draws a drawable within its bounds, so the bounds are set here.
            // Without them the clear icon would have empty bounds and would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            phoneEdit.setCompoundDrawables(null, null, drawable, null);
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
            rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            leftTitleView.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
            backButton.setImageResource(R.drawable.base_black_back_selector);
            nationCodeView.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
            nationCodeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
            phoneLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
            captchaLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
            phoneEdit.setTextColor(ContextCompat.getColor(this.context, R.color.person_loging_edit_text_color));
            phoneEdit.setHintTextColor(ContextCompat.getColor(this.context, R.color.person_loging_edit_hint_text_color_night));
            phoneEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2D2F3D));
            codeEdit.setTextColor(ContextCompat.getColor(this.context, R.color.person_loging_edit_text_color));
            codeEdit.setHintTextColor(ContextCompat.getColor(this.context, R.color.person_loging_edit_hint_text_color_night));
            codeEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2D2F3D));
            nextButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_dark);
        } else {
            SystemBarHelper.with(AnomyLoginOpenActivity.this).fitsSystemWindows(true).statusBarColor(R.color.jyb_base_white).statusBarDarkFont(true).init();
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    private void setViews() {
        titleView = findViewById(R.id.tv_title);
        titleBar = findViewById(R.id.rl_title_bar);
        nationCodeLayout = findViewById(R.id.tv_86_layout);
        phoneIcon = findViewById(R.id.phone_icon);
        nationCodeView = findViewById(R.id.tv_86);
        leftTitleView = findViewById(R.id.tvLeftTitle);
        phoneLayout = findViewById(R.id.rlPhone);
        captchaLayout = findViewById(R.id.rlYzm);
        rootLayout = findViewById(R.id.llRootView);
        level2LinkLayout = findViewById(R.id.leve2_link);
        applyTitleView = findViewById(R.id.apply_title);
        // For a non-empty market, this picks a title first. The check below then overwrites the
        // title for every value except "mkt_hk". As a result, "mkt_hk" shows hk_leve2_from_cn with
        // the link visible, and any other value, including null, shows us_get_title with the link
        // hidden.
        if (!TextUtils.isEmpty(marketType)) {
            if (marketType.equals("mkt_hk")) {//港股
                applyTitleView.setText(context.getResources().getString(R.string.hk_leve2_from_cn));
            } else {//美股
                applyTitleView.setText(context.getResources().getString(R.string.us_get_level2_title));
            }
        }
        if (TextUtils.equals("mkt_hk", marketType)) {
            level2LinkLayout.setVisibility(View.VISIBLE);
        } else {
            level2LinkLayout.setVisibility(View.GONE);
            applyTitleView.setText(R.string.us_get_title);
        }
        backButton = findViewById(R.id.ib_back);
        phoneEdit = findViewById(R.id.et_ph);
        codeEdit = findViewById(R.id.et_code);
        nextButton = findViewById(R.id.bt_next);
        getCodeButton = findViewById(R.id.bt_getcode);
        alertView = findViewById(R.id.tv_alert);
        buyHkView = findViewById(R.id.buy_hk);
        // Treats a tap on the right compound drawable as a clear button. For example, with a width
        // of 600, right padding of 20 and an icon 40 wide, lifting a finger at any x above 540
        // empties the field. The listener always returns false, so the EditText still handles the
        // touch for focus and cursor placement.
        phoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand drawable. If the field has none, the tap is ignored.
                Drawable drawable = phoneEdit.getCompoundDrawables()[2];
                if (null == drawable) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                if (event.getX() > phoneEdit.getWidth() - phoneEdit.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    phoneEdit.setText("");
                }
                return false;
            }
        });
        disclaimerView = findViewById(R.id.tvMZSM);
        privacyView = findViewById(R.id.tvYSZC);
        disclaimerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The disclaimer and privacy links open the same ComplianceActivity, told apart
                // only by the argument, 0 or 1.
                ComplianceActivity.intentMe(AnomyLoginOpenActivity.this, 0);
            }
        });
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceActivity.intentMe(AnomyLoginOpenActivity.this, 1);
            }
        });
    }

    private void setListeners() {
        buyHkView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        phoneEdit.addTextChangedListener(this);
        nationCodeLayout.setOnClickListener(this);
        // captchaDialog must already exist at this point, which is why onCreate calls initDialogs
        // before setListeners.
        captchaDialog.setOnResultsListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            AppHelper.hidenSoftInput(this);
            finish();
        } else if (id == R.id.bt_getcode) {
            // Spaces are stripped because the field can hold a formatted number, for example "138
            // 0000 0000" becomes "13800000000". isPhoneNumberValid then checks this field.
            phoneNumber = phoneEdit.getText().toString().replace(" ", "");
            String nation = nationCodeView.getText().toString();
            if (!isPhoneNumberValid(nation)) {
                JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_GE_SHI_BZQ);
                return;
            }
            alertView.setVisibility(View.GONE);
            // The captcha dialog sends the code. Its outcome comes back through onSuccessClick,
            // not here.
            captchaDialog.show(phoneNumber, nation);
        } else if (id == R.id.bt_next) {
            verifyCode = codeEdit.getText().toString();
            if (phoneEdit.getText().toString().trim().equals("")) {
                JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_HAO_BU_NENG_WEI_KONG);
                return;
            }
            phoneNumber = phoneEdit.getText().toString().replace(" ", "");
            if (!isPhoneNumberValid(nationCodeView.getText().toString())) {
                JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).INPUT_PHONE_ERROR);
                return;
            }
            if (verifyCode.equals("")) {
                JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).QING_SHU_RU_YAN_ZHENG_MA);
                return;
            }
            submitPhoneCode();
        } else if (id == R.id.buy_hk) {
            // With no stored login state the default is US_UNLOGIN, which takes the else branch.
            // Only an anonymous user is sent to login first, with request code 4.
            if (JYB_User.getInstance(context).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_ANONYMOUS) {
                Intent intent = new Intent();
                LoginNavigator.startLogin(context,
                        AnomyLoginOpenActivity.class,
                        intent,
                        4);
            } else {
                BaseRouteConfig.startLevel2Activity("", "", "", false, true);
            }
        } else if (id == R.id.tv_86_layout) {
            // The nation code can be changed only for the US market. The chosen code comes back
            // through onActivityResult.
            if (TextUtils.equals("mkt_us", marketType)) {
                NationCodeListActivity.start(this);
            }
        }

    }

    public final void submitPhoneCode() {
        // The request is put through putSession before its fields are filled. It carries action
        // "checkCode" with m_isVerify false.
        final RequestVerifyMobileNumber requestVerifyMobileNumber = (RequestVerifyMobileNumber) putSession(new RequestVerifyMobileNumber());
        requestVerifyMobileNumber.m_mobileNumber = phoneNumber;
        requestVerifyMobileNumber.m_verifyCode = verifyCode;
        requestVerifyMobileNumber.m_action = "checkCode";
        requestVerifyMobileNumber.m_isVerify = false;
        // The plus sign is stripped, so "+852" is sent as "852".
        requestVerifyMobileNumber.nationCode = nationCodeView.getText().toString().replace("+", "");
        // Copied into a final local so that the success callback forwards the number that was
        // submitted, even if the phoneNumber field changes before the response arrives.
        final String phone = phoneNumber;
        loadingDialog.show();
        AccountManager.initWithContext(this).verifyMobileNumber(requestVerifyMobileNumber,
                new SuccessCallBack() {
                    @Override
                    public void success(Response response) {
                        loadingDialog.dismiss();
                        Intent intent = new Intent();
                        intent.setClass(AnomyLoginOpenActivity.this, ApplyMarketPhoneRegisterActivity.class);
                        intent.putExtra("phoneNumber", phone);
                        startActivity(intent);
                        finish();
                    }
                }, new FailedCallBack() {
                    @Override
                    public void failed(Response response) {
                        loadingDialog.dismiss();
                        // Every result code, listed or not, ends in the same toast of the server
                        // message.
                        switch (response.m_result) {
                            case -491: {
                                JToast.toast(AnomyLoginOpenActivity.this, response.m_msg);
                                break;
                            }
                            case -488: {
                                JToast.toast(AnomyLoginOpenActivity.this, response.m_msg);
                                break;
                            }
                            case -487: {
                                JToast.toast(AnomyLoginOpenActivity.this, response.m_msg);
                                break;
                            }
                            default: {
                                JToast.toast(AnomyLoginOpenActivity.this, response.m_msg);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Matches the nation against both the localized label and the literal "+86" or "+852". China
     * and Hong Kong use their own format checks, and any other nation only needs an all-digit
     * number. The caller must set phoneNumber first.
     */
    public final boolean isPhoneNumberValid(String nation) {
        if (nation.equals(context.getResources().getString(R.string.home_ch_86)) || nation.equals("+86")) {//判断是否为中国
            return StringHelper.isRightCNNum(phoneNumber);
        } else if (nation.equals(context.getResources().getString(R.string.home_hk_852)) || nation.equals("+852")) {//判断是否为香港
            return StringHelper.isRightHKNum(phoneNumber);
        } else {
            return StringHelper.isNumber(phoneNumber);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each non-empty edit is passed to StringHelper.formatEditext along with the change
        // position and the current nation code. Empty text is skipped.
        if (s != null && s.length() != 0) {
            String nation = nationCodeView.getText().toString();
            StringHelper.formatEditext(s, start, before, phoneEdit, nation, context);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Length is counted without spaces, so formatting does not affect the checks below.
        String phone = s.toString().replace(" ", "");
        String nation = nationCodeView.getText().toString();
        // isPhoneValid is true only while sending is allowed and the digit count fits the nation:
        // exactly 11 for +86, exactly 8 for +852, or more than 4 for any other nation.
        if (isSendAllowed) {
            if (nation.equals(this.context.getResources().getString(R.string.home_ch_86)) || nation.equals("+86")) {//中国
                if (phone.length() == 11) {
                    isPhoneValid = true;
                } else {
                    isPhoneValid = false;
                }
            } else if (nation.equals(this.context.getResources().getString(R.string.home_hk_852)) || nation.equals("+852")) {//香港
                if (phone.length() == 8) {
                    isPhoneValid = true;
                } else {
                    isPhoneValid = false;
                }
            } else {
                if (phone.length() > 4) {
                    isPhoneValid = true;
                } else {
                    isPhoneValid = false;
                }
            }
        } else {
            isPhoneValid = false;
        }

        //根据当前的验证码发送状态与国家确定是否能够发送验证码
        if (nation.equals(this.context.getResources().getString(R.string.home_ch_86)) || nation.equals("+86")) {//中国
            if (phone.length() == 11 && isSendAllowed) {
                if (MarketTabConfig.isNightSkin) {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                    getCodeButton.setTextColor(Color.parseColor("#EEEEEE"));
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                    getCodeButton.setTextColor(Color.parseColor("#333333"));
                }
                getCodeButton.setEnabled(true);
            } else {
                if (MarketTabConfig.isNightSkin) {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                    getCodeButton.setTextColor(Color.parseColor("#888A96"));
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                    getCodeButton.setTextColor(Color.parseColor("#A6A9B6"));
                }
                getCodeButton.setEnabled(false);
            }
        } else if (nation.equals(this.context.getResources().getString(R.string.home_hk_852)) || nation.equals("+852")) {//香港
            if (phone.length() == 8 && isSendAllowed) {
                if (MarketTabConfig.isNightSkin) {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                    getCodeButton.setTextColor(Color.parseColor("#EEEEEE"));
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                    getCodeButton.setTextColor(Color.parseColor("#333333"));
                }
                getCodeButton.setEnabled(true);
            } else {
                if (MarketTabConfig.isNightSkin) {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                    getCodeButton.setTextColor(Color.parseColor("#888A96"));
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                    getCodeButton.setTextColor(Color.parseColor("#A6A9B6"));
                }
                getCodeButton.setEnabled(false);
            }
        } else {
            // For example, "+1" with 9 digits enables the button, but 8 digits does not, even
            // though isPhoneValid is already true at 5 digits.
            if (phone.length() > 8 && isSendAllowed) {
                if (MarketTabConfig.isNightSkin) {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                    getCodeButton.setTextColor(Color.parseColor("#EEEEEE"));
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                    getCodeButton.setTextColor(Color.parseColor("#333333"));
                }
                getCodeButton.setEnabled(true);
            } else {
                if (MarketTabConfig.isNightSkin) {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
                    getCodeButton.setTextColor(Color.parseColor("#888A96"));
                } else {
                    getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
                    getCodeButton.setTextColor(Color.parseColor("#A6A9B6"));
                }
                getCodeButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onSuccessClick(int result, String msg, boolean isSuccess) {
        final LoadingDialog dialog = loadingDialog;
        // Every failure closes the loading dialog. Result -490 keeps the captcha dialog open, and
        // every other result closes it.
        if (!isSuccess) {
            dialog.dismiss();
            if (result != -490)
                captchaDialog.dismiss();
            switch (result) {
                case -491: {
                    // For -491 the message is shown inline instead of as a toast, and the user is
                    // offered a re-login.
                    alertView.setText(msg);
                    alertView.setVisibility(View.VISIBLE);
                    showReloginDialog();
                    break;
                }
                default: {
                    JToast.toast(this, msg);
                    break;
                }
            }
            return;
        }
        //验证码发送成功
        dialog.dismiss();
        refreshCodeButtonBackground();
        getCodeButton.setEnabled(false);
        isSendAllowed = false;
        // waitSeconds of 61 gives 61 ticks: 60 to count the button label down from 60 to 0, and
        // one more for the handler to see zero and restore the button.
        waitSeconds = 61;
        countdownSeconds = 60;
        // The thread sleeps one second before each tick and checks waitSeconds both before and
        // after sending. It stops when the count runs out or onDestroy zeroes it. An interrupted
        // sleep is ignored, and the loop goes straight on to the check.
        new Thread(new Runnable() {//开始倒计时
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {

                    }
                    if (waitSeconds <= 0) {
                        break;
                    }
                    countdownHandler.sendEmptyMessage(0);
                    waitSeconds--;
                    if (waitSeconds > 0) {
                        continue;
                    }
                    break;
                }
            }
        }).start();
        JToast.toast(this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_FA_SONG);
    }

    /**
     * Applies the disabled-look background for the current skin. It is used while a send is in
     * progress and during the countdown.
     */
    public final void refreshCodeButtonBackground() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
        } else {
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    /**
     * Builds a new dialog each time it is called and stores it in cleanCacheDialog, so the click
     * handlers below dismiss the most recently shown one.
     */
    public final void showReloginDialog() {
        //设置对话框布局
        View view = View.inflate(AnomyLoginOpenActivity.this, R.layout.personal_dialog_cleancache, null);
        cleanCacheDialog = new Dialog(AnomyLoginOpenActivity.this, R.style.mydialog);
        cleanCacheDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = cleanCacheDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        cleanCacheDialog.setCanceledOnTouchOutside(true);
        cleanCacheDialog.show();

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfin = (TextView) view.findViewById(R.id.tv_comfin);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        tv_content.setText(context.getResources().getString(R.string.shou_ji_bang_ding_chong_xin_deng_lu));
        // Confirming closes the dialog, starts login with request code 4 and finishes this screen.
        // Cancelling only closes the dialog.
        tv_comfin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanCacheDialog.dismiss();
                Intent intent = new Intent();
                LoginNavigator.startLogin(context,
                        AnomyLoginOpenActivity.class,
                        intent,
                        4);
                finish();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanCacheDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with data. A non-empty "nation" such as "852" is shown as
        // "+852".
        if (requestCode == 1 && data != null) {
            String nation = data.getStringExtra("nation");
            if (!TextUtils.isEmpty(nation)) {
                if (nationCodeView != null) nationCodeView.setText("+" + nation);
            }
            // The phone field is cleared even if no nation came back. Clearing runs
            // afterTextChanged on empty text, which disables the get-code button until a number of
            // the right length is typed again.
            if (phoneEdit != null) phoneEdit.setText("");
        }
    }

    public LoadingDialog loadingDialog;

    public CaptchaDialog captchaDialog;
    public Dialog cleanCacheDialog;

    /**
     * Creates both dialogs once per activity. captchaDialog is built with the inherited context
     * field, and loadingDialog with this activity.
     */
    public final void initDialogs() {
        captchaDialog = new CaptchaDialog(context);
        loadingDialog = new LoadingDialog(this);
    }

    public TextView buyHkView;

    public RelativeLayout level2LinkLayout;
    public TextView applyTitleView;
}
