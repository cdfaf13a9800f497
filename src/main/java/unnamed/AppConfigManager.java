package unnamed;

import android.text.TextUtils;

import com.fennoto.module.tradecomm.R;

import java.util.HashMap;

/**
 * One broker's configuration: the broker's trade parameters (log-in, fingerprint and password pages). A broker module registers its own through
 * TradeModuleManager.
 */
public class AppConfigManager {

    /**
     * Keyed by the broker key as given.
     */
    public static HashMap instanceCache = new HashMap();

    /** Used for a broker that registered none. */
    private static AppConfigManager defaultConfig;

    /** The trade tab's log-in page. */
    public String loginRoute = "/loginmodule/AlphaTradeLoginFragment";
    /** The trade tab's fingerprint log-in page. */
    public String fingerprintRoute = "/loginmodule/AlphaTradeFingerprintLoginFragment";
    /** The trade log-in as a page of its own. */
    public String loginActivityPath = "/loginmodule/AlphaTradeLoginActivity";
    /** The log-in name and password kept for fingerprint log-in are stored encrypted. */
    public boolean shouldEncryptionValid = true;
    /** Whether the trade server's error messages are trimmed when an answer is read. */
    public boolean trimErrMsg = true;
    /** Logging out of the app also changes the user's token at the price server. */
    public boolean clearTokenOnLogout;
    public PromptConfig promptConfig = new PromptConfig();
    /** The log-in page's common settings, texts and links. */
    public Config config = new Config();
    /** The log-in form: icon, titles, hints, colours (0: the theme's) and input type (0: as laid out). */
    public LoginUi loginUi = new LoginUi();
    /** The form's titles in real-account mode. */
    public Titles titles = new Titles();
    /** The broker's icon per theme and language (0: not set), chosen by TradeLoginHandler. */
    public ErrorCodes errorCodes = new ErrorCodes();
    public ConfirmDialog confirmDialog = new ConfirmDialog();
    /** The last log-in name is shown again on the log-in page. */
    public boolean quickLoginEnabled = true;
    /** Stored log-in data may complete a log-in while the trade server can't be reached. */
    public boolean passwordSaveEnabled;
    /** Each account logged in with is kept in the broker's account history. */
    public boolean rememberAccountEnabled = true;
    /** The password is typed on the secure keyboard's field. */
    public boolean securityPasswordEnabled;
    /** The quick (real-account) log-in entry is offered. */
    public boolean loginStateVisible;
    /** The loading dialog of a log-in names the server. */
    public boolean showServerName;
    /** The log-in page offers a choice of trade servers; autoSelect: the first (automatic) one is in use. */
    public boolean serverSelectEnabled = true;
    public boolean autoSelect;
    /** Pages after a log-in: the second-factor check, and the password change (first log-in, expired password). */
    public String twoFactorPath = "/loginmodule/AlphaVerificationCodeLoginActivity";
    public String fromPagePath = "/BrokerLogin/ChangePwdActivity";
    public String plainPath = "/BrokerLogin/ChangePwdActivity";

    public static class Config {
        /** The change-account page's title. */
        public String statusBarDrawable = ResourceUtils.getString2(R.string.tradelogin_change_account_title);
        public String firstLoginMessage = ResourceUtils.getString2(R.string.tradelogin_first_login_message);
        public String unagreedTip = ResourceUtils.getString2(R.string.tradelogin_unagreed_tip);
        public boolean showForgetPassword = true;
        public int linkColor;
        public String firstAgreementText = ResourceUtils.getString2(R.string.tradelogin_terms_1);
        public String secondAgreementText = ResourceUtils.getString2(R.string.tradelogin_terms_2);
        public String thirdAgreementText = ResourceUtils.getString2(R.string.tradelogin_terms_3);
        public String bottomText = ResourceUtils.getString2(R.string.tradelogin_bottom_text);
        public String openAccountText = ResourceUtils.getString2(R.string.tradelogin_open_account_text);
        public String phoneFormat = ResourceUtils.getString2(R.string.tradelogin_phone_format);
    }

