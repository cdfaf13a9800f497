/*
 * Drives a screen where the user enters a verification code for a second-factor trade login. The
 * logic sits in a presenter built for the resolved org and account, and this activity implements
 * the view callbacks that presenter invokes. onCreate resolves orgId and account before anything
 * else, so every later AppConfigManager.getByOrg(orgId) lookup sees the final org. Clicks go to
 * the presenter, which answers through callbacks that change text, color and visibility. EventBus
 * delivers broker login results, account strings and relogin notices; this activity registers for
 * them in onResume.
 */
package com.fennoto.loginmodule;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.BrokerAccountEvent;
import com.evdevan.comm.utils.JToast;
import com.fennoto.loginmodule.databinding.AlphaActivityVerificationCodeBinding;
import com.fennoto.module.dataservice.socket.response.BindDeviceListInfo;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.fennoto.module.tradebase.activity.TradeBase2Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LogHelper;
import unnamed.TradeCallbackView;
import unnamed.SingleValueHolder;
import unnamed.VerificationPresenterFactory;
import unnamed.CommonDialog;
import unnamed.ResourceUtils;
import unnamed.AppConfigManager;
import unnamed.TradeUserSession;
import unnamed.TradePrefs;
import unnamed.ThemeManager;
import unnamed.Throttle;
import unnamed.BaseVerificationLoginPresenter;
import unnamed.AppLogger;
import unnamed.BrokerAccountSession;
import unnamed.TipPopup;
import unnamed.TradeLoginHandler;

/**
 * Serves both as the click listener for the three buttons and back icon, and as the
 * TradeCallbackView that lets the presenter drive the UI.
 */
public class AlphaVerificationCodeLoginActivity extends TradeBase2Activity implements View.OnClickListener, TradeCallbackView {

    // 登录状态标志
    public boolean loggedIn = false;
    /**
     * Set only in getViewBinding; onCreate reads it after super.onCreate returns.
     */
    public AlphaActivityVerificationCodeBinding binding;
    /**
     * Created in onCreate after the texts and listeners are set up; setSendButtonState and the
     * event handlers call it, so they rely on onCreate having finished.
     */
    public BaseVerificationLoginPresenter presenter;
    /**
     * Prefix of the scene string sent with the code in onClick, e.g. "abc" becomes "abc2faLogin";
     * a missing "from" extra leaves it null, which concatenates as "null2faLogin".
     */
    public String fromSource;
    // 设备项默认实例
    public BindDeviceListInfo.records.RowItem deviceItem = new BindDeviceListInfo.records.RowItem();
    /**
     * Org key that selects the AppConfigManager entry for every text and style on this screen;
     * filled by initData.
     */
    public String orgId;
    public String account;

    /**
     * Values from the intent's "data" bundle win; an empty or missing org falls back to the
     * current broker org, and an empty account falls back to the preferred login name stored for
     * that org.
     */
    private void initData() {
        if (getIntent() != null) {
            BaseBundle extras = getIntent().getBundleExtra("data");
            if (extras != null) {
                fromSource = extras.getString("from");
                orgId = extras.getString("org");
                account = extras.getString("account");
            }
        }
        if(TextUtils.isEmpty(orgId)){
            orgId = BrokerAccountSession.getCurrentOrg();
        }
        // Runs after the org fallback because the stored login name is looked up by orgId.
        if(TextUtils.isEmpty(account)){
            account = TradePrefs.getPreferLoginName(orgId);
        }
    }

    /**
     * Switches the resend button between an active look (brand color, rounded shape) and a
     * disabled look that follows night or day theme. The text is reset to the configured resend
     * label in both cases, and the presenter's loading flag receives the same value as enabled.
     */
    private void setSendButtonState(boolean enabled) {
        if (enabled) {
            binding.btResendOTP.setText(AppConfigManager.getByOrg(orgId).verifyCode.resendText);
            binding.btResendOTP.setBackground(ContextCompat.getDrawable(context,R.drawable.tradecomm_shape_rec_rad40_308));
            binding.btResendOTP.setTextColor(ContextCompat.getColor(context,R.color.jyb_base_color_308));
            binding.btResendOTP.setEnabled(true);
            presenter.setLoading(true);
        } else {
            binding.btResendOTP.setEnabled(false);
            presenter.setLoading(false);
            binding.btResendOTP.setText(AppConfigManager.getByOrg(orgId).verifyCode.resendText);
            binding.btResendOTP.setBackground(
                    ContextCompat.getDrawable(context, ThemeManager.isNight()
                                    ? R.drawable.tradecomm_rectangle_rad14_2332_night
                                    : R.drawable.tradecomm_rectangle_rad14_white_day)
            );
            binding.btResendOTP.setTextColor(
                    ContextCompat.getColor(context, ThemeManager.isNight()
                            ?R.color.color_666B74
                            :R.color.color_A6A9B6)
            );
        }
    }

