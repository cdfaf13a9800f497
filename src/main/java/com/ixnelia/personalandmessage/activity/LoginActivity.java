/*
 * Runs the login screen, covering phone-number or account password login, third-party login and
 * the routing that follows a successful sign-in. onCreate reads the launch extras, builds the
 * views and the day or night skin, wires the listeners and refills the account field from the last
 * successful login kept in preferences. A password login goes through
 * AccountManager.loginInternal, saves the account on success and tells the static login listener;
 * third-party login goes through StockWatchListHelper.authLogin. Leaving the screen after a login
 * is driven by a LoginUpdateFaviconSuccessEvent received while resumed: finishLoginFlow then picks
 * the next page from loginType. The static target class, target intent and listener are set by the
 * start methods before launch and read after login.
 */
package com.ixnelia.personalandmessage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.example.personalandmessage.R;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.ComplianceActivity;
import com.evdevan.comm.event.LoginUpdateFaviconSuccessEvent;
import com.evdevan.comm.listener.TextWatcherAdapter;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.base.FailedCallBack;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.SuccessCallBack;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseLogin;
import com.evdevan.comm.service.watchlist.WatchListBaseUtils;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.personalandmessage.utils.ChangeLanguageUtils;
import com.ixnelia.personalandmessage.viewholder.LoginTypeViewHolder;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.AppInitializer2;
import unnamed.BindAuthCallback;
import unnamed.MarketTabConfig;
import unnamed.SharePlatform;
import unnamed.StockWatchListHelper;

/**
 * 登录界面
 */
public class LoginActivity extends MarketBaseActivity implements View.OnClickListener {

    /**
     * Taken from the "what" extra and used to choose both the page after login and the back
     * behaviour: 0 opens the personal page, 1 launches the stored target and makes back trigger an
     * anonymous login, 2 opens routerPath, 4 just finishes, and any other value launches the
     * target. It stays 1 only when the intent has no extras at all; extras without "what" give 0,
     * because Bundle.getInt defaults to 0.
     */
    public int loginType = 1;
    public EditText accountEdit;
    public EditText passwordEdit;
    public Button forgetPasswordButton; // 忘记密码按钮
    public Button loginButton; // 登录按钮
    public ImageButton registButton; // 手机注册按钮
    public AppInitializer2 loginHelper;
    public TextView verificationLoginView, verificationLoginView2;
    public LinearLayout areaCodeLayout;
    public TextView areaCodeView;
    public TextView forgetView;
    public BindAuthCallback loginCallback;
    public LoadingDialog loadingDialog;
    public RelativeLayout titleBarLayout;
    public ImageButton backButton;
    public String playingGame;
    public RelativeLayout verificationLoginLayout; // 验证码登录的布局
    public int fromLevel2Type;
    public boolean couldWxPay;
    public String level2Url;
    /**
     * Starts as "" but can be replaced by null from the extras; initLoginArguments turns null back
     * into "" only for types 1 to 3, and only those types read it.
     */
    public String phoneNumber = "";
    /**
     * Used only by setViews, and only when it is non-empty; it is shown as "+" plus the code.
     */
    public String nationCode = "";
    /**
     * Read from the "aRouterPath" extra; openRouterPath uses it when loginType is 2 and ignores it
     * when it is empty.
     */
    public  String  routerPath;



    /**
     * Like the other static get...Context helpers below, this returns the activity's inherited
     * context field; the anonymous listeners in this class reach the context through these
     * helpers.
     */
    public static Context getFormatContext(LoginActivity loginActivity) {
        return loginActivity.context;
    }

    public static Context getColorContext(LoginActivity loginActivity) {
        return loginActivity.context;
    }

    /**
     * Has to run before setViews and initData, because they read nationCode and phoneNumber from
     * the values set here. Every field is read from the launch intent only, so a later intent
     * delivered through onNewIntent does not refresh routerPath or nationCode.
     */
    private void initLoginArguments() {
        loadingDialog = new LoadingDialog(this);
        if (getIntent().getExtras() != null) {
            loginType = getIntent().getExtras().getInt("what");
            routerPath=getIntent().getExtras().getString("aRouterPath");
            phoneNumber = getIntent().getExtras().getString("phoneNumber");
            nationCode = getIntent().getExtras().getString("nation");
            try {
                // A null phone number is turned into "" only for types 1 to 3, since only those
                // types pass phoneNumber to TextUtils.isEmpty or setText in initData. For types 0
                // and 4 it may stay null.
                if (loginType == 2||loginType==1||loginType==3) {
                    //判断用户手机号是否存在
                    if (phoneNumber == null) {
                        phoneNumber = "";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                phoneNumber = "";
            }

        }
    }



    public static Context getNextColorContext(LoginActivity loginActivity) {
        return loginActivity.context;
    }

    /**
     * These statics are shared by all instances: the start methods write them before launching,
     * and they are read after login. onDestroy clears the target fields and loginListener.
     */
    public static Class<?> targetClass = null; //目标页面
    public static Intent targetIntent = null; //意图内容
    public static IPersonalAndMessageRouter.LoginListener loginListener; //登录监听

    /**
     * Saves the target class and intent in the statics before launching, and puts no "what" extra
     * on the intent. A fresh launch with no extras therefore keeps loginType at 1, so a successful
     * login launches the stored target. A non-Activity context needs NEW_TASK to start an
     * activity. SINGLE_TOP sends the intent to onNewIntent when this screen is already on top.
     */
    public static void startLoginActivity(Context context, Class<?> target, Intent intent,String routerPath, String nationCode, IPersonalAndMessageRouter.LoginListener listener) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        targetClass = target;
        targetIntent = intent;
        if (!(context instanceof Activity))
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(loginIntent);
        loginListener = listener;
    }

    /**
     * Works like startLoginActivity but also writes the "what" extra, so the caller chooses the
     * route. For example, loginType 4 makes finishLoginFlow simply finish after login instead of
     * launching the target.
     */
    public static void startLoginActivityWithType(Context context, Class<?> target, Intent intent,String routerPath, String nationCode, IPersonalAndMessageRouter.LoginListener listener, int loginType) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        targetClass = target;
        targetIntent = intent;
        if (!(context instanceof Activity))
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        loginIntent.putExtra("what", loginType);
        context.startActivity(loginIntent);
        loginListener = listener;
    }

