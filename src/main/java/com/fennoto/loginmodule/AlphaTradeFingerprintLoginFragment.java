/*
 * Fingerprint login screen for one broker org. It resolves the org and account from the arguments
 * or fallbacks, prepares the trade module, builds a presenter and fills the page from the org's
 * login config. Taps on the fingerprint button or text open the presenter's sheet, and the "more"
 * text opens a login-switch popup. Login results arrive as sticky BrokerAccountEvent posts while
 * the fragment is registered on EventBus, from onResume or onFragmentShow until onFragmentHidden.
 * The results go to the presenter together with the host activity's intent.
 */
package com.fennoto.loginmodule;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.BrokerAccountEvent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradebase.fragment.TradeBaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfigManager;
import unnamed.BaseDialogPresenter;
import unnamed.CommonDialog;
import unnamed.FragmentVisibilityListener;
import unnamed.ExceptionUtils;
import unnamed.AppLogger;
import unnamed.LanguageUtils;
import unnamed.LogHelper;
import unnamed.LoginSwitchPopup;
import unnamed.LoginView;
import unnamed.TradeBasePresenterFactory;
import unnamed.RouterUtils;
import unnamed.ThemeManager;
import unnamed.TradeModuleManager;
import unnamed.TradePrefs;

public class AlphaTradeFingerprintLoginFragment extends TradeBaseFragment implements View.OnClickListener, LoginView ,  FragmentVisibilityListener {

    public String orgCode;
    public String account;
    public String fromPage;

    public ConstraintLayout rootLayout;
    public ImageView loginIcon;
    public TextView appNameText;