    private void setListeners() {
        binding.btResendOTP.setOnClickListener(this);
        binding.tvResendVoiceOTP.setOnClickListener(this);
        binding.btSend.setOnClickListener(this);
    }


    /***************** Presenter回调 ******************/
    @Override
    public String getAccountId() {
        // Gets the session for this org and account, creating it if needed, and returns its
        // current user name.
        return TradeUserSession.getOrCreate(orgId, account).getCurrentUserName();
    }

    @Override
    public void showDialog(String title) {
        // Writes the given text onto the resend button; no dialog is opened here.
        binding.btResendOTP.setText(title);
    }

    @Override
    public void setTabIndex(int v) {
        // The int goes straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or GONE.
        binding.extraLayout.setVisibility(v);
    }

    @Override
    public void showAccountInfo(String info, boolean showConnectImgBg, boolean showVoice) {
        binding.tvAccountInfo.setVisibility(showConnectImgBg ? View.VISIBLE : View.GONE);
        binding.tvAccountInfo.setText(info);
    }

    @Override
    public Bundle getLoginData() {
        // Returns the same "data" bundle that initData read, or null when there is no intent or no
        // such extra.
        return getIntent() == null ? null : getIntent().getBundleExtra("data");
    }

    @Override
    public void showErrorCode(int errorShow) {

    }

