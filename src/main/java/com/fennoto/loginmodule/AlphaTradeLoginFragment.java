/*
 * Shows a broker's login form, in one of two modes chosen by realLogin, and keeps it in step with
 * a presenter that TradeViewFactory creates for the broker key. onCreateView reads the "data"
 * argument bundle, builds the presenter, then runs setViews, initData and setListeners in that
 * order: views must be bound before initData fills them, and the watchers added last do not see
 * the text set during setup. Typing, focus changes and clicks go to the presenter, and the
 * presenter calls the interface setters here to change text, visibility and colors. Per-broker
 * text, icons and flags come from AppConfigManager.getByOrg(brokerKey). The fragment registers
 * with EventBus in onResume or onFragmentShow and unregisters in onFragmentHidden, so the sticky
 * account and login-result events only arrive while it is shown.
 */
package com.fennoto.loginmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gs.keyboard.SecurityEditText;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.bean.TradeFragmentBarShowBean;
import com.evdevan.comm.event.BrokerAccountEvent;
import com.evdevan.comm.listener.TextWatcherAdapter;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.language.LanguageUtil;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.fennoto.loginmodule.view.TradePhonePopwindow;
import com.fennoto.module.tradebase.fragment.TradeBaseFragment;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BrokerAccountSession;
import unnamed.AppConfigManager;
import unnamed.AppLogger;
import unnamed.BrokerHintPopup;
import unnamed.ChartDataHelper;
import unnamed.CommonDialog;
import unnamed.DataCallBack;
import unnamed.ExceptionUtils;
import unnamed.FragmentVisibilityListener;
import unnamed.LanguageUtils;
import unnamed.LifecycleDispatcher;
import unnamed.ResourceUtils;
import unnamed.ServerListPopup;
import unnamed.TextWrapper;
import unnamed.ThemeManager;
import unnamed.Throttle;
import unnamed.TradeModuleManager;
import unnamed.TradePrefs;
import unnamed.TradeLoginFormView;
import unnamed.TradeUserSession;
import unnamed.TradeViewBase;
import unnamed.TradeViewFactory;

/**
 * Login screen for one broker, keyed by brokerKey. It is the view side of TradeLoginFormView: the
 * presenter created in onCreateView calls the setters below, and this class forwards input and
 * clicks back to it. The DefaultLifecycleObserver overloads only pass through to
 * LifecycleDispatcher.
 */