    public static class LoginUi {
        public int iconRes = R.drawable.tradelogin_broker_icon;
        public int nightIconRes;
        public int langIconRes1;
        public int langIconRes2;
        public int langIconRes3;
        public boolean iconAdjustBounds = true;
        public String loginTitle = ResourceUtils.getString2(R.string.tradelogin_title);
        public String appName = "";
        public int buttonBackgroundRes = R.drawable.login_radius_button_bg_day;
        public String accountTitle = ResourceUtils.getString2(R.string.tradelogin_account_title);
        public String accountHint = ResourceUtils.getString2(R.string.tradelogin_account_hint);
        public String passwordTitle = ResourceUtils.getString2(R.string.tradelogin_password_title);
        public String passwordHint = ResourceUtils.getString2(R.string.tradelogin_password_hint);
        public String forgetPasswordText = ResourceUtils.getString2(R.string.tradelogin_forget_password);
        public String currentServerText = ResourceUtils.getString2(R.string.tradelogin_current_server);
        public String loginButtonText = ResourceUtils.getString2(R.string.tradelogin_login_button);
        public String agreeText = ResourceUtils.getString2(R.string.tradelogin_agree_text);
        public String realLoginButtonText = ResourceUtils.getString2(R.string.tradelogin_real_login_text);
        public String tipsText = "";
        public String bannerText = "";
        public boolean showTipsCenter;
        public boolean forceRealLogin;
        public boolean allowPlainInput;
        public int inputType;
        public int accountTitleColor;
        public int passwordTitleColor;
        public int currentServerColor;
        public int agreeTextColor;
        public int forgetPasswordColor;
        public int realLoginTipsColor;
        public int passwordTipColor;
        public int tipsTextColor;
    }

    public static class Titles {
        public String accountLoginTitle = ResourceUtils.getString2(R.string.tradelogin_title);
        public String realLoginTips = ResourceUtils.getString2(R.string.tradelogin_real_login_tips);
        public String accountTitle = ResourceUtils.getString2(R.string.tradelogin_account_title);
        public String accountHint = ResourceUtils.getString2(R.string.tradelogin_account_hint);
        public String passwordTitle = ResourceUtils.getString2(R.string.tradelogin_password_title);
        public String passwordTip = ResourceUtils.getString2(R.string.tradelogin_password_hint);
        public String realLoginText = ResourceUtils.getString2(R.string.btrade_comm_real_login_activity_account_login_text);
    }

    public static class ErrorCodes {
        public int defaultCode = R.drawable.tradelogin_broker_icon;
        public int darkCode;
        public int simplifiedCode;
        public int traditionalCode;
        public int englishCode;
    }

    public static class ConfirmDialog {
        public String title = ResourceUtils.getString2(R.string.tradelogin_confirm_title);
        public String message = ResourceUtils.getString2(R.string.tradelogin_confirm_message);
    }

    /** Texts of the fingerprint prompt. */
    /** The fingerprint log-in page's texts: its button's line and the "more" link's. */
    public FingerprintConfig fingerprintConfig = new FingerprintConfig();

    public static class FingerprintConfig {
        public String fingerprintLoginText = ResourceUtils.getString2(R.string.tradelogin_fingerprint_login_text);
        public String moreOptionsText = ResourceUtils.getString2(R.string.tradelogin_fingerprint_more_text);
    }

    /** A logged-in user may switch to another trade account (its page: "/BrokerLogin/changeAccountActivity"). */
    public boolean showChangeAccount;

    /** The log-in switch offers the real-account (market) log-in to an anonymous user. */
    public boolean showRealLogin = true;

    /** The two-step log-in page's texts (its title, buttons, hints and the voice-code tip). */
    public VerifyCode verifyCode = new VerifyCode();

    public static class VerifyCode {
        public String title = ResourceUtils.getString2(R.string.tradelogin_2fa_title);
        public String message = "";
        public String resendText = ResourceUtils.getString2(R.string.tradelogin_2fa_resend);
        public String sendText = ResourceUtils.getString2(R.string.tradelogin_2fa_send);
        public String voiceTipsFormat = ResourceUtils.getString2(R.string.tradelogin_2fa_voice_format);
        public String noticeText = ResourceUtils.getString2(R.string.tradelogin_2fa_notice);
        /** The status bar's title with and without the notice. */
        public String noticeStatusBar = "";
        public String statusBar = "";
        public String smsHintFormat = ResourceUtils.getString2(R.string.tradelogin_2fa_sms_hint);
        public String emailHintFormat = ResourceUtils.getString2(R.string.tradelogin_2fa_email_hint);
        public String sentPrefix = ResourceUtils.getString2(R.string.tradelogin_2fa_sent_prefix);
        /** Text colours (colour resources) of the message and the voice tip; 0 keeps the skin's. */
        public int messageStyle;
        public int voiceTipsStyle;
    }

    /** The dialog that tells a user without a trade account to log in first. */
    public NoticeDialog noticeDialog = new NoticeDialog();

    public static class NoticeDialog {
        public String title = ResourceUtils.getString2(R.string.tradelogin_notice_dialog_title);
        public String buttonText = ResourceUtils.getString2(R.string.tradelogin_notice_dialog_button);
    }

    public static class PromptConfig {
        public String title = ResourceUtils.getString2(R.string.btrade_fingerprint_prompt_title);
        public String negativeText = ResourceUtils.getString2(R.string.cancel);
    }

    /**
     * Empty keys are ignored; an existing entry under the same key is replaced.
     */
    public static synchronized void register(String brokerKey, AppConfigManager config) {
        if (!TextUtils.isEmpty(brokerKey)) {
            instanceCache.put(brokerKey, config);
        }
    }