    // 显示或隐藏语音验证码提示
    public final void showVoiceTips(boolean isHousekeeper) {
        // The tip is the configured format filled with the app name, then a blank line, then the
        // fixed voice-code notice.
        if (isHousekeeper) {
            binding.voiceTipsLayout.setVisibility(View.VISIBLE);
            String tips = String.format(AppConfigManager.getByOrg(orgId).verifyCode.voiceTipsFormat, ResourceUtils.getString2(R.string.app_name)) + "\n\n" + ResourceUtils.getString2(R.string.btrade_yuyin_tips);
            binding.tvVoiceTips.setText(tips);
        } else {
            binding.voiceTipsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setButtons(boolean b, boolean b1) {
        // b shows the notice banner and picks the notice status bar drawable over the plain one.
        // Voice tips are only touched when b is true, so with b false they keep whatever
        // refreshTexts set. The back icon listener is attached here.
        binding.tvNotice.setVisibility(b ? View.VISIBLE : View.GONE);
        binding.tvNotice.setText(AppConfigManager.getByOrg(orgId).verifyCode.noticeText);
        setStatusBarDrawable(b ? AppConfigManager.getByOrg(orgId).verifyCode.noticeStatusBar : AppConfigManager.getByOrg(orgId).verifyCode.statusBar);
        mIbBack.setOnClickListener(this);
        if (b) {
            showVoiceTips(b1);
        }
    }

    @Override
    public void showMessage(String msg) {
        binding.tvMessage.setText(msg);
        // An empty or null message hides the view, so passing "" clears the message area.
        binding.tvMessage.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void dismissDialog() {
        // Disables the resend button; showTip does the reverse.
        setSendButtonState(false);
    }

    @Override
    public void changeSkin() {
        // Reapplies theme styling to the root and text views. The message and voice tip colors
        // come from per-org style attributes in the verify code config.
        ThemeManager.getInstance().applyBackgroundSkin(binding.rootLayout);
        ThemeManager.getInstance().applyPopBackground(binding.tvNotice);
        ThemeManager.getInstance().applyTipsTheme(binding.tvNotice);
        ThemeManager.getInstance().applyTextTheme(binding.tvTitle);
        ThemeManager.getInstance().applyTextTheme(binding.codeInput);
        binding.codeInput.setCursorColor(ThemeManager.isNight() ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        ThemeManager.getInstance().applySecondaryTextColor(binding.tvSubtitle);
        // 应用提示框样式
        ThemeManager.getInstance().applyTextColorAttr(binding.tvMessage, AppConfigManager.getByOrg(orgId).verifyCode.messageStyle);
        ThemeManager.getInstance().applyTextColorAttr(binding.tvVoiceTips, AppConfigManager.getByOrg(orgId).verifyCode.voiceTipsStyle);
    }

    /***************** EventBus回调 ******************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventNotifyDataSetChanged(String event) {
        // Any String posted on the EventBus reaches this method and is passed to the presenter as
        // the account.
        presenter.setAccount(event);
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflated without a parent; setIsNight lets the layout choose night or day resources
        // through data binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.alpha_activity_verification_code, null, false);
        binding.setIsNight(ThemeManager.isNight());
        return binding;
    }

    @Override
    public void handleBackPressed() {
        // Back press goes to the presenter with the current intent, the same path as the back icon
        // in onClick.
        presenter.handleIntent(getIntent());
    }

    /**
     * Fills the fixed texts from the org config, then sets the voice tips from the current user's
     * enable_voice flag: "1" shows them and any other value hides them. With no user info, the
     * tips text is set but its visibility is left unchanged.
     */
    public void refreshTexts() {
        binding.tvTitle.setText(AppConfigManager.getByOrg(orgId).verifyCode.title);
        binding.btResendOTP.setText(AppConfigManager.getByOrg(orgId).verifyCode.resendText);
        binding.tvMessage.setText(AppConfigManager.getByOrg(orgId).verifyCode.message);
        binding.btSend.setText(AppConfigManager.getByOrg(orgId).verifyCode.sendText);
        String tips = String.format(AppConfigManager.getByOrg(orgId).verifyCode.voiceTipsFormat, ResourceUtils.getString2(R.string.app_name));
        binding.tvVoiceTips.setText(tips);
        TradeUserInfo userInfo = TradeUserSession.getCurrent().getUserInfo();
        if (userInfo == null) {
            return;
        }
        showVoiceTips(TextUtils.equals(userInfo.enable_voice, "1"));
    }

    @Override
    public void setCount(int v) {
        binding.codeInput.setContentNumber(v);
    }

    @Override
    public void refreshData() {
        if (BaseApplication.isTradeBook()) {
            new TipPopup(binding.getRoot()).show();
        } else {
            CommonDialog dialog = new CommonDialog(context, AppConfigManager.getDefault().noticeDialog.title, "");
            dialog.setButtonTexts("",AppConfigManager.getDefault().noticeDialog.buttonText);
            dialog.show();
        }
    }

    @Override
    public void showTip(String tip) {
        // Signals that the resend button can be enabled again; the counterpart of dismissDialog.
        setSendButtonState(true);
    }

    @Override
    public void showWarning(String ex) {
        // Warnings replace the screen title.
        binding.tvTitle.setText(ex);
    }

    /***************** 点击监听 ******************/
    @Override
    public void onClick(View v) {
        // Dispatches by view id; both resend branches pass through Throttle, so rapid repeat taps
        // are dropped.
        int id = v.getId();
        if (id == R.id.ib_back) {
            presenter.handleIntent(getIntent());
        } else if (id == R.id.bt_resendOTP) {
            // SMS resend sends an empty type string to the presenter and disables the button at
            // once, until showTip enables it again.
            if (!Throttle.isRepeatDefault()) {
                presenter.onTabSelected("");
                setSendButtonState(false);
            }
        } else if (id == R.id.tv_resendVoiceOTP) {
            // The isEnabled check and the immediate disable stop a second voice request until
            // hideLoading re-enables the button; "1" is the type this voice button sends.
            if (!Throttle.isRepeatDefault() && binding.tvResendVoiceOTP.isEnabled()) {
                binding.tvResendVoiceOTP.setEnabled(false);
                presenter.onTabSelected("1");
            }
        } else if (id == R.id.bt_send) {
            // The trimmed input is sent with the scene fromSource + "2faLogin".
            String input = binding.codeInput.getText().toString().trim();
            presenter.setAccountAndType(fromSource + "2faLogin", input);
        }
    }

    /**
     * 初始化页面
     *
     * @param savedInstanceState 页面状态保存对象
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData comes first so orgId and account are ready for refreshTexts and the presenter
        // factory.
        initData();

        super.onCreate(savedInstanceState);
        setCustomBackHandlingEnabled(true);
        refreshTexts();
        setListeners();

        // The factory picks the presenter from org and account and receives this activity as its
        // view.
        presenter = VerificationPresenterFactory.create(orgId, account, this);

        // These calls come after the presenter exists and after binding is set, since
        // addHeaderView and addFooterView take binding containers.
        presenter.setContext(context);
        presenter.addHeaderView(binding.headerContainer, context);
        presenter.refresh();
        presenter.onResume();
        changeSkin();
        presenter.initData(getIntent());
        presenter.addFooterView(binding.footerContainer, context);
    }

    /**
     * 行情登录状态回调
     *
     * @param accountEvent 行情账户事件对象
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BrokerAccountEvent accountEvent) {
        // 记录所有行情登录事件
        AppLogger.info("2FA登录", "2FA接收到行情登录事件");

        // 简单设置登录状态标志，不做更多处理
        if (1 == accountEvent.status) {
            // Status 1 means logged in; every other value sets the flag to false.
            loggedIn = true;
        } else {
            loggedIn = false;
        }

        // 只调用presenter的回调，让其处理结果
        TradeLoginHandler handler = presenter;
        // The subscription is sticky, so the last BrokerAccountEvent posted before registration in
        // onResume is delivered right after registering. The presenter receives the flag and the
        // intent.
        if (handler != null) {
            handler.onResult(loggedIn, getIntent());
        }
    }


    /**
     * 页面恢复事件
     */
    @Override
    public void onResume() {
        // 调用父类方法
        super.onResume();

        // 注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering here means sticky events arrive after onCreate has created the
            // presenter; the isRegistered check prevents a double registration on each resume.
            EventBus.getDefault().register(this);
        }

        // 检查登录状态
        boolean needLogin = presenter.checkValid("onResume");

        // When checkValid returns true, the reconnect loading dialog is shown; the
        // SingleValueHolder handler dismisses it when the matching org logs in again.
        if (needLogin) {
            // 显示登录中对话框
            showLoadingDialog(ResourceUtils.getString2(R.string.btrade_reconnect_login_tips));
        } else {
            // 关闭对话框
            dismissLoadingDialog();
        }
    }

    /**
     * 页面停止事件
     */
    @Override
    public void onStop() {
        super.onStop();
    }



    /**
     * 更新语音验证码按钮的倒计时文本
     *
     * @param text 倒计时文本
     */
    @Override
    public void showTitle(String text) {
        // 构建按钮文本
        String buttonText = ResourceUtils.getString2(R.string.btrade_huoqu_yuyan_yanzhengma) + "(" + text + ")";
        // 设置按钮文本
        binding.tvResendVoiceOTP.setText(buttonText);

        // 设置按钮文本颜色
        int textColor = ThemeManager.isNight()
                ? ContextCompat.getColor(context, R.color.color_666B74)
                : ContextCompat.getColor(context, R.color.color_A6A9B6);
        // The countdown is wrapped as label(text), e.g. "30" shows the label followed by "(30)",
        // in the muted theme color. The button stays disabled from onClick until hideLoading.
        binding.tvResendVoiceOTP.setTextColor(textColor);
    }

    /**
     * 恢复语音验证码按钮
     */
    @Override
    public void hideLoading() {
        // 启用语音验证码按钮
        binding.tvResendVoiceOTP.setEnabled(true);
        // 恢复按钮样式
        binding.tvResendVoiceOTP.setTextColor(ResourceUtils.getColor2(R.color.jyb_base_color_308));
        // Restores the plain label without a countdown, pairing with showTitle.
        binding.tvResendVoiceOTP.setText(ResourceUtils.getString2(R.string.btrade_huoqu_yuyan_yanzhengma));
    }

    @Override
    public void showLoginState(boolean result, String scene) {
        LogHelper.reportEvent(this, result, scene);
    }

    /**
     * 处理重新登录成功事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SingleValueHolder event) {
        // The network banner is hidden for every event. The dialog dismissal and success toast
        // only follow when the event value matches orgId ignoring case, e.g. "ABC" matches "abc".
        setNetWorkConnectVisible(View.GONE);
        if (orgId.equalsIgnoreCase(event.value)) {
            dismissLoadingDialog();
            JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_relogin_success));
        }
    }

}