public class AlphaTradeLoginFragment extends TradeBaseFragment implements View.OnClickListener , TradeLoginFormView, FragmentVisibilityListener,
        DefaultLifecycleObserver{
    /**
     * Account name used for the server queries and server sessions. It comes from the argument
     * bundle, the per-broker preference in initData, or a sticky TextWrapper event, and it is not
     * updated as the user types into accountInput.
     */
    public String account;
    /**
     * Set in onCreateView and initData from the "isRealLogin" string. Boolean.parseBoolean gives
     * true only for a case-insensitive "true", so a missing value means the ordinary mode.
     * onSwitchLoginMode flips it.
     */
    public boolean realLogin = false ;
// 是否是真实登陆模式

    public ConstraintLayout rootLayout;
    /**
     * Filled by loadBrokerLogo through Glide, or replaced by showErrorCode when that is given a
     * non-zero resource id.
     */
    public ImageView loginIcon;
    /**
     * Colored in changeSkin. Its text comes from applyLoginConfig when the broker config has an
     * app name, or from setBrokerName.
     */
    public TextView appName;
    /**
     * 账号登录标题
     */
    public TextView accountLoginTitle;
    /**
     * 真账户登录提示
     */
    public TextView realLoginTips;
    /**
     * Shown by initData, with the configured bannerText, only when that text is non-empty; nothing
     * here hides it again.
     */
    public TextView passwordTip;
    /**
     * 账号-标题
     */
    public TextView accountTitle  ;
    public LinearLayout accountLayout;
    /**
     * changeSkin sets its end (clear) icon and the icon's tint list to match night or day mode.
     */
    public TextInputLayout accountInputLayout;
    /**
     * Holds the account id. The watcher in setListeners strips spaces as they are typed, and
     * getAccountId and onClick trim the text when reading it.
     */
    public EditText accountInput;
    /**
     * 切换账号
     */
    public ImageView changeAccountButton;
    /**
     * 密码
     */
    public TextView passwordTitle;
    /**
     * Only one of these two layouts is visible, chosen in setViews by securityPasswordEnabled;
     * passwordInput is the edit text inside the visible one.
     */
    public TextInputLayout passwordInputLayout;
    public TextInputLayout securityPasswordLayout;

    /**
     * Assigned in setViews to either a SecurityEditText or a TextInputEditText, so the code here
     * only uses EditText methods on it.
     */
    public EditText passwordInput;
    /**
     * Shown or hidden through setClearPasswordVisible; onPasswordFocusChanged hides it when the
     * password field loses focus.
     */
    public ImageView clearPasswordButton;
    /**
     * Underlines of the account and password fields; showAccountInfo recolors them for the error
     * state, and changeSkin themes them.
     */
    public View divider1;
    public View divider2;
    /**
     * 忘记密码
     */
    public TextView forgetPasswordButton;
    /**
     * Text and visibility are set only through showAccountInfo.
     */
    public TextView errorTips;
    /**
     * 网络诊断按钮
     */
    public TextView diagnosisButton;

    /**
     * 服务器地址
     */
    public RelativeLayout serverLayout;
    /**
     * Label in front of the server picker. Its click listener is a DebugUnlockClickListener, not
     * this fragment's onClick.
     */
    public TextView currentServer;
    /**
     * Shows the chosen server's name, or the auto-select string, through updateServerInfo. Tapping
     * it opens serverPopup.
     */
    public TextView serverListButton;
    /**
     * Also opens serverPopup, and is the anchor the popup is shown against.
     */
    public ImageView serverSelectIcon;
    public View divider3;
    /**
     * 登录
     */
    public Button loginButton;

    public TextView openAccountLink;
    public TextView webUrlLink;
    /**
     * Its checked state goes to the presenter with every login attempt; tapping agreeText toggles
     * it as well.
     */
    public CheckBox agreeCheckBox;
    public TextView agreeText;
    public TextView agreeLink;
    /**
     * 快速登录
     */
    public TextView realLoginButton;
    /**
     * 提示信息（风险提示）
     */
    public TextView tipsText;
    /**
     * 电话号码
     */
    public TextView phoneNumberText;
    /**
     * Hidden whenever setCenterCodingText gets null or empty text.
     */
    public TextView centerCodingText;
    /**
     * 邮箱
     */
    public TextView emailText;

    /**
     * 占位布局
     */
    public FrameLayout placeholderLayout;

    /**
     * 账号输入框是否有焦点
     */
    public boolean accountFocused = true;
    /**
     * Host activity, set in onAttach(Activity). onCreateView (module init), setListeners (server
     * popup), finish and the login-result handler all use it.
     */
    public Activity activity;
    /**
     * Created in setListeners, so it is null until onCreateView has run. dismissServerPopup and
     * refreshServerPopup check for null. changeSkin, updateServerInfo and the server-list click
     * depend on setListeners having run first.
     */
    public ServerListPopup serverPopup;
    /**
     * Read from the bundle's "org". When it is empty, non-trade-book builds fall back to
     * AccountUtils.getBrokerKey(). It keys every getByOrg, BrokerAccountSession and TradePrefs
     * lookup here.
     */
    public String brokerKey;

    /**
     * Created in onCreateView before any view is bound. Most methods call it without a null check;
     * setTipsText and onFragmentShow check first.
     */
    public TradeViewBase presenter;
    /**
     * Account text remembered across mode switches; both start null. setLoginMode stores the
     * current field text in one of them and loads the other into the field.
     */
    public String savedRealAccount;
    public String savedSimAccount;
    /**
     * Taken from "formPage", or from "form" when that is empty. It is prefixed to the tag passed
     * to performLogin, and any value except "LoginActivity" raises the login container in
     * setViews.
     */
    public String formPage;
    public static final String TAG = "AlphaTradeLoginFragment";
    /**
     * 修改皮肤
     */
    private void changeSkin() {
        // Runs on every onResume, so all these views are recolored for the current night or day
        // state, and the presenter is told that state at the end.
        appName.setTextColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.jyb_base_color_fff : R.color.jyb_base_color_333));
        changeAccountButton.setImageResource(ThemeManager.isNightMode() ? R.drawable.night_change_account : R.drawable.skin_change_account);
        ThemeManager.getInstance().applyBackground(rootLayout);
        ThemeManager.getInstance().applyTextColor(accountLoginTitle);
        // 取出登录页配置，后面不用重复获取
        AppConfigManager.LoginUi loginUi = AppConfigManager.getInstance().loginUi;
        // 按配置的颜色设置标题、标签等文字颜色
        ThemeManager.getInstance().applyTextColorAttr(accountTitle, loginUi.accountTitleColor);
        ThemeManager.getInstance().applyTextColorAttr(passwordTitle, loginUi.passwordTitleColor);
        ThemeManager.getInstance().applyTextColorAttr(currentServer, loginUi.currentServerColor);
        ThemeManager.getInstance().applyTextColorAttr(agreeText, loginUi.agreeTextColor);
        ThemeManager.getInstance().applyTextColorAttr(forgetPasswordButton, loginUi.forgetPasswordColor);
        ThemeManager.getInstance().applyTextColorAttr(realLoginTips, loginUi.realLoginTipsColor);
        ThemeManager.getInstance().applyTextColorAttr(passwordTip, loginUi.passwordTipColor);
        // 按不同组件类型应用主题
        ThemeManager.getInstance().applyTextColor(accountInput);
        ThemeManager.getInstance().applyTextStyle(accountInput);
        ThemeManager.getInstance().applyTextColor(passwordInput);
        ThemeManager.getInstance().applyTextStyle(passwordInput);
        ThemeManager.getInstance().applyTextColor(serverListButton);
        ThemeManager.getInstance().applyCheckBoxTheme(agreeCheckBox);
        ThemeManager.getInstance().applyIconTheme(realLoginButton);
        ThemeManager.getInstance().applyHintStyle(realLoginTips);
        ThemeManager.getInstance().applyDividerTheme(divider1);
        ThemeManager.getInstance().applyDividerTheme(divider2);
        ThemeManager.getInstance().applyDividerTheme(divider3);
        ThemeManager.getInstance().applyInputLayoutTheme(passwordInputLayout);
        ThemeManager.getInstance().applyInputLayoutTheme(securityPasswordLayout);
        ThemeManager.getInstance().applyImageTheme(clearPasswordButton);
        // 清除图标按主题色区分
        accountInputLayout.setEndIconDrawable(ThemeManager.isNightMode()?R.drawable.tradelogin_clear_pwd_night:R.drawable.tradelogin_clear_pwd_day);
        ColorStateList colorStateList = ContextCompat.getColorStateList(context,ThemeManager.isNightMode()?  R.color.tradelogin_select_clearpwd_night: R.color.tradelogin_select_clearpwd_day);
        accountInputLayout.setEndIconTintList(colorStateList);
        // serverPopup already exists here because setListeners runs in onCreateView, before any
        // onResume.
        serverPopup.applyTheme();

        ThemeManager.getInstance().applyTipsTheme(tipsText);
        // 配置了提示文字颜色时覆盖主题色
        if ((AppConfigManager.getInstance().loginUi.tipsTextColor) != 0) {
            tipsText.setTextColor(ContextCompat.getColor(context, AppConfigManager.getInstance().loginUi.tipsTextColor));
        }
        // Phone number color is chosen directly from two color resources, not through
        // ThemeManager.
        int hexColor = ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.color_CCCCCC : R.color.color_A6A9B6);
        phoneNumberText.setTextColor(hexColor);
        ThemeManager.getInstance().applyTipsTheme(emailText);
        presenter.onVisibilityChanged(ThemeManager.isNightMode());
    }
    //设置密码清除按钮是否显示
    @Override
    public void setClearPasswordVisible(boolean visible) {
        clearPasswordButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    //设置忘记密码是否显示
    @Override
    public void setForgetPasswordVisible(boolean visible) {
        forgetPasswordButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    /**
     * Runs after setViews, so the fields and presenter exist. It rereads the bundle, forces real
     * mode when "from" is PURCHASE_MARKET and the broker sets forceRealLogin, then picks the first
     * account name. Example: not a trade-book build, quickLoginEnabled false, bundle account "A1"
     * gives the name from TradePrefs.getPreferLoginName. A null or empty account always falls back
     * to that preference.
     */
    private void initData() {
        Bundle dataBundle = getArguments() != null ? getArguments().getBundle("data") : null;
        // Starts as "" so the "addBindBrokerLogin" check below is false without a bundle.
        // getString may still put null here, which TextUtils.equals and the explicit null check
        // accept.
        String accountFrom = "";
        if (dataBundle != null) {
            accountFrom = dataBundle.getString("from");
            realLogin = Boolean.parseBoolean(dataBundle.getString("isRealLogin"));
            if (accountFrom != null && accountFrom.equalsIgnoreCase("PURCHASE_MARKET")) {
                AppConfigManager.LoginUi loginSettings = AppConfigManager.getByOrg(brokerKey).loginUi;
                if (loginSettings.forceRealLogin) {
                    realLogin = true;
                }
            }
            // Called in both modes, so titles, hints and server-row visibility are set here even
            // for the ordinary mode. It also clears the password and refreshes the presenter.
            setLoginMode(realLogin);
            account = dataBundle.getString("account");
        }
        String name = "";
        if (BaseApplication.isTradeBook() && !TextUtils.isEmpty(account)) {
            name = account;
        } else if (!BaseApplication.isTradeBook() && AppConfigManager.getInstance().quickLoginEnabled && !TextUtils.isEmpty(account)) {
            name = account;
        } else {
            name = TradePrefs.getPreferLoginName(brokerKey);
        }
        // The presenter hears the chosen name before isReady is checked.
        presenter.onSymbolChanged(name);
        // When the presenter is ready, the chosen name becomes account. Otherwise the presenter
        // gets an empty name and account keeps its bundle value.
        if (presenter.isReady()) {
            presenter.setLoginState(false, name);
            account = name;
        } else {
            presenter.setLoginState(false, "");
        }
        // 绑定登录时清空账号
        if (TextUtils.equals(accountFrom, "addBindBrokerLogin")) {
            account = "";
            setAccountText(account);
        } else {
            // 配置免登则显示上一个账户
            if (!BaseApplication.isTradeBook() && AppConfigManager.getInstance().quickLoginEnabled) {
                // Outside trade-book builds with quick login on, the field shows account, which
                // may be the bundle value or the preferred name set above.
                setAccountText(account);
            }
        }
        //将光标移动到输入框的文本末端
        accountInput.setSelection(accountInput.getText().length());
        // 提示语
        String tipsStr = AppConfigManager.getInstance().loginUi.bannerText;
        // 如果提示语不为空
        if(!TextUtils.isEmpty(tipsStr)){
            passwordTip.setVisibility(View.VISIBLE);
            passwordTip.setText(tipsStr);
        }
    }

    /**
     * Wires every listener once, from onCreateView after initData. Because of that, the setText
     * calls made during setup do not reach these watchers. It also builds serverPopup from the
     * broker's server list as it is at this moment.
     */
    private void setListeners() {
        // Tap counter for the debug input dialog, kept apart from this.onClick.
        currentServer.setOnClickListener(new DebugUnlockClickListener(this));
        accountLoginTitle.setOnClickListener(this);
        forgetPasswordButton.setOnClickListener(this);
        // 服务器地址选择监听
        serverListButton.setOnClickListener(this);
        serverSelectIcon.setOnClickListener(this);
        changeAccountButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        openAccountLink.setOnClickListener(this);
        webUrlLink.setOnClickListener(this);
        /**
         * 网络诊断
         */
        diagnosisButton.setOnClickListener(this);
        // 服务器地址选择
        serverPopup = new ServerListPopup(activity, serverListButton, BrokerAccountSession.getByBroker(brokerKey).getServerList());
        // 设置选择后的监听
        serverPopup.setOnClickOkListener(new ServerListPopup.ServerSelectListener() {
            @Override
            public void onSelect(int position) {
                //防止数组越界,直接当成自动选择
                if (position < 0 || position >= BrokerAccountSession.getByBroker(brokerKey).getServerList().size()) {
                    position = 0;
                }
                // 获取对应的服务器信息
                TradeServerInfo server = presenter.createServerInfo(brokerKey, account, position);
                // setFromCache is true for a server picked by hand and false for auto-select. It
                // is set on the session for this broker and the current account value, not the
                // field text.
                if (!server.isAutoSelect) {
                    TradeUserSession.getOrCreate(brokerKey, account).setFromCache(true);
                } else {
                    TradeUserSession.getOrCreate(brokerKey, account).setFromCache(false);
                }
                // Updates the button label and the popup's selected entry with the server just
                // built.
                updateServerInfo(server);
            }
        });
        // 触摸根布局空白处时隐藏软键盘
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on ACTION_DOWN, and returns false so the event stays unconsumed for
                // the layout's own handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getHostContext(AlphaTradeLoginFragment.this).getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Any view in the window supplies the same token; the password field's is
                    // used.
                    imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        accountInput.addTextChangedListener(new TextWatcherAdapter() {
            //输入账号监听
            @Override
            public void afterTextChanged(Editable s) {
                // Removing a character from the Editable inside afterTextChanged calls this
                // watcher again, so one space is removed per call until none remain. Example:
                // pasting "a b c" gives "ab c", then "abc".
                String text = s.toString();
                // 输入空字符去除
                if (text.contains(" ")) {
                    s.delete(text.indexOf(" "), text.indexOf(" ") + 1);
                }
                // 焦点在账号输入框
                if (accountFocused) {
                    presenter.onSymbolChanged(s.toString());
                }
            }
        });
        //密码输入监听
        passwordInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including the clears from clearPassword and refreshData, sends the
                // current password to presenter.selectAccount.
                String password = passwordInput.getText().toString();
                presenter.selectAccount(password);
            }
        });
        passwordInput.setOnFocusChangeListener((v, hasFocus) -> onPasswordFocusChanged(v, hasFocus));
        clearPasswordButton.setOnClickListener(this);
        //账号框与密码框切换
        accountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Keeps accountFocused matching the field, so the watcher above only reports text
            // while the field has focus, and tells the presenter the focus state with the name.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //处理焦点发生改变
                accountFocused = hasFocus;
                // The name passed on is trimmed, as in getAccountId.
                presenter.setLoginState(hasFocus, accountInput.getText().toString().trim());
            }
        });
        // Tapping the agreement text toggles the box, as tapping the box does.
        agreeText.setOnClickListener(v -> toggleAgree(v));
    }

    /**
     * Binds every view, once, from onCreateView after the presenter exists. It ends by giving the
     * presenter its containers and running applyLoginConfig, so the views must be bound before
     * that.
     */
    private void setViews(View root) {
        //绑定界面控件
        rootLayout = root.findViewById(R.id.rootView);
        loginIcon = root.findViewById(R.id.loginIcon);
        appName = root.findViewById(R.id.appName);
        // A null formPage also takes this branch, because TextUtils.equals(null, "LoginActivity")
        // is false.
        if (!TextUtils.equals(formPage, "LoginActivity")) {
            View llLogincontainer = root.findViewById(R.id.ll_login_container);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llLogincontainer.getLayoutParams();
            layoutParams.verticalBias = 0.3f; // 设置 vertical bias 属性
            llLogincontainer.setLayoutParams(layoutParams);
        }
        accountLoginTitle = root.findViewById(R.id.tv_account_login);
        realLoginTips = root.findViewById(R.id.tv_real_login_tips);
        passwordTip = root.findViewById(R.id.tv_pwd_tip);

        accountLayout = root.findViewById(R.id.ll_account_layout);
        accountInputLayout = root.findViewById(R.id.til_account_layout);
        accountTitle = root.findViewById(R.id.accountTitle);
        accountInput = root.findViewById(R.id.et_account);
        changeAccountButton = root.findViewById(R.id.ib_change_account_login);
        passwordTitle = root.findViewById(R.id.pswTitle);
        passwordInputLayout = root.findViewById(R.id.tl_pwd_layout);
        securityPasswordLayout = root.findViewById(R.id.tl_security_pwd_layout);
        // The change-account button follows the same rule initData uses to show the last account:
        // visible only outside trade-book builds when quick login is on.
        if (BaseApplication.isTradeBook() || !AppConfigManager.getInstance().quickLoginEnabled) {
            changeAccountButton.setVisibility(View.GONE);
        } else {
            changeAccountButton.setVisibility(View.VISIBLE);
        }
        boolean securityPasswordEnable = AppConfigManager.getInstance().securityPasswordEnabled;
        // The password field is looked up only after the layout is chosen, so passwordInput and
        // the listeners added in setListeners belong to the visible layout.
        if (securityPasswordEnable) {
            passwordInputLayout.setVisibility(View.GONE);
            securityPasswordLayout.setVisibility(View.VISIBLE);
            passwordInput = (SecurityEditText) root.findViewById(R.id.et_security_pwd);
        } else {
            passwordInputLayout.setVisibility(View.VISIBLE);
            securityPasswordLayout.setVisibility(View.GONE);
            passwordInput = (TextInputEditText) root.findViewById(R.id.et_pwd);
        }
        clearPasswordButton = root.findViewById(R.id.iv_pwd_clear);
        divider1 = root.findViewById(R.id.divide_account_1);
        divider2 = root.findViewById(R.id.divide_account_2);
        divider3 = root.findViewById(R.id.divide_account_3);
        forgetPasswordButton = root.findViewById(R.id.tv_forget_pwd);
        errorTips = root.findViewById(R.id.tv_error_tips);

        diagnosisButton = root.findViewById(R.id.tv_diagnosis);
        /**服务器地址布局*/
        serverLayout = root.findViewById(R.id.rl_server_layout);
        currentServer = root.findViewById(R.id.tv_curserver);
        serverListButton = root.findViewById(R.id.tv_server_list);
        serverSelectIcon = root.findViewById(R.id.iv_server_select);

        loginButton = root.findViewById(R.id.bt_login);
        openAccountLink = root.findViewById(R.id.tv_open_account);
        webUrlLink = root.findViewById(R.id.tv_webUrl);
        agreeCheckBox = root.findViewById(R.id.cb_agree);
        agreeText = root.findViewById(R.id.tv_agree_text);
        agreeLink = root.findViewById(R.id.tv_agree);
        realLoginButton = root.findViewById(R.id.tv_real_login);
        tipsText = root.findViewById(R.id.tv_tips_text);
        phoneNumberText = root.findViewById(R.id.tv_phone_number);
        centerCodingText = root.findViewById(R.id.tv_center_coding);
        emailText = root.findViewById(R.id.tv_email);
        placeholderLayout = root.findViewById(R.id.fl_placeholder);

        // The presenter gets the placeholder and an inflater to fill it.
        presenter.attachLayout(placeholderLayout, getLayoutInflater());
        LinearLayout lyContainer = root.findViewById(R.id.ll_container);
        presenter.bindContainer(lyContainer);
        updateRealLoginVisibility();
        presenter.bindTitle(forgetPasswordButton);
        // Must run after every lookup above, because it writes to the icon, titles, hints, button
        // and tips views.
        applyLoginConfig();
    }

    /**
     * Trimmed text of the account field, in the same form onClick passes to login.
     */
    @Override
    public String getAccountId() {
        return accountInput.getText().toString().trim();
    }

    @Override
    public void setOpenAccountVisible(boolean visible) {
        openAccountLink.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSwitchLoginMode(String from) {
        // The assignment inside the argument flips realLogin first; setLoginMode then stores the
        // same value again and rebuilds the form.
        setLoginMode(realLogin = !realLogin);
    }

    /**
     * Picks the fallback drawable Glide shows when loading fails; a zero resource id counts as not
     * configured. A configured night icon wins in night mode. Otherwise a configured language icon
     * for simplified Chinese, traditional Chinese or English is used, else iconRes. Example: day
     * mode, English, langIconRes3 = 0 gives iconRes.
     */
    @Override
    public void loadBrokerLogo(String url) {
        AppConfigManager.LoginUi loginUi = AppConfigManager.getByOrg(brokerKey).loginUi;
        String language = LanguageUtils.getLanguage();
        int defaultIcon = loginUi.iconRes;
        if (loginUi.nightIconRes != 0 && ThemeManager.isNightMode()) {
            defaultIcon = loginUi.nightIconRes;
        } else {
            if (loginUi.langIconRes1 != 0 && TextUtils.equals(language, LanguageUtils.SIMPLIFIED_CHINESE)) {
                defaultIcon = loginUi.langIconRes1;
            } else
            if (loginUi.langIconRes2 != 0 && TextUtils.equals(language, LanguageUtils.TRADITIONAL_CHINESE)) {
                defaultIcon = loginUi.langIconRes2;
            } else
            if (loginUi.langIconRes3 != 0 && TextUtils.equals(language, LanguageUtils.ENGLISH)) {
                defaultIcon = loginUi.langIconRes3;
            }
        }
        //加载默认图标
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)  //缓存全尺寸相应的图片
                .error(defaultIcon);       //设置错误图标，服务器请求不到图片使用的图标
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).load(url).apply(requestOptions).into(loginIcon);
    }

    @Override
    public void setEmailText(String text) {
        // Null or empty text hides the email line instead of showing a blank one.
        if (TextUtils.isEmpty(text)) {
            emailText.setVisibility(View.GONE);
        } else {
            emailText.setText(text);
            emailText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在电话号码文本框右边显示或隐藏一个下箭头图标。
     *
     * @param show 是否显示下箭头图标
     */
    @Override
    public void setPhoneArrowVisible(boolean show) {
        // setCompoundDrawables draws only drawables that have bounds, which is why the bounds are
        // set from the minimum size first.
        if (show) {
            // 获取下箭头图标
            Drawable drawable = ContextCompat.getDrawable(context, ThemeManager.isNightMode() ? R.drawable.tradecomm_arrow_down_night : R.drawable.tradecomm_arrow_down_day);
            // 设置图标的宽度和高度
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // 在电话号码文本框的右边显示下箭头图标
            phoneNumberText.setCompoundDrawables(null, null, drawable, null);
        } else {
            // 隐藏下箭头图标
            phoneNumberText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 显示错误文本
     */
    @Override
    public void showAccountInfo(String text, boolean isVisible, boolean isHighLight) {
        // The text is set even when errorTips is hidden. With isHighLight, isVisible chooses
        // between the error color and the normal colors for both fields and both underlines;
        // without it the normal colors come back whatever isVisible is. The normal colors follow
        // BaseConfig.IS_NIGHT_SKIN. setLoginMode calls this with ("", false, false) to clear the
        // error state.
        errorTips.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        errorTips.setText(text);
        if (isHighLight) {
            accountInput.setTextColor(isVisible ? Color.parseColor("#F54346") : (BaseConfig.IS_NIGHT_SKIN ? Color.parseColor("#ffcccccc") : Color.parseColor("#333333")));
            passwordInput.setTextColor(isVisible ? Color.parseColor("#F54346") : (BaseConfig.IS_NIGHT_SKIN ? Color.parseColor("#ffcccccc") : Color.parseColor("#333333")));
            divider1.setBackgroundColor(isVisible ? Color.parseColor("#F54346") : (BaseConfig.IS_NIGHT_SKIN ? Color.parseColor("#040910") : Color.parseColor("#ECEEF0")));// 编辑框的底部线高亮
            divider2.setBackgroundColor(isVisible ? Color.parseColor("#F54346") : (BaseConfig.IS_NIGHT_SKIN ? Color.parseColor("#040910") : Color.parseColor("#ECEEF0")));// 编辑框的底部线高亮
        } else {
            accountInput.setTextColor(BaseConfig.IS_NIGHT_SKIN ? Color.parseColor("#ffcccccc") : Color.parseColor("#333333"));
            passwordInput.setTextColor(BaseConfig.IS_NIGHT_SKIN ? Color.parseColor("#ffcccccc") : Color.parseColor("#333333"));
            divider1.setBackgroundColor(BaseConfig.IS_NIGHT_SKIN ? Color.parseColor("#040910") : Color.parseColor("#ECEEF0"));
            divider2.setBackgroundColor(BaseConfig.IS_NIGHT_SKIN ? Color.parseColor("#040910") : Color.parseColor("#ECEEF0"));
        }
    }

    @Override
    public void setOpenAccountText(CharSequence text) {
        // Empty text hides the link. LinkMovementMethod makes spans in the text clickable, and the
        // transparent highlight stops a colored box appearing behind a pressed link. The phone,
        // tips and real-login setters use the same pair of calls.
        if (TextUtils.isEmpty(text)) {
            openAccountLink.setVisibility(View.GONE);
        } else {
            openAccountLink.setVisibility(View.VISIBLE);
            openAccountLink.setHighlightColor(Color.TRANSPARENT);
            openAccountLink.setMovementMethod(LinkMovementMethod.getInstance());
            openAccountLink.setText(text);
        }
    }

    @Override
    public void setAgreeText(CharSequence text) {
        // Unlike the other text setters, empty text does not hide this row; setAgreeVisibility
        // controls its visibility.
        agreeText.setHighlightColor(Color.TRANSPARENT);
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        agreeText.setText(text);
    }

    @Override
    public void refreshData() {
        // Both setText calls pass through the watchers, so the presenter hears an empty password
        // and, while accountFocused is true, an empty account.
        accountInput.setText("");
        passwordInput.setText("");
    }

    public void clearPassword() {
        // Fires the password watcher, so presenter.selectAccount gets an empty string. Called on
        // mode switches, resume, hide, the clear button and login results.
        passwordInput.setText("");
    }

    @Override
    public Bundle getLoginData() {
        // Same bundle that onCreateView and initData read; null when the fragment has no
        // arguments.
        if (getArguments() != null) {
            return getArguments().getBundle("data");
        } else {
            return null;
        }
    }

    @Override
    public void showErrorCode(int logoRes) {
        // A zero id is ignored, as is a call made before setViews has bound loginIcon.
        if (loginIcon != null && logoRes != 0) {
            loginIcon.setImageResource(logoRes);
        }
    }

    /**
     * Rebuilds the form for one mode. Real mode takes titles and hints from the broker's titles
     * config, hides the server row and the forgot-password and open-account links, and forces
     * realLoginButton visible in a fixed color. The other mode takes them from loginUi and shows
     * those rows again. Both modes then reset the presenter's input state, clear the password and
     * clear the error display.
     */
    @Override
    public void setLoginMode(boolean isRealLogin) {
        realLogin = isRealLogin;
        // 做一下本地缓存
        if (realLogin) {
            // Entering real mode stores the current text in savedRealAccount and shows
            // savedSimAccount; the other branch does the reverse. A null saved value leaves the
            // field empty, because TextView treats null text as empty.
            savedRealAccount = accountInput.getText().toString().trim();
            accountLoginTitle.setText(AppConfigManager.getByOrg(brokerKey).titles.accountLoginTitle);
            accountLoginTitle.setVisibility(View.VISIBLE);
            realLoginTips.setText(AppConfigManager.getByOrg(brokerKey).titles.realLoginTips);
            realLoginTips.setVisibility(View.VISIBLE);
            accountTitle.setText(AppConfigManager.getByOrg(brokerKey).titles.accountTitle);
            accountInput.setText(savedSimAccount);
            String accountHint = AppConfigManager.getByOrg(brokerKey).titles.accountHint;
            accountInput.setHint(accountHint);
            passwordTitle.setText(AppConfigManager.getByOrg(brokerKey).titles.passwordTitle);
            String passwordHint = AppConfigManager.getByOrg(brokerKey).titles.passwordTip;
            passwordInput.setHint(passwordHint);
            serverLayout.setVisibility(View.GONE);
            forgetPasswordButton.setVisibility(View.GONE);
            openAccountLink.setVisibility(View.GONE);
            realLoginButton.setVisibility(View.VISIBLE);
            realLoginButton.setText(AppConfigManager.getByOrg(brokerKey).titles.realLoginText);
            realLoginButton.setTextColor(ContextCompat.getColor(context, R.color.broker_blue_308_color));
            //手机快速登录提示文字
            presenter.connect(context, true, AppConfigManager.getByOrg(brokerKey).titles.realLoginText);
        } else {
            savedSimAccount = accountInput.getText().toString().trim();
            accountLoginTitle.setVisibility(View.GONE);
            realLoginTips.setText(AppConfigManager.getByOrg(brokerKey).titles.realLoginTips);
            realLoginTips.setVisibility(View.GONE);
            accountTitle.setText(AppConfigManager.getByOrg(brokerKey).loginUi.accountTitle);
            String accountHint = AppConfigManager.getByOrg(brokerKey).loginUi.accountHint;
            accountInput.setHint(accountHint);
            accountInput.setText(savedRealAccount);
            passwordTitle.setText(AppConfigManager.getByOrg(brokerKey).loginUi.passwordTitle);
            String passwordHint = AppConfigManager.getByOrg(brokerKey).loginUi.passwordHint;
            passwordInput.setHint(passwordHint);
            serverLayout.setVisibility(View.VISIBLE);
            openAccountLink.setVisibility(View.VISIBLE);
            forgetPasswordButton.setVisibility(View.VISIBLE);
            realLoginButton.setTextColor(ContextCompat.getColor(context, BaseConfig.IS_NIGHT_SKIN ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666));
            realLoginButton.setText(AppConfigManager.getByOrg(brokerKey).loginUi.realLoginButtonText);
            //手机快速登录提示文字
            presenter.connect(context, false, AppConfigManager.getByOrg(brokerKey).loginUi.realLoginButtonText);
            // In this mode the real-login button follows updateRealLoginVisibility instead of
            // being forced visible. A later onResume or onFragmentShow runs the same check in
            // either mode.
            updateRealLoginVisibility();
            presenter.onEventReceived(brokerKey);
            presenter.bindTitle(forgetPasswordButton);
        }
        // Shared tail for both modes, run after the branch, so realLogin already holds the new
        // mode.
        presenter.setState(AppConfigManager.getByOrg(brokerKey).loginUi.inputType);
        clearPassword();
        presenter.refresh();
        showAccountInfo("", false, false);
    }

    @Override
    public void setWebUrlVisible(boolean visible) {
        webUrlLink.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Gaining focus resends the current password to presenter.selectAccount, as the watcher does.
     * Losing focus hides the clear button directly.
     */
    public final void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            presenter.selectAccount(passwordInput.getText().toString());
            return;
        }
        setClearPasswordVisible(false);
    }

    @Override
    public void setWebUrlText(CharSequence text, int webUrlColor) {
        // Empty text hides the link. Otherwise the color is resolved through
        // ResourceUtils.getColor2 from the value the presenter passes.
        if (TextUtils.isEmpty(text)) {
            webUrlLink.setVisibility(View.GONE);
        } else {
            webUrlLink.setVisibility(View.VISIBLE);
            webUrlLink.setText(text);
            webUrlLink.setTextColor(ResourceUtils.getColor2(webUrlColor));
        }
    }

    @Override
    public void setInputType(int inputType) {
        // Zero leaves the account field's input type unchanged. In real mode, unless the broker's
        // loginUi allows plain input, the field is forced to visible-password text. Example:
        // realLogin true, allowPlainInput false and a numeric type requested gives
        // visible-password text.
        if (inputType != 0) {
            if (realLogin && !AppConfigManager.getByOrg(brokerKey).loginUi.allowPlainInput) {
                accountInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                accountInput.setInputType(inputType);
            }
        }
    }

    @Override
    public void setAgreeChecked(boolean checked) {
        agreeCheckBox.setChecked(checked);
    }

    public final void toggleAgree(View v) {
        agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
    }

    /**
     * Shows the button only outside trade-book builds, when loginStateVisible is configured and
     * the stored "loginstate" (defaulting to US_UNLOGIN) is anything but US_NON_ANONYMOUS. Called
     * from setViews, setLoginMode's ordinary branch, onFragmentShow and onResume.
     */
    public final void updateRealLoginVisibility() {
        if (BaseApplication.isTradeBook()) {
            realLoginButton.setVisibility(View.GONE);
        } else {
            if (AppConfigManager.getInstance().loginStateVisible) {
                if (JYB_User.getInstance(getActivity()).getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS) {
                    realLoginButton.setVisibility(View.GONE);
                } else {
                    realLoginButton.setVisibility(View.VISIBLE);
                }
            } else {
                realLoginButton.setVisibility(View.GONE);
            }
        }
    }
    public void dismissServerPopup() {
        // Does nothing when the popup was never created or is not showing.
        if (null != serverPopup && serverPopup.isShowing()) {
            serverPopup.onDismiss();
        }
    }

    @Override
    public void setAgreeVisibility(int visibility) {
        // One View visibility constant is applied to both the box and its text.
        agreeCheckBox.setVisibility(visibility);
        agreeText.setVisibility(visibility);
    }

    /**
     * 刷新服务端列表
     */
    public void refreshServerPopup() {
        // Only an open popup is updated, with the list BrokerAccountSession returns now. The
        // querySnapshot callback in onClick reaches this after the popup has been opened.
        if (null != serverPopup && serverPopup.isShowing()) {
            serverPopup.updateServers(BrokerAccountSession.getByBroker(brokerKey).getServerList());
            serverPopup.onRefresh();
        }
    }

    @Override
    public void setCenterCodingText(String text) {
        if (TextUtils.isEmpty(text)) {
            centerCodingText.setVisibility(View.GONE);
        } else {
            centerCodingText.setText(text);
            centerCodingText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置帐号
     */
    @Override
    public void setAccountText(String text) {
        // Passes through the account watcher, so spaces are stripped and, while accountFocused is
        // true, the presenter hears the new text.
        accountInput.setText(text);
    }

    @Override
    public void finish() {
        // Finishes the activity saved in onAttach(Activity).
        activity.finish();
    }

    /**
     * Needs both a non-zero iconRes and a non-empty loginTitle in the broker's loginUi. If either
     * is missing, it reports through ExceptionUtils.fail and skips everything below, including the
     * presenter calls. loginTitle is only checked, never shown.
     */
    public void applyLoginConfig() {
        if (AppConfigManager.getByOrg(brokerKey).loginUi.iconRes != 0) {
            if (!TextUtils.isEmpty(AppConfigManager.getByOrg(brokerKey).loginUi.loginTitle)) {
                loginIcon.setAdjustViewBounds(AppConfigManager.getByOrg(brokerKey).loginUi.iconAdjustBounds);
                loginButton.setBackgroundResource(AppConfigManager.getByOrg(brokerKey).loginUi.buttonBackgroundRes);
                accountLoginTitle.setVisibility(View.GONE);
                String brokerNameStr = AppConfigManager.getByOrg(brokerKey).loginUi.appName;
                // An empty configured name keeps whatever text appName already has.
                if (!TextUtils.isEmpty(brokerNameStr)) {
                    appName.setText(brokerNameStr);
                }
                accountTitle.setText(AppConfigManager.getByOrg(brokerKey).loginUi.accountTitle);
                passwordTitle.setText(AppConfigManager.getByOrg(brokerKey).loginUi.passwordTitle);
                accountInput.setHint(AppConfigManager.getByOrg(brokerKey).loginUi.accountHint);
                passwordInput.setHint(AppConfigManager.getByOrg(brokerKey).loginUi.passwordHint);
                forgetPasswordButton.setText(AppConfigManager.getByOrg(brokerKey).loginUi.forgetPasswordText);
                // 服务器地址前置文案
                currentServer.setText(AppConfigManager.getByOrg(brokerKey).loginUi.currentServerText);
                loginButton.setText(AppConfigManager.getByOrg(brokerKey).loginUi.loginButtonText);
                presenter.onAccountChanged(brokerKey);
                //协议
                agreeText.setText(AppConfigManager.getByOrg(brokerKey).loginUi.agreeText);
                presenter.showLoginDialog(context, AppConfigManager.getByOrg(brokerKey).loginUi.agreeText);
                //提示信息（风险提示）
                if (!TextUtils.isEmpty(AppConfigManager.getByOrg(brokerKey).loginUi.tipsText)) {
                    presenter.removeAccount(AppConfigManager.getByOrg(brokerKey).loginUi.tipsText);
                    tipsText.setVisibility(View.VISIBLE);
                } else {
                    tipsText.setVisibility(View.GONE);
                }
                // requireActivity throws if the fragment is not attached; this runs during
                // onCreateView, where it is attached.
                presenter.startTrade(brokerKey, this.requireActivity());
                presenter.openPage(brokerKey, this.requireActivity());
                presenter.onEventReceived(brokerKey);
            } else {
                ExceptionUtils.fail("登录页面 没有配置标题");
            }
        } else {
            ExceptionUtils.fail("登录页面 没有配置登录icon");
        }
    }

    @Override
    public void setPhoneNumberText(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            phoneNumberText.setVisibility(View.GONE);
        } else {
            phoneNumberText.setVisibility(View.VISIBLE);
            phoneNumberText.setHighlightColor(Color.TRANSPARENT);
            phoneNumberText.setMovementMethod(LinkMovementMethod.getInstance());
            phoneNumberText.setText(text);
        }
    }

    @Override
    public void showConfirmDialog() {
        // Trade-book builds show a BrokerHintPopup anchored on the root layout. Other builds show
        // a CommonDialog with the configured title, passing the configured message as the second
        // button text.
        if (BaseApplication.isTradeBook()) {
            BrokerHintPopup hintPopup = new BrokerHintPopup(rootLayout);
            hintPopup.show();
        } else {
            CommonDialog confirmDiaLog = new CommonDialog(context, AppConfigManager.getInstance().confirmDialog.title, "");
            confirmDiaLog.setButtonTexts("", AppConfigManager.getInstance().confirmDialog.message);
            confirmDiaLog.show();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Stores the language-wrapped context in BaseApplication.context_language before the base
        // attach runs.
        BaseApplication.context_language = LanguageUtil.getInstance().attachBaseContext(context);
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from every listener registered with this. The presenter may claim any
        // id first through supportsMode, and then nothing below runs.
        int id = v.getId();
        if (presenter.supportsMode(id)) {
            return ;
        }
        if (id == R.id.bt_login) {
            // Throttle keyed by the login button id drops a repeated tap.
            if (Throttle.isRepeatClick(R.id.bt_login)) {
                return;
            }
            // The account is trimmed but the password is not, so spaces around a password are
            // kept.
            String brokerNumber = accountInput.getText().toString().trim();
            String password = passwordInput.getText().toString();
            // Real mode goes to presenter.submitOrder; the other mode goes to
            // presenter.performLogin. Both receive the agreement box state.
            if (realLogin) {
                presenter.submitOrder(brokerNumber, password, agreeCheckBox.isChecked(), context);
            } else {
                // The values were read above, so clearing the fields here does not change what
                // this login sends.
                if (presenter.isLoggedIn()) {
                    accountInput.setText("");
                    passwordInput.setText("");
                }
                // Clearing focus runs the account focus listener, which sets accountFocused to
                // false and reports the trimmed name to the presenter before performLogin.
                accountInput.clearFocus();
                // Example: formPage "LoginActivity" gives the tag "LoginActivitypasswordLogin".
                presenter.performLogin(formPage + "passwordLogin", brokerKey, brokerNumber, password, agreeCheckBox.isChecked());
            }
        } else if (id == R.id.tv_real_login) {
            // 不处理
        } else if (id == R.id.tv_phone_login) {
            // 不处理
        } else if (id == R.id.tv_server_list || id == R.id.iv_server_select) {
            // The popup is closed and shown again against the icon. The server query that follows
            // refreshes it only if it is still open when the result arrives.
            dismissServerPopup();
            serverPopup.show(serverSelectIcon);
            presenter.querySnapshot(brokerKey, account, new DataCallBack() {
                public void onServerListLoaded(TradeServerInfo serverInfo) {
                    refreshServerPopup();//刷新服务端列表
                }

                @Override
                public void onCallBack(Object result) {
                    // The result is cast, but refreshServerPopup reads the list from
                    // BrokerAccountSession, not from this object.
                    onServerListLoaded((TradeServerInfo) result);
                }
            });
        } else if (id == R.id.tv_forget_pwd) {
            // The forgot-password click is handed to presenter.hidePopup with the clicked view.
            presenter.hidePopup(brokerKey, v);
        } else if (id == R.id.iv_pwd_clear) {
            clearPassword();
        } else if (id == R.id.ib_change_account_login) {
            //切换账号
            presenter.showPopup(brokerKey, v);
        } else if (id == R.id.tv_webUrl) {
            presenter.logout(v.getContext());
        } else if (id == R.id.tv_diagnosis) {
            presenter.openSettings(v.getContext());
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        LifecycleDispatcher.dispatchCreate(this , owner);
    }

    /**
     * Resolves the broker key and page tag, then runs a fixed order: module init, inflate,
     * presenter, setViews, initData, setListeners, input state and a first server query. setViews
     * hands views to the presenter, initData fills bound views, and setListeners builds the server
     * popup those later calls rely on.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            Bundle dataBundle = getArguments().getBundle("data");
            if (dataBundle != null) {
                brokerKey = dataBundle.getString("org");
                formPage = dataBundle.getString("formPage");
                // An empty "formPage" also falls back to "form".
                if (TextUtils.isEmpty(formPage)) {
                    formPage = dataBundle.getString("form");
                }
                realLogin = Boolean.parseBoolean(dataBundle.getString("isRealLogin"));
                account = dataBundle.getString("account");
            }
        }
        //获取配置文件内营业部信息
        if (TextUtils.isEmpty(brokerKey)) {
            if (BaseApplication.isTradeBook()) {
                ExceptionUtils.fail("需要配置org");
                return null;
            } else {
                // 未配置时取默认配置
                brokerKey = AccountUtils.getBrokerKey();
            }
        }
        // Uses the activity saved in onAttach(Activity).
        TradeModuleManager.init(activity, brokerKey);
        View root = inflater.inflate(R.layout.alpha_login_fragment, container, false);
        presenter = TradeViewFactory.create(brokerKey, this);
        presenter.setContext(context);
        setViews(root);
        initData();
        //初始化事件
        setListeners();
        presenter.setState(AppConfigManager.getByOrg(brokerKey).loginUi.inputType);
        // The first server query passes no callback; only the server-list click passes one.
        presenter.querySnapshot(brokerKey, account, null);
        // identityHashCode tells fragment instances apart in the log, as the EventBus registration
        // logs do.
        AppLogger.info("登录", getClass().getSimpleName() + " " + System.identityHashCode(this));
        return root;
    }

    /**
     * Sticky, so a TextWrapper posted before this fragment registered is still delivered when
     * onResume or onFragmentShow registers it. The field is set through the watcher, account is
     * updated, and the servers are queried again for that account.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TextWrapper textWrapper) {
        setAccountText(textWrapper.getText());
        account = textWrapper.getText();
        presenter.querySnapshot(brokerKey, account, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only touches the popup if setListeners created it.
        if (null != serverPopup) {
            serverPopup.onRefresh();
        }
    }

    /**
     * 行情登录结果返回
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BrokerAccountEvent event) {
        // Sticky, so the event is delivered on registration even if it was posted earlier. Status
        // 1 counts as success and any other value as failure. The loading dialog is dismissed and
        // the password cleared in both cases, and the presenter gets the result with the host
        // activity's intent.
        boolean result = true;
        AppLogger.info("登录", "账号接收到行情登录事件");
        // 隐藏加载中进度条
        dismissLoadingDialog();
        // 密码字段清空
        clearPassword();
        if (1 == event.status) {
            AppLogger.debug(TAG, "交易登录成功,行情接口登录成功");
        } else {
            AppLogger.warn(TAG, "交易登录成功,行情接口登录失败");
            result = false;
        }
        Intent intent = activity.getIntent();
        presenter.onResult(result, intent);
    }

    @Override
    public void onFragmentHidden(String tag) {
        // The account is cleared only when presenter.isConnected; the password is always cleared.
        if (presenter.isConnected()) {
            accountInput.setText("");
        }
        clearPassword();
        presenter.refresh();
        // Unregistering stops both sticky handlers while the fragment is hidden; onFragmentShow or
        // onResume registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            AppLogger.info("登录", "onFragmentHidden() 账号页面已注销eventbus");
            // bus观察者解注册
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onFragmentShow(String tag) {
        ///fragment显示
        if (isVisible()) {
            updateRealLoginVisibility();
            if (presenter != null) {
                presenter.onEventReceived(brokerKey);
                // The forgot-password binding is redone only in the ordinary mode, matching
                // setLoginMode, which binds it only in that branch.
                if (!realLogin) {
                    presenter.bindTitle(forgetPasswordButton);
                }
            }
            // 是否观察者注册
            if (!EventBus.getDefault().isRegistered(this)) {
                AppLogger.info("登录", "onFragmentShow() 账号页面已注册eventbus "+ System.identityHashCode(this));
                // bus观察者注册
                EventBus.getDefault().register(this);
            }

        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        LifecycleDispatcher.dispatchPause(this , owner);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment resumes: visibility check, skin, empty password, presenter
        // refresh.
        updateRealLoginVisibility();
        // 更改皮肤
        changeSkin();
        clearPassword();
        presenter.refresh();
        //未注册时才注册，避免重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            AppLogger.info("登录", "onResume() 账号页面已注册eventbus " + System.identityHashCode(this));
            EventBus.getDefault().register(this);
            // Posted only when this call did the registering. If onFragmentShow registered first,
            // no TradeFragmentBarShowBean is posted here.
            EventBus.getDefault().post(new TradeFragmentBarShowBean(true));
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        LifecycleDispatcher.dispatchStart(this , owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        LifecycleDispatcher.dispatchStop(this , owner);
    }

    @Override
    public void setTipsText(CharSequence text) {
        // Empty text hides the tips. showTipsCenter can only set center gravity; nothing here sets
        // it back.
        if (TextUtils.isEmpty(text)) {
            tipsText.setVisibility(View.GONE);
        } else {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setHighlightColor(Color.TRANSPARENT);
            tipsText.setMovementMethod(LinkMovementMethod.getInstance());
            if (AppConfigManager.getInstance().loginUi.showTipsCenter) {
                tipsText.setGravity(Gravity.CENTER);
            }
            tipsText.setText(text);
            // Each non-empty text also notifies the presenter, which is null-checked here.
            if (null != presenter) {
                presenter.onEventReceived(brokerKey);
            }
        }
    }

    @Override
    public void setAgreeLinkVisibility(int visible) {
        agreeLink.setVisibility(visible);
    }

    @Override
    public void setBrokerName(String name) {
        appName.setText(name);
    }

    @Override
    public void showLoginState(boolean diagnosisButton, String signalNormal) {
        // The parameter named diagnosisButton shadows the field, hence the explicit this.
        this.diagnosisButton.setText(signalNormal);
        this.diagnosisButton.setVisibility(diagnosisButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void upateAllFuncList(List allFuncList) {
        // Both list callbacks pass the list on to ChartDataHelper together with this fragment.
        ChartDataHelper.attachData(this, allFuncList);
    }

    @Override
    public void upateAssetsFuncList(ArrayList newFuncList) {
        ChartDataHelper.attachArrayData(this, newFuncList);
    }

    @Override
    public void setRealLoginText(CharSequence text) {
        realLoginButton.setHighlightColor(Color.TRANSPARENT);
        realLoginButton.setMovementMethod(LinkMovementMethod.getInstance());
        realLoginButton.setText(text);
    }

    @Override
    public void showPhonePopup(List phoneList, TradePhonePopwindow.OnPhoneSelectListener listener) {
        // A new popup is built for each call and shown against the phone number text;
        // requireActivity throws if the fragment is detached.
        TradePhonePopwindow popwindow = new TradePhonePopwindow(requireActivity());
        popwindow.setItems(phoneList);
        popwindow.setListener(listener);
        popwindow.showAt(phoneNumberText);
    }

    @Override
    public void updateServerInfo(TradeServerInfo server) {
        // Auto-select shows a fixed string instead of the server name. The popup is then told the
        // selection along with the broker's current list, so serverPopup must already exist.
        if (server.isAutoSelect) {
            String autoSelectServer = ResourceUtils.getString2(R.string.btrade_auto_select_server);
            serverListButton.setText(autoSelectServer);
        } else {
            serverListButton.setText(server.name);
        }
        serverPopup.setSelectedServer(server, BrokerAccountSession.getByBroker(brokerKey).getServerList());
    }


    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        LifecycleDispatcher.dispatchDestroy(this , owner);
    }

    /**
     * Used by the root touch listener to reach the input method service through the inherited
     * context field.
     */
    public static Context getHostContext(AlphaTradeLoginFragment activity) {
        return activity.context;
    }

    public static boolean isAccountFocused(AlphaTradeLoginFragment fragment) {
        return fragment.accountFocused;
    }

    public static EditText getPasswordInput(AlphaTradeLoginFragment fragment) {
        return fragment.passwordInput;
    }

    public static TradeViewBase getPresenter(AlphaTradeLoginFragment fragment) {
        return fragment.presenter;
    }

    public static EditText getAccountInput(AlphaTradeLoginFragment fragment) {
        return fragment.accountInput;
    }

    public static void setAccountFocused(AlphaTradeLoginFragment fragment,
                                         boolean focused) {
        fragment.accountFocused = focused;
    }

    /**
     * The base call runs first; the saved activity is then used by onCreateView, finish and the
     * login-result handler.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        LifecycleDispatcher.dispatchResume(this , owner);
    }
}