    public static Context getRegionContext(LoginActivity loginActivity) {
        return loginActivity.context;
    }

    public static Context getHkContext(LoginActivity loginActivity) {
        return loginActivity.context;
    }

    public static Context getChContext(LoginActivity loginActivity) {
        return loginActivity.context;
    }

    /**
     * Returns the account text last captured by submitPhoneLogin, after trimming and space
     * removal; the success callback saves this value to preferences.
     */
    public static String getAccountInput(LoginActivity loginActivity) {
        return loginActivity.account;
    }

    public static LoadingDialog getLoadingDialog(LoginActivity loginActivity) {
        return loginActivity.loadingDialog;
    }

    /**
     * Returns 1 in phone mode and 2 in account mode. The text formatter, the success callback and
     * the preference keys all branch on this value.
     */
    public static int getAccountType(LoginActivity loginActivity) {
        return loginActivity.accountType;
    }

    public static Button getLoginButton(LoginActivity loginActivity) {
        return loginActivity.loginButton;
    }

    public static Context getSaveContext(LoginActivity loginActivity) {
        return loginActivity.context;
    }

    public static Context getSavePhoneContext(LoginActivity loginActivity) {
        return loginActivity.context;
    }

    public static EditText getAccountEdit(LoginActivity loginActivity) {
        return loginActivity.accountEdit;
    }

    public static Context getSaveAccountContext(LoginActivity loginActivity) {
        return loginActivity.context;
    }

    public static EditText getPasswordEdit(LoginActivity loginActivity) {
        return loginActivity.passwordEdit;
    }

    public static Context getLastLoginContext(LoginActivity loginActivity) {
        return loginActivity.context;
    }

    /**
     * CLEAR_TOP removes any activities above an existing SetPhoneActivity. Request code 10 is
     * used, but onActivityResult reacts to result code 20 from any request, and that result
     * completes the login flow.
     */
    private void openSetPhoneActivity() {
        Intent intent = new Intent();
        intent.setClass(this, SetPhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, SET_PHONE_REQUEST_CODE);
    }

    public static ImageView getPhoneIconView(LoginActivity loginActivity) {
        return loginActivity.phoneIconView;
    }