    /** The broker's own configuration, or the common one when it registered none. */
    public static synchronized AppConfigManager getByOrg(String brokerKey) {
        AppConfigManager config = TextUtils.isEmpty(brokerKey) ? null : (AppConfigManager) instanceCache.get(brokerKey);
        if (config == null && !TextUtils.isEmpty(brokerKey)) {
            config = (AppConfigManager) instanceCache.get(brokerKey.toUpperCase());
        }
        return config != null ? config : getDefault();
    }

    /** The common configuration, kept for later calls. */
    public static synchronized AppConfigManager getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new AppConfigManager();
        }
        return defaultConfig;
    }

    /** The current trade account's configuration. */
    public static AppConfigManager getInstance() {
        return getByOrg(BrokerAccountSession.getCurrentKey());
    }

    // ---- The trade account pages (change and reset password) ----

    /** getInstance under the name the reset-password page uses. */
    public static AppConfigManager getCurrent() {
        return getInstance();
    }

    /** The change-password page: texts for the log-in (type 1) and trade (type 2) password, lengths. */
    public PwdConfig pwdConfig = new PwdConfig();
    /** The change-password checks' messages; requireLogin: leaving a first log-in's change is allowed. */
    public LoginConfig loginConfig = new LoginConfig();

    public static class PwdConfig {
        public String primaryStatusBarDrawable = ResourceUtils.getString2(R.string.tradelogin_change_login_pwd_title);
        public String primaryPwdRule = ResourceUtils.getString2(R.string.tradelogin_login_pwd_rule);
        public String secondaryStatusBarDrawable = ResourceUtils.getString2(R.string.tradelogin_change_trade_pwd_title);
        public String secondaryPwdRule = ResourceUtils.getString2(R.string.tradelogin_trade_pwd_rule);
        public String oldPwdLabel = ResourceUtils.getString2(R.string.tradelogin_old_pwd_label);
        public String newPwdLabel = ResourceUtils.getString2(R.string.tradelogin_new_pwd_label);
        public String confirmPwdLabel = ResourceUtils.getString2(R.string.tradelogin_confirm_pwd_label);
        public String oldPwdHint = ResourceUtils.getString2(R.string.tradelogin_old_pwd_hint);
        public String newPwdHint = ResourceUtils.getString2(R.string.tradelogin_new_pwd_hint);
        public String confirmPwdHint = ResourceUtils.getString2(R.string.tradelogin_confirm_pwd_hint);
        public String changePwdButtonText = ResourceUtils.getString2(R.string.tradelogin_change_pwd_button);
        public String lastChangeText = ResourceUtils.getString2(R.string.tradelogin_last_change_pwd);
        public boolean showLastChange;
        public int oldPwdMaxLength = 20;
        public int newPwdMaxLength = 20;
        public int confirmPwdMaxLength = 20;
    }

    public static class LoginConfig {
        public boolean requireLogin;
        public String oldPwdEmptyMsg = ResourceUtils.getString2(R.string.tradelogin_old_pwd_hint);
        public String newPwdEmptyMsg = ResourceUtils.getString2(R.string.tradelogin_new_pwd_hint);
        public String confirmPwdEmptyMsg = ResourceUtils.getString2(R.string.tradelogin_confirm_pwd_hint);
        public String confirmDialogMsg = ResourceUtils.getString2(R.string.tradelogin_first_login_must_change);
    }

    /** The reset-password page: its rows (a row with no title is hidden), texts and success line. */
    public ResetPwdConfig resetPwdConfig = new ResetPwdConfig();

    public static class ResetPwdConfig {
        public String statusBarDrawable = ResourceUtils.getString2(R.string.tradelogin_reset_pwd_title);
        public String accountTitle = ResourceUtils.getString2(R.string.tradelogin_account_title);
        public String accountHint = ResourceUtils.getString2(R.string.tradelogin_account_hint);
        public String emailTitle = ResourceUtils.getString2(R.string.tradelogin_reset_email_title);
        public String emailHint = ResourceUtils.getString2(R.string.tradelogin_reset_email_hint);
        public String idCardTitle = ResourceUtils.getString2(R.string.tradelogin_reset_id_title);
        public String idCardHint = ResourceUtils.getString2(R.string.tradelogin_reset_id_hint);
        public String newPwdTitle = "";
        public String newPwdHint = "";
        public String birthDateTitle = "";
        public String birthDateHint = "";
        public boolean emailAsPassword;
        public boolean idCardAsPassword = true;
        public String confirmText = ResourceUtils.getString2(R.string.tradelogin_change_pwd_button);
        public String cancelText = ResourceUtils.getString2(R.string.btrade_quxiao);
        public String ruleTips = ResourceUtils.getString2(R.string.tradelogin_reset_rule_tips);
        /** A colour resource (0: the layout's colour). */
        public int ruleTipsColor;
        public String successText = ResourceUtils.getString2(R.string.tradelogin_reset_success);
    }

}
