/*
 * Runs a phone-number and SMS-code login screen. Static launchers record what to do after login in
 * static fields that the new instance later reads: nextAction, nextActivityClass, nextIntent and
 * loginListener. onCreate binds the views, skins them, wires the listeners and restores the last
 * saved phone. Tapping get-code validates the number and opens a CaptchaDialog; its result
 * callback starts a countdown, in which a background thread posts one tick per second to
 * countdownHandler. Tapping next checks the agreement, phone and code, then logs in or re-checks
 * the code. A LoginUpdateFaviconSuccessEvent on the EventBus then routes to the page chosen by
 * nextAction.
 */
package com.ixnelia.personalandmessage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.example.personalandmessage.R;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.ComplianceActivity;
import com.evdevan.comm.event.LoginUpdateFaviconSuccessEvent;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.TextWatcherAdapter;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.account.RequestMyStocks;
import com.evdevan.comm.service.account.RequestVerifyMobileNumber;
import com.evdevan.comm.service.base.BaseService;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseLogin;
import com.evdevan.comm.service.watchlist.WatchListBaseUtils;
import com.evdevan.comm.service.watchlist.WatchListRouterUtils;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.captcha.CaptchaDialog;
import com.velverio.market.service.market.response.ResponseMobileVerificationLogin;
import com.velverio.market.service.remark.StockRemarkService;
import com.ixnelia.personalandmessage.utils.ChangeLanguageUtils;
import com.ixnelia.personalandmessage.viewholder.LoginTypeViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.AppInitializer2;
import unnamed.BindAuthCallback;
import unnamed.DialogHelper;
import unnamed.MarketTabConfig;
import unnamed.SharePlatform;
import unnamed.StockWatchListHelper;

/**
 * The activity is its own click listener, the phone field's TextWatcher and the captcha result
 * listener. onClick, afterTextChanged and onSuccessClick therefore dispatch on shared fields
 * rather than on separate objects.
 */
public class VerificationCodeLoginActivity extends BaseActivity implements View.OnClickListener, TextWatcher, CaptchaDialog.OnResultsListener {
    /**
     * Static, so the launchers set it before the new instance exists, and continueAfterLogin and
     * the password-login branch of onClick read it. onCreate overrides it with 2 when a router
     * path is passed, and onDestroy resets it to 0.
     */
    public static int nextAction; // 0启动PersonalActivity 1启动nextActivity 2打开路由页面 3启动二级行情 4关闭当前页面
    /**
     * Static callback that is told true or false about the outcome. startLogin clears it to null,
     * so only startLoginWithListener leaves one in place. It is also handed on to LoginActivity
     * and SetPhonePassWordActivity.
     */
    public static IPersonalAndMessageRouter.LoginListener loginListener = null; // 登录回调
    public RelativeLayout stepOnePanel;
    public RelativeLayout stepTwoPanel;
    public Button nextButton; // 下一步按钮
    public TextView alertText; // 登录错误信息展示
    public EditText phoneEdit; // 手机号
    public EditText codeEdit; // 验证码输入框
    public Button getCodeButton; // 获取验证码按钮
    public TextView passwordLoginText; // 密码登录
    public TextView titleText; // 标题栏内容
    public RelativeLayout titleBar; // 标题栏
    public TextView statusBarView; // 状态栏

    public String playingGameFrom; // 从那个大赛跳转过来的
    /**
     * Static target read by openNextActivityOrFinish and by the password-login branch of onClick.
     * openNextActivityOrFinish sets it and nextIntent back to null after launching.
     */
    public static Class nextActivityClass; // 指向哪个Activity
    public static android.content.Intent nextIntent;

    public JYB_User user;
    public String phoneNumber;
    public String nationCode;
    public String verifyCode;
    public String routerPath; //第登录页面后需要打开的路径
    /**
     * Read from the FROM_LEVE2ACTIVIT extra with a default of 0; openLevel2Page acts only on 201
     * and 211.
     */
    public int level2From;
    public String appPackage;
    public LoadingDialog loadingDialog;
    public RelativeLayout stepThreePanel;
    public LinearLayout nationCodeLayout;
    public ImageButton backButton; // 返回
    public LinearLayout rootView; // 根布局
    public RelativeLayout codeLayout; // 验证码界面
    public RelativeLayout phoneLayout; // 手机号输入布局
    public RelativeLayout bindingPhoneLayout; // 绑定手机布局
    public TextView leftTitle;
    public android.widget.TextView nationCodeText;
    /**
     * Created in initData and used for the code-login request and the sendCode request.
     * checkVerificationCode builds its own AccountManager instead.
     */
    public AccountManager mobileService;
    public CaptchaDialog captchaDialog;
    public android.widget.TextView stepTwoTip;
    public ImageView agreeIcon;
    public android.widget.TextView agreeTip;// 同意