    /**
     * Must run after setViews, because it dereferences the bound views. The agree icon follows
     * BaseConfig.IS_NIGHT_SKIN, while the rest of the method follows MarketTabConfig.isNightSkin.
     * The day branch only restyles the two radio buttons; every other view keeps its layout
     * styling.
     */
    private void changeViewSkin() {
        agreeView.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.oval_login_unselect_night : R.drawable.oval_login_unselect_day);
        if (MarketTabConfig.isNightSkin) {
            backButton.setImageResource(R.drawable.base_black_back_selector);
            forgetPasswordButton.setTextColor(Color.parseColor("#888A96"));
            forgetPasswordButton.setBackgroundResource(R.drawable.personal_bundle_phone_codeunable_night);
            rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.skin_dark_color));
            verifyCodeLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
            phoneLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
            loginTypeGroup.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_bg_dark));
            accountEdit.setTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_text_color));
            accountEdit.setHintTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_hint_text_color_night));
            accountEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2D2F3D));
            passwordEdit.setTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_text_color));
            passwordEdit.setHintTextColor(ContextCompat.getColor(context, R.color.person_loging_edit_hint_text_color_night));
            passwordEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2D2F3D));
            areaCodeView.setTextColor(ContextCompat.getColor(this, R.color.jyb_base_white));
            leftTitleView.setTextColor(ContextCompat.getColor(this, R.color.color_CCCCCC));
            leftLineView.setBackgroundColor(Color.parseColor("#2D2F3D"));
            rightLineView.setBackgroundColor(Color.parseColor("#2D2F3D"));
            // The colour state list comes from the market module's resources, not from this
            // module's R.
            ColorStateList colorStateList = context.getResources().getColorStateList(com.velverio.market.R.color.new_stock_radio_btn_text_color_night);
            leftRadio.setTextColor(colorStateList);
            rightRadio.setTextColor(colorStateList);
            leftRadio.setBackgroundResource(R.drawable.login_radius_button_bg_night);
            rightRadio.setBackgroundResource(R.drawable.login_radius_button_bg_night);
        } else {
            ColorStateList colorStateList = context.getResources().getColorStateList(com.velverio.market.R.color.base_radio_btn_333333_to_a6a9b5_color);
            leftRadio.setTextColor(colorStateList);
            rightRadio.setTextColor(colorStateList);
            leftRadio.setBackgroundResource(R.drawable.login_radius_button_bg_day);
            rightRadio.setBackgroundResource(R.drawable.login_radius_button_bg_day);
        }
    }

    public LinearLayout rootLayout;
    public RelativeLayout verifyCodeLayout;
    public RelativeLayout phoneLayout;


    public static PopupWindow getAreaCodePopup(LoginActivity loginActivity) {
        return loginActivity.areaCodePopup;
    }

    public static RadioButton getLeftRadio(LoginActivity loginActivity) {
        return loginActivity.leftRadio;
    }

    /**
     * Language type 3 selects the "_hk" register images; every other language uses the default
     * ones. In each case the night or day version follows MarketTabConfig.isNightSkin.
     */
    private void getLanguageChangeImage() {
        int drawableId;
        if (LanguageUtil.getInstance().getLanguageType() == 3) {
            drawableId = MarketTabConfig.isNightSkin ? R.drawable.night_regist_hk : R.drawable.personal_wxactivity_regist_hk;
        } else {
            drawableId = MarketTabConfig.isNightSkin ? R.drawable.night_regist : R.drawable.personal_wxactivity_regist;
        }
        registButton.setImageResource(drawableId);
    }


    /**
     * Must run after setViews, because every listener target is a bound view. The activity itself
     * handles most clicks through onClick. This method also creates loginCallback, which onCreate
     * later passes to LoginTypeViewHolder.
     */
    private void setListeners() {
        agreeTipView.setOnClickListener(this);
        agreeView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetView.setOnClickListener(this);
        registButton.setOnClickListener(this);
        verificationLoginView.setOnClickListener(this);
        verificationLoginView2.setOnClickListener(this);
        areaCodeLayout.setOnClickListener(this);
        forgetPasswordButton.setOnClickListener(this);
        //监听账号文本框输入的内容
        accountEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped, so clearing the field never goes through the formatter.
                if (s == null || s.length() == 0)
                    return;
                String areaCode = getAreaCodeView(LoginActivity.this).getText().toString();
                // Only phone mode is reformatted, and the current area-code text is passed along,
                // so the formatting depends on the selected region. Account-mode input is left as
                // typed.
                if (getAccountType(LoginActivity.this) == 1) {
                    StringHelper.formatEditext(s, start, before, getAccountEdit(LoginActivity.this), areaCode, getFormatContext(LoginActivity.this));
                }
            }
        });
        //监听密码文本框文本变化事件
        passwordEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) { // 为非空的时候，按钮变亮
                super.afterTextChanged(s);
                // Reads the field itself rather than s. Only the button's look changes here (grey
                // background when empty, normal background otherwise); the button stays clickable
                // in both cases.
                String aaa = getPasswordEdit(LoginActivity.this).getText().toString();
                if (TextUtils.isEmpty(aaa)) {
                    getLoginButton(LoginActivity.this).setTextColor(ContextCompat.getColor(getColorContext(LoginActivity.this), R.color.jyb_base_color_fff));
                    getLoginButton(LoginActivity.this).setBackgroundResource(R.drawable.personal_bundle_phone_next_noclick_gray);
                } else {
                    getLoginButton(LoginActivity.this).setTextColor(ContextCompat.getColor(getNextColorContext(LoginActivity.this), R.color.jyb_base_color_fff));
                    getLoginButton(LoginActivity.this).setBackgroundResource(R.drawable.personal_bundle_phone_next);
                }
            }
        });
        //免责声明事件
        disclaimerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceActivity.intentMe(LoginActivity.this, 0);
            }
        });
        //隐私政策事件
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceActivity.intentMe(LoginActivity.this, 1);
            }
        });
        // One callback object is shared by the third-party buttons in onClick and by
        // LoginTypeViewHolder. It does not finish the activity; leaving the screen happens in
        // onEventMainThread.
        loginCallback = new BindAuthCallback() {
            @Override
            public void onError(SharePlatform type, String message) {
                getLoadingDialog(LoginActivity.this).dismiss();
                if (getLoginListener() != null) {
                    getLoginListener().login(false);
                }
            }
            @Override
            public void onStart(SharePlatform type) {
                // No loading dialog is shown when the platform is QQ; for every other platform the
                // dialog shows until onError or onComplete dismisses it.
                if (type != SharePlatform.QQ) {
                    getLoadingDialog(LoginActivity.this).show();
                }
            }
            @Override
            public void onComplete(SharePlatform type) {
                getLoadingDialog(LoginActivity.this).dismiss();
                if (getLoginListener() != null) {
                    getLoginListener().login(true);
                }
            }
        };
        // The left tab selects phone mode (type 1, area code visible) and the right tab selects
        // account mode (type 2, area code hidden). The type is set before refreshAccountFields
        // runs, so restoreSavedAccount reads the preference key for the new mode. The password is
        // cleared on every switch.
        loginTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == getLeftRadio(LoginActivity.this).getId()) {
                    getLeftRadio(LoginActivity.this).setTypeface(Typeface.DEFAULT_BOLD);
                    getRightRadio(LoginActivity.this).setTypeface(Typeface.DEFAULT);
                    setAccountType(LoginActivity.this, 1);
                    getAreaCodeLayout(LoginActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getLeftRadio(LoginActivity.this).setTypeface(Typeface.DEFAULT);
                    getRightRadio(LoginActivity.this).setTypeface(Typeface.DEFAULT_BOLD);
                    setAccountType(LoginActivity.this, 2);
                    getAreaCodeLayout(LoginActivity.this).setVisibility(View.GONE);
                }
                getPasswordEdit(LoginActivity.this).setText("");
                refreshInputFilter(LoginActivity.this);
                refreshAccountFields(LoginActivity.this);
            }
        });
    }

    /**
     * Binds all views that the skin, the listeners and initData dereference later.
     * Verification-code login is shown only when MarketApplication.isTradeBook() is true: the
     * layout version is used in English and the inline text version otherwise.
     */
    private void setViews() {
        statusBarView = findViewById(R.id.tv_status_bar);
        agreeView = findViewById(R.id.iv_agree);
        agreeTipView = findViewById(R.id.tv_agree_tip);
        phoneLayout = findViewById(R.id.rlPhone);
        loginTypeGroup = findViewById(R.id.radioGroup);
        leftRadio = findViewById(R.id.rbLeft);
        rightRadio = findViewById(R.id.rbRight);
        areaCodeLayout = findViewById(R.id.tv_86_layout);
        areaCodeView = findViewById(R.id.tv_86);
        phoneIconView = findViewById(R.id.phone_icon);
        forgetPasswordButton = findViewById(R.id.bt_wjmm);
        verifyCodeLayout = findViewById(R.id.rlYzm);
        leftTitleView = findViewById(R.id.tvLeftTitle);
        rootLayout = findViewById(R.id.llRootView);
        leftLineView = findViewById(R.id.tvLineLeft);
        rightLineView = findViewById(R.id.tvLineRight);
        titleBarLayout = findViewById(R.id.rl_title_bar);
        backButton = findViewById(R.id.ib_back);
        loginButton = findViewById(R.id.bt_login);
        forgetView = findViewById(R.id.tv_forget);
        registButton = findViewById(R.id.ib_regist);
        accountEdit = (EditText) findViewById(R.id.et_account);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        verificationLoginView = (TextView) findViewById(R.id.tv_verification_login);
        verificationLoginView2 = (TextView) findViewById(R.id.tv_verification_login2);
        verificationLoginLayout = (RelativeLayout) findViewById(R.id.rlenVerificationLogin);
        leftTitleView = (TextView) findViewById(R.id.tvLeftTitle);
        if (MarketApplication.isTradeBook()) {
            if (BaseConfig.isEn()) {
                verificationLoginLayout.setVisibility(View.VISIBLE);
                verificationLoginView.setVisibility(View.GONE);
            } else {
                verificationLoginLayout.setVisibility(View.GONE);
                verificationLoginView.setVisibility(View.VISIBLE);
            }
        } else {
            verificationLoginLayout.setVisibility(View.GONE);
            verificationLoginView.setVisibility(View.GONE);
        }
        // The area code given in the launch extras only lasts when a phone number was also passed.
        // Otherwise initData calls restoreSavedAccount, which in phone mode overwrites the code
        // with the saved or default value.
        if (!TextUtils.isEmpty(nationCode)) {
            areaCodeView.setText("+" + nationCode);
        }
        disclaimerView = (TextView) findViewById(R.id.tvMZSM);
        privacyView = (TextView) findViewById(R.id.tvYSZC);

        // English shows the tv_forget text link and hides the bt_wjmm button; other languages do
        // the reverse. Both lead to openForgetPassword.
        if (BaseConfig.isEn()) {
            disclaimerView.setTextSize(11);
            privacyView.setTextSize(11);
            forgetView.setVisibility(View.VISIBLE);
            forgetPasswordButton.setVisibility(View.GONE);
            accountEdit.setTextSize(13);
            passwordEdit.setTextSize(14);
        } else {
            forgetView.setVisibility(View.GONE);
            forgetPasswordButton.setVisibility(View.VISIBLE);
        }

    }

    public static void refreshInputFilter(LoginActivity loginActivity) {
        loginActivity.updateInputFilter();
    }

    public static void dispatchBackPressed(LoginActivity loginActivity) {
        loginActivity.handleBackPressed();
    }

    /**
     * Returns true when the agreement is not ticked. LoginTypeViewHolder receives this through the
     * Function0 built in onCreate.
     */
    public static boolean isAgreementRejected(LoginActivity loginActivity) {
        return loginActivity.checkAgreement();
    }

    private static final int SET_PHONE_REQUEST_CODE = 10;

    /**
     * Finishes this screen after starting PersonalActivity, so back from the personal page does
     * not return to login. This is used for loginType 0.
     */
    public void openPersonalActivity() {
        startActivity(new Intent(this, PersonalActivity.class));
        finish();
    }

    public ImageView phoneIconView;
    public TextView popAreaCodeView;
    public PopupWindow areaCodePopup;

    /**
     * Builds the popup that switches between the two region strings home_ch_86 and home_hk_852.
     * Any switch clears the account field, because the phone formatting depends on the region.
     */
    public final void initAreaCodePopup() {

        View areaCodePopupView = LayoutInflater.from(context).inflate(R.layout.areacodepopwindow, null);
        popAreaCodeView = areaCodePopupView.findViewById(R.id.pop_tv_86);
        popAreaCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exact match with the home_ch_86 string counts as mainland. Any other
                // text, including a code picked from the nation list, switches to the mainland
                // code.
                boolean isChina = getAreaCodeView(LoginActivity.this).getText().toString().equals(getRegionContext(LoginActivity.this).getResources().getString(R.string.home_ch_86));
                if (isChina) {
                    getAreaCodeView(LoginActivity.this).setText(getHkContext(LoginActivity.this).getResources().getString(R.string.home_hk_852));
                    getAreaCodePopup(LoginActivity.this).dismiss();
                    getAccountEdit(LoginActivity.this).setText("");
                } else {
                    getAreaCodeView(LoginActivity.this).setText(getChContext(LoginActivity.this).getResources().getString(R.string.home_ch_86));
                    getAreaCodePopup(LoginActivity.this).dismiss();
                    getAccountEdit(LoginActivity.this).setText("");
                }
            }
        });
        LinearLayout rlLayout = areaCodePopupView.findViewById(R.id.tv_86_layout);
        if (MarketTabConfig.isNightSkin) {
            popAreaCodeView.setTextColor(Color.parseColor("#FFFFFF"));
            rlLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_86bg_dark));
        } else {
            popAreaCodeView.setTextColor(Color.parseColor("#2D2F3D"));
            rlLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.personal_setphone_86bg));
        }
        // The constructor's last argument already makes the popup focusable. A transparent
        // PaintDrawable serves as the background, and the popup is set to close on outside
        // touches.
        areaCodePopup = new PopupWindow(areaCodePopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        areaCodePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        areaCodePopup.setFocusable(true);
        areaCodePopup.setOutsideTouchable(true);
        areaCodePopup.setBackgroundDrawable(new PaintDrawable(0));
        areaCodePopup.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });
        areaCodePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Puts the area-code arrow icon back whenever the popup closes.
                LoginActivity.getPhoneIconView(LoginActivity.this).setImageResource(R.drawable.disclosure_arrow);

            }
        });


    }
    /**
     * Returns the static listener. It is null before any start method sets it and after onDestroy,
     * so every caller checks for null first.
     */
    public static IPersonalAndMessageRouter.LoginListener getLoginListener() {
        return loginListener;
    }
    /**
     * Returns true when login must be blocked and shows a centred toast in that case. The tag is a
     * Boolean set by the agree toggle; a null tag, meaning the box was never tapped, counts as not
     * agreed.
     */
    public final boolean checkAgreement() {
        Boolean agreed = (Boolean) agreeView.getTag();
        if (agreed != null && agreed) {
            return false;
        }
        JToast.toastCenter(R.string.agree_tip);
        return true;
    }

    public String account;
    public String password;

    /**
     * Runs from onNewIntent. When the new intent has no extras, loginType and phoneNumber keep
     * their old values. Extras without "what" turn loginType into 0, and that type always refills
     * from preferences. routerPath and nationCode are not read again here.
     */
    public final void reloadFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            loginType = extras.getInt("what");//从Bundler获得数据
        }
        try {
            if (loginType == 2||loginType==1||loginType==3) {
                if (extras != null)
                    phoneNumber = extras.getString("phoneNumber");//手机号码传递
                if (TextUtils.isEmpty(phoneNumber)) {
                    restoreSavedAccount();
                } else {
                    accountEdit.setText(phoneNumber);
                }
            } else {
                restoreSavedAccount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            phoneNumber = "";
        }
        //无论哪种登录方式，密码编辑框总是清空的
        passwordEdit.setText("");
    }

    /**
     * Phone mode restores both the number and the area code. A saved "852" becomes "+852"; an
     * empty saved code becomes "+852" when MarketDataAuthorityControl.isNotInChina() is true and
     * "+86" otherwise. The filter is updated after the area code is set because its length limit
     * depends on that code. The caret is then moved to the end of the text.
     */
    public final void restoreSavedAccount() {
        if (accountType == 1) {
            accountEdit.setText(JPreferences.getInstance(context).getString("flag_user_login_success_account_phone_number", ""));
            String ncn = JPreferences.getInstance(context).getString("flag_user_login_success_account_phone_nationcode", "");
            String ncnReal = TextUtils.isEmpty(ncn) ? MarketDataAuthorityControl.isNotInChina() ? "+852" : "+86" : ("+" + ncn);
            areaCodeView.setText(ncnReal);
        } else {
            accountEdit.setText(JPreferences.getInstance(context).getString("flag_user_login_success_account", ""));
        }
        updateInputFilter();
        accountEdit.setSelection(accountEdit.getText().length());
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    public final void openForgetPassword() {
        // 进入找回密码页面
        Intent intent = new Intent();
        intent.setClass(this, FoundPasswordForPhoneActivity.class);
        startActivity(intent);
    }

    /**
     * Does nothing when routerPath is empty or null, so a type-2 login with no path only finishes
     * through finishLoginFlow's later calls.
     */
    public final void openRouterPath() {
        if (!TextUtils.isEmpty(routerPath)) {
            BaseRouteConfig.startARouterPath(routerPath);
            return;
        }
    }


    /**
     * When both a class and an intent are stored, the caller's intent is reused with the class
     * set, so its extras reach the target; when only a class is stored, a plain intent is used.
     * Both statics are cleared before finish so a later login cannot reuse them. With no class
     * stored, nothing is started. Exceptions from starting the activity are caught and printed.
     */
    public void launchTargetActivity(){
        try{
            if (targetClass != null && targetIntent != null){
                targetIntent.setClass(context,targetClass);
                startActivity(targetIntent);
                targetClass = null;
                targetIntent = null;
                finish();
            }else if (targetClass!= null){
                Intent  intent2 = new Intent(LoginActivity.this,targetClass);
                startActivity(intent2);
                targetClass = null;
                targetIntent = null;
                finish();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public final void submitPhoneLogin() {
        // Copies the not-logged-in watchlist before the request is sent; the copy is handed to
        // onLoginSuccess so those stocks can be handled after sign-in.
        final ArrayList unLoginStocks = new ArrayList<>();
        unLoginStocks.addAll(WatchListBaseUtils.INSTANCE.getUnLoginStockList());
        account = accountEdit.getText().toString().trim();
        // Removes every space from the account, not just those at the ends; for example "138 0013
        // 8000" is sent as "13800138000".
        account = account.replace(" ", "");
        password = passwordEdit.getText().toString().trim();
        RequestLogin requestLogin = (RequestLogin) putSession(new RequestLogin());
        requestLogin.m_userName = account;
        requestLogin.m_passowrd = password;
        // Strips the plus sign, so "+852" becomes "852". The code is attached as nationCode only
        // in phone mode; in account mode tempCountCode stays "".
        String repCode = areaCodeView.getText().toString().replace("+", "");
        String tempCountCode = "";
        if (accountType == 1) {
            tempCountCode = repCode;
            requestLogin.nationCode = tempCountCode;
            requestLogin.mobile = account;
        }
        // The agreement is checked after the request object is built but before the dialog appears
        // and the network call starts, so a blocked attempt sends nothing.
        if (checkAgreement()) {
            return;
        }
        loadingDialog.show();

        // On success, the key written depends on the mode, matching what restoreSavedAccount reads
        // back. The language comes from a ResponseLogin and is "" for other response types.
        // "last_login_type" is set to "phone" in both modes. The screen is not finished here; that
        // waits for the event.
        AccountManager.initWithContext(this).loginInternal(requestLogin, tempCountCode, new SuccessCallBack() {
            @Override
            public void success(Response response) {
                getLoadingDialog(LoginActivity.this).dismiss();
                if (getAccountType(LoginActivity.this) == 1) {
                    String savedPhone = getAccountInput(LoginActivity.this);
                    //将手机号码写入到SharedPreferences，代表最后一次成功登录
                    JPreferences.getInstance(getSaveContext(LoginActivity.this)).setString("flag_user_login_success_account_phone_number", savedPhone);
                    String ss = getAreaCodeView(LoginActivity.this).getText().toString().replace("+", "");
                    JPreferences.getInstance(getSavePhoneContext(LoginActivity.this)).setString("flag_user_login_success_account_phone_nationcode", ss);
                } else {
                    String userName = getAccountInput(LoginActivity.this);
                    //将用户账号写入到SharedPreferences，代表最后一次成功登录
                    JPreferences.getInstance(getSaveAccountContext(LoginActivity.this)).setString("flag_user_login_success_account", userName);
                }
                String lang = "";
                if (response != null && response instanceof ResponseLogin) {
                    lang = ((ResponseLogin) response).lang;
                }
                StockWatchListHelper.getInstance(LoginActivity.this).onLoginSuccess(unLoginStocks, lang, true);
                if (getLoginListener() != null) {
                    getLoginListener().login(true);
                }
                JPreferences.getInstance(getLastLoginContext(LoginActivity.this)).setString("last_login_type", "phone");
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                // A failure dismisses the dialog, reports false to the listener and shows the
                // server's m_msg as a toast.
                getLoadingDialog(LoginActivity.this).dismiss();
                if (getLoginListener() != null) {
                    getLoginListener().login(false);
                }
                JToast.toast(LoginActivity.this, response.m_msg);

            }
        });
    }

    /**
     * Third-party login goes through the same agreement check as password login; the given
     * callback then reports progress and the result.
     */
    public final void loginWithThirdParty(SharePlatform platform, BindAuthCallback callback) {
        if (checkAgreement()) {
            return;
        }
        StockWatchListHelper.getInstance(this).authLogin(platform, callback);
    }

    /**
     * Dismisses the dialog and finishes after the anonymous login whether it succeeds or fails; on
     * failure it also shows m_msg.
     */
    public final void exitAndLogout() {
        loadingDialog.show();
        AccountManager.initWithContext(LoginActivity.this).anonymousLogin(putSession(new Request()), new SuccessCallBack() {
            @Override
            public void success(Response response) {
                getLoadingDialog(LoginActivity.this).dismiss();
                finish();
            }
        }, new FailedCallBack() {
            @Override
            public void failed(Response response) {
                getLoadingDialog(LoginActivity.this).dismiss();
                finish();
                JToast.toast(LoginActivity.this, response.m_msg);
            }
        }, true);
    }

    public final void openRegister() {
        startActivity(new Intent(this, NewPhoneRegistActivity.class));
    }

    public TextView leftTitleView;
    public TextView agreeTipView;
    public ImageView agreeView;
    public RadioGroup loginTypeGroup;

    public final void openVerificationLogin() {
        startActivity(new Intent(this, VerificationCodeLoginActivity.class));
    }

    public final void exitWithAnimation() {
        overridePendingTransition(R.anim.empty, R.anim.bottom_out);
    }
    /**
     * 201 opens the Level-2 page with an empty URL and 211 passes level2Url; any other value,
     * including the default 0, opens nothing. couldWxPay defaults to true in onCreate.
     */
    public final void startLevel2Page(int fromLevel2Type) {
        if (fromLevel2Type == 201) {
            BaseRouteConfig.startLevel2Activity("", "", "", false, couldWxPay);
        } else if (fromLevel2Type == 211) {
            BaseRouteConfig.startLevel2Activity("", level2Url, "", false, couldWxPay);
        }
    }

    // 登录成功后根据 loginType 跳转
    public final void finishLoginFlow() {
        // Type 3 has no case of its own and goes to default, which launches the target.
        switch (loginType) {
            case 0:
                openPersonalActivity();
                break;
            case 4:
                finish();
                break;
            case 1:
                launchTargetActivity();
                break;
            case 2:
                openRouterPath();
                break;
            default:
                launchTargetActivity();
                break;
        }
        // These two calls run after every branch, including the ones that have already finished
        // the activity.
        startLevel2Page(fromLevel2Type);
        MarketActivityStartUtils.finishLoginActivity();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_back) { // 返回键
            // Type 1 starts the anonymous login, whose callbacks finish the screen. Types 2 to 4
            // cancel and finish with the slide-out animation. After the switch, every type,
            // including 0, hides the keyboard, sets RESULT_CANCELED, finishes and reports false to
            // the listener.
            switch (loginType) {
                case 4:
                case 3:
                case 2:
                    setResult(RESULT_CANCELED);
                    finish();
                    exitWithAnimation();
                    break;
                case 1:
                    exitAndLogout();
                    break;
            }
            hideInputMethod(this, forgetView.getWindowToken());
            setResult(RESULT_CANCELED);
            finish();
            if (getLoginListener() != null) {
                getLoginListener().login(false);
            }
            return;
        } else if (v.getId() == R.id.ib_fb) {
            // Each third-party button goes through the agreement gate and then records a
            // "clickLogin" analytics event labelled with the platform.
            loginWithThirdParty(SharePlatform.FACEBOOK, loginCallback);
            AnalyticSDKUtils.getInstance().traceEvent("clickLogin", "clickWhich", "脸书");
            return;
        } else if (v.getId() == R.id.ib_wb) {
            loginWithThirdParty(SharePlatform.SINA, loginCallback);
            AnalyticSDKUtils.getInstance().traceEvent("clickLogin", "clickWhich", "新浪微博");
            return;
        } else if (v.getId() == R.id.ib_wx) {
            loginWithThirdParty(SharePlatform.WEIXIN, loginCallback);
            AnalyticSDKUtils.getInstance().traceEvent("clickLogin", "clickWhich", "微信");
            return;
        } else if (v.getId() == R.id.ib_qq) {
            loginWithThirdParty(SharePlatform.Google, loginCallback);
            AnalyticSDKUtils.getInstance().traceEvent("clickLogin", "clickWhich", "QQ");
            return;
        } else if (v.getId() == R.id.bt_login) {
            // The analytics events are recorded even when submitPhoneLogin returns early because
            // the agreement is not ticked. The burying point depends on whether phone mode or
            // account mode is active.
            hideSoftKeyboard();
            submitPhoneLogin();
            AnalyticSDKUtils.getInstance().traceEvent("clickLogin", "clickWhich", "密码");
            if (accountType == 1) {
                CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Phone_Login.INSTANCE);
            } else {
                CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Number_Login.INSTANCE);
            }
        } else if (v.getId() == R.id.tv_forget) {
            openForgetPassword();
            return;
        } else if (v.getId() == R.id.ib_regist) {
            openRegister();
            return;
        } else if (v.getId() == R.id.tv_verification_login || v.getId() == R.id.tv_verification_login2) {
            openVerificationLogin();
            AnalyticSDKUtils.getInstance().traceEvent("clickLogin", "clickWhich", "验证码");
            return;
        } else if (v.getId() == R.id.tv_86_layout) {
            // Opens the nation-code list instead of the region popup. onActivityResult applies a
            // "nation" extra returned with request code 1.
            NationCodeListActivity.start(this);
            return;
        } else if (v.getId() == R.id.bt_wjmm || v.getId() == R.id.tv_forget) {
            openForgetPassword();
            return;
        } else if (v.getId() == R.id.tv_agree_tip || v.getId() == R.id.iv_agree) {
            // A null tag counts as false, so the first tap always ticks the box; later taps
            // alternate. The unticked icon follows the night-skin flag, just as changeViewSkin
            // does.
            if ((Boolean) agreeView.getTag() != null && (Boolean) agreeView.getTag()) {
                agreeView.setTag(false);
                agreeView.setImageResource(BaseConfig.IS_NIGHT_SKIN ? R.drawable.oval_login_unselect_night : R.drawable.oval_login_unselect_day);
            } else {
                agreeView.setTag(true);
                agreeView.setImageResource(R.drawable.login_agree_icon);
            }
        }
    }
    public TextView leftLineView;
    public TextView rightLineView;
    public RadioButton leftRadio;
    public RadioButton rightRadio;
    public int accountType = 1; //1,手机号，2，账号
    public TextView disclaimerView;
    public TextView privacyView;


    public TextView statusBarView;
    /**
     * Replaces every filter on the account field with one length limit. Phone mode with "+86"
     * allows 13 characters and "+852" allows 9; any other code, and account mode, allows 999. The
     * area-code text must already be final when this runs.
     */
    private void updateInputFilter() {
        if (accountType == 1) {
            String str = areaCodeView.getText().toString();
            if (str.equals("+86")) {
                accountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            } else if (str.equals("+852")) {
                accountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            } else {
                accountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(999)});
            }
        } else {
            accountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(999)});
        }
    }
    public static LinearLayout getAreaCodeLayout(LoginActivity loginActivity) {
        return loginActivity.areaCodeLayout;
    }
    public static TextView getAreaCodeView(LoginActivity loginActivity) {
        return loginActivity.areaCodeView;
    }

    public static void setAccountType(LoginActivity loginActivity, int i) {
        loginActivity.accountType = i;
    }
    /**
     * Reloads the saved account for the current accountType, so setAccountType must be called
     * first, as the tab listener does.
     */
    public static void refreshAccountFields(LoginActivity loginActivity) {
        loginActivity.restoreSavedAccount();
    }

    public static RadioButton getRightRadio(LoginActivity loginActivity) {
        return loginActivity.rightRadio;
    }
    /**
     * Matches the back-button branch of onClick, except that type 0 skips the keyboard and
     * animation steps. Type 1 starts the anonymous login. Every type then cancels, finishes and
     * reports false to the listener.
     */
    private void handleBackPressed(){
        if (loginType != 1) {
            if(loginType == 2 || loginType == 3 || loginType == 4){
                hideInputMethod(this, forgetView.getWindowToken());
                exitWithAnimation();
            }
        } else {
            exitAndLogout();
        }
        setResult(RESULT_CANCELED);
        finish();

        if (getLoginListener() != null) {
            getLoginListener().login(false);
        }
    }

    @Override
    public void onStop() {
        // Registered in onResume and unregistered here, so the subscriber only receives events
        // posted between those two callbacks.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode =ThreadMode.MAIN )
    public void onEventMainThread(LoginUpdateFaviconSuccessEvent event){
        // A non-empty destLang switches the app language and finishes without running
        // finishLoginFlow. Otherwise, when phone binding is required and "u_phone_verified" is 0,
        // SetPhoneActivity opens and the flow resumes when result code 20 arrives. In every other
        // case the login flow completes at once.
        boolean isneedBindPhone = event.isneedBindPhone();
        if(!TextUtils.isEmpty(event.destLang)){
            ChangeLanguageUtils.INSTANCE.setLanguageByUser(context,event.destLang);
            finish();
        }
        else {
            if(isneedBindPhone){
                int isBindPhone =  JYB_User.getInstance(this).getInt("u_phone_verified",0);
                if(isBindPhone == 0){
                    //需要绑定手机号，跳转绑定手机号界面
                    openSetPhoneActivity();
                    return;
                }
            }
            finishLoginFlow();
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        reloadFromIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the statics here means a start call made after this screen is destroyed has to
        // store its target and listener again.
        targetClass = null;
        targetIntent = null;
        loginListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // 201 and 211 are the only values startLevel2Page acts on; a missing extra gives 0, which
        // opens nothing.
        fromLevel2Type = intent.getIntExtra("FROM_LEVE2ACTIVIT", 0);
        couldWxPay = intent.getBooleanExtra("couldWXPay", true);
        level2Url = intent.getStringExtra("level2URL");
        playingGame = intent.getStringExtra("FROM_PLAYING_GAME");
        // Back presses go through handleBackPressed, so the system back gesture ends the screen
        // the same way the title-bar back button does.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                LoginActivity.dispatchBackPressed(LoginActivity.this);
            }
        });

        // 将初始化登录信息抽取成一个方法
        initLoginArguments();

        // The order matters. The views must be bound before the skin and listeners are applied.
        // setListeners creates loginCallback, which is passed to LoginTypeViewHolder below.
        // initData runs after the views exist because it writes to the account field.
        setContentView(R.layout.personal_activity_login);
        setViews();
        changeViewSkin();
        getLanguageChangeImage();
        setListeners();
        initAreaCodePopup();

        initData();
        if(statusBarView!=null){
            setStatusBarTheme(statusBarView);
        }
        IBarUtil.changeLoginPageTitleBarStyle(this);
        // The holder gets the agreement check as a Function0 and the shared loginCallback, so
        // third-party logins started from it follow the same gate and reporting.
        new LoginTypeViewHolder(this, findViewById(R.id.ll_parent), new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return LoginActivity.isAgreementRejected(LoginActivity.this);
            }
        },loginCallback,true);


    }

    /**
     * Calls BaseRouteService.logout before filling the form. For types 1 to 3 a passed phone
     * number takes priority over the saved account; every other type, and an empty number,
     * restores from preferences. Exceptions are caught and printed, leaving the fields unfilled.
     */
    private void initData() {
        loginHelper = AppInitializer2.getInstance(this);
        try {
            //清除用户登录的相关信息
            BaseRouteService.logout();
            if (loginType == 2||loginType==1||loginType==3) {
                if (TextUtils.isEmpty(phoneNumber)) {
                    restoreSavedAccount();
                } else {
                    accountEdit.setText(phoneNumber);
                }
            } else {
                restoreSavedAccount();
            }
            accountEdit.setSelection(accountEdit.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to BaseRouteService first, before this screen checks its own
        // codes.
        BaseRouteService.onActivityResult(requestCode, resultCode, data);
        // Result code 20 completes the flow whatever the request code was. It then finishes and
        // returns, so the nation-code handling below is skipped.
        if (resultCode == 20) {
            finishLoginFlow();
            finish(); // 关闭活动
            return;
        }
        // A new nation code clears the account and resets the length filter, so a number typed for
        // the old region is not kept. For example, switching to "+852" limits the field to 9
        // characters.
        if (requestCode == 1 && data != null) {
            String nationCode = data.getStringExtra("nation");
            if (!TextUtils.isEmpty(nationCode)) {
                if (areaCodeView != null) {
                    areaCodeView.setText("+" + nationCode);
                }
            }
            if (accountEdit != null) {
                accountEdit.setText("");
            }
            updateInputFilter();
        }
    }

    /**
     * Writes loginType as the "what" extra. Type 1 opens with no transition; every other type
     * slides in from the bottom, matching the bottom_out exit used by exitWithAnimation. Unlike
     * the start methods, it does not change the stored target or listener.
     */
    public static void intentMe(Context context, int loginType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("what", loginType);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        if (loginType == 1) {
            if (context instanceof BaseActivity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                (((BaseActivity) context)).overridePendingTransition(R.anim.empty, R.anim.empty);
            }
        } else {
            if (context instanceof BaseActivity) {
                (((BaseActivity) context)).overridePendingTransition(R.anim.bottom_in, R.anim.empty);
            }
        }
    }


}