    public ImageButton fingerprintButton;
    public TextView fingerprintText;
    public TextView moreText;
    public LinearLayout container;
    public BaseDialogPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            BaseBundle bundle = getArguments().getBundle("data");
            if (bundle != null) {
                this.orgCode = bundle.getString("org");
                this.account = bundle.getString("account");
                // "formPage" is read first, and "from" is used when it is missing or empty.
                this.fromPage = bundle.getString("formPage");
                if (TextUtils.isEmpty(fromPage)) {
                    fromPage = bundle.getString("from");
                }
            }
        }

        // Without an org, trade-book builds call fail and return no view, while other builds use
        // the current broker key.
        if (orgCode == null) {
            if (BaseApplication.isTradeBook()) {
                ExceptionUtils.fail("需要配置org");
                return null;
            }
            orgCode = AccountUtils.getBrokerKey();
        }
        if (TextUtils.isEmpty(account)) {
            // An empty account falls back to the preferred login name stored for this org.
            account = TradePrefs.getPreferLoginName(orgCode);
        }
        // The trade module is set up for the org before the presenter for that org is created.
        TradeModuleManager.init(mActivity, orgCode);

        View view = inflater.inflate(R.layout.alpha_fingerprint_login_fragment, container, false);

        initViews(view);
        bindClickListeners();
        presenter = TradeBasePresenterFactory.createFingerprintLoginPresenter(orgCode, this);
        presenter.setContext(context);
        // this.container is the LinearLayout field found in initViews, not the parent ViewGroup
        // parameter of the same name.
        presenter.bindContainer(this.container);
        // initData needs both the views and the presenter, so it runs after them.
        initData();

        changeSkin();

        return view;
    }


    private void changeSkin() {
        ThemeManager.getInstance().applyRootTheme(rootLayout);
        ThemeManager.getInstance().applyContentTextColor(fingerprintText);
        // The app name colour is chosen on each call: one colour resource in night mode, another
        // otherwise.
        appNameText.setTextColor(ContextCompat.getColor(context, ThemeManager.isNightMode() ? R.color.jyb_base_color_fff : R.color.jyb_base_color_333));
    }

    public final void initViews(View view) {
        rootLayout = view.findViewById(R.id.rootView);
        loginIcon = view.findViewById(R.id.loginIcon);
        appNameText = view.findViewById(R.id.appName);
        fingerprintButton = view.findViewById(R.id.ib_fingerprint);
        fingerprintText = view.findViewById(R.id.tv_fingerprint);
        moreText = view.findViewById(R.id.tv_more);
        container = view.findViewById(R.id.ll_container);
    }

    private void initData() {
        // Both a login icon resource and a login title are required; if either is missing,
        // ExceptionUtils.fail is called and nothing is set up.
        if (AppConfigManager.getByOrg(orgCode).loginUi.iconRes != 0) {
            //标题
            if (!TextUtils.isEmpty(AppConfigManager.getByOrg(orgCode).loginUi.loginTitle)) {
                // The presenter gets the org's environment port before it navigates with the host
                // activity.
                presenter.applyEnvironmentPort(orgCode);
                presenter.navigateTo(orgCode, requireActivity());

                String brokerName = AppConfigManager.getByOrg(orgCode).loginUi.appName;
                // An empty configured name keeps whatever text the layout already has.
                if (!TextUtils.isEmpty(brokerName)) {
                    appNameText.setText(brokerName);
                }

                fingerprintText.setText(AppConfigManager.getByOrg(orgCode).fingerprintConfig.fingerprintLoginText);

                // The "more" label comes from the default config, while the fingerprint label
                // comes from this org's config.
                moreText.setText(AppConfigManager.getDefault().fingerprintConfig.moreOptionsText);

            } else {
                ExceptionUtils.fail("登录页面 没有配置标题");
            }
        } else {
            ExceptionUtils.fail("登录页面 没有配置登录icon");
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_fingerprint || id == R.id.tv_fingerprint) {
            presenter.showSheet(fromPage, orgCode, account, requireActivity());

        } else if (id == R.id.tv_more) {
            onMoreClick(moreText);
        }
    }

    public void onMoreClick(View view) {
        // A new popup anchored to the more text is built on every tap, so its isShowing check runs
        // against that fresh instance.
        LoginSwitchPopup popup = new LoginSwitchPopup(moreText, orgCode);
        if (!popup.isShowing()) {
            popup.show();
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public String getAccountId() {
        return account;
    }

    /** The page has no network-diagnosis button, so the log-in's diagnosis state shows nowhere here. */
    @Override
    public void showLoginState(boolean visible, String title) {
    }

    @Override
    public void setBrokerName(String name) {
        appNameText.setText(name);
    }

    @Override
    public Bundle getLoginData() {
        Bundle bundle = null;
        // Null when there are no arguments or they hold no "data" bundle.
        if (getArguments() != null) {
            bundle = getArguments().getBundle("data");
        }
        return bundle;
    }

    @Override
    public void loadLoginIcon(String url) {
        AppConfigManager.LoginUi config = AppConfigManager.getByOrg(orgCode).loginUi;

        String currentLanguage = LanguageUtils.getCurrentLanguage();
        // The error icon is chosen in this order: the night icon in night mode, then a
        // per-language icon for simplified Chinese, traditional Chinese or English, then the
        // default icon. A zero resource skips its case. For example, in night mode with a night
        // icon set, the night icon wins even when the language is English.
        int errorIcon = config.iconRes;
        if (config.nightIconRes != 0 && ThemeManager.isNightMode()) {
            errorIcon = config.nightIconRes;
        } else if (config.langIconRes1 != 0 && TextUtils.equals(currentLanguage, LanguageUtils.SIMPLIFIED_CHINESE)){
            errorIcon = config.langIconRes1;
        } else if (config.langIconRes2 != 0 && TextUtils.equals(currentLanguage, LanguageUtils.TRADITIONAL_CHINESE)) {
            errorIcon = config.langIconRes2;
        } else if (config.langIconRes3 != 0 && TextUtils.equals(currentLanguage, LanguageUtils.ENGLISH)){
            errorIcon = config.langIconRes3;
        }
        // Glide caches both source and transformed images on disk and shows the error icon only
        // when loading the URL fails.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(errorIcon);
        Glide.with(this).load(url).apply(requestOptions).into(loginIcon);

    }

    @Override
    public void showAccountInfo(String url, boolean b, boolean swtichColor) {
        // Only the first argument is used, shown as a centred toast; the two flags are not read.
        showToastString(url);
    }

    @Override
    public void showErrorCode(int loginIconPlaceholder) {
        // A zero resource id or a missing icon view leaves the image unchanged.
        if (loginIcon != null && loginIconPlaceholder != 0) {
            loginIcon.setImageResource(loginIconPlaceholder);
        }
    }

    @Override
    public void showToastString(String str) {
        JToast.toastCenter(context, str, 1);
    }

    @Override
    public void finish() {
        // Only an AlphaTradeLoginActivity host is closed; other hosts stay open.
        if (mActivity instanceof AlphaTradeLoginActivity) {
            mActivity.finish();
        }
    }

    @Override
    public void showBindBrokerDialog(final String url, final String org, final String account, final String msg) {
        CommonDialog dialog = new CommonDialog(getContext(), msg, "", new CommonDialog.ConfirmListener() {
            @Override
            public void comfirm() {
                // A null or empty url, or one without "bindBrokerLogin", leads to the main tab
                // screen in a new task instead of the login page.
                if (!TextUtils.isEmpty(url) && url.contains("bindBrokerLogin")) {
                    // The current login host is closed before the login page opens again with the
                    // org, the account and a from value of "bindBrokerLogin".
                    AlphaTradeFingerprintLoginFragment.this.finish();
                    Bundle data = new Bundle();
                    data.putString("org", org);
                    data.putString("account", account);
                    data.putString("from", "bindBrokerLogin");
                    String path = AppConfigManager.getDefault().loginActivityPath;
                    RouterUtils.navigateWithBundle(path, "data", data);
                } else {
                    RouterUtils.navigateWithFlags("/market/MainTabActivity", Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        });
        dialog.show();
    }

    private void bindClickListeners() {
        fingerprintButton.setOnClickListener(this);
        fingerprintText.setOnClickListener(this);
        moreText.setOnClickListener(this);
    }

    @Override
    public void showResetPassword(boolean resetAllowed, String resetUrl) {
        // Only reports the flag and URL through LogHelper; no reset screen is opened here.
        LogHelper.reportEvent(this, resetAllowed, resetUrl);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            AppLogger.log("指纹登录 onResume() 指纹页面已注册eventbus");
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sticky delivery lets an event posted before registration still reach this page on the main
     * thread once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BrokerAccountEvent event) {
        AppLogger.log("指纹登录指纹接收到行情登录事件");
        dismissLoadingDialog();
        // A status of 1 counts as success; any other value is passed on as failure.
        boolean success = (1 == event.status);

        // The presenter receives the host's launch intent together with the result.
        Intent intent = mActivity.getIntent();
        presenter.onResult(success, intent);
    }

    @Override
    public void onFragmentShow(String screenId) {
        if (!EventBus.getDefault().isRegistered(this)) {
            AppLogger.info("指纹登录", screenId + "指纹页面已注册eventbus");
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onFragmentHidden(String screenId) {
        // Hiding is the only point in this class that unregisters from EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            AppLogger.info("指纹登录", screenId + "指纹页面已注销eventbus");
            EventBus.getDefault().unregister(this);
        }
    }
}