    /**
     * Ticks left for the countdown thread. The thread sends one message per second and exits once
     * this drops to 0 or below, so setting it to 0 ends the thread after its next tick.
     */
    public int countdownSeconds;
    /**
     * Seconds shown on the get-code button. countdownHandler decrements it on each tick and puts
     * it back to 60 when a tick finds it at 0.
     */
    public int remainingSeconds;
    public PopupWindow nationCodePopup; // 手机号区号弹窗
    public TextView popupNationCodeText; // 区号
    /**
     * False while a countdown runs. While it is false, afterTextChanged keeps the get-code button
     * disabled whatever the typed length.
     */
    public boolean canRequestCode = true;
    public boolean phoneLengthValid = false; // 手机号输入框 是否满足用户区号对应的位数
    public TextView leftLine; // 左分隔线
    public TextView rightLine; // 右分隔线
    public TextView serviceTermsText;
    public TextView privacyPolicyText; // 隐私政策
    /**
     * Set by captcha error -470 and cleared by a successful captcha. When true, the next button
     * calls checkVerificationCode instead of loginWithCode.
     */
    public boolean codeCheckNeeded; // 是否需要二次校验验证码
    /**
     * Written only by the area-code popup toggle.
     */
    public boolean isChinaNumber = true; // 是否是中国手机号
    public AppInitializer2 userHelper;
    public ImageView phoneIcon;
    public BindAuthCallback loginCallback;
    public boolean couldWxPay;
    public String level2Url;

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to the main thread's looper and may touch views on ticks sent from the countdown thread.
     * Only message 0 is handled. Trace from remainingSeconds 60: ticks one to sixty show 59S down
     * to 0S, and tick sixty-one finds 0, re-enables the button and restores 60.
     */
    @SuppressLint("HandlerLeak")
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Reaching 0 ends the countdown: the button gets its enabled look back, and
                    // remainingSeconds is primed for the next round.
                    if (remainingSeconds == 0) {
                        canRequestCode = true;
                        getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).HUO_QU_YAN_ZHENG_MA);
                        getCodeButton.setBackgroundResource(R.drawable.personal_selector_bundle_phone_next);
                        getCodeButton.setEnabled(true);
                        getCodeButton.setTextColor(getResources().getColor(R.color.jyb_base_white));
                        remainingSeconds = 60;
                    } else {
                        canRequestCode = false;
                        refreshGetCodeButton();
                        getCodeButton.setEnabled(false);
                        remainingSeconds--;
                        getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU + remainingSeconds + "S");
                    }

                    break;
            }

        }
    };

    /**
     * The screen is started only when MarketApplication.isTradeBook() is true; otherwise
     * BaseTradeAgent's login activity opens and no static field changes. nextAction is assigned
     * after startActivity, and this works because the new instance's onCreate runs later on the
     * main thread.
     */
    public static void startLogin(Context context, Class nextActivityCls, Intent nextStepIntent, int action) {
        if (MarketApplication.isTradeBook()) {
            Intent intent = new Intent(context, VerificationCodeLoginActivity.class);
            nextActivityClass = nextActivityCls;
            nextIntent = nextStepIntent;

            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            // From an Activity, SINGLE_TOP reuses an instance that is already on top instead of
            // stacking a second one.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            context.startActivity(intent);
            nextAction = action;
            // Clearing the listener keeps a callback left by an earlier startLoginWithListener
            // call from hearing about this login.
            loginListener = null;
        } else {
            BaseTradeAgent.getLoginTradeActivity(context.getResources().getString(com.evdevan.comm.R.string.broker_key), context, false, "");
        }
    }

    /**
     * Same launch path as startLogin, but it keeps the given listener. A null class is replaced
     * with MainTabActivity and forces action 4, so after login the screen simply closes.
     */
    public static void startLoginWithListener(Context context, Class nextActivityCls, Intent nextStepIntent, int action, IPersonalAndMessageRouter.LoginListener listener) {
        if (MarketApplication.isTradeBook()) {
            Intent intent = new Intent(context, VerificationCodeLoginActivity.class);
            nextAction = action;
            if (nextActivityCls == null) {
                nextActivityClass = MainTabActivity.class;
                nextAction = 4; // 为空 则登录之后 默认关闭当前界面
            } else {
                nextActivityClass = nextActivityCls;
            }
            nextIntent = nextStepIntent;
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            context.startActivity(intent);
            loginListener = listener;
        } else {
            BaseTradeAgent.getLoginTradeActivity(context.getResources().getString(com.evdevan.comm.R.string.broker_key), context, false, "");
        }
    }

    /**
     * 201 opens the level-2 page without a URL and 211 passes level2Url. Any other value,
     * including the default 0, does nothing and leaves this screen open.
     */
    private void openLevel2Page(int level2From) {
        if (level2From == 201) {
            BaseRouteConfig.startLevel2Activity("", "", "", false,couldWxPay);
            finish();

        } else if (level2From == 211) {
            BaseRouteConfig.startLevel2Activity("", level2Url, "", false,couldWxPay);
            finish();
        }
    }
    /**
     * Dispatches on the static nextAction. It is called when a login event arrives and when a
     * child activity returns result code 20. Values outside 0 to 4 do nothing.
     */
    private void continueAfterLogin() {
        switch (nextAction) {
            case 0: // 跳转我的
                openPersonalPage();
                break;
            case 1: //Class和Intent 跳转到nextActivity,关闭自身
                openNextActivityOrFinish();
                break;
            case 2: // 打开路由地址对应的页面
                openRouterPath();
                break;
            case 3: // 跳转二级行情
                openLevel2Page(level2From);
                break;
            case 4: // 关闭当前页面
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * System back reports a failed login to the listener and then closes, like the back button in
     * onClick.
     */
    private void handleBackPressed() {
        if (loginListener != null) {
            loginListener.login(false);
        }
        finish();
    }

    // 未勾选协议时提示并返回true
    private boolean isAgreementChecked() {
        // The agreement state is a Boolean tag on agreeIcon that onClick toggles. A null tag,
        // meaning the icon was never tapped, counts as not agreed, so the toast shows and true is
        // returned.
        Boolean tag = (Boolean) agreeIcon.getTag();
        if (tag != null && tag) {
            return false;
        }

        JToast.toastCenter(R.string.agree_tip);
        return true;
    }

    /**
     * Order matters. initView must bind the views and create loadingDialog before anything uses
     * them. initListener must register the phone TextWatcher before initData restores the saved
     * phone, so the button state follows the restored text. initListener must also create
     * loginCallback before LoginTypeViewHolder receives it at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back is handled through a callback so that system back also reports a failed login.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });

        setContentView(R.layout.personal_activity_verification_code_login);
        Intent intent = getIntent();
        if (intent != null) {
            playingGameFrom = intent.getStringExtra("FROM_PLAYING_GAME");
            routerPath = intent.getStringExtra("aRouterPath");
            // A router path overrides whatever nextAction the launcher set, so the login ends at
            // that route.
            if (!TextUtils.isEmpty(routerPath)) {
                nextAction = 2;
            }

            level2From = intent.getIntExtra("FROM_LEVE2ACTIVIT", 0);
            // couldWXPay defaults to true when the extra is absent. It and level2URL are used only
            // by openLevel2Page.
            couldWxPay = intent.getBooleanExtra("couldWXPay",true);
            level2Url = intent.getStringExtra("level2URL");
        }

        // Uses the base class's context field. The dialog is created before initListener, which
        // attaches this activity as its result listener.
        captchaDialog = new CaptchaDialog(context);
        initView();
        initAreaCodePopup();
        changeSkin();
        initListener();
        initData();

        if (statusBarView != null) {
            setStatusBarTheme(statusBarView);
        }

        IBarUtil.changeLoginPageTitleBarStyle(this);

        // The viewholder gets the agreement check as a lambda, plus loginCallback, which shows and
        // dismisses loadingDialog around each SharePlatform login and reports its outcome.
        new LoginTypeViewHolder(this, findViewById(R.id.ll_parent), () -> isAgreementChecked(), loginCallback, true);
    }

    private void initData() {
        appPackage = getPackageName();
        // user is the JYB_User record that applyLoginResponse clears and fills after a successful
        // login.
        user = JYB_User.getInstance(context);
        mobileService = AccountManager.initWithContext(this);
        userHelper = AppInitializer2.getInstance(this);
        // 填写默认账户
        restoreSavedPhone();
    }

    /**
     * Acts only when the phone field is empty. The saved nation code is stored without a plus
     * sign, since loginWithCode saves it stripped, so one is added back. With none saved, the
     * default is +852 outside China and +86 otherwise. Example: a saved 852 becomes +852, the
     * field gets its 9-character limit, and then the saved number is filled in.
     */
    private void restoreSavedPhone() {
        if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            String nation = JPreferences.getInstance(context).getString("flag_user_login_success_account_phone_nationcode", "");

            if (TextUtils.isEmpty(nation)) {
                if (MarketDataAuthorityControl.isNotInChina()) {
                    nation = "+852";
                } else {
                    nation = "+86";
                }
            } else {
                nation = "+" + nation;
            }
            nationCodeText.setText(nation);
            // The filter is set before the saved number is written, so the limit for the restored
            // code already applies to that text.
            updatePhoneLengthFilter();
            String phone = JPreferences.getInstance(context).getString("flag_user_login_success_account_phone_number", "");
            phoneEdit.setText(phone);
        }
        // The cursor moves to the end whether or not anything was restored.
        phoneEdit.setSelection(phoneEdit.getText().length());
    }

    private void initListener() {
        captchaDialog.setOnResultsListener(this);
        // The next button gets its active background only once the code field has text; the click
        // handler still checks every field itself.
        codeEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    nextButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_noclick_gray);
                } else {
                    nextButton.setBackgroundResource(R.drawable.personal_bundle_phone_next);
                }
            }
        });

        serviceTermsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceActivity.intentMe(VerificationCodeLoginActivity.this, 0);
            }
        });

        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceActivity.intentMe(VerificationCodeLoginActivity.this, 1);
            }
        });

        agreeTip.setOnClickListener(this);
        agreeIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nationCodeLayout.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // The activity watches the phone field: its onTextChanged formats the input, and
        // afterTextChanged decides whether get-code is enabled.
        phoneEdit.addTextChangedListener(this);

        // Toggles between +86 and +852 only. The phone is cleared because the length limit and the
        // validity rules change with the code. Both counters are zeroed: a running thread stops
        // after its next tick, and that tick finds remainingSeconds at 0 and re-enables the
        // button.
        popupNationCodeText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String nationCodeName = nationCodeText.getText().toString();
                if (nationCodeName.equals("+86")) {
                    nationCodeText.setText("+852");
                    nationCodePopup.dismiss();
                    phoneEdit.setText("");
                    isChinaNumber = false;
                } else {
                    nationCodeText.setText("+86");
                    nationCodePopup.dismiss();
                    phoneEdit.setText("");
                    isChinaNumber = true;
                }
                countdownSeconds = 0;
                remainingSeconds = 0;

                // The filter update comes after the new label is set, because it reads the label.
                updatePhoneLengthFilter();
            }
        });
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSetPassword();
            }
        });
        // Built here, before onCreate hands it to LoginTypeViewHolder. Every platform except
        // SharePlatform.QQ shows the loading dialog on start, and both error and completion
        // dismiss it and notify the listener.
        loginCallback = new BindAuthCallback() {
            @Override
            public void onError(SharePlatform platform, String uid) {
                loadingDialog.dismiss();
                if (loginListener != null) {
                    loginListener.login(false);
                }
            }

            @Override
            public void onStart(SharePlatform platform) {
                if (platform != SharePlatform.QQ) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onComplete(SharePlatform platform) {
                loadingDialog.dismiss();
                if (loginListener != null) {
                    loginListener.login(true);
                }
            }
        };

    }

    /**
     * Builds the area-code popup and its colours, which follow MarketTabConfig.isNightSkin;
     * nothing here shows it.
     */
    private void initAreaCodePopup() {
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.areacodepopwindow, null);
        popupNationCodeText = (TextView) popupWindowView.findViewById(R.id.pop_tv_86);//区号为86
        LinearLayout layout = (LinearLayout) popupWindowView.findViewById(R.id.tv_86_layout);
        if (MarketTabConfig.isNightSkin) {
            popupNationCodeText.setTextColor(Color.parseColor("#FFFFFF"));
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_86bg_dark));
        } else {
            popupNationCodeText.setTextColor(Color.parseColor("#2D2F3D"));
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_86bg));
        }

        // The fourth constructor argument already makes the popup focusable, and setFocusable
        // repeats it.
        nationCodePopup = new PopupWindow(popupWindowView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);//设置弹窗
        nationCodePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        nationCodePopup.setFocusable(true);//设置可聚焦
        nationCodePopup.setOutsideTouchable(true);//设置允许弹窗外部触摸
        // A background drawable of colour 0 is transparent, and together with setOutsideTouchable
        // it lets a touch outside the popup dismiss it.
        nationCodePopup.setBackgroundDrawable(new PaintDrawable(0));

        // Returning false passes every touch on to the popup's normal handling.
        nationCodePopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Dismissing the popup resets phoneIcon to the disclosure arrow.
        nationCodePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                phoneIcon.setImageResource(R.drawable.disclosure_arrow);
            }
        });

    }

    private void initView() {
        statusBarView = findViewById(R.id.tv_status_bar);
        agreeIcon = findViewById(R.id.iv_agree);
        agreeTip = findViewById(R.id.tv_agree_tip);
        // loadingDialog is created here because the request methods and loginCallback all show or
        // dismiss it.
        loadingDialog = new LoadingDialog(this);
        titleBar = findViewById(R.id.rl_title_bar);
        titleText = (TextView) findViewById(R.id.tv_title);
        nationCodeLayout = findViewById(R.id.tv_86_layout);
        phoneIcon = findViewById(R.id.phone_icon);
        nationCodeText = findViewById(R.id.tv_86);//区号为86
        backButton = findViewById(R.id.ib_back);
        stepOnePanel = (RelativeLayout) findViewById(R.id.rl_n1);
        stepThreePanel = (RelativeLayout) findViewById(R.id.rl_n3);
        stepTwoTip = (TextView) findViewById(R.id.tv_y2);
        stepTwoPanel = (RelativeLayout) findViewById(R.id.rl_n2);
        getCodeButton = (Button) findViewById(R.id.bt_getcode);
        phoneEdit = (EditText) findViewById(R.id.et_ph);
        codeEdit = (EditText) findViewById(R.id.et_code);//验证码
        nextButton = (Button) findViewById(R.id.bt_next);
        alertText = (TextView) findViewById(R.id.tv_alert);
        passwordLoginText = (TextView) findViewById(R.id.tvMMDL);
        codeLayout = (RelativeLayout) findViewById(R.id.rlYzm);
        phoneLayout = (RelativeLayout) findViewById(R.id.rlPhone);
        rootView = findViewById(R.id.llRootView);
        leftLine = findViewById(R.id.tvLineLeft);
        rightLine = findViewById(R.id.tvLineRight);
        leftTitle = findViewById(R.id.tvLeftTitle);
        passwordLoginText.setOnClickListener(this);
        bindingPhoneLayout = findViewById(R.id.bingding_phone);
        // The area-code label still holds the layout's text at this point. restoreSavedPhone
        // applies the filter again once the real code is set.
        updatePhoneLengthFilter();
        serviceTermsText = findViewById(R.id.tvMZSM);
        privacyPolicyText = findViewById(R.id.tvYSZC);
        // The terms and privacy links use smaller text in English.
        if (BaseConfig.isEn()) {
            serviceTermsText.setTextSize(11);
            privacyPolicyText.setTextSize(11);
        }
        // nationCode keeps the code without the plus. loginWithCode and onActivityResult overwrite
        // it later.
        nationCode = nationCodeText.getText().toString().replace("+", "");
    }

    /**
     * Sets only the starting look: an unticked agreement icon, a grey next button, and the
     * disabled style for get-code, with night colours when the night skin is on.
     */
    private void changeSkin() {
        agreeIcon.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.oval_login_unselect_night : R.drawable.oval_login_unselect_day);
        nextButton.setBackgroundResource(R.drawable.personal_bundle_phone_next_noclick_gray);
        if (MarketTabConfig.isNightSkin) {
            getCodeButton.setTextColor(Color.parseColor("#888A96"));
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
            backButton.setImageResource(R.drawable.base_black_back_selector);
            leftTitle.setTextColor(ContextCompat.getColor(this, R.color.color_CCCCCC));
            titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            phoneLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
            codeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
            nationCodeText.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
            leftLine.setBackgroundColor(Color.parseColor("#2D2F3D"));
            rightLine.setBackgroundColor(Color.parseColor("#2D2F3D"));

            phoneEdit.setTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_text_color));
            phoneEdit.setHintTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_hint_text_color_night));
            phoneEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2D2F3D));

            codeEdit.setTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_text_color));
            codeEdit.setHintTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_hint_text_color_night));
            codeEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2D2F3D));//背景色
        } else {
            backButton.setImageResource(R.drawable.base_back_selector);
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Every result is also forwarded to BaseRouteService. Result code 20 from any child counts as
     * a finished login, so the screen continues and closes. Otherwise only request code 1 with
     * data is handled, and the chosen code is read from the nation extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseRouteService.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 20) {
            continueAfterLogin();
            finish();
        } else {
            if (requestCode == 1 && data != null) {
                // nationCode is overwritten even when the extra is empty, but the label changes
                // only for a non-empty value.
                nationCode = data.getStringExtra("nation");
                if (!TextUtils.isEmpty(nationCode)) {
                    if (nationCodeText != null) {
                        nationCodeText.setText("+" + nationCode);
                    }
                }
                if (phoneEdit != null) {
                    // Clearing the number re-runs afterTextChanged under the new code, and the
                    // filter then gets that code's limit.
                    phoneEdit.setText("");
                }
                updatePhoneLengthFilter();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Unlike handleBackPressed, this finishes first and then tells the listener false. The
        // keyboard is hidden before closing.
        if (id == R.id.ib_back) {
            dismissInputMethod();
            finish();
            if (loginListener != null) {
                loginListener.login(false);
            }
        } else if (id == R.id.tv_86_layout) {
            NationCodeListActivity.start(this);
        } else if (id == R.id.bt_getcode) {
            requestVerificationCode();
        } else if (id == R.id.bt_next) {
            // Nothing is sent until the agreement icon is ticked; isAgreementChecked returns true
            // when it is not.
            if (isAgreementChecked()) {
                return;
            }
            verifyCode = codeEdit.getText().toString();
            // The checks run in order: phone empty, phone format, code empty. Each failure
            // switches back to the phone step, shows an alert and stops. Each pass switches to the
            // code step.
            if (phoneEdit.getText().toString().trim().equals("")) {
                showPhoneStep();
                alertText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).SHOU_JI_HAO_BU_NENG_WEI_KONG);
                return;
            } else {
                showCodeStep();
            }
            // phoneNumber must be set before isValidPhoneNumber runs, because that method reads
            // this field for the number and uses its argument only for the area code.
            phoneNumber = phoneEdit.getText().toString().replace(" ", "");
            if (!isValidPhoneNumber(nationCodeText.getText().toString())) {
                showPhoneStep();
                alertText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).INPUT_PHONE_ERROR);
                return;
            } else {
                showCodeStep();
            }
            if (verifyCode.equals("")) {
                showPhoneStep();
                alertText.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).QING_SHU_RU_YAN_ZHENG_MA);
                return;
            } else {
                showCodeStep();
            }
            // codeCheckNeeded is true only after captcha error -470. In that case the code is
            // checked and the user is sent to set a password instead of being logged in directly.
            if (codeCheckNeeded) {
                checkVerificationCode();
            } else {
                loginWithCode();
            }
            // The tracking point is recorded as soon as the request goes out, before its result
            // arrives.
            CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.AuthCode_Login.INSTANCE);
        } else if (id == R.id.tvMMDL) {
            // Passes the typed phone (spaces removed) and the code without its plus to the
            // password login. Actions 0, 1 and 4 are forwarded with the current targets. Any other
            // action, including 2 and 3, falls back to PersonalActivity with an empty intent.
            String phone = phoneEdit.getText().toString().replace(" ", "");
            String nationCode = nationCodeText.getText().toString().replace("+", "");
            switch (nextAction) {
                case 0:
                    LoginActivity.startLoginActivityWithType(context, nextActivityClass, nextIntent, nationCode, phone, loginListener, 0);
                    break;
                case 1:
                    LoginActivity.startLoginActivityWithType(context, nextActivityClass, nextIntent, nationCode, phone, loginListener, 1);
                    break;
                case 4:
                    LoginActivity.startLoginActivityWithType(context, nextActivityClass, nextIntent, nationCode, phone, loginListener, 4);
                    break;
                default:
                    LoginActivity.startLoginActivity(context, PersonalActivity.class, new android.content.Intent(), nationCode, phone, loginListener);
                    break;
            }
        } else if (id == R.id.tv_agree_tip || id == R.id.iv_agree) {
            // Toggles the Boolean tag that isAgreementChecked reads and swaps the icon to match.
            Boolean tag = (Boolean) agreeIcon.getTag();
            if (tag == null || !tag) {
                agreeIcon.setTag(Boolean.TRUE);
                agreeIcon.setImageResource(R.drawable.login_agree_icon);
            } else {
                agreeIcon.setTag(Boolean.FALSE);
                agreeIcon.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.oval_login_unselect_night : R.drawable.oval_login_unselect_day);

            }
        }
    }

    /**
     * Started for result with request code 10. CLEAR_TOP drops any activities above an existing
     * SetPhoneActivity.
     */
    private void openSetPhonePage() {
        Intent intent = new Intent();
        intent.setClass(this, SetPhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 10);
    }

    /**
     * Sends the watch-list query with session data attached by putSession; applyLoginResponse
     * calls it before saving the new login.
     */
    private void queryMyStocks() {
        RequestMyStocks ms = (RequestMyStocks) putSession(new RequestMyStocks());
        WatchListRouterUtils.INSTANCE.queryMyStocksGet(ms, new SuccessCallBack() {
            @Override
            public void success(Response cr) {
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response cr) {
            }
        });
    }

    /**
     * Action 0 opens the personal page and closes this one.
     */
    public void openPersonalPage() {
        startActivity(new android.content.Intent(this, PersonalActivity.class));
        finish();
    }

    /**
     * Action 2 follows routerPath and finishes; with no path the screen stays open.
     */
    private void openRouterPath() {
        if (!TextUtils.isEmpty(routerPath)) {
            BaseRouteConfig.startARouterPath(routerPath);
            finish();
        }
    }

    /**
     * Action 1. When nextIntent is given, its extras are kept and only its target class is set.
     * Both statics are cleared after launching so a later login does not reuse them. If starting
     * throws, the trace is printed and the screen is not finished.
     */
    public void openNextActivityOrFinish() {
        try {
            if (nextActivityClass != null) {
                if (nextIntent != null) {
                    nextIntent.setClass(context, nextActivityClass);
                    startActivity(nextIntent);
                } else {
                    startActivity(new android.content.Intent(this, nextActivityClass));
                }

                nextActivityClass = null;
                nextIntent = null;
                finish();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the phone, code and nation code (plus stripped) along with AccountUtils' request data.
     * On success, result 1 means a full login that applyLoginResponse stores. Any other result
     * syncs the watch list and sends the user to set a password. In both cases the listener hears
     * true, and the phone and code are saved for restoreSavedPhone.
     */
    public final void loginWithCode() {
        final String nation = nationCodeText.getText().toString().replace("+", "");
        nationCode = nationCodeText.getText().toString().replace("+", "");
        final String phone = phoneNumber;
        loadingDialog.show();
        mobileService.mobileVerificationLogin(AccountUtils.getRequestSmart(context), phone, verifyCode, nation, new BaseCallBack<ResponseMobileVerificationLogin>() {
            @Override
            public void onSuccess(ResponseMobileVerificationLogin res) {
                int result = res.getResult();
                //登录成功开始设置自选股
                ArrayList stockList = new ArrayList<>();
                stockList.addAll(WatchListBaseUtils.INSTANCE.getUnLoginStockList());
                loadingDialog.dismiss();
                if (result == 1) {
                    BaseService.getInstance().growingIOPostAddOrUpdateUserInfo(context);
                    applyLoginResponse(stockList, res);
                } else {
                    StockWatchListHelper.getInstance(VerificationCodeLoginActivity.this).syncWatchList(stockList, LanguageUtil.getLang(), false, true);
                    goToSetPassword();
                }
                if (loginListener != null) {
                    loginListener.login(true);
                }
                //保存登录成功的账号
                JPreferences.getInstance(context).setString("flag_user_login_success_account_phone_number", phoneNumber);
                // The nation code is stored without its plus sign, and restoreSavedPhone adds it
                // back.
                JPreferences.getInstance(context).setString("flag_user_login_success_account_phone_nationcode", nationCode);
                // Records phone as the last login type.
                JPreferences.getInstance(context).setString("last_login_type", "phone");
            }

            @Override
            public void onFailure(int statusCode, String error_msg, String code) {
                loadingDialog.dismiss();
                if (loginListener != null) {
                    loginListener.login(false);
                }
                // A failure with status code 0 still goes on to the set-password screen; any other
                // code shows the server message.
                if (statusCode == 0) {
                    goToSetPassword();
                } else {
                    JToast.toastCenter(context, error_msg);
                }
            }
        });
    }

    /**
     * Called only after captcha error -470 sets codeCheckNeeded. It sends a sendCode request with
     * the typed phone, the current code text and the stripped nation code. On success it starts
     * the same countdown that onSuccessClick starts.
     */
    public final void sendVerificationCode() {
        loadingDialog.show();
        RequestVerifyMobileNumber rvmn = (RequestVerifyMobileNumber) putSession(
                new RequestVerifyMobileNumber());
        rvmn.m_mobileNumber = phoneNumber;
        rvmn.m_action = "sendCode";
        rvmn.m_isVerify = false;
        rvmn.m_verifyCode = codeEdit.getText().toString();
        rvmn.nationCode = nationCodeText.getText().toString().replace("+", "");

        mobileService.VerifyMobileNumberSecondary(rvmn,
                new SuccessCallBack() {
                    @Override
                    public void success(Response cr) {
                        loadingDialog.dismiss();
                        captchaDialog.dismiss();
                        refreshGetCodeButton();
                        getCodeButton.setEnabled(false);
                        canRequestCode = false;
                        // 61 thread ticks against 60 displayed seconds: the last tick finds
                        // remainingSeconds at 0 and restores the button.
                        countdownSeconds = 61;
                        remainingSeconds = 60;
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The message is sent first and the count decremented second.
                                // Starting at 61, the loop sends exactly 61 messages and exits
                                // when the count reaches 0.
                                while (true) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (Exception e) {
                                    }
                                    countdownHandler.sendEmptyMessage(0);
                                    countdownSeconds--;
                                    if (countdownSeconds <= 0) {
                                        break;
                                    }
                                }

                            }
                        });
                        thread.start();
                        JToast.toast(VerificationCodeLoginActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_FA_SONG);
                    }
                },
                new FailedCallBack() {
                    @Override
                    public void failed(Response cr) {
                        loadingDialog.dismiss();
                        // Error -490 leaves the captcha dialog open. -491 shows the message inline
                        // in alertText; other errors toast it.
                        if (cr.m_result != -490) {
                            captchaDialog.dismiss();
                        }
                        if (cr.m_result == -491) {
                            alertText.setText(cr.m_msg);
                            alertText.setVisibility(View.VISIBLE);
                        } else {
                            JToast.toast(VerificationCodeLoginActivity.this, cr.m_msg);
                        }
                    }
                });
    }

    /**
     * Sends a checkCode request for the entered code through a fresh AccountManager. Success leads
     * to the set-password screen, and failure toasts the server message.
     */
    public final void checkVerificationCode() {
        RequestVerifyMobileNumber rvmn = (RequestVerifyMobileNumber) putSession(
                new RequestVerifyMobileNumber());
        rvmn.m_mobileNumber = phoneNumber;
        rvmn.m_verifyCode = verifyCode;
        rvmn.m_action = "checkCode";
        rvmn.m_isVerify = false;
        rvmn.nationCode = nationCodeText.getText().toString().replace("+", "");
        loadingDialog.show();
        AccountManager.initWithContext(this).verifyMobileNumber(rvmn, new SuccessCallBack() {
            @Override
            public void success(Response cr) {
                loadingDialog.dismiss();
                goToSetPassword();
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response cr) {
                loadingDialog.dismiss();
                JToast.toast(VerificationCodeLoginActivity.this, cr.m_msg);
            }
        });
    }

    /**
     * Uses the current label's nation code (no "+"), the one shown and used for the phone.
     */
    public final void goToSetPassword() {
        // phoneNumber must already hold the stripped number; the login listener is passed along
        // with it.
        SetPhonePassWordActivity.launch(context, nationCodeText.getText().toString().replace("+", ""), phoneNumber, loginListener);
    }

    /**
     * 登录成功之后处理
     *
     * @param stockList
     * @param res
     */
    public final void applyLoginResponse(ArrayList stockList, ResponseMobileVerificationLogin res) {
        // lang stays empty when the response has no profile, and the watch-list sync at the end
        // still runs with that value.
        String lang = "";
        queryMyStocks();
        if (res != null) {
            ResponseMobileVerificationLogin.DataBean data = res.data;
            if (data != null) {
                // Acts only when the response carries data. The first-login flag is set, then the
                // user record is cleared before the new login is built and saved.
                JYB_User.setFlagJYBFirstLoginFinished(context);
                user.clear(true, true);
                ResponseLogin loginData = new ResponseLogin();
                ResponseMobileVerificationLogin.DataBean.ProfileBean profile = data.profile;
                ResponseMobileVerificationLogin.DataBean.PassportBean passport = data.passport;
                ResponseMobileVerificationLogin.DataBean.PkgDataBean pkg = data.PkgData;
                List<String> unSelector = data.un_selector;
                loginData.m_userId = data.uid;
                loginData.m_session = data.session;
                loginData.isMobileVerificationCodeLogin=true;
                // Each nested block is optional; a missing block leaves its ResponseLogin fields
                // at their defaults.
                if (pkg != null) {
                    loginData.m_PL = pkg.pl;
                    loginData.m_PT = pkg.pt;
                    loginData.m_GGT = pkg.ggt;
                    loginData.country_id = pkg.country_id;
                    loginData.m_MkData = (ArrayList) pkg.mk;
                    loginData.marketPowerListBeen = pkg.MarketPowerList;
                }
                if (passport != null) {
                    loginData.m_mobileNumber = passport.ph;
                    loginData.m_mobileVerified = passport.ph_verified;
                    loginData.m_mail = passport.mail;
                    loginData.m_mailVerified = passport.mail_verified;
                    loginData.m_un = passport.un;
                    loginData.m_hasPass = passport.has_pass;

                    // Third-party bindings are copied as a nick and a uid per platform;
                    // simulatetrade carries only a uid.
                    ResponseMobileVerificationLogin.DataBean.PassportBean._$3rdBindBean bean = passport._3rd_bind;
                    if (bean != null) {
                        ResponseMobileVerificationLogin.DataBean.PassportBean._$3rdBindBean.FbBean fb = bean.fb;
                        ResponseMobileVerificationLogin.DataBean.PassportBean._$3rdBindBean.HqBean hq = bean.hq;
                        ResponseMobileVerificationLogin.DataBean.PassportBean._$3rdBindBean.QqBean qq = bean.qq;
                        ResponseMobileVerificationLogin.DataBean.PassportBean._$3rdBindBean.SimulatetradeBean simulatetrade = bean.simulatetrade;
                        ResponseMobileVerificationLogin.DataBean.PassportBean._$3rdBindBean.TradeBean trade = bean.trade;
                        ResponseMobileVerificationLogin.DataBean.PassportBean._$3rdBindBean.TXZBean txz = bean.txz;
                        ResponseMobileVerificationLogin.DataBean.PassportBean._$3rdBindBean.WbBean wb = bean.wb;
                        ResponseMobileVerificationLogin.DataBean.PassportBean._$3rdBindBean.WxBean wx = bean.wx;
                        if (fb != null) {
                            loginData.m_fb_uid = fb.uid;
                            loginData.m_fb_nick = fb.unn;
                        }
                        if (hq != null){
                            loginData.m_hq_nick = hq.unn;
                            loginData.m_hq_uid = hq.uid;
                        }
                        if(qq != null){
                            loginData.m_qq_nick = qq.unn;
                            loginData.m_qq_uid = qq.uid;
                        }
                        if(trade != null){
                            loginData.m_trade_nick = trade.unn;
                            loginData.m_trade_uid = trade.uid;
                        }
                        if(txz !=null){
                            loginData.m_txz_nick = txz.unn;
                            loginData.m_txz_uid = txz.uid;
                        }
                        if(wb != null){
                            loginData.m_wb_nick = wb.unn;
                            loginData.m_wb_uid = wb.uid;
                        }
                        if (wx != null){
                            loginData.m_wx_nick = wx.unn;
                            loginData.m_wx_uid = wx.uid;
                        }
                        if(simulatetrade !=null){
                            loginData.simulatetrade_uid = simulatetrade.uid;
                        }
                    }
                }
                if (profile != null) {
                    loginData.m_unn = profile.unn;
                    loginData.m_head_url = profile.head_url;
                    lang = profile.lang;
                    //设置默认语言
                    if (!TextUtils.isEmpty(lang)) {
                        if (lang.equals("en")) {
                            loginData.m_lang = 0;
                        } else if (lang.equals("cht")) {
                            loginData.m_lang = 2;
                        } else {
                            loginData.m_lang = 1;
                        }
                    }

                }

                // The login is saved before remarks are fetched.
                user.saveLoginInfo(loginData);
                StockRemarkService.INSTANCE.getAllRemark();
            }
        }
        //更新自选股
        StockWatchListHelper.getInstance(VerificationCodeLoginActivity.this).syncWatchList(stockList, lang, false, false);
    }

    public final void dismissInputMethod() {
        hideSoftKeyboard();
        // Uses leftTitle's window token, so the views bound by initView must exist.
        hideInputMethod(this, leftTitle.getWindowToken());
    }

    private void refreshGetCodeButton() {
        // Changes only the background to the disabled style; callers set the enabled state and the
        // text.
        if (BaseConfig.IS_NIGHT_SKIN) {
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
        } else {
            getCodeButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_next);
        }
    }

    /**
     * 判断手机号码是否正确
     *
     * @return
     */
    private boolean isValidPhoneNumber(String lastCodeNumber) {
        // The argument is the label text with its plus sign. +86 and +852, or their string
        // resources, use StringHelper's rules for those regions, and any other code only needs
        // digits.
        boolean isPhoneTrue = false;
        if (lastCodeNumber.equals("+86") || lastCodeNumber.equals(context.getResources().getString(R.string.home_ch_86))) {
            isPhoneTrue = StringHelper.isRightCNNum(phoneNumber);
        } else if (lastCodeNumber.equals(context.getResources().getString(R.string.home_hk_852)) || lastCodeNumber.equals("+852")) {
            isPhoneTrue = StringHelper.isRightHKNum(phoneNumber);
        } else {
            // 其它国籍 就判断为数字即可
            isPhoneTrue = StringHelper.isNumber(phoneNumber);
        }

        return isPhoneTrue;
    }

    //从第一步到第二步
    private void showCodeStep() {
        // Both step helpers keep stepTwoPanel and stepThreePanel hidden. They differ only in
        // whether step one or the step-two tip is visible.
        stepOnePanel.setVisibility(View.GONE);
        stepTwoTip.setVisibility(View.VISIBLE);
        stepTwoPanel.setVisibility(View.GONE);
        stepThreePanel.setVisibility(View.GONE);
    }

    private void showPhoneStep() {
        stepOnePanel.setVisibility(View.VISIBLE);
        stepTwoTip.setVisibility(View.GONE);
        stepTwoPanel.setVisibility(View.GONE);
        stepThreePanel.setVisibility(View.GONE);

    }

    public final void requestVerificationCode() {
        // A valid number opens the captcha dialog with the number and the full label, and
        // onSuccessClick handles the result. An invalid number only switches back to the phone
        // step and sets no alert.
        phoneNumber = phoneEdit.getText().toString().replace(" ", "");
        String nationCode = nationCodeText.getText().toString();

        if (isValidPhoneNumber(nationCode)) {
            showCodeStep();
            captchaDialog.show(phoneNumber, nationCode);
        } else {
            showPhoneStep();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The compliance tips are shown on every resume while the activity is not destroyed.
        if (!isDestroyed()) {
            DialogHelper.showLoginComplianceTips(this);
        }
        // EventBus rejects a second registration of the same subscriber, so the check covers a
        // resume that follows a pause without a stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Because of this, login events posted while the screen is stopped are not received.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginUpdateFaviconSuccessEvent event) {
        // Handled on the main thread. A target language switches the app language and closes the
        // screen. A login that needs a phone binding while u_phone_verified is 0 opens
        // SetPhoneActivity. Otherwise the post-login route runs.
        boolean needBindPhone = event.isneedBindPhone();
        if (!TextUtils.isEmpty(event.destLang)) {
            ChangeLanguageUtils.INSTANCE.setLanguageByUser(context, event.destLang);
            finish();
        } else if (needBindPhone && JYB_User.getInstance(this).getInt("u_phone_verified", 0) == 0) {
            openSetPhonePage();
        } else {
            continueAfterLogin();
        }
    }

    /**
     * 文本改变之前
     *
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 文本改变之后
     *
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Spaces are removed so the length counts digits only. Required lengths are 11 for +86, 8
        // for +852 and more than 4 for other codes, and they count only while canRequestCode is
        // true. Example: +852 with 8 digits and no countdown enables the button, while the same
        // input mid-countdown leaves it disabled.
        String _phoneNumber = s.toString().replace(" ", "");
        String _nationCode = nationCodeText.getText().toString();

        if (canRequestCode) {
            if (_nationCode.equals(context.getResources().getString(R.string.home_ch_86)) || _nationCode.equals("+86")) {
                if (_phoneNumber.length() == 11) {
                    phoneLengthValid = true;
                } else {
                    phoneLengthValid = false;
                }
            } else if (_nationCode.equals(context.getResources().getString(R.string.home_hk_852)) || _nationCode.equals("+852")) {
                if (_phoneNumber.length() == 8) {
                    phoneLengthValid = true;
                } else {
                    phoneLengthValid = false;
                }
            } else {
                if (_phoneNumber.length() > 4) {
                    phoneLengthValid = true;
                } else {
                    phoneLengthValid = false;
                }
            }
        } else {
            phoneLengthValid = false;
        }

        // All three branches use the disabled background in both states and differ only in text
        // colour and the enabled flag. #EEEEEE or #333333 marks ready, and #888A96 or #A6A9B6
        // marks disabled.
        if (_nationCode.equals(context.getResources().getString(R.string.home_ch_86)) || _nationCode.equals("+86")) {


            if (_phoneNumber.length() == 11 && canRequestCode) {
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
        } else if (_nationCode.equals(context.getResources().getString(R.string.home_hk_852)) || _nationCode.equals("+852")) {


            if (_phoneNumber.length() == 8 && canRequestCode) {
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
            if (_phoneNumber.length() > 4 && canRequestCode) {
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
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is skipped. Otherwise StringHelper.formatEditext reformats the field for the
        // current area code, which is why every reader strips spaces.
        if (s == null || s.length() == 0)
            return;
        String _nationCode = nationCodeText.getText().toString();

        StringHelper.formatEditext(s, start, before, phoneEdit, _nationCode, context);
    }

    @Override
    public void onSuccessClick(int errorCode, String value, boolean isSuccess) {
        if (isSuccess) {
            codeCheckNeeded = false;
            loadingDialog.dismiss();
            refreshGetCodeButton();
            getCodeButton.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_HUO_QU_60S);
            getCodeButton.setEnabled(false);
            canRequestCode = false;
            // Same 61-tick loop as in sendVerificationCode.
            countdownSeconds = 61;
            remainingSeconds = 60;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                        }
                        countdownHandler.sendEmptyMessage(0);
                        countdownSeconds--;
                        if (countdownSeconds <= 0) {
                            break;
                        }
                    }

                }
            });
            thread.start();
            JToast.toast(VerificationCodeLoginActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).CHONG_XIN_FA_SONG);
        } else {
            loadingDialog.dismiss();
            captchaDialog.dismiss();
            if (errorCode == -491) {
                JToast.toast(VerificationCodeLoginActivity.this, LanguageTransferUtils.getInstance(MarketApplication.baseContext).ALREADY_HAS);
            } else if (errorCode == -488) {
                JToast.toast(VerificationCodeLoginActivity.this, value);
            } else if (errorCode == -487) {
                JToast.toast(VerificationCodeLoginActivity.this, value);
            } else if (errorCode == -470) {
                codeCheckNeeded = true;
                sendVerificationCode();
            } else {
                JToast.toast(VerificationCodeLoginActivity.this, value);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nextAction is static, so it is reset to keep it from carrying into a later screen that
        // was not started through a launcher.
        nextAction = 0;
        dismissInputMethod();
        codeCheckNeeded = false;
        // Ends a running countdown thread after its next tick.
        countdownSeconds = 0;
        // Drops ticks already queued, so the handler touches no views after destroy.
        countdownHandler.removeCallbacksAndMessages(null);
    }


    private void updatePhoneLengthFilter() {
        // Limits are 13 characters for +86 and 9 for +852, two and one above the digit counts
        // required in afterTextChanged, which leaves room for the spaces added while typing. Other
        // codes get 999.
        String nationCode = nationCodeText.getText().toString();
        if (nationCode.equals("+86")) {
            phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        } else if (nationCode.equals("+852")) {
            phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        } else {
            phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(999)});
        }

    }
}
